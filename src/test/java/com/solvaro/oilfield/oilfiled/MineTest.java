/*
 * Robolectric tests of the "me" tab's favourites list, posts list and push receiver, each driven
 * against the shared TestPortal backend. Each test seeds portal data, opens MainActivity with a
 * saved login, waits for the auto-login to finish and switches to the me tab. It then clicks
 * through to a list screen and polls the rows until the portal's replies arrive. Every started
 * activity is taken from the shadow's queue of started intents, checked for its target class and
 * built so its own loads run.
 */
package com.solvaro.oilfield.oilfiled;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static portal.PortalServer.str;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solvaro.oilfield.oilfiled.mreceiver.MPushMessageReceiver;
import com.solvaro.oilfield.oilfiled.tab_find.ActivityMovieInfo;
import com.solvaro.oilfield.oilfiled.tab_find.CommunityNoticeDetials;
import com.solvaro.oilfield.oilfiled.tab_keeper.fleamarket.FleaMarketDeatilsActivity;
import com.solvaro.oilfield.oilfiled.tab_keeper.rent_out.RenoutDetailsActivity;
import com.solvaro.oilfield.oilfiled.tab_me.MyCollectActivity;
import com.solvaro.oilfield.oilfiled.tab_me.MyPublishActivity;
import com.solvaro.oilfield.oilfiled.utils.Tools;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MineTest {
    private static final String PHONE = "13800000001";
    private static final String PASSWORD = "Shengli#2024";

    @BeforeClass
    public static void portal() {
        // Later calls to start() are used only to reach the running portal's data, for seeding and
        // reading it.
        TestPortal.start();
    }

    /** Each test starts logged out, after the replies of the test before have come in. */
    @Before
    @After
    public void loggedOut() {
        TestPortal.newProcess();
    }

    @Test
    public void myFavouritesOfTwoKindsOpenTheirDetails() {
        // Favourites under user id 1001 are expected to belong to PHONE's account, since they are
        // the ones listed.
        collect(1001, "Movies", "9501", "星际油田", "2024-11-01 10:00:00");
        collect(1001, "FleaMarket", "5002", "全新电饭煲", "2024-11-02 10:00:00");
        collect(1003, "Tour", "8201", "黄河口湿地一日游", "2024-11-03 10:00:00"); // someone else's
        MainActivity main = meTab(PHONE);
        main.findViewById(R.id.layout_me_collect).performClick();
        Activity mine = build(started(main, MyCollectActivity.class));
        ListView rows = (ListView) mine.findViewById(R.id.test_list_view);
        // The third favourite belongs to user 1003, so only two rows are expected, with the newest
        // first: the flea-market item's later createTime puts it above the movie.
        TestPortal.waitFor("my favourites", () -> texts(rows, R.id.tv_collect_title).size() == 2);
        assertEquals(Arrays.asList("全新电饭煲", "星际油田"), texts(rows, R.id.tv_collect_title));
        assertEquals(Arrays.asList("跳蚤市场", "影讯"), texts(rows, R.id.tv_collect_type));
        // The list shows only the date part of createTime, without the leading zero on the day.
        assertEquals(Arrays.asList("2024-11-2", "2024-11-1"), texts(rows, R.id.tv_collect_time));

        // Each performItemClick queues one intent, so started() must be called before the next
        // click to pop it.
        rows.performItemClick(null, 0, 0);
        Activity flea = build(started(mine, FleaMarketDeatilsActivity.class));
        TestPortal.waitFor("the flea-market item", () -> "260".equals(text(flea, R.id.fleak_prick)));
        rows.performItemClick(null, 1, 0);
        Activity movie = build(started(mine, ActivityMovieInfo.class));
        TestPortal.waitFor("the movie", () -> "星际油田".equals(text(movie, R.id.tv_movie_info_summary)));
        idle();
    }

    @Test
    public void myFavouritesComeTenAtATimeAndLoadMore() {
        JsonObject user = new JsonObject();
        user.addProperty("id", 1919);
        user.addProperty("username", "13900001919");
        user.addProperty("password", PASSWORD);
        // A fresh user whose favourites are only the eleven added below, so the page size is the
        // sole limit.
        TestPortal.start().list("users").add(user);
        for (int i = 1; i <= 11; i++) {
            // The days run from 11 to 21, so entry i is newer as i grows and 饺子11 sorts first.
            collect(1919, "Restaurant", "8101", "饺子" + i, "2024-10-" + (10 + i) + " 12:00:00");
        }
        MainActivity main = meTab("13900001919");
        main.findViewById(R.id.layout_me_collect).performClick();
        Activity mine = build(started(main, MyCollectActivity.class));
        ListView rows = (ListView) mine.findViewById(R.id.test_list_view);
        // Ten of the eleven fit on the first page, with 饺子1, the oldest, left for the next load.
        TestPortal.waitFor("the first page", () -> texts(rows, R.id.tv_collect_title).size() == 10);
        assertEquals("饺子11", texts(rows, R.id.tv_collect_title).get(0));
        // The footer is the adapter's last position, after the ten rows; clicking its freshly
        // inflated view asks for the next page.
        rows.getAdapter().getView(rows.getCount() - 1, null, rows).performClick(); // the load-more footer
        TestPortal.waitFor("one more", () -> texts(rows, R.id.tv_collect_title).size() == 11);
        assertEquals("饺子1", texts(rows, R.id.tv_collect_title).get(10));
        idle();
    }

    @Test
    public void myPostsShowTheirStateAndOpenInPublishMode() {
        // Giving item 5005 to user 1001 adds a sold post, so the user's list holds two posts with
        // different states.
        TestPortal.start().find("fleamarket", "id", "5005").addProperty("publishUserId", 1001); // a sold one of the user's
        MainActivity main = meTab(PHONE);
        main.findViewById(R.id.layout_me_publish).performClick();
        Activity mine = build(started(main, MyPublishActivity.class));
        ListView rows = (ListView) mine.findViewById(R.id.test_list_view);
        TestPortal.waitFor("my posts", () -> texts(rows, R.id.tv_collect_title).size() == 2);
        assertEquals(Arrays.asList("东城花园一室合租", "实木书架"), texts(rows, R.id.tv_collect_title));
        assertEquals(Arrays.asList("租房", "跳蚤市场"), texts(rows, R.id.tv_collect_type));
        assertEquals(Arrays.asList("审核通过", "已出售"), texts(rows, R.id.tv_collect_status));

        rows.performItemClick(null, 1, 0);
        Intent toFlea = started(mine, FleaMarketDeatilsActivity.class);
        // The list opens the details in publish mode by passing the extra type as "publish".
        assertEquals("publish", toFlea.getStringExtra("type"));
        Activity flea = build(toFlea);
        TestPortal.waitFor("the flea-market item", () -> "150".equals(text(flea, R.id.fleak_prick)));
        rows.performItemClick(null, 0, 0);
        Activity rental = build(started(mine, RenoutDetailsActivity.class));
        // In publish mode the rental details show this control.
        assertEquals(View.VISIBLE, rental.findViewById(R.id.rentout_details_sale).getVisibility()); // 标记已出租
        idle();
    }

    @Test
    public void pushBindIsStoredAndSentAndANotificationOpensItsItem() throws Exception {
        meTab(PHONE);
        Application app = RuntimeEnvironment.getApplication();
        // getReceiverInfo throws if the receiver is not declared in the manifest, hence the throws
        // clause.
        app.getPackageManager().getReceiverInfo(new ComponentName(app, MPushMessageReceiver.class), 0); // in the manifest
        MPushMessageReceiver receiver = new MPushMessageReceiver();
        // Only the channel id is checked afterwards: it must reach the application, the user info
        // file and the portal.
        receiver.onBind(app, 0, "push-app", "push-user", "channel-19", "request-1");
        assertEquals("channel-19", YbonApplication.getChannelId());
        assertTrue(Tools.getTextFromFile(Tools.userMessTxT).contains("channel-19"));
        // The channel id is sent asynchronously, so the test polls the portal's record of this
        // phone's user until it holds it.
        TestPortal.waitFor("the channel id sent", () -> "channel-19".equals(str(TestPortal.start().user(PHONE), "channelId")));

        // The custom content's key and type pick the detail screen and item; the receiver starts
        // it through the application context, so the next intent is read from the application's
        // shadow.
        receiver.onNotificationClicked(app, "跳蚤市场", "全新电饭煲", "{\"key\":\"5002\",\"type\":\"FleaMarket\"}");
        Activity flea = build(shadowOf(app).getNextStartedActivity());
        TestPortal.waitFor("the flea-market item", () -> "260".equals(text(flea, R.id.fleak_prick)));
        receiver.onNotificationClicked(app, "社区公告", "冬季供暖通知", "{\"key\":\"201\",\"type\":\"Notice\"}");
        Intent toNotice = shadowOf(app).getNextStartedActivity();
        assertEquals(CommunityNoticeDetials.class.getName(), toNotice.getComponent().getClassName());
        Activity notice = build(toNotice);
        TestPortal.waitFor("the notice", () -> "冬季供暖通知".equals(text(notice, R.id.tv_community_survey_details_title)));
        idle();
    }

    /** A favourite of the user as the detail screens' 收藏 stores it. */
    private static void collect(int userId, String entityName, String entityId, String title, String time) {
        JsonObject c = new JsonObject();
        c.addProperty("userId", userId);
        c.addProperty("entityName", entityName);
        c.addProperty("entityId", entityId);
        c.addProperty("title", title);
        c.addProperty("createTime", time);
        TestPortal.start().list("collects").add(c);
    }

    /** The start with the saved login of phone (the auto-login logs in), on the me tab. */
    private static MainActivity meTab(String phone) {
        // The login is stored before the activity starts so the auto-login finds it on create.
        TestPortal.saveLogin(phone, PASSWORD);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Dropping the queued intent from startup leaves the queue empty for started() after the
        // next click.
        shadowOf(main).clearNextStartedActivities(); // the permission request
        // setup() only starts the login; its reply comes later, so the tab is switched only once
        // the logged-in user is set.
        TestPortal.waitFor("the auto-login", () -> phone.equals(YbonApplication.getUser_2().getYbo_name()));
        ((TabHost) main.findViewById(R.id.tabhost)).setCurrentTab(2);
        idle();
        return main;
    }

    private static Intent started(Activity from, Class<?> to) {
        // The intent is removed from the queue; if nothing was started this is null and the test
        // fails on the next line.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(to.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Opens the screen; a list screen's first load starts 100 ms later. */
    private static Activity build(Intent intent) {
        Activity screen = Robolectric.buildActivity(classOf(intent), intent).setup().get();
        // Running 200 ms of main-looper time covers the delayed first load with room to spare, so
        // its request is sent before the caller starts polling.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return screen;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            // The target class is loaded by name because Robolectric.buildActivity needs a Class,
            // not a component.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // The checked exception becomes a test failure.
            throw new AssertionError(e);
        }
    }

    /** The texts the list's rows show in the view with this id (not the load-more footer). */
    private static List<String> texts(ListView list, int id) {
        List<String> r = new ArrayList<>();
        // A missing adapter gives an empty list, so a waitFor keeps polling until the screen has
        // set one.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            // getView is called with no view to reuse, so each row is inflated afresh from the
            // adapter's current data; a row without this id, such as the footer, is skipped below.
            TextView t = (TextView) list.getAdapter().getView(i, null, list).findViewById(id);
            if (t != null) {
                r.add(t.getText().toString());
            }
        }
        return r;
    }

    private static String text(Activity screen, int id) {
        // Reads the screen's current text; callers poll it until the detail request's reply has
        // filled it in.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void idle() {
        // Runs the main-thread tasks that are already due without moving the clock on.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
