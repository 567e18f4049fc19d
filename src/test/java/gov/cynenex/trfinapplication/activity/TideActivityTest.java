/*
 * Opens TideActivity with MODE 0, as the land menu does, against the fishery data with
 * selectedLandArea cleared. Tests check the three day headers with lunar dates, the tide range,
 * the rows of the first day's table, the tide image URLs loaded into the WebView from
 * trfin.api.base, and a toast with empty headers when the data has none.
 */
package gov.cynenex.trfinapplication.activity;

import static gov.cynenex.trfinapp.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import gov.cynenex.trfinapplication.HomeUtil;
import gov.cynenex.trfinapplication.R;
import stubserver.ApiStandIn;

/** The tide screen, opened as the land menu opens it, shows the server's three days of tides. */
@RunWith(RobolectricTestRunner.class)
public class TideActivityTest {

    @Before
    public void setUp() {
        ApiStandIn.useData(new File("src/test/resources/api/fishery"));
        HomeUtil.selectedLandArea = "";
    }

    @Test
    public void showsServerTidesWithLunarDates() {
        TideActivity tide = open();
        TextView date1 = tide.findViewById(R.id.dateTV1);
        // Headers fill after the request completes, so the test polls on the first one.
        waitUntil(() -> date1.getText().length() > 0);

        assertEquals("彰化縣|王功區", ((TextView) tide.findViewById(R.id.locationTV)).getText().toString());
        // 2024-02-10 is the first day of the lunar year
        assertEquals("02/10 農曆 1/1", date1.getText().toString());
        assertEquals("02/11 農曆 1/2", ((TextView) tide.findViewById(R.id.dateTV2)).getText().toString());
        assertEquals("02/12 農曆 1/3", ((TextView) tide.findViewById(R.id.dateTV3)).getText().toString());
        assertEquals("中潮", ((TextView) tide.findViewById(R.id.rangeTV3)).getText().toString());

        TableLayout day1 = tide.findViewById(R.id.tablelayout1);
        // The first day's table has two rows; the second holds time and height in columns 1 and 2.
        assertEquals(2, day1.getChildCount());
        TableRow low = (TableRow) day1.getChildAt(1);
        assertEquals("11:30", ((TextView) low.getChildAt(1)).getText().toString());
        assertEquals("-182", ((TextView) low.getChildAt(2)).getText().toString());
        // formLayout is visible once tides are shown.
        assertEquals(View.VISIBLE, tide.findViewById(R.id.formLayout).getVisibility());
    }

    @Test
    public void tideImagesComeFromTheServer() {
        TideActivity tide = open();
        waitUntil(() -> ((TextView) tide.findViewById(R.id.dateTV1)).getText().length() > 0);
        tide.findViewById(R.id.local_Layout).performClick();
        AlertDialog places = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Picks the last place in the dialog, which switches the WebView to the tide images.
        shadowOf(places).clickOnItem(places.getListView().getCount() - 1);
        // Images come from the same base URL property the app's requests use.
        String images = System.getProperty("trfin.api.base") + "/api/v2.0/static/2D/tide/";
        WebView web = tide.findViewById(R.id.webview);
        assertEquals(images + "full_0.png", shadowOf(web).getLastLoadedUrl());
        tide.findViewById(R.id.tideRBtn01).performClick();
        // The tideRBtn01 radio changes the image from full_0 to neap_0.
        assertEquals(images + "neap_0.png", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void failedRequestShowsNetworkMessage() {
        ApiStandIn.useData(new File("src/test/resources/api/fishery-empty"));
        TideActivity tide = open();
        // Waits for any toast, then checks its text, and checks that no header was filled.
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("網路異常，請稍後再試", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((TextView) tide.findViewById(R.id.dateTV1)).getText().length());
    }

    /**
     * The intent names no component; buildActivity supplies TideActivity, and MODE 0 is the mode
     * the land menu passes.
     */
    private TideActivity open() {
        // what MainActivity.intentTide() starts
        return Robolectric.buildActivity(TideActivity.class, new Intent().putExtra("MODE", 0)).setup().get();
    }
}
