/*
 * Registers the device for Firebase Cloud Messaging, uploads its token to two server endpoints,
 * and turns incoming messages into notifications. handleFCM runs at app start: it toggles Firebase
 * auto-init, saves the FcmData settings as JSON in preferences, and creates the notification
 * channel, while a null FcmData disables messaging and deletes the instance ID. Settings live in
 * static fields that loadFcmData fills once per process, from the given FcmData or from the saved
 * JSON, so the service callbacks can use them. onNewToken and handleFCM save the token and set a
 * pending flag; sendTokenToServer calls addToken until an auth code is stored and updateToken
 * after that, and the flag is cleared only when the server's body reports status "200".
 */
package com.draranix.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.draranix.base.api.ApiRequest;
import com.draranix.base.util.ILog;
import com.draranix.base.util.JsonUtil;
import com.draranix.base.util.SpUtil;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Android FCM.
 *
 * <pre>
 * 使用方式：
 *   1).在Application.onCreate()加上下列呼叫：
 *   MessagingService.handleFCM(MainApplication.this,
 *   new FcmData("<主Activity的全域名")
 *   .setRegistrationUri("<URI of AddToken_Init>", "<URI of AddToken_Update>")
 *   .setNotificationUi(R.drawable.icon_notification_small, 0x000000FF)
 *   .setNotificationChannelImportance(FcmData.IMPORTANCE_DEFAULT)
 *   // Optional, 接收Notification後是否發送(sendBroadcast)ACTION_GOT_FCM廣播
 *   .setSendBroadcast(MainApplication.DEBUG_BuildConfig));
 *
 *   2).於AndroidManifest的application內加上下列service:
 *   <service android:name="com.draranix.fcm.MessagingService">
 *      <intent-filter>
 *      <action android:name="com.google.firebase.MESSAGING_EVENT" />
 *      </intent-filter>
 *   </service>
 *
 * Memo: FcmData 預設使用 IMPORTANCE_DEFAULT
 *
 * </pre>
 *
 */
public class MessagingService extends FirebaseMessagingService {

    private static final String LOG_TAG = MessagingService.class.getSimpleName();

    /**
     * Preference keys for the pending-upload flag and the saved token; changing a key's value
     * loses whatever is stored under the old one.
     */
    private static final String SPKEY_IS_TOKEN_CHANGE = "MASDJKLCIJEKLjskajdkqwekLDMNKsef";
    private static final String SPKEY_FCM_TKN = "klqwFJKewqrknvHvkjIUOQWUEcxsvbh1";
    /**
     * Key for the FcmData JSON; an empty value there means messaging was not enabled by the last
     * handleFCM call.
     */
    private static final String SPKEY_FCM_DATA = "FCM_DATA";

    /**
     * These keys both read title and body from a data-only message and fill the extras of the
     * ACTION_GOT_FCM broadcast.
     */
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_BODY = "body";
    public static final String ACTION_GOT_FCM = "ACTION_GOT_FCM";

    /**
     * Settings copied from FcmData by loadFcmData; they are static so the service instance
     * Firebase creates can reach what handleFCM configured, and they keep their first values for
     * the life of the process.
     */
    private static String sChannelId;
    private static String sClassName;
    private static String sAddTokenUri;
    private static String sUpdateTokenUri;
    private static int sNotificationIconId;
    private static int sNotificationColorCode;
    private static boolean sSendBroadcast;

    /**
     * Returns the last token saved by refreshToken, or an empty string before any token has
     * arrived.
     */
    public static String getFcmToken(Context context) {
        return SpUtil.getInstance(context).handleStr(true, SPKEY_FCM_TKN, "");
    }

    /**
     * Key for the auth code returned by the add-token endpoint; whether it is empty decides
     * between adding and updating in sendTokenToServer.
     */
    private static final String SPKEY_AUTH_CODE = "nasdjlkqweuo9cxvnjkLKJDLASsjdefs";

    /**
     * Stays empty until addToken gets a "200" response carrying an auth code.
     */
    public static String getAuthCode(Context context) {
        return SpUtil.getInstance(context).handleStr(true, SPKEY_AUTH_CODE, "");
    }

