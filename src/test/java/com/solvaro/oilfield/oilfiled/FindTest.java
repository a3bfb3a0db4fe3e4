/*
 * Robolectric tests of MainActivity's find tab and the screens its tiles open: section switching,
 * tile targets, the tour shop catalogue with its price filter and search, the mall web page,
 * movies, notices and community profiles. The portal starts once, with the tour module marked as a
 * shop. Each test begins logged out by deleting the saved user file and calling Tools.CleanApp.
 * Helpers click or tap, idle the main looper, then read the next started intent. Tiles and
 * sections are clicked on item views built from their grid adapters. PostingWebView replaces
 * WebView.postUrl with a real HTTP post, so both the posted URL and the returned HTML can be
 * checked.
 */
package com.solvaro.oilfield.oilfiled;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TabWidget;
import android.widget.TextView;

import com.solvaro.oilfield.oilfiled.tab_find.ActivityMovie;
import com.solvaro.oilfield.oilfiled.tab_find.ActivityMovieInfo;
import com.solvaro.oilfield.oilfiled.tab_find.ActivityWriteMovieComment;
import com.solvaro.oilfield.oilfiled.tab_find.CommunityNotice;
import com.solvaro.oilfield.oilfiled.tab_find.CommunityNoticeDetials;
import com.solvaro.oilfield.oilfiled.tab_find.CommunitySurvey;
import com.solvaro.oilfield.oilfiled.tab_find.CommunitySurveyDetails;
import com.solvaro.oilfield.oilfiled.tab_find.FindShoppingList_tourActivity;
import com.solvaro.oilfield.oilfiled.tab_find.Find_TourSearchActivity;
import com.solvaro.oilfield.oilfiled.tab_find.Find_WebActivity;
import com.solvaro.oilfield.oilfiled.login.LoginActivity;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.util.SharedPreferenceUtil;
import com.solvaro.oilfield.oilfiled.utils.MoveInfoSearchActivity;
import com.solvaro.oilfield.oilfiled.utils.Request;
import com.solvaro.oilfield.oilfiled.utils.SheQuGonggaoSearchActivity;
import com.solvaro.oilfield.oilfiled.utils.Tools;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = FindTest.PostingWebView.class)
public class FindTest {
    @BeforeClass
    public static void portal() {
        // the mall sells the tours: the tour module opens its shop catalogue (id 12 in the seed)
        TestPortal.start().find("shopModules", "code", "tour").addProperty("isShop", true);
    }

    /** Each test starts logged out, as a new process does. */
    @Before
    public void loggedOut() {
        new File(Tools.userMessTxT).delete();
        // The file deletion and Tools.CleanApp together drop any login left by an earlier test.
        Tools.CleanApp();
    }

    // ---- 1. sections and tiles ----

    @Test
    public void sectionsSwitchTilesAndPreviewsAndEachTileOpensItsScreen() {
        MainActivity main = findTab();
        // The tour tile's id extra comes from YbonApplication.tour, so the test waits for it
        // before tapping any tile.
        TestPortal.waitFor("catalogue ids", () -> YbonApplication.tour == 12);
        await("restaurants", () -> rows(preview(main)) >= 2);
        // Section 0's tiles in adapter order; openAll then checks that each tile opens its own
        // screen, in the same order.
        assertEquals(Arrays.asList("美食", "跳蚤市场", "旅游", "影讯"), tiles(main));
        assertEquals(Arrays.asList(".tab_keeper.food.FoodListActivity", ".tab_keeper.fleamarket.FleaMarketListActivity",
                ".tab_find.FindShoppingList_tourActivity", ".tab_find.ActivityMovie"), openAll(main));
        assertEquals(12, tile(main, "旅游").getIntExtra("id", 0));
        tap(preview(main), 0);
        // The preview list follows the current section; its first row here opens a food detail.
        assertEquals(".tab_keeper.food.FoodDetailsActivity", next(main).getComponent().getShortClassName());

        section(main, 1);
        // Switching sections reloads the preview, so its rows are awaited again before the tiles
        // are checked.
        await("new houses", () -> rows(preview(main)) >= 2);
        assertEquals(Arrays.asList(".tab_keeper.newhouse.NewHouseListActivity", ".tab_keeper.secondhandHouse.SecondHandHouseActivity",
                ".tab_keeper.rent_out.RentOutListActivity", ".tab_keeper.rent_out.RentOutRelepseActivity",
                ".tab_find.stay_hospitalize.ActivityGreenStay"), openAll(main));
        tap(preview(main), 0);
        assertEquals(".tab_keeper.newhouse.NewRelepseDeatilsActivity", next(main).getComponent().getShortClassName());

        section(main, 2);
        await("housekeeping", () -> rows(preview(main)) >= 1);
        // Only the first six tiles of section 2 are housekeeping types; any tiles after them are
        // not checked.
        List<String> housekeeping = tiles(main).subList(0, 6);
        assertEquals(Arrays.asList("送水送餐", "保姆月嫂", "保洁服务", "搬家服务", "故障维修", "全城惠选"), housekeeping);
        List<String> types = new ArrayList<>();
        // Each housekeeping tile opens the same list screen and differs only in its name and id
        // extras; in tile order the ids are 104, 105, 102, 101, 100 and 103.
        for (String title : housekeeping) {
            Intent opened = tile(main, title);
            assertEquals(".tab_keeper.housekeeping.HouseKeepingListActivityPH", opened.getComponent().getShortClassName());
            assertEquals(title, opened.getStringExtra("name"));
            types.add(opened.getStringExtra("id"));
        }
        assertEquals(Arrays.asList("104", "105", "102", "101", "100", "103"), types);

        section(main, 3);
        await("articles", () -> rows(preview(main)) >= 2);
        assertEquals(Arrays.asList(".tab_keeper.consulthouse.ConsultHouseActivity2", ".tab_keeper.consulthouse.ConsultHouseActivity",
                ".tab_keeper.communityActivities.CommunityActivitiesListActivity", ".tab_find.CommunityNotice",
                ".tab_find.CommunitySurvey"), openAll(main));
        tap(preview(main), 0);
        // A row of the article preview passes its title in the title extra.
        assertEquals("油田生活节开幕", next(main).getStringExtra("title"));
    }

