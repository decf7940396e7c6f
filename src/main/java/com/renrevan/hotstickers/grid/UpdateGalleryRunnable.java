package com.renrevan.hotstickers.grid;

class UpdateGalleryRunnable implements Runnable {
    final StickerGridFragment fragment;
    final int category;

    UpdateGalleryRunnable(StickerGridFragment fragment, int category) {
        this.fragment = fragment;
        this.category = category;
    }

    @Override
    public void run() {
        // GalleryHandler ignores the message code. It replaces the list that
        // GalleryItemClickListener indexes and the adapter's list together, on the main thread.
        fragment.galleryHandler.sendMessage(fragment.galleryHandler.obtainMessage(53, fragment.loadStickers(category)));
    }
}
