/*
 * Runs a paged title search for items of type 4, shows the hits in a list and opens a detail
 * screen when one is tapped. initView wires the text field, the list adapter, the pull-to-refresh
 * layout and item clicks. The adapter shares fleaMarketLists with the request code, which clears
 * and refills that list on each successful reply. RequeseConsultList sends the query and reports
 * to the handler passed in, or to hans when that is null, with 1 for success and 2 for failure,
 * and the refresh and load-more handlers end the matching spinner. The tags flag separates the
 * first search from later ones.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.consulthouse;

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
import com.solvaro.oilfield.oilfiled.adapter.ConsultListAdapter;
import com.solvaro.oilfield.oilfiled.base.YbonBaseActivity;
import com.solvaro.oilfield.oilfiled.beans.CommunityBean;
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

public class ConsultSearchActivity extends YbonBaseActivity {
    /**
     * Built on fleaMarketLists itself, so changing that list in place and notifying this adapter
     * is enough to redraw.
     */
    ConsultListAdapter newHouseListAdapter;
    /**
     * Sent as pageNumber; nothing here changes it, so every request asks for page 1.
     */
    int index = 1;
    /**
     * Sent as pageSize; load more adds 10 instead of moving to the next page, so 20, then 30, then
     * 40 rows are fetched from page 1 and replace the list.
     */
    int indexSize = 20;
    ArrayList<CommunityBean> fleaMarketLists = new ArrayList<>();
    /**
     * Set by onRefresh and onLoadMore; each one captures the layout whose spinner it ends.
     */
    Handler handlerDown;
    Handler handlerUp;
    /**
     * 0 until the first search with text, then 1; later searches go through the load-more path.
     */
    int tags = 0;
    @Override
    public void initView() {
        super.initView();
        // The header stays hidden until a search with text is submitted.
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
                // Any edit shows the clear button, including the edit made by clearing, which is
                // why onClick hides it after setText.
                search_clears.setVisibility(View.VISIBLE);
            }
        });
        newHouseListAdapter = new ConsultListAdapter(this, fleaMarketLists);
        listview.setAdapter(newHouseListAdapter);
        PullToRefreshLayout pullToRefreshLayout = (PullToRefreshLayout) findViewById(R.id.pull_layout);
        pullToRefreshLayout.setOnRefreshListener(new MyListener());
        // When this leads to onRefresh, tags is still 0, so no request is sent and the spinner
        // waits for the first search.
        pullToRefreshLayout.autoRefresh();
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes fleaMarketLists directly, and the detail screen gets the
                // item's fields as extras, with url being the base URL plus file_id.
                Intent i = new Intent(ConsultSearchActivity.this, ConsultDetailsActivity.class);
                i.putExtra("url", fleaMarketLists.get(position).getPicUrl());
                i.putExtra("title", fleaMarketLists.get(position).getTitle());
                i.putExtra("text", fleaMarketLists.get(position).getContent());
                i.putExtra("time", fleaMarketLists.get(position).getCreateTime());
                i.putExtra("id", fleaMarketLists.get(position).getServiceID());
                i.putExtra("comUserId", fleaMarketLists.get(position).getCid());
                i.putExtra("f_id", fleaMarketLists.get(position).getFile_id());
                startActivity(i);
            }
        });

    }

    //资讯分享的数据
    void RequeseConsultList(final Handler handou) {
        // The current user's left community id narrows the search.
        User u = YbonApplication.getUser_2();
        String url = Request.houseListImagurl2 + Request.consulturl;
        AjaxParams ajaxParams = new AjaxParams();
        // Both paging values go out as decimal strings, e.g. pageNumber 1 and pageSize 20 on the
        // first request.
        ajaxParams.put("pageNumber", index + "");
        ajaxParams.put("pageSize", indexSize + "");
        ajaxParams.put("type", "4");
        // The title filter is the text at the moment the request is built, not when the reply
        // arrives.
        ajaxParams.put("title", search_txt.getText().toString());
        // A null, empty or literal "null" community id becomes an empty shequ_id, so the parameter
        // is sent either way.
        String leftCommunityID = (u.getLeftCommunityID() == null || "".equals(u.getLeftCommunityID()) || "null".equals(u.getLeftCommunityID())) ? "" : u.getLeftCommunityID();
        ajaxParams.put("shequ_id", leftCommunityID);

        FinalHttp finalHttp = new FinalHttp();
        finalHttp.get(url, ajaxParams, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.getBoolean("success")) {
                        // Old hits are dropped before parsing, so each successful reply replaces
                        // the list instead of appending, and a reply with no hits empties it.
                        fleaMarketLists.clear();
                        JSONObject jsonObject1 = jsonObject.getJSONObject("result");
                        JSONArray jsonArray = jsonObject1.getJSONArray("content");
                        // No hits shows a notice dialog; the handler message below still follows,
                        // so the spinner ends and the emptied list is drawn.
                        if (jsonArray.length() <= 0) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(ConsultSearchActivity.this);
                            builder.setTitle("提示");
                            builder.setView(LayoutInflater.from(ConsultSearchActivity.this).inflate(R.layout.custom_dialog, null));
                            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            });
                            // The dialog is skipped if the activity is finishing, since the reply
                            // can arrive after the user has left.
                            if (!isFinishing()) {
                                builder.create().show();
                            }
                        }
                        for (int i = 0; i < jsonArray.length(); i++) {
                            CommunityBean communityBean = new CommunityBean();
                            JSONObject h = jsonArray.getJSONObject(i);
                            // Each hit nests its service id and comment count under an id object
                            // and the author id under publishUser; getJSONObject and getString
                            // throw JSONException on a missing key, which ends parsing at the
                            // catch below.
                            JSONObject id = h.getJSONObject("id");
                            JSONObject publishUser = h.getJSONObject("publishUser");
                            String comusId = publishUser.getString("id");
                            String pinglunNum = id.getString("num");
                            String serviceid = id.getString("id");
                            String title = h.getString("title");
                            String about = h.getString("about");
                            String content = h.getString("content");
                            String time = h.getString("time");
                            String file_id = h.getString("file_id");
                            String s1 = Request.houseListImagurl2 + file_id;
                            // isNull covers both an absent key and JSON null; then the icon URL is
                            // empty instead of the base URL plus "null".
                            if (!h.isNull("imgFile")) {
                                String imgFile = h.getString("imgFile");
                                communityBean.setIcon_url(Request.houseListImagurl2 + imgFile);
                            } else {
                                communityBean.setIcon_url("");
                            }
                            communityBean.setPinglunNum(pinglunNum);
                            communityBean.setAbout(about);
                            communityBean.setTitle(title);
                            communityBean.setContent(content);
                            communityBean.setCreateTime(time);
                            communityBean.setPicUrl(s1);
                            communityBean.setCid(comusId);
                            communityBean.setServiceID(serviceid);
                            communityBean.setFile_id(file_id);
                            fleaMarketLists.add(communityBean);
                        }
                        // 1 tells a refresh or load-more handler to finish with success; with no
                        // handler, hans gets 0 and only redraws.
                        if (handou != null) {
                            handou.sendEmptyMessage(1);
                        } else {
                            hans.sendEmptyMessage(0);
                        }
                    } else {
                        if (handou != null) {
                            handou.sendEmptyMessage(2);
                        } else {
                            hans.sendEmptyMessage(0);
                        }
                        // On a reply with success false, the server's message field is shown.
                        Toast.makeText(ConsultSearchActivity.this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                // A network failure takes the same path as an unsuccessful reply, code 2 or 0,
                // then a toast.
                if (handou != null) {
                    handou.sendEmptyMessage(2);
                } else {
                    hans.sendEmptyMessage(0);
                }
                Toast.makeText(ConsultSearchActivity.this, "暂无网络", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Receives replies to requests started with a null handler, such as a search made while
     * handlerDown or handlerUp is still unset; it only redraws, since there is no spinner to end.
     */
    Handler hans = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                newHouseListAdapter.notifyDataSetInvalidated();
            }
        }
    };

    /**
     * Gets pull-down and pull-up gestures from the layout; each builds a handler bound to that
     * layout and stores it in a field so that searches from onClick report to it too.
     */
    class MyListener implements PullToRefreshLayout.OnRefreshListener {


        @Override
        public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
            // This installs the handler that a search request reports to; after the first search
            // a pull-down also sends its own request.
            handlerDown = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case 1:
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
                RequeseConsultList(handlerDown);
            }
        }

        @Override
        public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
            // Replaced on every pull-up; the newest one holds the layout that the next load-more
            // reply finishes.
            handlerUp = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case 1:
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
            // Grows the page instead of advancing it, e.g. 20 to 30, so the request reloads page 1
            // with 10 more rows.
            indexSize += 10;
            RequeseConsultList(handlerUp);

        }
    }

    @InjectView(R.id.search_txt)
    EditText search_txt;
    @InjectView(R.id.listview)
    ListView listview;
    @InjectView(R.id.head_view)
    RelativeLayout head_view;
    @InjectView(R.id.search_clears)
    ImageView search_clears;

    @Override
    @OnClick({R.id.search_clears, R.id.search_back, R.id.search_buttons})
    public void onClick(View v) {
        // The base class handles the click first; the switch below only adds this screen's ids.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.search_clears:
                search_txt.setText("");
                // Hidden after setText, since the text watcher shows it again on the clearing
                // edit.
                search_clears.setVisibility(View.GONE);

                break;
            case R.id.search_back:
                finish();
                break;
            case R.id.search_buttons:
                // Empty text gives a toast and no request; text made only of spaces is still
                // searched.
                if ("".equals(search_txt.getText().toString())) {
                    Toast.makeText(this, "请填写搜索内容", Toast.LENGTH_SHORT).show();
                } else {
                    head_view.setVisibility(View.VISIBLE);
                    // The first search reports to handlerDown, ending the pull-down spinner if
                    // onRefresh has set it, and to hans otherwise.
                    if (tags == 0) {
                        tags = 1;
                        RequeseConsultList(handlerDown);
                    } else {
                        // Later searches take the load-more path: each new term also raises the
                        // page size by 10 and reports to handlerUp, or to hans while no pull-up
                        // has set it.
                        indexSize += 10;
                        RequeseConsultList(handlerUp);
                    }
                }

                break;
        }
    }

    @Override
    public int getLayout() {
        // This layout must hold every id bound by the injector and the pull_layout looked up in
        // initView.
        return R.layout.activity_search_activty;
    }
}
