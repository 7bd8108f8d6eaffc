/*
 * Wraps a list of T items together with a code string. Both are read-only.
 */
package com.raldadex.cp.ssc4.entity;

import java.util.List;

public class OpenCaiHttpResult<T> {
    private String code;
    private List<T> data;

    public String getCode() {
        return code;
    }

    public List<T> getData() {
        return data;
    }
}
