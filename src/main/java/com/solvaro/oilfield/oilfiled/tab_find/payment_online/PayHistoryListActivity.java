/*
 * Shows the payment records of one house for a chosen year-month, together with their total.
 * initData reads "info" and "houseId" from the launching intent, creates the adapter over hisDatas
 * and loads the current month. Tapping the date label opens a year-month picker; the chosen month
 * replaces selDate and triggers another load. loadHistory sends houseId and selDate to historypay
 * and RSA-decrypts the returned result with the private key. It then parses the result with Gson
 * into a HistoryBean and refills hisDatas in place before notifying the adapter.
 */
package com.solvaro.oilfield.oilfiled.tab_find.payment_online;

import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.google.gson.Gson;
import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.rsa.RSAUtils;
import com.solvaro.oilfield.oilfiled.tab_find.payment_online.adapter.PayHistoryAdapter;
import com.solvaro.oilfield.oilfiled.tab_find.payment_online.bean.HistoryBean;
import com.solvaro.oilfield.oilfiled.tab_find.payment_online.bean.PayBaseBean;
import com.solvaro.oilfield.oilfiled.tab_find.payment_online.http.IRetrofitFactory;
import com.solvaro.oilfield.oilfiled.tab_find.payment_online.util.DatePickerUtil;
import com.solvaro.oilfield.oilfiled.tab_find.payment_online.util.DateUtil;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.GSBaseActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PayHistoryListActivity extends GSBaseActivity {
    @InjectView(R.id.title_text)
    TextView title;
    @InjectView(R.id.history_list)
    ListView his_list;
    @InjectView(R.id.sel_date)
    TextView sel_date;
    @InjectView(R.id.his_tatol)
    TextView his_total;
    PayHistoryAdapter adapter;
    /**
     * This is the list given to the adapter; it is only cleared and refilled, never reassigned, so
     * notifyDataSetChanged reflects new rows.
     */
    List<HistoryBean.DataContent> hisDatas = new ArrayList<>();
    String houseId = "";
    /**
     * Year-month string from DateUtil.getYM that is sent as the query month; the label shows the
     * same text with a trailing space.
     */
    String selDate;
    String startDate;
    String endDate;
    String info = "";

    @Override
    public int getLayout() {
        return R.layout.activity_pay_history;
    }

    @Override
    public void initView() {
        super.initView();
        title.setText("缴费账单");
        sel_date.setText(DateUtil.getYM(System.currentTimeMillis()) + " ");
    }

    @Override
    public void initData() {
        super.initData();
        // Read before the adapter is built because the adapter receives this value.
        info = getIntent().getStringExtra("info");
        adapter = new PayHistoryAdapter(hisDatas, this, info);
        his_list.setAdapter(adapter);
        houseId = getIntent().getStringExtra("houseId");
        selDate = DateUtil.getYM(System.currentTimeMillis());
        // The first load uses the current month, which initView has already written to the label.
        loadHistory();
    }

    @OnClick({R.id.title_back, R.id.sel_date})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.sel_date:
                DatePickerUtil.selectTime(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The label is updated before the request is sent, so it shows the new
                        // month even if the load later fails.
                        sel_date.setText(DateUtil.getYM(date.getTime()) + " ");
                        selDate = DateUtil.getYM(date.getTime());
                        loadHistory();
                    }
                }, new boolean[]{true, true});
                break;
        }
    }

    public void loadHistory() {
        // The wait dialog is hidden first thing in both onResponse and onFailure.
        showWaitDialog("请求中");
        Log.e("houseId", houseId);
        IRetrofitFactory.getInstance().historypay(42, houseId, selDate).enqueue(
                new Callback<PayBaseBean<String>>() {
                    @Override
                    public void onResponse(Call<PayBaseBean<String>> call, Response<PayBaseBean<String>> response) {
                        hideWaitDialog();
                        // Any HTTP status other than 200 shows a generic retry toast and leaves
                        // the current rows unchanged.
                        if (response.code() != 200) {
                            Toast.makeText(PayHistoryListActivity.this, "请稍后重试", Toast.LENGTH_LONG).show();
                            return;
                        }
                        // A 200 response can still report failure in its body; in that case the
                        // server's message is shown.
                        if (!response.body().isSuccess()) {
                            Toast.makeText(PayHistoryListActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                            return;
                        }
                        String json = response.body().getResult();
                        try {
                            // The result arrives RSA-encrypted; if decryption throws, a retry
                            // toast is shown and the list is not touched.
                            json = RSAUtils.decryptByPrivateKey(json);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(PayHistoryListActivity.this, "请稍后重试", Toast.LENGTH_LONG).show();
                            return;
                        }
                        HistoryBean historys = new Gson().fromJson(json, HistoryBean.class);
                        // With no records, the total and the rows are cleared so rows from a
                        // previously selected month do not remain.
                        if (historys.getDataCount() == 0) {         //没有数据
                            his_total.setText("");
                            hisDatas.clear();
                            adapter.notifyDataSetChanged();
                            return;
                        }
                        his_total.setText("共缴费 ¥" + historys.getTotalAmount());
                        // Rows are replaced rather than appended, so each load shows only the
                        // selected month.
                        hisDatas.clear();
                        hisDatas.addAll(historys.getDataContent());
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(Call<PayBaseBean<String>> call, Throwable t) {
                        // On network failure only the dialog is hidden; the list keeps whatever
                        // rows it had before.
                        hideWaitDialog();
                    }
                });
    }
}
