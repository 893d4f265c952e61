/*
 * Robolectric tests of the account screens under the My tab. Each test runs against a fresh
 * backend whose store holds one user, signed in by writing a session id straight into the app's
 * preferences. Tests set grade, balance or verification state by editing user.info in the store,
 * and reload the tab by switching tabs. They then check the screen, the last toast and the stored
 * user fields. The first group carries each task through to success; the second checks the
 * refusals those tasks rest on. pickPhotoFromGallery grants the permissions and gives Host a real
 * JPEG file to return as the chosen photo.
 */
package galdenex.app.com.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.Switch;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;
import galdenex.app.com.account.activity.LoginActivity;
import galdenex.app.com.devtools.Host;
import galdenex.app.com.devtools.server.BackendServer;
import galdenex.app.com.devtools.server.Store;
import galdenex.app.com.huodong.activity.HuodongDetailActivity;
import galdenex.app.com.main.MainActivity;
import galdenex.app.com.my.activity.AccountDestroyActivity;
import galdenex.app.com.my.activity.MyAccountExitActivity;
import galdenex.app.com.my.activity.UpdatePhoneActivity;
import galdenex.app.com.my.activity.UpdatePwdActivity;
import galdenex.app.com.my.activity.VerifyRealnameActivity;
import galdenex.app.com.my.activity.VerifyTaxiActivity;
import galdenex.app.com.webview.BrowserActivity;

/** The account's own pages, reached from the My tab: summary, profile, settings, verifications, activities. */
@RunWith(RobolectricTestRunner.class)
public class MyAccountTest {
    private BackendServer server;
    private Host host;
    /**
     * The store's record of the signed-in user. Tests change its info, password and mobile
     * directly to set up the server's state, and read them back to check what a screen saved.
     */
    private Store.User user;

