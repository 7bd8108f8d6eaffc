/*
 * Serializable holder of a name string and a list of InnerPoJo entries; getCity returns the stored
 * list itself, so changes made through it alter this object.
 */
package com.raldadex.cp.ssc4.entity.caizhong;

import java.io.Serializable;
import java.util.List;

public class CityPoJo implements Serializable {
    private String qyName;

    public String getQyName() {
        return qyName;
    }

    public void setQyName(String qyName) {
        this.qyName = qyName;
    }

    public List<InnerPoJo> getCity() {
        return city;
    }

    public void setCity(List<InnerPoJo> city) {
        this.city = city;
    }

    private List<InnerPoJo> city;



}
