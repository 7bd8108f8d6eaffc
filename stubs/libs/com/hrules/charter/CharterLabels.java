// Part of the stand-in for the charter library, written for this project: the labels' values, visibility pattern and text.
package com.hrules.charter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

abstract class CharterLabels extends View {
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    float[] values = {};
    private boolean[] pattern = {true};

    CharterLabels(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    public void setVisibilityPattern(boolean[] pattern) {
        this.pattern = pattern;
        invalidate();
    }

    public void setValues(float[] values) {
        this.values = values;
        invalidate();
    }

    boolean visible(int i) {
        return pattern[i % pattern.length];
    }

    static String label(float value) {
        float v = Math.round(value * 10) / 10f;
        return v == (int) v ? String.valueOf((int) v) : String.valueOf(v);
    }
}
