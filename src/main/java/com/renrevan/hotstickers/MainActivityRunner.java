/*
 * Runnable that calls MainActivity.runDelayed with the stored activity when it is posted or
 * scheduled.
 */
package com.renrevan.hotstickers;

class MainActivityRunner implements Runnable {
    final MainActivity activity;
    MainActivityRunner(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MainActivity.runDelayed(activity);
    }
}
