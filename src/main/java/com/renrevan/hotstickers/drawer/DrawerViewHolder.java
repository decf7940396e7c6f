/*
 * Holds a drawer row's icon and text views so that reused rows skip repeated lookups.
 */
package com.renrevan.hotstickers.drawer;

import android.widget.ImageView;
import android.widget.TextView;

class DrawerViewHolder {
    ImageView icon;
    TextView text;

    DrawerViewHolder(DrawerAdapter adapter) {
    }
}
