/*
 * Stand-in for Google Mobile Ads, which no package registry serves: only the members the app
 * calls, so its ad code runs. No ad is fetched from anywhere.
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

/** A blank interstitial: every load succeeds, later on the main thread, and show() displays nothing. */
public class InterstitialAd {

    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            InterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new InterstitialAd()));
    }

    public void show(Activity activity) {
    }

    /**
     * Ignored here; the library calls it when the ad is dismissed.
     */
    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
    }
}
