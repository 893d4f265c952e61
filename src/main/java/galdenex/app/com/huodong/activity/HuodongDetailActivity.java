/*
 * Shows one activity article. initData reads the id, setData requests it, and addData fills the
 * title, time range, HTML content and image. The progress dialog made in initView is shown at the
 * request and closed in hideLoading, so initView must run before setData, or dialog.show has no
 * dialog to show.
 */
package galdenex.app.com.huodong.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import business.com.commonutils.ToastUtil;
import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;
import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_mvp.factory.CreatePresenter;

import butterknife.Bind;
import butterknife.ButterKnife;

import galdenex.app.com.R;
import galdenex.app.com.base.BaseActivity;
import galdenex.app.com.huodong.bean.HuodongBean;
import galdenex.app.com.huodong.bean.HuodongFeed;
import galdenex.app.com.huodong.presenter.HuodongPresenter;
import galdenex.app.com.huodong.view.HuodongMvpView;
import galdenex.app.com.util.SignUtils;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;

/**
 * 功能描述:活动详情. Opened by HuodongFragment for items with no href; loads the article by the
 * "articleId" extra from cms/activityContent, which answers like the list (a HuodongFeed), and
 * shows its first item.
 */
@CreatePresenter(HuodongPresenter.class)
public class HuodongDetailActivity extends BaseActivity<HuodongMvpView, HuodongPresenter> implements HuodongMvpView {
    @Bind(R.id.ll_titile_vive)
    LinearLayout ll_titile_vive;
    @Bind(R.id.iv_huodong_image)
    ImageView iv_huodong_image;
    @Bind(R.id.tv_huodong_title)
    TextView tv_huodong_title;
    @Bind(R.id.tv_huodong_date)
    TextView tv_huodong_date;
    @Bind(R.id.tv_huodong_content)
    TextView tv_huodong_content;

    /**
     * initData overwrites this with the extra, which is null when the caller sent none.
     */
    private String articleId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Content and binding come before super.onCreate, because initImmersionBar uses
        // ll_titile_vive and would get null if it ran before binding.
        setContentView(R.layout.activity_huodong_detail);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(ll_titile_vive).init();
    }

    @Override
    protected void initTitle() {
        setTitle("活动详情");
    }

    @Override
    protected void initView() {
        dialog = initProgressDialog(this, "正在载入数据...");
    }

    @Override
    protected void initData() {
        articleId = getIntent().getStringExtra("articleId");
    }

    @Override
    protected void setData() {
        getData();
    }

    private void getData() {
        // Shown before the request and closed only through hideLoading.
        dialog.show();
        // The stored sessionId is passed to SignUtils.getParams together with the article id,
        // whereas the station name search passes an empty string.
        DataManagementCenter dataManagementCenter = new DataManagementCenter(this);
        String token = dataManagementCenter.getDataString(DataType.sp, "sessionId");
        HashMap<String, String> paramsData = new HashMap<>();
        paramsData.put("articleId", articleId);
        getMvpPresenter().getList("rest/app/v3/cms/activityContent", SignUtils.getParams(paramsData, token));
    }

    @Override
    public void addData(HuodongFeed feed) {
        // A missing or empty list leaves the page blank. addData does not close the dialog.
        if (feed.getData() == null || feed.getData().size() == 0) {
            return;
        }
        HuodongBean bean = feed.getData().get(0);
        tv_huodong_title.setText(bean.getTitle());
        // Start and end are joined by a hyphen, so start S and end E show "S-E". A missing value
        // appears as "null".
        tv_huodong_date.setText(bean.getActivityStartTime() + "-" + bean.getActivityEndTime());
        if (!TextUtils.isEmpty(bean.getSummary())) {
            // The content may carry HTML markup.
            tv_huodong_content.setText(Html.fromHtml(bean.getSummary()));
        }
        // Glide shows default_img until the image loads. Without a link, the view keeps whatever
        // the layout gives it.
        if (!TextUtils.isEmpty(bean.getImageHref())) {
            Glide.with(this).load(bean.getImageHref()).placeholder(R.mipmap.default_img).into(iv_huodong_image);
        }
    }

    /**
     * The show callbacks are empty, and getData shows the dialog directly instead.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void showLoading(String msg, int progress) {

    }

    @Override
    public void hideLoading() {
        // Dismissing is skipped when activity is null or finishing, or when the dialog is missing
        // or already hidden, so repeated calls do nothing.
        if (activity != null && !activity.isFinishing()) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void showErrorMsg(String msg, String content) {
        // Only the first text is shown as a toast, and the second argument is not used.
        ToastUtil.showShort(this, msg);
    }

    @Override
    public void close() {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void succeed(BaseFeed feed) {

    }

    @Override
    public void responseSucceed(Feed feed) {

    }
}
