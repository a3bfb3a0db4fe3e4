/*
 * Drives the me tab of MainActivity and the screens it opens under Robolectric against TestPortal:
 * profile, community, score, password and phone changes, ID and face checks, merchant
 * certification, settings, home grid order, feedback and about. Each test checks what the screens
 * show, what YbonApplication holds and what the portal stored. meTab seeds a saved login and
 * starts MainActivity so its auto-login logs in. open, started, next and build turn a click into
 * the activity it starts, and back hands a finished screen's result to its opener. The controller
 * of the latest meTab start is kept in a field for pause and resume.
 */
package com.solvaro.oilfield.oilfiled;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static portal.PortalServer.str;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solvaro.oilfield.oilfiled.login.LoginActivity;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.util.SharedPreferenceUtil;
import com.solvaro.oilfield.oilfiled.tab_keeper.travel.BM_FourActivity;
import com.solvaro.oilfield.oilfiled.tab_me.AboutActivity;
import com.solvaro.oilfield.oilfiled.tab_me.AboutBussinessPhoneActivity;
import com.solvaro.oilfield.oilfiled.tab_me.BindTelStep1tActivity;
import com.solvaro.oilfield.oilfiled.tab_me.BindTelStep2tActivity;
import com.solvaro.oilfield.oilfiled.tab_me.BindTelStep3tActivity;
import com.solvaro.oilfield.oilfiled.tab_me.BusinessCheckChooseModeActivity;
import com.solvaro.oilfield.oilfiled.tab_me.BusinessCheckInputInfoActivity;
import com.solvaro.oilfield.oilfiled.tab_me.ChooseCommunityStep1Activity;
import com.solvaro.oilfield.oilfiled.tab_me.ChooseCommunityStep2Activity;
import com.solvaro.oilfield.oilfiled.tab_me.FaceAuthActivity;
import com.solvaro.oilfield.oilfiled.tab_me.FeedbackActivity;
import com.solvaro.oilfield.oilfiled.tab_me.IdCardCheckActivity;
import com.solvaro.oilfield.oilfiled.tab_me.InitPasswordAcitvity;
import com.solvaro.oilfield.oilfiled.tab_me.ModifyPwdActivity;
import com.solvaro.oilfield.oilfiled.tab_me.MyCommunityActivity;
import com.solvaro.oilfield.oilfiled.tab_me.ScoreActivity;
import com.solvaro.oilfield.oilfiled.tab_me.SetNameActivity;
import com.solvaro.oilfield.oilfiled.tab_me.SetSexActivity;
import com.solvaro.oilfield.oilfiled.tab_me.SettingActivity;
import com.solvaro.oilfield.oilfiled.tab_me.ShareSettingActivity;
import com.solvaro.oilfield.oilfiled.tab_me.UserInfoActivity;
import com.solvaro.oilfield.oilfiled.tab_me.UserYongHuXieYi;
import com.solvaro.oilfield.oilfiled.utils.ReleaseLocation;
import com.solvaro.oilfield.oilfiled.utils.SystemUtil;
import com.solvaro.oilfield.oilfiled.utils.Tools;
import com.solvaro.oilfield.oilfiled.views.SetGridActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;

import javax.imageio.ImageIO;

