/*
 * Robolectric tests drive the care-role and health screens of MainActivity end to end, plus one
 * direct check of HealthWarningAdapter. Each test seeds ProfileStorageUtil in setUp with one role
 * and the stored style and location, starts the activity, and opens screens by posting
 * HomeStackMsgEvent on the default EventBus the way the home tab does. The app's requests are
 * answered by ApiStandIn from files under DATA. Results are read back from the stored role JSON,
 * from Room's HospitalDao and from what ApiStandIn recorded, through get(). All waiting goes
 * through waitFor, which keeps running the main looper so responses from background threads get
 * delivered.
 */
package gov.cynenex.trfinapp.activity.service.topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.draranix.base.util.ProfileStorageUtil;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.components.ComponentDiscoveryService;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import gov.cynenex.trfinapp.DeviceStart;
import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.VO.CityTownInfo;
import gov.cynenex.trfinapp.activity.MainActivity;
import gov.cynenex.trfinapp.activity.service.home.fragment.HomeStackFragment;
import gov.cynenex.trfinapp.activity.service.setting.fragment.vo.AppStyle;
import gov.cynenex.trfinapp.activity.service.setting.fragment.vo.LocationSetting;
import gov.cynenex.trfinapp.activity.service.topic.fragment.health_weather.ChangeRoleFragment;
import gov.cynenex.trfinapp.activity.service.topic.fragment.health_weather.EditRoleFragment;
import gov.cynenex.trfinapp.activity.service.topic.fragment.health_weather.HealthWeatherV2Fragment;
import gov.cynenex.trfinapp.activity.service.topic.fragment.health_weather.SearchHospitalResultFragment;
import gov.cynenex.trfinapp.activity.service.topic.fragment.health_weather.adapter.HealthWarningAdapter;
import gov.cynenex.trfinapp.activity.service.topic.fragment.health_weather.vo.RoleProfileObj;
import gov.cynenex.trfinapp.activity.service.tts.SynthesisManager;
import gov.cynenex.trfinapp.room.AppDatabase;
import gov.cynenex.trfinapp.room.hospital.Hospital;
import gov.cynenex.trfinapp.utils.CustomDialogUtil;
import gov.cynenex.trfinapp.utils.JSInterfaceForNewHealth;
import gov.cynenex.trfinapp.utils.custom_spinner.SpinnerFragment;
import gov.cynenex.trfinapp.viewModel.HealthWeatherViewModel;
import stubserver.ApiStandIn;

/**
 * Health weather: care roles subscribed with the server and the health screen of the chosen role,
 * and the hospital list kept in Room by its version.
 */
@RunWith(RobolectricTestRunner.class)
public class HealthWeatherTest {

    /**
     * Folder ApiStandIn answers from. failedVersionCheckKeepsCachedList switches to its "offline"
     * subfolder, and setUp points back here before every test.
     */
    private static final File DATA = new File("src/test/resources/api/health");

    /**
     * Serves both ways: it writes the seeded preferences and reads the role list back in roles(),
     * so the JSON shape must match what the app keeps under the same keys.
     */
    private final Gson gson = new Gson();

