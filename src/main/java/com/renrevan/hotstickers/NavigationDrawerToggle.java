/*
 * Drawer toggle that keeps the standard action bar icon behavior and adds two things: it records
 * the first time the drawer is opened, and it refreshes the options menu on each open or close.
 * The first open sets both the fragment's userLearnedDrawer flag and the shared preference, so the
 * fragment's setUp stops opening the drawer on later launches.
 */
package com.renrevan.hotstickers;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;

class NavigationDrawerToggle extends ActionBarDrawerToggle {
    final NavigationDrawerFragment fragment;

    NavigationDrawerToggle(NavigationDrawerFragment fragment, Activity activity, DrawerLayout drawerLayout, int openDescription, int closeDescription) {
        super(activity, drawerLayout, openDescription, closeDescription);
        this.fragment = fragment;
    }

    // called when the drawer has been opened
    @Override
    public void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);
        // Skips all work once the fragment is no longer added, since it then has no activity to
        // reach.
        if (fragment.isAdded()) {
            if (!fragment.userLearnedDrawer) {
                fragment.userLearnedDrawer = true;
                // commit writes synchronously, so the flag is stored before the menu refresh.
                PreferenceManager.getDefaultSharedPreferences(fragment.getActivity()).edit().putBoolean(NavigationDrawerFragment.PREF_USER_LEARNED_DRAWER, true).commit();
            }

            // Invalidating makes the fragment's onCreateOptionsMenu run again, and that method
            // inflates the global menu only while the drawer is open.
            fragment.getActivity().invalidateOptionsMenu();
        }
    }

    // called when the drawer has been closed
    @Override
    public void onDrawerClosed(View drawerView) {
        super.onDrawerClosed(drawerView);
        // A close can arrive after the fragment is removed; getActivity would then have no
        // activity to refresh.
        if (!fragment.isAdded()) {
            return;
        }

        fragment.getActivity().invalidateOptionsMenu();
    }
}
