package com.raldadex.cp.ssc4.adapter.common;

/**
 * <b>功能描述：</b> 多布局支持
 * <p>
 * <b>使用方法：</b>写一个多布局支持接口的实现类，实现方法即可
 */
public interface MultiTypeSupport<T> {
    /**
     * 获取item布局
     *
     * @param item
     * @param position
     *
     * @return 当前item布局所对应的id
     */
    int getLayoutId(T item, int position);
}
