package com.raldadex.cp.ssc4.base;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Subscribes requests on io and delivers them on the main thread; detachView drops them all.
 */
public class BasePresenter {
    private CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    protected <T> void addSubscription(Observable<T> observable, Subscriber<Object> subscriber) {
        mCompositeSubscription.add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber));
    }

    /**
     * A CompositeSubscription stays closed after unsubscribe: later addSubscription calls are
     * cancelled at once, so the presenter can't be reused.
     */
    public void detachView() {
        mCompositeSubscription.unsubscribe();
    }
}
