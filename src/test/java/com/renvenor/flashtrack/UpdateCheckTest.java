/*
 * Checks the update prompt that Remote Config drives. Each test writes the parameters to a
 * temporary JSON file, points "flashtrack.remoteconfig" at it and opens the launcher. It then
 * checks the update popup, the store link that the popup's button opens, and the adTime value
 * copied into SearchActivity.
 */
package com.renvenor.flashtrack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.PopupWindow;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void restoreValues() {
        // Clearing the property sends later tests back to the default parameters file instead of a
        // deleted temporary one.
        System.clearProperty("flashtrack.remoteconfig");
    }

    /** Opens the app with Remote Config values whose AppVersion parameter holds this JSON. */
    private Activity openWith(String appVersion) throws IOException {
        File values = folder.newFile();
        // Nests the given JSON as a string value: its quotes are escaped, so {"adTime":5000}
        // becomes {"AppVersion":"{\"adTime\":5000}"}; backslashes are left as they are.
        String json = "{\"AppVersion\":\"" + appVersion.replace("\"", "\\\"") + "\"}";
        Files.write(values.toPath(), json.getBytes(StandardCharsets.UTF_8));
        System.setProperty("flashtrack.remoteconfig", values.getPath());
        return openApp();
    }

    private static Activity openApp() {
        Activity activity = AppDriver.launchApp();
        // Idles the main looper until the launcher's progress dialog closes, so the posted fetch
        // of the parameters has run.
        AppDriver.waitForDialog();
        return activity;
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void outdatedRequiredVersionShowsPopupThatOpensStore() throws IOException {
        Activity activity = openWith("{\"AppVersion\":\"1.0.0.6\",\"BackWard\":\"0\",\"adTime\":5000}");

        assertEquals(5000, SearchActivity.adTime);
        assertTrue(popup().isShowing());
        // R.id.add is the popup button that sends the user to the store, after which the launcher
        // must be finishing.
        popup().getContentView().findViewById(R.id.add).performClick();
        assertEquals("market://details?id=com.renvenor.flashtrack",
                shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void popupOnlyWhenOutdatedWithBackwardZero() throws IOException {
        openWith("{\"AppVersion\":\"1.0.0.6\",\"BackWard\":\"1\",\"adTime\":6000}");
        assertEquals(6000, SearchActivity.adTime);
        openWith("{\"AppVersion\":\"1.0.0.5\",\"BackWard\":\"0\",\"adTime\":7000}");
        assertEquals(7000, SearchActivity.adTime);
        assertNull(popup());

        // A file that doesn't exist makes the fetch task fail; the app still opens and shows no
        // popup.
        System.setProperty("flashtrack.remoteconfig", new File(folder.getRoot(), "missing.json").getPath());
        openApp();
        assertNull(popup());
    }

    @Test
    public void storeLinkFallsBackToWebPage() throws IOException {
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        IntentFilter https = new IntentFilter(Intent.ACTION_VIEW);
        https.addCategory(Intent.CATEGORY_DEFAULT);
        https.addDataScheme("https");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(browser, https);
        // With activity checks on, startActivity throws for an intent that no registered activity
        // resolves; only the https browser is registered, so the market: link can't open and the
        // app must fall back to the web page.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Activity activity = openWith("{\"AppVersion\":\"2.0\",\"BackWard\":\"0\",\"adTime\":5000}");

        popup().getContentView().findViewById(R.id.add).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.renvenor.flashtrack",
                shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(activity.isFinishing());
    }
}
