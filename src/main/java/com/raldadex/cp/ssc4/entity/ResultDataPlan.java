/*
 * Wraps a read-only list of T items under the name data.
 */
package com.raldadex.cp.ssc4.entity;

import java.util.List;

public class ResultDataPlan<T> {
    private List<T> data;

    public List<T> getData() {
        return data;
    }
}
