/*
 * Searches new-house listings by name and shows them in a pull-to-refresh list, opening a details
 * screen when a row is tapped. Search presses, pull refreshes and load-mores all end in
 * RequeseNewHouseList. It replaces the contents of newHouseListList with the parsed reply, then
 * messages a Handler: handlerDown or handlerUp, built in MyListener to finish the gesture, or the
 * field handler when the one passed is still null. Paging grows indexSize by 10 instead of moving
 * index, so requests re-read from the first page with more rows. The tags flag records whether a
 * search has been made; it decides how a search press loads and whether a pull refresh sends a
 * request.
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
import com.solvaro.oilfield.oilfiled.adapter.NewHouseListAdapter;
import com.solvaro.oilfield.oilfiled.base.YbonBaseActivity;
import com.solvaro.oilfield.oilfiled.beans.NewHouseList;
import com.solvaro.oilfield.oilfiled.pullableview.PullToRefreshLayout;
import com.solvaro.oilfield.oilfiled.tab_keeper.newhouse.NewRelepseDeatilsActivity;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewHousedSearchActivity extends YbonBaseActivity {

    @InjectView(R.id.search_txt)
    EditText search_txt;
    @InjectView(R.id.listview)
    ListView listview;
    /**
     * newHouseListList is the adapter's backing list; requests clear and refill this same
     * instance, and a notify on the adapter then redraws the rows.
     */
    NewHouseListAdapter newHouseListAdapter;
    List<NewHouseList> newHouseListList;
    String houseid;
    @InjectView(R.id.head_view)
    RelativeLayout head_view;
    @InjectView(R.id.search_clears)
    ImageView search_clears;

    /**
     * In this class index is only read, so each request here asks for page 1; indexSize starts at
     * 20 and grows by 10 per load-more or repeated search, e.g. 20, then 30, then 40.
     */
    int index = 1;
    int indexSize = 20;
    /**
     * 0 until the search button is first pressed with non-empty text, then 1. It picks between the
     * first-search path and the grow-and-reload path in onClick, and gates the request in
     * onRefresh.
     */
    int tags = 0;

    /**
     * Assigned only inside MyListener, each time with a new Handler bound to that gesture's
     * layout; null until the first onLoadMore or onRefresh, and RequeseNewHouseList then falls
     * back to the field handler.
     */
    Handler handlerUp;
    Handler handlerDown;

    /**
     * Fallback target when RequeseNewHouseList gets a null handler; message 0 only redraws the
     * list and finishes no refresh or load-more.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                newHouseListAdapter.notifyDataSetInvalidated();
            }
        }
    };


    @Override
    public int getLayout() {
        return R.layout.activity_search_activty;
    }

    @Override
    public void initView() {
        super.initView();
        // The header stays hidden until a search with non-empty text is made.
        head_view.setVisibility(View.GONE);
        search_txt.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit, including one that empties the box, shows the clear icon; only the
                // clear button's branch in onClick hides it again.
                search_clears.setVisibility(View.VISIBLE);

            }
        });
        // The same list instance goes to the adapter, so later clear and add calls in the request
        // callbacks change what the list shows once the adapter is notified.
        newHouseListList = new ArrayList<NewHouseList>();
        newHouseListAdapter = new NewHouseListAdapter(NewHousedSearchActivity.this, newHouseListList);
        listview.setAdapter(newHouseListAdapter);
        PullToRefreshLayout ptrl = ((PullToRefreshLayout) findViewById(R.id.pull_layout));
        ptrl.setOnRefreshListener(new MyListener());
        // Requests sent before any onRefresh or onLoadMore has run find handlerDown and handlerUp
        // null and report to the field handler instead.
        ptrl.autoRefresh();
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                String id_house = newHouseListList.get(position).getHouseID();
                Intent intent = new Intent(NewHousedSearchActivity.this,NewRelepseDeatilsActivity.class);
                intent.putExtra("id", id_house);
                // The score goes as its stored String, and the comment count as a String built by
                // concatenation, e.g. 7 becomes "7".
                intent.putExtra("sc", newHouseListList.get(position).getScore());
                intent.putExtra("num", ""+newHouseListList.get(position).getCommentNum());
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.search_clears, R.id.search_back, R.id.search_buttons})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.search_clears:
                // setText fires the TextWatcher, whose afterTextChanged makes the icon visible, so
                // hiding it has to come after this call or the icon would stay shown.
                search_txt.setText("");
                search_clears.setVisibility(View.GONE);
                break;
            case R.id.search_back:
                finish();
                break;
            case R.id.search_buttons:
                // An empty box shows a short toast and returns before the header is shown or any
                // request is sent; text of only spaces still passes this check.
                if ("".equals(search_txt.getText().toString())) {
                    Toast.makeText(NewHousedSearchActivity.this, "请填写搜索内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                head_view.setVisibility(View.VISIBLE);
                // The first press marks that a search exists and loads through handlerDown. Later
                // presses add 10 to indexSize and load through handlerUp, e.g. 20 becomes 30 on
                // the second press if no load-more happened in between.
                if (tags == 0) {
                    tags = 1;
                    RequeseNewHouseList(handlerDown);
                } else {
                    indexSize += 10;
                    RequeseNewHouseList(handlerUp);
                }
                break;
        }
    }

    /**
     * Connects the pull layout's gestures to RequeseNewHouseList. Each callback replaces its
     * shared Handler field with one that closes the layout passed in, so the most recent gesture's
     * layout is the one that gets finished.
     */
    class MyListener implements PullToRefreshLayout.OnRefreshListener {
        /**
         * Builds handlerDown. After the first search it also re-requests the list so the refresh ends.
         */
        @Override
        public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
            // 下拉刷新操作
            handlerDown = new Handler() {
                // what 1 ends the refresh as succeeded and 2 as failed; both redraw the list, and
                // other values are ignored.
                public void handleMessage(android.os.Message msg) {
                    switch (msg.what) {
                        case 1:
                            // 千万别忘了告诉控件刷新完毕了哦！

                            pullToRefreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                            newHouseListAdapter.notifyDataSetInvalidated();
                            break;
                        case 2:
                            pullToRefreshLayout.refreshFinish(PullToRefreshLayout.FAIL);
                            newHouseListAdapter.notifyDataSetInvalidated();
                            break;
                    }
                }

            };
            // Before the first search the search button ends this refresh.
            if (tags != 0) {
                // Reuses the current search text and indexSize; index stays put, so a refresh
                // re-reads the same number of rows.
                RequeseNewHouseList(handlerDown);
            }
        }

        /**
         * There is no tags check here: a load-more before any search still sends a request, using
         * whatever text is in the box, possibly empty.
         */
        @Override
        public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
            // 加载操作
            handlerUp = new Handler() {
                // Same message codes as the refresh handler, but they end the load-more instead of
                // the refresh.
                public void handleMessage(android.os.Message msg) {
                    switch (msg.what) {
                        case 1:
                            // 千万别忘了告诉控件加载完毕了哦！
                            pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                            newHouseListAdapter.notifyDataSetInvalidated();
                            break;
                        case 2:
                            pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.FAIL);
                            newHouseListAdapter.notifyDataSetInvalidated();
                            break;
                    }
                }

            };

            // Load-more grows the page size rather than the page number, and the reply replaces
            // the whole list, e.g. 20 rows become 30 rows read again from the start.
            indexSize += 10;
            RequeseNewHouseList(handlerUp);
        }
    }

    /**
     * Fetches page index with indexSize rows, filtered by name and community. A non-null handler
     * gets 1 when success is true and 2 when it is false; a null handler sends 0 to the field
     * handler instead. A JSONException or network failure sends 2, or 0 to the field handler when
     * the handler is null.
     */
    void RequeseNewHouseList(final Handler handler) {
        String houseurlx = Request.houseurl + "list";

        AjaxParams params = new AjaxParams();
        params.put("pageNumber", "" + index);
        params.put("pageSize", "" + indexSize);
        // A community id of "" or "-1" sends an empty sheQuId; any other value is passed through
        // unchanged.
        if ("".equals(YbonApplication.getUser_2().getLeftCommunityID()) || "-1".equals(YbonApplication.getUser_2().getLeftCommunityID())) {
            params.put("sheQuId", "");
        } else {
            params.put("sheQuId", YbonApplication.getUser_2().getLeftCommunityID());
        }
        // The raw box text becomes the name filter as it is; an empty box sends an empty filter.
        params.put("search_LIKE_name", search_txt.getText().toString());
        FinalHttp finalHttp = new FinalHttp();
        finalHttp.get(houseurlx, params, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                try {
                    JSONObject jsonObject = new JSONObject(t);
                    if (jsonObject.getBoolean("success")) {
                        // The list is cleared before parsing, so each reply replaces the previous
                        // rows; if parsing throws partway, the list keeps only the rows added
                        // before the error.
                        newHouseListList.clear();
                        JSONArray jsonarr = jsonObject.getJSONObject("result").getJSONArray("content");
                        // An empty result still clears the list and reports success afterwards.
                        // isFinishing keeps the dialog from being shown after finish() has been
                        // called, e.g. when back was pressed while the request was in flight.
                        if (jsonarr.length() <= 0) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(NewHousedSearchActivity.this);
                            LayoutInflater inflater = LayoutInflater.from(NewHousedSearchActivity.this);
                            View view = inflater.inflate(R.layout.custom_dialog, null);
                            builder.setTitle("提示");
                            builder.setView(view);
                            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    dialogInterface.cancel();
                                }
                            });
                            if (!isFinishing()) {
                                builder.create().show();
                            }

                        }

                        for (int i = 0; i < jsonarr.length(); i++) {
                            NewHouseList newHouseList = new NewHouseList();
                            JSONObject postjsonarr = jsonarr.getJSONObject(i);
                            // id, scrop and num come from the nested "id" object, and the other
                            // fields from the row itself; a row without an "id" object throws
                            // JSONException, which ends the whole parse.
                            JSONObject jsids = postjsonarr.getJSONObject("id");
                            String id_str = "";
                            String name_str = "";
                            String add_str = "";
                            String sum_str = "";
                            String img_str = "";
                            double pri_str = 0;
                            String sco_str = "";
                            double num_str = 0;
                            // isNull is true for both a missing key and JSON null, so absent
                            // fields keep their defaults: "" for the strings and 0 for price and
                            // count.
                            if (!jsids.isNull("id")) {
                                id_str = jsids.getString("id");
                            }
                            if (!postjsonarr.isNull("name")) {
                                name_str = postjsonarr.getString("name");
                            }
                            if (!postjsonarr.isNull("address")) {
                                add_str = postjsonarr.getString("address");
                            }
                            if (!postjsonarr.isNull("decorate")) {
                                sum_str = postjsonarr.getString("decorate");
                            }
                            if (!postjsonarr.isNull("price")) {
                                pri_str = postjsonarr.getDouble("price");
                            }
                            newHouseList.setHouseID(id_str);
                            newHouseList.setName(name_str);
                            newHouseList.setLocation(add_str);
                            newHouseList.setPrice(pri_str);
                            newHouseList.setSummary(sum_str);
                            if (!jsids.isNull("scrop")) {
                                sco_str = jsids.getString("scrop");
                            }
                            if (!jsids.isNull("num")) {
                                num_str = jsids.getDouble("num");
                            }
                            newHouseList.setScore(sco_str);
                            // The count is parsed as a double and truncated, e.g. 12.0 becomes 12
                            // and 3.9 becomes 3.
                            newHouseList.setCommentNum((int) num_str);
                            if (!postjsonarr.isNull("buildingImgs")) {
                                JSONArray jsar = postjsonarr.getJSONObject("buildingImgs").getJSONArray("files");
                                if (jsar.length() <= 0) {
                                    newHouseList.setImg("");
                                } else {
                                    // setImg runs on every pass, so the last file decides the
                                    // image: with files [a, b] the row gets houseListImagurl plus
                                    // b's path, and a null path on the last file leaves "" even if
                                    // an earlier file had one.
                                    for (int j = 0; j < jsar.length(); j++) {
                                        JSONObject jsharr = jsar.getJSONObject(j);
                                        // optString does not throw on a missing key; isNull then
                                        // picks the empty image for that file.
                                        String ims = jsharr.optString("articlePath");
                                        if (!jsharr.isNull("articlePath")) {
                                            img_str = Request.houseListImagurl + ims;
                                        } else {
                                            img_str = "";
                                        }
                                        newHouseList.setImg(img_str);
                                    }
                                }
                            } else {
                                newHouseList.setImg("");
                            }
                            newHouseListList.add(newHouseList);
                        }

                        // 1 reports success to the gesture handler; with no handler the field
                        // handler only redraws.
                        if (handler != null) {
                            handler.sendEmptyMessage(1);
                        } else {
                            NewHousedSearchActivity.this.handler.sendEmptyMessage(0);
                        }

                    } else {
                        // A reply with success false reports failure (2) and then shows the
                        // server's message text as a toast.
                        if (handler != null) {
                            handler.sendEmptyMessage(2);
                        } else {
                            NewHousedSearchActivity.this.handler.sendEmptyMessage(0);
                        }


                        Toast.makeText(NewHousedSearchActivity.this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A malformed reply reports failure, so an open refresh or load-more ends as
                    // failed.
                    if (handler != null) {
                        handler.sendEmptyMessage(2);
                    } else {
                        NewHousedSearchActivity.this.handler.sendEmptyMessage(0);
                    }
                }
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                // A network failure shows a long toast and reports 2, or redraws through the field
                // handler when no gesture handler was passed.
                Toast.makeText(NewHousedSearchActivity.this, "获取网络数据失败", Toast.LENGTH_LONG).show();
                if (handler != null) {
                    handler.sendEmptyMessage(2);
                } else {
                    NewHousedSearchActivity.this.handler.sendEmptyMessage(0);
                }
            }
        });
    }

    /**
     * Sends the same parameters to the listHost endpoint and parses the reply the same way as
     * RequeseNewHouseList. It differs on errors: neither a JSONException nor a network failure
     * sends any handler message.
     */
    void RequeseHotList(final Handler handler) {
        String houseurlx = Request.houseurl + "listHost";

        AjaxParams params = new AjaxParams();
        params.put("pageNumber", "" + index);
        params.put("pageSize", "" + indexSize);
        if ("".equals(YbonApplication.getUser_2().getLeftCommunityID()) || "-1".equals(YbonApplication.getUser_2().getLeftCommunityID())) {
            params.put("sheQuId", "");
        } else {
            params.put("sheQuId", YbonApplication.getUser_2().getLeftCommunityID());
        }
        params.put("search_LIKE_name", search_txt.getText().toString());
        FinalHttp finalHttp = new FinalHttp();
        finalHttp.get(houseurlx, params, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                try {
                    JSONObject jsonObject = new JSONObject(t);
                    if (jsonObject.getBoolean("success")) {
                        newHouseListList.clear();
                        JSONArray jsonarr = jsonObject.getJSONObject("result").getJSONArray("content");
                        if (jsonarr.length() <= 0) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(NewHousedSearchActivity.this);
                            LayoutInflater inflater = LayoutInflater.from(NewHousedSearchActivity.this);
                            View view = inflater.inflate(R.layout.custom_dialog, null);
                            builder.setTitle("提示");
                            builder.setView(view);
                            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    dialogInterface.cancel();
                                }
                            });
                            if (!isFinishing()) {
                                builder.create().show();
                            }

                        }

                        for (int i = 0; i < jsonarr.length(); i++) {
                            NewHouseList newHouseList = new NewHouseList();
                            JSONObject postjsonarr = jsonarr.getJSONObject(i);
                            JSONObject jsids = postjsonarr.getJSONObject("id");
                            String id_str = "";
                            String name_str = "";
                            String add_str = "";
                            String sum_str = "";
                            String img_str = "";
                            double pri_str = 0;
                            String sco_str = "";
                            double num_str = 0;
                            if (!jsids.isNull("id")) {
                                id_str = jsids.getString("id");
                            }
                            if (!postjsonarr.isNull("name")) {
                                name_str = postjsonarr.getString("name");
                            }
                            if (!postjsonarr.isNull("address")) {
                                add_str = postjsonarr.getString("address");
                            }
                            if (!postjsonarr.isNull("decorate")) {
                                sum_str = postjsonarr.getString("decorate");
                            }
                            if (!postjsonarr.isNull("price")) {
                                pri_str = postjsonarr.getDouble("price");
                            }
                            newHouseList.setHouseID(id_str);
                            newHouseList.setName(name_str);
                            newHouseList.setLocation(add_str);
                            newHouseList.setPrice(pri_str);
                            newHouseList.setSummary(sum_str);
                            if (!jsids.isNull("scrop")) {
                                sco_str = jsids.getString("scrop");
                            }
                            if (!jsids.isNull("num")) {
                                num_str = jsids.getDouble("num");
                            }
                            newHouseList.setScore(sco_str);
                            newHouseList.setCommentNum((int) num_str);
                            if (!postjsonarr.isNull("buildingImgs")) {
                                JSONArray jsar = postjsonarr.getJSONObject("buildingImgs").getJSONArray("files");
                                if (jsar.length() <= 0) {
                                    newHouseList.setImg("");
                                } else {
                                    for (int j = 0; j < jsar.length(); j++) {
                                        JSONObject jsharr = jsar.getJSONObject(j);
                                        // getString throws on a missing articlePath key, unlike
                                        // optString in RequeseNewHouseList; the isNull test below
                                        // only handles an explicit JSON null.
                                        String ims = jsharr.getString("articlePath");
                                        if (!jsharr.isNull("articlePath")) {
                                            img_str = Request.houseListImagurl + ims;
                                        } else {
                                            img_str = "";
                                        }
                                        newHouseList.setImg(img_str);
                                    }
                                }
                            } else {
                                newHouseList.setImg("");
                            }
                            newHouseListList.add(newHouseList);
                        }

                        if (handler != null) {
                            handler.sendEmptyMessage(1);
                        } else {
                            NewHousedSearchActivity.this.handler.sendEmptyMessage(0);
                        }

                    } else {
                        if (handler != null) {
                            handler.sendEmptyMessage(2);
                        } else {
                            NewHousedSearchActivity.this.handler.sendEmptyMessage(0);
                        }


                        Toast.makeText(NewHousedSearchActivity.this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                Toast.makeText(NewHousedSearchActivity.this, "获取网络数据失败", Toast.LENGTH_LONG).show();
            }
        });
    }
}
