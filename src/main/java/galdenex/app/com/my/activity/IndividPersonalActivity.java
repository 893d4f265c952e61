package galdenex.app.com.my.activity;

import galdenex.app.com.R;

/**
 * 个人信息: one switch for letting the app use the user's personal information for
 * personalised services. The choice is kept in SharedPreferences under "individPersonal" ("1"
 * on, "0" off; on until turned off). Built like IndividualizationActivity, with its binder.
 */
public class IndividPersonalActivity extends IndividualizationActivity {
    /**
     * Only the layout, title and storage key differ from IndividualizationActivity; the switch
     * logic is inherited.
     */
    @Override
    protected int layoutId() {
        return R.layout.activity_individ_personal;
    }

    @Override
    protected String settingTitle() {
        return "个人信息";
    }

    @Override
    protected String settingKey() {
        // This key keeps this switch stored apart from the 个性化推荐 switch. Renaming it loses the
        // saved choice, and the switch shows on again.
        return "individPersonal";
    }
}
