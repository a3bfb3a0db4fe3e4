/*
 * Lets the user pick a city. initData attaches an adapter over a shared list, fetches the site
 * list from the hotel service, and appends the rows so the adapter redraws. Tapping a row returns
 * that row's city name to the caller under result code 1 and closes the screen.
 */
package com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.adapter.CityListAdapter;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.bean.CityItem;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.bean.CityList;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.http.IRetrofitFactory;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityCity extends GSBaseActivity {
    @InjectView(R.id.back_jt)
    LinearLayout back;
    @InjectView(R.id.city_list)
    ListView listView;
    @InjectView(R.id.tv_common_title)
    TextView title;
    CityListAdapter adapter;

    /**
     * Shared by the adapter and the network callback; the callback appends to this same instance,
     * so the adapter must wrap it rather than a copy.
     */
    List<CityItem> list = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.back_jt})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.back_jt:
                finish();
                break;
        }
    }

    @Override
    public void initView() {
        title.setText("城市列表");
        super.initView();
    }

    public void getCityList() {
        // Retrofit on Android delivers these callbacks on the main thread, which is why they can
        // show toasts and touch the adapter directly.
        IRetrofitFactory.getInstance().hotelSiteList().enqueue(new Callback<CityList>() {
            @Override
            public void onResponse(Call<CityList> call, Response<CityList> response) {
                CityList body = response.body();
                // Both a non-2xx status and a missing body end here with a retry message and leave
                // the list unchanged.
                if (!response.isSuccessful() || body == null) {
                    Toast.makeText(ActivityCity.this, "请求失败，请稍后重试", Toast.LENGTH_LONG).show();
                    return;
                }
                // Appends rather than replaces; notifyDataSetChanged makes the adapter redraw with
                // the new rows.
                list.addAll(body.getData());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<CityList> call, Throwable t) {
                Toast.makeText(ActivityCity.this, "请求失败，请稍后重试", Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // The adapter is built before the request starts, so it exists whenever the reply is
        // handled.
        adapter = new CityListAdapter(this, list);
        listView.setAdapter(adapter);
        getCityList();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent result = new Intent();
                // position indexes list directly, which matches the adapter's rows because both
                // use the same list.
                result.putExtra("city", list.get(position).getCity());
                // The caller receives result code 1 with the "city" extra.
                setResult(1, result);
                finish();

            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.activity_city_list;
    }

}
