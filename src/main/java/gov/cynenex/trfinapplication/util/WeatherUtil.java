/*
 * Static helpers that turn weather readings into display choices: direction strings pick arrow
 * drawables for wind, current and wave views, wind and wave magnitudes pick icon levels, weather
 * codes plus the hour decide whether an icon name gets a "_n" night suffix, and temperatures are
 * converted to Fahrenheit when the stored unit is not Celsius. The methods keep no state of their
 * own. The temperature methods read the unit through ProfileStorageUtil.getInstance, so
 * ProfileStorageUtil.initialize must have run before any of them. Alert thresholds come from a
 * comma-separated preference string with built-in defaults.
 */
package gov.cynenex.trfinapplication.util;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.widget.ImageView;

import gov.cynenex.trfinapplication.R;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class WeatherUtil {

    //設定風箭頭 陸地風
    public static void setWindArrow(String windDir, ImageView imageView) {
        // Lowercasing makes "NE" and "ne" hit the same case; the Chinese names are unaffected.
        // Sixteen-point codes fold into eight arrows, e.g. "NNE" and "ENE" both show wind_ne, and
        // the two-letter forms "en", "es", "ws" and "wn" are accepted too; any other value clears
        // the image.
        switch (windDir.toLowerCase()) {
            case "偏北風":
            case "n":
                imageView.setImageResource(R.drawable.wind_n);
                break;
            case "東北風":
            case "nne":
            case "ne":
            case "ene":
            case "en":
                imageView.setImageResource(R.drawable.wind_ne);
                break;
            case "偏東風":
            case "e":
                imageView.setImageResource(R.drawable.wind_e);
                break;
            case "東南風":
            case "ese":
            case "se":
            case "sse":
            case "es":
                imageView.setImageResource(R.drawable.wind_se);
                break;
            case "偏南風":
            case "s":
                imageView.setImageResource(R.drawable.wind_s);
                break;
            case "西南風":
            case "ssw":
            case "sw":
            case "wsw":
            case "ws":
                imageView.setImageResource(R.drawable.wind_sw);
                break;
            case "偏西風":
            case "w":
                imageView.setImageResource(R.drawable.wind_w);
                break;
            case "西北風":
            case "wnw":
            case "nw":
            case "nnw":
            case "wn":
                imageView.setImageResource(R.drawable.wind_nw);
                break;
            default:
                imageView.setImageDrawable(null);
                break;
        }

    }

    public static void setWindYellowArrow(String windDir, ImageView imageView) {
        // Same compass grouping as setWindArrow, with the wind_y_ drawables and no Chinese names;
        // with no default branch, an unmatched value leaves the image the view already shows.
        switch (windDir.toLowerCase()) {
            case "n":
                imageView.setImageResource(R.drawable.wind_y_n);
                break;
            case "ne":
            case "nne":
            case "ene":
            case "en":
                imageView.setImageResource(R.drawable.wind_y_ne);
                break;
            case "e":
                imageView.setImageResource(R.drawable.wind_y_e);
                break;
            case "se":
            case "sse":
            case "es":
            case "ese":
                imageView.setImageResource(R.drawable.wind_y_se);
                break;
            case "s":
                imageView.setImageResource(R.drawable.wind_y_s);
                break;
            case "sw":
            case "ssw":
            case "ws":
            case "wsw":
                imageView.setImageResource(R.drawable.wind_y_sw);
                break;
            case "w":
                imageView.setImageResource(R.drawable.wind_y_w);
                break;
            case "nw":
            case "nnw":
            case "wn":
            case "wnw":
                imageView.setImageResource(R.drawable.wind_y_nw);
                break;
        }

    }

    //設定箭頭
    public static void setCurrentArrow(String currentDir, ImageView imageView) {
        // Each direction shows the opposite arrow, so "n" shows wind_s and "sw" shows wind_ne;
        // unmatched values leave the current image in place.
        switch (currentDir.toLowerCase()) {
            case "n":
                imageView.setImageResource(R.drawable.wind_s);
                break;
            case "ne":
            case "nne":
            case "ene":
            case "en":
                imageView.setImageResource(R.drawable.wind_sw);
                break;
            case "e":
                imageView.setImageResource(R.drawable.wind_w);
                break;
            case "se":
            case "sse":
            case "es":
            case "ese":
                imageView.setImageResource(R.drawable.wind_nw);
                break;
            case "s":
                imageView.setImageResource(R.drawable.wind_n);
                break;
            case "sw":
            case "ssw":
            case "ws":
            case "wsw":
                imageView.setImageResource(R.drawable.wind_ne);
                break;
            case "w":
                imageView.setImageResource(R.drawable.wind_e);
                break;
            case "nw":
            case "nnw":
            case "wn":
            case "wnw":
                imageView.setImageResource(R.drawable.wind_se);
                break;
        }

    }

    //設定箭頭
    public static void setCurrentBlueArrow(String currentDir, ImageView imageView) {
        // Same reversed mapping as setCurrentArrow, drawn with the current_ images: "e" shows
        // current_w.
        switch (currentDir.toLowerCase()) {
            case "n":
                imageView.setImageResource(R.drawable.current_s);
                break;
            case "ne":
            case "nne":
            case "ene":
            case "en":
                imageView.setImageResource(R.drawable.current_sw);
                break;
            case "e":
                imageView.setImageResource(R.drawable.current_w);
                break;
            case "se":
            case "sse":
            case "es":
            case "ese":
                imageView.setImageResource(R.drawable.current_nw);
                break;
            case "s":
                imageView.setImageResource(R.drawable.current_n);
                break;
            case "sw":
            case "ssw":
            case "ws":
            case "wsw":
                imageView.setImageResource(R.drawable.current_ne);
                break;
            case "w":
                imageView.setImageResource(R.drawable.current_e);
                break;
            case "nw":
            case "nnw":
            case "wn":
            case "wnw":
                imageView.setImageResource(R.drawable.current_se);
                break;
        }

    }

    /**
     * 設定風象
     */
    public static void setWindWeather(int subWindSpeed, ImageView weatherIV) {
        // Level 12 and above share one icon, 8 through 11 each get their own, 6 and 7 share
        // wind_6, and everything below 6, zero and negatives included, shows wind_4; e.g. 7 falls
        // past the equality tests to the >= 6 branch.
        if (subWindSpeed >= 12) {
            weatherIV.setImageResource(R.drawable.wind_12);
        } else if (subWindSpeed == 11) {
            weatherIV.setImageResource(R.drawable.wind_11);
        } else if (subWindSpeed == 10) {
            weatherIV.setImageResource(R.drawable.wind_10);
        } else if (subWindSpeed == 9) {
            weatherIV.setImageResource(R.drawable.wind_9);
        } else if (subWindSpeed == 8) {
            weatherIV.setImageResource(R.drawable.wind_8);
        } else if (subWindSpeed >= 6) {
            weatherIV.setImageResource(R.drawable.wind_6);
        } else {
            weatherIV.setImageResource(R.drawable.wind_4);
        }
    }

    /**
     * 設定海浪Icon
     */

    public static void setOceanWave(double waveHeight, ImageView weatherIV) {
        // Bands are half-open: 0.99 gives wave_0, exactly 1 gives wave_1, 2.5 gives wave_2, 4
        // gives wave_3 and 6.5 gives wave_6; a negative height shows the general weather icon, and
        // NaN fails every test and lands on wave_11.
        if (waveHeight < 0) {
            weatherIV.setImageResource(R.drawable.icon_fish_weather);
        } else if (waveHeight < 1) {
            weatherIV.setImageResource(R.drawable.wave_0);
        } else if (waveHeight < 2) {
            weatherIV.setImageResource(R.drawable.wave_1);
        } else if (waveHeight < 3) {
            weatherIV.setImageResource(R.drawable.wave_2);
        } else if (waveHeight < 6) {
            weatherIV.setImageResource(R.drawable.wave_3);
        } else if (waveHeight < 7) {
            weatherIV.setImageResource(R.drawable.wave_6);
        } else if (waveHeight < 12) {
            weatherIV.setImageResource(R.drawable.wave_7);
        } else {
            weatherIV.setImageResource(R.drawable.wave_11);
        }
    }

    public static void setOceanWaveDir(String winddir, ImageView imageView) {
        // Unlike the current arrows, the wave arrow matches the given direction, so "ne" shows
        // wave_ne; unknown values clear the image.
        switch (winddir.toLowerCase()) {
            case "n":
                imageView.setImageResource(R.drawable.wave_n);
                break;
            case "ne":
            case "nne":
            case "ene":
            case "en":
                imageView.setImageResource(R.drawable.wave_ne);
                break;
            case "e":
                imageView.setImageResource(R.drawable.wave_e);
                break;
            case "se":
            case "sse":
            case "es":
            case "ese":
                imageView.setImageResource(R.drawable.wave_se);
                break;
            case "s":
                imageView.setImageResource(R.drawable.wave_s);
                break;
            case "sw":
            case "ssw":
            case "ws":
            case "wsw":
                imageView.setImageResource(R.drawable.wave_sw);
                break;
            case "w":
                imageView.setImageResource(R.drawable.wave_w);
                break;
            case "nw":
            case "nnw":
            case "wn":
            case "wnw":
                imageView.setImageResource(R.drawable.wave_nw);
                break;
            default:
                imageView.setImageDrawable(null);
                break;
        }
    }

    public static void setLongWaveHeightDir(String winddir, ImageView imageView) {
        // Same grouping and clearing default as setOceanWaveDir, using the long_wave_ drawables.
        switch (winddir.toLowerCase()) {
            case "n":
                imageView.setImageResource(R.drawable.long_wave_n);
                break;
            case "ne":
            case "nne":
            case "ene":
            case "en":
                imageView.setImageResource(R.drawable.long_wave_ne);
                break;
            case "e":
                imageView.setImageResource(R.drawable.long_wave_e);
                break;
            case "se":
            case "sse":
            case "es":
            case "ese":
                imageView.setImageResource(R.drawable.long_wave_se);
                break;
            case "s":
                imageView.setImageResource(R.drawable.long_wave_s);
                break;
            case "sw":
            case "ssw":
            case "ws":
            case "wsw":
                imageView.setImageResource(R.drawable.long_wave_sw);
                break;
            case "w":
                imageView.setImageResource(R.drawable.long_wave_w);
                break;
            case "nw":
            case "nnw":
            case "wn":
            case "wnw":
                imageView.setImageResource(R.drawable.long_wave_nw);
                break;
            default:
                imageView.setImageDrawable(null);
                break;
        }
    }

    public static final boolean notificationIsNew = true;


    //## 利用現在時間設定 晚上圖示
    public static String checkNightImg(String code, String img) {
        // Uses the current moment in the device's default time zone; checkForNightImg runs a
        // similar test for a supplied time.
        Calendar cal = Calendar.getInstance();

        // Night is 18:00 through 05:59; at 06:00 and at 17:59 the name stays unchanged.
        if ((cal.get(Calendar.HOUR_OF_DAY) < 6 || cal.get(Calendar.HOUR_OF_DAY) >= 18)) {
            // Codes are matched as exact strings, so a zero-padded "01" is not treated as "1"
            // here; for code "7" at 20:00, img "cloudy" becomes "cloudy_n".
            if (code.equals("1") || code.equals("7") || code.equals("8") || code.equals("12") || code.equals("13")
                    || code.equals("17") || code.equals("18") || code.equals("43") || code.equals("45")
                    || code.equals("46") || code.equals("61")) {
                img += "_n";
            }
        }

        return img;
    }

    /**
     * 依指定時間判斷是否為夜間，是則改用夜間圖示
     *
     * @param code Wx
     * @param img  圖示名稱
     * @param time 判斷用時間
     */
    public static String checkForNightImg(String code, String img, Calendar time) {

        // Holds both padded and unpadded forms of the low codes, so "02" and "2" both qualify.
        String[] setString = {"01", "1", "02", "2", "03", "3",
                "16", "24", "25", "26", "29", "30"};
        List<String> list = Arrays.asList(setString);

        // Daytime, 06:00 up to 17:59, leaves img untouched through the empty branch; e.g. code "3"
        // at 05:30 adds "_n" but at 06:00 does not.
        if ((time.get(Calendar.HOUR_OF_DAY) >= 6 && time.get(Calendar.HOUR_OF_DAY) < 18)) {
        } else {
            if (list.contains(code)) {
                img += "_n";
            }
        }
        return img;
    }

    public static boolean checkObsCode(String code) {
        // Membership is an exact string test: "12" returns true, while "01" and " 1" return false.
        String[] setString = {"1", "2", "3", "4", "12", "17", "26", "31", "36", "43", "44", "61", "64"};
        List<String> list = Arrays.asList(setString);

        if (list.contains(code)) {
            return true;
        } else {
            return false;
        }
    }

    public static String checkObsNightImg(String code, String img) {

        // A shorter code list than checkForNightImg, with the same 18:00 to 05:59 night window but
        // read from the current clock.
        String[] setString = {"01", "1", "12", "17", "43", "61"};
        List<String> list = Arrays.asList(setString);

        Calendar now = Calendar.getInstance();

        if ((now.get(Calendar.HOUR_OF_DAY) >= 6 && now.get(Calendar.HOUR_OF_DAY) < 18)) {
        } else {
            if (list.contains(code)) {
                img += "_n";
            }
        }
        return img;
    }

    //temp提醒
    public static int[] getTempAlertValue(SharedPreferences sharedPreferences, String id, String spec) {

        // These seven defaults are returned unchanged when no setting is stored.
        int normalWaterLt = 17;
        int alertWaterUt = 33;

        int normalAtmLt = 15;
        int alertAtmUt = 35;

        int alertDewLt = 40;
        int alertDewUt = 40;
        int normalDewLt = 20;
        // The key is built as id-spec-setting, e.g. id "st1" with spec "temp" reads
        // "st1-temp-setting".
        String spStr = sharedPreferences.getString(id + "-" + spec + "-setting", "");
        if (!spStr.equals("")) {
            // The stored value is seven comma-separated integers in the order of the returned
            // array, e.g. "18,30,16,34,41,42,21".
            String[] tempSp = spStr.split(",");
            // Fields are parsed in order and the first non-integer stops the rest: with
            // "18,30,x,..." the first two become 18 and 30 while the remaining five keep their
            // defaults.
            try {
                normalWaterLt = Integer.parseInt(tempSp[0]);
                alertWaterUt = Integer.parseInt(tempSp[1]);
                normalAtmLt = Integer.parseInt(tempSp[2]);
                alertAtmUt = Integer.parseInt(tempSp[3]);
                alertDewLt = Integer.parseInt(tempSp[4]);
                alertDewUt = Integer.parseInt(tempSp[5]);
                normalDewLt = Integer.parseInt(tempSp[6]);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        // Positions 0 to 6 match the stored string's order, so the two must change together.
        return new int[]{normalWaterLt, alertWaterUt, normalAtmLt, alertAtmUt, alertDewLt, alertDewUt, normalDewLt};
    }


    /**
     * 判斷轉換單位
     */
    public static boolean tempUnitIsC() {
        String unit = ProfileStorageUtil.getInstance().getTempUnit();
        // Only an empty value or exactly "C" counts as Celsius; "c", "F" or any other text means
        // conversion.
        return TextUtils.isEmpty(unit) || unit.equals("C");
    }


    /**
     * string 顯示單位
     *
     * @return 単位
     */
    public static String getTempUnit() {
        // Shows the stored unit as is: "C" from StartApplication's first start, or the unit the main
        // app passed. Only a unit removed later (extras without "tempUnit") yields a bare "°".
        return String.format("°%s",
                ProfileStorageUtil.getInstance().getTempUnit());
    }

    /**
     * int 轉換溫度數值
     *
     * @param value Celsius temperate
     * @return 轉換完成溫度
     */
    public static int getTemp(int value) {
        // The int is widened to float for getFTemp, so 20 gives 68 and 21 gives 70 after rounding
        // 69.8.
        return tempUnitIsC() ? value : getFTemp(value);
    }

    /**
     * double (轉換溫度數值
     *
     * @param value Celsius temperate
     * @return 轉換完成溫度
     */
    public static double getTemp(double value) {
        // Converts with one decimal kept by truncation: 18.3 gives 64.9.
        return tempUnitIsC() ? value : getDoubleFTemp(value);
    }


    /**
     * Only plain decimals match the pattern, so "+5", "1e3", "5." and " 5" are returned
     * unconverted even when the unit is not Celsius.
     */
    public static String getTemp(String value) {
        // Numbers are converted and rounded, negative and decimal ones too: "17.5" gives "64" and
        // "-3" gives "27". Any other string passes through unchanged.
        return tempUnitIsC() ? value : (value.matches("-?\\d+(\\.\\d+)?") ? String.valueOf(getFTemp(Float.parseFloat(value))) : value);
    }


    /**
     * string (不轉換位數轉向 0.0)
     *
     * @param value String temperate
     * @return string temperate
     */
    public static String getNoRoundTemp(String value) {
        // There is no pattern check here, so a non-numeric value throws NumberFormatException when
        // the unit is not Celsius; numbers keep one truncated decimal, "17.5" giving "63.5".
        return tempUnitIsC() ? value : String.valueOf(getDoubleFTemp(Double.parseDouble(value)));
    }

    /**
     * 轉ＦＴemp
     *
     * @param cTemp float
     */
    public static int getFTemp(float cTemp) {
        // Math.round on a float rounds halves toward positive infinity: 2.5 gives 36.5, then 37,
        // and -37.5 gives -35.5, then -35.
        return Math.round(((cTemp * 9) / 5) + 32);
    }

    // 轉華氏，保留一位小數（捨去）
    public static double getDoubleFTemp(double temperate) {
        // Multiplying by 10 and casting to int truncates toward zero, keeping one decimal: 18.3
        // gives 64.94, then 649, then 64.9; below zero the value moves up, so -20.1 gives -4.18,
        // then -41, then -4.1.
        return ((int) ((((temperate * 9d) / 5d) + 32d) * 10)) / 10d;
    }

}
