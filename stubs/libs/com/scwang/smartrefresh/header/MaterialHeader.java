// Stand-in for SmartRefreshLayout's MaterialHeader, written for this project: SmartRefreshLayout shows SwipeRefreshLayout's material spinner for it.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.view.View;

/**
 * This stub draws nothing, unlike the library's MaterialHeader, which draws a material spinner.
 */
public class MaterialHeader extends View {
    public MaterialHeader(Context context) {
        super(context);
    }
}
