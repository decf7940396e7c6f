/*
 * Main-thread receiver for a freshly loaded sticker list. It gives the fragment and the adapter
 * the same list object, scrolls the grid to the top, refreshes it, and swaps the progress
 * indicator for the grid.
 */
package com.renrevan.hotstickers.grid;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.util.ArrayList;

class GalleryHandler extends Handler {
    final StickerGridFragment fragment;

    GalleryHandler(StickerGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void dispatchMessage(Message message) {
        // The message code is not checked; any message reaching here must carry an ArrayList in
        // obj.
        fragment.stickers = (ArrayList) message.obj;
        fragment.adapter.setItems(fragment.stickers);
        fragment.gridView.smoothScrollToPosition(0);
        fragment.adapter.notifyDataSetChanged();
        fragment.progressBarLayout.setVisibility(View.GONE);
        fragment.gridView.setVisibility(View.VISIBLE);
    }
}
