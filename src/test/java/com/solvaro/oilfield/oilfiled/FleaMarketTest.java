/*
 * Drives the flea-market screens of the app end to end under Robolectric, against the data
 * TestPortal.start prepares for the class. Each test builds an activity, fires a click, takes the
 * Intent that the click started from the shadow, and builds the next activity from that Intent, so
 * no screen starts by itself. Rows are read by asking the list adapter for fresh views and taking
 * one TextView out of each. The expected titles are given as conditions to TestPortal.waitFor
 * after each step. Detail actions and publishing run after startLoggedIn, while the last test
 * sends the form with no login.
 */
package com.solvaro.oilfield.oilfiled;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TextView;

import com.solvaro.oilfield.oilfiled.login.LoginActivity;
import com.solvaro.oilfield.oilfiled.tab_keeper.fleamarket.FleaMarketDeatilsActivity;
import com.solvaro.oilfield.oilfiled.tab_keeper.fleamarket.FleaMarketListActivity;
import com.solvaro.oilfield.oilfiled.tab_keeper.fleamarket.FleaMarketReleaseActivity;
import com.solvaro.oilfield.oilfiled.tab_keeper.todaylife.ImagePagerActivity;
import com.solvaro.oilfield.oilfiled.tab_me.ChooseCommunityStep1ActivityTZ;
import com.solvaro.oilfield.oilfiled.tab_me.ChooseCommunityStep2Activity;
import com.solvaro.oilfield.oilfiled.tab_me.MyCommunityActivitys;
import com.solvaro.oilfield.oilfiled.tab_me.MyPublishActivity;
import com.solvaro.oilfield.oilfiled.utils.FlealInfoSearchActivity;
import com.solvaro.oilfield.oilfiled.utils.OldeNewActivity;
import com.solvaro.oilfield.oilfiled.utils.Request;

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
public class FleaMarketTest {
    /**
     * TestPortal.start runs once for the whole class, before any test, while newProcess below runs
     * around every test.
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

    @Test
    public void browseFromTheFindTabSortsAndEachPanelNarrows() {
        // Tab index 1 is the find tab; idling the main looper lets the work the tab switch posted
        // finish before the grid is looked up.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabHost) main.findViewById(R.id.tabhost)).setCurrentTab(1);
        shadowOf(Looper.getMainLooper()).idle();
        GridView tiles = (GridView) main.findViewById(R.id.gridview_find);
        // The tile at position 1 is built afresh by the adapter instead of being taken from the
        // grid's laid-out children, and the click on its inner layout starts the list screen.
        tiles.getAdapter().getView(1, null, tiles).findViewById(R.id.item_find_section_linearLayout).performClick(); // 跳蚤市场
        // getNextStartedActivity returns the next Intent this activity started and removes it from
        // the shadow's queue; it gives null when nothing was started.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(FleaMarketListActivity.class.getName(), next.getComponent().getClassName());
        // Building from the captured Intent gives the list the extras the tile passed; idleFor
        // then moves the looper clock 200 ms forward so that delayed posts run.
        FleaMarketListActivity list = Robolectric.buildActivity(FleaMarketListActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        ListView lv = (ListView) list.findViewById(R.id.test_list_view);
        // The condition only asks for six or more rows, and the next line requires these six
        // titles to be among them in any order.
        TestPortal.waitFor("the list", () -> titles(lv).size() >= 6);
        assertTrue(titles(lv).containsAll(Arrays.asList("九成新儿童自行车", "全新电饭煲", "八成新笔记本电脑",
                "婴儿推车", "实木书架", "电动车头盔")));

        // Sorting is checked with inOrder on three titles, not on the whole list, so other rows
        // may fall anywhere; hot puts 八成新笔记本电脑 before 全新电饭煲, and new swaps those two.
        click(list, R.id.tv_filterbar_fleamarket_hot);
        TestPortal.waitFor("hot", () -> inOrder(titles(lv), "八成新笔记本电脑", "全新电饭煲", "婴儿推车"));
        click(list, R.id.tv_filterbar_fleamarket_new);
        TestPortal.waitFor("new", () -> inOrder(titles(lv), "全新电饭煲", "八成新笔记本电脑", "婴儿推车"));

        // Filters accumulate: each choose keeps the earlier picks, so the rows go from four after
        // the community to three, two and one as price, seller and condition are added.
        choose(list, R.id.tv_filterbar_fleamarket_location, R.id.fleamaert_gv, 1);   // 东城社区
        TestPortal.waitFor("community", () -> titles(lv).equals(Arrays.asList("电动车头盔", "九成新儿童自行车",
                "实木书架", "八成新笔记本电脑")));
        choose(list, R.id.tv_filterbar_fleamarket_price, R.id.supper_grid, 2);       // 100-300
        TestPortal.waitFor("price", () -> titles(lv).equals(Arrays.asList("电动车头盔", "九成新儿童自行车", "实木书架")));
        choose(list, R.id.tv_filterbar_fleamarket_personal, R.id.supper_grid, 1);    // 个人
        TestPortal.waitFor("seller", () -> titles(lv).equals(Arrays.asList("电动车头盔", "九成新儿童自行车")));
        choose(list, R.id.tv_filterbar_fleamarket_quality, R.id.fleamaert_gvx, 2);   // 九成新
        TestPortal.waitFor("condition", () -> titles(lv).equals(Arrays.asList("九成新儿童自行车")));
    }

    @Test
    public void searchByTitle() {
        FleaMarketListActivity list = openList();
        click(list, R.id.consult_search);
        Intent next = shadowOf(list).getNextStartedActivity();
        Activity search = Robolectric.buildActivity(FlealInfoSearchActivity.class, next).setup().get();
        ((EditText) search.findViewById(R.id.search_txt)).setText("电");
        click(search, R.id.search_buttons);
        ListView lv = (ListView) search.findViewById(R.id.listview);
        // A one-character query matches the three titles that contain it; equals also checks their
        // order and that no other row matched.
        TestPortal.waitFor("search", () -> titles(lv).equals(Arrays.asList("电动车头盔", "全新电饭煲", "八成新笔记本电脑")));
    }

    @Test
    public void itemDetails() {
        startLoggedIn();
        FleaMarketListActivity list = openList();
        ListView lv = (ListView) list.findViewById(R.id.test_list_view);
        // The row is found by its title, so the test does not depend on the list's order; indexOf
        // gives the position, which is used as both position and id of the click.
        int row = titles(lv).indexOf("九成新儿童自行车");
        lv.performItemClick(null, row, row);
        Intent next = shadowOf(list).getNextStartedActivity();
        // The details load after setup, so the condition waits for both the title and the two rows
        // of flea_lv before the field asserts below run.
        final FleaMarketDeatilsActivity details = Robolectric.buildActivity(FleaMarketDeatilsActivity.class, next).setup().get();
        TestPortal.waitFor("details", () -> text(details, R.id.rendout_details_titles).equals("九成新儿童自行车")
                && ((ListView) details.findViewById(R.id.flea_lv)).getCount() == 2);
        assertEquals("120", text(details, R.id.fleak_prick));
        assertEquals("九成新", text(details, R.id.fleak_dcti));
        assertEquals("李女士", text(details, R.id.fleak_link));
        assertTrue(text(details, R.id.text_content).contains("车况良好"));
        assertEquals("2", text(details, R.id.fleak_plnum));

        // pictures: a tap opens the pager on that picture, a swipe shows the next
        ViewPager cycle = (ViewPager) ((ViewGroup) details.findViewById(R.id.ad_view)).getChildAt(0);
        // The slideshow's first child is its first page; its click starts an Intent whose list_url
        // extra carries both picture URLs.
        cycle.getChildAt(0).performClick();
        Intent pictures = shadowOf(details).getNextStartedActivity();
        assertEquals(2, pictures.getStringArrayListExtra("list_url").size());
        ImagePagerActivity pager = Robolectric.buildActivity(ImagePagerActivity.class, pictures).setup().get();
        ViewPager vp = (ViewPager) pager.findViewById(R.id.pager);
        // Index 1 is the second and last of the two pictures.
        vp.setCurrentItem(1);
        assertEquals(1, vp.getCurrentItem());

        // The phone button starts an ACTION_DIAL Intent with a tel: URI; the Intent is only
        // inspected.
        click(details, R.id.fleak_tel);
        Intent dial = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000021", dial.getDataString());

        // The share button starts a chooser; the real share Intent sits in its EXTRA_INTENT, and
        // that Intent's subject is the item title.
        click(details, R.id.rentout_details_share);
        Intent share = shadowOf(details).getNextStartedActivity();
        assertEquals("九成新儿童自行车", ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_SUBJECT));

        // Collecting relies on the login from startLoggedIn; success shows only as a toast, so the
        // latest toast text is what the condition checks.
        click(details, R.id.rentout_details_collect);
        TestPortal.waitFor("collect", () -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void publishWithRegionConditionDateAndPhoto() throws Exception {
        // Without this login the form sends the user to LoginActivity instead, as the last test
        // shows.
        startLoggedIn();
        FleaMarketListActivity list = openList();
        click(list, R.id.consult_fb);
        final Activity form = Robolectric.buildActivity(FleaMarketReleaseActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();

        // the region: 选择区域, then 河口社区, then 河口东区
        click(form, R.id.tz_quyulayout);
        // The region is chosen through three nested pickers; each is built from the Intent its
        // caller started, and their results are handed back by relay further down.
        Intent toRegion = shadowOf(form).getNextStartedActivity();
        Activity region = Robolectric.buildActivity(MyCommunityActivitys.class, toRegion).setup().get();
        click(region, R.id.btn_my_community_change);
        Intent toStep1 = shadowOf(region).getNextStartedActivity();
        Activity step1 = Robolectric.buildActivity(ChooseCommunityStep1ActivityTZ.class, toStep1).setup().get();
        final GridView communities = (GridView) step1.findViewById(R.id.gridview_my_community_step1);
        TestPortal.waitFor("the communities", () -> communities.getAdapter() != null && communities.getCount() == 3);
        // Cell 2 of the three communities is the one the form later shows as 河口社区.
        communities.performItemClick(null, 2, 2);
        Intent toStep2 = shadowOf(step1).getNextStartedActivity();
        Activity step2 = Robolectric.buildActivity(ChooseCommunityStep2Activity.class, toStep2).setup().get();
        final ListView subAreas = (ListView) step2.findViewById(R.id.community_list);
        TestPortal.waitFor("the sub-areas", () -> subAreas.getCount() == 2);
        // The sub-area is picked by clicking the var_x view inside a freshly built row 0, not by
        // an item click on the list.
        subAreas.getAdapter().getView(0, null, subAreas).findViewById(R.id.var_x).performClick();
        // Results go back innermost first, step2 to step1, step1 to the region screen, then to the
        // form, so each caller has already received its picker's result before its own result is
        // passed on.
        relay(step2, step1, toStep2);
        relay(step1, region, toStep1);
        relay(region, form, toRegion);
        assertEquals("河口社区--河口东区", text(form, R.id.tz_quyu));

        // the condition
        click(form, R.id.tz_xjll);
        Intent toCondition = shadowOf(form).getNextStartedActivity();
        Activity condition = Robolectric.buildActivity(OldeNewActivity.class, toCondition).setup().get();
        final GridView degrees = (GridView) condition.findViewById(R.id.fleamaert_gvx);
        // Four conditions load; cell 1 comes back to the form as 九成新.
        TestPortal.waitFor("the conditions", () -> degrees.getCount() == 4);
        degrees.performItemClick(null, 1, 1);
        relay(condition, form, toCondition);
        assertEquals("九成新", text(form, R.id.tz_showxj));

        // the date, from the picker's 确定
        click(form, R.id.tz_year);
        ((ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(1).performClick();
        // The date popup is the application's latest PopupWindow and child 1 of its content is
        // clicked as the confirm button; idling lets the form show the picked date.
        shadowOf(Looper.getMainLooper()).idle();
        // Only the shape is checked, four, two and two digits joined by dashes, because the picked
        // value depends on the day the test runs.
        assertTrue(text(form, R.id.tz_year).matches("\\d{4}-\\d{2}-\\d{2}"));

        // the category stays on its first entry, 生活家居
        ((Spinner) form.findViewById(R.id.sp_ly)).setSelection(2);          // 商家
        ((Spinner) form.findViewById(R.id.tz_prickjygh)).setSelection(1);   // 有货
        ((Spinner) form.findViewById(R.id.tz_prickjy)).setSelection(1);     // 出售
        // The price is already set here so that the first send fails only on the missing title.
        fill(form, R.id.tz_prick, "35");
        fill(form, R.id.tz_content, "<p>十二本，几乎全新。</p>");
        fill(form, R.id.tz_lxr, "王建国");
        fill(form, R.id.tz_lxtel, "13800000001");
        fill(form, R.id.tz_add, "河口东区3号楼");

        // a photo from the gallery, uploaded under the batch
        click(form, R.id.phoens);
        // The photo menu is only checked for its take-photo button; the photo itself comes from
        // TestPortal.galleryPhoto, and one item in the photo grid is taken as the upload being
        // done.
        TestPortal.waitFor("the photo menu", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.btn_take_photo) != null);
        TestPortal.galleryPhoto(form);
        final GridView photos = (GridView) form.findViewById(R.id.iamgeScrollgridview);
        TestPortal.waitFor("the photo uploaded", () -> photos.getCount() == 1);

        // The title is checked first: with a price of 35 already set, the first send reports the
        // missing title, and that toast text begins with a space.
        click(form, R.id.tz_send);
        assertEquals(" 请填写标题", ShadowToast.getTextOfLatestToast());
        fill(form, R.id.mtkss, "儿童绘本一套");
        // 12.5 is then refused with the price message, while 35 goes through on the third send.
        fill(form, R.id.tz_prick, "12.5");
        click(form, R.id.tz_send);
        assertEquals(" 请填写价格", ShadowToast.getTextOfLatestToast());
        fill(form, R.id.tz_prick, "35");
        click(form, R.id.tz_send);
        // Success is seen only as the form finishing itself; no toast is checked.
        TestPortal.waitFor("published", form::isFinishing);

        // listed under 河口社区 and 商家, with its photo
        FleaMarketListActivity again = openList();
        final ListView lv = (ListView) again.findViewById(R.id.test_list_view);
        // Community cell 3 leaves two rows, the seeded 婴儿推车 and the new post; seller cell 2, 商家,
        // matches the choice made on the form's sp_ly and leaves only the new post.
        choose(again, R.id.tv_filterbar_fleamarket_location, R.id.fleamaert_gv, 3);   // 河口社区
        TestPortal.waitFor("community", () -> titles(lv).size() == 2 && titles(lv).contains("婴儿推车"));
        choose(again, R.id.tv_filterbar_fleamarket_personal, R.id.supper_grid, 2);    // 商家
        TestPortal.waitFor("listed", () -> titles(lv).equals(Arrays.asList("儿童绘本一套")));
        lv.performItemClick(null, 0, 0);
        final Activity details = Robolectric.buildActivity(FleaMarketDeatilsActivity.class,
                shadowOf(again).getNextStartedActivity()).setup().get();
        TestPortal.waitFor("its details", () -> "35".equals(text(details, R.id.fleak_prick)));
        ((ViewPager) ((ViewGroup) details.findViewById(R.id.ad_view)).getChildAt(0)).getChildAt(0).performClick();
        // The first picture URL holds the upload path, showing that the gallery photo went out
        // with the post.
        assertTrue(shadowOf(details).getNextStartedActivity().getStringArrayListExtra("list_url").get(0).contains("/files/upload/"));

        // My posts is built with no Intent; its rows keep the title in tv_collect_title, so texts
        // is called with that id instead of titles.
        Activity mine = Robolectric.buildActivity(MyPublishActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        final ListView posts = (ListView) mine.findViewById(R.id.test_list_view);
        TestPortal.waitFor("in my posts", () -> texts(posts, R.id.tv_collect_title).contains("儿童绘本一套"));
    }

    @Test
    public void publishingAsksALoggedOutUserToLogIn() {
        // Unlike the publish test, no login happens before the form is sent.
        FleaMarketListActivity list = openList();
        click(list, R.id.consult_fb);
        Activity form = Robolectric.buildActivity(FleaMarketReleaseActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        fill(form, R.id.mtkss, "旧书");
        click(form, R.id.tz_send);
        // Sending while logged out starts LoginActivity with the tag extra Finish, and the form
        // stays open instead of finishing.
        Intent login = shadowOf(form).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("Finish", login.getStringExtra("tag"));
        assertFalse(form.isFinishing());
    }

    /**
     * Starts the program (the dictionaries load), then logs the seeded user in as the auto-login
     * does. One login: a start with a saved login logs in twice (MainActivity's auto-login and the
     * home tab's silent login), and a reply that comes after the list has opened sets the user's
     * own community as the list's filter.
     */
    private static void startLoggedIn() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // The reply is posted to a main-looper Handler with message code 1; the condition then
        // needs a non-empty user name and both dictionary values to be non-null.
        Request.getSSUserInfo("13800000001", "Shengli#2024", new Handler(Looper.getMainLooper()), 1,
                RuntimeEnvironment.getApplication());
        TestPortal.waitFor("the login and the dictionaries", () -> !"".equals(YbonApplication.getUser_2().getYbo_name())
                && YbonApplication.getQNewOldState().getNewOldstate() != null && YbonApplication.getQTrade_way().getAcb() != null);
    }

    /** Hands the result that a finished picker set to the screen that started it. */
    private static void relay(Activity picker, Activity caller, Intent started) {
        // receiveResult calls the caller's onActivityResult with the result code and data Intent
        // that the picker set.
        shadowOf(caller).receiveResult(started, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private static FleaMarketListActivity openList() {
        // Built with no Intent, the list opens without any filter picks; after the 200 ms clock
        // step the condition needs six or more rows before the screen is returned.
        FleaMarketListActivity list = Robolectric.buildActivity(FleaMarketListActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        ListView lv = (ListView) list.findViewById(R.id.test_list_view);
        TestPortal.waitFor("list", () -> titles(lv).size() >= 6);
        return list;
    }

    /** Opens a filter panel and picks a cell of its grid once the grid is filled. */
    private static void choose(Activity list, int panel, int grid, int position) {
        click(list, panel);
        // The grid can appear or fill only after the panel opens, so the condition checks that it
        // exists and holds more cells than position, which keeps the item click in range.
        TestPortal.waitFor("panel", () -> list.findViewById(grid) != null
                && ((AdapterView<?>) list.findViewById(grid)).getCount() > position);
        AdapterView<?> cells = (AdapterView<?>) list.findViewById(grid);
        // The clicked view is null and the position doubles as the item id, so the list's item
        // listener is handed no view.
        cells.performItemClick(null, position, position);
    }

    private static void click(Activity activity, int id) {
        // Idling before the click lets pending posts finish, and idling after runs what the click
        // posted, so callers see the screen after the click.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void fill(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        // Throws ClassCastException when the view is not a TextView, and NullPointerException when
        // the id is absent from the layout.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The titles that the list's rows show. */
    private static List<String> titles(ListView lv) {
        return texts(lv, R.id.tv_flea_market_title);
    }

    private static List<String> texts(ListView lv, int id) {
        List<String> r = new ArrayList<>();
        // The adapter is read again on every pass; with no adapter yet the loop ends at once and
        // the list is empty, which every condition here reads as not loaded.
        for (int i = 0; lv.getAdapter() != null && i < lv.getAdapter().getCount(); i++) {
            // A null convertView makes the adapter build a new row each time, independent of what
            // the ListView has laid out.
            TextView text = (TextView) lv.getAdapter().getView(i, null, lv).findViewById(id);
            if (text != null) {   // not the load-more footer
                r.add(text.getText().toString());
            }
        }
        return r;
    }

    private static boolean inOrder(List<String> titles, String... expected) {
        for (int i = 1; i < expected.length; i++) {
            // Each expected title has to exist and come no later than the next one. For titles [B,
            // A, C] with expected A, B, C, i = 1 fails because A is at 1 and B at 0. A missing
            // later title has index -1, so the earlier index is greater and the check fails too.
            // One expected title never enters the loop and gives true.
            if (titles.indexOf(expected[i - 1]) < 0 || titles.indexOf(expected[i - 1]) > titles.indexOf(expected[i])) {
                return false;
            }
        }
        return true;
    }
}
