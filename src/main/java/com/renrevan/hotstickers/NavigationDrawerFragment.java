package com.renrevan.hotstickers;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.renrevan.hotstickers.drawer.DrawerAdapter;
import com.renrevan.hotstickers.sticker.StickerItem;

import java.util.ArrayList;

/**
 * Fragment used for managing interactions for and presentation of a navigation drawer.
 */
public class NavigationDrawerFragment extends Fragment {

    /**
     * The drawer is shown on launch until the user has opened it once. This shared preference
     * tracks this.
     */
    static final String PREF_USER_LEARNED_DRAWER = "navigation_drawer_learned";

    /**
     * A pointer to the current callbacks instance (the Activity).
     */
    private NavigationDrawerCallbacks callbacks;

    /**
     * Helper component that ties the action bar to the navigation drawer.
     */
    ActionBarDrawerToggle drawerToggle;

    /**
     * Set by setUp; stays null until then, so every use is null-guarded.
     */
    private DrawerLayout drawerLayout;
    private View drawerView;

    /**
     * True only when onCreate got a saved state, so setUp does not open the drawer again after
     * recreation.
     */
    private boolean fromSavedInstanceState;
    /**
     * Package-private because NavigationDrawerToggle sets it and stores it the first time the
     * drawer opens.
     */
    boolean userLearnedDrawer;

    private ListView drawerList;

    public NavigationDrawerFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read in the flag indicating whether or not the user has demonstrated awareness of the
        // drawer. See PREF_USER_LEARNED_DRAWER for details.
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getActivity());
        userLearnedDrawer = sp.getBoolean(PREF_USER_LEARNED_DRAWER, false);

        // A restored position replaces the default of 1. The selectItem call below runs before
        // onCreateView and setUp, so no views exist yet: it only records the position and tells
        // the callbacks, which onAttach has already set.
        if (savedInstanceState != null) {
            currentSelectedPosition = savedInstanceState.getInt(STATE_SELECTED_POSITION);
            fromSavedInstanceState = true;
        }

        // Select either the default item (1) or the last selected item.
        selectItem(currentSelectedPosition);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Indicate that this fragment would like to influence the set of actions in the action bar.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root must be the ListView itself, or this cast fails.
        drawerList = (ListView) inflater.inflate(R.layout.fragment_navigation_drawer, container, false);
        drawerList.setOnItemClickListener(new DrawerItemClickListener(this));

        // Row index equals selected position: 0 is favorites, the only row with a caption, and 1
        // to 7 are sticker sets. Every entry must be a StickerItem, because the adapter casts each
        // one.
        ArrayList drawerItems = new ArrayList();

        drawerItems.add(new StickerItem(R.drawable.favorites, "", getString(R.string.favorites_section_title)));
        drawerItems.add(new StickerItem(R.drawable.smile01_2, "", ""));
        drawerItems.add(new StickerItem(R.drawable.smile02_1, "", ""));
        drawerItems.add(new StickerItem(R.drawable.smile03_13, "", ""));
        drawerItems.add(new StickerItem(R.drawable.smile04_27, "", ""));
        drawerItems.add(new StickerItem(R.drawable.smile05_icon, "", ""));
        drawerItems.add(new StickerItem(R.drawable.smile06_icon, "", ""));
        drawerItems.add(new StickerItem(R.drawable.smile07_4, "", ""));


        DrawerAdapter adapter = new DrawerAdapter(this.getActivity(), drawerItems);
        drawerList.setAdapter(adapter);

        // Applies the position chosen in onCreate, when the list did not exist yet.
        drawerList.setItemChecked(currentSelectedPosition, true);
        return drawerList;
    }

    public boolean isDrawerOpen() {
        // Returns false until setUp has supplied the layout.
        return drawerLayout != null && drawerLayout.isDrawerOpen(drawerView);
    }

    /**
     * Users of this fragment must call this method to set up the navigation drawer interactions.
     *
     * @param fragmentId   The android:id of this fragment in its activity's layout.
     * @param drawerLayout The DrawerLayout containing this fragment's UI.
     */
    public void setUp(int fragmentId, DrawerLayout drawerLayout) {
        // Call this after the activity's layout is set, because the fragment id is looked up in
        // the activity. The activity must also be an AppCompatActivity, or the cast below fails.
        drawerView = getActivity().findViewById(fragmentId);
        this.drawerLayout = drawerLayout;

        // set a custom shadow that overlays the main content when the drawer opens
        this.drawerLayout.setDrawerShadow(R.drawable.drawer_shadow, Gravity.START);

        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setHomeAsUpIndicator(R.drawable.ic_drawer);

        // The drawer toggle ties together the proper interactions
        // between the navigation drawer and the action bar app icon.
        drawerToggle = new NavigationDrawerToggle(this, getActivity(),
                this.drawerLayout, R.string.navigation_drawer_open, R.string.navigation_drawer_close
        );

        // If the user hasn't 'learned' about the drawer, open it to introduce them to the drawer.
        if (!userLearnedDrawer && !fromSavedInstanceState) {
            // Opens the drawer automatically until the user has opened it once. This does not
            // happen after a state restore.
            this.drawerLayout.openDrawer(drawerView, true);
        }

        // Defer code dependent on restoration of previous instance state.
        this.drawerLayout.post(new DrawerSyncRunnable(this));
        this.drawerLayout.addDrawerListener(drawerToggle);
    }

    private static final String STATE_SELECTED_POSITION = "selected_navigation_drawer_position";
    /**
     * The default of 1 is the first sticker set, not favorites at 0.
     */
    private int currentSelectedPosition = 1;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate so the selection survives recreation.
        outState.putInt(STATE_SELECTED_POSITION, currentSelectedPosition);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forward the new configuration the drawer toggle component.
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The host activity must implement the callbacks. A mismatch is rethrown with a
            // clearer message.
            callbacks = (NavigationDrawerCallbacks) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement NavigationDrawerCallbacks.");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so a later selectItem does not reach a detached activity.
        callbacks = null;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // If the drawer is open, show the global app actions in the action bar.
        if (drawerLayout != null && isDrawerOpen()) {
            // Menu items are added only while the drawer is open. Otherwise the activity's own
            // menu stands.
            inflater.inflate(R.menu.main, menu);
            showGlobalContextActionBar();
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle gets the first chance to handle the item.
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Updates the action bar to show the global app ActionBar.
     */
    private void showGlobalContextActionBar() {
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
        actionBar.setTitle(R.string.app_name);
    }

    public void closeDrawer() {
        if (drawerLayout != null) {
            drawerLayout.closeDrawer(drawerView,true);
        }
    }

    /**
     * Each step is null-guarded because this runs from onCreate before any view exists and from
     * list clicks after setUp. The position is not range-checked.
     */
    final void selectItem(int position) {
        currentSelectedPosition = position;
        if (drawerList != null) {
            drawerList.setItemChecked(position, true);
        }
        if (drawerLayout != null) {
            drawerLayout.closeDrawer(drawerView,true);
        }
        if (callbacks != null) {
            callbacks.onNavigationDrawerItemSelected(position);
        }
    }

}
