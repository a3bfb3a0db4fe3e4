/*
 * Drives the login screen, registration, the forgotten-password reset and the restore of a saved
 * login under Robolectric, against the TestPortal server. Each test checks what the app keeps
 * (YbonApplication's user, the login file, shared preferences) and what the portal stored. A test
 * builds each activity itself from the intent that a click started, then types the captcha and SMS
 * codes it reads out of the portal's captchas and smsCodes maps. The logIn and captcha helpers
 * carry the login flow. The login file is removed around every test, so each one starts logged
 * out.
 */
package com.solvaro.oilfield.oilfiled;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static portal.PortalServer.str;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TabHost;

import com.google.gson.JsonObject;
import com.solvaro.oilfield.oilfiled.beans.User;
import com.solvaro.oilfield.oilfiled.login.FindPwdCheckActivity;
import com.solvaro.oilfield.oilfiled.login.LoginActivity;
import com.solvaro.oilfield.oilfiled.login.RegisterStep1Activity;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.util.SharedPreferenceUtil;
import com.solvaro.oilfield.oilfiled.tab_me.MyPublishActivity;
import com.solvaro.oilfield.oilfiled.utils.SystemUtil;
import com.solvaro.oilfield.oilfiled.utils.Tools;

import java.io.File;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Phone and password of a user the portal already holds; savedLoginIsRestoredAtStart expects
     * this login to come back with user id 1001.
     */
    private static final String PHONE = "13800000001";
    private static final String PASSWORD = "Shengli#2024";

    /**
     * Runs once for the class so the portal is up before any activity sends a request; the tests
     * reach its data later through TestPortal.start() again.
     */
    @BeforeClass
    public static void portal() {
        TestPortal.start();
    }

    @Before
    @After
    public void loggedOut() {
        new File(Tools.userMessTxT).delete();
    }

    @Test
    public void logInFromTheMeTab() {
        // Index 2 of the TabHost is the me tab, whose user row opens the login screen while nobody
        // is logged in.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabHost) main.findViewById(R.id.tabhost)).setCurrentTab(2);
        // Idling the main looper lets the tab switch take effect before the row is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.layout_me_user).performClick();
        // The login screen is built from the intent the me tab started, so it gets whatever extras
        // the me tab put on it.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        shadowOf(main).clearNextStartedActivities();
        // The channel id is set before the login so the portal's user record can be seen to
        // receive it; it is put back to null below so later tests start without one. The
        // remember-password box is checked next, which is what lets a later LoginActivity fill the
        // password in again.
        YbonApplication.setChannelId("channel-7");
        ((CheckBox) login.findViewById(R.id.savePass)).setChecked(true);
        logIn(login, PHONE, PASSWORD, null);
        TestPortal.waitFor("login", login::isFinishing);
        assertNull(shadowOf(login).getNextStartedActivity()); // tag "Finish": back to the me tab
        // After the screen finishes, the login shows up in four places: the in-memory user, the
        // login file, the login state and the "username" preferences.
        assertEquals(PHONE, YbonApplication.getUser_2().getYbo_name());
        assertTrue(new File(Tools.userMessTxT).exists());
        assertTrue(new SharedPreferenceUtil(login).getLoginState());
        assertTrue(login.getSharedPreferences("username", 0).getString("name", "").contains(PHONE));
        // The channel id may reach the portal after the screen has finished, so the test waits for
        // the user's channelId field rather than asserting it at once.
        TestPortal.waitFor("channel id", () -> "channel-7".equals(str(TestPortal.start().user(PHONE), "channelId")));
        YbonApplication.setChannelId(null);
        // A second LoginActivity with no intent must read the remembered password back into its
        // field.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(PASSWORD, ((EditText) again.findViewById(R.id.et_login_userpwd)).getText().toString());
    }

    @Test
    public void registerThenLogIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Waiting for the login screen's first captcha puts its picture in place; the drawable
        // shown then is what logIn compares against later to know a refreshed picture has arrived.
        captcha(login, R.id.img_login_get_check_code, null);
        login.findViewById(R.id.btn_login_register).performClick();
        RegisterStep1Activity register = Robolectric.buildActivity(RegisterStep1Activity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        String phone = "13900000002";
        text(register, R.id.et_register2_telnum, phone);
        // The register screen has its own captcha image; its code is read from the portal the same
        // way and typed in before the SMS code is asked for.
        text(register, R.id.et_register2_checkcode_img, captcha(register, R.id.img_register2_get_check_code, null));
        register.findViewById(R.id.btn_register2_get_check_code).performClick();
        // The SMS request is known to have gone through only once its success toast shows; the
        // code is then read from the portal's smsCodes map under the phone.
        TestPortal.waitFor("SMS code", () -> "验证码已发送,请注意查收".equals(ShadowToast.getTextOfLatestToast()));
        text(register, R.id.et_register2_checkcode, str(TestPortal.start().map("smsCodes"), phone));
        text(register, R.id.et_register_userpwd, "Neu#Konto1");
        text(register, R.id.et_register_userpwd2, "Neu#Konto1");
        // Idling here runs any work posted while the fields were filled, before the register
        // button is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        register.findViewById(R.id.btn_register_send).performClick();
        TestPortal.waitFor("register", register::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());

        // Passing the login screen's current drawable makes logIn click the captcha image and wait
        // for a different picture, so the code typed is the one the portal now holds for the
        // device rather than the one read at the start.
        logIn(login, phone, "Neu#Konto1", ((ImageView) login.findViewById(R.id.img_login_get_check_code)).getDrawable());
        TestPortal.waitFor("login", login::isFinishing);
        // A plain login started without extras ends by starting MainActivity, unlike the login
        // from the me tab, which only finishes.
        Intent home = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());

        // 我的发布: the new user has posted nothing, so nothing of the seeded items' posters
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        ((TabHost) main.findViewById(R.id.tabhost)).setCurrentTab(2);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(main).clearNextStartedActivities(); // the permission request
        main.findViewById(R.id.layout_me_publish).performClick();
        Activity mine = Robolectric.buildActivity(MyPublishActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ListView rows = (ListView) mine.findViewById(R.id.test_list_view);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); // its first load starts after 100 ms
        TestPortal.waitFor("my posts", () -> rows.getAdapter() != null);
        // Data rows are the adapter count less header and footer views; for example, a count of 2
        // with one header and one footer gives 0 posts, as expected for the new user.
        assertEquals(0, rows.getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount());
    }

    @Test
    public void resetForgottenPasswordThenLogIn() {
        // A user with a known old password is added straight to the portal's users list, so the
        // reset can be tried on a phone no other test uses.
        JsonObject user = new JsonObject();
        user.addProperty("id", 1903);
        user.addProperty("username", "13900000003");
        user.addProperty("phone", "13900000003");
        user.addProperty("password", "Alt#Wort33");
        TestPortal.start().list("users").add(user);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_login_forget_pwd).performClick();
        FindPwdCheckActivity find = Robolectric.buildActivity(FindPwdCheckActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        text(find, R.id.et_find_pwd_check_telphone, "13900000003");
        find.findViewById(R.id.btn_find_pwd_check_get_check_code).performClick();
        // Here the wait is on the smsCodes map itself rather than on a toast.
        TestPortal.waitFor("SMS code", () -> TestPortal.start().map("smsCodes").has("13900000003"));
        text(find, R.id.et_find_pwd_check_checkcode, str(TestPortal.start().map("smsCodes"), "13900000003"));
        text(find, R.id.et_find_pwd_reset_pwd, "Neu#Wort44");
        text(find, R.id.et_find_pwd_reset_pwd1, "Neu#Wort44");
        shadowOf(Looper.getMainLooper()).idle();
        find.findViewById(R.id.btn_register_check).performClick();
        TestPortal.waitFor("reset", find::isFinishing);

        // The old password must now be refused with the wrong-credentials toast.
        logIn(login, "13900000003", "Alt#Wort33", null);
        TestPortal.waitFor("refusal", () -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After the refused try, the captcha is refreshed for the second attempt by passing the
        // drawable shown.
        logIn(login, "13900000003", "Neu#Wort44", ((ImageView) login.findViewById(R.id.img_login_get_check_code)).getDrawable());
        TestPortal.waitFor("login", login::isFinishing);
    }

    @Test
    public void savedLoginIsRestoredAtStart() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        logIn(login, PHONE, PASSWORD, null);
        TestPortal.waitFor("login", login::isFinishing);
        // The login file does not hold the password as plain text, yet the asserts below get it
        // back after a restart.
        assertFalse(Tools.getTextFromFile(Tools.userMessTxT).contains(PASSWORD));
        Tools.CleanApp(); // a restart: nobody in memory, the login file stays
        // Only create() runs, which is enough for MainActivity to read the login file back into
        // YbonApplication's user.
        Robolectric.buildActivity(MainActivity.class).create();
        User user = YbonApplication.getUser_2();
        assertEquals(PHONE, user.getYbo_name());
        assertEquals(PASSWORD, user.getYbo_pass());
        assertEquals("1001", user.getUserid());
    }

    @Test
    public void weakPasswordIsRefusedBeforeSending() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // This password is refused on the device: the toast is asserted right after the click,
        // with no wait on the portal, and the screen stays open.
        logIn(login, PHONE, "shengli2024", null);
        assertEquals("密码过于简单，请重新设置密码", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
    }

    @Test
    public void wrongCaptchaIsRefused() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        String code = captcha(login, R.id.img_login_get_check_code, null);
        text(login, R.id.et_login_username, PHONE);
        text(login, R.id.et_login_userpwd, PASSWORD);
        // Types a code certain to differ from the one shown: for a captcha of 0000 it types 1111,
        // for any other captcha it types 0000.
        text(login, R.id.et_login_code, code.equals("0000") ? "1111" : "0000");
        login.findViewById(R.id.btn_login_login).performClick();
        TestPortal.waitFor("refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // An empty user name means nobody got logged in.
        assertEquals("", YbonApplication.getUser_2().getYbo_name());
    }

    @Test
    public void registeredPhoneIsNotFree() {
        RegisterStep1Activity register = Robolectric.buildActivity(RegisterStep1Activity.class).setup().get();
        EditText phone = (EditText) register.findViewById(R.id.et_register2_telnum);
        phone.setText(PHONE);
        // The phone check runs when the field loses focus, so the test calls the field's focus
        // listener directly with hasFocus false.
        phone.getOnFocusChangeListener().onFocusChange(phone, false);
        TestPortal.waitFor("refusal", () -> "手机号已经存在".equals(ShadowToast.getTextOfLatestToast()));
        // A phone already taken leaves the register button disabled.
        assertFalse(register.findViewById(R.id.btn_register_send).isEnabled());
    }

    /** Fills in the login screen with the captcha it shows (after a refresh when before is its old picture) and logs in. */
    private static void logIn(LoginActivity login, String phone, String password, Drawable before) {
        // A non-null before doubles as the request for a refresh; null uses the captcha already
        // shown.
        if (before != null) {
            login.findViewById(R.id.img_login_get_check_code).performClick();
        }
        text(login, R.id.et_login_code, captcha(login, R.id.img_login_get_check_code, before));
        text(login, R.id.et_login_username, phone);
        text(login, R.id.et_login_userpwd, password);
        // Idling before and after the click lets work posted by the typed fields and by the click
        // itself run before the caller checks anything.
        shadowOf(Looper.getMainLooper()).idle();
        login.findViewById(R.id.btn_login_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the screen's captcha picture (a new one when before is given) and reads its code off the stand-in. */
    private static String captcha(Activity screen, int imageId, Drawable before) {
        ImageView image = (ImageView) screen.findViewById(imageId);
        // The image holds a BitmapDrawable only once a captcha has loaded; when before is given,
        // that same drawable object still showing does not count, so a slow refresh cannot yield
        // the old code.
        TestPortal.waitFor("captcha", () -> image.getDrawable() instanceof BitmapDrawable && image.getDrawable() != before);
        // The portal keeps captcha codes in its captchas map keyed by the device id from
        // SystemUtil.getUUID, so the code is read there rather than off the picture.
        return str(TestPortal.start().map("captchas"), SystemUtil.getUUID(screen));
    }

    private static void text(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }
}