    @Test
    public void theNewHousePreviewShowsTheUsersCommunity() {
        logIn();
        MainActivity main = findTab();
        section(main, 1);
        // Waits for any row, then requires exactly one, unlike the two or more rows the logged-out
        // section shows.
        await("new houses", () -> rows(preview(main)) > 0);
        assertEquals(1, rows(preview(main)));
        assertTrue(rowText(preview(main), 0), rowText(preview(main), 0).contains("油城华府"));
    }

    // ---- 2. shop catalogues ----

    @Test
    public void aCatalogueListsFiltersByPriceAndSearches() {
        Activity list = catalogue();
        assertEquals("旅游天下", text(list, R.id.tv_common_title));

        Activity search = follow(list, R.id.consult_search, Find_TourSearchActivity.class).get();
        // The catalogue passes its id, 12, to the search screen as a string extra.
        assertEquals("12", search.getIntent().getStringExtra("id"));
        ((EditText) search.findViewById(R.id.search_txt)).setText("海");
        click(search, R.id.search_buttons);
        await("search", () -> rows(list(search, R.id.listview)) == 2);
        assertTrue(rowText(list(search, R.id.listview), 0).contains("青岛海滨五日游"));

        click(list, R.id.consult_fb);
        // The price bands open in a PopupWindow, reached through the latest popup the shadow
        // application recorded.
        PopupWindow bands = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Row 1 of the popup's list is the band named in the trailing comment; tapping it reloads
        // the catalogue with that band, leaving two of the five items.
        tap((ListView) bands.getContentView().findViewById(R.id.list_listview), 1); // 3000以下
        await("3000以下", () -> rows(list(list, R.id.listview)) == 2);
        assertTrue(rowText(list(list, R.id.listview), 1).contains("泰山曲阜三日游"));
        click(list, R.id.img_common_back);
        // After the back click, YbonApplication.find_max must be empty.
        assertEquals("", YbonApplication.find_max);
    }

    // ---- 3. the mall page ----

    @Test
    public void theMallPageLogsTheSavedUserInAndShowsTheRow() {
        logIn();
        Activity list = catalogue();
        tap(list(list, R.id.listview), 0);
        Intent row = next(list);
        assertEquals(Find_WebActivity.class.getName(), row.getComponent().getClassName());
        // Built directly from the row intent, because next(list) has already taken that intent
        // from the queue.
        Activity web = Robolectric.buildActivity(Find_WebActivity.class, row).setup().get();
        assertEquals("旅游天下", text(web, R.id.tv_common_title));
        PostingWebView page = (PostingWebView) shadowOf((WebView) web.findViewById(R.id.bm_webview));
        // The page posts to Request.EcShopUrl, and the HTML it finally leads to contains the
        // tapped row's heading.
        assertEquals(Request.EcShopUrl, page.posted);
        assertTrue(page.page, page.page.contains("<h1>黄河口湿地两日游</h1>"));
    }

