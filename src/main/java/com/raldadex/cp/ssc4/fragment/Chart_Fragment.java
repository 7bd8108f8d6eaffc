/*
 * Shows a ten-bar chart and a scrollable table for one position, fed by a single request type.
 * initView wires up the chart, labels, table adapter and refresh and retry handlers, reading
 * position from the arguments set by newInstance. loadData then sends the first request. Every
 * request goes through the presenter, which calls onGetNewsListSuccess or onError. The success
 * path rebuilds the table data and the ten bar values from the response's sum field, so values,
 * the chart and the adapter maps share state that each response overwrites.
 */
package com.raldadex.cp.ssc4.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import butterknife.Bind;

import com.hrules.charter.CharterBar;
import com.hrules.charter.CharterXLabels;
import com.hrules.charter.CharterYLabels;
import com.raldadex.cp.ssc4.R;
import com.raldadex.cp.ssc4.adapter.ScrollablePanelAdapter;
import com.raldadex.cp.ssc4.api.ApiRetrofit;
import com.raldadex.cp.ssc4.api.ApiService;
import com.raldadex.cp.ssc4.base.BasePresenterFragment;
import com.raldadex.cp.ssc4.callback.INewsListView;
import com.raldadex.cp.ssc4.entity.ResultDataPlan1;
import com.raldadex.cp.ssc4.entity.uidata.HistoryLuck1;
import com.raldadex.cp.ssc4.presenter.TnewsListPresenter;
import com.raldadex.cp.ssc4.widget.CommonLoadingView;
import com.kelin.scrollablepanel.library.ScrollablePanel;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class Chart_Fragment extends BasePresenterFragment<TnewsListPresenter<ResultDataPlan1<HistoryLuck1>>>
        implements INewsListView<ResultDataPlan1<HistoryLuck1>> {
    /**
     * Fixed x positions 1 to 10 for the ten bars; values starts as ten 1s and each response
     * overwrites it in place.
     */
    private float[] xValues = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10};
    private float[] values = {1, 1, 1, 1, 1, 1, 1, 1, 1, 1};
    /**
     * One colour per bar, filled by initColor in the same order as values.
     */
    private int[] barColors;
    @Bind(R.id.refresh_layout)
    RefreshLayout refreshLayout;
    @Bind(R.id.charter_bar_with_XYLabel)
    CharterBar charterBar;
    @Bind(R.id.charter_bar_XLabel)
    CharterXLabels charterBarLabelX;
    @Bind(R.id.charter_bar_YLabel)
    CharterYLabels charterBarYLabel;
    @Bind(R.id.scrollable_panel)
    ScrollablePanel scrollable_panel;
    @Bind(R.id.loadingView)
    CommonLoadingView loadingView;
    private ScrollablePanelAdapter scrollablePanelAdapter;
    private ApiService apiService = ApiRetrofit.getInstance("http://api.jc528.com").getApiService();
    private Handler handler = new Handler();
    /**
     * Default only; initView replaces it with the argument, so the fragment expects to be created
     * through newInstance.
     */
    private String position = "1";

    public Chart_Fragment() {
    }

    public static Chart_Fragment newInstance(String position) {
        Bundle args = new Bundle();
        args.putString("position", position);
        Chart_Fragment fragment = new Chart_Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    public Observable<ResultDataPlan1<HistoryLuck1>> getObservable(Map<String, String> map) {
        return apiService.getBjPk10CZs(map);
    }

    /**
     * date is the device's current day formatted yyyy-MM-dd and page is always 1, so every call
     * fetches the same first page for today.
     */
    private Map<String, String> getParameters(String position) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String dateString = simpleDateFormat.format(new Date());
        Map<String, String> map = new HashMap<>();
        map.put("mode", "zs");
        map.put("os", "android");
        map.put("version", "14");
        map.put("channel", "beijingsaiche_2");
        map.put("position", position);
        map.put("date", dateString);
        map.put("page", "1");
        return map;
    }

    private void initColor() {
        Resources res = getResources();
        barColors = new int[]{
                res.getColor(R.color.num1_color),
                res.getColor(R.color.num2_color),
                res.getColor(R.color.num3_color),
                res.getColor(R.color.num4_color),
                res.getColor(R.color.num5_color),
                res.getColor(R.color.num6_color),
                res.getColor(R.color.num7_color),
                res.getColor(R.color.num8_color),
                res.getColor(R.color.num9_color),
                res.getColor(R.color.num10_color),
        };
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        initColor();

        position = getArguments().getString("position");

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.getNewsList(getObservable(getParameters(position)));
                // Ends the refresh animation after 8000 ms at the latest; a success response ends
                // it sooner through finishRefresh.
                refreshLayout.finishRefresh(8000, true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // No more data is loaded; this only stops the load-more animation after 2000 ms.
                refreshLayout.finishLoadMore(2000);
            }
        });

        refreshLayout.setRefreshHeader(new MaterialHeader(getActivity()));
        loadingView.setLoadingHandler(new CommonLoadingView.LoadingHandler() {
            @Override
            public void doRequestData() {
                // A retry from the loading view repeats the same request with the current
                // position.
                mPresenter.getNewsList(getObservable(getParameters(position)));
            }
        });
        // Hides the loading view 8000 ms after initView whatever the request outcome, so it cannot
        // stay up indefinitely.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadingView.loadSuccess();
            }
        }, 8000);
        charterBar.setValues(values);
        charterBar.setColors(barColors);
        charterBar.setShowGridLinesX(true);
        charterBar.setGridLinesCount(5);

        charterBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the chart reapplies the current values and replays its show, redrawing
                // it after an update.
                charterBar.setValues(values);
                charterBar.show();
            }
        });
        charterBarLabelX.setStickyEdges(false);
        charterBarLabelX.setVisibilityPattern(new boolean[]{true, false});
        charterBarLabelX.setValues(xValues);

        //设置Y轴显示数据
        charterBarYLabel.setVisibilityPattern(new boolean[]{true, false});
        charterBarYLabel.setValues(values, true);

        //创建第一列展示的数据
        ArrayList<String> mColumnData = new ArrayList<>();
        //创建第一行展示的数据
        List<String> top = new ArrayList<>();
        top.add("1");
        top.add("2");
        top.add("3");
        top.add("4");
        top.add("5");
        top.add("6");
        top.add("7");
        top.add("8");
        top.add("9");
        top.add("10");
        // The first column starts empty; rows are added later through getmRowData and getDatas
        // when a response arrives.
        scrollablePanelAdapter = new ScrollablePanelAdapter(mColumnData, top, getActivity());
        scrollable_panel.setPanelAdapter(scrollablePanelAdapter);
    }

    @Override
    protected void loadData() {
        mPresenter.getNewsList(getObservable(getParameters(position)));
        // The request is sent before load() switches the view to its loading state; the outcome
        // comes back through onGetNewsListSuccess or onError.
        loadingView.load();

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.chart_fragment_layout;
    }


    @Override
    protected TnewsListPresenter<ResultDataPlan1<HistoryLuck1>> createPresenter() {
        return new TnewsListPresenter<>(this);
    }

    @Override
    public void onGetNewsListSuccess(ResultDataPlan1<HistoryLuck1> historyLuck1ResultDataPlan1) {
        // Indicators stop first, so a null response ends loading without touching the old table or
        // chart.
        loadingView.loadSuccess();
        refreshLayout.finishRefresh();
        if (historyLuck1ResultDataPlan1 == null) {
            return;
        } else {
            // Both the map and the row list are cleared so the table shows only this response.
            scrollablePanelAdapter.getDatas().clear();
            scrollablePanelAdapter.getmRowData().clear();
            //最上面一行展示的第一列的数据展示
            String sum = historyLuck1ResultDataPlan1.getSum();
            if (sum != null) {
                String[] split = sum.split(",");
                if (split != null) {
                    // The first ten comma-separated parts become the bar heights; for "4,7,2,..."
                    // values[0] is 4, values[1] is 7 and so on.
                    for (int i = 0; i < 10; i++) {
                        values[i] = Float.valueOf(split[i]);
                    }
                }
                List<String> strings = Arrays.asList(split);
                if (strings != null) {
                    // At most twelve parts are kept for the sum row: 15 parts give the first 12,
                    // and 9 parts are kept whole.
                    if (strings.size() > 11) {
                        scrollablePanelAdapter.getDatas().put("sum", strings.subList(0, 12));
                    } else {
                        scrollablePanelAdapter.getDatas().put("sum", strings);
                    }
                }
            }

            List<HistoryLuck1> historyLuck1List = historyLuck1ResultDataPlan1.getData();
            if (historyLuck1List != null && historyLuck1List.size() > 0) {
                for (HistoryLuck1 historyLuck1 : historyLuck1List) {
                    // Each issue maps to a one-item list holding its kj_num string; a repeated
                    // issue replaces its map entry but adds another row.
                    List<String> list = new ArrayList<>();
                    String kj_num = historyLuck1.getKj_num();
                    list.add(kj_num);
                    scrollablePanelAdapter.getDatas().put(historyLuck1.getIssue(), list);
                    scrollablePanelAdapter.getmRowData().add(historyLuck1.getIssue());
                }
            }

            // The chart, the Y labels and the panel are refreshed only after values and the
            // adapter data are fully rebuilt.
            charterBar.setValues(values);
            charterBar.show();
            charterBarYLabel.setValues(values);
            scrollable_panel.notifyDataSetChanged();
        }
    }

    @Override
    public void onError() {
        // On error the loading view offers its retry.
        loadingView.loadError();
    }
}
