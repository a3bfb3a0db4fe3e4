/*
 * Lists the comments on one post, whose id arrives as the id intent extra, with pull-down refresh
 * and load more. Paging grows the page size instead of the page number. Every request sends
 * pageNumber index, which this class never changes, and pageSize indexSize, and each successful
 * reply replaces fleaMarketLists with the whole result. Refresh resets indexSize to 10 and load
 * more adds 10. RequestCommentList reports code 1 or 2 to the handler created by the gesture,
 * which closes the indicator and updates PublicCommentAdapter. MyListener offers the same flow for
 * a PullToRefreshLayout.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.todaylife;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.YbonApplication;
import com.solvaro.oilfield.oilfiled.adapter.PublicCommentAdapter;
import com.solvaro.oilfield.oilfiled.base.YbonBaseActivity;
import com.solvaro.oilfield.oilfiled.beans.FleaMarketList;
import com.solvaro.oilfield.oilfiled.pullableview.PullToRefreshLayout;
import com.solvaro.oilfield.oilfiled.utils.Request;

import java.util.ArrayList;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TodayLifePinLunActivity extends YbonBaseActivity {
    @Override
    public int getLayout() {
        return R.layout.activity_public_comment;
    }

    private PtrClassicFrameLayout ptrClassicFrameLayout;
    private ListView mListView;

    PublicCommentAdapter comentadapter;
    /**
     * Shared with comentadapter; each successful reply clears it and fills it again.
     */
    ArrayList<FleaMarketList> fleaMarketLists;

    /**
     * Sent as the id parameter of each request; read once in initView.
     */
    String id;//帖子id
    int index = 1;//页码
    /**
     * Requested page size: 10 after a refresh, plus 10 per load more, and compared with the list
     * size to decide whether load more stays on.
     */
    int indexSize = 10;
    int tags = 0;//第一次进入加载数据；


    @InjectView(R.id.tv_common_title)
    TextView tv_common_title;
    @InjectView(R.id.consult_search)
    ImageView consult_search;
    @InjectView(R.id.consult_fb)
    TextView consult_fb;

    Handler handlerDown;
    Handler handlerUp;

    @Override
    public void initView() {
        super.initView();
        ptrClassicFrameLayout = (PtrClassicFrameLayout) findViewById(R.id.test_list_view_frame);
        mListView = (ListView) findViewById(R.id.test_list_view);
        tv_common_title.setText("评论");
        consult_search.setVisibility(View.GONE);
        consult_fb.setVisibility(View.GONE);
        fleaMarketLists = new ArrayList<>();

        id = getIntent().getStringExtra("id");//获取id;

        // The adapter is attached to the list only when the first successful reply arrives, in
        // handler message 1.
        comentadapter = new PublicCommentAdapter(this, fleaMarketLists);
        initRefrash();

        // Starts the first refresh 100 ms after setup, which requests the first 10 comments.
        ptrClassicFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrClassicFrameLayout.autoRefresh(true);
            }
        }, 100);

    }

    private void initRefrash() {
        ptrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {

                handlerDown = new Handler() {

                    public void handleMessage(android.os.Message msg) {
                        // Code 1 closes the indicator, attaches the adapter and enables load more;
                        // code 2 only closes the indicator and invalidates the list.
                        switch (msg.what) {
                            case 1://获取到服务器信息；

                                ptrClassicFrameLayout.refreshComplete();
                                mListView.setAdapter(comentadapter);
                                comentadapter.notifyDataSetChanged();
                                if (!ptrClassicFrameLayout.isLoadMoreEnable()) {
                                    ptrClassicFrameLayout.setLoadMoreEnable(true);
                                }
                                break;
                            case 2:


                                ptrClassicFrameLayout.refreshComplete();
                                comentadapter.notifyDataSetInvalidated();
                                //消息刷新
                                break;

                        }
                    }
                };

                // Both branches reset the page size to 10 and request the list; the first branch
                // also records that the initial load has happened.
                if (0 == tags) {
                    tags = 1;
                    indexSize = 10;
                    YbonApplication.getUser_2();
                    RequestCommentList(handlerDown);//获取评论列表
                } else {
                    indexSize = 10;
                    YbonApplication.getUser_2();
                    RequestCommentList(handlerDown);//获取评论列表
                }

            }
        });
        //加载更多
        ptrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                handlerUp = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {

                        switch (msg.what) {
                            case 1:

                                // Load more stays on only if the reply filled the requested size:
                                // with indexSize 20, 20 comments keep it on and 14 turn it off.
                                ptrClassicFrameLayout.loadMoreComplete(fleaMarketLists.size() >= indexSize);
                                mListView.setAdapter(comentadapter);
                                comentadapter.notifyDataSetInvalidated();
                                // Scrolls near the start of the newly added rows: indexSize 20
                                // selects row 6 and 30 selects row 16.
                                mListView.setSelection(indexSize - 14);
                                break;
                            case 2:

                                // The footer closes with load more still on, and indexSize is not
                                // rolled back, so after a failed request for 20 the next load more
                                // asks for 30.
                                ptrClassicFrameLayout.loadMoreComplete(true);
                                comentadapter.notifyDataSetChanged();
                                break;
                        }

                    }
                };

                // Asking for 10 more rows than before fetches the earlier ones again too, since
                // each reply replaces the whole list.
                indexSize += 10;

                YbonApplication.getUser_2();
                RequestCommentList(handlerUp);//获取评论列表

            }
        });
    }

    /**
     * Requests comments for id with pageNumber index and pageSize indexSize. Posts 1 to han after
     * a successful parse, or 2 for an unsuccessful reply, malformed JSON or a network failure,
     * with no delay.
     */
    void RequestCommentList(final Handler han) {
        String url = Request.todaylife+Request.METHOD_COMMENTLITELIST;

        FinalHttp fh = new FinalHttp();

        AjaxParams params = new AjaxParams();
        params.put("pageNumber", index + "");
        params.put("pageSize", indexSize + "");
        params.put("id", id);

        fh.get(url, params, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                try {
                    JSONObject json = new JSONObject(s);
                    boolean result = json.getBoolean("success");
                    if (result) {//请求返回成功
                        // The list is cleared only once success is confirmed, so an unsuccessful
                        // reply leaves the previous comments in place.
                        fleaMarketLists.clear();
                        JSONObject dataJSON = json.getJSONObject("result");
                        JSONArray mJSONArray = dataJSON.getJSONArray("listData");
                        int cou = mJSONArray.length();

                        for (int i = 0; i < cou; i++) {
                            FleaMarketList list = new FleaMarketList();
                            JSONObject mJSON = mJSONArray.getJSONObject(i);
                            String content = mJSON.getString("content");
                            String imgURL = mJSON.getString("publishUserHeadp");
                            // An empty head-image path stays empty; otherwise the todaylife base
                            // is prefixed.
                            list.setImg(imgURL.length() > 0 ? Request.todaylife + imgURL : "");
                            // A JSON null fraction becomes "0", and an empty string is stored as
                            // "0" too when the score is set below.
                            String scpop = mJSON.isNull("fraction") ? "0" : mJSON.getString("fraction");
                            String time = mJSON.getString("publishTime");
                            String userName = mJSON.getString("publishNameCH");
                            // FleaMarketList fields are reused: author name goes in title, publish
                            // time in location, body in doctordetals and score in scrop.
                            list.setTitle(userName);
                            list.setLocation(time);
                            list.setDoctordetals(content);
                            list.setScrop("".equals(scpop) || scpop == null ? "0" : scpop);
                            fleaMarketLists.add(list);
                        }

                        han.sendEmptyMessage(1);
                    } else {
                        han.sendEmptyMessage(2);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    han.sendEmptyMessage(2);
                }
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                han.sendEmptyMessage(2);
            }
        });
    }

    @OnClick({R.id.img_common_back})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.img_common_back:
                finish();
                break;
        }
    }

    /**
     * Refresh and load-more listener for a PullToRefreshLayout, following the same request flow
     * and reporting that layout's SUCCEED or FAIL result.
     */
    class MyListener implements PullToRefreshLayout.OnRefreshListener {

        @Override
        public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
            handlerDown = new Handler() {

                public void handleMessage(android.os.Message msg) {
                    switch (msg.what) {
                        case 1:
                            pullToRefreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                            comentadapter.notifyDataSetChanged();
                            break;
                        case 2:
                            pullToRefreshLayout.refreshFinish(PullToRefreshLayout.FAIL);
                            comentadapter.notifyDataSetChanged();
                            break;

                    }
                }
            };
            // Only the first refresh sends a request; later ones report success at once and keep
            // the current list.
            if (0 == tags) {
                tags = 1;
                YbonApplication.getUser_2();
                RequestCommentList(handlerDown);//获取评论列表
            } else {
                handlerDown.sendEmptyMessage(1);
            }

        }

        @Override
        public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
            handlerUp = new Handler() {
                @Override
                public void handleMessage(Message msg) {

                    switch (msg.what) {
                        case 1:
                            pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                            comentadapter.notifyDataSetChanged();
                            break;
                        case 2:
                            pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.FAIL);
                            comentadapter.notifyDataSetChanged();

                            break;
                    }

                }
            };

            // Same growth as the frame-layout load more: the page size rises by 10 and the whole
            // list is fetched again.
            indexSize += 10;

            RequestCommentList(handlerUp);//获取评论列表

        }


    }

}
