/*
 * Lists community activity headlines for the user's community, with pull-to-refresh and load-more.
 * Both gestures call downData, which always asks for page 1 with pageSize set to indexSize and, on
 * success, replaces the whole list. Each result, success or failure, goes to the Handler as a
 * message. The Handler notifies the adapter and ends the refresh or load-more spinner. indexSize
 * is shared state: refresh resets it to 10 and each load-more raises it before its request. The
 * first load is an automatic refresh started from initView.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.communityActivities;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.google.gson.Gson;
import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.YbonApplication;
import com.solvaro.oilfield.oilfiled.adapter.CommunityActivitiesAdapter;
import com.solvaro.oilfield.oilfiled.base.YbonBaseActivity;
import com.solvaro.oilfield.oilfiled.beans.CommunityActivitiesList;
import com.solvaro.oilfield.oilfiled.beans.CommunityActivitiesListBean;
import com.solvaro.oilfield.oilfiled.utils.CommunityActivitySearchActivity;
import com.solvaro.oilfield.oilfiled.utils.Request;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 社区活动 list (headlines of type 3) for the home community, with pull-to-refresh and load-more.
 * A row opens CommunityActivitiesDetialsActivity; the search icon opens
 * CommunityActivitySearchActivity.
 */
public class CommunityActivitiesListActivity extends YbonBaseActivity {
    ListView mListView;
    PtrClassicFrameLayout ptrClassicFrameLayout;
    CommunityActivitiesAdapter adapter;
    /**
     * The adapter is built on this same list, so it is cleared and refilled in place; a new list
     * object would leave the adapter showing the old rows.
     */
    List<CommunityActivitiesList> activities = new ArrayList<>();
    /**
     * Like the other lists, page 1 is asked again with a page size that grows by 10 per load-more.
     */
    int indexSize = 10;

    @Override
    public int getLayout() {
        return R.layout.activity_consult_house;
    }

    @Override
    public void initView() {
        super.initView();
        ImageView img_common_back = (ImageView) findViewById(R.id.img_common_back);
        ImageView consult_search = (ImageView) findViewById(R.id.consult_search);
        TextView tv_common_title = (TextView) findViewById(R.id.tv_common_title);
        ptrClassicFrameLayout = (PtrClassicFrameLayout) findViewById(R.id.test_list_view_frame);
        mListView = (ListView) findViewById(R.id.test_list_view);

        tv_common_title.setText("社区活动");
        consult_search.setVisibility(View.VISIBLE);
        img_common_back.setOnClickListener(this);
        consult_search.setOnClickListener(this);

        adapter = new CommunityActivitiesAdapter(this, activities);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(CommunityActivitiesListActivity.this, CommunityActivitiesDetialsActivity.class);
                // The nested id is turned into a String because the details screen reads the extra
                // as a string.
                intent.putExtra("id", activities.get(position).getId().getId() + "");
                startActivity(intent);
            }
        });

        ptrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh returns to the first page size. For example, after two load-mores
                // indexSize is 30, and it goes back to 10.
                indexSize = 10;
                downData(false);
            }
        });
        ptrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // The size is raised before the request, so the third load-more after a refresh
                // asks for page 1 with 40 rows.
                indexSize += 10;
                downData(true);
            }
        });
        // autoRefresh(true) triggers onRefreshBegin, which makes the first request.
        ptrClassicFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrClassicFrameLayout.autoRefresh(true);
            }
        }, 150);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.img_common_back:
                finish();
                break;
            case R.id.consult_search:
                startActivity(new Intent(this, CommunityActivitySearchActivity.class));
                break;
        }
    }

    /**
     * Message 1: the list was replaced; 2: nothing new (success false or a failed request).
     * arg1 is 1 for a load-more.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The adapter is notified for every message, including failures in which the list is
            // unchanged.
            adapter.notifyDataSetChanged();
            if (msg.arg1 == 1) {
                // The flag means more rows may exist. It is true on failure, so the user can
                // retry, and when the reply filled the requested size. For example, with indexSize
                // 20, 20 rows keep load-more on, while 15 rows turn it off.
                ptrClassicFrameLayout.loadMoreComplete(msg.what != 1 || activities.size() >= indexSize);
            } else {
                ptrClassicFrameLayout.refreshComplete();
                // A successful refresh turns load-more back on if an earlier short page had
                // switched it off.
                if (msg.what == 1 && !ptrClassicFrameLayout.isLoadMoreEnable()) {
                    ptrClassicFrameLayout.setLoadMoreEnable(true);
                }
            }
        }
    };

    void downData(final boolean more) {
        AjaxParams params = new AjaxParams();
        // The page number stays 1; paging works by growing pageSize.
        params.put("pageNumber", "1");
        params.put("pageSize", indexSize + "");
        params.put("type", "3");
        params.put("title", "");
        String community = YbonApplication.getUser_2().getLeftCommunityID();
        // A missing community, or one stored as the text "null", is sent as an empty value.
        params.put("shequ_id", community == null || "null".equals(community) ? "" : community);
        new FinalHttp().get(Request.communityActivityUrl, params, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                int what = 2;
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.getBoolean("success")) {
                        // The reply is parsed twice: first as a JSONObject to read success, then
                        // by Gson for the content.
                        CommunityActivitiesListBean bean = new Gson().fromJson(s, CommunityActivitiesListBean.class);
                        // The old rows are dropped before the new page is copied in, because the
                        // reply repeats all rows from page 1.
                        activities.clear();
                        for (CommunityActivitiesList item : bean.getResult().getContent()) {
                            activities.add(item);
                        }
                        if (activities.isEmpty()) {
                            Toast.makeText(CommunityActivitiesListActivity.this, "暂无社区活动", Toast.LENGTH_SHORT).show();
                        }
                        what = 1;
                    } else if (jsonObject.optString("message").length() > 0) {
                        Toast.makeText(CommunityActivitiesListActivity.this, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // arg1 tells the Handler whether to end a load-more or a refresh.
                handler.obtainMessage(what, more ? 1 : 0, 0).sendToTarget();
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                Toast.makeText(CommunityActivitiesListActivity.this, "获取网络数据失败", Toast.LENGTH_SHORT).show();
                // A failed request is reported as message 2, so the spinner still stops.
                handler.obtainMessage(2, more ? 1 : 0, 0).sendToTarget();
            }
        });
    }
}
