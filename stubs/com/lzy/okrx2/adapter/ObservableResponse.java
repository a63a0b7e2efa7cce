// Small replacement for OkRx2 (com.lzy.okrx2): adapts an OkGo request to an RxJava 2
// Observable. Each subscription runs a fresh copy of the request on the subscribing thread and
// emits its Response then completes, or errors; disposing cancels the request.
package com.lzy.okrx2.adapter;

import com.lzy.okgo.adapter.AdapterParam;
import com.lzy.okgo.adapter.Call;
import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.model.Response;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Cancellable;

public class ObservableResponse<T> implements CallAdapter<T, Observable<Response<T>>> {

    @Override
    public Observable<Response<T>> adapt(final Call<T> call, AdapterParam param) {
        return Observable.create(new ObservableOnSubscribe<Response<T>>() {
            @Override
            public void subscribe(ObservableEmitter<Response<T>> emitter) {
                final Call<T> run = call.clone();
                emitter.setCancellable(new Cancellable() {
                    @Override
                    public void cancel() {
                        run.cancel();
                    }
                });
                Response<T> response;
                try {
                    response = run.execute();
                } catch (Throwable t) {
                    // After a dispose nobody listens; the error is dropped.
                    emitter.tryOnError(t);
                    return;
                }
                if (!emitter.isDisposed()) {
                    emitter.onNext(response);
                    emitter.onComplete();
                }
            }
        });
    }
}
