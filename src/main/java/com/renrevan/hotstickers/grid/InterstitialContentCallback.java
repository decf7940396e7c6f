/*
 * Full-screen ad callback that completes a pending share after the interstitial ends. Whether the
 * ad is dismissed or fails to show, it clears the fragment's ad reference and shares
 * fragment.pendingSticker, so a tap still leads to a share.
 */
package com.renrevan.hotstickers.grid;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

class InterstitialContentCallback extends FullScreenContentCallback {
    final InterstitialLoadCallback loadCallback;

    InterstitialContentCallback(InterstitialLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        StickerGridFragment fragment = loadCallback.fragment;
        fragment.interstitialAd = null;
        // Relies on GalleryItemClickListener having set pendingSticker before the ad was shown.
        fragment.shareSticker(fragment.pendingSticker);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        StickerGridFragment fragment = loadCallback.fragment;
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
