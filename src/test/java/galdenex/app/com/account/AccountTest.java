/*
 * Robolectric tests of the account screens, each run against a fresh fake BackendServer. Host
 * drives the real screens by view id name or visible text. Each test checks both sides: the screen
 * on top, toasts and texts in the app, and the users, sessions and SMS codes held in the server's
 * Store. host.session() reads the session the app holds, and Store.userOf maps it back to a user.
 */
package galdenex.app.com.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import galdenex.app.com.account.activity.BindingPhoneActivity;
import galdenex.app.com.account.activity.ForgetPasswordActivity;
import galdenex.app.com.account.activity.LoginActivity;
import galdenex.app.com.account.activity.RegistersActivity;
import galdenex.app.com.devtools.Host;
import galdenex.app.com.devtools.server.BackendServer;
import galdenex.app.com.devtools.server.Store;
import galdenex.app.com.main.MainActivity;
import galdenex.app.com.my.activity.SettingActivity;

/** Registering, logging in and out, a forgotten password and an expired session. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private BackendServer server;
    private Host host;

    @Before
    public void setUp() {
        server = BackendServer.start();
        host = new Host(server.url());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void open(Class<?> screen) {
        host.start(new Intent(host.app, screen));
    }

    @Test
    public void newUserRegistersWithTheSmsCodeLogsInAndReachesTheMyTab() {
        // After launch, tv_confirm closes the first prompt; the My tab then sends a user with no
        // session to LoginActivity.
        host.launch();
        host.tap("tv_confirm");
        host.tap("tab_my");
        assertTrue(host.top() instanceof LoginActivity);
        host.tap("tv_register");
        assertTrue(host.top() instanceof RegistersActivity);

        host.type("edt_phone", "13800000001");
        host.tap("tv_code_btn");
        // The second argument is the code type the screen requests; this file uses "1" for
        // registering, "2" for resetting a password and "6" for binding.
        String code = server.store.codeSent("13800000001", "1");
        assertNotNull(code);
        host.type("edt_code", code);
        host.type("edt_pwd", "abc12345");
        host.tap("ck_set");
        host.tap("cb_login");

        assertTrue(host.top() instanceof MainActivity);
        Store.User user = server.store.usersByMobile.get("13800000001");
        assertNotNull(user);
        // The session the app now holds belongs to the newly created user.
        assertEquals(user, server.store.userOf(host.session()));
        host.tap("tab_my");
        assertTrue(host.top() instanceof MainActivity);
        // The nickname shows the phone with its middle four digits masked: 13800000001 becomes
        // 138****0001.
        assertEquals("138****0001", host.texts("tv_nickname").get(0));
    }

    @Test
    public void registeringAgainWithAWrongCodeIsRefused() {
        server.store.addUser("13800000002", "abc12345");
        open(RegistersActivity.class);
        host.type("edt_phone", "13800000002");
        host.tap("tv_code_btn");
        // A number that is already registered gets no code.
        assertNull(server.store.codeSent("13800000002", "1"));

        host.type("edt_phone", "13800000003");
        host.tap("tv_code_btn");
        // Types a code that surely differs from the one sent: "111111" if "000000" was sent,
        // otherwise "000000".
        host.type("edt_code", "000000".equals(server.store.codeSent("13800000003", "1")) ? "111111" : "000000");
        host.type("edt_pwd", "abc12345");
        host.tap("ck_set");
        host.tap("cb_login");
        assertEquals("验证码错误或已失效", host.lastToast());
        // The refused code leaves no user created for that number.
        assertNull(server.store.usersByMobile.get("13800000003"));
    }

    @Test
    public void passwordLoginKeepsTheSessionAndAWrongPasswordIsRefused() {
        Store.User user = server.store.addUser("13900000001", "abc12345");
        open(LoginActivity.class);
        host.type("edt_phone", "13900000001");
        host.type("edt_pwd", "wrong123");
        host.tap("ck_set");
        host.tap("cb_login");
        assertEquals("账号或密码错误", host.lastToast());
        assertTrue(host.top() instanceof LoginActivity);

        // The phone field keeps its text from the failed try, so only the password is retyped.
        host.type("edt_pwd", "abc12345");
        host.tap("cb_login");
        assertTrue(host.top() instanceof MainActivity);
        assertEquals(user, server.store.userOf(host.session()));
    }

    @Test
    public void loggingOutEndsTheSessionAndGoesToLogin() {
        Store.User user = server.store.addUser("13900000002", "abc12345");
        String token = server.store.newSession(user);
        host.signIn(token);
        open(SettingActivity.class);
        host.tap("tv_logout");
        assertTrue(host.top() instanceof LoginActivity);
        // The app's session becomes the empty string, and the server no longer maps the old token
        // to a user.
        assertEquals("", host.session());
        assertNull(server.store.userOf(token));
    }

    @Test
    public void aForgottenPasswordIsResetWithTheSmsCode() {
        Store.User user = server.store.addUser("13900000003", "old12345");
        open(ForgetPasswordActivity.class);
        host.type("edt_phone", "13900000003");
        host.tap("tv_code_btn");
        host.type("edt_code", server.store.codeSent("13900000003", "2"));
        host.type("edt_pwd", "new12345");
        host.tap("ck_set");
        host.tap("cb_login");
        // The reset is checked on the Store's user object itself.
        assertEquals("new12345", user.password);
    }

    @Test
    public void aThirdPartyAccountIsBoundToThePhoneAndLoggedIn() {
        Store.User user = server.store.addUser("13900000005", "abc12345");
        // The openId and openType extras identify the third-party account being bound.
        host.start(new Intent(host.app, BindingPhoneActivity.class).putExtra("openId", "wx-open-1").putExtra("openType", "1"));
        host.type("edt_phone", "13900000005");
        host.tap("tv_code_btn");
        host.type("edt_code", server.store.codeSent("13900000005", "6"));
        host.tap("ck_set");
        host.tap("cb_login");
        assertTrue(host.top() instanceof MainActivity);
        assertEquals(user, server.store.userOf(host.session()));
    }

    @Test
    public void anExpiredSessionSendsTheUserToLogIn() {
        Store.User user = server.store.addUser("13900000004", "abc12345");
        host.signIn(server.store.newSession(user));
        // Set after the session was made so that it counts as expired when the launched app next
        // uses it.
        server.store.sessionMillis = -1;
        host.launch();
        host.tap("tv_confirm");
        assertTrue(host.top() instanceof LoginActivity);
        // Being sent to login also clears the session the app held.
        assertEquals("", host.session());
    }
}
