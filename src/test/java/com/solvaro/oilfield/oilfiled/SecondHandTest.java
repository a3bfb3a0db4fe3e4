/*
 * Robolectric tests that reach the second-hand house screens the way a user does, from
 * MainActivity's home tab through the find tab's 二手房 tile. They cover sorting and filtering, the
 * home community popup, title search, details with photos, map, dial, comment and collect, and
 * publishing. The published house is then checked in the list, on its details, at its photo URL
 * over HTTP, and in my posts. home() optionally saves a login first and waits for the
 * YbonApplication dictionaries, and list() opens the house list from it. Started Intents are
 * popped with next() and used to build each following screen.
 */
package com.solvaro.oilfield.oilfiled;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import com.solvaro.oilfield.oilfiled.login.LoginActivity;
import com.solvaro.oilfield.oilfiled.tab_find.ActivityWriteMovieComment;
import com.solvaro.oilfield.oilfiled.tab_keeper.secondhandHouse.SecondHandHouseActivity;
import com.solvaro.oilfield.oilfiled.tab_keeper.secondhandHouse.SecondHandHouseDetailsActivity;
import com.solvaro.oilfield.oilfiled.tab_keeper.secondhandHouse.SecondHandHouseReleaseActivity;
import com.solvaro.oilfield.oilfiled.tab_keeper.todaylife.ImagePagerActivity;
import com.solvaro.oilfield.oilfiled.tab_me.MyPublishActivity;
import com.solvaro.oilfield.oilfiled.utils.ReleaseLocation;
import com.solvaro.oilfield.oilfiled.utils.Request;
import com.solvaro.oilfield.oilfiled.utils.SecondHousedSearchActivity;
import com.solvaro.oilfield.oilfiled.views.DetailsMap;

import java.net.HttpURLConnection;
import java.net.URL;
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
public class SecondHandTest {
    /** The house that the publish test adds; the other tests leave it out of what they compare. */
    private static final String PUBLISHED = "油城小区急售两室";
    /**
     * Titles of the houses the lists and details are compared against. Default order is THREE,
     * XICHENG_TWO, HEKOU_ONE, DONGCHENG_TWO.
     */
    private static final String DONGCHENG_THREE = "东城一区三室两厅南北通透";
    private static final String XICHENG_TWO = "西城新村两室精装修";
    private static final String HEKOU_ONE = "河口东区一室小户型";
    private static final String DONGCHENG_TWO = "东城花园两室带车库";

    @BeforeClass
    public static void portal() {
        TestPortal.start();
    }

    @Before
    @After
    public void newProcess() {
        TestPortal.newProcess();
    }

    @Test
    public void browseSortsAndFiltersTheHouses() {
        final SecondHandHouseActivity list = list(home(false));
        final ListView rows = (ListView) list.findViewById(R.id.test_list_view);
        TestPortal.waitFor("houses", () -> titles(rows).size() == 4);
        // The exact default order, once all four houses are shown.
        assertEquals(Arrays.asList(DONGCHENG_THREE, XICHENG_TWO, HEKOU_ONE, DONGCHENG_TWO), titles(rows));

        click(list, R.id.tv_second_hand_house_hot);
        TestPortal.waitFor("hot", () -> titles(rows).get(0).equals(XICHENG_TWO));
        // After sorting by popularity, all four houses are in a new order, not just a new first
        // row.
        assertEquals(Arrays.asList(XICHENG_TWO, DONGCHENG_THREE, DONGCHENG_TWO, HEKOU_ONE), titles(rows));
        click(list, R.id.tv_second_hand_house_new);
        TestPortal.waitFor("newest", () -> titles(rows).get(0).equals(HEKOU_ONE));
        assertEquals(Arrays.asList(HEKOU_ONE, XICHENG_TWO, DONGCHENG_THREE, DONGCHENG_TWO), titles(rows));

        // the area stays chosen when the layout is chosen next
        click(list, R.id.tv_second_hand_house_location);
        // The area panel uses the grid id info_hxgv, the same id the layout panel is read from
        // below.
        final GridView areas = (GridView) list.findViewById(R.id.info_hxgv);
        TestPortal.waitFor("areas", () -> areas.getCount() == 4);
        areas.performItemClick(null, 1, 0); // 东城社区
        // Area 东城社区 keeps the two 东城 houses in their newest-first order.
        TestPortal.waitFor("area", () -> titles(rows).size() == 2);
        assertEquals(Arrays.asList(DONGCHENG_THREE, DONGCHENG_TWO), titles(rows));
        click(list, R.id.tv_second_hand_house_housetype);
        ((GridView) list.findViewById(R.id.info_hxgv)).performItemClick(null, 2, 0); // 两室
        // 东城社区 plus 两室 leaves DONGCHENG_TWO alone; DONGCHENG_THREE is 三室.
        TestPortal.waitFor("layout", () -> titles(rows).size() == 1);
        assertEquals(DONGCHENG_TWO, titles(rows).get(0));
    }

