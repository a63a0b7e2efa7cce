// Stand-in for Baidu's internal ProxyHttpClient (com.baidu.android.common.net): an Apache
// DefaultHttpClient (httpclient 4.2.6) built for an Android context. executeSafely runs the
// request as execute does; close shuts the connection manager down.
package com.baidu.android.common.net;

import android.content.Context;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;

import java.io.IOException;

public class ProxyHttpClient extends DefaultHttpClient {

    private final Context mContext;

    public ProxyHttpClient(Context context) {
        super();
        mContext = context;
    }

    public HttpResponse executeSafely(HttpUriRequest request) throws IOException {
        return execute(request);
    }

    public void close() {
        getConnectionManager().shutdown();
    }
}
