/*
 * Requests a list of results for one id and shows each entry as a row with issue, date and number.
 * newInstance stores the id, and initView reads it and builds the dialog, the handler and an
 * adapter over kjList; initData then shows a loading dialog. loadData builds the request map and
 * hands the service's Observable to the presenter, which holds this fragment as its INewsListView.
 * The success callback adds rows, and either callback closes the dialog.
 */
package com.raldadex.cp.ssc4.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.Bind;

import com.raldadex.cp.ssc4.R;
import com.raldadex.cp.ssc4.adapter.common.CommonViewHolder;
import com.raldadex.cp.ssc4.api.ApiRetrofit;
import com.raldadex.cp.ssc4.api.ApiService;
import com.raldadex.cp.ssc4.base.BaseAdapter;
import com.raldadex.cp.ssc4.base.BasePresenterFragment;
import com.raldadex.cp.ssc4.callback.INewsListView;
import com.raldadex.cp.ssc4.entity.caizhong.Kj_1_PoJo;
import com.raldadex.cp.ssc4.entity.caizhong.Kj_2_PoJo;
import com.raldadex.cp.ssc4.presenter.TnewsListPresenter;
import com.raldadex.cp.ssc4.widget.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 开彩结果
 */

public class CaiZDe_Fragment extends BasePresenterFragment<TnewsListPresenter<Kj_1_PoJo<Kj_2_PoJo>>> implements INewsListView<Kj_1_PoJo<Kj_2_PoJo>>, CommonViewHolder.onItemCommonClickListener {
    /**
     * Shared with MyAdapter as its data list from initView onward.
     */
    private List<Kj_2_PoJo> kjList;
    private MyAdapter myadapter;
    private ProgressDialog progressDialog;
    @Bind(R.id.rv_home)
    RecyclerView mRecyclerView;
    private Bundle bundle;
    private Handler handler;
    private ApiService apiService;
    /**
     * Starts as "321" from the constructor; initView replaces it with the value from the
     * arguments.
     */
    private String mCzId;

    public static CaiZDe_Fragment newInstance(String czId) {
        final Bundle bundle = new Bundle();
        bundle.putString("czId", czId);
        CaiZDe_Fragment fragment = new CaiZDe_Fragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public CaiZDe_Fragment() {
        kjList = new ArrayList<>();
        // The base URL is fixed, and the ApiService is obtained in the constructor, before any
        // view exists.
        apiService = ApiRetrofit.getInstance("http://m.zhcw.com/").getApiService();
        mCzId = "321";
    }


    private void showLoadingDialog() {
        // Replaces the dialog built in initView, so dismissDialog acts on whichever dialog was
        // created last.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("正在加载");
        progressDialog.show();
        // Closes the dialog after 8000 ms even if no callback arrives; handler is set in initView,
        // so initView must run before this.
        handler.postDelayed(() -> {
            progressDialog.dismiss();
        }, 8000);
    }

    private void dismissDialog() {
        // Skips a dialog that the timer or an earlier callback has already closed.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        bundle = new Bundle();
        handler = new Handler();
        // Throws if the fragment was made without arguments, so create it through newInstance.
        mCzId = getArguments().getString("czId");
        progressDialog = new ProgressDialog(getActivity());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        myadapter = new MyAdapter(getActivity(), kjList, R.layout.cz_kj_item, this);
        mRecyclerView.setAdapter(myadapter);
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(16));
    }

    @Override
    public void initData() {
        super.initData();
        showLoadingDialog();
    }

    @Override
    public void onDestroyView() {
        // Drops the pending auto-dismiss so that it cannot run after the view is gone, then closes
        // any open dialog so its window is not leaked.
        handler.removeCallbacksAndMessages(null);
        dismissDialog();
        super.onDestroyView();
    }

    /**
     * Builds the query for page 1 with 20 items; for czId "321" the map holds czId=321, pageNo=1
     * and pageSize=20, plus the two fixed values below. loadData is its only caller, so only the
     * first page is requested.
     */
    private Map<String, String> getParameters(String czId) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("czId", czId);
        map.put("pageNo", "1");
        map.put("pageSize", "20");
        map.put("transactionType", "300306");
        map.put("src", "0000100001%7C6000003060");
        return map;
    }

    public Observable<Kj_1_PoJo<Kj_2_PoJo>> getObservable(Map map) {
        return apiService.getZhCWCzKjList(map);
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    public void onGetNewsListSuccess(Kj_1_PoJo<Kj_2_PoJo> result) {
        dismissDialog();
        if (result != null) {
            myadapter.addAllData(result.getDataList());
        }

    }

    @Override
    public void onError() {
        // A failure closes the dialog and shows a short toast, and the list keeps whatever it
        // already held.
        dismissDialog();
        Toast.makeText(getActivity(), "网络异常请稍后重试！", Toast.LENGTH_SHORT).show();
    }


    @Override
    public TnewsListPresenter<Kj_1_PoJo<Kj_2_PoJo>> createPresenter() {
        return new TnewsListPresenter<>(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.recycle_layout;
    }

    @Override
    public void onItemClickListener(int position) {


    }

    @Override
    public void onItemLongClickListener(int position) {

    }

    @Override
    protected void loadData() {
        // Builds the Observable from the current mCzId and passes it to the presenter's
        // getNewsList.
        mPresenter.getNewsList(getObservable(getParameters(mCzId)));
    }

    private class MyAdapter extends BaseAdapter<Kj_2_PoJo> {

        /**
         * BaseAdapter attaches the listener given here to every holder before bindItem runs.
         */
        public MyAdapter(Context context, List<Kj_2_PoJo> datas, int layoutId, CommonViewHolder.onItemCommonClickListener listener) {
            super(context, datas, layoutId, listener);
        }

        @Override
        public void bindItem(CommonViewHolder holder, Kj_2_PoJo data) {
            // Example: an issue value of "123" is shown as "第123期".
            holder.setText(R.id.tv_qihao, String.format("第%s期", data.getKjIssue()));
            holder.setText(R.id.tv_date, String.format("时间:%s", data.getKjdate()));
            holder.setText(R.id.tv_num, String.format("号码:%s", data.getKjznum()));
        }
    }
}
