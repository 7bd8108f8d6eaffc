/*
 * Builds a home screen as one RecyclerView made of four stacked sections: a banner, a four-column
 * grid, a title image and a four-column lottery grid. Each section has its own list and adapter,
 * and a DelegateAdapter joins them under a VirtualLayoutManager. initView fills the lists, wires
 * the adapters and sets them on home_recyclerview, so the binding must have set that field first.
 * Clicks in the banner, grid and lottery sections go to separate listeners, which write a type
 * code and sometimes a url into one shared Bundle and then start CommonActivity. The grid and
 * lottery listeners turn an adapter position into a list index by subtracting the count of items
 * in earlier sections, so section order and list sizes are tied to those offsets.
 */
package com.raldadex.cp.ssc4.fragment;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.raldadex.cp.ssc4.R;
import com.raldadex.cp.ssc4.activity.CommonActivity;
import com.raldadex.cp.ssc4.adapter.LinearAdapter;
import com.raldadex.cp.ssc4.adapter.common.CommonViewHolder;
import com.raldadex.cp.ssc4.base.BasePresenter;
import com.raldadex.cp.ssc4.base.BasePresenterFragment;
import com.raldadex.cp.ssc4.entity.caizhong.Czbean4;

import java.util.ArrayList;
import java.util.List;

