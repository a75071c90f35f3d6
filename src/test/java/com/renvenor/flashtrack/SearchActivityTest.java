/*
 * Checks the launcher screen: its launch intent names SearchActivity, a progress dialog is already
 * showing once onCreate has run, the screen offers Insert and Scan after that dialog closes, and
 * Back leaves it open.
 */
package com.renvenor.flashtrack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Test
    public void launcherShowsMenuAndProgressWhileFetchingAndIgnoresBack() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(SearchActivity.class.getName(), launch.getComponent().getClassName());

        // Only create() runs here, so the dialog seen next must have been shown during onCreate,
        // before start or resume.
        ActivityController<SearchActivity> controller =
                Robolectric.buildActivity(SearchActivity.class, launch).create();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        SearchActivity activity = controller.start().resume().visible().get();
        // Runs the main looper until the dialog closes, failing after ten seconds.
        AppDriver.waitUntil(() -> !progress.isShowing());

        assertEquals("Insert", ((Button) activity.findViewById(R.id.btnInsert)).getText().toString());
        assertEquals("Scan", ((Button) activity.findViewById(R.id.btnScan)).getText().toString());
        // isFinishing stays false, so Back is consumed without closing the screen.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
    }
}
