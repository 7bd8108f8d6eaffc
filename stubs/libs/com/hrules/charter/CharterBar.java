// Stand-in for the charter library's bar chart, written for this project.
package com.hrules.charter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CharterBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float[] values = {};
    private int[] colors = {Color.GRAY};
    private boolean showGridLinesX;
    private int gridLinesCount;

    public CharterBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setValues(float[] values) {
        this.values = values;
        invalidate();
    }

    public void setColors(int[] colors) {
        this.colors = colors;
        invalidate();
    }

    public void setShowGridLinesX(boolean show) {
        showGridLinesX = show;
        invalidate();
    }

    public void setGridLinesCount(int count) {
        gridLinesCount = count;
        invalidate();
    }

    public void show() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight(), max = 0;
        if (showGridLinesX) {
            paint.setColor(Color.LTGRAY);
            for (int i = 0; i < gridLinesCount; i++) {
                float y = h * i / Math.max(gridLinesCount - 1, 1);
                canvas.drawLine(0, y, w, y, paint);
            }
        }
        for (float v : values) {
            max = Math.max(max, v);
        }
        if (max <= 0) {
            return;
        }
        float slot = w / values.length;
        for (int i = 0; i < values.length; i++) {
            paint.setColor(colors[i % colors.length]);
            canvas.drawRect(i * slot + slot / 5, h - h * values[i] / max, (i + 1) * slot - slot / 5, h, paint);
        }
    }
}