public class Home_7_Fragment extends BasePresenterFragment implements CommonViewHolder.onItemCommonClickListener {
    @Bind(R.id.home_recyclerview)
    RecyclerView home_recyclerview;
    /**
     * One adapter per section; each is given its own list, so the list sizes decide how many
     * positions each section takes.
     */
    private MyLinearAdapter headerAdapter,titleAdapter,gridAdapter,lotteryAdapter;
    /**
     * The title section has no listener of its own; its adapter is passed null.
     */
    private CommonViewHolder.onItemCommonClickListener headerClickListener,gridClickListener,lotteryClickListener;
    /**
     * Shared by all three listeners and written on each click, so any key a case doesn't write
     * keeps its value from an earlier click.
     */
    private Bundle bundle;
    /**
     * Created once with the fragment and refilled by initlist; the adapters are given these same
     * list objects.
     */
    private ArrayList<Czbean4> gridList=new ArrayList<>();
    private ArrayList<Czbean4> titleList=new ArrayList<>();
    private ArrayList<Czbean4> lotteryList=new ArrayList<>();
    private ArrayList<Czbean4> headerList=new ArrayList<>();
    /**
     * Refills the lists, so a re-created view shows each item once and keeps the position offsets
     * the click handlers rely on. The names here must match the switch case labels exactly.
     */
    private void initlist() {
        headerList.clear();
        gridList.clear();
        titleList.clear();
        lotteryList.clear();
        // A single banner entry, so the header takes exactly one position: the 1 that the grid
        // handler subtracts.
        headerList.add(new Czbean4("banner", R.mipmap.banner,""));
        gridList.add(new Czbean4("彩票竞猜",R.mipmap.cai,""));
        gridList.add(new Czbean4("北京单场",R.mipmap.bei,""));
        gridList.add(new Czbean4("图表走势", R.mipmap.dan,""));
        gridList.add(new Czbean4("开奖",R.mipmap.sheng,""));
        // A single title entry, making 1 header + 4 grid + 1 title = 6, the offset the lottery
        // handler subtracts.
        titleList.add(new Czbean4("kaijiangzhibo", R.mipmap.tittle,""));
        lotteryList.add(new Czbean4("赛车pk10", R.mipmap.dice,""));
        lotteryList.add(new Czbean4("重庆时时彩", R.mipmap.k3,""));
        lotteryList.add(new Czbean4("福彩3D", R.mipmap.fc3d,""));
        lotteryList.add(new Czbean4("双色球",R.mipmap.n5,""));
        lotteryList.add(new Czbean4("北京快乐8",R.mipmap.b8,""));
        lotteryList.add(new Czbean4("排列3", R.mipmap.shi,""));
        lotteryList.add(new Czbean4("广东快乐10分",R.mipmap.s11_5,""));
        lotteryList.add(new Czbean4("七乐彩",R.mipmap.le,""));
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.home_8_layout;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // A new bundle for each view creation, so values written by clicks on an earlier view are
        // not carried over.
        bundle=new Bundle();
        initlist();
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(getActivity());
        home_recyclerview.setLayoutManager(virtualLayoutManager);
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        home_recyclerview.setRecycledViewPool(recycledViewPool);
        // Lets the pool attached to this RecyclerView keep up to 20 recycled views of view type 0.
        recycledViewPool.setMaxRecycledViews(0, 20);
        // Sections are added below in the order header, grid, title, lottery; that order fixes the
        // position offsets used in the click handlers.
        DelegateAdapter delegateAdapter = new DelegateAdapter(virtualLayoutManager, false);

                headerClickListener=new CommonViewHolder.onItemCommonClickListener() {
                    @Override
                    public void onItemClickListener(int position) {
                        // A banner click always sends type 30 with a fixed url, ignoring the
                        // position.
                        bundle.putInt("type",30);
                        bundle.putString("url","http://m.310win.com/Trade/Info/ArticleList.aspx?articleType=0");
                        CommonActivity.launch(getActivity(),bundle,"资讯");
                    }

                    @Override
                    public void onItemLongClickListener(int position) {

                    }
                };
        SingleLayoutHelper singleLayoutHelper=new SingleLayoutHelper();
                // No bindItem override, so MyLinearAdapter's empty one applies and the banner
                // layout is shown as inflated.
                headerAdapter = new MyLinearAdapter(getActivity(),  headerList, R.layout.header_layout, singleLayoutHelper,headerClickListener);
        delegateAdapter.addAdapter(headerAdapter);

                        // Four columns, so the four grid entries fill exactly one row.
                        GridLayoutHelper gridLayoutHelper=new GridLayoutHelper(4);
                        // Margins are left, top, right, bottom: 5 on each side, none above and 10
                        // below the grid.
                        gridLayoutHelper.setMargin(5, 0, 5, 10);
                        gridLayoutHelper.setHGap(20);
                        gridClickListener=new CommonViewHolder.onItemCommonClickListener() {
                            @Override
                            public void onItemClickListener(int position) {
                                // Stays empty if the name matches no case; the activity is then
                                // still launched, with whatever the bundle already holds.
                                String type="";
                                // the header takes adapter position 0
                                switch (gridList.get(position - 1).getName()) {
                                    // Example: a tap at adapter position 3 reads gridList index 2,
                                    // the third grid entry, and matches this switch by its name.
                                    case "彩票竞猜":
                                        type="彩票竞猜";
                                        bundle.putInt("type",30);
                                        bundle.putString("url","http://www.sporttery.cn/wap/fb/");
                                        break;
                                    case "北京单场":
                                        type="北京单场";
                                        bundle.putInt("type", 30);
                                        bundle.putString("url", "http://m.310win.com/Trade/Ball.aspx?gid=4");
                                        break;
                                        case "图表走势":
                                            type="图表走势";
                                            bundle.putInt("type", 30);
                                            bundle.putString("url", "http://m.310win.com/chart/ChartIndex.aspx?from=m");
                                            break;
                                    case "开奖":
                                        type="开奖";
                                        bundle.putInt("type", 30);
                                        bundle.putString("url", "http://m.310win.com/Trade/DrawInfo/DrawInfoMain.aspx");
                                        break;

                                }
                                // Runs after every click, matched or not, passing the chosen name
                                // as the third argument.
                                CommonActivity.launch(getActivity(),bundle,type);
                            }

                            @Override
                            public void onItemLongClickListener(int position) {

                            }
                        };
                        gridAdapter = new MyLinearAdapter(getActivity(),  gridList, R.layout.item_grid_layout, gridLayoutHelper,gridClickListener) {
                            @Override
                            public void bindItem(CommonViewHolder holder, Czbean4 typeBean) {
                                holder.setImageResource(R.id.iv_grid, typeBean.getImgID());
                                holder.setText(R.id.tv_grid, typeBean.getName());
                            }
                        };
        delegateAdapter.addAdapter(gridAdapter);

        SingleLayoutHelper singleLayoutHelper2=new SingleLayoutHelper();
                // Left margin 30, top 10, right 5, bottom 10 around the single title image.
                singleLayoutHelper2.setMargin(30, 10, 5, 10);
                // The null listener leaves the title image without a click handler here;
                // super.bindItem is MyLinearAdapter's empty method, so only the image is bound.
                titleAdapter = new MyLinearAdapter(getActivity(),  titleList, R.layout.title_img, singleLayoutHelper2,null) {
                    @Override
                    public void bindItem(CommonViewHolder holder, Czbean4 typeBean) {
                        super.bindItem(holder, typeBean);
                        holder.setImageResource(R.id.iv,typeBean.getImgID());
                    }
                };


        delegateAdapter.addAdapter(titleAdapter);


                        // Four columns again: the eight lottery entries form two rows.
                        GridLayoutHelper gridLayoutHelper2=new GridLayoutHelper(4);
                        gridLayoutHelper2.setMargin(5, 0, 5, 50);
                        gridLayoutHelper2.setVGap(25);//纵
                        gridLayoutHelper2.setHGap(15);//横
        lotteryClickListener=new CommonViewHolder.onItemCommonClickListener() {
            @Override
            public void onItemClickListener(int position) {
                String type="";
                // header, four grid items and the title come before this section
                switch (lotteryList.get(position - 6).getName()) {
                    // Example: position 8 gives lotteryList index 2, the third lottery entry;
                    // positions 6 to 13 cover all eight entries.
                    case "赛车pk10":
                        type="赛车pk10";
                        // This case writes only type 16 and no url, so a url left by an earlier
                        // click stays in the bundle.
                        bundle.putInt("type", 16);
                        break;
                    case "重庆时时彩":
                        type="重庆时时彩";
                        bundle.putInt("type", 30);
                        // The other cases use type 30 with a url; three of them share the same
                        // url.
                        bundle.putString("url", "https://m.500.com/datachart/ssc/zx/jb.html");
                        break;
                    case "双色球":
                        type="双色球";
                        bundle.putInt("type", 30);
                        bundle.putString("url", "http://m.zhcw.com/kaijiang/index.jsp");
                        break;
                    case "北京快乐8":
                        type="北京快乐8";
                        bundle.putInt("type", 30);
                        bundle.putString("url", "https://m.500.com/datachart/kl8/qj/8.html");
                        break;
                    case "排列3":
                        type="排列3";
                        bundle.putInt("type", 30);
                        bundle.putString("url", "https://m.500.com/datachart/pls/jb.html");
                        break;
                        case "广东快乐10分":
                            type="广东快乐10分";
                            bundle.putInt("type", 30);
                            bundle.putString("url", "https://m.500.com/datachart/gdklsf/jb.html");
                            break;
                    case "七乐彩":
                        type="七乐彩";
                        bundle.putInt("type", 30);
                        bundle.putString("url", "http://m.zhcw.com/kaijiang/index.jsp");
                        break;
                    case "福彩3D":
                        type="福彩3D";
                        bundle.putInt("type", 30);
                        bundle.putString("url", "http://m.zhcw.com/kaijiang/index.jsp");
                        break;

                }
                // Launched for every click, including names that match no case.
                CommonActivity.launch(getActivity(),bundle,type);
            }

            @Override
            public void onItemLongClickListener(int position) {

            }
        };
                        // Same item layout and binding as the grid section; only the layout
                        // helper, margins, gaps and listener differ.
                        lotteryAdapter = new MyLinearAdapter(getActivity(),  lotteryList, R.layout.item_grid_layout, gridLayoutHelper2,lotteryClickListener) {
                            @Override
                            public void bindItem(CommonViewHolder holder, Czbean4 typeBean) {
                                holder.setImageResource(R.id.iv_grid, typeBean.getImgID());
                                holder.setText(R.id.tv_grid, typeBean.getName());
                            }
                        };
        // Added last, so its positions start after the six items of the three earlier sections.
        delegateAdapter.addAdapter(lotteryAdapter);
                // Set only after all four sub-adapters are added.
                home_recyclerview.setAdapter(delegateAdapter);

    }


