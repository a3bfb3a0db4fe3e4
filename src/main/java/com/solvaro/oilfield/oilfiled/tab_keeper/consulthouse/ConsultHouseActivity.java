/*
 * Shows a pull-to-refresh list of consult entries fetched over HTTP, and opens a detail screen for
 * a tapped entry. initView wires the views, adapter and refresh callbacks, then triggers an
 * automatic refresh. Each refresh or load-more gesture builds a Handler and passes it to
 * RequeseConsultList, whose callback refills the shared fleaMarketLists and reports back with
 * message codes 1, 2 or 3. The fields index, indexSize, tags and content hold the paging and
 * search state shared by these paths; indexSize resets to 10 on refresh and grows by 10 on each
 * load more.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.consulthouse;

import android.content.Intent;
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
import com.nostra13.universalimageloader.core.ImageLoader;
import com.solvaro.oilfield.oilfiled.Constants;
import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.YbonApplication;
import com.solvaro.oilfield.oilfiled.adapter.ConsultListAdapter;
import com.solvaro.oilfield.oilfiled.base.YbonBaseActivity;
import com.solvaro.oilfield.oilfiled.beans.CommunityBean;
import com.solvaro.oilfield.oilfiled.beans.User;
import com.solvaro.oilfield.oilfiled.pullableview.PullToRefreshLayout;
import com.solvaro.oilfield.oilfiled.utils.Request;
import com.solvaro.oilfield.oilfiled.views.ImageCycleView;

import java.util.ArrayList;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConsultHouseActivity extends YbonBaseActivity {
    @InjectView(R.id.img_common_back)
    public ImageView img_common_back;
    @InjectView(R.id.consult_search)
    ImageView consult_search;
    @InjectView(R.id.tv_common_title)
    TextView tv_common_title;
    Handler handlerUp;
    Handler handlerDown;
    ConsultListAdapter consultListAdapter;
    /**
     * Backing list handed to the adapter. RequeseConsultList clears and refills it, and item
     * clicks and getList index into it by position, so a position is only meaningful for the last
     * completed fetch.
     */
    ArrayList<CommunityBean> fleaMarketLists = new ArrayList<CommunityBean>();
    private ListView mListView;
    private PtrClassicFrameLayout ptrClassicFrameLayout;

    // 轮播图的图片加载与点击回调
    private ImageCycleView.ImageCycleViewListener mAdCycleViewListener = new ImageCycleView.ImageCycleViewListener() {
        @Override
        public void displayImage(String imageURL, ImageView imageView) {
            // Loads each carousel image URL into its view with the app's shared display options.
            ImageLoader.getInstance().displayImage(imageURL, imageView, Constants.IM_IMAGE_OPTIONS);
        }

        @Override
        public void onImageClick(int position, View imageView) {
        }
    };

    @Override
    public void initView() {
        super.initView();
        ptrClassicFrameLayout= (PtrClassicFrameLayout) findViewById(R.id.test_list_view_frame);
        mListView= (ListView) findViewById(R.id.test_list_view);

        tv_common_title.setText("书香油城");
        consult_search.setVisibility(View.VISIBLE);
        fh = new FinalHttp();
        params = new AjaxParams();
        params1 = new AjaxParams();
        // The adapter gets the shared list itself, so refilling fleaMarketLists and then notifying
        // the adapter is enough to redraw the rows.
        consultListAdapter = new ConsultListAdapter(this, fleaMarketLists);
        mListView.setAdapter(consultListAdapter);
        // The pull handlers must be registered before the delayed autoRefresh below, because that
        // refresh runs the onRefreshBegin set up here.
        initRefrash();
        // First load: 150 ms after initView the frame refreshes as if pulled, which runs
        // onRefreshBegin and the first request for 10 entries.
        ptrClassicFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrClassicFrameLayout.autoRefresh(true);
            }
        }, 150);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                // 点击item动作
                Intent intent = new Intent(ConsultHouseActivity.this, ConsultDetailsActivity.class);
                // Every extra is read from the entry at the tapped position, so the row order on
                // screen must match the order of fleaMarketLists.
                intent.putExtra("url", fleaMarketLists.get(position).getPicUrl());
                intent.putExtra("title", fleaMarketLists.get(position).getTitle());
                intent.putExtra("text", fleaMarketLists.get(position).getContent());
                intent.putExtra("time", fleaMarketLists.get(position).getCreateTime());
                intent.putExtra("id", fleaMarketLists.get(position).getServiceID());
                intent.putExtra("comUserId", fleaMarketLists.get(position).getCid());
                intent.putExtra("f_id", fleaMarketLists.get(position).getFile_id());
                startActivity(intent);
            }
        });
    }

    /**
     * Registers the pull-down and load-more callbacks. Each callback builds a fresh Handler on the
     * calling thread's looper and passes it to RequeseConsultList, so the list and spinner updates
     * are applied from that handler.
     */
    private void initRefrash() {
        ptrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A new handler per pull replaces handlerDown; the message codes it handles are
                // listed below.
                handlerDown = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        // Codes from RequeseConsultList and getList: 1 means the list was
                        // refilled, 2 means the server returned success false or the request
                        // failed, 3 means one entry's image URLs were set.
                        switch (msg.what) {
                            case 1:
                                // Case 1 stops the refresh spinner, sets the adapter again and
                                // turns load more on, since it may still be off when the first
                                // refresh succeeds.
                                ptrClassicFrameLayout.refreshComplete();
                                mListView.setAdapter(consultListAdapter);
                                consultListAdapter.notifyDataSetChanged();
                                if (!ptrClassicFrameLayout.isLoadMoreEnable()) {
                                    ptrClassicFrameLayout.setLoadMoreEnable(true);
                                }
                                // Reports more data only when the server filled the requested
                                // size: with indexSize 10, 10 entries gives true and 7 gives
                                // false.
                                ptrClassicFrameLayout.loadMoreComplete(fleaMarketLists.size() >= indexSize);
                                break;
                            case 2:
                                ptrClassicFrameLayout.refreshComplete();
                                // On failure the spinner is stopped and the rows already shown are
                                // kept, because the list is only cleared on success.
                                consultListAdapter.notifyDataSetInvalidated();
                                break;
                            case 3:
                                consultListAdapter.notifyDataSetChanged();
                                break;
                        }
                    }
                };
                // Both branches reset paging to the first 10 entries and search by content, so a
                // refresh drops any entries added by earlier load-more steps.
                if (tags == 0) {
                    indexSize = 10;
                    index = 1;
                    RequeseConsultList(handlerDown, content);
                } else {
                    index = 1;
                    indexSize = 10;
                    RequeseConsultList(handlerDown, content);
                }
            }
        });

        ptrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // Load more gets its own handler in handlerUp, so a refresh running at the same
                // time reports to a different handler.
                handlerUp = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        switch (msg.what) {
                            case 1:
                                // Same rule as after a refresh: more data is offered only if the
                                // list reached indexSize.
                                ptrClassicFrameLayout.loadMoreComplete(fleaMarketLists.size() >= indexSize);
                                mListView.setAdapter(consultListAdapter);
                                consultListAdapter.notifyDataSetInvalidated();
                                // Scrolls to a row derived from the new size: after the first load
                                // more indexSize is 20, so row 5 is selected; after the second it
                                // is 30, so row 15.
                                mListView.setSelection(indexSize - 15);
                                break;
                            case 2:
                                // After a failed load more the frame still reports more data, so
                                // the load-more control stays available.
                                ptrClassicFrameLayout.loadMoreComplete(true);
                                consultListAdapter.notifyDataSetChanged();
                                break;
                            case 3:
                                consultListAdapter.notifyDataSetChanged();
                                break;
                        }
                    }
                };

                // index is stepped, but RequeseConsultList always sends pageNumber 1. Growing
                // indexSize by 10 makes it refetch the whole list one page larger, e.g. 10, then
                // 20, then 30 entries.
                index++;
                indexSize += 10;
                RequeseConsultList(handlerUp, content);
            }
        });
    }

    @OnClick({R.id.consult_search, R.id.img_common_back})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Both bound IDs are handled here: search opens ConsultSearchActivity and back closes this
        // screen.
        switch (v.getId()) {
            case R.id.consult_search:
                startActivity(new Intent(ConsultHouseActivity.this, com.solvaro.oilfield.oilfiled.tab_keeper.consulthouse.ConsultSearchActivity.class));
                break;
            case R.id.consult_fb:
                sendMessageInfo();
                break;
            case R.id.img_common_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 发布信息
     */
    private void sendMessageInfo() {
        // The login check passes only when both the stored name and password are non-empty;
        // otherwise a toast asks the user to log in and the method returns.
        User user = YbonApplication.getUser_2();
        if (user.getYbo_name().equals("") || user.getYbo_pass().equals("")) {
            Toast.makeText(this, "您还未登录，请登陆后操作", Toast.LENGTH_SHORT).show();
            return;
        }
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_consult_house;
    }

    FinalHttp fh;
    AjaxParams params;
    AjaxParams params1;
    /**
     * Chooses the branch in MyListener.onRefresh; the refresh handler set in initRefrash does the
     * same work for any value.
     */
    int tags = 0;
    /**
     * Counts load-more steps; it starts at 1 and is set back to 1 by every pull-down refresh.
     */
    int index = 1;
    /**
     * Sent as pageSize, so it is the total number of entries fetched, not the size of one page.
     */
    int indexSize = 10;
    /**
     * Title filter passed to every list request from this screen.
     */
    String content = "";

    /**
     * Fetches the first indexSize entries whose title matches str and replaces fleaMarketLists
     * with them. The handler gets 1 on success and 2 when success is false or the request fails.
     */
    public void RequeseConsultList(final Handler handler, String str) {
        User user = YbonApplication.getUser_2();
        String res_url = Request.houseListImagurl2 + Request.consulturl;
        // A local AjaxParams is built per call, so concurrent refresh and load-more requests do
        // not share parameters.
        AjaxParams params = new AjaxParams();
        params.put("pageNumber", "1");
        params.put("pageSize", indexSize + "");
        // shequ_id is sent empty when the user's left community ID is null, empty or the text
        // "null"; otherwise that ID is sent.
        params.put("shequ_id", ((user.getLeftCommunityID() == null) || ("".equals(user.getLeftCommunityID())) || ("null".equals(user.getLeftCommunityID()))) ? "" : ("" + user.getLeftCommunityID()) + "");
        params.put("title", str);
        params.put("type", "4");
        // The request is asynchronous: the caller returns at once, and fleaMarketLists only
        // changes when the callback runs.
        new FinalHttp().get(res_url, params, new AjaxCallBack<String>() {

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                try {
                    JSONObject json = new JSONObject(t);
                    boolean flag = json.getBoolean("success");
                    if (flag) {
                        // Cleared only once success is true, so a refused response leaves the
                        // previous rows in place.
                        fleaMarketLists.clear();
                        JSONArray array = json.getJSONObject("result")
                                .getJSONArray("content");
                        for (int i = 0; i < array.length(); i++) {
                            CommunityBean homeBeans = new CommunityBean();
                            JSONObject object = array.getJSONObject(i);
                            // Each entry nests "id" as an object that holds both the comment count
                            // and the ID. A missing field throws JSONException, which ends the
                            // loop after the clear. That leaves a partial list and sends
                            // message 2.
                            JSONObject object_id = object.getJSONObject("id");
                            JSONObject object_uid = object.getJSONObject("publishUser");
                            String cid = object_uid.getString("id");
                            String pinglunNum = object_id.getString("num");
                            String serviceID = object_id.getString("id");
                            String title = object.getString("title");
                            String about = object.getString("about");
                            String contents = object.getString("content");
                            String time = object.getString("time");
                            String f_id = object.getString("file_id");
                            String icon_url = null;
                            // isNull is true for a missing or null imgFile, which gives an empty
                            // icon URL; otherwise the relative path gets the same base prefix as
                            // the request URL.
                            if (!object.isNull("imgFile")) {
                                icon_url = object.getString("imgFile");
                                homeBeans.setIcon_url(Request.houseListImagurl2 + icon_url);
                            } else {
                                homeBeans.setIcon_url("");
                            }
                            homeBeans.setPinglunNum(pinglunNum);
                            homeBeans.setAbout(about);
                            homeBeans.setTitle(title);
                            homeBeans.setContent(contents);
                            homeBeans.setCreateTime(time);
                            homeBeans.setFile_id(f_id);
                            homeBeans.setCid(cid);
                            homeBeans.setServiceID(serviceID);
                            // Entries are appended in server order, which is also the row order
                            // and the position used by item clicks.
                            fleaMarketLists.add(homeBeans);
                        }
                        // Message 1 is sent only after the whole array has been parsed, so its
                        // handler sees the complete new list.
                        if (handler != null) handler.sendEmptyMessage(1);
                        else handler.sendEmptyMessage(0);
                    } else {
                        if (handler != null) handler.sendEmptyMessage(2);
                        else handler.sendEmptyMessage(0);
                        // The server's "message" text is shown as a toast after code 2 is sent.
                        Toast.makeText(ConsultHouseActivity.this, json.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A parse error also reports 2, which stops the spinner in every handler.
                    if (handler != null) handler.sendEmptyMessage(2);
                }

            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                // A network failure reports 2 as well and shows a fixed error toast.
                if (handler != null) handler.sendEmptyMessage(2);
                Toast.makeText(ConsultHouseActivity.this, "获取网络数据失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 根据 batchId 获取图片地址
     */
    void getList(final int position, String batchId, final Handler handler) {
        AjaxParams params = new AjaxParams();
        params.put("batchId", batchId);
        // The image lookup uses its own endpoint and sends the batchId as its only parameter.
        String url = Request.Ph_to_str;

        new FinalHttp().get(url, params, new AjaxCallBack<String>() {

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                try {
                    JSONObject json = new JSONObject(t);
                    boolean success = json.getBoolean("success");
                    if (success) {
                        JSONArray array = json.getJSONArray("result");
                        ArrayList<String> list = null;
                        // The loop runs once, so only the first result's articlePath is used; an
                        // empty result array throws JSONException, and then no message reaches the
                        // handler.
                        for (int i = 0; i < 1; i++) {
                            list = new ArrayList<String>();
                            list.add(Request.houseListImagurl + array.getJSONObject(i).getString("articlePath"));
                            // position indexes the shared list, so it must still point at the same
                            // entry when this response arrives.
                            fleaMarketLists.get(position).setImagUrl(list);
                        }
                        // Message 3 only asks the adapter to redraw; it does not stop any spinner.
                        handler.sendEmptyMessage(3);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        });
    }

    // 下拉刷新与上拉加载监听
    class MyListener implements PullToRefreshLayout.OnRefreshListener {

        /**
         * Callbacks for PullToRefreshLayout that use the same shared list, paging fields and
         * message codes, but finish that layout with SUCCEED or FAIL instead of the frame calls.
         */
        @Override
        public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
            handlerDown = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case 1:
                            pullToRefreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                            consultListAdapter.notifyDataSetInvalidated();
                            break;
                        case 2:
                            pullToRefreshLayout.refreshFinish(PullToRefreshLayout.FAIL);
                            consultListAdapter.notifyDataSetInvalidated();
                            break;
                        case 3:
                            consultListAdapter.notifyDataSetInvalidated();
                            break;
                    }
                }
            };
            // With tags 0 it requests from the server; any other value finishes at once as a
            // success without changing the list.
            if (tags == 0) {
                RequeseConsultList(handlerDown, content);
            } else {
                handlerDown.sendEmptyMessage(1);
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
                            pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                            consultListAdapter.notifyDataSetInvalidated();
                            break;
                        case 2:
                            // A failed load more finishes the layout as FAIL without redrawing, so
                            // the current rows stay as they are.
                            pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.FAIL);
                            break;
                        case 3:
                            consultListAdapter.notifyDataSetInvalidated();
                            break;
                    }
                }
            };
            // Same paging as the frame's load more: indexSize grows by 10 and the whole enlarged
            // list is fetched again from page 1.
            index++;
            indexSize += 10;
            RequeseConsultList(handlerUp, content);
        }

    }

}
