/*
 * Drives a home screen that shows current conditions for one of five modes (land, ocean, near
 * ocean, rock fishing, fishing port) and opens detail screens for that mode. A mode click, or the
 * saved INIT_MODE at start, sets SELECT_MODE and swaps the menus through changeMenu. It then calls
 * setLandLocation or setOtherLocation, which choose a place from the stored lists, the nearest
 * place to the current fix, or a fixed default, and hand its id to the presenter. The presenter
 * answers through the MainContract.View callbacks, which post to the UI thread and fill the shared
 * views with setWeather, setOceanWave or setNearOceanWind. Two location listeners keep
 * mNowLocation current and publish it to NowLocLiveData, whose observer re-runs the place choice.
 * Each mode's chosen place lives in a static HomeUtil field: land keeps the id, and the other
 * modes keep the display string, which later calls turn back into an id.
 */
package gov.cynenex.trfinapplication.activity;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.draranix.fcm.MessagingService;

import gov.cynenex.trfinapplication.HomeUtil;
import gov.cynenex.trfinapplication.R;
import gov.cynenex.trfinapplication.VO.IdNameVO;
import gov.cynenex.trfinapplication.VO.LandAquacultureVO;
import gov.cynenex.trfinapplication.VO.NearOceanWindVO;
import gov.cynenex.trfinapplication.VO.OcIdNameVO;
import gov.cynenex.trfinapplication.VO.OceanAquacultureVO;
import gov.cynenex.trfinapplication.VO.OceanMainWaveVO;
import gov.cynenex.trfinapplication.VO.weather.WeatherMainVO;
import gov.cynenex.trfinapplication.activity.education.eduMainRainAlertActivity;
import gov.cynenex.trfinapplication.activity.education.eduMainTyphoonAlertActivity;
import gov.cynenex.trfinapplication.activity.education.livedata.NowLocLiveData;
import gov.cynenex.trfinapplication.activity.history.HistoryDataMainActivity;
import gov.cynenex.trfinapplication.activity.nearOcean.WaveTrendActivity;
import gov.cynenex.trfinapplication.activity.nearOcean.noCrossWaveActivity;
import gov.cynenex.trfinapplication.activity.nearOcean.noLocSettingActivity;
import gov.cynenex.trfinapplication.activity.nearOcean.noObserveActivity;
import gov.cynenex.trfinapplication.activity.nearOcean.noOceanCurrentActivity;
import gov.cynenex.trfinapplication.activity.nearOcean.noOceanTempActivity;
import gov.cynenex.trfinapplication.activity.nearOcean.noWaveHeightActivity;
import gov.cynenex.trfinapplication.activity.nearOcean.noWindSpeedActivity;
import gov.cynenex.trfinapplication.activity.ocean.ocLocSettingActivity;
import gov.cynenex.trfinapplication.activity.ocean.ocOceanCurrentActivity;
import gov.cynenex.trfinapplication.activity.ocean.ocOceanTempActivity;
import gov.cynenex.trfinapplication.activity.ocean.ocWaveHeightActivity;
import gov.cynenex.trfinapplication.activity.rockFishing.rfLocSettingActivity;
import gov.cynenex.trfinapplication.activity.rockFishing.rfOceanCurrentActivity;
import gov.cynenex.trfinapplication.activity.rockFishing.rfTempActivity;
import gov.cynenex.trfinapplication.activity.rockFishing.rfWaveHeightActivity;
import gov.cynenex.trfinapplication.database.HistoryData;
import gov.cynenex.trfinapplication.util.AquacultureLocUtil;
import gov.cynenex.trfinapplication.util.HisImageUtil;
import gov.cynenex.trfinapplication.util.LogUtil;
import gov.cynenex.trfinapplication.util.MyHorizontalScrollView;
import gov.cynenex.trfinapplication.util.ProfileStorageUtil;
import gov.cynenex.trfinapplication.util.ScreenshotUtil;
import gov.cynenex.trfinapplication.util.WeatherUtil;
import gov.cynenex.trfinapplication.util.lunar.util.Lunar;
import gov.cynenex.trfinapplication.util.lunar.util.LunarUtil;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Implements MainContract.View for MainPresenter: the presenter gets this activity with each
 * request and answers through the req* callbacks, and every one of those wraps its view work in
 * runOnUiThread, so they can be invoked from any thread.
 */
public class MainActivity extends AppCompatActivity implements MainContract.View {

    /**
     * These values are the indexes into the menu array in changeMenu, in the order land, ocean,
     * near ocean, rock fishing, fishing port. They are also saved as INIT_MODE and passed to other
     * screens as the "MODE" extra, so renumbering them breaks all of these together.
     */
    final int LAND_MODE = 0;
    final int OCEAN_MODE = 1;
    final int NEAR_OCEAN_MODE = 2;
    final int ROCK_FISHING_MODE = 3;
    final int FISHING_PORT_MODE = 4;
    /**
     * Current mode, starting at 0, which is LAND_MODE. setOtherLocation, the LiveData observer,
     * onActivityResult, selectLocation, showOtherMenu and saveData all branch on it, so the click
     * methods set it before choosing a place.
     */
    int SELECT_MODE = 0;
    /**
     * Opened in onCreate before the INIT_MODE switch; changeMenu writes INIT_MODE through it and
     * setLandLocation passes it to the presenter, so neither may run earlier.
     */
    SharedPreferences prefs;
    /**
     * Land entries as {id, display name} rows, replaced by each setLandLocation call. The land
     * dialog in selectLocation indexes it by clicked position, which lines up because the dialog
     * items are built from it in the same order.
     */
    List<String[]> checkList = new ArrayList<String[]>();
    /**
     * Position in checkList of the land entry last chosen, set by setLandLocation and by the land
     * dialog.
     */
    int LocItemSelected = 0;
    /**
     * Bottom sheet around R.id.bottom_sheet; the five menu buttons toggle it through
     * showHideFilterLayout.
     */
    private BottomSheetBehavior behavior;
    ImageView weatherIV;
    TextView tempTextTV;
    TextView weatherTextTV;
    TextView locationTV;
    TextView obsTimeTV;
    RelativeLayout alertBtnLayout;
    ImageView rainAlertBtn;
    ImageView tempAlertBtn;
    ImageView tempHotAlertBtn;
    ImageView typhoonAlertBtn;
    MyHorizontalScrollView alertBtnScrollView;
    View alertLeftBtn;
    View alertRightBtn;
    /**
     * Last land, rock fishing or fishing port result, stored by setWeather; saveData serializes it
     * for those three modes.
     */
    WeatherMainVO weatherMain;
    /**
     * Last near ocean result, stored by setNearOceanWind for saveData.
     */
    NearOceanWindVO windVO;
    /**
     * Last ocean wave result, stored by setOceanWave for saveData.
     */
    OceanMainWaveVO waveVO;
    /**
     * Shown in land, rock fishing and fishing port modes; ocWeatherText and ocWeatherIV take its
     * place in ocean and near ocean modes. setAlertBtn shifts it up when alert buttons appear.
     */
    View weatherLayout;
    TextView ocWeatherText;
    ImageView ocWeatherIV;
    /**
     * The RHPercent and rainFall rows are shared by the modes: changeMenu relabels them,
     * setWeather writes humidity and rainfall, setNearOceanWind writes wind direction and wave
     * type, and setOceanWave writes the wave direction icon and sea temperature.
     */
    TextView RHPercentTV;
    TextView RHPercentValue;
    ImageView RHPercentIV;
    TextView rainFallTV;
    TextView rainFallValue;
    ImageView rainFallIV;
    /**
     * Receives the update time line built by setWeather, setNearOceanWind or setOceanWave.
     */
    TextView updateTimeTV;
    /**
     * rightMenuTV and rightMenuIcon show the current mode's name and icon, set by the mode click
     * methods.
     */
    TextView rightMenuTV;
    ImageView rightMenuIcon;
    /**
     * Built anew by each showOtherMenu call; its item listeners dismiss it before starting another
     * screen.
     */
    PopupWindow popupWindow;
    /**
     * Every result callback and shareScreen dismiss it through loadingPageDismiss, which first
     * checks that it is showing.
     */
    private ProgressDialog loadingPage;
    View saveBtn;

    /**
     * Minimum time between location updates in milliseconds: 1000 * 60 = 60000, one minute.
     * LOCATION_DISTANCE, 10, is the minimum distance in metres; both go to requestLocationUpdates
     * in initializeLocationManager.
     */
    private static final int LOCATION_INTERVAL = 1000 * 60;
    private static final float LOCATION_DISTANCE = 10;


    /**
     * Created lazily by checkLocation2ndGPSPermission and set again by getLastKnownLocation, both
     * from the application context; onStop removes the listeners from it when it is not null.
     */
    private LocationManager mLocationManager = null;
    /**
     * Shared current position. Each LocationListener constructor replaces it with an empty
     * Location whose time is 0, so after field setup it holds the network listener's object; the
     * place choice treats getTime() == 0 as no fix yet. initializeLocationManager and the LiveData
     * observer later swap in other objects.
     */
    private Location mNowLocation;
    /**
     * Finds the nearest land or ocean aquaculture place for a coordinate; created in onCreate
     * before any place choice runs.
     */
    private AquacultureLocUtil mAquaUtil;

    private MainContract.Presenter mPresenter;

    FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Shares the simple name of android.location.LocationListener, which is why the implements
     * clause spells that interface out in full. Its callbacks only log, except onLocationChanged.
     */
    private class LocationListener implements android.location.LocationListener {
        public LocationListener(String provider) {
            LogUtil.i("iisi", "LocationListener " + provider);
            // Constructing a listener resets the shared mNowLocation to a fresh, time 0 Location
            // for this provider, so the listener built last wins.
            mNowLocation = new Location(provider);
        }

