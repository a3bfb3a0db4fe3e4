/*
 * Robolectric tests that drive the hotel-booking screens the way a user moves through them, from
 * the booking home through the hotel list, hotel details, booking form, payment, order list and
 * rating screens. Each screen is built from the Intent its parent queued, and results go back to
 * the parent by hand. A running test portal serves the data, and tests wait on it until lists,
 * pictures or toasts appear. The private helpers at the end hold that chaining: logging in,
 * opening screens, picking calendar days, tapping with the main looper idled, and reading row
 * texts.
 */
package com.solvaro.oilfield.oilfiled;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static portal.PortalServer.str;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.google.gson.JsonObject;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.solvaro.oilfield.oilfiled.login.LoginActivity;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.ActivityAppraiseSub;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.ActivityCity;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.ActivityCommentList;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.ActivityEditInfo;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.ActivityGreenStay;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.ActivityHotelDetails;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.ActivityHotelList;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.ActivityOrderInfo;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.ActivityOrderList;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.ActivityPay;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.ActivityReservation;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.ActivitySelectDate;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.NoPayOrderFragment;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.PayOrderFragment;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.util.SharedPreferenceUtil;
import com.solvaro.oilfield.oilfiled.tab_me.FaceAuthActivity;
import com.solvaro.oilfield.oilfiled.utils.Request;
import com.solvaro.oilfield.oilfiled.utils.Tools;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/**
 * The portal is started once for the whole class, so orders, ratings and user changes made by one
 * test are still there in later tests.
 */
@RunWith(RobolectricTestRunner.class)
public class HotelTest {
    /**
     * These are the names the hotel list rows show, and tests find rows by them with indexOf.
     */
    static final String SHENGLI = "胜利宾馆";       // 东营: 标准房 268, 双人间 328; two comments
    static final String HOLIDAY = "油城假日酒店";    // 东营: 单人间 188, 商务房 458
    static final String QUANCHENG = "泉城商务酒店";  // 济南
    /**
     * The one ID number the form accepts in these tests; the refusal test changes only its last
     * character and gets 身份证号有误.
     */
    static final String GUEST_ID = "370502198803120023";

    /**
     * TestPortal.start() is also called inside tests to reach the portal's data, for example to
     * count hotelOrders or to edit a user record.
     */
    @BeforeClass
    public static void portal() {
        TestPortal.start();
    }

    // ---- 1. city and dates ----

    @Test
    public void pickACityAndTheSearchListsItsHotels() {
        // greenStay logs in first when needed, so the city picker runs as a logged-in user.
        ActivityGreenStay stay = greenStay();
        click(stay, R.id.green_ll_addr);
        Intent request = shadowOf(stay).getNextStartedActivity();
        // The city screen is built from the Intent the home queued, and its result is delivered
        // back below with receiveResult, just as the framework would return it.
        ActivityCity city = Robolectric.buildActivity(ActivityCity.class, request).setup().get();
        ListView cities = (ListView) city.findViewById(R.id.city_list);
        // The two cities load asynchronously, in this order, so row 1 is 济南.
        TestPortal.waitFor("the cities", () -> texts(cities, R.id.item_city_name).equals(Arrays.asList("东营", "济南")));
        cities.performItemClick(null, 1, 0);
        assertTrue(city.isFinishing());
        shadowOf(stay).receiveResult(request, shadowOf(city).getResultCode(), shadowOf(city).getResultIntent());
        assertEquals("济南", text(stay, R.id.green_tv_addr));

        // A fresh search with 济南 set returns only the one hotel in that city.
        ListView hotels = hotelList(stay);
        assertEquals(Arrays.asList(QUANCHENG), texts(hotels, R.id.item_hotel_tv_name));
    }

    @Test
    public void theCalendarSetsTheStayAndCountsTheNights() {
        // Room row 0 with the form's starting dates shows a one-night stay.
        ActivityReservation form = reservation(SHENGLI, 0);
        assertEquals("1晚", text(form, R.id.reservation_tv_day));
        // The departure day is moved first, to 4 days out, so the arrival day picked next (1 day
        // out) never lands after it; picking arrival first could set off the 离店时间应大于入住时间 refusal.
        // Four minus one gives 3晚.
        pickDate(form, R.id.reservation_ll_etime, 4);
        pickDate(form, R.id.reservation_ll_stime, 1);
        assertEquals(monthDay(1), text(form, R.id.reservation_tv_stime));
        assertEquals(monthDay(4), text(form, R.id.reservation_tv_etime));
        assertEquals("3晚", text(form, R.id.reservation_tv_day));
    }

