/*
 * Displays and persists the user's location choice, which is either GPS or a city/town picked
 * through search. initView loads the stored JSON setting into locSetting and wires the controls.
 * Every onResume then reconciles the setting with the current fine-location permission. Tapping
 * the switch goes through a permission check, possibly a rationale dialog and a system request;
 * the outcome reaches updateSettingUiAfterCheckPermission, which sets isUseGps, updates the label
 * and NowLocationLiveData, and saves the JSON. Tapping the location row posts an EventBus message
 * asking the home or settings stack to open the search screen.
 */
package gov.cynenex.trfinapp.activity.service.setting.fragment.location;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.draranix.base.util.LogUtil;
import com.draranix.base.util.ProfileStorageUtil;

import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.VO.NowLocationLiveData;
import gov.cynenex.trfinapp.activity.MainActivity;
import gov.cynenex.trfinapp.activity.service.home.fragment.HomeStackFragment;
import gov.cynenex.trfinapp.activity.service.setting.fragment.SettingStackFragment;
import gov.cynenex.trfinapp.activity.service.setting.fragment.vo.LocationSetting;
import gov.cynenex.trfinapp.databinding.FragmentLocationSettingBinding;

import org.greenrobot.eventbus.EventBus;

/**
 * This Fragment displays the current location setting.
 * There are two settings: (1). gps setting. (2). map picking.
 */

@Deprecated
public class LocationSettingFragment extends Fragment {

    private FragmentLocationSettingBinding binding;

    /**
     * Passed to requestPermissions and matched in onRequestPermissionsResult, so results of other
     * permission requests are ignored here.
     */
    private static final int REQUEST_CODE_LOCATION_UPDATE = 7788;

    private ProfileStorageUtil spUtil;
    private Gson gs;

    // setting information
    private LocationSetting locSetting;

    // from which stack
    private String mFromStack = "";

    public LocationSettingFragment() {
        super();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        binding = FragmentLocationSettingBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        spUtil = ProfileStorageUtil.getInstance();
        gs = new Gson();

        Bundle bundle = this.getArguments();
        if (bundle != null) {
            mFromStack = bundle.getString("from", "");
        }

        // onViewCreated runs before onResume, so locSetting is already loaded when updateSettingUi
        // first reads it.
        initView();
    }

    @Override
    public void onStart() {
        super.onStart();

    }


    @Override
    public void onResume() {
        super.onResume();

        // Repeated on every resume so that the switch and stored setting reflect a permission
        // revoked in system settings while the screen was away.
        updateSettingUi();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LogUtil.e("iisi", "onRequestPermissionsResult : " + requestCode);

        // grantResults is empty when the request was interrupted
        if (requestCode == REQUEST_CODE_LOCATION_UPDATE && grantResults.length > 0) {
            // Only the first result is checked, which is ACCESS_FINE_LOCATION in the array built
            // by check2ndGetLocationPermission; the coarse-location result is not looked at.
            updateSettingUiAfterCheckPermission(grantResults[0]);
        }
    }

