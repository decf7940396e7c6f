/*
 * Hosts the sticker grid fragment in R.id.container and sets up the navigation drawer beside it,
 * passing drawer picks on to the grid. A pick is saved in selectedPosition and is applied on a
 * later main-thread turn through a posted MainActivityRunner. Back closes an open drawer first;
 * otherwise it asks in a yes/no dialog whether to leave.
 */
package com.renrevan.hotstickers;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.renrevan.hotstickers.grid.StickerGridFragment;
import com.renrevan.hotstickers.sticker.StickerUtils;

/**
 * The main screen: the sticker grid with the navigation drawer beside it.
 */
public class MainActivity extends AppCompatActivity implements NavigationDrawerCallbacks {

    private static final String GRID_TAG = "sticker_grid";

    /**
     * The running activity; StickerUtils reads it to reach the resources and the cache folder.
     */
    public static MainActivity instance;

    private NavigationDrawerFragment navigationDrawerFragment;

    private int selectedPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned before setContentView, so code reached while the layout's fragments are created
        // already finds this activity.
        instance = this;
        setContentView(R.layout.activity_main);

        // Skipped when a grid with this tag is already attached after recreation, so the existing
        // grid is kept and no second one is added.
        if (getSupportFragmentManager().findFragmentByTag(GRID_TAG) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, new StickerGridFragment(), GRID_TAG).commit();
        }
        navigationDrawerFragment = (NavigationDrawerFragment)
                getSupportFragmentManager().findFragmentById(R.id.navigation_drawer);
        navigationDrawerFragment.setUp(R.id.navigation_drawer, findViewById(R.id.drawer_layout));
    }

    /**
     * The drawer calls this from its own onCreate too, before the grid has views, so the
     * selection is handed on once the main thread is free.
     */
    @Override
    public void onNavigationDrawerItemSelected(int position) {
        selectedPosition = position;
        new Handler(Looper.getMainLooper()).post(new MainActivityRunner(this));
    }

    static void runDelayed(MainActivity activity) {
        StickerGridFragment grid = (StickerGridFragment)
                activity.getSupportFragmentManager().findFragmentByTag(GRID_TAG);
        // Reads selectedPosition when it runs, so if two picks are posted before either runs, both
        // apply the later position.
        grid.selectCategory(activity.selectedPosition, false);
    }

    @Override
    public void onBackPressed() {
        if (navigationDrawerFragment.isDrawerOpen()) {
            navigationDrawerFragment.closeDrawer();
            return;
        }
        StickerUtils.showChoiceDialog(this, getString(R.string.exit_title),
                new String[] { getString(R.string.yes), getString(R.string.no) },
                new ExitDialogListener(this),
                new DismissDialogListener(this));
    }
}
