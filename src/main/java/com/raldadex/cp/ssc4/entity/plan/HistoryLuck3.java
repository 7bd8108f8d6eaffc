/*
 * Record of one period's five digits, plus two time strings and a memo, all stored and returned
 * unchanged by their accessors. Unlike BettingReference, it has no sixth digit slot and no status
 * codes.
 */
package com.raldadex.cp.ssc4.entity.plan;

/**
 * 历史战绩
 */
public class HistoryLuck3 {
    private int id;
    /**
     * Times stay raw strings; nothing here parses them or checks their format.
     */
    private String luckTime;					//统计时间
    /**
     * A long, so values wider than the 10 digits an int can hold still fit.
     */
    private long periodsNum;					//期数
    private int dotOne;                          //1位数
    private int dotTwo;                          //2位数
    private int dotThree;                          //3位数
    private int dotFour;                          //4位数
    private int dotFive;                          //5位数
    private String syncTime;					//同步时间
    /**
     * Free text; it is null until set, while the numeric fields default to 0.
     */
    private String memo;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLuckTime() {
        return luckTime;
    }

    public void setLuckTime(String luckTime) {
        this.luckTime = luckTime;
    }

    public long getPeriodsNum() {
        return periodsNum;
    }

    public void setPeriodsNum(long periodsNum) {
        this.periodsNum = periodsNum;
    }

    /**
     * Each digit getter returns 0 when unset, the same as a stored 0.
     */
    public int getDotOne() {
        return dotOne;
    }

    public void setDotOne(int dotOne) {
        this.dotOne = dotOne;
    }

    public int getDotTwo() {
        return dotTwo;
    }

    public void setDotTwo(int dotTwo) {
        this.dotTwo = dotTwo;
    }

    public int getDotThree() {
        return dotThree;
    }

    public void setDotThree(int dotThree) {
        this.dotThree = dotThree;
    }

    public int getDotFour() {
        return dotFour;
    }

    public void setDotFour(int dotFour) {
        this.dotFour = dotFour;
    }

    public int getDotFive() {
        return dotFive;
    }

    public void setDotFive(int dotFive) {
        this.dotFive = dotFive;
    }

    public String getSyncTime() {
        return syncTime;
    }

    public void setSyncTime(String syncTime) {
        this.syncTime = syncTime;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }
}
