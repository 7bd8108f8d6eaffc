/*
 * Shows a settings-style screen from one RecyclerView split into three vlayout sections: a
 * two-column icon grid, a single title row and a list of setting rows. initView calls the base
 * initView and fills the three lists through initlist. It then sets up a pull-to-refresh that ends
 * almost at once and chains one MyLinearAdapter per section into a DelegateAdapter. Only grid taps
 * act, dispatched by entry name to a CommonActivity launch, a timed version message, or a URL
 * opened when the chat client is installed. No presenter is supplied and loadData does nothing.
 */
package com.raldadex.cp.ssc4.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.BaseTransientBottomBar;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.raldadex.cp.ssc4.Constants;
import com.raldadex.cp.ssc4.R;
import com.raldadex.cp.ssc4.activity.CommonActivity;
import com.raldadex.cp.ssc4.adapter.LinearAdapter;
import com.raldadex.cp.ssc4.adapter.common.CommonViewHolder;
import com.raldadex.cp.ssc4.base.BasePresenter;
import com.raldadex.cp.ssc4.base.BasePresenterFragment;
import com.raldadex.cp.ssc4.entity.caizhong.Czbean4;
import com.raldadex.cp.ssc4.widget.CommonLoadingView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的界面
 */
public class Me_8_Fragment extends BasePresenterFragment {

    /**
     * These four fields are filled by the generated view binder from the same IDs; they are null
     * before bind and after unbind.
     */
    @Bind(R.id.framll)
    FrameLayout frameLayout;
    @Bind(R.id.refresh_layout)
    RefreshLayout refreshLayout;
    @Bind(R.id.home_recyclerview)
    RecyclerView home_recyclerview;
    @Bind(R.id.loadingView)
    CommonLoadingView loadingView;
    /**
     * Each list backs exactly one section, and initlist clears and refills all three.
     */
    private ArrayList<Czbean4> gridList=new ArrayList<>();
    private ArrayList<Czbean4> titleList=new ArrayList<>();
    private ArrayList<Czbean4> settingList=new ArrayList<>();
    /**
     * myLinearAdapter1 first holds the title adapter and is then reassigned to the settings
     * adapter, so after initView it refers to the settings section.
     */
    private MyLinearAdapter myLinearAdapter,myLinearAdapter1,myLinearAdapter2;
    /**
     * One bundle is shared by the disclaimer and feedback taps; each tap overwrites the type and
     * title keys in it.
     */
    private Bundle bundle;
    private Handler handler;
    private ProgressDialog progressDialog;
    private   CommonViewHolder.onItemCommonClickListener gridClickListener,l2;
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected int provideContentViewId() {
        return  R.layout.fragment_home_1;
    }

