/*
 * Runs the land aquaculture temperature and radar screens under Robolectric, with server answers
 * served by ApiStandIn from folders of JSON files. setUp points ApiStandIn at the fishery folder,
 * sets the temperature unit to Celsius and clears the chosen land area. Tests then build
 * activities, click through them and use waitUntil on work that finishes in the background.
 * openOnlyFishRow writes the followed species ids to shared preferences before the temperature
 * list starts, because the list reads them when it opens. The radar tests pass frame lists
 * straight into the activity's list callbacks, press save, and then follow the saved entry into
 * the history screens.
 */
package gov.cynenex.trfinapplication.activity;

import static gov.cynenex.trfinapp.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import gov.cynenex.trfinapplication.HomeUtil;
import gov.cynenex.trfinapplication.R;
import gov.cynenex.trfinapplication.activity.history.HisRadarActivity;
import gov.cynenex.trfinapplication.activity.history.HistoryDataMainActivity;
import gov.cynenex.trfinapplication.util.ProfileStorageUtil;
import stubserver.ApiStandIn;

/** Weather map screens of the land menu: the temperature warning detail and a radar view saved to history. */
@RunWith(RobolectricTestRunner.class)
public class WeatherMapScreensTest {

    @Before
    public void setUp() {
        // This folder answers every request a test makes unless that test calls useData again with
        // a folder of its own.
        ApiStandIn.useData(new File("src/test/resources/api/fishery"));
        ProfileStorageUtil.initialize(RuntimeEnvironment.getApplication());
        // The expected values such as "18°C" assume Celsius, so the unit is set here and does not
        // depend on what an earlier test stored.
        ProfileStorageUtil.getInstance().setTempUnit("C");
        // A static field can keep its value from one test to the next, so it is cleared to mean
        // "no area chosen".
        HomeUtil.selectedLandArea = "";
    }

    @Test
    public void tempScreenOpensFishDetailWithServerTemperatures() {
        TempWarningDetailActivity detail = openOnlyFishRow("[\"S001\"]");
        TextView now = detail.findViewById(R.id.locationTempTV);
        // The temperature arrives after a server call, so the text is empty until the answer has
        // been applied.
        waitUntil(() -> now.getText().length() > 0);
        // Moves the main looper clock forward one second so that tasks posted with a delay run
        // before the chart URL is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("18°C", now.getText().toString());
        assertEquals("台灣鯛", ((TextView) detail.findViewById(R.id.fishNameTV)).getText().toString());
        // observations, then forecasts, as the chart page receives them
        String chart = shadowOf((WebView) detail.findViewById(R.id.webview)).getLastLoadedUrl();
        // The chart is fed by loading a javascript: URL. startsWith checks only the first array,
        // which holds four points three hours apart, and leaves the rest of the call unchecked.
        assertTrue(chart, chart.startsWith("javascript:setData([{x: \"02/10 00\", y: 16},{x: \"02/10 03\", y: 15},"
                + "{x: \"02/10 06\", y: 18},{x: \"02/10 09\", y: 21}]"));
    }

    @Test
    public void tempScreenOpensTappedFishWhenASavedIdIsNotListed() {
        // a saved species id that the fish table no longer lists is left out of the rows
        TempWarningDetailActivity detail = openOnlyFishRow("[\"S999\",\"S001\"]");
        // Because S999 is dropped, S001 is the only row, and tapping row 0 opens that fish.
        assertEquals("台灣鯛", ((TextView) detail.findViewById(R.id.fishNameTV)).getText().toString());
    }

    @Test
    public void tempScreenTellsOfTemperatureAnswerWithoutForecast() throws Exception {
        // the weather answers, the temperatures come back as an error body with a success code
        File dir = Files.createTempDirectory("temp-api").toFile();
        // Uses the same api/v2.0/<name>.json layout as the fishery folder, so only this one answer
        // changes for the test.
        File answer = new File(dir, "api/v2.0/J044.json");
        answer.getParentFile().mkdirs();
        Files.write(answer.toPath(), ("{\"@cases\": [{\"when\": {\"v\": \"temp3h_obs,temp3h_for\"}, \"body\": {\"detail\": \"Not found.\"}}],"
                + " \"@default\": {\"weather\": {\"Temp\": \"18\"}}}").getBytes(StandardCharsets.UTF_8));
        ApiStandIn.useData(dir);
        Robolectric.buildActivity(TempWarningMainActivity.class).setup();
        // The list screen reports the error body through a toast, and the test waits until exactly
        // one toast has been shown.
        waitUntil(() -> ShadowToast.shownToastCount() == 1);
        assertEquals("無法取得資料，請稍後再試", ShadowToast.getTextOfLatestToast());
    }

