/*
 * Shows items gathered from many network requests, one per city, in a two-column staggered grid.
 * initData shows a loading dialog and parses the bundled caizhong JSON into a region list.
 * loadData then walks every region's cities and hands the presenter one request per city id. Each
 * success callback closes the dialog and appends its items to the adapter, and tapping an item
 * opens CommonActivity with that item's id. The handler created in initView must exist before
 * initData calls showLoadingDialog.
 */
package com.raldadex.cp.ssc4.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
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
import com.raldadex.cp.ssc4.entity.caizhong.CityPoJo;
import com.raldadex.cp.ssc4.entity.caizhong.DiQuPoJo;
import com.raldadex.cp.ssc4.entity.caizhong.InnerPoJo;
import com.raldadex.cp.ssc4.entity.cz1.InnerPoJoCz;
import com.raldadex.cp.ssc4.entity.cz1.ResultPoJo;
import com.raldadex.cp.ssc4.presenter.TnewsListPresenter;
import com.raldadex.cp.ssc4.utils.FileUtils;
import com.raldadex.cp.ssc4.utils.JacksonUtil;
import com.raldadex.cp.ssc4.widget.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class CaiZ_Fragment extends BasePresenterFragment<TnewsListPresenter<ResultPoJo<InnerPoJoCz>>>
        implements INewsListView<ResultPoJo<InnerPoJoCz>>, CommonViewHolder.onItemCommonClickListener {
    @Bind(R.id.rv_home)
    RecyclerView mRecyclerView;
    /**
     * Passed to the adapter; as a field it survives view recreation, so initView clears it before
     * building a new adapter.
     */
    private List<InnerPoJoCz> czList = new ArrayList<>();

    private MyAdapter myadapter;
    /**
     * Every request from this fragment goes to this fixed base URL; the service is fetched once
     * per fragment instance.
     */
    private ApiService apiService = ApiRetrofit.getInstance("http://m.zhcw.com/").getApiService();
    private Handler handler;
    private DiQuPoJo listData;
    private Bundle bundle;
    private ProgressDialog progressDialog;

    /**
     * Replaces any earlier dialog with a new one and schedules its dismissal after 3000 ms, so it
     * closes even if no request ever answers; needs the handler from initView.
     */
    private void showLoadingDialog() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("正在加载");
        progressDialog.show();
        handler.postDelayed(() -> progressDialog.dismiss(), 3000);
    }
    /**
     * Only closes the dialog if it is showing, so a callback arriving after the 3 s timer does
     * nothing here.
     */
    private void dismissDialog() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
    @Override
    public void initView(View view) {
        super.initView(view);
        bundle = new Bundle();
        handler = new Handler();
        progressDialog = new ProgressDialog(getActivity());
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        czList.clear();
        myadapter = new MyAdapter(getActivity(), czList, R.layout.pubu_item, this);
        mRecyclerView.setAdapter(myadapter);
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(16));

    }

    @Override
    public void initData() {
        super.initData();
        //loading对话框
        showLoadingDialog();
        // If the asset is empty or fails to parse, listData stays null and loadData sends no
        // requests, leaving only the 3 s timer to close the dialog.
        String json = FileUtils.getJson(getActivity(), "caizhong");
        if (!TextUtils.isEmpty(json)) {
            try {
                listData = JacksonUtil.json2pojo(json, DiQuPoJo.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only dqId varies between requests; transactionType and src are fixed strings passed as they
     * stand.
     */
    private Map<String, String> getParameters(String dqId) {
        Map<String, String> map = new HashMap<>();
        map.put("dqId", dqId);
        map.put("transactionType", "300305");
        map.put("src", "0000100001%7C6000003060");
        return map;
    }


    public Observable<ResultPoJo<InnerPoJoCz>> getObservable(Map map) {
        return apiService.getZhCWCzList(map);
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    public void onGetNewsListSuccess(ResultPoJo<InnerPoJoCz> result) {
        List<InnerPoJoCz> dataList = result.getDataList();
        //关闭loading对话框
        dismissDialog();
        if (dataList != null) {
            // Results are appended rather than replacing, so items from every city request pile up
            // in the grid; a null list adds nothing but the dialog still closes.
            myadapter.addAllData(dataList);
        }
    }

    @Override
    public void onError() {
        //关闭loading对话框,并显示错误信息
        dismissDialog();
        Toast.makeText(getActivity(), "网络异常请稍后重试！", Toast.LENGTH_SHORT).show();
    }

    @Override
    public TnewsListPresenter<ResultPoJo<InnerPoJoCz>> createPresenter() {
        return new TnewsListPresenter<>(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.recycle_layout;
    }

    @Override
    protected void loadData() {
        if (listData != null) {
            // Issues one request per city: for example, regions with 3, 0 and 2 cities give 5
            // requests, and null or empty city lists are skipped.
            for (int i = 0; i < listData.getDataList().size(); i++) {
                CityPoJo cityPoJo = listData.getDataList().get(i);
                List<InnerPoJo> city = cityPoJo.getCity();
                if (city != null && city.size() > 0) {
                    for (int j = 0; j < city.size(); j++) {
                        InnerPoJo innerPoJo = city.get(j);
                        mPresenter.getNewsList(getObservable(getParameters(innerPoJo.getDqId())));
                    }
                }
            }
        }
    }

    @Override
    public void onItemClickListener(int position) {
        // Looks the tapped item up in the adapter's own data list by position.
        InnerPoJoCz innerPoJoCz = myadapter.getDataList().get(position);
        if (innerPoJoCz != null) {
            // The bundle is one shared field, so each tap overwrites type and czId from the
            // previous tap before launching.
            bundle.putInt("type", 2);
            bundle.putString("czId", innerPoJoCz.getCzId());
            CommonActivity.launch(getActivity(), bundle, innerPoJoCz.getCzname());

        }
    }

    @Override
    public void onItemLongClickListener(int position) {

    }

    private class MyAdapter extends BaseAdapter<InnerPoJoCz> {


        public MyAdapter(Context context, List<InnerPoJoCz> dataList, int layoutId, CommonViewHolder.onItemCommonClickListener onItemCommonClickListener) {
            super(context, dataList, layoutId, onItemCommonClickListener);
        }

        @Override
        public void bindItem(CommonViewHolder holder, InnerPoJoCz item) {
            holder.setText(R.id.tv_cz, item.getCzname());
        }
    }
}
