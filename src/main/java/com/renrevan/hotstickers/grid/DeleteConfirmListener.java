/*
 * Confirmation handler that deletes every T_BR_EMO_STAR row whose context equals the sticker's
 * name. It then reloads category 0 so the grid no longer shows the sticker, and closes the dialog.
 */
package com.renrevan.hotstickers.grid;

import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;

import com.renrevan.hotstickers.sticker.StickerItem;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final GalleryLongClickListener listener;
    final StickerItem item;

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        String name = item.name;
        SQLiteDatabase db = listener.fragment.database.getWritableDatabase();
        try {
            db.delete("T_BR_EMO_STAR", "context=?", new String[] { name });
        }
        catch (Exception e) {
            // ignored, the list is reloaded below either way
        }
        finally {
            try {
                db.close();
            }
            catch (Exception e) {};
        }
        // Category 0 is the one GalleryLongClickListener treats as favorites. The reload runs even
        // when the delete threw.
        listener.fragment.selectCategory(0, true);
        dialogInterface.dismiss();
    }

    DeleteConfirmListener(GalleryLongClickListener listener, StickerItem item) {
        this.listener = listener;
        this.item = item;
    }
}
