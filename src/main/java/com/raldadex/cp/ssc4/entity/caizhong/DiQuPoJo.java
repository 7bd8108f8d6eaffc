/*
 * Holds a read-only list of CityPoJo items under the name dataList.
 */
package com.raldadex.cp.ssc4.entity.caizhong;

import java.util.List;

public class DiQuPoJo {
    private List<CityPoJo> dataList;

    public List<CityPoJo> getDataList() {
        return dataList;
    }
}
