/*
 * Exercises online property payment against the portal. It covers binding a house by owner name,
 * listing and unbinding bound houses, selecting and paying bills through pay apps that leave them
 * unpaid or fail, a paid order leading to coupons, the monthly payment history, and the face check
 * for LV1 users. Each test begins from a fresh login made by loggedIn. Several tests read or
 * change portal records (payOrders, payBindings, the user) through TestPortal.start(); the
 * UnionPay test removes its own order, and the LV1 test restores the level, because other tests
 * read those records. The helpers chain screens by the Intents they record, flatten list rows into
 * their visible texts, and wait for the last wait dialog to close.
 */
package com.solvaro.oilfield.oilfiled;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static portal.PortalServer.str;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solvaro.oilfield.oilfiled.tab_find.payment_online.CouponActivity;
import com.solvaro.oilfield.oilfiled.tab_find.payment_online.HouseAddBindActivity;
import com.solvaro.oilfield.oilfiled.tab_find.payment_online.HouseAddSelEstateActivity;
import com.solvaro.oilfield.oilfiled.tab_find.payment_online.PayBillActivity;
import com.solvaro.oilfield.oilfiled.tab_find.payment_online.PayHistoryListActivity;
import com.solvaro.oilfield.oilfiled.tab_find.payment_online.PayHouseManagerActivity;
import com.solvaro.oilfield.oilfiled.tab_find.payment_online.PayProSelAcitivity;
import com.solvaro.oilfield.oilfiled.tab_find.payment_online.PayToHouseAcitivity;
import com.solvaro.oilfield.oilfiled.tab_find.payment_online.PayTypeDialog;
import com.solvaro.oilfield.oilfiled.tab_me.FaceAuthActivity;
import com.solvaro.oilfield.oilfiled.utils.Request;
import com.solvaro.oilfield.oilfiled.utils.Tools;
import com.unionpay.UPPayActivity;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PaymentTest {
    /**
     * The toast the bills screen shows when its check finds no paid bill for the order.
     */
    private static final String NOT_FOUND = "未查询到账单，请去缴费记录查看结果";

    @BeforeClass
    public static void portal() {
        TestPortal.start();
    }

    @Before
    public void loggedIn() {
        // The saved login file and app state are cleared first, so the file-exists wait below can
        // only be satisfied by this login.
        new File(Tools.userMessTxT).delete();
        Tools.CleanApp();
        Request.getSSUserInfo("13800000001", "Shengli#2024", new Handler(getMainLooper()), 1,
                RuntimeEnvironment.getApplication());
        TestPortal.waitFor("login", () -> new File(Tools.userMessTxT).exists());
    }

    // ---- 1. bind a house ----

    @Test
    public void bindAHouseWithTheOwnersName() {
        // Goes pay start, house list, house manager, with each screen built from the Intent the
        // previous click recorded.
        PayHouseManagerActivity manager = open(next(click(houses().get(), R.id.house_manager)), PayHouseManagerActivity.class);
        HouseAddSelEstateActivity estates = open(next(click(manager, R.id.title_menu)), HouseAddSelEstateActivity.class);
        ListView estateList = (ListView) estates.findViewById(R.id.estate_list);
        TestPortal.waitFor("estates", () -> estateList.getAdapter().getCount() == 3);
        // Each row reads as the index letter and the estate name, joined by a space.
        assertEquals(Arrays.asList("D 东城一区", "S 胜利花苑", "Y 油城华府"), rows(estateList));
        ((EditText) estates.findViewById(R.id.et_search)).setText("s"); // the initial of 胜利花苑
        // The search filter applies as the text is set, so the rows right after already reflect
        // it.
        assertEquals(Arrays.asList("S 胜利花苑"), rows(estateList));
        estateList.performItemClick(null, 0, 0);
        Intent picked = next(estates);
        // The picked estate's id travels to the bind screen as an extra.
        assertEquals("3701", picked.getStringExtra("estateId"));

        HouseAddBindActivity bind = open(picked, HouseAddBindActivity.class);
        ListView tabs = (ListView) bind.findViewById(R.id.tab_list);
        // The house list lives in the visible fragment, and houseList returns null until one is
        // attached, hence the null check in the wait.
        TestPortal.waitFor("houses of 1号楼", () -> houseList(bind) != null && houseList(bind).getAdapter().getCount() == 2);
        assertEquals(Arrays.asList("1号楼", "2号楼"), rows(tabs));
        assertEquals(Arrays.asList("1-1-101 单元号:1", "1-1-102 单元号:1"), rows(houseList(bind)));
        // Clicking the second building tab swaps the fragment and reloads its houses.
        tabs.performItemClick(null, 1, 1);
        TestPortal.waitFor("houses of 2号楼", () -> houseList(bind).getAdapter().getCount() == 2);
        assertEquals(Arrays.asList("2-1-201 单元号:1", "2-1-202 单元号:1"), rows(houseList(bind)));
        // Choosing house 2-1-202 opens the owner-name dialog.
        houseList(bind).performItemClick(null, 1, 1);
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.bind_name)).setText("王建国");
        dialog.findViewById(R.id.bind_ok).performClick();
        // A name that does not match the record is refused, and the dialog stays up for another
        // try.
        TestPortal.waitFor("refusal", () -> "户主姓名与房屋登记不符".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.bind_name)).setText("李秀英");
        dialog.findViewById(R.id.bind_ok).performClick();
        // peek leaves the Intent in place, so next(bind) below can still take it.
        TestPortal.waitFor("bound", () -> shadowOf(bind).peekNextStartedActivity() != null);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        PayToHouseAcitivity after = open(next(bind), PayToHouseAcitivity.class);
        ListView list = (ListView) after.findViewById(R.id.house_list);
        // The bound house shows as estate, house number and owner name.
        TestPortal.waitFor("bound houses", () -> rows(list).contains("胜利花苑 2-1-202 | 李秀英"));
        idle();
    }

    // ---- 2. list and unbind houses, pick one ----

    @Test
    public void listAndUnbindHousesThenPickOneToPay() {
        ActivityController<PayToHouseAcitivity> houses = houses();
        ListView list = (ListView) houses.get().findViewById(R.id.house_list);
        // containsAll is used because the bind test may have added a row.
        assertTrue(rows(list).containsAll(Arrays.asList("东城一区 3-2-301 | 王建国", "胜利花苑 2-1-201 | 王建国", "油城华府 5-1-502 | 王建国")));

        PayHouseManagerActivity manager = open(next(click(houses.get(), R.id.house_manager)), PayHouseManagerActivity.class);
        ListView managed = (ListView) manager.findViewById(R.id.house_list);
        TestPortal.waitFor("managed houses", () -> managed.getAdapter().getCount() >= 3);
        // The row is found by all its texts, including the button labels.
        int row = rows(managed).indexOf("油城华府 房屋信息:5-1-502 房主姓名:王建国 解除绑定 缴费记录");
        // A freshly built row view for that position supplies the unbind button that is clicked.
        managed.getAdapter().getView(row, null, managed).findViewById(R.id.item_house_unbind).performClick();
        AlertDialog sure = (AlertDialog) ShadowDialog.getLatestDialog();
        sure.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestPortal.waitFor("unbound", () -> !String.join(",", rows(managed)).contains("5-1-502"));
        // The portal no longer holds a binding for H3502.
        assertEquals(null, bindingOf("H3502"));

        click(manager, R.id.title_back);
        // Cycles the house screen through pause and resume, then waits for its list to drop the
        // unbound house.
        houses.pause().resume();
        TestPortal.waitFor("houses again", () -> !String.join(",", rows(list)).contains("5-1-502"));
        list.performItemClick(null, rows(list).indexOf("东城一区 3-2-301 | 王建国"), 0);
        Intent pay = next(houses.get());
        assertEquals(PayBillActivity.class.getName(), pay.getComponent().getClassName());
        // The bill screen receives the house id and the estate plus house-number text.
        assertEquals("H2301", pay.getStringExtra("houseId"));
        assertEquals("东城一区 3-2-301", pay.getStringExtra("houseInfo"));
        idle();
    }

    // ---- 3. bills, paying: the pay apps answer unpaid ----

    @Test
    public void paidBillsStayUnpaidWhenThePayAppPaysNothing() {
        ActivityController<PayBillActivity> screen = bills("东城一区 3-2-301 | 王建国");
        PayBillActivity bills = screen.get();
        ListView list = (ListView) bills.findViewById(R.id.bill_list);
        assertEquals("东城一区 3-2-301", ((TextView) bills.findViewById(R.id.house_info)).getText().toString());
        assertEquals(Arrays.asList("物业费 2024-07-01 2024-12-31 360.00", "取暖费 2024-11-15 2025-03-15 1250.50"), rows(list));
        click(bills, R.id.bill_all_sel);
        // Selecting all gives 2 items, and 360.00 + 1250.50 = 1610.50.
        assertEquals("已选2项 共计1610.50元", ((TextView) bills.findViewById(R.id.bill_info)).getText().toString());

        click(bills, R.id.bill_topay);
        ShadowDialog.getLatestDialog().findViewById(R.id.pay_type_2).performClick(); // 支付宝, through the UMS plugin
        settle(); // the order's reply is in and the pay app was called
        JsonObject order = orderOf("H2301");
        assertEquals("1610.50", str(order, "totalAmount"));
        // The order lists the ids of both selected bills, in row order.
        assertEquals("[\"230103\",\"230104\"]", order.get("bills").toString());
        assertEquals("2", str(order, "paytype"));
        // The pay app records no payment, so coming back to the screen is what triggers the check.
        leaveAndComeBack(screen);
        TestPortal.waitFor("two checks", () -> {
            // Each poll advances the main looper by one second, so that delayed rechecks can run
            // before the not-found toast is looked for.
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
            return NOT_FOUND.equals(ShadowToast.getTextOfLatestToast());
        });
        settle(); // the bills again
        assertEquals(Arrays.asList("物业费 2024-07-01 2024-12-31 360.00", "取暖费 2024-11-15 2025-03-15 1250.50"), rows(list));
        // orderOf returns the house's first order, whose paid flag is still false.
        assertFalse(orderOf("H2301").get("paid").getAsBoolean());
        idle();
    }

    @Test
    public void aUnionPayPaymentFailsAndTheBillsStay() {
        PayBillActivity bills = bills("东城一区 3-2-301 | 王建国").get();
        ListView list = (ListView) bills.findViewById(R.id.bill_list);
        click(bills, R.id.bill_all_sel);
        click(bills, R.id.bill_topay);
        ShadowDialog.getLatestDialog().findViewById(R.id.pay_type_3).performClick(); // 云闪付
        settle(); // the order's reply is in and the UnionPay screen was started
        ShadowActivity.IntentForResult pay = shadowOf(bills).getNextStartedActivityForResult();
        // The UnionPay screen is built from the recorded Intent, and its result code and Intent
        // are handed back to the bills screen.
        Activity unionPay = open(pay.intent, UPPayActivity.class);
        shadowOf(bills).receiveResult(pay.intent, shadowOf(unionPay).getResultCode(), shadowOf(unionPay).getResultIntent());
        assertEquals("云闪付支付失败！", ShadowToast.getTextOfLatestToast());
        settle();
        assertEquals(Arrays.asList("物业费 2024-07-01 2024-12-31 360.00", "取暖费 2024-11-15 2025-03-15 1250.50"), rows(list));
        // Drops this test's order, so orderOf in other tests keeps finding the house's earlier
        // order.
        TestPortal.start().list("payOrders").remove(TestPortal.start().find("payOrders", "paytype", "3")); // the other tests read the house's first order
    }

    @Test
    public void payingAskForABill() {
        PayBillActivity bills = bills("东城一区 3-2-301 | 王建国").get();
        click(bills, R.id.bill_topay);
        // Paying with nothing selected only shows a toast; the pay-type dialog is not opened.
        assertEquals("请选择账单后进行支付", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof PayTypeDialog);
    }

    // ---- 4. paid (the order is set paid here, in the test): coupons ----

    @Test
    public void aPaidBillLeadsToTheCoupons() {
        ActivityController<PayBillActivity> screen = bills("胜利花苑 2-1-201 | 王建国");
        PayBillActivity bills = screen.get();
        ListView list = (ListView) bills.findViewById(R.id.bill_list);
        assertEquals(Arrays.asList("物业费 2024-07-01 2024-12-31 420.00", "车位管理费 2024-07-01 2024-12-31 150.00"), rows(list));
        ((CheckBox) list.getAdapter().getView(0, null, list).findViewById(R.id.bill_sel)).performClick();
        assertEquals("已选1项 共计420.00元", ((TextView) bills.findViewById(R.id.bill_info)).getText().toString());
        click(bills, R.id.bill_topay);
        ShadowDialog.getLatestDialog().findViewById(R.id.pay_type_2).performClick();
        settle(); // the order's reply is in and the pay app was called
        // Marks the order paid directly in the portal record, so the next check finds it paid.
        orderOf("H1201").addProperty("paid", true);

        leaveAndComeBack(screen);
        // A paid check starts the coupon screen, which is waited for without taking its Intent.
        TestPortal.waitFor("paid", () -> shadowOf(bills).peekNextStartedActivity() != null);
        CouponActivity coupons = open(next(bills), CouponActivity.class);
        TextView text = (TextView) coupons.findViewById(R.id.coupon_tv);
        TestPortal.waitFor("coupons", () -> text.getText().toString().startsWith("您有"));
        assertEquals("您有2张优惠券，可前往小程序购物时使用。（成功注册后30分钟内送达）", text.getText().toString());

        click(coupons, R.id.seebill);
        // seebill closes the coupon screen.
        assertTrue(coupons.isFinishing());
        leaveAndComeBack(screen);
        // After the paid bill is gone, only the parking fee bill remains.
        TestPortal.waitFor("the bill left", () -> list.getAdapter().getCount() == 1);
        assertEquals(Arrays.asList("车位管理费 2024-07-01 2024-12-31 150.00"), rows(list));
        idle();
    }

    // ---- 5. payment history by month ----

    @Test
    public void theHistoryShowsTheBillsPaidInTheMonthPicked() {
        PayHouseManagerActivity manager = open(next(click(houses().get(), R.id.house_manager)), PayHouseManagerActivity.class);
        ListView managed = (ListView) manager.findViewById(R.id.house_list);
        TestPortal.waitFor("managed houses", () -> managed.getAdapter().getCount() >= 2);
        int row = rows(managed).indexOf("东城一区 房屋信息:3-2-301 房主姓名:王建国 解除绑定 缴费记录");
        managed.getAdapter().getView(row, null, managed).findViewById(R.id.item_house_his).performClick();
        PayHistoryListActivity history = open(next(manager), PayHistoryListActivity.class);
        ListView list = (ListView) history.findViewById(R.id.history_list);
        settle();
        // The history opens on the current month, which has no payments.
        assertEquals(0, list.getAdapter().getCount()); // nothing paid this month

        click(history, R.id.sel_date);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month argument is 0-based, so 2 is March; the date label keeps a trailing space.
        picker.updateDate(2024, 2, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("2024-03 ", ((TextView) history.findViewById(R.id.sel_date)).getText().toString());
        TestPortal.waitFor("March", () -> list.getAdapter().getCount() == 2);
        assertEquals(Arrays.asList("东城一区 3-2-301 物业费 2024-01-01 至 2024-06-30 ¥360.00",
                "东城一区 3-2-301 垃圾处理费 2024-01-01 至 2024-06-30 ¥45.20"), rows(list));
        // The total is 360.00 + 45.20 = 405.20.
        assertEquals("共缴费 ¥405.20", ((TextView) history.findViewById(R.id.his_tatol)).getText().toString());

        click(history, R.id.sel_date);
        picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // 3 is April, which has no payments.
        picker.updateDate(2024, 3, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        TestPortal.waitFor("April, nothing paid", () -> list.getAdapter().getCount() == 0);
        // With no payments the total text is empty rather than zero.
        assertEquals("", ((TextView) history.findViewById(R.id.his_tatol)).getText().toString());
        idle();
    }

    // ---- the face check stays in force ----

    @Test
    public void anLv1UserIsSentToTheFaceCheckFirst() {
        JsonObject user = TestPortal.start().user("13800000001");
        // The portal user is changed before logging in; finally restores LV2 so other tests keep
        // the usual level.
        user.addProperty("userLevel", "LV1");
        try {
            // Logs in again so that the saved login carries LV1.
            loggedIn();
            PayProSelAcitivity start = Robolectric.buildActivity(PayProSelAcitivity.class).setup().get();
            // The start screen sends the LV1 user straight to the face check, for a result.
            Intent face = shadowOf(start).getNextStartedActivityForResult().intent;
            assertEquals(FaceAuthActivity.class.getName(), face.getComponent().getClassName());
            assertEquals("2", face.getStringExtra("tag"));
        } finally {
            user.addProperty("userLevel", "LV2");
        }
    }

    // ---- helpers ----

    /** The pay start screen, 物业缴费, and the bound houses it lists. */
    private static ActivityController<PayToHouseAcitivity> houses() {
        PayProSelAcitivity start = Robolectric.buildActivity(PayProSelAcitivity.class).setup().get();
        // pay_wy leads to the bound-house screen, which the next line checks.
        Intent intent = next(click(start, R.id.pay_wy));
        assertEquals(PayToHouseAcitivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<PayToHouseAcitivity> houses = Robolectric.buildActivity(PayToHouseAcitivity.class, intent).setup();
        ListView list = (ListView) houses.get().findViewById(R.id.house_list);
        // Waits until at least two bound houses are listed.
        TestPortal.waitFor("bound houses", () -> list.getAdapter().getCount() >= 2);
        return houses;
    }

    /** The bills of the bound house in this row of the pay screen. */
    private static ActivityController<PayBillActivity> bills(String house) {
        PayToHouseAcitivity houses = houses().get();
        ListView list = (ListView) houses.findViewById(R.id.house_list);
        // Rows are matched by their full text; a missing house gives index -1.
        list.performItemClick(null, rows(list).indexOf(house), 0);
        ActivityController<PayBillActivity> bills = Robolectric.buildActivity(PayBillActivity.class, next(houses)).setup();
        ListView billList = (ListView) bills.get().findViewById(R.id.bill_list);
        TestPortal.waitFor("bills", () -> billList.getAdapter().getCount() > 0);
        return bills;
    }

    /** Another screen (the pay app; the stand-in opens none) covers the bills screen, then it comes back. */
    private static void leaveAndComeBack(ActivityController<PayBillActivity> screen) {
        // Pause and stop, then restart, start and resume, as when another screen covers this one
        // and then returns.
        screen.pause().stop();
        screen.restart().start().resume();
        idle();
    }

    /** Waits for the reply the wait dialog shown last stands for. */
    private static void settle() {
        // Takes the latest dialog at call time, so it must be called after the request has shown
        // its wait dialog.
        Dialog wait = ShadowDialog.getLatestDialog();
        TestPortal.waitFor("reply", () -> !wait.isShowing());
    }

    private static JsonObject orderOf(String houseId) {
        return TestPortal.start().find("payOrders", "houseId", houseId);
    }

    private static JsonObject bindingOf(String houseId) {
        return TestPortal.start().find("payBindings", "houseId", houseId);
    }

    /** The list of houses of the building tab shown. */
    private static ListView houseList(FragmentActivity bind) {
        // Returns the list of the first visible fragment that has a view.
        for (Fragment f : bind.getSupportFragmentManager().getFragments()) {
            if (f.isVisible() && f.getView() != null) {
                return (ListView) f.getView().findViewById(R.id.house_list);
            }
        }
        return null;
    }

    /** Each row's shown texts, joined by spaces. */
    private static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            List<String> texts = new ArrayList<>();
            texts(list.getAdapter().getView(i, null, list), texts);
            rows.add(String.join(" ", texts));
        }
        return rows;
    }

    private static void texts(View v, List<String> out) {
        // A view that is not VISIBLE is skipped together with all its children.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // A CheckBox is a TextView but is left out, and empty texts are skipped, so only the shown
        // labels join a row.
        if (v instanceof TextView && !(v instanceof CheckBox) && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    private static <T extends Activity> T open(Intent intent, Class<T> cls) {
        // Fails early if the Intent targets another screen than the one expected.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        T opened = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return opened;
    }

    /**
     * Returns the screen so that a call can be nested, as in next(click(screen, id)).
     */
    private static <T extends Activity> T click(T screen, int id) {
        screen.findViewById(id).performClick();
        idle();
        return screen;
    }

    private static Intent next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails with a message when the click started no screen.
        assertTrue("nothing started", intent != null);
        return intent;
    }

    private static void idle() {
        shadowOf(getMainLooper()).idle();
    }
}
