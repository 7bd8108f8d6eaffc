/*
 * A RecyclerView adapter that inflates one layout for every row. Subclasses fill a row in bindData
 * from the item at its position. The list passed in is kept as given, and addAllData and clearList
 * change it in place and redraw all rows.
 */
package com.raldadex.cp.ssc4.adapter.common;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

public abstract class CommonRecycleAdapter<T> extends RecyclerView.Adapter<CommonViewHolder> {
    protected Context mContext;
    /**
     * This is the caller's own list, not a copy. Changing it without calling notify leaves the
     * rows out of date.
     */
    private List<T> mDataList;
    private int mLayoutId;

    public CommonRecycleAdapter(Context context, List<T> dataList, int layoutId) {
        mContext = context;
        mDataList = dataList;
        mLayoutId = layoutId;
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated with attachToRoot false because RecyclerView attaches item views
        // itself.
        return new CommonViewHolder(LayoutInflater.from(mContext).inflate(mLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, int position) {
        bindData(holder, mDataList.get(position));
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public abstract void bindData(CommonViewHolder holder, T data);

    /**
     * Appends to the list and refreshes every row, not just the new range.
     */
    public void addAllData(List<T> dataList) {
        mDataList.addAll(dataList);
        notifyDataSetChanged();
    }

    public void clearList() {
        mDataList.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, so edits made through it need a notify call.
     */
    public List<T> getDataList() {
        return mDataList;
    }
}
