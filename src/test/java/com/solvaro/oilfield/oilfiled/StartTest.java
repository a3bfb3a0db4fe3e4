/*
 * Checks the app's start-up against the local portal server: a first run goes from splash through
 * the guide to three tabs, a later run goes straight to main, a saved login signs in by itself,
 * and a changed server password forces a logout. `next` follows screen changes by building
 * whatever activity the previous one started. State lives in static YbonApplication fields, the
 * saved login file and the shared preferences, so `newProcess` resets it before and after each
 * test. This lets the tests run in any order.
 */
package com.solvaro.oilfield.oilfiled;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.GridView;
import android.widget.TabWidget;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solvaro.oilfield.oilfiled.guide.Guide5Fragment;
import com.solvaro.oilfield.oilfiled.guide.GuideActivity;
import com.solvaro.oilfield.oilfiled.guide.SplashActivity;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.util.SharedPreferenceUtil;
import com.solvaro.oilfield.oilfiled.utils.Request;
import com.solvaro.oilfield.oilfiled.utils.Tools;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * These credentials have to match an account the server holds; the last test reads and changes
     * that account through `user(USER)`.
     */
    private static final String USER = "13800000001";
    private static final String PASSWORD = "Shengli#2024";

    /**
     * Starts the server once for the class, before any activity reads the host settings.
     */
    @BeforeClass
    public static void portal() {
        TestPortal.start();
    }

    /** Builds the activity that `from` started, after checking it is a `cls`. */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        // Polls because an activity can be started late, from a posted task or a reply; it gives
        // up after 15 seconds.
        TestPortal.waitFor(cls.getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Compares class names, then builds the activity with `cls` itself, so the result is
        // already typed.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Running on both sides of each test means it begins with no saved login and a cleaned app,
     * whatever ran before it.
     */
    @Before
    @After
    public void newProcess() {
        TestPortal.newProcess();
    }

    @Test
    public void firstRunGoesFromSplashThroughTheGuideToTheThreeTabs() {
        YbonApplication.isIndexReq = 0; // a new process: the home icons are not loaded yet
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        GuideActivity guide = next(splash, GuideActivity.class);
        // The guide shows its agreement dialog while it is being created, so the latest dialog is
        // that one.
        AlertDialog agreement = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        agreement.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dismissal can be posted, so the test waits for it instead of checking at once.
        TestPortal.waitFor("agreed", () -> !agreement.isShowing());
        ViewPager pager = guide.findViewById(R.id.viewPager_guide);
        // Five pages, so index 4 below is the last one.
        assertEquals(5, pager.getAdapter().getCount());
        pager.setCurrentItem(4);
        // The condition holds at once, so this only idles the main looper a single time, which
        // creates the fragment for page 5.
        TestPortal.waitFor("page 5", () -> true);
        // Only a click on the image of a Guide5Fragment ends the guide, so the fragment is found
        // by its type.
        for (Fragment page : guide.getSupportFragmentManager().getFragments()) {
            if (page instanceof Guide5Fragment) {
                page.getView().findViewById(R.id.img_guide).performClick();
            }
        }

        MainActivity main = next(guide, MainActivity.class);
        TabWidget tabs = main.findViewById(android.R.id.tabs);
        List<String> labels = new ArrayList<>();
        // Each tab uses a custom view; its label is read from `tab_title`.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            labels.add(((TextView) tabs.getChildTabViewAt(i).findViewById(R.id.tab_title)).getText().toString());
        }
        assertEquals(Arrays.asList("首页", "发现", "我的"), labels);
        // the home grid shows the stand-in's first eight modules in their order
        List<String> served = TestPortal.start().objects("moduleSort").stream()
                .sorted(Comparator.comparingInt((JsonObject m) -> m.get("sort").getAsInt()))
                .map(m -> m.get("moduleName").getAsString()).limit(8).collect(Collectors.toList());
        // The grid and its adapter exist only after the module reply has arrived.
        TestPortal.waitFor("home grid", () -> main.findViewById(R.id.gridview_section) != null
                && ((GridView) main.findViewById(R.id.gridview_section)).getAdapter() != null);
        GridView grid = main.findViewById(R.id.gridview_section);
        List<String> shown = new ArrayList<>();
        // Calling `getView` with a null convertView builds every cell anew, so titles can be read
        // even for cells that are not laid out.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            shown.add(((TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.title_section)).getText().toString());
        }
        // Both order and count must match: with ten modules served, the grid must show exactly the
        // eight with the lowest `sort`.
        assertEquals(served, shown);
        // the start-up requests filled the dictionaries, e.g. the communities after "请选择"
        TestPortal.waitFor("communities", () -> YbonApplication.getQSheQu().getAcb() != null);
        assertEquals("东城社区", YbonApplication.getQSheQu().getAcb().get(1).getCommunityName());
    }

    @Test
    public void laterRunGoesFromSplashToMain() {
        Context app = RuntimeEnvironment.getApplication();
        // `isFirstInn` set to false makes the splash skip the guide; `commit` writes it
        // synchronously, before the splash reads it.
        app.getSharedPreferences("first_pref", Context.MODE_PRIVATE).edit().putBoolean("isFirstInn", false).commit();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        MainActivity main = next(splash, MainActivity.class);
        // A later run must still build all three tabs.
        assertEquals(3, ((TabWidget) main.findViewById(android.R.id.tabs)).getTabCount());
    }

    @Test
    public void savedLoginLogsInByItself() {
        // Leaves the login in the preferences with auto-login on; no login exists in memory.
        TestPortal.saveLogin(USER, PASSWORD);
        Robolectric.buildActivity(MainActivity.class).setup();
        // Polls for the name, because the login reply comes back through the main looper.
        TestPortal.waitFor("auto-login", () -> "王建国".equals(YbonApplication.getUser_2().getNameCH()));
        assertEquals(USER, YbonApplication.getUser_2().getYbo_name());
        assertEquals("东城社区", YbonApplication.getUser_2().getCommunity_Name());
    }

    @Test
    public void passwordChangedOnTheServerForcesLogout() {
        Context app = RuntimeEnvironment.getApplication();
        // The Handler is bound to the test thread's looper, so the reply is delivered while
        // `waitFor` idles it.
        Request.getSSUserInfo(USER, PASSWORD, new Handler(), 0, app);
        // the reply itself (a saved login file may be left by an earlier test)
        TestPortal.waitFor("saved login", () -> USER.equals(YbonApplication.getUser_2().getYbo_name()));
        // `user(USER)` is the server's own record, so changing it changes what later logins are
        // answered with.
        JsonObject user = TestPortal.start().user(USER);
        user.addProperty("password", "Changed#2025");
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
            // the home tab's silent login with the saved password fails too; until its reply comes,
            // the auto-login stays on (it is switched on when a login is sent)
            TestPortal.waitFor("forced logout", () -> "您的密码改变了,请重新登录".equals(ShadowToast.getTextOfLatestToast())
                    && !new SharedPreferenceUtil(app).getAutoLogin());
            // After the forced logout the in-memory user is cleared to an empty name.
            assertEquals("", YbonApplication.getUser_2().getYbo_name());
            // The saved login file is deleted too.
            assertFalse(new File(Tools.userMessTxT).exists());
            assertFalse(new SharedPreferenceUtil(app).getAutoLogin());
        } finally {
            // Restores the password in `finally`, because the server and its record are shared by
            // the other tests in this class.
            user.addProperty("password", PASSWORD);
        }
    }
}
