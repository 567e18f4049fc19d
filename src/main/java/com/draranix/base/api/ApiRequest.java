/*
 * Sends one HTTP call per ApiRequest object: a GET, a form POST, a JSON POST or a multipart file
 * POST, each optionally with a centered progress dialog. The static connection helpers create the
 * object, set URL, parameters and listener in that order, then call a start method, which checks
 * the URL, logs, shows the dialog and hands off to the inherited HttpRequest method. The
 * constructor makes the object its own HttpRequest callback, so each transport result first closes
 * the dialog and then reaches the caller's ApiRequest.Callback. ApiRequestSync is a separate
 * blocking path that returns the response body as a string from its own singleton Volley queue.
 */
package com.draranix.base.api;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.RequestFuture;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.draranix.base.R;
import com.draranix.base.util.ILog;
import com.draranix.base.util.LogUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class ApiRequest extends HttpRequest implements HttpRequest.Callback {

    private ProgressDialog dialogFragment;
    /**
     * Built only by setDialogShow and only when the context is an Activity; it stays null
     * otherwise, and then no dialog appears even when isDialogShow is true.
     */
    private Dialog progressDialog;
    /**
     * The caller's listener, which is separate from the HttpRequest callback that the constructor
     * points at this object; it is invoked without a null check, so it must be set before a
     * request starts.
     */
    private ApiRequest.Callback callback;
    private boolean isDialogShow;
    private Context context;
    private String requestURL;
    /**
     * Read by startGetConnection for URL substitution and by the form and multipart POSTs as form
     * fields; parametersForJson is used only by the JSON POST, and files only by the multipart
     * POST.
     */
    private HashMap<String, String> parameters;
    private String parametersForJson;
    private HashMap<String, File> files;

    public enum HttpConnectType {
        HTTP_GET,
        HTTP_POST
    }

    public interface Callback {
        void onRequestResult(int code, String message);

        void onConnectionError(int code, String message);
    }

    public static void connectionApi(Context context, String endPoint, HashMap<String, String> parameters,
                                     ApiRequest.Callback callback, HttpConnectType type, HashMap<String, String> dialogOptions) {
        // A null header map makes HttpRequest fall back to Volley's default headers.
        connectionApi(context, endPoint, parameters, null, callback, type, dialogOptions);
    }

    public static void connectionApi(Context context, String endPoint, HashMap<String, String> parameters,
                                     HashMap<String, String> header,
                                     ApiRequest.Callback callback, HttpConnectType type, HashMap<String, String> dialogOptions) {
        ApiRequest apiRequest = new ApiRequest(context);
        // A null map means no dialog; any non-null map, even an empty one, turns the dialog on,
        // and a missing or empty "title" or "msg" falls back to the built-in text.
        if (dialogOptions != null)
            apiRequest.setDialogShow(true, TextUtils.isEmpty(dialogOptions.get("title")) ? "處理中" : dialogOptions.get("title"), TextUtils.isEmpty(dialogOptions.get("msg")) ? "請稍後..." : dialogOptions.get("msg"));
        apiRequest.setRequestURL(endPoint);
        apiRequest.setParameters(parameters);
        apiRequest.setCallback(callback);
        // A null type matches neither branch, so no request is started and no callback is ever
        // called.
        if (type == HttpConnectType.HTTP_GET) {
            apiRequest.startGetConnection(header);
        } else if (type == HttpConnectType.HTTP_POST) {
            apiRequest.startPostConnection(header);
        }
    }

    public static void connectionApiForJson(Context context, String endPoint, HashMap<String, Object> parameters,
                                            HashMap<String, String> headerParams, ApiRequest.Callback callback, HttpConnectType type, HashMap<String, String> dialogOptions) {
        ApiRequest apiRequest = new ApiRequest(context);
        if (dialogOptions != null)
            apiRequest.setDialogShow(true, TextUtils.isEmpty(dialogOptions.get("title")) ? "處理中" : dialogOptions.get("title"), TextUtils.isEmpty(dialogOptions.get("msg")) ? "請稍後..." : dialogOptions.get("msg"));
        // Gson serializes the map into a JSON object string that becomes the POST body, and the
        // request is sent with Volley's default headers.
        Gson gson = new Gson();
        apiRequest.setRequestURL(endPoint);
        apiRequest.setParametersForJson(gson.toJson(parameters));
        apiRequest.setCallback(callback);
        apiRequest.startPostConnectionForJson(null);
    }

    public static void connectionApiForJson(Context context, String endPoint, String parameters,
                                            HashMap<String, String> headerParams,
                                            ApiRequest.Callback callback, HashMap<String, String> dialogOptions) {
        ApiRequest apiRequest = new ApiRequest(context);
        if (dialogOptions != null)
            apiRequest.setDialogShow(true, TextUtils.isEmpty(dialogOptions.get("title")) ? "處理中" : dialogOptions.get("title"), TextUtils.isEmpty(dialogOptions.get("msg")) ? "請稍後..." : dialogOptions.get("msg"));
        apiRequest.setRequestURL(endPoint);
        // The string is sent as the body exactly as given, with no Gson step.
        apiRequest.setParametersForJson(parameters);
        apiRequest.setCallback(callback);
        apiRequest.startPostConnectionForJson(headerParams);
    }

    public static void connectionFileApi(Context context, String endPoint, HashMap<String, String> parameters, HashMap<String, File> files,
                                         ApiRequest.Callback callback, HashMap<String, String> dialogOptions) {
        // Passes null headers; the files map must not be null, because httpFilePost iterates its
        // keys without checking.
        connectionFileApi(context, endPoint, parameters, null, files, callback, dialogOptions);
    }

    public static void connectionFileApi(Context context, String endPoint, HashMap<String, String> parameters,
                                         HashMap<String, String> headerParams,
                                         HashMap<String, File> files,
                                         ApiRequest.Callback callback, HashMap<String, String> dialogOptions) {
        ApiRequest apiRequest = new ApiRequest(context);
        if (dialogOptions != null)
            apiRequest.setDialogShow(true, TextUtils.isEmpty(dialogOptions.get("title")) ? "處理中" : dialogOptions.get("title"), TextUtils.isEmpty(dialogOptions.get("msg")) ? "請稍後..." : dialogOptions.get("msg"));
        apiRequest.setRequestURL(endPoint);
        apiRequest.setParameters(parameters);
        apiRequest.setCallback(callback);
        apiRequest.setParametersFile(files);
        apiRequest.startFormPostConnection(headerParams);
    }

    public static void connectionApiForJson(Context context, String endPoint, HashMap<String, Object> parameters,
                                            HashMap<String, String> headerParams,
                                            ApiRequest.Callback callback, HashMap<String, String> dialogOptions) {
        ApiRequest apiRequest = new ApiRequest(context);
        if (dialogOptions != null)
            apiRequest.setDialogShow(true, TextUtils.isEmpty(dialogOptions.get("title")) ? "處理中" : dialogOptions.get("title"), TextUtils.isEmpty(dialogOptions.get("msg")) ? "請稍後..." : dialogOptions.get("msg"));
        Gson gson = new Gson();
        apiRequest.setRequestURL(endPoint);
        // Same path as the map-based overload above, except that the caller's headers are passed
        // on.
        apiRequest.setParametersForJson(gson.toJson(parameters));
        apiRequest.setCallback(callback);
        apiRequest.startPostConnectionForJson(headerParams);
    }

    public ApiRequest(Context context) {
        // This resolves to the inherited HttpRequest.setCallback, because this class implements
        // HttpRequest.Callback and not ApiRequest.Callback; transport results therefore land in
        // onRequestResult and onConnectionError below, and the caller's listener still has to be
        // set separately.
        this.setCallback(this);
        this.context = context;
    }

    public ApiRequest setCallback(ApiRequest.Callback callback) {
        this.callback = callback;
        return this;
    }

    public ApiRequest setRequestURL(String requestURL) {
        this.requestURL = requestURL;
        return this;
    }

    public ApiRequest setParameters(HashMap<String, String> parameters) {
        this.parameters = parameters;
        return this;
    }

    public ApiRequest setParametersFile(HashMap<String, File> files) {
        this.files = files;
        return this;
    }

    @Override
    public void onRequestResult(int reqCode, String data) {
        // The dialog is closed before forwarding, so the caller's handler runs with it gone;
        // reqCode is always 0 from HttpRequest.
        dismissDialog();
        callback.onRequestResult(reqCode, data);
    }

    @Override
    public void onConnectionError(int reqCode, String reason) {
        dismissDialog();
        callback.onConnectionError(reqCode, reason);
    }

    public ApiRequest setDialogShow(boolean isShow, String title, String msg) {
        // The flag is stored even when no dialog is built, but showDialog also requires the dialog
        // to exist, so a non-Activity context shows nothing.
        this.isDialogShow = isShow;
        if (context instanceof Activity) {
            title = TextUtils.isEmpty(title) ? "處理中" : title;
            msg = TextUtils.isEmpty(msg) ? "請稍後..." : msg;
            progressDialog = new Dialog(context);
            progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);   // 設置為不顯示標題模式
            progressDialog.setContentView(R.layout.dialog_progress);
            Window window = progressDialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            // Wrap-content width and height size the window to the layout, and the window is
            // centered with the soft keyboard kept hidden.
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            window.setAttributes(lp);
            window.setGravity(Gravity.CENTER);
            window.setAttributes(window.getAttributes());
        }
        return this;
    }

    private void showDialog() {
        if (dialogFragment != null && isDialogShow && context instanceof Activity && !((Activity) context).isFinishing())
            dialogFragment.show();
        // Shows only when a dialog was built and showing was requested.
        if (progressDialog != null && isDialogShow)
            progressDialog.show();
    }

    private void dismissDialog() {
        if (dialogFragment != null && isDialogShow && !((Activity) context).isFinishing())
            dialogFragment.dismiss();
        // Runs on every completion path, including the empty-URL checks that fire before anything
        // was shown; cancelling a dialog that is not showing has no visible effect.
        if (progressDialog != null && isDialogShow)
            progressDialog.cancel();
    }

    public void startPostConnection(HashMap<String, String> headerParams) {
        // A null or empty URL fails at once on the caller's thread with code 0, before any dialog
        // is shown or anything is queued.
        if (TextUtils.isEmpty(requestURL)) {
            dismissDialog();
            callback.onConnectionError(0, "You must set the request url.");
            return;
        }
        LogUtil.i(ApiRequest.class, "POST");
        LogUtil.i(ApiRequest.class, "startPostConnection = " + requestURL);
        LogUtil.i(ApiRequest.class, "parameters = " + parameters);
        // The dialog is shown before the request is queued, so the dismiss in the result handlers
        // always comes after it.
        showDialog();
        // The parameters map becomes URL-encoded form fields through getParams in HttpRequest.
        super.httpPost(context, requestURL, parameters, headerParams);
    }

    public void startPostConnectionForJson(HashMap<String, String> headerParams) {
        if (TextUtils.isEmpty(requestURL)) {
            dismissDialog();
            callback.onConnectionError(0, "You must set the request url.");
            return;
        }
        LogUtil.i(ApiRequest.class, "POST");
        LogUtil.i(ApiRequest.class, "startPostConnection = " + requestURL);
        LogUtil.i(ApiRequest.class, "parameters = " + parametersForJson);
        showDialog();
        // A null header map makes HttpRequest use Volley's default headers.
        super.httpPostJson(context, requestURL, parametersForJson, headerParams);
    }

    public void startGetConnection(HashMap<String, String> headerParams) {
        if (TextUtils.isEmpty(requestURL)) {
            dismissDialog();
            callback.onConnectionError(0, "You must set the request url.");
            return;
        }
        LogUtil.i(ApiRequest.class, "GET");
        LogUtil.i(ApiRequest.class, "startPostConnection = " + requestURL);
        LogUtil.i(ApiRequest.class, "parameters = " + parameters);
        showDialog();
        String parseURL = requestURL;
        if (parameters != null && parameters.size() > 0) {
            for (String key : parameters.keySet()) {
                // Every occurrence is replaced, a null value becomes "", and values are inserted
                // verbatim; HashMap order is unspecified, so when one key contains another the
                // result depends on iteration order.
                parseURL = parseURL.replace(key, parameters.get(key) == null ? "" : parameters.get(key));
            }
        }
        LogUtil.i(ApiRequest.class, "replace startPostConnection = " + parseURL);
        // A GET carries no body, so parameters whose keys do not appear in the URL never reach the
        // server.
        super.httpGet(context, parseURL, headerParams);
    }

    public void startFormPostConnection(HashMap<String, String> headerParams) {
        if (TextUtils.isEmpty(requestURL)) {
            dismissDialog();
            callback.onConnectionError(0, "You must set the request url.");
            return;
        }
        LogUtil.i(ApiRequest.class, "POST");
        LogUtil.i(ApiRequest.class, "startPostConnection = " + requestURL);
        LogUtil.i(ApiRequest.class, "parameters = " + parameters);
        showDialog();
        // If a file cannot be read, httpFilePost reports onConnectionError synchronously inside
        // this call; because showDialog ran first, that error still dismisses the dialog.
        super.httpFilePost(context, requestURL, parameters, files, headerParams);
    }

    public void setParametersForJson(String parametersForJson) {
        this.parametersForJson = parametersForJson;
    }

    /**
     * Blocking requests over one process-wide Volley queue, built from the application context
     * with Volley's default network stack rather than the host-specific queues of HttpRequest.
     */
    public static class ApiRequestSync {
        private static final String LOG_TAG = ApiRequestSync.class.getSimpleName();
        private RequestQueue mRequestQueue;
        private static ApiRequestSync sInstance;

        /**
         * Synchronized lazy creation, so concurrent first calls build only one queue.
         */
        private static synchronized ApiRequestSync getInstance(Context context) {
            if (sInstance == null) {
                sInstance = new ApiRequestSync(context);
            }
            return sInstance;
        }

        public static String requestApiSync(Context context, String uri) {
            return requestApiSync(context, uri, null);
        }

        /**
         * Sends a POST with form fields when postParams is non-null, otherwise a GET, and blocks
         * until Volley answers; since Volley delivers results on the main thread by default, this
         * must be called from a background thread.
         */
        public static String requestApiSync(Context context, String uri, final Map<String, String> postParams) {
            RequestFuture<String> future = RequestFuture.newFuture();
            StringRequest request;
            if (ILog.isLoggable(Log.DEBUG))
                ILog.i(LOG_TAG, "[requestApiSync] uri=" + uri);
            if (postParams != null) {
                request = new StringRequest(
                        Request.Method.POST,
                        uri,
                        future,
                        future) {

                    @Override
                    protected Map<String, String> getParams() {
                        // Null values become "" whether or not debug logging is on. The caller's
                        // map is modified in place.
                        for (Map.Entry<String, String> e : postParams.entrySet()) {
                            if (e.getValue() == null) {
                                e.setValue("");
                            }
                        }
                        // The debug dump logs each pair, at warn level when the value is empty.
                        if (ILog.isLoggable(Log.DEBUG)) {
                            ILog.d(LOG_TAG, "mPostParams=");
                            for (Map.Entry<String, String> e : postParams.entrySet()) {
                                String value = e.getValue();
                                String key = e.getKey();
                                if (TextUtils.isEmpty(value)) {
                                    ILog.w(LOG_TAG, "key=" + key + ", value=" + value);
                                    if (value == null) {
                                        postParams.put(key, "");
                                        ILog.w(LOG_TAG, "Replace to empty string");
                                    }
                                } else {
                                    ILog.d(LOG_TAG, "key=" + e.getKey() + ", value=" + value);
                                }
                            }
                        }
                        // The caller's own map is returned as the form body.
                        return postParams;
                    }
                };
            } else {
                // The constructor without a method argument issues a GET.
                request = new StringRequest(
                        uri,
                        future,
                        future);
            }

            try {
                ApiRequestSync.getInstance(context)
                        .addToRequestQueue(request);
                // The future ends when Volley delivers either the body or the error left after the
                // retry policy gives up; an error surfaces as an exception from get().
                return future.get();
            } catch (Exception e) {
                ILog.w(LOG_TAG, "[requestApiSync] uri=" + request.getUrl(), e);
            }
            // Every failure returns "", which callers cannot tell apart from a successful empty
            // body.
            return "";
        }

        private ApiRequestSync(Context context) {
            // getApplicationContext() is key, it keeps you from leaking the
            // Activity or BroadcastReceiver if someone passes one in.
            mRequestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }

        private <T> void addToRequestQueue(Request<T> req) {
            // Default timeout of 15 000 ms per attempt.
            addToRequestQueue(req, 15 * 1000);
        }

        private <T> void addToRequestQueue(Request<T> req, int timeout) {
            // # of retry = 1, same as volley
            req.setRetryPolicy(
                    new DefaultRetryPolicy(timeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                            0.0f));
            // A backoff multiplier of 0.0 keeps every attempt at the same timeout: 15 000 ms, then
            // 15 000 + 15 000 × 0.0 = 15 000 ms for the retry, so about 30 s in the worst case
            // before the error reaches the future.
            mRequestQueue.add(req);
        }
    }
}