    // ---- 4. movies ----

    @Test
    public void moviesShowingComingAndSearch() {
        MainActivity main = findTab();
        Activity movies = open(tile(main, "影讯"), ActivityMovie.class);
        // moviesList reads whichever fragment is visible, so the same helper sees three showing
        // movies here and two coming ones after the switch.
        await("showing", () -> rows(moviesList(movies)) == 3);
        assertTrue(rowText(moviesList(movies), 0).contains("星际油田"));
        click(movies, R.id.tv_movie_coming);
        await("coming", () -> rows(moviesList(movies)) == 2);
        assertTrue(rowText(moviesList(movies), 0).contains("黄河边的婚礼"));

        // Switches back to the showing tab before searching.
        click(movies, R.id.tv_movie_showing);
        Activity search = follow(movies, R.id.img_movie_search, MoveInfoSearchActivity.class).get();
        ((EditText) search.findViewById(R.id.search_txt)).setText("油");
        click(search, R.id.search_buttons);
        await("search", () -> rows(list(search, R.id.listview)) == 2);
        tap(list(search, R.id.listview), 1);
        Intent info = next(search);
        assertEquals(ActivityMovieInfo.class.getName(), info.getComponent().getClassName());
        // The second search result opens the movie info screen with id 9503.
        assertEquals("9503", info.getStringExtra("id"));
    }

