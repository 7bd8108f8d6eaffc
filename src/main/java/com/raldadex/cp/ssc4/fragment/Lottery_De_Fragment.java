/*
 * Shows one lottery's draw results as a pull-to-refresh list. The url and czname passed to
 * newInstance are read back from the arguments in initView. url selects the request that
 * getObservable builds through ApiService, and czname picks each row's title and badge. Loads are
 * started from loadData, a pull to refresh, or the loading view's retry handler. Each goes through
 * the presenter, which reports back to onGetNewsListSuccess or onError. On success the adapter's
 * list is replaced and redrawn. bindItem splits every draw's opencode into red and optional blue
 * numbers and inflates one TextView per number.
 */
package com.raldadex.cp.ssc4.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.raldadex.cp.ssc4.R;
import com.raldadex.cp.ssc4.adapter.LinearAdapter;
import com.raldadex.cp.ssc4.adapter.common.CommonViewHolder;
import com.raldadex.cp.ssc4.api.ApiRetrofit;
import com.raldadex.cp.ssc4.api.ApiService;
import com.raldadex.cp.ssc4.base.BasePresenterFragment;
import com.raldadex.cp.ssc4.callback.INewsListView;
import com.raldadex.cp.ssc4.entity.Ball;
import com.raldadex.cp.ssc4.entity.OpenCaiDataBean;
import com.raldadex.cp.ssc4.entity.OpenCaiHttpResult;
import com.raldadex.cp.ssc4.presenter.TnewsListPresenter;
import com.raldadex.cp.ssc4.widget.CommonLoadingView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import rx.Observable;

/**
 * 开奖号码
 */

public class Lottery_De_Fragment extends BasePresenterFragment<TnewsListPresenter<OpenCaiHttpResult<OpenCaiDataBean>>> implements INewsListView<OpenCaiHttpResult<OpenCaiDataBean>> {
    /**
     * Shows loading, success and error states, and its retry handler starts a new request.
     */
    @Bind(R.id.loadingView)
    CommonLoadingView loadingView;
    @Bind(R.id.refresh_layout)
    RefreshLayout refreshLayout;
    @Bind(R.id.home_recyclerview)
    RecyclerView home_recyclerview;
    @Bind(R.id.float_iamge)
    ImageView float_iamge;
    /**
     * Created in initView, and onGetNewsListSuccess reads its data list, so data cannot be shown
     * before initView has run.
     */
    private MyAdapter myAdapter;
    /**
     * Created with the fragment and only used for the delayed loadSuccess call in initView.
     */
    private Handler handler = new Handler();

    /**
     * Passed to the adapter as its backing list when the adapter is built.
     */
    List<OpenCaiDataBean> mDatas = new ArrayList<>();
    private ApiService apiService;
    private String url;
    private String czname;
    private Bundle bundle;


