/*
 * Sends HTTP requests through Volley queues and parses the responses with Gson. When a raw
 * certificate resource id is given, it also pins TLS to that certificate and host. getInstance
 * keeps one queue per host and resource id and marks one of them as current, and the GsonRequest
 * send methods pick a queue and add the request with a timeout-based retry policy. ApiResponse
 * sits between Volley and the caller's listener, dismisses an optional dialog and routes errors to
 * the caller. A request built around a RequestFuture can be sent and then waited on through
 * getSyncResult, while WebCertHelper builds the pinned HTTP stack that a new queue is created
 * with.
 */
package com.draranix.base.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.RequestFuture;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.draranix.base.R;
import com.draranix.base.base.BaseActivity;
import com.draranix.base.util.DialogUtil;
import com.draranix.base.util.ILog;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

@SuppressWarnings("unused")
public final class WebApiHelper {

    private static final String LOG_TAG = "WebApiHelper";
    private static final boolean DEBUG = false;

    /**
     * Passing this as the URL skips both the connectivity check and the host lookup, so the
     * current instance is reused or, on first use, the host-less one is built.
     */
    public static final String NO_CHECK_NETWORK ="NoCheckNetwork";
    /**
     * Instance selected most recently; calls without a parsable host return it unchanged.
     */
    private static WebApiHelper sInstance;
    /**
     * Cache keyed by host and resource id, for example "null#-1" for the default queue; entries
     * are only added, never removed.
     */
    private static final Map<String, WebApiHelper> sInstances = new HashMap<>();
    private final RequestQueue mRequestQueue;

    /**
     * With no URL and id -1, the first call builds the default, unpinned queue and later calls
     * return whatever instance is current.
     */
    public static synchronized WebApiHelper getInstance(Context pContext) {
        return getInstance(pContext, null, -1);
    }

    public static synchronized WebApiHelper getInstance(
            Context pContext, String apiUrl, int keyStoreResId) {
        // Being offline only triggers a toast, and only when the context is a BaseActivity; an
        // instance is returned either way.
        boolean online;
        if (NO_CHECK_NETWORK.equals(apiUrl)) {
            online = true;
        } else {
            online = checkNetwork(pContext);
            if (!online && pContext instanceof BaseActivity) {
                ((BaseActivity)pContext).showToast(
                    pContext.getString(R.string.network_error), true);
            }
        }
        String host = null;
        if (!TextUtils.isEmpty(apiUrl) && !NO_CHECK_NETWORK.equals(apiUrl)) {
            try {
                // A malformed URL leaves host null, which the next step treats like a call without
                // a URL.
                host = new URL(apiUrl).getHost();
            } catch (Exception pE) {
                ILog.w(LOG_TAG,"[getHost] info="+apiUrl, pE);
            }
        }
        // A non-null host switches the shared instance to the queue for that host and certificate,
        // building it only once. Calls
        // without a usable URL keep whatever instance exists, including its certificate setup.
        // Callers holding an older instance keep using the old queue.
        if (sInstance == null || host != null) {
            // With host "h" and id 5 the key is "h#5"; the same host with id 0 or -1 gets a
            // separate queue.
            String key = host + "#" + keyStoreResId;
            WebApiHelper helper = sInstances.get(key);
            if (helper == null) {
                helper = new WebApiHelper(pContext, host, keyStoreResId);
                sInstances.put(key, helper);
            }
            sInstance = helper;
        }
        return sInstance;
    }

    /**
     * The queue is tied to the application context, not the caller's; a null stack from
     * WebCertHelper leaves Volley to choose its default stack.
     */
    private WebApiHelper(Context context, String host, int keyStoreResId) {
        if (ILog.isLoggable(Log.DEBUG)) {
            ILog.i(LOG_TAG, "[WebApiHelper] host=" + host + ", certId=" + keyStoreResId);
        }
        mRequestQueue = Volley.newRequestQueue(
            context.getApplicationContext(),
            WebCertHelper.getHurlStack(context, host, keyStoreResId));
    }

