/*
 * Posted task that brings the fragment's drawer toggle indicator in line with the drawer's current
 * open or closed state.
 */
package com.renrevan.hotstickers;

class DrawerSyncRunnable implements Runnable {
    final NavigationDrawerFragment fragment;

    DrawerSyncRunnable(NavigationDrawerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.drawerToggle.syncState();
    }
}