    @Override
    public void initView(View view)
    {
        super.initView(view);
        // The lists are filled before the adapters that show them are created.
        initlist();
        frameLayout.setBackgroundResource(R.mipmap.kj_n_bg);
        bundle = new Bundle();
        handler = new Handler();
        // The loading indicator is hidden straight away because nothing loads in the background.
        loadingView.setVisibility(View.GONE);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh is reported successful after 100 ms without reloading anything;
                // load-more likewise ends after 100 ms.
                refreshlayout.finishRefresh(100,true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(100);
            }
        });
        refreshLayout.setRefreshHeader(new MaterialHeader(getActivity()));

        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(getActivity());
        home_recyclerview.setLayoutManager(virtualLayoutManager);
        // A dedicated pool keeps at most 20 recycled views of view type 0.
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        home_recyclerview.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0,20);
        DelegateAdapter delegateAdapter = new DelegateAdapter(virtualLayoutManager,false);
        gridClickListener = new CommonViewHolder.onItemCommonClickListener() {
            @Override
            public void onItemClickListener(int position) {
                // Dispatch is by display name, so every name in gridList must match a case exactly.
                // Renaming an entry in initlist silently disables its tap, because unmatched names
                // fall through.
                switch (gridList.get(position).getName())
                {
                    case "免责声明":
                        bundle.putInt("type",15);
                        bundle.putString("title","免责声明");
                        CommonActivity.launch(getActivity(),bundle,"免责声明");
                        break;
                    case "意见反馈":
                        bundle.putInt("type",8);
                        bundle.putString("title","意见反馈");
                        CommonActivity.launch(getActivity(),bundle,"意见反馈");
                        break;
                    case "版本号":
                        // A new dialog is built on each tap; after 1000 ms the task shows a
                        // no-update snackbar and dismisses it, and nothing is fetched.
                        progressDialog=new ProgressDialog(getActivity());
                        progressDialog.setMessage("正在检查版本");
                        progressDialog.show();
                       handler.postDelayed(()->{
                           Snackbar.make(home_recyclerview,"暂时没更新的版本",BaseTransientBottomBar.LENGTH_SHORT).show();
                           progressDialog.dismiss();
                       },1000);
                        break;
                    case "联系客服":
                        // When the client is found, an ACTION_VIEW intent opens the URL in
                        // whichever app handles it; otherwise a long toast asks the user to
                        // install or update the client.
                        if (Constants.isQQClientAvailable(getActivity())) {
                            String url = "http://qm.qq.com/cgi-bin/qm/qr?k=YOUR_QQ_GROUP_KEY";
                            Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse(url));
                            startActivity(intent);
                        }
                        else {
                            Toast.makeText(getActivity(), "您的QQ版本过低或您当前未安装QQ,请安装最新版QQ后再试", Toast.LENGTH_LONG).show();
                        }
                        break;
                }

            }

            @Override
            public void onItemLongClickListener(int position) {

            }
        };
        // Two columns: gridList's four entries form two rows. The negative vertical gap pulls the
        // second row 8 px up into the first.
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(2);
        // Margins of 20 on the left and right and 10 on top, with none at the bottom, so the grid
        // meets the title section directly.
        gridLayoutHelper.setMargin(20,10,20,0);
        gridLayoutHelper.setVGap(-8);
        gridLayoutHelper.setHGap(0);
        // Only this grid receives gridClickListener. The two linear sections pass null and
        // react to no taps.
        myLinearAdapter = new MyLinearAdapter(getActivity(),gridList,R.layout.single_img_item,gridLayoutHelper,gridClickListener)
       {

           @Override
           public void bindItem(CommonViewHolder holder, Czbean4 czbean) {
               // Grid cells show only the icon; the name is read solely by gridClickListener's
               // switch.
               holder.setImageResource(R.id.img,czbean.getImgID());
           }
       };
        // Sections appear in the order they are added: icon grid, then the "设置" title, then the
        // settingList rows.
        delegateAdapter.addAdapter(myLinearAdapter);

        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        linearLayoutHelper.setMargin(20,5,20,5);
        myLinearAdapter1 = new MyLinearAdapter(getActivity(),titleList,R.layout.title_item_layout,linearLayoutHelper,null)
        {

            @Override
            public void bindItem(CommonViewHolder holder, Czbean4 czbean) {
                // super.bindItem is the empty base method, so all binding for the title happens
                // here.
                super.bindItem(holder, czbean);
                holder.setText(R.id.tv,czbean.getName());
                TextView textView= holder.getView(R.id.tv);
                // The single-argument setTextSize is in sp, so the title is 22 sp.
                textView.setTextSize(22);
            }


        };
        delegateAdapter.addAdapter(myLinearAdapter1);


        LinearLayoutHelper linearLayoutHelper2 = new LinearLayoutHelper();
        linearLayoutHelper2.setMargin(20,5,20,5);
        // Divider height 5 spaces the setting rows apart.
        linearLayoutHelper2.setDividerHeight(5);
        myLinearAdapter1= new MyLinearAdapter(getActivity(),settingList,R.layout.carview_layout,linearLayoutHelper2,null)
        {

            @Override
            public void bindItem(CommonViewHolder holder, Czbean4 czbean) {
                super.bindItem(holder, czbean);
                holder.setText(R.id.tv,czbean.getName());
                // Each settings row binds only its name and icon from settingList.
                holder.setImageResource(R.id.img,czbean.getImgID());
            }


        };
        delegateAdapter.addAdapter(myLinearAdapter1);
        // The adapter is attached last, so all three sections are registered before the first
        // layout pass.
        home_recyclerview.setAdapter(delegateAdapter);
    }

    private void initlist()
    {
        // Order sets grid position, two per row. The names are also the keys matched in
        // gridClickListener's switch.
        gridList.clear();
        titleList.clear();
        settingList.clear();
        // The third constructor argument is empty for every entry; the bindings and the click
        // switch read only the name and image ID.
        gridList.add(new Czbean4("版本号",R.mipmap.version,""));
        gridList.add(new Czbean4("免责声明",R.mipmap.disclaim,""));
        gridList.add(new Czbean4("联系客服",R.mipmap.contac_cs,""));
        gridList.add(new Czbean4("意见反馈",R.mipmap.suggestion,""));

        // An image ID of 0 does no harm here because the title binding reads only the name.
        titleList.add(new Czbean4("设置", 0,""));
        settingList.add(new Czbean4("开启声音提醒",R.mipmap.ringbell_1,""));
        settingList.add(new Czbean4("开启热门提醒",R.mipmap.ringbell_2,""));
        settingList.add(new Czbean4("开启推荐消息",R.mipmap.recommend,""));
    }
    /**
     * Base bindItem binds nothing; each section overrides it for its own layout.
     */
    private static class MyLinearAdapter  extends LinearAdapter<Czbean4>
    {

        //单种布局         一个adapter管理一个vlayout
        public MyLinearAdapter(Context context, List<Czbean4> datas, int layoutId, LayoutHelper layoutHelper, CommonViewHolder.onItemCommonClickListener listener) {
            super(context,datas, layoutId,layoutHelper,listener);
        }

        @Override
        public void bindItem(CommonViewHolder holder, Czbean4 czbean) {

        }

    }
}
