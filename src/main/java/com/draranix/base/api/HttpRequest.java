/*
 * Sends Volley GET, form POST, JSON POST and multipart POST requests and reports each outcome to
 * one callback per instance. getClient first picks or lazily builds the queue for the URL's host
 * group and stores it in the static mQueue, and each method then builds a request, disables
 * caching, sets a 10 s retry policy and adds it to that queue. Listeners turn the response into a
 * string and pass it on with code 0, while errors pass the Volley error message. A caller-supplied
 * header map replaces the default headers.
 */
package com.draranix.base.api;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.draranix.base.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class HttpRequest {

    /**
     * Every call from this class passes 0 as reqCode.
     */
    public interface Callback {
        void onRequestResult(int reqCode, String data);

        void onConnectionError(int reqCode, String reason);
    }

    /**
     * May be null, in which case results and errors are silently dropped.
     */
    private Callback mCallback;
    private static RequestQueue mQueue;
    /**
     * Each is created at most once per process and then reused for every later request to its host
     * group.
     */
    private static RequestQueue mReleaseQueue;
    private static RequestQueue mDevQueue;

    /**
     * Builds one queue per host on first use, reuses it afterwards, and points the shared static
     * queue at it. URLs containing the release host get the release certificate; all others get the
     * development host and certificate. Callers add to mQueue right after this call, so each
     * request lands on the queue for its host.
     */
    private static RequestQueue getClient(Context context, String url) {
        if (url.contains("crowa.cwa.gov.tw")) {
            if (mReleaseQueue == null)
                mReleaseQueue = Volley.newRequestQueue(context, WebApiHelper.WebCertHelper.getHurlStack(context, "crowa.cwa.gov.tw", R.raw.crowa_release));
            mQueue = mReleaseQueue;
        } else {
            if (mDevQueue == null)
                mDevQueue = Volley.newRequestQueue(context, WebApiHelper.WebCertHelper.getHurlStack(context, "cwspdev.cwa.gov.tw", R.raw.crowa));
            mQueue = mDevQueue;
        }

        return mQueue;
    }

    public HttpRequest setCallback(Callback callback) {
        mCallback = callback;
        return this;
    }

    /**
     * for json
     */
    public void httpPostJson(Context context, String postURL, String jsonBody, HashMap<String, String> header) {
        // Called only for its side effect of pointing mQueue at the right queue; the return value
        // is ignored.
        getClient(context, postURL);
        VolleyJsonObjectRequest jor = new VolleyJsonObjectRequest(Request.Method.POST, postURL, jsonBody
                , new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                if (mCallback != null)
                    mCallback.onRequestResult(0, response.toString());
            }
        },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (mCallback != null)
                            mCallback.onConnectionError(0, error.getMessage());
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // A non-null map replaces the default headers rather than merging with them.
                if (header != null)
                    return header;
                return super.getHeaders();
            }
        };
        // Responses are neither stored in nor served from Volley's cache.
        jor.setShouldCache(false);
        // 10 000 ms for the first attempt and one retry; a backoff of 1 raises the retry timeout
        // to 10 000 + 10 000 × 1 = 20 000 ms, about 30 s in all.
        jor.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        mQueue.add(jor);
    }

    /**
     * for form
     */
    public void httpPost(Context context, String postURL, final Map<String, String> inputValue, HashMap<String, String> header) {
        getClient(context, postURL);
        StringRequest request = new StringRequest(Request.Method.POST, postURL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (mCallback != null)
                            mCallback.onRequestResult(0, response);
                    }
                }, new Response.ErrorListener() {
            public void onErrorResponse(VolleyError error) {
                if (mCallback != null)
                    mCallback.onConnectionError(0, error.getMessage());
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Volley form-encodes this map into the body; a null or empty map sends no body.
                return inputValue;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                if (header != null)
                    return header;
                return super.getHeaders();
            }
        };
        request.setShouldCache(false);

        request.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        mQueue.add(request);
    }


    /**
     * for form(file)
     */
    public void httpFilePost(Context context, String postURL, final Map<String, String> inputValue, final HashMap<String, File> files, HashMap<String, String> header) {
        // Every file is read into memory before anything is queued, so a read failure stops the
        // upload before any network call.
        final Map<String, byte[]> fileBytes = new HashMap<>();
        for (String key : files.keySet()) {
            byte[] data = readBytesFromFile(files.get(key));
            if (data == null) {
                // The first unreadable file triggers the error callback synchronously and returns
                // without sending; bytes already read are discarded.
                if (mCallback != null)
                    mCallback.onConnectionError(0, "Cannot read file " + files.get(key).getName());
                return;
            }
            fileBytes.put(key, data);
        }
        getClient(context, postURL);
        VolleyMultipartRequest volleyMultipartRequest = new VolleyMultipartRequest(Request.Method.POST, postURL,
                new Response.Listener<NetworkResponse>() {
                    @Override
                    public void onResponse(NetworkResponse response) {
                        // The raw body is decoded with the platform default charset.
                        String resultResponse = new String(response.data);
                        if (mCallback != null)
                            mCallback.onRequestResult(0, resultResponse);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (mCallback != null)
                            mCallback.onConnectionError(0, error.getMessage());
                    }
                }) {

            @Override
            protected Map<String, String> getParams() {
                return inputValue;
            }

            @Override
            protected Map<String, VolleyMultipartRequest.DataPart> getByteData() {
                Map<String, VolleyMultipartRequest.DataPart> params = new HashMap<>();
                for (String key : files.keySet()) {
                    // Parts are built from the bytes captured before queueing, so changes to the
                    // files afterwards do not alter the upload; every part is labeled image/jpeg
                    // whatever its content, with the file's own name.
                    VolleyMultipartRequest.DataPart dataPart = new VolleyMultipartRequest.DataPart(files.get(key).getName(), fileBytes.get(key), "image/jpeg");
                    params.put(key, dataPart);
                }
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                if (header != null)
                    return header;
                return super.getHeaders();
            }
        };
        volleyMultipartRequest.setShouldCache(false);

        volleyMultipartRequest.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        mQueue.add(volleyMultipartRequest);
    }

    private static byte[] readBytesFromFile(File file) {
        byte[] bytesArray = null;
        FileInputStream fis = null;
        try {
            // The length is cast to int. A file of 3 000 000 000 bytes becomes -1 294 967 296, and
            // the negative size throws NegativeArraySizeException, which the IOException handler
            // does not catch. A missing file yields null.
            bytesArray = new byte[(int) file.length()];
            fis = new FileInputStream(file);
            // Reads until the array is full. On IOException or early end of file null is returned.
            int off = 0;
            // An existing empty file skips the loop and returns a zero-length array rather than
            // null; if the file grows after its length was taken, only that many bytes are read.
            while (off < bytesArray.length) {
                int n = fis.read(bytesArray, off, bytesArray.length - off);
                if (n < 0)
                    throw new IOException("Unexpected end of file");
                off += n;
            }
        } catch (IOException e) {
            e.printStackTrace();
            bytesArray = null;
        } finally {
            // The stream is closed whether reading succeeded or not; a failure to close is only
            // printed and does not discard the bytes already read.
            if (fis != null)
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }
        return bytesArray;
    }

    /**
     * for get
     */
    public void httpGet(Context context, String getURL, HashMap<String, String> header) {
        getClient(context, getURL);
        // A StringRequest without a method is a GET; the caller has already done any placeholder
        // substitution in the URL.
        StringRequest request = new StringRequest(getURL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (mCallback != null)
                            mCallback.onRequestResult(0, response);
                    }
                }, new Response.ErrorListener() {
            public void onErrorResponse(VolleyError error) {
                if (mCallback != null)
                    mCallback.onConnectionError(0, error.getMessage());
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                if (header != null)
                    return header;
                return super.getHeaders();
            }
        };
        request.setShouldCache(false);
        request.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        mQueue.add(request);
    }
}
