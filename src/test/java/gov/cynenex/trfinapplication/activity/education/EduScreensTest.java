/*
 * Drives the campus weather education screens under Robolectric, with ApiStandIn serving answers
 * from data folders. The edu folder holds normal answers, edu-down holds failed requests, and
 * apiData builds one-file folders for single unusual answers. Tests start eduMainActivity or a
 * data screen directly, follow each started intent with next(), which builds the started activity
 * and idles the main looper, and use waitUntil on server work. addSchoolInSettings goes through
 * the settings flow so that later screens use the added school instead of the default one. setUp
 * clears the static area and school choices and initializes ProfileStorageUtil again, so no
 * selection carries over from an earlier test.
 */
package gov.cynenex.trfinapplication.activity.education;

import static gov.cynenex.trfinapp.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;

import gov.cynenex.trfinapp.DeviceStart;
import gov.cynenex.trfinapplication.HomeUtil;
import gov.cynenex.trfinapplication.R;
import gov.cynenex.trfinapplication.VO.education.EduVideoVO;
import gov.cynenex.trfinapplication.activity.MainMenuActivity;
import gov.cynenex.trfinapplication.VO.weather.TyphoonBean;
import gov.cynenex.trfinapplication.util.ProfileStorageUtil;
import com.google.gson.Gson;
import stubserver.ApiStandIn;

/** The education weather screens, opened as the fishery menu's education entry opens eduMainActivity. */
@RunWith(RobolectricTestRunner.class)
public class EduScreensTest {

    @Before
    public void setUp() {
        ApiStandIn.useData(new File("src/test/resources/api/edu"));
        // Both fields are static, so they are cleared here to stop a school chosen in an earlier
        // test from reaching this one.
        HomeUtil.selectedEducationArea = "";
        HomeUtil.selectedEducationNearSchoolId = "";
        ProfileStorageUtil.initialize(RuntimeEnvironment.getApplication());
    }

    @Test
    public void addedSchoolIsTheOneAirQualityAsksFor() {
        eduMainActivity main = openMain();
        addSchoolInSettings(main);

        // Built fresh, not through the menu, so the location shown can only come from the school
        // that the settings flow saved.
        eduAirQualityActivity air = Robolectric.buildActivity(eduAirQualityActivity.class).setup().get();
        TextView value = air.findViewById(R.id.valueTV);
        waitUntil(() -> value.getText().length() > 0);
        assertEquals("臺北市松山區|市立民生國小", ((TextView) air.findViewById(R.id.locationTV)).getText().toString());
        // The value is read only after the wait, because the air quality answer arrives
        // asynchronously and the text is empty until then.
        assertEquals("42", value.getText().toString());
    }

    @Test
    public void typhoonAlertScreenShowsServerAlert() {
        eduMainActivity main = openMain();
        View typhoonBtn = main.findViewById(R.id.typhoonAlertBtn);
        // The alert buttons become visible only after the weather answer arrives, so the click
        // waits for that.
        waitUntil(() -> typhoonBtn.getVisibility() == View.VISIBLE);
        typhoonBtn.performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(eduMainTyphoonAlertActivity.class.getName(), started.getComponent().getClassName());
        // The alert travels as JSON in the "data" extra. Decoding it with Gson checks the content
        // before the screen is built.
        TyphoonBean sent = new Gson().fromJson(started.getStringExtra("data"), TyphoonBean.class);
        assertEquals("中度颱風", sent.scale);
        eduMainTyphoonAlertActivity alert = Robolectric.buildActivity(eduMainTyphoonAlertActivity.class, started).setup().get();
        assertEquals("颱風", ((TextView) alert.findViewById(R.id.bar_title)).getText().toString());
    }