    private void initView() {
        String val = spUtil.getLocationSetting();

        binding.titleVw.title.setText(R.string.setting_location_title);
        binding.titleVw.leftVw.setOnClickListener(v -> {
            LogUtil.i("backLog", "in onBackPressed >> " + this.getClass().getName());
            if (getActivity() != null) {
                ((MainActivity)getActivity()).onBackPressed();
            }
        });

        // restore status
        if (!TextUtils.isEmpty(val)) {
            locSetting = gs.fromJson(val, new TypeToken<LocationSetting>(){}.getType());
        }

        // A click listener rather than a checked-change listener. A CompoundButton toggles itself
        // before the click callback, so updateSettingUiAfterCheckPermission reads the switch's new
        // state.
        binding.gpsSwitchBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check2ndGetLocationPermission();
            }
        });
        binding.myLocationVw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only "homeStack" is singled out; every other origin, empty included, asks the
                // settings stack to open the search fragment.
                if ("homeStack".equals(mFromStack)) {
                    HomeStackFragment.HomeStackMsgEvent msgEvt = new HomeStackFragment.HomeStackMsgEvent();
                    msgEvt.msgType = HomeStackFragment.HomeStackMsgEvent.HOME_STACK_MSG_TYPE_ADD_FRAGMENT_SEARCH_LOCATION;
                    EventBus.getDefault().post(msgEvt);
                } else {
                    SettingStackFragment.SettingStackMsgEvent msgEvt = new SettingStackFragment.SettingStackMsgEvent();
                    msgEvt.msgType = SettingStackFragment.SettingStackMsgEvent.SETTING_STACK_MSG_TYPE_ADD_FRAGMENT_SEARCH_LOCATION;
                    EventBus.getDefault().post(msgEvt);
                }
            }
        });
    }

    // system permission query
    private boolean locationPermissionGranted() {
        // Only fine location counts; a grant of coarse location alone makes this return false.
        return ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Three paths: already granted calls updateSettingUiAfterCheckPermission at once with
     * PERMISSION_GRANTED; a previously refused permission first shows a rationale dialog;
     * otherwise the system prompt is requested directly. Both fine and coarse location are
     * requested, with results delivered to onRequestPermissionsResult.
     */
    private void check2ndGetLocationPermission() {
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            LogUtil.e("iisi", "not get permission");
            //Check if the user rejected the permission once, otherwise directly request for permission.
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle(R.string.alert_allow_get_location);
                builder.setMessage(R.string.alert_allow_get_location_for_service);
                // The dialog cannot be dismissed and has a single button, so leaving it always
                // leads to the system permission request.
                builder.setCancelable(false);
                builder.setPositiveButton(R.string.action_confirm1,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_CODE_LOCATION_UPDATE);
                        }
                    }
                );

                AlertDialog alert = builder.create();
                alert.show();
            } else {
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_CODE_LOCATION_UPDATE);
            }
        } else {
            updateSettingUiAfterCheckPermission(PackageManager.PERMISSION_GRANTED);
        }
    }

    /**
     * With permission, the switch follows the stored isUseGps, and only the non-GPS case re-saves
     * the setting and pushes the stored town's coordinates. Without permission, GPS use is forced
     * off and the same save-and-push is done, so the live data never depends on a permission that
     * is missing.
     */
    private void updateSettingUi() {
        if (locationPermissionGranted()) {
            binding.gpsSwitchBt.setChecked(locSetting.isUseGps);
            if (!locSetting.isUseGps) {
                // The label is city and town joined by one space, e.g. cityName "A" and townName
                // "B" give "A B".
                binding.location.setText(String.format("%s %s", locSetting.locationInfo.cityName, locSetting.locationInfo.townName));
                String val = gs.toJson(locSetting);
                spUtil.setLocationSetting(val);
                Location tmp = new Location("");
                tmp.setLatitude(Double.parseDouble(locSetting.locationInfo.lat));
                tmp.setLongitude(Double.parseDouble(locSetting.locationInfo.lng));
                NowLocationLiveData.getInstance().updateShowLocation(tmp);
            }
        } else {
            locSetting.isUseGps = false;
            binding.gpsSwitchBt.setChecked(false);
            binding.location.setText(String.format("%s %s", locSetting.locationInfo.cityName, locSetting.locationInfo.townName));
            String val = gs.toJson(locSetting);
            spUtil.setLocationSetting(val);
            Location tmp = new Location("");
            tmp.setLatitude(Double.parseDouble(locSetting.locationInfo.lat));
            tmp.setLongitude(Double.parseDouble(locSetting.locationInfo.lng));
            NowLocationLiveData.getInstance().updateShowLocation(tmp);
        }
    }

    /**
     * grantResult is either the system's answer or the PERMISSION_GRANTED passed by
     * check2ndGetLocationPermission. When granted, the switch's current state decides: checked
     * clears the label and asks the live data to post the GPS location; unchecked shows and pushes
     * the stored town. Denial forces the switch off and falls back to the stored town.
     */
    private void updateSettingUiAfterCheckPermission(int grantResult) {
        LogUtil.e("iisi", "updateSettingUiAfterCheckPermission");
        if (grantResult == PackageManager.PERMISSION_GRANTED) {
            if (binding.gpsSwitchBt.isChecked()) {
                locSetting.isUseGps = true;
                binding.gpsSwitchBt.setChecked(true);
                binding.location.setText("");
                NowLocationLiveData.getInstance().postGpsLocation();
            } else {
                // use address
                locSetting.isUseGps = false;
                binding.gpsSwitchBt.setChecked(false);
                binding.location.setText(String.format("%s %s", locSetting.locationInfo.cityName, locSetting.locationInfo.townName));
                Location tmp = new Location("");
                tmp.setLatitude(Double.parseDouble(locSetting.locationInfo.lat));
                tmp.setLongitude(Double.parseDouble(locSetting.locationInfo.lng));
                NowLocationLiveData.getInstance().updateShowLocation(tmp);
            }
        } else if (grantResult == PackageManager.PERMISSION_DENIED) {
            locSetting.isUseGps = false;
            binding.gpsSwitchBt.setChecked(false);
            binding.location.setText(String.format("%s %s", locSetting.locationInfo.cityName, locSetting.locationInfo.townName));
            Location tmp = new Location("");
            tmp.setLatitude(Double.parseDouble(locSetting.locationInfo.lat));
            tmp.setLongitude(Double.parseDouble(locSetting.locationInfo.lng));
            NowLocationLiveData.getInstance().updateShowLocation(tmp);
        }
        // Saving happens after every branch, so the persisted JSON always matches what the switch
        // and label now show.
        String val = gs.toJson(locSetting);
        spUtil.setLocationSetting(val);
    }
}
