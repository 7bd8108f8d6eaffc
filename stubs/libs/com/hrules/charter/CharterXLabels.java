// Stand-in for the charter library's x-axis labels, written for this project.
package com.hrules.charter;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

public class CharterXLabels extends CharterLabels {
    private boolean stickyEdges;

    public CharterXLabels(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStickyEdges(boolean stickyEdges) {
        this.stickyEdges = stickyEdges;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = values.length;
        float w = getWidth(), y = (getHeight() + paint.getTextSize()) / 2;
        for (int i = 0; i < n; i++) {
            if (visible(i)) {
                String text = label(values[i]);
                float half = paint.measureText(text) / 2;
                float x = stickyEdges ? w * i / Math.max(n - 1, 1) : w * (i + 0.5f) / n;
                canvas.drawText(text, Math.max(0, Math.min(x - half, w - 2 * half)), y, paint);
            }
        }
    }
}
