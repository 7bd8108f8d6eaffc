// Stand-in for ScrollablePanel, written for this project: the adapter's cells in rows, scrollable both ways.
package com.kelin.scrollablepanel.library;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class ScrollablePanel extends ScrollView {
    private final LinearLayout table;
    private PanelAdapter adapter;

    public ScrollablePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        HorizontalScrollView scroller = new HorizontalScrollView(context);
        table = new LinearLayout(context);
        table.setOrientation(LinearLayout.VERTICAL);
        scroller.addView(table);
        addView(scroller);
    }

    public void setPanelAdapter(PanelAdapter adapter) {
        this.adapter = adapter;
        notifyDataSetChanged();
    }

    /**
     * Rebuilds every cell on each call, without the library's view recycling or its pinned first
     * row and column.
     */
    public void notifyDataSetChanged() {
        table.removeAllViews();
        for (int r = 0; r < adapter.getRowCount(); r++) {
            LinearLayout row = new LinearLayout(getContext());
            for (int c = 0; c < adapter.getColumnCount(); c++) {
                RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(row, adapter.getItemViewType(r, c));
                adapter.onBindViewHolder(holder, r, c);
                row.addView(holder.itemView);
            }
            table.addView(row);
        }
    }
}
