package com.draranix.base.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting and parsing in the device time zone. Patterns use Traditional Chinese names,
 * so "aaa" gives 上午/下午 and "E" gives 週一.
 */
public final class DateUtil {
    private static final Locale LOCALE = Locale.TAIWAN;

    private DateUtil() {
    }

    /**
     * A null date gives "".
     */
    public static String dateToString(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, LOCALE).format(date);
    }

    /**
     * A null or empty text gives null; a text that does not match the pattern throws.
     */
    public static Date stringToDate(String text, String pattern) throws ParseException {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        return new SimpleDateFormat(pattern, LOCALE).parse(text);
    }
}
