/*
 * Robolectric tests for the launcher MainActivity: the Setting tab's location search, app style,
 * main-page items, shortcuts, alert subscriptions, notification switches and about page, plus the
 * Guide and Home tabs and speech output. Each test launches through DeviceStart.launch, moves by
 * clicking tab ids or menu rows found by their text, and checks the views shown or the values
 * ProfileStorageUtil keeps. setUp points ApiStandIn at the setting data and stores a manual
 * location and the "C" unit; tests of server failure switch to the "setting-down" directory before
 * launching. Persistence tests build a second MainActivity and compare what it loads with what the
 * first one saved. Static helpers lay lists out at a fixed size so rows exist, find views by text,
 * reach the drag callback by reflection and poll the main looper for asynchronous results.
 */
package gov.cynenex.trfinapp.activity.service.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.draranix.base.util.ProfileStorageUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import gov.cynenex.trfinapp.BuildConfig;
import gov.cynenex.trfinapp.DeviceStart;
import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.VO.CityTownInfo;
import gov.cynenex.trfinapp.activity.MainActivity;
import gov.cynenex.trfinapp.activity.service.customMainSetting.SettingAdapter;
import gov.cynenex.trfinapp.activity.service.customMainSetting.ShortCutAdapter;
import gov.cynenex.trfinapp.activity.service.customMainSetting.SettingObj;
import gov.cynenex.trfinapp.activity.service.setting.fragment.vo.AppStyle;
import gov.cynenex.trfinapp.activity.service.setting.fragment.vo.LocationSetting;
import gov.cynenex.trfinapp.activity.service.setting.fragment.vo.NotificationSetting;
import gov.cynenex.trfinapp.activity.service.tts.SynthesisManager;
import stubserver.ApiStandIn;

