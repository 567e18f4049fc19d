/*
 * JSON key names for the notification subscription switches; SubscribeNotificationInput uses these
 * same strings as map keys when it builds its request body, so a key changed here changes the JSON
 * sent.
 */
package gov.cynenex.trfinapp.activity.service.setting.fragment.util;

public class SubsNotiUtil {
    public static final String masterSwitch = "masterSwitch";
    public static final String rainAlert = "rainAlert";
    public static final String lowTempAlert = "lowTempAlert";
    public static final String highTempAlert = "highTempAlert";
    public static final String windAlert = "windAlert";
    public static final String fogAlert = "fogAlert";
    public static final String thunderstormAlert = "thunderstormAlert";
    public static final String typhoonAlert = "typhoonAlert";
    public static final String earthquakeAlert = "earthquakeAlert";
    public static final String weatherAlert = "weatherAlert";
}
