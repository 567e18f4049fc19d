/*
 * Hosts the app's three-tab bottom-navigation screen and runs the location,
 * notification-subscription and beacon work behind it. Location comes from the fused provider when
 * Play services are available and from LocationManager otherwise; both paths write into the shared
 * mNowLocation and push it to NowLocationLiveData, and their listener callbacks keep at most one
 * fix per five minutes. Each time the activity starts, and after a location permission answer, a
 * main-thread handler re-sends the daily subscription and the weather-alert subscription for the
 * city and town code resolved from that location. While the app process is in the foreground, a
 * background handler installs a fresh beacon ranging notifier every 30 seconds. That notifier
 * matches seen beacons against station data cached at creation and raises notifications or opens
 * the digital tour through EventBus messages.
 */
package gov.cynenex.trfinapp.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.android.volley.Response;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.draranix.base.base.BaseStackFragment;
import com.draranix.base.base.BaseStackFragmentActivity;
import com.draranix.base.util.DialogUtil;
import com.draranix.base.util.LocationUtil;
import com.draranix.base.util.LogUtil;
import com.draranix.base.util.ProfileStorageUtil;
import com.draranix.fcm.FirebaseAnalyticsMgr;
import com.draranix.fcm.MessagingService;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.VO.BeaconStationInfoData;
import gov.cynenex.trfinapp.VO.CityTownCode;
import gov.cynenex.trfinapp.VO.CityTownInfo;
import gov.cynenex.trfinapp.VO.NowLocationLiveData;
import gov.cynenex.trfinapp.activity.service.digitalTour.util.BeaconUtil;
import gov.cynenex.trfinapp.activity.service.digitalTour.vo.BeaconNotifyData;
import gov.cynenex.trfinapp.activity.service.digitalTour.vo.BeaconStationData;
import gov.cynenex.trfinapp.activity.service.guide.GuideStackFragment;
import gov.cynenex.trfinapp.activity.service.home.fragment.HomeStackFragment;
import gov.cynenex.trfinapp.activity.service.setting.fragment.SettingStackFragment;
import gov.cynenex.trfinapp.activity.service.setting.fragment.vo.AppStyle;
import gov.cynenex.trfinapp.activity.service.setting.fragment.vo.LocationSetting;
import gov.cynenex.trfinapp.activity.service.setting.fragment.vo.NotificationSetting;
import gov.cynenex.trfinapp.activity.service.setting.fragment.vo.SubscribeNotificationInput;
import gov.cynenex.trfinapp.activity.service.topic.fragment.TopicStackFragment;
import gov.cynenex.trfinapp.activity.service.topic.fragment.health_weather.vo.RoleProfileObj;
import gov.cynenex.trfinapp.activity.service.tts.SynthesisManager;
import gov.cynenex.trfinapp.api.ApiList;
import gov.cynenex.trfinapp.api.vo.DailySubscribe;
import gov.cynenex.trfinapp.api.vo.UpdateDefUserLoc;
import gov.cynenex.trfinapp.room.AppDatabase;
import gov.cynenex.trfinapp.utils.CheckVersionUtil;
import gov.cynenex.trfinapp.utils.CityTownUtil;
import gov.cynenex.trfinapp.viewModel.MainViewModel;
import gov.cynenex.trfinapp.viewModel.NotifySubscribeViewModel;
import gov.cynenex.trfinapplication.viewModel.MySchoolViewModel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.BeaconManager;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseStackFragmentActivity implements BaseStackFragmentActivity.BottomNavigationListener, DefaultLifecycleObserver {

    /**
     * Static, so every instance shares it, and the beacon notifier reads it: 0 lets sightings
     * raise notifications, 1 makes them open the digital tour instead.
     */
    public static int INTO_DIGITAL; // 1: intoDigital, 0: complete

    /**
     * Tab fragments in bottom-navigation order, filled by addFragments: 0 home, 1 settings, 2
     * guide. Menu positions and BackTagHomeMsgEvent types are used as indexes into it.
     */
    private List<BaseStackFragment> mFragmentList = new ArrayList<>();

    /**
     * Auth code read once in doOnCreate and reused by subscribeDaily and updateDefUserLoc;
     * subAlarm reads its own copy each time.
     */
    private String authCode;
    /**
     * gs and psUtil are created in doSetTheme, not at construction, so every later use depends on
     * that method having run first.
     */
    private Gson gs;
    private ProfileStorageUtil psUtil;
    private String mStyle;

    /**
     * Current location shared by every location path. Construction already gives it a value,
     * because each LocationListener built for mLocationListeners assigns a new Location to it;
     * later code updates it in place with set() or replaces it.
     */
    private Location mNowLocation;

    private FusedLocationProviderClient fusedLocationClient;
    private LocationCallback locationCallback;

    // gps 更新間隔
    private static final int LOCATION_INTERVAL = 1000;
    /**
     * Metres, paired with LOCATION_INTERVAL in milliseconds, as the minimum change before
     * LocationManager delivers a GPS update.
     */
    private static final float LOCATION_DISTANCE = 10;
    private LocationManager mLocationManager;
    /**
     * Time of the last accepted fix; both listener types drop fixes that arrive within
     * mGpsUpdateInterval of it.
     */
    private long mGpsUpdateTime;//上次更新GPS時間
    /**
     * Created in doOnCreate and used only to run mSubscribeAlarmRunnable on the main thread.
     */
    private Handler mHandler;
    /**
     * 300000 ms, five minutes.
     */
    private int mGpsUpdateInterval = 5 * 60 * 1000;//GPS更新間隔
    private NotificationSetting notifySetting;
    private boolean isAlreadySubscribe;
    /**
     * When true, onBackPressed posts a BackPressMsgEvent instead of going back.
     */
    public boolean showBackPressEvent = false;

    /**
     * Posted in onStart and after a location permission answer; onPause cancels it if it is still
     * queued, so it does not run after the activity pauses.
     */
    private Runnable mSubscribeAlarmRunnable = new Runnable() {
        @Override
        public void run() {
            // 每次進入 App 重新訂閱 daily
            subscribeDaily();
            // subAlarm returns early without sending anything when no location setting or auth
            // code is stored.
            subAlarm();
        }
    };

    /**
     * Set when any permission answer arrives, or in check2ndGetLocationPermission when permission
     * is already held.
     */
    public boolean askPermissionFinish = false;

    private NotifySubscribeViewModel viewModel;
    private MainViewModel mainViewModel;

    private DialogUtil dialogUtil;

    /**
     * Treats msgType as a tab index: it checks that tab, shows its page, resets the chosen stack
     * and records the analytics screen name. msgType must be 0, 1 or 2, matching the order set in
     * addFragments.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BackTagHomeMsgEvent event) {
        LogUtil.e("home", "onMessageEvent:" + event.msgType);
        // The event is ignored until both navigation views exist.
        if (mBottomNavigationView != null && mMainViewPager != null) {
            mBottomNavigationView.getMenu().getItem(event.msgType).setChecked(true);
            mMainViewPager.setCurrentItem(event.msgType);

            mSelectedPage = event.msgType;
            // The instanceof chain decides the reset: home also scrolls to the top, settings only
            // returns to its first page, and guide only records its screen name.
            if (mFragmentList.get(mSelectedPage) instanceof HomeStackFragment) {
                ((HomeStackFragment) mFragmentList.get(mSelectedPage)).back2FirstPage();
                ((HomeStackFragment) mFragmentList.get(mSelectedPage)).homeScrollToTop();
                FirebaseAnalyticsMgr.setCurrentScreen(this, "APP首頁", "MainActivity");
            } else if (mFragmentList.get(mSelectedPage) instanceof SettingStackFragment) {
                ((SettingStackFragment) mFragmentList.get(mSelectedPage)).back2FirstPage();
                FirebaseAnalyticsMgr.setCurrentScreen(this, "設定主頁", "MainActivity");

            } else if (mFragmentList.get(mSelectedPage) instanceof GuideStackFragment) {
                FirebaseAnalyticsMgr.setCurrentScreen(this, "說明主頁", "MainActivity");
            }
        }
    }

    public String getStyle() {
        return mStyle;
    }

    /**
     * Resolves a coordinate to a city and town code. The first geocoder result gives the city from
     * its admin area, else its sub-admin area, and the town from the sub-admin area, else the
     * locality; so with no admin area the sub-admin area serves as both. An empty name, or no
     * towns stored for the city, switches to the nearest stored town. Any exception, such as from
     * an empty geocoder result, and an empty nearby-town list end at the fixed default code pair.
     */
    public CityTownCode getCityTownCode(double lat, double lng) {
        AppDatabase db = AppDatabase.getInstance(this);
        List<Address> addresses;
        String ct_name = null, town_name = null;
        Geocoder geocoder = new Geocoder(this, Locale.getDefault());
        try {
            addresses = geocoder.getFromLocation(lat, lng, 1);
            if (addresses.get(0).getAdminArea() != null) {
                ct_name = addresses.get(0).getAdminArea();
            } else {
                ct_name = addresses.get(0).getSubAdminArea();
            }
            if (addresses.get(0).getSubAdminArea() != null) {
                town_name = addresses.get(0).getSubAdminArea();
            } else {
                town_name = addresses.get(0).getLocality();
            }
            // 無法判斷鄉鎮時則取離位置最鄰近的鄉鎮
            if (ct_name != null && ct_name.contains("台")) {
                ct_name = ct_name.replace("台", "臺");
            }
            List<CityTownInfo> list = db.NewTownDao().getTownLatLngByCity(ct_name);
            if (TextUtils.isEmpty(ct_name) || TextUtils.isEmpty(town_name) || list==null || list.isEmpty()) {
                // Linear search for the smallest distance; strict less-than keeps the earlier town
                // on a tie. Town lat and lng are strings parsed here, so a malformed value throws
                // into the catch and returns the default.
                List<CityTownInfo> townInfoList = db.NewTownDao().getNearTowns(lat, lng);
                CityTownInfo nearestTown = null;
                if (!townInfoList.isEmpty()) {
                    nearestTown = townInfoList.get(0);
                    long nearestDistance = LocationUtil.getDistanceOfMeter(lat, lng, Double.parseDouble(nearestTown.lat), Double.parseDouble(nearestTown.lng));
                    for (int i = 1; i < townInfoList.size(); i++) {
                        long townDistance = LocationUtil.getDistanceOfMeter(lat, lng, Double.parseDouble(townInfoList.get(i).lat), Double.parseDouble(townInfoList.get(i).lng));
                        if (townDistance < nearestDistance) {
                            nearestTown = townInfoList.get(i);
                            nearestDistance = townDistance;
                        }
                    }
                    // Looks the code up by the nearest town's own city and town names, not by the
                    // geocoded ones.
                    return db.NewTownDao().getCity2ndTownCode(nearestTown.cityName, nearestTown.townName);
                }
            } else {
                return db.NewTownDao().getCity2ndTownCode(ct_name, town_name);
            }
        } catch (Exception e) {
            LogUtil.e("iisi", "getCityTownCode error : " + e.toString());
        }
        // Reached after any exception and when the nearby-town list is empty.
        return new CityTownCode("63", "6300500");
    }

    /**
     * Index 1 is the settings stack in the order built by addFragments.
     */
    public void change2locationSettingPage() {
        mSelectedPage = 1;
        mBottomNavigationView.getMenu().getItem(mSelectedPage).setChecked(true);
        mMainViewPager.setCurrentItem(mSelectedPage);
    }

    public interface LocUpdateListener {
        void onLocUpdated(Location nowLocation);
    }

    /**
     * A HashSet, so adding the same listener twice keeps one entry.
     */
    private HashSet<LocUpdateListener> mLocationListener = new HashSet<>();

    public void addLocationListener(LocUpdateListener listener) {
        mLocationListener.add(listener);
    }

    /**
     * Cancels only a queued run; subscriptions already sent are unaffected.
     */
    public void removeSubAlarmService() {
        mHandler.removeCallbacks(mSubscribeAlarmRunnable);
    }

    /**
     * Cancels any queued run of mSubscribeAlarmRunnable, then sends the same two subscriptions
     * directly, so a pending post does not repeat them.
     */
    public void subscribeAlarm(boolean fromConfirm) {
        mHandler.removeCallbacks(mSubscribeAlarmRunnable);
        subscribeDaily();
        subAlarm();
    }

    /**
     * Returns the shared instance, which location callbacks keep changing in place; a caller
     * needing a stable value must copy it.
     */
    public Location getNowLocation() {
        return mNowLocation;
    }

    /**
     * Builds the tabs in the order home, settings, guide; the settings stack gets a changeStyle
     * argument when isChangeStyle is set.
     */
    @Override
    protected List<BaseStackFragment> addFragments() {
        mFragmentList.add(new HomeStackFragment());

        SettingStackFragment settingStackFragment = new SettingStackFragment();
        if (isChangeStyle) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("changeStyle", true);
            settingStackFragment.setArguments(bundle);
        }
        // Location check handed to the settings stack. With Play services and either location
        // permission it seeds the location from the last known fix and starts fused updates;
        // without Play services it falls back to LocationManager, which checks permission itself.
        // The lambda returns false in every case.
        settingStackFragment.setCheckLocation(() -> {
            if (LocationUtil.checkPlayServices(MainActivity.this)) {
                // granted
                if (ActivityCompat.checkSelfPermission(MainActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        || ActivityCompat.checkSelfPermission(MainActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

                    fusedLocationClient.getLastLocation()
                            .addOnSuccessListener(MainActivity.this, new OnSuccessListener<Location>() {
                                @Override
                                public void onSuccess(Location location) {
                                    // Got last known location. In some rare situations this can be null.
                                    if (location != null) {
                                        // Copies into the existing object so holders of the
                                        // reference see the fix; this path skips the five-minute
                                        // throttle.
                                        mNowLocation.set(location);

                                        NowLocationLiveData.getInstance().init(mNowLocation);
                                        NowLocationLiveData.getInstance().updateGpsLocation(mNowLocation);
                                    }
                                }
                            });

                    // Starts continuous updates without waiting for the last-location task; the
                    // two run independently.
                    initializeFusedLocation();
                }

            } else {
                initializeLocationManager();
            }

            return false;
        });
        mFragmentList.add(settingStackFragment);
        mFragmentList.add(new GuideStackFragment());

        return mFragmentList;
    }

    @Override
    protected void doSetTheme() {
        // Creates the helpers that doOnCreate, onStart and the location code use later, so this
        // method must run before them.
        psUtil = ProfileStorageUtil.getInstance();
        gs = new Gson();
        String savePreferenceForTheme = psUtil.getCustomTheme();
        // The stored value is a JSON array of AppStyle; the first entry with isSelected set
        // decides the theme.
        List<AppStyle> appStyleList = gs.fromJson(savePreferenceForTheme, new TypeToken<List<AppStyle>>() {
        }.getType());
        LogUtil.e("iisi", "MainActivity() doSetTheme: " + savePreferenceForTheme);
        mStyle = "";
        for (AppStyle item : appStyleList) {
            if (item.isSelected) {
                mStyle = item.styleName;
                break;
            }
        }
        // Unknown or empty names, including when no style is selected, fall back to the fresh
        // green theme.
        switch (mStyle) {
            case "sky_blue":
                setTheme(R.style.CustomTheme_SkyBlue);
                break;
            case "fresh_green":
                setTheme(R.style.CustomTheme_FreshGreen);
                break;
            case "texture_gray":
                setTheme(R.style.CustomTheme_TextureGray);
                break;
            default:
                setTheme(R.style.CustomTheme_FreshGreen);
                break;

        }
    }

    @Override
    protected void doOnCreate() {
        super.doOnCreate();

        ViewModelProviders.of(this).get(MySchoolViewModel.class).checkSchoolDataInit(this);

        String profile = psUtil.getHealthWeatherProfile();
        // Moves a health-weather profile from the old key to the new one only while the new key is
        // empty, then clears the old key, so a newer value is never overwritten.
        if (!profile.isEmpty() && TextUtils.isEmpty(psUtil.getHealthWeatherProfileKey())) {
            psUtil.setHealthWeatherProfileKey(profile);
            psUtil.clear("HEALTH_WEATHER_PROFILE");
        }

        // Universal Image Loader must be initialised before images load; the default configuration
        // is used.
        ImageLoaderConfiguration config = ImageLoaderConfiguration.createDefault(this);
        ImageLoader.getInstance().init(config);

        // Handles a dynamic link in the launch intent: when it has a travelId query parameter, the
        // home tab is selected and a schedule-share message with that id is posted to the home
        // stack. A missing link or parameter does nothing, and failures are only logged.
        FirebaseDynamicLinks.getInstance().getDynamicLink(getIntent())
                .addOnSuccessListener(this, new OnSuccessListener<PendingDynamicLinkData>() {
                    @Override
                    public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
                        LogUtil.i("IISI FirebaseDynamicLinks", "onSuccess");
                        if (pendingDynamicLinkData != null) {
                            Uri deepLink = pendingDynamicLinkData.getLink();

                            if (deepLink != null && deepLink.getQueryParameter("travelId") != null) {
                                LogUtil.i("IISI FirebaseDynamicLinks", "got deepLink");
                                String travelId = deepLink.getQueryParameter("travelId");
                                LogUtil.i("IISI FirebaseDynamicLinks", "travelId:" + travelId);

                                mSelectedPage = 0;
                                mBottomNavigationView.getMenu().getItem(mSelectedPage).setChecked(true);
                                mMainViewPager.setCurrentItem(mSelectedPage);

                                HomeStackFragment.HomeStackMsgEvent event = new HomeStackFragment.HomeStackMsgEvent();
                                event.content = travelId;
                                event.msgType = HomeStackFragment.HomeStackMsgEvent.HOME_STACK_ADD_FRAGMENT_SS_SCHEDULE_SHARE_RESULT;
                                EventBus.getDefault().post(event);
                            }
                        }
                    }
                })
                .addOnFailureListener(this, new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        LogUtil.e("IISI", "getDynamicLink:onFailure", e);
                    }
                });

        // Exceptions from the version check are swallowed so startup continues.
        try {
            CheckVersionUtil.requestVersion(mActivity);
        } catch (Exception e) {
        }

        // gpsUpdateTime 起始時間
        mGpsUpdateTime = System.currentTimeMillis() - mGpsUpdateInterval - 10;
        // Both view models are scoped to this activity: viewModel serves the subscription and
        // profile calls, mainViewModel the beacon station list.
        viewModel = new ViewModelProvider(this).get(NotifySubscribeViewModel.class);
        mainViewModel = new ViewModelProvider(this).get(MainViewModel.class);
        mHandler = new Handler();

        dialogUtil = DialogUtil.getInstance(this);

        setSystemUi(TYPE_TRANSPARENT_STATUS);
        addBottomNavigationListener(this);
        // 取得授權碼
        authCode = MessagingService.getAuthCode(this);
        // authCode was read before the token request and is not refreshed afterwards.
        MessagingService.getFcmToken(this);
        // Registers onMessageEvent; doOnDestroy unregisters it.
        EventBus.getDefault().register(this);

        // Seeds the location from the launching activity only when it belongs to this app's
        // package and passed a non-zero lastLatitude; getCallingActivity is non-null only for a
        // start-for-result launch. A missing longitude falls back to the default constant.
        if (getCallingActivity() != null &&
                "gov.cynenex.trfinapp".equals(getCallingActivity().getPackageName())
                && getIntent().getExtras() != null && getIntent().getExtras().getDouble("lastLatitude", 0) != 0) {
            mNowLocation = new Location("");
            mNowLocation.setLatitude(getIntent().getDoubleExtra("lastLatitude", ApiList.DEFAULT_LAT));
            mNowLocation.setLongitude(getIntent().getDoubleExtra("lastLongitude", ApiList.DEFAULT_LON));
        }

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                if (locationResult == null) {
                    return;
                }
                long nowTime = System.currentTimeMillis();
                // Keeps a fix only when more than mGpsUpdateInterval has passed since the last
                // one. doOnCreate starts mGpsUpdateTime 300010 ms in the past, so the first fix
                // passes: 300010 is above 300000.
                if (nowTime - mGpsUpdateTime > mGpsUpdateInterval) {
                    // Only the first location of a batch is used.
                    mNowLocation.set(locationResult.getLocations().get(0));
                    mGpsUpdateTime = nowTime;
                    LogUtil.i("iisi", "onFusedLocationChanged: " + mNowLocation);
                    NowLocationLiveData.getInstance().updateGpsLocation(mNowLocation);
                }
            }
        };

        // 收到 back_main 時切到指定頁面
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("back_main")) {
            // back_main holds the tab index to open, defaulting to 0.
            if (mBottomNavigationView != null && mMainViewPager != null) {
                mSelectedPage = getIntent().getIntExtra("back_main", 0);
                mBottomNavigationView.getMenu().getItem(mSelectedPage).setChecked(true);
                mMainViewPager.setCurrentItem(mSelectedPage);
            }
        }

        // Caches station data so addNotifier, which starts once the process is in the foreground,
        // finds it in storage.
        getBeaconStation();

        // Observes the whole process, not this activity: onStart(owner) and onStop(owner) below
        // run when the app as a whole enters or leaves the foreground.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        // The flag is stored before the dialog appears, so the notice shows once however it is
        // dismissed.
        if (!ProfileStorageUtil.getInstance().getBluetoothPermissionNotify()) {
            ProfileStorageUtil.getInstance().setBluetoothPermissionNotify(true);
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.BluetoothAlertDialogTheme);
            builder.setTitle(getString(R.string.hint));
            builder.setMessage(getString(R.string.digital_bluetooth_open_msg));
            builder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
                dialog.dismiss();
            });
            builder.show();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Asks for location permission again only when the user had earlier confirmed the location
        // prompt.
        if (psUtil.getUserConfirmAskLocPermission()) {
            check2ndGetLocationPermission();
        }

        // Queues the subscription refresh to run on the main thread after onStart returns.
        mHandler.post(mSubscribeAlarmRunnable);

        // Obtains the SynthesisManager instance with this activity as context; the result is not
        // kept.
        SynthesisManager.getInstance(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mHandler != null) {
            mHandler.removeCallbacks(mSubscribeAlarmRunnable);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops fused updates when the activity is no longer visible; they restart only through
        // onStart's permission check, a permission answer or the settings location check.
        if (locationCallback != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
    }

    @Override
    protected void doOnDestroy() {
        // After the dialog helper and EventBus registration are released, System.exit ends the
        // process, so no in-memory state reaches the next launch.
        super.doOnDestroy();
        dialogUtil.destroy();
        EventBus.getDefault().unregister(this);
        try {
            System.exit(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A relaunch with a non-empty stationUrl opens the digital tour in the home stack;
        // stationType defaults to 0 when absent and travels as text in the event title.
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            int stationType = bundle.getInt("stationType");
            String stationUrl = bundle.getString("stationUrl", "");
            if (!TextUtils.isEmpty(stationUrl)) {
                HomeStackFragment.HomeStackMsgEvent event = new HomeStackFragment.HomeStackMsgEvent();
                event.msgType = HomeStackFragment.HomeStackMsgEvent.HOME_STACK_MSG_TYPE_ADD_FRAGMENT_DIGITAL_TOUR;
                event.title = String.valueOf(stationType);
                event.content = stationUrl;
                EventBus.getDefault().post(event);
            }
        }
    }

    /**
     * Listener for the LocationManager path. Its constructor replaces mNowLocation with a new
     * Location named after its provider.
     */
    private class LocationListener implements android.location.LocationListener {
        public LocationListener(String provider) {
            LogUtil.i("iisi", "LocationListener " + provider);
            mNowLocation = new Location(provider);
        }

        @Override
        public void onLocationChanged(Location location) {
            if (location == null) {
                return;
            }
            long nowTime = System.currentTimeMillis();
            // Same throttle as the fused callback: fixes inside the window are dropped, not
            // queued.
            if (nowTime - mGpsUpdateTime > mGpsUpdateInterval) {
                mNowLocation.set(location);
                mGpsUpdateTime = nowTime;
                LogUtil.i("iisi", "onLocationChanged: " + location);
                NowLocationLiveData.getInstance().updateGpsLocation(mNowLocation);
            }
        }

        @Override
        public void onProviderDisabled(String provider) {
            LogUtil.i("iisi", "onProviderDisabled: " + provider);
        }

        @Override
        public void onProviderEnabled(String provider) {
            LogUtil.i("iisi", "onProviderEnabled: " + provider);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            LogUtil.i("iisi", "onStatusChanged: " + provider);
        }
    }

    /**
     * Field initialisers run in order, so after construction mNowLocation comes from the network
     * listener, created last. initializeLocationManager registers index 0, the GPS listener.
     */
    LocationListener[] mLocationListeners = new LocationListener[]{
            new LocationListener(LocationManager.GPS_PROVIDER),
            new LocationListener(LocationManager.NETWORK_PROVIDER)
    };

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        LogUtil.e("iisi", "onRequestPermissionsResult : " + requestCode);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Keeps the low 16 bits, so a code with extra bits above them still matches: 66436, which
        // is 65536 plus 900, gives 900 and counts as the health-weather request.
        int fReq = requestCode & 0xFFFF;
        LogUtil.e("iisi", "fReq : " + fReq);
        askPermissionFinish = true;
        // Both location request codes lead here; the refresh is re-queued so it uses the location
        // state after the answer.
        if (requestCode == REQUEST_CODE_LOCATION_UPDATE ||
                fReq == REQUEST_CODE_LOCATION_UPDATE_HEALTH_WEATHER) {
            if (mHandler != null) {
                LogUtil.e("iisi", "start handler");
                mHandler.removeCallbacks(mSubscribeAlarmRunnable);
                mHandler.post(mSubscribeAlarmRunnable);
            }
            // An empty result array means the request was interrupted; NowLocationLiveData posts
            // its current value instead.
            if (grantResults.length > 0) {
                // Only the first result, fine location in the requests made here, decides the
                // path.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (LocationUtil.checkPlayServices(this)) {
                        initializeFusedLocation();
                    } else {
                        initializeLocationManager();
                    }
                } else {
                    // A denial with GPS use on switches the stored setting to its fixed location,
                    // which subAlarm then uses.
                    if (isUseGps()) {
                        // 若使用重新進入 app 時的權限詢問則回復定位設定
                        resetLocSetting();
                    }
                }
            } else {
                NowLocationLiveData.getInstance().postGpsLocation();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.e("MainActivity", "onActivityResult : " + requestCode);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Empties the bundle after the superclass has written to it, so a recreated activity
        // receives no saved entries from it.
        outState.clear();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    public void onNavigationItemSelected(MenuItem item) {
        LogUtil.e("iisi", "myNavigationItemSelected :" + item.getItemId());

        // Menu order serves as the index into mFragmentList; the home tab is reset by posting a
        // HOME_PAGE message, and any exception, such as an order outside the list, is only logged.
        int position = item.getOrder();
        try {
            if (mFragmentList.get(position) instanceof TopicStackFragment) {
                ((TopicStackFragment) mFragmentList.get(position)).back2FirstPage();
            } else if (mFragmentList.get(position) instanceof HomeStackFragment) {
                HomeStackFragment.HomeStackMsgEvent event = new HomeStackFragment.HomeStackMsgEvent();
                event.msgType = HomeStackFragment.HomeStackMsgEvent.HOME_PAGE;
                EventBus.getDefault().post(event);
                FirebaseAnalyticsMgr.setCurrentScreen(this, "APP首頁", "MainActivity");

            } else if (mFragmentList.get(position) instanceof SettingStackFragment) {
                ((SettingStackFragment) mFragmentList.get(position)).back2FirstPage();
                FirebaseAnalyticsMgr.setCurrentScreen(this, "設定主頁", "MainActivity");

            } else if (mFragmentList.get(position) instanceof GuideStackFragment) {
                FirebaseAnalyticsMgr.setCurrentScreen(this, "說明主頁", "MainActivity");
            }
        } catch (Exception e) {
            LogUtil.e("iisi", "change bottom navigation error : " + e.toString());
        }
    }

    @Override
    public void onBackPressed() {
        // With the flag set, back becomes an EventBus message and the activity does not go back
        // itself.
        if (showBackPressEvent) {
            BackPressMsgEvent event = new BackPressMsgEvent();
            event.msgType = BackPressMsgEvent.MAIN_MSG_TYPE_BACK_PRESS;
            EventBus.getDefault().post(event);
        } else {
            super.onBackPressed();
        }
    }

    public void onClickView(View view) {
    }

    /**
     * msgType is the tab index that onMessageEvent selects; content is not read here.
     */
    public static class BackTagHomeMsgEvent {
        public static final int MAIN_MSG_TYPE_HOME_BACK_PRESS = 0;// 首頁
        public static final int MAIN_MSG_TYPE_SETTING_BACK_PRESS = 1;// 設定

        public static final int MAIN_MSG_TYPE_INFO_BACK_PRESS = 2;// 便民資訊

        public int msgType;
        public String content = "";
    }

    public static class BackPressMsgEvent {
        static final int MAIN_MSG_TYPE_BACK_PRESS = 0;
        public int msgType;
        public String title = "";
        public String content = "";
    }

    /*--------------- gps 相關 ---------------*/
    private static final int REQUEST_CODE_LOCATION_UPDATE = 7788;
    private static final int REQUEST_CODE_LOCATION_UPDATE_HEALTH_WEATHER = 900;

    /**
     * Checks coarse location only; callers treat it as the permission test.
     */
    private boolean locationPermissionGranted() {
        return PackageManager.PERMISSION_GRANTED == ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * Called from onStart. Without permission it first shows a non-cancellable explanation when
     * the system says a rationale is due, else requests at once, and the answer arrives in
     * onRequestPermissionsResult. With permission it seeds the location and starts updates as the
     * settings check does.
     */
    private void check2ndGetLocationPermission() {// 特殊關閉 app 再開會詢問
        if (!locationPermissionGranted()) {
            LogUtil.e("iisi", "not get permission");
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {

                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                builder.setTitle(R.string.alert_allow_get_location);
                builder.setMessage(R.string.alert_allow_get_location_for_service);
                builder.setCancelable(false);
                builder.setPositiveButton(R.string.action_confirm1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_CODE_LOCATION_UPDATE);
                    }
                });
                AlertDialog alertDialog = builder.create();
                alertDialog.show();

            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_CODE_LOCATION_UPDATE);
            }
        } else {
            askPermissionFinish = true;
            if (LocationUtil.checkPlayServices(this)) {
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }

                fusedLocationClient.getLastLocation()
                        .addOnSuccessListener(MainActivity.this, new OnSuccessListener<Location>() {
                            @Override
                            public void onSuccess(Location location) {
                                // Got last known location. In some rare situations this can be null.
                                if (location != null) {
                                    mNowLocation.set(location);

                                    NowLocationLiveData.getInstance().init(mNowLocation);
                                    NowLocationLiveData.getInstance().updateGpsLocation(mNowLocation);
                                }
                            }
                        });

                initializeFusedLocation();
            } else {
                initializeLocationManager();
            }
        }
    }

    /**
     * Requests high-accuracy fused fixes every 10 s, at most every 5 s, on the main looper.
     * Removing the callback first keeps repeated calls from registering it twice; the callback's
     * five-minute throttle still decides which fixes are kept.
     */
    private void initializeFusedLocation() {
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setInterval(10 * 1000);
        locationRequest.setFastestInterval(5 * 1000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        fusedLocationClient.removeLocationUpdates(locationCallback);
        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
    }

    /**
     * Registers the GPS listener with the 1000 ms and 10 m limits, then replaces mNowLocation with
     * a copy of the most accurate last-known fix. Missing permission returns before both steps; a
     * missing provider or a failed seed is logged and leaves the previous location.
     */
    private void initializeLocationManager() {
        if (mLocationManager == null) {
            mLocationManager = (LocationManager) getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        }

        try {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, LOCATION_INTERVAL, LOCATION_DISTANCE, mLocationListeners[0]);
        } catch (Exception ex) {
            LogUtil.i("iisi", "gps provider does not exist " + ex.getMessage());
        }

        try {
            mNowLocation = new Location(getLastKnownLocation());
            LogUtil.e("iisi", "getLastKnownLocation");
            NowLocationLiveData.getInstance().init(mNowLocation);
            NowLocationLiveData.getInstance().updateGpsLocation(mNowLocation);
        } catch (Exception e) {
            LogUtil.e("iisi", "error : " + e.toString());
        }
    }

    /**
     * Picks the fix with the smallest accuracy radius among enabled providers, skipping null
     * fixes: GPS at 8 m beats network at 30 m. Returns null when no provider has a fix or
     * permission is missing.
     */
    private Location getLastKnownLocation() {
        mLocationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        List<String> providers = mLocationManager.getProviders(true);
        Location bestLocation = null;
        for (String provider : providers) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return null;
            }
            Location l = mLocationManager.getLastKnownLocation(provider);
            if (l == null) {
                continue;
            }
            if (bestLocation == null || l.getAccuracy() < bestLocation.getAccuracy()) {
                bestLocation = l;
            }
        }
        return bestLocation;
    }

    /**
     * False when the stored setting parses to null, as Gson returns for empty input.
     */
    private boolean isUseGps() {
        String setting = psUtil.getLocationSetting();
        LocationSetting locationSetting = gs.fromJson(setting, new TypeToken<LocationSetting>() {
        }.getType());
        return locationSetting != null && locationSetting.isUseGps;
    }

    /**
     * Subscribes weather alerts for the chosen location's city and town: with isUseGps, the
     * current location or the default coordinate when there is none; otherwise the fixed location
     * in the setting. No stored setting or auth code means no request, and every exception is
     * swallowed.
     */
    private void subAlarm() {
        try {
            Gson gs = new Gson();
            boolean useGps = false;
            String setting = psUtil.getLocationSetting();
            if (setting.isEmpty()) {
                return;
            }
            LocationSetting locationSetting = gs.fromJson(setting, new TypeToken<LocationSetting>() {
            }.getType());
            useGps = locationSetting.isUseGps;
            double lat, lng;
            if (useGps) {//是否有設定使用定位
                Location nowlocation = getNowLocation();
                if (nowlocation != null) {
                    lat = nowlocation.getLatitude();
                    lng = nowlocation.getLongitude();
                } else {
                    lat = ApiList.DEFAULT_LAT;
                    lng = ApiList.DEFAULT_LON;
                }
            } else {
                // Fixed coordinates are stored as strings; a parse failure lands in the catch and
                // nothing is sent.
                lat = Double.parseDouble(locationSetting.locationInfo.lat);
                lng = Double.parseDouble(locationSetting.locationInfo.lng);
            }
            CityTownCode cityTownCode = getCityTownCode(lat, lng);

            // Empty ids fall back to the same default pair getCityTownCode returns.
            if (TextUtils.isEmpty(cityTownCode.cityId) || TextUtils.isEmpty(cityTownCode.townId)) {
                cityTownCode.cityId = "63";
                cityTownCode.townId = "6300500";
            }

            SubscribeNotificationInput subscribeNotificationInput = new SubscribeNotificationInput();

            String token = MessagingService.getAuthCode(this);
            if (TextUtils.isEmpty(token)) {
                return;
            }
            subscribeNotificationInput.authCode = token;
            subscribeNotificationInput.cityCode = cityTownCode.cityId;
            subscribeNotificationInput.townCode = cityTownCode.townId;
            // Each switch defaults to true when never stored, so an unset preference subscribes to
            // that alert.
            subscribeNotificationInput.masterSwitch = psUtil.getSharedPreferencesSetting("masterSwitch", true);
            subscribeNotificationInput.rainAlert = psUtil.getSharedPreferencesSetting("rainAlert", true);
            subscribeNotificationInput.lowTempAlert = psUtil.getSharedPreferencesSetting("lowTempAlert", true);
            subscribeNotificationInput.highTempAlert = psUtil.getSharedPreferencesSetting("highTempAlert", true);
            subscribeNotificationInput.windAlert = psUtil.getSharedPreferencesSetting("windAlert", true);
            subscribeNotificationInput.fogAlert = psUtil.getSharedPreferencesSetting("fogAlert", true);
            subscribeNotificationInput.thunderstormAlert = psUtil.getSharedPreferencesSetting("thunderstormAlert", true);
            subscribeNotificationInput.typhoonAlert = psUtil.getSharedPreferencesSetting("typhoonAlert", true);
            subscribeNotificationInput.earthquakeAlert = psUtil.getSharedPreferencesSetting("earthquakeAlert", true);
            // Success means a result with status 200; the outcome is only logged.
            viewModel.subscribeNotification(subscribeNotificationInput, result -> {
                if (result != null && result.status == 200) {
                    LogUtil.e("iisi", "訂閱警特報成功");
                } else {
                    LogUtil.e("iisi", "訂閱警特報錯誤");
                }
            }, null);
        } catch (Exception ignore) {

        }
    }


    /**
     * Sends the daily subscription with authCode from doOnCreate and passes dialogUtil with the
     * request; the outcome is only logged.
     */
    private void subscribeDaily() {
        DailySubscribe.Input input = new DailySubscribe.Input("0", authCode);
        viewModel.dailySubscribe(input, new Response.Listener<DailySubscribe.Output>() {
            @Override
            public void onResponse(DailySubscribe.Output response) {
                if (response != null) {
                    try {
                        if (response.status == 200) {
                            LogUtil.e("iisi", "訂閱每日成功");
                        } else {
                            LogUtil.e("iisi", "訂閱每日錯誤");
                        }
                    } catch (Exception e) {
                        LogUtil.e("iisi", "dailySubscribe error : " + e.toString());
                    }
                }
            }
        }, dialogUtil);
    }

    /**
     * Sends the location of the first profile flagged as the system default role, then stops.
     * Without useSelectLoc it sends the current location with the city and town CityTownUtil
     * finds, or a fixed coordinate with its city and region when there is none; with useSelectLoc
     * it sends the stored coordinates of the profile's city and region. Nothing is sent when no
     * profile is stored or none is the default.
     */
    public void updateDefUserLoc() {
        Gson gson = new Gson();
        String profile = psUtil.getHealthWeatherProfileKey();
        if (TextUtils.isEmpty(profile)) {
            return;
        }
        List<RoleProfileObj> profileList = gson.fromJson(profile, new TypeToken<List<RoleProfileObj>>() {
        }.getType());
        if (profileList == null) {
            return;
        }
        for (int i = 0; i < profileList.size(); i++) {
            if (profileList.get(i).isSysDefaultRole) {
                RoleProfileObj profileObj = profileList.get(i);
                String lat, lng, city, region;
                // Looked up before the branch but read only when useSelectLoc is set.
                CityTownInfo cityTownInfo = AppDatabase.getInstance(this).NewTownDao().getTownLatLng(profileObj.city, profileObj.region);
                if (!profileObj.useSelectLoc) {
                    Location location = getNowLocation();
                    if (location != null) {
                        lat = String.valueOf(location.getLatitude());
                        lng = String.valueOf(location.getLongitude());
                        CityTownInfo locationCity = CityTownUtil.getCityTownCode(this, location.getLatitude(), location.getLongitude());
                        city = locationCity.cityName;
                        region = locationCity.townName;
                    } else {
                        lat = "25.042140699999997";
                        lng = "121.51987159999999";
                        city = "台北市";
                        region = "中正區";
                    }
                } else {
                    lat = cityTownInfo.lat;
                    lng = cityTownInfo.lng;
                    city = profileObj.city;
                    region = profileObj.region;
                }

                UpdateDefUserLoc.Input input = new UpdateDefUserLoc.Input(lat, lng, city, region, profileObj.userId, authCode);
                // The response is ignored.
                viewModel.updateDefUserLoc(input, output -> {

                });
                return;
            }

        }

    }

    /**
     * Rebuilds the cached beacon data from the view model's list, keeping entries with both
     * bcnName and UDID. It stores two JSON maps, station id to name and bcnName_UDID to station,
     * where a later duplicate overwrites an earlier one. The notify record is cleared so
     * notification timing starts fresh each launch.
     */
    private void getBeaconStation() {
        mainViewModel.getBeaconStationInfoList(list -> {
            Gson gson = new Gson();
            HashMap<Integer, String> mapStationName = new HashMap<>();// stn_id, stationName
            HashMap<String, BeaconStationInfoData.Output> stationMap = new HashMap<>();// bcnName_UDID, BeaconStationInfoData.Output

            if (list == null) {
                // Bundled station list, read when the view model delivers null.
                InputStream inputStream = getResources().openRawResource(R.raw.station_info_lists);
                try (BufferedReader in = new BufferedReader(new InputStreamReader(inputStream))) {
                    list = gson.fromJson(in, new TypeToken<List<BeaconStationInfoData.Output>>() {
                    }.getType());
                } catch (IOException e) {
                    LogUtil.e("iisi", "station list read error : " + e.toString());
                }

            }

            for (BeaconStationInfoData.Output item : list) {
                if (!TextUtils.isEmpty(item.bcnName) && !TextUtils.isEmpty(item.UDID)) {
                    mapStationName.put(item.stn_id, item.stationName);
                    // Must equal the key addNotifier builds from a scan, whose id part is
                    // upper-cased, so a stored UDID matches only in upper case.
                    stationMap.put(item.bcnName + "_" + item.UDID, item);
                }
            }

            String output = gson.toJson(mapStationName);
            ProfileStorageUtil.getInstance().setBeaconStationInfoName(output);

            output = gson.toJson(stationMap);
            ProfileStorageUtil.getInstance().setBeaconStationInfoData(output);

            ProfileStorageUtil.getInstance().setBeaconNotifyInfoData("");

        }, dialogUtil);
    }

    /**
     * Changes the stored setting only while permission is still denied and GPS use is on.
     */
    private void resetLocSetting() {
        if (!locationPermissionGranted() && isUseGps()) {
            String locationSettingStr = psUtil.getLocationSetting();
            LocationSetting locationSetting = gs.fromJson(locationSettingStr, new TypeToken<LocationSetting>() {
            }.getType());
            locationSetting.isUseGps = false;
            psUtil.setLocationSetting(gs.toJson(locationSetting));
        }
    }

    /*-------------------------------- beacon --------------------------------*/
    private BeaconManager bm;
    /**
     * Incremented before each notification so each one gets a new id.
     */
    private int id = 0;
    /**
     * Milliseconds counted while INTO_DIGITAL is 1; 0 means the tour has not been opened, and 1
     * marks a restart, not a duration.
     */
    private int digitalTime = 0;
    /**
     * Consecutive ranging callbacks without beacons; any callback that sees one resets it.
     */
    private int noneBeaconCount = 0;
    /**
     * One cycle: addNotifier reruns at this period, and each counted callback adds this to a
     * notify timer or digitalTime.
     */
    private static final int BEACON_TIME = 30 * 1000;
    /**
     * Ten BEACON_TIME steps, after which a beacon still present notifies again or the tour
     * reopens.
     */
    private static final int BEACON_CYCLE_TIME = 5 * 60 * 1000;
    private BeaconServiceHandler beaconServiceHandler;


    private static final boolean BEACON_DEBUG = false;
    /**
     * Bound to the BeaconService thread's looper; each process start makes a new thread and
     * handler.
     */
    private static final class BeaconServiceHandler extends Handler {
        public BeaconServiceHandler(Looper looper) {
            super(looper);
        }
    }

    /**
     * When the app leaves the foreground, scanning stops, the pending beacon run is cancelled and
     * the looper quits once messages already due are handled.
     */
    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
        BeaconUtil.stopScanning(this);
        beaconServiceHandler.removeCallbacks(mBeaconRunnable);
        beaconServiceHandler.getLooper().quitSafely();
    }

    /**
     * Each foreground entry starts scanning and a new background thread whose first message runs
     * mBeaconRunnable at once.
     */
    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
        BeaconUtil.startScanning(this);
        HandlerThread thread = new HandlerThread("BeaconService", Process.THREAD_PRIORITY_BACKGROUND);
        thread.start();
        Looper serviceLooper = thread.getLooper();
        beaconServiceHandler = new BeaconServiceHandler(serviceLooper);
        beaconServiceHandler.post(mBeaconRunnable);
    }

    /**
     * Runs on the beacon thread and re-posts itself every 30 s until onStop removes it.
     */
    private final Runnable mBeaconRunnable = new Runnable() {
        @Override
        public void run() {
            addNotifier();
            beaconServiceHandler.postDelayed(mBeaconRunnable, BEACON_TIME);
        }
    };

    /**
     * Loads the cached station map and replaces any range notifier with a new one; without cached
     * data it installs none. The notifier keeps its timers in storage, so they carry over between
     * notifier instances.
     */
    private void addNotifier() {
        Gson gson = new Gson();
        String beaconStationInfo = ProfileStorageUtil.getInstance().getBeaconStationInfoData();
        if (TextUtils.isEmpty(beaconStationInfo)) {
            return;
        }

        HashMap<String, BeaconStationInfoData.Output> stationMap = gson.fromJson(beaconStationInfo, new TypeToken<HashMap<String, BeaconStationInfoData.Output>>() {
        }.getType());

        bm = BeaconManager.getInstanceForApplication(this);
        // Clearing first leaves a single notifier even though this runs every cycle.
        bm.removeAllRangeNotifiers();
        bm.addRangeNotifier((beacons, region) -> {// beacon ids, mRegion
            // A callback with beacons stores the scan list, adds unseen beacons to the notify
            // record at 0, advances matching timers and may notify or open the tour, then removes
            // itself, so at most one such callback counts per 30 s cycle.
            if (beacons.size() > 0) {
                noneBeaconCount = 0;

                List<BeaconStationData> beaconStationDataList = new ArrayList<>();
                String findBeaconInfo = ProfileStorageUtil.getInstance().getBeaconNotifyInfoData();
                HashMap<String, BeaconNotifyData> findBeaconInfoMap;
                if (TextUtils.isEmpty(findBeaconInfo)) {
                    findBeaconInfoMap = new HashMap<>();
                } else {
                    findBeaconInfoMap = new HashMap<>(gson.fromJson(findBeaconInfo, new TypeToken<HashMap<String, BeaconNotifyData>>() {
                    }.getType()));
                }

                for (Beacon beacon : beacons) {
                    // Same key format as stationMap: Bluetooth name, underscore, upper-cased first
                    // identifier.
                    String nowBeaconKey = beacon.getBluetoothName() + "_" + beacon.getId1().toString().toUpperCase();
                    BeaconNotifyData nowBeacon = new BeaconNotifyData();
                    nowBeacon.beaconName = beacon.getBluetoothName();
                    nowBeacon.udid = beacon.getId1().toString().toUpperCase();
                    nowBeacon.notifyTime = 0;

                    // Known beacons keep their stored notifyTime; only new keys start at 0.
                    if (!findBeaconInfoMap.containsKey(nowBeaconKey)) {
                        findBeaconInfoMap.put(nowBeaconKey, nowBeacon);
                    }

                    // Every beacon in this scan goes into the stored search list, whether or not
                    // it is a known station.
                    beaconStationDataList.add(new BeaconStationData(nowBeacon.beaconName, nowBeacon.udid));
                }

                String beaconStationDataStr = gson.toJson(beaconStationDataList);
                ProfileStorageUtil.getInstance().setBeaconSearchData(beaconStationDataStr);

                boolean digitalCounted = false;
                // Iterates every stored record, including beacons absent from this scan. A
                // notification or tour opening ends the loop, so at most one happens per callback
                // and later records are not advanced that time.
                for (BeaconNotifyData nowScanBeaconData : findBeaconInfoMap.values()) {
                    if (nowScanBeaconData == null) {
                        continue;
                    }
                    BeaconStationInfoData.Output station = stationMap.get(nowScanBeaconData.beaconName + "_" + nowScanBeaconData.udid);
                    if (station != null) {
                        // First match: notifyTime goes from 0 to 30000 whether or not a
                        // notification is sent, so a beacon first seen while INTO_DIGITAL is 1
                        // waits for its timer to reach 300000.
                        if (nowScanBeaconData.notifyTime == 0) {
                            nowScanBeaconData.notifyTime += BEACON_TIME;// 寫入現在計時

                            id++;
                            // 1. 非 Digital 頁面時
                            if (INTO_DIGITAL == 0) {
                                // 2-1 通知進入
                                BeaconUtil.sendNotification(this, station, id);
                                break;
                            }
                        } else {
                            // A timer at 30000 after the first notice reaches 300000 after nine
                            // more counted callbacks and notifies again while INTO_DIGITAL is 0,
                            // then restarts at 1; from 1 it needs ten more to pass 300000.
                            nowScanBeaconData.notifyTime += BEACON_TIME;// 寫入現在計時

                            // 1. 非 Digital 頁面時
                            if (INTO_DIGITAL == 0 && nowScanBeaconData.notifyTime >= BEACON_CYCLE_TIME) {
                                // 2-2 停留多時再度進入跳通知
                                nowScanBeaconData.notifyTime = 1;// 設為1為非0
                                BeaconUtil.sendNotification(this, station, ++id);
                                break;
                            }
                        }
                    }

                    // The first time INTO_DIGITAL is 1 the tour opens at once; after that
                    // digitalTime gains 30000 once per callback, guarded by digitalCounted, and at
                    // 300000 the tour reopens and the count restarts at 1.
                    if (digitalTime == 0 && INTO_DIGITAL == 1) {
                        digitalTime += BEACON_TIME;
                        gotoDigitalTour(station);
                        break;
                    } else if (INTO_DIGITAL == 1 && !digitalCounted) {
                        digitalCounted = true;
                        digitalTime += BEACON_TIME;
                        if (digitalTime >= BEACON_CYCLE_TIME) {
                            digitalTime = 1;// 設1避開0
                            gotoDigitalTour(station);
                            break;
                        }
                    }
                }

                // Writes the updated record back, then removes this notifier; the next cycle
                // installs a new one.
                ProfileStorageUtil.getInstance().setBeaconNotifyInfoData(gson.toJson(findBeaconInfoMap));
                bm.removeAllRangeNotifiers();
            } else {
                // This notifier stays installed when nothing is seen, so the streak counts empty
                // callbacks, not 30 s cycles.
                ProfileStorageUtil.getInstance().setBeaconSearchData("");
                noneBeaconCount++;

                // 連續 35 cycle 無 beacon
                if (noneBeaconCount > 35) {
                    // Past 35 empty callbacks, every stored timer grows by 30000 on each further
                    // empty callback, pushing records toward the five-minute mark so a returning
                    // beacon can notify sooner.
                    String findBeaconInfo = ProfileStorageUtil.getInstance().getBeaconNotifyInfoData();
                    HashMap<String, BeaconNotifyData> findBeaconInfoMap;
                    if (TextUtils.isEmpty(findBeaconInfo)) {
                        findBeaconInfoMap = new HashMap<>();
                    } else {
                        findBeaconInfoMap = new HashMap<>(gson.fromJson(findBeaconInfo, new TypeToken<HashMap<String, BeaconNotifyData>>() {
                        }.getType()));
                    }

                    if (!findBeaconInfoMap.isEmpty()) {
                        for (BeaconNotifyData nowScanBeaconData : findBeaconInfoMap.values()) {
                            if (nowScanBeaconData == null) {
                                continue;
                            }

                            nowScanBeaconData.notifyTime += BEACON_TIME;// 寫入現在計時
                        }
                        ProfileStorageUtil.getInstance().setBeaconNotifyInfoData(gson.toJson(findBeaconInfoMap));
                    }
                }
            }
        });
    }

    /**
     * A null item posts nothing. Otherwise the same digital-tour message used by onNewIntent is
     * sent, with the station type passed as a string in title and the tour URL in content.
     */
    private void gotoDigitalTour(@Nullable BeaconStationInfoData.Output item) {
        int stationId = item != null ? item.stn_id : 0;
        int floorId = item != null ? item.floor_id : 0;
        int spotId = item != null ? item.spot_id : 0;

        if (item != null) {
            // Fills the digital_choose_url format with station, floor and spot ids in that order.
            String url = String.format(getString(R.string.digital_choose_url), stationId, floorId, spotId);
            HomeStackFragment.HomeStackMsgEvent event = new HomeStackFragment.HomeStackMsgEvent();
            event.msgType = HomeStackFragment.HomeStackMsgEvent.HOME_STACK_MSG_TYPE_ADD_FRAGMENT_DIGITAL_TOUR;
            event.title = String.valueOf(102);
            event.content = url;
            EventBus.getDefault().post(event);
        }
    }
}
