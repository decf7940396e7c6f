/*
 * Caches a grid cell's preview image, share button and favorite checkbox once per inflated cell.
 * Its position is rewritten on each bind, so it names the item currently shown.
 */
package com.renrevan.hotstickers.grid;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.renrevan.hotstickers.R;

class GalleryViewHolder {
    ImageView preview;
    View view;
    ImageView shareButton;
    CheckBox favoriteCheck;

    int position;

    public GalleryViewHolder(GalleryAdapter adapter, View view) {
        this.view           = view;
        this.preview        = view.findViewById(R.id.templatePreview);
        this.favoriteCheck  = this.view.findViewById(R.id.favorites);
        this.shareButton    = this.view.findViewById(R.id.share);
    }
}