    // Adds a request to the request queue.
    public <T> void addToRequestQueue(Request<T> pReq) {
        // Keeps the request's own retry policy and cache setting, unlike the overloads below.
        mRequestQueue.add(pReq);
    }

    public <T> void addToRequestQueue(Request<T> pReq, int timeoutMs) {
        addToRequestQueue(pReq, getDefRP(timeoutMs));
    }

    /**
     * Replaces any retry policy set earlier and turns off response caching for this request.
     */
    public <T> void addToRequestQueue(Request<T> pReq, RetryPolicy policy) {
        pReq.setRetryPolicy(policy);
        pReq.setShouldCache(false);
        mRequestQueue.add(pReq);
    }

    /**
     * Uses Volley's default retry count, and a backoff multiplier of 0 keeps every attempt at the
     * same timeout: with 15000 ms, the first try and the retry each get 15000 ms, because Volley
     * adds timeout times multiplier on each retry.
     */
    private static RetryPolicy getDefRP(int timeoutMs) {
        return new DefaultRetryPolicy(timeoutMs,
            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
            0f);
    }

    /**
     * Returns false when the connectivity service is missing or no active network is connected;
     * only that case is logged, with the network type when a network exists.
     */
    private static boolean checkNetwork(Context pContext) {
        ConnectivityManager cm = (ConnectivityManager)
            pContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm != null
            ? cm.getActiveNetworkInfo() : null;
        boolean ret = (activeNetwork != null) && activeNetwork.isConnected();
        if (!ret && ILog.isLoggable(Log.DEBUG)) {
            ILog.i(LOG_TAG,"[checkNetwork] "+(activeNetwork != null
                    ? activeNetwork.getTypeName()+":"+activeNetwork.isConnected()
                    : "(null)"));
        }
        return ret;
    }

    /**
     * Builds "?k=v&k2=v2" in the map's iteration order, with keys and values URL-encoded as UTF-8;
     * for example {q: "a b"} gives "?q=a+b". A null or empty map gives "". If encoding throws, for
     * instance on a null value, the loop stops and the part built so far is returned.
     */
    public static String getQueryStr(Map<String,String> params) {
        StringBuilder builder = new StringBuilder();
        try {
            if (params != null && !params.isEmpty()) {
                for (String key : params.keySet()) {
                    builder.append((builder.length() == 0 ? '?' : '&'));
                    builder.append(URLEncoder.encode(key, "utf-8"))
                        .append("=")
                        .append(URLEncoder.encode(params.get(key), "utf-8"));
                }
            }
        } catch (Exception pE) {
            ILog.w(LOG_TAG, "[getQueryStr]", pE);
        }
        return builder.toString();
    }

    /**
     * Volley request whose result type comes from a Type or Class; the ApiResponse passed in
     * serves as both the success listener and the error listener.
     */
    public static class GsonRequest<T> extends Request<T> {
        public static final int TIMEOUT_MS = 15000;// 15s
        private static final boolean DEBUG = false;
        private final Type mType;
        private final Response.Listener<T> mListener;
        private Map<String, String> mPostParams;
        private Map<String, String> mHeaders;
        private String mRequestBody;
        private final String LOG_TAG;
        /**
         * Set only when the listener directly wraps a RequestFuture, which is what makes
         * getSyncResult work.
         */
        private RequestFuture<T> mFuture;

        /**
         * Every other constructor ends here. The dialog is shown at once, so the ApiResponse
         * holding the same dialog has to be the one that dismisses it.
         */
        public GsonRequest(String url, String tag, boolean isGet, Type type, ApiResponse<T> listener,
                           DialogUtil pDu) {
            super(isGet ? Request.Method.GET : Request.Method.POST, url, listener);
            mType = type;
            mListener = listener;
            // Only the immediate listener of the given ApiResponse is checked, so the future must
            // sit directly inside it.
            if (listener != null
                && listener.mListener instanceof RequestFuture) {
                mFuture = (RequestFuture<T>) listener.mListener;
            }
            String logTag;
            if (!TextUtils.isEmpty(tag)) {
                // A tag such as "Orders-SRL" logs under "Orders" and turns on full response
                // logging in parseNetworkResponse.
                if (tag.endsWith(SHOW_RESPONSE_LOG)) {
                    mShowLog = true;
                    logTag = tag.substring(0, tag.length() - SHOW_RESPONSE_LOG.length());
                } else {
                    logTag = tag;
                }
            } else {
                logTag = GsonRequest.class.getSimpleName();
            }
            LOG_TAG = logTag;
            if (pDu != null) {
                pDu.show();
            }
            if (ILog.isLoggable(Log.DEBUG)) {
                ILog.i(logTag, "[GsonRequest] url=" + url);
            }
        }

