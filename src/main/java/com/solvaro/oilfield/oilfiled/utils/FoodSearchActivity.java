/*
 * Searches a food list by the typed text, shows the results in a pullable list and opens a detail
 * screen when a row is tapped. Every request goes through downData. It asks for page 1 with the
 * page size held in indexSize, replaces the contents of foodListList with the server's items, and
 * then signals a Handler: 1 on success, 2 on failure, or 0 to the activity's own handler when the
 * given handler is null. MyListener installs a fresh handler on each pull-to-refresh and each
 * load-more; that handler reports the outcome to the layout and redraws the adapter. The tags flag
 * records whether a first search has been made, and it decides whether a refresh resends the
 * search and which handler the search button uses.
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
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.YbonApplication;
import com.solvaro.oilfield.oilfiled.adapter.FoodListAdapter;
import com.solvaro.oilfield.oilfiled.base.YbonBaseActivity;
import com.solvaro.oilfield.oilfiled.beans.FoodList;
import com.solvaro.oilfield.oilfiled.beans.FoodListBean;
import com.solvaro.oilfield.oilfiled.beans.User;
import com.solvaro.oilfield.oilfiled.pullableview.PullToRefreshLayout;
import com.solvaro.oilfield.oilfiled.pullableview.PullableListView;
import com.solvaro.oilfield.oilfiled.tab_keeper.food.FoodDetailsActivity;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONException;
import org.json.JSONObject;

public class FoodSearchActivity extends YbonBaseActivity{
    int index=1;
    /**
     * Page size sent by downData. It starts at 10 and grows by 10 on each load-more or repeat
     * search, so more rows are fetched as one first page: 10, then 20, then 30.
     */
    int indexSize=10;
    @InjectView(R.id.listview)
    PullableListView listview;
    public static String FRAGMENT_FILTER_TAG_TYPE = "food_filter_type";
    public static String FRAGMENT_FILTER_TAG_SORT = "food_filter_sort";
    public static String FRAGMENT_FILTER_TAG_FILTER = "food_filter_filter";
    public static String FRAGMENT_FILTER_TAG_COMMUNITY = "food_filter_community";
    @InjectView(R.id.search_back)
    ImageView searchBack;
    @InjectView(R.id.search_txt)
    EditText searchTxt;
    @InjectView(R.id.search_clears)
    ImageView searchClears;
    @InjectView(R.id.head_view)
    RelativeLayout headView;
    /**
     * Backing list shared with foodListAdapter. downData clears and refills it in place, so the
     * adapter shows new rows without being rebuilt.
     */
    List<FoodList> foodListList=new ArrayList<>();
    FoodListAdapter foodListAdapter;
    /**
     * Stays 0 until the search button first sends a request with non-empty text, and is 1 from
     * then on.
     */
    int tags=0;
    @Override
    public int getLayout() {
        return R.layout.activity_community_search;
    }
    @Override
    public void initView() {
        super.initView();
        // The head view stays hidden until a search is made.
        headView.setVisibility(View.GONE);
        searchTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable editable) {
                // Any edit shows the clear icon, even an edit that empties the box.
                searchClears.setVisibility(View.VISIBLE);
            }
        });
        foodListAdapter=new FoodListAdapter(this,foodListList);
        listview.setAdapter(foodListAdapter);
        PullToRefreshLayout ptrl = ((PullToRefreshLayout) findViewById(R.id.pull_layout));
        ptrl.setOnRefreshListener(new MyListener());
        // tags is still 0 here, so when this refresh reaches MyListener.onRefresh it only sets
        // handlerDown and sends nothing.
        ptrl.autoRefresh();
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent=new Intent(FoodSearchActivity.this, FoodDetailsActivity.class);
                // The nested id from getId().getId() is passed to the detail screen as a String
                // extra named "id".
                intent.putExtra("id",""+foodListList.get(i).getId().getId());
                startActivity(intent);
            }
        });
    }
    /**
     * 筛选器.
     *
     * @param filterType
     * @param communityId
     * @param price
     * @param newPrice
     */
    public void factorRequest(String filterType, String communityId, String price, String newPrice) {
        // Sends a filtered search that reports to handlerDown, so the pull layout receives the
        // result if onRefresh has already run; otherwise the activity's handler redraws the list.
        downData(handlerDown,filterType, communityId, price, newPrice);
    }
    /**
     * Both handlers are null until onRefresh or onLoadMore creates them, and downData falls back
     * to the activity's handler when it is given null.
     */
    Handler handlerDown, handlerUp;
    /**
     * onRefresh replaces the handler that downData reports to and, after the first search, sends
     * the search again. onLoadMore replaces handlerUp and then sends a request.
     */
    class MyListener implements PullToRefreshLayout.OnRefreshListener {
        @Override
        public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
            // 下拉刷新操作
            handlerDown = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case 1:
                            // 千万别忘了告诉控件刷新完毕了哦！
                            pullToRefreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                            foodListAdapter.notifyDataSetInvalidated();
                            break;
                        case 2:
                            pullToRefreshLayout.refreshFinish(PullToRefreshLayout.FAIL);
                            foodListAdapter.notifyDataSetInvalidated();
                            break;
                        default:
                            break;
                    }
                }
            };
            // Before the first search the search button ends this refresh.
            if(tags!=0){
                downData(handlerDown, "", "", "", "");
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
                            foodListAdapter.notifyDataSetInvalidated();
                            break;
                        case 2:
                            pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.FAIL);
                            break;
                        default:
                            break;
                    }
                }
            };
            // Grows the page size instead of the page number. With indexSize at 10, a load-more
            // asks for page 1 of size 20, so the first 20 rows replace the list.
            indexSize+=10;
            // Uses the filters stored on the application's user; refresh and the search button
            // send empty filters instead.
            User user=YbonApplication.getUser_2();
            downData(handlerUp,user.getTypeId(),user.getCommunity_Id(),user.getMinPrice(),user.getMaxPrice());
        }
    }
    /**
     * 按条件请求美食列表.
     *
     * @param handler
     * @param filterType
     * @param communityId
     * @param price
     * @param newPrice
     */
    public void downData(final Handler handler,String filterType,String communityId,String price,String newPrice) {
        AjaxParams params = new AjaxParams();
        // Always asks for page 1; paging works through pageSize.
        params.put("pageNumber", "1");
        params.put("pageSize",""+indexSize);
        // The text is read and trimmed when each request is built, so every request uses whatever
        // is in the box at that moment.
        params.put("search_LIKE_name",searchTxt.getText().toString().trim());
        String uid=YbonApplication.getUser_2().getLeftCommunityID();
        // An empty or "-1" community id is sent as an empty sheQuId. For example, "-1" becomes ""
        // while "12" passes through unchanged.
        if(!"".equals(uid) && !"-1".equals(uid)){
            params.put("sheQuId",uid);
        }else{
            params.put("sheQuId","");
        }
        if(!"".equals(filterType)){
            params.put("typeId",filterType);
        }else{
            params.put("typeId","");
        }
        // The GTE and LT price keys are sent only when price is non-empty, with newPrice as given.
        // Otherwise the minPrice and maxPrice keys are sent with empty values.
        if(!"".equals(price)){
            params.put("search_GTE_presentPrice",price);
            params.put("search_LT_presentPrice",newPrice);
        }else{
            params.put("minPrice","");
            params.put("maxPrice","");
        }
        FinalHttp finalHttp = new FinalHttp();
        finalHttp.get(Request.FoodListUrl, params, new AjaxCallBack<String>() {
            @Override
            public void onStart() {
                super.onStart();
            }
            @Override
            public void onLoading(long count, long current) {
                super.onLoading(count, current);
            }
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                try {
                    JSONObject jsonObject=new JSONObject(t);
                    // A body with no boolean success field makes getBoolean throw JSONException,
                    // which is handled as a failure (message 2).
                    if(jsonObject.getBoolean("success")){
                        // The list is cleared only after success is confirmed, so a response with
                        // success false keeps the old rows.
                        foodListList.clear();
                        FoodListBean foodListBean=new Gson().fromJson(t,FoodListBean.class);
                        // An empty result still clears the list and shows a dialog unless the
                        // activity is finishing; the loop below then adds nothing.
                        if(foodListBean.getResult().getContent().length<=0){
                            AlertDialog.Builder builder = new AlertDialog.Builder(FoodSearchActivity.this);
                            LayoutInflater inflater = LayoutInflater.from(FoodSearchActivity.this);
                            View layout = inflater.inflate(R.layout.custom_dialog, null);
                            builder.setTitle("提示");
                            builder.setView(layout);
                            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            });
                            if (!isFinishing()) {
                                builder.create().show();
                            }
                        }
                        for (int i=0;i<foodListBean.getResult().getContent().length;i++){
                            FoodList foodList=foodListBean.getResult().getContent()[i];
                            foodListList.add(foodList);
                        }
                        // Message 1 goes to the caller's handler. If that handler is null, the
                        // activity's handler gets 0 and only the adapter is redrawn.
                        if(handler!= null) {
                            handler.sendEmptyMessage(1);
                        }else {
                            FoodSearchActivity.this.handler.sendEmptyMessage(0);
                        }
                    }else {
                        if(handler!= null) {
                            handler.sendEmptyMessage(2);
                        }else {
                            FoodSearchActivity.this.handler.sendEmptyMessage(0);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if(handler!= null) {
                        handler.sendEmptyMessage(2);
                    }else {
                        FoodSearchActivity.this.handler.sendEmptyMessage(0);
                    }
                }
            }
            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                // On failure a toast is shown and the handler gets 2, or the activity's handler 0.
                Toast.makeText(FoodSearchActivity.this,"获取网络数据失败",Toast.LENGTH_LONG).show();
                if(handler!= null) {
                    handler.sendEmptyMessage(2);
                }else {
                    FoodSearchActivity.this.handler.sendEmptyMessage(0);
                }
            }
        });
    }
    /**
     * Fallback used by downData when the given handler is null. It acts only on message 0, by
     * redrawing the list.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 0:
                    foodListAdapter.notifyDataSetInvalidated();
                    break;
                default:
                    break;
            }
        }
    };
    @OnClick({R.id.search_back,R.id.search_clears,R.id.search_buttons})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()){
            case R.id.search_back:
                FoodSearchActivity.this.finish();
                break;
            case R.id.search_clears:
                searchTxt.setText("");
                // Calling setText fires afterTextChanged, which shows the icon, so hiding the icon
                // has to come after setText.
                searchClears.setVisibility(View.GONE);
                break;
            case R.id.search_buttons:
                // This check uses the untrimmed text, so a box holding only spaces passes here,
                // and downData then sends an empty search term.
                if("".equals(searchTxt.getText().toString())){
                    Toast.makeText(this,"请填写搜索内容",Toast.LENGTH_SHORT).show();
                }else {
                    headView.setVisibility(View.VISIBLE);
                    // The first search reports to handlerDown, which ends the refresh started in
                    // initView. Later searches grow the page size by 10 and report to handlerUp,
                    // which is null until a load-more has run, so until then the activity's
                    // handler is used.
                    if(tags==0){
                        tags=1;
                        downData(handlerDown, "", "", "", "");
                    }else {
                        indexSize+=10;
                        downData(handlerUp, "", "", "", "");
                    }
                }
                break;
            default:
                break;
        }
    }
}
