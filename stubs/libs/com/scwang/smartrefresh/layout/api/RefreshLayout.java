// Stand-in for SmartRefreshLayout's RefreshLayout interface, written for this project.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Returns void, unlike the library's chainable RefreshLayout methods.
 */
public interface RefreshLayout {
    void setOnRefreshListener(OnRefreshListener listener);

    void setOnLoadMoreListener(OnLoadMoreListener listener);

    void setRefreshHeader(View header);

    void finishRefresh();

    void finishRefresh(int delayed, boolean success);

    void finishLoadMore(int delayed);
}
