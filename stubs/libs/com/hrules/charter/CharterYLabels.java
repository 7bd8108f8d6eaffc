// Stand-in for the charter library's y-axis labels, written for this project: steps from 0 (or the least value) to the greatest value.
package com.hrules.charter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

public class CharterYLabels extends CharterLabels {
    private boolean fromZero = true;

    public CharterYLabels(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.RIGHT);
    }

    public void setValues(float[] values, boolean fromZero) {
        this.fromZero = fromZero;
        setValues(values);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = values.length;
        if (n == 0) {
            return;
        }
        float min = values[0], max = values[0];
        for (float v : values) {
            min = Math.min(min, v);
            max = Math.max(max, v);
        }
        float low = fromZero ? 0 : min, h = getHeight(), size = paint.getTextSize();
        int steps = Math.max(n - 1, 1);
        for (int k = 0; k < n; k++) {
            if (visible(k)) {
                canvas.drawText(label(low + (max - low) * k / steps), getWidth(), h - (h - size) * k / steps, paint);
            }
        }
    }
}
