/*
 * Runs once at process start. It initializes profile storage with the application, then on Android
 * 8.0 and later registers a high-importance notification channel with lights and vibration for
 * pushed fishery weather messages.
 */
package gov.cynenex.trfinapplication;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import gov.cynenex.trfinapplication.util.ProfileStorageUtil;

public class StartApplication extends Application {


    @Override
    public void onCreate() {
        super.onCreate();

        ProfileStorageUtil.initialize(this);

        // Notification channels exist only from API 26; earlier versions need none and skip this
        // block.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = "漁業氣象訊息推播";
            String description = "Message";
            int importance = NotificationManager.IMPORTANCE_HIGH;

            NotificationChannel notificationChannel = new NotificationChannel(
                    "ASJSAHJKASDHKJASHDJN",
                    name,
                    importance);
            notificationChannel.setDescription(description);
            notificationChannel.enableLights(true);
            notificationChannel.enableVibration(true);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            // Creating a channel that already exists on every start is allowed, and the system
            // keeps the importance the user has set for it.
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }
}
