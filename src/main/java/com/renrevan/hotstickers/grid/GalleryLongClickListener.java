/*
 * Long-press handler for grid cells that offers to delete or to add a favorite. In category 0 it
 * always asks to delete the sticker. In other categories it checks T_BR_EMO_STAR for the sticker's
 * name and offers to add it only when no row matches. The yes and no choices go to the delete or
 * add-favorite listeners, which reach the database through this object's fragment.
 */
package com.renrevan.hotstickers.grid;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.AdapterView;

import com.renrevan.hotstickers.EventTracker;
import com.renrevan.hotstickers.R;
import com.renrevan.hotstickers.sticker.StickerItem;
import com.renrevan.hotstickers.sticker.StickerUtils;

class GalleryLongClickListener implements AdapterView.OnItemLongClickListener {
    final StickerGridFragment fragment;

    GalleryLongClickListener(StickerGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onItemLongClick( AdapterView adapterView, final View view, final int position, long id ) {
        final StickerItem item = (StickerItem)fragment.stickers.get(position);
        if (fragment.currentCategory == 0) {
            StickerUtils.showChoiceDialog(fragment.getActivity(), fragment.getString(R.string.deleteconfirmdialog_title),
                new String[] { fragment.getString(R.string.yes), fragment.getString(R.string.no) },
                new DeleteConfirmListener(this, item),
                new DeleteCancelListener(this));
            // Returning true marks the long press as handled.
            return true;
        }
        String name = item.name;
        // true when the sticker is already stored as a favorite
        boolean result = false;
        // If the query throws, result stays false, so the add dialog is still offered.
        SQLiteDatabase readableDatabase = fragment.database.getReadableDatabase();
        try {
            Cursor cursor = readableDatabase.rawQuery("SELECT source_id FROM T_BR_EMO_STAR WHERE context = ?",
                new String[] { name });
            result = cursor.getCount() > 0;
            cursor.close();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            try {
                readableDatabase.close();
            }
            catch (Exception e) {
            }
        }
        if (!result) {
            try {
                // The add event is logged when the dialog is shown, before the user answers.
                EventTracker.logEvent(fragment.getContext(), "Fav", "add", item.name);
            }
            catch (Exception e) {
                // If logging throws, the failure itself is logged as an Exception event, and the
                // dialog is still shown.
                EventTracker.logEvent(fragment.getContext(), "Exception", "Fav - add", e.getMessage());
            }
            StickerUtils.showChoiceDialog(fragment.getActivity(), fragment.getString(R.string.addfavorites_title),
                new String[] { fragment.getString(R.string.yes), fragment.getString(R.string.no) },
                new AddFavoriteListener(this, item),
                new AddFavoriteCancelListener(this));
            return true;
        }
        // For a sticker that is already a favorite, no dialog appears and the long press is
        // reported as not handled.
        return false;
    }
}
