/*
 * Reads and updates the avatar_images table. It lists the parts a player may use or still has to
 * buy, and marks parts as bought. Each read runs a SQL query, then maps every cursor row onto a
 * new BodyPart with the same column-to-field copy. setAsUnlocked moves a part from the locked list
 * to the usable one.
 */
package liya.logoquizfootball.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import liya.logoquizfootball.Model.BodyPart;

public class BodyPartsHelper extends DatabaseHelper {


    public BodyPartsHelper(Context context) {
        super(context);
    }


    /**
     * isMale is placed straight into the SQL. bodyPart selects which is_* column must equal 1, and
     * the names handled are body, hair, moustache, mouth, clothe and eyes.
     */
    public ArrayList<BodyPart> getBodyParts(int isMale, String bodyPart) {

        String selectQuery = "SELECT * FROM avatar_images  WHERE is_male="+isMale+" AND ";
        ArrayList<BodyPart> parts = new ArrayList<BodyPart>();


        if (bodyPart.equals("body")) {
            selectQuery += " is_body=1";
        }
        else if (bodyPart.equals("hair")) {
            selectQuery += " is_hair=1";
        }
        else if (bodyPart.equals("moustache")) {
            selectQuery += " is_moustache=1";
        }
        else if (bodyPart.equals("mouth")) {
            selectQuery += " is_mouth=1";
        }
        else if (bodyPart.equals("clothe")) {
            selectQuery += " is_clothe=1";
        }
        else if (bodyPart.equals("eyes")) {
            selectQuery += " is_eyes=1";
        }

        // Only free or already bought parts match. A row with cost 0 is kept, and a row with cost
        // 50 and unlocked 0 is left out.
        selectQuery += " and (cost=0 OR unlocked=1)";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);
        c.moveToFirst();



        // Every row becomes a new BodyPart, with each 0/1 column turned into a boolean through !=
        // 0.
        if (c.moveToFirst()) {
            do {
                BodyPart part = new BodyPart();
                part.setBody(c.getInt(c.getColumnIndex("is_body")) !=0 );
                part.setHair(c.getInt(c.getColumnIndex("is_hair")) != 0);
                part.setMoustache(c.getInt(c.getColumnIndex("is_moustache")) != 0);
                part.setMouth(c.getInt(c.getColumnIndex("is_mouth")) != 0);
                part.setClothe(c.getInt(c.getColumnIndex("is_clothe")) != 0);
                part.setEyes(c.getInt(c.getColumnIndex("is_eyes")) != 0);
                part.setUnlocked(c.getInt(c.getColumnIndex("unlocked")) != 0);
                part.setImageName(c.getString(c.getColumnIndex("name")));
                part.setCost(c.getInt(c.getColumnIndex("cost")));


                parts.add(part);
            } while (c.moveToNext());
        }
        c.close();

        return parts;
    }


    /**
     * Retourne les parties payantes pas encore débloquées
     */
    public ArrayList<BodyPart> getLockedBodyParts(int isMale) {

        // This filter is the exact opposite of the usable filter: paid parts not yet bought,
        // across every part kind for the given gender.
        String selectQuery = "SELECT * FROM avatar_images  WHERE is_male="+isMale+" AND ";
        ArrayList<BodyPart> parts = new ArrayList<BodyPart>();
        selectQuery += " cost>0 AND unlocked=0";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);
        c.moveToFirst();



        if (c.moveToFirst()) {
            do {
                BodyPart part = new BodyPart();
                part.setBody(c.getInt(c.getColumnIndex("is_body")) !=0 );
                part.setHair(c.getInt(c.getColumnIndex("is_hair")) != 0);
                part.setMoustache(c.getInt(c.getColumnIndex("is_moustache")) != 0);
                part.setMouth(c.getInt(c.getColumnIndex("is_mouth")) != 0);
                part.setClothe(c.getInt(c.getColumnIndex("is_clothe")) != 0);
                part.setEyes(c.getInt(c.getColumnIndex("is_eyes")) != 0);
                part.setUnlocked(c.getInt(c.getColumnIndex("unlocked")) != 0);
                part.setImageName(c.getString(c.getColumnIndex("name")));
                part.setCost(c.getInt(c.getColumnIndex("cost")));


                parts.add(part);
            } while (c.moveToNext());
        }
        c.close();

        return parts;
    }

    public void setAsUnlocked(BodyPart part) {

        // Rows are matched by name only, through a bound parameter. Every row sharing that name is
        // unlocked, whatever its gender. The passed BodyPart object itself is not changed.
        String updateQuery = "UPDATE avatar_images " +
                " SET "+ " unlocked=1 WHERE name=?";

        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL(updateQuery, new Object[]{part.getImageName()});
    }
}
