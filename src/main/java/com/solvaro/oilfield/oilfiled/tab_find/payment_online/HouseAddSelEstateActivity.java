/*
 * Shows the payment module's list of estates, lets the user filter it by typing, and opens
 * HouseAddBindActivity with the chosen estate's id and name. initData attaches the adapter to
 * findData, shows a wait dialog and requests the list. The response is RSA-decrypted, parsed with
 * Gson into EstateBean, turned into sorted EstateUIBean rows in estateData, and copied into
 * findData. estateData holds every loaded estate, while findData holds what is currently shown and
 * is rebuilt from estateData on each query change.
 */
package com.solvaro.oilfield.oilfiled.tab_find.payment_online;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.google.gson.Gson;
import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.rsa.RSAUtils;
import com.solvaro.oilfield.oilfiled.tab_find.payment_online.adapter.EstateListAdapter;
import com.solvaro.oilfield.oilfiled.tab_find.payment_online.bean.EstateBean;
import com.solvaro.oilfield.oilfiled.tab_find.payment_online.bean.EstateUIBean;
import com.solvaro.oilfield.oilfiled.tab_find.payment_online.bean.PayBaseBean;
import com.solvaro.oilfield.oilfiled.tab_find.payment_online.http.IRetrofitFactory;
import com.solvaro.oilfield.oilfiled.tab_find.payment_online.util.PinYinUtil;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.GSBaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 缴费模块的选择小区列表
 */
public class HouseAddSelEstateActivity extends GSBaseActivity {

    @InjectView(R.id.title_text)
    TextView title;
    @InjectView(R.id.estate_list)
    ListView estate_list;
    @InjectView(R.id.search)//搜索框
            MySearchView searchView;

    EstateListAdapter adapter;
    /**
     * Full sorted list from the server, which searches only read.
     */
    List<EstateUIBean> estateData = new ArrayList<EstateUIBean>();
    /**
     * Rows currently shown; list taps index into this list, so it must stay in step with what the
     * adapter displays.
     */
    List<EstateUIBean> findData = new ArrayList<EstateUIBean>();

    @Override
    public int getLayout() {
        return R.layout.activity_pay_bind_estate;
    }

    @Override
    public void initView() {
        super.initView();
        title.setText("小区列表");//设置标题栏文本为“小区列表”
    }

    @OnClick({R.id.title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }

    @Override
    public void initData() {
        super.initData();
        // findData is only ever cleared and refilled in place before notifyDataSetChanged, so the
        // list object given here is never replaced.
        adapter = new EstateListAdapter(findData, HouseAddSelEstateActivity.this);
        estate_list.setAdapter(adapter);
        showWaitDialog("请求中");
        getEstate();//获取小区列表
        searchView.setOnQueryTextListener(new MySearchView.OnQueryTextListener() {//设置搜索监听
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                searchResetData(newText);
                return false;
            }
        });
    }

//    点击小区进入绑定页面
    @OnItemClick({R.id.estate_list})
    public void onItemClick(int pos) {
        Intent intent = new Intent(HouseAddSelEstateActivity.this, HouseAddBindActivity.class);
        // pos counts rows of the filtered findData, not estateData, so after a search the second
        // row is findData.get(1) whatever its place in the full list.
        intent.putExtra("estateId", findData.get(pos).getId());
        intent.putExtra("estateName", findData.get(pos).getName());
        startActivity(intent);
    }

    public void getEstate() {
        IRetrofitFactory.getInstance().xqlb(11, "").enqueue(new Callback<PayBaseBean<String>>() {
            @Override
            public void onResponse(Call<PayBaseBean<String>> call, Response<PayBaseBean<String>> response) {
                hideWaitDialog();
                // Any HTTP status other than 200 shows a retry toast and leaves both lists
                // unchanged.
                if (response.code() != 200) {
                    Toast.makeText(HouseAddSelEstateActivity.this, "请稍后重试", Toast.LENGTH_LONG).show();
                    return;
                }
                if (!response.body().isSuccess()) {
                    Toast.makeText(HouseAddSelEstateActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                    return;
                }
                String result = response.body().getResult();
                try {
                    // If decryption throws, a retry toast is shown and nothing is parsed.
                    result = RSAUtils.decryptByPrivateKey(result);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(HouseAddSelEstateActivity.this, "请稍后重试", Toast.LENGTH_LONG).show();
                    return;
                }
                EstateBean estateBean = new Gson().fromJson(result, EstateBean.class);
                // A zero count returns before touching the lists, so a first load leaves the
                // screen empty.
                if (estateBean.getDataCount() == 0) {
                    return;
                }
                for (int i = 0; i < estateBean.getDataContent().size(); i++) {
                    EstateUIBean bean = new EstateUIBean();
                    bean.setId(estateBean.getDataContent().get(i).getCommunityId());
                    bean.setName(estateBean.getDataContent().get(i).getCommunityName());
                    // Stores what PinYinUtil.getSpells gives for the name's first character, which
                    // the search compares whole; each name needs at least one character for
                    // substring(0, 1).
                    bean.setFrist(PinYinUtil.getSpells(bean.getName().substring(0, 1)));
                    estateData.add(bean);
                }
                // Sorts by EstateUIBean's own natural ordering, then copies into findData so the
                // first display shows every estate.
                Collections.sort(estateData);
                findData.clear();
                findData.addAll(estateData);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<PayBaseBean<String>> call, Throwable t) {
                hideWaitDialog();
            }
        });
    }

    /**
     * 按搜索内容更新数据
     *
     * @param str
     */
    public void searchResetData(String str) {
        findData.clear();
        // An empty query restores the full list.
        if (str.equals("")) {
            findData.addAll(estateData);
        } else {
            for (EstateUIBean model : estateData) {
                // A row matches when its name contains the query anywhere or the query equals its
                // getFrist value exactly; for the name "Green Park", the query "Park" matches
                // because indexOf returns 6.
                if (model.getName().indexOf(str) >= 0 || str.equals(model.getFrist())) {
                    findData.add(model);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }
}