import org.json.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MeTest {
    private static final String PHONE = "13800000001";
    private static final String PASSWORD = "Shengli#2024";

    /**
     * Controller from the latest meTab call; a test calling start.pause().resume() must have gone
     * through meTab first, or this is null.
     */
    private ActivityController<MainActivity> start;

    /**
     * Started once for the class; the tests reach the portal's data later through
     * TestPortal.start() again.
     */
    @BeforeClass
    public static void portal() {
        TestPortal.start();
    }

    /**
     * Each test starts as a new process does, logged out and the home layout not yet asked for,
     * after the replies of the test before have come in.
     */
    @Before
    @After
    public void newProcess() {
        TestPortal.newProcess();
        // isIndexReq is the flag that meTab and other waits watch for the home layout request;
        // setting it to 0 makes those waits pass only after this test's own start has asked for
        // the layout.
        YbonApplication.isIndexReq = 0;
    }

    @Test
    public void profileNameAndSexAreSavedAndShownAgain() {
        // The user is seeded with an empty sex, so the unchanged-sex step below can show that
        // leaving the sex screen by its back arrow sends nothing.
        String phone = user("13900000071", "李四", "LV2", "");
        TestPortal.start().user(phone).addProperty("sex", "");
        MainActivity main = meTab(phone, PASSWORD);
        UserInfoActivity info = open(main, R.id.layout_me_user, UserInfoActivity.class);
        assertEquals("李四", text(info, R.id.tv_userinfo_name));

        SetNameActivity name = open(info, R.id.layout_userinfo_name, SetNameActivity.class);
        // An empty nickname is refused with a toast before anything is sent.
        click(name, R.id.name_idcheck_send);
        assertEquals("请填写昵称", ShadowToast.getTextOfLatestToast());
        type(name, R.id.nick_name, "老李");
        click(name, R.id.name_idcheck_send);
        back(info, name);
        TestPortal.waitFor("name saved", () -> "老李".equals(str(TestPortal.start().user("13900000071"), "nameCH")));

        SetSexActivity unchanged = open(info, R.id.layout_userinfo_sex, SetSexActivity.class);
        click(unchanged, R.id.img_common_back);
        back(info, unchanged);
        // After TestPortal.settle(), the sex field must still be empty: leaving by the back arrow
        // saved nothing.
        TestPortal.settle();
        assertEquals("", str(TestPortal.start().user("13900000071"), "sex"));
        SetSexActivity sex = open(info, R.id.layout_userinfo_sex, SetSexActivity.class);
        sex.findViewById(R.id.sex_woman).performClick();
        click(sex, R.id.sex_send);
        back(info, sex);
        // The portal stores WOMEN while the profile shows the localized word, asserted next.
        TestPortal.waitFor("sex saved", () -> "WOMEN".equals(str(TestPortal.start().user("13900000071"), "sex")));
        assertEquals("女", text(info, R.id.tv_userinfo_sex));
        assertEquals("老李", text(info, R.id.tv_userinfo_name));
        // Pausing and resuming MainActivity reruns its resume path, which must show the new name
        // on the me tab.
        start.pause().resume();
        assertEquals("老李", text(main, R.id.tv_me_name));
    }

    @Test
    public void communityFromTheFilteredGridAndItsSubAreaIsSavedAndSetsTheHomeFilters() {
        MainActivity main = meTab(user("13900000072", "赵六", "LV2", ""), PASSWORD);
        // The community screen's intent is kept so that its result can be handed back to
        // MainActivity at the end.
        Intent toMine = started(main, R.id.layout_me_community, MyCommunityActivity.class);
        MyCommunityActivity mine = build(MyCommunityActivity.class, toMine);
        assertEquals("东城社区-东城一区", text(mine, R.id.tv_my_community_name));
        ChooseCommunityStep1Activity step1 = open(mine, R.id.btn_my_community_change, ChooseCommunityStep1Activity.class);
        GridView grid = (GridView) step1.findViewById(R.id.gridview_my_community_step1);
        // Three communities arrive from the portal; typing in the filter then narrows the grid to
        // one on the device, so the next assert needs no wait.
        TestPortal.waitFor("communities", () -> grid.getAdapter() != null && grid.getAdapter().getCount() == 3);
        type(step1, R.id.community_step1_filter_edit, "河口");
        assertEquals(1, grid.getAdapter().getCount());
        // Clicking position 0 of the filtered grid starts step 2 with community id 3, so the
        // position is mapped through the filter, not the full list.
        grid.performItemClick(null, 0, 0);
        Intent toStep2 = shadowOf(step1).getNextStartedActivity();
        assertEquals("3", toStep2.getStringExtra("id"));

        ChooseCommunityStep2Activity step2 = build(ChooseCommunityStep2Activity.class, toStep2);
        ListView areas = (ListView) step2.findViewById(R.id.community_list);
        TestPortal.waitFor("sub-areas", () -> areas.getAdapter().getCount() == 2);
        // Clicking var_x on the row named for the sub-area saves the choice and finishes step 2.
        row(areas, "河口西区").findViewById(R.id.var_x).performClick();
        TestPortal.waitFor("saved", step2::isFinishing);
        // Results are handed back innermost first (step 2 to step 1, step 1 to the community
        // screen, that screen to MainActivity), so each screen has its child's result before
        // giving its own.
        back(step1, step2);
        back(mine, step1);
        back(main, toMine, mine);

        JsonObject saved = TestPortal.start().user("13900000072");
        // Community 3 and sub-area 32 must be in the portal and in the in-memory user, whose fixed
        // plot id and current plot id are both set to 32.
        assertEquals("3", str(saved, "sheQuId"));
        assertEquals("32", str(saved, "xiaoQuId"));
        assertEquals("河口社区-河口西区", text(main, R.id.tv_me_community));
        assertEquals("3", YbonApplication.getUser_2().getFixCommnutityId());
        assertEquals("32", YbonApplication.getUser_2().getFixPloatId());
        assertEquals("32", YbonApplication.getUser_2().getPlot_Id());
    }

    @Test
    public void aSubAreaFoundBySearchIsSavedInOneStep() {
        MainActivity main = meTab(user("13900000073", "钱七", "LV2", ""), PASSWORD);
        Intent toMine = started(main, R.id.layout_me_community, MyCommunityActivity.class);
        MyCommunityActivity mine = build(MyCommunityActivity.class, toMine);
        ChooseCommunityStep1Activity step1 = open(mine, R.id.btn_my_community_change, ChooseCommunityStep1Activity.class);
        GridView grid = (GridView) step1.findViewById(R.id.gridview_my_community_step1);
        type(step1, R.id.community_step1_filter_edit, "新村");
        // The find button searches on the portal instead of filtering on the device, so the single
        // result, named by community and sub-area, is awaited.
        click(step1, R.id.find);
        TestPortal.waitFor("found", () -> grid.getAdapter() != null && grid.getAdapter().getCount() == 1
                && "西城社区-西城新村".equals(grid.getAdapter().getItem(0)));
        // Clicking a searched sub-area saves it at once and finishes step 1, with no step 2.
        grid.performItemClick(null, 0, 0);
        TestPortal.waitFor("saved", step1::isFinishing);
        back(mine, step1);
        back(main, toMine, mine);

        assertEquals("22", str(TestPortal.start().user("13900000073"), "xiaoQuId"));
        assertEquals("西城社区-西城新村", text(main, R.id.tv_me_community));
        assertEquals("2", YbonApplication.getUser_2().getFixCommnutityId());
    }

    @Test
    public void scoreShowsTheIntegralOfTheLogin() {
        MainActivity main = meTab(PHONE, PASSWORD);
        ScoreActivity score = open(main, R.id.layout_me_score, ScoreActivity.class);
        // The portal holds 120 as the integral of this seeded login, while users made by user()
        // start at 0.
        assertEquals("120", text(score, R.id.tv_activity_score_my_score));
    }

    @Test
    public void passwordChangedBySmsCodeThenLoggedOutAndLoggedInWithTheNewOne() {
        String phone = user("13900000074", "孙八", "LV2", "");
        MainActivity main = meTab(phone, PASSWORD);
        ModifyPwdActivity modify = open(main, R.id.layout_me_pwd, ModifyPwdActivity.class);
        // change_one picks the SMS route; change_two in the next test picks the old-password
        // route.
        click(modify, R.id.layout_fragment_me_change_one);
        // The captcha must be typed before the SMS code can be requested.
        type(modify, R.id.et_register2_checkcode_img, captcha(modify, R.id.img_register2_get_check_code));
        click(modify, R.id.btn_modify_pwd_get_check_code);
        TestPortal.waitFor("SMS code", () -> modify.getString(R.string.code_send_hit).equals(ShadowToast.getTextOfLatestToast()));
        type(modify, R.id.et_modify_pwd_newpwd, "Neu#Wort74");
        type(modify, R.id.et_modify_pwd_newpwd1, "Neu#Wort74");
        click(modify, R.id.btn_modify_pwd_send);
        // Sending without the SMS code is refused on the device with a toast.
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        type(modify, R.id.et_modify_pwd_checkcode, str(TestPortal.start().map("smsCodes"), phone));
        click(modify, R.id.btn_modify_pwd_send);
        // A changed password logs the user out and finishes the screen: the in-memory name is
        // empty and the login file is gone.
        TestPortal.waitFor("logged out", modify::isFinishing);
        assertEquals("用户密码已修改，请重新登陆", ShadowToast.getTextOfLatestToast());
        assertEquals("Neu#Wort74", str(TestPortal.start().user(phone), "password"));
        assertEquals("", YbonApplication.getUser_2().getYbo_name());
        assertFalse(new File(Tools.userMessTxT).exists());

        // Resuming MainActivity turns the me tab back to its logged-out label, after which the
        // user row opens LoginActivity.
        start.pause().resume();
        assertEquals("点击登录", text(main, R.id.tv_me_name));
        logIn(open(main, R.id.layout_me_user, LoginActivity.class), phone, "Neu#Wort74");
        assertEquals(phone, YbonApplication.getUser_2().getYbo_name());
    }

    @Test
    public void passwordChangedByTheOldOneWhichMustBeRight() {
        String phone = user("13900000075", "周九", "LV2", "");
        ModifyPwdActivity modify = open(meTab(phone, PASSWORD), R.id.layout_me_pwd, ModifyPwdActivity.class);
        click(modify, R.id.layout_fragment_me_change_two);
        // The old-password route hides the phone and code rows.
        assertEquals(View.GONE, modify.findViewById(R.id.lin_show_phonenub).getVisibility());
        assertEquals(View.GONE, modify.findViewById(R.id.lin_yanzhengma).getVisibility());
        type(modify, R.id.et_modify_pwd_oldpwd, "Falsch#2024");
        type(modify, R.id.et_modify_pwd_newpwd, "Neu#Wort75");
        type(modify, R.id.et_modify_pwd_newpwd1, "Neu#Wort75");
        click(modify, R.id.btn_modify_pwd_send);
        // A wrong old password is caught with a toast; the right one typed next goes through to
        // the portal.
        assertEquals("旧密码输入错误", ShadowToast.getTextOfLatestToast());
        type(modify, R.id.et_modify_pwd_oldpwd, PASSWORD);
        click(modify, R.id.btn_modify_pwd_send);
        TestPortal.waitFor("changed", modify::isFinishing);
        assertEquals("Neu#Wort75", str(TestPortal.start().user(phone), "password"));
    }

    @Test
    public void phoneChangedBySmsThenTheNewPhoneLogsIn() {
        String phone = user("13900000076", "吴十", "LV2", "");
        MainActivity main = meTab(phone, PASSWORD);
        // Step 1 first proves the current phone by SMS; its success toast comes only after the
        // portal has checked the code.
        Intent toStep1 = started(main, R.id.layout_me_tel, BindTelStep1tActivity.class);
        BindTelStep1tActivity step1 = build(BindTelStep1tActivity.class, toStep1);
        click(step1, R.id.btn_bind_tel1_get_check_code);
        TestPortal.waitFor("SMS code", () -> TestPortal.start().map("smsCodes").has(phone));
        type(step1, R.id.et_bind_tel1_checkcode, str(TestPortal.start().map("smsCodes"), phone));
        click(step1, R.id.btn_bind_tel1_next);
        TestPortal.waitFor("checked", () -> "安全验证通过".equals(ShadowToast.getTextOfLatestToast()));

        // Once the code is right, step 1 starts step 3 directly.
        BindTelStep3tActivity step3 = build(BindTelStep3tActivity.class, next(step1, BindTelStep3tActivity.class));
        String newPhone = "13900000086";
        type(step3, R.id.et_bind_tel3_telnum, newPhone);
        click(step3, R.id.btn_bind_tel3_get_check_code);
        TestPortal.waitFor("SMS code", () -> TestPortal.start().map("smsCodes").has(newPhone));
        type(step3, R.id.et_bind_tel3_checkcode, str(TestPortal.start().map("smsCodes"), newPhone));
        click(step3, R.id.btn_bind_tel3_send);
        TestPortal.waitFor("changed", step3::isFinishing);
        back(step1, step3);
        back(main, toStep1, step1);
        assertEquals(newPhone, YbonApplication.getUser_2().getPhone());
        // The old phone no longer finds a user in the portal, since the record now carries the new
        // number.
        assertNull(TestPortal.start().user(phone));

        // CleanApp clears the in-memory login so that the new phone logs in from scratch.
        Tools.CleanApp();
        logIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), newPhone, PASSWORD);
        assertEquals(newPhone, YbonApplication.getUser_2().getYbo_name());
    }

    @Test
    public void aNewPhoneNeedsTheLoginPasswordOrTheOldPhoneFirst() {
        String phone = user("13900000077", "郑一", "LV2", "");
        BindTelStep1tActivity step1 = open(meTab(phone, PASSWORD), R.id.layout_me_tel, BindTelStep1tActivity.class);
        // Step 2 is the login-password route to the same check.
        BindTelStep2tActivity step2 = open(step1, R.id.tv_bind_tel_to2, BindTelStep2tActivity.class);
        type(step2, R.id.et_bind_tel2_pwd, "Falsch#2024");
        click(step2, R.id.btn_bind_tel2_next);
        assertEquals("请填写正确密码", ShadowToast.getTextOfLatestToast());

        // A step 3 built from an empty intent has passed neither check, so the portal refuses to
        // send it a code.
        BindTelStep3tActivity unverified = build(BindTelStep3tActivity.class, new Intent());
        type(unverified, R.id.et_bind_tel3_telnum, "13900000087");
        click(unverified, R.id.btn_bind_tel3_get_check_code);
        TestPortal.waitFor("refusal", () -> "请先完成安全验证".equals(ShadowToast.getTextOfLatestToast()));

        type(step2, R.id.et_bind_tel2_pwd, PASSWORD);
        click(step2, R.id.btn_bind_tel2_next);
        // The check goes to the portal, so the test waits until step 2 has started the next
        // screen.
        TestPortal.waitFor("checked", () -> shadowOf(step2).peekNextStartedActivity() != null);
        BindTelStep3tActivity step3 = build(BindTelStep3tActivity.class, next(step2, BindTelStep3tActivity.class));
        type(step3, R.id.et_bind_tel3_telnum, "13900000087");
        click(step3, R.id.btn_bind_tel3_get_check_code);
        TestPortal.waitFor("SMS code", () -> TestPortal.start().map("smsCodes").has("13900000087"));
    }

    @Test
    public void idCardCheckWithCommunityAndSubAreaRaisesTheLevel() {
        String phone = user("13900000078", "王芳", "LV1", "");
        MainActivity main = meTab(phone, PASSWORD);
        // The ID check is started by intent so its result can go back to MainActivity.
        Intent toCheck = started(main, R.id.layout_me_idcard, IdCardCheckActivity.class);
        IdCardCheckActivity check = build(IdCardCheckActivity.class, toCheck);
        type(check, R.id.et_idcheck_idnum, "370502198803120023");
        type(check, R.id.et_idcheck_pwd, "135790");

        ChooseCommunityStep1Activity communities = open(check, R.id.et_select_shequ, ChooseCommunityStep1Activity.class);
        GridView grid = (GridView) communities.findViewById(R.id.gridview_my_community_step1);
        TestPortal.waitFor("communities", () -> grid.getAdapter() != null && grid.getAdapter().getCount() == 3);
        grid.performItemClick(null, 1, 1); // 西城社区
        back(check, communities);
        // The sub-area field stays empty after a community is chosen, until step 2 is used.
        assertEquals("", text(check, R.id.et_select_xiaoqu));
        ChooseCommunityStep2Activity areas = open(check, R.id.et_select_xiaoqu, ChooseCommunityStep2Activity.class);
        ListView list = (ListView) areas.findViewById(R.id.community_list);
        TestPortal.waitFor("sub-areas", () -> list.getAdapter().getCount() == 2);
        row(list, "西城新村").findViewById(R.id.var_x).performClick();
        back(check, areas);
        assertEquals("西城新村", text(check, R.id.et_select_xiaoqu));

        // A wrong service password is refused by the portal; the right one is typed back before
        // the second send.
        type(check, R.id.et_idcheck_pwd, "135791");
        click(check, R.id.btn_idcheck_send);
        TestPortal.waitFor("refusal", () -> "身份证号或服务密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(check, R.id.et_idcheck_pwd, "135790");
        click(check, R.id.btn_idcheck_send);
        TestPortal.waitFor("checked", check::isFinishing);
        back(main, toCheck, check);
        JsonObject saved = TestPortal.start().user(phone);
        // A passed check raises the user from LV1 to LV2 and saves the chosen sub-area 22 in the
        // portal.
        assertEquals("LV2", str(saved, "userLevel"));
        assertEquals("22", str(saved, "xiaoQuId"));
        assertEquals("LV2", YbonApplication.getUser_2().getUserLevel());
        assertEquals("西城社区-西城新村", text(main, R.id.tv_me_community));
    }

    @Test
    public void aCitizenServiceSendsAUserWithoutIdCheckToItAndBack() {
        meTab(user("13900000088", "何秀兰", "LV2", ""), PASSWORD);
        // For a user with an empty ID card, the service screen starts IdCardCheckActivity with tag
        // 1 as soon as it is built.
        BM_FourActivity service = build(BM_FourActivity.class, new Intent().putExtra("id", "459061").putExtra("name", "医院挂号"));
        Intent toCheck = next(service, IdCardCheckActivity.class);
        assertEquals("1", toCheck.getStringExtra("tag"));
        IdCardCheckActivity check = build(IdCardCheckActivity.class, toCheck);
        type(check, R.id.et_idcheck_idnum, "370502197506150045");
        type(check, R.id.et_idcheck_pwd, "520131");
        click(check, R.id.btn_idcheck_send);
        TestPortal.waitFor("checked", check::isFinishing);
        // With tag 1, a passed check starts the service screen again with the id it came from.
        Intent again = next(check, BM_FourActivity.class);
        assertEquals("459061", again.getStringExtra("id"));
        assertEquals("370502197506150045", YbonApplication.getUser_2().getIdCard());
    }

    @Test
    public void theInitialServicePasswordMustBeChangedFirst() {
        IdCardCheckActivity check = open(meTab(user("13900000079", "张伟", "LV1", ""), PASSWORD),
                R.id.layout_me_idcard, IdCardCheckActivity.class);
        type(check, R.id.et_idcheck_idnum, "37050219900101002x");
        type(check, R.id.et_idcheck_pwd, "666666");
        click(check, R.id.btn_idcheck_send);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The initial password is refused on the device with a dialog; its neutral button leads to
        // the password change screen.
        assertEquals("密码不能为初始密码666666请修改", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        InitPasswordAcitvity init = build(InitPasswordAcitvity.class, next(check, InitPasswordAcitvity.class));
        // The ID number typed with a lowercase x at the end reaches the next screen with an
        // upper-case X, and the portal stores it that way as well.
        assertEquals("37050219900101002X", text(init, R.id.sfzh));
        type(init, R.id.newpass, "482913");
        click(init, R.id.init_pass_commit);
        // A new password with no phone is refused before anything is sent.
        assertEquals("请填写手机号", ShadowToast.getTextOfLatestToast());
        type(init, R.id.newphone, "13900000079");
        click(init, R.id.init_pass_commit);
        TestPortal.waitFor("changed", init::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());

        // Back on the check screen, the changed password now passes.
        type(check, R.id.et_idcheck_pwd, "482913");
        click(check, R.id.btn_idcheck_send);
        TestPortal.waitFor("checked", check::isFinishing);
        assertEquals("37050219900101002X", str(TestPortal.start().user("13900000079"), "idCard"));
    }

    @Test
    public void faceVerificationIsRefusedForWantOfALicence() {
        FaceAuthActivity face = open(meTab(user("13900000080", "刘洋", "LV1", ""), PASSWORD),
                R.id.layout_me_face, FaceAuthActivity.class);
        click(face, R.id.btn_next);
        assertEquals("请填写完成后进行下一步操作", ShadowToast.getTextOfLatestToast());
        type(face, R.id.et_name, "刘洋");
        type(face, R.id.et_idnum, "370502198803120023");
        click(face, R.id.btn_next);
        // The filled-in form is refused with a toast from the failed face registration and no next
        // screen starts; the level stays LV1 both in memory and in the portal.
        TestPortal.waitFor("refusal", () -> "注册失败,请联系管理员".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(face).getNextStartedActivity());
        assertEquals("LV1", YbonApplication.getUser_2().getUserLevel());
        assertEquals("LV1", str(TestPortal.start().user("13900000080"), "userLevel"));
    }

    @Test
    public void merchantCertificationWithLicenceFromTheGalleryPhotoFromTheCameraAndLocation() throws Exception {
        String phone = user("13900000081", "陈老板", "LV2", "");
        BusinessCheckInputInfoActivity form = open(meTab(phone, PASSWORD), R.id.layout_me_business, BusinessCheckInputInfoActivity.class);
        type(form, R.id.et_business_name, "油城小厨");
        // A form with only the name is refused as incomplete.
        click(form, R.id.btn_business_check_send);
        assertEquals("内容不可为空", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_business_person_name, "陈大明");
        type(form, R.id.et_business_tel_name, "陈大明");
        type(form, R.id.et_business_tel, "13900000081");

        BusinessCheckChooseModeActivity modes = open(form, R.id.layout_choose_mode, BusinessCheckChooseModeActivity.class);
        ListView list = (ListView) modes.findViewById(R.id.listview_business_choose_mode);
        // Position 4 of the business mode list is the dining type asserted next.
        list.performItemClick(null, 4, 4);
        back(form, modes);
        assertEquals("餐饮美食", text(form, R.id.tv_business_mode));

        // pickLocation answers the location screen the form started with this address; idling then
        // lets the form take the result.
        TestPortal.pickLocation(form, started(form, R.id.et_business_addr, ReleaseLocation.class), "东城社区商业街8号");
        idle();
        assertEquals("东城社区商业街8号", text(form, R.id.et_business_addr));

        click(form, R.id.layout_business_upload); // the licence, from the gallery
        // Clicking the licence row sets YbonApplication.mainBatch to a batch number; it is copied
        // here because it returns to 0 once the gallery photo is uploaded.
        TestPortal.waitFor("the batch", () -> YbonApplication.mainBatch != 0);
        int licenceBatch = YbonApplication.mainBatch;
        TestPortal.galleryPhoto(form);
        TestPortal.waitFor("licence uploaded", () -> YbonApplication.mainBatch == 0); // kept for the next licence

        // The camera route needs mounted external storage and a provider under
        // MediaStore.AUTHORITY, which the Media class below supplies.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        // Upload count before the shop photo, so the new record lands at index files.
        int files = TestPortal.start().list("articleFiles").size();
        click(form, R.id.layout_business_photo); // the shop, from the camera
        // its batch is in before the picture is taken, as for a user (a photo taken earlier goes up under batch 0)
        Field shopBatch = BusinessCheckInputInfoActivity.class.getDeclaredField("pihao");
        // pihao is a private field of the form, read by reflection so the test waits until the
        // shop batch number is set.
        shopBatch.setAccessible(true);
        TestPortal.waitFor("the shop photo's batch", () -> shopBatch.getInt(form) != 0);
        // The photo choice appears in a popup window tracked by the application shadow; its
        // btn_pick_photo starts the camera intent.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_pick_photo).performClick();
        Intent camera = shadowOf(form).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // A 64 by 48 JPEG is written under DCIM with the file name the form is expected to read,
        // before RESULT_OK is delivered with no data intent.
        File shot = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "MoviePictureImage.jpg");
        shot.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", shot);
        shadowOf(form).receiveResult(camera, Activity.RESULT_OK, null);
        // One more articleFiles record means the shop photo was uploaded.
        TestPortal.waitFor("photo uploaded", () -> TestPortal.start().list("articleFiles").size() == files + 1);

        click(form, R.id.btn_business_check_send);
        TestPortal.waitFor("sent", form::isFinishing);
        JsonObject sent = TestPortal.start().objects("businessApprovals").get(0);
        JsonObject photo = TestPortal.start().list("articleFiles").get(files).getAsJsonObject();
        assertEquals("油城小厨", str(sent, "name"));
        assertEquals("32", str(sent, "section"));
        assertEquals("东城社区商业街8号", str(sent, "registerAddress"));
        assertFalse(str(sent, "lat").isEmpty());
        // The licence path carries the batch copied before mainBatch was reset, and businessPhoto
        // is the batch id of the uploaded shop photo.
        assertTrue(str(sent, "licensePhoto").startsWith("/files/upload/" + licenceBatch + "/"));
        assertEquals(str(photo, "batchId"), str(sent, "businessPhoto"));
        // Sending also marks the user as under audit.
        assertEquals("auditing", str(TestPortal.start().user(phone), "auditStatus"));
    }

    @Test
    public void settingsSwitchPushAndPowerSavingCheckTheVersionAndShowShareSettings() throws Exception {
        String phone = user("13900000082", "冯二", "LV2", "");
        SettingActivity settings = open(meTab(phone, PASSWORD), R.id.layout_me_setting, SettingActivity.class);
        // The channel id is set so that switching push back on can send it to the portal.
        YbonApplication.setChannelId("channel-82");
        click(settings, R.id.switch_message); // off
        assertFalse(YbonApplication.getUser_2().isPushMessage());
        click(settings, R.id.switch_message); // on again: the channel goes to the server
        TestPortal.waitFor("channel id", () -> "channel-82".equals(str(TestPortal.start().user(phone), "channelId")));
        assertTrue(new JSONObject(Tools.getTextFromFile(Tools.userMessTxT)).getBoolean("closePush"));
        YbonApplication.setChannelId(null);

        click(settings, R.id.switch_power);
        assertEquals("设置省电模式", ShadowToast.getTextOfLatestToast());
        // Power saving must set the system brightness mode to automatic; the default of -1 makes a
        // missing setting fail the assert.
        assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC,
                Settings.System.getInt(settings.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, -1));
        assertTrue(new JSONObject(Tools.getTextFromFile(Tools.userMessTxT)).getBoolean("powerSaving"));

        // Raising the portal's Android versionCode to 2 makes the version check offer 2.0 with a
        // dialog; it is set back to 1 once the check has been seen.
        TestPortal.start().map("appVersions").getAsJsonObject("android").addProperty("versionCode", 2);
        TestPortal.start().map("appVersions").getAsJsonObject("android").addProperty("version", "2.0");
        click(settings, R.id.check_version_layout);
        TestPortal.waitFor("update offered", () -> text(settings, R.id.version_txt).contains("2.0")
                && ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals("有最新版本更新:v2.0", text(settings, R.id.version_txt));
        TestPortal.start().map("appVersions").getAsJsonObject("android").addProperty("versionCode", 1);

        // Only checks that the share row starts ShareSettingActivity.
        open(settings, R.id.layout_share, ShareSettingActivity.class);
    }

    @Test
    public void homeGridOrderIsSavedAndComesBackToTheHomeTab() {
        MainActivity main = meTab(user("13900000083", "褚三", "LV2", ""), PASSWORD);
        SettingActivity settings = open(main, R.id.layout_me_setting, SettingActivity.class);
        SetGridActivity grid = open(settings, R.id.setgrid, SetGridActivity.class);
        GridView icons = (GridView) grid.findViewById(R.id.set_grid);
        // Names at index 8 and 9 are read before the clicks. Clicking 8 and then 9 swaps them, so
        // after saving, index 8 holds the former ninth.
        String eighth = YbonApplication.getsetIndexIcon().getAr().get(8).getName();
        String ninth = YbonApplication.getsetIndexIcon().getAr().get(9).getName();
        icons.performItemClick(icons.getAdapter().getView(8, null, icons), 8, 8);
        icons.performItemClick(icons.getAdapter().getView(9, null, icons), 9, 9);
        click(grid, R.id.set_grid_save);
        assertEquals(ninth, YbonApplication.getsetIndexIcon().getAr().get(8).getName());
        // moduleSort reaches the portal after the save, so it is awaited.
        TestPortal.waitFor("saved", () -> !str(TestPortal.start().user("13900000083"), "moduleSort").isEmpty());
        ((TabHost) main.findViewById(R.id.tabhost)).setCurrentTab(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // a frame lays the home tab out
        // The former ninth, now at index 8, is expected as the first cell of the second home page.
        GridView secondPage = TestPortal.homePage(main, 1);
        assertEquals(ninth, ((TextView) secondPage.getAdapter().getView(0, null, secondPage).findViewById(R.id.title_section)).getText().toString());

        // a new start with the saved login asks the home layout again
        Tools.CleanApp();
        // Resetting isIndexReq makes the wait below pass only after the new start has fetched the
        // layout, which must bring back the saved order with 8 and 9 still swapped.
        YbonApplication.isIndexReq = 0;
        Robolectric.buildActivity(MainActivity.class).setup();
        TestPortal.waitFor("the home layout", () -> YbonApplication.isIndexReq == 1);
        assertEquals(ninth, YbonApplication.getsetIndexIcon().getAr().get(8).getName());
        assertEquals(eighth, YbonApplication.getsetIndexIcon().getAr().get(9).getName());
    }

    @Test
    public void deletingTheAccountLogsOut() {
        String phone = user("13900000084", "卫四", "LV2", "");
        MainActivity main = meTab(phone, PASSWORD);
        SettingActivity settings = open(main, R.id.layout_me_setting, SettingActivity.class);
        click(settings, R.id.setting_zhuxiao);
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog's positive button confirms the deletion; idling runs its handler before the
        // wait.
        idle();
        TestPortal.waitFor("deleted", settings::isFinishing);
        assertNull(TestPortal.start().user(phone));
        assertFalse(new File(Tools.userMessTxT).exists());
        // Auto-login is turned off as well, so a later start does not log the deleted user back
        // in.
        assertFalse(new SharedPreferenceUtil(main).getAutoLogin());
        start.pause().resume();
        assertEquals("点击登录", text(main, R.id.tv_me_name));
    }

    @Test
    public void feedbackIsSentAndListedWithTheReplies() {
        String phone = user("13900000085", "蒋五", "LV2", "");
        // A feedback with a reply is seeded for this phone, so the list shows 2 rows: the new one
        // at position 0 with its reply view gone, and the seeded one below with its reply.
        JsonObject replied = new JsonObject();
        replied.addProperty("contact", phone);
        replied.addProperty("content", "小区路灯坏了");
        replied.addProperty("time", 1714531200000L);
        replied.addProperty("sfhf", "已回复");
        replied.addProperty("hfnr", "已通知物业维修");
        TestPortal.start().list("opinions").add(replied);
        SettingActivity settings = open(meTab(phone, PASSWORD), R.id.layout_me_setting, SettingActivity.class);
        FeedbackActivity feedback = open(settings, R.id.layout_feedback, FeedbackActivity.class);
        click(feedback, R.id.btn_feedback_send);
        assertEquals("请填写意见内容", ShadowToast.getTextOfLatestToast());
        type(feedback, R.id.et_feedback_content, "希望增加快递柜");
        click(feedback, R.id.btn_feedback_send);
        TestPortal.waitFor("sent", feedback::isFinishing);

        FeedbackActivity again = open(settings, R.id.layout_feedback, FeedbackActivity.class);
        ListView list = (ListView) again.findViewById(R.id.list_feedback);
        TestPortal.waitFor("listed", () -> list.getAdapter().getCount() == 2);
        View newest = list.getAdapter().getView(0, null, list);
        assertEquals("反馈内容：希望增加快递柜", ((TextView) newest.findViewById(R.id.feed_content)).getText().toString());
        assertEquals(View.GONE, newest.findViewById(R.id.feed_back_content).getVisibility());
        View answered = list.getAdapter().getView(1, null, list);
        assertEquals("管理员回复：已通知物业维修", ((TextView) answered.findViewById(R.id.feed_back_content)).getText().toString());
    }

    @Test
    public void aboutShowsTheAgreementTheHotlineTheQrCodeAndTheAppSettings() {
        // No login is saved here, so About is opened while logged out; waiting for the home icons
        // first lets MainActivity's start finish.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestPortal.waitFor("the home icons", () -> YbonApplication.isIndexReq == 1);
        ((TabHost) main.findViewById(R.id.tabhost)).setCurrentTab(2);
        idle();
        AboutActivity about = open(main, R.id.layout_me_about, AboutActivity.class);
        UserYongHuXieYi agreement = open(about, R.id.layout_about_xieyi, UserYongHuXieYi.class);
        TestPortal.waitFor("agreement", () -> text(agreement, R.id.user_yonghuxieyi).contains("胜利管家用户协议"));
        AboutBussinessPhoneActivity hotline = open(about, R.id.layout_about_phone, AboutBussinessPhoneActivity.class);
        TestPortal.waitFor("hotline", () -> text(hotline, R.id.user_yonghuxieyi).contains("0546-8000100"));
        // The Android icon shows a dialog, which is dismissed before the next click.
        click(about, R.id.iv_android);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        click(about, R.id.layout_about_quanxian);
        Intent settings = shadowOf(about).getNextStartedActivity();
        // The permissions row must open the system app-details settings for this package.
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:" + about.getPackageName(), settings.getDataString());
    }

    /** The device's media store, as far as the camera intent needs it: a scanned file gets an address. */
    public static class Media extends ContentProvider {
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            // Whatever the method, returns one fixed image URI under Intent.EXTRA_STREAM; the
            // other members return null, 0 or true and store nothing.
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://media/external/images/media/1"));
            return out;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    // ---- steps ----

    /** Adds a user to the stand-in (password PASSWORD, community 东城社区, sub-area 东城一区); returns the phone. */
    private static String user(String phone, String name, String level, String idCard) {
        JsonObject u = new JsonObject();
        // The id is the number after the first six digits of the phone: 13900000071 gives 00071,
        // so 71.
        u.addProperty("id", Integer.parseInt(phone.substring(6)));
        u.addProperty("username", phone);
        u.addProperty("phone", phone);
        u.addProperty("password", PASSWORD);
        u.addProperty("nameCH", name);
        u.addProperty("sex", "MEN");
        u.addProperty("idCard", idCard);
        u.addProperty("userLevel", level);
        u.addProperty("integral", 0);
        u.addProperty("sheQuId", 1);
        u.addProperty("xiaoQuId", 11);
        TestPortal.start().list("users").add(u);
        return phone;
    }

    /** The start with the saved login of phone (the auto-login logs in), on the me tab. */
    private MainActivity meTab(String phone, String password) {
        // Writes a saved login for the phone, so MainActivity logs in by itself at start.
        TestPortal.saveLogin(phone, password);
        start = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(start.get()).clearNextStartedActivities(); // the permission request
        // Both the logged-in name and isIndexReq at 1 are awaited, so the home layout request has
        // also finished before the tab changes.
        TestPortal.waitFor("the auto-login and the home icons", () -> phone.equals(YbonApplication.getUser_2().getYbo_name())
                && YbonApplication.isIndexReq == 1);
        ((TabHost) start.get().findViewById(R.id.tabhost)).setCurrentTab(2);
        // Index 2 is the me tab; idling lays it out before a test clicks its rows.
        idle();
        return start.get();
    }

    /** Logs in on the login screen with the captcha it shows. */
    private static void logIn(LoginActivity login, String phone, String password) {
        type(login, R.id.et_login_code, captcha(login, R.id.img_login_get_check_code));
        type(login, R.id.et_login_username, phone);
        type(login, R.id.et_login_userpwd, password);
        click(login, R.id.btn_login_login);
        // The screen finishing is the sign that the login succeeded.
        TestPortal.waitFor("login", login::isFinishing);
    }

    /** Waits for the screen's captcha picture and reads its code off the stand-in. */
    private static String captcha(Activity screen, int imageId) {
        ImageView image = (ImageView) screen.findViewById(imageId);
        // Only a BitmapDrawable counts as a loaded captcha; unlike the login helper in LoginTest,
        // this one never waits for a refreshed picture.
        TestPortal.waitFor("captcha", () -> image.getDrawable() instanceof BitmapDrawable);
        return str(TestPortal.start().map("captchas"), SystemUtil.getUUID(screen));
    }

    /** Clicks the view and opens the screen it starts. */
    private static <T extends Activity> T open(Activity from, int id, Class<T> to) {
        // Click, check the started class, build from that intent: the built screen carries its
        // opener's extras, and back(to, from) can later reuse its intent.
        return build(to, started(from, id, to));
    }

    private static Intent started(Activity from, int id, Class<?> to) {
        click(from, id);
        return next(from, to);
    }

    /**
     * getNextStartedActivity takes the intent off the queue, so each started screen is taken once;
     * the class name assert fails the test when the click started some other screen.
     */
    private static Intent next(Activity from, Class<?> to) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(to.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * setup() runs create, start, resume and makes the activity visible, so its views exist when
     * the test looks them up.
     */
    private static <T extends Activity> T build(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Hands the finished screen's result to the screen that started it (with the intent that started it). */
    private static void back(Activity to, Intent started, Activity from) {
        // The result code and data are those the finished screen set; idling runs the opener's
        // result handling before the caller asserts.
        shadowOf(to).receiveResult(started, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        idle();
    }

    /**
     * Works because open and build create the child from the very intent its opener started.
     */
    private static void back(Activity to, Activity from) {
        back(to, from.getIntent(), from);
    }

    /** The row of the sub-area list that shows this name. */
    private static View row(ListView list, String name) {
        // Each row is built anew with getView(i, null, list) and matched on its name text; the
        // first match is returned.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (name.equals(((TextView) row.findViewById(R.id.name)).getText().toString())) {
                return row;
            }
        }
        // No matching row fails the test with the name asked for.
        throw new AssertionError("no row " + name);
    }

    private static void click(Activity screen, int id) {
        // Each click is followed by idle, so posted handlers have run before the next assert.
        screen.findViewById(id).performClick();
        idle();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
