package com.raldadex.cp.ssc4.api;

import rx.Subscriber;

/**
 * @ClassName: SubscriberCallBack
 * @Description: 对于rxjava的 回调数据的处理 可以根据自己的相关需要来进行相关的
 * 回调设置
 */
public abstract class SubscriberCallBack<T> extends Subscriber<Object> {
    @Override
    public void onCompleted() {
    }

    /**
     * @desc :得到的network中返回的数据
     */
    @Override
    public void onNext(Object t) {
        onSuccess((T) t);
    }

    /**
     * The Throwable is discarded. Subclasses only learn that a failure happened through the
     * no-argument onError.
     */
    @Override
    public void onError(Throwable e) {
        onError();
    }

    // 这里抽象化处理回调的方法

    protected void onFailure(Object data) {
    }

    /**
     * Receives each item onNext gets, cast to T.
     */
    protected abstract void onSuccess(T data);

    protected abstract void onError();

}
