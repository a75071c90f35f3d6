/*
 * Stand-in for Google Mobile Ads, which no package registry serves: only the members the app
 * calls, so its ad code runs. No ad is fetched from anywhere.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A banner: once loaded it draws a plain grey bar where the ad would be. */
public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
        setBackgroundColor(0xFFB0BEC5);
    }
}
