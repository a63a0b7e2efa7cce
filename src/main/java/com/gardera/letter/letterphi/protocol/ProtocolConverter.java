/*
 * Converts between request and response objects and the wire formats that ProtocolWrapper sends
 * and receives. Outgoing request objects are serialized to JSON, flattened into top-level string
 * pairs and merged with the shared client parameters from addCommonParameters. The result is then
 * emitted in one of three forms: a sorted, URL-encoded query string, a name-value list for form
 * posts, or a JSON body. Incoming text is parsed into the response class registered on the
 * EServerApi. When parsing yields nothing, a reflectively built instance carrying a -1 result code
 * is returned instead, so callers still receive an object.
 */
package com.gardera.letter.letterphi.protocol;

import android.text.TextUtils;

import com.baidu.image.utils.LogUtil;
import com.google.gson.JsonSyntaxException;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.gardera.letter.letterphi.controller.UserManager;
import com.gardera.letter.letterphi.hc.utils.SystemUtils;
import com.renraren.framework.utils.JsonUtils;
import com.renraren.framework.utils.UAUtil;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class ProtocolConverter<T> {
    /**
     * Returns the parsed response or the error-flagged fallback. The cast to T is unchecked, so T
     * must match the API's response class. Null comes back only when the fallback instance cannot
     * be created either.
     */
    T parseResponse(EServerApi serverApi, String source) {
        T gson = null;
        switch (serverApi) {
        default:
            try {
                // Only a JsonSyntaxException is caught here; any other failure propagates. A null
                // result sends control to the fallback below.
                gson = (T) JsonUtils.fromJson(source, serverApi.getResponseClass());
            } catch (JsonSyntaxException e) {
                LogUtil.e("ProtocolConverter", e);
            }
            break;
        }

        // Fall back to an empty response flagged as a network error
        if (gson == null) {
            try {
                // Needs an accessible no-argument constructor; otherwise the exception is logged
                // and null is returned.
                gson = (T) serverApi.getResponseClass().newInstance();
                // getDeclaredFields covers only fields declared on the response class itself, so a
                // resultCode inherited from a superclass is not set. Matching is by Java field
                // name, not by JSON key, so QueryNewsResponse's resultCode field matches even
                // though its JSON key is result_code.
                Field[] fs = serverApi.getResponseClass().getDeclaredFields();
                for (Field f : fs) {
                    f.setAccessible(true);
                    if ("resultCode".equals(f.getName())) {
                        // Class.toString gives text such as "class java.lang.String", "int" or
                        // "class java.lang.Integer", so the suffix test picks the value. A String
                        // field gets "-1", an int or Integer field gets -1, and any other type
                        // keeps its default.
                        if (f.getType().toString().endsWith("String")) {
                            f.set(gson, "-1");
                        } else if (f.getType().toString().endsWith("int") || f.getType().toString().endsWith("Integer")) {
                            f.set(gson, -1);
                        }
                    } else if ("resultInfo".equals(f.getName())) {
                        if (f.getType().toString().endsWith("String")) {
                            f.set(gson, "网络异常");
                        }
                    }
                }
            } catch (InstantiationException | IllegalAccessException | ClassCastException e) {
                LogUtil.e("ProtocolConverter", e);
            }
        }
        return gson;
    }

    /**
     * 将对象转换为字符串形式的GET请求参数列表
     */
    public static String getParamDataForGet(EServerApi serverApi, Object object) {
        // Starts empty so that a JSONException yields an empty query string rather than null.
        String data = "";
        try {
            String json = JsonUtils.toJson(object);
            Map<String, String> params = new HashMap<String, String>();
            // The round trip through JSON makes the request's serialized names, for example
            // page_no rather than pageNo, the parameter keys.
            JSONObject jsonObject = NBSJSONObjectInstrumentation.init(json);
            Iterator<String> it = jsonObject.keys();
            while (it.hasNext()) {
                String key = it.next();
                // Only top-level keys are read; String.valueOf turns numbers and nested objects or
                // arrays into their text form.
                params.put(key, String.valueOf(jsonObject.get(key)));
            }
            // Common parameters are added after the object's own and only fill keys that are
            // missing or empty.
            addCommonParameters(params);
            data = getParamDataForGet(params);
        } catch (JSONException e) {
            LogUtil.printProtocol("bad parameters: " + serverApi + "  &  " + object);
        }
        return data;
    }

    /**
     * Builds key=value pairs joined by '&'; a null or empty map gives an empty string.
     */
    private static String getParamDataForGet(Map<String, String> params) {
        StringBuilder buffer = new StringBuilder();
        try {
            if (params != null && !params.isEmpty()) {
                if (params != null && !params.isEmpty()) {
                    List<Map.Entry<String, String>> infoIds = new ArrayList<Map.Entry<String, String>>(params.entrySet());

                    // Sorting by key makes the string independent of HashMap order, which matters
                    // because ProtocolWrapper uses the same string in its response-cache key.
                    // Example: {version=5, acct_id=a b} gives "acct_id=a+b&version=5".
                    Collections.sort(infoIds, (o1, o2) -> (o1.getKey()).compareTo(o2.getKey()));

                    for (Map.Entry<String, String> entry : infoIds) {
                        // logid is left out of the GET string, and so out of the cache key. Only
                        // values are URL-encoded; keys go in as they are.
                        if (!"logid".equals(entry.getKey())) {
                            buffer.append(entry.getKey()).append("=").append(URLEncoder.encode(entry.getValue(), "utf-8")).append("&");
                        }
                    }
                }
                // Removes the '&' left after the last pair.
                buffer.deleteCharAt(buffer.length() - 1);
                return buffer.toString();
            }

        } catch (UnsupportedEncodingException e) {
            LogUtil.e("ProtocolConverter", e);
        }
        return "";
    }

    /**
     * 将对象转换为POST请求参数列表
     */
    public static List<NameValuePair> getParamDataForPost(EServerApi serverApi, Object object) {
        List<NameValuePair> data = null;
        try {
            String json = JsonUtils.toJson(object);
            Map<String, String> params = new HashMap<String, String>();
            JSONObject jsonObject = NBSJSONObjectInstrumentation.init(json);
            Iterator<String> it = jsonObject.keys();
            while (it.hasNext()) {
                String key = it.next();
                params.put(key, String.valueOf(jsonObject.get(key)));
            }
            addCommonParameters(params);
            // The POST list is built from the same merged map, but it is unsorted and keeps logid.
            data = getParamDataForPost(params);
        } catch (JSONException e) {
            LogUtil.printProtocol("bad parameters: " + serverApi + "  &  " + object);
            // On a JSONException an empty list is returned, so this method does not hand back
            // null.
            data = new ArrayList<>();
        }
        return data;
    }

    /**
     * Copies each entry into a BasicNameValuePair in the map's iteration order; a null or empty
     * map gives an empty list.
     */
    public static List<NameValuePair> getParamDataForPost(Map<String, String> params) {
        List<NameValuePair> result = new ArrayList<NameValuePair>();
        if (params != null && !params.isEmpty()) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                NameValuePair vp = new BasicNameValuePair(entry.getKey(), entry.getValue());
                result.add(vp);
            }
        }
        return result;
    }

    /**
     * Unlike the GET and POST forms, the JSON body keeps nested objects and arrays intact, because
     * the common parameters are merged into the parsed object instead of flattening it. Returns an
     * empty string on a JSONException.
     */
    public static String getParamDataForJson(EServerApi serverApi, Object object) {
        String data = "";
        try {
            String json = JsonUtils.toJson(object);
            JSONObject jsonObject = null;
            jsonObject = NBSJSONObjectInstrumentation.init(json);
            Map<String, String> params = new HashMap<String, String>();
            // The map starts empty; each common parameter is written into the body only where the
            // object's same-named field is absent or empty.
            addCommonParameters(params);
            if (params != null && !params.isEmpty()) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    // optString returns an empty string for a missing key, so missing and empty
                    // fields are both filled, while a non-empty value from the request is kept.
                    if (TextUtils.isEmpty(jsonObject.optString(entry.getKey()))) {
                        jsonObject.put(entry.getKey(), entry.getValue());
                    }
                }
            }
            data = (jsonObject instanceof JSONObject) ? NBSJSONObjectInstrumentation.toString(jsonObject) : jsonObject.toString();

        } catch (JSONException e) {
            LogUtil.printProtocol("bad parameters: " + serverApi + "  &  " + object);
        }

        return data;
    }

    /**
     * Mutates the given map in place, adding each of the eight shared client fields only when its
     * key is absent or empty, so values already supplied by the request win. Example: a map
     * holding token=abc keeps it, while an empty acct_id is replaced with the current user's uid.
     */
    public static void addCommonParameters(Map<String, String> params) {
        if (TextUtils.isEmpty(params.get("acct_id"))) {
            params.put("acct_id", UserManager.getInstance().getUid());
        }
        if (TextUtils.isEmpty(params.get("clientInfo"))) {
            params.put("clientInfo", UAUtil.getClientInfo());
        }
        if (TextUtils.isEmpty(params.get("token"))) {
            // TextUtils.isEmpty also catches null, so a missing stored token is sent as "" and the
            // token key is always present.
            params.put("token", TextUtils.isEmpty(UserManager.getInstance().getUserInfo().getToken()) ? "" : UserManager.getInstance().getUserInfo().getToken());
        }
        if (TextUtils.isEmpty(params.get("version"))) {
            params.put("version", String.valueOf(UAUtil.getVersionCode()));
        }
        if (TextUtils.isEmpty(params.get("os_version"))) {
            // The system version is appended directly after "Android" with no separator.
            params.put("os_version", "Android" + SystemUtils.getSystemVersion());
        }
        if (TextUtils.isEmpty(params.get("appversion"))) {
            params.put("appversion", "1.9.1");
        }
        if (TextUtils.isEmpty(params.get("system"))) {
            params.put("system", "Android");
        }
        if (TextUtils.isEmpty(params.get("equipment_model"))) {
            params.put("equipment_model", SystemUtils.getSystemModel());
        }
    }
}
