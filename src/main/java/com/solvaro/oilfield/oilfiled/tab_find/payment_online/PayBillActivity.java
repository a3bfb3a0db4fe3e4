/*
 * Shows the bills owed for one house, lets the user pick some and pays them through one of three
 * channels. loadBill fetches an encrypted bill list, decrypts it and parses it into billList, with
 * a parallel selBilllist of flags that the adapter reads; changeAllBill and changeSelBill
 * recompute selNum and total from those flags. Pressing bill_topay builds payData and opens
 * PayTypeDialog, and getAppPayRequest then posts the order, stores billNo and hands the rest of
 * the reply to payForWX, payForAli or payForYL. When the payment app returns, onRestart or
 * onActivityResult call laodPayResult, which queries the server with billNo and, depending on the
 * answer, opens CouponActivity or reloads the bills.
 */
package com.solvaro.oilfield.oilfiled.tab_find.payment_online;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.chinaums.pppay.unify.UnifyPayListener;
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.google.gson.Gson;
import com.unionpay.UPPayAssistEx;
import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.YbonApplication;
import com.solvaro.oilfield.oilfiled.rsa.RSAUtils;
import com.solvaro.oilfield.oilfiled.tab_find.payment_online.adapter.BillListAdapter;
import com.solvaro.oilfield.oilfiled.tab_find.payment_online.bean.BillBean;
import com.solvaro.oilfield.oilfiled.tab_find.payment_online.bean.PayBaseBean;
import com.solvaro.oilfield.oilfiled.tab_find.payment_online.bean.PayResultBean;
import com.solvaro.oilfield.oilfiled.tab_find.payment_online.http.IRetrofitFactory;
import com.solvaro.oilfield.oilfiled.tab_find.payment_online.util.DateUtil;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.GSBaseActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PayBillActivity extends GSBaseActivity {

    @InjectView(R.id.title_text)
    TextView title;
    @InjectView(R.id.title_menu)
    TextView menu;
    @InjectView(R.id.house_info)
    TextView house_info;
    @InjectView(R.id.bill_list)
    ListView bill_list;
    @InjectView(R.id.bill_info)
    TextView bill_info;
    @InjectView(R.id.bill_all_sel)
    CheckBox all_sell;

    /**
     * billList and selBilllist stay the same length and share indexes; the adapter holds these
     * very list objects, so they are cleared and refilled in place rather than replaced.
     */
    List<BillBean.DataContent> billList = new ArrayList<>();
    List<Boolean> selBilllist = new ArrayList<>();
    BillListAdapter adapter;
    /**
     * Comma-joined id,amount pairs of the selected bills, rebuilt on every bill_topay press and
     * sent with the order.
     */
    String payData = "";
    String houseid;
    PayTypeDialog dialog;
    /**
     * Set true just before the request in payForAli; onRestart then checks the result instead of
     * reloading bills, and a non-NO result sets it back to false.
     */
    boolean payFinish = false;

    /**
     * Sum and count of the selected bills, recomputed from scratch on each selection change and
     * sent as strings with the order.
     */
    BigDecimal total = BigDecimal.valueOf(0);
    int selNum = 0;

    //微信、支付宝支付
    UnifyPayPlugin payPlugin;
    UnifyPayRequest payRequest;

    /**
     * Created with the activity on its thread, so the delayed retry runs there; it passes false,
     * so a second NO ends the checking instead of scheduling another retry.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            laodPayResult(false);
        }
    };

    /**
     * Order number returned by getAppPayRequest; laodPayResult queries with it, so it must be set
     * before any result check.
     */
    String billNo = "";

    @Override
    public int getLayout() {
        return R.layout.activity_pay_bill;
    }

    @Override
    public void initView() {
        super.initView();
        title.setText("在线缴费");
        houseid = getIntent().getStringExtra("houseId");
        house_info.setText(getIntent().getStringExtra("houseInfo"));
        // Starts the summary at zero items and zero amount until bills are loaded and selected.
        bill_info.setText(Html.fromHtml("已选<font color=\"#FC6C45\">0</font>项 " + "共计<font color=\"#FC6C45\">0</font>元"));
    }

    @Override
    public void initData() {

        super.initData();
        houseid = getIntent().getStringExtra("houseId");
        adapter = new BillListAdapter(billList, selBilllist, this);
        bill_list.setAdapter(adapter);
        // The plugin and request are created once and reused; each pay method overwrites
        // payChannel and payData on the same request.
        payPlugin = UnifyPayPlugin.getInstance(this);
        payRequest = new UnifyPayRequest();
        loadBill();
    }

    @OnClick({R.id.title_back, R.id.bill_topay, R.id.bill_all_sel, R.id.title_menu})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.bill_topay:

                // Walks the flags in step with billList; for example, selected bills A1 costing
                // 10.5 and B2 costing 3 give A1,10.5,B2,3, once the trailing comma is cut below.
                int num = 0;
                payData = "";
                for (int i = 0; i < selBilllist.size(); i++) {
                    if (selBilllist.get(i)) {
                        num++;
                        payData = payData + billList.get(i).getReceivableLedgerId()
                                + "," + billList.get(i).getAmount() + ",";
                    }
                }

                // Returns before the substring call, which needs at least one character in
                // payData.
                if (num == 0) {
                    Toast.makeText(this, "请选择账单后进行支付", Toast.LENGTH_LONG).show();
                    return;
                }
                payData = payData.substring(0, payData.length() - 1);
                Log.e("payData", payData);
                dialog = new PayTypeDialog(this);
                dialog.show();

                break;

            case R.id.bill_all_sel:

                // The CheckBox has already toggled when the click arrives, so its new state is
                // copied to every flag before the totals are recomputed.
                for (int i = 0; i < selBilllist.size(); i++) {
                    if (all_sell.isChecked()) {
                        selBilllist.set(i, true);
                    } else {
                        selBilllist.set(i, false);
                    }

                }
                changeAllBill();
                adapter.notifyDataSetChanged();
                break;
        }
    }

    public void loadBill() {

        // The wait dialog is hidden on every path of the callback, success or failure.
        showWaitDialog("请求中");
        IRetrofitFactory.getInstance()
                .qfcx(21, houseid)
                .enqueue(new Callback<PayBaseBean<String>>() {

                    @Override
                    public void onResponse(Call<PayBaseBean<String>> call, Response<PayBaseBean<String>> response) {
                        hideWaitDialog();
                        // A non-200 reply stops here without reading the body.
                        if (response.code() != 200) {
                            Toast.makeText(PayBillActivity.this, "请稍后重试", Toast.LENGTH_LONG).show();
                            return;
                        }

                        if (!response.body().isSuccess()) {
                            Toast.makeText(PayBillActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                        } else {
                            String str = response.body().getResult();
                            try {
                                // The result arrives encrypted and is decrypted with the private
                                // key into the JSON that Gson maps to BillBean.
                                str = RSAUtils.decryptByPrivateKey(str);
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(PayBillActivity.this, "请稍后重试", Toast.LENGTH_LONG).show();
                                return;
                            }
                            Gson gson = new Gson();
                            BillBean data = null;
                            try {
                                data = gson.fromJson(str, BillBean.class);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // An empty list still clears both lists and unticks select-all, so no
                            // earlier selection stays counted.
                            if (data.getDataCount() == 0) {
                                billList.clear();
                                selBilllist.clear();
                                all_sell.setChecked(false);
                                changeAllBill();
                                adapter.notifyDataSetChanged();
                                return;
                            }
                            billList.clear();
                            selBilllist.clear();
                            billList.addAll(data.getDataContent());
                            // One false flag per bill keeps selBilllist aligned with billList
                            // after each reload.
                            for (BillBean.DataContent d : billList) {
                                selBilllist.add(false);
                            }
                            all_sell.setChecked(false);
                            changeAllBill();
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(Call<PayBaseBean<String>> call, Throwable t) {
                        hideWaitDialog();
                    }
                });
    }

    /**
     * Recounts the selection from the flags: with amounts 10.5 and 3 selected, selNum is 2 and
     * total is 13.5, shown as 13.50 after setScale(2). setScale without a rounding mode throws
     * ArithmeticException if an amount has more than two decimal places.
     */
    public void changeAllBill() {
        total = BigDecimal.valueOf(0);
        selNum = 0;
        for (int i = 0; i < selBilllist.size(); i++) {
            if (selBilllist.get(i)) {
                selNum++;
                BigDecimal b = new BigDecimal(billList.get(i).getAmount());
                total = total.add(b);
            }
        }
        total = total.setScale(2);
        bill_info.setText(Html.fromHtml("已选<font color=\"#FC6C45\">" + selNum + "</font>项 "
                + "共计<font color=\"#FC6C45\">" + total + "</font>元"));
    }

    /**
     * Stores the flag for one position and then does the same recount as changeAllBill; position
     * must be a valid index into selBilllist.
     */
    public void changeSelBill(int position, boolean b) {
        selBilllist.set(position, b);
        total = BigDecimal.valueOf(0);
        selNum = 0;
        for (int i = 0; i < selBilllist.size(); i++) {
            if (selBilllist.get(i)) {
                selNum++;
                BigDecimal b1 = new BigDecimal(billList.get(i).getAmount());
                total = total.add(b1);
            }
        }
        total = total.setScale(2);
        bill_info.setText(Html.fromHtml("已选<font color=\"#FC6C45\">" + selNum + "</font>项 "
                + "共计<font color=\"#FC6C45\">" + total + "</font>元"));
    }

    /**
     * Runs when the user comes back to this screen; payFinish decides between reloading bills and
     * checking the payment made under billNo.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (!payFinish) {
            loadBill();
        } else {
            laodPayResult(true);
            showWaitDialog("请稍后...");
        }
    }


    /**
     * Turns the numeric type into the string key 1, 2 or 3 that getAppPayRequest switches on; any
     * other value still sends the order but starts no payment.
     */
    public void toPay(int payType) {
        getAppPayRequest(payType + "");
    }


    /**
     * With getAgain true, a NO answer schedules the handler after 10000 ms, and that call passes
     * false, so a second NO shows a message and reloads the bills.
     */
    public void laodPayResult(boolean getAgain) {

        IRetrofitFactory.getInstance()
                .chaeckpay(32, billNo)
                .enqueue(new Callback<PayBaseBean<String>>() {

                    @Override
                    public void onResponse(Call<PayBaseBean<String>> call, Response<PayBaseBean<String>> response) {
                        if (response.code() != 200) {
                            hideWaitDialog();
                            Toast.makeText(PayBillActivity.this, "请稍后重试", Toast.LENGTH_LONG).show();
                            return;
                        }

                        if (response.body().isSuccess()) {
                            String str = response.body().getResult();
                            try {
                                str = RSAUtils.decryptByPrivateKey(str);
                            } catch (Exception e) {
                                e.printStackTrace();
                                hideWaitDialog();
                                Toast.makeText(PayBillActivity.this, "请稍后重试", Toast.LENGTH_LONG).show();
                                return;
                            }
                            Gson gson = new Gson();
                            PayResultBean data = gson.fromJson(str, PayResultBean.class);

                            // Any result code other than NO counts as paid: it opens
                            // CouponActivity for the house and clears payFinish so later restarts
                            // reload the bills.
                            if ("NO".equals(data.getResultCode())) {
                                if (getAgain) {
                                    handler.sendEmptyMessageDelayed(1, 10000);
                                } else {
                                    hideWaitDialog();
                                    Toast.makeText(PayBillActivity.this, "未查询到账单，请去缴费记录查看结果", Toast.LENGTH_LONG).show();
                                    loadBill();
                                }
                            } else {
                                hideWaitDialog();
                                startActivity(new Intent(PayBillActivity.this, CouponActivity.class).putExtra("houseId", houseid));
                                payFinish = false;
                            }
                        } else {
                            // A body that reports failure only closes the wait dialog and shows no
                            // message.
                            hideWaitDialog();
                        }
                    }

                    @Override
                    public void onFailure(Call<PayBaseBean<String>> call, Throwable t) {
                        hideWaitDialog();
                    }
                });
    }

    /**
     * Sends the order data to the plugin on channel 01; the listener only logs the outcome, and
     * payFinish is not changed here.
     */
    public void payForWX(String data) {
        payRequest.payChannel = "01";
        payRequest.payData = data;
        //设置监听类
        payPlugin.setListener(new UnifyPayListener() {
            @Override
            public void onResult(String resultCode, String resultInfo) {
                Log.e("s", resultCode);
                Log.e("s1", resultInfo);
            }
        });
        payPlugin.sendPayRequest(payRequest);
    }


    public void payForAli(String data) {
        payRequest.payChannel = "02";
        payRequest.payData = data;
        //设置监听类
        payPlugin.setListener(new UnifyPayListener() {
            @Override
            public void onResult(String resultCode, String resultInfo) {
                Log.e("s", resultCode);
                Log.e("s1", resultInfo);
                if ("0000".equals(resultCode)) {  // 支付成功

                } else {
                    // 支付失败或取消支付
                }
            }
        });
        // Set before sending, so the next onRestart checks the result with billNo.
        payFinish = true;
        payPlugin.sendPayRequest(payRequest);
    }

    public void payForYL(String qs) {
        String tn = "空";
        try {
            // Reads tn from the reply JSON; if parsing throws, the placeholder assigned above is
            // passed to startPay instead.
            tn = JSONObject.parseObject(qs).getString("tn");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        UPPayAssistEx.startPay(this, null, null, tn, "00");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A return that carries no data Intent is ignored.
        if (data == null) {
            return;
        }

        String msg = "";

        String str = data.getExtras().getString("pay_result");
        if (str.equalsIgnoreCase("success")) {
            msg = "云闪付支付成功";
            laodPayResult(true);
            showWaitDialog("请稍后...");
        } else if (str.equalsIgnoreCase("fail")) {
            msg = "云闪付支付失败！";
        } else if (str.equalsIgnoreCase("cancel")) {
            msg = "用户取消了云闪付支付";
        }

        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }


    /**
     * Posts the order with the house id, the encrypted user name and number, a timestamp, total,
     * selNum and payData, all taken from the last selection, so bill_topay must have run first.
     */
    public void getAppPayRequest(String payType) {

        showWaitDialog("请求中");
        String number = YbonApplication.getUser_2().getYbo_name();
        String name = YbonApplication.getUser_2().getNameCH();
        try {
            // If encryption throws, number and name keep the values read just above.
            number = RSAUtils.encryptByPublicKey(YbonApplication.getUser_2().getYbo_name(), RSAUtils.KEY);
            name = RSAUtils.encryptByPublicKey(YbonApplication.getUser_2().getNameCH(), RSAUtils.KEY);
        } catch (Exception e) {
            e.printStackTrace();
        }

        IRetrofitFactory.getInstance()
                .UnionPay(31, houseid, name, number,
                        DateUtil.getTime(System.currentTimeMillis()),
                        total + "", selNum + "", payData, "", payType)
                .enqueue(new Callback<PayBaseBean<Object>>() {

                    @Override
                    public void onResponse(Call<PayBaseBean<Object>> call, Response<PayBaseBean<Object>> response) {
                        hideWaitDialog();
                        if (response.code() != 200) {
                            Toast.makeText(PayBillActivity.this, "请稍后重试", Toast.LENGTH_LONG).show();
                            return;
                        }
                        if (!response.body().isSuccess()) {
                            Toast.makeText(PayBillActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();

                        } else {
                            // The result object is serialised again with fastjson so its fields
                            // can be read by name.
                            JSONObject jsonObject = JSONObject.parseObject(JSON.toJSONString(response.body().getResult()));
                            // remsg holds encrypted JSON carrying billNo; it is removed afterwards
                            // so only the remaining fields go to the chosen payment channel.
                            String checkCode = jsonObject.getString("remsg");
                            try {
                                checkCode = RSAUtils.decryptByPrivateKey(checkCode);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            JSONObject obj = JSONObject.parseObject(checkCode);
                            billNo = obj.getString("billNo");
                            jsonObject.remove("remsg");
                            String wxData = jsonObject.toJSONString();
                            Log.e("billNo", billNo);
                            Log.e("wxData", wxData);
                            switch (payType) {
                                case "1":
                                    payForWX(wxData);           //微信
                                    break;
                                case "2":
                                    payForAli(wxData);          //支付宝
                                    break;
                                case "3":
                                    payForYL(wxData);         //云闪付
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<PayBaseBean<Object>> call, Throwable t) {
                        hideWaitDialog();
                    }
                });
    }

}