    @Test
    public void theHomeCommunityChoiceNarrowsTheList() {
        MainActivity main = home(false);
        main.findViewById(R.id.tv_keeper_community).performClick();
        // tv_keeper_community opens a PopupWindow, fetched as the latest one the application
        // shows.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((GridView) popup.getContentView().findViewById(R.id.listView1)).performItemClick(null, 2, 0); // 西城社区
        popup.getContentView().findViewById(R.id.button_ok).performClick();
        // The list opened after confirming the popup shows only the 西城社区 house, so the home choice
        // carries into it.
        final ListView rows = (ListView) list(main).findViewById(R.id.test_list_view);
        TestPortal.waitFor("houses", () -> titles(rows).size() == 1);
        assertEquals(XICHENG_TWO, titles(rows).get(0));
    }

    @Test
    public void searchByTitle() {
        SecondHandHouseActivity list = list(home(false));
        click(list, R.id.img_community_search);
        Activity search = Robolectric.buildActivity(SecondHousedSearchActivity.class, next(list, SecondHousedSearchActivity.class)).setup().get();
        idle();
        final ListView rows = (ListView) search.findViewById(R.id.listview);
        EditText text = (EditText) search.findViewById(R.id.search_txt);
        text.setText("两室");
        click(search, R.id.search_buttons);
        TestPortal.waitFor("两室", () -> titles(rows).size() == 2);
        // 两室 matches two houses, listed in the default order.
        assertEquals(Arrays.asList(XICHENG_TWO, DONGCHENG_TWO), titles(rows));
        text.setText("东城");
        click(search, R.id.search_buttons);
        // Waits on DONGCHENG_THREE, not on the count: the stale 两室 result also has two titles, so
        // a size check could pass before the new results arrive.
        TestPortal.waitFor("东城", () -> titles(rows).contains(DONGCHENG_THREE));
        assertEquals(Arrays.asList(DONGCHENG_THREE, DONGCHENG_TWO), titles(rows));
    }

