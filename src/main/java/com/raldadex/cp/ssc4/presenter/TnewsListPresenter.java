/*
 * Runs any Observable through the base presenter's subscription and passes its outcome to the
 * view.
 */
package com.raldadex.cp.ssc4.presenter;

import com.raldadex.cp.ssc4.api.SubscriberCallBack;
import com.raldadex.cp.ssc4.base.BasePresenter;
import com.raldadex.cp.ssc4.callback.INewsListView;

import rx.Observable;

public class TnewsListPresenter<T> extends BasePresenter {
    private INewsListView<T> mView;

    public TnewsListPresenter(INewsListView<T> view) {
        mView = view;
    }

    public void getNewsList(Observable<T> observable) {
        // A success passes the emitted value to onGetNewsListSuccess. A failure calls onError
        // without passing on the cause.
        addSubscription(observable, new SubscriberCallBack<T>() {
            @Override
            protected void onSuccess(T t) {
                mView.onGetNewsListSuccess(t);
            }

            @Override
            protected void onError() {
                mView.onError();
            }
        });
    }
}
