/*
 * Lists hotels matching the keyword and city given as the Intent extras "key" and "city". initData
 * attaches the adapter and calls loadData, which requests page pageNo of size pageSize and appends
 * the hotels to list. Tapping a row opens ActivityHotelDetails with that hotel's id. MyListener
 * reacts to pull-down and pull-up gestures: each call builds a fresh Handler whose messages 1 and
 * 2 end the gesture as success or failure, while pageNo and isLoading are changed directly.
 */
package com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.tencent.mm.opensdk.utils.Log;
import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.pullableview.PullToRefreshLayout;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.adapter.HotelListAdapter;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.bean.HotelItem;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.bean.HotelList;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.http.IRetrofitFactory;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class ActivityHotelList extends GSBaseActivity {
    @InjectView(R.id.listview)
    ListView listView;
    @InjectView(R.id.back_jt)
    LinearLayout back;
    @InjectView(R.id.tv_common_title)
    TextView title;

    String key;//搜索关键字
    String city;//城市

    List<HotelItem> list=new ArrayList<>();
    HotelListAdapter hotelListAdapter;
    boolean isLoading = false;//用于判断是否初始化数据 第一次为false
    boolean isloadMore = false;//用于判断是否有更多数据加载，第一次默认没有false
    /**
     * Starts at 1 and is sent as a string, for example "1" with pageSize "10".
     */
    int pageNo = 1;//页码
    int pageSize = 10;//每页多少元素

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read ahead of super.onCreate so that any request built during startup sees them; either
        // one is null if the caller left it out.
        key=getIntent().getStringExtra("key");
        city=getIntent().getStringExtra("city");
        super.onCreate(savedInstanceState);

        // Runs after super.onCreate, by which point listView and back must already be bound.
        setListener();

    }

    @Override
    public int getLayout() {
        return R.layout.activity_hotel_list;
    }

    private void setListener() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                Intent intent=new Intent(ActivityHotelList.this,ActivityHotelDetails.class);
                // position indexes list directly, since the adapter shares that list.
                intent.putExtra("hotelid",list.get(position).getId());
                startActivity(intent);
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initView() {
        // The title is set before super.initView runs.
        title.setText("酒店列表");
        super.initView();
    }

    @Override
    public void initData() {
        // The adapter must exist before loadData's callback calls notifyDataSetChanged on it.
        hotelListAdapter=new HotelListAdapter(this,list);
        listView.setAdapter(hotelListAdapter);
        loadData();
        super.initData();
    }
    public void loadData(){
        // Numbers are turned into strings, so the first request sends pageSize "10" and pageNo
        // "1".
        IRetrofitFactory.getInstance().hotelList(key,city,pageSize+"",pageNo+"").enqueue(new retrofit2.Callback<HotelList>() {
            @Override
            public void onResponse(Call<HotelList> call, Response<HotelList> response) {
                HotelList body = response.body();
                // A null body means the response carried no parsed content.
                if (body == null) {
                    Toast.makeText(ActivityHotelList.this, "请求失败，请稍后重试", Toast.LENGTH_LONG).show();
                    return;
                }
                // New hotels are appended to the rows already shown.
                list.addAll(body.getData().getList());
                hotelListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<HotelList> call, Throwable t) {
                Toast.makeText(ActivityHotelList.this, "请求失败，请稍后重试", Toast.LENGTH_LONG).show();
                Log.e("error",t.toString());
            }
        });


    }
    //自定义下拉上拉监听对象
    class MyListener implements PullToRefreshLayout.OnRefreshListener {

        @Override
        public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
            // 下拉刷新操作
            handlerDown = new Handler() {

                @Override
                public void handleMessage(Message msg) {
                    // Message 1 ends the refresh as SUCCEED and message 2 as FAIL; both cases
                    // refresh the list afterwards.
                    switch (msg.what) {
                        case 1:
                            // 千万别忘了告诉控件刷新完毕了哦！
                            pullToRefreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                            hotelListAdapter.notifyDataSetChanged();
                            break;
                        case 2:
                            pullToRefreshLayout.refreshFinish(PullToRefreshLayout.FAIL);
                            //数据加载完毕再刷新界面
                            hotelListAdapter.notifyDataSetChanged();
                            break;
                    }
                }
            };

            // First pull: isLoading goes from false to true and pageNo to 0, and no message is
            // sent, so the indicator stays until a 1 or 2 arrives. Any later pull sends 1 at once.
            if (isLoading == false) {
                isLoading = true;
                pageNo = 0;
            } else {
                handlerDown.sendEmptyMessage(1);
            }

        }

        @Override
        public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
            // 加载更多操作
            handlerUp = new Handler() {

                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case 1:
                            // 千万别忘了告诉控件加载完毕了哦！
                            pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                            hotelListAdapter.notifyDataSetChanged();
                            break;
                        case 2:
                            pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.FAIL);
                            hotelListAdapter.notifyDataSetChanged();
                            break;

                    }
                }
            };
            // Only advances the page, for example from 1 to 2; nothing here posts to handlerUp.
            pageNo++;
        }
    }

    /**
     * Both handlers stay null until the matching MyListener callback first runs.
     */
    Handler handlerUp;
    Handler handlerDown;

}
