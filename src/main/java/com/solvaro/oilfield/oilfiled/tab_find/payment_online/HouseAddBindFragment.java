/*
 * Lists the houses of one building and hands a tapped house to the host activity for binding.
 * initData attaches an adapter over houseDatas. HouseAddBindActivity calls loadData when this
 * fragment is shown, and loadData requests the building's houses, decrypts and parses the reply,
 * and appends the rows. isNeedLoad stops repeat requests once rows have arrived.
 */
package com.solvaro.oilfield.oilfiled.tab_find.payment_online;

import android.widget.ListView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnItemClick;

import com.google.gson.Gson;
import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.base.YbonBaseFragment;
import com.solvaro.oilfield.oilfiled.rsa.RSAUtils;
import com.solvaro.oilfield.oilfiled.tab_find.payment_online.adapter.BindHouseListAdapter;
import com.solvaro.oilfield.oilfiled.tab_find.payment_online.bean.HouseBean;
import com.solvaro.oilfield.oilfiled.tab_find.payment_online.bean.PayBaseBean;
import com.solvaro.oilfield.oilfiled.tab_find.payment_online.http.IRetrofitFactory;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HouseAddBindFragment extends YbonBaseFragment {
    @InjectView(R.id.house_list)
    ListView house_list;

    /**
     * The adapter holds this list, so rows are appended in place and announced with
     * notifyDataSetChanged.
     */
    List<HouseBean.DataContent> houseDatas = new ArrayList<>();
    BindHouseListAdapter adapter;


    @Override
    public void initData() {
        super.initData();
        adapter = new BindHouseListAdapter(houseDatas, getActivity());
        house_list.setAdapter(adapter);
    }

    /**
     * The cast requires the host to be HouseAddBindActivity; the row's houseId and houseNo go to
     * that activity's bind dialog.
     */
    @OnItemClick(R.id.house_list)
    public void onItemClick(int position) {
        ((HouseAddBindActivity) getActivity()).openBind(houseDatas.get(position).getHouseId(), houseDatas.get(position).getHouseNo());
    }

    /**
     * This is cleared only after a successful reply that contains houses.
     */
    boolean isNeedLoad = true;

    public void loadData(String building) {
        if (!isNeedLoad) return;//加载过一次就不需要加载了
        IRetrofitFactory.getInstance().xqfw(13, building).enqueue(new Callback<PayBaseBean<String>>() {
            @Override
            public void onResponse(Call<PayBaseBean<String>> call, Response<PayBaseBean<String>> response) {
                hideWaitDialog();
                if (response.code() != 200) {
                    Toast.makeText(getActivity(), "请稍后重试", Toast.LENGTH_LONG).show();
                    return;
                }
                if (!response.body().isSuccess()) {
                    Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_LONG).show();
                    return;
                }
                String data = response.body().getResult();
                try {
                    data = RSAUtils.decryptByPrivateKey(data);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getActivity(), "请稍后重试", Toast.LENGTH_LONG).show();
                    return;
                }
                HouseBean houseBean = new Gson().fromJson(data, HouseBean.class);
                // An error, a failed decryption or an empty building returns before isNeedLoad is
                // cleared, so the next switch to this tab requests the houses again.
                if (houseBean.getDataCount() == 0) return;
                houseDatas.addAll(houseBean.getDataContent());
                adapter.notifyDataSetChanged();
                //加载过一次就不需要加载了
                isNeedLoad = false;

            }

            @Override
            public void onFailure(Call<PayBaseBean<String>> call, Throwable t) {
                hideWaitDialog();
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_hose_add_bind;
    }
}