    /**
     * Meant to run before messages arrive in the process, as the usage notes place it in
     * Application.onCreate. A null context throws; errors while toggling Firebase are logged
     * instead of thrown.
     */
    public static void handleFCM(Context context, final FcmData fcmData) {

        if (context == null)
            throw new IllegalArgumentException("[handleFCM] context null");

        final SpUtil spUtil = SpUtil.getInstance(context);

        final String curToken = spUtil.handleStr(true, SPKEY_FCM_TKN, "");

        // Comparing the request with the saved state gives the transitions: enabled now but not
        // before refetches and uploads the token; disabled now but enabled before deletes the
        // instance ID; the other two cases change nothing here.
        final boolean enable = fcmData != null;
        final boolean wasEnabled = !TextUtils.isEmpty(spUtil.handleStr(true, SPKEY_FCM_DATA, ""));

        try {

            if (ILog.isLoggable(Log.DEBUG))
                ILog.i(LOG_TAG, "[handleFCM] enable=" + enable + ", pvenable=" + wasEnabled +
                        ", curToken=" + curToken);

            // Auto-init follows the request, so with messaging disabled Firebase does not generate
            // a token on its own.
            FirebaseMessaging.getInstance().setAutoInitEnabled(enable);

            // Only acts when a token was saved earlier; on a first launch the token arrives later
            // through onNewToken.
            if (!TextUtils.isEmpty(curToken))
                if (enable) {

                    if (!wasEnabled)
                        FirebaseInstanceId.getInstance().getInstanceId()
                                .addOnSuccessListener(result -> {

                                    // Runs in the task's success callback; a failed task uploads
                                    // nothing and leaves the saved token unchanged.
                                    refreshToken(context, result.getToken());

                                });

                } else if (wasEnabled)
                    new Thread(() -> {

                        try {
                            if (ILog.isLoggable(Log.DEBUG))
                                ILog.i(LOG_TAG, "deleteInstanceId");
                            // deleteInstanceId blocks on network I/O, which is why this work runs
                            // on a new thread instead of the caller's.
                            FirebaseInstanceId.getInstance().deleteInstanceId();
                            // Asks for a new instance ID right after the delete; the returned task
                            // is not awaited, so any new token reaches the app through onNewToken.
                            FirebaseInstanceId.getInstance().getInstanceId();
                            // Clears the saved FcmData so wasEnabled is false next time and the
                            // deletion is not repeated.
                            spUtil.handleStr(false, SPKEY_FCM_DATA, "");
                        } catch (Exception e) {
                            ILog.w(LOG_TAG, "[handleFCM.deleteInstanceId]", e);
                        }

                    }).start();

        } catch (Exception e) {
            ILog.w(LOG_TAG, "[handleFCM]", e);
        }

        // Disabling stops here, leaving the static settings, the channel and the pending upload
        // flag as they were.
        if (!enable)
            return;

        // Fills the statics from the passed FcmData only while they are unset in this process; a
        // second handleFCM call keeps the first values even though its JSON is saved below.
        loadFcmData(context, fcmData);

        if (ILog.isLoggable(Log.DEBUG))
            ILog.i(LOG_TAG, "[handleFCM] clsName=" + sClassName +
                    ", addTokenUri=" + sAddTokenUri + ", updateTokenUri=" + sUpdateTokenUri +
                    ", notificationIconId=" + Integer.toHexString(sNotificationIconId) +
                    ", notificationColorCode=" + Integer.toHexString(sNotificationColorCode));

        // Saved so that loadFcmData can restore the settings when the service runs without
        // handleFCM. A non-empty value also becomes wasEnabled on the next launch. Gson stores the
        // fields by name, so renaming FcmData fields stops older saved data from loading.
        spUtil.handleStr(false, SPKEY_FCM_DATA, new Gson().toJson(fcmData));

        // A flag left set by an earlier failed or unfinished upload makes every launch retry the
        // upload.
        if (spUtil.handleBool(true, SPKEY_IS_TOKEN_CHANGE, false))
            sendTokenToServer(context);

        // Channels exist only from Android 8.0 (API 26); below that the importance in FcmData is
        // unused.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            final ApplicationInfo appInfo = context.getApplicationInfo();

            // A labelRes of 0 means the label is a literal string held in nonLocalizedLabel; for a
            // label "Foo" the channel is named "Foo FCM channel".
            final int stringId = appInfo.labelRes;

            final String appName = stringId == 0 ? appInfo.nonLocalizedLabel.toString() :
                    context.getString(stringId);

            if (ILog.isLoggable(Log.DEBUG))
                ILog.i(LOG_TAG, "Register FCM notificationChannel, id=" + sChannelId +
                        ", appName=" + appName);

            // sChannelId was set by loadFcmData above as the package name plus "-FCMChannelId", so
            // every call targets the same channel.
            final NotificationChannel notificationChannel = new NotificationChannel(sChannelId,
                    appName + " FCM channel", fcmData.mNotificationChannelImportance);
            notificationChannel.setDescription("Firebase Cloud Messaging");

            final NotificationManager notificationManager =
                    context.getSystemService(NotificationManager.class);

            if (notificationManager != null)
                notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    /**
     * Firebase calls this whenever a token is issued, including the first one and the one after
     * deleteInstanceId; refreshToken saves and uploads it.
     */
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);

