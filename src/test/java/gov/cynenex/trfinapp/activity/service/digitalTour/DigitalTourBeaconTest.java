/*
 * Exercises the beacon-driven tour under Robolectric. setUp points ApiStandIn at a data directory
 * and stores a chosen town. Each test then launches MainActivity through DeviceStart and polls
 * with waitFor until ProfileStorageUtil holds the station data. The notice test feeds a built
 * Beacon into every registered RangeNotifier and delivers the resulting notification's intent back
 * to the activity. The list test seeds stored scan results, posts an EventBus message to reach the
 * tour menu, and taps through to a station page.
 */
package gov.cynenex.trfinapp.activity.service.digitalTour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;


import com.draranix.base.util.ProfileStorageUtil;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.RangeNotifier;
import org.altbeacon.beacon.Region;
import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import gov.cynenex.trfinapp.DeviceStart;
import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.VO.CityTownInfo;
import gov.cynenex.trfinapp.activity.MainActivity;
import gov.cynenex.trfinapp.activity.service.home.fragment.HomeStackFragment;
import gov.cynenex.trfinapp.activity.service.setting.fragment.vo.LocationSetting;
import stubserver.ApiStandIn;

/**
 * The digital tour: the station list the app loads at start, a beacon seen near a station and the
 * station's notice, which opens the station's tour page.
 */
@RunWith(RobolectricTestRunner.class)
public class DigitalTourBeaconTest {