    /**
     * Set only by start(). It stays null in tests that never start the activity, such as the
     * adapter test, and tearDown then skips the stop.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws Exception {
        DeviceStart.forgetEarlierApplication();
        // Done at the start of every test so a data folder switched by one test never carries into
        // the next.
        ApiStandIn.useData(DATA);
        // MainActivity asks FirebaseDynamicLinks for its default app, which the build doesn't set
        // up yet (no google-services values, no merged ComponentDiscoveryService entry)
        Context context = RuntimeEnvironment.getApplication();
        // Firebase keeps its apps for the whole process, and initializing the default app a second
        // time throws, so this setup runs only while no app exists yet.
        if (FirebaseApp.getApps(context).isEmpty()) {
            // Registers ComponentDiscoveryService in the shadow PackageManager with meta-data in
            // the key form Firebase's component discovery reads, naming the dynamic links
            // registrar, so that component can be found when MainActivity asks for it.
            ServiceInfo discovery = new ServiceInfo();
            discovery.packageName = context.getPackageName();
            discovery.name = ComponentDiscoveryService.class.getName();
            discovery.metaData = new Bundle();
            discovery.metaData.putString("com.google.firebase.components:"
                    + "com.google.firebase.dynamiclinks.internal.FirebaseDynamicLinkRegistrar",
                    "com.google.firebase.components.ComponentRegistrar");
            shadowOf(context.getPackageManager()).addOrUpdateService(discovery);
            // Must come after the service is registered, because component discovery happens while
            // the app is being initialized.
            FirebaseApp.initializeApp(context, new FirebaseOptions.Builder()
                    .setApplicationId("1:1:android:1").setApiKey("test").setProjectId("test").build());
        }
        ProfileStorageUtil sp = ProfileStorageUtil.getInstance();
        // the style picked on an earlier start
        sp.setCustomTheme(gson.toJson(Collections.singletonList(new AppStyle(AppStyle.SkyBlue, true))));
        // Stored location: 臺北市中正區 together with its latitude and longitude.
        sp.setLocationSetting(gson.toJson(
                new LocationSetting(false, new CityTownInfo("臺北市", "中正區", "25.0324", "121.5199"))));
        // the app's own role, subscribed on an earlier start
        List<RoleProfileObj.Disease> diseases = new ArrayList<>();
        // All three reminders are on for the seeded role, and addRole builds the same list.
        diseases.add(new RoleProfileObj.Disease("熱傷害", true));
        diseases.add(new RoleProfileObj.Disease("冷傷害", true));
        diseases.add(new RoleProfileObj.Disease("溫差提醒", true));
        List<RoleProfileObj> roles = new ArrayList<>();
        // The only role at start, so roles() holds one entry before a test adds any, and a role
        // added by addRole or the form lands at index 1.
        roles.add(new RoleProfileObj("u-self", "自己", "", "", "", "", "", "", "", "一般", "",
                new ArrayList<>(Collections.singletonList("")), diseases, true, true));
        sp.setHealthWeatherProfileKey(gson.toJson(roles));
        // Reset so a hospital version saved by an earlier test doesn't decide whether this test
        // reloads the list.
        sp.setHospitalVersion("");
    }

    @After
    public void tearDown() {
        // the home stack leaves the event bus when the activity stops (not destroyed: MainActivity
        // ends the process in onDestroy)
        if (controller != null) {
            // lets the requests still on their way land in this test, not in the next one
            waitFor(() -> false, 1500);
            // Stopping is what takes the home stack off the event bus. Without it the earlier
            // activity's subscribers would also receive the next test's post() calls.
            controller.pause().stop();
        }
    }

    @Test
    public void addingRoleSubscribesItAndHealthScreenShowsItsWarnings() throws Exception {
        MainActivity main = start();

        // the role button of the home tab's health card opens the role list
        post(HomeStackFragment.HomeStackMsgEvent.HOME_STACK_MSG_TYPE_ADD_FRAGMENT_CHANGE_ROLE, "add");
        // The role list sits inside a nested fragment manager, so it is found through the
        // recursive search in find().
        ChangeRoleFragment roleList = waitForFragment(main, ChangeRoleFragment.class);
        roleList.requireView().findViewById(R.id.addRole).performClick();
        EditRoleFragment edit = waitForFragment(main, EditRoleFragment.class);
        View form = edit.requireView();
        ((TextView) form.findViewById(R.id.nickNameEditor)).setText("阿嬤");
        ((TextView) form.findViewById(R.id.birthTextVw)).setText("1950");
        // Each of these items opens a SpinnerFragment in the form's child fragment manager, and
        // pick taps the matching entry there.
        form.findViewById(R.id.cityItem).performClick();
        pick(edit, "臺東縣");
        form.findViewById(R.id.regionItem).performClick();
        pick(edit, "臺東市");
        ((CheckBox) form.findViewById(R.id.priCheck)).setChecked(true);
        form.findViewById(R.id.saveBtn).performClick();

        // Subscribing goes through a request on another thread, so the new role appears in the
        // stored JSON only after the response is handled.
        waitFor(() -> roles().size() == 2);
        RoleProfileObj grandma = roles().get(1);
        assertEquals("阿嬤", grandma.name);
        // The form never sets a userId, so this is the id carried by the subscribe response in
        // DATA.
        assertEquals("u-grandma", grandma.userId);
        // The text ApiStandIn recorded for subscribe requests. It is searched for fragments rather
        // than parsed, so field order doesn't matter.
        String subscribed = get("test/subscribed");
        // saved with its town's coordinates from the bundled town table
        assertTrue(subscribed, subscribed.contains("\"cityName\":\"臺東縣\"") && subscribed.contains("\"birth\":\"1950\"")
                && subscribed.contains("\"lat\":\"22.751683\"") && subscribed.contains("\"lon\":\"121.110543\""));

        // the new role becomes the one the health screen follows
        post(HomeStackFragment.HomeStackMsgEvent.HOME_STACK_MSG_TYPE_ADD_FRAGMENT_CHANGE_ROLE, "add");
        // Covers both outcomes of the post: a new ChangeRoleFragment replacing the earlier one, or
        // the earlier one refreshing its list to show both roles.
        waitFor(() -> lastFragment(main, ChangeRoleFragment.class) != roleList || rowCount(roleList) == 2);
        ChangeRoleFragment changeRole = lastFragment(main, ChangeRoleFragment.class);
        RecyclerView list = changeRole.requireView().findViewById(R.id.roleList);
        // findViewHolderForAdapterPosition returns null for rows that were never laid out, so the
        // list is measured and laid out by hand first.
        layout(list);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.topView).performClick();
        // The click is handled synchronously, so the stored default flag is checked without
        // waiting.
        assertTrue(roles().get(1).defaultRole);

        // the home tab's 健康氣象 entry
        post(10001, null);
        HealthWeatherV2Fragment health = waitForFragment(main, HealthWeatherV2Fragment.class);
        View card = health.requireView().findViewById(R.id.healthLayout);
        View hdWarning = card.findViewById(R.id.hdWarningBtn);
        waitFor(() -> hdWarning.getVisibility() == View.VISIBLE);
        // waitFor returns quietly on timeout, so this assertion is what fails the test if the
        // warning button never appears.
        assertEquals(View.VISIBLE, hdWarning.getVisibility());
        // INVISIBLE rather than GONE: the button still takes its space in the card.
        assertEquals(View.INVISIBLE, card.findViewById(R.id.ciWarningBtn).getVisibility());
        assertEquals("熱指數", ((TextView) card.findViewById(R.id.healthTableInfoText)).getText().toString());
        // the health screen also brings the hospital list up to date
        waitFor(() -> "2".equals(ProfileStorageUtil.getInstance().getHospitalVersion()));
    }

    @Test
    public void roleCardOpensOnRolePickedInRoleList() throws Exception {
        // Added before start() so the activity loads two roles, with 阿公 at index 1.
        addRole("u-grandpa", "阿公");
        MainActivity main = start();
        // the home tab's 健康氣象 entry, then the role card's button to 切換關懷對象
        post(10001, null);
        HealthWeatherV2Fragment health = waitForFragment(main, HealthWeatherV2Fragment.class);
        ViewPager2 pager = health.requireView().findViewById(R.id.role_view_pager);
        ((RecyclerView) pager.getChildAt(0)).getChildAt(0).findViewById(R.id.editBt).performClick();
        ChangeRoleFragment roleList = waitForFragment(main, ChangeRoleFragment.class);
        RecyclerView list = roleList.requireView().findViewById(R.id.roleList);
        layout(list);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.topView).performClick();
        // Back is pressed only after the pick, so the health screen is rebuilt with the chosen
        // role.
        roleList.requireView().findViewById(R.id.backBtn).performClick();

        // The health fragment's view is null while the role list covers it. Waiting for both
        // conditions makes sure the pager read next belongs to the recreated view.
        waitFor(() -> !roleList.isAdded() && health.getView() != null);
        ViewPager2 shown = health.requireView().findViewById(R.id.role_view_pager);
        // Index 1 is 阿公, the role picked in the list.
        assertEquals(1, shown.getCurrentItem());
        RecyclerView cards = (RecyclerView) shown.getChildAt(0);
        assertEquals("阿公", ((TextView) cards.getChildAt(0).findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void healthPageAlertShowsDialogThatSpeaksItsMessage() throws Exception {
        MainActivity main = start();
        post(10001, null);
        HealthWeatherV2Fragment health = waitForFragment(main, HealthWeatherV2Fragment.class);
        WebView page = health.requireView().findViewById(R.id.healthLayout).findViewById(R.id.hdWebView);
        // The shadow returns the object the fragment registered on its web view under the name
        // "JSInterface".
        JSInterfaceForNewHealth bridge = (JSInterfaceForNewHealth) shadowOf(page).getJavascriptInterface("JSInterface");

        // the page calls the bridge on the web view's own thread
        Thread js = new Thread(() -> bridge.toShowAlertDialog("{\"warnStatus\":2,\"remark\":\"高溫炎熱，注意防曬\"}"));
        js.start();
        js.join();
        waitFor(() -> health.getChildFragmentManager().findFragmentByTag("dialog") != null);
        CustomDialogUtil alert = (CustomDialogUtil) health.getChildFragmentManager().findFragmentByTag("dialog");
        assertTrue(alert.getDialog().isShowing());
        View dialog = alert.requireView();
        assertEquals("高溫炎熱，注意防曬", ((TextView) dialog.findViewById(R.id.alert_msg)).getText().toString());
        // With warnStatus 2 in the call, the test expects this level label.
        assertEquals("警戒", ((TextView) dialog.findViewById(R.id.alertlvText)).getText().toString());

        dialog.findViewById(R.id.speaker).performClick();
        // mTextToSpeech is private, so reflection reads the engine of the SynthesisManager
        // singleton, whose Robolectric shadow records the last text spoken.
        Field engine = SynthesisManager.class.getDeclaredField("mTextToSpeech");
        engine.setAccessible(true);
        assertEquals("高溫炎熱，注意防曬",
                shadowOf((TextToSpeech) engine.get(SynthesisManager.getInstance(main))).getLastSpokenText());

        dialog.findViewById(R.id.closeBtn).performClick();
        // Closing commits the dialog's removal through the looper, so it has to run before the
        // fragment is checked as gone.
        idle();
        assertTrue(!alert.isAdded() && health.getChildFragmentManager().findFragmentByTag("dialog") == null);
    }

    @Test
    public void incompleteRoleIsNotSubscribed() throws Exception {
        MainActivity main = start();
        // This event opens the edit form directly, without going through the role list.
        post(HomeStackFragment.HomeStackMsgEvent.HOME_STACK_MSG_TYPE_ADD_FRAGMENT_ADD_ROLE, "add");
        EditRoleFragment edit = waitForFragment(main, EditRoleFragment.class);
        ((TextView) edit.requireView().findViewById(R.id.birthTextVw)).setText("1950");

        edit.requireView().findViewById(R.id.saveBtn).performClick();
        // Nothing is expected to change, so this is a fixed wait that gives any wrongly sent
        // request time to reach ApiStandIn.
        waitFor(() -> false, 500);

        assertEquals(main.getString(R.string.info_not_complete), ShadowToast.getTextOfLatestToast());
        // ApiStandIn lists no recorded subscriptions here, and the stored list still holds only
        // the seeded role.
        assertEquals("[]", get("test/subscribed"));
        assertEquals(1, roles().size());
    }

    @Test
    public void hospitalSearchFindsCachedHospitalByName() {
        MainActivity main = start();
        // opening the health screen brings the hospital list into Room
        post(10001, null);
        // The hospital list in DATA holds two hospitals, and this waits until both are in Room.
        waitFor(() -> hospitalNames().size() == 2);

        // The content is the search text, and only one of the two cached hospitals matches it.
        post(HomeStackFragment.HomeStackMsgEvent.HOME_STACK_MSG_TYPE_ADD_FRAGMENT_SEARCH_HOSPITAL, "慈濟");
        SearchHospitalResultFragment result = waitForFragment(main, SearchHospitalResultFragment.class);
        RecyclerView list = result.requireView().findViewById(R.id.list);
        assertNotNull(list.getAdapter());
        assertEquals(1, list.getAdapter().getItemCount());
        layout(list);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("花蓮慈濟醫院", ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertEquals("03-8561825", ((TextView) row.findViewById(R.id.tel)).getText().toString());
    }

    @Test
    public void staleHospitalVersionReloadsList() {
        // Stored before start() so the activity finds a cached list whose version differs from the
        // "2" that DATA serves.
        cacheOldHospital("1");
        MainActivity main = start();

        post(10001, null);
        waitFor(() -> hospitalNames().size() == 2);

        assertEquals("2", ProfileStorageUtil.getInstance().getHospitalVersion());
        List<String> names = hospitalNames();
        // Sorted because the order getNearestHospital returns isn't what is being tested. The old
        // row being absent shows the list was replaced, not appended to.
        Collections.sort(names);
        assertEquals("[花蓮慈濟醫院, 門諾醫院]", names.toString());
    }

    @Test
    public void currentHospitalVersionKeepsCachedList() {
        cacheOldHospital("2");
        MainActivity main = start();

        post(10001, null);
        // The version already matches, so no change is expected and a fixed wait replaces a
        // condition.
        waitFor(() -> false, 1500);

        assertEquals("[舊醫院]", hospitalNames().toString());
    }

    @Test
    public void failedVersionCheckKeepsCachedList() {
        cacheOldHospital("1");
        // nothing answers: the version check fails
        ApiStandIn.useData(new File(DATA, "offline"));
        MainActivity main = start();

        post(10001, null);
        waitFor(() -> false, 1500);

        // Both the stored version and the cached rows are left as they were after the failed
        // check.
        assertEquals("1", ProfileStorageUtil.getInstance().getHospitalVersion());
        assertEquals("[舊醫院]", hospitalNames().toString());
    }

    @Test
    public void editedRoleIsModifiedAtServerAndInList() throws Exception {
        addRole("u-grandpa", "阿公");
        MainActivity main = start();
        post(HomeStackFragment.HomeStackMsgEvent.HOME_STACK_MSG_TYPE_ADD_FRAGMENT_CHANGE_ROLE, "add");
        RecyclerView list = waitForFragment(main, ChangeRoleFragment.class).requireView().findViewById(R.id.roleList);
        layout(list);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.editBt).performClick();
        // Runs the fragment transaction the edit button started, before looking for the form.
        idle();
        View form = waitForFragment(main, EditRoleFragment.class).requireView();
        // The form opens filled with the stored role.
        assertEquals("阿公", ((TextView) form.findViewById(R.id.nickNameEditor)).getText().toString());
        ((TextView) form.findViewById(R.id.nickNameEditor)).setText("外公");

        form.findViewById(R.id.saveBtn).performClick();

        waitFor(() -> "外公".equals(roles().get(1).name));
        assertEquals("外公", roles().get(1).name);
        String modified = get("test/modified");
        // The town was not edited, so its presence shows that unchanged fields of the role are
        // sent along with the modify request.
        assertTrue(modified, modified.contains("\"userId\":\"u-grandpa\"") && modified.contains("\"townName\":\"花蓮市\""));
    }

    @Test
    public void deletedRoleIsGoneAtServerAndInList() throws Exception {
        addRole("u-grandpa", "阿公");
        MainActivity main = start();
        post(HomeStackFragment.HomeStackMsgEvent.HOME_STACK_MSG_TYPE_ADD_FRAGMENT_CHANGE_ROLE, "add");
        ChangeRoleFragment roleList = waitForFragment(main, ChangeRoleFragment.class);
        RecyclerView list = roleList.requireView().findViewById(R.id.roleList);
        layout(list);
        // Deleting asks for confirmation first, and the idle lets the dialog show.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.deleteBt).performClick();
        idle();

        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        waitFor(() -> roles().size() == 1);
        assertEquals("自己", roles().get(0).name);
        // The same list fragment updates its rows in place, without a new fragment being opened.
        assertEquals(1, rowCount(roleList));
        assertTrue(get("test/deleted").contains("\"userId\":\"u-grandpa\""));
    }

    @Test
    public void warningRowWithoutLevelKeepsNoLevelOfEarlierRow() {
        // Needs no activity: the adapter is built and bound directly against a plain FrameLayout
        // parent.
        HealthWarningAdapter adapter = new HealthWarningAdapter(null);
        HealthWarningAdapter.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.updateData(new ArrayList<>(Collections.singletonList(warning(3))));
        adapter.onBindViewHolder(row, 0);
        // the same row shown again for a warning without a level
        adapter.updateData(new ArrayList<>(Collections.singletonList(warning(0))));
        // Binding a second time to the same holder stands in for a recycled row. The level-0 bind
        // must clear the text and colour the level-3 bind left behind.
        adapter.onBindViewHolder(row, 0);
        TextView level = row.itemView.findViewById(R.id.warn_level);
        assertEquals("", level.getText().toString());
        assertEquals(0xFF212121, level.getCurrentTextColor());
    }

    /**
     * Builds one heat warning with a fixed time range and the given level.
     */
    private static HealthWeatherViewModel.HealthWeatherMainInfoResult.HealthBean warning(int status) {
        HealthWeatherViewModel.HealthWeatherMainInfoResult.HealthBean bean = new HealthWeatherViewModel.HealthWeatherMainInfoResult.HealthBean();
        bean.setHealthName("熱傷害");
        bean.setWarnTime("08:00~17:00");
        bean.setWarnStatus(status);
        return bean;
    }

