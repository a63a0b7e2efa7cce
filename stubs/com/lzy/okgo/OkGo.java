// Small replacement for OkGo 3 (com.lzy.okgo), the HTTP client the app uses for its question
// search: OkGo.post(url) builds a form POST (request.PostRequest) that is sent through
// HttpURLConnection. OkGo keeps the requests in flight so cancelAll can stop them.
package com.lzy.okgo;

import android.app.Application;

import com.lzy.okgo.adapter.Call;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class OkGo {

    private static final OkGo INSTANCE = new OkGo();

    private final Set<Call<?>> mCallsInFlight = new LinkedHashSet<>();
    private Application mContext;

    private OkGo() {
    }

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public OkGo init(Application app) {
        mContext = app;
        return this;
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    /** Cancels every request still in flight; each fails with an IOException. */
    public void cancelAll() {
        List<Call<?>> calls;
        synchronized (mCallsInFlight) {
            calls = new ArrayList<>(mCallsInFlight);
        }
        for (Call<?> call : calls) {
            call.cancel();
        }
    }

    /** Called by a request when it starts and when it ends. */
    public void callStarted(Call<?> call) {
        synchronized (mCallsInFlight) {
            mCallsInFlight.add(call);
        }
    }

    public void callEnded(Call<?> call) {
        synchronized (mCallsInFlight) {
            mCallsInFlight.remove(call);
        }
    }
}