        if (ILog.isLoggable(Log.DEBUG))
            ILog.i(LOG_TAG, "[onNewToken] " + token);

        refreshToken(this, token);
    }

    /**
     * Firebase delivers data messages here, and notification messages only while the app is in the
     * foreground.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        RemoteMessage.Notification notification = remoteMessage.getNotification();

        String title, body;

        // A notification payload takes precedence; its title and body are used even when data keys
        // are also present.
        if (notification != null) {

            if (ILog.isLoggable(Log.DEBUG))
                ILog.i(LOG_TAG, "[onMessageReceived] handle notification");

            title = notification.getTitle();
            body = notification.getBody();

        } else {

            if (ILog.isLoggable(Log.DEBUG))
                ILog.i(LOG_TAG, "[onMessageReceived] handle data");

            // Data-only messages carry the text under the keys "title" and "body"; a missing key
            // gives null.
            Map<String, String> data = remoteMessage.getData();

            title = data.get(EXTRA_TITLE);
            body = data.get(EXTRA_BODY);
        }

        if (ILog.isLoggable(Log.DEBUG))
            ILog.i(LOG_TAG, "[onMessageReceived] t=" + title + ", b=" + body);

        // Makes sure the statics are set before use, loading the saved JSON when this process has
        // none.
        loadFcmData(this, null);

        // Both parts are needed to post; a data message with only "title" shows nothing but is
        // still broadcast below when enabled.
        if (title != null && body != null)
            sendNotification(title, body);

        // The broadcast stays inside the app, so only receivers registered through
        // LocalBroadcastManager see it, and it carries the values even when they are null.
        if (sSendBroadcast) {

            if (ILog.isLoggable(Log.DEBUG))
                ILog.i(LOG_TAG, "sendBroadcast t=" + title + ", b=" + body);

            Intent intent = new Intent(ACTION_GOT_FCM);
            intent.putExtra(MessagingService.EXTRA_TITLE, title);
            intent.putExtra(MessagingService.EXTRA_BODY, body);

            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        }
    }

    /**
     * Posts a notification that opens the configured activity; it returns with a warning when no
     * class name or channel is loaded, and logs any other failure instead of throwing.
     */
    private void sendNotification(String title, String body) {

        try {
            if (sClassName == null || sChannelId == null) {
                ILog.w(LOG_TAG, "[sendNotification] sClassName=" + sClassName +
                        ", sChannelId=" + sChannelId);
                return;
            }

            if (ILog.isLoggable(Log.DEBUG))
                ILog.i(LOG_TAG, "[sendNotification] t=" + title + ", b=" + body);

            int rc = 0;

            try {
                // The number in 0..998 serves as both the PendingIntent request code and the
                // notification ID, so successive messages usually stack instead of replacing one
                // another; if SHA1PRNG is unavailable, rc stays 0 and each message replaces the
                // previous one.
                rc = SecureRandom.getInstance("SHA1PRNG").nextInt(999);
            } catch (NoSuchAlgorithmException ignored) {

            }

            final Intent intent = new Intent();
            intent.setClassName(this, sClassName);
            // CLEAR_TOP finishes any activities above an existing instance of the target in the
            // task.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            // FLAG_IMMUTABLE is required when targeting Android 12 and later; the intent carries
            // no extras, so nothing needs filling in at send time.
            final PendingIntent pendingIntent = PendingIntent.getActivity(this, rc,
                    intent, PendingIntent.FLAG_IMMUTABLE);

            final NotificationCompat.Builder notificationBuilder =
                    new NotificationCompat.Builder(this, sChannelId)
                            .setSmallIcon(sNotificationIconId > 0 ? sNotificationIconId :
                                    android.R.drawable.stat_notify_chat)
                            .setColor(sNotificationColorCode)
                            .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                            .setContentTitle(title)
                            .setContentText(body)
                            .setAutoCancel(true)
                            .setContentIntent(pendingIntent);

            final NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            if (notificationManager != null)
                notificationManager.notify(rc, notificationBuilder.build());
        } catch (Exception e) {
            ILog.w(LOG_TAG, "[sendNotification]", e);
        }
    }

    /**
     * Saves the token first, so it is kept even when no endpoints are configured; the pending flag
     * is set and an upload started only when both URIs are present.
     */
    private static void refreshToken(Context context, String token) {
        final SpUtil spUtil = SpUtil.getInstance(context);
        spUtil.handleStr(false, SPKEY_FCM_TKN, token);

        if (ILog.isLoggable(Log.DEBUG))
            ILog.i(LOG_TAG, "[refreshToken] token=" + token);

        // Loads the statics from the saved JSON if they are unset, since the URIs checked next
        // come from them.
        loadFcmData(context, null);

        if (TextUtils.isEmpty(sAddTokenUri) || TextUtils.isEmpty(sUpdateTokenUri))
            return;

        // Set before sending, so handleFCM retries the upload on the next launch if this attempt
        // fails or the process ends first.
        spUtil.handleBool(false, SPKEY_IS_TOKEN_CHANGE, true);

        sendTokenToServer(context);
    }

    /**
     * Copies settings into the statics once: after sClassName is set, every call returns at once.
     * With fcmData null it parses the saved JSON; Gson returns null for an empty string, which
     * leaves the statics unset but sChannelId filled, so a later call tries again.
     */
    private static void loadFcmData(Context context, FcmData fcmData) {

        if (sClassName == null) {

            // The channel ID depends only on the package, for example
            // "com.example.app-FCMChannelId", so it matches the channel created in handleFCM.
            sChannelId = context.getPackageName() + "-FCMChannelId";

            if (fcmData == null) {
                if (ILog.isLoggable(Log.DEBUG))
                    ILog.i(LOG_TAG, "Use SP FcmData");

                fcmData = new Gson().fromJson(
                        SpUtil.getInstance(context).handleStr(true, SPKEY_FCM_DATA, ""),
                        FcmData.class);
            }

            if (fcmData != null) {
                // Saved JSON with a null class name leaves sClassName null, so loading repeats on
                // each call and sendNotification skips posting.
                sClassName = fcmData.mClassName;
                sAddTokenUri = fcmData.mAddTokenUri;
                sUpdateTokenUri = fcmData.mUpdateTokenUri;
                sNotificationIconId = fcmData.mNotificationIconId;
                sNotificationColorCode = fcmData.mNotificationColorCode;
                sSendBroadcast = fcmData.mSendBroadcast;
            }
        }
    }

    /**
     * Uploads the saved token rather than a passed one, so it sends the latest value; with no
     * token yet it does nothing and leaves the pending flag as it is.
     */
    private static void sendTokenToServer(final Context context) {

        final SpUtil spUtil = SpUtil.getInstance(context);

        final String token = spUtil.handleStr(true, SPKEY_FCM_TKN, "");
        final String authCode = spUtil.handleStr(true, SPKEY_AUTH_CODE, "");

        if (ILog.isLoggable(Log.DEBUG))
            ILog.i(LOG_TAG, "[sendTokenToServer] token=" + token + ", authCode=" +
                    (TextUtils.isEmpty(authCode) ? "" : "***"));

        if (TextUtils.isEmpty(token))
            return;

        // No auth code means the device was never registered, so it registers through addToken;
        // once a code is stored, later token changes go through updateToken.
        if (TextUtils.isEmpty(authCode))
            addToken(context, token);
        else
            updateToken(context, token);
    }

    /**
     * Registers the device and stores the returned auth code; with no add URI it returns without
     * touching the flag.
     */
    private static void addToken(Context context, String token) {

        if (TextUtils.isEmpty(sAddTokenUri))
            return;

        SpUtil su = SpUtil.getInstance(context);

        if (ILog.isLoggable(Log.DEBUG))
            ILog.i(LOG_TAG, "[addToken] url=" + sAddTokenUri);
        if (ILog.isLoggable(Log.DEBUG))
            ILog.i(LOG_TAG, "[addToken] token=" + token);

        JSONObject json = new JSONObject();

        try {
            // JSONObject.put throws only for a null key or a non-finite number, so this catch does
            // not fire for these string values.
            json.put("deviceType", "C");
            json.put("deviceToken", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        final HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("Content-Type", "application/json");
        headerMap.put("Authorization", "<AUTHORIZATION>");

        ApiRequest.connectionApiForJson(context, sAddTokenUri, json.toString(), headerMap,
                new ApiRequest.Callback() {
                    @Override
                    public void onRequestResult(int statusCode, String requestResult) {
                        try {
                            if (ILog.isLoggable(Log.DEBUG))
                                ILog.i(LOG_TAG, "[addToken] status=" + statusCode +
                                        ", requestResult=" + requestResult);

                            // The HTTP status code is only logged; success is decided by the
                            // "status" field in the body, compared as the string "200".
                            Map responseMap = JsonUtil.getMap(requestResult);

                            String status = responseMap != null ? (String) responseMap.get("status") : null;

                            if ("200".equals(status)) {

                                String authCode = (String) responseMap.get("authCode");

                                su.handleStr(false, SPKEY_AUTH_CODE, authCode);
                                if (ILog.isLoggable(Log.DEBUG))
                                    ILog.i(LOG_TAG, "[addToken] authCode saved");

                                // Clearing the flag ends the retries on launch; it happens only
                                // after the auth code is saved, so the next token change goes
                                // through updateToken.
                                su.handleBool(false, SPKEY_IS_TOKEN_CHANGE, false);
                            } else
                                // The flag stays set, and handleFCM sends again on the next launch.
                                ILog.w(LOG_TAG, "[addToken] status=" + status);
                        } catch (Exception e) {
                            ILog.w(LOG_TAG, "[addToken] connectionApi", e);
                        }
                    }

                    // Connection errors are only logged; the pending flag stays set for the next
                    // launch.
                    @Override
                    public void onConnectionError(int statusCode, String message) {
                        ILog.w(LOG_TAG, "[addToken.onConnectionError] status=" + statusCode +
                                ", requestResult=" + message);
                    }
                }, null);
    }

    /**
     * Sends the saved auth code with the token to the update URI, reading the code again here
     * instead of taking it from sendTokenToServer.
     */
    private static void updateToken(final Context context, String token) {

        if (TextUtils.isEmpty(sUpdateTokenUri))
            return;

        final SpUtil su = SpUtil.getInstance(context);

        String authCode = su.handleStr(true, SPKEY_AUTH_CODE, "");

        if (ILog.isLoggable(Log.DEBUG))
            ILog.i(LOG_TAG, "[updateToken] authCode=" +
                    (TextUtils.isEmpty(authCode) ? "" : "***") + ", token=" + token);

        JSONObject json = new JSONObject();

        try {
            json.put("authCode", authCode);
            json.put("deviceToken", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        final HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("Content-Type", "application/json");
        headerMap.put("Authorization", "<AUTHORIZATION>");

        ApiRequest.connectionApiForJson(context, sUpdateTokenUri, json.toString(), headerMap,
                new ApiRequest.Callback() {
                    @Override
                    public void onRequestResult(int statusCode, String requestResult) {
                        try {
                            if (ILog.isLoggable(Log.DEBUG))
                                ILog.i(LOG_TAG, "[updateToken] status=" + statusCode +
                                        ", requestResult=" + requestResult);

                            Map responseMap = JsonUtil.getMap(requestResult);

                            String status = responseMap != null ? (String) responseMap.get("status") : null;

                            // Any other status, or a failed parse, leaves the flag set for the
                            // retry in handleFCM.
                            if ("200".equals(status))
                                su.handleBool(false, SPKEY_IS_TOKEN_CHANGE, false);
                        } catch (Exception e) {
                            ILog.w(LOG_TAG, "[updateToken] connectionApi", e);
                        }
                    }

                    @Override
                    public void onConnectionError(int statusCode, String message) {
                        ILog.w(LOG_TAG, "[Update.onConnectionError] status=" + statusCode +
                                ", requestResult=" + message);
                    }
                }, null);
    }

    /**
     * Settings holder built with chained setters and stored as JSON by handleFCM; its field names
     * become the JSON keys that loadFcmData reads back.
     */
    public static class FcmData {

        /**
         * The values 1 to 4 equal NotificationManager's IMPORTANCE_MIN to IMPORTANCE_HIGH, so they
         * pass straight through the switch in setNotificationChannelImportance.
         */
        public static final int IMPORTANCE_MIN = 1;     // 重要性-低
        public static final int IMPORTANCE_LOW = 2;     // 重要性-低
        public static final int IMPORTANCE_DEFAULT = 3; // 重要性-中 - 建議使用此等級
        public static final int IMPORTANCE_HIGH = 4;    // 重要性-高

        private String mClassName, mAddTokenUri, mUpdateTokenUri;
        private int mNotificationIconId, mNotificationColorCode;
        private int mNotificationChannelImportance;
        private boolean mSendBroadcast;

        /**
         * className must be a fully qualified activity name, since sendNotification passes it to
         * Intent.setClassName. Below API 24 the importance stays 0.
         */
        public FcmData(String className) {
            mClassName = className;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) // VERSION_CODES.N: 24
                mNotificationChannelImportance = IMPORTANCE_DEFAULT;
        }

        public FcmData setRegistrationUri(String addTokenUri, String updateTokenUri) {
            mAddTokenUri = addTokenUri;
            mUpdateTokenUri = updateTokenUri;
            return this;
        }

        public FcmData setNotificationUi(int notificationIconId, int notificationColorCode) {
            mNotificationIconId = notificationIconId;
            mNotificationColorCode = notificationColorCode;
            return this;
        }

        /**
         *
         * @param notificationChannelImportance 設定IMPORTANCE_MIN(1), IMPORTANCE_LOW(2),...
         * @return this
         */
        public FcmData setNotificationChannelImportance(int notificationChannelImportance) {

            // Only the four known levels are accepted; any other value, or any call below API 24,
            // keeps the importance already set, so passing 5 leaves IMPORTANCE_DEFAULT from the
            // constructor.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) // VERSION_CODES.N: 24
                switch (notificationChannelImportance) {

                    case NotificationManager.IMPORTANCE_MIN:
                        mNotificationChannelImportance = NotificationManager.IMPORTANCE_MIN;
                        break;

                    case NotificationManager.IMPORTANCE_LOW:
                        mNotificationChannelImportance = NotificationManager.IMPORTANCE_LOW;
                        break;

                    case NotificationManager.IMPORTANCE_DEFAULT:
                        mNotificationChannelImportance = NotificationManager.IMPORTANCE_DEFAULT;
                        break;

                    case NotificationManager.IMPORTANCE_HIGH:
                        mNotificationChannelImportance = NotificationManager.IMPORTANCE_HIGH;
                        break;
                }
            return this;
        }

        /**
         * Turns on the ACTION_GOT_FCM local broadcast sent for each received message.
         */
        public FcmData setSendBroadcast(boolean sendBroadcast) {
            mSendBroadcast = sendBroadcast;
            return this;
        }
    }
}