        /**
         * Synchronous form: the listener is a fresh RequestFuture, so the caller sends the request
         * and then blocks in getSyncResult.
         */
        public GsonRequest(String url, boolean isGet, Class<T> clz) {
            this(url, null, isGet, clz, useSync(clz), null);
        }
        private static <E> ApiResponse<E> useSync(Class<E> clz) {
            RequestFuture<E> future = RequestFuture.newFuture();
            return new ApiResponse<>(future);
        }
        public T getSyncResult() throws Exception {
            return getSyncResult(0);
        }
        /**
         * A timeout of 0 or less waits without limit, while a positive one throws TimeoutException
         * when it runs out; failures of the request come out of the future as exceptions.
         */
        public T getSyncResult(int timeoutMs) throws Exception {
            if (mFuture == null) {
                ILog.w(LOG_TAG, "[getSyncResult] Not set as sync!");
                return null;
            }
            return timeoutMs > 0
                ? mFuture.get(timeoutMs, TimeUnit.MILLISECONDS) : mFuture.get();
        }

        public GsonRequest(String url, boolean isGet, Type type,
                           ApiResponse<T> listener) {
            // Resolves to the constructor taking a Response.Listener, which wraps this ApiResponse
            // in a further ApiResponse, so parsing calls the outer wrapper's preProcessResponse.
            this(url, null, isGet, type, listener);
        }
        public GsonRequest(String url, Type type, Response.Listener<T> listener) {
            // The listener is wrapped once here and once more by the tag-based constructor this
            // chain ends in.
            this(url, null, type, new ApiResponse<>(listener));
        }
        public GsonRequest(String url, Type type, ApiResponse<T> listener) {
            this(url, null, type, listener);
        }
        public GsonRequest(String url, String tag, Type type, ApiResponse<T> listener) {
            // Defaults to POST.
            this(url, tag, false, type, listener);
        }
        public GsonRequest(String url, String tag, Type type,
                           Response.Listener<T> listener, DialogUtil pDu) {
            // The main constructor shows this dialog, and the ApiResponse dismisses it once the
            // request succeeds or fails.
            this(url, tag, false, type, new ApiResponse<>(tag, listener, pDu), pDu);
        }
        public GsonRequest(String url, String tag, boolean isGet, Type type,
                           Response.Listener<T> listener) {
            this(url, tag, isGet, type, new ApiResponse<>(tag, listener), null);
        }

        /**
         * Tag suffix that turns on logging of the raw response text.
         */
        public static final String SHOW_RESPONSE_LOG = "-SRL";
        /**
         * Declared after the constructors but initialised before their bodies run, so a true set
         * from the tag is kept.
         */
        private boolean mShowLog = false;
        /**
         * Id -1 passes no URL to getInstance, so the request goes to whichever queue is current,
         * pinned or not.
         */
        public void send(Context pContext) {
            sendSC(pContext, -1);
        }
        public void send(Context pContext, int timeoutMs) {
            sendSC(pContext, -1, timeoutMs);
        }
        /**
         * An id of 0 still selects the queue for the URL's host, but loads no certificate, so the
         * default stack is used.
         */
        public void sendAC(Context pContext) {
            sendSC(pContext, 0);
        }
        public void sendAC(Context pContext, int timeoutMs) {
            sendSC(pContext, 0, timeoutMs);
        }
        public void sendSC(Context pContext, int keyStoreResId) {
            sendSC(pContext, keyStoreResId, TIMEOUT_MS);
        }
        /**
         * The timeout becomes a retry policy without backoff, and caching is turned off for the
         * request.
         */
        public void sendSC(Context pContext, int keyStoreResId, int timeoutMs) {
            // Any id above -1 passes the URL, so the host is parsed and the queue for that host is
            // selected on every such send.
            WebApiHelper.getInstance(pContext,
                keyStoreResId > -1 ? getUrl() : null,
                keyStoreResId).addToRequestQueue(this, timeoutMs);
        }

