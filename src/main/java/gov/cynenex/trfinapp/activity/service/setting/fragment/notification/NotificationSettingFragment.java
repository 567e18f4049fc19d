/*
 * Backs the notification settings screen, where two switches subscribe or unsubscribe the device
 * from daily notices and from alarm notices through NotifySubscribeViewModel requests that carry
 * an auth code. When the view is created, saved notification and location preferences are read as
 * JSON from ProfileStorageUtil, and the notification flags are written back after each reply.
 * While the fragment is started, it registers two LocationManager listeners that share one current
 * location. The alarm request turns either that fix or the saved coordinates into city and town
 * ids through the host MainActivity. Location permission is checked or requested on each start,
 * and the listeners are removed on stop.
 */
package gov.cynenex.trfinapp.activity.service.setting.fragment.notification;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.draranix.base.util.DialogUtil;
import com.draranix.base.util.LogUtil;
import com.draranix.base.util.ProfileStorageUtil;
import com.draranix.fcm.MessagingService;

import java.util.List;

import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.StartApplication;
import gov.cynenex.trfinapp.VO.CityTownCode;
import gov.cynenex.trfinapp.activity.MainActivity;
import gov.cynenex.trfinapp.activity.service.setting.fragment.vo.LocationSetting;
import gov.cynenex.trfinapp.activity.service.setting.fragment.vo.NotificationSetting;
import gov.cynenex.trfinapp.api.vo.AlarmSubscribe;
import gov.cynenex.trfinapp.api.vo.DailySubscribe;
import gov.cynenex.trfinapp.databinding.FragmentNotificationSettingBinding;
import gov.cynenex.trfinapp.viewModel.NotifySubscribeViewModel;

public class NotificationSettingFragment extends Fragment {
    /**
     * Minimum time between updates, in milliseconds, passed to requestLocationUpdates for both
     * providers.
     */
    private static final int LOCATION_INTERVAL = 100;
    /**
     * Minimum distance in metres the device must move before another update is delivered to a
     * listener.
     */
    private static final float LOCATION_DISTANCE = 10;
    /**
     * Links the permission request in checkLocationPermission to the check in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_CODE_LOCATION_UPDATE = 1900;
    private final double defaultLat = 25.042140699999997;
    private final double defaultLon = 121.51987159999999;
    private FragmentNotificationSettingBinding binding;
    private DialogUtil dialogUtil;
    /**
     * Obtained once in initView and sent with every subscribe or unsubscribe request.
     */
    private String authCode;
    private NotifySubscribeViewModel viewModel;
    /**
     * Notification flags parsed from storage. getNotifySetting replaces this object, so
     * subscribeAlarm starts from the stored state while subscribeDaily works on the object already
     * in memory.
     */
    private NotificationSetting nSetting;
    /**
     * Location preference read in initView; subscribeAlarm may turn its GPS mode off and save it
     * again.
     */
    private LocationSetting locSetting;
    private ProfileStorageUtil pUtil;
    private Gson gs;

