/*
 * Holds one dqId string. It is Serializable, so it can travel as an Intent or Bundle extra.
 */
package com.raldadex.cp.ssc4.entity.caizhong;

import java.io.Serializable;

public class InnerPoJo implements Serializable {
    private String dqId;

    public String getDqId() {
        return dqId;
    }
}
