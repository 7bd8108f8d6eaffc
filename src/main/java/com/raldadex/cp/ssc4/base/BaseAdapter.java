/*
 * Extends CommonRecycleAdapter so that binding a row first attaches the shared item click listener
 * to the holder and then hands the row to the subclass's bindItem.
 */
package com.raldadex.cp.ssc4.base;

import android.content.Context;

import com.raldadex.cp.ssc4.adapter.common.CommonRecycleAdapter;
import com.raldadex.cp.ssc4.adapter.common.CommonViewHolder;

import java.util.List;

public abstract class BaseAdapter<T>  extends CommonRecycleAdapter<T> {
    private Context context;
    private CommonViewHolder.onItemCommonClickListener commonClickListener;
    /**
     * Without a listener, commonClickListener stays null, and bindData passes that null to every
     * holder.
     */
    public BaseAdapter(Context context, List<T> datas, int layoutId) {
        super(context, datas, layoutId);
        this.context =context;
    }
    public BaseAdapter(Context context, List<T> datas, int layoutId,CommonViewHolder.onItemCommonClickListener listener) {
        super(context, datas, layoutId);
        this.context =context;
        this.commonClickListener =listener;
    }
    @Override
    public void bindData(CommonViewHolder holder, T data) {
        holder.setCommonClickListener(commonClickListener);
        bindItem(holder,data);
    }
    /**
     * Subclasses fill the row's views here; it runs after the listener has been set on the holder.
     */
    public abstract void bindItem(CommonViewHolder holder,T data);
}
