/*
 * Drives MainActivity's home tab under Robolectric against the data in DATA. setUp clears SpUtil's
 * singleton by reflection and stores a chosen town. Tests start the app through start(), which
 * keeps the controller so tearDown can pause and stop it. Tests that need notice icons first call
 * registerDevice, which gives MessagingService a token and waits for the auth code. Checks go
 * through the waitFor family, which alternates idle() with short real sleeps so work from other
 * threads can reach the main looper. Two tests host a single fragment or dialog in a bare
 * AppCompatActivity to check recreation.
 */
package gov.cynenex.trfinapp.activity.service.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.draranix.base.util.ProfileStorageUtil;
import com.draranix.base.util.SpUtil;
import com.draranix.fcm.MessagingService;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import gov.cynenex.trfinapp.DeviceStart;
import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.VO.CityTownInfo;
import gov.cynenex.trfinapp.activity.MainActivity;
import gov.cynenex.trfinapp.activity.service.home.dialog.AlertMsgDialog;
import gov.cynenex.trfinapp.activity.service.home.fragment.HomeMsgAlertFragment;
import gov.cynenex.trfinapp.activity.service.home.fragment.HomeSchoolFragment;
import gov.cynenex.trfinapp.activity.service.home.vo.NotificationOverviewVO;
import gov.cynenex.trfinapp.activity.service.setting.fragment.vo.LocationSetting;
import stubserver.ApiStandIn;

