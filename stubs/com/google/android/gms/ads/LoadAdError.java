/*
 * Stand-in for Google Mobile Ads, which no package registry serves: only the members the app
 * calls, so its ad code runs. No ad is fetched from anywhere.
 */
package com.google.android.gms.ads;

/** Why an ad failed to load; the stand-in's loads never fail. */
public class LoadAdError {
}
