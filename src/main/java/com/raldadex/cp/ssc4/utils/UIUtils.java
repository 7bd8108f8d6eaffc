/*
 * Converts density-independent pixels to device pixels.
 */
package com.raldadex.cp.ssc4.utils;

import android.content.Context;

public class UIUtils {
    public static int dip2Px(Context context, int dip) {
        // Adding 0.5 rounds to the nearest pixel. For example, 3 dp at density 1.5 gives 4.5 + 0.5
        // = 5.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
