/*
 * Loads every level and its logos from the database into Utils.LEVELS. It first queries the
 * distinct difficulties, then runs one nested query per difficulty for that level's teams. Each
 * team row becomes a Logo with its French name and its country.
 */
package liya.logoquizfootball.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import liya.logoquizfootball.Model.Level;
import liya.logoquizfootball.Model.Logo;
import liya.logoquizfootball.Utils.Utils;

public class LevelHelper extends DatabaseHelper {

    public LevelHelper(Context context) {
        super(context);
    }

    /**
     * Initialise la liste des niveaux
     */
    public void initLevels() {

        // Each call replaces the shared list, so levels are never duplicated across calls.
        Utils.LEVELS = new ArrayList<Level>();

        // Selection des niveaux
        String selectQuery = "SELECT " + KEY_DIFFICULTY + " FROM " + TABLE_TEAM + " " +
                " GROUP BY " + KEY_DIFFICULTY + " ORDER BY " + KEY_DIFFICULTY + " ASC";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);
        Level currentLevel;

        // One Level is made per distinct difficulty, in ascending order.
        if (c.moveToFirst()) {
            do {

                currentLevel = new Level();

                currentLevel.setDifficulty(c.getInt(c.getColumnIndex(KEY_DIFFICULTY)));

                // Teams with an empty image are skipped. The LEFT JOIN keeps teams with no
                // matching country, whose country value is then null.
                String logosQuery = "SELECT T.id, T.image,  T.fr as name, C.fr as country, C.id as countryId, T.answered" +
                        " FROM "+ TABLE_TEAM + " T " +
                        " LEFT JOIN country C ON C.id=T.country_id "+
                        " WHERE " + KEY_DIFFICULTY + "=" + currentLevel.getDifficulty() +
                        " AND T.image!=''";

                Cursor logosCursor = db.rawQuery(logosQuery, null);
                Logo currentLogo;

                if (logosCursor.moveToFirst()) {
                    do {
                        currentLogo = new Logo();

                        currentLogo.setId(logosCursor.getInt(logosCursor.getColumnIndex("id")));
                        currentLogo.setAnswerd(logosCursor.getInt(logosCursor.getColumnIndex("answered")));
                        currentLogo.setName(logosCursor.getString(logosCursor.getColumnIndex("name")));
                        currentLogo.setCountry(logosCursor.getString(logosCursor.getColumnIndex("country")));
                        currentLogo.setCountryId(logosCursor.getInt(logosCursor.getColumnIndex("countryId")));
                        currentLevel.getLogos().add(currentLogo);
                    } while (logosCursor.moveToNext());
                }
                logosCursor.close();
                // The level is added only after all its logos are loaded.
                Utils.LEVELS.add(currentLevel);
            } while (c.moveToNext());
        }
        c.close();
    }
}
