package gov.cynenex.trfinapplication.util.lunar.util;

import android.icu.util.ChineseCalendar;
import android.icu.util.GregorianCalendar;
import android.icu.util.TimeZone;

import java.util.Optional;

/**
 * Converts solar (Gregorian) dates to the Chinese lunar calendar with the platform's ICU
 * ChineseCalendar, computed for the UTC+8 meridian.
 */
public class LunarUtil {

    private static final TimeZone TZ = TimeZone.getTimeZone("Asia/Taipei");

    /**
     * month is 1-12. Empty when the date cannot be converted (e.g. month 13).
     */
    public static Optional<Lunar> solar2Lunar(int year, int month, int day) {
        try {
            GregorianCalendar solar = new GregorianCalendar(TZ);
            solar.clear();
            solar.setLenient(false);
            solar.set(year, month - 1, day, 12, 0, 0);
            ChineseCalendar chinese = new ChineseCalendar(TZ);
            chinese.setTimeInMillis(solar.getTimeInMillis());
            // EXTENDED_YEAR counts from 2637 BC, so 2637 years before the Gregorian count.
            int lunarYear = chinese.get(ChineseCalendar.EXTENDED_YEAR) - 2637;
            return Optional.of(new Lunar(lunarYear,
                    chinese.get(ChineseCalendar.MONTH) + 1,
                    chinese.get(ChineseCalendar.DAY_OF_MONTH),
                    chinese.get(ChineseCalendar.IS_LEAP_MONTH) == 1));
        } catch (IllegalArgumentException e) {
            return Optional.empty();
        }
    }
}
