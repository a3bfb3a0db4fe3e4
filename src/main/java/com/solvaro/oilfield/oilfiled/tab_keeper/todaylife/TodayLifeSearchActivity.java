/*
 * Runs a keyword search over today-life headlines, shows the results in a pull-to-refresh list and
 * opens a detail screen when an item is tapped. The search button, pull-down and pull-up all end
 * in RequeseConsultList, which fetches page 1 with a growing page size, replaces the shared list
 * and signals a Handler. The pull handlers are recreated on each gesture and tell the layout
 * whether the load succeeded, and the search button reuses the latest of them. The tags flag
 * records whether a search has been made yet and gates pull-down requests.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.todaylife;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.solvaro.oilfield.oilfiled.base.YbonBaseActivity;
import com.solvaro.oilfield.oilfiled.beans.User;
import com.solvaro.oilfield.oilfiled.pullableview.PullToRefreshLayout;
import com.solvaro.oilfield.oilfiled.utils.Request;

import java.util.ArrayList;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TodayLifeSearchActivity extends YbonBaseActivity {

    @InjectView(R.id.search_txt)
    EditText search_txt;
    @InjectView(R.id.listview)
    ListView listview;

    /**
     * Both are set by the refresh listener, each holding that gesture's PullToRefreshLayout, and
     * each is null until its gesture first runs.
     */
    Handler handlerUp;
    Handler handlerDown;
    /**
     * index stays 1 in this class; more results come from raising indexSize instead, so every
     * request returns the list from its first item.
     */
    int index=1;
    int indexSize=20;
    @InjectView(R.id.head_view)
    RelativeLayout head_view;
    @InjectView(R.id.search_clears)
    ImageView search_clears;

    /**
     * Shared by the adapter and the request callback, which clears and refills it; the item click
     * reads ids from it by position.
     */
    ArrayList<HeadLines_View> mHeadLines_View=new ArrayList<>();
    AdapterTodayLifeMain mAdapterTodayLife;
    private Gson gson;

    @Override
    @OnClick({R.id.search_back,R.id.search_buttons,R.id.search_clears})
    public void onClick(View view) {
        super.onClick(view);

        switch (view.getId()){
            case R.id.search_back:
                finish();
                break;

            case R.id.search_buttons:
               // An empty box stops here with a toast, before the header is shown or any request
               // is sent.
               if("".equals(search_txt.getText().toString())){
                   Toast.makeText(TodayLifeSearchActivity.this,"请填写搜索内容",Toast.LENGTH_SHORT).show();
                   return;
               }
                head_view.setVisibility(View.VISIBLE);
               // The first press uses the pull-down handler to close the refresh left open by
               // autoRefresh; later presses widen the page like a pull-up, for example from 20 to
               // 30 items.
               if(tags==0){
                   tags=1;
                   RequeseConsultList(handlerDown);
               }else {
                   indexSize=indexSize+10;
                   RequeseConsultList(handlerUp);
               }
                break;

            case R.id.search_clears:
                // Order matters: setText fires afterTextChanged, which shows the icon, so hiding
                // it has to come afterwards.
                search_txt.setText("");
                search_clears.setVisibility(View.GONE);
                break;
        }
    }
    @Override
    public int getLayout() {
        // The response parser uses gson, so it is created here along with returning the layout id.
        gson=new Gson();
        return R.layout.activity_search_activty;
    }

    /**
     * Stays 0 until the search button is first pressed, then stays 1 for the rest of the activity.
     */
    int tags=0;


    @Override
    public void initView() {
        super.initView();

        head_view.setVisibility(View.GONE);
        search_txt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit, including clearing the box, shows the clear icon.
                search_clears.setVisibility(View.VISIBLE);
            }
        });
        mAdapterTodayLife=new AdapterTodayLifeMain(this,mHeadLines_View);
        listview.setAdapter(mAdapterTodayLife);
        PullToRefreshLayout pullToRefreshLayout = (PullToRefreshLayout) findViewById(R.id.pull_layout);
        pullToRefreshLayout.setOnRefreshListener(new MyListener());

        // Starts a refresh at once; onRefresh skips its request while tags is 0, leaving that
        // refresh for the first search to finish.
        pullToRefreshLayout.autoRefresh();

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener(){

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent(TodayLifeSearchActivity.this,ToDayLifeDetileActivity.class);
                // Passes the clicked item's id to the detail screen.
                intent.putExtra("id",mHeadLines_View.get(position).getId());
                startActivity(intent);
            }
        });
    }


    /**
     * Used when a request runs with a null handler; it only refreshes the list and touches no pull
     * state.
     */
    Handler hans=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what==0){
                mAdapterTodayLife.notifyDataSetChanged();
            }
        }
    };

    class MyListener implements PullToRefreshLayout.OnRefreshListener{

        @Override
        public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
            // 下拉刷新操作
            handlerDown = new Handler() {
                @Override
                public void handleMessage(Message msg) {

                    // Message 1 means the list was refilled, and 2 means the server or the network
                    // reported a failure; in both cases the gesture is closed and the list
                    // redrawn.
                    switch (msg.what) {
                        case 1:
                            // 千万别忘了告诉控件刷新完毕了哦！
                            pullToRefreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                            mAdapterTodayLife.notifyDataSetChanged();
                            break;
                        case 2:
                            // 千万别忘了告诉控件刷新完毕了哦！
                            pullToRefreshLayout.refreshFinish(PullToRefreshLayout.FAIL);
                            mAdapterTodayLife.notifyDataSetChanged();
                            break;
                    }
                }
            };
            // Before the first search the search button ends this refresh.
            if (tags != 0) {
                RequeseConsultList(handlerDown);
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
                            // 千万别忘了告诉控件加载完毕了哦！
                            pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                            mAdapterTodayLife.notifyDataSetChanged();
                            break;
                        case 2:
                            // 千万别忘了告诉控件加载完毕了哦！
                            pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.FAIL);
                            mAdapterTodayLife.notifyDataSetChanged();
                            break;
                    }
                }
            };
            // A pull-up grows the page by 10 rather than asking for the next page, so after two
            // pull-ups 40 items are fetched from the start.
            indexSize=indexSize+10;
           RequeseConsultList(handlerUp);
        }

    }

    // 资讯数据请求
    void RequeseConsultList(final Handler handler) {
        User users = YbonApplication.getUser_2();
        String url = Request.todaylife + Request.METHOD_MOREHLINESLIST;
        AjaxParams params=new AjaxParams();
        params.put("pageNumber", "" + index);
        params.put("pageSize",""+indexSize);
        params.put("type", "1");
        params.put("findInfo", search_txt.getText().toString());
        // A null, empty or literal "null" community id is sent as an empty string.
        params.put("shequ_id", (users.getLeftCommunityID()==null||"".equals(users.getLeftCommunityID())||"null".equals(users.getLeftCommunityID()))?"":users.getLeftCommunityID());

        FinalHttp fh = new FinalHttp();
        fh.get(url, params, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    boolean success = jsonObject.getBoolean("success");
                    if (success) {
                        // The list is cleared only after a true success flag, so a failed response
                        // leaves the old results in place.
                        mHeadLines_View.clear();
                        JSONObject result = jsonObject.getJSONObject("result");
                        JSONArray listData = result.getJSONArray("listData");
                        for(int i=0;i<listData.length();i++){
                            HeadLines_View headLines_view =gson.fromJson(listData.get(i).toString(),HeadLines_View.class);
                            // Image names are turned into full URLs by prefixing the base before
                            // the adapter sees them.
                            headLines_view.setImgFile(Request.houseListImagurl2+headLines_view.getImgFile());
                            mHeadLines_View.add(headLines_view);
                        }
                        // Adapter notification is left to the handler rather than done here.
                        if (handler!= null) {
                            handler.sendEmptyMessage(1);
                        }else {
                            hans.sendEmptyMessage(0);
                        }

                    } else {
                        if(handler!=null){
                            handler.sendEmptyMessage(2);
                        }else {
                            hans.sendEmptyMessage(0);
                        }
                        // The server's message is shown after the handler has been signalled.
                        String message = jsonObject.getString("message");
                        Toast.makeText(TodayLifeSearchActivity.this, message, Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                // With a null handler nothing refreshes the list here; only the toast appears.
                if(handler!=null){
                    handler.sendEmptyMessage(2);
                }
                Toast.makeText(TodayLifeSearchActivity.this, "暂无网络", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