    /** Saves the followed species ids, opens the temperature list and taps its only row. */
    private static TempWarningDetailActivity openOnlyFishRow(String savedIds) {
        // commit() writes before it returns, so the ids are already stored when the activity built
        // next reads them.
        RuntimeEnvironment.getApplication().getSharedPreferences(HomeUtil.appName, Context.MODE_PRIVATE).edit()
                .putString("J044-spec", savedIds).commit();
        // what MainActivity.intentTemp() starts
        TempWarningMainActivity temp = Robolectric.buildActivity(TempWarningMainActivity.class).setup().get();
        ListView fish = temp.findViewById(R.id.listView);
        // The list fills in asynchronously. Each caller passes ids of which exactly one matches a
        // fish, so the wait is for a single row.
        waitUntil(() -> fish.getCount() == 1);
        // The click only records the started intent. The detail screen is not launched, so it is
        // built by hand from that intent below.
        fish.performItemClick(fish.getChildAt(0), 0, 0);

        return Robolectric.buildActivity(TempWarningDetailActivity.class,
                shadowOf(temp).getNextStartedActivity()).setup().get();
    }

    @Test
    public void savedRadarReplaysDownloadedServerImages() {
        // The pageType text is the label that the saved history entry later shows as its subject.
        RadarActivity radar = Robolectric.buildActivity(RadarActivity.class,
                new Intent().putExtra("pageType", "陸上養殖-雷達")).setup().get();
        // the frame lists radar.html reports through jsInterface: [time, image url]
        String frames = "[[\"2024-02-10 14:00\",\"" + ApiStandIn.baseUrl() + "/img/radar_0.png\"]]";
        // Both lists get the same single frame, which the save turns into the file
        // land_radar_n_0.jpg checked below.
        radar.getRadarList1(frames);
        radar.getRadarList2(frames);
        radar.findViewById(R.id.saveBtn).performClick();
        File image = new File(radar.getExternalCacheDir(), "HisImages/land_radar_n_0.jpg");
        // The image is downloaded in the background, so the test waits until the file has content
        // before it opens history.
        waitUntil(() -> image.length() > 0);

        HistoryDataMainActivity history = Robolectric.buildActivity(HistoryDataMainActivity.class).setup().get();
        View row = ((RecyclerView) history.findViewById(R.id.recycleView)).getChildAt(0);
        assertEquals("陸上養殖-雷達", ((TextView) row.findViewById(R.id.subjectTV)).getText().toString());
        assertNotNull(((ImageView) row.findViewById(R.id.pageImgIV)).getDrawable());
        row.performClick();
        HisRadarActivity his = Robolectric.buildActivity(HisRadarActivity.class,
                shadowOf(history).getNextStartedActivity()).setup().get();
        WebView web = his.findViewById(R.id.webview);
        // A Robolectric WebView loads no page, so onPageFinished is called by hand. This is what
        // makes the screen send its replay script.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The replayed frame list keeps the frame time but replaces the server image URL with the
        // local saved file path, escaped inside a JavaScript string argument.
        assertEquals("setRadar2(\"[[\\\"2024-02-10 14:00\\\",\\\"" + image.getAbsolutePath() + "\\\"]]\")",
                shadowOf(web).getLastEvaluatedJavascript());
    }

    @Test
    public void radarSaveWhoseImagesAllFailIsNotToldSaved() {
        RadarActivity radar = Robolectric.buildActivity(RadarActivity.class,
                new Intent().putExtra("pageType", "陸上養殖-雷達")).setup().get();
        // A single frame whose image download fails, as the comment below describes.
        radar.getRadarList1("[[\"2024-02-10 14:00\",\"" + ApiStandIn.baseUrl() + "/img/radar_9.png\"]]");
        radar.findViewById(R.id.saveBtn).performClick();
        // the screen's own toast, then the one after the only download failed
        waitUntil(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("儲存失敗", ShadowToast.getTextOfLatestToast());
    }
}
