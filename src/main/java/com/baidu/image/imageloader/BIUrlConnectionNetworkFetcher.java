/*
 * Downloads images for Fresco's pipeline with HttpURLConnection on a pool of three
 * background-priority threads. fetch queues one task per request. The task may rewrite the host to
 * a mapped IP, adds Referer and Host headers, applies timeouts, and rejects photo-server error
 * responses and cross-scheme redirects. It then hands the response stream to the pipeline
 * callback. The task reports through onResponse or onFailure, and a hook registered on the
 * producer context reports onCancellation.
 */
package com.baidu.image.imageloader;

import android.net.Uri;
import android.os.Process;

import com.facebook.imagepipeline.core.PriorityThreadFactory;
import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.producers.BaseNetworkFetcher;
import com.facebook.imagepipeline.producers.BaseProducerContextCallbacks;
import com.facebook.imagepipeline.producers.Consumer;
import com.facebook.imagepipeline.producers.FetchState;
import com.facebook.imagepipeline.producers.NetworkFetcher;
import com.facebook.imagepipeline.producers.ProducerContext;
import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;

/**
 * BIUrlConnectionNetworkFetcher，直接使用UrlConnection重写Fresco中的从网络获取图片，加入了Http Dns领域内的映射
 */
public class BIUrlConnectionNetworkFetcher extends BaseNetworkFetcher<FetchState> {

    public BIUrlConnectionNetworkFetcher() {

        ThreadFactory backgroundPriorityThreadFactory = new PriorityThreadFactory(Process.THREAD_PRIORITY_BACKGROUND);
        // Three fixed threads bound how many downloads run at once; further requests wait in the
        // executor's queue.
        mExecutorService = Executors.newFixedThreadPool(3, backgroundPriorityThreadFactory);
    }

    /**
     * Suffix-to-IP mapping read by replaceDomain2Ip; while it is null or empty, URLs are used
     * unchanged.
     */
    private Map<String, String> dnsDomainMap;
    private final ExecutorService mExecutorService;

    @Override
    public FetchState createFetchState(Consumer<EncodedImage> consumer, ProducerContext context) {
        return new FetchState(consumer, context);
    }

    @Override
    public void fetch(final FetchState fetchState, final NetworkFetcher.Callback callback) {
        final Future<?> future = mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;

                final Uri uri = fetchState.getUri();
                String uriScheme = uri.getScheme();

                // requestUrl equals uri.toString() unless a host mapping matched; that equality
                // later decides whether a Host header is needed.
                String requestUrl = replaceDomain2Ip(uri);

                try {
                    // Now URL的replace domain 转成 ip格式，host加入到header中
                    URL url = new URL(requestUrl);
                    // The connection is wrapped by NBSInstrumentation; the request itself is sent
                    // only when a header or the stream is first read below.
                    connection = (HttpURLConnection) NBSInstrumentation.openConnection(url.openConnection());

                    // Referer goes to hosts matched by isHiphoto and, failing that, by
                    // isFromBaidu; both checks use the original host, not the mapped IP.
                    boolean hiphotos = isHiphoto(uri.getHost());
                    boolean needReferer = false;
                    if (hiphotos) {
                        needReferer = true;
                    } else {
                        needReferer = isFromBaidu(uri.getHost());
                    }

                    // 处理Referer
                    if (needReferer) {
                        connection.setRequestProperty("Referer", "http://image.baidu.com");
                    }
                    // 处理Host
                    if (!requestUrl.equals(uri.toString())) {
                        // After a host-to-IP rewrite the server still needs the original host
                        // name, so it is sent in the Host header.
                        connection.setRequestProperty("Host", uri.getHost());
                    }

                    // 设置超时
                    connection.setConnectTimeout(5000);
                    // Timeouts have to be set before the first getHeaderField call, because that
                    // call opens the connection.
                    connection.setReadTimeout(20000);

                    // 处理图片服务器的错误
                    if (hiphotos) {
                        // Reading this header sends the request. A no-cache Cache-Control from the
                        // photo host is treated as an error page, and the PhotoServerException is
                        // caught below and passed to onFailure.
                        String responseCacheControl = connection.getHeaderField("Cache-Control");
                        // 图片服务出现错误，没有办法输出图片信息
                        if (responseCacheControl != null && "no-cache".equals(responseCacheControl)) {
                            throw new PhotoServerException("Hiphotos error");
                        }
                    }

                    // HttpURLConnection follows redirects only within the same scheme, so a
                    // Location header that is still present is one it did not follow. If that
                    // Location has a different scheme the request fails; otherwise the body is
                    // read.
                    String responseUri = connection.getHeaderField("Location");
                    String responseUriScheme = (responseUri == null) ? null : Uri.parse(responseUri).getScheme();
                    if (responseUri != null && !responseUriScheme.equals(uriScheme)) {
                        // http -> https 的转发不自动支持，需要自己处理
                        callback.onFailure(new IOException("Http forwarding is not supported"));
                    } else {
                        InputStream responseData = connection.getInputStream();
                        // -1 reports an unknown content length. The stream has to be consumed
                        // inside this call, because the finally block disconnects as soon as it
                        // returns.
                        callback.onResponse(responseData, -1);
                    }
                } catch (Exception e) {
                    // Any exception, including a malformed URL, an I/O error or
                    // PhotoServerException, ends the request through onFailure.
                    callback.onFailure(e);
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        });

        fetchState.getContext().addCallbacks(new BaseProducerContextCallbacks() {
            @Override
            public void onCancellationRequested() {
                // cancel(false) never interrupts a running download; onCancellation is reported
                // only when the future accepts the cancel.
                if (future.cancel(false)) {
                    callback.onCancellation();
                }
            }
        });
    }

    private boolean isHiphoto(String host) {
        // These are substring checks, so any host containing one of the fragments matches.
        if (host.contains("hiphotos.baidu") || host.contains("hiphotos.bdimg")) {
            return true;
        }

        return false;
    }

    private boolean isFromBaidu(String host) {
        if (host.contains(".bdimg.com")) {
            return true;
        }

        return false;
    }

    private String replaceDomain2Ip(Uri uri) {
        if (uri == null) {
            return "";
        }

        // Returns the URL with the host replaced by the IP of the first key, in the map's
        // iteration order, that the host ends with. When no key matches, the URL is returned
        // unchanged.
        if (dnsDomainMap != null && dnsDomainMap.size() > 0) {
            Iterator<String> iterator = dnsDomainMap.keySet().iterator();
            while (iterator.hasNext()) {
                String domain = iterator.next();
                String ip = dnsDomainMap.get(domain);
                if (uri.getHost().endsWith(domain)) {
                    return uri.toString().replaceFirst(uri.getHost(), ip);
                }
            }
        }

        // 未匹配就直接返回
        return uri.toString();
    }
}
