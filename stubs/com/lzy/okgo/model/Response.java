// Small replacement for OkGo 3 (com.lzy.okgo): the result of a successful request, holding the
// converted body.
package com.lzy.okgo.model;

public class Response<T> {

    private final T body;

    public Response(T body) {
        this.body = body;
    }

    public T body() {
        return body;
    }
}
