/*
 * Runs the settings screen. It builds the list of settings entries, toggles the temperature unit,
 * and drives the GPS switch through a disclosure dialog and a location permission request. Menu
 * taps and the title rows post EventBus messages, so SettingStackFragment, or HomeStackFragment
 * for location search, can push the chosen sub-screen. The notification and location settings are
 * kept in ProfileStorageUtil as JSON strings and parsed into nSetting and locSetting. locSetting
 * is re-read on every start, changed by the permission outcome, and written back as JSON.
 * onViewCreated must set up gs and pUtil before any location code runs.
 */
package gov.cynenex.trfinapp.activity.service.setting.fragment;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.draranix.base.util.DialogUtil;
import com.draranix.base.util.LogUtil;
import com.draranix.base.util.ProfileStorageUtil;
import com.draranix.fcm.FirebaseAnalyticsMgr;
import com.draranix.fcm.MessagingService;

import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.StartApplication;
import gov.cynenex.trfinapp.VO.CityTownInfo;
import gov.cynenex.trfinapp.VO.NowLocationLiveData;
import gov.cynenex.trfinapp.activity.MainActivity;
import gov.cynenex.trfinapp.activity.service.home.fragment.HomeStackFragment;
import gov.cynenex.trfinapp.activity.service.setting.fragment.adapter.MenuAdapter;
import gov.cynenex.trfinapp.activity.service.setting.fragment.vo.LocationSetting;
import gov.cynenex.trfinapp.activity.service.setting.fragment.vo.NotificationSetting;
import gov.cynenex.trfinapp.databinding.FragmentSettingBinding;
import gov.cynenex.trfinapp.room.AppDatabase;
import gov.cynenex.trfinapp.utils.WeatherUtil;
import gov.cynenex.trfinapp.viewModel.NotifySubscribeViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the adapter's click callback, so each tapped menu row arrives in onItemClick with its
 * title string.
 */
public class SettingFragment extends Fragment implements MenuAdapter.onClickListener {


    /**
     * A hook that runs just before the UI update when location permission is granted or already
     * held; this class ignores its boolean result.
     */
    public interface CheckLocation{
        boolean checkLocation();
    }

    /**
     * Set through setCheckLocation; when it is null, the permission paths skip the hook and update
     * the UI only.
     */
    private CheckLocation mCheckLocation;

    private FragmentSettingBinding binding;
    /**
     * Filled once by initMenu. It lives on the fragment rather than the view, so it survives a
     * view being recreated, and the size guard in initMenu keeps the entries from being added
     * twice.
     */
    private List<String> mMenuList = new ArrayList<>();

    private static final int REQUEST_CODE_LOCATION_UPDATE = 1900;
    private static final int LOCATION_INTERVAL = 100;
    private static final float LOCATION_DISTANCE = 10;

    private LocationManager mLocationManager;

    //notify_service / location setting
    private ProfileStorageUtil pUtil;
    private Gson gs;
    private DialogUtil dialogUtil;
    private NotifySubscribeViewModel viewModel;
    private String authCode;

    // 緯度
    private final double defaultLat = 25.042140699999997;
    // 經度
    private final double defaultLon = 121.51987159999999;

    private Location mNowLocation;

    /**
     * Read from the "from" argument. The value "homeStack" sends the location-search request to
     * HomeStackFragment; any other value, or no arguments, sends it to SettingStackFragment.
     */
    private String mFromStack = "";

    /**
     * Parsed from the stored notification JSON in getNotifySetting; onResume reads its alarm flag.
     */
    private NotificationSetting nSetting;
    /**
     * Parsed from the stored location JSON, changed by the GPS logic, and saved back with
     * gs.toJson after each permission outcome.
     */
    private LocationSetting locSetting;

    // The delayed update after a fresh location grant; it is cancelled with the view it updates.
    private CountDownTimer countDownTimer;

