/*
 * Forms a vlayout section whose rows share one layout and one click listener. onBindViewHolder
 * tags each row with its item, applies the alternating stripe to ll_root, and then passes the item
 * to the subclass. The list is kept by reference, so getItemCount and getmData reflect later
 * changes made to it.
 */
package com.raldadex.cp.ssc4.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.raldadex.cp.ssc4.R;
import com.raldadex.cp.ssc4.adapter.common.CommonViewHolder;

import java.util.List;

/**
 * Base for vlayout list sections. The shared binding is done here, and subclasses fill each row in
 * bindItem.
 */
public abstract class LinearAdapter<T> extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    public Context mContext;
    private List<T> mData;
    private LayoutHelper mHelper;
    private CommonViewHolder.onItemCommonClickListener commonClickListener;
    private int layoutId;

    public LinearAdapter(Context context, List<T> data, int layoutId, LayoutHelper helper, CommonViewHolder.onItemCommonClickListener commonClickListener) {
        mContext = context;
        mData = data;
        mHelper = helper;
        this.layoutId = layoutId;
        this.commonClickListener = commonClickListener;
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommonViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        CommonViewHolder viewHolder = (CommonViewHolder) holder;
        // The tag is replaced on every bind, so a recycled row always carries its current item
        // rather than the one it showed before.
        viewHolder.itemView.setTag(mData.get(position));
        viewHolder.setCommonClickListener(this.commonClickListener);

        // Even positions (0, 2, 4…) get the grey stripe, odd ones white. Layouts without ll_root
        // are left unstriped.
        if (position == 0 || position % 2 == 0) {
            if (viewHolder.getView(R.id.ll_root) != null) {
                viewHolder.getView(R.id.ll_root).setBackgroundColor(Color.parseColor("#F7F7F7"));
            }
        } else if (viewHolder.getView(R.id.ll_root) != null) {
            viewHolder.getView(R.id.ll_root).setBackgroundColor(Color.parseColor("#FFFFFF"));
        }

        // bindItem runs after the stripe is applied, so a subclass that sets ll_root's background
        // itself overrides the stripe.
        bindItem(viewHolder, mData.get(position));
    }

    /**
     * Called once per bind with the item at that position, after the holder's tag, listener and
     * stripe have been set.
     */
    public abstract void bindItem(CommonViewHolder viewHolder, T t);


    @Override
    public int getItemCount() {
        return mData.size();
    }

    public List<T> getmData() {
        return mData;
    }


}
