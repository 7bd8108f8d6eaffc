/*
 * Shows a paged list of news items fetched from a fixed base URL through ApiService, and opens a
 * tapped item's address in CommonActivity. loadData asks for page 1 through the presenter,
 * pull-to-refresh asks for page 1 again and pull-up asks for the next page. getParameters builds
 * each query and getObservable turns it into the request. The INewsListView callbacks then replace
 * or extend the adapter's list, or roll pageNo back on failure. pageNo is the state that ties the
 * request, the response and the error handling together.
 */
package com.raldadex.cp.ssc4.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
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
import com.raldadex.cp.ssc4.entity.news.NewsBean1;
import com.raldadex.cp.ssc4.entity.news.ResultNews1;
import com.raldadex.cp.ssc4.presenter.TnewsListPresenter;
import com.raldadex.cp.ssc4.widget.CommonLoadingView;
import com.raldadex.cp.ssc4.widget.ImageCycleView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class Zx_news_Fragment extends BasePresenterFragment<TnewsListPresenter<ResultNews1<NewsBean1>>> implements INewsListView<ResultNews1<NewsBean1>>, CommonViewHolder.onItemCommonClickListener {
    @Bind(R.id.loadingView)
    CommonLoadingView loadingView;
    @Bind(R.id.recycler)
    RecyclerView mRecyclerView;
    @Bind(R.id.refresh_layout)
    RefreshLayout refreshLayout;
    @Bind(R.id.tv_title)
    TextView tv_title;
    private List<ImageCycleView.ImageInfo> imageInfo = new ArrayList<>();
    private MyAdapter myadapter;
    /**
     * The client is built when the fragment object is constructed, before any view exists.
     */
    private ApiService apiService = ApiRetrofit.getInstance("http://m.zhcw.com/").getApiService();
    private List<NewsBean1> newsList = new ArrayList<>();
    private Handler handler;
    private ProgressDialog progressDialog;
    private Bundle bundle;
    /**
     * The last page requested, from 1 to 10. onGetNewsListSuccess reads it to decide whether to
     * clear the list.
     */
    private int pageNo = 1;

    @Override
    protected TnewsListPresenter<ResultNews1<NewsBean1>> createPresenter() {
        return new TnewsListPresenter<>(this);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        bundle = new Bundle();
        handler = new Handler();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {//刷新是清空当前的所有list,初始化page,请求接口
                pageNo = 1;
                mPresenter.getNewsList(getObservable(getParameters("1")));
                // Closes the header after 2000 ms, marked as a success, without waiting for the
                // response.
                refreshlayout.finishRefresh(2000, true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Pages 2 to 10 get requested. A pull after page 10 keeps pageNo at 10, sends no
                // request and only closes the footer.
                pageNo++;
                if (pageNo > 10) {
                    pageNo = 10;
                    refreshlayout.finishLoadMore(2000);
                } else {
                    mPresenter.getNewsList(getObservable(getParameters(pageNo + "")));
                    // Like the refresh header, the footer closes after 2000 ms whether or not the
                    // response has arrived.
                    refreshlayout.finishLoadMore(2000);
                }
            }
        });
        refreshLayout.setRefreshHeader(new MaterialHeader(getActivity()));
        progressDialog = new ProgressDialog(getActivity());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter fills newsList, and this fragment receives its item clicks.
        myadapter = new MyAdapter(getActivity(), newsList, R.layout.xin_item_layout, this);
        mRecyclerView.setAdapter(myadapter);

    }

    @Override
    public void onItemClickListener(int position) {

        // The shared bundle is reused for every tap, so type 4 and the tapped item's url replace
        // the previous values.
        bundle.putInt("type", 4);
        bundle.putString("url", myadapter.getDataList().get(position).getUrl());
        CommonActivity.launch(getActivity(), bundle, "最新消息");
    }

    @Override
    public void onItemLongClickListener(int position) {

    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.news_frg_layout;
    }

    private class MyAdapter extends BaseAdapter<NewsBean1> {
        public MyAdapter(Context context, List<NewsBean1> list, int layoutId, CommonViewHolder.onItemCommonClickListener listener) {
            super(context, list, layoutId, listener);
        }

        @Override
        public void bindItem(CommonViewHolder holder, NewsBean1 bean) {
            // Each row shows the item's title, publish date and summary in the row layout's own
            // views.
            holder.setText(R.id.tv_title, bean.getTitle());
            holder.setText(R.id.tv_time, bean.getPublishDate());
            holder.setText(R.id.tv_summary, bean.getSummary());
        }
    }

    @Override
    protected void loadData() {
        loadingView.load();
        // The first request shows the loading view, and onGetNewsListSuccess or onError ends it.
        mPresenter.getNewsList(getObservable(getParameters("1")));//福彩彩讯
    }

    private Map<String, String> getParameters(String pageNo) {
        // Every request uses these same fixed values, and only pageNo changes between calls.
        Map<String, String> map = new HashMap<>();
        map.put("lottery", "FC_SSQ");
        map.put("transactionType", "8050");
        map.put("pageNo", pageNo);
        // With 20 items per page, page n covers items (n-1)*20+1 to n*20. For example, page 3
        // holds items 41 to 60, so the ten-page cap allows up to 200 items.
        map.put("pageSize", "20");
        map.put("busiCode", "300502");
        map.put("src", "0000100001%7C6000003060");
        return map;
    }




    /**
     * Only builds the request from the map. Nothing here subscribes to it, so sending it is left
     * to the presenter that receives it.
     */
    public Observable<ResultNews1<NewsBean1>> getObservable(Map map) {
        return apiService.getXinNewsList(map);
    }

    @Override
    public void onGetNewsListSuccess(ResultNews1<NewsBean1> news) {
        loadingView.loadSuccess();
        // A null response still ends the loading view but leaves the list unchanged.
        if (null != news) {
            // pageNo is 1 after the first load or a refresh, so the response replaces the list.
            // Otherwise it is appended; for example, with pageNo 2 the items 21 to 40 follow the
            // first 20.
            if (pageNo == 1) {
                myadapter.clearList();
            }
            myadapter.addAllData(news.getDataList());
        }

    }

    @Override
    public void onError() {
        // Errors also call loadSuccess so the loading view stops. A failed page is rolled back,
        // so the next pull asks for it again.
        loadingView.loadSuccess();
        if (pageNo > 1) {
            pageNo--;
        }
        Toast.makeText(getActivity(),"网络异常请稍后重试",Toast.LENGTH_SHORT).show();
    }
}
