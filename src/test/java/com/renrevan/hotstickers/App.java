/*
 * Launches MainActivity through Robolectric and runs the paused main looper until the grid's
 * background loading has shown its result. start clears FileProvider's static path map, builds and
 * sets up the activity, then calls settle. settle repeats a round of idling the looper by 100 ms,
 * drawing the decor view and sleeping 10 ms, so the loading thread can post back. loadStarts steps
 * tasks one at a time to catch the progress bar appearing, and grid makes the GridView create its
 * item views.
 */
package com.renrevan.hotstickers;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.GridView;

import androidx.core.content.FileProvider;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

/**
 * Starts the app as its launcher does and lets the main thread and the grid's loading thread
 * finish their work.
 */
public final class App {
    private App() {
    }

    public static ActivityController<MainActivity> start() {
        // FileProvider keeps the first test's cache folder in a static map; each test has its own.
        try {
            Field paths = FileProvider.class.getDeclaredField("sCache");
            paths.setAccessible(true);
            ((Map<?, ?>) paths.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        settle(controller.get());
        return controller;
    }

    /**
     * Also draws the window as a device would, since the drawer's slide moves on while it draws.
     */
    public static void settle(Activity activity) {
        View progress = activity.findViewById(R.id.progress_bar_layout);
        View window = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888));
        try {
            // At least five rounds always run, then more only while the progress layout still
            // shows, capped at 100 rounds, about ten seconds of looper time.
            for (int i = 0; i < 100 && (i < 5 || progress.getVisibility() != View.GONE); i++) {
                shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
                window.draw(canvas);
                Thread.sleep(10);
            }
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Runs the main thread's due tasks one by one until the grid starts loading, before the
     * loading thread can report back; true if it started.
     */
    public static boolean loadStarts(Activity activity) {
        View progress = activity.findViewById(R.id.progress_bar_layout);
        // Ends when the looper has nothing due, so a pick that starts no load, such as the set
        // already shown, gives false.
        while (progress.getVisibility() != View.VISIBLE && !shadowOf(getMainLooper()).isIdle()) {
            shadowOf(getMainLooper()).runOneTask();
        }
        return progress.getVisibility() == View.VISIBLE;
    }

    public static GridView grid(Activity activity) {
        GridView grid = activity.findViewById(R.id.gridview);
        // Lays out the item views so getChildAt and performItemClick have children to use.
        shadowOf(grid).populateItems();
        return grid;
    }
}
