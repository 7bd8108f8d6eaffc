/*
 * Supplies a vlayout grid section in which each Czbean4 becomes one cell, inflated from the given
 * layout, with its image in iv_grid and its name in tv_grid. The LayoutHelper passed in decides
 * how the section is arranged. The list is kept by reference, and getmData returns that same list.
 */
package com.raldadex.cp.ssc4.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.raldadex.cp.ssc4.R;
import com.raldadex.cp.ssc4.adapter.common.CommonViewHolder;
import com.raldadex.cp.ssc4.entity.caizhong.Czbean4;

import java.util.List;

public class GridHelperAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private List<Czbean4> mData;
    private LayoutHelper mHelper;
    private CommonViewHolder.onItemCommonClickListener commonClickListener;
    private int layoutId;

    public GridHelperAdapter(List<Czbean4> data, int layoutId, LayoutHelper helper, CommonViewHolder.onItemCommonClickListener commonClickListener) {
        mData = data;
        mHelper = helper;
        this.layoutId = layoutId;
        this.commonClickListener =commonClickListener;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false so that the RecyclerView adds the view itself.
        return new CommonViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CommonViewHolder viewHolder = (CommonViewHolder) holder;
        viewHolder.setImageResource(R.id.iv_grid,mData.get(position).getImgID());
        viewHolder.setText(R.id.tv_grid,mData.get(position).getName());
        // The shared listener is set again on every bind, so a recycled holder always carries this
        // section's listener.
        viewHolder.setCommonClickListener(this.commonClickListener);
    }


    @Override
    public int getItemCount() {
        return mData.size();
    }

    public List<Czbean4> getmData() {
        return mData;
    }
}