        /**
         * A non-null body takes the place of the form params and switches the content type to
         * JSON.
         */
        public GsonRequest<T> setBody(String body) {
            mRequestBody = body;
            return this;
        }

        /**
         * These headers replace the base headers completely rather than merging with them.
         */
        public GsonRequest<T> setHeaders(Map<String,String> pHeaders) {
            mHeaders = pHeaders;
            return this;
        }

        /**
         * The map is edited in place when the request is sent: null values become empty strings.
         */
        public GsonRequest<T> setPostParams(Map<String,String> pParams) {
            mPostParams = pParams;
            return this;
        }

        @Override
        public byte[] getBody() {
            try {
                if (DEBUG || ILog.isLoggable(Log.DEBUG)) {
                    ILog.i(LOG_TAG, "body="+mRequestBody);
                }
                return mRequestBody == null
                    ? super.getBody() : mRequestBody.getBytes(StandardCharsets.UTF_8);
            } catch (Exception pE) {
                ILog.w(LOG_TAG, "[getBody]", pE);
                return null;
            }
        }

        @Override
        public String getBodyContentType() {
            // The charset named here comes from getParamsEncoding, while getBody always encodes
            // the raw body as UTF-8.
            return mRequestBody != null
                ? "application/json; charset="+getParamsEncoding()
                : super.getBodyContentType();
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            Map<String, String> resultHeaders = mHeaders;
            if (resultHeaders == null) {
                resultHeaders = super.getHeaders();
            }
            // Logging masks any Authorization value; the key is matched without regard to case.
            if (DEBUG || ILog.isLoggable(Log.DEBUG)) {
                if (resultHeaders != null && !resultHeaders.isEmpty()) {
                    ILog.d(LOG_TAG, "Headers=");
                    for(Map.Entry<String, String> o : resultHeaders.entrySet()) {
                        ILog.d(LOG_TAG,
                            "key="+o.getKey()+", value="
                            + ("Authorization".equalsIgnoreCase(o.getKey()) ? "***" : o.getValue()));
                    }
                } else {
                    ILog.i(LOG_TAG, "Headers empty");
                }
            }
            return resultHeaders;
        }

        @Override
        protected Map<String, String> getParams() throws AuthFailureError {
            // Params set through setPostParams win; otherwise the base class's params are used.
            Map<String, String> params = mPostParams;
            if (params == null) {
                params = super.getParams();
            }
            if (params != null) {
                // Null values become "" before the map is returned, which edits the caller's map.
                for (Map.Entry<String, String> o : params.entrySet()) {
                    if (o.getValue() == null) {
                        o.setValue("");
                    }
                }
            }
            if (DEBUG || ILog.isLoggable(Log.DEBUG)) {
                if (params != null && !params.isEmpty()) {
                    ILog.d(LOG_TAG, "PostParams=");
                    for(Map.Entry<String, String> o : params.entrySet()) {
                        String value = o.getValue();
                        String key = o.getKey();
                        if (!TextUtils.isEmpty(value)) {
                            ILog.d(LOG_TAG,"key="+o.getKey()+", value="+value);
                        } else {
                            ILog.w(LOG_TAG,  "key="+key+", value="+value);
                            if (value == null) {
                                //prevent: Authentication Fails for null or empty (zero length) passwords
                                params.put(key, "");
                                ILog.w(LOG_TAG, "Replace to empty string");
                            }
                        }
                    }
                } else {
                    ILog.i(LOG_TAG, "PostParams empty");
                }
            }
            return params;
        }

