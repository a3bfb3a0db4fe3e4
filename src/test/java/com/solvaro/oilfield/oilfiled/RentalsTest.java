/*
 * Robolectric tests that drive the rental-listing screens as a user would: browsing, sorting and
 * filtering the list, two search screens, the details page, publishing, marking one's own rental
 * as let, collecting and commenting. TestPortal.start runs once for the class and
 * TestPortal.newProcess runs around every test. Screens are chained through the helpers below. A
 * click makes an activity start another, started() pops that Intent from the starting activity's
 * shadow and checks its target, and the next activity is built from that Intent. Rows are read
 * back by title through the adapter, so tests never depend on fixed row positions.
 */
package com.solvaro.oilfield.oilfiled;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.solvaro.oilfield.oilfiled.tab_find.ActivityWriteMovieComment;
import com.solvaro.oilfield.oilfiled.tab_keeper.rent_out.RenoutDetailsActivity;
import com.solvaro.oilfield.oilfiled.tab_keeper.rent_out.RentOutListActivity;
import com.solvaro.oilfield.oilfiled.tab_keeper.rent_out.RentOutRelepseActivity;
import com.solvaro.oilfield.oilfiled.tab_keeper.rent_out.RentOutSearchActivity;
import com.solvaro.oilfield.oilfiled.tab_me.MyPublishActivity;
import com.solvaro.oilfield.oilfiled.utils.ReleaseLocation;
import com.solvaro.oilfield.oilfiled.utils.RentOutSearch;
import com.solvaro.oilfield.oilfiled.utils.Request;
import com.solvaro.oilfield.oilfiled.views.ImageCycleView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RentalsTest {
    /**
     * Titles the assertions search for in lists and on details. A row is always located by the
     * index of its title, never by a fixed position.
     */
    static final String DONGCHENG_TWO = "东城一区两室精装出租";
    static final String XICHENG_THREE = "西城新村三室简装整租";
    static final String DONGCHENG_SHARED = "东城花园一室合租";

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
    public void browseSortsAndFiltersNarrowTheList() {
        RentOutListActivity list = openList();
        final ListView rows = (ListView) list.findViewById(R.id.test_list_view);
        // Each condition is a lambda that calls titles(rows) every time it is evaluated, so it
        // sees the adapter's rows as they change rather than a snapshot.
        TestPortal.waitFor("the list", () -> titles(rows).contains(DONGCHENG_TWO) && titles(rows).contains(XICHENG_THREE)
                && titles(rows).contains(DONGCHENG_SHARED));

        // Sorting by clicks must move XICHENG_THREE to the top; the other two are not ordered by
        // this condition.
        click(list, R.id.tv_filterbar_newhouse_hot);
        TestPortal.waitFor("most clicked first", () -> titles(rows).indexOf(XICHENG_THREE) == 0);
        click(list, R.id.tv_filterbar_newhouse_new);
        // Newest first must order all three titles: SHARED, then TWO, then THREE.
        TestPortal.waitFor("newest first", () -> titles(rows).indexOf(DONGCHENG_SHARED) < titles(rows).indexOf(DONGCHENG_TWO)
                && titles(rows).indexOf(DONGCHENG_TWO) < titles(rows).indexOf(XICHENG_THREE));

        click(list, R.id.tv_filterbar_newhouse_location);
        final GridView areas = (GridView) list.findViewById(R.id.info_gv);
        // The community grid must hold 4 entries before position 1 is clicked.
        TestPortal.waitFor("the communities", () -> areas.getCount() == 4);
        areas.performItemClick(null, 1, 0); // 东城社区
        // The area filter keeps both 东城 titles and drops the 西城 one.
        TestPortal.waitFor("东城社区 only", () -> titles(rows).contains(DONGCHENG_TWO) && titles(rows).contains(DONGCHENG_SHARED)
                && !titles(rows).contains(XICHENG_THREE));

        // 租金 opens the price panel; the area chosen above still applies
        click(list, R.id.tv_filterbar_newhouse_price);
        ((GridView) list.findViewById(R.id.info_pickqy)).performItemClick(null, 2, 0); // 2000-5000
        TestPortal.waitFor("2000-5000 in 东城社区", () -> titles(rows).contains(DONGCHENG_TWO)
                && !titles(rows).contains(DONGCHENG_SHARED) && !titles(rows).contains(XICHENG_THREE));
        // Resets the price to 无 (position 0) so the layout filter below is checked with only the
        // area applied. If 2000-5000 stayed, DONGCHENG_SHARED, the expected 一室 result, would still
        // be excluded, as the wait above shows.
        click(list, R.id.tv_filterbar_newhouse_price);
        ((GridView) list.findViewById(R.id.info_pickqy)).performItemClick(null, 0, 0); // 无

        click(list, R.id.tv_filterbar_newhouse_type);
        final GridView layouts = (GridView) list.findViewById(R.id.info_hxgv);
        // More than one entry is needed because position 1 is clicked next.
        TestPortal.waitFor("the layouts", () -> layouts.getCount() > 1);
        layouts.performItemClick(null, 1, 0); // 一室
        // Area 东城社区 plus layout 一室 leaves DONGCHENG_SHARED alone; DONGCHENG_TWO matches the area
        // but not the layout.
        TestPortal.waitFor("一室 in 东城社区", () -> titles(rows).contains(DONGCHENG_SHARED)
                && !titles(rows).contains(DONGCHENG_TWO) && !titles(rows).contains(XICHENG_THREE));
    }

    @Test
    public void searchByTitleTwice() {
        RentOutListActivity list = openList();
        // consult_search starts RentOutSearch. started() fails if any other screen was started.
        list.findViewById(R.id.consult_search).performClick();
        Activity search = Robolectric.buildActivity(RentOutSearch.class, started(list, RentOutSearch.class)).setup().get();
        // Runs what the new activity posted to the main looper during setup before its views are
        // read.
        shadowOf(getMainLooper()).idle();
        final ListView rows = (ListView) search.findViewById(R.id.listview);
        EditText text = (EditText) search.findViewById(R.id.search_txt);

        text.setText("东城");
        click(search, R.id.search_buttons);
        TestPortal.waitFor("东城", () -> titles(rows).contains(DONGCHENG_TWO) && titles(rows).contains(DONGCHENG_SHARED)
                && !titles(rows).contains(XICHENG_THREE));
        text.setText("合租");
        click(search, R.id.search_buttons);
        // The second query must replace the first results: DONGCHENG_TWO matched 东城 but not 合租, so
        // it has to disappear.
        TestPortal.waitFor("合租", () -> titles(rows).contains(DONGCHENG_SHARED) && !titles(rows).contains(DONGCHENG_TWO));
    }

    /** RentOutSearchActivity, which nothing starts (the list's initView sends the search icon to RentOutSearch). */
    @Test
    public void searchActivityTakesASecondPress() {
        // Built with no Intent, since no screen starts it. It loads a list before any query, which
        // the next wait checks.
        Activity search = Robolectric.buildActivity(RentOutSearchActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        final ListView rows = (ListView) search.findViewById(R.id.listview);
        TestPortal.waitFor("the first load", () -> titles(rows).contains(DONGCHENG_TWO));
        EditText text = (EditText) search.findViewById(R.id.search_txt);
        text.setText("西城");
        click(search, R.id.search_buttons);
        // The query 西城 must drop DONGCHENG_TWO from the first load.
        TestPortal.waitFor("西城", () -> titles(rows).contains(XICHENG_THREE) && !titles(rows).contains(DONGCHENG_TWO));
        text.setText("东城");
        click(search, R.id.search_buttons);
        // The second press must bring DONGCHENG_TWO back and drop XICHENG_THREE.
        TestPortal.waitFor("东城", () -> titles(rows).contains(DONGCHENG_TWO) && !titles(rows).contains(XICHENG_THREE));
    }

    @Test
    public void detailsShowPhotosPriceAndContactAndDialAndShare() {
        final Activity details = openDetails(DONGCHENG_TWO);
        TestPortal.waitFor("the details", () -> DONGCHENG_TWO.equals(text(details, R.id.rendout_details_title)));
        assertEquals("2200", text(details, R.id.rendout_details_mothmoney));
        assertEquals("张女士", text(details, R.id.rendout_details_lxr));
        assertEquals("东城社区", text(details, R.id.rendout_details_qy));
        assertEquals("东城一区", text(details, R.id.rendout_details_xq));
        assertEquals("3/6", text(details, R.id.rendout_details_lc));
        ImageCycleView photos = (ImageCycleView) details.findViewById(R.id.ad_view);
        // The first child of the ImageCycleView is its ViewPager, and that adapter's count of 2 is
        // the number of photos.
        assertEquals(2, ((ViewPager) photos.getChildAt(0)).getAdapter().getCount());
        // No login happens in this test. In markOwnRentalLetFromMyPosts, logged in as the poster,
        // the same view is VISIBLE.
        assertEquals(View.GONE, details.findViewById(R.id.rentout_details_sale).getVisibility());

        click(details, R.id.rendout_details_tel);
        // getNextStartedActivity removes the Intent it returns, so the dial and share Intents are
        // read once each, in click order.
        Intent dial = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000021", dial.getDataString());
        click(details, R.id.rentout_details_share);
        // The started Intent is a chooser, so the actual share Intent is unwrapped from
        // EXTRA_INTENT before its text is checked.
        Intent share = shadowOf(details).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(DONGCHENG_TWO));
    }

    @Test
    public void publishWithSubAreaFacilitiesPhotoAndLocation() throws Exception {
        // The login is saved before MainActivity is built, so the app's auto-login uses it at
        // start.
        TestPortal.saveLogin("13800000001", "Shengli#2024");
        Robolectric.buildActivity(MainActivity.class).setup();
        // Needs a non-empty user name and each YbonApplication dictionary named here to be loaded
        // before the list and the form open.
        TestPortal.waitFor("the auto-login and the dictionaries", () -> !"".equals(YbonApplication.getUser_2().getYbo_name())
                && YbonApplication.getQSheQu().getAcb().size() > 1 && YbonApplication.getQHux().getHux().size() > 0
                && YbonApplication.getOptionSelectedBean().getAbm().size() > 0 && YbonApplication.getRentOutType().getMap() != null
                && YbonApplication.getHouseZXState().getZxstate() != null);
        RentOutListActivity list = openList();
        click(list, R.id.consult_fb);
        final Activity form = Robolectric.buildActivity(RentOutRelepseActivity.class, started(list, RentOutRelepseActivity.class)).setup().get();

        select(form, R.id.yu_spinner, 1); // 东城社区
        final LinearLayout subAreas = (LinearLayout) form.findViewById(R.id.plot_spinner);
        // The community choice must add exactly one sub-area spinner with 4 entries before its
        // position 1 is picked.
        TestPortal.waitFor("the sub-areas", () -> subAreas.getChildCount() == 1 && ((Spinner) subAreas.getChildAt(0)).getCount() == 4);
        ((Spinner) subAreas.getChildAt(0)).setSelection(1); // 东城一区
        select(form, R.id.housetype_spinner, 2); // 两室
        select(form, R.id.decorate_spinner, 2);
        select(form, R.id.rentout_type_spinner, 1);
        GridView facilities = (GridView) form.findViewById(R.id.gv_pt);
        // Check boxes are reached through the adapter's getView with no convertView, not through
        // the laid-out grid.
        for (int i : new int[]{0, 2}) { // 床, 空调
            ((CheckBox) facilities.getAdapter().getView(i, null, facilities).findViewById(R.id.pt_cb)).setChecked(true);
        }
        fill(form, R.id.merent_c, "4");
        fill(form, R.id.merent_dc, "7");
        fill(form, R.id.merent_acreage, "60");
        fill(form, R.id.merent_money, "1500");
        fill(form, R.id.merent_lxr, "王建国");
        fill(form, R.id.merent_tel, "13800000001");

        // the location
        click(form, R.id.address_et);
        // The address field starts ReleaseLocation. TestPortal.pickLocation gets the form, that
        // Intent and the address text.
        Intent where = started(form, ReleaseLocation.class);
        TestPortal.pickLocation(form, where, "东城一区7号楼");

        click(form, R.id.release_icon);
        // Waits for the photo popup to exist before TestPortal.galleryPhoto.
        TestPortal.waitFor("the photo menu", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        TestPortal.galleryPhoto(form);
        final GridView photos = (GridView) form.findViewById(R.id.iamgeScrollgridview);
        TestPortal.waitFor("the photo uploaded", () -> photos.getAdapter().getCount() == 1);

        click(form, R.id.merent_comimit);
        // The title is the only field left empty, so the first submit must stop with the title
        // toast.
        assertEquals("请填写标题", ShadowToast.getTextOfLatestToast());
        // The nanoTime suffix makes every run's title unique, so later lookups find this post and
        // not one from an earlier run.
        final String title = "东城一区两室新上出租" + System.nanoTime();
        fill(form, R.id.merent_title, title);
        click(form, R.id.merent_comimit);
        // The form finishing is taken as the sign that publishing succeeded.
        TestPortal.waitFor("published", form::isFinishing);

        Activity details = openDetails(title);
        TestPortal.waitFor("its details", () -> "1500".equals(text(details, R.id.rendout_details_mothmoney)));
        click(details, R.id.rentout_details_share); // shares the title with its photo's address
        Intent share = shadowOf(details).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The share text carries the uploaded photo's path, so it shows the upload is attached to
        // the post.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("/files/upload/"));
        Activity mine = Robolectric.buildActivity(MyPublishActivity.class).setup().get();
        // Advances the main looper 200 ms so delayed loads posted during setup run.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
        final ListView posts = (ListView) mine.findViewById(R.id.test_list_view);
        TestPortal.waitFor("in my posts", () -> texts(posts, R.id.tv_collect_title).contains(title));
    }

    @Test
    public void markOwnRentalLetFromMyPosts() {
        logIn();
        Activity mine = Robolectric.buildActivity(MyPublishActivity.class).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
        final ListView posts = (ListView) mine.findViewById(R.id.test_list_view);
        // DONGCHENG_SHARED must be among the logged-in user's posts, and it is clicked by its
        // index there.
        TestPortal.waitFor("my posts", () -> texts(posts, R.id.tv_collect_title).contains(DONGCHENG_SHARED));
        posts.performItemClick(null, texts(posts, R.id.tv_collect_title).indexOf(DONGCHENG_SHARED), 0);
        final Activity details = Robolectric.buildActivity(RenoutDetailsActivity.class,
                started(mine, RenoutDetailsActivity.class)).setup().get();
        // Visible here because the rental belongs to the logged-in user;
        // detailsShowPhotosPriceAndContactAndDialAndShare sees it GONE.
        assertEquals(View.VISIBLE, details.findViewById(R.id.rentout_details_sale).getVisibility());
        details.findViewById(R.id.rentout_details_sale).performClick();
        TestPortal.waitFor("marked", details::isFinishing);

        RentOutListActivity list = openList();
        final ListView rows = (ListView) list.findViewById(R.id.test_list_view);
        TestPortal.waitFor("shown as let", () -> titles(rows).contains(DONGCHENG_SHARED));
        // Builds the row through the unwrapped adapter, so the index from titles() matches the
        // data row.
        View row = adapter(rows).getView(titles(rows).indexOf(DONGCHENG_SHARED), null, rows);
        // The let marker is checked on a freshly opened list, so it comes from the updated data,
        // not from the details screen.
        assertEquals(View.VISIBLE, row.findViewById(R.id.img_list_item_newhouse_ys).getVisibility());
    }

    @Test
    public void collectARentalWithoutPhotos() {
        logIn();
        final Activity details = openDetails(DONGCHENG_SHARED);
        TestPortal.waitFor("the details", () -> DONGCHENG_SHARED.equals(text(details, R.id.rendout_details_title)));
        // No photo is set up for this rental; collecting must still give the 收藏成功 toast.
        click(details, R.id.rentout_details_collect);
        TestPortal.waitFor("collected", () -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aCommentOnARentalShowsOnItsDetails() {
        logIn();
        // Keeps the controller so the details screen can be paused and resumed after the comment
        // is sent.
        ActivityController<RenoutDetailsActivity> controller = details(DONGCHENG_TWO);
        final Activity details = controller.get();
        TestPortal.waitFor("the details", () -> DONGCHENG_TWO.equals(text(details, R.id.rendout_details_title)));
        click(details, R.id.tv_details_wirte_commentDP);
        final Activity write = Robolectric.buildActivity(ActivityWriteMovieComment.class,
                started(details, ActivityWriteMovieComment.class)).setup().get();
        ((EditText) write.findViewById(R.id.et_movie_comment)).setText("采光很好，房东也好说话。");
        click(write, R.id.tv_movie_comment_send);
        TestPortal.waitFor("saved", write::isFinishing);

        // Runs the details' onPause and onResume, as returning from the comment screen would. The
        // list must then hold exactly one comment.
        controller.pause().resume();
        final ListView comments = (ListView) details.findViewById(R.id.reout_lv);
        TestPortal.waitFor("the comment", () -> comments.getAdapter().getCount() == 1);
    }

    // ---- the screens as the program joins them ----

    /** The saved login as the app's auto-login makes it. */
    private static void logIn() {
        // The Handler is bound to the main looper, so its replies run only when the looper is
        // idled inside waitFor.
        Request.getSSUserInfo("13800000001", "Shengli#2024", new Handler(getMainLooper()), 1, RuntimeEnvironment.getApplication());
        TestPortal.waitFor("the login", () -> !"".equals(YbonApplication.getUser_2().getYbo_name()));
    }

    private static RentOutListActivity openList() {
        RentOutListActivity list = Robolectric.buildActivity(RentOutListActivity.class).setup().get();
        // With Robolectric's paused looper, idleFor advances the clock 200 ms and runs every task
        // posted to run within it, including delayed ones.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
        return list;
    }

    private static Activity openDetails(final String title) {
        // Drops the controller for tests that do not need lifecycle calls.
        return details(title).get();
    }

    /** Opens the list, clicks the row with this title and opens the details it starts. */
    private static ActivityController<RenoutDetailsActivity> details(final String title) {
        RentOutListActivity list = openList();
        final ListView rows = (ListView) list.findViewById(R.id.test_list_view);
        TestPortal.waitFor("the list", () -> titles(rows).contains(title));
        // Clicks with a null view and id 0, at the index found by title.
        rows.performItemClick(null, titles(rows).indexOf(title), 0);
        ActivityController<RenoutDetailsActivity> details = Robolectric.buildActivity(RenoutDetailsActivity.class,
                started(list, RenoutDetailsActivity.class)).setup();
        // Runs the details' posted work before the caller reads it.
        shadowOf(getMainLooper()).idle();
        return details;
    }

    private static Intent started(Activity from, Class<?> to) {
        // Pops the most recent pending start, so each call consumes one Intent.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", next);
        // Comparing class names makes a wrong target fail here, with the expected name in the
        // message.
        assertEquals(to.getName(), next.getComponent().getClassName());
        return next;
    }

    /** A click on a Butterknife-bound view, then the main looper runs (the debouncer re-arms). */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void fill(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Selects as a user does: the spinner tells its listener once, on its layout (Robolectric's
     * one-argument setSelection tells it a second time at once, and the community spinner would
     * ask for its sub-areas twice).
     */
    private static void select(Activity activity, int id, int position) {
        ((Spinner) activity.findViewById(id)).setSelection(position, false);
        // Advancing 100 ms runs what the selection posts on the main looper, so callers can wait
        // on its effects.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The titles the rows of a rental list show. */
    private static List<String> titles(ListView rows) {
        return texts(rows, R.id.tv_newhouse_name);
    }

    /** The text of one view of each row (without the load-more footer). */
    private static List<String> texts(ListView rows, int id) {
        List<String> texts = new ArrayList<>();
        ListAdapter adapter = adapter(rows);
        // A null adapter gives an empty list, so a wait keeps polling instead of throwing before
        // the list is set up.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            texts.add(((TextView) adapter.getView(i, null, rows).findViewById(id)).getText().toString());
        }
        return texts;
    }

    private static ListAdapter adapter(ListView rows) {
        ListAdapter adapter = rows.getAdapter();
        // A ListView with a footer wraps its adapter in HeaderViewListAdapter. Unwrapping leaves
        // only data rows, whose indexes equal ListView positions as long as no header view is
        // added.
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }
}
