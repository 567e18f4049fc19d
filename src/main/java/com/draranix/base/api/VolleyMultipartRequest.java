package com.draranix.base.api;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * A multipart/form-data request: the form fields of getParams() and the files of getByteData().
 * The answer is handed over as the raw NetworkResponse.
 */
public class VolleyMultipartRequest extends Request<NetworkResponse> {
    private static final String TWO_HYPHENS = "--";
    private static final String LINE_END = "\r\n";
    private final String boundary = "volley-" + System.currentTimeMillis();

    private final Response.Listener<NetworkResponse> mListener;

    public VolleyMultipartRequest(int method, String url,
                                  Response.Listener<NetworkResponse> listener,
                                  Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        mListener = listener;
    }

    /**
     * The file parts, by field name. None by default.
     */
    protected Map<String, DataPart> getByteData() throws AuthFailureError {
        return null;
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data;boundary=" + boundary;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(bos);
        try {
            Map<String, String> params = getParams();
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    writeText(dos, entry.getKey(), entry.getValue());
                }
            }
            Map<String, DataPart> data = getByteData();
            if (data != null) {
                for (Map.Entry<String, DataPart> entry : data.entrySet()) {
                    writeFile(dos, entry.getKey(), entry.getValue());
                }
            }
            dos.write((TWO_HYPHENS + boundary + TWO_HYPHENS + LINE_END).getBytes(StandardCharsets.UTF_8));
            return bos.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }

    private void writeText(DataOutputStream dos, String name, String value) throws IOException {
        dos.write((TWO_HYPHENS + boundary + LINE_END).getBytes(StandardCharsets.UTF_8));
        dos.write(("Content-Disposition: form-data; name=\"" + name + "\"" + LINE_END)
            .getBytes(StandardCharsets.UTF_8));
        dos.write(("Content-Type: text/plain; charset=UTF-8" + LINE_END + LINE_END)
            .getBytes(StandardCharsets.UTF_8));
        dos.write((value == null ? "" : value).getBytes(StandardCharsets.UTF_8));
        dos.write(LINE_END.getBytes(StandardCharsets.UTF_8));
    }

    private void writeFile(DataOutputStream dos, String name, DataPart part) throws IOException {
        dos.write((TWO_HYPHENS + boundary + LINE_END).getBytes(StandardCharsets.UTF_8));
        dos.write(("Content-Disposition: form-data; name=\"" + name + "\"; filename=\""
            + part.getFileName() + "\"" + LINE_END).getBytes(StandardCharsets.UTF_8));
        if (part.getType() != null && !part.getType().trim().isEmpty()) {
            dos.write(("Content-Type: " + part.getType() + LINE_END).getBytes(StandardCharsets.UTF_8));
        }
        dos.write(LINE_END.getBytes(StandardCharsets.UTF_8));
        if (part.getContent() != null) {
            dos.write(part.getContent());
        }
        dos.write(LINE_END.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        try {
            return Response.success(response, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(NetworkResponse response) {
        if (mListener != null) {
            mListener.onResponse(response);
        }
    }

    /**
     * One file part: its file name, bytes and content type.
     */
    public static class DataPart {
        private final String fileName;
        private final byte[] content;
        private final String type;

        public DataPart(String fileName, byte[] content, String type) {
            this.fileName = fileName;
            this.content = content;
            this.type = type;
        }

        public String getFileName() {
            return fileName;
        }

        public byte[] getContent() {
            return content;
        }

        public String getType() {
            return type;
        }
    }
}