        @Override
        protected void deliverResponse(T response) {
            if (mListener != null) {
                mListener.onResponse(response);
            }
        }

        @Override
        protected Response<T> parseNetworkResponse(NetworkResponse response) {
            try {
                String json = new String(response.data,
                    HttpHeaderParser.parseCharset(response.headers));
                if (mShowLog) {
                    ILog.showLongLog(LOG_TAG, ("response="+json));
                }
                Response.Listener<T> listener = mListener;
                // Lets ApiResponse subclasses rewrite the text before Gson sees it.
                if (listener instanceof ApiResponse) {
                    json = ((ApiResponse<T>)listener).preProcessResponse(json);
                }
                T result = mType != String.class
                    ? new Gson().fromJson(json, mType) : (T) json;
                // The cache entry is attached, but requests sent with a timeout have caching
                // turned off.
                return Response.success(result,
                    HttpHeaderParser.parseCacheHeaders(response));
            } catch (Exception e) {
                return Response.error(new ParseError(e));
            }
        }
    }

    /**
     * Wraps the caller's listener so that both outcomes reach it and the optional dialog is
     * dismissed after either one.
     */
    public static class ApiResponse<T> implements Response.Listener<T>, Response.ErrorListener {
        protected final String LOG_TAG;

        protected Response.Listener<T> mListener;
        protected DialogUtil dialogUtil;
        public ApiResponse(Response.Listener<T> pListener) {
            this(null, pListener);
        }
        public ApiResponse(Response.Listener<T> pListener, DialogUtil pDu) {
            this(null, pListener, pDu);
        }
        public ApiResponse(String tag, Response.Listener<T> pListener) {
            this(tag, pListener, null);
        }
        public ApiResponse(String tag, Response.Listener<T> pListener, DialogUtil pDu) {
            LOG_TAG = TextUtils.isEmpty(tag)
                ? ApiResponse.class.getSimpleName() : tag;
            mListener = pListener;
            dialogUtil = pDu;
        }
        @Override
        public void onErrorResponse(VolleyError pError) {
            if (dialogUtil != null) {
                dialogUtil.dismiss();
            }
            if (mListener instanceof Response.ErrorListener) {
                ((Response.ErrorListener)mListener).onErrorResponse(pError);
            } else if (mListener != null) {
                mListener.onResponse(handleResult(pError));
            }
        }

        @Override
        public void onResponse(T pResponse) {
            // Exceptions from the caller's listener are logged, so the dialog below is still
            // dismissed.
            try {
                if (mListener != null) {
                    mListener.onResponse(handleResult(pResponse));
                }
            } catch (Exception pE) {
                ILog.w(LOG_TAG, "[onResponse]", pE);
            }
            if (dialogUtil != null) {
                dialogUtil.dismiss();
            }
        }
        /**
         * Passes a normal result through unchanged. For an error it logs the HTTP status, or "000"
         * when no response arrived, and returns null; null input also gives null.
         */
        protected T handleResult(Object pResponse) {
            if (DEBUG) {
                ILog.d(LOG_TAG, "[handleResult] =>"+pResponse);
            }
            if (pResponse instanceof VolleyError) {
                VolleyError error = (VolleyError) pResponse;
                NetworkResponse response = error.networkResponse;
                String netCode = (response != null)
                    ? String.valueOf(response.statusCode) : "000";
                ILog.w(LOG_TAG, "API error, netCode="+netCode, error);
            } else if (pResponse != null) {
                return (T)pResponse;
            }
            return null;
        }
        /**
         * Hook for subclasses to rewrite the raw response text before parsing; it runs on the
         * parsing thread.
         */
        protected String preProcessResponse(String response) { return response; }
    }

