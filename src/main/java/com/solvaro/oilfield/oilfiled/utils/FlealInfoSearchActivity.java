/*
 * Searches flea-market listings by title and shows them in a pull-to-refresh list. The search
 * button and the refresh and load-more gestures all call RequeseNewHouseList. It fetches page 1
 * from the server, replaces fleaMarketLists with the parsed items and sends a result code to
 * whichever Handler it was given. Those handlers then finish the pull gesture and redraw the list
 * through the shared adapter. The tags flag and the growing indexSize, shared by onClick and
 * MyListener, decide whether a request is the first search or a larger reload.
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

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.YbonApplication;
import com.solvaro.oilfield.oilfiled.adapter.FleaMarketListAdapter;
import com.solvaro.oilfield.oilfiled.base.YbonBaseActivity;
import com.solvaro.oilfield.oilfiled.beans.FleaMarketList;
import com.solvaro.oilfield.oilfiled.pullableview.PullToRefreshLayout;
import com.solvaro.oilfield.oilfiled.tab_keeper.fleamarket.FleaMarketDeatilsActivity;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FlealInfoSearchActivity extends YbonBaseActivity {

    /**
     * These fields are assigned and cleared directly by the view injector, so they cannot be
     * private.
     */
    @InjectView(R.id.search_txt)
    EditText search_txt;
    @InjectView(R.id.listview)
    ListView listview;
    @InjectView(R.id.head_view)
    RelativeLayout head_view;
    @InjectView(R.id.search_clears)
    ImageView search_clears;



    /**
     * The adapter and the item click listener share this list; each successful response clears and
     * refills it in place, so the adapter keeps the same list object.
     */
    List<FleaMarketList> fleaMarketLists;
    FleaMarketListAdapter fleaMarketListAdapter;
    /**
     * index is sent as pageNumber and stays 1 in this class; indexSize is sent as pageSize and
     * only grows, so each reload asks for a bigger first page rather than the next page.
     */
    int index = 1;
    int indexSize = 20;
    Handler handlerDown, handlerUp;
    /**
     * 0 until the first accepted search, then 1 for the life of the activity.
     */
    int tags = 0;

    @Override
    public void initView() {
        super.initView();
        // The header stays hidden until a non-empty search is submitted.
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
                // Any edit shows the clear icon, including the edit made by clearing the text; the
                // clear handler hides it again afterwards.
                search_clears.setVisibility(View.VISIBLE);
            }
        });
        fleaMarketLists = new ArrayList<>();
        PullToRefreshLayout ptrl = (PullToRefreshLayout) findViewById(R.id.pull_layout);
        ptrl.setOnRefreshListener(new MyListener());
        // Before the first search, onRefresh only builds handlerDown and starts no request. The
        // list stays empty until a search is made.
        ptrl.autoRefresh();
        fleaMarketListAdapter = new FleaMarketListAdapter(FlealInfoSearchActivity.this, fleaMarketLists);
        listview.setAdapter(fleaMarketListAdapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(FlealInfoSearchActivity.this, FleaMarketDeatilsActivity.class);
                // The extras come from the item at the clicked position, which matches the shown
                // row because the adapter was built on this same list.
                intent.putExtra("id", fleaMarketLists.get(position).getFleaMarkerID());
                intent.putExtra("fleak_dcti", fleaMarketLists.get(position).getQuality());
                intent.putExtra("scrop", fleaMarketLists.get(position).getScrop());
                intent.putExtra("num", fleaMarketLists.get(position).getNum());
                startActivity(intent);
            }
        });
    }

    /**
     * Sends a GET to Request.Fleaurl + "list" with page number, page size, community ID and search
     * text, then rebuilds fleaMarketLists from the response. With a non-null handler it reports 1
     * on success and 2 on any failure. With a null handler it sends 0 to hans instead, which only
     * redraws the list.
     */
    void RequeseNewHouseList(final Handler handler) {
        String urls = Request.Fleaurl + "list";
        FinalHttp finalHttp = new FinalHttp();
        AjaxParams ajaxParams = new AjaxParams();
        ajaxParams.put("pageNumber", index + "");
        ajaxParams.put("pageSize", indexSize + "");
        // The community ID is read from the application's current user and sent unchanged.
        String sheQID = YbonApplication.getUser_2().getLeftCommunityID();
        if ("".equals(sheQID) || "-1".equals(sheQID)) {
            ajaxParams.put("sheQuId", sheQID);
        } else {
            ajaxParams.put("sheQuId", sheQID);
        }
        // The text is sent as typed; the refresh and load-more paths can send an empty filter
        // because they skip the button's empty check.
        ajaxParams.put("search_LIKE_title", search_txt.getText().toString());
        finalHttp.get(urls, ajaxParams, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                String url = null;
                try {
                    JSONObject jsonObjects = new JSONObject(s);
                    boolean mes = jsonObjects.getBoolean("success");

                    if (mes) {
                        JSONObject js = jsonObjects.getJSONObject("result");
                        JSONArray jsonArrays = js.getJSONArray("content");
                        // An empty content array shows a notice dialog but still falls through to
                        // clear the list and report success, so the old results disappear. The
                        // isFinishing check keeps the dialog off an activity that is closing.
                        if (jsonArrays.length() <= 0){
                            AlertDialog.Builder builder = new AlertDialog.Builder(FlealInfoSearchActivity.this);
                            View dialoView = LayoutInflater.from(FlealInfoSearchActivity.this).inflate(R.layout.custom_dialog, null);
                            builder.setTitle("提示");
                            builder.setView(dialoView);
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
                        // Clearing before the loop makes each response replace the list; a load
                        // more at pageSize 30 reloads all 30 items rather than appending 10.
                        fleaMarketLists.clear();

                        for (int i = 0; i < jsonArrays.length(); i++) {
                            FleaMarketList fleaMarketList = new FleaMarketList();
                            JSONObject jsonObject = jsonArrays.getJSONObject(i);
                            // getJSONObject throws when "id" is missing or not an object. The
                            // catch below then reports code 2, and items already added stay in the
                            // list.
                            JSONObject jsons = jsonObject.getJSONObject("id");
                            String fleaId = "";
                            String scro = "";
                            String num = "";
                            if (!jsonObject.isNull("id")) {
                                fleaId = jsons.getString("id");
                                scro = jsons.getString("scrop");
                                num = jsons.getString("num");
                            }
                            String title = "";
                            if (!jsonObject.isNull("title")) {
                                title = jsonObject.getString("title");
                            }
                            String puchaseDate = "";
                            if (!jsonObject.isNull("title")) {
                                // optLong yields 0 when purchaseDate is absent, and 0 leaves the
                                // date empty instead of converting it.
                                long da = jsonObject.optLong("purchaseDate");
                                if (da != 0) {
                                    puchaseDate = Tools.transferLongToDate(da);
                                }
                            }
                            String quality = "";
                            if (!jsonObject.isNull("degree")) {
                                quality = jsonObject.getString("degree");
                            }
                            // The degree string, empty or not, is passed through
                            // Tools.getHouseState together with the application's new/old state
                            // data.
                            quality = Tools.getHouseState(YbonApplication.getQNewOldState().getNewOldstate(), quality);

                            String addres = "";
                            if (!jsonObject.isNull("address")) {
                                addres = jsonObject.getString("address");
                            }
                            double price = 0;
                            if (!jsonObject.isNull("price")) {
                                price = jsonObject.getDouble("price");
                            }

                            fleaMarketList.setFleaMarkerID(fleaId);
                            fleaMarketList.setTitle(title);
                            fleaMarketList.setLocation(addres);
                            fleaMarketList.setPrice(price);
                            fleaMarketList.setQuality(quality);
                            fleaMarketList.setScrop(scro);
                            fleaMarketList.setNum(num);
                            fleaMarketList.setPurchaseDate(puchaseDate);

                            // imgs and its files array are required; a missing one throws and is
                            // handled like any failed parse.
                            JSONObject jsonObjectImgs = jsonObject.getJSONObject("imgs");
                            JSONArray jsonArraysImgs = jsonObjectImgs.getJSONArray("files");

                            //判断是否有图片
                            if (jsonArraysImgs.length() <= 0) {
                                url = "";
                                fleaMarketList.setImg(url);
                            } else {
                                // Each file overwrites the image, so the item keeps the last
                                // file's path; getString throws on a missing articlePath before
                                // the isNull check is reached.
                                for (int j = 0; j < jsonArraysImgs.length(); j++) {
                                    JSONObject ivpic = jsonArraysImgs.getJSONObject(j);
                                    String suiImgUrl = ivpic.getString("articlePath");
                                    url = "";
                                    if (!ivpic.isNull("articlePath")) {
                                        url = Request.houseListImagurl + suiImgUrl;
                                    }

                                    fleaMarketList.setImg(url);
                                }
                            }
                            fleaMarketLists.add(fleaMarketList);
                        }

                        // Code 1 lets the pull handler mark the gesture as succeeded.
                        if (handler != null) {
                            handler.sendEmptyMessage(1);
                        } else {
                            hans.sendEmptyMessage(0);
                        }

                    } else {
                        // A failure reported by the server sends code 2 before the server's
                        // message is shown.
                        if (handler != null) {
                            handler.sendEmptyMessage(2);
                        } else {
                            hans.sendEmptyMessage(0);
                        }

                        Toast.makeText(FlealInfoSearchActivity.this, jsonObjects.getString("message"), Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    // A malformed response is reported like a failed request, so the pull gesture
                    // is still finished.
                    if (handler != null) {
                        handler.sendEmptyMessage(2);
                    } else {
                        hans.sendEmptyMessage(0);
                    }
                }

            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                // The toast is followed by code 2, so the pending refresh or load-more is closed
                // as failed.
                Toast.makeText(FlealInfoSearchActivity.this, "获取网络数据失败", Toast.LENGTH_SHORT).show();
                if (handler != null) {
                    handler.sendEmptyMessage(2);
                } else {
                    hans.sendEmptyMessage(0);
                }
            }
        });

    }
    /**
     * Receives the results of requests made with a null handler, as when a search runs before a
     * gesture has built handlerDown or handlerUp. It only invalidates the list and never finishes
     * the pull layout.
     */
    Handler hans = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0){
                fleaMarketListAdapter.notifyDataSetInvalidated();
            }

        }
    };



    /**
     * Builds a fresh handler on each gesture so the result closes the PullToRefreshLayout that
     * started it. The handlers also stay in fields, where onClick reuses them for later searches.
     */
    class MyListener implements PullToRefreshLayout.OnRefreshListener {


        @Override
        public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
            // 下拉刷新操作
            handlerDown = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        // Code 1 means success.
                        case 1:
                            // 千万别忘了告诉控件刷新完毕了哦！
                            pullToRefreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                            // Both codes invalidate the adapter, so the list redraws from
                            // fleaMarketLists whatever the outcome.
                            fleaMarketListAdapter.notifyDataSetInvalidated();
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
                RequeseNewHouseList(handlerDown);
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
                            fleaMarketListAdapter.notifyDataSetInvalidated();
                            break;
                        case 2:
                            pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.FAIL);
                            fleaMarketListAdapter.notifyDataSetInvalidated();
                            break;
                    }
                }
            };
            // Load more asks for ten more rows of page 1: 20 becomes 30, then 40. Unlike onRefresh
            // it does not check tags, so it sends a request even before the first search.
            indexSize += 10;
            RequeseNewHouseList(handlerUp);
        }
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
                String s = search_txt.getText().toString();
                // Only an exactly empty string is rejected; text made of spaces is still searched.
                if("".equals(s)){
                    Toast.makeText(FlealInfoSearchActivity.this,"请填写搜索内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                head_view.setVisibility(View.VISIBLE);
                // The first search reports through handlerDown, built when onRefresh ran, so that
                // pending refresh is closed by this result. Later searches enlarge the page by
                // ten, like load more, and report through handlerUp. If no load-more gesture has
                // built handlerUp yet, hans receives 0 instead.
                if (tags == 0) {
                    tags = 1;
                    RequeseNewHouseList(handlerDown);
                } else {
                    indexSize += 10;
                    RequeseNewHouseList(handlerUp);
                }
                break;
            case R.id.search_clears:
                // setText fires afterTextChanged, which shows the icon, so hiding it has to come
                // after this line.
                search_txt.setText("");
                search_clears.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public int getLayout() {
        // Returns the layout resource used for this screen.
        return R.layout.activity_search_activty;
    }
}
