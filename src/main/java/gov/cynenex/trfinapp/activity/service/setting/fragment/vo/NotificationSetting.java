/*
 * Holds three notification flags; the constructor takes the registered flag second and the alarm
 * flag third, not in field order.
 */
package gov.cynenex.trfinapp.activity.service.setting.fragment.vo;

public class NotificationSetting {

    public boolean isDailyNotify;
    public boolean isAlarmNotify;
    public boolean isDailyRegistered;

    public NotificationSetting(boolean isDailyNotify, boolean isDailyRegistered, boolean isAlarmNotify) {
        this.isDailyNotify = isDailyNotify;
        this.isAlarmNotify = isAlarmNotify;
        this.isDailyRegistered = isDailyRegistered;
    }
}
