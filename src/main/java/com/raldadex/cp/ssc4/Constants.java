package com.raldadex.cp.ssc4;

import android.content.Context;

import com.raldadex.cp.ssc4.fragment.MeFragment;

/**
 * Delegates to MeFragment, so both checks always give the same answer.
 */
public class Constants {
    public static boolean isQQClientAvailable(Context context) {
        return MeFragment.isQQClientAvailable(context);
    }
}
