/*
 * Sends a map of string fields as a JSON POST body on an AsyncTask and reports the status code and
 * body text, or a failure, through a Callback. All instances share one OkHttp client, built lazily
 * on the first request. Its TLS 1.2 context takes trust and key material from a keystore holding
 * one certificate read from the app's assets, and its hostname verifier accepts one fixed host.
 * post() hands the current callback to a new task, so setCallback must come first. The task's
 * result object passes from doInBackground to onPostExecute, where null means failure.
 */
package com.draranix.fcm;

import android.content.Context;
import android.os.AsyncTask;

import com.draranix.base.util.ILog;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateFactory;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class FcmHttpRequest {
    private static String TAG = "HttpRequest";
    /**
     * Shared by every instance; it stays null while building fails, so getClient tries again on
     * the next request.
     */
    private static OkHttpClient client;
    private Callback callback;

    /**
     * Returns null if any step of the TLS setup throws, for example when the asset cannot be
     * opened; doInBackground turns that null into an IOException.
     */
    private static OkHttpClient getClient(Context context) {
        if (client == null) {
            try {
                // Timeouts are given in milliseconds: 60 * 1000 is a 60 second read timeout and 10
                // * 1000 a 10 second connect timeout.
                client = new OkHttpClient.Builder()
                        .sslSocketFactory(buildSSLSocketFactory(context))
                        .readTimeout(60 * 1000, TimeUnit.MILLISECONDS)
                        .connectTimeout(10 * 1000, TimeUnit.MILLISECONDS)
                        .hostnameVerifier(new CustomHostnameVerifier())
                        .build();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return client;
    }

    /**
     * The same keystore feeds both the trust manager, which decides which server certificates are
     * accepted, and the key manager.
     */
    private static SSLSocketFactory buildSSLSocketFactory(Context context) throws Exception {
        KeyStore keyStore = readKeyStore(context);
        SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
        TrustManagerFactory trustManagerFactory =
                TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagerFactory.init(keyStore);
        KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagerFactory.init(keyStore, "keystore_pass".toCharArray());
        sslContext.init(keyManagerFactory.getKeyManagers(), trustManagerFactory.getTrustManagers(), new SecureRandom());
        return sslContext.getSocketFactory();
    }

    private static KeyStore readKeyStore(Context context) throws Exception {
        // Build an empty keystore.
        KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
        // Loading with a null stream initialises an empty keystore, which must happen before any
        // entry can be set.
        keyStore.load(null);
        InputStream caInput = null;
        try {
            // Load the certificate.
            caInput = context.getAssets().open("crowa.cer");
            setSsl(keyStore, caInput);
        } finally {
            // Close the streams.
            if (caInput != null) {
                caInput.close();
            }
        }
        return keyStore;
    }

    /**
     * Add SSL Certificate into Trusted CertificateAuthorities
     */
    private static KeyStore setSsl(KeyStore keyStore, InputStream... certificates) {
        // Each stream becomes a certificate entry under the aliases "0", "1" and so on, in
        // argument order. A parse failure is caught and printed, which ends the loop and returns
        // the keystore with only the entries added so far.
        try {
            // Load CAs of an InputStream into Keystore
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            int index = 0;
            for (InputStream certificate : certificates) {
                keyStore.setCertificateEntry(Integer.toString(index++),
                        cf.generateCertificate(certificate));
                if (certificate != null)
                    try {
                        certificate.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return keyStore;
    }

    public FcmHttpRequest setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * A fresh task is created for each call because an AsyncTask can execute only once; it
     * captures the callback as it is at this moment.
     */
    public void post(Context context, int requestCode, String requestURL, Map<String, String> inputValue, Map<String, String> headers) {
        HttpPostAsyncTask postAsyncTask = new HttpPostAsyncTask
                (context, requestCode, requestURL, callback, inputValue, headers);
        postAsyncTask.execute();
    }

    public interface Callback {

        void onRequestResult(int requestCode, int responseCode, String msg);

        void onConnectionError(int requestCode, int responseCode, String msg);
    }

    private class HttpPostAsyncTask extends AsyncTask<Void, Void, ResponseResult> {
        private int requestCode;
        private String requestURL;
        private Callback mCallback;
        private Map<String, String> inputValue;
        private Map<String, String> headers;
        private Context context;

        public HttpPostAsyncTask(Context context, int requestCode, String requestURL
                , final Callback mCallback, Map<String, String> inputValue, Map<String, String> headers) {
            this.requestCode = requestCode;
            this.requestURL = requestURL;
            this.mCallback = mCallback;
            this.inputValue = inputValue;
            this.headers = headers;
            this.context = context;

        }

        /**
         * Runs off the main thread. An exception while putting a field is logged, and the body
         * keeps only the fields put before it; every value is sent as a JSON string.
         */
        @Override
        protected ResponseResult doInBackground(Void... params) {
            ResponseResult responseValue = new ResponseResult();
            try {
                JSONObject jsonObject = new JSONObject();
                Set<String> keys = inputValue.keySet();
                try {
                    for (String key : keys) {
                        jsonObject.put(key, inputValue.get(key));
                    }
                } catch (Exception e) {
                    ILog.e(TAG, e.getMessage());
                }

                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
                Request.Builder builder = new Request.Builder()
                        .url(requestURL);
                for (String key : headers.keySet()) {
                    builder.addHeader(key, headers.get(key));
                }

                Request request = builder.post(body)
                        .build();
                OkHttpClient httpClient = getClient(context);
                if (httpClient == null) {
                    throw new IOException("HTTP client could not be built");
                }
                // The call runs synchronously on this worker thread; any HTTP status, including
                // 4xx or 5xx, comes back as a result rather than an error.
                Response response = httpClient.newCall(request).execute();
                responseValue.code = response.code();
                // string() reads the whole body into memory.
                responseValue.result = response.body().string();
                return responseValue;
            } catch (IOException ex) {
                ILog.e(TAG, ex.getMessage());
                return null;
            }
        }

        /**
         * Runs on the main thread; a failure reaches the callback with response code 0 and an
         * empty message.
         */
        @Override
        protected void onPostExecute(ResponseResult result) {
            if (result != null) {
                mCallback.onRequestResult(requestCode, result.code, result.result);
            } else {
                mCallback.onConnectionError(requestCode, 0, "");
            }
        }
    }

    private class ResponseResult {
        /**
         * These defaults of 0 and an empty string are overwritten by every request that gets a
         * response.
         */
        int code = 0;
        String result = "";
    }

    /**
     * Compares the host name exactly against one fixed name, so a connection to any other host
     * fails verification whatever its certificate.
     */
    private static class CustomHostnameVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            return hostname.equals("crowa.cwa.gov.tw");
        }
    }

}
