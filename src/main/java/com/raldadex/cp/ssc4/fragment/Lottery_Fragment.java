/*
 * Shows a home screen of lottery draw results: loading sends one request per entry in a fixed
 * lottery list, and each reply arrives on its own in onGetNewsListSuccess. A result with code
 * cqssc fills a single top row held by cqsscAdapter. All other results are kept one per code in
 * mDatas and drawn by myAdapter as rows of coloured number balls. A DelegateAdapter stacks the two
 * adapters in one RecyclerView. Pull-to-refresh repeats the same requests, and tapping a row opens
 * a history screen with the row's code placed in a shared bundle. The callbacks rely on the
 * adapters that initView creates.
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
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.raldadex.cp.ssc4.R;
import com.raldadex.cp.ssc4.activity.CommonActivity;
import com.raldadex.cp.ssc4.adapter.LinearAdapter;
import com.raldadex.cp.ssc4.adapter.common.CommonViewHolder;
import com.raldadex.cp.ssc4.api.ApiRetrofit;
import com.raldadex.cp.ssc4.api.ApiService;
import com.raldadex.cp.ssc4.base.BasePresenterFragment;
import com.raldadex.cp.ssc4.callback.INewsListView;
import com.raldadex.cp.ssc4.entity.Ball;
import com.raldadex.cp.ssc4.entity.OpenCaiDataBean;
import com.raldadex.cp.ssc4.entity.OpenCaiHttpResult;
import com.raldadex.cp.ssc4.entity.caizhong.CZbean;
import com.raldadex.cp.ssc4.presenter.TnewsListPresenter;
import com.raldadex.cp.ssc4.utils.Config;
import com.raldadex.cp.ssc4.widget.CommonLoadingView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import rx.Observable;

/**
 * @description: 时时彩界面1
 */

public class Lottery_Fragment extends BasePresenterFragment<TnewsListPresenter<OpenCaiHttpResult<OpenCaiDataBean>>> implements INewsListView<OpenCaiHttpResult<OpenCaiDataBean>> {

