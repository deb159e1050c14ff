/*
 * Reads one team row as a Logo and records that a logo was answered.
 */
package liya.logoquizfootball.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import liya.logoquizfootball.Model.Logo;

public class LogoHelper extends DatabaseHelper {


    public LogoHelper(Context context) {
        super(context);
    }


    /**
     * The moveToFirst result is not checked. An id with no row makes the first getter throw
     * CursorIndexOutOfBoundsException. Unlike LevelHelper, this query also fills in difficulty.
     */
    public Logo getLogo(int id) {
        String selectQuery = "SELECT C.fr AS country, T.id, T.answered, T.fr as name, T.country_id as countryId, T.difficulty " +
                " FROM "+ TABLE_TEAM + " T " +
                " LEFT JOIN country C ON C.id=T.country_id " +
                " WHERE T.id=" + id;
        SQLiteDatabase db = this.getReadableDatabase();
        Logo logo;


        Cursor c = db.rawQuery(selectQuery, null);
        c.moveToFirst();

        logo = new Logo();
        logo.setId(c.getInt(c.getColumnIndex("id")));
        logo.setAnswerd(c.getInt(c.getColumnIndex("answered")));
        logo.setName(c.getString(c.getColumnIndex("name")));
        logo.setCountry(c.getString(c.getColumnIndex("country")));
        logo.setCountryId(c.getInt(c.getColumnIndex("countryId")));
        logo.setDifficulty(c.getInt(c.getColumnIndex("difficulty")));
        c.close();

        return logo;
    }

    /**
     * Sets answered to 1 for the row with the logo's id. The passed Logo object is left unchanged.
     */
    public void markAsAnswered(Logo logo) {

        String updateQuery = "UPDATE " + TABLE_TEAM + " " +
                " SET "+ " answered=1 WHERE id="+logo.getId();
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL(updateQuery);
    }
}
