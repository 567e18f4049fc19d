/*
 * Wraps one private SharedPreferences file, named after the app package, in a single shared
 * instance, with a getter and setter pair for each app setting, cached list or beacon record.
 * initialize must run once before getInstance returns anything but null; it also initializes
 * KeyProcessUtil, which the login-token and health-weather-key accessors use instead of writing to
 * the preferences directly. String getters that read the file return an empty string, and boolean
 * getters a fixed default, when the key was never written. Most setters use apply and a few use
 * commit, and the hex helpers convert the stored IV between bytes and text.
 */
package com.draranix.base.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Provides profile storage backed by SharedPreferences.
 */
public class ProfileStorageUtil {
    static public String YES = "Y";
    static public String NO = "N";


    /**
     * Private keys are reachable only through the named accessors below; public ones can also be
     * passed by other classes to the generic get, set and clear methods.
     */
    private final static String START_ASK_LOC_PERMISSION = "START_ASK_LOC_PERMISSION";
    private final static String USER_CONFIRM_ASK_LOC_PERMISSION = "USER_CONFIRM_ASK_LOC_PERMISSION";

    private final static String DB_AUTH_CODE = "nasdjlkqweuo9cxvnjkLKJDLAS";
    private final static String DB_DEVICE_TKN_CODE  = "klqwFJKewqrknvHvkjIUOQWUEcxs";
    private final static String DB_TKN_IS_CHANGE_CODE = "MASDJKLCIJEKLjskajdkqwekLDMNK";
    private final static String DB_SERVICE_STATUS = "DB_SERVICE_STATUS";

    public final static String CUSTOM_THEME = "CUSTOM_THEME";
    public final static String HEALTH_WEATHER_PROFILE = "HEALTH_WEATHER_PROFILE";
    /**
     * Passed as the key to KeyProcessUtil by the health-weather key accessors; it is never read or
     * written here through sharedPreferences.
     */
    public final static String HEALTH_WEATHER_PROFILE_KEY = "haliruhgliuarhgiu";
    public final static String BEACON_STATION_INFO_NAME = "LFHAWIHFWEI";
    public final static String BEACON_STATION_INFO_DATA = "gksruguerskersg";
    public final static String BEACON_NOTIFY_INFO_DATA = "silegrhiheri";
    public final static String BEACON_SEARCH_DATA = "roguhislehgsger";
    public final static String BEACON_FAKE_DATA = "bguhkersbglres";
    public final static String BLUETOOTH_PERMISSION_NOTIFY = "ehailfhiawehfwae";


    private final static String DB_HEALTH_CODE = "DB_HEALTH_CODE";
    /**
     * Like HEALTH_WEATHER_PROFILE_KEY, this key goes only to KeyProcessUtil, through the
     * login-token accessors.
     */
    private final static String DB_LOGIN_TKN = "LOGIN_TOKEN_CODE";
    private final static String DB_MY_IV_CODE = "DB_MY_IV_CODE";
    private final static String MAIN_PAGE_SETTING = "MAIN_PAGE_SETTING";
    private final static String SHORTCUT_SETTING = "SHORTCUT_SETTING";
    public final static String DB_SS_SEARCH_HIS = "DB_SS_SEARCH_HIS";
    public final static String DB_SS_FAV = "DB_SS_FAV";
    private final static String HOSPITAL_SEARCH_HIS = "HOSPITAL_SEARCH_HIS";
    private final static String LOCATION_SEARCH_HIS = "LOCATION_SEARCH_HIS";
    private final static String HOSPITAL_VERSION = "HOSPITAL_VERSION";

    public final static String DB_LANGUAGE_SWITCH = "HSADJKWQEBkwqjeMNhjkasdsadwqjklxzc ad";


    public final static String NOTIFY_SETTING = "NOTIFY_SETTING";
    public final static String POPULAR_SCIENCE = "POPULAR_SCIENCE";
    public final static String LOCATION_SETTING = "LOCATION_SETTING";
    public final static String SETTING_TEMP_UNIT = "SETTING_TEMP_UNIT";

