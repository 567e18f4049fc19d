/*
 * Shows the push-notification settings screen: it loads saved choices from shared preferences into
 * the views and boolean fields, sends the edited choices to the server, and stores them locally
 * once the server accepts them. onViewCreated sets things up in a fixed order: the view model, the
 * status-bar spacer, loadSetting (which also sets psUtil), and then the click listeners. Each tap
 * updates a field and its view together. The confirm button builds a subscription request from the
 * location setting and the current toggles, and only a response with status 200 leads to
 * saveSetting and leaving the screen. Cancel leaves without sending or saving, so unsent edits are
 * dropped.
 */
package gov.cynenex.trfinapp.activity.service.setting.fragment;

import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.draranix.base.util.DialogUtil;
import com.draranix.base.util.LogUtil;
import com.draranix.base.util.ProfileStorageUtil;
import com.draranix.fcm.FirebaseAnalyticsMgr;
import com.draranix.fcm.MessagingService;

import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.StartApplication;
import gov.cynenex.trfinapp.VO.CityTownCode;
import gov.cynenex.trfinapp.activity.MainActivity;
import gov.cynenex.trfinapp.activity.service.home.vo.BaseOutput;
import gov.cynenex.trfinapp.activity.service.setting.fragment.vo.LocationSetting;
import gov.cynenex.trfinapp.activity.service.setting.fragment.vo.SubscribeNotificationInput;
import gov.cynenex.trfinapp.databinding.FragmentPushMsgSettingBinding;
import gov.cynenex.trfinapp.viewModel.NotifySubscribeViewModel;

/**
 * Holds the edited choices in the fields below while the screen is open; the stored preferences
 * change only in saveSetting.
 */
public class PushMsgSettingFragment extends Fragment {
    private FragmentPushMsgSettingBinding binding;
    private NotifySubscribeViewModel viewModel;

    /**
     * Null until loadSetting runs; reqNotificationSubscribe and saveSetting both use it, so
     * loadSetting must run before any listener can fire.
     */
    private ProfileStorageUtil psUtil;
    /**
     * Fetched again on every confirm and passed to the view model together with the request.
     */
    private DialogUtil dialogUtil;

    // 氣象推播
    private boolean weatherCheck = true;
    // 雨勢提醒
    private boolean rainAlertCheck = true;
    // 低溫特報
    private boolean lowTempAlertCheck = true;
    // 高溫資訊
    private boolean highTempAlertCheck = true;
    // 強勁風特報
    private boolean windAlertCheck = true;
    // 濃霧資訊
    private boolean fogAlertCheck = true;
    //大雷雨
    private boolean thunderstormAlertCheck = true;

    // 颱風資訊
    private boolean typhoonCheck = true;
    // 地震速報
    private boolean earthquakeCheck = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = FragmentPushMsgSettingBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Scoped to this fragment, so the view model lives as long as the fragment rather than the
        // activity.
        viewModel = new ViewModelProvider(this).get(NotifySubscribeViewModel.class);

