/*
 * Tests favorites end to end: a long-press adds a sticker, drawer row 0 lists the favorites, and a
 * long-press there removes one. Each step is checked both in the grid and in the T_BR_EMO_STAR
 * table. Each test begins on a fresh launch showing set 1.
 */
package com.renrevan.hotstickers.grid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.GridView;
import android.widget.ListView;

import com.renrevan.hotstickers.App;
import com.renrevan.hotstickers.MainActivity;
import com.renrevan.hotstickers.R;
import com.renrevan.hotstickers.sticker.StickerDatabase;
import com.renrevan.hotstickers.sticker.StickerItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {
    private MainActivity activity;

    @Before
    public void start() {
        activity = App.start().get();
    }

    private void showRow(int row) {
        shadowOf((ListView) activity.findViewById(R.id.navigation_drawer)).performItemClick(row);
        App.settle(activity);
    }

    /** Long-presses the sticker at the position; returns the dialog that opened, or null. */
    private AlertDialog longPress(int position) {
        GridView stickers = App.grid(activity);
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        // The listener is called directly with the position as id; the latest dialog is compared
        // with the one from before, since the shadow keeps returning an older dialog when the
        // press opened none.
        stickers.getOnItemLongClickListener().onItemLongClick(stickers, stickers.getChildAt(position), position, position);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == before ? null : dialog;
    }

    private List<String> stored() {
        List<String> names = new ArrayList<>();
        SQLiteDatabase db = new StickerDatabase(activity).getReadableDatabase();
        // Ordering by id gives insertion order; row 0 lists the newest favorite first, the
        // reverse.
        try (Cursor cursor = db.rawQuery("SELECT context FROM T_BR_EMO_STAR ORDER BY id", null)) {
            while (cursor.moveToNext()) {
                names.add(cursor.getString(0));
            }
        }
        db.close();
        return names;
    }

    private List<StickerItem> shown() {
        GridView stickers = App.grid(activity);
        List<StickerItem> items = new ArrayList<>();
        for (int i = 0; i < stickers.getCount(); i++) {
            items.add((StickerItem) stickers.getItemAtPosition(i));
        }
        return items;
    }

    @Test
    public void addListAndRemoveFavorites() {
        showRow(3);
        // In set 3, position 9 is smile03_10: positions count from 0, the numbers in names from 1.
        AlertDialog add = longPress(9);
        assertEquals(activity.getString(R.string.addfavorites_title), shadowOf(add).getTitle());
        shadowOf(add).clickOnItem(0);
        // EventTracker's stub logs category, action and label joined by bars.
        assertEquals("Fav|add|smile03_10", ShadowLog.getLogsForTag("Event").get(0).msg);
        showRow(1);
        shadowOf(longPress(2)).clickOnItem(0);
        assertEquals(List.of("smile03_10", "smile01_3"), stored());

        showRow(0);
        List<StickerItem> favorites = shown();
        assertEquals(2, favorites.size());
        assertEquals("smile01_3", favorites.get(0).name);
        assertEquals(R.drawable.smile01_3, favorites.get(0).resourceId);
        assertEquals(R.drawable.smile03_10, favorites.get(1).resourceId);

        // In row 0 a long-press asks to delete instead; position 1 is smile03_10, the older
        // favorite.
        AlertDialog remove = longPress(1);
        assertEquals(activity.getString(R.string.deleteconfirmdialog_title), shadowOf(remove).getTitle());
        shadowOf(remove).clickOnItem(0);
        // Settled before counting, so any work the delete posted has run.
        App.settle(activity);
        assertEquals(List.of("smile01_3"), stored());
        assertEquals(1, shown().size());
    }

    @Test
    public void addMakesTheTableOnceStoresOnceAndNoChangesNothing() {
        SQLiteDatabase db = new StickerDatabase(activity).getWritableDatabase();
        // Dropping the table shows that the first add makes it again.
        db.execSQL("DROP TABLE T_BR_EMO_STAR");
        db.close();
        AlertDialog first = longPress(0);
        AlertDialog second = longPress(0);
        // Both dialogs opened before either was answered, yet two yes answers store the sticker
        // only once.
        shadowOf(first).clickOnItem(0);
        shadowOf(second).clickOnItem(0);
        assertEquals(List.of("smile01_1"), stored());
        // A long-press on a sticker already stored opens no dialog.
        assertNull(longPress(0));

        // Choice 1 is no: declining an add stores nothing, and declining a delete in row 0 keeps
        // the favorite.
        shadowOf(longPress(1)).clickOnItem(1);
        showRow(0);
        shadowOf(longPress(0)).clickOnItem(1);
        App.settle(activity);
        assertEquals(List.of("smile01_1"), stored());
        assertEquals(1, shown().size());
    }
}
