/*
 * Shows the houses bound to the current user and lets them pick one to pay bills for. Each time
 * the screen resumes, it encrypts the user name with RSA and sends it through the retrofit
 * service. It then decrypts the string result, parses it with Gson into BindHouseBean objects and
 * refills the list behind the adapter. Depending on the result it shows either that list or an
 * empty-state layout. Tapping a row opens PayBillActivity for that house, and the manager and bind
 * buttons open PayHouseManagerActivity.
 */
package com.solvaro.oilfield.oilfiled.tab_find.payment_online;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.YbonApplication;
import com.solvaro.oilfield.oilfiled.rsa.RSAUtils;
import com.solvaro.oilfield.oilfiled.tab_find.payment_online.adapter.SelHouseListAdapter;
import com.solvaro.oilfield.oilfiled.tab_find.payment_online.bean.BindHouseBean;
import com.solvaro.oilfield.oilfiled.tab_find.payment_online.bean.PayBaseBean;
import com.solvaro.oilfield.oilfiled.tab_find.payment_online.http.IRetrofitFactory;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.GSBaseActivity;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.util.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 选择绑定房屋界面
 */
public class PayToHouseAcitivity extends GSBaseActivity {

    @InjectView(R.id.title_text)
    TextView title;
    @InjectView(R.id.title_menu)
    TextView menu;
    @InjectView(R.id.house_list)
    ListView house_list;
    @InjectView(R.id.no_bind_house)
    RelativeLayout noBindHouse;

    SelHouseListAdapter adapter;
    /**
     * This is the same list object given to the adapter in initData, and loadBindHouse refills it
     * in place before calling notifyDataSetChanged.
     */
    List<BindHouseBean> list = new ArrayList<>();


    @Override
    public int getLayout() {
        return R.layout.activity_pay_sel_house;
    }

    @Override
    public void initView() {
        super.initView();
        title.setText("物业缴费");
        // The title-bar menu is hidden, so its click case in onClick is not reachable from the UI
        // here.
        menu.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        super.initData();
        adapter = new SelHouseListAdapter(list,this);
        house_list.setAdapter(adapter);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The houses are fetched again whenever the screen returns to the foreground, including
        // after coming back from the screens it starts.
        loadBindHouse();
    }

    @OnClick({R.id.title_back, R.id.title_menu, R.id.house_manager, R.id.to_bind})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            // house_manager has no break, so it falls through and opens the same
            // PayHouseManagerActivity as to_bind; title_menu matches no case and does nothing.
            case R.id.house_manager:

            case R.id.to_bind:
                Intent intent = new Intent(PayToHouseAcitivity.this, PayHouseManagerActivity.class);
                startActivity(intent);
                break;
        }
    }

    @OnItemClick(R.id.house_list)
    public void onItemClick(int position) {
        Intent intent = new Intent(PayToHouseAcitivity.this,PayBillActivity.class);
        // The position indexes list directly; houseInfo is the community name, a space, then the
        // house number, e.g. "A" and "12" give "A 12".
        intent.putExtra("houseId",list.get(position).getHouseId());
        intent.putExtra("houseInfo",list.get(position).getCommunityname()+" "+list.get(position).getHouseNo());
        startActivity(intent);
    }

    public void loadBindHouse() {
        String userId = YbonApplication.getUser_2().getYbo_name();
        try {
            // If encryption throws, the exception is only printed and userId keeps the plain name
            // read on the line above.
            userId = RSAUtils.encryptByPublicKey(YbonApplication.getUser_2().getYbo_name(),RSAUtils.KEY );
        } catch (Exception e) {
            e.printStackTrace();
        }
        showWaitDialog("请求中");
        // If the first attempt left the id empty, the username saved in SharedPreferenceUtil is
        // encrypted instead.
        if("".equals(userId)){
            SharedPreferenceUtil sp = new SharedPreferenceUtil(this);
            try {
                userId = RSAUtils.encryptByPublicKey(sp.getUsername(),RSAUtils.KEY);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // With still no id, no request is sent and the method ends here.
        if("".equals(userId)){
            return;
        }
        // enqueue sends the request in the background, and Retrofit on Android delivers both
        // callbacks on the main thread, so they can touch views directly.
        IRetrofitFactory.getInstance().cxbdfw(userId).enqueue(new Callback<PayBaseBean<String>>() {
            @Override
            public void onResponse(Call<PayBaseBean<String>> call, Response<PayBaseBean<String>> response) {
                hideWaitDialog();
                // Any HTTP status other than 200 shows a generic retry toast and leaves the
                // current rows as they are.
                if (response.code() != 200) {
                    Toast.makeText(PayToHouseAcitivity.this, "请稍后重试", Toast.LENGTH_LONG).show();
                } else {
                    if (response.body().isSuccess()) {
                        String result = response.body().getResult();
                        List<BindHouseBean> list1;
                        try {
                            // The server's result string is decrypted with the private key; if
                            // that throws, the undecrypted string is passed to Gson.
                            result = RSAUtils.decryptByPrivateKey(result);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Gson gson = new Gson();
                        list1 = new ArrayList<>();
                        try {
                            // If parsing fails, the method shows a toast and returns before any
                            // view visibility changes.
                            list1 = gson.fromJson(result, new TypeToken<List<BindHouseBean>>() {
                            }.getType());
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(PayToHouseAcitivity.this, "请稍后重试", Toast.LENGTH_LONG).show();
                            return;
                        }
                        // A null or empty result shows the no-bind layout and hides the list, but
                        // list itself is not cleared, so the adapter keeps its earlier rows.
                        if (list1 == null || list1.size() == 0) {
                            noBindHouse.setVisibility(View.VISIBLE);
                            house_list.setVisibility(View.GONE);
                        } else {
                            noBindHouse.setVisibility(View.GONE);
                            house_list.setVisibility(View.VISIBLE);
                            list.clear();
                            list.addAll(list1);
                            Log.e("list",""+list.size());
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        // A request that reached the server but failed shows the server's own
                        // message.
                        Toast.makeText(PayToHouseAcitivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<PayBaseBean<String>> call, Throwable t) {
                // A network failure only closes the wait dialog and shows no message.
                hideWaitDialog();
            }
        });
    }

}
