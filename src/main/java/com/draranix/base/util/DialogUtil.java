package com.draranix.base.util;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

import com.draranix.base.R;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The loading dialog shown while requests run. One instance per activity: show() puts the dialog
 * up (once, however often it is called), dismiss() takes it down.
 * The static animation dialog is a separate full-screen loading dialog for pages that load a web
 * page (animationDialogShow / animationDialogDismiss).
 */
public class DialogUtil {
    private static final String LOG_TAG = "DialogUtil";
    private static final Map<Activity, DialogUtil> sInstances = new WeakHashMap<>();

    private static Dialog sAnimationDialog;
    private static boolean sAnimationInit;

    private final Activity mActivity;
    private Dialog mDialog;

    public static synchronized DialogUtil getInstance(Context context) {
        Activity activity = findActivity(context);
        DialogUtil du = activity != null ? sInstances.get(activity) : null;
        if (du == null) {
            du = new DialogUtil(activity);
            if (activity != null) {
                sInstances.put(activity, du);
            }
        }
        return du;
    }

    private DialogUtil(Activity activity) {
        mActivity = activity;
    }

    /**
     * Without an activity (or once it is finishing) nothing is shown.
     */
    public void show() {
        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed()) {
            return;
        }
        mActivity.runOnUiThread(() -> {
            if (mActivity.isFinishing() || mActivity.isDestroyed()) {
                return;
            }
            // A dialog that is not showing is replaced rather than shown again, so a window that
            // an earlier dismiss left attached is never added a second time.
            if (mDialog == null || !mDialog.isShowing()) {
                mDialog = buildDialog(mActivity);
                mDialog.show();
            }
        });
    }

    public void dismiss() {
        if (mActivity == null) {
            return;
        }
        mActivity.runOnUiThread(() -> {
            if (mDialog != null && mDialog.isShowing() && !mActivity.isDestroyed()) {
                mDialog.dismiss();
            }
        });
    }

    /**
     * Takes the dialog down and forgets this activity's instance; called when the activity ends.
     */
    public void destroy() {
        if (mDialog != null && mDialog.isShowing()) {
            try {
                mDialog.dismiss();
            } catch (Exception e) {
                ILog.w(LOG_TAG, "[destroy]", e);
            }
        }
        mDialog = null;
        synchronized (DialogUtil.class) {
            if (mActivity != null) {
                sInstances.remove(mActivity);
            }
        }
    }

    /**
     * Called once by the application: an activity that is destroyed while its animation dialog
     * is up takes the dialog down with it.
     */
    public static void animationInit(Context context) {
        if (sAnimationInit || !(context.getApplicationContext() instanceof Application)) {
            return;
        }
        sAnimationInit = true;
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(
            new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                }

                @Override
                public void onActivityStarted(Activity activity) {
                }

                @Override
                public void onActivityResumed(Activity activity) {
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    if (sAnimationDialog != null && findActivity(sAnimationDialog.getContext()) == activity) {
                        sAnimationDialog.dismiss();
                        sAnimationDialog = null;
                    }
                    synchronized (DialogUtil.class) {
                        sInstances.remove(activity);
                    }
                }
            });
    }

    public static void animationDialogShow(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (sAnimationDialog != null && sAnimationDialog.isShowing()) {
            if (findActivity(sAnimationDialog.getContext()) == activity) {
                return;
            }
            animationDialogDismiss();
        }
        sAnimationDialog = buildDialog(activity);
        sAnimationDialog.show();
    }

    public static void animationDialogDismiss() {
        if (sAnimationDialog != null) {
            try {
                if (sAnimationDialog.isShowing()) {
                    sAnimationDialog.dismiss();
                }
            } catch (Exception e) {
                ILog.w(LOG_TAG, "[animationDialogDismiss]", e);
            }
            sAnimationDialog = null;
        }
    }

    private static Dialog buildDialog(Activity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_progress);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