    public final static String MSG_VIEW_SWITCH = "MSG_VIEW_SWITCH";
    public final static String MSG_VIEW_TIME = "MSG_VIEW_TIME";
    public final static String MSG_DATA_TEMP = "MSG_DATA_TEMP";

    public final static String TRAVEL_SEARCH_HIS = "TRAVEL_SEARCH_HIS";

    public final static String TRAVEL_GUIDE_SHOW = "TRAVEL_GUIDE_SHOW";


    //My schedule record history
    public final static String MY_SCHEDULE_SAVE_LIST = "MY_SCHEDULE_SAVE_LIST";
    public final static String MY_SCHEDULE_COAST_SUB_LIST = "MY_SCHEDULE_COAST_SUB_LIST";
    public final static String MY_SCHEDULE_HIS_LIST = "MY_SCHEDULE_HIS_LIST";

    /**
     * Assigned once, inside initialize; until then getInstance returns null, so calling any
     * accessor before initialize fails with a NullPointerException.
     */
    private SharedPreferences sharedPreferences;

    private static ProfileStorageUtil profileStorage;

    /**
     * Only the first call does anything: it builds the instance, opens the package-named private
     * file and initializes KeyProcessUtil with the same context. Later calls, even with another
     * context, change nothing.
     */
    public static void initialize(Context context) {
        if (profileStorage == null) {
            profileStorage = new ProfileStorageUtil();
            profileStorage.sharedPreferences = context.getSharedPreferences(
                    context.getPackageName(), Context.MODE_PRIVATE);
            // Done here because getLoginToken, setLoginToken and the health-weather key accessors
            // call KeyProcessUtil without initializing it themselves.
            KeyProcessUtil.initialize(context);
        }
    }

    /**
     * Returns null until initialize has been called; it never creates the instance itself.
     */
    public static ProfileStorageUtil getInstance() {
        return profileStorage;
    }

    /**
     * commit blocks the calling thread until the value is written to disk, unlike the apply used
     * by most setters here, which writes in the background.
     */
    public void setSharedPreferencesData(String key, String value) {
        this.sharedPreferences.edit().putString(key, value)
                .commit();
    }

    /**
     * Returns an empty string, not null, when the key is absent, so callers cannot tell an unset
     * key from one set to an empty string.
     */
    public String getSharedPreferencesData(String key) {
        return this.sharedPreferences.getString(key, "");
    }

    /**
     * defaultValue is returned when the key has never been written.
     */
    public boolean getSharedPreferencesSetting(String key, boolean defaultValue) {
        // SharedPreferences throws ClassCastException when the key holds a string, so keys written
        // through setSharedPreferencesData cannot be read here; use this only for keys stored with
        // putBoolean.
        return this.sharedPreferences.getBoolean(key, defaultValue);
    }

    /**
     * Get Editor of SharedPreferences
     *
     * @return
     */
    public SharedPreferences.Editor getSharedPreferencesEditor() {
        // Each call returns a fresh editor; nothing put into it is saved until the caller calls
        // commit or apply on it.
        return this.sharedPreferences.edit();
    }


    /**
     * clear current key
     *
     * @param key
     */
    public void clear(String key) {
        // apply updates the in-memory map at once, so a get right after returns the default, while
        // the disk write happens later.
        this.sharedPreferences.edit().remove(key).apply();
    }

    //userToken
    public String getLoginToken() {
        KeyProcessUtil.getInstance();
        // Reads through KeyProcessUtil under DB_LOGIN_TKN, not from sharedPreferences, and relies
        // on initialize having run KeyProcessUtil.initialize.
        return KeyProcessUtil.decryptData(DB_LOGIN_TKN);
    }

