/*
 * Holds a czId and a czname string, both readable and neither settable.
 */
package com.raldadex.cp.ssc4.entity.cz1;

public class InnerPoJoCz {
    private String czId;
    private String czname;

    public String getCzId() {
        return czId;
    }

    public String getCzname() {
        return czname;
    }
}
