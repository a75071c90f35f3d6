package com.renvenor.flashtrack;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.zxing.client.android.Intents;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The start: runs the app as the phone would, under Robolectric (`mvn -B test -Dtest=StartApp`; its
 * name doesn't end in Test, so a plain `mvn test` skips it). It starts the lookup stand-in, opens
 * the launcher screen, and for each screen prints its texts and writes target/screen-N.png. The
 * system property "steps" acts as the user, comma-separated: "btnInsert" taps that view (on the
 * screen or its popup), "etSearch=abc" types into it, "scan=SERIAL" hands the scanner's reading back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws IOException {
        AppDriver.startServer();
        Activity screen = AppDriver.launchApp();
        AppDriver.waitForDialog();
        // show returns the toast count so far, so each later screen prints only a toast raised
        // since.
        int shown = show(screen, 0, 0);
        // An unset property gives one empty step, so nothing runs; the loop also stops at the
        // first empty entry, so "a,,b" runs only "a".
        String[] steps = System.getProperty("steps", "").split(",");
        for (int n = 1; n <= steps.length && !steps[n - 1].isEmpty(); n++) {
            // Limit 2 keeps any further "=" in the text: "etSearch=a=b" types "a=b".
            String[] step = steps[n - 1].split("=", 2);
            System.out.println("> " + steps[n - 1]);
            if (step[0].equals("scan")) {
                // Takes the scanner intent that the previous step started, so a scan step must
                // follow a tap on Scan.
                Intent scanner = shadowOf(screen).getNextStartedActivity();
                shadowOf(screen).receiveResult(scanner, Activity.RESULT_OK,
                        new Intent().putExtra(Intents.Scan.RESULT, step[1]));
            } else {
                int id = screen.getResources().getIdentifier(step[0], "id", screen.getPackageName());
                View view = screen.findViewById(id);
                // Views of a shown popup aren't in the activity's tree, so they are looked for
                // there.
                if (view == null) {
                    view = shownPopup().getContentView().findViewById(id);
                }
                if (step.length > 1) {
                    ((TextView) view).setText(step[1]);
                } else {
                    view.performClick();
                }
            }
            AppDriver.waitForDialog();
            // Peeked first, so the intent is consumed only when it is one of this app's
            // activities. An intent without a component, such as a store link, is printed instead.
            Intent next = shadowOf(screen).peekNextStartedActivity();
            if (next != null && next.getComponent() != null
                    && next.getComponent().getClassName().startsWith(screen.getPackageName() + ".")) {
                screen = AppDriver.launch(shadowOf(screen).getNextStartedActivity());
                // Idles once so the new screen's posted work runs before it is shown.
                AppDriver.waitUntil(() -> true);
            } else if (next != null && next.getComponent() == null) {
                System.out.println("opens " + shadowOf(screen).getNextStartedActivity().getData());
            }
            shown = show(screen, n, shown);
        }
    }

    /** Prints the screen's texts, any popup and new toast, and draws the screen to a PNG. */
    private static int show(Activity screen, int n, int toastsShown) throws IOException {
        System.out.println("== " + screen.getClass().getSimpleName() + (screen.isFinishing() ? " (closed)" : ""));
        View root = screen.getWindow().getDecorView();
        printTexts(root);
        if (shownPopup() != null) {
            System.out.println("-- popup");
            printTexts(shownPopup().getContentView());
        }
        if (ShadowToast.shownToastCount() > toastsShown) {
            System.out.println("-- toast: " + ShadowToast.getTextOfLatestToast());
        }
        // The decor view must be laid out; Bitmap.createBitmap throws for a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // target/ must already exist; FileOutputStream doesn't create directories.
        try (OutputStream out = new FileOutputStream("target/screen-" + n + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return ShadowToast.shownToastCount();
    }

    private static PopupWindow shownPopup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // A popup that was dismissed is treated as absent, so it is neither printed nor searched
        // for views.
        return popup != null && popup.isShowing() ? popup : null;
    }

    private static void printTexts(View view) {
        // A hidden view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // TextViews, including Buttons and EditTexts, print only when not empty, prefixed by their
        // id's entry name when they have one.
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId()) + ": ";
            System.out.println("  " + id + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
