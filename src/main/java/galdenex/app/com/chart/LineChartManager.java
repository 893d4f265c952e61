package galdenex.app.com.chart;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills a LineChart with one line of (x, y) points.
 */
public class LineChartManager {

    private LineChart lineChart;

    public LineChartManager(LineChart lineChart) {
        this.lineChart = lineChart;
    }

    /**
     * Points are paired by index, so both lists must have the same size. The y-axis values
     * (minimum, middle, maximum) are passed by the caller for the axis labels, which this chart
     * does not draw.
     */
    public void showLineChart(List<Float> xAxisValues, List<Float> yAxisValues, String label, int color,
                              int minY, int middleY, int maxY) {
        List<Entry> entries = new ArrayList<>();
        // The loop runs over the x list. A shorter y list throws IndexOutOfBoundsException, and
        // extra y values are ignored. For example, x [0, 1, 2] with y [5, 7, 6] gives points
        // (0,5), (1,7), (2,6).
        for (int i = 0; i < xAxisValues.size(); i++) {
            entries.add(new Entry(xAxisValues.get(i), yAxisValues.get(i)));
        }
        LineDataSet lineDataSet = new LineDataSet(entries, label);
        lineDataSet.setColor(color);
        // Each call replaces the chart's data, so only the last line is shown.
        lineChart.setData(new LineData(lineDataSet));
        lineChart.invalidate();
    }

    /**
     * The chart draws no description text, so this is kept only for callers.
     */
    public void setDescription(String description) {
    }
}
