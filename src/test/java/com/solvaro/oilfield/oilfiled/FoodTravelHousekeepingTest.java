/*
 * Runs the restaurant, tour and housekeeping screens end to end under Robolectric. findTile starts
 * the program and taps a find-tab tile to get the Intent a list screen is built from, and each
 * later screen is built from the Intent the previous click started. Rows are read by building
 * every adapter row afresh and collecting one TextView per row, through names, tours or services.
 * Filter panels are driven by choose, and the expected rows are given as conditions to
 * TestPortal.waitFor. Collecting runs after startLoggedIn, which stores a saved login and lets
 * MainActivity's auto-login use it.
 */
package com.solvaro.oilfield.oilfiled;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TabHost;
import android.widget.TextView;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.solvaro.oilfield.oilfiled.login.LoginActivity;
import com.solvaro.oilfield.oilfiled.tab_keeper.food.FoodDetailsActivity;
import com.solvaro.oilfield.oilfiled.tab_keeper.food.FoodListActivity;
import com.solvaro.oilfield.oilfiled.tab_keeper.food.FoodReleaseActivity;
import com.solvaro.oilfield.oilfiled.tab_keeper.housekeeping.HouseKeepingDetailsActivity;
import com.solvaro.oilfield.oilfiled.tab_keeper.housekeeping.HouseKeepingListActivity;
import com.solvaro.oilfield.oilfiled.tab_keeper.housekeeping.HouseKeepingListActivityPH;
import com.solvaro.oilfield.oilfiled.tab_keeper.travel.KeeperReleaseActivity;
import com.solvaro.oilfield.oilfiled.tab_keeper.travel.TravelDetialsActivity;
import com.solvaro.oilfield.oilfiled.tab_keeper.travel.TravelListActivity;
import com.solvaro.oilfield.oilfiled.utils.FoodSearchActivity;
import com.solvaro.oilfield.oilfiled.utils.GNWActivity;
import com.solvaro.oilfield.oilfiled.utils.JiaZhengSearchActivity;
import com.solvaro.oilfield.oilfiled.utils.TravelSearchActivity;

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
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FoodTravelHousekeepingTest {
    /**
     * TestPortal.start runs once for the whole class, before any test.
     */
    @BeforeClass
    public static void portal() {
        TestPortal.start();
    }

    /**
     * Carrying both annotations, this one method runs TestPortal.newProcess both before and after
     * every test.
     */
    @Before
    @After
    public void newProcess() {
        TestPortal.newProcess();
    }

    // ---- 1. restaurants ----

    @Test
    public void restaurantsFromTheFindTabNarrowByCommunityAndTypeAndStaySoOnRefresh() {
        // findTile(0, 0) stays on the find tab's first section and taps tile 0; the list is built
        // from the Intent that tap started.
        FoodListActivity list = Robolectric.buildActivity(FoodListActivity.class, findTile(0, 0)).setup().get(); // 美食
        ListView lv = (ListView) list.findViewById(R.id.test_list_view);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // equals checks both which four restaurants show and their order.
        TestPortal.waitFor("the restaurants", () -> names(lv).equals(Arrays.asList("老油田饺子馆", "黄河鲜鱼馆", "西城小吃城", "西城海鲜酒家")));

        // Community cell 2 leaves the two 西城 restaurants; type cell 2 keeps the community pick and
        // leaves a single row.
        choose(list, R.id.tv_filterbar_food_comminunity, R.id.gridview_food_filter_sort, 2);   // 西城社区
        TestPortal.waitFor("community", () -> names(lv).equals(Arrays.asList("西城小吃城", "西城海鲜酒家")));
        choose(list, R.id.tv_filterbar_food_type, R.id.gridview_food_filter_type, 2);          // 海鲜
        TestPortal.waitFor("type", () -> names(lv).equals(Arrays.asList("西城海鲜酒家")));

        // a pull-down asks again with the same choices (its reply sets the rows back)
        lv.setAdapter(null);
        ((PtrClassicFrameLayout) list.findViewById(R.id.test_list_view_frame)).autoRefresh(true);
        // Clearing the adapter first makes names return empty until the refresh's reply sets new
        // rows, so the condition cannot pass on the old ones; the assert then shows the community
        // and type picks still apply.
        TestPortal.waitFor("refreshed", () -> !names(lv).isEmpty());
        assertEquals(Arrays.asList("西城海鲜酒家"), names(lv));
    }

    @Test
    public void searchRestaurantsByName() {
        FoodListActivity list = openFoodList();
        // The search screen is built from the Intent the search icon started.
        click(list, R.id.img_food_search);
        Activity search = Robolectric.buildActivity(FoodSearchActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        ((EditText) search.findViewById(R.id.search_txt)).setText("鲜");
        click(search, R.id.search_buttons);
        ListView lv = (ListView) search.findViewById(R.id.listview);
        // One character matches the two restaurants whose names contain it, in the order the
        // result list shows them.
        TestPortal.waitFor("found", () -> names(lv).equals(Arrays.asList("黄河鲜鱼馆", "西城海鲜酒家")));
    }

    @Test
    public void restaurantDetailsDialAndCollect() {
        startLoggedIn();
        FoodListActivity list = openFoodList();
        ListView lv = (ListView) list.findViewById(R.id.test_list_view);
        // Position 0 is 老油田饺子馆, the first of the four rows openFoodList waits for.
        lv.performItemClick(null, 0, 0);
        Activity details = Robolectric.buildActivity(FoodDetailsActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        ListView comments = (ListView) details.findViewById(R.id.newhouse_listPl);
        // The details arrive after setup; waiting for the type field and both comment rows keeps
        // the field asserts on loaded data.
        TestPortal.waitFor("details", () -> "中餐".equals(text(details, R.id.tv_house_keeping_details_type))
                && comments.getAdapter().getCount() == 2);
        assertEquals("老油田饺子馆", text(details, R.id.tv_house_keeping_details_name));
        assertEquals("东城社区商业街12号", text(details, R.id.tv_house_keeping_details_address));
        assertEquals("45", text(details, R.id.tv_house_keeping_details_price));
        assertEquals("2", text(details, R.id.tv_house_keeping_details_commentNum));
        assertTrue(text(details, R.id.text_content).contains("手工水饺"));

        // Only the tel: URI of the started Intent is checked here, not its action.
        click(details, R.id.tv_house_keeping_details_tel);
        assertEquals("tel:05468000121", shadowOf(details).getNextStartedActivity().getDataString());
        // Collecting relies on the login from startLoggedIn; the result shows only as a toast.
        click(details, R.id.tv_community_like);
        TestPortal.waitFor("collected", () -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void collectingAsksALoggedOutUserToLogIn() {
        FoodListActivity list = openFoodList();
        ((ListView) list.findViewById(R.id.test_list_view)).performItemClick(null, 0, 0);
        Activity details = Robolectric.buildActivity(FoodDetailsActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        // Logged out, the collect button starts LoginActivity with the tag extra Finish instead of
        // collecting.
        click(details, R.id.tv_community_like);
        Intent login = shadowOf(details).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("Finish", login.getStringExtra("tag"));
    }

    @Test
    public void foodReleaseOnlyOpensThePhotoChooser() {
        FoodListActivity list = openFoodList();
        click(list, R.id.img_food_fb);
        Activity release = Robolectric.buildActivity(FoodReleaseActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        // release_icon opens a photo popup; its take-photo button is clicked, and the started
        // Intent's action is ACTION_GET_CONTENT.
        click(release, R.id.release_icon);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_take_photo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(release).getNextStartedActivity().getAction());
    }

    // ---- 2. tours ----

    @Test
    public void toursFromTheFindTabNarrowByTypePriceAndDays() {
        // Tile 2 of the find tab's first section starts the tour list.
        TravelListActivity list = Robolectric.buildActivity(TravelListActivity.class, findTile(0, 2)).setup().get(); // 旅游
        ListView lv = (ListView) list.findViewById(R.id.test_list_view);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // Five tours in this exact order show before any filter is picked.
        TestPortal.waitFor("the tours", () -> tours(lv).equals(Arrays.asList("黄河口湿地一日游", "泰山曲阜三日游",
                "海南三亚五日游", "青岛海滨二日游", "日本关西七日游")));

        // The type, price and days filters accumulate: three rows, then two, then one.
        choose(list, R.id.tv_filterbar_travel_type, R.id.supper_grid, 1);    // 国内游
        TestPortal.waitFor("type", () -> tours(lv).equals(Arrays.asList("泰山曲阜三日游", "海南三亚五日游", "青岛海滨二日游")));
        choose(list, R.id.tv_filterbar_travel_price, R.id.supper_grid, 2);   // 500-2000
        TestPortal.waitFor("price", () -> tours(lv).equals(Arrays.asList("泰山曲阜三日游", "青岛海滨二日游")));
        choose(list, R.id.tv_filterbar_travel_days, R.id.supper_grid, 3);    // 3天
        TestPortal.waitFor("days", () -> tours(lv).equals(Arrays.asList("泰山曲阜三日游")));
    }

    @Test
    public void searchToursByTitle() {
        TravelListActivity list = openTravelList();
        click(list, R.id.consult_search);
        Activity search = Robolectric.buildActivity(TravelSearchActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        // An empty query is refused with a toast before any search runs.
        click(search, R.id.search_buttons);
        assertEquals("请填写搜索内容", ShadowToast.getTextOfLatestToast());
        ((EditText) search.findViewById(R.id.search_txt)).setText("海");
        click(search, R.id.search_buttons);
        ListView lv = (ListView) search.findViewById(R.id.listview);
        TestPortal.waitFor("found", () -> tours(lv).equals(Arrays.asList("海南三亚五日游", "青岛海滨二日游")));
    }

    @Test
    public void tourDetailsShowSpotsItineraryAndComments() {
        TravelListActivity list = openTravelList();
        ListView lv = (ListView) list.findViewById(R.id.test_list_view);
        // Position 1 is the second of the five rows, 泰山曲阜三日游.
        lv.performItemClick(null, 1, 1);   // 泰山曲阜三日游
        Activity details = Robolectric.buildActivity(TravelDetialsActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        ListView comments = (ListView) details.findViewById(R.id.listview_house_keeping_details_list);
        // The title field holds the spots string, not the tour name; waiting also for two comment
        // rows keeps the asserts below on loaded data.
        TestPortal.waitFor("details", () -> "泰山、孔庙、孔府、孔林".equals(text(details, R.id.rendout_details_title))
                && comments.getAdapter().getCount() == 2);
        assertEquals("1280", text(details, R.id.travel_prices));
        assertEquals("3", text(details, R.id.rendout_details_zx));
        assertEquals("王导", text(details, R.id.rendout_details_lxr));
        assertEquals("国内游", text(details, R.id.rendout_details_hx));
        assertEquals("2", text(details, R.id.travel_nums));
        assertTrue(text(details, R.id.text_content).contains("登泰山"));
        click(details, R.id.rendout_details_tel);
        assertEquals("tel:05468100102", shadowOf(details).getNextStartedActivity().getDataString());
    }

    @Test
    public void tourReleasePicksTheCategoryInGNW() {
        TravelListActivity list = openTravelList();
        click(list, R.id.consult_fb);   // hidden by the list; the click follows the code's join
        Activity release = Robolectric.buildActivity(KeeperReleaseActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        // tv_release_tour_type both opens GNWActivity and afterwards shows the picked type.
        click(release, R.id.tv_release_tour_type);
        Intent toPicker = shadowOf(release).getNextStartedActivity();
        Activity picker = Robolectric.buildActivity(GNWActivity.class, toPicker).setup().get();
        GridView types = (GridView) picker.findViewById(R.id.supper_grid);
        // Three tour types load; cell 1 comes back to the release screen as 出境游.
        TestPortal.waitFor("the tour types", () -> types.getCount() == 3);
        types.performItemClick(null, 1, 1);
        // receiveResult hands the picker's result code and Intent to the release screen's
        // onActivityResult; idling lets the text update run.
        shadowOf(release).receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("出境游", text(release, R.id.tv_release_tour_type));
    }

    // ---- 3. housekeeping ----

    @Test
    public void housekeepingFromTheFindTabListsTheTypeOfTheTile() {
        // A nonzero first argument clicks that home shortcut instead of switching tabs; tile 1 of
        // its section starts the PH list, not HouseKeepingListActivity.
        Intent next = findTile(R.id.index_jzfw_img, 1);   // 家政服务, 保姆月嫂
        assertEquals(HouseKeepingListActivityPH.class.getName(), next.getComponent().getClassName());
        Activity list = Robolectric.buildActivity(HouseKeepingListActivityPH.class, next).setup().get();
        ListView lv = (ListView) list.findViewById(R.id.test_list_view);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // Only the two services of the tile's type show, and the screen title is that type's name.
        TestPortal.waitFor("the services", () -> services(lv).equals(Arrays.asList("金牌月嫂（住家）", "育儿嫂白班服务")));
        assertEquals("保姆月嫂", text(list, R.id.tv_common_title));
    }

    @Test
    public void searchHousekeepingWithinTheType() {
        Activity list = Robolectric.buildActivity(HouseKeepingListActivityPH.class, findTile(R.id.index_jzfw_img, 1)).setup().get();
        click(list, R.id.consult_search);
        Activity search = Robolectric.buildActivity(JiaZhengSearchActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        ListView lv = (ListView) search.findViewById(R.id.listview);
        ((EditText) search.findViewById(R.id.search_txt)).setText("嫂");
        click(search, R.id.search_buttons);
        // The search keeps the list's type: 嫂 finds both services of it.
        TestPortal.waitFor("found", () -> services(lv).equals(Arrays.asList("金牌月嫂（住家）", "育儿嫂白班服务")));
        ((EditText) search.findViewById(R.id.search_txt)).setText("月");   // not 产后月子陪护, of another type
        click(search, R.id.search_buttons);
        TestPortal.waitFor("narrowed", () -> services(lv).equals(Arrays.asList("金牌月嫂（住家）")));
    }

    @Test
    public void theNannyListHasItsOwnType() {
        // nothing in the program opens this list with the seeded home layout, so it is built as is
        Activity list = Robolectric.buildActivity(HouseKeepingListActivity.class).setup().get();
        ListView lv = (ListView) list.findViewById(R.id.test_list_view);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        TestPortal.waitFor("the services", () -> services(lv).equals(Arrays.asList("金牌月嫂（住家）", "育儿嫂白班服务")));
        click(list, R.id.consult_search);
        assertEquals("105", shadowOf(list).getNextStartedActivity().getStringExtra("id"));
    }

    @Test
    public void housekeepingDetailsDialAndCollect() {
        // startLoggedIn runs before findTile, which builds MainActivity a second time.
        startLoggedIn();
        Activity list = Robolectric.buildActivity(HouseKeepingListActivityPH.class, findTile(R.id.index_jzfw_img, 1)).setup().get();
        ListView lv = (ListView) list.findViewById(R.id.test_list_view);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        TestPortal.waitFor("the services", () -> services(lv).size() == 2);
        lv.performItemClick(null, 0, 0);
        Activity details = Robolectric.buildActivity(HouseKeepingDetailsActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        ListView comments = (ListView) details.findViewById(R.id.newhouse_listPl);
        TestPortal.waitFor("details", () -> "陈阿姨".equals(text(details, R.id.house_keeping_detials_linkmen))
                && comments.getAdapter().getCount() == 2);
        assertEquals("东城社区商业街8号", text(details, R.id.tv_house_keeping_details_address));
        assertEquals("2", text(details, R.id.tv_house_keeping_details_commentNum));
        // The rating is compared as a float with a tolerance of 0.01.
        assertEquals(5f, ((RatingBar) details.findViewById(R.id.rb_house_keeping_details_commentNum)).getRating(), 0.01);
        assertTrue(text(details, R.id.text_content).contains("高级母婴护理证"));

        click(details, R.id.tv_house_keeping_details_tel);
        assertEquals("tel:13800000031", shadowOf(details).getNextStartedActivity().getDataString());
        click(details, R.id.tv_community_like);
        TestPortal.waitFor("collected", () -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    // ---- helpers ----

    /**
     * Starts the program, opens the find tab (its first section, or the section a home shortcut
     * opens) and taps one of the tiles; the screen it starts.
     */
    private static Intent findTile(int homeShortcut, int tile) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Zero means no home shortcut, so tab 1 is selected directly.
        if (homeShortcut == 0) {
            ((TabHost) main.findViewById(R.id.tabhost)).setCurrentTab(1);
        } else {
            main.findViewById(homeShortcut).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes each Intent it returns, so this empty loop drains all
        // that MainActivity has started so far and leaves the tile's Intent as the only one for
        // the last line.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the permission request of the start
        }
        GridView tiles = (GridView) main.findViewById(R.id.gridview_find);
        // The tile is built fresh from the adapter at the given position and its inner layout
        // clicked; idling then runs the start.
        tiles.getAdapter().getView(tile, null, tiles).findViewById(R.id.item_find_section_linearLayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity();
    }

    /** Starts the program with the seeded user's saved login: the auto-login runs. */
    private static void startLoggedIn() {
        // The saved login lets MainActivity's auto-login run on setup; the condition compares the
        // user name with the saved account.
        TestPortal.saveLogin("13800000001", "Shengli#2024");
        Robolectric.buildActivity(MainActivity.class).setup();
        TestPortal.waitFor("the auto-login", () -> "13800000001".equals(YbonApplication.getUser_2().getYbo_name()));
        TestPortal.settle(); // the home tab's own login, when the auto-login's file came before it (it sets the user's community)
    }

    private static FoodListActivity openFoodList() {
        // With no Intent the list uses its defaults, and exactly four rows mark the end of the
        // first load.
        FoodListActivity list = Robolectric.buildActivity(FoodListActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        TestPortal.waitFor("the restaurants", () -> names((ListView) list.findViewById(R.id.test_list_view)).size() == 4);
        return list;
    }

    private static TravelListActivity openTravelList() {
        // Exactly five rows mark the end of the tours' first load.
        TravelListActivity list = Robolectric.buildActivity(TravelListActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        TestPortal.waitFor("the tours", () -> tours((ListView) list.findViewById(R.id.test_list_view)).size() == 5);
        return list;
    }

    /** Opens a filter panel and picks a cell of its grid once the grid is filled. */
    private static void choose(Activity list, int panel, int grid, int position) {
        click(list, panel);
        // The grid can still be missing or empty right after the panel opens, so the condition
        // needs it to exist and hold more cells than position; the trailing idle runs what the
        // item click posted.
        TestPortal.waitFor("panel", () -> list.findViewById(grid) != null
                && ((AdapterView<?>) list.findViewById(grid)).getCount() > position);
        ((AdapterView<?>) list.findViewById(grid)).performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(Activity activity, int id) {
        // Idles before and after the click, so queued posts run first and the click's own posts
        // run before the caller reads the screen.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        // Throws ClassCastException when the view is not a TextView, and NullPointerException when
        // the id is absent.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static List<String> names(ListView lv) {
        // Each section keeps its row title under a different id: tv_food_name here,
        // tv_travel_title and tv_house_keeping_name below.
        return texts(lv, R.id.tv_food_name);
    }

    private static List<String> tours(ListView lv) {
        return texts(lv, R.id.tv_travel_title);
    }

    private static List<String> services(ListView lv) {
        return texts(lv, R.id.tv_house_keeping_name);
    }

    /** The texts that the list's rows show in the view with this id (not the load-more footer). */
    private static List<String> texts(ListView lv, int id) {
        List<String> r = new ArrayList<>();
        // The adapter is checked on every pass; with none yet the result is empty, which the
        // callers' conditions read as not loaded.
        for (int i = 0; lv.getAdapter() != null && i < lv.getAdapter().getCount(); i++) {
            // A null convertView makes the adapter build a new row; rows without this id, such as
            // the load-more footer, are skipped.
            TextView text = (TextView) lv.getAdapter().getView(i, null, lv).findViewById(id);
            if (text != null) {
                r.add(text.getText().toString());
            }
        }
        return r;
    }
}
