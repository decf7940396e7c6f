package com.renrevan.hotstickers.grid;

class UpdateGalleryRunnable implements Runnable {
    final StickerGridFragment fragment;
    final int position;

    UpdateGalleryRunnable(StickerGridFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void run() {
        // GalleryHandler ignores the message code. It replaces the list that
        // GalleryItemClickListener indexes and the adapter's list together, on the main thread.
        fragment.clickHelper.sendMessage(fragment.clickHelper.obtainMessage(53, fragment.loadStickers(position)));
    }
}
