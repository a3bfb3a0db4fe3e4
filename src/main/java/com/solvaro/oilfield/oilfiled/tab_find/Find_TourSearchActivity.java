/*
 * Searches items by title within one category and shows the results in a pull-to-refresh list. The
 * category id comes from the launching intent, and the price bounds from YbonApplication.find_min
 * and find_max. The search button, pull-down and pull-up all call getFindShoppingList, which
 * always asks for page 1 and replaces the whole list with each response; further loads only grow
 * pageSize by ten. Results reach the UI through handlerDown or handlerUp, which the refresh
 * listener creates, or through hans when the chosen handler is still null. The tags field records
 * whether a search has been made, and pull-down fetches only once one has.
 */
package com.solvaro.oilfield.oilfiled.tab_find;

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

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.YbonApplication;
import com.solvaro.oilfield.oilfiled.adapter.FindTourListAdapter;
import com.solvaro.oilfield.oilfiled.base.YbonBaseActivity;
import com.solvaro.oilfield.oilfiled.beans.FleaMarketList;
import com.solvaro.oilfield.oilfiled.pullableview.PullToRefreshLayout;
import com.solvaro.oilfield.oilfiled.tab_keeper.fleamarket.FleaMarketDeatilsActivity;
import com.solvaro.oilfield.oilfiled.utils.Request;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Find_TourSearchActivity extends YbonBaseActivity {
    @InjectView(R.id.search_txt)
    EditText search_txt;
    @InjectView(R.id.listview)
    ListView listview;
    /**
     * The adapter shares fleaMarketLists with the activity, so the response parser only changes
     * that list and then invalidates the adapter.
     */
    FindTourListAdapter fleaMarketListAdapter;
    List<FleaMarketList> fleaMarketLists;
    /**
     * Category id from the launching intent, sent as catId; if the extra is missing, "" + id sends
     * the text "null".
     */
    String id;
    @InjectView(R.id.head_view)
    RelativeLayout head_view;
    @InjectView(R.id.search_clears)
    ImageView search_clears;

    @Override
    public int getLayout() {
        return R.layout.activity_search_activty;
    }

    @Override
    public void initView() {
        super.initView();
        // The result header stays hidden until the first search with non-empty text.
        head_view.setVisibility(View.GONE);
        id = getIntent().getStringExtra("id");
        search_txt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit, including clearing, shows the clear icon; the clear branch of onClick
                // hides it only after setText, because setText itself fires this watcher.
                search_clears.setVisibility(View.VISIBLE);
            }
        });
        fleaMarketLists = new ArrayList<>();
        fleaMarketListAdapter = new FindTourListAdapter(this, fleaMarketLists);
        listview.setAdapter(fleaMarketListAdapter);
        PullToRefreshLayout pullToRefreshLayout = (PullToRefreshLayout) findViewById(R.id.pull_layout);
        pullToRefreshLayout.setOnRefreshListener(new MyListener());
        // If autoRefresh invokes onRefresh, handlerDown is created here while tags is still 0, so
        // no request is sent yet.
        pullToRefreshLayout.autoRefresh();
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(Find_TourSearchActivity.this, FleaMarketDeatilsActivity.class);
            }
        });
    }

    @OnClick({R.id.search_back, R.id.search_buttons, R.id.search_clears})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.search_back:
                finish();
                break;
            case R.id.search_buttons:
                // The emptiness check uses the raw text, so input of only spaces passes and is
                // sent as an empty title after trim.
                if ("".equals(search_txt.getText().toString())) {
                    Toast.makeText(Find_TourSearchActivity.this, "请填写搜索内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                head_view.setVisibility(View.VISIBLE);
                // The first search uses handlerDown and keeps pageSize 20; each later press widens
                // pageSize by ten and uses handlerUp, so the third press requests 40 rows. A null
                // handler falls back to hans.
                if (tags == 0) {
                    tags = 1;
                    getFindShoppingList(handlerDown);
                } else {
                    indexSize = indexSize + 10;
                    getFindShoppingList(handlerUp);
                }
                break;
            case R.id.search_clears:
                search_txt.setText("");
                search_clears.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * index never changes, so every request asks for page 1; indexSize, starting at 20, is the
     * only paging value that moves.
     */
    int index = 1;
    int indexSize = 20;
    Handler handlerDown;
    Handler handlerUp;
    /**
     * 0 until the first accepted search press, then 1 for the rest of the activity's life.
     */
    int tags = 0;

    /**
     * Sends one GET with the trimmed title and the paging values. On success it rebuilds
     * fleaMarketLists from result.content and posts what 1. On success=false or a JSONException it
     * posts what 2, and on a network failure it shows a toast and posts what 1. When han is null,
     * hans receives the message instead.
     */
    public void getFindShoppingList(final Handler han) {
        AjaxParams ajaxParams = new AjaxParams();
        ajaxParams.put("pageNumber", "" + index);
        ajaxParams.put("pageSize", "" + indexSize);
        ajaxParams.put("title", search_txt.getText().toString().trim());
        ajaxParams.put("catId", "" + id);
        ajaxParams.put("min", YbonApplication.find_min);
        ajaxParams.put("max", YbonApplication.find_max);
        FinalHttp finalHttp = new FinalHttp();
        finalHttp.get(Request.findshopList, ajaxParams, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.getBoolean("success")) {
                        // Clearing before parsing makes each response replace the list rather than
                        // append to it; an empty content array leaves an empty list yet still
                        // reports what 1.
                        fleaMarketLists.clear();
                        JSONObject obj = jsonObject.getJSONObject("result");
                        JSONArray content = obj.getJSONArray("content");
                        if (content.length() > 0) {
                            for (int i = 0; i < content.length(); i++) {
                                JSONObject contentObj = content.getJSONObject(i);
                                FleaMarketList list = new FleaMarketList();
                                // isNull is true for missing as well as null keys, so absent
                                // fields become an empty string or price 0. Description is stored
                                // as the location and phoneUrl as the tel.
                                list.setImg(contentObj.isNull("phoneImgUrl") ? "" : contentObj.getString("phoneImgUrl"));
                                list.setTitle(contentObj.isNull("title") ? "" : contentObj.getString("title"));
                                list.setLocation(contentObj.isNull("description") ? "" : contentObj.getString("description"));
                                list.setPrice(contentObj.isNull("price") ? 0 : contentObj.getInt("price"));
                                list.setTel(contentObj.isNull("phoneUrl") ? "" : contentObj.getString("phoneUrl"));
                                fleaMarketLists.add(list);
                            }
                            if (han != null) {
                                han.sendEmptyMessage(1);
                            } else {
                                hans.sendEmptyMessage(1);
                            }

                        } else {
                            if (han != null) {
                                han.sendEmptyMessage(1);
                            } else {
                                hans.sendEmptyMessage(1);
                            }
                        }
                    } else if (han != null) {
                        han.sendEmptyMessage(2);
                    } else {
                        hans.sendEmptyMessage(2);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (han != null) {
                        han.sendEmptyMessage(2);
                    } else {
                        hans.sendEmptyMessage(2);
                    }
                }
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                // The list is not cleared on this path, so it keeps its previous rows.
                Toast.makeText(Find_TourSearchActivity.this, "请检查网络", Toast.LENGTH_SHORT).show();
                if (han != null) {
                    han.sendEmptyMessage(1);
                } else {
                    hans.sendEmptyMessage(1);
                }
            }
        });
    }

    /**
     * Each pull builds a new Handler that closes over the PullToRefreshLayout it was given and
     * stores it in handlerDown or handlerUp. A request keeps the handler passed at call time, and
     * later search-button presses reuse these stored handlers.
     */
    class MyListener implements PullToRefreshLayout.OnRefreshListener {

        @Override
        public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
            // 下拉刷新操作
            handlerDown = new Handler() {
                @Override
                public void handleMessage(android.os.Message msg) {
                    // 千万别忘了告诉控件刷新完毕了哦！
                    switch (msg.what) {
                        case 1:
                            pullToRefreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                            fleaMarketListAdapter.notifyDataSetInvalidated();
                            // Scrolls to the first of the last ten rows requested: indexSize 30
                            // selects position 20, and after the first search (indexSize 20) it
                            // selects 10.
                            listview.setSelection((indexSize - 10));
                            break;
                        case 2:
                            pullToRefreshLayout.refreshFinish(PullToRefreshLayout.FAIL);
                            fleaMarketListAdapter.notifyDataSetInvalidated();
                            break;
                    }
                }
            };
            // Before the first search the search button ends this refresh.
            if (tags != 0) {
                getFindShoppingList(handlerDown);
            }
        }

        @Override
        public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
            // 加载操作
            handlerUp = new Handler() {
                @Override
                public void handleMessage(android.os.Message msg) {
                    // 千万别忘了告诉控件加载完毕了哦！
                    switch (msg.what) {
                        case 1:
                            pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                            fleaMarketListAdapter.notifyDataSetInvalidated();
                            listview.setSelection((indexSize - 10));
                            break;
                        case 2:
                            pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.FAIL);
                            fleaMarketListAdapter.notifyDataSetInvalidated();
                            break;
                    }
                }
            };
            // Load-more asks for page 1 again with ten more rows rather than fetching the next
            // page.
            indexSize = indexSize + 10;
            getFindShoppingList(handlerUp);
        }

    }

    /**
     * Used for requests made before the matching pull handler exists; it only refreshes the
     * adapter and tells no pull layout to finish.
     */
    Handler hans = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                fleaMarketListAdapter.notifyDataSetInvalidated();
            } else if (msg.what == 2) {
                fleaMarketListAdapter.notifyDataSetInvalidated();
            }
        }
    };
}