    @Test
    public void detailsShowTheHouseItsPhotosAndMapDialAndCollect() {
        // Logged in, since collecting and commenting on details use the user.
        SecondHandHouseActivity list = list(home(true));
        final ListView rows = (ListView) list.findViewById(R.id.test_list_view);
        TestPortal.waitFor("houses", () -> titles(rows).contains(DONGCHENG_THREE));
        rows.performItemClick(null, titles(rows).indexOf(DONGCHENG_THREE), 0);
        final Activity details = Robolectric.buildActivity(SecondHandHouseDetailsActivity.class,
                next(list, SecondHandHouseDetailsActivity.class)).setup().get();
        TestPortal.waitFor("the details", () -> DONGCHENG_THREE.equals(text(details, R.id.tv_second_hand_house_details_title)));
        assertEquals("85", text(details, R.id.tv_second_hand_house_details_price));
        assertEquals("三室", text(details, R.id.tv_second_hand_house_details_housetype));
        assertEquals("朝南", text(details, R.id.tv_second_hand_house_details_direction));
        assertEquals("3/6", text(details, R.id.tv_second_hand_house_details_floor));
        assertEquals("东城社区", text(details, R.id.tv_second_hand_house_details_village));
        assertEquals("东城一区", text(details, R.id.tv_second_hand_house_details_district));
        assertEquals("李女士", text(details, R.id.tv_second_hand_house_details_tel_person));

        // The first child of ad_community_view is its ViewPager; a count of 2 means two photos.
        ViewPager photos = (ViewPager) ((ViewGroup) details.findViewById(R.id.ad_community_view)).getChildAt(0);
        assertEquals(2, photos.getAdapter().getCount());
        photos.getChildAt(0).performClick();
        // Clicking the first page starts ImagePagerActivity with the full-URL list of both photos,
        // each built on Request.imgTop.
        assertEquals(Arrays.asList(Request.imgTop + "upload/old/6001-1.png", Request.imgTop + "upload/old/6001-2.png"),
                next(details, ImagePagerActivity.class).getStringArrayListExtra("list_url"));

        View map = details.findViewById(R.id.tv_second_hand_house_details_map);
        // The map view is driven by a down/up touch pair, not by performClick, so its touch
        // handling is what starts DetailsMap.
        map.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        Intent where = next(details, DetailsMap.class);
        // The coordinates are compared within 1e-9, so they must arrive unchanged as double
        // extras.
        assertEquals(37.4321, where.getDoubleExtra("lat", 0), 1e-9);
        assertEquals(118.6702, where.getDoubleExtra("lng", 0), 1e-9);
        // Builds DetailsMap from the checked Intent, so a failure while it sets up with those
        // extras fails this test.
        Robolectric.buildActivity(DetailsMap.class, where).setup();

        click(details, R.id.tv_second_hand_house_details_tel);
        assertEquals("tel:13800000031", shadowOf(details).getNextStartedActivity().getDataString());
        click(details, R.id.tv_second_hand_house_details_wirte_comment);
        // The comment screen gets the house id as the "id" extra.
        assertEquals("6001", next(details, ActivityWriteMovieComment.class).getStringExtra("id"));
        click(details, R.id.tv_community_like);
        TestPortal.waitFor("collected", () -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void publishWithSubAreaPhotoAndLocationThenItIsListed() throws Exception {
        SecondHandHouseActivity list = list(home(true));
        click(list, R.id.tv_community_release);
        final Activity form = Robolectric.buildActivity(SecondHandHouseReleaseActivity.class,
                next(list, SecondHandHouseReleaseActivity.class)).setup().get();
        // 东城社区. The sub-area spinner it adds must have 3 entries before position 1 is picked.
        select(form, R.id.second_Shequ, 1); // 东城社区
        final LinearLayout subAreas = (LinearLayout) form.findViewById(R.id.sp_ll);
        TestPortal.waitFor("the sub-areas", () -> subAreas.getChildCount() == 1 && ((Spinner) subAreas.getChildAt(0)).getCount() == 3);
        ((Spinner) subAreas.getChildAt(0)).setSelection(1); // 东城二区
        select(form, R.id.second_huxing, 2); // 两室
        select(form, R.id.second_FangWuZhuangxiu, 2);
        select(form, R.id.second_Chaoxiang, 1); // 朝南
        select(form, R.id.second_Leixing, 1);
        // fields and values are paired by index, so both arrays must keep the same length and
        // order.
        int[] fields = {R.id.second_newLouceng, R.id.second_AllLouceng, R.id.second_area, R.id.second_WuYeFei,
                R.id.second_Introduction, R.id.second_CanQuan, R.id.second_BiaoQian, R.id.second_yuanPrice,
                R.id.second_xianPrice, R.id.second_linkMen, R.id.second_tel};
        String[] values = {"4", "6", "90", "1.1", "南北通透，急售。", "70年", "急售", "70", "66", "王建国", "13800000001"};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) form.findViewById(fields[i])).setText(values[i]);
        }

        // a photo from the gallery, then the location (the map screen closes after the upload)
        click(form, R.id.tv_second_hand_house_release_add);
        // The add click must set YbonApplication.mainBatch before the gallery photo is sent, so
        // the upload can be tied to it.
        TestPortal.waitFor("the batch", () -> YbonApplication.mainBatch != 0);
        TestPortal.galleryPhoto(form);
        final GridView photos = (GridView) form.findViewById(R.id.iamgeScrollgridview);
        TestPortal.waitFor("the photo uploaded", () -> photos.getAdapter().getCount() == 1);

        click(form, R.id.second_Address);
        Intent where = next(form, ReleaseLocation.class);
        TestPortal.pickLocation(form, where, "东城二区4号楼");

