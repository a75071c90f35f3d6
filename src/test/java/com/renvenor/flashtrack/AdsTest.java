/*
 * Checks where the app shows ads: a banner on the Insert screen, and interstitial loads, counted
 * from the app's log, each time the summary or flash report screen opens. The summary interstitial
 * is throttled by a time kept in shared preferences, while the flash report loads one on every
 * opening.
 */
package com.renvenor.flashtrack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private Activity insert;
    private Intent summary;
    /**
     * The preferences where the app keeps, under "time", when it last showed the summary
     * interstitial; the tests read this value and move it back.
     */
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication()
            .getSharedPreferences("com.example.flashtrack", Context.MODE_PRIVATE);

    @Before
    public void findModule() throws IOException {
        AppDriver.startServer();
        insert = AppDriver.search("");
        summary = shadowOf(insert).getNextStartedActivity();
    }

    /** Opens a screen and returns how many interstitials were loaded and shown meanwhile. */
    private static int adsShownOpening(Intent intent) {
        long before = adsLoaded();
        AppDriver.launch(intent);
        // The condition is already true, so this only idles the main looper once, letting the
        // posted ad load callback run before the count is taken.
        AppDriver.waitUntil(() -> true);
        return (int) (adsLoaded() - before);
    }

    private static long adsLoaded() {
        return ShadowLog.getLogsForTag("TAG").stream().filter(log -> log.msg.equals("onAdLoaded")).count();
    }

    @Test
    public void bannerOnInsertAndInterstitialsOnSummaryAndEachFlashReport() {
        assertTrue(insert.findViewById(R.id.adView) instanceof AdView);
        // The banner gets its background only when its ad is loaded, so a null background would
        // mean loadAd was never called.
        assertNotNull(insert.findViewById(R.id.adView).getBackground());

        assertEquals(1, adsShownOpening(summary));
        assertTrue(prefs.getLong("time", 0) > 0);
        Activity main = AppDriver.launch(summary);
        main.findViewById(R.id.llFlashReport).performClick();
        Intent report = shadowOf(main).getNextStartedActivity();
        assertEquals(1, adsShownOpening(report));
        assertEquals(1, adsShownOpening(report));
    }

    @Test
    public void summaryInterstitialAtMostOncePerAdTime() {
        assertEquals(1, adsShownOpening(summary));
        long shownAt = prefs.getLong("time", 0);

        assertEquals(0, adsShownOpening(summary));
        assertEquals(shownAt, prefs.getLong("time", 0));

        // Moves the stored time back by adTime plus one, e.g. 1000000 with adTime 5000 becomes
        // 994999, so the throttle window has passed and the next opening loads again.
        prefs.edit().putLong("time", shownAt - SearchActivity.adTime - 1).commit();
        assertEquals(1, adsShownOpening(summary));
        assertTrue(prefs.getLong("time", 0) >= shownAt);
    }
}