    // ---- 2. search ----

    @Test
    public void searchNarrowsByNameOrDescription() {
        // With no keyword the search lists all three hotels across both cities, each with its
        // lowest room price.
        ActivityGreenStay stay = greenStay();
        ListView all = hotelList(stay);
        assertEquals(Arrays.asList(SHENGLI, HOLIDAY, QUANCHENG), texts(all, R.id.item_hotel_tv_name));
        assertEquals(Arrays.asList("¥268起", "¥188起", "¥358起"), texts(all, R.id.item_hotel_tv_price));
        assertEquals("2条评论", texts(all, R.id.item_hotel_tv_comment).get(0));

        ((EditText) stay.findViewById(R.id.green_et_key)).setText("假日");
        assertEquals(Arrays.asList(HOLIDAY), texts(hotelList(stay), R.id.item_hotel_tv_name));
        ((EditText) stay.findViewById(R.id.green_et_key)).setText("就医");
        assertEquals(Arrays.asList(QUANCHENG), texts(hotelList(stay), R.id.item_hotel_tv_name));
    }

    // ---- 3. a hotel, its comments ----

    @Test
    public void aHotelShowsRoomsPictureLatestCommentAndCallsAndListsAllComments() {
        // details opens the hotel from a search list and waits until its room rows have loaded.
        ActivityHotelDetails hotel = details(SHENGLI);
        assertEquals("4", text(hotel, R.id.hotel_detail_tv_score));
        assertTrue(text(hotel, R.id.hotel_detail_tv_summary).startsWith("胜利宾馆位于东营区济南路"));
        ListView rooms = (ListView) hotel.findViewById(R.id.hotel_detail_lv_list);
        assertEquals(Arrays.asList("标准房", "双人间"), texts(rooms, R.id.item_room_tv_type));
        // The latest comment loads after the rooms, into an item_comment row on the details screen
        // itself.
        TestPortal.waitFor("the latest comment", () -> "离单位近，停车方便。".equals(text(hotel, R.id.item_comment_content)));
        assertEquals("匿名用户1001", text(hotel, R.id.item_comment_name));
        assertEquals("4.0", text(hotel, R.id.item_comment_score));
        ImageView picture = (ImageView) hotel.findViewById(R.id.hotel_detail_iv_img);
        // A GlideDrawable shows that the picture was loaded by Glide rather than left as a
        // placeholder.
        TestPortal.waitFor("the hotel's picture", () -> picture.getDrawable() instanceof GlideDrawable);

        // Contact starts a dial Intent for the hotel's number; no call is placed.
        click(hotel, R.id.hotel_detail_rl_contact);
        Intent dial = shadowOf(hotel).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0546-8701234", dial.getDataString());

        click(hotel, R.id.hotel_comment_tv_all);
        ActivityCommentList all = next(hotel, ActivityCommentList.class);
        ListView comments = (ListView) all.findViewById(R.id.comment_list);
        // The full list puts the same latest comment first, followed by the older one.
        TestPortal.waitFor("the comments", () -> comments.getCount() == 2);
        assertEquals(Arrays.asList("离单位近，停车方便。", "房间干净，早餐丰富。"), texts(comments, R.id.item_comment_content));
    }

    // ---- 4. booking ----