    @Test
    public void rainAlertScreenShowsServerAlert() {
        eduMainActivity main = openMain();
        View rainBtn = main.findViewById(R.id.rainAlertBtn);
        waitUntil(() -> rainBtn.getVisibility() == View.VISIBLE);
        rainBtn.performClick();
        // next() pops the started intent, builds that activity and idles, so the title is already
        // set when it is read.
        eduMainRainAlertActivity alert = (eduMainRainAlertActivity) next(main);
        assertEquals("大雨特報", ((TextView) alert.findViewById(R.id.bar_title)).getText().toString());
        assertTrue(alert.getIntent().getStringExtra("data").contains("臺北市有局部大雨"));
    }

    @Test
    public void videoListOpensPlayerWithChosenVideo() {
        eduMainActivity main = openMain();
        main.findViewById(R.id.videoBtn).performClick();
        eduVideoListActivity videos = (eduVideoListActivity) next(main);
        ViewPager pager = videos.findViewById(R.id.view_pager);
        // The pager fills in asynchronously, so the test needs both an adapter and at least one
        // page view before it can look inside.
        waitUntil(() -> pager.getAdapter() != null && pager.getChildCount() > 0);
        RecyclerView list = pager.getChildAt(0).findViewById(R.id.recycleView);
        // A RecyclerView creates view holders only after measure and layout, which Robolectric
        // does not run by itself. The 1080x1920 size leaves room for position 1 to get a holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent started = shadowOf(videos).getNextStartedActivity();
        assertEquals(EduVideoPlayerActivity.class.getName(), started.getComponent().getClassName());
        EduVideoPlayerActivity player = Robolectric.buildActivity(EduVideoPlayerActivity.class, started).setup().get();
        EduVideoVO group = (EduVideoVO) player.getIntent().getSerializableExtra("eduVideo");
        // The player receives the whole video group plus an index. A missing "position" extra
        // gives -1, and get(-1) would throw.
        assertEquals("XyZ98765432", group.videoInfo.get(player.getIntent().getIntExtra("position", -1)).videoId);
        assertEquals("氣象小學堂", ((TextView) player.findViewById(R.id.bar_title)).getText().toString());
    }

