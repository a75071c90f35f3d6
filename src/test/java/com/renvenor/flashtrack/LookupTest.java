/*
 * Exercises the serial lookup end to end against the local LookupServer: typing or scanning a
 * serial, the request body and Trace-Id header that reach the server, the summary and flash report
 * screens filled from the found record, and the toasts for a cancelled scan, an unknown serial and
 * a failed connection. AppDriver starts the server once and every test shares it, so a test that
 * redirects the API URL must restore it.
 */
package com.renvenor.flashtrack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.zxing.client.android.Intents;
import com.journeyapps.barcodescanner.CaptureActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import lookup.LookupServer;

@RunWith(RobolectricTestRunner.class)
public class LookupTest {

    /**
     * A serial expected to be in the server's data file; the summary and flash report tests check
     * its record field by field.
     */
    private static final String SECOND = "63FXF423L021801711100065";
    private LookupServer server;

    @Before
    public void startServer() throws IOException {
        server = AppDriver.startServer();
    }

    /** From the launcher: Scan, and the scanner hands back a reading (null when backed out). */
    private Activity scan(String reading) {
        Activity menu = AppDriver.launchApp();
        menu.findViewById(R.id.btnScan).performClick();
        // The Scan button must start the scanner's CaptureActivity; its result is then handed
        // straight back to the launcher, as if the scanner had returned.
        Intent scanner = shadowOf(menu).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), scanner.getComponent().getClassName());
        if (reading == null) {
            shadowOf(menu).receiveResult(scanner, Activity.RESULT_CANCELED, null);
        } else {
            shadowOf(menu).receiveResult(scanner, Activity.RESULT_OK,
                    new Intent().putExtra(Intents.Scan.RESULT, reading));
        }
        // Waits for the lookup's progress dialog to close, so the next started activity or toast
        // is already in place.
        AppDriver.waitForDialog();
        return menu;
    }

    private Activity openSummary(String serial) {
        // Runs a typed search and launches whatever screen the Insert screen started, which is the
        // summary when the serial is found.
        return AppDriver.launch(shadowOf(AppDriver.search(serial)).getNextStartedActivity());
    }

    private static void assertShows(Activity screen, int[] ids, String... expected) {
        // Pairs ids and expected texts by index, so expected needs at least as many entries as
        // ids.
        for (int i = 0; i < ids.length; i++) {
            assertEquals(expected[i], ((TextView) screen.findViewById(ids[i])).getText().toString());
        }
    }

    private void assertSent(String serial) {
        // lastBody is Gson's compact text of the request body, so these substring checks rely on
        // there being no spaces around the colons.
        assertTrue(server.lastBody, server.lastBody.contains("\"countryCode\":\"PK\""));
        assertTrue(server.lastBody, server.lastBody.contains("\"sn\":\"" + serial + "\""));
        // Only the length of the Trace-Id is checked, not its content.
        assertEquals(36, server.lastTraceId.length());
    }

    @Test
    public void typedSerialIsSentUpperCasedAndOpensSummary() {
        // Types the serial in lower case; both the body that reaches the server and the serial in
        // the summary's "data" extra must be upper case.
        Intent next = shadowOf(AppDriver.search(SECOND.toLowerCase())).getNextStartedActivity();

        assertSent(SECOND);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(SECOND, ((ResponseN.Data) next.getSerializableExtra("data")).getSernum());
    }

    @Test
    public void scannedSerialOpensSummary() {
        Intent next = shadowOf(scan("ft60h231208000123")).getNextStartedActivity();

        assertSent("FT60H231208000123");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("FT60H231208000123", ((ResponseN.Data) next.getSerializableExtra("data")).getSernum());
    }

    @Test
    public void summaryShowsModuleAndOpensFlashReport() {
        Activity summary = openSummary(SECOND);

        int[] ids = {R.id.tvModuleType, R.id.tvFactory, R.id.tvCustomer, R.id.tvCountry,
                R.id.tvManufacturingDate, R.id.tvManufacturingOrderNo, R.id.tvSalesOrderNumber,
                R.id.tvQualityGradeLevel, R.id.tvDateOfIssuance};
        assertShows(summary, ids, "FT-72M-550W", "P100", "Indus Solar Works", "PK", "2023-04-19",
                "000100234568", "0080012346", "A", "2023-05-03");
        summary.findViewById(R.id.llFlashReport).performClick();
        Intent next = shadowOf(summary).getNextStartedActivity();
        assertEquals(FlashReportActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(SECOND, ((ResponseN.Data) next.getSerializableExtra("flashinfo")).getSernum());
    }

    @Test
    public void flashReportShowsTestValues() {
        Activity summary = openSummary(SECOND);
        summary.findViewById(R.id.llFlashReport).performClick();
        Activity report = AppDriver.launch(shadowOf(summary).getNextStartedActivity());

        int[] ids = {R.id.tvBillNo, R.id.tvContNo, R.id.tvPalletSR, R.id.tvCellType, R.id.tvModuleType,
                R.id.tvMaterialCode, R.id.tvBatch, R.id.tvPlant, R.id.tvStorageLocation,
                R.id.tvBaseUnitOfMeasure, R.id.tvVOC, R.id.tvISC, R.id.tvPM, R.id.tvVM, R.id.tvIM, R.id.tvFF};
        assertShows(report, ids, "BL-2305-0174", "CONT-4471204", "PAL-000872", "Mono PERC 182",
                "FT-72M-550W", "MAT-550-72", "B2304-19", "P100", "FG01", "PC", "49.80", "14.02", "550.1",
                "41.97", "13.11", "78.8");
    }

    @Test
    public void typedSearchSendsDefaultForEmptyFieldAndReportsUnknownSerialAndNetworkFailure() {
        // An empty search field still sends a serial, 63FXF423L021801711100064, which differs from
        // SECOND only in its last digit.
        Intent next = shadowOf(AppDriver.search("")).getNextStartedActivity();
        assertSent("63FXF423L021801711100064");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // The server answers an unknown serial with code 200 and null data, so no screen opens and
        // the app shows a toast instead.
        Activity insert = AppDriver.search("nosuchserial");
        assertNull(shadowOf(insert).getNextStartedActivity());
        assertEquals("No Data Found", ShadowToast.getTextOfLatestToast());

        // APIClient rebuilds its Retrofit whenever this property changes, so the next search goes
        // to port 1 on localhost, where the connection is expected to fail; the finally block
        // points the property back at the shared server even if the search throws.
        System.setProperty("flashtrack.api.url", "http://localhost:1/");
        try {
            insert = AppDriver.search(SECOND);
        } finally {
            System.setProperty("flashtrack.api.url", server.url());
        }
        assertNull(shadowOf(insert).getNextStartedActivity());
        assertEquals("Connection Failed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void scanReportsCancelAndUnknownSerial() {
        Activity menu = scan(null);
        assertNull(shadowOf(menu).getNextStartedActivity());
        assertEquals("Cancelled", ShadowToast.getTextOfLatestToast());

        // An unknown scanned serial takes the same not-found path as a typed one.
        menu = scan("NOSUCHSERIAL");
        assertNull(shadowOf(menu).getNextStartedActivity());
        assertEquals("No Data Found", ShadowToast.getTextOfLatestToast());
    }
}
