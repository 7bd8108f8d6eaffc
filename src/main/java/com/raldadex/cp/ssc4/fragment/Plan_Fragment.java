/*
 * Shows a refreshable list of plan entries fetched from a remote service, with one card per
 * ResultDataPlan3. The first load, pull-to-refresh and the loading view's retry all hand the same
 * getCqSSCPlan observable to the presenter, which reports back through onGetNewsListSuccess or
 * onError. On success the adapter's list is replaced as a whole, and the top text shows draw
 * numbers taken from the second or third entry. The nested adapter fills each card with a header
 * from the entry's HistoryLuck3 and up to six containers from its betting references. The
 * callbacks use myLinearAdapter and the bound views, so initView and binding must have run before
 * any result arrives.
 */
package com.raldadex.cp.ssc4.fragment;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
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
import com.raldadex.cp.ssc4.entity.plan.BettingReference;
import com.raldadex.cp.ssc4.entity.plan.HistoryLuck3;
import com.raldadex.cp.ssc4.entity.plan.ResultDataPlan3;
import com.raldadex.cp.ssc4.presenter.TnewsListPresenter;
import com.raldadex.cp.ssc4.widget.CommonLoadingView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * Serves both as the view the presenter reports to and as the click listener handed to every card.
 */
public class Plan_Fragment extends BasePresenterFragment<TnewsListPresenter<java.util.List<ResultDataPlan3>>> implements INewsListView<java.util.List<ResultDataPlan3>>, CommonViewHolder.onItemCommonClickListener {
    /**
     * Built once when the fragment is constructed, and shared by every request path through
     * getObservable.
     */
    private ApiService apiService = ApiRetrofit.getInstance("http://api.example").getApiService();

    /**
     * The generated view binder assigns these fields directly, so they cannot be private.
     */
    @Bind(R.id.refresh_layout)
    RefreshLayout refreshLayout;
    @Bind(R.id.home_recyclerview)
    RecyclerView home_recyclerview;
    @Bind(R.id.loadingView)
    CommonLoadingView loadingView;
    @Bind(R.id.kj_num)
    TextView tv_currentkj;
    //容器ID
    private static int[] ids = {R.id.container1, R.id.container2, R.id.container3, R.id.container4, R.id.container5, R.id.container6};

    /**
     * Handed to the adapter at construction; success handling edits the item list through the
     * adapter's getmData() instead of through this field.
     */
    private ArrayList<ResultDataPlan3> datas=new ArrayList<>();
    private MyLinearAdapter myLinearAdapter;

