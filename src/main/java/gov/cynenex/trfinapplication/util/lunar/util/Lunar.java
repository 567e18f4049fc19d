package gov.cynenex.trfinapplication.util.lunar.util;

/**
 * A date of the Chinese lunar calendar. month is 1-12; isLeap tells a leap month, which has the
 * same number as the month before it.
 */
public class Lunar {
    private final int year;
    private final int month;
    private final int day;
    private final boolean isLeap;

    public Lunar(int year, int month, int day, boolean isLeap) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.isLeap = isLeap;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public boolean isLeap() {
        return isLeap;
    }
}
