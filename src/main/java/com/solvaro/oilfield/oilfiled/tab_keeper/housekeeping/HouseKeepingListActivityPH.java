/*
 * Shows a list loaded from a paged HTTP endpoint, with pull-to-refresh and load-more through
 * PtrClassicFrameLayout. initView reads the title and type id from the intent extras and sets an
 * adapter over the shared houseKeepingListList. It then installs the refresh and load-more
 * callbacks and triggers an auto refresh after a delay. Each callback creates a Handler and passes
 * it to the static downData. The HTTP callback parses the response and sends that Handler messages
 * 1 (success), 2 (failure) or 3 (no more rows). The Handler replaces the list contents and updates
 * the adapter and the loading indicator.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.housekeeping;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.google.gson.Gson;
import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.YbonApplication;
import com.solvaro.oilfield.oilfiled.adapter.HouseKeepingListAdapter;
import com.solvaro.oilfield.oilfiled.base.YbonBaseActivity;
import com.solvaro.oilfield.oilfiled.beans.HouseKeepingList;
import com.solvaro.oilfield.oilfiled.beans.HouseKeepingListBean;
import com.solvaro.oilfield.oilfiled.pullableview.PullToRefreshLayout;
import com.solvaro.oilfield.oilfiled.utils.JiaZhengSearchActivity;
import com.solvaro.oilfield.oilfiled.utils.Request;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 家政服务列表页面
 */

public class HouseKeepingListActivityPH extends YbonBaseActivity {
    // 返回按钮
    @InjectView(R.id.img_common_back)
    ImageView img_common_back;

    // 标题
    @InjectView(R.id.tv_common_title)
    TextView tv_common_title;

    //搜索按钮
    @InjectView(R.id.consult_search)
    ImageView consult_search;

    // 发布按钮
    @InjectView(R.id.consult_fb)
    TextView consult_fb;


    /**
     * Built over houseKeepingListList itself, so changes to that list appear once the adapter is
     * notified.
     */
    HouseKeepingListAdapter houseKeepingListAdapter;

    /**
     * Sent as pageNumber; in the shown code it is only ever set to 1, so paging works by growing
     * the page size rather than the page number.
     */
    int index = 1;
    /**
     * Sent as pageSize: a refresh resets it to 10 and each load-more adds 10, giving 10, 20, 30.
     * The same value is the threshold for detecting the end of the data and sets the scroll
     * position after load-more.
     */
    int indexSize = 10;
    /**
     * Selects a branch in both refresh paths; in MyListener a nonzero value skips the download.
     */
    int tags = 0;

    /**
     * Replaced on every refresh or load-more; downData keeps the handler it was given, so each
     * response goes to the handler of the request that made it.
     */
    Handler handlerDown;
    Handler handlerUp;

    // 筛选标记
    public static String FRAGMENT_FILTER_TAG_COMMUNITY = "house_keeping_filter_community";
    public static String FRAGMENT_FILTER_TAG_TYPE = "house_keeping_filter_type";

    List<HouseKeepingList> houseKeepingListList = new ArrayList<HouseKeepingList>();
    /**
     * Delay in milliseconds before the first automatic refresh.
     */
    int time = 150;
    private PtrClassicFrameLayout ptrClassicFrameLayout;
    private ListView mListView;
    private String typeid;

