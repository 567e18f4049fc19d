/*
 * Runs once per process start to prepare app-wide state before any screen opens. It records the
 * status bar height, registers FCM messaging with its endpoints and notification look, and
 * initializes two separate profile stores. It rewrites the main-page and shortcut layouts when the
 * stored settingVersion is below jsonSettingVersion, and fills theme, location, notification and
 * temperature-unit defaults only where each is empty. It then resyncs the attraction-name table
 * from a bundled JSON file and asks Play services to update the security provider without waiting.
 */
package gov.cynenex.trfinapp;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.text.TextUtils;

import com.android.volley.VolleyLog;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.security.ProviderInstaller;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.draranix.base.util.DialogUtil;
import com.draranix.base.util.JsonUtil;
import com.draranix.base.util.LogUtil;
import com.draranix.base.util.ProfileStorageUtil;
import com.draranix.fcm.MessagingService;

import gov.cynenex.trfinapp.VO.CityTownInfo;
import gov.cynenex.trfinapp.activity.service.setting.fragment.vo.AppStyle;
import gov.cynenex.trfinapp.activity.service.setting.fragment.vo.LocationSetting;
import gov.cynenex.trfinapp.activity.service.setting.fragment.vo.NotificationSetting;
import gov.cynenex.trfinapp.api.ApiList;
import gov.cynenex.trfinapp.room.AppDatabase;
import gov.cynenex.trfinapp.room.attractionName.AttractionName;
import gov.cynenex.trfinapp.room.attractionName.AttractionNameDao;
import gov.cynenex.trfinapp.utils.DefaultMainSettingUtil;
import gov.cynenex.trfinapp.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class StartApplication extends Application {

    /**
     * Raising this number makes every install whose stored settingVersion is lower overwrite its
     * layout settings on next launch; for example, stored 6 < 7 rewrites them, while stored 7
     * leaves them alone.
     */
    private static int jsonSettingVersion = 7;
    /**
     * Public and static so other classes can read it; it stays 0 until onCreate sets it.
     */
    public static int statusBarHeight = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        // 關閉 Volley LOG
        VolleyLog.DEBUG = BuildConfig.DEBUG;
        statusBarHeight = StatusBarUtil.getStatusBarHeight(this);
        DialogUtil.animationInit(this);
        // Endpoints, channel importance, icon and colour are all set on this object before
        // handleFCM receives it.
        MessagingService.FcmData data = new MessagingService.FcmData("gov.cynenex.trfinapp.activity.MainActivity");
        data.setRegistrationUri(ApiList.APP_REGISTERED_SERVICE, ApiList.MODIFY_DEVICE_TKN);
        data.setNotificationChannelImportance(NotificationManager.IMPORTANCE_DEFAULT);
        data.setNotificationUi(R.mipmap.ic_notify, getColor(R.color.notify_color));
        MessagingService.handleFCM(this, data);

        ProfileStorageUtil.initialize(this);
        ProfileStorageUtil profileStorageUtil = ProfileStorageUtil.getInstance();

        // This second store belongs to the trfinapplication module package and must be initialized
        // before its getInstance is called just below.
        gov.cynenex.trfinapplication.util.ProfileStorageUtil.initialize(this);
        // 模組預設溫度單位 (首次啟動): the module's own launcher passes no unit; the main app's extra replaces it.
        if (TextUtils.isEmpty(gov.cynenex.trfinapplication.util.ProfileStorageUtil.getInstance().getTempUnit())) {
            gov.cynenex.trfinapplication.util.ProfileStorageUtil.getInstance().setTempUnit("C");
        }

        // 設定檔單純指定更改settingversion即可自動更新default預設版面設定
        DefaultMainSettingUtil defaultMainSettingUtil = new DefaultMainSettingUtil();
        // With no stored key, the version counts as 0, so the defaults are always written on first
        // launch.
        int settingVersion = 0;
        String settingVersionStr = profileStorageUtil.getSharedPreferencesData("settingVersion");

        if (!TextUtils.isEmpty(settingVersionStr)) {
            // The key is only written below via Integer.toString. A non-numeric value would make
            // parseInt throw NumberFormatException and end onCreate here.
            settingVersion = Integer.parseInt(settingVersionStr);
        }
        if (settingVersion < jsonSettingVersion) {
            Gson gson = new Gson();
            String json = gson.toJson(defaultMainSettingUtil.getMainSettings());
            profileStorageUtil.setMainPageSetting(json);
            String shortCutJson = gson.toJson(defaultMainSettingUtil.getShortCutSettings());
            profileStorageUtil.setShortCutSetting(shortCutJson);
            // Stored last, so a new version is recorded only after both layouts have been written.
            profileStorageUtil.setSharedPreferencesData("settingVersion", Integer.toString(jsonSettingVersion));
        }

        // 預設樣式清單 (首次啟動): the style screens and MainActivity read this list; fresh green is chosen.
        if (TextUtils.isEmpty(profileStorageUtil.getCustomTheme())) {
            List<AppStyle> styles = new ArrayList<>();
            styles.add(new AppStyle(AppStyle.SkyBlue, false));
            styles.add(new AppStyle(AppStyle.FreshGreen, true));
            styles.add(new AppStyle(AppStyle.TextureGray, false));
            profileStorageUtil.setCustomTheme(new Gson().toJson(styles));
        }
        // 預設位置設定 (首次啟動): GPS on, 臺北市 中正區 as the chosen town until the user picks one.
        if (TextUtils.isEmpty(profileStorageUtil.getLocationSetting())) {
            // Takes the default town's coordinates from the Room town table rather than
            // hard-coding them.
            CityTownInfo taipei = AppDatabase.getInstance(this).NewTownDao().getTownLatLng("臺北市", "中正區");
            profileStorageUtil.setLocationSetting(new Gson().toJson(new LocationSetting(true, taipei)));
        }
        // 預設通知設定 (首次啟動): the settings page reads it; daily and alert notices on, daily not yet registered.
        if (TextUtils.isEmpty(profileStorageUtil.getNotifySetting())) {
            profileStorageUtil.setNotifySetting(new Gson().toJson(new NotificationSetting(true, false, true)));
        }
        // 預設溫度單位 (首次啟動): the server's temperatures are °C; the settings page switches to "F".
        if (TextUtils.isEmpty(profileStorageUtil.getSharedPreferencesData("SETTING_TEMP_UNIT"))) {
            profileStorageUtil.setSharedPreferencesData("SETTING_TEMP_UNIT", "C");
        }

        // attraction name
        AttractionNameDao attractionNameDao = AppDatabase.getInstance(this).getAttractionNameDao();
        // Loads the bundled list of names. A null or empty result skips the resync and leaves the
        // table as it is.
        List<String> list = (List<String>) JsonUtil.getJsonDataFromFile(this, "attraction_name.json", new TypeToken<List<String>>() {
        }.getType());
        if (list != null && list.size() > 0) {
            // The table is rebuilt when it is empty or its row count differs from the file's entry
            // count; for example, 120 names against 118 rows clears and reinserts all 120. Edits
            // that keep the count equal are not picked up.
            if (attractionNameDao.getAttractionNameCount() <= 0 || list.size() != attractionNameDao.getAttractionNameCount()) {
                // Clearing before inserting keeps old and new rows from mixing.
                attractionNameDao.deleteAllData();
                List<AttractionName> attractionNameList = new ArrayList<>();
                for (String name : list) {
                    attractionNameList.add(new AttractionName(name));
                }
                attractionNameDao.insertAttractionNameList(attractionNameList);
            }

        }
        // Runs last and does not block startup; the callbacks below only log or notify.
        upgradeSecurityProvider();
    }

    private void upgradeSecurityProvider() {
        // 更新 SSL Provider
        ProviderInstaller.installIfNeededAsync(this, new ProviderInstaller.ProviderInstallListener() {
            @Override
            public void onProviderInstalled() {
                LogUtil.i("startApplication", "onProviderInstalled");
            }

            @Override
            public void onProviderInstallFailed(int errorCode, Intent recoveryIntent) {
                LogUtil.i("startApplication", "onProviderInstallFailed");
                // Play services posts a system notification the user can act on for this
                // errorCode; the app keeps running.
                GoogleApiAvailability.getInstance().showErrorNotification(StartApplication.this, errorCode);
            }
        });
    }
}
