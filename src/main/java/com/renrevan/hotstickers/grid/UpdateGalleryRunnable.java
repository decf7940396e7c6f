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
        // Replaces the list that GalleryItemClickListener indexes and the adapter's list together,
        // keeping both in the same order.
        fragment.stickers = fragment.loadStickers(position);
        fragment.adapter.setItems(fragment.stickers);
        // GalleryHandler ignores the message code. Any message triggers the refresh.
        fragment.clickHelper.sendEmptyMessage(53);
    }
}