        click(form, R.id.community_activities_release_button);
        // Every field but the title is filled, so the first submit must stop with the title toast.
        assertEquals("请填写标题", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.second_Title)).setText(PUBLISHED);
        click(form, R.id.community_activities_release_button);
        TestPortal.waitFor("published", form::isFinishing);

        final ListView rows = (ListView) list.findViewById(R.id.test_list_view);
        // Sorts newest first so the new house is row 0. texts() is used here because titles()
        // drops PUBLISHED.
        click(list, R.id.tv_second_hand_house_new);
        TestPortal.waitFor("listed first", () -> texts(rows, R.id.tv_second_hand_house_name).indexOf(PUBLISHED) == 0);
        rows.performItemClick(null, 0, 0);
        final Activity details = Robolectric.buildActivity(SecondHandHouseDetailsActivity.class,
                next(list, SecondHandHouseDetailsActivity.class)).setup().get();
        // 东城二区 is the sub-area picked at position 1 above, so the district shows the form's
        // choice.
        TestPortal.waitFor("its details", () -> "东城二区".equals(text(details, R.id.tv_second_hand_house_details_district)));
        assertEquals("东城二区4号楼", text(details, R.id.tv_second_hand_house_details_address));
        ((ViewPager) ((ViewGroup) details.findViewById(R.id.ad_community_view)).getChildAt(0)).getChildAt(0).performClick();
        String photoUrl = next(details, ImagePagerActivity.class).getStringArrayListExtra("list_url").get(0);
        // The assertion message is the URL itself, so a failure shows what was served instead.
        assertTrue(photoUrl, photoUrl.startsWith(Request.imgTop + "upload/")); // the batch's photo
        // Opens the photo URL over HTTP and expects it served as a JPEG.
        HttpURLConnection served = (HttpURLConnection) new URL(photoUrl).openConnection();
        assertEquals(200, served.getResponseCode());
        assertEquals("image/jpeg", served.getContentType());

        Activity mine = Robolectric.buildActivity(MyPublishActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        final ListView posts = (ListView) mine.findViewById(R.id.test_list_view);
        TestPortal.waitFor("in my posts", () -> texts(posts, R.id.tv_collect_title).contains(PUBLISHED));
    }

    @Test
    public void publishingAsksALoggedOutUserToLogIn() {
        SecondHandHouseActivity list = list(home(false));
        click(list, R.id.tv_community_release);
        Activity form = Robolectric.buildActivity(SecondHandHouseReleaseActivity.class,
                next(list, SecondHandHouseReleaseActivity.class)).setup().get();
        ((EditText) form.findViewById(R.id.second_Title)).setText(PUBLISHED);
        click(form, R.id.community_activities_release_button);
        assertEquals(LoginActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
    }

    /** The home tab after the start (the dictionaries loaded), logged in by the auto-login or not. */
    private static MainActivity home(boolean loggedIn) {
        // Saved before MainActivity is built, so its auto-login picks the login up at start.
        if (loggedIn) {
            TestPortal.saveLogin("13800000001", "Shengli#2024");
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for each dictionary named here, and for a non-empty user name only when loggedIn
        // is true.
        TestPortal.waitFor("the start", () -> YbonApplication.getQHux().getHux().size() > 0
                && YbonApplication.getQSheQu().getAcb().size() > 1 && YbonApplication.getQHouseTowTypeSecond().getHux().size() > 0
                && (!loggedIn || !"".equals(YbonApplication.getUser_2().getYbo_name())));
        return main;
    }

    /** 房产资讯 on the home tab, then 二手房 in the find tab's house section. */
    private static SecondHandHouseActivity list(MainActivity main) {
        // index_fczx_img1 switches to the find tab, whose section grid holds the house tiles.
        main.findViewById(R.id.index_fczx_img1).performClick();
        idle();
        final GridView tiles = (GridView) main.findViewById(R.id.gridview_find);
        View tile = tiles.getAdapter().getView(1, null, tiles);
        // Checks tile 1 is 二手房 before clicking it, so a reordered grid fails here instead of
        // opening another screen.
        assertEquals("二手房", ((TextView) tile.findViewById(R.id.title_find_section)).getText().toString());
        tile.findViewById(R.id.item_find_section_linearLayout).performClick();
        SecondHandHouseActivity list = Robolectric.buildActivity(SecondHandHouseActivity.class, next(main, SecondHandHouseActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); // the list refreshes itself after 150 ms
        return list;
    }

    /** The titles of the houses listed, but the one the publish test adds. */
    private static List<String> titles(ListView rows) {
        List<String> titles = texts(rows, R.id.tv_second_hand_house_name);
        // Removes PUBLISHED so comparisons hold whether or not the publish test has already added
        // it.
        titles.remove(PUBLISHED);
        return titles;
    }

    /** The text of one view of each row (not of the load-more footer). */
    private static List<String> texts(ListView rows, int id) {
        List<String> texts = new ArrayList<>();
        // Unlike RentalsTest, this walks the ListView's own adapter, footer included. The footer
        // row lacks the id view and is skipped by the null check.
        for (int i = 0; rows.getAdapter() != null && i < rows.getAdapter().getCount(); i++) {
            TextView text = (TextView) rows.getAdapter().getView(i, null, rows).findViewById(id);
            if (text != null) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }

    private static Intent next(Activity from, Class<?> to) {
        // Pops the most recent pending start and checks its target class by name.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(to.getName(), next.getComponent().getClassName());
        return next;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Selects with animate false, then advances 100 ms so the listener's posted work runs.
     */
    private static void select(Activity activity, int id, int position) {
        ((Spinner) activity.findViewById(id)).setSelection(position, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Running the main looper after the click lets what it posted run before the caller reads
        // views.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
