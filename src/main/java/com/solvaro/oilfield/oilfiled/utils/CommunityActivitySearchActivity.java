/*
 * Search screen for community activities: the user types a title and taps search, and downData
 * queries the activity endpoint with the page size, type 3, the trimmed title and the user's
 * community id. Each successful reply replaces the contents of the list the adapter shows, then
 * signals whichever handler the caller passed. The pull-to-refresh listener creates handlerDown
 * and handlerUp, which close the refresh or load-more state. The tags flag records whether a
 * search has run yet. Paging works by raising indexSize and fetching again from the start.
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
import com.solvaro.oilfield.oilfiled.adapter.CommunityActivitiesAdapter;
import com.solvaro.oilfield.oilfiled.base.YbonBaseActivity;
import com.solvaro.oilfield.oilfiled.beans.CommunityActivitiesList;
import com.solvaro.oilfield.oilfiled.beans.CommunityActivitiesListBean;
import com.solvaro.oilfield.oilfiled.beans.User;
import com.solvaro.oilfield.oilfiled.pullableview.PullToRefreshLayout;
import com.solvaro.oilfield.oilfiled.tab_keeper.communityActivities.CommunityActivitiesDetialsActivity;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONException;
import org.json.JSONObject;

public class CommunityActivitySearchActivity extends YbonBaseActivity {
    private PullToRefreshLayout refresh;
    @InjectView(R.id.search_txt)
    EditText searchTxt;
    @InjectView(R.id.search_clears)
    ImageView searchClears;
    @InjectView(R.id.head_view)
    RelativeLayout headView;

    int index = 1;
    /**
     * Number of items requested per fetch. It starts at 10 and grows by 10 on each load-more and
     * on every search tap after the first, so the third tap asks for 30.
     */
    int indexSize = 10;

    /**
     * Stays 0 until the first search tap, and then becomes 1. While it is 0, pull-to-refresh sends
     * no request.
     */
    int tags = 0;

    CommunityActivitiesAdapter communityActivitiesAdapter;
    /**
     * These stay null until the matching listener callback runs, and downData then falls back to
     * hans.
     */
    Handler handlerDown, handlerUp;
    /**
     * This is the list handed to the adapter. downData clears it and refills it on every
     * successful reply.
     */
    List<CommunityActivitiesList> communityActivitiesListList = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.activity_community_search;
    }

    @Override
    public void initView() {
        super.initView();
        ListView listView = (ListView) findViewById(R.id.listview);
        // The header stays hidden until a non-empty search is submitted.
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
                // The clear icon shows after any edit, even one that empties the field; only the
                // clear button hides it again.
                searchClears.setVisibility(View.VISIBLE);
            }
        });
        refresh = (PullToRefreshLayout) findViewById(R.id.pull_layout);
        refresh.setOnRefreshListener(new MyListener());
        // Starting a refresh here leaves the layout waiting. Since onRefresh skips the request
        // while tags is 0, the first search tap is what completes it, through handlerDown.
        refresh.autoRefresh();
        CommunityActivitiesList data = new CommunityActivitiesList();
        communityActivitiesAdapter = new CommunityActivitiesAdapter(this, communityActivitiesListList);
        listView.setAdapter(communityActivitiesAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(CommunityActivitySearchActivity.this, CommunityActivitiesDetialsActivity.class);
                // Position indexes communityActivitiesListList, the list given to the adapter. The
                // item, its id as a string and its publisher id all go to the detail screen.
                intent.putExtra("all", communityActivitiesListList.get(position));
                intent.putExtra("id", "" + communityActivitiesListList.get(position).getId().getId());
                intent.putExtra("pID", communityActivitiesListList.get(position).getPublishUser().getId());
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.search_clears, R.id.search_buttons, R.id.search_back})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.search_clears:
                searchTxt.setText("");
                searchClears.setVisibility(View.GONE);
                break;
            case R.id.search_buttons:
                // The emptiness check uses the untrimmed text, while downData trims it, so input
                // of only spaces passes here and sends an empty title.
                if ("".equals(searchTxt.getText().toString())) {
                    Toast.makeText(this, "请填写搜索内容", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    headView.setVisibility(View.VISIBLE);
                    // The first tap reports through handlerDown so the pending refresh finishes.
                    // Later taps raise the size by 10 and report through handlerUp. For example,
                    // the second tap requests 20 items, and if no load-more has happened yet, the
                    // result goes to hans.
                    if (tags == 0) {
                        tags = 1;
                        downData(handlerDown);
                    } else {
                        indexSize += 10;
                        downData(handlerUp);
                    }
                }
                break;
            case R.id.search_back:
                finish();
                break;
        }
    }

    /**
     * 下拉刷新监听
     */
    class MyListener implements PullToRefreshLayout.OnRefreshListener {

        @Override
        public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
            // 下拉刷新操作
            handlerDown = new Handler() {
                public void handleMessage(android.os.Message msg) {
                    // Message 1 means the fetch succeeded and 2 means it failed. Both cases end
                    // the refresh and redraw the list.
                    switch (msg.what) {
                        case 1:
                            pullToRefreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                            communityActivitiesAdapter.notifyDataSetInvalidated();
                            break;
                        case 2:
                            pullToRefreshLayout.refreshFinish(PullToRefreshLayout.FAIL);
                            communityActivitiesAdapter.notifyDataSetInvalidated();
                            break;
                    }
                }

                ;
            };
            // Before the first search the search button ends this refresh.
            if (tags != 0) {
                downData(handlerDown);
            }

        }

        @Override
        public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
            // 加载更多操作
            handlerUp = new Handler() {
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case 1:
                            pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                            communityActivitiesAdapter.notifyDataSetInvalidated();
                            break;
                        // On failure the list was not cleared, so the old rows stay and no redraw
                        // is needed.
                        case 2:
                            pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.FAIL);
                            break;
                    }
                }
            };
            // A larger page from the start replaces the list instead of appending to it. After one
            // load-more the request covers items 1 to 20.
            indexSize += 10;
            User user = YbonApplication.getUser_2();
            downData(handlerUp);
        }
    }

    /**
     * Fetches with the current size and search text. The result is reported to handou as 1 for
     * success or 2 for failure, or to hans as 0 when handou is null.
     */
    public void downData(final Handler handou) {
        AjaxParams ajaxParams = new AjaxParams();
        ajaxParams.put("size", indexSize + "");
        ajaxParams.put("type", "3");
        ajaxParams.put("title", searchTxt.getText().toString().trim());
        User user = YbonApplication.getUser_2();
        // The community id is sent only when it is neither null, empty nor the literal text
        // "null". Otherwise an empty value is sent.
        if (user.getLeftCommunityID() != null && !"".equals(user.getLeftCommunityID()) && !"null".equals(user.getLeftCommunityID())) {
            ajaxParams.put("shequ_id", user.getLeftCommunityID());
        } else {
            ajaxParams.put("shequ_id", "");
        }
        FinalHttp finalHttp = new FinalHttp();
        finalHttp.get(Request.communityActivityUrl, ajaxParams, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.getBoolean("success")) {
                        // The list is cleared before parsing, so a reply with zero items leaves it
                        // empty and shows the notice dialog.
                        communityActivitiesListList.clear();
                        CommunityActivitiesListBean communityActivitiesListBean = new Gson().fromJson(s, CommunityActivitiesListBean.class);
                        if (communityActivitiesListBean.getResult().getContent().length <= 0) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(CommunityActivitySearchActivity.this);
                            LayoutInflater inflater = LayoutInflater.from(CommunityActivitySearchActivity.this);
                            View view = inflater.inflate(R.layout.custom_dialog, null);
                            builder.setTitle("提示");
                            builder.setView(view);
                            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(final DialogInterface dialogInterface, int i) {
                                    dialogInterface.cancel();
                                }
                            });
                            // This avoids showing a dialog for an activity that is already
                            // closing, since the reply can arrive after the user leaves.
                            if (!isFinishing()) {
                                builder.create().show();
                            }
                        }
                        for (int i = 0; i < communityActivitiesListBean.getResult().getContent().length; i++) {
                            CommunityActivitiesList data = communityActivitiesListBean.getResult().getContent()[i];
                            communityActivitiesListList.add(data);
                        }
                        // The handler is notified only after the list is refilled, so the adapter
                        // redraws with the new rows.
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
                        // On a false success flag the server's message text is shown, which is
                        // empty if the reply has no message.
                        Toast.makeText(getApplicationContext(), jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (handou != null) {
                        handou.sendEmptyMessage(2);
                    } else {
                        hans.sendEmptyMessage(0);
                    }
                }
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                // Network failure is reported as message 2, or as 0 through hans.
                Toast.makeText(CommunityActivitySearchActivity.this, "获取网络数据失败", Toast.LENGTH_LONG).show();
                if (handou != null) {
                    handou.sendEmptyMessage(2);
                } else {
                    hans.sendEmptyMessage(0);
                }
            }
        });
    }

    /**
     * Fallback for fetches with no handler: only message 0 redraws the list, and no refresh state
     * is touched.
     */
    Handler hans = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                communityActivitiesAdapter.notifyDataSetInvalidated();
            }
        }

        ;
    };
}
