package com.renrevan.hotstickers;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app as its launcher does and lets the main thread and the grid's loading thread
 * finish their work.
 */
public final class App {
    private App() {
    }

    public static ActivityController<MainActivity> start() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        settle(controller.get());
        return controller;
    }

    public static void settle(Activity activity) {
        View progress = activity.findViewById(R.id.progress_bar_layout);
        try {
            for (int i = 0; i < 100 && (i < 3 || progress.getVisibility() != View.GONE); i++) {
                shadowOf(getMainLooper()).idle();
                Thread.sleep(20);
            }
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(getMainLooper()).idle();
    }

    public static GridView grid(Activity activity) {
        GridView grid = activity.findViewById(R.id.gridview);
        shadowOf(grid).populateItems();
        return grid;
    }
}
