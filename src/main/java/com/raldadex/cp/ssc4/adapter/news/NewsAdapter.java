/*
 * Binds each TouTiaoBean to a list item's thumbnail, title and summary views on top of
 * CommonRecycleAdapter's holder handling. An optional click listener passed at construction is
 * handed to every holder as it is bound.
 */
package com.raldadex.cp.ssc4.adapter.news;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.raldadex.cp.ssc4.R;
import com.raldadex.cp.ssc4.adapter.common.CommonRecycleAdapter;
import com.raldadex.cp.ssc4.adapter.common.CommonViewHolder;
import com.raldadex.cp.ssc4.entity.model_zcw.TouTiaoBean;
import com.raldadex.cp.ssc4.utils.GlideUtils;

import java.util.List;

public class NewsAdapter extends CommonRecycleAdapter<TouTiaoBean> {
    private Context                                    context;
    /**
     * Stays null when the three-argument constructor is used, and bindData then passes that null
     * to each holder as is.
     */
    private CommonViewHolder.onItemCommonClickListener commonClickListener;

    public NewsAdapter(Context context, List<TouTiaoBean> datas, int layoutId) {
        super(context, datas, layoutId);
        this.context = context;
    }

    public NewsAdapter(Context context, List<TouTiaoBean> datas, int layoutId,
            CommonViewHolder.onItemCommonClickListener commonClickListener) {
        super(context, datas, layoutId);
        this.context = context;
        this.commonClickListener = commonClickListener;
    }

    @Override
    public void bindData(CommonViewHolder holder, TouTiaoBean bean) {
        if (bean == null) {
            return;
        }
        // Visibility is set in both branches so the image's state depends only on the current
        // bean. INVISIBLE rather than GONE keeps the image's space in the layout when a bean has
        // no logo.
        if (TextUtils.isEmpty(bean.getLogoFile())) {
            holder.getView(R.id.iv_news).setVisibility(View.INVISIBLE);
        } else {
            holder.getView(R.id.iv_news).setVisibility(View.VISIBLE);
            GlideUtils.load(context, bean.getLogoFile(), holder.getView(R.id.iv_news));
        }

        holder.setText(R.id.tv_title, bean.getTitle())
                .setText(R.id.tv_content, bean.getSummary());
        holder.setCommonClickListener(commonClickListener);
    }

}