    /**
     * Shared by both listeners and by initializeLocationManager, and whichever writes last wins.
     * Before any fix it is the empty Location made by the listener constructors, whose time is 0,
     * which subscribeAlarm treats as no fix.
     */
    private Location mNowLocation;
    private LocationManager mLocationManager;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public NotificationSettingFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentNotificationSettingBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        gs = new Gson();
        pUtil = ProfileStorageUtil.getInstance();
        setStatusBarMask();
        initView();

    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so listeners removed in onStop are registered again when the
        // fragment comes back.
        checkLocationPermission();

    }

    @Override
    public void onStop() {
        super.onStop();
        // Still null when permission was never granted, in which case no listener was registered.
        if (mLocationManager != null) {
            for (LocationListener listener : mLocationListeners) {
                mLocationManager.removeUpdates(listener);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references because the fragment can outlive its view; binding must not be
        // used after this.
        binding = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LogUtil.e("iisi","onRequestPermissionsResult : " + requestCode);
        // initializeLocationManager is called whatever the user chose, because it returns early
        // itself when neither location permission is granted.
        if (requestCode == REQUEST_CODE_LOCATION_UPDATE) {
            initializeLocationManager();
        }
    }



    private void initView(){
        if(getActivity() != null){
            dialogUtil = DialogUtil.getInstance(getActivity());
        }
        authCode = MessagingService.getAuthCode(getActivity());
        // Scoped to this fragment, so the view model lives as long as the fragment.
        viewModel = new ViewModelProvider(this).get(NotifySubscribeViewModel.class);
        // Must run before nSetting is read below.
        getNotifySetting();
        String locStr = pUtil.getLocationSetting();
        locSetting = gs.fromJson(locStr, new TypeToken<LocationSetting>() {
        }.getType());
        binding.titleVw.title.setText(R.string.setting_notification);
        binding.titleVw.leftVw.setOnClickListener(view -> {

            LogUtil.i("backLog", "in onBackPressed >> " + getClass().getName());
            if (getActivity() != null) {
                ((MainActivity) getActivity()).onBackPressed();
            }

        });
        // Stored flags only turn switches on; otherwise the switches keep the state set by the
        // layout.
        if(nSetting.isDailyNotify){
            binding.dailySwitchBt.setChecked(true);
        }

        if(nSetting.isAlarmNotify){
            binding.alarmSwitchBt.setChecked(true);
        }

        binding.dailySwitchBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A switch toggles itself before its click listener runs, so isChecked here is the
                // state the user asked for.
                subscribeDaily(binding.dailySwitchBt.isChecked());
            }
        });

        binding.alarmSwitchBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subscribeAlarm(binding.alarmSwitchBt.isChecked());

            }
        });
    }

    private void setStatusBarMask() {
        int stBarheight = StartApplication.statusBarHeight;
        ViewGroup.LayoutParams lp = binding.dummyView.getLayoutParams();
        // The placeholder view is made 3 pixels taller than the status bar; with a 72-pixel status
        // bar it becomes 75.
        lp.height = stBarheight + 3;
        binding.dummyView.setLayoutParams(lp);
    }

    private void getNotifySetting() {
        String notiStr = pUtil.getNotifySetting();
        // TypeToken gives Gson the target type; parsing replaces nSetting with a new object.
        nSetting = gs.fromJson(notiStr, new TypeToken<NotificationSetting>() {
        }.getType());
    }

    private void subscribeAlarm(boolean isOpen) {
        // These ids are kept only when no activity is attached; they are not empty, so the
        // fallback below does not replace them.
        CityTownCode cityTownCode = new CityTownCode("-1", "-1");
        // Reloads the flags so the toggle after a successful reply starts from the stored value.
        getNotifySetting();
        // GPS mode without fine location permission is switched to the saved coordinates and the
        // change is saved, so later calls take the same path.
        if(!locationPermissionGranted() && locSetting.isUseGps) {
            LogUtil.e("iisi","permission not get && use gps");
            locSetting.isUseGps = false;
            pUtil.setLocationSetting(gs.toJson(locSetting));
        }
        // "0" subscribes, "1" unsubscribes
        String action;
        if(isOpen){
            action = "0";
        }
        else{
            action = "1";
        }
        // A time of 0 marks the empty object from a listener constructor. In that case the switch
        // is put back, a long toast is shown and no request is sent.
        if(locSetting.isUseGps && (mNowLocation == null || mNowLocation.getTime() == 0)){
            binding.alarmSwitchBt.setChecked(!isOpen);
            Toast.makeText(getContext(), "無法取得位置", Toast.LENGTH_LONG).show();
            return;
        }

        if (locSetting.isUseGps) {
            if (getActivity() != null) {
                cityTownCode = ((MainActivity) getActivity()).getCityTownCode(mNowLocation.getLatitude(), mNowLocation.getLongitude());
            }
        } else {
            if (getActivity() != null) {
                // The saved coordinates are strings; a value that is not a number makes
                // parseDouble throw NumberFormatException.
                cityTownCode = ((MainActivity) getActivity()).getCityTownCode(Double.parseDouble(locSetting.locationInfo.lat), Double.parseDouble(locSetting.locationInfo.lng));
            }
        }
        // If either id comes back empty, fixed default ids are used instead.
        if (TextUtils.isEmpty(cityTownCode.cityId) || TextUtils.isEmpty(cityTownCode.townId)) {
            cityTownCode.cityId = "63";
            cityTownCode.townId = "6300500";
        }

        AlarmSubscribe.Input input = new AlarmSubscribe.Input(cityTownCode.cityId, cityTownCode.townId, action, authCode);
        viewModel.alarmSubscribe(input, output -> {
            try {
                if (output != null) {
                    if (output.status == 200) {
                        // The flag is flipped rather than set to isOpen, so it follows the stored
                        // value reloaded at the start of this method.
                        nSetting.isAlarmNotify = !nSetting.isAlarmNotify;
                        // Unsubscribing also tells MainActivity to remove its alarm service;
                        // subscribing hands isOpen, which is true here, to
                        // MainActivity.subscribeAlarm.
                        if (action.equals("1")) {
                            if (getActivity() != null) ((MainActivity) getActivity()).removeSubAlarmService();
                            LogUtil.e("iisi", "Notification fragment: 取消警特報訂閱成功");
                        } else {
                            LogUtil.e("iisi", "Notification fragment: 警特報訂閱成功");
                            if (getActivity() != null) ((MainActivity) getActivity()).subscribeAlarm(isOpen);
                        }
                    } else {
                        // On failure the switch returns to its state before the tap.
                        binding.alarmSwitchBt.setChecked(!isOpen);
                        LogUtil.e("iisi", "Notification fragment: 警特報訂閱更改失敗");
                    }
                } else {
                    // A null reply is handled like a failed status: the switch goes back and the
                    // flag is unchanged.
                    binding.alarmSwitchBt.setChecked(!isOpen);
                    LogUtil.e("iisi", "Notification fragment: 警特報訂閱更改失敗");
                }
                // Saved on success and on failure alike; after a failure, the saved flags are the
                // ones loaded at the start.
                pUtil.setNotifySetting(gs.toJson(nSetting));
            } catch (Exception ex) {
                // Exceptions are only logged, so the switch and saved flags keep whatever state
                // they had reached.
                LogUtil.e("iisi", "alarmSubscribe error : " + ex.toString());
            }
        }, dialogUtil);

    }

    /**
     * Unlike subscribeAlarm, this neither reloads the flags from storage nor uses location; the
     * request holds only the action and the auth code.
     */
    private void subscribeDaily(boolean isOpen) {
        String action;
        if(isOpen){
            action = "0";
        }
        else{
            action = "1";
        }
        DailySubscribe.Input input = new DailySubscribe.Input(action, authCode);
        viewModel.dailySubscribe(input, new Response.Listener<DailySubscribe.Output>() {
            @Override
            public void onResponse(DailySubscribe.Output output) {
                try {
                    if (output != null) {
                        if (output.status == 200) {
                            // Same toggle as for alarms, but applied to the flags held in memory.
                            nSetting.isDailyNotify = !nSetting.isDailyNotify;
                            if (isOpen) {
                                LogUtil.e("iisi", "訂閱每日成功");
                            } else {
                                LogUtil.e("iisi", "取消訂閱每日成功");
                            }
                        } else {
                            binding.dailySwitchBt.setChecked(!isOpen);
                            LogUtil.e("iisi", "訂閱/取消訂閱每日失敗");
                        }
                    } else {
                        // A null reply puts the switch back without logging.
                        binding.dailySwitchBt.setChecked(!isOpen);
                    }

                    pUtil.setNotifySetting(gs.toJson(nSetting));

                } catch (Exception ex) {
                    LogUtil.e("iisi", "dailySubscribe error : " + ex.toString());
                }
            }
        }, dialogUtil);
    }

    /**
     * Checks only fine location; subscribeAlarm uses this to decide whether GPS mode can stay on.
     */
    private boolean locationPermissionGranted() {
        return (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED);
    }

    private void checkLocationPermission() {
        // Listeners are registered here when permission is present, or from the permission result
        // once it is granted.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            LogUtil.e("iisi", "not get permission");

            // True when the user has denied the permission before without choosing not to be asked
            // again.
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                    Manifest.permission.ACCESS_FINE_LOCATION)) {
                // Explain why location is needed before asking again
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle(R.string.alert_allow_get_location);
                builder.setMessage(R.string.alert_allow_get_location_for_service);
                // The dialog cannot be dismissed and has only a confirm button, so it always ends
                // in the permission request.
                builder.setCancelable(false);
                builder.setPositiveButton(R.string.action_confirm1, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        requestPermissions(
                                new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                                REQUEST_CODE_LOCATION_UPDATE);
                    }
                });
                AlertDialog mAlertDialog = builder.create();
                mAlertDialog.show();
            } else {
                requestPermissions(
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                        REQUEST_CODE_LOCATION_UPDATE);
            }
        } else {
            // Permission is already granted, so listeners are registered at once.
            initializeLocationManager();

        }
    }

    private void initializeLocationManager() {
        // Created once and reused across starts.
        if (mLocationManager == null) {
            mLocationManager = (LocationManager) getActivity().getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        }

        // Either permission is enough to continue; with neither, nothing is registered.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        try {
            // Each provider is registered in its own try, so a missing network provider does not
            // stop GPS registration. Network updates go to listener 1 and GPS updates to listener
            // 0.
            mLocationManager.requestLocationUpdates(
                    LocationManager.NETWORK_PROVIDER, LOCATION_INTERVAL, LOCATION_DISTANCE,
                    mLocationListeners[1]);
        } catch (Exception ex) {
            LogUtil.i("iisi", "network provider does not exist, " + ex.getMessage());
        }
        try {
            mLocationManager.requestLocationUpdates(
                    LocationManager.GPS_PROVIDER, LOCATION_INTERVAL, LOCATION_DISTANCE,
                    mLocationListeners[0]);
        } catch (Exception ex) {
            LogUtil.i("iisi", "gps provider does not exist " + ex.getMessage());
        }

        try {
            // Copies the best last known fix into mNowLocation so a request can be made before any
            // update arrives. If no copy can be made, the error is logged and the earlier value
            // stays.
            mNowLocation = new Location(getLastKnownLocation());
        } catch (Exception e) {
            LogUtil.e("iisi", "error : " + e.toString());
        }
    }

    private Location getLastKnownLocation() {
        // Fetches the manager from the application context again.
        mLocationManager = (LocationManager) getActivity().getApplicationContext().getSystemService(
                Context.LOCATION_SERVICE);
        // Only enabled providers are queried; an empty list gives null.
        List<String> providers = mLocationManager.getProviders(true);
        Location bestLocation = null;
        for (String provider : providers) {
            // Checked for each provider; without either permission the method returns null at
            // once.
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return null;
            }
            Location l = mLocationManager.getLastKnownLocation(provider);
            if (l == null) {
                continue;
            }
            // Keep the most accurate last known location
            if (bestLocation == null || l.getAccuracy() < bestLocation.getAccuracy()) {
                bestLocation = l;
            }
        }
        return bestLocation;
    }

    /**
     * Both instances write into the same mNowLocation, so the latest update from GPS or network is
     * the one used.
     */
    private class LocationListener implements android.location.LocationListener {

        public LocationListener(String provider) {
            LogUtil.i("iisi", "LocationListener " + provider);
            // Runs during field initialization and replaces mNowLocation with an empty Location
            // for this provider. The network listener is built last, so the starting value is an
            // empty network location with time 0.
            mNowLocation = new Location(provider);
        }

        @Override
        public void onLocationChanged(Location location) {
            LogUtil.i("iisi", "onLocationChanged: " + location);
            if (location == null) {
                return;
            }
            // Copies the fix into the shared object instead of replacing it.
            mNowLocation.set(location);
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
     * Index 0 listens to GPS and index 1 to network, matching the indexes used in
     * initializeLocationManager; onStop removes both.
     */
    LocationListener[] mLocationListeners = new LocationListener[]{
            new LocationListener(LocationManager.GPS_PROVIDER),
            new LocationListener(LocationManager.NETWORK_PROVIDER)
    };
}
