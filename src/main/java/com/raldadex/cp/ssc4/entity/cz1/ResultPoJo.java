/*
 * Generic holder for a read-only list of T items under the name dataList.
 */
package com.raldadex.cp.ssc4.entity.cz1;

import java.util.List;

public class ResultPoJo<T> {
    private List<T> dataList;

    public List<T> getDataList() {
        return dataList;
    }
}