    @Bind(R.id.refresh_layout)
    RefreshLayout refreshLayout;
    /**
     * Shared by both row click listeners; each tap overwrites the url, czname and type keys before
     * it launches the history screen.
     */
    private Bundle bundle;
    @Bind(R.id.home_recyclerview)
    RecyclerView home_recyclerview;
    /**
     * Adapter for every lottery except cqssc, created in initView over mDatas.
     */
    private MyAdapter myAdapter;
    /**
     * Lotteries to request, as name and URL pairs; initLotteryList rebuilds it, and loadData and
     * the refresh listener walk it in order.
     */
    private  List<CZbean> list=new ArrayList<>();
    private  List<CZbean> list1=new ArrayList<>();
    /**
     * Backing list of myAdapter; onGetNewsListSuccess keeps at most one result per code, with the
     * newest reply appended last.
     */
    List<OpenCaiHttpResult<OpenCaiDataBean>> mDatas=new ArrayList<>();
    @Bind(R.id.float_iamge)
    ImageView float_iamge;
    private CommonViewHolder.onItemCommonClickListener listClickListener;
    private CommonViewHolder.onItemCommonClickListener cqsscClickListener;
    /**
     * Backing list of cqsscAdapter. It only ever holds the latest "cqssc" result, so its size
     * is 0 or 1.
     */
    List<OpenCaiHttpResult<OpenCaiDataBean>> cqsscDatas=new ArrayList<>();
    /**
     * Created in initView over cqsscDatas with a SingleLayoutHelper, and added to the
     * DelegateAdapter first, so its row sits above all others.
     */
    private MyAdapter cqsscAdapter;
    @Bind(R.id.loadingView)
    CommonLoadingView loadingView;
    //获得请求接口
    private ApiService apiService = ApiRetrofit.getInstance("http://f.apiplus.net").getApiService();
    /**
     * Used only to post the delayed loading-view call at the end of initView.
     */
    private Handler handler = new Handler();

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_home_1;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        this.bundle = new Bundle();
        initLotteryList();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Re-sends one request per lottery, the same loop as loadData, but without showing
                // the loading view.
                for (int i = 0; i <list.size(); i++) {
                    CZbean czbean=list.get(i);
                    mPresenter.getNewsList(getObservable(czbean.getUrl()));//获得观察对象
                }
                // Closes the header after 2000 ms and marks it as a success, whether or not the
                // replies have come back.
                refreshLayout.finishRefresh(2000, true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Nothing is paged here; the footer just closes after 2000 ms.
                refreshLayout.finishLoadMore(2000);
            }
        });
        refreshLayout.setRefreshHeader(new MaterialHeader(getActivity()));
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(getActivity());
        home_recyclerview.setLayoutManager(virtualLayoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        home_recyclerview.setRecycledViewPool(viewPool);
        listClickListener = new CommonViewHolder.onItemCommonClickListener() {
            @Override
            public void onItemClickListener(int position) {
                // The subtraction treats position as counted across both adapters. Once the cqssc
                // row is shown, cqsscAdapter.getItemCount() is 1, so position 3 maps to index 2 of
                // mDatas; before cqssc arrives the count is 0.
                OpenCaiHttpResult httpResult=myAdapter.getmData().get(position - cqsscAdapter.getItemCount());
                if(httpResult!=null) {
                    // For code pl3 this stores url pl3-20.json, czname pl3 and type 20, then opens
                    // the history screen.
                    bundle.putString("url", httpResult.getCode() + "-20.json");
                    bundle.putString("czname", httpResult.getCode());
                    bundle.putInt("type", 20);
                    CommonActivity.launch(getActivity(), bundle,"历史开奖");
                }
            }
            @Override
            public void onItemLongClickListener(int position) {
            }
        };
        cqsscClickListener = new CommonViewHolder.onItemCommonClickListener() {
            @Override
            public void onItemClickListener(int position) {
                // cqsscAdapter holds at most one item, so position indexes its list directly.
                OpenCaiHttpResult httpResult=cqsscAdapter.getmData().get(position);
                if(httpResult!=null) {
                    bundle.putString("url", httpResult.getCode() + "-20.json");
                    bundle.putString("czname", httpResult.getCode());
                    bundle.putInt("type", 20);
                    CommonActivity.launch(getActivity(), bundle,"历史开奖");
                }
            }
            @Override
            public void onItemLongClickListener(int position) {
            }
        };
        final DelegateAdapter delegateAdapter = new DelegateAdapter(virtualLayoutManager, false);
        // Starts the top row empty; onGetNewsListSuccess fills it when the cqssc reply arrives.
        cqsscDatas.clear();
        final SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
        cqsscAdapter = new MyAdapter(getActivity(), cqsscDatas, R.layout.kj_sigle_img_item, singleLayoutHelper,cqsscClickListener) {
            @Override
            public void bindItem(CommonViewHolder holder, OpenCaiHttpResult<OpenCaiDataBean> bean) {
                if(bean==null) return;
                List<OpenCaiDataBean> data= bean.getData();
                StringBuilder sb=new StringBuilder();
                // Only the first draw in data is shown, so data must be non-empty or get(0)
                // throws.
                OpenCaiDataBean openCaiDataBean=data.get(0);
                String[] kjma = openCaiDataBean.getOpencode().split(",");
                for (int i = 0; i < kjma.length; i++) {
                    // Pads single-digit numbers to two digits, so opencode 3,10,7 becomes "03 10
                    // 07 " with a trailing space; a non-numeric part makes Integer.valueOf throw
                    // NumberFormatException.
                    sb.append(Integer.valueOf(kjma[i]) < 10 ? "0" + kjma[i] : kjma[i]).append(" ");
                }
                holder.setText(R.id.kj_num,sb.toString());
            }
        };
        final LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        linearLayoutHelper.setMargin(10,5,10,5);
        linearLayoutHelper.setDividerHeight(15);
        linearLayoutHelper.setBgColor(Color.parseColor("#00000000"));
        linearLayoutHelper.setPadding(0, 2, 0, 2);
        myAdapter = new MyAdapter(getActivity(), mDatas, R.layout.kj_item_layout1, linearLayoutHelper,listClickListener) {
            @Override
            public void bindItem(CommonViewHolder holder, OpenCaiHttpResult<OpenCaiDataBean> bean) {
                // The row's tag holds a result; when its code differs from bean's code, the row is
                // left unchanged.
                OpenCaiHttpResult rowResult= (OpenCaiHttpResult) holder.itemView.getTag();
                if(!rowResult.getCode().equals(bean.getCode())) return;//设置的值根据父容器是否匹配
                // A result with an empty data list also leaves the row unchanged.
                if(bean.getData().size()>=1) {
                    List<OpenCaiDataBean> data= bean.getData();
                    OpenCaiDataBean openCaiDataBean=data.get(0);
                    TextView tv=holder.getView(R.id.tv_name);
                    // Resets the name colour on each bind, because the pl3 case sets orange and a
                    // recycled row would otherwise keep it.
                    tv.setTextColor(Color.parseColor("#333333"));
                    // Maps each code to a display name, the single character shown in big_name and
                    // that view's drawable; a code not listed keeps whatever name and image the
                    // row already had.
                    switch (bean.getCode()){
                        case "cqssc":
                            holder.setText(R.id.tv_name,"重庆时时彩");
                            holder.setText(R.id.big_name,"重");
                            holder.setTvImageResource(R.id.big_name,R.drawable.num5);
                            break;
                        case "xjssc":
                            holder.setText(R.id.tv_name,"新疆时时彩");
                            holder.setText(R.id.big_name,"新");
                            holder.setTvImageResource(R.id.big_name,R.drawable.num2);
                            break;
                        case "tjssc":
                            holder.setText(R.id.tv_name,"天津时时彩");
                            holder.setText(R.id.big_name,"天");
                            holder.setTvImageResource(R.id.big_name,R.drawable.num1);
                            break;
                        case "jlk3":
                            holder.setText(R.id.tv_name,"吉林快三");
                            holder.setText(R.id.big_name,"吉");
                            holder.setTvImageResource(R.id.big_name,R.drawable.num5);
                            break;
                        case "shk3":
                            holder.setText(R.id.tv_name,"上海快三");
                            holder.setText(R.id.big_name,"上");
                            holder.setTvImageResource(R.id.big_name,R.drawable.num10);
                            break;
                        case "fjk3":
                            holder.setText(R.id.tv_name,"福建快三");
                            holder.setText(R.id.big_name,"福");
                            holder.setTvImageResource(R.id.big_name,R.drawable.num5);
                            break;
                        case "hljssc":
                            holder.setText(R.id.tv_name,"黑龙江时时彩");
                            holder.setText(R.id.big_name,"黑");
                            holder.setTvImageResource(R.id.big_name,R.drawable.num4);
                            break;
                        case "gxk3":
                            holder.setText(R.id.tv_name,"广西快三");
                            holder.setText(R.id.big_name,"广");
                            holder.setTvImageResource(R.id.big_name,R.drawable.num2);
                            break;
                        case "fc3d":
                            holder.setText(R.id.tv_name,"福彩3D");
                            holder.setText(R.id.big_name,"福");
                            holder.setTvImageResource(R.id.big_name,R.drawable.num3);
                            break;
                        case "pl3":
                            tv.setTextColor(Color.parseColor("#fa9d85"));
                            holder.setText(R.id.tv_name,"排列三");
                            holder.setText(R.id.big_name,"排");
                            holder.setTvImageResource(R.id.big_name,R.drawable.num4);
                            break;
                        case "gzk3":
                            holder.setText(R.id.tv_name,"贵州快三");
                            holder.setText(R.id.big_name,"贵");
                            holder.setTvImageResource(R.id.big_name,R.drawable.num9);
                            break;
                        case "pl5":
                            holder.setText(R.id.tv_name,"排列五");
                            holder.setText(R.id.big_name,"排");
                            holder.setTvImageResource(R.id.big_name,R.drawable.num9);
                            break;
                        case "ynssc":
                            holder.setText(R.id.tv_name,"云南时时彩");
                            holder.setText(R.id.big_name,"云");
                            holder.setTvImageResource(R.id.big_name,R.drawable.num3);
                            break;
                        case "gd11x5":
                            holder.setText(R.id.tv_name,"广东11选5");
                            holder.setText(R.id.big_name,"广");
                            holder.setTvImageResource(R.id.big_name,R.drawable.num4);
                            break;
                        case "hebk3":
                            holder.setText(R.id.tv_name,"河北快三");
                            holder.setText(R.id.big_name,"河");
                            holder.setTvImageResource(R.id.big_name,R.drawable.num5);
                            break;
                        case "gsk3":
                            holder.setText(R.id.tv_name,"甘肃快三");
                            holder.setText(R.id.big_name,"甘");
                            holder.setTvImageResource(R.id.big_name,R.drawable.num8);
                            break;
                        case "nmgk3":
                            holder.setText(R.id.tv_name,"内蒙古快三");
                            holder.setText(R.id.big_name,"内");
                            holder.setTvImageResource(R.id.big_name,R.drawable.num6);
                            break;
                        case "qxc":
                            holder.setText(R.id.tv_name,"七星彩");
                            holder.setText(R.id.big_name,"七");
                            holder.setTvImageResource(R.id.big_name,R.drawable.num7);
                            break;
                    }
                    // Issue number with the 期 suffix appended.
                    holder.setText(R.id.tv_time,String.format("%s期",openCaiDataBean.getExpect()));//期数
                    String opencode=openCaiDataBean.getOpencode();
                    List<Ball> codes = new LinkedList<>();
                    String[] redArr=null;
                    String[] blueArr=null;
                    // A code containing + carries red numbers before the + and blue numbers after
                    // it; without a +, every number counts as red.
                    if(opencode.contains("+")){
                        redArr= getOpenCodeByColor("red", opencode);
                        blueArr= getOpenCodeByColor("blue", opencode);
                    }else{
                        redArr=opencode.split(",");
                    }
                    for (String s : redArr) {
                        // Colour flag 1 marks red and 0 marks blue; the drawing loop below picks
                        // the ball layout from this flag.
                        codes.add(new Ball(s, 1));
                    }
                    if(blueArr!=null&&blueArr.length>0){
                        for (String s : blueArr) {
                            codes.add(new Ball(s, 0));
                        }
                    }
                    LinearLayout layout = holder.getView(R.id.lay_hongqiu);
                    // Clears balls left from a previous binding of this row before the new ones
                    // are added.
                    layout.removeAllViews();
                    for (int i = 0; i < codes.size(); i++) {
                        Ball ball = codes.get(i);
                        // Any colour other than 1 is drawn with the blue ball layout.
                        if (ball.getColor() == 1) {
                            TextView tv1 = (TextView) View.inflate(getActivity(),R.layout.textview_hongqiu,null);
                            tv1.setText(ball.getCode());
                            layout.addView(tv1);
                        } else {
                            TextView tv1 = (TextView) View.inflate(getActivity(),R.layout.textview_lanqiu,null);
                            tv1.setText(ball.getCode());
                            layout.addView(tv1);
                        }
                    }
                }
            }
        };
        // Adapter order sets screen order: the cqssc row first, then the other lotteries in mDatas
        // order.
        delegateAdapter.addAdapter(cqsscAdapter);
        delegateAdapter.addAdapter(myAdapter); //正常模式的item
        home_recyclerview.setAdapter(delegateAdapter);//布局
        // Calls loadSuccess after 8000 ms even if no reply or error has arrived by then.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadingView.loadSuccess();
            }
        },8000);
    }

    //按"+"拆分开奖号码，取红球或蓝球部分
    private String[]  getOpenCodeByColor(String color,String code){
        // Splits on the +, so 05,12,20+03 becomes 05,12,20h03, giving red 05,12,20 and blue 03.
        // Callers use it only when the code contains a +, since the blue branch reads arr[1].
        String[] arr=code.replace("+","h").split("h");
        if("blue".equals(color)){
            return arr[1].split(",");
        }else{
            return arr[0].split(",");
        }
    }

    /**
     * Base adapter whose bind step does nothing. Each instance above overrides bindItem with
     * its own row rendering.
     */
    private static class MyAdapter extends LinearAdapter<OpenCaiHttpResult<OpenCaiDataBean>> {
        public MyAdapter(Context context, List<OpenCaiHttpResult<OpenCaiDataBean>> mDatas,int layoutId, LayoutHelper layoutHelper,CommonViewHolder.onItemCommonClickListener listener) {
            super(context,mDatas,layoutId,layoutHelper,listener);
        }
        @Override
        public void bindItem(CommonViewHolder holder, OpenCaiHttpResult<OpenCaiDataBean> result) {
        }
    }

    /**
     * Clears list and refills it with 13 fixed lotteries. Their order is the order in which
     * requests are sent, but display order follows the order in which replies arrive.
     */
    private void initLotteryList() {
        list.clear();
        list1.clear();
        list.add(new CZbean("福彩3D", Config.KCFC3DURL1));
        list.add(new CZbean("排列三",Config.KCPL3URL1));
        list.add(new CZbean("上海快三",Config.SHK3URL1));
        list.add(new CZbean("广东11选5",Config.KCGD11X5URL1));
        list.add(new CZbean("排列五",Config.KCPL5URL1));
        list.add(new CZbean("七星彩",Config.KCQXCURL1));
        list.add(new CZbean("福建快三",Config.FJK3URL1));
        list.add(new CZbean("内蒙古快三",Config.NMGK3URL20));
        list.add(new CZbean("重庆时时彩",Config.KCCQSSCURL1));
        list.add(new CZbean("天津时时彩",Config.KCTJSSCURL1));
        list.add(new CZbean("新疆时时彩",Config.KCXJSSCURL1));
        list.add(new CZbean("黑龙江时时彩",Config.KCHLJSSCURL1));
        list.add(new CZbean("云南时时彩",Config.KCYNSSCURL1));
    }

    @Override
    protected TnewsListPresenter<OpenCaiHttpResult<OpenCaiDataBean>> createPresenter() {
        // The presenter reports back through this fragment's INewsListView callbacks,
        // onGetNewsListSuccess and onError.
        return new TnewsListPresenter<>(this);
    }

    public Observable<OpenCaiHttpResult<OpenCaiDataBean>> getObservable(String url) {
        // Returns the observable for one lottery's relative URL; the fragment does not subscribe
        // to it itself.
        return apiService.getCZInfo(url);
    }
    @Override
    protected void loadData() {
        // Shows the loading view, then hands the presenter one request per lottery in list.
        loadingView.load();
        for (int i = 0; i <list.size(); i++) {
            CZbean czbean=list.get(i);
            mPresenter.getNewsList(getObservable(czbean.getUrl()));//获得观察对象
        }
    }

    @Override
    public void onGetNewsListSuccess(OpenCaiHttpResult<OpenCaiDataBean> openCaiHttpResult) {
        // Any reply, even a null one, ends the loading state before the result is checked.
        loadingView.loadSuccess();
        if(openCaiHttpResult==null) return;
        // A cqssc result replaces the only item of the top row instead of joining mDatas.
        if("cqssc".equals(openCaiHttpResult.getCode())){
            cqsscAdapter.getmData().clear();
            cqsscAdapter.getmData().add(openCaiHttpResult);
            cqsscAdapter.notifyDataSetChanged();
        }else{
            // Drops any earlier result with the same code before appending, so each code appears
            // once and the newest reply's row moves to the end. Removing through the iterator
            // avoids a ConcurrentModificationException.
            if(myAdapter.getmData()==null) return;
            if (myAdapter.getmData().size() > 0) {
                Iterator<OpenCaiHttpResult<OpenCaiDataBean>> iterator = myAdapter.getmData().iterator();
                while (iterator.hasNext()) {
                    OpenCaiHttpResult<OpenCaiDataBean> next = iterator.next();
                    if (next.getCode().equals(openCaiHttpResult.getCode())) {
                        iterator.remove();
                    }
                }
            }
            myAdapter.getmData().add(openCaiHttpResult);
            myAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError() {
        // A failed request still ends the loading state and leaves both lists as they were.
        loadingView.loadSuccess();
    }

}
