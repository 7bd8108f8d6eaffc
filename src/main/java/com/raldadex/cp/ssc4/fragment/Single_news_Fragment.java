/*
 * Shows one channel of news as a pull-to-refresh list and opens a tapped item's page in
 * CommonActivity. The channel name arrives through newInstance's arguments and is read in
 * initData. getObservable then uses it to choose which ApiService request to build. loadData and
 * each pull-to-refresh hand that request to TnewsListPresenter, which reports back through
 * onGetNewsListSuccess or onError; a non-empty result replaces the adapter's rows. Those callbacks
 * use newsAdapter, set in initView, and loadingView, set by the view binder, so both must be in
 * place before any result arrives.
 */
package com.raldadex.cp.ssc4.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import butterknife.Bind;

import com.raldadex.cp.ssc4.R;
import com.raldadex.cp.ssc4.activity.CommonActivity;
import com.raldadex.cp.ssc4.adapter.common.CommonViewHolder;
import com.raldadex.cp.ssc4.api.ApiRetrofit;
import com.raldadex.cp.ssc4.api.ApiService;
import com.raldadex.cp.ssc4.base.BaseAdapter;
import com.raldadex.cp.ssc4.base.BasePresenterFragment;
import com.raldadex.cp.ssc4.callback.INewsListView;
import com.raldadex.cp.ssc4.entity.news.NewsBean;
import com.raldadex.cp.ssc4.presenter.TnewsListPresenter;
import com.raldadex.cp.ssc4.utils.GlideUtils;
import com.raldadex.cp.ssc4.utils.NetworkUtil;
import com.raldadex.cp.ssc4.widget.CommonLoadingView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class Single_news_Fragment extends BasePresenterFragment<TnewsListPresenter<List<NewsBean>>> implements INewsListView<List<NewsBean>>, CommonViewHolder.onItemCommonClickListener {

    /**
     * Log tag holding the full class name, package included.
     */
    private static String TAG = Single_news_Fragment.class.getName();
    private MyAdapter newsAdapter;
    /**
     * Initial rows given to the adapter; onGetNewsListSuccess's parameter of the same name hides
     * this field.
     */
    private List<NewsBean> beanList = new ArrayList<>();
    @Bind(R.id.recycler)
    RecyclerView mRecyclerView;
    @Bind(R.id.refresh_layout)
    RefreshLayout refreshLayout;

    @Bind(R.id.loadingView)
    CommonLoadingView loadingView;
    private ProgressDialog progressDialog;
    private Handler handler;
    private static final String[] CHANNELS = new String[]{ "足球", "篮球","数字彩"};
    /**
     * Stays empty until initData reads the argument; an empty name sends getObservable to its
     * default football request.
     */
    private String targetChannel = "";
    /**
     * Built when the fragment is constructed, from a fixed base host; every request made in
     * getObservable goes through it.
     */
    private ApiService apiService = ApiRetrofit.getInstance("http://m.159cai.com/").getApiService();

    /**
     * Stores the channel under the "channel" key that initData reads back; a name not matched in
     * getObservable ends up with the football list.
     */
    public static Single_news_Fragment newInstance(String channel) {
        Bundle args = new Bundle();
        Single_news_Fragment fragment = new Single_news_Fragment();
        args.putString("channel", channel);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initView(View view) {
        super.initView(view);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //刷新时执行的操作
                mPresenter.getNewsList(getObservable());
                // Closes the header after a 2000 ms delay, marked successful, independent of when
                // or how the request completes.
                refreshLayout.finishRefresh(2000,true);//传入false表示刷新失败
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                //加载更多时执行的操作
                refreshlayout.finishLoadMore(2000);
            }
        });
        refreshLayout.setRefreshHeader(new MaterialHeader(getActivity()));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Vertical divider between rows, drawn with custom_divider instead of the platform
        // default.
        DividerItemDecoration decoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.custom_divider));
        mRecyclerView.addItemDecoration(decoration);
        handler = new Handler();

        // Passing this as the click listener routes row taps to onItemClickListener below.
        newsAdapter=new MyAdapter(getActivity(),beanList, R.layout.item_toutiao,this);
        mRecyclerView.setAdapter(newsAdapter);
    }

    /**
     * Maps the channel name to its request; for example "篮球" gives getBasketBallNewsList, while ""
     * or any unmatched name gives getFootBallNewsList.
     */
    public Observable<List<NewsBean>> getObservable() {
        Observable<List<NewsBean>> observable = null;
        switch (targetChannel) {
            case "数字彩":
                observable = apiService.getSzcNewsList();
                break;
            case "篮球":
                observable = apiService.getBasketBallNewsList();
                break;
            case "足球":
                observable = apiService.getFootBallNewsList();
                break;
            default:
                observable = apiService.getFootBallNewsList();
                break;
        }
        // Falls back to the football request if the chosen service method returned null.
        if (observable == null) {
            observable = apiService.getFootBallNewsList();
        }
        return observable;
    }

    @Override
    public void initData() {
        super.initData();
        // Without arguments, targetChannel keeps its empty default.
        if (getArguments() != null) {
            targetChannel = getArguments().getString("channel");
        }
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    protected TnewsListPresenter<List<NewsBean>> createPresenter() {
        return new TnewsListPresenter<>(this);
    }

    @Override
    protected void loadData() {
        // Without a connection only a toast is shown: no request is made and the loading view is
        // not started.
        if (NetworkUtil.isNetworkAvailable(getActivity())) {
            // Creates the presenter here if none is set yet, so getNewsList below is never called
            // on null.
            if (mPresenter == null) {
                mPresenter = new TnewsListPresenter<>(this);
            }
            // Enters the loading state; onGetNewsListSuccess or onError ends it.
            loadingView.load();

            mPresenter.getNewsList(getObservable());
        } else {
            Toast.makeText(getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onGetNewsListSuccess(List<NewsBean> beanList) {
        loadingView.loadSuccess();
        // A null or empty result keeps the rows already shown; otherwise they are replaced, so a
        // refresh returning 10 items leaves exactly those 10.
        if (beanList != null && beanList.size() > 0) {
            newsAdapter.clearList();
            newsAdapter.addAllData(beanList);
        }
    }

    @Override
    public void onError() {
        // Ends the loading view the same way as success, so it does not stay in its loading state
        // after a failure.
        loadingView.loadSuccess();
        Toast.makeText(getActivity(), "网络异常", Toast.LENGTH_SHORT).show();

    }

    private void dismissDialog() {
    }

    private void showLoadingDialog() {

    }

    @Override
    public void onItemClickListener(int position) {
        Bundle bundle = new Bundle();
        // The type 4 and url extras are what CommonActivity receives for this page.
        bundle.putInt("type",4);


        String url = "";
        try {
            // If the position has no row or the row is null, the exception is logged and a fixed
            // chart page is opened instead.
            url = newsAdapter.getDataList().get(position).getUrl();
        } catch (Exception e) {
            Log.d(TAG, "onItemClickListener---Exception:", e);
            url = "http://m.500.com/datachart/sfc/zfb/2.html";
        }

        bundle.putString("url", url);
        CommonActivity.launch(getActivity(), bundle, "");
    }

    @Override
    public void onItemLongClickListener(int position) {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.news_frg_layout;
    }

    /**
     * Binds each NewsBean into an item_toutiao row through the base adapter's holder.
     */
    private class MyAdapter extends BaseAdapter<NewsBean> {

        public MyAdapter(Context context, List<NewsBean> dataList, int layoutId, CommonViewHolder.onItemCommonClickListener onItemCommonClickListener) {
            super(context, dataList, layoutId, onItemCommonClickListener);
        }

        @Override
        public void bindItem(CommonViewHolder holder, NewsBean bean) {
            if (bean == null) {
                return;
            }
            // Visibility is set on both branches because holders are reused, so a row that hid its
            // image must show it again; INVISIBLE keeps the image's space, so rows keep the same
            // layout.
            if (TextUtils.isEmpty(bean.getImage())) {
                holder.getView(R.id.iv_news).setVisibility(View.INVISIBLE);
            } else {
                holder.getView(R.id.iv_news).setVisibility(View.VISIBLE);
                GlideUtils.load(getActivity(), bean.getImage(), holder.getView(R.id.iv_news));
            }
            holder.setText(R.id.tv_title, bean.getTitle())
                    .setText(R.id.tv_content, bean.getContents());
        }

    }


}
