/*
 * Callback pair for a list request: a typed success result, or a failure.
 */
package com.raldadex.cp.ssc4.callback;

public interface INewsListView<T> {
    void onGetNewsListSuccess(T list);

    void onError();

}
