/*
 * Searches rental listings by title and shows them in a pull-to-refresh list. The search button, a
 * pull-down refresh and a pull-up load-more each call RequeseNewHouseList. That method sends a GET
 * with the typed text, paging and filters, rebuilds rentHouseListList from the JSON reply, and
 * reports through the Handler passed in. The codes are 1 on success and 2 on failure, or 0 to hans
 * when that Handler is null. MyListener creates the refresh and load-more Handlers when the layout
 * calls it; they end the layout's animation and refresh the adapter. Tapping a row opens the
 * detail screen for that house's ID.
 */
package com.solvaro.oilfield.oilfiled.utils;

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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.YbonApplication;
import com.solvaro.oilfield.oilfiled.adapter.RentOutHouseListAdapter;
import com.solvaro.oilfield.oilfiled.base.YbonBaseActivity;
import com.solvaro.oilfield.oilfiled.beans.RentHouseList;
import com.solvaro.oilfield.oilfiled.beans.User;
import com.solvaro.oilfield.oilfiled.pullableview.PullToRefreshLayout;
import com.solvaro.oilfield.oilfiled.tab_keeper.rent_out.RenoutDetailsActivity;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RentOutSearch extends YbonBaseActivity {
    /**
     * Bound to R.id.listview; its adapter reads rentHouseListList, the same list
     * RequeseNewHouseList clears and refills.
     */
    @InjectView(R.id.listview)
    ListView listview_newhouse_list;

    List<RentHouseList> rentHouseListList;
    RentOutHouseListAdapter rentHouseListAdapter;
    @InjectView(R.id.search_back)
    ImageView searchBack;
    @InjectView(R.id.search_txt)
    EditText searchTxt;
    @InjectView(R.id.search_clears)
    ImageView searchClears;
    @InjectView(R.id.search_buttons)
    TextView searchButtons;
    /**
     * Set by MyListener, handlerUp in onLoadMore and handlerDown in onRefresh. Each stays null
     * until the layout calls that method, and a null one sends results to hans.
     */
    Handler handlerUp;
    Handler handlerDown;
    /**
     * index is never changed, so every request asks for page 1, and paging grows indexSize
     * instead. For example, after two load-mores the request is page 1 of 30 items, and the reply
     * replaces the whole list.
     */
    int index = 1;
    int indexSize = 10;
    /**
     * 0 until the first search-button press with text, then 1. It decides whether a press starts a
     * fresh query and whether onRefresh queries at all.
     */
    int tags = 0;
    @InjectView(R.id.head_view)
    RelativeLayout headView;

    @Override
    public int getLayout() {
        return R.layout.activity_rent_out_search;
    }

    @Override
    public void initView() {
        super.initView();
        rentHouseListList = new ArrayList<RentHouseList>();
        // The header stays hidden until a non-empty search is made.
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
                // Runs on every edit, so the clear icon shows as soon as the text changes.
                searchClears.setVisibility(View.VISIBLE);
            }
        });

        rentHouseListAdapter = new RentOutHouseListAdapter(this, rentHouseListList);
        listview_newhouse_list.setAdapter(rentHouseListAdapter);

        PullToRefreshLayout ptrl = ((PullToRefreshLayout) findViewById(R.id.pull_layout));
        ptrl.setOnRefreshListener(new RentOutSearch.MyListener());
        ptrl.autoRefresh();

        listview_newhouse_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(RentOutSearch.this, RenoutDetailsActivity.class);
                // position indexes rentHouseListList directly, so the list must match what the
                // adapter shows; the house ID goes out as the "id" extra.
                intent.putExtra("id", rentHouseListList.get(position).getHouseID());
                startActivity(intent);
            }
        });

    }

    @Override
    @OnClick({R.id.search_back, R.id.search_clears, R.id.search_buttons})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.search_back:
                finish();
                break;
            case R.id.search_clears:
                searchTxt.setText("");
                // Must follow setText(""), because that call fires afterTextChanged, which shows
                // the icon again.
                searchClears.setVisibility(View.GONE);
                break;
            case R.id.search_buttons:
                // Only an exactly empty field is rejected; whitespace alone counts as search text.
                if ("".equals(searchTxt.getText().toString())) {
                    Toast.makeText(this, "请填写搜索内容", Toast.LENGTH_SHORT).show();
                } else {
                    headView.setVisibility(View.VISIBLE);
                    // The first search posts to handlerDown, so the refresh Handler gets the
                    // result if onRefresh has installed it. Later presses widen indexSize by 10
                    // and post to handlerUp, which is null until a load-more has run, so those
                    // results go to hans.
                    if (tags == 0) {
                        tags = 1;
                        RequeseNewHouseList(handlerDown, "", "", "", "");
                    } else {
                        indexSize += 10;
                        RequeseNewHouseList(handlerUp, "", "", "", "");
                    }
                }
                break;
        }
    }

    /**
     * Receives the layout's gestures; each method replaces its Handler with one bound to the
     * layout instance it was given.
     */
    class MyListener implements PullToRefreshLayout.OnRefreshListener {

        @Override
        public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
            // Installs the handler for refresh results; after the first search it also searches
            // again.
            handlerDown = new Handler() {
                public void handleMessage(android.os.Message msg) {
                    switch (msg.what) {
                        case 1:
                            pullToRefreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                            // The adapter is invalidated on both outcomes because the list was
                            // cleared, and possibly refilled, either way.
                            rentHouseListAdapter.notifyDataSetInvalidated();
                            break;
                        case 2:
                            pullToRefreshLayout.refreshFinish(PullToRefreshLayout.FAIL);
                            rentHouseListAdapter.notifyDataSetInvalidated();
                            break;
                    }
                }
            };
            // Before the first search the search button ends this refresh.
            if (tags != 0) {
                RequeseNewHouseList(handlerDown, "", "", "", "");
            }

        }

        @Override
        public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
            handlerUp = new Handler() {
                public void handleMessage(android.os.Message msg) {
                    switch (msg.what) {
                        case 1:
                            pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                            rentHouseListAdapter.notifyDataSetInvalidated();
                            break;
                        case 2:
                            pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.FAIL);
                            // A success false reply has cleared the list, so the adapter is told.
                            rentHouseListAdapter.notifyDataSetInvalidated();
                            break;
                    }
                }
            };
            // The page is widened before the request, so a failed load-more still leaves indexSize
            // larger.
            indexSize += 10;
            User user = YbonApplication.getUser_2();
            // Unlike the search button and refresh, this call passes the stored user's community,
            // price range and layout filters.
            RequeseNewHouseList(handlerUp, user.getCommunity_Id(), user.getMinPrice(), user.getMaxPrice(), user.getHx());
        }
    }

    public static String FRAGMENT_FILTER_TAG_PRICE = "house_filter_price"; // 价格
    public static String FRAGMENT_FILTER_TAG_LOCATION = "house_filter_location"; //位置
    public static String FRAGMENT_FILTER_TAG_MORE = "house_filter_more"; //更多
    public static String FRAGMENT_FILTER_TAG_TYPE = "house_filter_type"; //方式

    String houseid = "";

    /**
     * Builds the query from searchTxt and the paging fields as well as the arguments, then fetches
     * asynchronously. The callbacks post to handler, or to hans when handler is null.
     */
    void RequeseNewHouseList(final Handler handler, String arean, String minPrice, String maxPrice, String hx) {
        String url = Request.houseListImagurl2 + Request.RENTOUTLISTURL;
        AjaxParams param = new AjaxParams();
        param.put("pageNumber", index + "");
        param.put("pageSize", indexSize + "");
        param.put("LIKE_title", "" + searchTxt.getText().toString());
        User user = YbonApplication.getUser_2();
        houseid = arean;
        // A layout filter is sent as a LIKE pattern: hx "3" becomes "%@3", and an empty one sends
        // an empty string.
        if (!"".equals(hx)) {
            param.put("search_LIKE_huxing", "%@" + hx);
        } else {
            param.put("search_LIKE_huxing", "");
        }
        // Only minPrice decides: when it is empty, both bounds are sent empty even if maxPrice has
        // a value.
        if (!"".equals(minPrice)) {
            param.put("minPrice", minPrice);
            param.put("maxPrice", maxPrice);
        } else {
            param.put("minPrice", "");
            param.put("maxPrice", "");
        }

        // The community filter comes from the user's stored selection, not from arean; "" and "-1"
        // both send an empty sheQuId.
        String communityID = user.getLeftCommunityID();
        if (!"".equals(communityID) && !"-1".equals(communityID)) {
            param.put("sheQuId", communityID);
        } else {
            param.put("sheQuId", "");
        }
        FinalHttp fh = new FinalHttp();
        fh.get(url, param, new AjaxCallBack<String>() {
            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                if (null != handler) {
                    handler.sendEmptyMessage(2);
                } else {
                    hans.sendEmptyMessage(0);
                }
                Toast.makeText(RentOutSearch.this, "加载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                // Cleared before parsing, so every reply replaces the list rather than adding to
                // it, and a JSON error midway leaves only the rows parsed before it.
                rentHouseListList.clear();
                try {
                    JSONObject jo = new JSONObject(s);
                    if (jo.getBoolean("success")) {
                        JSONObject result = jo.getJSONObject("result");
                        JSONArray jarray = result.getJSONArray("content");
                        for (int i = 0; i < jarray.length(); i++) {
                            RentHouseList rentHouseList = new RentHouseList();
                            JSONObject json = jarray.getJSONObject(i);
                            // id, scrop and num come from the nested id object, while address,
                            // decorate and price sit on the row itself; a missing key throws and
                            // ends parsing.
                            String id = json.getJSONObject("id").getInt("id") + "";
                            String location = json.getString("address");
                            String summary = json.getString("decorate");
                            String name = "";
                            // A JSON null title becomes an empty name; isNull also reports a
                            // missing title key as null.
                            if (!json.isNull("title")) {
                                name = json.getString("title");
                            } else {
                                name = "";
                            }
                            double priceD = json.getDouble("price");
                            rentHouseList.setHouseID(id);
                            rentHouseList.setName(name);
                            rentHouseList.setLocation(location);
                            rentHouseList.setPrice(priceD);
                            rentHouseList.setSummary(summary);
                            String score = json.getJSONObject("id").getString("scrop");
                            // Round-trips through Double, so a score of "4" is stored as "4.0".
                            rentHouseList.setScore(Double.valueOf(score) + "");

                            int integral = json.getJSONObject("id").getInt("num");
                            rentHouseList.setCommentNum(integral);
                            JSONObject imgs = json.getJSONObject("imgs");
                            JSONArray filesArray = imgs.getJSONArray("files");
                            if (filesArray.length() > 0) {
                                // setImg is called once per file, in order, with the base URL
                                // prefixed when articlePath is not null; a row with no files gets
                                // an empty string.
                                for (int k = 0; k < filesArray.length(); k++) {
                                    JSONObject imgjson = filesArray.getJSONObject(k);
                                    String articlePath = imgjson.getString("articlePath");
                                    if (!imgjson.isNull("articlePath")) {
                                        articlePath = Request.houseListImagurl + articlePath;
                                    } else {
                                        articlePath = "";
                                    }

                                    rentHouseList.setImg(articlePath);
                                }
                            } else {
                                rentHouseList.setImg("");
                            }
                            rentHouseListList.add(rentHouseList);
                        }
                        if (null != handler) {
                            handler.sendEmptyMessage(1);
                        } else {
                            hans.sendEmptyMessage(0);
                        }
                    } else {
                        if (null != handler) {
                            handler.sendEmptyMessage(2);
                        } else {
                            hans.sendEmptyMessage(0);
                        }
                        Toast.makeText(RentOutSearch.this, jo.getString("message"), Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    rentHouseListAdapter.notifyDataSetInvalidated();
                    if (null != handler) {
                        handler.sendEmptyMessage(2);
                    } else {
                        hans.sendEmptyMessage(0);
                    }
                }
            }
        });
    }


    /**
     * Fallback for requests whose Handler was null. It only refreshes the adapter and cannot end a
     * refresh or load-more animation.
     */
    Handler hans = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    rentHouseListAdapter.notifyDataSetInvalidated();
                    break;
            }
        }
    };
}
