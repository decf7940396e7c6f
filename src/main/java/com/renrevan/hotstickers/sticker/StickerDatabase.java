/*
 * Opens the local SQLite file hotstickers.db at schema version 1 and creates the T_BR_EMO_STAR
 * table when the file is first created. StickerGridFragment reads this table's context column,
 * ordered by length, to build category 0. tableExists asks sqlite_master whether a table of a
 * given name is present.
 */
package com.renrevan.hotstickers.sticker;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class StickerDatabase extends SQLiteOpenHelper {

    public StickerDatabase(Context context) {
        // The version is 1 and onUpgrade does nothing, so raising this number alone leaves an
        // existing table's columns as they were.
        super(context, "hotstickers.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String createTable = "CREATE TABLE IF NOT EXISTS " + "T_BR_EMO_STAR " + " (" + "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "context TEXT NOT NULL," +
                "category TEXT," +
                "source_id INTEGER," +
                "length INTEGER," +
                "other TEXT," +
                "updateTEXT" + ") ";
        // IF NOT EXISTS lets the statement run against a file that already holds the table without
        // failing.
        db.execSQL(createTable);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // nothing to do
    }

    /**
     * Returns true only when sqlite_master counts at least one table with the trimmed name, so "
     * T_BR_EMO_STAR " matches T_BR_EMO_STAR. Any failure, including a null name, since trim throws
     * inside the try, yields false. The cursor and database are closed before returning.
     */
    public boolean tableExists(String tableName) {
        SQLiteDatabase db = getReadableDatabase();
        int count = 0;
        Cursor cursor = null;
        boolean exists = false;
        try {
            cursor = db.rawQuery("select count(*) as c from sqlite_master where type ='table' and name =? ",
                    new String[]{tableName.trim()});
            if (cursor.moveToNext()) {
                count = cursor.getInt(0);
                if (count > 0) {
                    exists = true;
                }
            }
        } catch (Exception e) {

        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {

                }
            }
            if (db != null) {
                try {
                    db.close();
                } catch (Exception e) {

                }
            }
        }
        return exists;
    }


}