    public void setLoginToken(String userToken)  throws Exception {
        KeyProcessUtil.getInstance();
        // Any exception from encryptText reaches the caller, unlike in setHealthWeatherProfileKey,
        // which catches it.
        KeyProcessUtil.encryptText(DB_LOGIN_TKN, userToken);
    }




    //Auth Code
    public String getAuthCode() {
        // An empty string means nothing is stored yet; the string getters below that read
        // sharedPreferences directly use the same default.
        return this.sharedPreferences.getString(DB_AUTH_CODE, "");
    }

    public void setAuthCode(String code) {
        // apply returns at once and writes to disk in the background; getAuthCode sees the new
        // value immediately.
        this.sharedPreferences.edit().putString(DB_AUTH_CODE, code)
                .apply();
    }

    //Device Token
    public String getDeviceToken() {
        return this.sharedPreferences.getString(DB_DEVICE_TKN_CODE, "");
    }

    public void setDeviceToken(String code) {
        this.sharedPreferences.edit().putString(DB_DEVICE_TKN_CODE, code)
                .apply();
    }


    //Token is change
    public String getTokenIsChange() {
        // Stored as a string, not a boolean, so read it with this getter or
        // getSharedPreferencesData, never with getSharedPreferencesSetting.
        return this.sharedPreferences.getString(DB_TKN_IS_CHANGE_CODE, "");
    }

    public void setTokenIsChange(String code) {
        this.sharedPreferences.edit().putString(DB_TKN_IS_CHANGE_CODE, code)
                .apply();
    }

    //mainPageSetting
    public String getMainPageSetting() {
        return this.sharedPreferences.getString(MAIN_PAGE_SETTING, "");
    }

    public void setMainPageSetting(String data) {
        // Uses commit, as setSharedPreferencesData and setLocationSetting do, so the data is on
        // disk before this method returns.
        this.sharedPreferences.edit().putString(MAIN_PAGE_SETTING, data)
                .commit();
    }

    //ShortCutSetting
    public String getShortCutSetting() {
        return this.sharedPreferences.getString(SHORTCUT_SETTING, "");
    }

    public void setShortCutSetting(String data) {
        this.sharedPreferences.edit().putString(SHORTCUT_SETTING, data)
                .apply();
    }

    //Health and Weather
    public String getHealthWeatherProfile() {
        return this.sharedPreferences.getString(HEALTH_WEATHER_PROFILE, "");
    }

    public void setHealthWeatherProfile(String data) {
        this.sharedPreferences.edit().putString(HEALTH_WEATHER_PROFILE, data)
                .apply();
    }

    //Health and Weather Key
    public String getHealthWeatherProfileKey() {
        // Delegates to KeyProcessUtil under HEALTH_WEATHER_PROFILE_KEY, unlike
        // setHealthWeatherProfile, which stores its string as given in sharedPreferences.
        return KeyProcessUtil.decryptData(HEALTH_WEATHER_PROFILE_KEY);
    }

