/*
 * A white overlay with a spinner and a retry text that the caller switches between three states.
 * load shows the spinner, loadSuccess hides the whole view, and loadError shows the retry text.
 * Tapping retry goes back to the spinner and calls the handler, which must report back through
 * loadSuccess or loadError.
 */
package com.raldadex.cp.ssc4.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Covers its content while loading, hides on success, and on error offers a retry that asks the
 * LoadingHandler for the data again.
 */
public class CommonLoadingView extends FrameLayout {
    private ProgressBar mProgressBar;
    private TextView mErrorView;
    private LoadingHandler mLoadingHandler;

    public CommonLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
        // Being clickable makes the cover take touches, so views beneath it can't be tapped while
        // it shows.
        setClickable(true);
        mProgressBar = new ProgressBar(context);
        addView(mProgressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mErrorView = new TextView(context);
        mErrorView.setText("加载失败，点击重试");
        mErrorView.setTextColor(Color.DKGRAY);
        mErrorView.setPadding(40, 40, 40, 40);
        mErrorView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The spinner replaces the error text before the request starts. If no handler is
                // set, it stays spinning.
                load();
                if (mLoadingHandler != null) {
                    mLoadingHandler.doRequestData();
                }
            }
        });
        addView(mErrorView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // The view starts hidden, and the caller must call load to show it.
        setVisibility(GONE);
    }

    public void load() {
        setVisibility(VISIBLE);
        mProgressBar.setVisibility(VISIBLE);
        mErrorView.setVisibility(GONE);
    }

    public void loadSuccess() {
        // Only the container is hidden. The next load resets the visibility of both children.
        setVisibility(GONE);
    }

    public void loadError() {
        setVisibility(VISIBLE);
        mProgressBar.setVisibility(GONE);
        mErrorView.setVisibility(VISIBLE);
    }

    public void setLoadingHandler(LoadingHandler loadingHandler) {
        mLoadingHandler = loadingHandler;
    }

    public interface LoadingHandler {
        void doRequestData();
    }
}
