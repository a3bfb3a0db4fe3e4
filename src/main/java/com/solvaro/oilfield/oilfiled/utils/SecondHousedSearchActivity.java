/*
 * Searches second-hand housing listings by title and shows the results in a pull-to-refresh list.
 * initView builds the adapter on secondHandHouseListList, installs MyListener and starts an
 * automatic refresh, which stays open until the first search answers. The search button and the
 * refresh and load-more callbacks all call downDate. downDate requests page 1 with a page size
 * that grows by 10 per load, replaces the list contents, and reports back through a Handler:
 * message 1 on success, 2 on failure, or 0 to hans when no handler was given. The tags, indexSize,
 * handlerDown and handlerUp fields carry the shared state between these paths.
 */
package com.solvaro.oilfield.oilfiled.utils;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.YbonApplication;
import com.solvaro.oilfield.oilfiled.adapter.SecondHandHouseListAdapter;
import com.solvaro.oilfield.oilfiled.base.YbonBaseActivity;
import com.solvaro.oilfield.oilfiled.beans.SecondHandHouseList;
import com.solvaro.oilfield.oilfiled.beans.SecondHandHouseListBean;
import com.solvaro.oilfield.oilfiled.beans.User;
import com.solvaro.oilfield.oilfiled.pullableview.PullToRefreshLayout;
import com.solvaro.oilfield.oilfiled.tab_keeper.secondhandHouse.SecondHandHouseDetailsActivity;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 二手房搜索页面
 */

public class SecondHousedSearchActivity extends YbonBaseActivity{
    @InjectView(R.id.search_back)
    ImageView searchBack;
    @InjectView(R.id.search_txt)
    EditText searchTxt;
    @InjectView(R.id.search_clears)
    ImageView searchClears;
    @InjectView(R.id.head_view)
    RelativeLayout headView;


    ListView listview_second_hand_house_list;
    String houseid;
    SecondHandHouseListAdapter secondHandHouseListAdapter;
    Handler handlerUp;
    Handler handlerDown;

    /**
     * index stays 1; more rows come from a larger indexSize, so each load refetches everything
     * from the start.
     */
    int index = 1;
    int indexSize = 10;

    /**
     * Set to 1 by the first search. While it is 0, onRefresh sends no request and the search
     * button reports to handlerDown.
     */
    int tags = 0;//0代表未上拉加载，1代表已上拉加载

