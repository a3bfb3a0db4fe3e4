/*
 * Lists the houses bound to the current user and lets them be added or unbound. initData sets up
 * the adapter over list and calls loadHouseData. That method RSA-encrypts the user's ybo name with
 * the public key and sends it to cxbdfw. It then decrypts the result with the private key and
 * parses it into BindHouseBean rows. The menu label opens HouseAddSelEstateActivity to add a
 * house. unBind(position) asks for confirmation, then sends the id of the house at that index with
 * the encrypted name to jcbdfw. On success it removes that row and posts a RefreshEvent on the
 * default EventBus.
 */
package com.solvaro.oilfield.oilfiled.tab_find.payment_online;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.YbonApplication;
import com.solvaro.oilfield.oilfiled.rsa.RSAUtils;
import com.solvaro.oilfield.oilfiled.tab_find.payment_online.adapter.HouseManagerAdapter;
import com.solvaro.oilfield.oilfiled.tab_find.payment_online.bean.BindHouseBean;
import com.solvaro.oilfield.oilfiled.tab_find.payment_online.bean.PayBaseBean;
import com.solvaro.oilfield.oilfiled.tab_find.payment_online.http.IRetrofitFactory;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.GSBaseActivity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PayHouseManagerActivity extends GSBaseActivity {
    @InjectView(R.id.title_text)
    TextView title;
    @InjectView(R.id.title_menu)
    TextView menu;
    @InjectView(R.id.house_list)
    ListView house_list;
    HouseManagerAdapter adapter;
    /**
     * This list is shared with the adapter and is changed only in place (clear, addAll, remove),
     * so notifyDataSetChanged picks up each change.
     */
    List<BindHouseBean> list = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.activity_pay_house_list;
    }

    @Override
    public void initView() {
        super.initView();
        title.setText("房屋管理");
        menu.setText("增加");
    }

    @Override
    public void initData() {
        super.initData();
        adapter = new HouseManagerAdapter(list, this);
        house_list.setAdapter(adapter);
        loadHouseData();
    }

    @OnClick({R.id.title_back, R.id.title_menu})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_menu:
                startActivity(new Intent(PayHouseManagerActivity.this, HouseAddSelEstateActivity.class));
                break;
        }
    }

    public void loadHouseData() {
        String yboName = null;
        try {
            // The user's name is RSA-encrypted with the public key before it is sent as the query
            // parameter.
            yboName = RSAUtils.encryptByPublicKey(YbonApplication.getUser_2().getYbo_name(), RSAUtils.KEY);
        } catch (Exception e) {
            e.printStackTrace();
        }
        showWaitDialog("请求中");
        IRetrofitFactory.getInstance().cxbdfw(yboName).enqueue(
                new Callback<PayBaseBean<String>>() {
                    @Override
                    public void onResponse(Call<PayBaseBean<String>> call, Response<PayBaseBean<String>> response) {
                        hideWaitDialog();
                        // A non-200 status shows a generic retry toast; a 200 status with an
                        // unsuccessful body shows the server's message instead.
                        if (response.code() != 200) {
                            Toast.makeText(PayHouseManagerActivity.this, "请稍后重试", Toast.LENGTH_LONG).show();
                            return;
                        }
                        if (!response.body().isSuccess()) {
                            Toast.makeText(PayHouseManagerActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                            return;
                        }
                        String data = response.body().getResult();
                        try {
                            // The result is RSA-encrypted; a decryption error shows a retry toast
                            // and stops before the list is touched.
                            data = RSAUtils.decryptByPrivateKey(data);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(PayHouseManagerActivity.this, "请稍后重试", Toast.LENGTH_LONG).show();
                            return;
                        }

                        Gson gson = new Gson();
                        List<BindHouseBean> estates = new ArrayList<BindHouseBean>();
                        try {
                            // A TypeToken supplies the generic List<BindHouseBean> type, which a
                            // plain class literal cannot express; a parse error leaves estates as
                            // the empty list.
                            estates = gson.fromJson(data, new TypeToken<List<BindHouseBean>>() {
                            }.getType());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // A null or empty result returns before the list is cleared, so rows
                        // already shown remain.
                        if (estates == null || estates.size() == 0) {
                            return;
                        }
                        list.clear();
                        list.addAll(estates);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(Call<PayBaseBean<String>> call, Throwable t) {
                        hideWaitDialog();
                    }
                });
    }

    /**
     * position is an index into list. It is read only when the user confirms, so it must still
     * point at the intended row at that moment.
     */
    public void unBind(final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("确认解绑");
        builder.setMessage("您确定要解绑该房屋吗");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Nothing is sent on "取消"; the request is made only from the positive button.
                showWaitDialog("请求中");
                String yboName = "";
                try {
                    // The name is encrypted the same way as in loadHouseData.
                    yboName = RSAUtils.encryptByPublicKey(YbonApplication.getUser_2().getYbo_name(), RSAUtils.KEY);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                IRetrofitFactory.getInstance().jcbdfw(list.get(position).getId(), yboName).enqueue(new Callback<PayBaseBean<String>>() {
                    @Override
                    public void onResponse(Call<PayBaseBean<String>> call, Response<PayBaseBean<String>> response) {
                        hideWaitDialog();
                        if (response.code() != 200) {
                            Toast.makeText(PayHouseManagerActivity.this, "请稍后重试", Toast.LENGTH_LONG).show();
                            return;
                        }
                        // The row is removed only when the body reports success. remove(int) drops
                        // the element at index position, and the adapter is then notified.
                        if (response.body().isSuccess()) {
                            list.remove(position);
                            adapter.notifyDataSetChanged();
                        }
                        //发送事件
                        EventBus.getDefault().post(new RefreshEvent());
                    }

                    @Override
                    public void onFailure(Call<PayBaseBean<String>> call, Throwable t) {
                        hideWaitDialog();
                    }
                });


            }
        });
        // The dialog is only shown here; the unbind request is sent from the positive-button
        // handler.
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    protected void onResume() {
        // Only delegates to the superclass; the house list is not reloaded when the screen
        // resumes.
        super.onResume();
    }
}
