/*
 * A view holder that caches child views by id on first lookup. It offers chainable setters for
 * text and images, and a click listener that reports the item's adapter position for both taps and
 * long presses.
 */
package com.raldadex.cp.ssc4.adapter.common;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class CommonViewHolder extends RecyclerView.ViewHolder {
    /**
     * Maps a view id to the child found for it. It is filled lazily by getView.
     */
    private SparseArray<View> mViews = new SparseArray<>();

    public CommonViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        // A null entry also marks a miss, so an id absent from the layout is searched again on
        // each call.
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // The cast is unchecked. Asking for the wrong view type fails with ClassCastException
        // where the caller assigns the result.
        return (T) view;
    }

    public CommonViewHolder setText(int viewId, CharSequence text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        // Returns this so several setters can be chained on one row.
        return this;
    }

    public CommonViewHolder setImageResource(int viewId, int resId) {
        ImageView iv = getView(viewId);
        iv.setImageResource(resId);
        return this;
    }

    public CommonViewHolder setTvImageResource(int viewId, int resId) {
        TextView tv = getView(viewId);
        // Sets the TextView's background, not its text or a compound drawable.
        tv.setBackgroundResource(resId);
        return this;
    }

    /**
     * A click reports getAdapterPosition(): inside a vlayout DelegateAdapter that is the position
     * across all its sections.
     */
    public void setCommonClickListener(final onItemCommonClickListener listener) {
        // A null listener removes both handlers, so a recycled row keeps no listener from a
        // previous bind.
        if (listener == null) {
            itemView.setOnClickListener(null);
            itemView.setOnLongClickListener(null);
            return;
        }
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time. It can be RecyclerView.NO_POSITION (-1)
                // while the item is being removed.
                listener.onItemClickListener(getAdapterPosition());
            }
        });
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                listener.onItemLongClickListener(getAdapterPosition());
                // Returning true consumes the long press, so no click fires after it.
                return true;
            }
        });
    }

    public interface onItemCommonClickListener {
        void onItemClickListener(int position);

        void onItemLongClickListener(int position);
    }
}