    private static boolean trustAll = true;
    /**
     * Builds a new map holding only the Authorization header and sets it on the request, replacing
     * any headers set before. The same map is returned, so entries added to it before sending also
     * go out.
     */
    public static Map<String, String> addAuthHeader(GsonRequest<?> req){
        Map<String, String> map = new HashMap<>();
        map.put("Authorization", "YOUR_AUTH_TOKEN");
        if(null != req)
            req.setHeaders(map);
        return map;
    }
    /**
     * Does the same as addAuthHeader.
     */
    public static Map<String, String> addAuthAtHeader(GsonRequest<?> req){
        Map<String, String> map = new HashMap<>();
        map.put("Authorization", "YOUR_AUTH_TOKEN");
        if(null != req)
            req.setHeaders(map);
        return map;
    }

    // Returns the certificates accepted by the last X509 trust manager found.
    private static X509Certificate[] testAuth() {
        try {
            TrustManagerFactory originFactory =
                TrustManagerFactory.getInstance("TLKKS");
            TrustManager[] trustManagers =
                originFactory.getTrustManagers();
            X509TrustManager originTrustManager = null;
            for (int i = 0; i < trustManagers.length; i++) {
                TrustManager tm = trustManagers[i];
                if (tm instanceof X509TrustManager) {
                    originTrustManager = (X509TrustManager) tm;
                }
            }
            return originTrustManager.getAcceptedIssuers();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    // Builds an HTTP stack pinned to a certificate stored as a raw resource.
    public static class WebCertHelper {
        /**
         * Returns null when the id is 0 or less or the certificate cannot be loaded, and the queue
         * then uses Volley's default stack. Otherwise every HTTPS connection gets the pinned
         * socket factory and a host check.
         */
        public static HurlStack getHurlStack(
            Context context, final String host, int keyStoreResId) {
            HurlStack certificateHurlStack = null;
            SSLSocketFactory sslSocketFactory = null;
            if (keyStoreResId > 0) {
                try {
                    sslSocketFactory = getPinningSocketFactory(context, keyStoreResId);
                } catch (Exception pE) {
                    ILog.w(LOG_TAG, "[setup]", pE);
                }
            }
            if (sslSocketFactory != null) {
                // The null first argument means URLs are not rewritten.
                certificateHurlStack = new HurlStack(null, sslSocketFactory) {
                    @Override
                    protected HttpURLConnection createConnection(URL url) throws IOException {
                        HttpURLConnection conn = super.createConnection(url);
                        if (conn instanceof HttpsURLConnection) {
                            ((HttpsURLConnection)conn).setHostnameVerifier(new HostnameVerifier() {
                                @Override
                                public boolean verify(String hostname, SSLSession session) {
                                    // Only the exact host the instance was built for passes, and
                                    // the certificate must name it. Any other host sent through
                                    // this queue fails the handshake.
                                    return host.equals(hostname)
                                        && HttpsURLConnection.getDefaultHostnameVerifier()
                                            .verify(hostname, session);
                                }
                            });
                        }
                        return conn;
                    }
                };
            }
            return certificateHurlStack;
        }

        /**
         * Reads one X.509 certificate from the raw resource, stores it alone in an empty key store
         * under the alias "ca", and trusts only that over TLS 1.2. The stream is closed by the try
         * block, and any failure is logged and gives null.
         */
        private static SSLSocketFactory getPinningSocketFactory(Context context, int keyStoreResId) {
            try (InputStream stream = new BufferedInputStream(
                    context.getResources().openRawResource(keyStoreResId))) {

                // Create a KeyStore containing our trusted certificates (CAs)
                String anchorAlias = "ca";
                KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                // Loading with null creates an empty store instead of reading one.
                keyStore.load(null, null);
                CertificateFactory cf = CertificateFactory.getInstance("X.509");
                // Only the first certificate in the resource is read.
                Certificate cert = cf.generateCertificate(stream);
                keyStore.setCertificateEntry(anchorAlias, cert);

                String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
                TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
                tmf.init(keyStore);

                // Create an SSLContext that uses our TrustManager
                SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
                sslContext.init(null, tmf.getTrustManagers(), null);
                return sslContext.getSocketFactory();
            } catch (Exception pE) {
                ILog.w(LOG_TAG, "[getPinningSocketFactory]", pE);
            }
            return null;
        }
    }
}
