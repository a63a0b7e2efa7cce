/*
 * Performs blocking HTTP GET and form or JSON POST requests and wraps the status code and body
 * text in an HttpResponse. GET goes through an HttpURLConnection wrapped by NBSInstrumentation.
 * Both public POST variants build an entity and hand it to one private post that runs it on a new
 * ProxyHttpClient. Bodies are read into a string by getResultString using the UTF-8 encoding from
 * getParamsEncoding. Failures are logged, not thrown, so callers get a response whose code stays 0
 * and result null when no status was received.
 */
package com.renraren.framework.utils;

import com.baidu.android.common.net.ProxyHttpClient;
import com.baidu.image.utils.LogUtil;
import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.renraren.framework.application.FrameworkApplication;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.params.HttpConnectionParams;

@NBSInstrumented
public class HttpUtil {

    public static class HttpResponse {
        /**
         * Stays 0 when the request fails before a status line arrives.
         */
        public int code;
        /**
         * Set only for status 200; otherwise null, or an empty string if the body could not be
         * read.
         */
        public String result;
    }

    /**
     * http get方式
     *
     * @param timeOut 超时时间 单位：毫秒
     */
    public static HttpResponse get(String url, int timeOut) {
        LogUtil.printProtocol(url, "get: " + url);
        HttpResponse response = new HttpResponse();
        HttpURLConnection conn = null;
        try {

            URL uri = new URL(url);
            if (uri != null) {
                conn = (HttpURLConnection) NBSInstrumentation.openConnection(uri.openConnection());
                conn.setConnectTimeout(timeOut);
                conn.setReadTimeout(timeOut);
                conn.setRequestMethod("GET");
                conn.setDoInput(true);
                conn.setChunkedStreamingMode(0);
                //不用长链接
                conn.setRequestProperty("Connection", "close");
                // getResponseCode sends the request and blocks until the status line arrives or
                // the timeout expires.
                int respCode = conn.getResponseCode();
                response.code = respCode;
                // Only a 200 reply has its body read; any other status leaves result null and is
                // just logged.
                if (HttpURLConnection.HTTP_OK == respCode) {
                    InputStream in = conn.getInputStream();
                    String result = getResultString(in, getParamsEncoding());
                    response.result = result;
                    LogUtil.printProtocol("http get result ： " + url, "  " + result);
                } else {
                    LogUtil.printProtocol(url, "Connection failed: " + respCode);
                }
            }
        } catch (MalformedURLException e) {
            LogUtil.e("HttpUtil", e);
        } catch (IOException e) {
            LogUtil.e("HttpUtil", e);
        } finally {
            // Disconnecting in finally releases the connection on success, on a non-200 reply and
            // after an exception.
            if (conn != null) {
                conn.disconnect();
            }
        }
        return response;
    }

    /**
     * http post方式
     *
     * @param postParams 请求体
     */
    public static HttpResponse post(String baseUrl, List<NameValuePair> postParams,
                                    final int timeOut) {
        // Form pairs are URL-encoded as UTF-8. If that encoding is rejected, an empty response
        // with code 0 is returned.
        HttpResponse response = null;
        try {
            UrlEncodedFormEntity entity = new UrlEncodedFormEntity(postParams, getParamsEncoding());
            response = post(baseUrl, entity, timeOut);
        } catch (UnsupportedEncodingException e) {
            response = new HttpResponse();
            LogUtil.printProtocol("http post IOException. ");
            LogUtil.e("HttpUtil", e);
        }
        return response;
    }

    public static HttpResponse post(String baseUrl, String jsonStr, final int timeOut) {
        HttpResponse response = null;
        try {
            // The JSON text is sent as a UTF-8 string body; an encoding failure yields an empty
            // response with code 0.
            StringEntity entity = new StringEntity(jsonStr, "UTF-8");
            response = post(baseUrl, entity, timeOut);
        } catch (UnsupportedEncodingException e) {
            response = new HttpResponse();
            LogUtil.printProtocol("http post IOException. ");
            LogUtil.e("HttpUtil", e);
        }
        return response;
    }

    /**
     * http post
     */
    private static HttpResponse post(String baseUrl, HttpEntity entity, final int timeOut) {
        // Shared by both public post methods, so form and JSON bodies get the same timeouts,
        // status handling and cleanup.
        HttpResponse response = new HttpResponse();
        ProxyHttpClient httpClient = null;
        /*
         * 创建一个HttpClient
         */
        try {
            // A new client is built for each call and closed in finally, so no client is reused
            // across requests.
            httpClient = new ProxyHttpClient(FrameworkApplication.getInstance().getContext());
            HttpConnectionParams.setConnectionTimeout(httpClient.getParams(), timeOut); //设置连接超时
            HttpConnectionParams.setSoTimeout(httpClient.getParams(), timeOut); //设置等待数据超时
            HttpPost post = new HttpPost(baseUrl);
            post.setEntity(entity);
            HttpEntity httpEntity = null;
            org.apache.http.HttpResponse httpResp = httpClient.executeSafely(post);
            // 请求返回码
            response.code = httpResp.getStatusLine().getStatusCode();
            // As with GET, only status 200 reads the entity; other codes keep result null.
            if (response.code == 200) {
                httpEntity = httpResp.getEntity();
                if (httpEntity != null) {
                    response.result = getResultString(httpEntity.getContent(),
                            getParamsEncoding());
                    LogUtil.printProtocol("http post result ： " + baseUrl + "  " + response.result);
                }
            }
        } catch (IOException e) {
            LogUtil.printProtocol("http post IOException.");
            LogUtil.e("HttpUtil", e);
        } catch (Exception e) {
            LogUtil.e("HttpUtil", e);
        } finally {
            if (httpClient != null) {
                httpClient.close();
            }
        }
        return response;
    }

    /**
     * Copies the stream into memory in 1024-byte chunks and decodes it in one pass at the end, so
     * a multibyte character split across chunks still decodes correctly. Returns an empty string
     * for a null stream or a read error.
     */
    private static String getResultString(InputStream in, String encode) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        String result = "";
        if (in != null) {
            try {
                int len = 0;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
                result = new String(out.toByteArray(), encode);
            } catch (IOException e) {
                LogUtil.e("HttpUtil", e);
            } finally {
                try {
                    out.close();
                } catch (IOException e) {
                }
            }
        }
        return result;
    }

    /**
     * Returns which encoding should be used when converting POST or PUT
     * parameters to bytes.
     *
     * @return the POST or PUT parameters' encoding
     */

    private static String getParamsEncoding() {
        // A fixed UTF-8 is used both to encode form parameters and to decode response bodies.
        return "UTF-8";
    }
}
