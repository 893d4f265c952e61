/*
 * Connects the chart and date label fields of a UseInfoContentFragment to views in its inflated
 * layout, and releases them again. bind looks up each id as a required view and casts it to the
 * field's type; unbind sets both fields back to null.
 */
package galdenex.app.com.home.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import galdenex.app.com.R;

import com.github.mikephil.charting.charts.LineChart;

public class UseInfoContentFragment$$ViewBinder<T extends UseInfoContentFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted field name goes into the error ButterKnife raises when a required id is
        // missing from the layout.
        view = finder.findRequiredView(source, R.id.lineChart, "field 'lineChart'");
        target.lineChart = finder.castView(view, R.id.lineChart, "field 'lineChart'");
        view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
        target.tv_date = finder.castView(view, R.id.tv_date, "field 'tv_date'");

    }

    @Override
    public void unbind(final T target) {

        target.lineChart = null;
        target.tv_date = null;
    }
}
