/*
 * Holds issue, kj_num and lost, all as unparsed strings; each getter returns null until its setter
 * has run.
 */
package com.raldadex.cp.ssc4.entity.uidata;

public class HistoryLuck1 {

    private String lost;
    private String kj_num;
    private String issue;

    public String getIssue() {
        return issue;
    }

    public void setIssue(String issue) {
        this.issue = issue;
    }

    public String getKj_num() {
        return kj_num;
    }

    public void setKj_num(String kj_num) {
        this.kj_num = kj_num;
    }

    public String getLost() {
        return lost;
    }

    public void setLost(String lost) {
        this.lost = lost;
    }
}
