package com.renrevan.hotstickers.grid;

import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;

import com.renrevan.hotstickers.sticker.StickerItem;

/**
 * Used only when category 0 is shown. It deletes every row whose context equals the sticker's
 * name.
 */
class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final GalleryLongClickListener holder;
    final StickerItem item;

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        String str = item.name;
        SQLiteDatabase db = holder.fragment.database.getWritableDatabase();
        try {
            db.delete("T_BR_EMO_STAR", "context=?", new String[] { str });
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
        // Reloads category 0 even if the delete failed, so the grid reflects what is stored.
        holder.fragment.selectCategory(0, true);
        dialogInterface.dismiss();
    }

    DeleteConfirmListener(GalleryLongClickListener holder, StickerItem item) {
        this.holder = holder;
        this.item = item;
    }
}
