// Stand-in for ColorTrackTabLayout, written for this project: a TabLayout whose tabs take a set left/right padding.
package me.weyye.library.colortrackview;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class ColorTrackTabLayout extends TabLayout {
    private int paddingLeft = -1, paddingRight;

    public ColorTrackTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTabPaddingLeftAndRight(int left, int right) {
        paddingLeft = left;
        paddingRight = right;
        for (int i = 0; i < getTabCount(); i++) {
            padTab(i);
        }
    }

    @Override
    public void addTab(Tab tab, int position, boolean setSelected) {
        super.addTab(tab, position, setSelected);
        if (paddingLeft >= 0) {
            padTab(position);
        }
    }

    private void padTab(int position) {
        View tabView = ((ViewGroup) getChildAt(0)).getChildAt(position);
        tabView.setPadding(paddingLeft, tabView.getPaddingTop(), paddingRight, tabView.getPaddingBottom());
    }
}
