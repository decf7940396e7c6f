package com.renrevan.hotstickers.grid;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

class InterstitialContentCallback extends FullScreenContentCallback {
    final InterstitialLoadCallback outer;

    InterstitialContentCallback(InterstitialLoadCallback outer) {
        this.outer = outer;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Dismissal and a failure to show both clear the ad, so it is not reused, and both go on
        // to share the pending sticker.
        StickerGridFragment fragment = this.outer.outer;
        fragment.interstitialAd = null;
        fragment.shareSticker(fragment.pendingSticker);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        StickerGridFragment fragment = this.outer.outer;
        fragment.interstitialAd = null;
        fragment.shareSticker(fragment.pendingSticker);
    }

    @Override
    public void onAdImpression() {
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }
}
