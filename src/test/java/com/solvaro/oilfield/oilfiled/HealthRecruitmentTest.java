/*
 * Robolectric tests walk the health and recruitment screens as a user would. Each test builds an
 * activity and clicks its views. It then takes the Intent that activity started from
 * shadowOf(...).getNextStartedActivity() and builds the next activity from that Intent, so extras
 * pass along the chain. Loads that finish later are awaited by giving TestPortal.waitFor a
 * condition it can evaluate again, and idle() runs the main looper's due tasks between clicks.
 * List contents are read by asking each adapter for fresh row views and collecting one TextView's
 * text per row.
 */
package com.solvaro.oilfield.oilfiled;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TabHost;
import android.widget.TextView;

import com.solvaro.oilfield.oilfiled.beans.FleaMarketList;
import com.solvaro.oilfield.oilfiled.login.LoginActivity;
import com.solvaro.oilfield.oilfiled.tab_find.ActivityWriteMovieComment;
import com.solvaro.oilfield.oilfiled.tab_keeper.health.DepartmentsMoredActivity;
import com.solvaro.oilfield.oilfiled.tab_keeper.health.DoctorMoredActivity;
import com.solvaro.oilfield.oilfiled.tab_keeper.health.HealthActivity;
import com.solvaro.oilfield.oilfiled.tab_keeper.health.MedicalDeatilsActivity;
import com.solvaro.oilfield.oilfiled.tab_keeper.health.MedicalDeatilsKSActivity;
import com.solvaro.oilfield.oilfiled.tab_keeper.health.MedicalDoctorDeatilsActivity;
import com.solvaro.oilfield.oilfiled.tab_keeper.recruitment.ActivityRecruitment;
import com.solvaro.oilfield.oilfiled.tab_keeper.recruitment.RecruitmentDetialsActivity;
import com.solvaro.oilfield.oilfiled.tab_keeper.recruitment.RecruitmentDetialsJobActivity;
import com.solvaro.oilfield.oilfiled.utils.HSHealthInfoSearchActivity;
import com.solvaro.oilfield.oilfiled.utils.HealthInfoSearchActivity;
import com.solvaro.oilfield.oilfiled.utils.Request;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HealthRecruitmentTest {
    /**
     * Expected titles of the hospital list, in order. They are compared with equals, so a change
     * in order or count fails both the find-tab test and openHospital.
     */
    private static final List<String> HOSPITALS = Arrays.asList("油田中心医院", "东城社区卫生服务中心", "河口人民医院");

    /**
     * Runs once for the class. Tests also call TestPortal.start() again to reach the objects it
     * returns, such as list("comments").
     */
    @BeforeClass
    public static void portal() {
        TestPortal.start();
    }

    /**
     * Carrying both annotations, newProcess runs before and after every test, including one that
     * failed partway.
     */
    @Before
    @After
    public void newProcess() {
        TestPortal.newProcess();
    }

    @Test
    public void hospitalsAndDoctorsFromTheFindTabAndTheirSearch() {
        // setup() drives the activity through create, start, resume and visible. Only then do
        // findViewById lookups on its tabs return views.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabHost) main.findViewById(R.id.tabhost)).setCurrentTab(1);
        // Lets the tab switch settle so the find tab's grids exist before they are looked up.
        idle();
        GridView sections = (GridView) main.findViewById(R.id.gridview_section);
        // The cell comes from calling getView directly rather than from the screen. The click
        // therefore reaches whatever listener getView attached to the inner layout.
        sections.getAdapter().getView(2, null, sections).findViewById(R.id.item_section2_linearLayout).performClick(); // 家政服务
        idle();
        GridView tiles = (GridView) main.findViewById(R.id.gridview_find);
        // Position 6's title is checked before the click, so a reordered grid fails here rather
        // than opening another screen.
        View tile = tiles.getAdapter().getView(6, null, tiles);
        assertEquals("健康医疗", ((TextView) tile.findViewById(R.id.title_find_section)).getText().toString());
        tile.findViewById(R.id.item_find_section_linearLayout).performClick();
        // next both asserts the started class and returns the Intent, whose extras the new
        // activity reads in setup.
        HealthActivity health = Robolectric.buildActivity(HealthActivity.class, next(main, HealthActivity.class)).setup().get();
        // idleFor moves the looper clock forward 200 ms so delayed posts run; idle() alone runs
        // only tasks already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        ListView hospitals = (ListView) health.findViewById(R.id.test_list_view);
        // The lambda rereads the list each time it is evaluated; titles gives an empty list while
        // the adapter is still null.
        TestPortal.waitFor("the hospitals", () -> titles(hospitals).equals(HOSPITALS));

        click(health, R.id.tv_health_doctor);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // The hospital and doctor lists share the id test_list_view. The doctors' copy is found
        // inside the second child of id_health_content, because a search from the activity root
        // would stop at the first match.
        ListView doctors = (ListView) ((ViewGroup) health.findViewById(R.id.id_health_content)).getChildAt(1).findViewById(R.id.test_list_view);
        TestPortal.waitFor("the doctors", () -> titles(doctors).size() == 8);
        // Doctor rows reuse the flea-market row layout, so the title-and-speciality line sits in
        // the view with id tv_flea_market_price.
        assertEquals("主任医师-心血管疾病", texts(doctors, R.id.tv_flea_market_price).get(0));

        click(health, R.id.img_health_search);
        Activity findDoctor = Robolectric.buildActivity(HSHealthInfoSearchActivity.class, next(health, HSHealthInfoSearchActivity.class)).setup().get();
        // search returns the list at once; its rows arrive later, hence the wait.
        ListView found = search(findDoctor, "李");
        TestPortal.waitFor("李", () -> titles(found).equals(Collections.singletonList("李明华")));
        // With view null, position 0 and id 0, the click listener gets exactly these values; the
        // first match is opened.
        found.performItemClick(null, 0, 0);
        assertEquals("7201", next(findDoctor, MedicalDoctorDeatilsActivity.class).getStringExtra("id"));

        // Going back to the hospitals tab first makes the same search icon start
        // HealthInfoSearchActivity instead of the doctor search.
        click(health, R.id.tv_health_hospital);
        click(health, R.id.img_health_search);
        Activity findHospital = Robolectric.buildActivity(HealthInfoSearchActivity.class, next(health, HealthInfoSearchActivity.class)).setup().get();
        ListView foundHospitals = search(findHospital, "医院");
        // "医院" matches two of the three HOSPITALS. Position 1 below is therefore the second match,
        // whose FleaMarketList comes back through the "arry" extra.
        TestPortal.waitFor("医院", () -> titles(foundHospitals).equals(Arrays.asList("油田中心医院", "河口人民医院")));
        foundHospitals.performItemClick(null, 1, 1);
        assertEquals("河口人民医院", ((FleaMarketList) next(findHospital, MedicalDeatilsActivity.class)
                .getSerializableExtra("arry")).getTitle());
        // Drains work the clicks left queued before @After runs.
        idle();
    }

    @Test
    public void hospitalWithItsDepartmentsAndDoctors() {
        MedicalDeatilsActivity hospital = openHospital();
        assertEquals("0546-8770120", text(hospital, R.id.deta_tel));
        assertTrue(text(hospital, R.id.text_content).contains("三级甲等综合医院"));
        // The number view starts ACTION_DIAL, with the shown text after a "tel:" prefix.
        click(hospital, R.id.deta_tel);
        Intent dial = shadowOf(hospital).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0546-8770120", dial.getDataString());

        // all departments; a load-more asks for them again and shows each once
        click(hospital, R.id.intent_ks);
        Activity departs = Robolectric.buildActivity(DepartmentsMoredActivity.class, next(hospital, DepartmentsMoredActivity.class)).setup().get();
        ListView dl = (ListView) departs.findViewById(R.id.listview);
        List<String> all = Arrays.asList("内科", "外科", "儿科", "妇产科", "中医科", "口腔科", "眼科");
        TestPortal.waitFor("the departments", () -> texts(dl, R.id.tv_renout_name).equals(all));
        ViewGroup pull = (ViewGroup) departs.findViewById(R.id.pull_layout);
        // The load-more control is taken as the last child of pull_layout.
        TextView loadMore = (TextView) pull.getChildAt(pull.getChildCount() - 1);
        loadMore.performClick();
        // The text 加载成功 marks the end of the second load. The next line then shows the same seven
        // departments, each once, with no rows appended twice.
        TestPortal.waitFor("the load-more", () -> "加载成功".equals(loadMore.getText().toString()));
        assertEquals(all, texts(dl, R.id.tv_renout_name));

        // all doctors; a row opens the doctor by his id
        click(hospital, R.id.intent_ys);
        Activity doctors = Robolectric.buildActivity(DoctorMoredActivity.class, next(hospital, DoctorMoredActivity.class)).setup().get();
        ListView ml = (ListView) doctors.findViewById(R.id.listview);
        // Six doctors here, against the five shown on the hospital page itself (see openHospital).
        TestPortal.waitFor("the doctors", () -> titles(ml).equals(Arrays.asList("李明华", "王秀英", "赵国强", "陈静", "刘洋", "周敏")));
        // Position 3 is the fourth doctor, and the id extra must be its id.
        ml.performItemClick(null, 3, 3);
        assertEquals("7204", next(doctors, MedicalDoctorDeatilsActivity.class).getStringExtra("id"));
        idle();
    }

    @Test
    public void departmentWithItsDoctors() {
        MedicalDeatilsActivity hospital = openHospital();
        GridView grid = (GridView) hospital.findViewById(R.id.media_actionsgv);
        // Position 0 of the hospital's department grid.
        grid.performItemClick(null, 0, 0); // 内科
        Activity depart = Robolectric.buildActivity(MedicalDeatilsKSActivity.class, next(hospital, MedicalDeatilsKSActivity.class)).setup().get();
        assertEquals("内科", text(depart, R.id.tv_common_title));
        assertTrue(text(depart, R.id.mtks).contains("心血管"));
        ListView lv = (ListView) depart.findViewById(R.id.media_actionslvks);
        TestPortal.waitFor("its doctors", () -> titles(lv).equals(Arrays.asList("李明华", "陈静")));
        // Position 1 is the second of the department's two doctors. It carries both a doctor id
        // and a comUserId extra.
        lv.performItemClick(null, 1, 1);
        Intent doctor = next(depart, MedicalDoctorDeatilsActivity.class);
        assertEquals("7204", doctor.getStringExtra("id"));
        assertEquals("2101", doctor.getStringExtra("comUserId"));
        idle();
    }

    @Test
    public void doctorWithPicturesScoreAndCommentsWriteACommentAndShare() {
        // Logging in first lets the comment send go through rather than redirect to LoginActivity,
        // as writingACommentNeedsALogin shows.
        logIn();
        ActivityController<MedicalDoctorDeatilsActivity> controller = openDoctor();
        MedicalDoctorDeatilsActivity doctor = controller.get();
        // All three values fill in later, so they are awaited together: two comments, a score of 4
        // and two rows.
        TestPortal.waitFor("its comments and score", () -> "2".equals(text(doctor, R.id.ys_num)) && "4".equals(text(doctor, R.id.pf))
                && ((ListView) doctor.findViewById(R.id.media_actionslv)).getCount() == 2);
        // The url extra comes from the doctor list's click, not from this screen. It is a
        // one-entry list built from Request.houseListImagurl2 plus the doctor's image path.
        assertEquals(Collections.singletonList(Request.houseListImagurl2 + "/files/expert/7201.png"),
                doctor.getIntent().getStringArrayListExtra("url"));
        assertTrue(text(doctor, R.id.text_content).contains("高血压"));
        // A delta of 0 makes the rating comparison exact.
        assertEquals(4f, ((RatingBar) doctor.findViewById(R.id.roomRatingBarSmallsd)).getRating(), 0);
        ListView comments = (ListView) doctor.findViewById(R.id.media_actionslv);
        assertEquals("挂号排队时间有点长，医生很好。", texts(comments, R.id.tv_flea_market_content).get(0));

        click(doctor, R.id.rentout_details_share);
        Intent share = shadowOf(doctor).getNextStartedActivity();
        // The started Intent is a chooser, and the ACTION_SEND intent sits inside it under
        // EXTRA_INTENT.
        assertEquals(Intent.ACTION_SEND, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        click(doctor, R.id.tv_details_wirte_commentDP);
        Activity write = Robolectric.buildActivity(ActivityWriteMovieComment.class, next(doctor, ActivityWriteMovieComment.class)).setup().get();
        ((RatingBar) write.findViewById(R.id.ratingBar_movie_write_comment)).setRating(5);
        ((EditText) write.findViewById(R.id.et_movie_comment)).setText("李医生医术高明。");
        click(write, R.id.tv_movie_comment_send);
        // The write screen finishes itself once the send completes, and that is the signal to
        // check the toast.
        TestPortal.waitFor("the comment", write::isFinishing);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());

        // A pause and resume cycle makes the screen show fresh data. The count goes from 2 to 3,
        // with the new comment first under the logged-in user's name.
        controller.pause().resume();
        TestPortal.waitFor("the new comment", () -> "3".equals(text(doctor, R.id.ys_num))
                && texts(comments, R.id.tv_flea_market_content).get(0).equals("李医生医术高明。"));
        assertEquals("王建国", texts(comments, R.id.tv_flea_market_name).get(0));
        idle();
    }

    @Test
    public void recruitmentAndJobSeekersWithTheirFilterPanelsAndDetails() {
        ActivityRecruitment screen = Robolectric.buildActivity(ActivityRecruitment.class).setup().get();
        idle();
        ListView postings = (ListView) screen.findViewById(R.id.listview_recruitment);
        assertEquals(Collections.singletonList("android研发"), texts(postings, R.id.tv_recruitment_title));
        // Type filter: 11 cells and a send button. Location filter: 12 cells and its own send
        // button.
        panel(screen, R.id.tv_filterbar_recruitment_type, R.id.gridview_recruitment_filter_type, 11, R.id.btn_recruitment_filter_type_send);
        panel(screen, R.id.tv_filterbar_recruitment_location, R.id.gridview_recruitment_filter_location, 12, R.id.btn_recruitment_filter_location_send);
        postings.performItemClick(null, 0, 0);
        Activity posting = Robolectric.buildActivity(RecruitmentDetialsActivity.class, next(screen, RecruitmentDetialsActivity.class)).setup().get();
        // The details back arrow only finishes the activity.
        click(posting, R.id.img_community_back_details);
        assertTrue(posting.isFinishing());

        // Switches the same screen to its job-seeker list, a second ListView.
        click(screen, R.id.tv_recruitment_findjob);
        ListView seekers = (ListView) screen.findViewById(R.id.listview_job);
        assertEquals(Collections.singletonList("小明"), texts(seekers, R.id.tv_job_name));
        // Send 0: these panels have no button, so the pick alone must close them.
        panel(screen, R.id.tv_filterbar_job_year, R.id.gridview_job_filter_year, 6, 0);
        panel(screen, R.id.tv_filterbar_job_type, R.id.gridview_job_filter_type, 11, 0);
        seekers.performItemClick(null, 0, 0);
        next(screen, RecruitmentDetialsJobActivity.class);
        idle();
    }

    @Test
    public void searchesNeedAWordAndTellWhenNothingMatches() {
        Activity search = Robolectric.buildActivity(HealthInfoSearchActivity.class).setup().get();
        // An empty word gives a toast and no request.
        ListView lv = search(search, "");
        assertEquals("请填写搜索内容", ShadowToast.getTextOfLatestToast());
        ((EditText) search.findViewById(R.id.search_txt)).setText("妇幼保健院");
        click(search, R.id.search_buttons);
        // A dialog shows once the reply for a word with no match has been handled. The list then
        // stays empty, which titles also reports when no adapter was set.
        TestPortal.waitFor("the reply", () -> ShadowDialog.getLatestDialog() != null);
        assertEquals(0, titles(lv).size());
        idle();
    }

    @Test
    public void writingACommentNeedsALogin() {
        // Comment count before the attempt, compared after the send to prove nothing was stored.
        int comments = TestPortal.start().list("comments").size();
        MedicalDoctorDeatilsActivity doctor = openDoctor().get();
        click(doctor, R.id.tv_details_wirte_commentDP);
        Activity write = Robolectric.buildActivity(ActivityWriteMovieComment.class, next(doctor, ActivityWriteMovieComment.class)).setup().get();
        ((EditText) write.findViewById(R.id.et_movie_comment)).setText("很好");
        click(write, R.id.tv_movie_comment_send);
        // The send starts LoginActivity with tag "Finish" instead of storing a comment.
        assertEquals("Finish", next(write, LoginActivity.class).getStringExtra("tag"));
        assertEquals(comments, TestPortal.start().list("comments").size());
        idle();
    }

    /** The hospital list of HealthActivity, then the first hospital, with its departments and doctors. */
    private static MedicalDeatilsActivity openHospital() {
        // Built without an Intent, so it starts straight on the hospital list.
        HealthActivity health = Robolectric.buildActivity(HealthActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        ListView hospitals = (ListView) health.findViewById(R.id.test_list_view);
        TestPortal.waitFor("the hospitals", () -> titles(hospitals).equals(HOSPITALS));
        hospitals.performItemClick(null, 0, 0);
        MedicalDeatilsActivity hospital = Robolectric.buildActivity(MedicalDeatilsActivity.class, next(health, MedicalDeatilsActivity.class)).setup().get();
        assertEquals("油田中心医院", text(hospital, R.id.rendout_details_title));
        // The hospital page shows 6 departments and 5 doctors, fewer than the full lists of 7 and
        // 6 that intent_ks and intent_ys open.
        TestPortal.waitFor("its departments and doctors", () -> ((GridView) hospital.findViewById(R.id.media_actionsgv)).getCount() == 6
                && ((ListView) hospital.findViewById(R.id.media_actionslv)).getCount() == 5);
        return hospital;
    }

    /** The doctors' tab of HealthActivity, then 李明华. */
    private static ActivityController<MedicalDoctorDeatilsActivity> openDoctor() {
        // Returns the controller rather than the activity so a test can drive lifecycle steps such
        // as pause and resume.
        HealthActivity health = Robolectric.buildActivity(HealthActivity.class).setup().get();
        click(health, R.id.tv_health_doctor);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        ListView doctors = (ListView) ((ViewGroup) health.findViewById(R.id.id_health_content)).getChildAt(1).findViewById(R.id.test_list_view);
        TestPortal.waitFor("the doctors", () -> titles(doctors).size() == 8);
        doctors.performItemClick(null, 0, 0);
        return Robolectric.buildActivity(MedicalDoctorDeatilsActivity.class, next(health, MedicalDoctorDeatilsActivity.class)).setup();
    }

    /**
     * Saves a login, then builds MainActivity only for its auto-login. The wait ends once
     * YbonApplication's user has a name.
     */
    private static void logIn() {
        TestPortal.saveLogin("13800000001", "Shengli#2024");
        Robolectric.buildActivity(MainActivity.class).setup();
        TestPortal.waitFor("the auto-login", () -> !"".equals(YbonApplication.getUser_2().getYbo_name()));
    }

    /** Opens a filter panel, draws each of its cells and picks one; the pick or the send button closes it. */
    private static void panel(Activity screen, int bar, int grid, int cells, int send) {
        click(screen, bar);
        GridView g = (GridView) screen.findViewById(grid);
        // Checks the cell count before drawing, so a wrong count fails before any click.
        assertEquals(cells, g.getCount());
        for (int i = 0; i < cells; i++) {
            // Each cell is built and thrown away, so a getView that throws for any position fails
            // the test.
            g.getAdapter().getView(i, null, g);
        }
        // Position 1 is picked, with its drawn view passed in case the listener reads from it.
        g.performItemClick(g.getAdapter().getView(1, null, g), 1, 1);
        // 0 means the panel has no send button; Android resource ids are never 0, so it cannot
        // clash with a real id.
        if (send != 0) {
            click(screen, send);
        }
        idle();
        // A closed panel leaves no grid with this id in the activity.
        assertNull(screen.findViewById(grid));
    }

    /** Types the word and presses search; the result list. */
    private static ListView search(Activity search, String word) {
        ((EditText) search.findViewById(R.id.search_txt)).setText(word);
        click(search, R.id.search_buttons);
        return (ListView) search.findViewById(R.id.listview);
    }

    /**
     * getNextStartedActivity removes the Intent from Robolectric's queue, so each call sees the
     * next one started. If nothing was started, getComponent throws.
     */
    private static Intent next(Activity from, Class<?> to) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(to.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Idles before the click so pending layout and loads have run, and after it so the handler's
     * posted work runs too.
     */
    private static void click(Activity activity, int id) {
        idle();
        activity.findViewById(id).performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static List<String> titles(ListView lv) {
        return texts(lv, R.id.tv_flea_market_title);
    }

    /**
     * Works for any AdapterView. It gives an empty list when there is no adapter, and skips rows
     * without the wanted TextView.
     */
    private static List<String> texts(AdapterView<?> lv, int id) {
        List<String> r = new ArrayList<>();
        for (int i = 0; lv.getAdapter() != null && i < lv.getAdapter().getCount(); i++) {
            TextView text = (TextView) lv.getAdapter().getView(i, null, lv).findViewById(id);
            if (text != null) {   // not the load-more footer
                r.add(text.getText().toString());
            }
        }
        return r;
    }
}
