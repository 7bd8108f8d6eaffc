/*
 * Feeds a ScrollablePanel grid. Row 0 holds the column titles, row 1 holds the totals from
 * datas["sum"], and each later row is one entry of mRowData, with its title in column 0. Callers
 * fill datas through getDatas, keyed by row title plus "sum". A data cell shows a value only when
 * the first element of its row's list equals the column title, colored by that value; every other
 * data cell is blank. Column 0 uses the title layout and the title view, and the other columns use
 * the data layout and num.
 */
package com.raldadex.cp.ssc4.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raldadex.cp.ssc4.R;
import com.raldadex.cp.ssc4.adapter.common.CommonViewHolder;
import com.kelin.scrollablepanel.library.PanelAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScrollablePanelAdapter extends PanelAdapter {

    public Context mContext;
    private List<String> mRowData;
    private List<String> mColumnData;
    /**
     * Each key maps to a list, and for data rows only the list's first element is read.
     */
    private Map<String, List<String>> datas=new HashMap<>();
    private static final int DATA_TYPE = 1;
    private static final int TITLE_TYPE = 4;

    public ScrollablePanelAdapter(List<String> rowdata, List<String> columnData, Context context) {
        mRowData = rowdata;
        mColumnData=columnData;
        mContext = context;
    }

    public Map<String, List<String>> getDatas() {
        return datas;
    }

    public List<String> getmRowData() {
        return mRowData;
    }

    /**
     * Two extra rows hold the titles (row 0) and the totals (row 1). For example, 10 entries in
     * mRowData give 12 rows, and row r shows entry r-2.
     */
    @Override
    public int getRowCount() {
        return mRowData.size() + 2;
    }

    /**
     * One extra column holds the row titles at column 0, so column c shows mColumnData entry c-1.
     */
    @Override
    public int getColumnCount() {
        return mColumnData.size() + 1;
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int row, int column) {
        CommonViewHolder viewHolder = (CommonViewHolder) holder;

        if (row==0&&column==0){
            viewHolder.setText(R.id.title,"期号");
        }else if (row==1&&column==0){
            viewHolder.setText(R.id.title,"累计次数");
        }else if (column==0){
            //标题
            if (row-2<mRowData.size()){
                viewHolder.setText(R.id.title,mRowData.get(row-2));
            }
        }else if (row==0){
            //列表头
            if (column<=mColumnData.size()){
                viewHolder.setText(R.id.num,mColumnData.get(column-1));
            }
        }
       else if (row==1){
            //累计值
            List<String> sums = datas.get("sum");
            // Column c shows sums entry c-1, the count of number c. Cells past the end of sums are
            // left unchanged.
            if (sums!=null&&column-1<sums.size()){
                viewHolder.setText(R.id.num,sums.get(column-1));
                TextView num = viewHolder.getView(R.id.num);
                num.setTextColor(Color.parseColor("#FFFFFF"));
                num.setBackgroundResource(R.color.red);
            }
        } else {
            //内容
            int columnIndex = column - 1;
            String key = mRowData.get(row - 2);
            List<String> list = datas.get(key);
            TextView cell = viewHolder.getView(R.id.num);
            // Each data cell is first reset to blank with the default look, because holders are
            // reused across cells and would otherwise keep an earlier cell's number and color.
            cell.setText("");
            cell.setTextColor(Color.parseColor("#333333"));
            cell.setBackgroundResource(R.drawable.cell_bg);
            if (columnIndex>=0){
                 if (list!=null&&list.size()>0){
                     String reData = list.get(0);
                     String title = mColumnData.get(columnIndex);
                     // Example: a row list starting with "3" fills only the column titled "3",
                     // showing "3" on num3_color; the other columns in that row stay blank.
                     if (title.equals(reData)){

                         viewHolder.setText(R.id.num, reData);
                         TextView num = viewHolder.getView(R.id.num);
                         num.setTextColor(Color.parseColor("#FFFFFF"));
                         // Values outside "1" to "10" keep this num1_color default.
                         int bgId= R.color.num1_color;
                         switch (reData) {
                             case  "1":
                                 bgId= R.color.num1_color;
                                 break;
                             case "2":
                                 bgId= R.color.num2_color;
                                 break;
                             case "3":
                                 bgId= R.color.num3_color;
                                 break;
                             case "4":
                                 bgId= R.color.num4_color;
                                 break;
                             case "5":
                                 bgId= R.color.num5_color;
                                 break;
                             case "6":
                                 bgId= R.color.num6_color;
                                 break;
                             case "7":
                                 bgId= R.color.num7_color;
                                 break;
                             case "8":
                                 bgId= R.color.num8_color;
                                 break;
                             case "9":
                                 bgId= R.color.num9_color;
                                 break;
                             case "10":
                                 bgId= R.color.num10_color;
                                 break;
                         }
                         num.setBackgroundResource(bgId);
                     }
                 }
            }
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView ;
        // getItemViewType returns only TITLE_TYPE or DATA_TYPE, and the default branch inflates
        // the same layout as DATA_TYPE.
        switch (viewType) {
            case TITLE_TYPE:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_title, parent, false);
                break;
            case DATA_TYPE:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_data, parent, false);
                break;
            default:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_data, parent, false);
                break;
        }
        return new CommonViewHolder(itemView);
    }

    @Override
    public int getItemViewType(int row, int column) {
        // Every column 0 cell gets the title layout, which holds the R.id.title view that the
        // column 0 binds write to.
        if (column == 0) {
            return TITLE_TYPE;
        }
        return DATA_TYPE;
    }
}
