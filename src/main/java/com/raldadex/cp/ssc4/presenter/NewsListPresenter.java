/*
 * Inherits the base presenter's subscription handling and adds nothing to it.
 */
package com.raldadex.cp.ssc4.presenter;

import com.raldadex.cp.ssc4.base.BasePresenter;

public class NewsListPresenter extends BasePresenter {
}
