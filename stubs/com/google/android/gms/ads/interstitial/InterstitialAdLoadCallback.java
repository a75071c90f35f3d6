/*
 * Stand-in for Google Mobile Ads, which no package registry serves: only the members the app
 * calls, so its ad code runs. No ad is fetched from anywhere.
 */
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {

    public void onAdLoaded(InterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
