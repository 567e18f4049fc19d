/*
 * Picks weather icon drawables and formats temperatures. The icon methods build a drawable name
 * from a numeric weather code, add "_n" at night and look the name up. They fall back to a fixed
 * day or night icon when the code is null, "0" or not all digits, or when it names no drawable.
 * Day means hours 6 through 17, and every other hour counts as night. Temperatures arrive in
 * Celsius and are converted to Fahrenheit unless the stored SETTING_TEMP_UNIT value is "C".
 */
package gov.cynenex.trfinapp.utils;

import android.content.Context;
import android.text.TextUtils;

import com.draranix.base.util.ProfileStorageUtil;

import gov.cynenex.trfinapp.R;

import java.util.Calendar;
import java.util.Objects;

public class WeatherUtil {

    public static int typhoonAlertStatus;

    //一般天氣代碼
    public static Integer getWeatherCode(Context context, String obsStationWx, Integer time) {
        //檢查天氣代碼是否有內容 是否為數字
        Integer resId = (time >= 6 && time < 18) ? R.drawable.weather_obs_1_b : R.drawable.weather_obs_1_b_night ;
        // time is an hour of the day. With time 20 and code "3", the name becomes
        // "weather_obs_3_green_n". If no drawable has that name, getIdentifier returns 0 and the
        // night default stays.
        if (obsStationWx != null && !obsStationWx.equals("0") && TextUtils.isDigitsOnly(obsStationWx)) {
            String id = "weather_obs_" + obsStationWx+ "_green";
            // A null context throws inside this try, so the exception is caught and the default
            // icon is returned.
            try {
                if (time <6||time >= 18) id += "_n";
                int found = context.getResources().getIdentifier(id, "drawable", Objects.requireNonNull(context).getPackageName());
                if (found != 0) resId = found;
            } catch (Exception e) {
                //取不到資源時沿用預設圖示
            }
        }
        return resId;
    }

    /**
     * Works like the overload above, but takes the hour from the device clock at call time.
     */
    public static Integer getWeatherCode(Context context, String obsStationWx) {
        //檢查天氣代碼是否有內容 是否為數字
        Integer resId = (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) >= 6 && Calendar.getInstance().get(Calendar.HOUR_OF_DAY) < 18) ? R.drawable.weather_obs_1_b : R.drawable.weather_obs_1_b_night ;
        if (obsStationWx != null && !obsStationWx.equals("0") && TextUtils.isDigitsOnly(obsStationWx)) {
            String id = "weather_obs_" + obsStationWx+ "_green";
            try {
                Calendar calendar = Calendar.getInstance();
                if (calendar.get(Calendar.HOUR_OF_DAY) <6||calendar.get(Calendar.HOUR_OF_DAY) >= 18) id += "_n";
                int found = context.getResources().getIdentifier(id, "drawable", Objects.requireNonNull(context).getPackageName());
                if (found != 0) resId = found;
            } catch (Exception e) {
                //取不到資源時沿用預設圖示
            }
        }
        return resId;
    }

    /**
     * Unlike the defaults inside getWeatherCode, this returns the green icon pair.
     */
    public static Integer getDefaultWeatherCode() {
        return (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) >= 6 && Calendar.getInstance().get(Calendar.HOUR_OF_DAY) < 18) ? R.drawable.weather_obs_1_green : R.drawable.weather_obs_1_green_n;
    }

    // 測站天氣
    public static Integer getObsWeatherCode(Context context, String obsStationWx) {
        //檢查天氣代碼是否有內容 是否為數字
        Integer resId = (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) >= 6 && Calendar.getInstance().get(Calendar.HOUR_OF_DAY) < 18) ? R.drawable.weather_icon_01 : R.drawable.weather_icon_01_n;
        if (obsStationWx != null && !obsStationWx.equals("0") && TextUtils.isDigitsOnly(obsStationWx)) {
            String id;
            // A single-digit code gets a leading zero: "5" gives "weather_icon_05", while "05" and
            // "12" are used as they are.
            if (Integer.parseInt(obsStationWx) < 10 && obsStationWx.length() == 1) {
                id = "weather_icon_0" + obsStationWx;
            } else {
                id = "weather_icon_" + obsStationWx;
            }
            try {
                Calendar calendar = Calendar.getInstance();
                if (calendar.get(Calendar.HOUR_OF_DAY) <6||calendar.get(Calendar.HOUR_OF_DAY) >= 18) id += "_n";
                int found = context.getResources().getIdentifier(id, "drawable", Objects.requireNonNull(context).getPackageName());
                if (found != 0) resId = found;
            } catch (Exception e) {
                //取不到資源時沿用預設圖示
            }
        }
        return resId;
    }

    public static Integer getDefaultObsWeatherCode() {
        return (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) >= 6 && Calendar.getInstance().get(Calendar.HOUR_OF_DAY) < 18) ? R.drawable.weather_icon_01 : R.drawable.weather_icon_01_n;
    }

    /**
     * True only when the stored unit is exactly "C". Any other value, such as "F", selects
     * Fahrenheit.
     */
    public static boolean tempUnitIsC(){
        return ProfileStorageUtil.getInstance().getSharedPreferencesData("SETTING_TEMP_UNIT").equals("C");
    }

    /**
     * Puts a degree sign before the stored unit, so "F" gives "°F".
     */
    public static String getTempUnit(){
        return String.format("°%s",ProfileStorageUtil.getInstance().getSharedPreferencesData("SETTING_TEMP_UNIT"));
    }

    /**
     * A null value is returned unchanged. Otherwise 30 stays 30 in Celsius mode and becomes 86 in
     * Fahrenheit mode.
     */
    public static Integer getTemp(Integer ctemp){
        if (ctemp==null) return ctemp;
        return (tempUnitIsC()) ?ctemp : getFTemp(ctemp);
    }

    public static String getTemp(String ctemp){
        // Numbers are converted and rounded: "21" gives "70", "21.5" gives "71" and "-3" gives
        // "27". Any other string gives a single space.
        return (tempUnitIsC()) ?ctemp : (ctemp.matches("-?\\d+(\\.\\d+)?"))? Integer.toString(getFTemp(Float.parseFloat(ctemp))):" ";
    }

    /**
     * Computed in float and rounded to the nearest integer: 21 gives 69.8, which rounds to 70.
     */
    public static int getFTemp(float ctemp) {
        return Math.round(ctemp *9/5+32);
    }
}
