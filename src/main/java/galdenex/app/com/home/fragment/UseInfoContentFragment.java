/*
 * Shows a line chart of hourly usage counts for one station on one date. setData reads the date,
 * operator and station from the fragment arguments and sends a signed request through the
 * presenter. succeed stores the returned list and refreshes the date label and chart. filterData
 * lets a parent swap the operator and station and fetch again for the same date.
 */
package galdenex.app.com.home.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import business.com.commonutils.DateStyle;
import business.com.commonutils.DateUtil;
import business.com.commonutils.QuickSort;
import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;
import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_mvp.factory.CreatePresenter;

import butterknife.Bind;
import butterknife.ButterKnife;

import galdenex.app.com.R;
import galdenex.app.com.base.BaseFragment;
import galdenex.app.com.chart.LineChartManager;
import galdenex.app.com.common.bean.CityFeed;
import galdenex.app.com.home.bean.ConditionsFeed;
import galdenex.app.com.home.bean.FeiyongInfoBean;
import galdenex.app.com.home.bean.SiteListFeed;
import galdenex.app.com.home.bean.SiteUseinfoBean;
import galdenex.app.com.home.bean.SiteUseinfoFeed;
import galdenex.app.com.home.presenter.SiteListPresenter;
import galdenex.app.com.home.view.ISiteListMvpView;
import galdenex.app.com.util.SignUtils;

import com.github.mikephil.charting.charts.LineChart;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@CreatePresenter(SiteListPresenter.class)
public class UseInfoContentFragment extends BaseFragment<ISiteListMvpView, SiteListPresenter> implements ISiteListMvpView {

    /**
     * Reset to 0 before each request; succeed only handles a response while it is 0, and no other
     * value is ever set here.
     */
    private int netType = 0;

    @Bind(R.id.lineChart)
    LineChart lineChart;
    @Bind(R.id.tv_date)
    TextView tv_date;
    private String date;
    private String operatorId;
    private String stationId;
    private FeiyongInfoBean bean;
    private int arrayTimes[];
    /**
     * Starts empty and is replaced by the feed's list on each non-null response.
     */
    private List<SiteUseinfoBean> mlist = new ArrayList<SiteUseinfoBean>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_useinfo_content, container, false);
        super.onCreateView(inflater, container, savedInstanceState);
        // Binding must follow inflation so lineChart and tv_date resolve against rootView.
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    /**
     * Keeps the date taken from the arguments and replaces only the ids before fetching again.
     */
    public void filterData(String operatorId, String stationId) {
        this.operatorId = operatorId;
        this.stationId = stationId;
        getData();
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
    }

    @Override
    protected void setData() {
        // Without arguments the three fields keep their previous values, null on first use, and
        // the request is still sent with them.
        if (getArguments() != null) {
            date = getArguments().getString("date");
            operatorId = getArguments().getString("operatorId");
            stationId = getArguments().getString("stationId");
        }
        getData();

    }

    private void getData() {
        netType = 0;
        DataManagementCenter dataManagementCenter = new DataManagementCenter(getActivity());
        // The session token is read from the shared store under "sessionId" and used to sign the
        // parameter map.
        String token = dataManagementCenter.getDataString(DataType.sp, "sessionId");
        HashMap<String, String> paramsData = new HashMap<>();
        paramsData.put("operatorId", operatorId);
        paramsData.put("stationId", stationId);
        paramsData.put("date", date);
        getMvpPresenter().getSiteUseinfoList("rest/app/v3/station/useSituation",
                SignUtils.getParams(paramsData, token));
    }

    private void onRefreshView() {
        // The label is updated even when the response holds no rows.
        tv_date.setText(DateUtil.StringToString(date, DateStyle.MM_DD_CN));
        // The chart is drawn and shown only for a non-empty list; an empty list leaves its
        // visibility as it was.
        if (mlist != null && mlist.size() > 0) {
            showAlone();
            lineChart.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Each row's hour string becomes an x value and its times string a y value; a non-numeric
     * string throws NumberFormatException. Times must be an integer string, since the second loop
     * uses Integer.parseInt while the first accepts any float.
     */
    private void showAlone() {
        LineChartManager lineChartManager = new LineChartManager(lineChart);
        List<Float> xAxisValues = new ArrayList<>();
        List<Float> yAxisValues = new ArrayList<>();
        for (int i = 0; i < mlist.size(); i++) {
            SiteUseinfoBean bean = mlist.get(i);
            float x = Float.parseFloat(bean.getHour());
            float y =Float.parseFloat(bean.getTimes());
            xAxisValues.add(x);
            yAxisValues.add(y);
        }
        // Sized to the list, which onRefreshView has already checked is non-empty, so the indices
        // below are in range.
        arrayTimes=new int[mlist.size()];
        for (int i=0;i<mlist.size();i++){
            arrayTimes[i]=Integer.parseInt(mlist.get(i).getTimes());
        }
        QuickSort.quickSort(arrayTimes);
        // After sorting, the elements at index 0, size/2 and size-1 are passed; with 5 rows that
        // is indices 0, 2 and 4, with 4 rows 0, 2 and 3.
        lineChartManager.showLineChart(xAxisValues, yAxisValues, "", Color.parseColor("#55C328")
                ,arrayTimes[0],arrayTimes[mlist.size()/2],arrayTimes[mlist.size()-1]);
        lineChartManager.setDescription("");
    }


    @Override
    public void succeed(final BaseFeed feed) {
        if (netType == 0) {
            SiteUseinfoFeed useinfoFeed = (SiteUseinfoFeed) feed;
            // A null data list leaves the previous list and chart untouched.
            if (useinfoFeed.getData() != null) {
                mlist = useinfoFeed.getData();
                onRefreshView();
            }
        }

    }

    @Override
    public void responseSucceed(Feed feed) {

    }

    @Override
    public void initQueryConditons(ConditionsFeed mFeed) {

    }

    @Override
    public void addData(SiteListFeed feed) {

    }

    @Override
    public void addCityData(CityFeed cityFeed) {

    }

    /**
     * The loading and message callbacks do nothing, so no progress or error text is shown for the
     * request.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void showLoading(String s) {

    }

    @Override
    public void showLoading(String s, int i) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMsg(String s) {

    }

    @Override
    public void showErrorMsg(String s, String s1) {

    }

    @Override
    public void close() {

    }

    @Override
    public boolean isActive() {
        return false;
    }


}
