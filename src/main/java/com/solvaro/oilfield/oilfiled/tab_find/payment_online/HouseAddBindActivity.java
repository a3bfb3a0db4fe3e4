/*
 * Lets the user pick a building of one estate, then a house in it, and bind that house under a
 * name they type. initData wires the building list to an adapter over buildDatas and calls getLD,
 * whose decrypted result fills buildDatas and calls initFragments. initFragments creates one
 * HouseAddBindFragment per building at the same index and shows the first. Tapping a building
 * highlights its tab and swaps in its fragment. A fragment row tap calls openBind, which records
 * the house and shows the dialog made by initDialog. The dialog's confirm button calls bindHouse,
 * which posts a RefreshEvent on success and opens PayToHouseAcitivity.
 */
package com.solvaro.oilfield.oilfiled.tab_find.payment_online;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.google.gson.Gson;
import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.YbonApplication;
import com.solvaro.oilfield.oilfiled.rsa.RSAUtils;
import com.solvaro.oilfield.oilfiled.tab_find.payment_online.adapter.TabListAdapter;
import com.solvaro.oilfield.oilfiled.tab_find.payment_online.bean.BuildBean;
import com.solvaro.oilfield.oilfiled.tab_find.payment_online.bean.PayBaseBean;
import com.solvaro.oilfield.oilfiled.tab_find.payment_online.http.IRetrofitFactory;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.GSBaseActivity;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.util.AutoUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HouseAddBindActivity extends GSBaseActivity {

    @InjectView(R.id.title_text)
    TextView title;
    @InjectView(R.id.tab_list)
    ListView tabList;

    /**
     * The adapter holds this list, so buildings are added to it in place and then announced with
     * notifyDataSetChanged, rather than replacing the list.
     */
    List<BuildBean.DataContent> buildDatas = new ArrayList<>();
    public String estateId;//小区id
    public String estateName;//小区名
    private FragmentManager fragmentManager;
    private Fragment currentFragment;
    /**
     * houseFragments[i] belongs to buildDatas[i], and switchTab relies on both lists having the
     * same length and order.
     */
    List<HouseAddBindFragment> houseFragments = new ArrayList<>();//每个楼栋对应的房屋列表页
    TabListAdapter adapter;

    @Override
    public void initView() {
        super.initView();
        estateName = getIntent().getStringExtra("estateName");
        title.setText(estateName);
    }

    @Override
    public void initData() {
        super.initData();
        estateId = getIntent().getStringExtra("estateId");
        fragmentManager = getSupportFragmentManager();
        adapter = new TabListAdapter(buildDatas, this);
        tabList.setAdapter(adapter);
        getLD();
        // The dialog is built here so it exists before any fragment row can call openBind.
        initDialog();

    }

    @Override
    @OnClick({R.id.title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_house_add_bind;
    }

    public void getLD() {
        IRetrofitFactory.getInstance().xqld(12, estateId).enqueue(new Callback<PayBaseBean<String>>() {
            @Override
            public void onResponse(Call<PayBaseBean<String>> call, Response<PayBaseBean<String>> response) {
                // hideWaitDialog runs first on this path, including the error returns below.
                hideWaitDialog();
                if (response.code() != 200) {
                    Toast.makeText(HouseAddBindActivity.this, "请稍后重试", Toast.LENGTH_LONG).show();
                    return;
                }
                if (!response.body().isSuccess()) {
                    Toast.makeText(HouseAddBindActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                    return;
                }
                String data = response.body().getResult();
                try {
                    data = RSAUtils.decryptByPrivateKey(data);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(HouseAddBindActivity.this, "请稍后重试", Toast.LENGTH_LONG).show();
                    return;
                }
                BuildBean buildBean = new Gson().fromJson(data, BuildBean.class);
                // With no buildings, the list and the container stay empty and no fragment is
                // created.
                if (buildBean.getDataCount() == 0) return;
                buildDatas.addAll(buildBean.getDataContent());
                adapter.notifyDataSetChanged();
                // Only the first building's id is passed, because only that fragment is shown and
                // loaded at the start.
                initFragments(buildDatas.get(0).getBuildingId());


            }

            @Override
            public void onFailure(Call<PayBaseBean<String>> call, Throwable t) {
                hideWaitDialog();
            }
        });
    }

    @OnItemClick(R.id.tab_list)
    public void onItemClick(int position) {
        switchTab(position);
    }

    //初始化楼栋
    private void initFragments(String buildingId) {
        // For three buildings, this creates three fragments but adds only the first to house_frg;
        // each of the others is added on its first switch.
        if (buildDatas.size() == 0) return;
        for (int i = 0; i < buildDatas.size(); i++) {
            HouseAddBindFragment houseAddBindFragment = new HouseAddBindFragment();
            houseFragments.add(houseAddBindFragment);
        }
        if (fragmentManager != null) {
            currentFragment = houseFragments.get(0);
            FragmentTransaction ft = fragmentManager.beginTransaction();
            // commitAllowingStateLoss does not throw if the activity state was already saved,
            // which can happen because this runs from a network callback.
            ft.add(R.id.house_frg, currentFragment).commitAllowingStateLoss();
            ((HouseAddBindFragment) currentFragment).loadData(buildingId);
        }
    }

    private void switchTab(int position) {
        changeTabText(position);
        switchContent(currentFragment, houseFragments.get(position), buildDatas.get(position).getBuildingId());
    }


    private void changeTabText(int position) {
        adapter.changeTVColor(position);
    }

    private void switchContent(Fragment from, Fragment to, String buildingId) {
        // Tapping the tab already shown does nothing, not even a reload.
        if (currentFragment != to) {
            currentFragment = to;
            FragmentTransaction ft = fragmentManager.beginTransaction();
            // A fragment is added once and afterwards only shown or hidden, so its view and its
            // loaded rows survive tab switches.
            if (!to.isAdded()) { // 先判断是否被add过
                ft.hide(from).add(R.id.house_frg, to);
            } else {
                ft.hide(from).show(to); // 隐藏当前的fragment，显示下一个
            }
            ((HouseAddBindFragment) currentFragment).loadData(buildingId);
            ft.commitAllowingStateLoss();
            // Running the transaction at once makes isAdded true for this fragment before the next
            // tab tap is handled.
            fragmentManager.executePendingTransactions();
        }
    }

    AlertDialog dialog;
    TextView bind_title;
    EditText et_name;
    TextView btn_cancel;
    TextView btn_ok;

    /**
     * The dialog is built once and reused, and openBind supplies the house each time it is shown.
     */
    public void initDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = View.inflate(this, R.layout.dialog_house_bind, null);
        AutoUtils.auto(view);
        bind_title = (TextView) view.findViewById(R.id.bind_title);
        et_name = (EditText) view.findViewById(R.id.bind_name);
        btn_cancel = (TextView) view.findViewById(R.id.bind_cancel);
        btn_ok = (TextView) view.findViewById(R.id.bind_ok);
        builder.setView(view);
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        //取消
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel clears the typed name so the next house starts with an empty field.
                et_name.setText("");
                dialog.dismiss();
            }
        });
        //确定
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm does nothing while the name field is empty, and the dialog stays open.
                if (et_name.getText().toString().length() > 0 && houseId.length() > 0) bindHouse(et_name.getText().toString());
            }
        });
    }

    String houseId;
    String houseNo;

    //开启绑定框
    public void openBind(String houseId, String houseNo) {
        this.houseId = houseId;
        this.houseNo = houseNo;
        dialog.show();
    }

    //绑定房屋
    public void bindHouse(String comand) {
        // 姓名
        String name = null;
        // Any value whose encryption did not finish is sent unchanged, and name is null if the
        // first call threw.
        try {
            name = RSAUtils.encryptByPublicKey(YbonApplication.getUser_2().getYbo_name(), RSAUtils.KEY);
            comand = RSAUtils.encryptByPublicKey(comand, RSAUtils.KEY);
        } catch (Exception e) {
            e.printStackTrace();
        }
        showWaitDialog("请求中");
        IRetrofitFactory.getInstance().fwbd(14, houseId, comand, houseNo, name, estateName).enqueue(new Callback<PayBaseBean>() {
            @Override
            public void onResponse(Call<PayBaseBean> call, Response<PayBaseBean> response) {
                hideWaitDialog();
                if (response.code() != 200) {
                    Toast.makeText(HouseAddBindActivity.this, "请稍后重试", Toast.LENGTH_LONG).show();
                    return;
                }
                if (!response.body().isSuccess()) {
                    Toast.makeText(HouseAddBindActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                    return;
                }
                // The dialog closes only on success; after an error toast it stays open with the
                // typed name for another try.
                dialog.dismiss();
                Toast.makeText(HouseAddBindActivity.this, "绑定成功", Toast.LENGTH_LONG).show();
                // Subscribers to RefreshEvent on the default bus are notified before the next
                // screen opens.
                EventBus.getDefault().post(new RefreshEvent());
                Intent intent = new Intent(HouseAddBindActivity.this, PayToHouseAcitivity.class);
                startActivity(intent);
            }

            @Override
            public void onFailure(Call<PayBaseBean> call, Throwable t) {
                hideWaitDialog();
            }
        });
    }

}