/**
 * The home tab of the launcher activity: the weather overview of the chosen town, and the alert
 * list, message centre and earthquake reports opened from its notice icons.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    /**
     * The default data directory for ApiStandIn. A test may switch to another directory before
     * calling start().
     */
    private static final File DATA = new File("src/test/resources/api/home");

    /**
     * Null until start() runs, so tearDown only acts on tests that launched the app.
     */
    private ActivityController<? extends Activity> controller;

    @Before
    public void setUp() throws Exception {
        ApiStandIn.useData(DATA);
        // one application per process on a device: SpUtil would keep an earlier test's preferences (its auth code)
        Field spUtil = SpUtil.class.getDeclaredField("sInstance");
        spUtil.setAccessible(true);
        spUtil.set(null, null);
        // the town picked in the settings; the temperature unit is the first start's
        ProfileStorageUtil.getInstance().setLocationSetting(new Gson().toJson(
                new LocationSetting(false, new CityTownInfo("花蓮縣", "花蓮市", "23.9769", "121.6044"))));
    }

    @After
    public void tearDown() {
        // the home stack leaves the event bus when the activity stops
        if (controller != null) {
            // Pausing before stopping follows the activity lifecycle order.
            controller.pause().stop();
        }
    }

    @Test
    public void homeTabShowsOverviewOfChosenTown() {
        MainActivity main = start();

        // Waits until the temperature text starts with 27. The prefix check also accepts a longer
        // text, which the assertEquals below rules out.
        TextView temp = waitForText(main, R.id.tempText, "27");
        assertEquals("27", temp.getText().toString());
        assertEquals("°C", ((TextView) main.findViewById(R.id.tempUnit1)).getText().toString());
        assertEquals("29", ((TextView) main.findViewById(R.id.apparentTempText2)).getText().toString());
        assertEquals("花蓮縣 花蓮市", ((TextView) main.findViewById(R.id.weatherAddrText)).getText().toString());
        // without a registered device there is no notice status, so its icons stay hidden
        assertEquals(View.GONE, main.findViewById(R.id.alertN).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.notificationN).getVisibility());
    }

    @Test
    public void fahrenheitPickedInSettingsIsShownOnHomeTab() {
        MainActivity main = start();
        waitForText(main, R.id.tempText, "27");

        // Switches to the settings tab by clicking its menu item view, toggles the temperature
        // unit there, then clicks back to home. The expected value follows from 27 °C × 9/5 + 32 =
        // 80.6, shown as 81.
        main.findViewById(R.id.core_tab_setting).performClick();
        // Idling lets the tab switch finish, so the unit toggle's view exists before it is
        // clicked.
        idle();
        main.findViewById(R.id.title_temp_unit).performClick();
        main.findViewById(R.id.core_tab_home).performClick();

        assertEquals("81", waitForText(main, R.id.tempText, "81").getText().toString());
        assertEquals("°F", ((TextView) main.findViewById(R.id.tempUnit1)).getText().toString());
    }

    @Test
    public void alertIconOpensAlertListOfServer() {
        registerDevice();
        MainActivity main = start();

        View alertIcon = waitForVisible(main, R.id.alertN);
        // The badge shows the alert count from the server's notice status, which is 2 in this
        // data.
        assertEquals("2", ((TextView) main.findViewById(R.id.alertNText)).getText().toString());
        alertIcon.performClick();

        TextView rainTitle = waitForText(main, R.id.rainTitle, "大雨特報");
        assertEquals("大雨特報", rainTitle.getText().toString());
        assertEquals("超大豪雨", ((TextView) main.findViewById(R.id.rainInfoText)).getText().toString());
        RecyclerView cities = main.findViewById(R.id.rainRecyclerView);
        // The rain alert lists two cities. Among the other alert groups, fog is shown and wind
        // stays hidden.
        assertEquals(2, cities.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.fogAlertLayout).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.windAlertLayout).getVisibility());
    }

    @Test
    public void backFromAlertListLeavesOnlyTheHomePage() {
        registerDevice();
        MainActivity main = start();
        waitForVisible(main, R.id.alertN).performClick();
        waitForText(main, R.id.rainTitle, "大雨特報");
        // The home stack's child fragment manager holds the pages pushed on the home tab,
        // including the alert list.
        FragmentManager stack = homeStack(main).getChildFragmentManager();

        alertList(stack).requireView().findViewById(R.id.backBtn).performClick();
        idle();

        // the alert list is closed, not kept under a second home page
        assertEquals(1, stack.getBackStackEntryCount());
        // alertList returns null once no alert list fragment is still added.
        assertNull(alertList(stack));
        assertEquals("27", waitForText(main, R.id.tempText, "27").getText().toString());
    }

    @Test
    public void notificationIconOpensMessageCentreWithServerMessages() {
        registerDevice();
        MainActivity main = start();

        waitForVisible(main, R.id.notificationN).performClick();

        // Waits until the list exists, has an adapter and has at least one item, since the message
        // centre fills it after its request returns.
        waitFor(() -> {
            RecyclerView list = main.findViewById(R.id.dataLayer);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
        RecyclerView list = main.findViewById(R.id.dataLayer);
        // only the home topics among the three messages
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(hasText(list, "花東縱谷賞花季"));
        assertTrue(hasText(list, "早晚溫差大，注意保暖。"));
        assertFalse(hasText(list, "本則不屬首頁訊息。"));
    }

    @Test
    public void earthquakeIconOpensReportsAndReportOpensItsPage() {
        registerDevice();
        MainActivity main = start();

        waitForVisible(main, R.id.earthquakeN).performClick();
        // Waits for exactly two reports rather than any, so the adapter is full before the first
        // row is clicked.
        waitFor(() -> {
            RecyclerView list = main.findViewById(R.id.dataLayer);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == 2;
        });
        RecyclerView reports = main.findViewById(R.id.dataLayer);
        assertTrue(hasText(reports, "第115001號"));
        // hasText above measured and laid out the list, which is why a view holder for position 0
        // exists to click.
        reports.findViewHolderForAdapterPosition(0).itemView.performClick();

        waitFor(() -> main.findViewById(R.id.webView) != null
                && "https://eq.example/report/115001".equals(shadowOf((WebView) main.findViewById(R.id.webView)).getLastLoadedUrl()));
        WebView page = main.findViewById(R.id.webView);
        assertNotNull(page);
        assertEquals("https://eq.example/report/115001", shadowOf(page).getLastLoadedUrl());
        assertEquals("地震警報", ((TextView) main.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void bannerOpensItsPage() {
        MainActivity main = start();

        ViewPager2 banners = main.findViewById(R.id.bg_top_vp);
        waitFor(() -> banners.getAdapter() != null && banners.getAdapter().getItemCount() == 2);
        // The pager is measured to 1080 by 600, laid out and idled by hand, so its inner
        // RecyclerView binds page 0.
        banners.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        banners.layout(0, 0, 1080, 600);
        idle();
        // ViewPager2's only direct child is its internal RecyclerView.
        RecyclerView pages = (RecyclerView) banners.getChildAt(0);
        pages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image).performClick();

        // The banner starts BannerWebActivity, and Robolectric only records the intent. The test
        // therefore builds that activity itself from the intent and checks the URL it loads.
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(BannerWebActivity.class.getName(), page.getComponent().getClassName());
        Activity web = Robolectric.buildActivity(BannerWebActivity.class, page).setup().get();
        assertEquals("https://banner.example/page1", shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void popularScienceCardOpensItsAnswer() {
        MainActivity main = start();

        // The wait matches on the "Q: " prefix, so it ends as soon as any question text is bound.
        TextView question = waitForText(main, R.id.popScienceQues, "Q: ");
        assertEquals("Q: 為什麼梅子成熟季節為下起傾盆大雨？", question.getText().toString());
        question.performClick();

        // The answer URL keeps its path percent-encoded, so the WebView must receive it in exactly
        // that form.
        String answer = "https://edu.cwa.gov.tw/PopularScience/index.php/weather/86-%E6%A2%85%E5%AD%90%E6%88%90%E7%86%9F%E5%82%BE%E7%9B%86%E9%9B%A8";
        waitFor(() -> main.findViewById(R.id.webView) != null
                && answer.equals(shadowOf((WebView) main.findViewById(R.id.webView)).getLastLoadedUrl()));
        assertEquals(answer, shadowOf((WebView) main.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void typhoonIconShowsTheSectionTheServerFlags() {
        registerDevice();
        MainActivity main = start();

        waitForVisible(main, R.id.typhoonN).performClick();
        // The marquee text appearing marks the typhoon page as filled.
        waitForText(main, R.id.marqueeText, "颱風海上警報");
        // all four sections load; the flagged one (typhoon news) is shown, the later ones stay hidden
        WebView news = main.findViewById(R.id.webView02);
        assertEquals("https://ty.example/info", shadowOf(news).getLastLoadedUrl());
        assertEquals(View.VISIBLE, news.getVisibility());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.webView03).getVisibility());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.webView04).getVisibility());

        // Clicking the fourth tab swaps visibility: the fourth section becomes VISIBLE and the
        // news section becomes INVISIBLE rather than GONE.
        main.findViewById(R.id.tab04).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.webView04).getVisibility());
        assertEquals(View.INVISIBLE, news.getVisibility());
    }

    @Test
    public void failedOverviewRequestLeavesWeatherEmpty() {
        // a server that answers nothing: every request fails
        ApiStandIn.useData(new File("src/test/resources/api/home-down"));
        MainActivity main = start();

        // Waits for the address, which the assertions expect even with the failing data.
        TextView addr = waitForText(main, R.id.weatherAddrText, "花蓮縣");
        // A condition that is never true makes waitFor run its full second of idling, giving the
        // failed request time to settle before the empty temperature is checked.
        waitFor(() -> false, 1000);
        assertEquals("花蓮縣 花蓮市", addr.getText().toString());
        assertEquals("", ((TextView) main.findViewById(R.id.tempText)).getText().toString());
    }

    @Test
    public void schoolSectionKeepsItsPageColourWhenRecreated() {
        // A bare AppCompatActivity hosts the fragment alone, so the check does not depend on how
        // MainActivity starts.
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        // commitNow adds the fragment synchronously, so its view exists before recreate.
        host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new HomeSchoolFragment(1)).commitNow();

        host.recreate(); // a rotation

        // After recreation the fragment manager holds a restored instance. Its background must
        // again be the green built from the constructor argument 1.
        View page = host.get().getSupportFragmentManager().findFragmentById(android.R.id.content).requireView();
        assertEquals(ContextCompat.getColor(host.get(), R.color.home_bg_color_green),
                ((ColorDrawable) page.getBackground()).getColor());
    }

    @Test
    public void alertTownsDialogShowsItsTownsAgainWhenRecreated() {
        NotificationOverviewVO.Town town = new NotificationOverviewVO.Town();
        town.townName = "花蓮市";
        town.affectedArea = "平地";
        town.level = "1";
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        // The dialog is given one town. After the rotation it must still show the title, the city
        // and that town.
        new AlertMsgDialog("雨量", "大雨特報", null, "花蓮縣", Collections.singletonList(town))
                .show(host.get().getSupportFragmentManager(), "dialog");
        idle();

        host.recreate(); // a rotation
        idle();

        // The dialog is looked up by its show tag, because recreation replaces the original
        // instance.
        View dialog = ((AlertMsgDialog) host.get().getSupportFragmentManager().findFragmentByTag("dialog")).requireView();
        assertEquals("大雨特報", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        assertEquals("花蓮縣", ((TextView) dialog.findViewById(R.id.city)).getText().toString());
        assertEquals(1, ((RecyclerView) dialog.findViewById(R.id.type1RecyclerView)).getAdapter().getItemCount());
        // The one town appears in the first list, and the second list is hidden.
        assertEquals(View.GONE, dialog.findViewById(R.id.type2RecyclerView).getVisibility());
    }

    /** Starts the app as the device does: its providers, then the launcher activity. */
    private MainActivity start() {
        // Checked exceptions from launch are rethrown as AssertionError, so callers need no throws
        // clause. The controller is stored in the field for tearDown.
        try {
            controller = DeviceStart.launch();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return (MainActivity) controller.get();
    }

    /**
     * Finds the home tab's stack fragment by ViewPager2's "f" plus item-id tag for page 0.
     */
    private static Fragment homeStack(FragmentActivity activity) {
        ViewPager2 pager = activity.findViewById(R.id.stack_fragment_view_pager);
        return activity.getSupportFragmentManager().findFragmentByTag("f" + pager.getAdapter().getItemId(0));
    }

    /**
     * Returns the first alert list fragment that is still added to the stack, or null if there is
     * none.
     */
    private static HomeMsgAlertFragment alertList(FragmentManager stack) {
        for (Fragment f : stack.getFragments()) {
            if (f instanceof HomeMsgAlertFragment && f.isAdded()) {
                return (HomeMsgAlertFragment) f;
            }
        }
        return null;
    }

    /** The device token arrives from FCM and is registered with the server, which hands back the auth code. */
    private static void registerDevice() {
        Application app = RuntimeEnvironment.getApplication();
        // The service is built directly, and onNewToken is called on the test thread. The wait
        // covers the registration finishing elsewhere, and the assert fails the test if ten
        // seconds pass without the auth code.
        Robolectric.buildService(MessagingService.class).create().get().onNewToken("home-token");
        waitFor(() -> "auth-home".equals(MessagingService.getAuthCode(app)));
        assertEquals("auth-home", MessagingService.getAuthCode(app));
    }

    private static boolean hasText(RecyclerView list, String text) {
        // An exact width of 1080 and a height of at most 4000 let the list size itself to its
        // content. Every row that fits is bound as a child before the search; rows beyond that
        // height are not checked.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        for (int i = 0; i < list.getChildCount(); i++) {
            if (containsText(list.getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    private static boolean containsText(View view, String text) {
        // Matches the whole text exactly, not a substring.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (containsText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the view after waiting up to ten seconds. On timeout it may still be null or hidden,
     * and the caller's next use then fails.
     */
    private static View waitForVisible(Activity activity, int id) {
        waitFor(() -> {
            View v = activity.findViewById(id);
            return v != null && v.getVisibility() == View.VISIBLE;
        });
        return activity.findViewById(id);
    }

    /**
     * Prefix match. On timeout the view is returned as it is, whatever its text.
     */
    private static TextView waitForText(Activity activity, int id, String prefix) {
        waitFor(() -> {
            TextView v = activity.findViewById(id);
            return v != null && v.getText().toString().startsWith(prefix);
        });
        return activity.findViewById(id);
    }

    /** Runs what is due on the main looper, letting its clock move on so delayed refreshes run too. */
    private static void idle() {
        // Each call advances the looper clock by 50 ms, so repeated calls inside waitFor move it
        // forward steadily.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private static void waitFor(BooleanSupplier done) {
        waitFor(done, 10000);
    }

    /**
     * The condition is checked before idling, so one that is already true returns after a single
     * closing idle. Timeout and interrupt both return without failing. Each round advances looper
     * time by 50 ms but sleeps only 20 ms of real time.
     */
    private static void waitFor(BooleanSupplier done, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
        idle();
    }
}