    @Override
    public int getLayout(){
        return R.layout.activity_community_search;
    }
    @Override
    public void initView(){
        super.initView();
        listview_second_hand_house_list = (ListView)findViewById(R.id.listview);
        headView.setVisibility(View.GONE);
        searchTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on any change, including the clearing setText(""), so the clear icon must
                // be hidden after the text is cleared.
                searchClears.setVisibility(View.VISIBLE);
            }
        });
        // The list field is initialised at construction, so it exists here even though it is
        // declared further down.
        secondHandHouseListAdapter = new SecondHandHouseListAdapter(SecondHousedSearchActivity.this , secondHandHouseListList);
        listview_second_hand_house_list.setAdapter(secondHandHouseListAdapter);

        PullToRefreshLayout pullToRefreshLayout = (PullToRefreshLayout)findViewById(R.id.pull_layout);
        // Before the first search, onRefresh only installs handlerDown and starts no request.
        pullToRefreshLayout.setOnRefreshListener(new MyListener());

        //自动刷新界面
        pullToRefreshLayout.autoRefresh();

        //二手房详情信息
        listview_second_hand_house_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(SecondHousedSearchActivity.this, SecondHandHouseDetailsActivity.class);
                // The item's nested id is passed to the details screen as a string.
                intent.putExtra("id",secondHandHouseListList.get(position).getId().getId()+"");
                startActivity(intent);
            }
        });
    }

    @Override
    @OnClick({R.id.search_back, R.id.search_buttons, R.id.search_clears})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.search_back:
                finish();
                break;
            case R.id.search_buttons:
                // Only a completely empty field is rejected; whitespace-only text is searched.
                if("".equals(searchTxt.getText().toString())){
                    Toast.makeText(this, "请填写搜索内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                headView.setVisibility(View.VISIBLE);
                if(tags == 0){
                    tags = 1;
                    // The first search answers through handlerDown, whose messages call
                    // refreshFinish and close the refresh begun by autoRefresh. If onRefresh never
                    // ran, handlerDown is null and downDate falls back to hans.
                    downDate(handlerDown,"","","","");
                }else{
                    // A repeat search widens the page like a load-more: 10, then 20, then 30 rows.
                    // handlerUp stays null until the first pull-up, and until then the result goes
                    // to hans, which only redraws the list.
                    indexSize = indexSize+10;
                    downDate(handlerUp,"","","","");
                }
                break;
            case R.id.search_clears:
                searchTxt.setText("");
                // Must follow setText(""), because the text watcher makes the icon visible again
                // on that change.
                searchClears.setVisibility(View.GONE);
                break;
        }
    }

    //下拉刷新上拉加载的监听
    class MyListener implements PullToRefreshLayout.OnRefreshListener {
        @Override
        public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
            // 下拉刷新操作
            handlerDown = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case 1:
                            // 下拉刷新完成
                            pullToRefreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                            secondHandHouseListAdapter.notifyDataSetInvalidated();
                            break;
                        case 2:
                            // 刷新失败
                            pullToRefreshLayout.refreshFinish(PullToRefreshLayout.FAIL);
                            secondHandHouseListAdapter.notifyDataSetInvalidated();
                            break;
                    }
                }
            };
            // Before the first search the search button ends this refresh.
            if(tags != 0){
                downDate(handlerDown,"","","","");
            }
        }

        @Override
        public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
            // 加载操作
            handlerUp = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case 1:
                            // 刷新完成
                            pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                            secondHandHouseListAdapter.notifyDataSetInvalidated();
                            break;
                        case 2:
                            // 刷新失败
                            pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.FAIL);
                            break;
                    }
                }
            };
            // The first pull-up asks for 20 rows of page 1, the next for 30. Unlike the search
            // button, this path sends the current user's community, price and layout-type filters.
            indexSize = indexSize+10;
            User user = YbonApplication.getUser_2();
            downDate(handlerUp,user.getCommunity_Id(),user.getMinPrice(),user.getMaxPrice(),user.getHx());
        }
    }
    /**
     * 数据下载
     * @param handler
     * @param houseid
     * @param minPrice
     * @param maxPrice
     * @param huxing
     */
    private void downDate(final Handler handler,final String houseid,final String minPrice, final String maxPrice,final String huxing){
        // Builds the query, sends a GET to SecondHandHouseUrl and, on a success flag, replaces
        // secondHandHouseListList with the returned content before signalling the handler.
        AjaxParams ajaxParams = new AjaxParams();
        // 请求页数
        ajaxParams.put("pageNumber", index + "");
        // 加载条数
        ajaxParams.put("pageSize", indexSize + "");
        YbonApplication.getUser_2();
        // The search text is read at call time, so a load-more uses whatever is in the field then.
        ajaxParams.put("LIKE_title", searchTxt.getText().toString());

        this.houseid = houseid;
        // Every filter key is sent; an empty input is sent as an empty value instead of being
        // omitted.
        if(!"".equals(huxing)){
            ajaxParams.put("search_EQ_huxing", huxing);
        }else{
            ajaxParams.put("search_EQ_huxing", "");
        }
        // maxPrice is only sent when minPrice is non-empty: minPrice "" with maxPrice "500" sends
        // both as "".
        if(!"".equals(minPrice)){
            ajaxParams.put("minPrice", minPrice);
            ajaxParams.put("maxPrice", maxPrice);
        }else{
            ajaxParams.put("minPrice", "");
            ajaxParams.put("maxPrice", "");
        }
        if(!"".equals(this.houseid)){
            ajaxParams.put("sheQuId", this.houseid);
        }else{
            ajaxParams.put("sheQuId", "");
        }
        FinalHttp fh = new FinalHttp();
        fh.get(Request.SecondHandHouseUrl, ajaxParams, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                try {
                    JSONObject jsonObject = new JSONObject(t);
                    // A response whose success flag is false sends message 2 and shows the
                    // server's message text.
                    if(jsonObject.getBoolean("success")){
                        // The old rows are cleared before the new ones are added, so each response
                        // replaces the list instead of appending.
                        secondHandHouseListList.clear();
                        SecondHandHouseListBean bean = new Gson().fromJson(t,SecondHandHouseListBean.class);
                        // An empty result shows a notice dialog, but processing continues and the
                        // empty list is still reported as success.
                        if(bean.getResult().getContent().length <= 0){
                            AlertDialog.Builder builder = new AlertDialog.Builder(
                                    SecondHousedSearchActivity.this);
                            LayoutInflater inflater = LayoutInflater
                                    .from(SecondHousedSearchActivity.this);
                            View view = inflater.inflate(R.layout.custom_dialog,
                                    null);
                            builder.setTitle("提示");
                            builder.setView(view); // 设置弹出框显示的自定义内容
                            builder.setPositiveButton("确定",
                                    new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(
                                                DialogInterface dialog,
                                                int which) {
                                            dialog.cancel();
                                        }

                                    });

                            // Showing a dialog on a finishing activity would fail, so the dialog
                            // is skipped once the screen is closing.
                            if (!isFinishing()) {
                                builder.create().show(); // 显示弹出框
                            }
                        }
                        for (int i = 0; i < bean.getResult().getContent().length; i++) {
                            SecondHandHouseList secondHandHouseList = bean.getResult().getContent()[i];
                            secondHandHouseListList.add(secondHandHouseList);
                        }
                        // Without a handler there is no refresh control to finish, so hans is
                        // asked only to redraw the list.
                        if(handler!=null){
                            handler.sendEmptyMessage(1);
                        }else{
                            hans.sendEmptyMessage(0);
                        }
                    }else{

                        if(handler!=null){
                            handler.sendEmptyMessage(2);
                        }else{
                            hans.sendEmptyMessage(0);
                        }
                        Toast.makeText(getApplicationContext(), jsonObject.getString("message"),
                                Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // JSON that lacks the expected fields is treated as a failed load, so the open
                    // refresh or load-more is still finished.
                    e.printStackTrace();
                    if(handler!=null){
                        handler.sendEmptyMessage(2);
                    }else{
                        hans.sendEmptyMessage(0);
                    }
                }
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                // A network failure sends the failure message, so the refresh control is
                // finished here.
                super.onFailure(t, errorNo, strMsg);
                if(handler!=null){
                    handler.sendEmptyMessage(2);
                }else{
                    hans.sendEmptyMessage(0);
                }
                Toast.makeText(SecondHousedSearchActivity.this, "获取网络数据失败",
                        Toast.LENGTH_LONG).show();
            }

        });
    }


    List<SecondHandHouseList> secondHandHouseListList = new ArrayList<SecondHandHouseList>();
    /**
     * Serves downDate calls made with a null handler. It reacts only to message 0 and does not
     * touch the pull-to-refresh state.
     */
    Handler hans = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == 0){
                secondHandHouseListAdapter.notifyDataSetInvalidated();
            }
        }
    };
}
