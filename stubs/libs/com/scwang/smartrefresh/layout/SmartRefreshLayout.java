// Stand-in for SmartRefreshLayout, written for this project: a SwipeRefreshLayout that also loads more when pulled up at the end.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

/**
 * Built on SwipeRefreshLayout with its own touch tracking, whereas the library's
 * SmartRefreshLayout is a separate ViewGroup with header and footer views.
 */
public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {
    private static final int REFRESH = 1, LOAD_MORE = 2, NONE = -1;
    private final int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    private final float pullDistance = 64 * getResources().getDisplayMetrics().density;
    private final Runnable stopRefresh = () -> setRefreshing(false);
    private final Runnable stopLoadMore = () -> loading = false;
    private com.scwang.smartrefresh.layout.listener.OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean loading;
    private float downX, downY;
    private int pull;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        refreshListener = listener;
    }

    @Override
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    /**
     * The header is ignored here; the library installs it as the view shown while pulling.
     */
    @Override
    public void setRefreshHeader(View header) {
    }

    @Override
    public void finishRefresh() {
        finishRefresh(0, true);
    }

    @Override
    public void finishRefresh(int delayed, boolean success) {
        // success is ignored here, unlike the library, which passes it to the header's finish
        // callback.
        postDelayed(stopRefresh, delayed);
    }

    @Override
    public void finishLoadMore(int delayed) {
        postDelayed(stopLoadMore, delayed);
    }

    /**
     * Nested scrolling is refused, so pulls come only from intercepted touches; the library
     * accepts vertical nested scrolls.
     */
    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return track(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        track(ev);
        return true;
    }

    private boolean track(MotionEvent ev) {
        float dx = ev.getX() - downX, dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                pull = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (pull == 0 && Math.max(Math.abs(dx), Math.abs(dy)) > touchSlop) {
                    if (Math.abs(dx) > Math.abs(dy) || canScroll(this, dy > 0 ? -1 : 1)) {
                        pull = NONE;
                    } else if (dy > 0) {
                        pull = refreshListener != null && !isRefreshing() ? REFRESH : NONE;
                    } else {
                        pull = loadMoreListener != null && !loading ? LOAD_MORE : NONE;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (pull == REFRESH && dy >= pullDistance) {
                    removeCallbacks(stopRefresh);
                    setRefreshing(true);
                    refreshListener.onRefresh(this);
                } else if (pull == LOAD_MORE && -dy >= pullDistance) {
                    removeCallbacks(stopLoadMore);
                    loading = true;
                    loadMoreListener.onLoadMore(this);
                }
                pull = NONE;
                break;
            case MotionEvent.ACTION_CANCEL:
                pull = NONE;
                break;
        }
        return pull > 0;
    }

    private static boolean canScroll(View view, int direction) {
        if (!(view instanceof TextView) && view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (group.getChildAt(i).getVisibility() == VISIBLE && canScroll(group.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }
}
