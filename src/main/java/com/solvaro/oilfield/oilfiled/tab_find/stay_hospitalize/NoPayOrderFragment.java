/*
 * Lists the current user's orders from the orderListNC request and opens ActivityOrderInfo for a
 * tapped row. onCreateView inflates the layout, binds listview and calls loadData. loadData
 * attaches the click listener and the adapter to the shared list first, and the network callback
 * fills that list later. The adapter and the click listener both read that same list, so a tapped
 * position matches the row shown.
 */
package com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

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

public class NoPayOrderFragment extends Fragment {
    OrderListAdapter adapter;
    /**
     * context is set in onAttach, which runs before onCreateView, so loadData can pass it to the
     * adapter and to the failure toast.
     */
    Context context;
    @InjectView(R.id.order_list)
    ListView listview;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_list, container, false);
        // This must run before loadData, which dereferences listview.
        ButterKnife.inject(this, view);
        AutoUtils.auto(view);
        loadData();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The list is shared by reference with the adapter, so adding to it and then calling
     * notifyDataSetChanged is how new rows appear.
     */
    List<OrderItem> list = new ArrayList<>();
    String customerid;

    public void loadData(){
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes list directly. That holds only while the ListView has no header
                // rows.
                String ordergoodsId = list.get(position).getOrdergoodsId();
                String orderId =list.get(position).getId();
                Intent i = new Intent(getActivity(),ActivityOrderInfo.class);
                i.putExtra("orderId",orderId);
                i.putExtra("ordergoodsId",ordergoodsId);
                startActivity(i);
            }
        });
        adapter = new OrderListAdapter(context,list);
        listview.setAdapter(adapter);
        customerid = YbonApplication.getUser_2().getUserid();
        // enqueue returns at once. Retrofit on Android delivers the callbacks on the main thread,
        // so the adapter can be updated inside them.
        IRetrofitFactory.getInstance().orderListNC(customerid,"1000","1").enqueue(new Callback<BaseBean<OrderList>>() {
            @Override
            public void onResponse(Call<BaseBean<OrderList>> call, Response<BaseBean<OrderList>> response) {
                // A missing body, as for a non-2xx status, leaves the list empty with no message.
                // Only onFailure shows a toast.
                if (response.body() == null) {
                    return;
                }
                // This expects the body to carry data with a non-null list. If either is null,
                // this line throws before any rows are added.
                Log.e("list",response.body().getData().getList().size()+"");
                list.addAll(response.body().getData().getList());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<BaseBean<OrderList>> call, Throwable t) {
                Toast.makeText(context,"请求失败，请稍后重试",Toast.LENGTH_LONG).show();
            }
        });
    }
}
