/*
 * Sends a request object to the server API registered for its class and returns the parsed
 * response. The public send looks up the EServerApi, runs the retry loop, parses the body through
 * ProtocolConverter and logs the user out when the server reports NotLogin. The retry loop waits
 * on a per-attempt CountDownLatch that onReceiveEvent releases when connectivity returns. The
 * single-attempt send chooses GET, form POST or JSON POST and, for cacheable APIs, reads or
 * refreshes a stored copy of the response.
 */
package com.gardera.letter.letterphi.protocol;

import android.support.annotation.NonNull;

import com.baidu.image.utils.LogUtil;
import com.baidu.image.utils.NetworkUtil;
import com.gardera.letter.letterphi.LetterPhiApplication;
import com.gardera.letter.letterphi.controller.UserManager;
import com.gardera.letter.letterphi.database.ResponseDBModel;
import com.renraren.framework.network.BaseNetwork;
import com.renraren.framework.utils.HttpUtil;
import com.renraren.framework.utils.ReflectUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class ProtocolWrapper<Response> extends BaseNetwork<NetworkUtil.ENetworkType> {
    /**
     * Built once from every EServerApi and keyed by request class; if two APIs share a request
     * class, the later one in declaration order wins.
     */
    private static Map<Class, EServerApi> map = new HashMap<>();
    /**
     * True when the last attempt's body came from the response cache; reset before each cache
     * check.
     */
    private boolean isLocalResponse = false;

    static {
        for (EServerApi serverApi : EServerApi.values()) {
            map.put(serverApi.getRequestClass(), serverApi);
        }
    }

    public Response send(Object request) {
        // Makes a single attempt with no retry.
        return send(request, 1);
    }

    public Response send(Object request, int retryTimes) {
        Response protocol = null;
        try {
            EServerApi serverApi = map.get(request.getClass());
            if (serverApi == null) {
                // An unregistered request class fails at once; the finally block still runs
                // destroy.
                throw new RuntimeException("No such request, " + request);
            }
            HttpUtil.HttpResponse httpResponse = send(serverApi, request, serverApi.getTimeout(), retryTimes);

            protocol = new ProtocolConverter<Response>().parseResponse(serverApi, httpResponse.result);


            // Only a 2xx reply is checked for the NotLogin code. The code is compared as text, so
            // it matches whether the response class stores resultCode as a String or as a number.
            if (httpResponse.code >= 200 && httpResponse.code < 300 && protocol != null) {
                Object resultCode = ReflectUtil.getValue(protocol, "resultCode");
                if (String.valueOf(EProtocolCode.NotLogin.getCode()).equals(String.valueOf(resultCode))) {
                    // Logs the user out and clears the saved location so local session state
                    // follows the server.
                    UserManager.getInstance().logout();
                    UserManager.getInstance().mSharePresManager.save("user.location", "");
                    UserManager.getInstance().mSharePresManager.save("user.location", "");
                }
            }
        } finally {
            destroy();
        }

        return protocol;
    }

    /**
     * A fresh latch is created for each attempt. Volatile makes the latest one visible to
     * onReceiveEvent, which counts it down from the event side.
     */
    private volatile CountDownLatch countDownLatch;

    private HttpUtil.HttpResponse send(EServerApi serverApi, Object request, int timeout, int retryTimes) {
        HttpUtil.HttpResponse httpResponse = null;

        try {
            // retryTimes counts total attempts. With 3, up to three requests are made, and a wait
            // happens only after the first two failures.
            while (retryTimes > 0) {
                retryTimes--;
                countDownLatch = new CountDownLatch(1);
                httpResponse = send(serverApi, request, timeout);

                // 404, 408 and 0 are treated as network failures worth retrying; any other code,
                // success or error, ends the loop.
                if (httpResponse.code == 404 || httpResponse.code == 408 || httpResponse.code == 0) {
                    if (retryTimes > 0) {
                        // Wait until the network comes back or the timeout elapses before retrying
                        try {
                            if (NetworkUtil.isNetworkConnected(LetterPhiApplication.getInstance().getApplicationContext())) {
                                // When connected, the wait lasts up to 30 seconds; when
                                // disconnected, up to an hour. Either wait ends early once
                                // onReceiveEvent reports a usable network.
                                countDownLatch.await(30 * 1000, TimeUnit.MILLISECONDS);
                            } else {
                                countDownLatch.await(3600 * 1000, TimeUnit.MILLISECONDS);
                            }
                        } catch (InterruptedException e) {
                            // An interrupt only ends the wait; the next attempt still proceeds.
                            LogUtil.printProtocol("ProtocolWrapper.send thread interruptedException");
                        }

                        LogUtil.printProtocol(serverApi.name() + " retry, left retry times: " + retryTimes);
                        continue;
                    }
                }

                break;
            }
        } finally {
            destroy();
        }

        return httpResponse;
    }

    private HttpUtil.HttpResponse send(EServerApi serverApi, Object request, int timeout) {
        HttpUtil.HttpResponse httpResponse = null;
        // Computed for every request type because the sorted GET string also forms the cache key.
        String paramsForGet = ProtocolConverter.getParamDataForGet(serverApi, request);
        LogUtil.printProtocol("Send request: " + serverApi.getUrl());
        if (serverApi.getRequestType() == EServerApi.RequestType.GET) {
            httpResponse = HttpUtil.get(serverApi.getUrl() + "&" + paramsForGet, timeout);
        } else if (serverApi.getRequestType() == EServerApi.RequestType.POST) {
            // Form POST sends the flattened, unsorted name-value pairs; the JSON type below sends
            // the merged object as a body string.
            httpResponse = HttpUtil.post(serverApi.getUrl(), ProtocolConverter.getParamDataForPost(serverApi, request), timeout);
            LogUtil.printProtocol("SEND POST REQUEST: " + serverApi.getUrl() + timeout);
        } else if (serverApi.getRequestType() == EServerApi.RequestType.JSON) {
            httpResponse = HttpUtil.post(serverApi.getUrl(), ProtocolConverter.getParamDataForJson(serverApi, request), timeout);
        } else {
            LogUtil.printProtocol("Unsupported request type:" + serverApi.getRequestType().name());
        }

        isLocalResponse = false;
        // Cache entries are keyed by API name plus URL and sorted parameters. Because the common
        // parameters are included, a different account or token maps to a different entry.
        if (serverApi.isCache()) {
            ResponseDBModel responseModel = LetterPhiApplication.getInstance().getDatabaseManager().getResponseDBUtil().find(serverApi.name(), serverApi.getUrl() + "?" + paramsForGet);

            // On network failure serve the cached response, otherwise refresh the cache
            if (httpResponse.code == 404 || httpResponse.code == 408 || httpResponse.code == 0) {
                if (responseModel != null) {
                    httpResponse.result = responseModel.response;
                    isLocalResponse = true;
                }
            } else {
                // Any non-failure code, including server errors, stores the body. A new record is
                // built the first time; otherwise the found record's response is overwritten
                // before insert.
                if (responseModel == null) {
                    responseModel = new ResponseDBModel();
                    responseModel.type = serverApi.name();
                    responseModel.request = serverApi.getUrl() + "?" + paramsForGet;
                }
                responseModel.response = httpResponse.result;
                LetterPhiApplication.getInstance().getDatabaseManager().getResponseDBUtil().insert(responseModel);
            }
        }
        return httpResponse;
    }

    @Override
    protected void onReceiveEvent(@NonNull NetworkUtil.ENetworkType eNetworkType) {
        // Any network state other than broken releases the current wait, so the next retry starts
        // at once.
        if (eNetworkType != NetworkUtil.ENetworkType.broken && countDownLatch != null) {
            countDownLatch.countDown();
        }
    }

}
