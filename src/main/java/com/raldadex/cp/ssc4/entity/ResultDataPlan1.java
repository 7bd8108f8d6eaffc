/*
 * Adds a position and a sum, both kept as strings, to the fields inherited from ResultDataPlan;
 * neither setter checks its input.
 */
package com.raldadex.cp.ssc4.entity;

public class ResultDataPlan1<T> extends ResultDataPlan<T> {

    private String position;
    private String sum;
    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getSum() {
        return sum;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }


}
