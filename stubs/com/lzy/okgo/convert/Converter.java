// Small replacement for OkGo 3 (com.lzy.okgo): reads a successful response into the body type.
package com.lzy.okgo.convert;

import java.net.HttpURLConnection;

public interface Converter<T> {
    T convertResponse(HttpURLConnection connection) throws Exception;
}
