package com.renrevan.hotstickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.GridView;
import android.widget.ListView;

import com.renrevan.hotstickers.sticker.StickerItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static NavigationDrawerFragment drawer(MainActivity activity) {
        return (NavigationDrawerFragment) activity.getSupportFragmentManager().findFragmentById(R.id.navigation_drawer);
    }

    @Test
    public void launchShowsActionBarOpenDrawerAndFirstSet() {
        MainActivity activity = App.start().get();

        assertTrue(activity.getSupportActionBar().isShowing());
        assertTrue(drawer(activity).isDrawerOpen());
        ListView rows = activity.findViewById(R.id.navigation_drawer);
        assertEquals(8, rows.getAdapter().getCount());
        assertEquals(1, rows.getCheckedItemPosition());
        GridView grid = App.grid(activity);
        assertEquals(36, grid.getAdapter().getCount());
        StickerItem first = (StickerItem) grid.getAdapter().getItem(0);
        assertEquals("smile01_1", first.name);
        assertEquals(R.drawable.smile01_1, first.resourceId);
    }
}
