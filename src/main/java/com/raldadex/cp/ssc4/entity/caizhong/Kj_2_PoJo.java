/*
 * Holds one draw's kjIssue, kjdate and kjznum strings. It has getters only, so the fields are
 * filled by reflection.
 */
package com.raldadex.cp.ssc4.entity.caizhong;

public class Kj_2_PoJo {
    private String kjIssue;
    private String kjdate;
    private String kjznum;

    public String getKjIssue() {
        return kjIssue;
    }

    public String getKjdate() {
        return kjdate;
    }

    public String getKjznum() {
        return kjznum;
    }
}
