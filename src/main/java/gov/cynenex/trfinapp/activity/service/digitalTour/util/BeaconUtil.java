/*
 * Wraps the AltBeacon BeaconManager so the app can range iBeacon frames in a region that matches
 * any beacon, and builds the notifications that go with it. startScanning sets the parser and
 * one-second scan timings and then starts ranging. stopScanning removes range notifiers, stops
 * ranging, turns off foreground-service scanning and cancels both notification ids.
 * setNotification builds the scanning-state notification, and sendNotification builds and posts a
 * notification for a found station. Both create the shared channel only if it is missing, so
 * whichever runs first fixes the channel's name.
 */
package gov.cynenex.trfinapp.activity.service.digitalTour.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.VO.BeaconStationInfoData;
import gov.cynenex.trfinapp.activity.MainActivity;
import gov.cynenex.trfinapp.activity.service.digitalTour.DigitalTourFragment;

import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.BeaconParser;
import org.altbeacon.beacon.Region;

public class BeaconUtil {

    /**
     * Both notifications share this one channel id.
     */
    private final static String NOTIFICATION_CHANNEL_ID = "gov.cynenex.cwbetour.ui";

    /**
     * Public, while the found-beacon id stays private. stopScanning cancels both ids.
     */
    public final static int NOTIFICATION_ID_SCANNING = 1001;
    private final static int NOTIFICATION_ID_FOUND_BEACON = 1002;
    /**
     * All three identifiers are null, so the region matches any beacon regardless of UUID, major
     * or minor.
     */
    private final static Region AS_REGION = new Region("AudibleSignRegion", null, null, null);

    /**
     * Check if bluetooth beacon scanning is available
     * @return true if Bluetooth is available
     */
    public static boolean isBeaconScanningAvailable(Context ctx) {
        BeaconManager manager = BeaconManager.getInstanceForApplication(ctx);
        return manager.checkAvailability();
    }

    public static void startScanning(Context context) {
        BeaconManager beaconManager = BeaconManager.getInstanceForApplication(context);
        if (!beaconManager.checkAvailability()) {
            return;
        }
        // If a consumer is already bound, scanning is treated as running. The method returns
        // without touching the parsers or timings.
        if (beaconManager.isAnyConsumerBound()) {
            return;
        }

        // Detect iBeacon frames only
        beaconManager.getBeaconParsers().clear();
        // Clearing first removes the default parser, so only this layout matches. It requires
        // bytes 2-3 to be 0215, reads identifiers from bytes 4-19, 20-21 and 22-23, and reads
        // power from byte 24.
        beaconManager.getBeaconParsers().add(new BeaconParser()
                .setBeaconLayout("m:2-3=0215,i:4-19,i:20-21,i:22-23,p:24-24"));
        beaconManager.setEnableScheduledScanJobs(false);
        // Scan for 1000 ms and pause 1000 ms in both background and foreground. That gives about
        // one ranging cycle every 2 seconds in either state.
        beaconManager.setBackgroundBetweenScanPeriod(1000);
        beaconManager.setBackgroundScanPeriod(1000);
        beaconManager.setForegroundBetweenScanPeriod(1000);
        beaconManager.setForegroundScanPeriod(1000);
        beaconManager.startRangingBeacons(AS_REGION);
    }

    public static Notification setNotification(Context ctx) {
        // Notification.Builder with a channel id needs API 26 or later.
        Notification.Builder builder = new Notification.Builder(ctx, NOTIFICATION_CHANNEL_ID);
        String message = ctx.getString(R.string.digital_bg_service);
        builder.setSmallIcon(R.mipmap.trfin_app_icon)
                .setContentTitle(message);

        // create notification channel if it does not exist
        NotificationManager notificationManager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager.getNotificationChannel(NOTIFICATION_CHANNEL_ID) == null) {
            // The channel name is the app name followed by the background-service message.
            String channelName = ctx.getString(R.string.app_name)+message;
            NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription(channelName);
            notificationManager.createNotificationChannel(channel);
        }

        builder.setChannelId(NOTIFICATION_CHANNEL_ID);

        return builder.build();
    }

    public static void sendNotification(Context ctx, BeaconStationInfoData.Output stationData, int notificationId) {
        // A null stationData gives ids of 0 and an empty station name, so the notification is
        // still built.
        int stn_id  = (stationData != null) ? stationData.stn_id:0;
        int floor_id    = ((stationData != null) ? stationData.floor_id:0);
        int spot_id     = ((stationData != null) ? stationData.spot_id:0);
        // The format string must take three integer placeholders, filled in the order station,
        // floor, spot.
        String url = String.format(ctx.getString(R.string.digital_choose_url), stn_id, floor_id, spot_id);
        String stationName  = ((stationData != null) ? stationData.stationName:"");
        String message = String.format(ctx.getString(R.string.digital_welcome),stationName);


        String title = ctx.getString(R.string.app_name);

        Notification.Builder builder = new Notification.Builder(ctx, NOTIFICATION_CHANNEL_ID);
        builder.setSmallIcon(R.mipmap.trfin_app_icon).setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true);


        Intent notificationIntent = new Intent(ctx, MainActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("stationType", DigitalTourFragment.STATION_GO_TYPE);
        bundle.putString("stationUrl",url);
        // SINGLE_TOP makes an existing top MainActivity receive the intent through onNewIntent
        // instead of being stacked again.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        notificationIntent.putExtras(bundle);
        // From Android 12 (S) a PendingIntent must state its mutability, so FLAG_IMMUTABLE is
        // added there. FLAG_UPDATE_CURRENT with request code 0 overwrites the extras of the
        // existing PendingIntent, so the most recent station URL wins.
        int flag = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT;

        PendingIntent pendingIntent = PendingIntent.getActivity(ctx, 0, notificationIntent, flag);
        builder.setContentIntent(pendingIntent);

        // create notification channel if it does not exist
        NotificationManager notificationManager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager.getNotificationChannel(NOTIFICATION_CHANNEL_ID) == null) {
            String channelName = title+ctx.getString(R.string.digital_tour);
            NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription(channelName);
            notificationManager.createNotificationChannel(channel);
        }

        builder.setChannelId(NOTIFICATION_CHANNEL_ID);

        Notification notification = builder.build();

        // An id of 0 or less builds the notification but never posts it.
        if (notificationId > 0 ) {
            notificationManager.notify(notificationId, notification);
        }
    }

    public static void stopScanning(Context context) {
        BeaconManager beaconManager = BeaconManager.getInstanceForApplication(context);
        // Notifiers are removed before ranging stops, so no further range callbacks reach old
        // listeners.
        beaconManager.removeAllRangeNotifiers();
        beaconManager.stopRangingBeacons(AS_REGION);
        beaconManager.disableForegroundServiceScanning();

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(NOTIFICATION_ID_SCANNING);
        notificationManager.cancel(NOTIFICATION_ID_FOUND_BEACON);
    }
}
