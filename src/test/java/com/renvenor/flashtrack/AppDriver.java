package com.renvenor.flashtrack;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import lookup.LookupServer;

/** Drives the app as the phone would: starts the stand-in server and the activities intents name. */
final class AppDriver {

    static LookupServer server;

    private AppDriver() {
    }

    /** Starts the lookup stand-in once and points APIClient's setting at it. */
    static LookupServer startServer() throws IOException {
        // One server is shared by every test in this JVM and is never stopped. The property must
        // be set before APIClient builds its client; a later change also makes it rebuild.
        if (server == null) {
            server = new LookupServer(Paths.get("stubs/modules.json"));
            System.setProperty("flashtrack.api.url", server.url());
        }
        return server;
    }

    /** Starts the launcher activity through the package manager's launch intent. */
    static Activity launchApp() {
        Context context = RuntimeEnvironment.getApplication();
        return launch(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    /** Starts the activity that an intent names, as the system does for startActivity. */
    static Activity launch(Intent intent) {
        try {
            Class<? extends Activity> activity =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() runs create, start, postCreate, resume and visible, as a real launch would.
            return Robolectric.buildActivity(activity, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** From the launcher: Insert, type the serial, tap search; returns the screen it left on. */
    static Activity search(String serial) {
        Activity menu = launchApp();
        menu.findViewById(R.id.btnInsert).performClick();
        Activity insert = launch(shadowOf(menu).getNextStartedActivity());
        ((EditText) insert.findViewById(R.id.etSearch)).setText(serial);
        insert.findViewById(R.id.ivSearch).performClick();
        // Returns only after the lookup's progress dialog closes, so the next started activity or
        // toast is already there.
        waitForDialog();
        return insert;
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    static void waitUntil(BooleanSupplier condition) {
        // Ten seconds of wall clock. The looper is idled once before the first check, so even a
        // condition that already holds lets posted work run.
        long end = System.currentTimeMillis() + 10_000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                // The sleep gives Retrofit's worker thread time to finish the HTTP call and post
                // its reply to the main looper.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Waits until the screen's progress dialog has closed. */
    static void waitForDialog() {
        // The dialog is taken when the call starts. With none ever shown, or only one that is
        // already closed, this returns after a single idle.
        Dialog dialog = ShadowDialog.getLatestDialog();
        waitUntil(() -> dialog == null || !dialog.isShowing());
    }
}
