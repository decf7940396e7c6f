/*
 * Exercises the main screen through App's helpers: the launch state, one load per drawer row, the
 * back and home buttons, and recreation with the grid fragment kept.
 */
package com.renrevan.hotstickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.renrevan.hotstickers.sticker.StickerItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The drawer fragment and its ListView share the id navigation_drawer: findFragmentById gives
     * the fragment and findViewById gives the list of rows.
     */
    private static NavigationDrawerFragment drawer(MainActivity activity) {
        return (NavigationDrawerFragment) activity.getSupportFragmentManager().findFragmentById(R.id.navigation_drawer);
    }

    @Test
    public void launchShowsActionBarOpenDrawerAndFirstSet() {
        MainActivity activity = App.start().get();

        assertTrue(activity.getSupportActionBar().isShowing());
        assertTrue(drawer(activity).isDrawerOpen());
        ListView rows = activity.findViewById(R.id.navigation_drawer);
        // Eight rows: row 0 lists favorites, as FavoritesTest shows, and rows 1 to 7 the sticker
        // sets; launch checks row 1.
        assertEquals(8, rows.getAdapter().getCount());
        assertEquals(1, rows.getCheckedItemPosition());
        GridView grid = App.grid(activity);
        assertEquals(36, grid.getAdapter().getCount());
        StickerItem first = (StickerItem) grid.getAdapter().getItem(0);
        assertEquals("smile01_1", first.name);
        assertEquals(R.drawable.smile01_1, first.resourceId);
    }

    @Test
    public void drawerRowShowsItsSetOnce() {
        MainActivity activity = App.start().get();
        ListView rows = activity.findViewById(R.id.navigation_drawer);
        View progress = activity.findViewById(R.id.progress_bar_layout);
        // sizes[row - 1] is the count of that row's set; row 4 expects sizes[3] = 37, the same
        // count the recreation test sees.
        int[] sizes = { 36, 33, 46, 37, 24, 26, 8 };
        // Walking down from 7 makes every click change the set and ends on row 1, the launch set,
        // so one more click on row 1 must start no load.
        for (int row = 7; row >= 1; row--) {
            shadowOf(rows).performItemClick(row);
            assertTrue(App.loadStarts(activity));
            App.settle(activity);
            assertEquals(row, rows.getCheckedItemPosition());
            assertFalse(drawer(activity).isDrawerOpen());
            assertEquals(View.GONE, progress.getVisibility());
            assertEquals(sizes[row - 1], App.grid(activity).getAdapter().getCount());
        }
        shadowOf(rows).performItemClick(1);
        assertFalse(App.loadStarts(activity));
    }

    @Test
    public void backClosesDrawerThenAsksBeforeLeaving() {
        MainActivity activity = App.start().get();
        // The drawer is open at launch, so the first back only closes it and opens no dialog.
        activity.onBackPressed();
        App.settle(activity);
        assertFalse(drawer(activity).isDrawerOpen());
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());

        activity.onBackPressed();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.exit_title), shadowOf(ask).getTitle());
        // Item 1 is no: the dialog closes and the activity stays.
        shadowOf(ask).clickOnItem(1);
        assertFalse(ask.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        // Item 0 is yes, and it finishes the activity.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void homeButtonTogglesDrawerAndDrawerStopsOpeningOnceLearned() {
        MainActivity activity = App.start().get();
        shadowOf(activity).clickMenuItem(android.R.id.home);
        App.settle(activity);
        assertFalse(drawer(activity).isDrawerOpen());
        shadowOf(activity).clickMenuItem(android.R.id.home);
        App.settle(activity);
        assertTrue(drawer(activity).isDrawerOpen());
        assertEquals(activity.getString(R.string.app_name), activity.getSupportActionBar().getTitle());

        // A second launch in the same test starts with the drawer closed, once the user has opened
        // and closed it.
        assertFalse(drawer(App.start().get()).isDrawerOpen());
    }

    @Test
    public void recreationKeepsSelectedSetInRetainedGrid() {
        ActivityController<MainActivity> controller = App.start();
        ListView rows = controller.get().findViewById(R.id.navigation_drawer);
        shadowOf(rows).performItemClick(4);
        App.settle(controller.get());
        Fragment grid = controller.get().getSupportFragmentManager().findFragmentById(R.id.container);

        MainActivity activity = controller.recreate().get();
        // The kept grid starts no load after recreation, and row 4 stays checked with its 37
        // stickers.
        assertFalse(App.loadStarts(activity));
        App.settle(activity);
        assertSame(grid, activity.getSupportFragmentManager().findFragmentById(R.id.container));
        rows = activity.findViewById(R.id.navigation_drawer);
        assertEquals(4, rows.getCheckedItemPosition());
        assertFalse(drawer(activity).isDrawerOpen());
        GridView stickers = App.grid(activity);
        assertEquals(37, stickers.getAdapter().getCount());
        stickers.performItemClick(stickers.getChildAt(0), 0, 0);
        // Tapping a sticker opens the five-choice send dialog; choice 4 reaches the chooser, which
        // is recorded on the new activity, so the kept grid acts through its new host.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(4);
        assertNotNull(shadowOf(activity).getNextStartedActivity());
    }
}
