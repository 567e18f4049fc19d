/*
 * Two constant boolean switches, both set to false.
 */
package gov.cynenex.trfinapplication.util;

public class SettingUtil {
    public static final boolean LOG_ENABLE = false;     // 系統訊息開關
    public static final boolean DETAIL_ENABLE = false;
}