    public void setHealthWeatherProfileKey(String data) {
        // Exceptions from encryptText are caught and only printed, so the caller is never told
        // that the value was not stored.
        try {
            KeyProcessUtil.encryptText(HEALTH_WEATHER_PROFILE_KEY, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Health code
    public String getHealthCode() {
        return this.sharedPreferences.getString(DB_HEALTH_CODE, "");
    }

    public void setHealthCode(String data) {
        this.sharedPreferences.edit().putString(DB_HEALTH_CODE, data)
                .apply();
    }

    //Service status
    public String getServiceStatus() {
        return this.sharedPreferences.getString(DB_SERVICE_STATUS, "");
    }

    public void setServiceStatus(String data) {
        this.sharedPreferences.edit().putString(DB_SERVICE_STATUS, data)
                .apply();
    }



    //Hospital Version
    public String getHospitalVersion() {
        return this.sharedPreferences.getString(HOSPITAL_VERSION, "");
    }

    public void setHospitalVersion(String data) {
        this.sharedPreferences.edit().putString(HOSPITAL_VERSION, data)
                .apply();
    }

    //Hospital search history store
    public String getHospitalSearchHis() {
        return this.sharedPreferences.getString(HOSPITAL_SEARCH_HIS, "");
    }

    public void setHospitalSearchHis(String data) {
        this.sharedPreferences.edit().putString(HOSPITAL_SEARCH_HIS, data)
                .apply();
    }

    //Hospital search history clear
    public void removeHospitalSearchHis() {
        // Same effect as clear(HOSPITAL_SEARCH_HIS): the next getHospitalSearchHis returns an
        // empty string.
        this.sharedPreferences.edit().remove(HOSPITAL_SEARCH_HIS).apply();
    }

    //Popular science
    public void setPopularScience(String data) {
        this.sharedPreferences.edit().putString(POPULAR_SCIENCE, data).apply();
    }

    public String getPopularScience() {
        return this.sharedPreferences.getString(POPULAR_SCIENCE, "");
    }


    //Notify
    public String getNotifySetting() {
        return this.sharedPreferences.getString(NOTIFY_SETTING, "");
    }

    public void setNotifySetting(String data) {
        this.sharedPreferences.edit().putString(NOTIFY_SETTING, data)
                .apply();
    }

    //Location search history store
    public String getLocationSearchHis() {
        return this.sharedPreferences.getString(LOCATION_SEARCH_HIS, "");
    }

    public void setLocationSearchHis(String data) {
        this.sharedPreferences.edit().putString(LOCATION_SEARCH_HIS, data)
                .apply();
    }

    //Location search history clear
    public void removeLocationSearchHis() {
        this.sharedPreferences.edit().remove(LOCATION_SEARCH_HIS).apply();
    }

    //Location Setting
    public void setLocationSetting(String data) {
        // Written with commit, so this blocks the calling thread until the location setting
        // reaches disk.
        this.sharedPreferences.edit().putString(LOCATION_SETTING, data).commit();
    }

    public String getLocationSetting() {
        return this.sharedPreferences.getString(LOCATION_SETTING, "");
    }


    //Custom Theme
    public String getCustomTheme() {
        return this.sharedPreferences.getString(CUSTOM_THEME, "");
    }

    public void setCustomTheme(String data) {
        this.sharedPreferences.edit().putString(CUSTOM_THEME, data)
                .apply();
    }

    //Travel sight seeing search history store
    public String getTravelSearchHis() {
        return this.sharedPreferences.getString(TRAVEL_SEARCH_HIS, "");
    }

    public void setTravelSearchHis(String data) {
        this.sharedPreferences.edit().putString(TRAVEL_SEARCH_HIS, data)
                .apply();
    }

    //Travel sight seeing history clear
    public void removeTravelSearchHis() {
        this.sharedPreferences.edit().remove(TRAVEL_SEARCH_HIS).apply();
    }

    //Travel guide show setting
    public boolean getTravelGuideShow() {
        // Returns true until setTravelGuideShow(false) has been stored.
        return this.sharedPreferences.getBoolean(TRAVEL_GUIDE_SHOW, true);
    }

    public void setTravelGuideShow(boolean data) {
        this.sharedPreferences.edit().putBoolean(TRAVEL_GUIDE_SHOW, data)
                .apply();
    }

    //startAskLocPermission
    public boolean getAskStartLocPermission() {
        // Defaults to false when never set, as do the other permission flags below.
        return this.sharedPreferences.getBoolean(START_ASK_LOC_PERMISSION, false);
    }

    public void setAskStartLocPermission(boolean data) {
        this.sharedPreferences.edit().putBoolean(START_ASK_LOC_PERMISSION, data)
                .apply();
    }

    //userConfirmAskLocPermission
    public boolean getUserConfirmAskLocPermission() {
        return this.sharedPreferences.getBoolean(USER_CONFIRM_ASK_LOC_PERMISSION, false);
    }

    public void setUserConfirmAskLocPermission(boolean data) {
        this.sharedPreferences.edit().putBoolean(USER_CONFIRM_ASK_LOC_PERMISSION, data)
                .apply();
    }


    //Beacon Name
    public String getBeaconStationInfoName() {
        return this.sharedPreferences.getString(BEACON_STATION_INFO_NAME, "");
    }

    public void setBeaconStationInfoName(String data) {
        this.sharedPreferences.edit().putString(BEACON_STATION_INFO_NAME, data)
                .apply();
    }

    //Beacon Info
    public String getBeaconStationInfoData() {
        return this.sharedPreferences.getString(BEACON_STATION_INFO_DATA, "");
    }

    public void setBeaconStationInfoData(String data) {
        this.sharedPreferences.edit().putString(BEACON_STATION_INFO_DATA, data)
                .apply();
    }

    //Beacon Notify Info
    public String getBeaconNotifyInfoData() {
        return this.sharedPreferences.getString(BEACON_NOTIFY_INFO_DATA, "");
    }

    public void setBeaconNotifyInfoData(String data) {
        this.sharedPreferences.edit().putString(BEACON_NOTIFY_INFO_DATA, data)
                .apply();
    }

    //Beacon Search Info
    public String getBeaconSearchData() {
        return this.sharedPreferences.getString(BEACON_SEARCH_DATA, "");
    }

    public void setBeaconSearchData(String data) {
        this.sharedPreferences.edit().putString(BEACON_SEARCH_DATA, data)
                .apply();
    }

    //Beacon Fake Data
    public String getBeaconFakeData() {
        return this.sharedPreferences.getString(BEACON_FAKE_DATA, "");
    }

    public void setBeaconFakeData(String data) {
        this.sharedPreferences.edit().putString(BEACON_FAKE_DATA, data)
                .apply();
    }

    //Bluetooth permission notify
    public boolean getBluetoothPermissionNotify() {
        return this.sharedPreferences.getBoolean(BLUETOOTH_PERMISSION_NOTIFY, false);
    }

    public void setBluetoothPermissionNotify(boolean data) {
        this.sharedPreferences.edit().putBoolean(BLUETOOTH_PERMISSION_NOTIFY, data)
                .apply();
    }


    /**
     * An IV that was never stored reads as an empty string, which converts to a zero-length array
     * rather than null.
     */
    public byte[] getMyIV() {
        return hexStringToByteArray(this.sharedPreferences.getString(DB_MY_IV_CODE, ""));
    }

    public void setMyIV(byte[] data) {
        // Kept as upper-case hex text because SharedPreferences stores no byte arrays; getMyIV
        // reverses the conversion.
        this.sharedPreferences.edit().putString(DB_MY_IV_CODE, byteArrayToHexString(data)).apply();
    }


    /**
     * Packs each pair of hex digits into one byte, high digit first. Example: "1FA0" gives 0x1F =
     * 31, then 0xA0 = 160, which the byte cast turns into -96. Upper- and lower-case digits both
     * work through Character.digit. An odd length throws StringIndexOutOfBoundsException at the
     * last charAt(i+1), and a null string throws at s.length().
     */
    public static byte[] hexStringToByteArray(String s) {
        int len = s.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4)
                    + Character.digit(s.charAt(i+1), 16));
        }
        return data;
    }

    final protected static char[] hexArray = "0123456789ABCDEF".toCharArray();
    public static String byteArrayToHexString(byte[] bytes) {
        // Two characters per byte, so an n-byte array always yields a 2n-character string.
        char[] hexChars = new char[bytes.length * 2];
        for ( int j = 0; j < bytes.length; j++ ) {
            // Masking with 0xFF undoes sign extension: byte -96 becomes 160, whose high nibble
            // 160>>>4 = 10 gives 'A' and low nibble 160&0x0F = 0 gives '0', producing "A0".
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }
}
