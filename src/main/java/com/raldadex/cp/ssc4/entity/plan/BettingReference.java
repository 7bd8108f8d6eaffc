/*
 * Plain data holder for one reference row: a kind code, a period number, six digit slots and
 * several type and status codes, all stored and returned unchanged by their getters and setters.
 * Every field is a primitive, so an unset field reads as 0 rather than null, and no setter checks
 * the range of its value.
 */
package com.raldadex.cp.ssc4.entity.plan;

public class BettingReference {
      private int id;
      private int rankType;						//种类类型
      /**
       * Kept as a long because a 12-digit value in the commented layout exceeds the int maximum of
       * 2147483647, and an int holds at most 10 digits.
       */
      private long periodsNum;					//本期期数 yyyyMMddHHmm
      private int dotOne;                          //1位数
      private int dotTwo;                          //2位数
      private int dotThree;                          //3位数
      private int dotFour;                          //4位数
      private int dotFive;                          //5位数
      /**
       * Sixth digit slot, with the same int type as the five slots above it.
       */
      private int dotSix;
      /**
       * The type and status codes below are plain ints with no named constants here, so their
       * meaning rests with whatever code produces and reads them.
       */
      private int numberStatus;						//注数状态
      private int singleType;						//独胆类型
      private int singleStatus;						//独胆状态
      private int bigType;						//大小类型
      private int bigStatus;						//大小状态
      private int longHuType;						//龙虎类型
      private int longHuStatus;						//龙虎状态
      /**
       * Any int is accepted; nothing here limits this field to two values.
       */
      private int checkStatus;					//是否选择
      private int thisOpenNum;					//本期开奖
      public int getId() {
            return id;
      }
      public void setId(int id) {
            this.id = id;
      }
      public int getRankType() {
            return rankType;
      }
      public void setRankType(int rankType) {
            this.rankType = rankType;
      }
      /**
       * Returns the stored value as is, or 0 if it was never set.
       */
      public long getPeriodsNum() {
            return periodsNum;
      }
      /**
       * Stored without range or format checks, so a value that does not follow the commented
       * layout is kept unchanged.
       */
      public void setPeriodsNum(long periodsNum) {
            this.periodsNum = periodsNum;
      }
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
      public int getDotSix() {
            return dotSix;
      }
      public void setDotSix(int dotSix) {
            this.dotSix = dotSix;
      }
      public int getNumberStatus() {
            return numberStatus;
      }
      public void setNumberStatus(int numberStatus) {
            this.numberStatus = numberStatus;
      }
      public int getSingleType() {
            return singleType;
      }
      public void setSingleType(int singleType) {
            this.singleType = singleType;
      }
      public int getSingleStatus() {
            return singleStatus;
      }
      public void setSingleStatus(int singleStatus) {
            this.singleStatus = singleStatus;
      }
      public int getBigType() {
            return bigType;
      }
      public void setBigType(int bigType) {
            this.bigType = bigType;
      }
      public int getBigStatus() {
            return bigStatus;
      }
      public void setBigStatus(int bigStatus) {
            this.bigStatus = bigStatus;
      }
      public int getLongHuType() {
            return longHuType;
      }
      public void setLongHuType(int longHuType) {
            this.longHuType = longHuType;
      }
      public int getLongHuStatus() {
            return longHuStatus;
      }
      public void setLongHuStatus(int longHuStatus) {
            this.longHuStatus = longHuStatus;
      }
      public int getCheckStatus() {
            return checkStatus;
      }
      public void setCheckStatus(int checkStatus) {
            this.checkStatus = checkStatus;
      }
      /**
       * Returns 0 when never set, which cannot be told apart from a stored 0.
       */
      public int getThisOpenNum() {
            return thisOpenNum;
      }
      public void setThisOpenNum(int thisOpenNum) {
            this.thisOpenNum = thisOpenNum;
      }
}
