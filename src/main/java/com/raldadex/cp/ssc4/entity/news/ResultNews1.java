/*
 * Generic holder for a read-only list of T items under the name dataList.
 */
package com.raldadex.cp.ssc4.entity.news;

import java.util.List;

public class ResultNews1<T> {
    private List<T> dataList;

    public List<T> getDataList() {
        return dataList;
    }
}