    /**
     * Set in setUp for each test, and used to reach the notification service.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // This must come before launch, since tests read the stored station data right after
        // starting. Tests that need other data switch the directory before calling launch.
        ApiStandIn.useData(new File("src/test/resources/api/setting"));
        // The town is stored as LocationSetting JSON before any launch, so it is already present
        // on the first read.
        ProfileStorageUtil.getInstance().setLocationSetting(new Gson().toJson(
                new LocationSetting(false, new CityTownInfo("花蓮縣", "花蓮市", "23.9769", "121.6044"))));
    }

    @Test
    public void beaconSeenNearStationShowsItsNotice() throws Exception {
        ActivityController<MainActivity> controller = launch();
        MainActivity main = controller.get();
        // Polls until the stored station data includes CWA-R07, the Bluetooth name the beacon
        // below carries.
        waitFor(() -> ProfileStorageUtil.getInstance().getBeaconStationInfoData().contains("CWA-R07"));
        // the app process comes to the foreground: ProcessLifecycleOwner is a process singleton that
        // stays with the first test's application, so its start is dispatched here
        main.onStart(ProcessLifecycleOwner.get());
        // Waits until the app has registered at least one range notifier with the app's
        // BeaconManager.
        List<RangeNotifier> notifiers = waitForRangeNotifier(main);

        // the radio ranges the station's beacon
        Beacon beacon = new Beacon.Builder()
                .setId1("2f234454-cf6d-4a0f-adf2-f4911ba9ffa6").setId2("1").setId3("2")
                .setBluetoothName("CWA-R07").build();
        // A Region whose ids are all null matches any beacon. It is handed to the notifiers as the
        // region the beacon was ranged in.
        Region region = new Region("AudibleSignRegion", null, null, null);
        // Every registered notifier is called, so the test does not depend on which one handles
        // stations.
        for (RangeNotifier notifier : notifiers) {
            notifier.didRangeBeaconsInRegion(Collections.singletonList(beacon), region);
        }

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(nm).getAllNotifications();
        // Exactly one notification is expected for the single beacon ranged.
        assertEquals(1, shown.size());
        assertEquals("歡迎參觀雷達展示站", shadowOf(shown.get(0)).getContentText().toString());

        // the user taps the notice: the station's tour page opens on the home tab
        Intent tapped = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        controller.newIntent(tapped);
        waitFor(() -> main.findViewById(R.id.web) != null);
        assertEquals("雷達展示站", ((TextView) main.findViewById(R.id.title)).getText().toString());
        // The expected page is built on ApiStandIn.baseUrl(), so it follows whatever base
        // ApiStandIn reports.
        assertEquals(ApiStandIn.baseUrl() + "/digital/station.html?stn_id=7&floor_id=2&spot_id=3",
                shadowOf((WebView) main.findViewById(R.id.web)).getLastLoadedUrl());
    }

    @Test
    public void withoutServerStationListBundledStationsAreUsed() throws Exception {
        // Switches the data directory before launch. The assertions then expect the stations
        // bundled with the app, not a served list.
        ApiStandIn.useData(new File("src/test/resources/api/setting-down"));
        launch();
        // Any non-empty data ends the wait; the exact bundled contents are checked by the
        // assertions that follow.
        waitFor(() -> !ProfileStorageUtil.getInstance().getBeaconStationInfoData().isEmpty());
        String stations = ProfileStorageUtil.getInstance().getBeaconStationInfoName();
        // Passing the stations string as the assertion message makes a failure print what was
        // stored.
        assertTrue(stations, stations.contains("氣象觀測站"));
        assertTrue(ProfileStorageUtil.getInstance().getBeaconStationInfoData()
                .contains("CWA-B01_FDA50693-A4E2-4FB1-AFCF-C6EB07647825"));
    }

    @Test
    public void stationWithoutBeaconNameIsNotListed() throws Exception {
        launch();
        // Waiting for a known station first means the list has loaded before the absence is
        // checked. Checking earlier would pass on an empty list.
        waitFor(() -> ProfileStorageUtil.getInstance().getBeaconStationInfoData().contains("CWA-R07"));
        assertTrue(!ProfileStorageUtil.getInstance().getBeaconStationInfoName().contains("無名站"));
    }

    @Test
    public void nearbyStationsListOpensChosenStationPage() throws Exception {
        ActivityController<MainActivity> controller = launch();
        MainActivity main = controller.get();
        waitFor(() -> ProfileStorageUtil.getInstance().getBeaconStationInfoData().contains("CWA-R07"));
        // the beacons of the last scan, as the ranging stores them: one with no station entry, one known
        ProfileStorageUtil.getInstance().setBeaconSearchData(
                "[{\"beaconName\":\"OTHER-X1\",\"udid\":\"11111111-2222-3333-4444-555555555555\"},"
                + "{\"beaconName\":\"CWA-R07\",\"udid\":\"2F234454-CF6D-4A0F-ADF2-F4911BA9FFA6\"}]");
        // A HomeStackMsgEvent with msgType 11, posted on the default EventBus, is how this test
        // reaches the tour page. The waitFor below confirms that the menu view appeared.
        HomeStackFragment.HomeStackMsgEvent tour = new HomeStackFragment.HomeStackMsgEvent();
        tour.msgType = 11;
        EventBus.getDefault().post(tour);
        waitFor(() -> main.findViewById(R.id.menu) != null);

        // the menu shows the nearby button, which opens the list of stations seen
        main.findViewById(R.id.menu).performClick();
        TextView nearby = main.findViewById(R.id.searchBeaconBtn);
        assertEquals(View.VISIBLE, nearby.getVisibility());
        assertEquals("附近導覽點", nearby.getText().toString());
        nearby.performClick();
        waitFor(() -> main.findViewById(R.id.itemRecycler) != null);
        RecyclerView list = main.findViewById(R.id.itemRecycler);
        // RecyclerView binds no item views until it is measured and laid out, so the test sizes it
        // by hand to 1080 by 1500 before asking for a view holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1500);
        // Of the two seeded scan results, only CWA-R07 has a station entry, so the list must hold
        // a single row.
        assertEquals(1, list.getAdapter().getItemCount());
        View item = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("雷達展示站", ((TextView) item.findViewById(R.id.station_name)).getText().toString());

        item.findViewById(R.id.item_layout).performClick();
        String page = ApiStandIn.baseUrl() + "/digital/station.html?stn_id=7&floor_id=2&spot_id=3";
        // Waits for both the WebView and the expected URL, since the view can exist before the
        // page has been loaded into it.
        waitFor(() -> main.findViewById(R.id.web) != null
                && page.equals(shadowOf((WebView) main.findViewById(R.id.web)).getLastLoadedUrl()));
        assertEquals(page, shadowOf((WebView) main.findViewById(R.id.web)).getLastLoadedUrl());
        assertEquals("雷達展示站", ((TextView) main.findViewById(R.id.title)).getText().toString());
        // leaving the page ends the tour mode, which holds back the beacon notices
        controller.pause();
    }

    @SuppressWarnings("unchecked")
    private static ActivityController<MainActivity> launch() throws Exception {
        // The unchecked cast types the controller as MainActivity's; if the launcher were another
        // activity, get() at the call site would throw ClassCastException.
        return (ActivityController<MainActivity>) DeviceStart.launch();
    }

    /**
     * Gets the app-wide BeaconManager, waits up to ten seconds for a ranging notifier, and fails
     * the test if none arrived. It returns a copy of the notifiers taken at that moment.
     */
    private static List<RangeNotifier> waitForRangeNotifier(Context context) {
        BeaconManager manager = BeaconManager.getInstanceForApplication(context);
        waitFor(() -> !manager.getRangingNotifiers().isEmpty());
        assertTrue(!manager.getRangingNotifiers().isEmpty());
        return new java.util.ArrayList<>(manager.getRangingNotifiers());
    }

    /**
     * Polls for up to ten seconds of wall time: each round idles the main looper, checks the
     * condition, then sleeps 20 ms. On timeout it returns silently, so callers follow with their
     * own assertion. An interrupt restores the thread's flag and stops waiting.
     */
    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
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
        // One last idle after a timeout runs anything posted during the final sleep, before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