        setStatusBarMask();
        // Must come before initView, because the listeners read and flip the fields that this call
        // fills from storage.
        loadSetting();
        initView();
    }

    private void initView() {
        binding.editCancelBtn.setOnClickListener(view -> {
            LogUtil.i("backLog", "in onBackPressed >> " + getClass().getName());
            // Leaves through the activity's back handling without sending or saving anything. The
            // cast assumes the host activity is MainActivity.
            if (getActivity() != null) ((MainActivity) getActivity()).onBackPressed();
        });

        binding.editConfirmBtn.setOnClickListener(view -> reqNotificationSubscribe());

        // Flips the weather master flag, then forces all six weather items and their widgets to
        // the new value. For example, if the master was on, one tap turns every weather item off,
        // even ones the user had turned on.
        binding.weatherMainCheck.setOnClickListener(view -> {
            weatherCheck = !weatherCheck;

            rainAlertCheck = weatherCheck;
            lowTempAlertCheck = weatherCheck;
            highTempAlertCheck = weatherCheck;
            windAlertCheck = weatherCheck;
            fogAlertCheck = weatherCheck;
            thunderstormAlertCheck = weatherCheck;

            binding.weatherMainCheck.setImageResource(weatherCheck ? R.drawable.icon_setting_push_msg_check : R.drawable.icon_setting_push_msg_uncheck);
            binding.weatherItem1RB.setChecked(weatherCheck);
            binding.weatherItem2RB.setChecked(weatherCheck);
            binding.weatherItem3RB.setChecked(weatherCheck);
            binding.weatherItem4RB.setChecked(weatherCheck);
            binding.weatherItem5RB.setChecked(weatherCheck);
            binding.weatherItem6RB.setChecked(weatherCheck);
        });

        binding.typhoonCheck.setOnClickListener(view -> {
            typhoonCheck = !typhoonCheck;
            binding.typhoonCheck.setImageResource(typhoonCheck ? R.drawable.icon_setting_push_msg_check : R.drawable.icon_setting_push_msg_uncheck);
            // Logs an analytics screen event on each tap, with a screen name literal that is
            // specific to this toggle.
            FirebaseAnalyticsMgr.setCurrentScreen(getActivity(), "\u8a2d\u5b9a-\u98b1\u98a8\u63a8\u64ad", "HomeFragment");
        });

        binding.earthquakeCheck.setOnClickListener(view -> {
            earthquakeCheck = !earthquakeCheck;
            binding.earthquakeCheck.setImageResource(earthquakeCheck ? R.drawable.icon_setting_push_msg_check : R.drawable.icon_setting_push_msg_uncheck);
            FirebaseAnalyticsMgr.setCurrentScreen(getActivity(), "\u8a2d\u5b9a-\u5730\u9707\u63a8\u64ad", "HomeFragment");
        });

        // The switch has already changed its checked state when this listener runs, so isChecked
        // returns the new value. Turning it off clears the weather, typhoon and earthquake flags
        // and their icons; turning it on sets them all.
        binding.pushMsgMainSwitchBt.setOnClickListener(view -> {
            if (binding.pushMsgMainSwitchBt.isChecked()) {
                weatherCheck = true;
                binding.weatherMainCheck.setImageResource(R.drawable.icon_setting_push_msg_check);
                typhoonCheck = true;
                binding.typhoonCheck.setImageResource(R.drawable.icon_setting_push_msg_check);
                earthquakeCheck = true;
                binding.earthquakeCheck.setImageResource(R.drawable.icon_setting_push_msg_check);
            }
            else {
                weatherCheck = false;
                binding.weatherMainCheck.setImageResource(R.drawable.icon_setting_push_msg_uncheck);
                typhoonCheck = false;
                binding.typhoonCheck.setImageResource(R.drawable.icon_setting_push_msg_uncheck);
                earthquakeCheck = false;
                binding.earthquakeCheck.setImageResource(R.drawable.icon_setting_push_msg_uncheck);
            }

            // Runs after either branch, so the six weather items always end in step with
            // weatherCheck.
            rainAlertCheck = weatherCheck;
            lowTempAlertCheck = weatherCheck;
            highTempAlertCheck = weatherCheck;
            windAlertCheck = weatherCheck;
            fogAlertCheck = weatherCheck;
            thunderstormAlertCheck = weatherCheck;

            binding.weatherItem1RB.setChecked(weatherCheck);
            binding.weatherItem2RB.setChecked(weatherCheck);
            binding.weatherItem3RB.setChecked(weatherCheck);
            binding.weatherItem4RB.setChecked(weatherCheck);
            binding.weatherItem5RB.setChecked(weatherCheck);
            binding.weatherItem6RB.setChecked(weatherCheck);
        });
// 大雨
        binding.weatherItem1RB.setOnClickListener(view -> {
            // Flipping the field and then setting the widget from it keeps the field and the view
            // in agreement, whatever the widget's own click handling did.
            rainAlertCheck = !rainAlertCheck;
            binding.weatherItem1RB.setChecked(rainAlertCheck);
            FirebaseAnalyticsMgr.setCurrentScreen(getActivity(), "\u8a2d\u5b9a-\u5927\u96e8\u63a8\u64ad", "HomeFragment");
        });

        // 低溫
        binding.weatherItem2RB.setOnClickListener(view -> {
            lowTempAlertCheck = !lowTempAlertCheck;
            binding.weatherItem2RB.setChecked(lowTempAlertCheck);
            FirebaseAnalyticsMgr.setCurrentScreen(getActivity(), "\u8a2d\u5b9a-\u4f4e\u6eab\u63a8\u64ad", "HomeFragment");
        });

        //高溫資訊
        binding.weatherItem3RB.setOnClickListener(view -> {
            highTempAlertCheck = !highTempAlertCheck;
            binding.weatherItem3RB.setChecked(highTempAlertCheck);
            FirebaseAnalyticsMgr.setCurrentScreen(getActivity(), "\u8a2d\u5b9a-\u9ad8\u6eab\u63a8\u64ad", "HomeFragment");
        });

        // 強風
        binding.weatherItem4RB.setOnClickListener(view -> {
            windAlertCheck = !windAlertCheck;
            binding.weatherItem4RB.setChecked(windAlertCheck);
            FirebaseAnalyticsMgr.setCurrentScreen(getActivity(), "\u8a2d\u5b9a-\u5f37\u98a8\u63a8\u64ad", "HomeFragment");
        });

        // 濃霧
        binding.weatherItem5RB.setOnClickListener(view -> {
            fogAlertCheck = !fogAlertCheck;
            binding.weatherItem5RB.setChecked(fogAlertCheck);
            FirebaseAnalyticsMgr.setCurrentScreen(getActivity(), "\u8a2d\u5b9a-\u6fc3\u9727\u63a8\u64ad", "HomeFragment");
        });

        // 大雷雨
        binding.weatherItem6RB.setOnClickListener(view -> {
            thunderstormAlertCheck = !thunderstormAlertCheck;
            binding.weatherItem6RB.setChecked(thunderstormAlertCheck);
            FirebaseAnalyticsMgr.setCurrentScreen(getActivity(), "\u8a2d\u5b9a-\u5927\u96f7\u96e8\u63a8\u64ad", "HomeFragment");
        });

    }

    /**
     * Resolves a location, turns it into city and town codes, builds the request from the current
     * toggles, and sends it through the view model. The callback decides whether to save and
     * leave, or to stay.
     */
    private void reqNotificationSubscribe(){
        // A detached fragment has no activity for the casts and calls below, so nothing is sent.
        if (getActivity() == null) return;
        dialogUtil = DialogUtil.getInstance(getActivity());

        double lat, lng;
        // The location setting is stored as a JSON string and parsed again on every confirm.
        LocationSetting setting = new Gson().fromJson(psUtil.getLocationSetting(), new TypeToken<LocationSetting>() {}.getType());
        if (setting.isUseGps) {
            Location nowLoc = ((MainActivity) getActivity()).getNowLocation();
            // If there is no current GPS fix, the method returns silently: nothing is sent and the
            // screen stays open.
            if (nowLoc == null) return;
            lat = nowLoc.getLatitude();
            lng = nowLoc.getLongitude();
        }
        else {
            // A manually chosen location stores its coordinates as strings, so they are parsed
            // here.
            lat = Double.parseDouble(setting.locationInfo.lat);
            lng = Double.parseDouble(setting.locationInfo.lng);
        }
        // 將經緯度轉城市, 鄉鎮區域代碼
        CityTownCode cityTownCode = ((MainActivity) getActivity()).getCityTownCode(lat, lng);
        // A null lookup result, or blank ids, falls back to the same fixed pair of codes, so the
        // request always carries a city and a town code.
        if (cityTownCode == null) cityTownCode = new CityTownCode("63", "6300500");
        if (TextUtils.isEmpty(cityTownCode.cityId) || TextUtils.isEmpty(cityTownCode.townId)) {
            cityTownCode.cityId = "63";
            cityTownCode.townId = "6300500";
        }

        SubscribeNotificationInput sendObj = new SubscribeNotificationInput();
        sendObj.authCode = MessagingService.getAuthCode(getActivity());
        sendObj.cityCode = cityTownCode.cityId;
        sendObj.townCode = cityTownCode.townId;
        // The six weather values come from the widgets, and typhoon and earthquake come from the
        // fields. weatherCheck itself is not sent; it is only stored locally in saveSetting.
        sendObj.masterSwitch = binding.pushMsgMainSwitchBt.isChecked();
        sendObj.rainAlert = binding.weatherItem1RB.isChecked();
        sendObj.lowTempAlert = binding.weatherItem2RB.isChecked();
        sendObj.highTempAlert = binding.weatherItem3RB.isChecked();
        sendObj.windAlert = binding.weatherItem4RB.isChecked();
        sendObj.fogAlert = binding.weatherItem5RB.isChecked();
        sendObj.thunderstormAlert = binding.weatherItem6RB.isChecked();
        sendObj.typhoonAlert = typhoonCheck;
        sendObj.earthquakeAlert = earthquakeCheck;
        // A null response, or a status other than 200, shows a network-error toast and keeps the
        // screen open so the user can confirm again.
        viewModel.subscribeNotification(sendObj, (BaseOutput resp) -> {
            try {
                if (resp == null || resp.status.intValue() != 200) {
                    // 更新失敗
                    Toast.makeText(getActivity(), R.string.network_error, Toast.LENGTH_SHORT).show();
                }
                else {
                    // 更新成功
                    saveSetting();
                    // Leaves only after the settings have been stored. The activity check covers
                    // the fragment having been detached while the request was running.
                    LogUtil.i("backLog", "in onBackPressed >> " + getClass().getName());
                    if (getActivity() != null) ((MainActivity) getActivity()).onBackPressed();
                }
            }
            catch(Exception e) {
                // Any exception while handling the response is logged and swallowed, so the user
                // sees neither a toast nor navigation.
                LogUtil.e("iisi", "alarmSubscribe error : " + e.toString());
            }
        }, dialogUtil);

    }

    /**
     * Every key defaults to true when it is absent, so on the first visit every toggle shows as
     * on.
     */
    private void loadSetting() {
        psUtil = ProfileStorageUtil.getInstance();
        // The master switch's state lives only in the widget; there is no field for it, and both
        // the request and saveSetting read it straight from the view.
        binding. pushMsgMainSwitchBt.setChecked(psUtil.getSharedPreferencesSetting("masterSwitch", true));

        rainAlertCheck = psUtil.getSharedPreferencesSetting("rainAlert", true);
        lowTempAlertCheck = psUtil.getSharedPreferencesSetting("lowTempAlert", true);
        highTempAlertCheck = psUtil.getSharedPreferencesSetting("highTempAlert", true);
        windAlertCheck = psUtil.getSharedPreferencesSetting("windAlert", true);
        fogAlertCheck = psUtil.getSharedPreferencesSetting("fogAlert", true);
        thunderstormAlertCheck = psUtil.getSharedPreferencesSetting("thunderstormAlert", true);

        binding.weatherItem1RB.setChecked(rainAlertCheck);
        binding.weatherItem2RB.setChecked(lowTempAlertCheck);
        binding.weatherItem3RB.setChecked(highTempAlertCheck);
        binding.weatherItem4RB.setChecked(windAlertCheck);
        binding.weatherItem5RB.setChecked(fogAlertCheck);
        binding.weatherItem6RB.setChecked(thunderstormAlertCheck);

        // Stored separately from the six items, so the group icons are restored as they were
        // saved, even if the item values no longer match them.
        weatherCheck = psUtil.getSharedPreferencesSetting("weatherAlert", true);
        typhoonCheck = psUtil.getSharedPreferencesSetting("typhoonAlert", true);
        earthquakeCheck = psUtil.getSharedPreferencesSetting("earthquakeAlert", true);

        binding.weatherMainCheck.setImageResource(weatherCheck ? R.drawable.icon_setting_push_msg_check : R.drawable.icon_setting_push_msg_uncheck);
        binding.typhoonCheck.setImageResource(typhoonCheck ? R.drawable.icon_setting_push_msg_check : R.drawable.icon_setting_push_msg_uncheck);
        binding.earthquakeCheck.setImageResource(earthquakeCheck ? R.drawable.icon_setting_push_msg_check : R.drawable.icon_setting_push_msg_uncheck);
    }

    private void saveSetting() {
        // These keys must match the ones read in loadSetting. apply() writes in the background, so
        // the call returns before the data reaches disk.
        psUtil.getSharedPreferencesEditor()
                .putBoolean("masterSwitch", binding.pushMsgMainSwitchBt.isChecked())
                .putBoolean("rainAlert", binding.weatherItem1RB.isChecked())
                .putBoolean("lowTempAlert", binding.weatherItem2RB.isChecked())
                .putBoolean("highTempAlert", binding.weatherItem3RB.isChecked())
                .putBoolean("windAlert", binding.weatherItem4RB.isChecked())
                .putBoolean("fogAlert", binding.weatherItem5RB.isChecked())
                .putBoolean("thunderstormAlert", binding.weatherItem6RB.isChecked())
                .putBoolean("weatherAlert", weatherCheck)
                .putBoolean("typhoonAlert", typhoonCheck)
                .putBoolean("earthquakeAlert", earthquakeCheck)
                .apply();
    }

    private void setStatusBarMask() {
        // Sizes a spacer view that sits where the system status bar is drawn.
        int statusBarHeight = StartApplication.statusBarHeight;
        ViewGroup.LayoutParams vlp = binding.dummyStatusBar.getLayoutParams();
        // The spacer is made three pixels taller than the status bar height held in
        // StartApplication.
        vlp.height = statusBarHeight + 3;
        binding.dummyStatusBar.setLayoutParams(vlp);
    }



}