    /**
     * Walks every installed package (flags 0) and returns true on the first whose name equals the
     * fixed package string; a null list or no match returns false.
     */
    public static boolean isQQClientAvailable(Context context) {
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String tempName = pinfo.get(i).packageName;
                if (tempName.equals("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    /**
     * Empty: all content comes from the fixed lists built in initlist.
     */
    @Override
    protected void loadData() {

    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created; the content is built entirely in initView.
        return null;
    }

    /**
     * The fragment implements the click interface itself, but these handlers are empty; the
     * sections use the separate listener fields instead.
     */
    @Override
    public void onItemClickListener(int position) {

    }

    @Override
    public void onItemLongClickListener(int position) {

    }

    /**
     * Binds nothing by default, so the banner shows header_layout as inflated. The grid, title and
     * lottery sections override bindItem to bind their image and text.
     */
    private static class MyLinearAdapter extends LinearAdapter<Czbean4> {
        /**
         * Forwards every argument unchanged to the LinearAdapter constructor.
         */
        public MyLinearAdapter(Context mContext, List<Czbean4> mDatas, int mItemLayoutId, LayoutHelper layoutHelper,  CommonViewHolder.onItemCommonClickListener listener) {
            super(mContext, mDatas, mItemLayoutId, layoutHelper, listener);
        }

        @Override
        public void bindItem(CommonViewHolder holder, Czbean4 typeBean) {
        }
    }
}
