/*
 * Callback pair: success delivers a Serializable Bs result, and error carries nothing.
 */
package com.raldadex.cp.ssc4.callback.base;

import java.io.Serializable;

public interface ISwipeListView<B extends Serializable, Bs extends Serializable> {


    void onGetSwipeListSuccess(Bs resultData);

    void onError();

}