    @Test
    public void bookTwoRoomsPayingAtTheHotelThenTheOrderIsListed() {
        // Room row 0 of 油城假日酒店 is its single room at 188.
        ActivityReservation form = reservation(HOLIDAY, 0);
        assertEquals("单人间", text(form, R.id.reservation_tv_room_type));
        assertEquals(HOLIDAY, text(form, R.id.reservation_tv_name));
        ImageView picture = (ImageView) form.findViewById(R.id.reservation_iv_img);
        TestPortal.waitFor("the room's picture", () -> picture.getDrawable() instanceof GlideDrawable);
        // Arrival in 2 days and departure in 4 days give two nights; one tap on each add button
        // raises rooms and guests to 2.
        pickDate(form, R.id.reservation_ll_stime, 2);
        pickDate(form, R.id.reservation_ll_etime, 4);
        click(form, R.id.reservation_tv_room_add);
        click(form, R.id.reservation_tv_person_add);
        guest(form, "李秀英", "13800000003", GUEST_ID);
        // Choosing the medical-service option enables the extra note typed next, which shows on
        // the order as 就医备注.
        click(form, R.id.reservation_tv_isgreen_y);
        ((EditText) form.findViewById(R.id.reservation_input_isgreen)).setText("需要轮椅");
        // The remark goes through its own edit screen, and its result comes back with
        // receiveResult.
        click(form, R.id.reservation_ll_mark);
        Intent request = shadowOf(form).getNextStartedActivity();
        ActivityEditInfo edit = Robolectric.buildActivity(ActivityEditInfo.class, request).setup().get();
        ((EditText) edit.findViewById(R.id.info_et)).setText("安静的房间");
        click(edit, R.id.consult_qd);
        shadowOf(form).receiveResult(request, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertEquals("备注:安静的房间", text(form, R.id.reservation_tv_mark));

        // Paying at the hotel opens the order page directly and finishes the form.
        book(form, R.id.reservation_tv_offline);
        ActivityOrderInfo order = next(form, ActivityOrderInfo.class);
        assertTrue(form.isFinishing());
        // The order page fills in after the portal answers, so the test waits on the hotel name
        // before reading the rest.
        TestPortal.waitFor("the order", () -> HOLIDAY.equals(text(order, R.id.order_info_tv_hotelname)));
        assertEquals("等待商家接单", text(order, R.id.order_tv_status));
        assertEquals("¥752", text(order, R.id.order_info_tv_price)); // 188 x 2 rooms x 2 nights
        assertEquals(" 共2晚", text(order, R.id.order_info_tv_day));
        assertEquals("入住人:李秀英", text(order, R.id.order_info_tv_people));
        assertEquals("入住人数:2人", text(order, R.id.order_info_tv_peoplenum));
        assertEquals("预订房数:2间", text(order, R.id.order_info_tv_roomnum));
        assertEquals("需要绿色就医医疗服务", text(order, R.id.order_info_tv_isgreen));
        assertEquals("就医备注:需要轮椅", text(order, R.id.order_info_tv_gmark));
        assertEquals("备注:安静的房间", text(order, R.id.order_info_tv_remark));

        // A new pay-at-hotel order appears under tab 1 (未处理).
        ListView open = orderTab(orderList(), 1);
        TestPortal.waitFor("the new order", () -> texts(open, R.id.item_order_tv_price).contains("¥752"));
    }

    @Test
    public void theFormRefusesAMissingNameAndAWrongIdNumber() {
        // The order count is read before the test, since earlier tests in the class may already
        // have added orders.
        int orders = TestPortal.start().list("hotelOrders").size();
        // Room row 1 is used. The empty name is refused first, then the bad ID, and neither
        // refusal closes the form.
        ActivityReservation form = reservation(SHENGLI, 1);
        guest(form, "", "13800000003", GUEST_ID);
        book(form, R.id.reservation_tv_offline);
        assertEquals("请填写完整订单信息", ShadowToast.getTextOfLatestToast());
        guest(form, "李秀英", "13800000003", "370502198803120024");
        book(form, R.id.reservation_tv_offline);
        assertEquals("身份证号有误", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        // An unchanged count proves that neither refused tap reached the portal.
        assertEquals(orders, TestPortal.start().list("hotelOrders").size());
    }

    @Test
    public void leavingBeforeArrivingIsRefused() {
        // As above, the count is taken at the start because portal state carries over between
        // tests.
        int orders = TestPortal.start().list("hotelOrders").size();
        ActivityReservation form = reservation(SHENGLI, 0);
        // Arrival 3 days out passes the form's starting departure day, and the calendar result is
        // refused at once with a toast.
        pickDate(form, R.id.reservation_ll_stime, 3);
        assertEquals("离店时间应大于入住时间", ShadowToast.getTextOfLatestToast());
        // The toast is cleared so that the next assertion can only pass if booking raises the
        // refusal again.
        ShadowToast.reset();
        guest(form, "李秀英", "13800000003", GUEST_ID);
        book(form, R.id.reservation_tv_offline);
        assertEquals("离店时间应大于入住时间", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        assertEquals(orders, TestPortal.start().list("hotelOrders").size());
    }

    // ---- 5. my orders ----

    @Test
    public void myOrdersOnTwoTabsAndOneOrder() {
        // Logging in explicitly gives this user's seeded orders on the list.
        logIn();
        ActivityGreenStay stay = greenStay();
        click(stay, R.id.green_ll_order);
        ActivityOrderList list = next(stay, ActivityOrderList.class);
        assertEquals("订单列表", text(list, R.id.tv_common_title));
        ListView booked = orderTab(list, 0);
        TestPortal.waitFor("the booked orders", () -> booked.getCount() >= 2);
        List<String> prices = texts(booked, R.id.item_order_tv_price);
        // The price list is the failure message, so a mismatch shows what the tab actually holds.
        // Tab 0 has to include both orders and leave out the 268 price.
        assertTrue(prices.toString(), prices.contains("¥656") && prices.contains("¥376") && !prices.contains("¥268"));

        // Tapping the 未处理 title switches the pager to page 1 without a swipe.
        click(list, R.id.order_no_pay);
        assertEquals(1, ((ViewPager) list.findViewById(R.id.viewpager)).getCurrentItem());
        ListView open = orderTab(list, 1);
        // A set adapter means the tab has loaded, even if it holds no rows.
        TestPortal.waitFor("the open orders", () -> open.getAdapter() != null);
        assertFalse(texts(open, R.id.item_order_tv_price).contains("¥656"));

        // The row is found by its price, because the rows' positions depend on orders added by
        // earlier tests.
        booked.performItemClick(null, texts(booked, R.id.item_order_tv_price).indexOf("¥656"), 0);
        ActivityOrderInfo order = next(list, ActivityOrderInfo.class);
        TestPortal.waitFor("the order", () -> "已评价".equals(text(order, R.id.order_tv_status)));
        assertEquals(SHENGLI, text(order, R.id.order_info_tv_hotelname));
        assertEquals("双人间", text(order, R.id.order_info_tv_roomtype));
        assertEquals("入住人数:2人", text(order, R.id.order_info_tv_peoplenum));
        assertEquals(View.GONE, order.findViewById(R.id.order_tv_todo).getVisibility());
    }

    // ---- 6. paying ----

    @Test
    public void payingOnlineAnswersUnpaidAndTheOrderStaysUnpaid() {
        ActivityReservation form = reservation(SHENGLI, 0);
        guest(form, "李秀英", "13800000003", GUEST_ID);
        // Paying online opens the pay screen instead of the order page, with the new order's id in
        // the Intent.
        book(form, R.id.reservation_tv_online);
        ActivityPay pay = next(form, ActivityPay.class);
        // The portal record of this order is looked up by the orderId extra, so its orderNum and
        // status can be checked against the screen.
        JsonObject order = TestPortal.start().find("hotelOrders", "id", pay.getIntent().getStringExtra("orderId"));
        assertEquals("¥268", text(pay, R.id.order_tv_price));
        assertEquals("住房订单编号—" + str(order, "orderNum"), text(pay, R.id.order_tv_mark));

        // Alipay is the method used when no other is chosen; without a shadow, PayTask answers in
        // a way the screen toasts as 支付失败.
        click(pay, R.id.btn_pay_submit); // Alipay
        TestPortal.waitFor("the answer", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        click(pay, R.id.inpour_rl_wx);
        click(pay, R.id.btn_pay_submit);
        // Choosing WeChat saves the order number through SharedPreferenceUtil; that saved value is
        // what the test waits on.
        TestPortal.waitFor("the WeChat order", () -> str(order, "orderNum").equals(new SharedPreferenceUtil(pay).getOrder()));
        assertFalse(pay.isFinishing());
        // After both attempts the portal still holds the status the order was created with, and
        // the pay screen stays open.
        assertEquals("5", str(order, "orderStatus"));

        // the order waits among the open ones, to be paid from its page
        ActivityOrderList list = orderList();
        ListView open = orderTab(list, 1);
        // The unpaid order is found by its 未付款 status, not by position, because other open orders
        // may share the tab.
        TestPortal.waitFor("the unpaid order", () -> texts(open, R.id.item_order_tv_status).contains("未付款"));
        open.performItemClick(null, texts(open, R.id.item_order_tv_status).indexOf("未付款"), 0);
        ActivityOrderInfo info = next(list, ActivityOrderInfo.class);
        TestPortal.waitFor("the order", () -> "去缴费".equals(text(info, R.id.order_tv_todo)));
        click(info, R.id.order_tv_todo);
        Intent again = shadowOf(info).getNextStartedActivity();
        assertEquals(ActivityPay.class.getName(), again.getComponent().getClassName());
        // Paying again from the order page starts ActivityPay with the amount as a bare number,
        // with no ¥ sign.
        assertEquals("268", again.getStringExtra("money"));
    }

    /** Alipay answering paid: a billing stand-in of the tests only. */
    @Implements(PayTask.class)
    public static class PaidPayTask {
        @Implementation
        protected Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
            // The map holds only resultStatus, so this is the one key the pay screen reads to
            // decide on 支付成功.
            Map<String, String> result = new HashMap<>();
            result.put("resultStatus", "9000");
            return result;
        }
    }

    /**
     * Room row 1 of 油城假日酒店 is booked online, then paid through the shadowed PayTask.
     */
    @Test
    @Config(shadows = PaidPayTask.class)
    public void aPaidOrderGoesBackToTheOrderList() {
        ActivityReservation form = reservation(HOLIDAY, 1);
        guest(form, "李秀英", "13800000003", GUEST_ID);
        book(form, R.id.reservation_tv_online);
        ActivityPay pay = next(form, ActivityPay.class);
        click(pay, R.id.btn_pay_submit);
        TestPortal.waitFor("the answer", () -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        // After payment succeeds, the pay screen opens the order list and closes itself.
        assertEquals(ActivityOrderList.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
        assertTrue(pay.isFinishing());
    }

    // ---- 7. rating ----

    @Test
    public void rateAStayThenItLeadsTheHotelsComments() {
        logIn();
        ActivityOrderList list = orderList();
        ListView booked = orderTab(list, 0);
        // The test looks for a booked order whose status reads 离店, because only such an order
        // offers 去评价.
        TestPortal.waitFor("the booked orders", () -> texts(booked, R.id.item_order_tv_status).contains("离店"));
        booked.performItemClick(null, texts(booked, R.id.item_order_tv_status).indexOf("离店"), 0);
        ActivityOrderInfo order = next(list, ActivityOrderInfo.class);
        TestPortal.waitFor("the order", () -> "去评价".equals(text(order, R.id.order_tv_todo)));
        click(order, R.id.order_tv_todo);
        ActivityAppraiseSub rate = next(order, ActivityAppraiseSub.class);
        // Submitting with no text is refused with a toast, and the screen stays open for the
        // second try.
        click(rate, R.id.appraise_tv_submit);
        TestPortal.waitFor("the refusal", () -> "请填写评价内容".equals(ShadowToast.getTextOfLatestToast()));
        ((RatingBar) rate.findViewById(R.id.appraise_rb_star)).setRating(4);
        ((EditText) rate.findViewById(R.id.appraise_et_content)).setText("医院接送很方便");
        click(rate, R.id.appraise_tv_submit);
        // The rating screen finishes only after the portal has accepted the rating, so the test
        // waits on that.
        TestPortal.waitFor("the rating", () -> rate.isFinishing());
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());

        // The new comment now leads 油城假日酒店's details, with the given star count shown as 4.0.
        ActivityHotelDetails hotel = details(HOLIDAY);
        TestPortal.waitFor("the comment", () -> "医院接送很方便".equals(text(hotel, R.id.item_comment_content)));
        assertEquals("4.0", text(hotel, R.id.item_comment_score));
        assertEquals("匿名用户1001", text(hotel, R.id.item_comment_name));
        // Rating changes the portal status of order 9003 to 3.
        assertEquals("3", str(TestPortal.start().find("hotelOrders", "id", "9003"), "orderStatus"));
    }

    // ---- the way in ----

    @Test
    public void theWayInNeedsALoginAndAnLv1UserChecksTheFace() {
        // With the saved login cleared, the booking home sends the user to LoginActivity and
        // finishes itself.
        Tools.CleanApp();
        ActivityGreenStay out = Robolectric.buildActivity(ActivityGreenStay.class).setup().get();
        assertEquals(LoginActivity.class.getName(), shadowOf(out).getNextStartedActivity().getComponent().getClassName());
        assertTrue(out.isFinishing());

        // The portal's record of this user is edited in place and put back in finally, because
        // later tests in the class log in as the same user.
        JsonObject user = TestPortal.start().user("13800000001");
        String idCard = str(user, "idCard");
        user.addProperty("userLevel", "LV1");
        // With level LV1 and an empty idCard, the home sends a logged-in user to FaceAuthActivity.
        user.addProperty("idCard", "");
        try {
            logIn();
            ActivityGreenStay lv1 = Robolectric.buildActivity(ActivityGreenStay.class).setup().get();
            assertEquals(FaceAuthActivity.class.getName(), shadowOf(lv1).getNextStartedActivity().getComponent().getClassName());
            assertTrue(lv1.isFinishing());
        } finally {
            user.addProperty("userLevel", "LV2");
            user.addProperty("idCard", idCard);
            // Clearing the app again leaves no LV1 login behind. As the test's opening shows, the
            // next booking home then sends the user to log in again with the restored record.
            Tools.CleanApp();
        }
    }

    // ---- the screens as the program joins them ----

    /** The saved login as the app's auto-login makes it. */
    private static void logIn() {
        // The old session is cleared first, so the wait below can only pass on a new login.
        Tools.CleanApp();
        // Calls the same request the app's auto-login uses, with a Handler on the main looper; the
        // answer is applied when the looper runs.
        Request.getSSUserInfo("13800000001", "Shengli#2024", new Handler(getMainLooper()), 1, RuntimeEnvironment.getApplication());
        // A user id of 1001 shows that the answer was stored in YbonApplication.
        TestPortal.waitFor("the login", () -> "1001".equals(YbonApplication.getUser_2().getUserid()));
    }

    private static ActivityGreenStay greenStay() {
        // Logs in only when the stored user is not 1001, which saves a portal round trip on each
        // screen the tests open.
        if (!"1001".equals(YbonApplication.getUser_2().getUserid())) {
            logIn();
        }
        ActivityGreenStay stay = Robolectric.buildActivity(ActivityGreenStay.class).setup().get();
        // A home that finishes at once has sent the user elsewhere, for example to login or face
        // checks.
        assertFalse(stay.isFinishing());
        return stay;
    }

    /** 搜索 on the booking home: the hotel list it opens, loaded. */
    private static ListView hotelList(ActivityGreenStay stay) {
        // Each call taps 搜索 again and so opens a new ActivityHotelList; earlier lists are left as
        // they are.
        click(stay, R.id.green_tv_search);
        ActivityHotelList list = next(stay, ActivityHotelList.class);
        ListView rows = (ListView) list.findViewById(R.id.listview);
        // Rows arrive asynchronously; a search with no match would wait here until waitFor gives
        // up.
        TestPortal.waitFor("the hotels", () -> rows.getCount() > 0);
        return rows;
    }

    private static ActivityHotelDetails details(String name) {
        ListView hotels = hotelList(greenStay());
        // The hotel's row is found by name. The name has to be among the rows, or indexOf gives -1
        // and the click misses.
        hotels.performItemClick(null, texts(hotels, R.id.item_hotel_tv_name).indexOf(name), 0);
        // The list's context is the ActivityHotelList that hotelList opened, and that activity
        // queues the details Intent.
        ActivityHotelDetails hotel = next((Activity) hotels.getContext(), ActivityHotelDetails.class);
        TestPortal.waitFor("the rooms", () -> ((ListView) hotel.findViewById(R.id.hotel_detail_lv_list)).getCount() > 0);
        return hotel;
    }

    /** The booking form of the hotel's room (by its row). */
    private static ActivityReservation reservation(String hotel, int room) {
        ActivityHotelDetails details = details(hotel);
        ((ListView) details.findViewById(R.id.hotel_detail_lv_list)).performItemClick(null, room, 0);
        ActivityReservation form = next(details, ActivityReservation.class);
        // The title confirms that the booking form opened and not some other screen.
        assertEquals("房间预订", text(form, R.id.tv_common_title));
        return form;
    }

    /** Taps the date row, then the day that many days from today on the calendar; brings the pick back. */
    private static void pickDate(ActivityReservation form, int row, int daysFromToday) {
        // The date row queues an ActivitySelectDate Intent, which is built by hand below.
        click(form, row);
        Intent request = shadowOf(form).getNextStartedActivity();
        ActivitySelectDate select = Robolectric.buildActivity(ActivitySelectDate.class, request).setup().get();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, daysFromToday);
        MaterialCalendarView calendar = (MaterialCalendarView) select.findViewById(R.id.calendarView);
        // The calendar is moved to the target month first so that the target day's cell exists,
        // and idle() lays it out.
        calendar.setCurrentDate(CalendarDay.from(day));
        shadowOf(getMainLooper()).idle();
        View dayView = dayView(calendar, CalendarDay.from(day));
        // A null here means the day was not shown or could not be tapped, for example a disabled
        // past day.
        assertNotNull("no day " + CalendarDay.from(day), dayView);
        dayView.performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(select.isFinishing());
        // The chosen date goes back to the form through receiveResult; the idle that follows lets
        // the form update its texts and nights.
        shadowOf(form).receiveResult(request, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Searches the view tree depth first for the first shown, enabled CheckedTextView whose date
     * equals the one asked for. A day cell with another date gives null, and the search moves on
     * to the next sibling.
     */
    private static View dayView(View v, CalendarDay date) {
        if (v instanceof CheckedTextView && v.isShown() && v.isEnabled()) {
            try {
                // The date is read by reflection through a public getDate method on the day cell;
                // a cell without it counts as no match.
                java.lang.reflect.Method getDate = v.getClass().getMethod("getDate");
                getDate.setAccessible(true);
                return date.equals(getDate.invoke(v)) ? v : null;
            } catch (ReflectiveOperationException e) {
                return null;
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = dayView(((ViewGroup) v).getChildAt(i), date);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Builds the form's 月日 label for a day that many days from today. Calendar.MONTH counts from
     * 0, hence the +1. Adding days rolls over month ends, so 4 days after the 30th of a 31-day
     * month gives the 3rd of the next month.
     */
    private static String monthDay(int daysFromToday) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, daysFromToday);
        return (day.get(Calendar.MONTH) + 1) + "月" + day.get(Calendar.DAY_OF_MONTH) + "日";
    }

    /**
     * Sets all three guest fields each time, so calling it again replaces the values from an
     * earlier attempt.
     */
    private static void guest(ActivityReservation form, String name, String phone, String idCard) {
        ((EditText) form.findViewById(R.id.reservation_et_person_name)).setText(name);
        ((EditText) form.findViewById(R.id.reservation_et_person_phone)).setText(phone);
        ((EditText) form.findViewById(R.id.reservation_et_card)).setText(idCard);
    }

    /** My orders, from the booking home. */
    private static ActivityOrderList orderList() {
        ActivityGreenStay stay = greenStay();
        click(stay, R.id.green_ll_order);
        return next(stay, ActivityOrderList.class);
    }

    /** The list of the order list's page (0 已预订, 1 未处理). */
    private static ListView orderTab(ActivityOrderList list, int page) {
        // The page is selected and the looper idled, so its fragment exists and has a view.
        ViewPager pager = (ViewPager) list.findViewById(R.id.viewpager);
        pager.setCurrentItem(page);
        shadowOf(getMainLooper()).idle();
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            // Page 0 is held by PayOrderFragment and page 1 by NoPayOrderFragment. The class must
            // match exactly, so a subclass would not match.
            if (f.getClass() == (page == 0 ? PayOrderFragment.class : NoPayOrderFragment.class)) {
                return (ListView) f.getView().findViewById(R.id.order_list);
            }
        }
        // Reached when no fragment of the wanted class is attached yet.
        throw new AssertionError("no page " + page);
    }

    /**
     * Waits until from has queued a started activity, which many screens do only after a portal
     * answer. It then takes that Intent, checks that it targets cls, builds and sets up that
     * screen, and idles the looper so its first posted work runs.
     */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        TestPortal.waitFor(cls.getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        T next = Robolectric.buildActivity(cls, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return next;
    }

    /** 在线支付 / 到店支付: the form takes one of them a second (DoubleClickUtil). */
    private static void book(ActivityReservation form, int button) {
        try {
            // The form ignores a second booking tap within a second of the last one. Sleeping 1001
            // ms, just past that window, makes each book call count, including back-to-back calls
            // in the refusal tests.
            Thread.sleep(1001);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        click(form, button);
    }

    private static void click(Activity screen, int id) {
        // Idling before the tap applies any pending UI updates, and idling after it runs what the
        // tap posted, such as a toast or a started activity.
        shadowOf(getMainLooper()).idle();
        screen.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static String text(Activity screen, int id) {
        // The view has to be a TextView, because any other type throws ClassCastException.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The text of the view with this id in each row of the list. */
    private static List<String> texts(AdapterView<?> list, int id) {
        List<String> r = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            // Each row is built anew through the adapter, with no view to reuse, so rows outside
            // the visible window are read too. A row without this id throws.
            r.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(id)).getText().toString());
        }
        return r;
    }
}
