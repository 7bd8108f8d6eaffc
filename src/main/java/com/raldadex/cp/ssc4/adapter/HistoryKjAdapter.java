/*
 * Binds one draw result per row. The header shows czName with the draw's expect and opentime, and
 * opencode is parsed into Ball objects that are shown as small text views. A code with a '+' is
 * split into a red part before the sign and a blue part after it. A code without one is all red.
 * The first five balls fill lay_hongqiu and any further balls fill lay_lanqiu. czName is shared by
 * all rows and is read at bind time, so set it before the rows are shown.
 */
package com.raldadex.cp.ssc4.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldadex.cp.ssc4.R;
import com.raldadex.cp.ssc4.adapter.common.CommonRecycleAdapter;
import com.raldadex.cp.ssc4.adapter.common.CommonViewHolder;
import com.raldadex.cp.ssc4.entity.Ball;
import com.raldadex.cp.ssc4.entity.OpenCaiDataBean;

import java.util.LinkedList;
import java.util.List;

public class HistoryKjAdapter extends CommonRecycleAdapter<OpenCaiDataBean> {

    /**
     * These are the selectors for getOpenCodeByColor. Only BLUE is tested, so any other value
     * picks the part before '+'.
     */
    private final String BLUE = "blue";
    private final String RED = "red";

    private String czName;
    private Context context;
    public String getCzName() {
        return czName;
    }

    public void setCzName(String czName) {
        this.czName = czName;
    }

    public HistoryKjAdapter(Context context, List<OpenCaiDataBean> datas, int layoutId) {
        super(context, datas, layoutId);
        this.context = context;
    }

    @Override
    public void bindData(CommonViewHolder holder, OpenCaiDataBean openCaiDataBean) {

        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvTime = holder.getView(R.id.tv_time);
        TextView tvLq = holder.getView(R.id.tv_lanqiu);
        LinearLayout layHq = holder.getView(R.id.lay_hongqiu);
        LinearLayout layLq = holder.getView(R.id.lay_lanqiu);
        ImageView imgMore = holder.getView(R.id.img_more);
        // INVISIBLE hides the icon but keeps its space, so the other views in the row stay in
        // place.
        imgMore.setVisibility(View.INVISIBLE);

        tvName.setText(czName);
        tvTime.setText(String.format("第%s期  时间:%s", openCaiDataBean.getExpect(), openCaiDataBean.getOpentime()));

        String code = openCaiDataBean.getOpencode();
        String[] opencodesRed = null;
        String[] opencodesBlue = null;
        List<Ball> balls = new LinkedList<>();

        // Example: "5,6,7,4,7+8" gives red [5,6,7,4,7] and blue [8], while "1,2,3" gives red
        // [1,2,3] and no blue.
        if (code.contains("+")) {
            opencodesRed = getOpenCodeByColor(RED, code);
            opencodesBlue = getOpenCodeByColor(BLUE, code);

        } else {
            opencodesRed = code.split(",");
        }

        // color 1 = red ball, 0 = blue ball
        for (String n : opencodesRed) {
            balls.add(new Ball(n, 1));
        }

        if (opencodesBlue != null && opencodesBlue.length > 0) {
            for (String n : opencodesBlue) {
                balls.add(new Ball(n, 0));
            }
        }

        // Holders are recycled, so the ball views of a previously bound draw must be cleared
        // first; otherwise they would pile up next to this draw's balls.
        layHq.removeAllViews();
        layLq.removeAllViews();
        // With six or more balls, such as five red plus one blue, indexes 0 to 4 fill layHq and
        // index 5 onward fill layLq. Each ball's color, not its position, picks its layout and
        // text color.
        if (balls.size() > 5) {
            layLq.setVisibility(View.VISIBLE);
            for (int i = 0; i < 5; i++) {
                Ball b = balls.get(i);
                if (b.getColor() == 1) {
                    TextView tv = (TextView) View.inflate(context, R.layout.textview_hongqiu, null);
                    tv.setText(b.getCode());
                    tv.setTextColor(Color.parseColor("#ed2727"));
                    layHq.addView(tv);
                } else {
                    TextView tv = (TextView) View.inflate(context, R.layout.textview_lanqiu, null);
                    tv.setText(b.getCode());
                    tv.setTextColor(Color.parseColor("#3091D8"));
                    layHq.addView(tv);
                }
            }
            for (int i = 5; i < balls.size(); i++) {
                Ball b = balls.get(i);
                if (b.getColor() == 1) {
                    TextView tv = (TextView) View.inflate(context, R.layout.textview_hongqiu, null);
                    tv.setText(b.getCode());
                    tv.setTextColor(Color.parseColor("#ed2727"));
                    layLq.addView(tv);
                } else {
                    TextView tv = (TextView) View.inflate(context, R.layout.textview_lanqiu, null);
                    tv.setText(b.getCode());
                    tv.setTextColor(Color.parseColor("#3091D8"));
                    layLq.addView(tv);
                }
            }
        } else {
            // INVISIBLE rather than GONE keeps the second row's space when all balls fit in the
            // first row.
            layLq.setVisibility(View.INVISIBLE);
            for (int i = 0; i < balls.size(); i++) {
                Ball b = balls.get(i);
                if (b.getColor() == 1) {
                    TextView tv = (TextView) View.inflate(context, R.layout.textview_hongqiu, null);
                    tv.setText(b.getCode());
                    tv.setTextColor(Color.parseColor("#ed2727"));
                    layHq.addView(tv);
                } else {
                    TextView tv = (TextView) View.inflate(context, R.layout.textview_lanqiu, null);
                    tv.setText(b.getCode());
                    tv.setTextColor(Color.parseColor("#3091D8"));
                    layHq.addView(tv);
                }
            }
        }

    }


    /**
     * Swaps '+' for 'h' and splits on that, because split takes a regex and a bare "+" is not a
     * valid pattern. Index 0 is the text before the sign and index 1 the text after it, and each
     * part is then split on commas.
     */
    private String[] getOpenCodeByColor(String color, String code) {
        //5,6,7,4,7+8
        code = code.replace("+", "h");
        String[] s = code.split("h");
        if (BLUE.equals(color)) {
            return s[1].split(",");
        } else {
            return s[0].split(",");
        }
    }
}