    @Override
    public void initView() {
        super.initView();

        ptrClassicFrameLayout = (PtrClassicFrameLayout) findViewById(R.id.test_list_view_frame);
        mListView = (ListView) findViewById(R.id.test_list_view);

        // Expects the extras "name", shown as the title, and "id", the type id sent with every
        // request and passed to search.
        Bundle bundle = getIntent().getExtras();
        String name = bundle.getString("name");
        typeid = bundle.getString("id");
        tv_common_title.setText(name);


        consult_search.setVisibility(View.VISIBLE);

        houseKeepingListAdapter = new HouseKeepingListAdapter(this, houseKeepingListList);
        mListView.setAdapter(houseKeepingListAdapter);

        // The handler and listener are installed before the delayed autoRefresh runs, so the
        // refresh finds its callback.
        initRefrash();

        ptrClassicFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrClassicFrameLayout.autoRefresh(true);
            }
        }, time);

        // position indexes houseKeepingListList directly, which matches the rows because the
        // adapter wraps that same list; the item's nested id is passed as a string extra.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(HouseKeepingListActivityPH.this, HouseKeepingDetailsActivity.class);
                intent.putExtra("id", "" + houseKeepingListList.get(position).getId().getId());
                startActivity(intent);
            }
        });
    }

    /**
     * 下拉刷新上拉加载
     */
    private void initRefrash() {
        ptrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {

                handlerDown = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        // Each response carries the whole list from page 1, so it replaces the
                        // list rather than appending. A message with no obj leaves the list as
                        // it is.
                        if (msg.obj != null) {
                            houseKeepingListList.clear();
                            houseKeepingListList.addAll((List<HouseKeepingList>) msg.obj);
                        }
                        // Case 1 resets the adapter, which returns the list to the top, and turns
                        // load-more back on if it was off.
                        switch (msg.what) {
                            case 1:
                                ptrClassicFrameLayout.refreshComplete();
                                mListView.setAdapter(houseKeepingListAdapter);
                                houseKeepingListAdapter.notifyDataSetInvalidated();
                                if (!ptrClassicFrameLayout.isLoadMoreEnable()) {
                                    ptrClassicFrameLayout.setLoadMoreEnable(true);
                                }
                                break;
                            case 2:
                                // index is already 1 in the shown code, so this assignment leaves
                                // the page number unchanged.
                                index = 1;
                                ptrClassicFrameLayout.refreshComplete();
                                houseKeepingListAdapter.notifyDataSetInvalidated();
                                break;
                        }
                    }
                };

                // Both branches ask for page index with 10 rows, so a refresh shrinks the list
                // back to its first 10 items.
                if (tags == 0) {
                    indexSize = 10;
                    downData(handlerDown, typeid, index, indexSize, HouseKeepingListActivityPH.this);
                } else {
                    indexSize = 10;
                    downData(handlerDown, typeid, index, indexSize, HouseKeepingListActivityPH.this);
                }
            }
        });
        ptrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                handlerUp = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        if (msg.obj != null) {
                            houseKeepingListList.clear();
                            houseKeepingListList.addAll((List<HouseKeepingList>) msg.obj);
                        }
                        switch (msg.what) {
                            case 1:
                                ptrClassicFrameLayout.loadMoreComplete(true);
                                mListView.setAdapter(houseKeepingListAdapter);
                                houseKeepingListAdapter.notifyDataSetInvalidated();
                                // setAdapter scrolls to the top, so this moves to position
                                // indexSize - 6: 14 after the first load-more, which asks for 20
                                // rows.
                                mListView.setSelection(indexSize - 6);
                                break;
                            case 2:
                                ptrClassicFrameLayout.loadMoreComplete(false);
                                houseKeepingListAdapter.notifyDataSetInvalidated();
                                break;
                            // 3 means the server returned fewer rows than asked for. setNoMoreData
                            // stops further load-more.
                            case 3:
                                ptrClassicFrameLayout.loadMoreComplete(false);
                                ptrClassicFrameLayout.setNoMoreData();
                                break;
                        }
                    }
                };

                // The size grows before the request and is not rolled back on failure, so after a
                // failed request for 20 rows the next load-more asks for 30.
                indexSize = indexSize + 10;
                downData(handlerUp, typeid, index, indexSize, HouseKeepingListActivityPH.this);
            }
        });
    }

    /**
     * 下载数据
     */
    public static void downData(final Handler handler, String typeid, int index, final int indexSize, final Context context) {

        // Static and stateless: every input comes in as a parameter and every result goes out as a
        // message to handler.
        AjaxParams params = new AjaxParams();
        params.put("pageNumber", "" + index);
        params.put("pageSize", "" + indexSize);
        // 社区 ID
        String istrue = YbonApplication.getUser_2().getLeftCommunityID();
        // An empty or "-1" community id sends an empty sheQuId instead.
        if (!"".equals(istrue) && !"-1".equals(istrue)) {
            params.put("sheQuId", istrue);
        } else {
            params.put("sheQuId", "");
        }
        // 类型 ID
        if (!"".equals(typeid)) {
            params.put("typeId", typeid);
        } else {
            params.put("typeId", "");
        }

        // 发起请求
        FinalHttp finalHttp = new FinalHttp();
        // Issues a GET to Request.HOUSEKEEPINGURL with the query parameters built above.
        finalHttp.get(Request.HOUSEKEEPINGURL, params, new AjaxCallBack<String>() {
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
                // A fresh list for every response, which the handler copies into the shared list.
                List<HouseKeepingList> list = new ArrayList<HouseKeepingList>();
                try {
                    JSONObject jsonObject = new JSONObject(t);
                    // If success is false, parsing throws, or the request fails, message 2 is
                    // sent so the handler completes the refresh or load-more indicator.
                    boolean success = jsonObject.getBoolean("success");
                    if (success) {
                        // The body is parsed twice: once as a JSONObject for the success flag and
                        // once through Gson into the bean that holds the content array.
                        Gson gson = new Gson();
                        HouseKeepingListBean houseKeepingListBean = gson.fromJson(t, HouseKeepingListBean.class);
                        // When fewer rows than asked for come back, 3 follows the regular
                        // message with the same list, so the handler receives both, in that order.
                        for (int i = 0; i < houseKeepingListBean.getResult().getContent().length; i++) {
                            list.add(houseKeepingListBean.getResult().getContent()[i]);
                        }
                        Message message = new Message();
                        message.obj = list;
                        // Gives 2 only if the bean's own success field reads false; the list is
                        // still attached to the message.
                        if (houseKeepingListBean.isSuccess()) {
                            message.what = 1;
                        } else {
                            message.what = 2;
                        }
                        // Computed before sending: asking for 20 rows and getting 14 makes atEnd
                        // true, so the handler receives 1 and then 3.
                        boolean atEnd = message.what == 1 && list.size() < indexSize;
                        handler.sendMessage(message);
                        if (atEnd) {
                            Message end = new Message();
                            end.what = 3;
                            end.obj = list;
                            handler.sendMessage(end);
                        }

                    } else {
                        handler.sendEmptyMessage(2);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(2);
                }
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                // A failed request shows a toast and sends message 2 to the handler.
                Toast.makeText(context, "获取网络数据失败", Toast.LENGTH_LONG).show();
                handler.sendEmptyMessage(2);

            }
        });
    }

    /**
     * A listener for PullToRefreshLayout. Unlike the Ptr callbacks, its handlers never copy
     * msg.obj into houseKeepingListList and do not handle message 3. They only finish the layout's
     * indicator and notify the adapter.
     */
    class MyListener implements PullToRefreshLayout.OnRefreshListener {
        @Override
        public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
            handlerDown = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case 1:
                            // 0: 刷新成功
                            pullToRefreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);

                            houseKeepingListAdapter.notifyDataSetInvalidated();
                            break;
                        case 2:
                            // 1: 刷新失败
                            pullToRefreshLayout.refreshFinish(PullToRefreshLayout.FAIL);

                            houseKeepingListAdapter.notifyDataSetInvalidated();
                            break;
                    }
                }
            };

            // A nonzero tags reports success at once without a request.
            if (tags == 0) {
                downData(handlerDown, typeid, index, indexSize, HouseKeepingListActivityPH.this);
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
                            // 0: 加载成功
                            pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);

                            houseKeepingListAdapter.notifyDataSetInvalidated();
                            break;
                        case 2:
                            // 1: 加载失败
                            pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.FAIL);

                            break;
                    }
                }
            };
            // Grows the page size exactly as loadMore does, so each response again carries every
            // row from page 1.
            indexSize = indexSize + 10;
            downData(handlerUp, typeid, index, indexSize, HouseKeepingListActivityPH.this);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_house_keeping_list;
    }

    @Override
    @OnClick({R.id.img_common_back, R.id.consult_fb, R.id.consult_search})
    public void onClick(View v) {
        // The base handler runs first for every click. consult_fb has no case here, so its click
        // gets only the base handling.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.img_common_back:
                finish();
                break;
            case R.id.consult_search:
                // The search screen receives the same type id as this list.
                Intent intent = new Intent(this, JiaZhengSearchActivity.class);
                intent.putExtra("id", typeid);
                startActivity(intent);
                break;

        }
    }
}
