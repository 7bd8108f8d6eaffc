/*
 * Holds one draw record: its expect, opencode and opentime strings. There are no setters or
 * constructor, so the fields can be filled only by reflection.
 */
package com.raldadex.cp.ssc4.entity;

public class OpenCaiDataBean {
    private String expect;
    private String opencode;
    private String opentime;

    public String getExpect() {
        return expect;
    }

    public String getOpencode() {
        return opencode;
    }

    public String getOpentime() {
        return opentime;
    }
}