        @Override
        public void onLocationChanged(Location location) {
            LogUtil.i("iisi", "onLocationChanged: " + location);
            // A null update is ignored and the last position stays in place.
            if (location == null)
                return;

            // Copies the new fix into the current mNowLocation object instead of replacing the
            // reference, then passes that object to NowLocLiveData, whose observer in onCreate
            // re-runs the place choice.
            mNowLocation.set(location);
            NowLocLiveData.getInstance().updateGpsLocation(
                    mNowLocation
            );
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
     * Index 0 is the GPS listener and index 1 the network listener; initializeLocationManager
     * registers them by these positions and onStop removes both.
     */
    LocationListener[] mLocationListeners = new LocationListener[]{
            new LocationListener(LocationManager.GPS_PROVIDER),
            new LocationListener(LocationManager.NETWORK_PROVIDER)
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before initView and the findViewById calls below.
        setContentView(R.layout.activity_main_old);

        // ProfileStorageUtil is initialized before its first getInstance use, here and in the
        // place choice code, which reads the stored place lists from it.
        ProfileStorageUtil.initialize(this);
        ProfileStorageUtil.getInstance().setAuthCode(MessagingService.getAuthCode(this));
        ProfileStorageUtil.getInstance().setDeviceToken(MessagingService.getFcmToken(this));

        // Built on the application context; loadingPageDismiss guards its dismissal.
        loadingPage = new ProgressDialog(getApplicationContext());
        initView();
        mAquaUtil = new AquacultureLocUtil();
        // When the launching intent has any extras, tempUnit is read from them; getString yields
        // null if that key is missing, and the value is stored either way.
        if (getIntent().getExtras() != null) {
            String tempUnit = getIntent().getExtras().getString("tempUnit");
            ProfileStorageUtil.getInstance().setTempUnit(tempUnit);
            LogUtil.e("iisi temp", tempUnit);

        }

        // saveBtn comes from initView, so initView must run before this line.
        saveBtn.setOnClickListener(v -> saveData());

        findViewById(R.id.shareBtn).setOnClickListener(v -> shareScreen());

        // The button groups below open detail screens for one mode each; the intent methods they
        // call pass the matching MODE or pageType extra.
        findViewById(R.id.ocSatBtn).setOnClickListener(v -> intentOcSat());
        findViewById(R.id.ocRadarBtn).setOnClickListener(v -> intentOcRadar());
        findViewById(R.id.ocTideBtn).setOnClickListener(v -> intentOcTide());
        findViewById(R.id.ocOceanTempBtn).setOnClickListener(v -> intentOcOceanTemp());
        findViewById(R.id.ocOceanCurrentBtn).setOnClickListener(v -> intentOcOceanCurrent());
        findViewById(R.id.ocWaveHeightBtn).setOnClickListener(v -> intentOcWaveHeight());

        findViewById(R.id.fpSatBtn).setOnClickListener(v -> intentFpSat());
        findViewById(R.id.fpRadarBtn).setOnClickListener(v -> intentFpRadar());
        findViewById(R.id.fpOceanCurrentBtn).setOnClickListener(v -> intentFpOceanCurrent());
        findViewById(R.id.fpWaveHeightBtn).setOnClickListener(v -> intentFpWaveHeight());
        findViewById(R.id.fpTideBtn).setOnClickListener(v -> intentFpTide());
        findViewById(R.id.fpWindSpeedBtn).setOnClickListener(v -> intentFpWindSpeed());
        findViewById(R.id.fpRainfallBtn).setOnClickListener(v -> intentFpRainfall());
        findViewById(R.id.fpTempBtn).setOnClickListener(v -> intentFpTemp());

        findViewById(R.id.rfSatBtn).setOnClickListener(v -> intentRfSat());
        findViewById(R.id.rfRadarBtn).setOnClickListener(v -> intentRfRadar());
        findViewById(R.id.rfOceanCurrentBtn).setOnClickListener(v -> intentRfOceanCurrent());
        findViewById(R.id.rfWaveHeightBtn).setOnClickListener(v -> intentRfWaveHeight());
        findViewById(R.id.rfTideBtn).setOnClickListener(v -> intentRftide());
        findViewById(R.id.rfWindSpeedBtn).setOnClickListener(v -> intentRfWindSpeed());
        findViewById(R.id.rfRainfallBtn).setOnClickListener(v -> intentRfRainfall());
        findViewById(R.id.rfTempBtn).setOnClickListener(v -> intentRfTemp());

        // noCrossWaveBtn goes through intentNoSat, which starts noCrossWaveActivity.
        findViewById(R.id.noCrossWaveBtn).setOnClickListener(v -> intentNoSat());
        findViewById(R.id.noRadarBtn).setOnClickListener(v -> intentNoRadar());
        findViewById(R.id.noObserveBtn).setOnClickListener(v -> intentNoObserve());
        findViewById(R.id.noOceanTempBtn).setOnClickListener(v -> intentNoOceanTemp());
        findViewById(R.id.noOceanCurrentBtn).setOnClickListener(v -> intentNoOceanCurrent());
        findViewById(R.id.noWaveTrendBtn).setOnClickListener(v -> intentNoWaveTrend());
        findViewById(R.id.noWaveHeightBtn).setOnClickListener(v -> intentNoWaveHeight());
        findViewById(R.id.noWindSpeedBtn).setOnClickListener(v -> intentOceanWindSpeed());

        findViewById(R.id.pressureBtn).setOnClickListener(v -> intentPressure());
        findViewById(R.id.satBtn).setOnClickListener(v -> intentSat());
        findViewById(R.id.radarBtn).setOnClickListener(v -> intentRadar());
        findViewById(R.id.tideBtn).setOnClickListener(v -> intentTide());
        findViewById(R.id.sunshineBtn).setOnClickListener(v -> intentSunshine());
        findViewById(R.id.windSpeedBtn).setOnClickListener(v -> intentWindSpeed());
        findViewById(R.id.rainfallBtn).setOnClickListener(v -> intentRainfall());
        findViewById(R.id.tempBtn).setOnClickListener(v -> intentTemp());

        // The five menu buttons all call showHideFilterLayout, so each of them toggles the same
        // bottom sheet.
        findViewById(R.id.fp_menu_layout_btn).setOnClickListener(v -> showFpMenu());
        findViewById(R.id.rf_menu_layout_btn).setOnClickListener(v -> showRfMenu());
        findViewById(R.id.oc_menu_layout_btn).setOnClickListener(v -> showOcMenu());
        findViewById(R.id.no_menu_layout_btn).setOnClickListener(v -> showNoMenu());
        findViewById(R.id.menu_layout_btn).setOnClickListener(v -> showMenu());
        // The arrows page the alert button row by 101 dp at a time.
        findViewById(R.id.alertRightBtn).setOnClickListener(v -> alertLayoutNext());
        findViewById(R.id.alertLeftBtn).setOnClickListener(v -> alertLayoutPrevious());
        findViewById(R.id.otherMenuBtn).setOnClickListener(v -> showOtherMenu());
        // local_Layout opens the place picker for the current mode.
        findViewById(R.id.local_Layout).setOnClickListener(v -> selectLocation());
        findViewById(R.id.fishingPortBtn).setOnClickListener(v -> fishingPortClick());
        findViewById(R.id.rockFishingBtn).setOnClickListener(v -> rockFishingClick());
        findViewById(R.id.nearOceanBtn).setOnClickListener(v -> nearOceanClick());
        findViewById(R.id.oceanBtn).setOnClickListener(v -> oceanClick());
        findViewById(R.id.landBtn).setOnClickListener(v -> landClick());
        findViewById(R.id.backBtn).setOnClickListener(v -> backClick());


        behavior = BottomSheetBehavior.from((NestedScrollView) findViewById(R.id.bottom_sheet));

        // Preferences file named by HomeUtil.appName; it holds INIT_MODE and is passed to the
        // presenter to build the land list.
        prefs = getSharedPreferences(HomeUtil.appName, MODE_PRIVATE);
        saveBtn.setVisibility(View.VISIBLE);

        // Bound to this activity's lifecycle, so it receives values only while the activity is
        // started. NEAR_OCEAN_MODE has no case, so a new position does not change the near ocean
        // place; the other four modes re-run their place choice.
        NowLocLiveData.getInstance().observe(this, new Observer<Location>() {
            @Override
            public void onChanged(Location location) {
                LogUtil.e("iisi", "Fishing weather onChanged");
                // Keeps the position from LiveData as mNowLocation, whose time and coordinates the
                // place choice reads.
                mNowLocation = location;
                switch (SELECT_MODE) {
                    case ROCK_FISHING_MODE:
                    case FISHING_PORT_MODE:
                    case OCEAN_MODE:
                        setOtherLocation();
                        break;
                    case LAND_MODE:
                        setLandLocation();
                        break;
                }
            }
        });
        // Created here, in time for the INIT_MODE switch below, which sends the first request; the
        // observer above cannot fire before onStart.
        mPresenter = new MainPresenter(this);

        // INIT_MODE is written by changeMenu, so the screen reopens in the last mode chosen; a
        // missing value gives LAND_MODE.
        int initMode = prefs.getInt("INIT_MODE", LAND_MODE);

        // Land mode sets up its views by hand and does not call changeMenu, since landClick would
        // return at once while SELECT_MODE is still LAND_MODE; the other cases go through their
        // click methods, which run changeMenu and save INIT_MODE again.
        switch (initMode) {
            case LAND_MODE:
                weatherLayout.setVisibility(View.VISIBLE);
                ocWeatherIV.setVisibility(View.GONE);
                ocWeatherText.setVisibility(View.GONE);
                setLandLocation();
                break;
            case OCEAN_MODE:
                oceanClick();
                break;
            case ROCK_FISHING_MODE:
                rockFishingClick();
                break;
            case FISHING_PORT_MODE:
                fishingPortClick();
                break;
            case NEAR_OCEAN_MODE:
                nearOceanClick();
                break;
        }


    }

    @Override
    protected void onStart() {
        super.onStart();
        // Location updates are registered only when fine location is granted and the GPS provider
        // is on; this activity does not ask for the permission itself.
        if (checkLocation2ndGPSPermission()) {
            initializeLocationManager();
        }
    }

    @Override
    protected void onStop() {
        // Both listeners are removed on stop and onStart registers them again, so updates flow
        // only between start and stop.
        if (mLocationManager != null) {
            for (LocationListener listener : mLocationListeners) {
                mLocationManager.removeUpdates(listener);
            }
        }
        super.onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 111 comes from the land screens and species settings and 222 from the other
        // modes' screens; the result code and data are not checked, so any return re-runs the
        // place choice. A 111 return outside land mode changes nothing.
        if (requestCode == 111 && SELECT_MODE == LAND_MODE) {
            setLandLocation();

        } else if (requestCode == 222) {
            setOtherLocation();
        }
    }

    /**
     * Caches the views that later methods update; onCreate calls it before wiring listeners.
     */
    private void initView() {
        locationTV = findViewById(R.id.locationTV);
        tempTextTV = findViewById(R.id.TempText);
        weatherTextTV = findViewById(R.id.weatherText);
        weatherIV = findViewById(R.id.weatherIV);
        obsTimeTV = findViewById(R.id.obsTimeTV);
        weatherLayout = findViewById(R.id.weatherLayout);
        ocWeatherText = findViewById(R.id.ocWeatherText);
        ocWeatherIV = findViewById(R.id.ocWeatherIV);
        alertBtnLayout = findViewById(R.id.alertBtnLayout);
        rainAlertBtn = findViewById(R.id.rainAlertBtn);
        tempAlertBtn = findViewById(R.id.tempAlertBtn);
        tempHotAlertBtn = findViewById(R.id.tempHotAlertBtn);
        typhoonAlertBtn = findViewById(R.id.typhoonAlertBtn);
        alertBtnScrollView = findViewById(R.id.alertBtnScrollView);
        alertLeftBtn = findViewById(R.id.alertLeftBtn);
        alertRightBtn = findViewById(R.id.alertRightBtn);

        RHPercentIV = findViewById(R.id.RHPercentIV);
        RHPercentTV = findViewById(R.id.RHPercentTV);
        RHPercentValue = findViewById(R.id.RHPercentVal);

        rainFallIV = findViewById(R.id.rainFallIV);
        rainFallTV = findViewById(R.id.rainFallTV);
        rainFallValue = findViewById(R.id.rainFallVal);

        updateTimeTV = findViewById(R.id.updateTimeTV);
        rightMenuTV = findViewById(R.id.rightMenuTV);
        rightMenuIcon = findViewById(R.id.rightMenuIcon);
        saveBtn = findViewById(R.id.saveBtn);
    }


    /**
     * Picks the land location in this order. First, when the presenter's list built from prefs is
     * empty and GPS is usable with a real fix, it takes the nearest land aquaculture location. Otherwise it takes
     * the stored selectedLandArea if it matches an entry, or else the first entry. When the list
     * is empty, it adds a fixed default entry and uses that.
     */
    private void setLandLocation() {
        // Rebuilt from prefs on every call, so the list matches what is stored at that moment.
        checkList = mPresenter.setLandCheckList(prefs);
        // getTime() != 0 separates a real fix from the empty Location the listener constructors
        // leave in mNowLocation.
        if ((checkList == null || checkList.size() == 0) && checkLocation2ndGPSPermission() && mNowLocation.getTime() != 0) {
            LandAquacultureVO vo = mAquaUtil.getNearByLandAquacultureLoc(getApplicationContext(),
                    mNowLocation.getLatitude(),
                    mNowLocation.getLongitude());

            // With no nearby place found, the code falls through to the list logic below, which
            // uses the fixed default when the list is empty.
            if (vo != null) {
                locationTV.setText(HomeUtil.getLocNameByLabel(vo.label));
                // Unlike the other modes, land stores the id, not the display name, in HomeUtil.
                HomeUtil.selectedLandArea = vo.label;
                try {
                    requestWeather(vo.label);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
        }
        if (checkList.isEmpty()) {
            // 沒有取得最近養殖魚塭
            checkList.add(new String[]{"J044", "彰化縣|王功區"});
            // The default entry is shown and requested like a stored one, and it stays in
            // checkList so the land dialog lists it.
            locationTV.setText(checkList.get(0)[1]);
            LocItemSelected = 0;
            try {
                HomeUtil.selectedLandArea = checkList.get(0)[0];
                requestWeather(checkList.get(0)[0]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // An empty selectedLandArea means nothing was chosen yet in this process, since
            // HomeUtil's static field lives as long as the process; the first entry is then used.
            if (HomeUtil.selectedLandArea.equals("")) {

                locationTV.setText(checkList.get(0)[1]);
                LocItemSelected = 0;
                try {
                    HomeUtil.selectedLandArea = checkList.get(0)[0];
                    requestWeather(checkList.get(0)[0]);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                // Looks for the stored selection by id. When no entry matches, no request is sent
                // here and the label keeps its previous text.
                for (int i = 0; i < checkList.size(); i++) {
                    if (checkList.get(i)[0].equals(HomeUtil.selectedLandArea)) {
                        LocItemSelected = i;
                        try {
                            locationTV.setText(checkList.get(i)[1]);
                            HomeUtil.selectedLandArea = checkList.get(i)[0];
                            requestWeather(checkList.get(i)[0]);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    /**
     * Chooses the place for the four non-land modes and sends the request that fits the mode. When
     * GPS is usable and the mode has no stored list, the nearest place to a real fix is used and
     * the method returns. Otherwise the stored list decides: empty gives the first entry of the
     * full list, no selection gives the first stored entry, and a selection is matched back to its
     * id by rebuilding each entry's display string. Near ocean skips the GPS step; land has no
     * case and does nothing here.
     */
    private void setOtherLocation() {
        //沒有gps或是沒有撈取到ocean list或是沒有計算過最近距離,使用預設的位置
        String locId = "";
        // locId stays empty if a stored selection matches no entry, and that empty id is what gets
        // requested.
        List<String[]> locationList = new ArrayList<String[]>();
        List<OcIdNameVO> checkOCList = new ArrayList<OcIdNameVO>();
        List<IdNameVO> checkRFList = new ArrayList<IdNameVO>();
        List<IdNameVO> checkFPList = new ArrayList<IdNameVO>();


        if (checkLocation2ndGPSPermission()) {

            switch (SELECT_MODE) {
                case OCEAN_MODE:
                    // Ocean places show as group-county|location, built with the format below;
                    // selectedOceanArea stores that same string and the request uses view_name.
                    if (ProfileStorageUtil.getInstance().getOceanIdName().isEmpty() && mNowLocation.getTime() != 0) {
                        OceanAquacultureVO vo = mAquaUtil.getNearbyOceanAquacultureLoc(getApplicationContext(),
                                mNowLocation.getLatitude(),
                                mNowLocation.getLongitude());
                        if (vo != null) {
                            locationTV.setText(String.format("%s-%s|%s", vo.group_name, vo.county_name, vo.location_name));
                            locId = vo.view_name;
                            HomeUtil.selectedOceanArea = String.format("%s-%s|%s", vo.group_name, vo.county_name, vo.location_name);
                            try {
                                requestOceanModeWave(locId);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return;
                        }

                    }
                    break;
                case ROCK_FISHING_MODE:
                    // Rock fishing and fishing port show County|locationName and request by id;
                    // their nearest lookup is in ProfileStorageUtil, not mAquaUtil.
                    if (ProfileStorageUtil.getInstance().getRockFishingIdName().isEmpty() && mNowLocation.getTime() != 0) {
                        IdNameVO vo = ProfileStorageUtil.getInstance().getNearbyRockFishingIdName(getApplicationContext(),
                                mNowLocation.getLatitude(),
                                mNowLocation.getLongitude());
                        if (vo != null) {
                            locationTV.setText(String.format("%s|%s", vo.County, vo.locationName));
                            HomeUtil.selectedRockFishingArea = String.format("%s|%s", vo.County, vo.locationName);
                            locId = vo.id;
                            try {
                                requestWeather(locId);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return;
                        }
                    }
                    break;
                case FISHING_PORT_MODE:
                    if (ProfileStorageUtil.getInstance().getFishingPortIdName().isEmpty() && mNowLocation.getTime() != 0) {
                        IdNameVO vo = ProfileStorageUtil.getInstance().getNearbyFishingPortIdName(getApplicationContext(),
                                mNowLocation.getLatitude(),
                                mNowLocation.getLongitude());
                        if (vo != null) {
                            locationTV.setText(String.format("%s|%s", vo.County, vo.locationName));
                            HomeUtil.selectedFishingPortArea = String.format("%s|%s", vo.County, vo.locationName);
                            locId = vo.id;
                            try {
                                requestWeather(locId);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return;
                        }
                    }
                    break;
                default:
                    break;
            }
        }

        // Reached when GPS is not usable, a stored list exists, there is no real fix yet, no
        // nearby place was found, or the mode is near ocean.
        switch (SELECT_MODE) {
            case OCEAN_MODE:
                // The stored ocean list; when it is empty the full list from getAllOceanIdName is
                // used instead.
                checkOCList = ProfileStorageUtil.getInstance().getOceanIdName();
                if (checkOCList.isEmpty()) {
                    checkOCList = ProfileStorageUtil.getInstance().getAllOceanIdName(this);
                    // Takes the first entry of the full ocean list, which therefore must not be
                    // empty.
                    locationTV.setText(String.format("%s-%s|%s", checkOCList.get(0).group_name, checkOCList.get(0).county_name, checkOCList.get(0).location_name));
                    locId = checkOCList.get(0).view_name;
                    HomeUtil.selectedOceanArea = String.format("%s-%s|%s", checkOCList.get(0).group_name, checkOCList.get(0).county_name, checkOCList.get(0).location_name);
                } else {
                    if (HomeUtil.selectedOceanArea.equals("")) {
                        checkOCList = ProfileStorageUtil.getInstance().getOceanIdName();
                        locationTV.setText(String.format("%s-%s|%s", checkOCList.get(0).group_name, checkOCList.get(0).county_name, checkOCList.get(0).location_name));
                        HomeUtil.selectedOceanArea = String.format("%s-%s|%s", checkOCList.get(0).group_name, checkOCList.get(0).county_name, checkOCList.get(0).location_name);
                        locId = checkOCList.get(0).view_name;
                    } else {
                        // The stored display string is shown as is; the loop finds its view_name
                        // by formatting each stored entry the same way, stopping at the first
                        // match.
                        locationTV.setText(HomeUtil.selectedOceanArea);
                        for (OcIdNameVO vo : ProfileStorageUtil.getInstance().getOceanIdName()) {
                            if (String.format("%s-%s|%s", vo.group_name, vo.county_name, vo.location_name).equals(HomeUtil.selectedOceanArea)) {
                                locId = vo.view_name;
                                break;
                            }
                        }
                    }
                }

                try {
                    requestOceanModeWave(locId);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case FISHING_PORT_MODE:
                checkFPList = ProfileStorageUtil.getInstance().getFishingPortIdName();
                // Same steps as ocean with the fishing port lists; the display string uses the
                // %s|%s format that the dialog in selectLocation rebuilds by concatenation, and
                // the two must stay equal.
                if (checkFPList.isEmpty()) {
                    checkFPList = ProfileStorageUtil.getInstance().getAllFishingPortIdName(this);
                    locationTV.setText(String.format("%s|%s", checkFPList.get(0).County, checkFPList.get(0).locationName));
                    HomeUtil.selectedFishingPortArea = String.format("%s|%s", checkFPList.get(0).County, checkFPList.get(0).locationName);
                    locId = checkFPList.get(0).id;
                } else {
                    if (!HomeUtil.selectedFishingPortArea.equals("")) {
                        locationTV.setText(HomeUtil.selectedFishingPortArea);
                        for (IdNameVO vo : ProfileStorageUtil.getInstance().getFishingPortIdName()) {
                            if (String.format("%s|%s", vo.County, vo.locationName).equals(HomeUtil.selectedFishingPortArea)) {
                                locId = vo.id;
                                break;
                            }
                        }
                    } else {
                        checkFPList = ProfileStorageUtil.getInstance().getFishingPortIdName();
                        locationTV.setText(String.format("%s|%s", checkFPList.get(0).County, checkFPList.get(0).locationName));
                        HomeUtil.selectedFishingPortArea = String.format("%s|%s", checkFPList.get(0).County, checkFPList.get(0).locationName);
                        locId = checkFPList.get(0).id;
                    }
                }

                try {
                    requestWeather(locId);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case ROCK_FISHING_MODE:
                checkRFList = ProfileStorageUtil.getInstance().getRockFishingIdName();
                // Rock fishing follows the fishing port steps with its own lists and HomeUtil
                // field.
                if (checkRFList.isEmpty()) {
                    checkRFList = ProfileStorageUtil.getInstance().getAllRockFishingIdName(this);
                    locationTV.setText(String.format("%s|%s", checkRFList.get(0).County, checkRFList.get(0).locationName));
                    HomeUtil.selectedRockFishingArea = String.format("%s|%s", checkRFList.get(0).County, checkRFList.get(0).locationName);
                    locId = checkRFList.get(0).id;
                } else {
                    if (!HomeUtil.selectedRockFishingArea.equals("")) {
                        locationTV.setText(HomeUtil.selectedRockFishingArea);
                        checkRFList = ProfileStorageUtil.getInstance().getRockFishingIdName();
                        for (IdNameVO vo : checkRFList) {
                            if (String.format("%s|%s", vo.County, vo.locationName).equals(HomeUtil.selectedRockFishingArea)) {
                                locId = vo.id;
                                break;
                            }
                        }
                    } else {
                        checkRFList = ProfileStorageUtil.getInstance().getRockFishingIdName();
                        locationTV.setText(String.format("%s|%s", checkRFList.get(0).County, checkRFList.get(0).locationName));
                        HomeUtil.selectedRockFishingArea = String.format("%s|%s", checkRFList.get(0).County, checkRFList.get(0).locationName);
                        locId = checkRFList.get(0).id;
                    }
                }

                try {
                    requestWeather(locId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case NEAR_OCEAN_MODE:
                //沿近海定位
                locationList = ProfileStorageUtil.getInstance().getNearOceanIdName();
                // With no stored near ocean list, a fixed default name is used and its id is
                // looked up from that name below.
                if (locationList.isEmpty()) {
                    //預設基隆海面
                    locationTV.setText("彭佳嶼基隆海面");
                    HomeUtil.selectedNearOceanArea = "彭佳嶼基隆海面";
                } else {
                    if (HomeUtil.selectedNearOceanArea.equals("")) {
                        locationTV.setText(locationList.get(0)[1]);
                        HomeUtil.selectedNearOceanArea = locationList.get(0)[1];

                    } else {
                        locationTV.setText(HomeUtil.selectedNearOceanArea);
                    }
                }
                // Near ocean keeps only the name, so the id is found by scanning
                // HomeUtil.nolocationIdName rows of {id, name}; with no matching name locId stays
                // empty.
                for (int i = 0; i < HomeUtil.nolocationIdName.length; i++) {
                    if (HomeUtil.selectedNearOceanArea.equals(HomeUtil.nolocationIdName[i][1])) {
                        locId = HomeUtil.nolocationIdName[i][0];
                        break;
                    }
                }
                // The near ocean result carries no alert data and setNearOceanWind does not call
                // setAlertBtn, so the lift and the alert row left by another mode are cleared
                // here.
                ocWeatherText.setTranslationY(0);
                ocWeatherIV.setTranslationY(0);
                alertBtnLayout.setVisibility(View.GONE);
                try {
                    requestNearOceanWind(locId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

        }
    }


    /**
     * Forwards to the presenter with this view as the callback target; the throws clause is why
     * every caller wraps it in try/catch.
     */
    void requestWeather(String viewName) throws Exception {
        mPresenter.requestWeather(viewName, this);
    }

    /**
     * Checks that the activity is still alive and the dialog exists and is showing before
     * dismissing it, and ignores whatever dismiss throws, so it can be called when no dialog is
     * up.
     */
    private void loadingPageDismiss() {

        try {
            if (!isFinishing() && !isDestroyed() && loadingPage != null && loadingPage.isShowing()) {
                loadingPage.dismiss();
            }
        } catch (Exception e) {
        }
    }


    /**
     * On failure the toast is shown and the VO passed in is still displayed through setWeather; a
     * failure inside setWeather is printed instead of ending the activity.
     */
    @Override
    public void reqWeatherError(final WeatherMainVO weather) {
        LogUtil.i("reqWeatherError", "reqWeatherError");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    loadingPageDismiss();
                    Toast.makeText(MainActivity.this, "網路異常，請稍後再試", Toast.LENGTH_SHORT).show();
                    setWeather(weather);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Shows the new result; exceptions from setWeather, for example from missing nested parts, are
     * printed.
     */
    @Override
    public void reqWeatherSuccess(final WeatherMainVO weather) {
        LogUtil.i("reqWeatherSuccess", "reqWeatherSuccess");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    loadingPageDismiss();
                    setWeather(weather);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Ocean mode's request; its answer comes back through reqOceanWaveSuccess or
     * reqOceanWaveError.
     */
    private void requestOceanModeWave(String viewName) throws Exception {
        mPresenter.requestOceanWave(viewName, this);
    }

    /**
     * Shows the toast, then the wave VO passed in; the alert row is not touched on this path.
     */
    @Override
    public void reqOceanWaveError(final OceanMainWaveVO wave) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadingPageDismiss();
                Toast.makeText(MainActivity.this, "網路異常，請稍後再試", Toast.LENGTH_SHORT).show();
                setOceanWave(wave);
            }
        });
    }

    /**
     * The weather argument drives the alert buttons and is read without a null check in
     * setAlertBtn, so the presenter has to supply one.
     */
    @Override
    public void reqOceanWaveSuccess(final OceanMainWaveVO wave, WeatherMainVO weather) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadingPageDismiss();
                setOceanWave(wave);
                setAlertBtn(weather);
            }
        });
    }

    /**
     * Near ocean request; answers arrive through reqNearOceanWindSuccess or reqNearOceanWindError.
     */
    private void requestNearOceanWind(String viewName) throws Exception {
        mPresenter.requestNearOceanWind(viewName, this);
    }

    /**
     * Like the ocean error path: toast, then the VO passed in is displayed.
     */
    @Override
    public void reqNearOceanWindError(final NearOceanWindVO near) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadingPageDismiss();
                Toast.makeText(MainActivity.this, "網路異常，請稍後再試", Toast.LENGTH_SHORT).show();
                setNearOceanWind(near);
            }
        });
    }

    @Override
    public void reqNearOceanWindSuccess(final NearOceanWindVO near) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadingPageDismiss();
                setNearOceanWind(near);
            }
        });
    }

    /**
     * Rock fishing and fishing port results are shown with setWeather, the same as land.
     */
    @Override
    public void reqRockFishingResult(WeatherMainVO weatherMain) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadingPageDismiss();
                try {
                    setWeather(weatherMain);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void reqFishingPortResult(WeatherMainVO weatherMain) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadingPageDismiss();
                try {
                    setWeather(weatherMain);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Shows up to four alert buttons (rain, cold, heat, typhoon) for a weather result, or hides
     * the row when none applies. When any applies, the weather views are lifted to make room, all
     * four buttons are hidden, and each that applies gets its image, a click listener and a count;
     * the count decides whether the paging arrows appear.
     */
    private void setAlertBtn(WeatherMainVO weather) {

        // One Gson instance, captured by the click listeners to serialize alert data at click
        // time.
        Gson gson = new Gson();

        boolean alert_rain = false;
        boolean alert_temp = false;
        boolean alert_typhoon = false;
        int numOfBtn = 0;
        // Rain counts when the object exists and its severity_level is not empty.
        if (weather.rain_alert_color != null)
            if (!weather.rain_alert_color.severity_level.isEmpty()) {
                alert_rain = true;
            }
        // alert_temp is true when either temperature object has a non-empty alert_color. The cold
        // button below needs the same, and the heat button is shown if its object is non-null.
        if ((weather.temp_alert_color != null && !weather.temp_alert_color.alert_color.isEmpty()) ||
                (weather.temp_warning_color != null && !weather.temp_warning_color.alert_color.isEmpty())) {
            alert_temp = true;
        }

        // Typhoon counts when the object exists and its scale is not empty.
        if (weather.typhoon != null) {
            if (!weather.typhoon.scale.isEmpty())
                alert_typhoon = true;

        }
        // Translations go back to 0 first, so a result without alerts undoes the lift from an
        // earlier result.
        ocWeatherText.setTranslationY(0);
        ocWeatherIV.setTranslationY(0);
        weatherLayout.setTranslationY(0);

        if (!alert_rain && !alert_temp && !alert_typhoon) {
            alertBtnLayout.setVisibility(View.GONE);
            return;
        }


        // Lifts by 35, 30 and 20 dp; on a screen with density 2.0, -35 dp becomes -70 pixels.
        ocWeatherText.setTranslationY(dp2pixel(-35));
        ocWeatherIV.setTranslationY(dp2pixel(-30));
        weatherLayout.setTranslationY(dp2pixel(-20));


        alertBtnLayout.setVisibility(View.VISIBLE);

        // All four are hidden before the checks below, so a button from an earlier result does not
        // stay visible.
        rainAlertBtn.setVisibility(View.GONE);
        tempAlertBtn.setVisibility(View.GONE);
        tempHotAlertBtn.setVisibility(View.GONE);
        typhoonAlertBtn.setVisibility(View.GONE);

        if (alert_rain) {
            // The first drawable is used only when severity_level equals this exact literal; any
            // other non-empty level uses the second, and the dialog title is chosen by the same
            // test.
            if (weather.rain_alert_color.severity_level.equals("大雨")) {
                Glide.with(this)
                        .load(R.drawable.edu_rain_alert_lv_1)
                        .into(rainAlertBtn);
            } else {
                Glide.with(this)
                        .load(R.drawable.edu_rain_alert_lv_2)
                        .into(rainAlertBtn);
            }
            rainAlertBtn.setVisibility(View.VISIBLE);
            // The listener captures this weather object, so a click opens the data of the last
            // result that showed this button.
            rainAlertBtn.setOnClickListener(view -> {
                Intent intent = new Intent(this, eduMainRainAlertActivity.class);
                if (weather.rain_alert_color.severity_level.equals("大雨")) {
                    intent.putExtra("title", "大雨特報");
                } else {
                    intent.putExtra("title", "豪雨特報");
                }
                // The codes travel as JSON text in the data extra.
                intent.putExtra("data", gson.toJson(weather.rain_alert_color.codes));
                intent.putExtra("type", "rain");
                startActivity(intent);
            });
            numOfBtn++;
        }

        if (alert_temp) {

            // Cold button: needs a non-null temp_alert_color with a non-empty alert_color, and
            // passes its codes as JSON.
            if (weather.temp_alert_color != null && !weather.temp_alert_color.alert_color.isEmpty()) {

                numOfBtn++;
                tempAlertBtn.setVisibility(View.VISIBLE);
                Glide.with(this)
                        .load(R.drawable.edu_temp_alert_cold)
                        .into(tempAlertBtn);
                tempAlertBtn.setOnClickListener(view -> {
                    Intent intent = new Intent(this, eduMainRainAlertActivity.class);
                    intent.putExtra("title", "低溫特報");
                    intent.putExtra("type", "temp_cold");
                    intent.putExtra("data", gson.toJson(weather.temp_alert_color.codes));
                    startActivity(intent);
                });
            }

            // Heat button: reached only when alert_temp is true. With temp_alert_color null and
            // temp_warning_color present but with an empty alert_color, alert_temp is false and no
            // heat button shows, though this check alone would pass.
            if (weather.temp_warning_color != null) {
                numOfBtn++;
                tempHotAlertBtn.setVisibility(View.VISIBLE);
                Glide.with(this)
                        .load(R.drawable.edu_temp_alert_hot)
                        .into(tempHotAlertBtn);
                tempHotAlertBtn.setOnClickListener(view -> {
                    Intent intent = new Intent(this, eduMainRainAlertActivity.class);
                    intent.putExtra("title", "高溫資訊");
                    intent.putExtra("type", "temp_hot");
                    intent.putExtra("event", "高溫資訊");
                    intent.putExtra("description", weather.temp_warning_color.cHContent);
                    // Heat passes the description text and the JSON of its type field instead of
                    // codes.
                    intent.putExtra("data", gson.toJson(weather.temp_warning_color.type));
                    startActivity(intent);
                });
            }

        }


        // The headline picks land or sea images and the scale picks one of three levels by
        // substring. If the scale contains none of the three literals, no image is loaded and the
        // button keeps whatever it showed before.
        if (alert_typhoon) {
            numOfBtn++;
            if (weather.typhoon.headline.contains("陸上颱風")) {
                if (weather.typhoon.scale.contains("輕度")) {
                    Glide.with(this)
                            .load(R.drawable.edu_ty_alert_land_lv_1)
                            .into(typhoonAlertBtn);
                } else if (weather.typhoon.scale.contains("中度")) {
                    Glide.with(this)
                            .load(R.drawable.edu_ty_alert_land_lv_2)
                            .into(typhoonAlertBtn);
                } else if (weather.typhoon.scale.contains("強烈")) {
                    Glide.with(this)
                            .load(R.drawable.edu_ty_alert_land_lv_3)
                            .into(typhoonAlertBtn);
                }
            } else {
                if (weather.typhoon.scale.contains("輕度")) {
                    Glide.with(this)
                            .load(R.drawable.edu_ty_alert_oc_lv_1)
                            .into(typhoonAlertBtn);
                } else if (weather.typhoon.scale.contains("中度")) {
                    Glide.with(this)
                            .load(R.drawable.edu_ty_alert_oc_lv_2)
                            .into(typhoonAlertBtn);
                } else if (weather.typhoon.scale.contains("強烈")) {
                    Glide.with(this)
                            .load(R.drawable.edu_ty_alert_oc_lv_3)
                            .into(typhoonAlertBtn);
                }
            }
            typhoonAlertBtn.setVisibility(View.VISIBLE);
            typhoonAlertBtn.setOnClickListener(view -> {
                // The typhoon screen gets the whole typhoon object as JSON.
                Intent intent = new Intent(this, eduMainTyphoonAlertActivity.class);
                intent.putExtra("title", "颱風");
                intent.putExtra("data", gson.toJson(weather.typhoon));
                startActivity(intent);
            });

        }
        // At most four buttons exist, so the arrows appear only when all four are shown: rain,
        // cold, heat and typhoon together.
        alertLeftBtn.setVisibility(numOfBtn > 3 ? View.VISIBLE : View.GONE);
        alertRightBtn.setVisibility(numOfBtn > 3 ? View.VISIBLE : View.GONE);


    }


    /**
     * Displays a land style result and keeps it in weatherMain. It fills temperature, weather
     * text, humidity and rainfall, then the update line with the lunar date, the observation time
     * and the icon, and last the alert buttons. getWeather() and getWeather_map() are dereferenced
     * without checks, so callers catch what this throws.
     */
    public void setWeather(WeatherMainVO weather) {

        weatherMain = weather;
        // WeatherUtil.getTemp converts the value and getTempUnit gives the matching suffix.
        tempTextTV.setText(String.format("%s%s", WeatherUtil.getTemp(weather.getWeather().getTemp()), WeatherUtil.getTempUnit()));
        weatherTextTV.setText(weather.getWeather_map().getWeather_zhtw());
        RHPercentValue.setText(weather.getWeather().getRH() + "%");
        rainFallValue.setText(weather.getWeather().getRain() + "mm");

        //時間處理
        try {
            // A time that fails to parse, or a null one, falls back to the raw string in the catch
            // below.
            Date date = HomeUtil.TIME_FORMAT.parse(weather.getWeather().getTime());

            // 把時間轉換為農曆
            Calendar solar = Calendar.getInstance();
            solar.setTime(date);

            // Calendar.MONTH counts from 0, so 1 is added; a March date gives 2 + 1 = 3.
            Lunar lunar = LunarUtil.solar2Lunar(solar.get(Calendar.YEAR), solar.get(Calendar.MONTH) + 1, solar.get(Calendar.DAY_OF_MONTH)).get();

            // 格式化時間輸出
            String lunarStr = "農曆" + lunar.getMonth() + "/" + lunar.getDay();

            // The line is the label, the TIME_FORMAT_7 part, the lunar month/day, then the
            // TIME_FORMAT_6 part, separated by spaces.
            String time = "更新時間: " + HomeUtil.TIME_FORMAT_7.format(date) + "    "+ lunarStr + "   " + HomeUtil.TIME_FORMAT_6.format(date);
            updateTimeTV.setText(time);
        } catch (ParseException | NullPointerException e) {
            updateTimeTV.setText("更新時間: " + weather.getWeather().getTime());
        }


        try {
            // The T between date and time is replaced by a space so the same TIME_FORMAT used for
            // the update time can parse it.
            String time = weather.getWeather_map().getObserveTime().replace("T", " ");
            Date date = HomeUtil.TIME_FORMAT.parse(time);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            time = String.format("觀測時間: %s %s", HomeUtil.TIME_FORMAT_7.format(date), HomeUtil.TIME_FORMAT_6.format(date));

            obsTimeTV.setText(time);
        } catch (ParseException | NullPointerException e) {
            obsTimeTV.setText(String.format("觀測時間: %s", weather.getWeather_map().getObserveTime()));
        }

        // A null code or "0" gets the default icon; a digits-only code that
        // WeatherUtil.checkObsCode accepts becomes a drawable name, and any other code also gets
        // the default.
        if (weather.getWeather_map().getCode() != null && !weather.getWeather_map().getCode().equals("0")) {
            if (TextUtils.isDigitsOnly(weather.getWeather_map().getCode()) && WeatherUtil.checkObsCode(weather.getWeather_map().getCode())) {
                // For code "12" the name is weather_obs_12, which checkObsNightImg may replace;
                // getIdentifier looks the drawable up by that name at run time, so renaming those
                // drawables breaks this.
                String name = "weather_obs_" + weather.getWeather_map().getCode();
                name = WeatherUtil.checkObsNightImg(weather.getWeather_map().getCode(), name);
                int resID = getResources().getIdentifier(name, "drawable", getPackageName());
                weatherIV.setImageResource(resID);

            } else {
                weatherIV.setImageResource(R.drawable.icon_fish_weather);

            }

        } else {
            weatherIV.setImageResource(R.drawable.icon_fish_weather);
        }


        // The alert buttons are set last, from the same result.
        setAlertBtn(weather);


    }

    /**
     * Displays a near ocean result: wind speed as text and an icon chosen from SubWindSpeed, wind
     * direction and wave type in the shared rows, then the update line from StartTime built as in
     * setWeather. near must not be null.
     */
    void setNearOceanWind(NearOceanWindVO near) {
        windVO = near;
        ocWeatherText.setText(near.WindSpeed);
        WeatherUtil.setWindWeather(near.SubWindSpeed, ocWeatherIV);
        //風向
        RHPercentValue.setText(near.WindDir);
        //風浪
        rainFallValue.setText(near.WaveType);

        try {
            // StartTime is parsed with TIME_FORMAT; a failure or null falls back to the raw text.
            Date date = HomeUtil.TIME_FORMAT.parse(near.StartTime);

            Calendar solar = Calendar.getInstance();
            solar.setTime(date);

            Lunar lunar = LunarUtil.solar2Lunar(solar.get(Calendar.YEAR), solar.get(Calendar.MONTH) + 1, solar.get(Calendar.DAY_OF_MONTH)).get();

            // 格式化時間輸出
            String lunarStr = "農曆" + lunar.getMonth() + "/" + lunar.getDay();

            String time = "更新時間: " + HomeUtil.TIME_FORMAT_7.format(date) + "    "+ lunarStr + "   " + HomeUtil.TIME_FORMAT_6.format(date);
            updateTimeTV.setText(time);
        } catch (ParseException | NullPointerException e) {
            updateTimeTV.setText("更新時間: " + near.StartTime);
        }
    }

    /**
     * Displays an ocean wave result. A height above 0 is shown with its unit and 0 or below as
     * ---, so Hs 0 shows ---, while the icon is chosen from Hs either way. The direction appears
     * only as an icon, so the value text is cleared.
     */
    private void setOceanWave(OceanMainWaveVO vo) {
        waveVO = vo;

        if (vo.Hs > 0) {
            ocWeatherText.setText(String.format("%s 公尺", vo.Hs));
        } else {
            ocWeatherText.setText("---");
        }
        WeatherUtil.setOceanWave(vo.Hs, ocWeatherIV);
        if (!TextUtils.isEmpty(vo.DirText)) {

            // WeatherUtil sets the direction icon from DirText; an empty DirText clears the icon
            // instead.
            WeatherUtil.setOceanWaveDir(vo.DirText, RHPercentIV);
        } else {
            RHPercentIV.setImageDrawable(null);
        }
        RHPercentValue.setText("");

        // -99.0 is shown as -- instead of a temperature.
        if (vo.Temp == -99.0) {
            rainFallValue.setText("--");
        } else {
            // The cast drops the fraction toward zero before conversion, so 25.8 becomes 25.
            rainFallValue.setText(String.format(Locale.TAIWAN, "%d %s", WeatherUtil.getTemp((int) vo.Temp), WeatherUtil.getTempUnit()));
        }


        //顯示海浪觀測時間
        try {
            Date date = HomeUtil.TIME_FORMAT.parse(vo.Time);

            Calendar solar = Calendar.getInstance();
            solar.setTime(date);

            Lunar lunar = LunarUtil.solar2Lunar(solar.get(Calendar.YEAR), solar.get(Calendar.MONTH) + 1, solar.get(Calendar.DAY_OF_MONTH)).get();

            // 格式化時間輸出
            String lunarStr = "農曆" + lunar.getMonth() + "/" + lunar.getDay();

            String time = "更新時間: " + HomeUtil.TIME_FORMAT_7.format(date) + "    "+ lunarStr + "   " + HomeUtil.TIME_FORMAT_6.format(date);
            updateTimeTV.setText(time);
        } catch (Exception e) {
            e.printStackTrace();
            updateTimeTV.setText("更新時間: " + vo.Time);
        }

    }


    /**
     * Closes this screen.
     */
    void backClick() {
        finish();
    }

    /**
     * Switches to land mode; clicking the current mode does nothing. changeMenu uses its argument,
     * not SELECT_MODE, so SELECT_MODE can be set after it; setLandLocation then picks the place
     * and sends the request.
     */
    void landClick() {
        if (SELECT_MODE == LAND_MODE) {
            return;
        }
        setCurrentScreen("漁業氣象陸上養殖", "MainActivity");

        changeMenu(LAND_MODE);
        SELECT_MODE = LAND_MODE;
        rightMenuTV.setText(R.string.land);
        rightMenuIcon.setImageResource(R.drawable.icon_land);
        weatherLayout.setVisibility(View.VISIBLE);
        ocWeatherIV.setVisibility(View.GONE);
        ocWeatherText.setVisibility(View.GONE);
        setLandLocation();
    }

    /**
     * Ocean mode shows the ocean views with a placeholder icon and -- until the wave result
     * arrives. SELECT_MODE must be set before setOtherLocation, which switches on it.
     */
    void oceanClick() {
        if (SELECT_MODE == OCEAN_MODE) {
            return;
        }
        setCurrentScreen("漁業氣象海面養殖", "MainActivity");
        changeMenu(OCEAN_MODE);
        SELECT_MODE = OCEAN_MODE;
        rightMenuTV.setText(R.string.ocean);
        rightMenuIcon.setImageResource(R.drawable.icon_ocean);
        weatherLayout.setVisibility(View.GONE);
        ocWeatherIV.setVisibility(View.VISIBLE);
        ocWeatherIV.setImageResource(R.drawable.icon_fish_weather);
        ocWeatherText.setVisibility(View.VISIBLE);
        ocWeatherText.setText("--");
        setOtherLocation();
    }

    /**
     * Near ocean mode mirrors oceanClick: the same placeholder views, then setOtherLocation runs
     * its near ocean branch.
     */
    void nearOceanClick() {
        if (SELECT_MODE == NEAR_OCEAN_MODE) {
            return;
        }
        setCurrentScreen("漁業氣象沿近海", "MainActivity");
        changeMenu(NEAR_OCEAN_MODE);
        SELECT_MODE = NEAR_OCEAN_MODE;
        rightMenuTV.setText(R.string.near_ocean);
        rightMenuIcon.setImageResource(R.drawable.icon_near_ocean);
        weatherLayout.setVisibility(View.GONE);
        ocWeatherIV.setVisibility(View.VISIBLE);
        ocWeatherIV.setImageResource(R.drawable.icon_fish_weather);
        ocWeatherText.setVisibility(View.VISIBLE);
        ocWeatherText.setText("--");
        setOtherLocation();
    }

    /**
     * Rock fishing uses the land style weather layout with the ocean views hidden.
     */
    void rockFishingClick() {
        if (SELECT_MODE == ROCK_FISHING_MODE) {
            return;
        }
        setCurrentScreen("漁業氣象磯釣", "MainActivity");
        changeMenu(ROCK_FISHING_MODE);
        SELECT_MODE = ROCK_FISHING_MODE;
        rightMenuTV.setText(R.string.rock_fishing);
        rightMenuIcon.setImageResource(R.drawable.icon_rock_fishing);
        weatherLayout.setVisibility(View.VISIBLE);
        ocWeatherIV.setVisibility(View.GONE);
        ocWeatherText.setVisibility(View.GONE);
        setOtherLocation();
    }

    /**
     * Fishing port mode matches rockFishingClick except for its labels and analytics name.
     */
    void fishingPortClick() {
        if (SELECT_MODE == FISHING_PORT_MODE) {
            return;
        }
        setCurrentScreen("漁業氣象漁港", "MainActivity");
        changeMenu(FISHING_PORT_MODE);
        SELECT_MODE = FISHING_PORT_MODE;
        rightMenuTV.setText(R.string.fishing_port);
        rightMenuIcon.setImageResource(R.drawable.icon_fishing_port);
        weatherLayout.setVisibility(View.VISIBLE);
        ocWeatherIV.setVisibility(View.GONE);
        ocWeatherText.setVisibility(View.GONE);

        setOtherLocation();
    }

    /**
     * Logs a screen view analytics event with the given name and class, creating the
     * FirebaseAnalytics instance on first use.
     */
    public void setCurrentScreen(String screen_name, String screen_class) {
        if (mFirebaseAnalytics == null) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        }

        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screen_name);
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, screen_class);

        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }

    /**
     * Shows the menu at index mode and hides the other four, saves mode as INIT_MODE, and relabels
     * the two shared rows. The default label shares the land case, so an out-of-range mode shows
     * land labels while every menu is hidden.
     */
    void changeMenu(int mode) {
        View[] menu = {findViewById(R.id.landMenu), findViewById(R.id.oceanMenu), findViewById(R.id.nearOceanMenu), findViewById(R.id.rockFishingMenu), findViewById(R.id.fishingPortMenu)};

        for (int i = 0; i < menu.length; i++) {
            if (i == mode) {
                menu[i].setVisibility(View.VISIBLE);
            } else {
                menu[i].setVisibility(View.GONE);
            }
        }
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        prefs.edit().putInt("INIT_MODE", mode).apply();

        // The switch only relabels; the values come from the next result.
        switch (mode) {
            default:
            case LAND_MODE:
                RHPercentIV.setImageResource(R.drawable.icon_rh);
                RHPercentTV.setText("相對濕度");
                RHPercentValue.setVisibility(View.VISIBLE);
                rainFallIV.setImageResource(R.drawable.icon_rain);
                rainFallTV.setText("時雨量");
                break;
            // Ocean keeps RHPercentIV as it is, because setOceanWave sets that icon from the wave
            // direction.
            case OCEAN_MODE:
                this.RHPercentTV.setText("浪向");
                this.rainFallIV.setImageResource(R.drawable.icon_oc_temp);
                this.rainFallTV.setText("海溫");
                break;
            case NEAR_OCEAN_MODE:

                // Near ocean uses these rows for wind direction and wave type, filled by
                // setNearOceanWind.
                RHPercentIV.setImageResource(R.drawable.icon_wind_dir);
                RHPercentTV.setText("風向");

                rainFallIV.setImageResource(R.drawable.icon_wave_type);
                rainFallTV.setText("風浪");
                break;
            case ROCK_FISHING_MODE:
            case FISHING_PORT_MODE:
                RHPercentIV.setImageResource(R.drawable.icon_rh);
                RHPercentTV.setText("相對濕度");
                RHPercentValue.setVisibility(View.VISIBLE);
                rainFallIV.setImageResource(R.drawable.icon_rain);
                rainFallTV.setText("時雨量");
                break;
        }
    }

    /**
     * Opens a place picker for the current mode. When GPS is usable and the mode has no stored
     * list, the dialog lists only the current label and its click does nothing. Otherwise the
     * mode's stored list is offered, with the first full-list entry or a fixed default added when
     * it is empty, and a click stores the choice in HomeUtil and sends the request.
     */
    void selectLocation() {
        String[] locItem = {
                locationTV.getText().toString()
        };
        boolean showNoListMsg = false;
        List<String> locationNameList = new ArrayList<String>();


        if (checkLocation2ndGPSPermission()) {

            switch (SELECT_MODE) {
                case LAND_MODE:
                    // Land checks checkList, which setLandLocation last filled.
                    if (checkList == null || checkList.size() == 0) {
                        showNoListMsg = true;
                    }
                    break;
                case OCEAN_MODE:
                    if (ProfileStorageUtil.getInstance().getOceanIdName().isEmpty()) {
                        showNoListMsg = true;
                    }
                    break;
                case ROCK_FISHING_MODE:
                    if (ProfileStorageUtil.getInstance().getRockFishingIdName().isEmpty()) {
                        showNoListMsg = true;
                    }
                    break;
                case FISHING_PORT_MODE:
                    if (ProfileStorageUtil.getInstance().getFishingPortIdName().isEmpty()) {
                        showNoListMsg = true;
                    }
                    break;
                case NEAR_OCEAN_MODE:
                    if (ProfileStorageUtil.getInstance().getNearOceanIdName().isEmpty()) {
                        showNoListMsg = true;
                    }
                    break;
                default:
            }
        }


        if (showNoListMsg) {
            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
            builder.setTitle("請選擇區域");
            // The empty listener leaves the current place unchanged.
            builder.setItems(locItem, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            builder.create().show();
            return;
        }


        switch (SELECT_MODE) {
            case LAND_MODE:
                // Dialog items are built from checkList in order, so the clicked position indexes
                // checkList directly.
                List<String> locItemList = new ArrayList<>();
                for (String[] location : checkList) {
                    locItemList.add(location[1]);
                }


                AlertDialog.Builder builder2 = new AlertDialog.Builder(MainActivity.this);
                builder2.setTitle("請選擇區域");
                builder2.setItems(locItemList.toArray(new String[locItemList.size()]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        locationTV.setText(checkList.get(which)[1]);

                        LocItemSelected = which;
                        try {
                            HomeUtil.selectedLandArea = checkList.get(which)[0];
                            requestWeather(checkList.get(which)[0]);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
                builder2.create().show();


                break;
            case ROCK_FISHING_MODE:
                // An empty list here means GPS is not usable, so the first entry of the full rock
                // fishing list is added to the list ProfileStorageUtil returned.
                List<IdNameVO> checkRFList = ProfileStorageUtil.getInstance().getRockFishingIdName();
                if (checkRFList.isEmpty()) {
                    checkRFList.add(ProfileStorageUtil.getInstance().getAllRockFishingIdName(this).get(0));
                }
                for (IdNameVO vo : checkRFList) {
                    locationNameList.add(vo.County + "|" + vo.locationName);
                }
                AlertDialog.Builder builder3 = new AlertDialog.Builder(MainActivity.this);
                builder3.setTitle("請選擇區域");
                builder3.setItems(locationNameList.toArray(new String[locationNameList.size()]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        locationTV.setText(checkRFList.get(which).County + "|" + checkRFList.get(which).locationName);
                        try {
                            // The selection string is built by concatenation and must equal what
                            // setOtherLocation formats with %s|%s, or the later id lookup finds
                            // nothing.
                            HomeUtil.selectedRockFishingArea = checkRFList.get(which).County + "|" + checkRFList.get(which).locationName;
                            requestWeather(checkRFList.get(which).id);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
                builder3.create().show();
                break;
            case FISHING_PORT_MODE:
                List<IdNameVO> checkFPList = ProfileStorageUtil.getInstance().getFishingPortIdName();
                if (checkFPList.isEmpty()) {
                    checkFPList.add(ProfileStorageUtil.getInstance().getAllFishingPortIdName(this).get(0));
                }
                for (IdNameVO vo : checkFPList) {
                    locationNameList.add(vo.County + "|" + vo.locationName);
                }

                AlertDialog.Builder builder4 = new AlertDialog.Builder(MainActivity.this);
                builder4.setTitle("請選擇區域");
                builder4.setItems(locationNameList.toArray(new String[locationNameList.size()]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        locationTV.setText(checkFPList.get(which).County + "|" + checkFPList.get(which).locationName);
                        try {
                            HomeUtil.selectedFishingPortArea = checkFPList.get(which).County + "|" + checkFPList.get(which).locationName;
                            requestWeather(checkFPList.get(which).id);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
                builder4.create().show();
                break;
            case OCEAN_MODE:
                // Ocean entries use group-county|location, the same format setOtherLocation
                // compares against, and the request uses view_name.
                List<OcIdNameVO> checkOCList = ProfileStorageUtil.getInstance().getOceanIdName();
                if (checkOCList.isEmpty()) {
                    checkOCList.add(ProfileStorageUtil.getInstance().getAllOceanIdName(this).get(0));
                }
                for (OcIdNameVO vo : checkOCList) {
                    locationNameList.add(String.format("%s-%s|%s", vo.group_name, vo.county_name, vo.location_name));
                }
                AlertDialog.Builder builder1 = new AlertDialog.Builder(MainActivity.this);
                builder1.setTitle("請選擇區域");
                builder1.setItems(locationNameList.toArray(new String[locationNameList.size()]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        OcIdNameVO vo = checkOCList.get(which);
                        HomeUtil.selectedOceanArea = String.format("%s-%s|%s", vo.group_name, vo.county_name, vo.location_name);
                        locationTV.setText(HomeUtil.selectedOceanArea);
                        try {
                            requestOceanModeWave(vo.view_name);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                builder1.create().show();
                break;
            case NEAR_OCEAN_MODE:
                // Near ocean rows are {id, name}; when empty, a fixed default row is added so the
                // dialog has one item.
                List<String[]> locationList = ProfileStorageUtil.getInstance().getNearOceanIdName();
                if (locationList.isEmpty()) {
                    locationList.add(new String[]{"FM007", "彭佳嶼基隆海面"});
                }
                for (String[] vo : locationList) {
                    locationNameList.add(vo[1]);

                }
                AlertDialog.Builder builder5 = new AlertDialog.Builder(MainActivity.this);
                builder5.setTitle("請選擇區域");
                builder5.setItems(locationNameList.toArray(new String[locationNameList.size()]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        locationTV.setText(locationNameList.get(which));

                        try {
                            // Only the name is stored; setOtherLocation later looks its id up in
                            // HomeUtil.nolocationIdName, while this click uses the row's own id.
                            HomeUtil.selectedNearOceanArea = locationNameList.get(which);
                            requestNearOceanWind(locationList.get(which)[0]);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                builder5.create().show();
                break;
        }
    }

    /**
     * Opens a drop-down below otherMenuBtn with three items: a mode-specific settings entry,
     * history messages and history data. The settings entry uses request code 111 in land mode and
     * 222 otherwise, so onActivityResult refreshes the place on return; rock fishing and fishing
     * port share rfLocSettingActivity and differ by the MODE extra.
     */
    void showOtherMenu() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.layout_other_menu, null);
        TextView speciesSettingTV = popupView.findViewById(R.id.speciesSettingTV);
        popupView.findViewById(R.id.speciesLine);
        switch (SELECT_MODE) {
            case LAND_MODE:
                speciesSettingTV.setText("物種設定");
                break;
            case NEAR_OCEAN_MODE:
                speciesSettingTV.setText("海域設定");
                break;
            // Ocean, rock fishing and fishing port share this label.
            default:
                speciesSettingTV.setText("地點設定");

        }
        speciesSettingTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                //物種設定
                if (SELECT_MODE == LAND_MODE) {
                    Intent intent = new Intent(MainActivity.this, SpeciesSettingActivity.class);
                    startActivityForResult(intent, 111);
                } else if (SELECT_MODE == OCEAN_MODE) {
                    Intent intent = new Intent(MainActivity.this, ocLocSettingActivity.class);
                    intent.putExtra("MODE", MainActivity.this.SELECT_MODE);
                    startActivityForResult(intent, 222);
                } else if (SELECT_MODE == NEAR_OCEAN_MODE) {
                    Intent intent = new Intent(MainActivity.this, noLocSettingActivity.class);
                    intent.putExtra("MODE", MainActivity.this.SELECT_MODE);
                    startActivityForResult(intent, 222);
                } else {
                    Intent intent = new Intent(MainActivity.this, rfLocSettingActivity.class);
                    intent.putExtra("MODE", MainActivity.this.SELECT_MODE);
                    startActivityForResult(intent, 222);
                }
            }
        });

        popupView.findViewById(R.id.HistoryMsgTV).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                Intent intent = new Intent(MainActivity.this, HistoryMsgActivity.class);
                startActivity(intent);
                //歷史訊息
            }
        });
        popupView.findViewById(R.id.historyTV).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                Intent intent = new Intent(MainActivity.this, HistoryDataMainActivity.class);
                startActivity(intent);
                //歷史資料
            }
        });
        // Width is 440 pixels, not dp; the true argument makes the window focusable.
        popupWindow = new PopupWindow(popupView, 440, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setContentView(popupView);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        popupWindow.update();
        // Shifted 300 pixels left of the button's left edge.
        popupWindow.showAsDropDown(findViewById(R.id.otherMenuBtn), -300, 0);

    }

    /**
     * Pages are 101 dp wide. The current page is scrollX divided by that width, rounded down by
     * integer division, and the view moves one page back. At density 2.0 a page is 202 pixels, so
     * scrollX 404 gives page 2 and a target of 202; at page 0 the target is -202.
     */
    void alertLayoutPrevious() {
        int page = alertBtnScrollView.getScrollX() / dp2pixel(101);
        ObjectAnimator.ofInt(alertBtnScrollView, "scrollX", dp2pixel(101) * (page - 1)).setDuration(500).start();
        // The scroll is also set right away to the same target the animator heads for.
        alertBtnScrollView.scrollTo(dp2pixel(101) * (page - 1), 0);


    }

    /**
     * Same arithmetic one page forward: scrollX 404 at density 2.0 gives page 2 and a target of
     * 606.
     */
    void alertLayoutNext() {
        int page = alertBtnScrollView.getScrollX() / dp2pixel(101);
        ObjectAnimator.ofInt(alertBtnScrollView, "scrollX", dp2pixel(101) * (page + 1)).setDuration(500).start();
        alertBtnScrollView.scrollTo(dp2pixel(101) * (page + 1), 0);

    }

    /**
     * The five per-mode menu methods all share this bottom sheet toggle.
     */
    void showMenu() {
        showHideFilterLayout();
    }

    void showNoMenu() {
        showHideFilterLayout();
    }

    void showOcMenu() {
        showHideFilterLayout();
    }

    void showRfMenu() {
        showHideFilterLayout();
    }

    void showFpMenu() {
        showHideFilterLayout();
    }


    /**
     * Land detail screens start with request code 111, so onActivityResult refreshes the land
     * place on return; this one passes no MODE extra.
     */
    void intentTemp() {
        Intent intent = new Intent(MainActivity.this, TempWarningMainActivity.class);
        startActivityForResult(intent, 111);
    }

    void intentRainfall() {
        Intent intent = new Intent(MainActivity.this, RainfallActivity.class);
        startActivityForResult(intent, 111);
    }

    /**
     * Wind speed and tide screens are shared with other modes and get the mode as the MODE extra.
     */
    void intentWindSpeed() {
        Intent intent = new Intent(MainActivity.this, WindSpeedActivity.class);
        intent.putExtra("MODE", LAND_MODE);
        startActivityForResult(intent, 111);
    }

    void intentSunshine() {
        Intent intent = new Intent(MainActivity.this, DurationOfSunshineActivity.class);
        startActivityForResult(intent, 111);
    }

    void intentTide() {
        Intent intent = new Intent(MainActivity.this, TideActivity.class);
        intent.putExtra("MODE", LAND_MODE);
        startActivityForResult(intent, 111);
    }

    /**
     * Radar and satellite screens start without a result, so returning from them does not refresh
     * the place; pageType names the page.
     */
    void intentRadar() {
        Intent intent = new Intent(MainActivity.this, RadarActivity.class);
        intent.putExtra("pageType", "陸上養殖-雷達");
        startActivity(intent);
    }

    void intentSat() {
        Intent intent = new Intent(MainActivity.this, SatActivity.class);
        intent.putExtra("pageType", "陸上養殖-衛星");
        startActivity(intent);
    }

    void intentPressure() {
        Intent intent = new Intent(MainActivity.this, PressureActivity.class);
        startActivity(intent);
    }

    //沿近海
    void intentOceanWindSpeed() {
        // Near ocean detail screens use request code 222, so a return re-runs setOtherLocation;
        // they get no MODE extra.
        Intent intent = new Intent(MainActivity.this, noWindSpeedActivity.class);
        startActivityForResult(intent, 222);
    }

    void intentNoWaveHeight() {
        Intent intent = new Intent(MainActivity.this, noWaveHeightActivity.class);
        startActivityForResult(intent, 222);
    }

    /**
     * Started without a result, so coming back does not refresh the place.
     */
    void intentNoWaveTrend() {
        Intent intent = new Intent(MainActivity.this, WaveTrendActivity.class);
        startActivity(intent);
    }

    void intentNoOceanCurrent() {
        Intent intent = new Intent(MainActivity.this, noOceanCurrentActivity.class);
        startActivityForResult(intent, 222);
    }

    void intentNoOceanTemp() {
        Intent intent = new Intent(MainActivity.this, noOceanTempActivity.class);
        startActivityForResult(intent, 222);
    }

    void intentNoObserve() {
        Intent intent = new Intent(MainActivity.this, noObserveActivity.class);
        startActivityForResult(intent, 222);
    }

    void intentNoRadar() {
        Intent intent = new Intent(MainActivity.this, RadarSatActivity.class);
        intent.putExtra("pageType", "沿近海-雷達");
        startActivity(intent);
    }

    void intentNoSat() {
        Intent intent = new Intent(MainActivity.this, noCrossWaveActivity.class);
        intent.putExtra("pageType", "沿近海-交錯波浪");
        startActivity(intent);
    }

    //磯釣
    void intentRfTemp() {
        // Rock fishing screens pass ROCK_FISHING_MODE and use request code 222.
        Intent intent = new Intent(MainActivity.this, rfTempActivity.class);
        intent.putExtra("MODE", ROCK_FISHING_MODE);
        startActivityForResult(intent, 222);
    }

    void intentRfRainfall() {
        Intent intent = new Intent(MainActivity.this, RainfallActivity.class);
        intent.putExtra("MODE", ROCK_FISHING_MODE);
        startActivityForResult(intent, 222);
    }

    void intentRfWindSpeed() {
        Intent intent = new Intent(MainActivity.this, WindSpeedActivity.class);
        intent.putExtra("MODE", ROCK_FISHING_MODE);
        startActivityForResult(intent, 222);
    }

    void intentRftide() {
        Intent intent = new Intent(MainActivity.this, TideActivity.class);
        intent.putExtra("MODE", ROCK_FISHING_MODE);
        startActivityForResult(intent, 222);
    }

    void intentRfWaveHeight() {
        Intent intent = new Intent(MainActivity.this, rfWaveHeightActivity.class);
        intent.putExtra("MODE", ROCK_FISHING_MODE);
        startActivityForResult(intent, 222);
    }

    void intentRfOceanCurrent() {
        Intent intent = new Intent(MainActivity.this, rfOceanCurrentActivity.class);
        intent.putExtra("MODE", ROCK_FISHING_MODE);
        startActivityForResult(intent, 222);
    }

    void intentRfRadar() {
        Intent intent = new Intent(MainActivity.this, RadarActivity.class);
        intent.putExtra("pageType", "磯釣-雷達");
        startActivity(intent);
    }

    void intentRfSat() {
        Intent intent = new Intent(MainActivity.this, SatActivity.class);
        intent.putExtra("pageType", "磯釣-衛星");
        startActivity(intent);
    }

    //漁港
    void intentFpTemp() {
        // Fishing port reuses the rock fishing temperature, wave height and current screens,
        // passing FISHING_PORT_MODE instead.
        Intent intent = new Intent(MainActivity.this, rfTempActivity.class);
        intent.putExtra("MODE", FISHING_PORT_MODE);
        startActivityForResult(intent, 222);
    }

    void intentFpRainfall() {
        Intent intent = new Intent(MainActivity.this, RainfallActivity.class);
        intent.putExtra("MODE", FISHING_PORT_MODE);
        startActivityForResult(intent, 222);
    }

    void intentFpWindSpeed() {
        Intent intent = new Intent(MainActivity.this, WindSpeedActivity.class);
        intent.putExtra("MODE", FISHING_PORT_MODE);
        startActivityForResult(intent, 222);
    }

    void intentFpTide() {
        Intent intent = new Intent(MainActivity.this, TideActivity.class);
        intent.putExtra("MODE", FISHING_PORT_MODE);
        startActivityForResult(intent, 222);
    }

    void intentFpWaveHeight() {
        Intent intent = new Intent(MainActivity.this, rfWaveHeightActivity.class);
        intent.putExtra("MODE", FISHING_PORT_MODE);
        startActivityForResult(intent, 222);
    }

    void intentFpOceanCurrent() {
        Intent intent = new Intent(MainActivity.this, rfOceanCurrentActivity.class);
        intent.putExtra("MODE", FISHING_PORT_MODE);
        startActivityForResult(intent, 222);
    }

    void intentFpRadar() {
        Intent intent = new Intent(MainActivity.this, RadarActivity.class);
        intent.putExtra("pageType", "漁港-雷達");
        startActivity(intent);
    }

    void intentFpSat() {
        Intent intent = new Intent(MainActivity.this, SatActivity.class);
        intent.putExtra("pageType", "漁港-衛星");
        startActivity(intent);
    }

    //海面養殖
    void intentOcWaveHeight() {
        // Ocean screens pass OCEAN_MODE and use request code 222.
        Intent intent = new Intent(MainActivity.this, ocWaveHeightActivity.class);
        intent.putExtra("MODE", OCEAN_MODE);
        startActivityForResult(intent, 222);
    }

    void intentOcOceanCurrent() {
        Intent intent = new Intent(MainActivity.this, ocOceanCurrentActivity.class);
        intent.putExtra("MODE", OCEAN_MODE);
        startActivityForResult(intent, 222);
    }

    void intentOcOceanTemp() {
        Intent intent = new Intent(MainActivity.this, ocOceanTempActivity.class);
        intent.putExtra("MODE", OCEAN_MODE);
        startActivityForResult(intent, 222);
    }

    void intentOcTide() {
        Intent intent = new Intent(MainActivity.this, TideActivity.class);
        intent.putExtra("MODE", OCEAN_MODE);
        startActivityForResult(intent, 222);
    }

    void intentOcRadar() {
        Intent intent = new Intent(MainActivity.this, RadarActivity.class);
        intent.putExtra("pageType", "海面養殖-雷達");
        startActivity(intent);
    }

    void intentOcSat() {
        Intent intent = new Intent(MainActivity.this, SatActivity.class);
        intent.putExtra("pageType", "海面養殖-衛星");
        startActivity(intent);
    }


    /**
     * Expands only from the collapsed state; any other state, such as expanded or settling,
     * collapses the sheet.
     */
    private void showHideFilterLayout() {
        if (behavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }

    }

    /**
     * Captures the R.id.activity_main view as an image Uri through ScreenshotUtil and offers it to
     * other apps in a chooser for ACTION_SEND of image/png. A null Uri shows a toast and stops.
     */
    void shareScreen() {
        View parentVIew = findViewById(R.id.activity_main);
        Uri uri = ScreenshotUtil.cacheViewFromView(getApplicationContext(), parentVIew, null);
        if (uri == null) {
            Toast.makeText(this, "無法擷取資料，請稍後再試！", Toast.LENGTH_SHORT).show();
            return;
        }

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setType("image/png");
        startActivity(Intent.createChooser(intent, "選擇分享方式"));
        loadingPageDismiss();
    }

    /**
     * Saves the current result to history. The mode picks the title, the JSON payload and an icon
     * name: land, rock fishing and fishing port store weatherMain, ocean stores waveVO and near
     * ocean windVO. The icon names match drawables the mode click methods use, such as icon_land.
     * The place is the current label text and send_time the current time in TIME_FORMAT.
     */
    void saveData() {
        String data = "";
        String name = "";
        String icon = "";
        Gson gson = new Gson();
        switch (SELECT_MODE) {
            case LAND_MODE:
                name = "陸上養殖-首頁";
                data = gson.toJson(weatherMain);
                icon = "icon_land";
                break;
            case OCEAN_MODE:
                name = "海面養殖-首頁";
                data = gson.toJson(waveVO);
                icon = "icon_ocean";
                break;
            case NEAR_OCEAN_MODE:
                name = "沿近海-首頁";
                data = gson.toJson(windVO);
                icon = "icon_near_ocean";
                break;
            case ROCK_FISHING_MODE:
                name = "磯釣-首頁";
                data = gson.toJson(weatherMain);
                icon = "icon_rock_fishing";
                break;
            case FISHING_PORT_MODE:
                name = "漁港-首頁";
                data = gson.toJson(weatherMain);
                icon = "icon_fishing_port";
                break;

        }

        HistoryData hisData = new HistoryData();
        hisData.subject = name;
        hisData.contentJson = data;
        hisData.loc = locationTV.getText().toString();
        hisData.icon_Identifier = icon;
        hisData.send_time = HomeUtil.TIME_FORMAT.format(new Date());
        HisImageUtil.saveData(this, hisData);
        // The toast appears once HisImageUtil.saveData returns without throwing.
        Toast.makeText(this, "儲存成功", Toast.LENGTH_SHORT).show();

    }

    /**
     * Converts dp to pixels with the display density and truncates; at density 2.75, 101 dp gives
     * 277.75 and returns 277.
     */
    private int dp2pixel(int dp) {
        Resources r = getApplicationContext().getResources();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
    }

    /**
     * True only when fine location is granted and the GPS provider is enabled; coarse permission
     * alone or GPS switched off gives false. It also creates mLocationManager on first use, which
     * initializeLocationManager then relies on.
     */
    private boolean checkLocation2ndGPSPermission() {
        int hasFinePermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        boolean hasPermission = hasFinePermission == PackageManager.PERMISSION_GRANTED;
        if (mLocationManager == null) {
            mLocationManager = (LocationManager) getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        }

        boolean isGPSEnabled = mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        return (hasPermission && isGPSEnabled);
    }

    /**
     * Registers the network listener, then the GPS listener, each in its own try so a failing
     * provider skips only that one, and seeds mNowLocation and NowLocLiveData with the best last
     * known fix. Without fine or coarse permission it returns before registering anything.
     */
    private void initializeLocationManager() {
        try {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // The network provider is registered with mLocationListeners[1], so its position in
            // the array must stay the network one.
            mLocationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, LOCATION_INTERVAL, LOCATION_DISTANCE, mLocationListeners[1]);
        } catch (Exception ex) {
            LogUtil.i("iisi", "network provider does not exist, " + ex.getMessage());
        }

        try {
            // GPS uses mLocationListeners[0]; the permission check above already covers this call.
            mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, LOCATION_INTERVAL, LOCATION_DISTANCE, mLocationListeners[0]);
        } catch (Exception ex) {
            LogUtil.i("iisi", "gps provider does not exist " + ex.getMessage());
        }

        try {
            // Copies the best last known fix so mNowLocation is its own object; any exception from
            // the copy or the LiveData calls is logged.
            mNowLocation = new Location(getLastKnownLocation());
            // init and then updateGpsLocation hand the seeded position to NowLocLiveData, which
            // the observer in onCreate reads.
            NowLocLiveData.getInstance().init(mNowLocation);
            NowLocLiveData.getInstance().updateGpsLocation(
                    mNowLocation
            );
        } catch (Exception e) {
            LogUtil.e("iisi", "error : " + e.toString());
        }

    }

    /**
     * Sets mLocationManager again, from the application context as the listeners were registered
     * on, so onStop removes them from the same instance. It looks only at enabled
     * providers and returns null if permission is missing or none has a fix.
     */
    private Location getLastKnownLocation() {
        // get the location manager
        mLocationManager = (LocationManager) getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        // Get the list of providers
        List<String> providers = mLocationManager.getProviders(true);
        // Keeps the fix with the smallest getAccuracy value, the tightest radius: of 20 m and 5 m
        // the 5 m one wins, and on a tie the earlier provider's stays.
        Location bestLocation = null;
        for (String provider : providers) {
            // Permission is checked before each provider query; without fine or coarse permission
            // the method returns null at once.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

                return null;
            }
            Location location = mLocationManager.getLastKnownLocation(provider);
            if (location == null) {
                continue;
            }
            if (bestLocation == null || location.getAccuracy() < bestLocation.getAccuracy()) {
                bestLocation = location;
            }
        }
        return bestLocation;
    }

}
