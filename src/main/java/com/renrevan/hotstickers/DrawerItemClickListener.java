/*
 * Forwards a tap on a drawer row to the fragment's selectItem with the row position, where
 * highlighting, closing the drawer and notifying the activity happen.
 */
package com.renrevan.hotstickers;

import android.view.View;
import android.widget.AdapterView;

class DrawerItemClickListener implements AdapterView.OnItemClickListener {
    final NavigationDrawerFragment fragment;

    DrawerItemClickListener(NavigationDrawerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long id ) {
        fragment.selectItem(position);
    }
}