    //==============================================================================================
    @Override
    protected int provideContentViewId() {
        // This layout must contain all four bound IDs, or binding fails.
        return R.layout.activity_main_2;
    }
    @Override
    public void initView(View view) {
        super.initView(view);
        /*--------
        //refreshLayout设置监听器
        *---------*/

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Starts a new request; the result arrives later through onGetNewsListSuccess,
                // whose finishRefresh call can end the refresh before this timeout.
                mPresenter.getNewsList(getObservable());
                // Closes the header after at most 8000 ms and marks it successful, even if no
                // response ever arrives.
                refreshLayout.finishRefresh(8000, true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more fetches nothing and only closes the footer after 2000 ms, because the
                // list is only ever replaced as a whole by refresh.
                refreshLayout.finishLoadMore(2000);
            }
        });
        refreshLayout.setRefreshHeader(new MaterialHeader(getActivity()));

        /**
         *--------
         * recycleview目前只用来承载Adapter，所以不用添加Item装饰
         *--------
         */
        datas.clear();
        //VirtualLayoutManager
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivity());
        // VirtualLayoutManager is needed for DelegateAdapter to place each sub-adapter with its
        // LayoutHelper.
        home_recyclerview.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        home_recyclerview.setRecycledViewPool(viewPool);
        // Lets up to 20 scrapped views of type 0 wait in the shared pool for reuse.
        viewPool.setMaxRecycledViews(0, 20);
        // With false, DelegateAdapter gives each sub-adapter its own view types instead of sharing
        // them across adapters.
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, false);//这种方式不需要多余的item装饰
        //linearAdapter
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        // Sets the left, top, right and bottom margins around the linear section.
        linearLayoutHelper.setMargin(5, 10, 5, 10);
        // The adapter gets the same list object as datas, and this fragment as its click listener.
        myLinearAdapter = new MyLinearAdapter(getActivity(),datas,R.layout.plan_item,linearLayoutHelper,this);
        delegateAdapter.addAdapter(myLinearAdapter);

        home_recyclerview.setAdapter(delegateAdapter);

        // The retry hook repeats the same request that loadData makes.
        loadingView.setLoadingHandler(new CommonLoadingView.LoadingHandler() {
            @Override
            public void doRequestData() {
                mPresenter.getNewsList(getObservable());
            }
        });
    }
    /**
     * Adds nothing to the base class's behaviour; the same holds for initListener below.
     */
    @Override
    public void initData() {
        super.initData();

    }
    @Override
    public void initListener() {
        super.initListener();
    }

    // ================================ MVP =====================================================
    @Override
    protected TnewsListPresenter<java.util.List<ResultDataPlan3>> createPresenter() {
        // The presenter keeps this fragment as its view and calls onGetNewsListSuccess or onError
        // on it.
        return new TnewsListPresenter<>(this);
    }

    @Override
    protected void loadData() {
        // Requests the plan list when the base class asks for the first load.
        mPresenter.getNewsList(getObservable());
        // The loading view stays in its loading state until onGetNewsListSuccess calls loadSuccess()
        // or onError calls loadError().
        loadingView.load();
    }

    /**
     * The single source of requests for loadData, pull-to-refresh and retry.
     */
    public Observable<java.util.List<ResultDataPlan3>> getObservable() {
        return this.apiService.getCqSSCPlan();
    }
    @Override
    public void onGetNewsListSuccess(java.util.List<ResultDataPlan3> resultDataPlan3s) {
        // Marks the load successful even when the list is null.
        loadingView.loadSuccess();//通知界面成功
        // A null list leaves the old items and the top text as they were.
        if (resultDataPlan3s != null) {
            // Clearing before addAll means each success replaces the items instead of adding to
            // them.
            myLinearAdapter.getmData().clear();
            refreshLayout.finishRefresh();//结束刷新动作
            //更新开奖号码
            if (resultDataPlan3s.size()>1){
                if (resultDataPlan3s.get(1).getHistoryLuck()==null&&resultDataPlan3s.size()>2){
                    tv_currentkj.setText(getLotteryBoard(resultDataPlan3s.get(2)));
                }else {
                    tv_currentkj.setText(getLotteryBoard(resultDataPlan3s.get(1)));
                }
            }
            myLinearAdapter.getmData().addAll(resultDataPlan3s);
            // Redraws every card, since the whole list changed.
            myLinearAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds "<period>期开奖号码:" followed by the five dots, each with a trailing space; it returns an
     * empty string when the entry has no HistoryLuck3.
     */
    private String getLotteryBoard(ResultDataPlan3 d){
        String lotteryNum="";
        HistoryLuck3 historyLuck = d.getHistoryLuck();
        if (historyLuck!=null){
            lotteryNum=   historyLuck.getPeriodsNum()+"期开奖号码:"+
                    historyLuck.getDotOne()+" "+
                    historyLuck.getDotTwo()+" "+
                    historyLuck.getDotThree()+" "+
                    historyLuck.getDotFour()+" "+
                    historyLuck.getDotFive()+" ";
        }
        return lotteryNum;
    }

    @Override
    public void onError() {
        // On failure the loading view offers its retry, and the current items are left unchanged.
        loadingView.loadError();
    }

    /**
     * Walks the installed packages and returns true at the first exact name match; it returns
     * false when none match or the list is null.
     */
    public static boolean isQQClientAvailable(Context context) {
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Both click callbacks are empty, so taps and long presses on cards have no effect.
     */
    @Override
    public void onItemClickListener(int pos) {

    }

    @Override
    public void onItemLongClickListener(int pos) {

    }


    /**
     * Being static, it holds no reference to the fragment and reads only the static ids array from
     * it.
     */
    private static class MyLinearAdapter extends LinearAdapter<ResultDataPlan3>{

        public MyLinearAdapter(Context context, List<ResultDataPlan3> datas, int layoutId, LayoutHelper layouthelper, CommonViewHolder.onItemCommonClickListener listener) {
            super(context, datas, layoutId, layouthelper, listener);
        }

        /**
         * Runs for each bind of a recycled card: header first, then the plan containers.
         */
        @Override
        public void bindItem(CommonViewHolder holder,  ResultDataPlan3 data) {
            //设置头部
            doHeaderUI(holder,data, R.id.header);
            //设置容器
            doContainUI(holder,data);

        }

        private void initView(){

        }

        //设置不同期数的头部
        private void doHeaderUI(CommonViewHolder holder, ResultDataPlan3 data, int containId) {
            // A null entry leaves the recycled header unchanged.
            if (data==null)return;
            // Both views are searched for inside the view with containId, so the item layout must
            // nest llayout_header and tv_headername under it.
            LinearLayout llayout_header = holder.itemView.findViewById(containId).findViewById(R.id.llayout_header);
            TextView tv_rank = holder.itemView.findViewById(containId).findViewById(R.id.tv_headername);
            HistoryLuck3 historyLuck = data.getHistoryLuck();
            // Returns before touching the header views when there is no history, so they keep
            // their recycled content.
            if (historyLuck==null)return;
            // An id of 0 gives the green header with the period and "推荐计划". Any other id gives the
            // pink header with the period and its five draw numbers.
            if (historyLuck.getId()==0){//机选头部
                llayout_header.setBackgroundColor(Color.parseColor("#0e7700"));
                tv_rank.setText(   historyLuck.getPeriodsNum()+"期"+
                        " "+"推荐计划"
                );
            }else {
                llayout_header.setBackgroundColor(Color.parseColor("#ff6bd7"));
                tv_rank.setText(   historyLuck.getPeriodsNum()+"期"+
                        " "+"开奖号码: "+
                        historyLuck.getDotOne()+" "+
                        historyLuck.getDotTwo()+" "+
                        historyLuck.getDotThree()+" "+
                        historyLuck.getDotFour()+" "+
                        historyLuck.getDotFive()
                );
            }

        }

        //把某个位置上的数字设置背景颜色
        private void setTextNum(TextView textview,int txt,int openNum){
            // Example: with openNum 7 and numbers 3, 7, 9, only the 7 gets the number2 background
            // and the others get number0.
            if (txt==openNum){
                textview.setBackgroundResource(R.mipmap.number2);
            }else {
                textview.setBackgroundResource(R.mipmap.number0);
            }
            // The int is concatenated to a String because setText(int) would treat it as a string
            // resource ID.
            textview.setText(""+txt);
        }

        //设置计划的内容
        private void doContainUI(CommonViewHolder holder, ResultDataPlan3 data){
            if (data==null)return;
            List<BettingReference> bettingReferences = data.getBettingReferences();
            // A null or empty list leaves every container as the recycled view last showed it.
            if (bettingReferences==null||bettingReferences.size()==0)return;
            ImageView iv_betting,iv_big,iv_single,iv_longhu;
            TextView tv_longhu,tv_big,tv_single,tv_rank;
            TextView tv_number1,tv_number2,tv_number3,tv_number4,tv_number5,tv_number6;
            // i picks the container. References 0 to 4 fill containers 1 to 5 with the per-ball
            // layout, and the sixth goes to container 6 with the dragon-tiger layout.
            int i=0;
            for(BettingReference b: bettingReferences){
                //独立计划的UI初始化
                if (i<5){
                    // i==0 is already covered by i%2==0, so containers 0, 2 and 4 get the white
                    // background and 1 and 3 get the grey one.
                    if (i==0||i%2==0){
                        holder.itemView.findViewById(ids[i]).setBackgroundColor(Color.parseColor("#ffffff"));
                    }else {
                        holder.itemView.findViewById(ids[i]).setBackgroundColor(Color.parseColor("#e5e5e5"));
                    }
                    tv_rank=holder.itemView.findViewById(ids[i]).findViewById(R.id.tv_rank);
                    iv_single = holder.itemView.findViewById(ids[i]).findViewById(R.id.iv_single);
                    // Each indicator is reset to its default before this entry is applied, so a
                    // recycled card does not keep old highlights.
                    iv_single.setVisibility(View.INVISIBLE);
                    tv_single = holder.itemView.findViewById(ids[i]).findViewById(R.id.tv_single);
                    tv_single.setTextColor(Color.parseColor("#ff333333"));
                    iv_big = holder.itemView.findViewById(ids[i]).findViewById(R.id.iv_big);
                    iv_big.setVisibility(View.INVISIBLE);
                    tv_big = holder.itemView.findViewById(ids[i]).findViewById(R.id.tv_big);
                    tv_big.setTextColor(Color.parseColor("#ff333333"));
                    iv_betting = holder.itemView.findViewById(ids[i]).findViewById(R.id.iv_betting);
                    iv_betting.setVisibility(View.INVISIBLE);
                    tv_number1 = holder.itemView.findViewById(ids[i]).findViewById(R.id.tv_number1);
                    tv_number2 = holder.itemView.findViewById(ids[i]).findViewById(R.id.tv_number2);
                    tv_number3 = holder.itemView.findViewById(ids[i]).findViewById(R.id.tv_number3);
                    tv_number4 = holder.itemView.findViewById(ids[i]).findViewById(R.id.tv_number4);
                    tv_number5 = holder.itemView.findViewById(ids[i]).findViewById(R.id.tv_number5);
                    tv_number6 = holder.itemView.findViewById(ids[i]).findViewById(R.id.tv_number6);
                    // Incremented only after every lookup for this container, and nothing later in
                    // this branch reads i.
                    i++;

                    //设置第几球
                    tv_rank.setText("第"+rankToChinese(b.getRankType())+"球");

                    // A singleType other than 1 or 2 leaves tv_single with its recycled text.
                    if (b.getSingleType()==2){
                        tv_single.setText("双");
                    }else if (b.getSingleType()==1){
                        tv_single.setText("单");
                    }
                    //设置单双颜色
                    if (b.getSingleStatus()==1){
                        tv_single.setTextColor(Color.parseColor("#ed2727"));
                        iv_single.setVisibility(View.VISIBLE);
                    }else if (b.getSingleStatus()==0){
                        tv_single.setTextColor(Color.parseColor("#ff333333"));
                        iv_single.setVisibility(View.INVISIBLE);
                    }
                    //设置中间的大小
                    if (b.getBigType()==1){
                        tv_big.setText("大");
                    }else if (b.getBigType()==2){
                        tv_big.setText("小");
                    }
                    if (b.getBigStatus()==1){
                        tv_big.setTextColor(Color.parseColor("#ed2727"));
                        iv_big.setVisibility(View.VISIBLE);
                    }else if (b.getBigStatus()==0){
                        tv_big.setTextColor(Color.parseColor("#ff333333"));
                        iv_big.setVisibility(View.INVISIBLE);
                    }
                    //设置投注
                    if (b.getNumberStatus()==1){
                        iv_betting.setVisibility(View.VISIBLE);
                    }else if (b.getNumberStatus()==0){
                        iv_betting.setVisibility(View.INVISIBLE);
                        iv_big.setVisibility(View.INVISIBLE);
                        iv_single.setVisibility(View.INVISIBLE);
                        tv_single.setTextColor(Color.parseColor("#ff333333"));
                        tv_big.setTextColor(Color.parseColor("#ff333333"));
                    }
                    //设置选中的投注
                    int thisOpenNum=b.getThisOpenNum();
                    setTextNum(tv_number1,b.getDotOne(),thisOpenNum);
                    setTextNum(tv_number2,b.getDotTwo(),thisOpenNum);
                    setTextNum(tv_number3,b.getDotThree(),thisOpenNum);
                    setTextNum(tv_number4,b.getDotFour(),thisOpenNum);
                    setTextNum(tv_number5,b.getDotFive(),thisOpenNum);
                    setTextNum(tv_number6,b.getDotSix(),thisOpenNum);
                }else{
                    //龙虎计划的UI初始化
                    tv_longhu = holder.itemView.findViewById(ids[i]).findViewById(R.id.tv_longhu);
                    iv_longhu = holder.itemView.findViewById(ids[i]).findViewById(R.id.iv_longhu);
                    tv_single = holder.itemView.findViewById(ids[i]).findViewById(R.id.tv_single);
                    iv_single = holder.itemView.findViewById(ids[i]).findViewById(R.id.iv_single);
                    tv_big = holder.itemView.findViewById(ids[i]).findViewById(R.id.tv_big);
                    iv_big = holder.itemView.findViewById(ids[i]).findViewById(R.id.iv_big);
                    //获取数据
                    int big=b.getBigType();
                    int bigStatus = b.getBigStatus();
                    int longHu=b.getLongHuType();
                    int longHuStatus = b.getLongHuStatus();
                    int singleType=b.getSingleType();
                    int singleStatus = b.getSingleStatus();

                    //进行大小选择设置
                    if (big==1){
                        tv_big.setText("大");
                    }else {
                        tv_big.setText("小");
                    }
                    //进行大小图标显示设置
                    if (bigStatus==1){
                        iv_big.setVisibility(View.VISIBLE);
                    }else {
                        iv_big.setVisibility(View.INVISIBLE);
                    }
                    //进行龙虎设置
                    if (longHu==1){
                        tv_longhu.setText("龙");
                    }else if (longHu==2){
                        tv_longhu.setText("虎");
                    }else if (longHu==3){
                        tv_longhu.setText("和");
                    }
                    //进行龙虎图标显示设置
                    if (longHuStatus==1){
                        iv_longhu.setVisibility(View.VISIBLE);
                    }else {
                        iv_longhu.setVisibility(View.INVISIBLE);
                    }
                    //设置单双文字
                    if (singleType==1){
                        tv_single.setText("单");
                    }else {
                        tv_single.setText("双");
                    }
                    //设置单双图标显示
                    if (singleStatus==1){
                        iv_single.setVisibility(View.VISIBLE);
                    }else {
                        iv_single.setVisibility(View.INVISIBLE);
                    }
                    // Ends the loop after the sixth container, so any further betting references
                    // are ignored and ids is never indexed past 5.
                    break;

                }

            }




        }
        /**
         * Maps ranks 1 to 5 to Chinese numerals; any other value falls back to "一", so rank 7
         * shows as "第一球".
         */
        private String rankToChinese(int rank){
            String num="一";
            switch (rank){
                case 1: num="一";break;
                case 2: num="二";break;
                case 3: num="三";break;
                case 4: num="四";break;
                case 5: num="五";break;
            }
            return num;
        }



    }
}
