/*
 * Shows one on/off setting and keeps it in shared preferences: initData reads the stored value
 * into the switch, then a listener writes "1" or "0" back on every toggle. Subclasses change only
 * the layout, the title and the preference key through the three protected hooks, so one flow
 * serves several settings screens.
 */
package galdenex.app.com.my.activity;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;

import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;
import business.com.lib_mvp.presenter.BaseMvpPresenter;
import business.com.lib_mvp.view.BaseMvpView;

import butterknife.Bind;
import butterknife.ButterKnife;

import galdenex.app.com.R;
import galdenex.app.com.base.BaseActivity;

import com.gyf.immersionbar.ImmersionBar;

/**
 * 个性化推荐: one switch for recommendations based on how the user uses the app. The choice is
 * kept in SharedPreferences under "individualization" ("1" on, "0" off; on until turned off).
 */
public class IndividualizationActivity extends BaseActivity<BaseMvpView, BaseMvpPresenter<BaseMvpView>> {
    @Bind(R.id.ll_titile_vive)
    LinearLayout ll_titile_vive;
    @Bind(R.id.sw_individ)
    Switch sw_individ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views bound before super.onCreate, so the bound fields are
        // already non-null if any overridden hook runs from there. A subclass layout must also
        // contain both bound ids, or binding fails.
        setContentView(layoutId());
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    protected int layoutId() {
        return R.layout.activity_individualization;
    }

    protected String settingTitle() {
        return "个性化推荐";
    }

    protected String settingKey() {
        return "individualization";
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(ll_titile_vive).init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ImmersionBar.with(this).titleBar(ll_titile_vive).init();
    }

    @Override
    protected void initTitle() {
        setTitle(settingTitle());
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        final DataManagementCenter dataManagementCenter = new DataManagementCenter(this);
        // Anything other than "0" counts as on, so a key that was never written (null) starts
        // checked. The switch is set before the listener is attached, so this initial value is not
        // written back.
        sw_individ.setChecked(!"0".equals(dataManagementCenter.getDataString(DataType.sp, settingKey())));
        sw_individ.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                dataManagementCenter.addData(DataType.sp, settingKey(), isChecked ? "1" : "0");
            }
        });
    }

    @Override
    protected void setData() {

    }
}
