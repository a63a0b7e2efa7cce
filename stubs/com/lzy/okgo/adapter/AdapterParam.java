// Small replacement for OkGo 3 (com.lzy.okgo): options handed to a CallAdapter. The adapters here
// always run the request on the subscribing thread, so it carries none.
package com.lzy.okgo.adapter;

public class AdapterParam {
}