    // Register the permissions callback, which handles the user's response to the
    // system permissions dialog. Save the return value, an instance of
    // ActivityResultLauncher, as an instance variable.
    ActivityResultLauncher<String[]> locationPermissionRequest =
            registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                // Either fine or coarse access counts as granted. getOrDefault returns false for a
                // key that is missing from the result map, and the null checks cover the boxed
                // Boolean values.
                boolean granted = false;
                Boolean fineLocationGranted = result.getOrDefault(
                        Manifest.permission.ACCESS_FINE_LOCATION, false);
                Boolean coarseLocationGranted = result.getOrDefault(
                        Manifest.permission.ACCESS_COARSE_LOCATION,false);
                if (fineLocationGranted != null && fineLocationGranted) {
                    // Precise location access granted.
                    granted = true;
                } else if (coarseLocationGranted != null && coarseLocationGranted) {
                    // Only approximate location access granted.
                    granted = true;
                } else {
                    // No location access granted.
                    granted = false;
                }
                // On a grant, the hook runs at once, but the UI update waits so the activity has
                // time to get a location fix.
                if(granted){
                    if(mCheckLocation != null){
                        mCheckLocation.checkLocation();
                    }

                    //延遲更新
                    countDownTimer = new CountDownTimer(2000, 2000) {
                        @Override
                        public void onTick(long millisUntilFinished) {

                        }

                        @Override
                        public void onFinish() {
                            updateSettingUiAfterCheckPermission(PackageManager.PERMISSION_GRANTED);
                        }
                    };
                    // The timer has one interval equal to its total, so only onFinish matters. The
                    // UI update runs 2000 ms after the grant unless the view is destroyed first; it
                    // reads getNowLocation, and a null or (0,0) location there turns the GPS switch
                    // back off.
                    countDownTimer.start();

                }else{
                    // A denial updates the UI at once, with no delay, forcing the manual-location
                    // mode.
                    updateSettingUiAfterCheckPermission(PackageManager.PERMISSION_DENIED);
                }
            });

    public void setCheckLocation(CheckLocation checkLocation){
        this.mCheckLocation = checkLocation;
    }

    public SettingFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is held until onDestroyView nulls it; any code that reaches binding after
        // that point would fail.
        binding = FragmentSettingBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Order matters: notificationSettingFragmentFunction creates gs and pUtil, which
        // initLocationSettingView and the later updateSettingUi both use.
        initView();
        notificationSettingFragmentFunction();
        LocationSettingFragmentFunction();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Re-reads the stored location setting on every start, so the GPS switch and the location
        // label match what is saved at that moment.
        updateSettingUi();
    }

    @Override
    public void onResume() {
        // Uses nSetting as parsed when the view was created; it is not re-read here, so nSetting
        // must be non-null by the time this runs.
        super.onResume();
        ((MainActivity) getActivity()).subscribeAlarm(nSetting.isAlarmNotify);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling the pending delayed update stops onFinish from reaching the binding after it
        // is set to null below.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        binding = null;
    }


    private void initView(){
        // The back arrow is hidden because this is the root of the settings stack.
        binding.titleVw.title.setText(R.string.setting_main_title);
        binding.titleVw.leftVw.setVisibility(View.GONE);

        binding.title2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row's label goes through addFragment, so it matches a message type only if
                // it equals one of the string resources checked there.
                addFragment(binding.title2.getText().toString());
            }
        });

        binding.title3.setOnClickListener(view -> {

            // Records an analytics screen name before posting the message that opens the home-page
            // editor.
            FirebaseAnalyticsMgr.setCurrentScreen(getActivity(),"設定-首頁設定","SettingFragment");


            SettingStackFragment.SettingStackMsgEvent event = new SettingStackFragment.SettingStackMsgEvent();
            // The edit-home-page and push-message types are posted directly rather than through
            // addFragment; the codes are shared with the SettingStackFragment handler.
            event.msgType = SettingStackFragment.SettingStackMsgEvent.SETTING_STACK_MSG_TYPE_ADD_FRAGMENT_EDIT_HOME_PAGE;
            EventBus.getDefault().post(event);
        });

        binding.titlePushMsg.setOnClickListener(view -> {
            FirebaseAnalyticsMgr.setCurrentScreen(getActivity(),"設定-推播設定","SettingFragment");

            SettingStackFragment.SettingStackMsgEvent event = new SettingStackFragment.SettingStackMsgEvent();
            event.msgType = SettingStackFragment.SettingStackMsgEvent.SETTING_STACK_MSG_TYPE_ADD_FRAGMENT_SETTING_PUSH_MSG;
            EventBus.getDefault().post(event);
        });

        binding.titleTempUnit.setOnClickListener(view -> {
            // The new unit is the opposite of the current one. For example, if the current unit is
            // C, useC becomes false, the F radio is shown active, and "F" is stored.
            boolean useC = !WeatherUtil.tempUnitIsC();

            if(useC){
                binding.tempUnitCRb.setImageResource(R.drawable.icon_radio_active);
                binding.tempUnitFRb.setImageResource(R.drawable.icon_radio_normal);
            }else{
                binding.tempUnitCRb.setImageResource(R.drawable.icon_radio_normal);
                binding.tempUnitFRb.setImageResource(R.drawable.icon_radio_active);
            }

            // Stored as the single letter "C" or "F", the same key the radio state is read from
            // below.
            ProfileStorageUtil.getInstance().setSharedPreferencesData("SETTING_TEMP_UNIT", useC ? "C" : "F");

        });

        // The list must be filled before the adapter is created with it.
        initMenu();
        binding.settingMenu.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.settingMenu.setAdapter(new MenuAdapter(mMenuList, this));

        // Any stored value other than "C" shows Fahrenheit as selected. The call to equals needs
        // the stored value to be non-null.
        if(ProfileStorageUtil.getInstance().getSharedPreferencesData("SETTING_TEMP_UNIT").equals("C")){
            binding.tempUnitCRb.setImageResource(R.drawable.icon_radio_active);
            binding.tempUnitFRb.setImageResource(R.drawable.icon_radio_normal);
        }else{
            binding.tempUnitCRb.setImageResource(R.drawable.icon_radio_normal);
            binding.tempUnitFRb.setImageResource(R.drawable.icon_radio_active);
        }
    }

    private void initMenu(){
        // Returns early when the list is already filled, so repeated view creation does not add
        // the three entries again.
        if (mMenuList.size() != 0) {
            return;
        }

        mMenuList.add(getString(R.string.setting_notification));
        mMenuList.add(getString(R.string.setting_location_title));
        mMenuList.add(getString(R.string.setting_about));
    }

    @Override
    public void onItemClick(String title) {
        addFragment(title);
    }

    /**
     * Maps a title to a message type by comparing it with string resources. A title that matches
     * none of them leaves msgType at the event's default, but content is always set to the title.
     */
    private void addFragment(String title){

        SettingStackFragment.SettingStackMsgEvent event = new SettingStackFragment.SettingStackMsgEvent();

        if (getString(R.string.setting_notification).equals(title)) {
            event.msgType = SettingStackFragment.SettingStackMsgEvent.SETTING_STACK_MSG_TYPE_ADD_FRAGMENT_NOTIFY_SETTING;
        } else  if (getString(R.string.setting_unity).equals(title)) {
            event.msgType = SettingStackFragment.SettingStackMsgEvent.SETTING_STACK_MSG_TYPE_ADD_FRAGMENT_UNITY_SETTING;
        } else if (getString(R.string.setting_style).equals(title)) {
            event.msgType = SettingStackFragment.SettingStackMsgEvent.SETTING_STACK_MSG_TYPE_ADD_FRAGMENT_STYLE_SETTING;
        } else if (getString(R.string.setting_social).equals(title)) {
            event.msgType = SettingStackFragment.SettingStackMsgEvent.SETTING_STACK_MSG_TYPE_ADD_FRAGMENT_SOCIAL_SETTING;
        } else if (getString(R.string.setting_location_title).equals(title)) {
            event.msgType = SettingStackFragment.SettingStackMsgEvent.SETTING_STACK_MSG_TYPE_ADD_FRAGMENT_LOCATION_SETTING;
        } else if (getString(R.string.setting_about).equals(title)) {
            event.msgType = SettingStackFragment.SettingStackMsgEvent.SETTING_STACK_MSG_TYPE_ADD_FRAGMENT_ABOUT;
        }

        event.content = title;
        EventBus.getDefault().post(event);
    }


    //------------------------NotificationSettingFragment

    private void notificationSettingFragmentFunction(){
        // gs and pUtil are created here and shared by every later parse and save in this fragment.
        gs = new Gson();
        pUtil = ProfileStorageUtil.getInstance();

        setStatusBarMask();
        initNotificationSettingView();
    }

    private void initNotificationSettingView(){
        // dialogUtil is set only while the fragment is attached to an activity.
        if (getActivity() != null) {
            dialogUtil = DialogUtil.getInstance(getActivity());
        }

        // google fcm
        authCode = MessagingService.getAuthCode(getActivity());
        // Scoped to this fragment, so the same view model instance is returned for as long as this
        // fragment lives.
        viewModel = new ViewModelProvider(this).get(NotifySubscribeViewModel.class);

        // nSetting has to be loaded here, before onResume reads its alarm flag.
        getNotifySetting();

        // 取出位置儲存設定
        String locationSetting = pUtil.getLocationSetting();
            // initLocationSettingView parses this again only when the stored string is non-empty.
            locSetting = gs.fromJson(locationSetting, new TypeToken<LocationSetting>(){}.getType());

        // initView hides leftVw, so this listener acts only if the view is shown again. A View
        // keeps a single click listener, so the one set in initLocationSettingView replaces this one.
        binding.titleVw.leftVw.setOnClickListener(view -> {
            // Logs the class name before handing the back press to MainActivity.
            LogUtil.i("backLog", "in onBackPressed >> " + getClass().getName());
            if (getActivity() != null) {
                ((MainActivity) getActivity()).onBackPressed();
            }
        });
    }

    /**
     * Returns true when either fine or coarse location is granted; approximate access is enough
     * here.
     */
    private boolean locationPermissionGranted(){
        if (
                ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        ||
                        ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Parses the stored notification JSON into nSetting with no check for an empty string.
     */
    private void getNotifySetting(){
        // 取出所有訂閱狀況儲存設定
        String notifySetting = pUtil.getNotifySetting();
        nSetting = gs.fromJson(notifySetting, new TypeToken<NotificationSetting>(){}.getType());
    }

    private void setStatusBarMask() {
        // Pads the dummy view to the status bar height plus three pixels; for example, a status
        // bar height of 72 gives a height of 75.
        int statusBarHeight = StartApplication.statusBarHeight;

        ViewGroup.LayoutParams layoutParams = binding.dummyView.getLayoutParams();
        layoutParams.height = statusBarHeight + 3;
        binding.dummyView.setLayoutParams(layoutParams);
    }

    //------------------------LocationSettingFragment

    private void LocationSettingFragmentFunction(){
        // With no arguments, mFromStack keeps its initial empty string.
        Bundle bundle = getArguments();
        if(bundle != null){
            mFromStack = bundle.getString("from","");
        }

        initLocationSettingView();
    }

    private void initLocationSettingView(){
        // 取出位置儲存設定
        String locationSetting = pUtil.getLocationSetting();

        // Replaces the back listener set in initNotificationSettingView, because a view holds only
        // one click listener.
        binding.titleVw.leftVw.setOnClickListener(view -> {
            LogUtil.i("backLog", "in onBackPressed >> " + getClass().getName());
            if (getActivity() != null) {
                ((MainActivity) getActivity()).onBackPressed();
            }
        });

        // An empty stored string leaves locSetting as it was parsed earlier in
        // initNotificationSettingView.
        if(!TextUtils.isEmpty(locationSetting)) {
            locSetting = gs.fromJson(locationSetting, new TypeToken<LocationSetting>() {
            }.getType());
        }
        // Consumes move events, so the switch thumb cannot be dragged. Down and up events still
        // reach the default handling, so a tap still toggles the switch and fires the click
        // listener below.
        binding.gpsSwitchBt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                    return true;
                }
                return false;
            }
        });

        binding.gpsSwitchBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isChecked already shows the state after the tap. Turning GPS on first shows the
                // location-use notice, while turning it off goes straight to the permission check.
                if (binding.gpsSwitchBt.isChecked()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setTitle("使用位置聲明")
                            .setMessage("當您使用服務時，我們會收集並處理您實際所在位置的相關資訊。我們會使用Google的定位服務來判斷您的所在位置。")
                            .setCancelable(false)
                            .setPositiveButton("開啟", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Saves the user's confirmation, then checks permission. The
                                    // alarm subscription follows the alarm switch in both
                                    // branches.
                                    ProfileStorageUtil.getInstance().setUserConfirmAskLocPermission(true);
                                    check2ndGetLocationPermission();
                                    ((MainActivity) getActivity()).subscribeAlarm(binding.alarmSwitchBt.isChecked());
                                }
                            })
                            .setNegativeButton("不開啟", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Declining the notice turns the switch back off, so it never
                                    // shows GPS as on without that confirmation.
                                    ProfileStorageUtil.getInstance().setUserConfirmAskLocPermission(false);
                                    binding.gpsSwitchBt.setChecked(false);
                                }
                            });
                    builder.show();
                }else{
                    check2ndGetLocationPermission();

                    ((MainActivity) getActivity()).subscribeAlarm(binding.alarmSwitchBt.isChecked());
                }
            }
        });

        binding.myLocationVw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search screen is pushed onto whichever stack opened this fragment; the home
                // stack also receives "setting" as the content.
                if("homeStack".equals(mFromStack)){
                    HomeStackFragment.HomeStackMsgEvent event = new HomeStackFragment.HomeStackMsgEvent();
                    event.msgType = HomeStackFragment.HomeStackMsgEvent.HOME_STACK_MSG_TYPE_ADD_FRAGMENT_SEARCH_LOCATION;
                    event.content = "setting";
                    EventBus.getDefault().post(event);
                }else{
                    SettingStackFragment.SettingStackMsgEvent event = new SettingStackFragment.SettingStackMsgEvent();
                    event.msgType = SettingStackFragment.SettingStackMsgEvent.SETTING_STACK_MSG_TYPE_ADD_FRAGMENT_SEARCH_LOCATION;
                    EventBus.getDefault().post(event);
                }
            }
        });
    }

    /**
     * Requests permission when neither fine nor coarse is held, showing a rationale dialog first
     * if the system asks for one. When permission is already held, it runs the hook and updates
     * the UI at once, without the delay used after a fresh grant.
     */
    private void check2ndGetLocationPermission() {
        //取得權限狀態
        int permissionLocation = ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
        int permissionCoarseLocation = ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION);
        if (permissionLocation != PackageManager.PERMISSION_GRANTED && permissionCoarseLocation != PackageManager.PERMISSION_GRANTED) {
            LogUtil.e("appTag", "not get permission");
            // Only the coarse permission is checked to decide whether the rationale should be
            // shown.
            boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION);
            if (showRationale) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle(R.string.alert_allow_get_location);
                builder.setMessage(R.string.alert_allow_get_location_for_service);
                builder.setCancelable(false);
                builder.setPositiveButton(R.string.action_confirm1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The rationale dialog cannot be cancelled, and its confirm button is its
                        // only button, so it always leads to the system request.
                        locationPermissionRequest.launch(new String[] {
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION
                        });
                    }
                });
                builder.create().show();
            } else {
                locationPermissionRequest.launch(new String[] {
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                });
            }
        } else {
            // With permission already held, the update runs at once, so a switch turned off lands
            // in the manual-location branch of updateSettingUiAfterCheckPermission.
            if(mCheckLocation != null){
                mCheckLocation.checkLocation();
            }
            updateSettingUiAfterCheckPermission(PackageManager.PERMISSION_GRANTED);
        }
    }

    /**
     * Refreshes the switch and label from storage. With permission granted, it follows the stored
     * GPS flag; without permission, it forces manual mode using the stored city and town.
     */
    private void updateSettingUi(){
        // 取出位置儲存設定
        String locationSetting = pUtil.getLocationSetting();
        if(!TextUtils.isEmpty(locationSetting)){
            locSetting = gs.fromJson(locationSetting, new TypeToken<LocationSetting>() {
            }.getType());
        }

        if(locationPermissionGranted()){
            // The switch reflects the stored flag only when permission is held; otherwise the else
            // branch below forces it off.
            binding.gpsSwitchBt.setChecked(locSetting.isUseGps);

            if (!locSetting.isUseGps) {
                // In manual mode, the label shows the city and the town, and their stored
                // coordinates are pushed as the location on display.
                binding.location.setText(String.format("%s %s", locSetting.locationInfo.cityName, locSetting.locationInfo.townName));

                pUtil.setLocationSetting(gs.toJson(locSetting));
                Location location = new Location("");
                // lat and lng are stored as strings; Double.parseDouble throws if either one is
                // null or not a number.
                location.setLatitude(Double.parseDouble(locSetting.locationInfo.lat));
                location.setLongitude(Double.parseDouble(locSetting.locationInfo.lng));
                NowLocationLiveData.getInstance().updateShowLocation(location);
            } else {
                // In GPS mode the label is cleared. It falls back only once MainActivity has
                // finished asking for permission and its location is null or exactly (0,0).
                binding.location.setText("");
                Location nowLocation = ((MainActivity)requireActivity()).getNowLocation();
                if(getActivity() != null &&
                        ((MainActivity) getActivity()).askPermissionFinish &&
                        (nowLocation == null || (nowLocation.getLatitude() == 0.0 && nowLocation.getLongitude() == 0.0))
                ){
                    locSetting.isUseGps = false;
                    binding.gpsSwitchBt.setChecked(false);

                    CityTownInfo cityTownInfo = null;
                    try{
                        // The fallback looks up the coordinates of a fixed city and town pair in
                        // the local database. Any exception is caught and ignored, which leaves
                        // locSetting with isUseGps false and nothing saved.
                        cityTownInfo = AppDatabase.getInstance(getActivity()).NewTownDao().getTownLatLng("臺北市", "中正區");
                        // Replaces locSetting with a new object built from the looked-up town,
                        // passing true as the constructor's first argument, then saves it and
                        // shows its names.
                        locSetting = new LocationSetting(true, cityTownInfo);

                        pUtil.setLocationSetting(gs.toJson(locSetting));
                        binding.location.setText(String.format("%s %s", locSetting.locationInfo.cityName, locSetting.locationInfo.townName));
                    }catch (Exception e){

                    }
                }
            }
        } else {
            // Without permission, manual mode is forced, saved, and its stored coordinates are
            // published. This needs locationInfo and its lat and lng to be present.
            locSetting.isUseGps = false;
            binding.gpsSwitchBt.setChecked(false);
            binding.location.setText(String.format("%s %s", locSetting.locationInfo.cityName, locSetting.locationInfo.townName));

            pUtil.setLocationSetting(gs.toJson(locSetting));
            Location location = new Location("");
            location.setLatitude(Double.parseDouble(locSetting.locationInfo.lat));
            location.setLongitude(Double.parseDouble(locSetting.locationInfo.lng));
            NowLocationLiveData.getInstance().updateShowLocation(location);
        }
    }

    /**
     * Resolves a permission outcome into the switch state, the label and the published location,
     * then always saves locSetting.
     */
    private void updateSettingUiAfterCheckPermission(int requestResult){
        LogUtil.e("appTag", "updateSettingUiAfterCheckPermission");
        if (requestResult == PackageManager.PERMISSION_GRANTED) {
            if (binding.gpsSwitchBt.isChecked()) {
                mNowLocation = ((MainActivity)requireActivity()).getNowLocation();
                // A fix is valid unless it is null or both coordinates are exactly zero. For
                // example, (25.0, 0.0) counts as a valid fix.
                if(mNowLocation != null && (mNowLocation.getLatitude() != 0.0 || mNowLocation.getLongitude() != 0.0)){
                    locSetting.isUseGps = true;
                    binding.gpsSwitchBt.setChecked(true);
                    binding.location.setText("");
                    // With a valid fix, the GPS flag stays on and the GPS location is posted in
                    // place of a manual one.
                    NowLocationLiveData.getInstance().postGpsLocation();
                }else{
                    // With no usable fix, the switch falls back to manual mode and a dialog asks
                    // the user to check location settings. Its single button only closes it.
                    locSetting.isUseGps = false;
                    binding.gpsSwitchBt.setChecked(false);
                    binding.location.setText(String.format("%s %s", locSetting.locationInfo.cityName, locSetting.locationInfo.townName));
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setTitle("提示");
                    builder.setMessage("請確認定位是否開啟");
                    builder.setCancelable(false);
                    builder.setPositiveButton(R.string.action_confirm1, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // nothing to do...
                        }
                    });
                    builder.create().show();
                }
            } else {
                // Permission is held but the switch is off, so the stored city and town
                // coordinates are published.
                locSetting.isUseGps = false;
                binding.gpsSwitchBt.setChecked(false);
                binding.location.setText(String.format("%s %s", locSetting.locationInfo.cityName, locSetting.locationInfo.townName));

                Location location = new Location("");
                location.setLatitude(Double.parseDouble(locSetting.locationInfo.lat));
                location.setLongitude(Double.parseDouble(locSetting.locationInfo.lng));
                NowLocationLiveData.getInstance().updateShowLocation(location);
            }
        } else if (requestResult == PackageManager.PERMISSION_DENIED) {
            // rejected
            locSetting.isUseGps = false;
            // On denial, the app falls back to the stored manual location, the same as when
            // permission is held but GPS is off.
            binding.gpsSwitchBt.setChecked(false);
            binding.location.setText(String.format("%s %s", locSetting.locationInfo.cityName, locSetting.locationInfo.townName));

            Location location = new Location("");
            location.setLatitude(Double.parseDouble(locSetting.locationInfo.lat));
            location.setLongitude(Double.parseDouble(locSetting.locationInfo.lng));
            NowLocationLiveData.getInstance().updateShowLocation(location);
        }
        // Runs for every result value, so changes made above are saved even when requestResult is
        // neither granted nor denied.
        pUtil.setLocationSetting(gs.toJson(locSetting));
    }
}
