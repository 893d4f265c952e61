// Stand-in for MPAndroidChart's LineChart (library not served): keeps its data and draws each set as a polyline.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

/**
 * Only the lines are drawn here; no axes, grid, labels, legend or description are drawn, unlike
 * MPAndroidChart.
 */
public class LineChart extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
    }

    public void setData(LineData data) {
        this.data = data;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data this draws nothing, whereas MPAndroidChart shows its "No chart data
        // available." text.
        if (data == null) return;
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = 0, maxY = -Float.MAX_VALUE;
        for (LineDataSet set : data.getDataSets()) {
            for (Entry e : set.getValues()) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        if (maxX < minX) return;
        float left = getPaddingLeft() + 10, top = getPaddingTop() + 10;
        float w = getWidth() - getPaddingRight() - 10 - left, h = getHeight() - getPaddingBottom() - 10 - top;
        float spanX = maxX > minX ? maxX - minX : 1, spanY = maxY > minY ? maxY - minY : 1;
        for (LineDataSet set : data.getDataSets()) {
            paint.setColor(set.getColor());
            float px = 0, py = 0;
            for (int i = 0; i < set.getValues().size(); i++) {
                Entry e = set.getValues().get(i);
                float x = left + (e.getX() - minX) / spanX * w;
                float y = top + h - (e.getY() - minY) / spanY * h;
                if (i > 0) canvas.drawLine(px, py, x, y, paint);
                px = x;
                py = y;
            }
        }
    }
}
