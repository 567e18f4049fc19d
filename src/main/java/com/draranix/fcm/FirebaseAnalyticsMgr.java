package com.draranix.fcm;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * @desc  Firebase Analytics 管理.
 */
public class FirebaseAnalyticsMgr {

    /**  FirebaseAnalytics 類別instance。 **/
    private static FirebaseAnalytics mFirebaseAnalytics;

    /**
     * 持有 FirebaseAnalytics 類別instance 以記錄下 FirebaseAnalytics 類別在此期間的使用狀況。
     * @param context {@link Context}
     */
    static synchronized void initial(final Context context) {

        // Created lazily once. The method is synchronized so that concurrent first calls create a
        // single instance.
        if (mFirebaseAnalytics == null) {

            mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        }
    }

    /**
     * 記錄當前使用者選擇了的內容。
     * @param activity    {@link Activity}
     * @param contentType {@link String} 記錄當前使用者選擇了的內容名稱
     */
    public static void sendLog(Activity activity, String contentType) {

        // Obtain the FirebaseAnalytics instance
        initial(activity.getApplicationContext());
        // ITEM_ID is the activity's simple class name. contentType fills both ITEM_NAME and
        // CONTENT_TYPE.
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, activity.getClass().getSimpleName());
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, contentType);
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentType);
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }

    /**
     * 記錄當前使用者所在的螢幕名稱及類別名稱。
     * @param activity    {@link Activity}
     * @param contentType {@link String} 當前使用者所在的螢幕名稱
     * @param className   {@link String} 當前使用者所在的螢幕類別名稱
     */
    public static void setCurrentScreen(Activity activity, String contentType, String className) {

        // A null activity logs nothing. sendLog has no such check.
        if (activity != null){
            // Obtain the FirebaseAnalytics instance
            initial(activity);
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, contentType);
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, className);
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
        }
    }
}
