// Small replacement for OkGo 3 (com.lzy.okgo): one run of a request, as handed to a CallAdapter.
package com.lzy.okgo.adapter;

import com.lzy.okgo.model.Response;

public interface Call<T> {

    /** Sends the request on the calling thread and returns the converted body. */
    Response<T> execute() throws Exception;

    /** Stops the request; a running execute fails. */
    void cancel();

    /** A fresh, not yet run copy of this call. */
    Call<T> clone();
}