/**
 * The Setting tab of the launcher activity: the default town, the app style and the main-page
 * items.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    /**
     * The default data every test starts on; failure tests replace it with the "setting-down"
     * directory.
     */
    private static final File DATA = new File("src/test/resources/api/setting");

    @Before
    public void setUp() {
        ApiStandIn.useData(DATA);
        ProfileStorageUtil.getInstance().setLocationSetting(new Gson().toJson(
                new LocationSetting(false, new CityTownInfo("花蓮縣", "花蓮市", "23.9769", "121.6044"))));
        // The unit is fixed so the temperatures asserted on the home tab do not depend on a unit
        // stored earlier.
        ProfileStorageUtil.getInstance().setSharedPreferencesData("SETTING_TEMP_UNIT", "C");
    }

    @Test
    public void searchedTownSetAsDefaultIsShownOnHomeTab() throws Exception {
        MainActivity main = (MainActivity) DeviceStart.launch().get();
        // Waiting for the setUp location first makes the later address check prove a change rather
        // than a leftover.
        waitForText(main, R.id.weatherAddrText, "花蓮縣 花蓮市");

        RecyclerView result = searchLocation(main, "板橋");
        // The result list must be measured and laid out before it has rows whose text clickText
        // can find.
        layout(result);
        clickText(result, "板橋區");
        idle();

        // Back on the home tab, both the address and the temperature must follow the town chosen
        // in settings.
        main.findViewById(R.id.core_tab_home).performClick();
        TextView addr = waitForText(main, R.id.weatherAddrText, "新北市 板橋區");
        assertEquals("新北市 板橋區", addr.getText().toString());
        waitForText(main, R.id.tempText, "24");
        assertEquals("24", ((TextView) main.findViewById(R.id.tempText)).getText().toString());
    }

    @Test
    public void themePickedIsThemeAfterRestart() throws Exception {
        MainActivity main = (MainActivity) DeviceStart.launch().get();
        // With no stored style the app starts in FreshGreen.
        assertEquals(AppStyle.FreshGreen, main.getStyle());

        openSettingTab(main);
        main.findViewById(R.id.title2).performClick();
        idle();
        RecyclerView styles = main.findViewById(R.id.style_list);
        layout(styles);
        clickText(styles, main.getString(R.string.style_sky_blue));
        idle();

        // Picking a style restarts the activity; building the next MainActivity from that captured
        // intent is what checks the style survives.
        Intent restart = shadowOf(main).getNextStartedActivity();
        assertNotNull(restart);
        MainActivity again = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        assertEquals(AppStyle.SkyBlue, again.getStyle());
        TypedValue phoneIcon = new TypedValue();
        // The theme attribute for the phone icon must resolve to the sky-blue drawable, proving
        // the new theme is applied, not just stored.
        again.getTheme().resolveAttribute(R.attr.style_attr_icon_phone, phoneIcon, true);
        assertEquals(R.drawable.icon_phone_sky_blue, phoneIcon.resourceId);
        // the style page is shown again on top of the settings page
        idle();
        assertNotNull(again.findViewById(R.id.style_list));
    }

    @Test
    public void reorderedMainPageItemsKeepNewOrder() throws Exception {
        MainActivity main = (MainActivity) DeviceStart.launch().get();
        openSettingTab(main);
        main.findViewById(R.id.title3).performClick();
        idle();
        RecyclerView items = main.findViewById(R.id.setting_list);
        layout(items);
        List<String> before = titles(items);
        assertTrue(before.size() > 2);

        // the user drags the first item below the second one and lets go
        ItemTouchHelper.Callback drag = dragCallback(items);
        RecyclerView.ViewHolder first = items.findViewHolderForAdapterPosition(0);
        drag.onMove(items, first, items.findViewHolderForAdapterPosition(1));
        drag.clearView(items, first);
        main.findViewById(R.id.editConfirmBtn).performClick();
        idle();

        // Expected order: the saved titles with the first two swapped, e.g. [A,B,C] becomes
        // [B,A,C].
        List<String> expected = new ArrayList<>(before);
        Collections.swap(expected, 0, 1);
        // A second activity built without extras must load the saved order from storage.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        openSettingTab(again);
        again.findViewById(R.id.title3).performClick();
        idle();
        RecyclerView reopened = again.findViewById(R.id.setting_list);
        layout(reopened);
        assertEquals(expected, titles(reopened));
    }

    @Test
    public void guideTopicShowsItsPages() throws Exception {
        MainActivity main = (MainActivity) DeviceStart.launch().get();
        main.findViewById(R.id.core_tab_guide).performClick();
        idle();
        RecyclerView topics = main.findViewById(R.id.list);
        layout(topics);
        assertEquals(2, topics.getAdapter().getItemCount());

        // Opening the second topic hides the hint image and shows its pages in the pager.
        topics.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.image).performClick();
        idle();
        ViewPager2 pages = main.findViewById(R.id.viewpager);
        assertEquals(View.VISIBLE, pages.getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.hintImage).getVisibility());
        // 休閒旅遊 has five pages
        assertEquals(5, pages.getAdapter().getItemCount());
    }

    @Test
    public void weatherTextIsReadAloud() throws Exception {
        MainActivity main = (MainActivity) DeviceStart.launch().get();
        SynthesisManager speech = SynthesisManager.getInstance(main);
        speech.speak("花蓮縣花蓮市 晴時多雲 氣溫27度");

        // The engine is a private field read by reflection so the TextToSpeech shadow can report
        // the last spoken text; renaming mTextToSpeech breaks this test.
        Field engine = SynthesisManager.class.getDeclaredField("mTextToSpeech");
        engine.setAccessible(true);
        assertEquals("花蓮縣花蓮市 晴時多雲 氣溫27度", shadowOf((TextToSpeech) engine.get(speech)).getLastSpokenText());
    }

    @Test
    public void alertChoiceKeptOnceServerTakesSubscription() throws Exception {
        MainActivity main = (MainActivity) DeviceStart.launch().get();
        openSettingTab(main);
        main.findViewById(R.id.title_push_msg).performClick();
        idle();
        // heavy rain alerts off, then confirm
        main.findViewById(R.id.weatherItem1RB).performClick();
        main.findViewById(R.id.editConfirmBtn).performClick();

        // saved, and the page closes
        waitFor(() -> main.findViewById(R.id.weatherItem1RB) == null);
        assertEquals(null, main.findViewById(R.id.weatherItem1RB));
        // Each default passed is the opposite of the value asserted, so both assertions pass only
        // if the values were really written.
        assertFalse(ProfileStorageUtil.getInstance().getSharedPreferencesSetting("rainAlert", true));
        assertTrue(ProfileStorageUtil.getInstance().getSharedPreferencesSetting("fogAlert", false));
    }

    @Test
    public void failedSubscriptionKeepsAlertChoice() throws Exception {
        ApiStandIn.useData(new File("src/test/resources/api/setting-down"));
        MainActivity main = (MainActivity) DeviceStart.launch().get();
        openSettingTab(main);
        main.findViewById(R.id.title_push_msg).performClick();
        idle();
        boolean rainBefore = ProfileStorageUtil.getInstance().getSharedPreferencesSetting("rainAlert", true);
        main.findViewById(R.id.weatherItem1RB).performClick();
        main.findViewById(R.id.editConfirmBtn).performClick();

        // First wait until the network error toast shows, then a condition that is never true
        // makes a fixed 1.5 s pause, giving any late save or page close time to happen.
        waitFor(() -> main.getString(R.string.network_error).equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> false, 1500);
        assertEquals(main.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
        // the choice is not saved and the page stays open for another try
        assertEquals(rainBefore, ProfileStorageUtil.getInstance().getSharedPreferencesSetting("rainAlert", true));
        assertNotNull(main.findViewById(R.id.weatherItem1RB));
    }

    @Test
    public void searchForUnknownPlaceListsNoTown() throws Exception {
        MainActivity main = (MainActivity) DeviceStart.launch().get();
        openSettingTab(main);
        main.findViewById(R.id.my_locationVw).performClick();
        idle();
        EditText input = main.findViewById(R.id.inputEditor);
        input.setText("火星市");
        // The keyboard's search action starts the search, as the search key on the keyboard would.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();

        RecyclerView result = main.findViewById(R.id.result_list);
        assertEquals(0, result.getAdapter().getItemCount());
        // An unknown place gives no rows and leaves the stored location at 花蓮縣.
        assertEquals("花蓮縣", new Gson().fromJson(ProfileStorageUtil.getInstance().getLocationSetting(),
                LocationSetting.class).locationInfo.cityName);
    }

    @Test
    public void locationSearchPageShowsNoHospitalSearches() throws Exception {
        // A stored hospital search history must not leak into the location search page, searched
        // over the whole window.
        ProfileStorageUtil.getInstance().setHospitalSearchHis(
                new Gson().toJson(Collections.singletonList("臺大醫院")));
        MainActivity main = (MainActivity) DeviceStart.launch().get();
        openSettingTab(main);
        main.findViewById(R.id.my_locationVw).performClick();
        idle();

        assertNotNull(main.findViewById(R.id.inputEditor));
        assertNull(findText(main.getWindow().getDecorView(), "臺大醫院"));
    }

    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void searchResultRowsReadCityAndTown() throws Exception {
        MainActivity main = (MainActivity) DeviceStart.launch().get();
        RecyclerView result = searchLocation(main, "臺東");
        // every row as the list binds it, whether or not it is laid out on screen
        RecyclerView.Adapter adapter = result.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder row = adapter.createViewHolder(result, 0);
            adapter.bindViewHolder(row, i);
            rows.add(((TextView) row.itemView.findViewById(R.id.region_city)).getText().toString());
        }
        assertTrue(rows.toString(), rows.contains("臺東縣 池上鄉"));
        assertTrue(rows.toString(), rows.stream().allMatch(r -> r.startsWith("臺東縣 ")));
    }

    @Test
    public void aboutPageOpensFromSettingMenu() throws Exception {
        MainActivity main = openSettingMenuItem(R.string.setting_about);

        // The about page shows the build's version name.
        assertEquals(BuildConfig.VERSION_NAME, ((TextView) main.findViewById(R.id.version)).getText().toString());
        assertNotNull(main.findViewById(R.id.privacyVw));
    }

    @Test
    public void dailyAndAlertSwitchesArePostedToServer() throws Exception {
        MainActivity main = openSettingMenuItem(R.string.setting_notification);

        // daily weather off, then alert notices off; each is kept once the server took it
        main.findViewById(R.id.daily_switchBt).performClick();
        waitFor(() -> !notifySetting().isDailyNotify);
        main.findViewById(R.id.alarm_switchBt).performClick();
        waitFor(() -> !notifySetting().isAlarmNotify);
        // A fixed 1 s pause lets any remaining requests finish before the final checks.
        waitFor(() -> false, 1000);

        assertFalse(notifySetting().isDailyNotify);
        assertFalse(notifySetting().isAlarmNotify);
        // dropping the alerts subscribes nothing again: the server's last daily request is "off"
        List<Map<String, Object>> daily = new Gson().fromJson(get("api/v2.0/recreation/dailyNotification"),
                new TypeToken<List<Map<String, Object>>>() {}.getType());
        assertEquals("1", daily.get(daily.size() - 1).get("subscription"));
    }

    @Test
    public void failedDailyChangeShowsSwitchAsKept() throws Exception {
        ApiStandIn.useData(new File("src/test/resources/api/setting-down"));
        // daily weather notices on
        ProfileStorageUtil.getInstance().setNotifySetting(new Gson().toJson(new NotificationSetting(true, false, true)));
        MainActivity main = openSettingMenuItem(R.string.setting_notification);
        CompoundButton daily = main.findViewById(R.id.daily_switchBt);
        assertTrue(daily.isChecked());

        // daily weather off, but the server cannot be reached: the switch shows the kept choice again
        daily.performClick();
        // The click unchecks the switch at once; the wait ends when the failed request has set it
        // checked again.
        waitFor(daily::isChecked);
        assertTrue(daily.isChecked());
        assertTrue(notifySetting().isDailyNotify);
    }

    @Test
    public void contactMailWithoutMailAppKeepsAboutPage() throws Exception {
        MainActivity main = openSettingMenuItem(R.string.setting_about);

        // no app on the phone sends mail
        shadowOf(main.getApplication()).checkActivities(true);
        try {
            main.findViewById(R.id.TextView5).performClick();
            idle();
        } finally {
            shadowOf(main.getApplication()).checkActivities(false);
        }
        // The about page must still be open after the mail intent found no app.
        assertNotNull(main.findViewById(R.id.privacyVw));
    }

    @Test
    public void reorderedShortcutsKeepNewOrder() throws Exception {
        MainActivity main = (MainActivity) DeviceStart.launch().get();
        RecyclerView shortcuts = openShortcutPage(main);
        List<String> before = labels(shortcuts);
        assertTrue(before.size() > 2);

        // the user drags the first shortcut below the second one, lets go and goes back
        ItemTouchHelper.Callback drag = dragCallback(shortcuts);
        RecyclerView.ViewHolder first = shortcuts.findViewHolderForAdapterPosition(0);
        drag.onMove(shortcuts, first, shortcuts.findViewHolderForAdapterPosition(1));
        drag.clearView(shortcuts, first);
        // For shortcuts, going back is what saves the dragged order.
        main.onBackPressed();
        idle();

        List<String> expected = new ArrayList<>(before);
        Collections.swap(expected, 0, 1);
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(expected, labels(openShortcutPage(again)));
    }

    @Test
    public void leavingSettingsRightAfterGrantingLocationKeepsNextPage() throws Exception {
        MainActivity main = (MainActivity) DeviceStart.launch().get();
        openSettingTab(main);
        main.findViewById(R.id.gps_switchBt).performClick();
        idle();
        // the location disclosure's 開啟, then the system's permission prompt answered with allow
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        shadowOf(main.getApplication()).grantPermissions(asked.requestedPermissions);
        // The grant array has two entries, matching the two permissions this request is expected
        // to ask for.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});

        // the user opens another settings page before the delayed update runs
        RecyclerView menu = main.findViewById(R.id.setting_menu);
        layout(menu);
        clickText(menu, main.getString(R.string.setting_notification));
        // Running three seconds of delayed tasks fires the update posted after the grant; the
        // notification page opened meanwhile must still be shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNotNull(main.findViewById(R.id.daily_switchBt));
    }

    /** Setting tab, main-page settings, then the shortcut row's edit button. */
    private static RecyclerView openShortcutPage(MainActivity main) {
        openSettingTab(main);
        main.findViewById(R.id.title3).performClick();
        idle();
        main.findViewById(R.id.setting_shortcut).findViewById(R.id.shortcut_rightVw).performClick();
        idle();
        RecyclerView list = main.findViewById(R.id.list);
        // The shared list id is reused by other pages, so the adapter type confirms this is the
        // shortcut list.
        assertTrue(list.getAdapter() instanceof ShortCutAdapter);
        layout(list);
        return list;
    }

    /**
     * Reads titles from laid-out rows; findViewHolderForAdapterPosition gives null for a row not
     * laid out, so rows past the 4000-pixel layout height would fail here.
     */
    private static List<String> labels(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.shortcut_title))
                    .getText().toString());
        }
        return out;
    }

    /**
     * Parses the stored notification choices on each call, so every read sees the latest write.
     */
    private static NotificationSetting notifySetting() {
        return new Gson().fromJson(ProfileStorageUtil.getInstance().getNotifySetting(), NotificationSetting.class);
    }

    /**
     * Fetches a path from ApiStandIn over HTTP, reads the whole body as UTF-8 and always
     * disconnects.
     */
    private static String get(String path) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(ApiStandIn.baseUrl() + "/" + path).openConnection();
        try (InputStream in = http.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } finally {
            http.disconnect();
        }
    }

    /** Setting → 地點設定, the keyword searched; returns the result list once it has rows. */
    private static RecyclerView searchLocation(MainActivity main, String keyword) {
        openSettingTab(main);
        main.findViewById(R.id.my_locationVw).performClick();
        idle();
        EditText input = main.findViewById(R.id.inputEditor);
        input.setText(keyword);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Waits until the list exists, has an adapter and has at least one row, so a search that
        // yields nothing waits the full 10 seconds.
        waitFor(() -> {
            RecyclerView list = main.findViewById(R.id.result_list);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
        return main.findViewById(R.id.result_list);
    }

    private static void openSettingTab(MainActivity main) {
        main.findViewById(R.id.core_tab_setting).performClick();
        idle();
    }

    private static MainActivity openSettingMenuItem(int titleId) throws Exception {
        MainActivity main = (MainActivity) DeviceStart.launch().get();
        openSettingTab(main);
        RecyclerView menu = main.findViewById(R.id.setting_menu);
        layout(menu);
        clickText(menu, main.getString(titleId));
        idle();
        return main;
    }

    /**
     * Reads the adapter's data rather than views, so row order is checked without depending on
     * layout.
     */
    private static List<String> titles(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (SettingObj item : ((SettingAdapter) list.getAdapter()).getData()) {
            out.add(item.getTitle());
        }
        return out;
    }

    /** The drag callback the page attached to its list (ItemTouchHelper is the list's item decoration). */
    private static ItemTouchHelper.Callback dragCallback(RecyclerView list) throws Exception {
        for (int i = 0; i < list.getItemDecorationCount(); i++) {
            if (list.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                Field f = ItemTouchHelper.class.getDeclaredField("mCallback");
                f.setAccessible(true);
                return (ItemTouchHelper.Callback) f.get(list.getItemDecorationAt(i));
            }
        }
        throw new AssertionError("no drag helper on the list");
    }

    /**
     * Width exactly 1080 pixels and height at most 4000; the view is then laid out at its measured
     * height so RecyclerView creates holders for the rows that fit.
     */
    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
    }

    /**
     * The matching TextView itself may not be clickable, so the search climbs to the nearest
     * ancestor with a click listener and fails if none exists.
     */
    static void clickText(View root, String text) {
        View v = findText(root, text);
        assertNotNull("no view shows " + text, v);
        while (v != null && !v.hasOnClickListeners()) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        assertNotNull("nothing clickable around " + text, v);
        v.performClick();
    }

    /**
     * Depth-first search for the first TextView, subclasses included, whose text equals the given
     * text exactly; null when none matches.
     */
    static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Matches on a prefix; after a timeout it still returns the view and leaves the mismatch to
     * the caller's assertion.
     */
    static TextView waitForText(Activity activity, int id, String prefix) {
        waitFor(() -> {
            TextView v = activity.findViewById(id);
            return v != null && v.getText().toString().startsWith(prefix);
        });
        return activity.findViewById(id);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitFor(BooleanSupplier condition) {
        waitFor(condition, 10000);
    }

    /**
     * Checks the condition after each drain, so work posted by the last action is run first; with
     * a condition that is never true it is a fixed pause of millis, and an interrupt is restored
     * before returning.
     */
    static void waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        idle();
    }
}
