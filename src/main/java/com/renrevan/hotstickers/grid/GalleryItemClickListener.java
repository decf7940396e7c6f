/*
 * Tap handler for a grid cell. It remembers the tapped sticker as pending, asks the fragment to
 * show an ad before sharing it, and logs a send2 event.
 */
package com.renrevan.hotstickers.grid;

import android.view.View;
import android.widget.AdapterView;

import com.renrevan.hotstickers.EventTracker;
import com.renrevan.hotstickers.sticker.StickerItem;

class GalleryItemClickListener implements AdapterView.OnItemClickListener {
    final StickerGridFragment fragment;

    GalleryItemClickListener(StickerGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick( AdapterView adapterView, View view, int position, long id ) {
        StickerItem sticker = (StickerItem)fragment.stickers.get(position);
        // pendingSticker must be set before showAdThenShare, because the ad callbacks share
        // fragment.pendingSticker once the ad closes or fails to show.
        fragment.pendingSticker = sticker;
        fragment.showAdThenShare(sticker);
        // Logging failures are only printed, so they cannot undo or block the share already
        // started.
        try {
            EventTracker.logEvent(fragment.getContext(), "send2", "", sticker.name);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
}
