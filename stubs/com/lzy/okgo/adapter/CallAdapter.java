// Small replacement for OkGo 3 (com.lzy.okgo): turns a request's Call into what the caller
// subscribes to (for example com.lzy.okrx2.adapter.ObservableResponse).
package com.lzy.okgo.adapter;

public interface CallAdapter<T, E> {
    E adapt(Call<T> call, AdapterParam param);
}
