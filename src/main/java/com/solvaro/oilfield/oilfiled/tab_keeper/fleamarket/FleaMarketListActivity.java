/*
 * Shows a flea-market listing screen: a pull-to-refresh list filled by HTTP GET requests, a filter
 * bar whose buttons open and close filter fragments, and shortcuts to search and to posting an
 * item. Callers read the filter values and community id from the shared user object in
 * YbonApplication and pass them to a request method. That method clears fleaMarketLists, refills
 * it from the JSON reply and reports through a Handler, 1 for success and 2 for failure; the
 * handler then ends the refresh or load-more animation and updates the adapter. Nothing here
 * changes index, so load-more raises indexSize by 10 and refetches the first page with a larger
 * size, rebuilding the whole list. The fragment tags are shared with removeFilterFragment, which
 * closes an open filter on event type 3 or before factorRequest runs a filtered query.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.fleamarket;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.YbonApplication;
import com.solvaro.oilfield.oilfiled.adapter.FleaMarketListAdapter;
import com.solvaro.oilfield.oilfiled.base.YbonBaseActivity;
import com.solvaro.oilfield.oilfiled.beans.FleaMarketList;
import com.solvaro.oilfield.oilfiled.beans.User;
import com.solvaro.oilfield.oilfiled.beans.YbonEvent;
import com.solvaro.oilfield.oilfiled.pullableview.PullToRefreshLayout;
import com.solvaro.oilfield.oilfiled.utils.FlealInfoSearchActivity;
import com.solvaro.oilfield.oilfiled.utils.Request;
import com.solvaro.oilfield.oilfiled.utils.Tools;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FleaMarketListActivity extends YbonBaseActivity {
    /**
     * Tags under which each filter fragment is added; the toggle methods and removeFilterFragment
     * look fragments up by these strings, so a change must hold for both.
     */
    public static String FRAGMENT_FILTER_TAG_LOCAION = "fleamarket_filter_location";
    public static String FRAGMENT_FILTER_TAG_QUALITY = "fleamarket_filter_quality";
    public static String FRAGMENT_FILTER_TAG_PRICE = "fleamarket_filter_price";
    public static String FRAGMENT_FILTER_TAG_PERSONAL = "fleamarket_filter_personal";
    public static String FRAGMENT_FILTER_TAG_HOT = "fleamarket_filter_hot";
    public static String FRAGMENT_FILTER_TAG_NEW = "fleamarket_filter_new";
    /**
     * These three fields are filled by FleaMarketListActivity$$ViewInjector, so they are null
     * before injection and again after its reset.
     */
    @InjectView(R.id.tv_common_title)
    TextView tv_common_title;
    @InjectView(R.id.consult_search)
    ImageView consult_search;
    @InjectView(R.id.consult_fb)
    TextView consult_fb;
    ListView mListView;
    FleaMarketListAdapter fleaMarketListAdapter;
    /**
     * Backing list handed to fleaMarketListAdapter in initView; every request method clears and
     * refills this same instance instead of replacing it, so the adapter always reads current
     * data.
     */
    List<FleaMarketList> fleaMarketLists;
    /**
     * Each is recreated on every refresh or load-more; a request callback posts its result to the
     * handler it was given, and the new and hot buttons reuse the latest handlerDown.
     */
    Handler handlerUp;
    Handler handlerDown;
    private PtrClassicFrameLayout ptrClassicFrameLayout;
    /**
     * index goes out as pageNumber and is never changed here. indexSize goes out as pageSize: it
     * is 10 after a refresh and grows by 10 with each load-more, giving 10, 20, 30.
     */
    int index = 1;         //页数
    int indexSize = 10;    //每页显示多少条数据
    /**
     * Only read, to choose a branch in onRefreshBegin and onRefresh; nothing here assigns it, so
     * it stays 0.
     */
    int tags = 0;
    /**
     * Holds the community id of the latest request; each request method overwrites it before
     * sending it as sheQuId.
     */
    String houseid;

    @Override
    public int getLayout() {
        // The layout must contain test_list_view_frame, test_list_view,
        // fleanmarket_filterbar_content and every id bound by the injector.
        return R.layout.activity_fleamarket_list;
    }

    @Override
    public void initView() {
        super.initView();

        ptrClassicFrameLayout = (PtrClassicFrameLayout) findViewById(R.id.test_list_view_frame);
        mListView = (ListView) findViewById(R.id.test_list_view);
        tv_common_title.setText("跳蚤市场");
        consult_search.setVisibility(View.VISIBLE);
        consult_fb.setVisibility(View.VISIBLE);

        User user2 = YbonApplication.getUser_2();
        // Copies the left community id into the community id that every request reads, so the
        // first automatic load is limited to that community.
        user2.setCommunity_Id(user2.getLeftCommunityID());

        fleaMarketLists = new ArrayList<FleaMarketList>();
        fleaMarketListAdapter = new FleaMarketListAdapter(this, fleaMarketLists);
        // The refresh handler installed here sends the first request, so it must be in place
        // before the delayed autoRefresh below fires.
        initRefrash();
        //开始自动刷新
        ptrClassicFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 150 ms after initView; autoRefresh triggers onRefreshBegin and with it the
                // first RequeseHouseList call.
                ptrClassicFrameLayout.autoRefresh(true);
            }
        }, 150);

        // The position indexes fleaMarketLists directly; this matches the rows because the adapter
        // was built over this same list.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(FleaMarketListActivity.this, FleaMarketDeatilsActivity.class);
                // The detail screen receives the item's id, its quality text already mapped by
                // Tools.getHouseState, and its scrop and num values.
                intent.putExtra("id", fleaMarketLists.get(position).getFleaMarkerID());
                intent.putExtra("fleak_dcti", fleaMarketLists.get(position).getQuality());
                intent.putExtra("scrop", fleaMarketLists.get(position).getScrop());
                intent.putExtra("num", fleaMarketLists.get(position).getNum());
                startActivity(intent);
            }
        });
    }

    //刷新
    private void initRefrash() {
        ptrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                // A new Handler per refresh. On 1 it stops the spinner, attaches the adapter (the
                // list has none before the first success) and turns load-more on if it is off, so
                // paging opens only after a successful load. On 2 it stops the spinner and
                // invalidates the list, which keeps its earlier items.
                handlerDown = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        switch (msg.what) {
                            case 1: //成功
                                ptrClassicFrameLayout.refreshComplete();
                                mListView.setAdapter(fleaMarketListAdapter);
                                fleaMarketListAdapter.notifyDataSetChanged();
                                if (!ptrClassicFrameLayout.isLoadMoreEnable()) {
                                    ptrClassicFrameLayout.setLoadMoreEnable(true);
                                }
                                break;
                            case 2: //失败
                                ptrClassicFrameLayout.refreshComplete();
                                fleaMarketListAdapter.notifyDataSetInvalidated();
                                break;
                        }
                    }
                };

                // Both branches set pageSize back to 10 and send the same request, so a refresh
                // always reloads only the first 10 items with the user's current filters.
                if (tags == 0) {

                    indexSize = 10;   //下拉刷新每次只显示10条数据
                    User user2 = YbonApplication.getUser_2();
                    RequeseHouseList(handlerDown, user2.getCommunity_Id(), user2.getTzMain(), user2.getTzMax(), user2.getOldAndNewId(), user2.getTypeed());
                } else {
                    indexSize = 10;   //下拉刷新每次只显示10条数据
                    User user2 = YbonApplication.getUser_2();
                    RequeseHouseList(handlerDown, user2.getCommunity_Id(), user2.getTzMain(), user2.getTzMax(), user2.getOldAndNewId(), user2.getTypeed());
                }
            }
        });

        ptrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // Load-more handler: it reports success or failure to the frame, and on success
                // reattaches the adapter and scrolls near the point where the earlier items end.
                handlerUp = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        switch (msg.what) {
                            case 1:  //成功
                                // The argument tells the frame whether more may follow. With
                                // indexSize 20, a reply of 20 items gives true, while 15 items
                                // gives false because the server returned fewer than asked.
                                ptrClassicFrameLayout.loadMoreComplete(fleaMarketLists.size() >= indexSize);
                                // Reattaching the adapter resets the scroll position. setSelection
                                // then moves to indexSize - 14; with indexSize 20 that is row 6,
                                // four rows above the last of the earlier 10 items.
                                mListView.setAdapter(fleaMarketListAdapter);
                                fleaMarketListAdapter.notifyDataSetInvalidated();
                                mListView.setSelection(indexSize - 14);
                                break;
                            case 2:   //失败
                                // A failure still reports that more may follow, so the user can
                                // pull up again. indexSize was already raised, so after a failed
                                // request for 20 the retry asks for 30.
                                ptrClassicFrameLayout.loadMoreComplete(true);
                                break;
                        }
                    }
                };

                // Raised before the request because the request reads indexSize; the refetch
                // covers items 1 to indexSize of page index again, for example 10 becoming 20.
                indexSize += 10;

                User user2 = YbonApplication.getUser_2();
                RequeseHouseList(handlerUp, user2.getCommunity_Id(), user2.getTzMain(), user2.getTzMax(), user2.getOldAndNewId(), user2.getTypeed());


            }
        });

    }

    /**
     * Runs the same refresh and load-more flow for a PullToRefreshLayout. Each callback builds its
     * own Handler, sends the request and finishes the layout's state with SUCCEED on message 1 or
     * FAIL on 2.
     */
    class MyListener implements PullToRefreshLayout.OnRefreshListener {

        @Override
        public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
            //下拉刷新操作
            handlerDown = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case 1: //成功
                            pullToRefreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                            fleaMarketListAdapter.notifyDataSetInvalidated();
                            break;
                        case 2: //失败
                            pullToRefreshLayout.refreshFinish(PullToRefreshLayout.FAIL);
                            fleaMarketListAdapter.notifyDataSetInvalidated();
                            break;
                    }
                }
            };

            // With tags 0 a request is sent; otherwise the handler gets success at once, so the
            // spinner stops without reloading.
            if (tags == 0) {
                User user2 = YbonApplication.getUser_2();
                RequeseHouseList(handlerDown, user2.getCommunity_Id(), user2.getTzMain(), user2.getTzMax(), user2.getOldAndNewId(), user2.getTypeed());
            } else {
                handlerDown.sendEmptyMessage(1);
            }

        }

        @Override
        public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
            // 上拉加载操作
            handlerUp = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case 1:  //成功
                            pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);

                            fleaMarketListAdapter.notifyDataSetInvalidated();
                            // Scrolls to the first row of the newly added block: with indexSize
                            // 20, row 10.
                            mListView.setSelection(indexSize - 10);

                            break;
                        case 2:   //失败
                            pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.FAIL);
                            fleaMarketListAdapter.notifyDataSetInvalidated();
                            break;
                    }
                }
            };

            // Raised before the request, as in the load-more listener, so the refetch brings in 10
            // more rows.
            indexSize += 10;
            User user2 = YbonApplication.getUser_2();
            RequeseHouseList(handlerUp, user2.getCommunity_Id(), user2.getTzMain(), user2.getTzMax(), user2.getOldAndNewId(), user2.getTypeed());


        }
    }

    /**
     * Loads the "list" endpoint with the given community and filters. When the reply has success
     * true, it clears fleaMarketLists, refills it and then sends message 1. When success is false,
     * it sends 2 and shows the server message. A JSONException is printed, and the handler
     * then gets 2.
     */
    void RequeseHouseList(final Handler handler, String housid, String tz0, String tz1, String oldstate, String cjzt) {

        // The three request methods share their query parameters and item parsing and differ
        // mainly in the endpoint suffix appended to Request.Fleaurl: list, listHost or listZx.
        String urls = Request.Fleaurl + "list";

        AjaxParams ajaxParams = new AjaxParams();
        // Numbers go out as strings; after one load-more this sends pageNumber 1 and pageSize 20.
        ajaxParams.put("pageNumber", index + "");
        ajaxParams.put("pageSize", indexSize + "");

        //---筛选条件
        houseid = housid;

        // Filter values are passed on exactly as the caller gave them: degree, price bounds, item
        // type and community id.
        ajaxParams.put("search_EQ_degree", oldstate);     //新旧程度
        ajaxParams.put("search_GTE_price", tz0);          //最低价格
        ajaxParams.put("search_LTE_price", tz1);          //最高价格
        ajaxParams.put("search_EQ_type", cjzt);     //物品类型

        ajaxParams.put("sheQuId", houseid);


        FinalHttp finalHttp = new FinalHttp();
        // The callbacks update fleaMarketLists and may show a Toast; the UI learns the outcome
        // only through the handler passed in, so the caller's handler decides what the screen
        // does.
        finalHttp.get(urls, ajaxParams, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String o) {
                super.onSuccess(o);
                try {
                    JSONObject jsonObject = new JSONObject(o);

                    String message;

                    // getBoolean throws JSONException when success is missing, which lands in the
                    // catch and sends 2.
                    if (jsonObject.getBoolean("success")) {
                        // The list is cleared only on a success reply, so a failure reply or
                        // network error leaves the previous items on screen.
                        fleaMarketLists.clear();
                        JSONObject result = jsonObject.getJSONObject("result");

                        JSONArray jsonArray = result.getJSONArray("content");


                        for (int i = 0; i < jsonArray.length(); i++) {
                            FleaMarketList houseViewTransaction = new FleaMarketList();
                            JSONObject house = jsonArray.getJSONObject(i);
                            // Here id is an object that carries the item's id, scrop and num, not
                            // a plain value.
                            JSONObject id = house.getJSONObject("id");

                            String fleaMarkerID = "";

                            String cjzt = "";

                            String scrop="",num="";

                            // When id is null, all three values stay empty strings.
                            if (!house.isNull("id")) {
                                fleaMarkerID = id.getString("id");

                                scrop=id.getString("scrop");
                                num=id.getString("num");

                            }

                            String title = "";  //标题
                            if (!house.isNull("title")) {
                                title = house.getString("title");
                            }

                           if( !house.isNull("cjzt")){
                               cjzt = house.getString("cjzt");
                           }

                            String newOld = "";  //购买日期
                            // The purchase date is read only when title is also non-null;
                            // Tools.transferLongToDate turns the long into text, otherwise the
                            // date stays empty.
                            if (!house.isNull("title")) {
                                if (!house.isNull("purchaseDate")) {
                                    long times = house.getLong("purchaseDate");
                                    newOld = Tools.transferLongToDate(times);
                                }
                            }
                            String quality = "";   //品质

                            if (!house.isNull("degree")) {
                                quality = house.getString("degree");
                            }

                            // The raw degree value, or an empty string when degree is null, is
                            // turned into display text by Tools.getHouseState together with
                            // YbonApplication's new/old state data.
                            quality = Tools.getHouseState(YbonApplication.getQNewOldState().getNewOldstate(), quality);


                            String location = ""; //地址
                            if (!house.isNull("address")) {
                                location = house.getString("address");
                            }

                            double price = 0.00; //价格
                            if (!house.isNull("price")) {
                                price = house.getDouble("price");
                            }





                            // Every parsed value goes onto a fresh FleaMarketList; a missing field
                            // leaves an empty string, or 0.00 for price.
                            houseViewTransaction.setFleaMarkerID(fleaMarkerID);
                            houseViewTransaction.setTitle(title);
                            houseViewTransaction.setLocation(location);
                            houseViewTransaction.setPrice(price);
                            houseViewTransaction.setQuality(quality);


                            houseViewTransaction.setScrop(scrop);
                            houseViewTransaction.setNum(num);

                            houseViewTransaction.setCjzt(cjzt);

                            houseViewTransaction.setPurchaseDate(newOld);


                            // The image is empty when imgs is null or files is empty. Otherwise
                            // each file in turn overwrites it: a non-null articlePath sets
                            // Request.houseListImagurl plus that path, and a null one sets it
                            // empty, so the last file decides.
                            if (house.isNull("imgs")) {
                                houseViewTransaction.setImg("");
                            } else {
                                JSONObject images = house.getJSONObject("imgs");
                                JSONArray files = images.getJSONArray("files");
                                if (files.length() <= 0) {
                                    houseViewTransaction.setImg("");
                                } else {

                                    String articlePath;

                                    for (int j = 0; j < files.length(); j++) {
                                        JSONObject jsonObject1 = files.getJSONObject(j);
                                        articlePath = jsonObject1.getString("articlePath");

                                        if (jsonObject1.isNull("articlePath")) {
                                            houseViewTransaction.setImg("");
                                        } else {
                                            houseViewTransaction.setImg(Request.houseListImagurl + articlePath);
                                        }

                                    }

                                }
                            }

                            fleaMarketLists.add(houseViewTransaction);


                        }

                        // Message 1 goes out only after every entry has been added, so the handler
                        // sees the complete list.
                        handler.sendEmptyMessage(1);

                    } else {
                        handler.sendEmptyMessage(2);

                        message = jsonObject.getString("message");
                        // The failure toast shows the server's message text.
                        Toast.makeText(FleaMarketListActivity.this, message, Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    // When parsing fails, the list may already be cleared and partly refilled, so
                    // the adapter is told to redraw what is there before failure is reported.
                    fleaMarketListAdapter.notifyDataSetChanged();
                    handler.sendEmptyMessage(2);

                }


            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                // Network or HTTP failures report 2 and leave the list untouched.
                handler.sendEmptyMessage(2);
            }
        });
    }

    /**
     * Same query and parsing as RequeseHouseList against the listHost endpoint. The hot button in
     * onClick calls it with handlerDown, so its result is shown the way a refresh is.
     */
    void RequeseHotList(final Handler handler, String housid, String tz0, String tz1, String oldstate, String cjzt) {

        String urls = Request.Fleaurl + "listHost";

        AjaxParams ajaxParams = new AjaxParams();
        ajaxParams.put("pageNumber", index + "");
        ajaxParams.put("pageSize", indexSize + "");

        //---筛选条件
        houseid = housid;

        ajaxParams.put("search_EQ_degree", oldstate);     //新旧程度
        ajaxParams.put("search_GTE_price", tz0);          //最低价格
        ajaxParams.put("search_LTE_price", tz1);          //最高价格
        ajaxParams.put("search_EQ_type", cjzt);     //物品类型

        ajaxParams.put("sheQuId", houseid);


        FinalHttp finalHttp = new FinalHttp();
        finalHttp.get(urls, ajaxParams, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String o) {
                super.onSuccess(o);
                try {
                    JSONObject jsonObject = new JSONObject(o);

                    String message;

                    if (jsonObject.getBoolean("success")) {


                        fleaMarketLists.clear();
                        JSONObject result = jsonObject.getJSONObject("result");

                        JSONArray jsonArray = result.getJSONArray("content");


                        for (int i = 0; i < jsonArray.length(); i++) {
                            FleaMarketList houseViewTransaction = new FleaMarketList();
                            JSONObject house = jsonArray.getJSONObject(i);
                            JSONObject id = house.getJSONObject("id");

                            String fleaMarkerID = "";

                            String scrop="",num="";

                            if (!house.isNull("id")) {
                                fleaMarkerID = id.getString("id");

                                scrop=id.getString("scrop");
                                num=id.getString("num");
                            }

                            String title = "";  //标题
                            if (!house.isNull("title")) {
                                title = house.getString("title");
                            }

                            String newOld = "";  //购买日期
                            if (!house.isNull("title")) {
                                if (!house.isNull("purchaseDate")) {
                                    long times = house.getLong("purchaseDate");
                                    newOld = Tools.transferLongToDate(times);
                                }
                            }
                            String quality = "";   //品质

                            if (!house.isNull("degree")) {
                                quality = house.getString("degree");
                            }

                            quality = Tools.getHouseState(YbonApplication.getQNewOldState().getNewOldstate(), quality);

                            String location = ""; //地址
                            if (!house.isNull("address")) {
                                location = house.getString("address");
                            }

                            double price = 0.00; //价格
                            if (!house.isNull("price")) {
                                price = house.getDouble("price");
                            }

                            // cpatain holds cjzt here and is stored through setCjzt, just like the
                            // cjzt local in the other two methods.
                            String cpatain = "";


                            if(!house.isNull("cjzt")){
                                cpatain=house.getString("cjzt");
                            }

                            houseViewTransaction.setFleaMarkerID(fleaMarkerID);
                            houseViewTransaction.setTitle(title);
                            houseViewTransaction.setLocation(location);
                            houseViewTransaction.setPrice(price);
                            houseViewTransaction.setQuality(quality);

                            houseViewTransaction.setScrop(scrop);
                            houseViewTransaction.setCjzt(cpatain);

                            houseViewTransaction.setNum(num);



                            houseViewTransaction.setPurchaseDate(newOld);


                            if (house.isNull("imgs")) {
                                houseViewTransaction.setImg("");
                            } else {
                                JSONObject images = house.getJSONObject("imgs");
                                JSONArray files = images.getJSONArray("files");
                                if (files.length() <= 0) {
                                    houseViewTransaction.setImg("");
                                } else {

                                    String articlePath;

                                    for (int j = 0; j < files.length(); j++) {
                                        JSONObject jsonObject1 = files.getJSONObject(j);
                                        articlePath = jsonObject1.getString("articlePath");

                                        if (jsonObject1.isNull("articlePath")) {
                                            houseViewTransaction.setImg("");
                                        } else {
                                            houseViewTransaction.setImg(Request.houseListImagurl + articlePath);
                                        }

                                    }

                                }
                            }

                            fleaMarketLists.add(houseViewTransaction);

                        }

                        handler.sendEmptyMessage(1);

                    } else {
                        handler.sendEmptyMessage(2);

                        message = jsonObject.getString("message");
                        Toast.makeText(FleaMarketListActivity.this, message, Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(2);

                }


            }
        });
    }


    /**
     * Same query and parsing against the listZx endpoint; the new button in onClick calls it with
     * handlerDown.
     */
    void RequeseNewHouseList(final Handler handler, String housid, String tz0, String tz1, String oldstate, String cjzt) {

        String urls = Request.Fleaurl + "listZx";

        AjaxParams ajaxParams = new AjaxParams();
        ajaxParams.put("pageNumber", index + "");
        ajaxParams.put("pageSize", indexSize + "");

        //---筛选条件
        houseid = housid;

        ajaxParams.put("search_EQ_degree", oldstate);     //新旧程度
        ajaxParams.put("search_GTE_price", tz0);          //最低价格
        ajaxParams.put("search_LTE_price", tz1);          //最高价格
        ajaxParams.put("search_EQ_type", cjzt);     //物品类型

        ajaxParams.put("sheQuId", houseid);


        FinalHttp finalHttp = new FinalHttp();
        finalHttp.get(urls, ajaxParams, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String o) {
                super.onSuccess(o);
                try {
                    JSONObject jsonObject = new JSONObject(o);

                    String message;

                    if (jsonObject.getBoolean("success")) {

                        fleaMarketLists.clear();

                        JSONObject result = jsonObject.getJSONObject("result");

                        JSONArray jsonArray = result.getJSONArray("content");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            FleaMarketList houseViewTransaction = new FleaMarketList();
                            JSONObject house = jsonArray.getJSONObject(i);
                            JSONObject id = house.getJSONObject("id");

                            String fleaMarkerID = "";

                            String scrop="",num="";

                            if (!house.isNull("id")) {
                                fleaMarkerID = id.getString("id");

                                scrop=id.getString("scrop");
                                num=id.getString("num");
                            }

                            String title = "";  //标题
                            if (!house.isNull("title")) {
                                title = house.getString("title");
                            }
                            String cjzt = "";

                            if(!house.isNull("cjzt")){
                                cjzt = house.getString("cjzt");

                            }
                            String newOld = "";  //购买日期
                            if (!house.isNull("title")) {
                                if (!house.isNull("purchaseDate")) {
                                    long times = house.getLong("purchaseDate");
                                    newOld = Tools.transferLongToDate(times);

                                }
                            }
                            String quality = "";   //品质

                            if (!house.isNull("degree")) {
                                quality = house.getString("degree");
                            }

                            quality = Tools.getHouseState(YbonApplication.getQNewOldState().getNewOldstate(), quality);

                            String location = ""; //地址
                            if (!house.isNull("address")) {
                                location = house.getString("address");
                            }

                            double price = 0.00; //价格
                            if (!house.isNull("price")) {
                                price = house.getDouble("price");
                            }


                            houseViewTransaction.setFleaMarkerID(fleaMarkerID);
                            houseViewTransaction.setTitle(title);
                            houseViewTransaction.setLocation(location);
                            houseViewTransaction.setPrice(price);
                            houseViewTransaction.setQuality(quality);
                            houseViewTransaction.setScrop(scrop);
                            houseViewTransaction.setNum(num);
                            houseViewTransaction.setCjzt(cjzt);

                            houseViewTransaction.setPurchaseDate(newOld);


                            if (house.isNull("imgs")) {
                                houseViewTransaction.setImg("");
                            } else {
                                JSONObject images = house.getJSONObject("imgs");
                                JSONArray files = images.getJSONArray("files");
                                if (files.length() <= 0) {
                                    houseViewTransaction.setImg("");
                                } else {

                                    String articlePath;

                                    for (int j = 0; j < files.length(); j++) {
                                        JSONObject jsonObject1 = files.getJSONObject(j);
                                        articlePath = jsonObject1.getString("articlePath");

                                        if (jsonObject1.isNull("articlePath")) {
                                            houseViewTransaction.setImg("");
                                        } else {
                                            houseViewTransaction.setImg(Request.houseListImagurl + articlePath);
                                        }

                                    }

                                }
                            }

                            fleaMarketLists.add(houseViewTransaction);

                        }


                        handler.sendEmptyMessage(1);

                    } else {
                        handler.sendEmptyMessage(2);

                        message = jsonObject.getString("message");
                        Toast.makeText(FleaMarketListActivity.this, message, Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(2);

                }


            }
        });

    }



    //返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key does the same reset of the three TZ_*_pos values on the shared user as the
        // back button in onClick, then finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            YbonApplication.getUser_2().setTZ_allone_pos(0);
            YbonApplication.getUser_2().setTZ_money_pos(0);
            YbonApplication.getUser_2().setTZ_newold_pos(0);
            finish();
        }
        // super.onKeyDown still runs after finish(), so the key also goes through the default
        // handling.
        return super.onKeyDown(keyCode, event);
    }


    //点击事件处理
    @OnClick({R.id.consult_fb, R.id.img_common_back, R.id.tv_filterbar_fleamarket_personal, R.id.tv_filterbar_fleamarket_price, R.id.tv_filterbar_fleamarket_location, R.id.tv_filterbar_fleamarket_quality, R.id.tv_filterbar_fleamarket_new, R.id.tv_filterbar_fleamarket_hot, R.id.consult_search})
    @Override
    public void onClick(View v) {
        // Fetched before the switch so the new and hot branches can pass the user's current
        // community and filter values.
        User user2 = YbonApplication.getUser_2();
        super.onClick(v);
        switch (v.getId()) {
            case R.id.img_common_back:
                YbonApplication.getUser_2().setTZ_allone_pos(0);
                YbonApplication.getUser_2().setTZ_money_pos(0);
                YbonApplication.getUser_2().setTZ_newold_pos(0);
                finish();

                break;

            case R.id.consult_search:
                startActivity(new Intent(this, FlealInfoSearchActivity.class));
                break;

            // Each filter button toggles its own panel inside fleanmarket_filterbar_content, as
            // described above the toggle methods.
            case R.id.tv_filterbar_fleamarket_personal:   //全部
                fleamarketFilterPersonalFragmentShow();
                break;
            case R.id.tv_filterbar_fleamarket_price:   //价格
                fleamarketFilterPriceFragmentShow();
                break;
            case R.id.tv_filterbar_fleamarket_location:   //筛选
                fleamarketFilterLocationFragmentShow();

                break;
            case R.id.tv_filterbar_fleamarket_quality:   //品质
                fleamarketFilterQualityFragmentShow();
                break;
            case R.id.tv_filterbar_fleamarket_new:   //新品
                // Uses handlerDown from the latest pull-to-refresh, so success runs that refresh's
                // case 1: adapter attached and load-more enabled. The page size is whatever
                // indexSize is at that moment.
                RequeseNewHouseList(handlerDown, user2.getCommunity_Id(), user2.getTzMain(), user2.getTzMax(), user2.getOldAndNewId(), user2.getTypeed());

                break;
            case R.id.tv_filterbar_fleamarket_hot:   //热销
                RequeseHotList(handlerDown, user2.getCommunity_Id(), user2.getTzMain(), user2.getTzMax(), user2.getOldAndNewId(), user2.getTypeed());
                break;
            case R.id.consult_fb:   //发布
                startActivity(new Intent(this, FleaMarketReleaseActivity.class));
                break;

        }
    }

    /**
     * Closes one open filter panel, then reloads the list with the given filter values through
     * handlerDown; indexSize is not reset, so the current page size stays.
     */
    public void factorRequest(String community_Id, String tzMain, String tzMax, String oldAndNewId, String typeed) {


        removeFilterFragment();

        RequeseHouseList(handlerDown, community_Id, tzMain, tzMax, oldAndNewId, typeed);
    }

    @Override
    public synchronized void onEventMainThread(YbonEvent event) {
        super.onEventMainThread(event);
        switch (event.getType()) {
            // Event type 3 closes the open filter panel; other types only reach the superclass
            // handler.
            case 3:    //关闭筛选栏
                removeFilterFragment();
                break;
        }
    }


    /**
     * description:筛选栏里面单个Fragment的显示与隐藏操作;
     *
     * 1> 如果 筛选栏里面的一个fragment点击显示出了，而这时候点击另一个fragment,
     *
     * 那么我们需要移除所有fragment, 然后显示当前fragment;
     *
     * 2> 如果 筛选栏里面的一个fragment点击显示出了，而这时候再次点击当前fragment,
     *
     * 那么我们需要移除当前fragment
     */



    //筛选栏位置LOCATION
    private void fleamarketFilterLocationFragmentShow() {
        // If no fragment has this tag, a new one replaces the container's content, which also
        // drops any other filter shown there. If it is found and added, this second tap removes
        // it. If it is found but not added, a fresh instance replaces it. commitAllowingStateLoss
        // lets the toggle run after state is saved, but that change is then not kept in the saved
        // state.
        FleaMarketFilterLocationFragment filterLocationFragment = (FleaMarketFilterLocationFragment) getSupportFragmentManager()
                .findFragmentByTag(FRAGMENT_FILTER_TAG_LOCAION);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (filterLocationFragment == null) {
            ft.replace(R.id.fleanmarket_filterbar_content, new FleaMarketFilterLocationFragment(), FRAGMENT_FILTER_TAG_LOCAION);
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        } else if (filterLocationFragment.isAdded()) {
            ft.remove(filterLocationFragment);
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
        }else {
            ft.replace(R.id.fleanmarket_filterbar_content, new FleaMarketFilterLocationFragment(), FRAGMENT_FILTER_TAG_LOCAION);
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        }
        ft.commitAllowingStateLoss();
    }

    //筛选栏品质QUALITY
    private void fleamarketFilterQualityFragmentShow() {
        // Same toggle as the location panel, for the quality tag.
        FleaMarketFilterQualityFragment filterQualityFragment = (FleaMarketFilterQualityFragment) getSupportFragmentManager()
                .findFragmentByTag(FRAGMENT_FILTER_TAG_QUALITY);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (filterQualityFragment == null) {
            ft.replace(R.id.fleanmarket_filterbar_content, new FleaMarketFilterQualityFragment(), FRAGMENT_FILTER_TAG_QUALITY);
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        } else if (filterQualityFragment.isAdded()) {
            ft.remove(filterQualityFragment);
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
        }else {
            ft.replace(R.id.fleanmarket_filterbar_content, new FleaMarketFilterQualityFragment(), FRAGMENT_FILTER_TAG_QUALITY);
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        }
        ft.commitAllowingStateLoss();
    }


    //筛选栏分类【价格】
    private void fleamarketFilterPriceFragmentShow() {
        // Same toggle, for the price tag.
        FleaMarketFilterPriceFragment filterCatgrgroyFragment = (FleaMarketFilterPriceFragment) getSupportFragmentManager()
                .findFragmentByTag(FRAGMENT_FILTER_TAG_PRICE);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (filterCatgrgroyFragment == null) {
            ft.replace(R.id.fleanmarket_filterbar_content, new FleaMarketFilterPriceFragment(), FRAGMENT_FILTER_TAG_PRICE);
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        } else if (filterCatgrgroyFragment.isAdded()) {
            ft.remove(filterCatgrgroyFragment);
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
        } else {
            ft.replace(R.id.fleanmarket_filterbar_content, new FleaMarketFilterPriceFragment(), FRAGMENT_FILTER_TAG_PRICE);
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        }
        ft.commitAllowingStateLoss();
    }

    //筛选栏分类【全部】
    private void fleamarketFilterPersonalFragmentShow() {
        // Same toggle, for the personal tag.
        FleaMarketFilterPersonalFragment filterCatgrgroyFragment = (FleaMarketFilterPersonalFragment) getSupportFragmentManager()
                .findFragmentByTag(FRAGMENT_FILTER_TAG_PERSONAL);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (filterCatgrgroyFragment == null) {
            ft.replace(R.id.fleanmarket_filterbar_content, new FleaMarketFilterPersonalFragment(), FRAGMENT_FILTER_TAG_PERSONAL);
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        } else if (filterCatgrgroyFragment.isAdded()) {
            ft.remove(filterCatgrgroyFragment);
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
        } else {
            ft.replace(R.id.fleanmarket_filterbar_content, new FleaMarketFilterPersonalFragment(), FRAGMENT_FILTER_TAG_PERSONAL);
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        }
        ft.commitAllowingStateLoss();
    }

    //筛选栏分类【新品】
    private void fleamarketFilterNewFragmentShow() {
        // Uses FRAGMENT_FILTER_TAG_NEW but shows FleaMarketFilterPersonalFragment under it; the
        // cast requires that any fragment under this tag be of that class.
        FleaMarketFilterPersonalFragment filterCatgrgroyFragment = (FleaMarketFilterPersonalFragment) getSupportFragmentManager()
                .findFragmentByTag(FRAGMENT_FILTER_TAG_NEW);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (filterCatgrgroyFragment == null) {
            ft.replace(R.id.fleanmarket_filterbar_content, new FleaMarketFilterPersonalFragment(), FRAGMENT_FILTER_TAG_NEW);
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        } else if (filterCatgrgroyFragment.isAdded()) {
            ft.remove(filterCatgrgroyFragment);
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
        } else {
            ft.replace(R.id.fleanmarket_filterbar_content, new FleaMarketFilterPersonalFragment(), FRAGMENT_FILTER_TAG_NEW);
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        }
        ft.commitAllowingStateLoss();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Resets the shared state kept by Tools and the fleamarhet_quyu value in YbonApplication
        // when this screen is destroyed.
        Tools.ClearAppactionData();
        YbonApplication.setFleamarhet_quyu("00");
    }
    //移除已显示的筛选栏，有移除时返回false
    private boolean removeFilterFragment() {
        // Checks location, quality, price and personal in that order and removes only the first
        // one that is added, committing at once, so one call closes at most one panel. The NEW and
        // HOT tags are not checked. commit() throws if state was already saved.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment filterLocationFragment = getSupportFragmentManager().findFragmentByTag(FRAGMENT_FILTER_TAG_LOCAION);
        Fragment filterQualityFragment = getSupportFragmentManager().findFragmentByTag(FRAGMENT_FILTER_TAG_QUALITY);
        Fragment filterPriceFragment = getSupportFragmentManager().findFragmentByTag(FRAGMENT_FILTER_TAG_PRICE);
        Fragment filterPersonalFragment = getSupportFragmentManager().findFragmentByTag(FRAGMENT_FILTER_TAG_PERSONAL);

        if (filterLocationFragment != null && filterLocationFragment.isAdded()) {
            ft.remove(filterLocationFragment);
            ft.commit();
            return false;
        }
        if (filterQualityFragment != null && filterQualityFragment.isAdded()) {
            ft.remove(filterQualityFragment);
            ft.commit();
            return false;
        }
        if (filterPriceFragment != null && filterPriceFragment.isAdded()) {
            ft.remove(filterPriceFragment);
            ft.commit();
            return false;
        }
        if (filterPersonalFragment != null && filterPersonalFragment.isAdded()) {
            ft.remove(filterPersonalFragment);
            ft.commit();
            return false;
        }
        // true means no panel was open; the callers shown ignore the result.
        return true;
    }
}