    @Test
    public void failedWeatherRequestShowsNoAlerts() {
        // In this folder the weather request fails, so the screen falls back to its default texts.
        ApiStandIn.useData(new File("src/test/resources/api/edu-down"));
        eduMainActivity main = openMain();
        TextView weather = main.findViewById(R.id.weatherText);
        waitUntil(() -> weather.getText().length() > 0);
        assertEquals("無天氣描述", weather.getText().toString());
        // With no school chosen, the default school is shown even though the request failed.
        assertEquals("台北市松山區|市立松山國小_校本部校區", ((TextView) main.findViewById(R.id.locationTV)).getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.alertBtnLayout).getVisibility());
    }

    @Test
    public void airQualityWithoutSchoolAsksForDefaultAndSurvivesFailure() {
        ApiStandIn.useData(new File("src/test/resources/api/edu-down"));
        eduAirQualityActivity air = Robolectric.buildActivity(eduAirQualityActivity.class).setup().get();
        // This relies on the screen having shown a loading dialog. If none were shown,
        // getLatestDialog would return null and the wait would throw.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("台北市松山區|市立松山國小_校本部校區", ((TextView) air.findViewById(R.id.locationTV)).getText().toString());
        // A failed request leaves the value empty, and the screen stays usable.
        assertEquals("", ((TextView) air.findViewById(R.id.valueTV)).getText().toString());
    }

    @Test
    public void menuOpensEachDataScreen() {
        eduMainActivity main = openMain();
        int[] buttons = {R.id.airQualityBtn, R.id.uvRayBtn, R.id.rainfallBtn, R.id.windSpeedBtn, R.id.earthquakeBtn};
        // getNextStartedActivity removes the intent it returns, so each pass checks only the
        // screen its own button started.
        for (int button : buttons) {
            main.findViewById(button).performClick();
            android.app.Activity screen = next(main);
            assertTrue(screen.getClass().getSimpleName(), !screen.isFinishing());
        }
    }

    @Test
    public void uvScreenShowsServerUvOfChosenSchool() {
        eduMainActivity main = openMain();
        addSchoolInSettings(main);
        // Sends a RESULT_OK from the settings screen. The wait below expects the weather text to
        // change to the added school's value after this.
        shadowOf(main).receiveResult(new Intent(main, eduLocSettingActivity.class), android.app.Activity.RESULT_OK, null);
        TextView weather = main.findViewById(R.id.weatherText);
        waitUntil(() -> weather.getText().toString().equals("多雲"));
        assertEquals("臺北市松山區|市立民生國小", ((TextView) main.findViewById(R.id.locationTV)).getText().toString());

        main.findViewById(R.id.uvRayBtn).performClick();
        eduUvRayActivity uv = (eduUvRayActivity) next(main);
        TextView scale = uv.findViewById(R.id.uvRayDescTV);
        waitUntil(() -> scale.getText().length() > 0);
        assertEquals("過量級", scale.getText().toString());
        assertEquals("臺北市松山區|市立民生國小", ((TextView) uv.findViewById(R.id.locationTV)).getText().toString());
        // 分享 captures page_content_layout: it must hold the location and the value shown.
        View shared = uv.findViewById(R.id.page_content_layout);
        // assertSame checks that these are the very view objects inside the shared layout, not
        // just views with the same id elsewhere.
        assertSame(uv.findViewById(R.id.locationTV), shared.findViewById(R.id.locationTV));
        assertSame(scale, shared.findViewById(R.id.uvRayDescTV));
    }

    @Test
    public void scienceMenuOpensServersPage() {
        eduScienceEducationActivity science = Robolectric.buildActivity(eduScienceEducationActivity.class).setup().get();
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        science.findViewById(R.id.menu_btn_3).performClick();
        // The menu button starts an intent for a web address. Robolectric does not open it, so the
        // URL is read from the intent data.
        Intent web = shadowOf(science).getNextStartedActivity();
        assertEquals("https://edu.example/weather", web.getDataString());
    }

    @Test
    public void moduleStartOpensEducationWithServerData() throws Exception {
        android.app.Activity menu = DeviceStart.launch(MainMenuActivity.class.getName()).get();
        menu.findViewById(R.id.educationWeatherBtn).performClick();
        eduMainActivity main = (eduMainActivity) next(menu);
        TextView weather = main.findViewById(R.id.weatherText);
        waitUntil(() -> weather.getText().length() > 0);
        assertEquals("晴", weather.getText().toString());
        // Also checks the label on the menu button that was clicked.
        assertEquals("校園氣象", ((TextView) menu.findViewById(R.id.educationWeatherBtn)).getText().toString());
        assertEquals("21.3°C", ((TextView) main.findViewById(R.id.TempText)).getText().toString());
    }

    @Test
    public void educationChosenAsHomePageOpensOnNextStart() throws Exception {
        android.app.Activity menu = DeviceStart.launch(MainMenuActivity.class.getName()).get();
        menu.findViewById(R.id.educationCB).performClick();
        // Pressing the checkbox opens a confirm dialog, and the choice only counts once it is
        // confirmed.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmBtn).performClick();
        // A new MainMenuActivity built with the same intent should go straight to the education
        // screen, since that is now the chosen home page.
        MainMenuActivity again = Robolectric.buildActivity(MainMenuActivity.class, menu.getIntent()).setup().get();
        assertEquals(eduMainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void windScreenWithEmptyForecastStaysOpen() throws Exception {
        // An empty wind_for array must leave the screen open, showing the default school.
        ApiStandIn.useData(apiData("school/4829/product/wind_for.json", "{\"wind_for\": []}"));
        eduWindSpeedActivity wind = Robolectric.buildActivity(eduWindSpeedActivity.class).setup().get();
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(!wind.isFinishing());
        assertEquals("台北市松山區|市立松山國小_校本部校區", ((TextView) wind.findViewById(R.id.locationTV)).getText().toString());
    }

    @Test
    public void addSchoolScreenReportsCityListThatIsNotAList() throws Exception {
        // an error body with a success code in place of the city array
        ApiStandIn.useData(apiData("cities.json", "{\"detail\": \"Not found.\"}"));
        eduAddSchoolActivity add = Robolectric.buildActivity(eduAddSchoolActivity.class).setup().get();
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        // The array check fails on the object body and shows this toast, but the screen is not
        // closed.
        assertEquals("網路異常，請稍後再試", ShadowToast.getTextOfLatestToast());
        assertTrue(!add.isFinishing());
    }

    @Test
    public void rainfallChartWithoutMidnightRowGetsEmptyLabelList() throws Exception {
        // Two hourly rows at 06:00 and 07:00, so no row falls at midnight.
        ApiStandIn.useData(apiData("school/4829/product/rain_obs.json",
                "{\"rain_obs\": [{\"time\": \"2024-02-10T06:00:00\", \"rain\": 3},"
                        + " {\"time\": \"2024-02-10T07:00:00\", \"rain\": 5}]}"));
        eduRainfallActivity rain = Robolectric.buildActivity(eduRainfallActivity.class).setup().get();
        TextView during = rain.findViewById(R.id.duringDateTV);
        waitUntil(() -> during.getText().length() > 0);
        // the chart call goes out one second after the data
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        String call = shadowOf((WebView) rain.findViewById(R.id.webview)).getLastLoadedUrl();
        // The call must end with an empty last array, the label list, rather than leave it out or
        // fail when no midnight row exists.
        assertTrue(call, call.startsWith("javascript:setData(") && call.endsWith(",[0,20.0],[])"));
    }

    /** A data dir for ApiStandIn holding one edu API answer, e.g. path "school/4829/product/wind_for.json". */
    private static File apiData(String path, String json) throws Exception {
        Path dir = Files.createTempDirectory("edu-api");
        // For example, path "cities.json" becomes <temp dir>/api/v2.0/cities.json. The returned
        // root is what useData takes.
        Path file = dir.resolve("api/v2.0/" + path);
        Files.createDirectories(file.getParent());
        Files.write(file, json.getBytes(StandardCharsets.UTF_8));
        return dir.toFile();
    }

    /** other menu -> 學校設定 -> plus: picks the first school the server lists and saves the setting. */
    private static void addSchoolInSettings(eduMainActivity main) {
        main.findViewById(R.id.otherMenuBtn).performClick();
        // The other menu is a popup window, so its entry is reached through Robolectric's latest
        // popup and not through the activity's own views.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.speciesSettingTV).performClick();
        eduLocSettingActivity setting = (eduLocSettingActivity) next(main);
        setting.findViewById(R.id.addBtn).performClick();
        eduAddSchoolActivity add = (eduAddSchoolActivity) next(setting);
        RecyclerView list = add.findViewById(R.id.recycleView);
        // The school list comes from the server, so position 0 exists only after the adapter has
        // items.
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Position 0 is the first school listed, which is the one the final assertion expects.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        add.findViewById(R.id.backBtn).performClick();
        // Runs the work posted by closing the add screen, so the settings screen holds the new
        // school before it is closed.
        idle();
        setting.findViewById(R.id.backBtn).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(setting::isFinishing);
        // Element 1 of the first saved entry holds "area|school". The pipe is escaped because
        // split takes a regular expression.
        assertEquals("市立民生國小", ProfileStorageUtil.getInstance().getEduIdName().get(0)[1].split("\\|")[1]);
    }

    private static eduMainActivity openMain() {
        return Robolectric.buildActivity(eduMainActivity.class).setup().get();
    }

    private static android.app.Activity next(android.app.Activity from) {
        Intent started = shadowOf(from).getNextStartedActivity();
        // Fails with a plain assertion when a click started nothing, instead of a null pointer
        // later on.
        assertNotNull(started);
        @SuppressWarnings("unchecked")
        ActivityController<? extends android.app.Activity> c = Robolectric.buildActivity(
                (Class<? extends android.app.Activity>) classOf(started), started).setup();
        // Runs the tasks that onCreate and onResume posted, so the returned screen has already
        // applied them.
        idle();
        return c.get();
    }

    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // Turns a class name that cannot be loaded into a test failure.
            throw new AssertionError(e);
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