    @Test
    public void aMovieShowsItsCinemaAndCommentsAndTakesARatedComment() {
        logIn();
        MainActivity main = findTab();
        Activity movies = open(tile(main, "影讯"), ActivityMovie.class);
        await("showing", () -> rows(moviesList(movies)) == 3);
        tap(moviesList(movies), 0);
        // The controller is kept so the screen can be paused and resumed after the comment is
        // written.
        ActivityController<ActivityMovieInfo> controller = started(movies, ActivityMovieInfo.class);
        Activity info = controller.get();
        await("details", () -> "油城影城".equals(text(info, R.id.tv_movie_info_yyname))
                && rows(list(info, R.id.list_movie_info_comment)) == 2);
        assertEquals("星际油田", text(info, R.id.tv_movie_info_summary));
        assertEquals("科幻", text(info, R.id.tv_movie_info_type));
        assertEquals("128分", text(info, R.id.tv_movie_info_time));
        // The comment count is shown in the form ( n ), here 2, and becomes ( 3 ) after the new
        // comment.
        assertEquals("( 2 )", text(info, R.id.tv_movie_info_comment1));
        click(info, R.id.tv_movie_info_phone);
        assertEquals("tel:0546-8000088", next(info).getDataString());
        click(info, R.id.img_movie_info_share);
        Intent chooser = next(info);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).startsWith("星际油田"));
        // With a user logged in, the like view collects straight away;
        // collectingAMovieAsksForALogin covers the logged-out case.
        click(info, R.id.img_movie_info_like);
        await("collected", () -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));

        Activity write = follow(info, R.id.tv_movie_info_wirte_comment, ActivityWriteMovieComment.class).get();
        ((RatingBar) write.findViewById(R.id.ratingBar_movie_write_comment)).setRating(3);
        ((EditText) write.findViewById(R.id.et_movie_comment)).setText("看完想去油田参观。");
        click(write, R.id.tv_movie_comment_send);
        await("saved", write::isFinishing);
        // Pausing and resuming the info screen is what makes the new comment and count appear,
        // growing the list from 2 to 3.
        controller.pause().resume();
        await("comment", () -> rows(list(info, R.id.list_movie_info_comment)) == 3
                && "( 3 )".equals(text(info, R.id.tv_movie_info_comment1)));
    }

    @Test
    public void collectingAMovieAsksForALogin() {
        MainActivity main = findTab();
        Activity movies = open(tile(main, "影讯"), ActivityMovie.class);
        await("showing", () -> rows(moviesList(movies)) == 3);
        tap(moviesList(movies), 0);
        Activity info = started(movies, ActivityMovieInfo.class).get();
        click(info, R.id.img_movie_info_like);
        // Logged out, the like view starts the login screen and shows a toast instead of
        // collecting.
        assertEquals(LoginActivity.class.getName(), next(info).getComponent().getClassName());
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }

    // ---- 5. community notices ----

    @Test
    public void noticesListOneWithItsPicturesSharesAndSearches() {
        MainActivity main = findTab();
        section(main, 3);
        // The notices tile belongs to section 3, so that section is selected first.
        Activity notices = open(tile(main, "通知公告"), CommunityNotice.class);
        await("notices", () -> rows(list(notices, R.id.test_list_view)) == 4);
        assertTrue(rowText(list(notices, R.id.test_list_view), 2).contains("冬季供暖通知"));
        tap(list(notices, R.id.test_list_view), 2);
        Activity notice = started(notices, CommunityNoticeDetials.class).get();
        await("notice", () -> "冬季供暖通知".equals(text(notice, R.id.tv_community_survey_details_title))
                && pictures(notice) == 2);
        assertEquals("2024-10-15 09:00:00", text(notice, R.id.tv_community_survey_details_time));
        click(notice, R.id.img_community_share);
        Intent chooser = next(notice);
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).startsWith("冬季供暖通知"));

        // The search is opened from the notices list, which is still usable after its detail
        // screen was built.
        Activity search = follow(notices, R.id.img_community_notice_search, SheQuGonggaoSearchActivity.class).get();
        ((EditText) search.findViewById(R.id.search_txt)).setText("通知");
        click(search, R.id.search_buttons);
        await("search", () -> rows(list(search, R.id.listview)) == 2);
        tap(list(search, R.id.listview), 1);
        Intent found = next(search);
        assertEquals(CommunityNoticeDetials.class.getName(), found.getComponent().getClassName());
        // The second search result carries notice id 201.
        assertEquals("201", found.getStringExtra("id"));
    }

    // ---- 6. community profiles ----

    @Test
    public void profilesListTheCommunitiesAndShowOne() {
        MainActivity main = findTab();
        section(main, 3);
        Activity survey = open(tile(main, "区域简介"), CommunitySurvey.class);
        await("communities", () -> rows(list(survey, R.id.listview_community_notice_list)) == 3);
        // Row 1 of the communities list opens the second profile.
        tap(list(survey, R.id.listview_community_notice_list), 1);
        Activity profile = started(survey, CommunitySurveyDetails.class).get();
        await("profile", () -> "西城社区概况".equals(text(profile, R.id.tv_community_notice_details_title)));
        assertEquals("西城社区紧邻油田总部，交通便利，绿化率高。", text(profile, R.id.tv_community_notice_details_contnet));
    }

    // ---- helpers ----

    /**
     * The web view here has no renderer: a post goes out as a browser sends it (redirects
     * followed) and the page it leads to is kept.
     */
    @Implements(WebView.class)
    public static class PostingWebView extends ShadowWebView {
        /**
         * The URL of the last postUrl call; null until a post is made.
         */
        String posted;
        /**
         * The response body of that post; null until a post is made.
         */
        String page;

        @Implementation
        protected void postUrl(String url, byte[] postData) {
            posted = url;
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
                c.setDoOutput(true);
                c.getOutputStream().write(postData);
                // The \A delimiter makes the scanner's only token the whole response body.
                page = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
            } catch (IOException e) {
                // postUrl cannot declare IOException, so it is rethrown unchecked and a failed
                // post fails the test.
                throw new UncheckedIOException(e);
            }
        }
    }

    /** The program's start, then a tap on the find tab. */
    private static MainActivity findTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drains every intent queued during startup, so later calls to next(main) see only what
        // the test itself starts.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the permission request of the start
        }
        ((TabWidget) main.findViewById(android.R.id.tabs)).getChildTabViewAt(1).performClick();
        idle();
        // The fragment is looked up by the find tab's name string used as its tag, and its view
        // must exist before anything reads it.
        TestPortal.waitFor("find tab", () -> find(main) != null && find(main).getView() != null);
        return main;
    }

    private static Fragment find(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentByTag(main.getString(R.string.main_tab_name_find));
    }

    private static ListView preview(MainActivity main) {
        return (ListView) find(main).getView().findViewById(R.id.test_list_view);
    }

    /** Taps a section label of the find tab. */
    private static void section(MainActivity main, int p) {
        GridView sections = (GridView) find(main).getView().findViewById(R.id.gridview_section);
        // The section cell is built from the adapter and clicked directly, so the cell's own click
        // listener runs rather than GridView's item click.
        sections.getAdapter().getView(p, null, sections).performClick();
        idle();
    }

    private static List<String> tiles(MainActivity main) {
        GridView grid = (GridView) find(main).getView().findViewById(R.id.gridview_find);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Each title is read from a fresh view the adapter builds, so the list follows the
            // adapter's order.
            titles.add(((TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.title_find_section)).getText().toString());
        }
        return titles;
    }

    /** Taps the tile with this title and returns what it started. */
    private static Intent tile(MainActivity main, String title) {
        GridView grid = (GridView) find(main).getView().findViewById(R.id.gridview_find);
        // The tile's position is its index among the titles, and its view is built and clicked the
        // same way as a section cell.
        grid.getAdapter().getView(tiles(main).indexOf(title), null, grid).performClick();
        idle();
        return next(main);
    }

    /** Taps every tile in turn: the screens they open. */
    private static List<String> openAll(MainActivity main) {
        List<String> opened = new ArrayList<>();
        for (String title : tiles(main)) {
            // Short class names are relative to the app package, for example
            // .tab_find.ActivityMovie.
            opened.add(tile(main, title).getComponent().getShortClassName());
        }
        return opened;
    }

    /** The tour catalogue, opened from its tile, with its five items. */
    private static Activity catalogue() {
        MainActivity main = findTab();
        // Waits for the tour id before tapping, because the tile passes it to the catalogue.
        TestPortal.waitFor("catalogue ids", () -> YbonApplication.tour == 12);
        Activity list = open(tile(main, "旅游"), FindShoppingList_tourActivity.class);
        await("catalogue", () -> rows(list(list, R.id.listview)) == 5);
        return list;
    }

    private static ListView moviesList(Activity movies) {
        // The movie screen uses platform fragments, not the support-library ones of the find tab;
        // the visible fragment belongs to the current tab.
        for (android.app.Fragment f : movies.getFragmentManager().getFragments()) {
            if (f.isVisible()) {
                return (ListView) f.getView().findViewById(R.id.test_list_view);
            }
        }
        throw new AssertionError("no movie list shown");
    }

    /**
     * Logs in as the app's auto-login does, with the seeded user (the login is saved, with the
     * phone and password that the login screen keeps: the find tab's start logs in with them, and
     * without them its failing login would log the user out again).
     */
    private static void logIn() {
        SharedPreferenceUtil prefs = new SharedPreferenceUtil(RuntimeEnvironment.getApplication());
        // The user name and password are saved first, as the app's own login does.
        prefs.setUser("13800000001");
        prefs.setPassword("Shengli#2024");
        Request.getSSUserInfo("13800000001", "Shengli#2024", new Handler(Looper.getMainLooper()), 1,
                RuntimeEnvironment.getApplication());
        // The login counts as done once the user file exists, the same file the @Before method
        // deletes.
        TestPortal.waitFor("login", () -> new File(Tools.userMessTxT).exists());
    }

    /** Waits, letting the clock run (the lists start their first load a moment after opening). */
    private static void await(String what, Callable<Boolean> condition) {
        TestPortal.waitFor(what, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return condition.call();
        });
    }

    private static <T extends Activity> T open(Intent intent, Class<T> cls) {
        // Fails the test if the intent targets a different activity than expected.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        T opened = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return opened;
    }

    private static <T extends Activity> ActivityController<T> follow(Activity from, int id, Class<T> cls) {
        click(from, id);
        return started(from, cls);
    }

    private static <T extends Activity> ActivityController<T> started(Activity from, Class<T> cls) {
        Intent next = next(from);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        ActivityController<T> opened = Robolectric.buildActivity(cls, next).setup();
        idle();
        return opened;
    }

    private static Intent next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails with a clear message rather than a NullPointerException when nothing was started.
        assertTrue("nothing started", intent != null);
        return intent;
    }

    /** Clicks the view, then lets the main looper run (Butterknife takes one click per pass). */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a row of the list, as the user does. */
    private static void tap(ListView list, int row) {
        list.performItemClick(null, row, row);
        idle();
    }

    private static ListView list(Activity a, int id) {
        return (ListView) a.findViewById(id);
    }

    private static int rows(ListView list) {
        // A missing list or adapter counts as zero rows; both headers and footers are subtracted,
        // so 1 header, 5 items and 1 footer give 5.
        return list == null || list.getAdapter() == null ? 0 : list.getCount() - list.getFooterViewsCount() - list.getHeaderViewsCount();
    }

    /** All the texts of one row, as its adapter draws it. */
    private static String rowText(ListView list, int row) {
        StringBuilder sb = new StringBuilder();
        // The row is built afresh by the adapter, so its text does not depend on what the list has
        // laid out.
        collect(list.getAdapter().getView(row, null, list), sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v instanceof TextView) {
            // Each TextView's text is appended followed by a bar, depth first, so a row reads like
            // title|price|; other leaf views add nothing.
            sb.append(((TextView) v).getText()).append('|');
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }

    private static int pictures(Activity a) {
        // The first child of the ad_view group is its ViewPager; the pager adapter's count is the
        // number of pictures.
        ViewPager pager = (ViewPager) ((ViewGroup) a.findViewById(R.id.ad_view)).getChildAt(0);
        return pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
