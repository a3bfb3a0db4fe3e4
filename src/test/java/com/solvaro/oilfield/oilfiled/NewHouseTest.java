/*
 * Drives the new-house screens through Robolectric against the local portal. It covers the list's
 * hot and newest sorts, its location, price and type filters, the name search, the details
 * screen's dates, photos, plans, map, dial and collect actions, and publishing a project through
 * the release form. Each test builds a screen with Robolectric.buildActivity from the Intent the
 * previous screen started, because started activities are only recorded, not launched. Replies
 * arrive asynchronously, so tests wait on TestPortal.waitFor before asserting. Publishing needs
 * startAndLogIn first, so that the dictionaries the form's spinners list are loaded before
 * fillForm picks positions.
 */
package com.solvaro.oilfield.oilfiled;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.solvaro.oilfield.oilfiled.rsa.RSAUtils;
import com.solvaro.oilfield.oilfiled.tab_keeper.newhouse.NewHouseListActivity;
import com.solvaro.oilfield.oilfiled.tab_keeper.newhouse.NewHouseReleaseActivity;
import com.solvaro.oilfield.oilfiled.tab_keeper.newhouse.NewRelepseDeatilsActivity;
import com.solvaro.oilfield.oilfiled.utils.NewHousedSearchActivity;
import com.solvaro.oilfield.oilfiled.utils.Request;
import com.solvaro.oilfield.oilfiled.utils.Tools;
import com.solvaro.oilfield.oilfiled.views.DetailsMap;
import com.solvaro.oilfield.oilfiled.views.SelectPicPopupWindow;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NewHouseTest {
    /**
     * Runs once for the class, so the portal is up before any activity sends its first request.
     */
    @BeforeClass
    public static void portal() {
        TestPortal.start();
    }

    @Test
    public void browseSortsHotAndNewest() {
        // This is the default order. inOrder checks only relative positions, so a project added by
        // a publishing test does not break it.
        NewHouseListActivity list = openList();
        inOrder(names(list), "油城华府", "西城雅苑", "黄河湾别墅", "西城御景");
        click(list, R.id.tv_filterbar_newhouse_hot);
        // The sorted list comes back asynchronously, so the test waits until the top row changes;
        // asserting right after the click would still see the default order.
        TestPortal.waitFor("hot", () -> names(list).get(0).equals("黄河湾别墅"));
        inOrder(names(list), "黄河湾别墅", "油城华府", "西城御景", "西城雅苑");
        click(list, R.id.tv_filterbar_newhouse_new);
        // The newest sort is detected by the hot sort's top project leaving the first row.
        TestPortal.waitFor("newest", () -> !names(list).get(0).equals("黄河湾别墅"));
        inOrder(names(list), "西城雅苑", "油城华府", "西城御景", "黄河湾别墅");
    }

    @Test
    public void locationThenPriceFilterNarrow() {
        NewHouseListActivity list = openList();
        filter(list, R.id.tv_filterbar_newhouse_location, R.id.info_gv, 2); // 西城社区
        TestPortal.waitFor("location", () -> names(list).equals(Arrays.asList("西城雅苑", "西城御景")));
        filter(list, R.id.tv_filterbar_newhouse_price, R.id.info_pickqy, 3); // 5000-7000
        // After the location filter the list held exactly two names, so any other size means the
        // combined location and price reply has arrived.
        TestPortal.waitFor("price", () -> names(list).size() != 2);
        assertEquals(Arrays.asList("西城御景"), names(list));
    }

    @Test
    public void typeFilterNarrows() {
        NewHouseListActivity list = openList();
        filter(list, R.id.tv_filterbar_newhouse_type, R.id.info_hxgv, 2); // 两室
        TestPortal.waitFor("type", () -> names(list).equals(Arrays.asList("西城雅苑")));
    }

    @Test
    public void searchByName() {
        NewHouseListActivity list = openList();
        click(list, R.id.consult_search);
        // The search button only records the Intent for the search screen, which is then built
        // from it.
        Intent next = shadowOf(list).getNextStartedActivity();
        NewHousedSearchActivity search = Robolectric.buildActivity(NewHousedSearchActivity.class, next).setup().get();
        ((EditText) search.findViewById(R.id.search_txt)).setText("雅苑");
        click(search, R.id.search_buttons);
        // names reads R.id.listview on the search screen instead of the list screen's
        // R.id.test_list_view.
        TestPortal.waitFor("search", () -> names(search).equals(Arrays.asList("西城雅苑")));
    }

    @Test
    public void detailsShowDatesPhotosPlansMapDialAndCollect() throws Exception {
        // Logs in first, so that the collect action later in this test is expected to succeed.
        logIn();
        NewHouseListActivity list = openList();
        ((ListView) list.findViewById(R.id.test_list_view)).performItemClick(null, 0, 0);
        Intent next = shadowOf(list).getNextStartedActivity();
        NewRelepseDeatilsActivity details = Robolectric.buildActivity(NewRelepseDeatilsActivity.class, next).setup().get();
        TextView opening = (TextView) details.findViewById(R.id.rendout_details_mothmoney);
        // The opening date is filled only when the details reply is in, so its text is the signal
        // to wait for.
        TestPortal.waitFor("details", () -> opening.getText().length() > 0);
        assertEquals("2024-05-01", opening.getText().toString());
        assertEquals("2025-12-31", ((TextView) details.findViewById(R.id.rendout_details_hx)).getText().toString());
        // The title view holds the price as the screen formats it, here with one decimal place.
        assertEquals("6800.0", ((TextView) details.findViewById(R.id.rendout_details_title)).getText().toString());
        assertEquals(1, ((GridView) details.findViewById(R.id.supper_gridHX)).getAdapter().getCount());
        assertEquals(Arrays.asList(Request.houseListImagurl + "upload/newhouse/huafu1.png",
                Request.houseListImagurl + "upload/newhouse/huafu2.png"), photos(details));

        // The map view is driven by a synthetic touch down and up pair rather than performClick.
        tap(details.findViewById(R.id.newhouse_map));
        Intent map = shadowOf(details).getNextStartedActivity();
        // Compares the latitude extra with a tolerance of 1e-9, as doubles require; 0 is the
        // default if the extra is absent.
        assertEquals(37.4352, map.getDoubleExtra("lat", 0), 1e-9);
        // Builds the map screen from the recorded Intent so that its setup also runs with these
        // extras.
        Robolectric.buildActivity(DetailsMap.class, map).setup();

        click(details, R.id.rendout_details_tel);
        Intent dial = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial Intent carries the project's phone number as a tel: URI.
        assertEquals("tel:05468123456", dial.getDataString());

        click(details, R.id.rentout_details_collect);
        TestPortal.waitFor("collect", () -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void publishShowsInListWithItsDatesAndPhotos() throws Exception {
        // Loads the dictionaries and logs in before any form is filled.
        startAndLogIn();
        NewHouseListActivity list = openList();
        NewHouseReleaseActivity release = openRelease(list);
        ((EditText) release.findViewById(R.id.house_newName)).setText("河口新城");
        fillForm(release);
        // One temporary PNG is reused for both photo slots.
        File png = png();
        addPhoto(release, R.id.release_icon, png);
        // hxLayout is the floor-plan slot; addPhoto waits on otherBatch for it, and on mainBatch
        // for release_icon.
        addPhoto(release, R.id.hxLayout, png);

        click(release, R.id.house_newAdd);
        // The address button starts a picker for a result; TestPortal.pickLocation answers it with
        // the address that the details screen is later expected to show.
        TestPortal.pickLocation(release, shadowOf(release).getNextStartedActivityForResult().intent, "河口社区黄河路20号");

        click(release, R.id.house_newSend);
        // A successful publish finishes the release screen, so isFinishing marks the end of the
        // upload.
        TestPortal.waitFor("published", () -> release.isFinishing());
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        // A fresh list screen fetches again, so the new project can appear.
        NewHouseListActivity again = openList();
        TestPortal.waitFor("in the list", () -> names(again).contains("河口新城"));
        ((ListView) again.findViewById(R.id.test_list_view)).performItemClick(null, names(again).indexOf("河口新城"), 0);
        NewRelepseDeatilsActivity details = Robolectric.buildActivity(NewRelepseDeatilsActivity.class, shadowOf(again).getNextStartedActivity()).setup().get();
        TextView opening = (TextView) details.findViewById(R.id.rendout_details_mothmoney);
        TestPortal.waitFor("details", () -> opening.getText().length() > 0);
        assertEquals("2025-03-01", opening.getText().toString());
        assertEquals("2027-06-30", ((TextView) details.findViewById(R.id.rendout_details_hx)).getText().toString());
        assertEquals("1", ((TextView) details.findViewById(R.id.newHouse_num)).getText().toString());
        assertEquals("河口社区黄河路20号", ((TextView) details.findViewById(R.id.info_adds)).getText().toString());
        List<String> photos = photos(details);
        // Exactly one entry is expected, matching the single main photo added through
        // release_icon.
        assertEquals(1, photos.size());
        // The uploaded file's name is chosen on the server, so only the address prefix is checked;
        // the failure message shows the whole address.
        assertTrue(photos.get(0), photos.get(0).startsWith(Request.houseListImagurl + "upload/"));
    }

    @Test
    public void publishWithoutNameIsRefused() throws Exception {
        startAndLogIn();
        NewHouseReleaseActivity release = openRelease(openList());
        fillForm(release);
        click(release, R.id.house_newSend);
        // The expected toast keeps its leading space; the comparison is exact.
        assertEquals(" 请选择填写名称", ShadowToast.getTextOfLatestToast());
        // The form stays open, so the user can add the name.
        assertFalse(release.isFinishing());
    }

    /** The list screen after its first refresh. */
    private static NewHouseListActivity openList() {
        // setup runs create, start and resume. idleFor then advances the main looper 200 ms so
        // that delayed posts, such as the first refresh, can run.
        NewHouseListActivity list = Robolectric.buildActivity(NewHouseListActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // Returns only after at least one row is shown.
        TestPortal.waitFor("list", () -> names(list).size() > 0);
        return list;
    }

    /** The names of the projects the list shows, in order. */
    private static List<String> names(Activity screen) {
        ListView lv = (ListView) screen.findViewById(screen instanceof NewHousedSearchActivity ? R.id.listview : R.id.test_list_view);
        List<String> r = new ArrayList<>();
        // The null check is repeated each pass; a screen with no adapter yields an empty list.
        // getView with a null convert view inflates a new row for every position.
        for (int i = 0; lv.getAdapter() != null && i < lv.getAdapter().getCount(); i++) {
            View row = lv.getAdapter().getView(i, null, lv);
            TextView name = (TextView) row.findViewById(R.id.tv_newhouse_name);
            // Rows without a name view are skipped rather than counted.
            if (name != null) {
                r.add(name.getText().toString());
            }
        }
        return r;
    }

    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Runs the tasks the click posted, so its effects are visible before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens a filter panel and clicks one cell of its grid once the grid is filled. */
    private static void filter(NewHouseListActivity list, int button, int grid, int cell) {
        click(list, button);
        // The panel's grid may be inflated and filled later. The wait requires that it exists, has
        // an adapter and holds more than cell items, so that cell 3 needs at least 4.
        TestPortal.waitFor("panel", () -> list.findViewById(grid) != null
                && ((GridView) list.findViewById(grid)).getAdapter() != null
                && ((GridView) list.findViewById(grid)).getAdapter().getCount() > cell);
        GridView g = (GridView) list.findViewById(grid);
        // Position and id are both set to the cell; no row view is passed.
        g.performItemClick(null, cell, cell);
    }

    /** The names come in this order (other projects, e.g. a published one, may be among them). */
    private static void inOrder(List<String> names, String... expected) {
        // Checks each adjacent pair. For names [A, X, B] and expected A, B, indices 0 < 2 pass. A
        // missing later name gives -1 and fails, and a missing earlier one fails the >= 0 test.
        for (int i = 1; i < expected.length; i++) {
            assertTrue(names + "", names.indexOf(expected[i - 1]) >= 0 && names.indexOf(expected[i - 1]) < names.indexOf(expected[i]));
        }
    }

    /** The photo addresses the details screen's picture viewer gets when a photo is tapped. */
    private static List<String> photos(NewRelepseDeatilsActivity details) {
        // The first child of ad_view is taken as the pager, and its first page is clicked.
        ViewGroup pager = (ViewGroup) ((ViewGroup) details.findViewById(R.id.ad_view)).getChildAt(0);
        pager.getChildAt(0).performClick();
        // The viewer is recognised by the Intent it starts; its list_url extra is the list of
        // photo addresses.
        return shadowOf(details).getNextStartedActivity().getStringArrayListExtra("list_url");
    }

    private static void tap(View view) {
        // Both events share the down time t0; the up event comes 50 ms later at the same point
        // (10, 10), inside the view.
        long t0 = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t0, t0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t0, t0 + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs the seeded user in: the login reply, saved as the login screen saves it. */
    private static void logIn() throws Exception {
        AjaxParams params = new AjaxParams();
        // Credentials go out encrypted with RSAUtils.KEY, as the login request sends them.
        params.put("username", RSAUtils.encryptByPublicKey("13800000001", RSAUtils.KEY));
        params.put("password", RSAUtils.encryptByPublicKey("Shengli#2024", RSAUtils.KEY));
        // A one-element array lets the anonymous callback hand the reply back to this method.
        final String[] reply = new String[1];
        new FinalHttp().post(Request.url + "loginNew1", params, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                reply[0] = s;
            }
        });
        // The login reply comes on a callback, so the method waits for it before parsing.
        TestPortal.waitFor("login", () -> reply[0] != null);
        JSONObject json = new JSONObject(reply[0]);
        json.put("username", "13800000001");
        // The saved record gets the username and the password processed by Tools.JQtoRS before
        // SaveLoginMessageeToApp stores it.
        json.put("pass", Tools.JQtoRS(RuntimeEnvironment.getApplication(), "Shengli#2024"));
        Tools.SaveLoginMessageeToApp(RuntimeEnvironment.getApplication(), json.toString(), null, 1);
    }

    /** The start's preload (communities and dictionaries), then the login. */
    private static void startAndLogIn() throws Exception {
        // Starting MainActivity triggers the preload of communities and dictionaries.
        Robolectric.buildActivity(MainActivity.class).setup();
        // Waits for all five: more than one community, and non-empty house types, two-house types,
        // sale states and decoration states.
        TestPortal.waitFor("dictionaries", () -> YbonApplication.getQSheQu().getAcb().size() > 1
                && YbonApplication.getQHux().getHux().size() > 0 && YbonApplication.getQHouseTowType().getHux().size() > 0
                && YbonApplication.getHouseXSState().getState() != null && YbonApplication.getHouseZXState().getZxstate() != null);
        logIn();
    }

    private static NewHouseReleaseActivity openRelease(NewHouseListActivity list) {
        // consult_fb only records the Intent for the release screen, which is then built from it.
        click(list, R.id.consult_fb);
        Intent next = shadowOf(list).getNextStartedActivity();
        return Robolectric.buildActivity(NewHouseReleaseActivity.class, next).setup().get();
    }

    /** Selects as a user does: the spinner tells its listener once, on its next layout. */
    private static void select(Spinner spinner, int position) {
        // The property is set only for this call and cleared in finally, so other spinners and
        // tests keep Robolectric's default selection handling.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        try {
            spinner.setSelection(position);
        } finally {
            System.clearProperty("robolectric.useRealSpinnerSelection");
        }
        // Idling lets the next layout run, which is when the listener is told.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks a date in the release screen's date picker. */
    private static void pickDate(Activity release, int field, int year, int month, int day) {
        click(release, field);
        // The latest popup's content holds the DatePicker as child 0 and the confirm button as
        // child 1.
        LinearLayout picker = (LinearLayout) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((DatePicker) picker.getChildAt(0)).updateDate(year, month - 1, day);
        picker.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Adds one picture from the gallery through the photo button (main photos or floor plans). */
    private static void addPhoto(NewHouseReleaseActivity release, int button, File png) {
        click(release, button);
        // The button first obtains a batch id, mainBatch for release_icon and otherBatch for floor
        // plans; the gallery is used only once that id is non-zero.
        TestPortal.waitFor("batch", () -> (button == R.id.release_icon ? YbonApplication.mainBatch : YbonApplication.otherBatch) != 0);
        SelectPicPopupWindow menu = (SelectPicPopupWindow) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.btn_take_photo.performClick();
        Intent pick = shadowOf(release).getNextStartedActivityForResult().intent;
        // Both slots add thumbnails to iamgeScrollgridview, so the count before the pick lets the
        // wait detect the new one.
        int before = ((GridView) release.findViewById(R.id.iamgeScrollgridview)).getAdapter().getCount();
        // The gallery's answer is a RESULT_OK Intent whose data is the file URI of the PNG.
        shadowOf(release).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        TestPortal.waitFor("upload", () -> ((GridView) release.findViewById(R.id.iamgeScrollgridview)).getAdapter().getCount() > before);
    }

    private static File png() throws Exception {
        File f = File.createTempFile("newhouse", ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            // A 40 by 30 ARGB bitmap written as PNG; the quality argument does not matter for
            // lossless PNG.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /** Fills every field but the name. */
    private static void fillForm(NewHouseReleaseActivity release) {
        // These two dates are the ones the details screen is later expected to show.
        pickDate(release, R.id.house_newKPYear, 2025, 3, 1);
        pickDate(release, R.id.house_newRZYear, 2027, 6, 30);
        ((EditText) release.findViewById(R.id.house_newCQyaer)).setText("70");
        select((Spinner) release.findViewById(R.id.house_newZX), 2);
        // Picking a community fills sp_ll with its sub-area spinner, hence the wait that follows.
        select((Spinner) release.findViewById(R.id.newhouse_Shequ), 3); // 河口社区
        TestPortal.waitFor("sub-areas", () -> ((LinearLayout) release.findViewById(R.id.sp_ll)).getChildCount() > 0);
        select((Spinner) ((LinearLayout) release.findViewById(R.id.sp_ll)).getChildAt(0), 1); // 河口东区
        select((Spinner) release.findViewById(R.id.house_newhx), 4); // 四室
        select((Spinner) release.findViewById(R.id.house_newXFType), 1); // 住宅
        select((Spinner) release.findViewById(R.id.house_newXSstate), 2); // 在售
        ((EditText) release.findViewById(R.id.house_newWYF)).setText("1.6");
        ((EditText) release.findViewById(R.id.house_newtmj)).setText("100-140");
        ((EditText) release.findViewById(R.id.house_newtcw)).setText("1:1");
        ((EditText) release.findViewById(R.id.house_newMoney)).setText("9000");
        ((EditText) release.findViewById(R.id.house_newTelP)).setText("张经理");
        ((EditText) release.findViewById(R.id.house_newTel)).setText("05468456789");
        // The nearby-facilities button opens an AlertDialog with transport and school fields; its
        // positive button takes the entered text.
        click(release, R.id.house_newZB);
        AlertDialog around = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) around.findViewById(R.id.jt)).setText("河口专线");
        ((EditText) around.findViewById(R.id.xx)).setText("河口第一小学");
        around.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
