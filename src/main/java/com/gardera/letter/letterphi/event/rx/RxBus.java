package com.gardera.letter.letterphi.event.rx;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * 基于 RxJava 的事件总线. An event reaches the subscribers of its class that are subscribed when it
 * is posted, on the posting thread; nothing is replayed to later subscribers.
 */
public class RxBus {

    private static volatile RxBus sDefault;

    private final Subject<Object, Object> mBus;

    private RxBus() {
        // Serialized so that posts from several threads never overlap.
        mBus = new SerializedSubject<>(PublishSubject.create());
    }

    public static RxBus getDefault() {
        if (sDefault == null) {
            synchronized (RxBus.class) {
                if (sDefault == null) {
                    sDefault = new RxBus();
                }
            }
        }
        return sDefault;
    }

    /**
     * 发送事件
     */
    public void post(Object event) {
        mBus.onNext(event);
    }

    /**
     * 接收某一类型的事件 (subclasses included).
     */
    public <T> Observable<T> toObservable(Class<T> eventType) {
        return mBus.ofType(eventType);
    }
}