    /**
     * setup() takes the activity through create, start and resume, and the controller is kept so
     * tearDown can pause and stop it.
     */
    private MainActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    /**
     * Puts one row in Room and stores the given version. Callers run it before start() so the
     * activity sees this cache on launch.
     */
    private void cacheOldHospital(String version) {
        Hospital old = new Hospital();
        old.name = "舊醫院";
        old.addr = "臺北市中正區";
        old.num = "02-0000000";
        old.lat = "25.03";
        old.lon = "121.52";
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).HospitalDao()
                .insertHospitalList(Collections.singletonList(old));
        ProfileStorageUtil.getInstance().setHospitalVersion(version);
    }

    /** A role added on an earlier start, in 花蓮縣花蓮市 with every reminder on. */
    private void addRole(String userId, String name) {
        List<RoleProfileObj.Disease> diseases = new ArrayList<>();
        diseases.add(new RoleProfileObj.Disease("熱傷害", true));
        diseases.add(new RoleProfileObj.Disease("冷傷害", true));
        diseases.add(new RoleProfileObj.Disease("溫差提醒", true));
        // Reads the stored list, appends, and writes it back, so it must run after setUp's seeding
        // and before start() to be seen at launch.
        List<RoleProfileObj> list = roles();
        list.add(new RoleProfileObj(userId, name, "男", "1945", "花蓮縣", "花蓮市", "", "", "", "一般", "",
                new ArrayList<>(Collections.singletonList("")), diseases, false, false));
        ProfileStorageUtil.getInstance().setHealthWeatherProfileKey(gson.toJson(list));
    }

    /**
     * Names of the rows getNearestHospital returns, in that query's order.
     */
    private static List<String> hospitalNames() {
        Application app = RuntimeEnvironment.getApplication();
        List<String> names = new ArrayList<>();
        for (Hospital h : AppDatabase.getInstance(app).HospitalDao().getNearestHospital()) {
            names.add(h.name);
        }
        return names;
    }

    private List<RoleProfileObj> roles() {
        List<RoleProfileObj> list = gson.fromJson(ProfileStorageUtil.getInstance().getHealthWeatherProfileKey(),
                new TypeToken<List<RoleProfileObj>>() {
                }.getType());
        // Gson returns null when the stored value is empty, so callers always get a list they can
        // measure or append to.
        return list == null ? new ArrayList<>() : list;
    }

    /** Posts the event the home tab posts for a screen of the home stack. */
    private static void post(int msgType, String content) {
        // Built the way the home tab builds it. content is set only when given, so otherwise the
        // field keeps its default.
        HomeStackFragment.HomeStackMsgEvent event = new HomeStackFragment.HomeStackMsgEvent();
        event.msgType = msgType;
        event.from = "homeStack";
        if (content != null) {
            event.content = content;
        }
        EventBus.getDefault().post(event);
        // Runs the subscribers on the main looper so the fragment transaction starts before the
        // caller waits.
        idle();
    }

    /** Taps the entry of the spinner dialog the form opened. */
    private static void pick(Fragment host, String value) {
        // The spinner is attached through a transaction, so this waits until it is added and its
        // view exists.
        waitFor(() -> spinner(host) != null && spinner(host).getView() != null);
        RecyclerView items = spinner(host).requireView().findViewById(R.id.recycler_view);
        layout(items);
        // Only rows that are laid out are children here, so the entry must fit within the height
        // layout allows.
        for (int i = 0; i < items.getChildCount(); i++) {
            View item = items.getChildAt(i);
            if (findText(item, value) != null) {
                item.performClick();
                idle();
                return;
            }
        }
        // Fails at once instead of letting later steps run on a form with nothing chosen.
        throw new AssertionError("no spinner entry " + value);
    }

    /**
     * Returns the first added SpinnerFragment in the host's child manager, or null while none is
     * attached.
     */
    private static SpinnerFragment spinner(Fragment host) {
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            if (f instanceof SpinnerFragment && f.isAdded()) {
                return (SpinnerFragment) f;
            }
        }
        return null;
    }

    /**
     * Depth-first search for a TextView whose whole text equals the given value, not a substring
     * match.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static int rowCount(ChangeRoleFragment f) {
        RecyclerView list = f.requireView().findViewById(R.id.roleList);
        // Reports 0 while the list has no adapter yet, so waitFor conditions can call it safely.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static void layout(RecyclerView list) {
        // Exactly 1080 wide and at most 4000 high, so a few rows all get laid out. The list is
        // then placed at the height it measured.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
    }

    /**
     * Waits until the fragment is added and its view created. On timeout the fragment may still be
     * null, which the assertion reports by type name.
     */
    private static <T extends Fragment> T waitForFragment(MainActivity main, Class<T> type) {
        waitFor(() -> {
            T f = lastFragment(main, type);
            return f != null && f.getView() != null;
        });
        T f = lastFragment(main, type);
        assertNotNull(type.getSimpleName() + " not opened", f);
        return f;
    }

    private static <T extends Fragment> T lastFragment(MainActivity main, Class<T> type) {
        return find(main.getSupportFragmentManager(), type);
    }

    /**
     * Walks every fragment and its child managers recursively. The last match in traversal order
     * wins, with a nested match overriding its parent. For example, a ChangeRoleFragment added
     * after an earlier one is returned instead of it.
     */
    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        T found = null;
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.isAdded()) {
                found = type.cast(f);
            }
            T inner = find(f.getChildFragmentManager(), type);
            if (inner != null) {
                found = inner;
            }
        }
        return found;
    }

    /** Reads what the stand-in kept, as the server would list it. */
    private static String get(String path) throws Exception {
        try (InputStream in = new URL(ApiStandIn.baseUrl() + "/" + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static void idle() {
        // Runs every task queued on the main looper up to now, which is how posted callbacks and
        // fragment transactions get executed in these tests.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier done) {
        waitFor(done, 10000);
    }

    /**
     * Polls every 20 ms, idling the main looper each time, until the condition holds or the time
     * runs out. It never throws and returns early if interrupted. Passing a condition that is
     * always false turns it into a fixed wait that still delivers responses. The final idle runs
     * whatever the last check queued.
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
