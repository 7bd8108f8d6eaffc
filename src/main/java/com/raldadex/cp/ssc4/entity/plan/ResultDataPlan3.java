/*
 * Pairs one HistoryLuck3 with a list of BettingReference rows; the getters return the stored
 * object and list themselves, and either may be null until it is set.
 */
package com.raldadex.cp.ssc4.entity.plan;

import java.util.List;

/**
 * 规划 + 历史
 */

public class ResultDataPlan3 {
    private HistoryLuck3  historyLuck;
    private List<BettingReference> bettingReferences;

    public HistoryLuck3 getHistoryLuck() {
        return historyLuck;
    }

    public void setHistoryLuck(HistoryLuck3 historyLuck) {
        this.historyLuck = historyLuck;
    }

    public List<BettingReference> getBettingReferences() {
        return bettingReferences;
    }

    public void setBettingReferences(List<BettingReference> bettingReferences) {
        this.bettingReferences = bettingReferences;
    }
}
