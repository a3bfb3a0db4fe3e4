/*
 * Robolectric tests drive the home tab of MainActivity: the banner, notices and today-life list,
 * the hotline, the community picker and the module grid with its second page. They then check the
 * screens modules lead to, including citizen and convenience services, repair numbers, the mall
 * and the map. home() builds MainActivity, waits for the eight-cell module grid and drains the
 * Intents started during setup, so next() sees only what a test causes. loggedInHome saves a login
 * first and waits for the auto-login. Tests that edit a JsonObject taken from TestPortal.start()
 * put the old values back in finally.
 */
package com.solvaro.oilfield.oilfiled;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TabHost;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.JsonObject;
import com.solvaro.oilfield.oilfiled.beans.ConvenientActivityDetails;
import com.solvaro.oilfield.oilfiled.login.LoginActivity;
import com.solvaro.oilfield.oilfiled.tab_find.CommunityNotice;
import com.solvaro.oilfield.oilfiled.tab_find.FindShoppingList_tourActivity;
import com.solvaro.oilfield.oilfiled.tab_find.payment_online.PayProSelAcitivity;
import com.solvaro.oilfield.oilfiled.tab_keeper.ConvenientActivity;
import com.solvaro.oilfield.oilfiled.tab_keeper.MapAroundActivity;
import com.solvaro.oilfield.oilfiled.tab_keeper.MarkShopActivity;
import com.solvaro.oilfield.oilfiled.tab_keeper.Repair440;
import com.solvaro.oilfield.oilfiled.tab_keeper.consulthouse.ConsultDetailsActivity;
import com.solvaro.oilfield.oilfiled.tab_keeper.food.FoodListActivity;
import com.solvaro.oilfield.oilfiled.tab_keeper.newhouse.NewRelepseDeatilsActivity;
import com.solvaro.oilfield.oilfiled.tab_keeper.secondhandHouse.SecondHandHouseDetailsActivity;
import com.solvaro.oilfield.oilfiled.tab_keeper.todaylife.ToDayLifeDetileActivity;
import com.solvaro.oilfield.oilfiled.tab_keeper.todaylife.TodayLifeActivity;
import com.solvaro.oilfield.oilfiled.tab_keeper.travel.BM_FourActivity;
import com.solvaro.oilfield.oilfiled.tab_me.FaceAuthActivity;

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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @BeforeClass
    public static void portal() {
        TestPortal.start();
    }

    /**
     * Each test starts as a new process does: logged out, the home layout not yet asked for. The
     * start logs in twice (MainActivity's auto-login and the home tab's silent login), so replies of
     * the test before are let in first, then the saved login is removed.
     */
    @Before
    @After
    public void newProcess() {
        TestPortal.newProcess();
        // isIndexReq is a static on YbonApplication, so it is set back to 0 on both sides of every
        // test.
        YbonApplication.isIndexReq = 0;
    }

    // ---- 1. the home screen ----

    @Test
    public void bannerNoticesAndTodayLifeOpenTheirScreens() {
        final MainActivity main = home();
        // The banner's adapter appears only after its data arrives, and is checked for three
        // pages.
        TestPortal.waitFor("banner", () -> banner(main).getAdapter() != null && banner(main).getAdapter().getCount() == 3);
        // The pager's first child is clicked, and the headline it opens must carry id "101".
        banner(main).getChildAt(0).performClick();
        Intent headline = next(main);
        assertEquals(ConsultDetailsActivity.class.getName(), headline.getComponent().getClassName());
        assertEquals("101", headline.getStringExtra("id"));

        final ViewGroup notices = (ViewGroup) main.findViewById(R.id.marqueeView);
        // The marquee first shows a placeholder child with the text 该社区暂未发布公告, so the wait is for
        // a child with any other text.
        TestPortal.waitFor("notices", () -> notices.getChildCount() > 0
                && !"该社区暂未发布公告".equals(((TextView) notices.getChildAt(0)).getText().toString()));
        notices.getChildAt(0).performClick();
        assertEquals(CommunityNotice.class.getName(), next(main).getComponent().getClassName());
        // The notice bar outside the marquee also opens CommunityNotice.
        main.findViewById(R.id.layout_tongzhi).performClick();
        idle();
        assertEquals(CommunityNotice.class.getName(), next(main).getComponent().getClassName());

        final ListView today = (ListView) main.findViewById(R.id.lv_todaylife);
        // Two rows; row 0 opens the detail screen with id "101", and lin_todaylife opens the whole
        // list.
        TestPortal.waitFor("today life", () -> today.getAdapter() != null && today.getAdapter().getCount() == 2);
        today.performItemClick(null, 0, 0);
        Intent row = next(main);
        assertEquals(ToDayLifeDetileActivity.class.getName(), row.getComponent().getClassName());
        assertEquals("101", row.getStringExtra("id"));
        main.findViewById(R.id.lin_todaylife).performClick();
        assertEquals(TodayLifeActivity.class.getName(), next(main).getComponent().getClassName());
    }

    @Test
    public void theHotlineDialsAndTheShortcutsOpenTheFindSections() {
        MainActivity main = home();
        main.findViewById(R.id.img_keeper_hotline).performClick();
        idle();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent dial = next(main);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0100-5550100", dial.getDataString());

        // The housekeeping shortcut switches to tab 1. The find grid's first tile then reads 送水送餐.
        main.findViewById(R.id.index_jzfw_img).performClick();
        idle();
        assertEquals(1, ((TabHost) main.findViewById(R.id.tabhost)).getCurrentTab());
        GridView tiles = (GridView) main.findViewById(R.id.gridview_find);
        assertEquals("送水送餐", ((TextView) tiles.getAdapter().getView(0, null, tiles).findViewById(R.id.title_find_section)).getText().toString());
    }

    @Test
    public void theHousekeepingShortcutShowsNothingForACommunityWithoutServices() {
        final MainActivity main = home();
        // Four communities must be loaded before the picker can offer place 2.
        TestPortal.waitFor("communities", () -> YbonApplication.getQSheQu().getAcb().size() == 4);
        main.findViewById(R.id.index_jzfw_img).performClick();
        idle();
        // With the starting community, the preview has at least one row.
        TestPortal.waitFor("every community's services", () -> findPreviewRows(main) > 0);

        ((TabHost) main.findViewById(R.id.tabhost)).setCurrentTab(0);
        idle();
        assertEquals("西城社区", chooseCommunity(main, 2));
        main.findViewById(R.id.index_jzfw_img).performClick();
        idle();
        // After choosing place 2 (西城社区), the same shortcut leaves the preview empty.
        TestPortal.waitFor("no services in 西城", () -> findPreviewRows(main) == 0);
    }

    // ---- 2. the home community ----

    @Test
    public void theChosenCommunityFiltersTheListings() {
        final MainActivity main = home();
        TestPortal.waitFor("communities", () -> YbonApplication.getQSheQu().getAcb().size() == 4);
        // Place 1 of the picker is 东城社区, and the food list below is filtered by it.
        assertEquals("东城社区", chooseCommunity(main, 1));

        clickModule(main, "美食");
        // The module's target is known only once a dictionary reply arrives.
        // peekNextStartedActivity waits without taking the Intent, which next then takes.
        TestPortal.waitFor("module dictionary", () -> shadowOf(main).peekNextStartedActivity() != null);
        final Activity food = Robolectric.buildActivity(FoodListActivity.class, next(main)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        final ListView list = (ListView) food.findViewById(R.id.test_list_view);
        TestPortal.waitFor("restaurants", () -> list.getAdapter() != null && list.getCount() > list.getFooterViewsCount());
        // Footer rows are subtracted, leaving one restaurant for this community.
        assertEquals(1, list.getCount() - list.getFooterViewsCount());
    }

    // ---- 3. the module grid ----

    @Test
    public void theGridShowsTheServerModulesAndOpensWhatEachLeadsTo() {
        final MainActivity main = home();
        GridView grid = (GridView) main.findViewById(R.id.gridview_section);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < grid.getCount(); i++) {
            titles.add(((TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.title_section)).getText().toString());
        }
        // Titles are read position by position, so this also fixes the order of the eight modules.
        assertEquals(Arrays.asList("440报修", "医院挂号", "缴费查询", "公积金", "便民服务", "胜利商城", "社区资讯", "美食"), titles);
        ImageView repairIcon = (ImageView) grid.getAdapter().getView(0, null, grid).findViewById(R.id.img_section);
        // Robolectric's drawable shadow records the resource the icon was loaded from.
        assertEquals(R.drawable.keeper_four, shadowOf(repairIcon.getDrawable()).getCreatedFromResId());

        List<String> opened = new ArrayList<>();
        // Each loop pass takes its Intent with next, so the following title's peek waits for its
        // own start.
        for (String title : titles) {
            clickModule(main, title);
            TestPortal.waitFor(title, () -> shadowOf(main).peekNextStartedActivity() != null);
            opened.add(next(main).getComponent().getShortClassName());
        }
        // Logged out, positions 1 to 3 (医院挂号, 缴费查询, 公积金) start LoginActivity instead of their own
        // screens.
        assertEquals(Arrays.asList(".tab_keeper.Repair440", ".login.LoginActivity", ".login.LoginActivity",
                ".login.LoginActivity", ".tab_keeper.ConvenientActivity", ".tab_keeper.MarkShopActivity",
                ".tab_keeper.consulthouse.ConsultHouseActivity", ".tab_keeper.food.FoodListActivity"), opened);
    }

    @Test
    public void aModuleThatTheServerMarksAsAShopOpensItsCatalogue() {
        // The JsonObject is edited in place. With isShop true and ecshopCatId 12, 美食 must open the
        // shopping list instead of FoodListActivity.
        JsonObject restaurant = TestPortal.start().find("shopModules", "code", "restaurant");
        restaurant.addProperty("isShop", true);
        restaurant.addProperty("ecshopCatId", 12);
        try {
            MainActivity main = home();
            clickModule(main, "美食");
            TestPortal.waitFor("module dictionary", () -> shadowOf(main).peekNextStartedActivity() != null);
            Intent next = next(main);
            assertEquals(".tab_find.FindShoppingList_tourActivity", next.getComponent().getShortClassName());
            Activity catalogue = Robolectric.buildActivity(FindShoppingList_tourActivity.class, next).setup().get();
            ListView rows = (ListView) catalogue.findViewById(R.id.listview);
            TestPortal.waitFor("the catalogue's goods", () -> rows.getAdapter() != null
                    && rows.getCount() - rows.getFooterViewsCount() - rows.getHeaderViewsCount() == 5);
        } finally {
            // Restored even when an assert fails, so the other tests see a module that is not a
            // shop.
            restaurant.addProperty("isShop", false);
            restaurant.addProperty("ecshopCatId", 0);
        }
    }

    @Test
    public void theSecondPageShowsModulesNineToSixteenAndOpensWhatEachLeadsTo() {
        final MainActivity main = home();
        // TestPortal.homePage gives the grid of page 1, the second page of the module pager.
        GridView second = TestPortal.homePage(main, 1);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < second.getCount(); i++) {
            titles.add(title(second, i));
        }
        assertEquals(Arrays.asList("社保", "买二手房", "我要租房", "胜利订房", "旅游", "跳蚤市场", "家政陪护", "影讯"), titles);
        // Position 5 is 跳蚤市场; the cell's inner layout is clicked as on the first page.
        second.getAdapter().getView(5, null, second).findViewById(R.id.item_section_linearLayout).performClick();
        TestPortal.waitFor("module dictionary", () -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(".tab_keeper.fleamarket.FleaMarketListActivity", next(main).getComponent().getShortClassName());
    }

    // ---- 4. citizen services ----

    @Test
    public void aCitizenServiceOpensTheUsersPageAndPaymentsTheirScreen() {
        final MainActivity main = loggedInHome();
        clickModule(main, "医院挂号");
        Intent service = next(main);
        assertEquals(BM_FourActivity.class.getName(), service.getComponent().getClassName());
        // Each module's Intent carries its own id: 459061 here, 459066 for 缴费查询.
        assertEquals("459061", service.getStringExtra("id"));
        Activity page = Robolectric.buildActivity(BM_FourActivity.class, service).setup().get();
        final WebView web = (WebView) page.findViewById(R.id.bm_webview);
        TestPortal.waitFor("service address", () -> shadowOf(web).getLastLoadedUrl() != null);
        // The loaded address ends with the logged-in user's id as a userId query parameter.
        assertEquals("http://hospital.example/register?userId=1001", shadowOf(web).getLastLoadedUrl());

        clickModule(main, "缴费查询");
        Intent pay = next(main);
        assertEquals(PayProSelAcitivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("459066", pay.getStringExtra("id"));
    }

    @Test
    public void aLoggedOutUserLogsInFirstAndAnLv1UserChecksTheFace() {
        MainActivity out = home();
        clickModule(out, "公积金");
        Intent login = next(out);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Tag "Finish" goes with the login screen that a module sends a logged-out user to.
        assertEquals("Finish", login.getStringExtra("tag"));

        JsonObject user = TestPortal.start().user("13800000001");
        // Edited in place. At level LV1 the same module must open FaceAuthActivity; finally
        // restores LV2.
        user.addProperty("userLevel", "LV1");
        try {
            MainActivity lv1 = loggedInHome();
            clickModule(lv1, "公积金");
            assertEquals(FaceAuthActivity.class.getName(), next(lv1).getComponent().getClassName());
        } finally {
            user.addProperty("userLevel", "LV2");
        }
    }

    // ---- 5. convenience services ----

    @Test
    public void convenienceServicesOpenTheirPagesAndTheUsersOwn() {
        MainActivity main = loggedInHome();
        clickModule(main, "便民服务");
        final Activity services = Robolectric.buildActivity(ConvenientActivity.class, next(main)).setup().get();
        final ListView list = (ListView) services.findViewById(R.id.listview_convenient);
        TestPortal.waitFor("services", () -> list.getAdapter().getCount() > 0);
        assertEquals(3, list.getAdapter().getCount());

        // Position 2 opens its fixed address in ConvenientActivityDetails at once.
        list.performItemClick(null, 2, 0);
        Intent open = next(services);
        assertEquals(ConvenientActivityDetails.class.getName(), open.getComponent().getClassName());
        assertEquals("http://weather.example/today", open.getStringExtra("url"));

        // Position 1 needs a personal address, which arrives later. Its Intent carries the title
        // 公积金查询 and an address with the user's id.
        list.performItemClick(null, 1, 0);
        TestPortal.waitFor("personal address", () -> shadowOf(services).peekNextStartedActivity() != null);
        Intent own = next(services);
        assertEquals("公积金查询", own.getStringExtra("title"));
        assertEquals("http://fund.example/query?userId=1001", own.getStringExtra("url"));
    }

    @Test
    public void aServiceThatNeedsALoginSendsALoggedOutUserToLogin() {
        MainActivity main = home();
        clickModule(main, "便民服务");
        final Activity services = Robolectric.buildActivity(ConvenientActivity.class, next(main)).setup().get();
        final ListView list = (ListView) services.findViewById(R.id.listview_convenient);
        TestPortal.waitFor("services", () -> list.getAdapter().getCount() == 3);
        // The same row, logged out, starts LoginActivity instead.
        list.performItemClick(null, 1, 0);
        assertEquals(LoginActivity.class.getName(), next(services).getComponent().getClassName());
    }

    // ---- 6. 440 repair ----

    @Test
    public void repair440DialsEachNumber() {
        MainActivity main = home();
        clickModule(main, "440报修");
        Activity repair = Robolectric.buildActivity(Repair440.class, next(main)).setup().get();
        // One row per number, clicked in this order. The list below is compared in the same order.
        int[] rows = {R.id.layout_repair_ranqi, R.id.layout_repair_gongshui, R.id.layout_repair_redian,
                R.id.layout_repair_gongdian, R.id.layout_repair_dianshi, R.id.layout_repair_liantong,
                R.id.layout_repair_yidong, R.id.layout_repair_dianxin};
        List<String> dialled = new ArrayList<>();
        for (int row : rows) {
            repair.findViewById(row).performClick();
            idle();
            Intent dial = next(repair);
            assertEquals(Intent.ACTION_DIAL, dial.getAction());
            // getSchemeSpecificPart drops the "tel:" scheme, leaving the number alone.
            dialled.add(dial.getData().getSchemeSpecificPart());
        }
        assertEquals(Arrays.asList("0000-0000001", "0000-0000002", "0000-0000003", "0000-0000004",
                "0000-0000005", "10010", "10086", "10000"), dialled);
    }

    // ---- 7. the mall ----

    @Test
    public void theMallOpensForTheUserAndSwitchesStore() {
        MainActivity main = loggedInHome();
        clickModule(main, "胜利商城");
        Activity mall = Robolectric.buildActivity(MarkShopActivity.class, next(main)).setup().get();
        WebView web = (WebView) mall.findViewById(R.id.webview_markshop);
        // The shop base address comes from the shop.url system property rather than from the code.
        String shop = System.getProperty("shop.url");
        // The login address carries the user's phone and password as query parameters, with the
        // password's '#' percent-encoded as %23.
        assertEquals(shop + "/xjd/mobile/user.php?act=watlogin&u=13800000001&p=Shengli%232024", shadowOf(web).getLastLoadedUrl());

        mall.findViewById(R.id.sheq_ll).performClick();
        // The store picker is a PopupWindow, so it is reached through the application's latest
        // popup rather than the activity's views.
        PopupWindow stores = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((GridView) stores.getContentView().findViewById(R.id.listView1)).performItemClick(null, 1, 0);
        stores.getContentView().findViewById(R.id.button_ok).performClick();
        assertEquals("河盛店", ((TextView) mall.findViewById(R.id.tv_keeper_community)).getText().toString());
        // Picking place 1 and confirming changes both the label and the loaded page, a store page
        // with id 5.
        assertEquals(shop + "/dsc/mobile/index.php?m=store&a=shop_info&id=5", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void theMallSendsALoggedOutUserToLogin() {
        MainActivity main = home();
        clickModule(main, "胜利商城");
        Activity mall = Robolectric.buildActivity(MarkShopActivity.class, next(main)).setup().get();
        assertEquals(LoginActivity.class.getName(), next(mall).getComponent().getClassName());
        // Logged out, the mall starts LoginActivity and finishes itself.
        assertTrue(mall.isFinishing());
    }

    // ---- 8. the map around ----

    @Test
    public void theMapShowsListingsByCategoryAndThePhoneDirectory() {
        final MainActivity main = home();
        clickModule(main, "美食");
        TestPortal.waitFor("module dictionary", () -> shadowOf(main).peekNextStartedActivity() != null);
        Activity food = Robolectric.buildActivity(FoodListActivity.class, next(main)).setup().get();
        food.findViewById(R.id.img_food_map).performClick();
        final Activity map = Robolectric.buildActivity(MapAroundActivity.class, next(food)).setup().get();
        final MapView mapView = (MapView) map.findViewById(R.id.bmapView_map_around_activity);
        final LinearLayout directory = (LinearLayout) map.findViewById(R.id.map_ll);
        // The phone directory shows two entries once loaded.
        TestPortal.waitFor("phone directory", () -> directory.getChildCount() == 2);

        LatLng huafu = new LatLng(37.4352, 118.6811);
        // tap always returns true, so the condition rests on the toast. The tap is repeated until
        // markers are drawn and tapping one pixel above the point shows the marker's title.
        TestPortal.waitFor("markers", () -> tap(mapView, huafu, -1) && "油城华府".equals(ShadowToast.getTextOfLatestToast()));
        // Once the marker has been tapped, a tap 71 pixels above the same point is what starts the
        // listing's detail screen with id "1".
        tap(mapView, huafu, -71);
        Intent listing = next(map);
        assertEquals(NewRelepseDeatilsActivity.class.getName(), listing.getComponent().getClassName());
        assertEquals("1", listing.getStringExtra("id"));

        // Directory entry 0 swaps the markers for phone entries, one of them at the hospital's
        // point.
        directory.getChildAt(0).performClick();
        final LatLng hospital = new LatLng(37.4402, 118.6755);
        TestPortal.waitFor("phone entries", () -> tap(mapView, hospital, -1) && "油田中心医院".equals(ShadowToast.getTextOfLatestToast()));
        // After the reset, taps on the earlier house points show no toast, so those markers are
        // gone.
        ShadowToast.reset();
        tap(mapView, huafu, -1);
        tap(mapView, new LatLng(37.4361, 118.6822), -1);
        assertEquals(0, ShadowToast.shownToastCount());

        map.findViewById(R.id.tv_map_menu_new_house).performClick();
        // The new-house menu brings the housing markers back.
        TestPortal.waitFor("new houses", () -> tap(mapView, huafu, -1) && "油城华府".equals(ShadowToast.getTextOfLatestToast()));

        map.findViewById(R.id.tv_map_menu_old_house).performClick();
        LatLng dongcheng = new LatLng(37.4321, 118.6702);
        // The second-hand menu shows other markers. The same 71-pixel tap opens
        // SecondHandHouseDetailsActivity.
        TestPortal.waitFor("second-hand houses", () -> tap(mapView, dongcheng, -1) && "东城一区三室两厅南北通透".equals(ShadowToast.getTextOfLatestToast()));
        tap(mapView, dongcheng, -71);
        assertEquals(SecondHandHouseDetailsActivity.class.getName(), next(map).getComponent().getClassName());
    }

    // ---- helpers ----

    /** The program's start up to the home tab with its module grid filled from the stand-in. */
    private static MainActivity home() {
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestPortal.waitFor("module grid", () -> {
            GridView grid = (GridView) main.findViewById(R.id.gridview_section);
            // The count and position 4's title are checked together, so the wait covers both the
            // number of cells and what fills them.
            return grid != null && grid.getCount() == 8 && "便民服务".equals(title(grid, 4));
        });
        // getNextStartedActivity removes one Intent per call, so the empty loop drains every start
        // made during setup.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the permission request of the start
        }
        return main;
    }

    /** The home tab after the auto-login of a login saved in an earlier session. */
    private static MainActivity loggedInHome() {
        TestPortal.saveLogin("13800000001", "Shengli#2024");
        MainActivity main = home();
        // Waits until YbonApplication's user carries the saved phone number, showing the
        // auto-login has completed.
        TestPortal.waitFor("auto-login", () -> "13800000001".equals(YbonApplication.getUser_2().getYbo_name()));
        return main;
    }

    /** Picks the community at this place of the home tab's community grid; returns the label it then shows. */
    private static String chooseCommunity(MainActivity main, int place) {
        TextView label = (TextView) main.findViewById(R.id.tv_keeper_community);
        label.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((GridView) popup.getContentView().findViewById(R.id.listView1)).performItemClick(null, place, 0);
        popup.getContentView().findViewById(R.id.button_ok).performClick();
        return label.getText().toString();
    }

    /** The rows of the find tab's preview list. */
    private static int findPreviewRows(MainActivity main) {
        idle();
        // The find tab is a fragment, found by its tag string main_tab_name_find. Its preview list
        // sits inside that fragment's view.
        ListView preview = (ListView) main.getSupportFragmentManager()
                .findFragmentByTag(main.getString(R.string.main_tab_name_find)).getView().findViewById(R.id.test_list_view);
        // Footer rows are subtracted, so 0 means no listing rows.
        return preview.getCount() - preview.getFooterViewsCount();
    }

    private static String title(GridView grid, int i) {
        return ((TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.title_section)).getText().toString();
    }

    /** Taps the grid cell with this title, as the user does. */
    private static void clickModule(MainActivity main, String title) {
        GridView grid = (GridView) main.findViewById(R.id.gridview_section);
        for (int i = 0; i < grid.getCount(); i++) {
            // Cells are built from the adapter, so a module off screen can still be matched and
            // clicked.
            View cell = grid.getAdapter().getView(i, null, grid);
            if (title.equals(((TextView) cell.findViewById(R.id.title_section)).getText().toString())) {
                cell.findViewById(R.id.item_section_linearLayout).performClick();
                idle();
                return;
            }
        }
        // No match fails the test with the missing title.
        throw new AssertionError("no module " + title);
    }

    /** A tap on the map at the point, dy pixels below it; true once handed to the map. */
    private static boolean tap(MapView map, LatLng at, int dy) {
        // The map's projection turns the coordinate into screen pixels.
        Point p = map.getMap().getProjection().toScreenLocation(at);
        long t = SystemClock.uptimeMillis();
        // Down and up share one timestamp and position, which makes a tap with no movement. A
        // negative dy moves it up.
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p.x, p.y + dy, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, p.x, p.y + dy, 0));
        idle();
        // Always true, so it can sit inside a waitFor condition next to the real check.
        return true;
    }

    private static Intent next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Unlike the helper in HealthRecruitmentTest, this one does not check the target class;
        // callers do that.
        assertTrue("nothing started", intent != null);
        return intent;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The banner's pager (the first child of ImageCycleView). */
    private static ViewPager banner(Activity activity) {
        return (ViewPager) ((ViewGroup) activity.findViewById(R.id.ad_view)).getChildAt(0);
    }
}
