// Small replacement for OkGo 3 (com.lzy.okgo): a POST with form parameters. Each run of its Call
// opens an HttpURLConnection, sends the parameters UTF-8 form-encoded, and converts the body of a
// 2xx answer with the converter; another status, an I/O error or a cancel throws.
package com.lzy.okgo.request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.adapter.AdapterParam;
import com.lzy.okgo.adapter.Call;
import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

public class PostRequest<T> {

    private static final int TIMEOUT_MILLIS = 60 * 1000;

    private final String mUrl;
    /** A later value for the same key replaces the earlier one. */
    private final Map<String, String> mParams = new LinkedHashMap<>();
    private Converter<T> mConverter;

    public PostRequest(String url) {
        mUrl = url;
    }

    public PostRequest<T> params(String key, String value) {
        mParams.put(key, value);
        return this;
    }

    public PostRequest<T> params(String key, int value) {
        mParams.put(key, String.valueOf(value));
        return this;
    }

    public PostRequest<T> converter(Converter<T> converter) {
        mConverter = converter;
        return this;
    }

    public <E> E adapt(AdapterParam param, CallAdapter<T, E> adapter) {
        return adapter.adapt(new PostCall(), param);
    }

    private String formBody() throws IOException {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> entry : mParams.entrySet()) {
            if (body.length() > 0) {
                body.append('&');
            }
            String value = entry.getValue() == null ? "" : entry.getValue();
            body.append(URLEncoder.encode(entry.getKey(), "UTF-8"))
                    .append('=')
                    .append(URLEncoder.encode(value, "UTF-8"));
        }
        return body.toString();
    }

    private class PostCall implements Call<T> {

        private volatile boolean mCanceled;
        private volatile HttpURLConnection mConnection;

        @Override
        public Response<T> execute() throws Exception {
            OkGo.getInstance().callStarted(this);
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(mUrl).openConnection();
                mConnection = connection;
                if (mCanceled) {
                    throw new IOException("Canceled");
                }
                try {
                    byte[] body = formBody().getBytes("UTF-8");
                    connection.setRequestMethod("POST");
                    connection.setConnectTimeout(TIMEOUT_MILLIS);
                    connection.setReadTimeout(TIMEOUT_MILLIS);
                    connection.setDoOutput(true);
                    connection.setUseCaches(false);
                    // OkHttp's form body, which OkGo 3 sends, gives this header without a charset;
                    // this stub adds charset=utf-8.
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=utf-8");
                    connection.setFixedLengthStreamingMode(body.length);
                    OutputStream out = connection.getOutputStream();
                    try {
                        out.write(body);
                    } finally {
                        out.close();
                    }
                    // Only 2xx codes reach the converter. Every other status throws an
                    // IOException, so the subscriber gets an error and no Response.
                    int code = connection.getResponseCode();
                    if (code < 200 || code >= 300) {
                        throw new IOException("HTTP " + code + " " + connection.getResponseMessage() + " for " + mUrl);
                    }
                    return new Response<>(mConverter.convertResponse(connection));
                } catch (IOException e) {
                    throw mCanceled ? new IOException("Canceled", e) : e;
                } finally {
                    connection.disconnect();
                }
            } finally {
                OkGo.getInstance().callEnded(this);
            }
        }

        @Override
        public void cancel() {
            mCanceled = true;
            HttpURLConnection connection = mConnection;
            if (connection != null) {
                connection.disconnect();
            }
        }

        @Override
        public Call<T> clone() {
            return new PostCall();
        }
    }
}
