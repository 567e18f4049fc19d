/*
 * Configures and sends a JSON POST through the inherited background request, with an optional
 * progress dialog shown while it runs. The constructor registers this object as the base class's
 * callback, so every result of post() arrives in onRequestResult or onConnectionError here. Those
 * methods forward it to the caller's Callback and then dismiss the dialog. Callers set the
 * callback, URL, body and headers through the chained setters, optionally call setDialogShow, and
 * only then call startPostConnection.
 */
package com.draranix.fcm;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.draranix.base.util.ILog;

import java.util.HashMap;

public class FcmApiRequest extends FcmHttpRequest implements FcmHttpRequest.Callback {
    private static String TAG = "ApiRequest";
    private ProgressDialog progressDialog;
    private boolean isDialogShow;
    private Context context;
    private Callback callback;
    private int requestCode;
    private String requestURL;
    private HashMap<String, String> parameters;
    private HashMap<String, String> headers;

    public FcmApiRequest(Context context) {
        // The argument is this object as an FcmHttpRequest.Callback, so the call resolves to the
        // inherited setter; the caller-facing callback field stays null until setCallback is
        // called with an FcmApiRequest.Callback.
        this.setCallback(this);
        this.context = context;
    }

    /**
     * Sets the listener for forwarded results; it must be set before startPostConnection, because
     * both the validation errors and the result handlers call it directly.
     */
    public FcmApiRequest setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    public FcmApiRequest setHeaders(HashMap<String, String> headers) {
        this.headers = headers;
        return this;
    }

    public FcmApiRequest setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public FcmApiRequest setRequestURL(String requestURL) {
        this.requestURL = requestURL;
        return this;
    }

    public FcmApiRequest setParameters(HashMap<String, String> parameters) {
        this.parameters = parameters;
        return this;
    }

    /**
     * ProgressDialog.show displays the dialog immediately, not when the request starts. It is
     * created only when dialogShow is true and for an Activity context, and an empty title or
     * message falls back to the defaults.
     */
    public FcmApiRequest setDialogShow(boolean dialogShow, String title, String msg) {
        this.isDialogShow = dialogShow;
        if (dialogShow && context instanceof Activity) {
            if (TextUtils.isEmpty(title)) {
                title = "Processing";
            }

            if (TextUtils.isEmpty(msg)) {
                msg = "Please wait...";
            }
            progressDialog = ProgressDialog.show(context, title, msg, true);
        }
        return this;
    }

    /**
     * Re-shows the dialog built by setDialogShow, but not once the Activity has been destroyed.
     */
    private void showDialog() {
        if (progressDialog != null && isDialogShow) {
            if (context instanceof Activity && !((Activity) context).isDestroyed()) {
                progressDialog.show();
            }
        }
    }

    private void dismissDialog() {
        if (progressDialog != null && isDialogShow) {
            // progressDialog is only created for an Activity context, so this cast holds whenever
            // it is non-null.
            if (!((Activity) context).isDestroyed()) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Runs on the main thread after the background task finishes; the caller's callback sees the
     * result before the dialog is dismissed.
     */
    @Override
    public void onRequestResult(int requestCode, int responseCode, String result) {
        callback.onRequestResult(requestCode, responseCode, result);
        dismissDialog();
    }

    @Override
    public void onConnectionError(int requestCode, int responseCode, String message) {
        callback.onConnectionError(requestCode, responseCode, message);
        dismissDialog();
    }

    /**
     * An empty or null URL, or a null parameter map, is reported at once as a connection error
     * with response code 0 and no network call; an empty map passes and posts an empty JSON
     * object.
     */
    public void startPostConnection() {
        if (TextUtils.isEmpty(requestURL)) {
            dismissDialog();
            this.callback.onConnectionError(this.requestCode, 0, "You must set the request url.");
            return;
        }

        if (parameters == null) {
            dismissDialog();
            this.callback.onConnectionError(this.requestCode, 0, "You must set the post body.");
            return;
        }

        ILog.i(TAG, "startPostConnection = " + requestURL);
        ILog.i(TAG, "parameters = " + parameters);

        showDialog();
        // headers must be non-null, because the background task iterates them.
        post(context, this.requestCode, this.requestURL, this.parameters, this.headers);
    }

    public interface Callback {

        void onRequestResult(int requestCode, int responseCode, String msg);

        void onConnectionError(int requestCode, int responseCode, String msg);
    }
}
