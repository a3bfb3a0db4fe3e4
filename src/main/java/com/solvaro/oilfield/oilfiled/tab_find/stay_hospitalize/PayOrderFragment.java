/*
 * Shows one list of hotel orders for the current user, fetched each time the fragment's view is
 * created. onAttach keeps the context used for the adapter and the toasts. onCreateView inflates
 * the list and calls loadData. loadData binds the shared list field to the adapter before the
 * asynchronous request fills it. The click handler reads that same list, so a tapped position
 * matches the row the adapter shows.
 */
package com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.YbonApplication;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.adapter.OrderListAdapter;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.bean.BaseBean;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.bean.OrderItem;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.bean.OrderList;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.http.IRetrofitFactory;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.util.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Page 0 of ActivityOrderList: the user's booked orders (orderListHs, 已预订记录). Tapping one opens
 * ActivityOrderInfo with that order's id and goods id, like NoPayOrderFragment.
 */
public class PayOrderFragment extends Fragment {
    OrderListAdapter adapter;
    Context context;
    ListView listview;
    /**
     * Handed to the adapter by reference. onResponse changes it in place, so notifyDataSetChanged
     * picks up the new rows without a new adapter.
     */
    List<OrderItem> list = new ArrayList<>();
    String customerid;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_list, container, false);
        listview = (ListView) view.findViewById(R.id.order_list);
        AutoUtils.auto(view);
        loadData();
        return view;
    }

    public void loadData() {
        // The listener and adapter are set before the request, so the list appears empty at once
        // and taps read the shared list by position.
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent(getActivity(), ActivityOrderInfo.class);
                i.putExtra("orderId", list.get(position).getId());
                i.putExtra("ordergoodsId", list.get(position).getOrdergoodsId());
                startActivity(i);
            }
        });
        adapter = new OrderListAdapter(context, list);
        listview.setAdapter(adapter);
        // getUser_2 must return a user here, because its id is read without a check.
        customerid = YbonApplication.getUser_2().getUserid();
        // Retrofit on Android delivers enqueue callbacks on the main thread, which is why they can
        // update the adapter directly.
        IRetrofitFactory.getInstance().orderListHs(customerid, "1000", "1").enqueue(new Callback<BaseBean<OrderList>>() {
            @Override
            public void onResponse(Call<BaseBean<OrderList>> call, Response<BaseBean<OrderList>> response) {
                // A missing body, data or list gets the same toast as a network failure and leaves
                // the current rows unchanged.
                if (response.body() == null || response.body().getData() == null
                        || response.body().getData().getList() == null) {
                    Toast.makeText(context, "请求失败，请稍后重试", Toast.LENGTH_LONG).show();
                    return;
                }
                // The view is rebuilt when the pager brings the page back, so the list is replaced.
                list.clear();
                list.addAll(response.body().getData().getList());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<BaseBean<OrderList>> call, Throwable t) {
                // The list is left as it was, so a failed reload keeps any rows already shown.
                Toast.makeText(context, "请求失败，请稍后重试", Toast.LENGTH_LONG).show();
            }
        });
    }
}