    /**
     * The keys "url" and "czname" must match those read in initArguments.
     */
    public static Lottery_De_Fragment newInstance(String url,String name) {
        Bundle args = new Bundle();
        args.putString("url",url);
        args.putString("czname",name);
        Lottery_De_Fragment fragment = new Lottery_De_Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The empty strings are defaults only; initView overwrites both from the arguments. The
     * service is built here with a fixed base address, so getObservable(url) resolves url against
     * it.
     */
    public Lottery_De_Fragment() {
        url = "";
        czname = "";
        apiService = ApiRetrofit.getInstance("http://f.apiplus.net").getApiService();
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        bundle = new Bundle();
        // Must run before the listeners below, which read url and czname, are triggered.
        initArguments();

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPresenter.getNewsList(getObservable(url));
                // Ends the refresh animation after 2000 ms whatever the request's outcome, because
                // the request runs asynchronously.
                refreshlayout.finishRefresh(2000, true);//传入false表示刷新失败
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

                // Load more requests no data; it only closes the footer after 2000 ms.
                refreshlayout.finishLoadMore(2000);
            }
        });
        //设置 Header 为 Material风格
        refreshLayout.setRefreshHeader(new MaterialHeader(getActivity()));

        // The RecyclerView is driven by a virtual layout manager, and the DelegateAdapter below
        // lays out each sub-adapter using the LayoutHelper it was built with.
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivity());
        home_recyclerview.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        home_recyclerview.setRecycledViewPool(viewPool);

        // The false argument passes DelegateAdapter's hasConsistItemType flag as off.
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, false);

        //开奖列表adapter
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        // Rows get margins of 5 left/right and 10 top/bottom, with 15 between items, on a
        // transparent background.
        linearLayoutHelper.setMargin(5, 10, 5, 10);
        linearLayoutHelper.setDividerHeight(15);
        linearLayoutHelper.setBgColor(Color.parseColor("#00000000"));

        myAdapter = new MyAdapter(getActivity(), mDatas, R.layout.kj_item_layout1, linearLayoutHelper, null) {
            @Override
            public void bindItem(CommonViewHolder holder, OpenCaiDataBean item) {
                TextView tvname = holder.getView(R.id.tv_name);
                // The same name, initial and badge drawable go on every row, since they depend
                // only on czname. A czname with no case leaves these views as the layout or an
                // earlier binding left them.
                switch(czname){
                    case "gd11x5":
                        holder.setText(R.id.tv_name,"广东11选5");
                        holder.setText(R.id.big_name,"广");
                        holder.setTvImageResource(R.id.big_name,R.drawable.num4);
                        break;
                    case "ynssc":
                        holder.setText(R.id.tv_name,"云南时时彩");
                        holder.setText(R.id.big_name,"云");
                        holder.setTvImageResource(R.id.big_name,R.drawable.num3);
                        break;
                    case "pl3":
                        tvname.setTextColor(Color.parseColor("#fa9d85"));
                        holder.setText(R.id.tv_name,"排列三");
                        holder.setText(R.id.big_name,"排");
                        holder.setTvImageResource(R.id.big_name,R.drawable.num4);
                        break;
                    case "fc3d":
                        holder.setText(R.id.tv_name,"福彩3D");
                        holder.setText(R.id.big_name,"福");
                        holder.setTvImageResource(R.id.big_name,R.drawable.num3);
                        break;
                    case "pl5":
                        holder.setText(R.id.tv_name,"排列五");
                        holder.setText(R.id.big_name,"排");
                        holder.setTvImageResource(R.id.big_name,R.drawable.num9);
                        break;
                    case "qxc":
                        holder.setText(R.id.tv_name,"七星彩");
                        holder.setText(R.id.big_name,"七");
                        holder.setTvImageResource(R.id.big_name,R.drawable.num7);
                        break;
                    case "dlt":
                        holder.setText(R.id.tv_name,"大乐透");
                        holder.setText(R.id.big_name,"乐");
                        holder.setTvImageResource(R.id.big_name,R.drawable.num3);
                        break;
                    case "tjssc":
                        holder.setText(R.id.tv_name,"天津时时彩");
                        holder.setText(R.id.big_name,"天");
                        holder.setTvImageResource(R.id.big_name,R.drawable.num1);
                        break;
                    case "xjssc":
                        holder.setText(R.id.tv_name,"新疆时时彩");
                        holder.setText(R.id.big_name,"新");
                        holder.setTvImageResource(R.id.big_name,R.drawable.num2);
                        break;
                    case "gxk3":
                        holder.setText(R.id.tv_name,"广西快三");
                        holder.setText(R.id.big_name,"广");
                        holder.setTvImageResource(R.id.big_name,R.drawable.num2);
                        break;
                    case "cqssc":
                        holder.setText(R.id.tv_name,"重庆时时彩");
                        holder.setText(R.id.big_name,"重");
                        holder.setTvImageResource(R.id.big_name,R.drawable.num5);
                        break;
                    case "gzk3":
                        holder.setText(R.id.tv_name,"贵州快三");
                        holder.setText(R.id.big_name,"贵");
                        holder.setTvImageResource(R.id.big_name,R.drawable.num9);
                        break;
                    case "shk3":
                        holder.setText(R.id.tv_name,"上海快三");
                        holder.setText(R.id.big_name,"上");
                        holder.setTvImageResource(R.id.big_name,R.drawable.num10);
                        break;
                    case "hljssc":
                        holder.setText(R.id.tv_name,"黑龙江时时彩");
                        holder.setText(R.id.big_name,"黑");
                        holder.setTvImageResource(R.id.big_name,R.drawable.num4);
                        break;
                    case "jlk3":
                        holder.setText(R.id.tv_name,"吉林快三");
                        holder.setText(R.id.big_name,"吉");
                        holder.setTvImageResource(R.id.big_name,R.drawable.num5);
                        break;
                    case "nmgk3":
                        holder.setText(R.id.tv_name,"内蒙古快三");
                        holder.setText(R.id.big_name,"内");
                        holder.setTvImageResource(R.id.big_name,R.drawable.num6);
                        break;
                    case "hebk3":
                        holder.setText(R.id.tv_name,"河北快三");
                        holder.setText(R.id.big_name,"河");
                        holder.setTvImageResource(R.id.big_name,R.drawable.num5);
                        break;
                    case "fjk3":
                        holder.setText(R.id.tv_name,"福建快三");
                        holder.setText(R.id.big_name,"福");
                        holder.setTvImageResource(R.id.big_name,R.drawable.num5);
                        break;
                    case "gsk3":
                        holder.setText(R.id.tv_name,"甘肃快三");
                        holder.setText(R.id.big_name,"甘");
                        holder.setTvImageResource(R.id.big_name,R.drawable.num8);
                        break;
                }
                // The issue label is the draw's expect value followed by the character 期, e.g.
                // expect 20180101 gives "20180101期".
                holder.setText(R.id.tv_time, String.format("%s期", item.getExpect()));

                String opencode=item.getOpencode();
                String[] redCodes=null;
                List<Ball> list=new LinkedList<>();
                String[] blueCodes = null;

                //1\判断数据是否 + 分割
                if(opencode.contains("+")){
                    // With a "+" the numbers before it are red and those after it blue. For
                    // example, "01,02,03+04,05" gives red ["01","02","03"] and blue ["04","05"].
                    redCodes=getOpenCodeByColor("red", opencode);
                    blueCodes = getOpenCodeByColor("blue", opencode);
                }
                else {
                    // Without "+", every comma-separated number is red and blueCodes stays null.
                    redCodes=opencode.split(",");
                }

                //3\拿出两组数据 并 创建对象数组
                for (String red : redCodes) {
                    // Red balls are tagged 1 and blue balls 0, which is the value tested below to
                    // pick the layout.
                    list.add(new Ball(red,1));
                }

                // Blue balls are appended after all red balls, so they always come last in the
                // row.
                if(blueCodes!=null&&blueCodes.length>0){
                    for (String blue: blueCodes) {
                        list.add(new Ball(blue,0));
                    }
                }

                //创建多个textview 添加到线性布局
                LinearLayout linearLayout= holder.getView(R.id.lay_hongqiu);

                // A recycled holder still has the previous draw's balls, so they are cleared
                // before new ones are added.
                linearLayout.removeAllViews();
                for (int i=0;i<list.size();i++){
                    Ball ball=list.get(i);
                    // Colour 1 inflates the textview_hongqiu layout and any other value inflates
                    // textview_lanqiu.
                    if(ball.getColor()==1){
                        TextView view= (TextView) View.inflate(getActivity(), R.layout.textview_hongqiu, null);
                        view.setText(ball.getCode());
                        linearLayout.addView(view);
                    }else {
                        TextView view= (TextView) View.inflate(getActivity(), R.layout.textview_lanqiu, null);
                        view.setText(ball.getCode());
                        linearLayout.addView(view);
                    }
                }
            }
        };
        delegateAdapter.addAdapter(myAdapter);
        home_recyclerview.setAdapter(delegateAdapter);
        // Hides the loading view after 8000 ms even if no response has arrived by then.
        handler.postDelayed(() -> loadingView.loadSuccess(),8000);//让前端显示回收

    }

    /**
     * @param srcColor  "blue" 取蓝球，其它取红球
     * @param openCode  开奖号
     * @return 对应颜色的号码
     */
    private String[] getOpenCodeByColor(String srcColor, String openCode) {
        // Only called when openCode contains "+". Every "+" becomes "h" and the string is split on
        // "h", so codes[0] is the text before the first "+" and codes[1] the text after it.
        String[] resultCode;

            // With a single "+", e.g. "1,2+3", the replace and split give ["1,2","3"], and blue
            // then yields ["3"].
            String baseWords = "h";
            String lhSplit = openCode.replace("+", baseWords);
            String[] codes = lhSplit.split(baseWords);
            // Any srcColor other than "blue" takes the part before the "+".
            if ("blue".equals(srcColor)) {
                resultCode = codes[1].split(",");
            } else {
                resultCode = codes[0].split(",");
            }

        return resultCode;
    }

    //获取数据
    private void initArguments() {
        // Expects the fragment to have been created through newInstance so that this bundle holds
        // both keys.
        Bundle bundle1 = getArguments();
        url=bundle1.getString("url");
        czname=bundle1.getString("czname");
    }

    /**
     * 注册监听器
     */
    @Override
    public void initListener() {
        super.initListener();
        // Lets the loading view's retry re-issue the same request for url.
        loadingView.setLoadingHandler(new CommonLoadingView.LoadingHandler() {
            @Override
            public void doRequestData() {
                mPresenter.getNewsList(getObservable(url));
            }
        });
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_home_1;
    }

    @Override
    protected TnewsListPresenter<OpenCaiHttpResult<OpenCaiDataBean>> createPresenter() {
        // The presenter receives this fragment as its view, so its results come back through
        // onGetNewsListSuccess and onError.
        return new TnewsListPresenter<>(this);
    }

    /**
     * Builds the request for the given url through ApiService; the returned Observable is handed
     * to the presenter.
     */
    public Observable<OpenCaiHttpResult<OpenCaiDataBean>> getObservable(String url) {
        //OpenCaiHttpResult是封装好请求数据bean 就是 请求到的数据
        return apiService.getCZInfo(url);
    }

    @Override
    protected void loadData() {
        // Starts the request before switching the view to its loading state.
        mPresenter.getNewsList(getObservable(url));
        loadingView.load();
    }

    @Override
    public void onGetNewsListSuccess( OpenCaiHttpResult<OpenCaiDataBean> data) {
        // The loading state ends before the checks below, so a null response still hides it.
        loadingView.loadSuccess();//让前端显示回收
        // A null response or a null adapter list leaves the current rows unchanged.
        if (myAdapter.getmData()==null||data==null){
            return;
        }else{
            // Clearing before addAll means each response replaces the shown draws rather than
            // appending to them.
            myAdapter.getmData().clear();
            myAdapter.getmData().addAll(data.getData());
            myAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError() {
        // Shows the error state, from which the retry handler can request again.
        loadingView.loadError();
    }

    /**
     * The empty bindItem here is only a placeholder. The actual row binding lives in the
     * anonymous subclass in initView.
     */
    private static class MyAdapter extends LinearAdapter<OpenCaiDataBean> {
        /**
         * Passes the row layout, layout helper and click listener straight to LinearAdapter;
         * initView passes null as the click listener.
         */
        public MyAdapter(Context mContext, List<OpenCaiDataBean> dataLists, int layoutId, LayoutHelper layoutHelper, CommonViewHolder.onItemCommonClickListener itemClickListener) {
            super(mContext, dataLists, layoutId, layoutHelper, itemClickListener);
        }

        /**
         * Left empty because initView always builds an anonymous subclass that overrides it.
         */
        @Override
        public void bindItem(CommonViewHolder holder, OpenCaiDataBean item) {

        }

    }
}