    @Before
    public void setUp() {
        server = BackendServer.start();
        host = new Host(server.url());
        user = server.store.addUser("13800000001", "abc123");
        // Writing the session into shared preferences under sessionId signs the app in without
        // going through the login screen.
        new DataManagementCenter(host.app).addData(DataType.sp, "sessionId", server.store.newSession(user));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Launches the app, closes the start-up notice and opens the My tab. */
    private void openMyTab() {
        host.launch();
        // Back closes the start-up notice, which must be gone before the tab bar can be tapped.
        host.back();
        host.tap("tab_my");
    }

    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    /** The user picks a new photo in the device's gallery: the permissions are allowed and the gallery answers. */
    private void pickPhotoFromGallery() throws IOException {
        // All three permissions are granted first, so choosing a photo does not stop at a
        // permission request.
        shadowOf(host.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File jpg = File.createTempFile("photo", ".jpg");
        try (FileOutputStream out = new FileOutputStream(jpg)) {
            // A real 40 by 30 JPEG is written, so the app receives an image it can decode.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The file's path is handed to the host before the album is opened; the file is then
        // picked by its name.
        host.photo(jpg.getPath());
        host.tap("tv_album");
        host.tap(jpg.getName());
    }

    // ---- the jobs

    @Test
    public void myTabShowsMaskedMobileGradeAndVerificationTags() {
        // The grade is set before launch so that the first load of the tab shows it.
        user.info.addProperty("userGrade", "3");
        openMyTab();
        // The mobile is masked by keeping its first three and last four digits: 13800000001
        // becomes 138****0001.
        assertEquals("138****0001", text("tv_nickname"));
        assertEquals("L3会员", text("tv_userGrade"));
        assertEquals("未认证", text("tv_item_author"));
        // The real-name tag is on screen while the user is unverified.
        assertTrue(host.screen().contains("#rl_tag_item_1"));

        // Switching to Home and back reloads the My tab, which picks up the status changed in the
        // store.
        user.info.addProperty("userAuthStatus", "2");
        host.tap("tab_home");
        host.tap("tab_my");
        assertEquals("认证失败", text("tv_item_author"));
        user.info.addProperty("userAuthStatus", "1");
        host.tap("tab_home");
        host.tap("tab_my");
        // Status "1" means approved, and the tag is then hidden.
        assertFalse("an approved real name hides its tag", host.screen().contains("#rl_tag_item_1"));
    }

    @Test
    public void personalInformationIsEditedAndSaved() {
        openMyTab();
        host.tap("title_right_icon1");
        host.type("edt_name", "张三");
        host.tap("rl_sex");
        host.tap("女");
        host.tap("rl_address");
        host.tap("西湖区");
        host.type("edt_address", "文三路1号");
        // Saving returns to the main screen and writes every field into the stored user.
        host.tap("cb_login");

        assertTrue(host.top() instanceof MainActivity);
        assertEquals("成功", host.lastToast());
        assertEquals("张三", user.info.get("userName").getAsString());
        // The female choice is stored as "2", and the chosen district is stored as its area id.
        assertEquals("2", user.info.get("gender").getAsString());
        assertEquals("330106", user.info.get("curAreaId").getAsString());
        assertEquals("文三路1号", user.info.get("curAddress").getAsString());

        // Reopening the editor shows the saved values read back from the server.
        host.tap("title_right_icon1");
        assertEquals("张三", text("edt_name"));
        assertEquals("女", text("tv_sex_value"));
        assertEquals("西湖区", text("tv_address_value"));
    }

    @Test
    public void individualizationSwitchIsKept() {
        openMyTab();
        host.tap("title_right_icon1");
        host.tap("rl_gexin");
        // The switch starts on; turning it off, leaving and reopening the page shows that it
        // stayed off.
        assertTrue(((Switch) host.find("sw_individ")).isChecked());
        host.tap("sw_individ");
        host.back();
        host.tap("rl_gexin");
        assertFalse(((Switch) host.find("sw_individ")).isChecked());
    }

    @Test
    public void passwordIsChanged() {
        openMyTab();
        host.tap("iv_portrait");
        host.tap("rl_update_pwd");
        host.type("edt_oldpwd", "abc123");
        host.type("edt_pwd", "new456x");
        host.tap("cb_login");
        // The store now holds the new password as typed, and the page has closed.
        assertEquals("new456x", user.password);
        assertEquals("成功", host.lastToast());
        assertFalse(host.top() instanceof UpdatePwdActivity);
    }

    @Test
    public void phoneIsChangedWithTheSmsCode() {
        openMyTab();
        host.tap("iv_portrait");
        host.tap("rl_update_phone");
        host.type("edt_phone", "13900000002");
        host.tap("tv_code_btn");
        // The code that the store recorded for this number and type "3" is typed in, as a user
        // would copy it from the SMS.
        host.type("edt_code", server.store.codeSent("13900000002", "3"));
        host.tap("cb_login");
        assertEquals("13900000002", user.mobile);
        assertFalse(host.top() instanceof UpdatePhoneActivity);
        host.back();
        // Back on the My tab, the header masks the new number.
        assertEquals("139****0002", text("tv_nickname"));
    }

    @Test
    public void cancellingTheAccountRemovesItAndGoesToLogin() {
        openMyTab();
        host.tap("iv_portrait");
        host.tap("rl_account_exit");
        assertEquals("138****0001", text("tv_phone"));
        // Ticking the agreement enables cb_account; ck_set_2 chooses a reason and positive
        // confirms it.
        host.tap("ck_set");
        host.tap("cb_account");
        host.tap("ck_set_2");
        host.tap("positive");
        assertTrue(host.top() instanceof AccountDestroyActivity);
        // The chosen reason is carried over to the final page.
        assertEquals("服务不好", text("tv_reason"));
        host.tap("tv_destroy");

        assertTrue(host.top() instanceof LoginActivity);
        assertEquals("账号已注销", host.lastToast());
        // The user is removed from the server and the app's stored session is cleared to an empty
        // string.
        assertFalse(server.store.usersByMobile.containsKey("13800000001"));
        assertEquals("", new DataManagementCenter(host.app).getDataString(DataType.sp, "sessionId"));
    }

    @Test
    public void realNameVerificationIsSubmittedWithBothIdPhotos() throws IOException {
        openMyTab();
        host.tap("rl_tag_item_1");
        assertTrue(host.top() instanceof VerifyRealnameActivity);
        assertEquals("未认证", text("tv_auth_status"));
        host.type("edt_name", "张三");
        host.type("edt_idcard", "330106199001011234");
        host.tap("im_idcard_front");
        // Each picture slot opens its own picker, so the gallery is answered once for the front
        // and once for the back.
        pickPhotoFromGallery();
        host.tap("im_idcard_back");
        pickPhotoFromGallery();
        host.tap("tv_commit");

        // After the submit, the store shows status "1", the same value that hides the tag on the
        // My tab.
        assertEquals("1", user.info.get("userAuthStatus").getAsString());
        assertTrue(host.top() instanceof MainActivity);
        assertFalse(host.screen().contains("#rl_tag_item_1"));
        host.tap("ll_my_shimingrenzheng");
        assertEquals("已认证", text("tv_auth_status"));
        assertEquals("张三", text("edt_name"));
    }

    @Test
    public void taxiDriverVerificationSavesCarAndDriver() throws IOException {
        openMyTab();
        host.tap("rl_tag_item_2");
        assertTrue(host.top() instanceof VerifyTaxiActivity);
        assertEquals("未认证", text("tv_auth_status"));
        host.tap("tv_company");
        host.tap("西湖出租汽车有限公司");
        host.type("edt_car_no", "浙A12345");
        host.type("edt_vin", "LSVAB4182E2123456");
        host.type("edt_car_type", "比亚迪e6");
        host.tap("im_licence");
        pickPhotoFromGallery();
        host.tap("tv_commit");

        assertFalse(host.top() instanceof VerifyTaxiActivity);
        assertEquals("1", user.info.get("carAuthStatus").getAsString());
        assertEquals("1", user.info.get("driverAuthStatus").getAsString());
        // Reopened with authStatus "1", the page shows the saved company and plate, and its button
        // turns into cancel.
        host.start(new Intent(host.app, VerifyTaxiActivity.class).putExtra("authStatus", "1"));
        assertEquals("已认证", text("tv_auth_status"));
        assertEquals("西湖出租汽车有限公司", text("tv_company"));
        assertEquals("浙A12345", text("edt_car_no"));
        assertEquals("取消认证", text("tv_commit"));
    }

    @Test
    public void installReportOpensTheReportPageForVerifiedUsers() {
        user.info.addProperty("userAuthStatus", "1");
        openMyTab();
        host.tap("ll_baozhuang");
        assertTrue(host.top() instanceof BrowserActivity);
        // For a verified user the report opens in the browser screen, with the URL and title
        // passed as extras.
        assertEquals("about:blank", host.top().getIntent().getStringExtra("param_url"));
        assertEquals("用电报装", host.top().getIntent().getStringExtra("title"));
    }

    @Test
    public void activitiesTabListsActivitiesAndOpensTheDetail() {
        openMyTab();
        host.tap("tab_bbs");
        assertTrue(host.screen(), host.screen().contains("新用户首充立减"));
        host.tap("夜间谷电优惠");
        // The tapped activity opens its detail page with the same title and its content.
        assertTrue(host.top() instanceof HuodongDetailActivity);
        assertEquals("夜间谷电优惠", text("tv_huodong_title"));
        assertEquals("每日22:00至次日08:00充电享谷电价格。", text("tv_huodong_content"));
    }

    // ---- the rules these jobs rest on

    @Test
    public void passwordChangeRefusesAWrongOldPasswordAndABadNewOne() {
        openMyTab();
        host.tap("iv_portrait");
        host.tap("rl_update_pwd");
        // A wrong old password is refused by the server; the toast shows this and the page stays
        // open.
        host.type("edt_oldpwd", "abc999");
        host.type("edt_pwd", "new456x");
        host.tap("cb_login");
        assertEquals("原密码错误", host.lastToast());
        assertTrue(host.top() instanceof UpdatePwdActivity);

        host.type("edt_oldpwd", "abc123");
        // "123456" fails the new password's format check on the page, shown under the field, and
        // the stored password keeps its old value.
        host.type("edt_pwd", "123456");
        host.tap("cb_login");
        assertEquals("格式错误", text("tv_pwderror"));
        assertEquals("abc123", user.password);
    }

    @Test
    public void phoneChangeRefusesATakenNumberAndAWrongCode() {
        // Registers a second user, so the number typed below is already taken.
        server.store.addUser("13900000009", "xyz789");
        openMyTab();
        host.tap("iv_portrait");
        host.tap("rl_update_phone");
        host.type("edt_phone", "13900000009");
        // The error shows as soon as the number is typed, and tapping send then records no code
        // for it.
        assertEquals("该手机号已注册", text("tv_phone_error"));
        host.tap("tv_code_btn");
        assertEquals(null, server.store.codeSent("13900000009", "3"));

        host.type("edt_phone", "13900000002");
        // Only the send button makes the store record a code, not typing the number.
        assertEquals("typing sends no code", null, server.store.codeSent("13900000002", "3"));
        host.tap("tv_code_btn");
        String code = server.store.codeSent("13900000002", "3");
        // Whatever code was sent, a different six-digit code is typed, so the check is sure to
        // fail.
        host.type("edt_code", code.equals("000000") ? "111111" : "000000");
        host.tap("cb_login");
        assertEquals("验证码错误或已失效", host.lastToast());
        assertTrue(host.top() instanceof UpdatePhoneActivity);
        // The refused change leaves the stored mobile as it was.
        assertEquals("13800000001", user.mobile);
    }

    @Test
    public void accountIsNotCancelledWithMoneyLeftOrAnOpenOrder() throws IOException {
        // A non-zero balance is one of the things that blocks cancelling the account.
        user.info.addProperty("balance", "60.00");
        openMyTab();
        host.tap("iv_portrait");
        host.tap("rl_account_exit");
        // The confirm button stays disabled until the agreement is ticked.
        assertFalse("not before the protocol is ticked", host.find("cb_account").isEnabled());
        host.tap("ck_set");
        host.tap("cb_account");
        host.tap("positive");
        // Confirming with no reason is refused, and reason 5 also needs a written note before the
        // request is sent.
        assertEquals("请选择注销原因", host.lastToast());
        host.tap("ck_set_5");
        host.tap("positive");
        assertEquals("请填写注销原因", host.lastToast());
        host.type("et_mark", "出国");
        host.tap("positive");
        // The server refuses because of the balance, and the dialog says so.
        assertTrue(host.screen(), host.screen().contains("用户注销验证失败"));
        assertTrue(host.screen(), host.screen().contains("您的账户目前余额不为0"));
        host.tap("tvEnsure");

        // An open charge is started through the backend with the app's own session, so a second
        // blocking condition exists on the server.
        MyMoneyTest.call(server, new DataManagementCenter(host.app).getDataString(DataType.sp, "sessionId"),
                "charging/start", "{\"connectorId\":\"MA0100102\"}");
        // The exit page is still open after the dialog, so the test picks a reason again and
        // confirms.
        host.tap("cb_account");
        host.tap("ck_set_1");
        host.tap("positive");
        assertTrue(host.screen(), host.screen().contains("您的账户中目前还有未完成的订单"));
        assertTrue(host.top() instanceof MyAccountExitActivity);
        // Both refusals keep the user in the store.
        assertTrue(server.store.usersByMobile.containsKey("13800000001"));
    }

    @Test
    public void realNameVerificationNeedsTheIdPhotos() {
        openMyTab();
        host.tap("ll_my_shimingrenzheng");
        host.type("edt_name", "张三");
        host.tap("tv_commit");
        assertEquals("请输入身份证号", host.lastToast());
        host.type("edt_idcard", "330106199001011234");
        host.tap("tv_commit");
        assertEquals("请上传身份证正面照片", host.lastToast());
        // The seeded userAuthStatus is an empty string, and the refused submits leave it
        // unchanged.
        assertEquals("", user.info.get("userAuthStatus").getAsString());
    }

    @Test
    public void installReportNeedsAnApprovedRealName() {
        // Status "0" is under review, which refuses the report with a toast and keeps the main
        // screen.
        user.info.addProperty("userAuthStatus", "0");
        openMyTab();
        host.tap("ll_baozhuang");
        assertEquals("实名认证正在审核中，暂不能使用", host.lastToast());
        assertTrue(host.top() instanceof MainActivity);

        // An empty status means never verified; the app offers a dialog that leads to the
        // real-name page.
        user.info.addProperty("userAuthStatus", "");
        host.tap("tab_home");
        host.tap("tab_my");
        host.tap("ll_baozhuang");
        assertTrue(host.screen(), host.screen().contains("您还没有进行实名认证"));
        host.tap("去认证");
        assertTrue(host.top() instanceof VerifyRealnameActivity);
    }
}
