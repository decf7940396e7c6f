/*
 * Receives the result of loading an interstitial ad. A failure clears the fragment's ad. A success
 * stores the ad, sets adStage to 1 and attaches a content callback that shares the pending sticker
 * once the ad closes.
 */
package com.renrevan.hotstickers.grid;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    final StickerGridFragment fragment;

    InterstitialLoadCallback(StickerGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        fragment.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        fragment.interstitialAd = ad;
        fragment.adStage = 1;
        // The content callback is attached at load time, so it is already in place whenever the
        // fragment shows this ad.
        fragment.interstitialAd.setFullScreenContentCallback(new InterstitialContentCallback(this));
    }
}
