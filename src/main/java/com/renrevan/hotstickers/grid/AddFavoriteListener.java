/*
 * Confirmation handler that saves the long-pressed sticker's name as a favorite row in
 * T_BR_EMO_STAR. It creates the table if it is missing. It then looks the name up first, so
 * confirming twice adds no duplicate, and inserts only when no row matches. Any database error is
 * printed and swallowed, and the dialog is dismissed in every case.
 */
package com.renrevan.hotstickers.grid;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.renrevan.hotstickers.sticker.StickerItem;

class AddFavoriteListener implements DialogInterface.OnClickListener {
    final GalleryLongClickListener listener;
    final StickerItem item;

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        String name = item.name;
        // Null or blank names, such as "  ", are skipped, and only the dialog is closed.
        if (name != null && !"".equals(name.trim())) {
            SQLiteDatabase writableDatabase = null;
            try {
                // The table is created through its own connection, which is closed before the
                // writable connection below is opened.
                if (!listener.fragment.database.tableExists("T_BR_EMO_STAR")) {
                    SQLiteDatabase readableDatabase = listener.fragment.database.getReadableDatabase();
                    try {
                        readableDatabase.execSQL("CREATE TABLE IF NOT EXISTS T_BR_EMO_STAR (id INTEGER PRIMARY KEY AUTOINCREMENT," + "context TEXT NOT NULL," + "category TEXT," + "source_id INTEGER," + "length INTEGER," + "other TEXT," + "update" + "TEXT) ");
                    } catch (Exception e) {
                        // ignored, the insert below reports any failure
                    } finally {
                        try {
                            readableDatabase.close();
                        } catch (Exception e) {
                        }
                    }
                }
                writableDatabase = listener.fragment.database.getWritableDatabase();
                Cursor cursor = writableDatabase.rawQuery("select context from T_BR_EMO_STAR where context = ? ", new String[]{name});
                // A matching row means the sticker is already a favorite, so nothing is inserted.
                if (cursor.getCount() > 0) {
                    cursor.close();
                } else {
                    cursor.close();
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("context", name);
                    // The length column stores the name's character count, for example 5 for a
                    // five-character name. The category and source_id columns are left unset.
                    contentValues.put("length", name.length());
                    contentValues.put("other", "");
                    writableDatabase.insert("T_BR_EMO_STAR", null, contentValues);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (writableDatabase != null) {
                    try {
                        writableDatabase.close();
                    } catch (Exception e) {
                    }
                }
            }
        }
        // Reached on every path, including blank names and swallowed errors.
        dialogInterface.dismiss();
    }

    AddFavoriteListener(GalleryLongClickListener listener, StickerItem item) {
        this.listener = listener;
        this.item = item;
    }
}
