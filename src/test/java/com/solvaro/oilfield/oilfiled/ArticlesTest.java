/*
 * Robolectric tests that drive the article, headline and community event screens against the local
 * portal. TestPortal.start() launches the portal once for the class. Each step clicks or taps,
 * idles the main looper, then checks that the next started intent names the expected class and
 * builds that activity from it. Any extras therefore reach the new screen as they would on a
 * device. Waits go through await, which advances the simulated clock before each check so that
 * delayed loads run. Some tests log in first and then check the own-post rule, rated comments,
 * collecting, sharing and dialing.
 */
package com.solvaro.oilfield.oilfiled;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.solvaro.oilfield.oilfiled.login.LoginActivity;
import com.solvaro.oilfield.oilfiled.public_comment.PublicCommentActivity;
import com.solvaro.oilfield.oilfiled.tab_find.ActivityWriteMovieComment;
import com.solvaro.oilfield.oilfiled.tab_keeper.communityActivities.CommunityActivitiesDetialsActivity;
import com.solvaro.oilfield.oilfiled.tab_keeper.communityActivities.CommunityActivitiesListActivity;
import com.solvaro.oilfield.oilfiled.tab_keeper.consulthouse.ConsultDetailsActivity;
import com.solvaro.oilfield.oilfiled.tab_keeper.consulthouse.ConsultHouseActivity;
import com.solvaro.oilfield.oilfiled.tab_keeper.consulthouse.ConsultHouseActivity2;
import com.solvaro.oilfield.oilfiled.tab_keeper.consulthouse.ConsultSearchActivity;
import com.solvaro.oilfield.oilfiled.tab_keeper.newhouse.NewHouseListActivity;
import com.solvaro.oilfield.oilfiled.tab_keeper.newhouse.NewRelepseDeatilsActivity;
import com.solvaro.oilfield.oilfiled.tab_keeper.todaylife.ToDayLifeDetileActivity;
import com.solvaro.oilfield.oilfiled.tab_keeper.todaylife.TodayLifeActivity;
import com.solvaro.oilfield.oilfiled.tab_keeper.todaylife.TodayLifePinLunActivity;
import com.solvaro.oilfield.oilfiled.tab_keeper.todaylife.TodayLifeSearchActivity;
import com.solvaro.oilfield.oilfiled.utils.CommunityActivitySearchActivity;
import com.solvaro.oilfield.oilfiled.utils.Request;
import com.solvaro.oilfield.oilfiled.utils.Tools;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ArticlesTest {
    @BeforeClass
    public static void portal() {
        // Every test here reads the portal's seeded data: list sizes, titles, counts and scores.
        TestPortal.start();
    }

    @Test
    public void articlesListSearchAndDetail() {
        Activity life = Robolectric.buildActivity(ConsultHouseActivity2.class).setup().get();
        // Lists are only required to reach a minimum size, while searches below expect an exact
        // count because the seed holds a single match.
        await("生活头条", () -> rows(life, R.id.test_list_view) >= 4);

        Activity list = Robolectric.buildActivity(ConsultHouseActivity.class).setup().get();
        await("书香油城", () -> rows(list, R.id.test_list_view) >= 3);
        Activity search = follow(list, R.id.consult_search, ConsultSearchActivity.class).get();
        ((EditText) search.findViewById(R.id.search_txt)).setText("读书");
        click(search, R.id.search_buttons);
        await("search", () -> rows(search, R.id.listview) == 1);

        // openRow taps row 0 of the search results and opens the detail screen with the intent the
        // search started.
        Activity detail = openRow(search, R.id.listview, 0, ConsultDetailsActivity.class).get();
        // The title, the comment list and the picture pager of the detail all fill asynchronously,
        // so they are checked together inside one await.
        await("article", () -> "书香油城读书月开幕".equals(text(detail, R.id.consult_title_tv))
                && rows(detail, R.id.newhouse_listPl) == 2 && pictures(detail, R.id.ad_view) == 2);
        // The comment count label must agree with the two comment rows awaited above.
        assertEquals("2", text(detail, R.id.fleak_plnum));
    }

    @Test
    public void todayLifeListSearchDetailAndComments() {
        Activity list = Robolectric.buildActivity(TodayLifeActivity.class).setup().get();
        await("生活头条", () -> rows(list, R.id.test_list_view) >= 4);
        Activity search = follow(list, R.id.consult_search, TodayLifeSearchActivity.class).get();
        ((EditText) search.findViewById(R.id.search_txt)).setText("图书馆");
        click(search, R.id.search_buttons);
        await("search", () -> rows(search, R.id.listview) == 1);

        Activity detail = openRow(search, R.id.listview, 0, ToDayLifeDetileActivity.class).get();
        await("headline", () -> "油田图书馆延长开放时间".equals(text(detail, R.id.consult_title_tv))
                && rows(detail, R.id.newhouse_listPl) == 2 && pictures(detail, R.id.ad_view) == 2);
        assertEquals("2", text(detail, R.id.fleak_plnum));
        // The full comment list and the write screen are both opened from the same detail screen,
        // each from its own view.
        Activity all = follow(detail, R.id.zhu_layout, TodayLifePinLunActivity.class).get();
        await("comments", () -> rows(all, R.id.test_list_view) == 2);
        Activity write = follow(detail, R.id.tv_details_wirte_commentDP, ActivityWriteMovieComment.class).get();
        // The write screen receives the headline poster's user id in the comUserId extra; the test
        // expects 1003.
        assertEquals("1003", write.getIntent().getStringExtra("comUserId"));
    }

    @Test
    public void eventsListSearchDetailAndDial() {
        Activity list = Robolectric.buildActivity(CommunityActivitiesListActivity.class).setup().get();
        await("events", () -> rows(list, R.id.test_list_view) >= 3);
        Activity search = follow(list, R.id.consult_search, CommunityActivitySearchActivity.class).get();
        ((EditText) search.findViewById(R.id.search_txt)).setText("敬老");
        click(search, R.id.search_buttons);
        await("search", () -> rows(search, R.id.listview) == 1);

        Activity detail = openRow(search, R.id.listview, 0, CommunityActivitiesDetialsActivity.class).get();
        await("event", () -> text(detail, R.id.tv_community_details_name).endsWith("重阳节敬老联欢会")
                && rows(detail, R.id.newhouse_listPl) == 2);
        assertEquals("活动地点: 社区服务中心三楼", text(detail, R.id.tv_community_details_address));
        assertEquals("活动时间: 2024-10-11 14:00", text(detail, R.id.tv_community_details_time));
        assertEquals("联系人: 张主任", text(detail, R.id.tv_community_details_person));
        assertEquals("4", text(detail, R.id.tv_community_details_score));
        assertEquals("2", text(detail, R.id.tv_community_details_person_dianping));
        // Tapping the phone view only starts an ACTION_DIAL intent; the test reads its action and
        // tel: URI without launching anything.
        click(detail, R.id.tv_community_details_tel);
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0546-8000020", dial.getDataString());
    }

    @Test
    public void aRatedCommentShowsInTheListCountAndScore() {
        // A logged-in user is needed for the write screen to accept the comment.
        logIn();
        Activity list = Robolectric.buildActivity(CommunityActivitiesListActivity.class).setup().get();
        await("events", () -> rows(list, R.id.test_list_view) >= 3);
        // Row 2 is an event the seeded user did not post; row 0 is that user's own event, as
        // noCommentOnOnesOwnPost shows.
        ActivityController<CommunityActivitiesDetialsActivity> detail =
                openRow(list, R.id.test_list_view, 2, CommunityActivitiesDetialsActivity.class);
        Activity event = detail.get();
        await("event", () -> text(event, R.id.tv_community_details_name).endsWith("河口社区义务植树"));

        Activity write = follow(event, R.id.tv_community_activities_details_wirte_comment,
                ActivityWriteMovieComment.class).get();
        ((RatingBar) write.findViewById(R.id.ratingBar_movie_write_comment)).setRating(4);
        // Sending with a rating but no text is refused with a toast, and the screen stays open for
        // the second attempt.
        click(write, R.id.tv_movie_comment_send);
        assertEquals("请填写评论内容", ShadowToast.getTextOfLatestToast());
        ((EditText) write.findViewById(R.id.et_movie_comment)).setText("树苗很多，明年还来。");
        click(write, R.id.tv_movie_comment_send);
        // The write screen finishing is the sign that the comment was saved.
        await("saved", write::isFinishing);

        // The test relies on pausing and resuming the detail to reload it, so the new comment, a
        // count of 1 and the score appear without reopening the screen.
        detail.pause().resume();
        await("comment", () -> rows(event, R.id.newhouse_listPl) == 1
                && "1".equals(text(event, R.id.tv_community_details_person_dianping))
                && "4".equals(text(event, R.id.tv_community_details_score)));
        Activity all = follow(event, R.id.zhu_layout, PublicCommentActivity.class).get();
        await("all comments", () -> rows(all, R.id.test_list_view) == 1);
    }

    @Test
    public void noCommentOnOnesOwnPost() {
        logIn();
        Activity list = Robolectric.buildActivity(TodayLifeActivity.class).setup().get();
        await("生活头条", () -> rows(list, R.id.test_list_view) >= 4);
        Activity detail = openRow(list, R.id.test_list_view, 0, ToDayLifeDetileActivity.class).get();
        await("own headline", () -> "油田生活节开幕".equals(text(detail, R.id.consult_title_tv)));
        click(detail, R.id.tv_details_wirte_commentDP);
        // When the post belongs to the logged-in user, the write click starts nothing and only
        // shows a toast.
        assertNull(shadowOf(detail).getNextStartedActivity());
        assertEquals("不能评论自己发布的信息", ShadowToast.getTextOfLatestToast());

        Activity events = Robolectric.buildActivity(CommunityActivitiesListActivity.class).setup().get();
        await("events", () -> rows(events, R.id.test_list_view) >= 3);
        Activity event = openRow(events, R.id.test_list_view, 0, CommunityActivitiesDetialsActivity.class).get();
        await("own event", () -> text(event, R.id.tv_community_details_name).endsWith("社区健步走活动"));
        // Clearing the toasts keeps the second assertion from passing on the first screen's toast.
        ShadowToast.reset();
        click(event, R.id.tv_community_activities_details_wirte_comment);
        assertNull(shadowOf(event).getNextStartedActivity());
        assertEquals("不能评论自己发布的信息", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void collectAndUncollectAnItemOnceLoggedIn() {
        // Deleting the saved user file leaves the app logged out for the first half of this test.
        new File(Tools.userMessTxT).delete();
        Activity list = Robolectric.buildActivity(NewHouseListActivity.class).setup().get();
        await("new houses", () -> rows(list, R.id.test_list_view) >= 1);
        Activity loggedOut = openRow(list, R.id.test_list_view, 0, NewRelepseDeatilsActivity.class).get();
        click(loggedOut, R.id.rentout_details_collect);
        // Collecting while logged out starts the login screen instead.
        assertEquals(LoginActivity.class.getName(),
                shadowOf(loggedOut).getNextStartedActivity().getComponent().getClassName());

        logIn();
        // A fresh detail is opened after logging in, because the earlier one was built while
        // logged out.
        Activity detail = openRow(list, R.id.test_list_view, 0, NewRelepseDeatilsActivity.class).get();
        click(detail, R.id.rentout_details_collect);
        await("collected", () -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // A newly opened detail must show the filled heart, so the collect is read back from the
        // portal rather than held by the screen that made it.
        Activity again = openRow(list, R.id.test_list_view, 0, NewRelepseDeatilsActivity.class).get();
        await("remembered", () -> collected(again));
        click(again, R.id.rentout_details_collect);
        // The second click on the same screen removes the collect; both the toast and the heart
        // drawable are checked.
        await("uncollected", () -> "收藏已取消".equals(ShadowToast.getTextOfLatestToast()) && !collected(again));
    }

    @Test
    public void shareOffersTheTitleAndAddress() {
        Activity list = Robolectric.buildActivity(ConsultHouseActivity.class).setup().get();
        await("书香油城", () -> rows(list, R.id.test_list_view) >= 3);
        Activity detail = openRow(list, R.id.test_list_view, 0, ConsultDetailsActivity.class).get();
        await("article", () -> "书香油城读书月开幕".equals(text(detail, R.id.consult_title_tv)));
        click(detail, R.id.rentout_details_share);
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // The shared text is the title, a newline, then a link under Request.houseListImagurl2
        // plus /files/; only its start is checked, and the whole text becomes the failure message.
        assertTrue(shared, shared.startsWith("书香油城读书月开幕\n" + Request.houseListImagurl2 + "/files/"));
    }

    /** Logs in as the app's auto-login does, with the seeded user. */
    private static void logIn() {
        // Uses the same login request as the app, with a main-looper handler to receive the reply;
        // waitFor polls until the application's user carries the seeded name.
        Request.getSSUserInfo("13800000001", "Shengli#2024", new Handler(Looper.getMainLooper()), 1,
                RuntimeEnvironment.getApplication());
        TestPortal.waitFor("login", () -> "13800000001".equals(YbonApplication.getUser_2().getYbo_name()));
    }

    /** Waits, letting the clock run (the lists start their first load a moment after opening). */
    private static void await(String what, Callable<Boolean> condition) {
        TestPortal.waitFor(what, () -> {
            // Each poll first runs the main-looper tasks due within the next 200 ms of simulated
            // time, then evaluates the condition; TestPortal.waitFor decides how long to retry.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return condition.call();
        });
    }

    /** Clicks the view and opens the screen it starts. */
    private static <T extends Activity> ActivityController<T> follow(Activity from, int id, Class<T> cls) {
        click(from, id);
        return started(from, cls);
    }

    /** Clicks the view, then lets the main looper run (Butterknife takes one click per pass). */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Idling runs whatever the click posted before the next step looks at the started intents.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the row and opens the screen it starts. */
    private static <T extends Activity> ActivityController<T> openRow(Activity from, int listId, int row, Class<T> cls) {
        ListView list = (ListView) from.findViewById(listId);
        // The row position is passed as both position and id, with no view, so listeners that read
        // either one get the row index.
        list.performItemClick(null, row, row);
        return started(from, cls);
    }

    private static <T extends Activity> ActivityController<T> started(Activity from, Class<T> cls) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Fails the test if the app started a different screen than expected.
        assertEquals(cls.getName(), next.getComponent().getClassName());
        // setup() runs create, start and resume with the started intent, so the new screen sees
        // the same extras the app passed.
        ActivityController<T> opened = Robolectric.buildActivity(cls, next).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return opened;
    }

    private static int rows(Activity a, int listId) {
        ListView list = (ListView) a.findViewById(listId);
        // A list without an adapter counts as empty; footer views are subtracted so only data rows
        // count, for example 5 items plus 1 footer give 5.
        return list.getAdapter() == null ? 0 : list.getCount() - list.getFooterViewsCount();
    }

    private static int pictures(Activity a, int cycleId) {
        // The picture carousel holds its ViewPager as its first child; the pager adapter's count
        // is the number of pictures.
        ViewPager pager = (ViewPager) ((ViewGroup) a.findViewById(cycleId)).getChildAt(0);
        return pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
    }

    private static boolean collected(Activity detail) {
        ImageView heart = (ImageView) detail.findViewById(R.id.rentout_details_collect);
        // The heart counts as collected when its drawable was created from R.drawable.likesx.
        return shadowOf(heart.getDrawable()).getCreatedFromResId() == R.drawable.likesx;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
