/*
 * Lists housekeeping entries for category typeid "105" in a pull-to-refresh list, filled by
 * downData from Request.HOUSEKEEPINGURL. Each refresh or load-more builds a new Handler and passes
 * it to downData, whose HTTP callback refills the shared HouseKeepingListList and sends 1 for
 * success or 2 otherwise. That handler then ends the refresh or load-more and updates the adapter.
 * Load-more keeps index at 1 and grows indexSize by 10, so every fetch asks for the first page at
 * a larger size and replaces the whole list. Tapping a row opens HouseKeepingDetailsActivity with
 * that row's id.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.housekeeping;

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

public class HouseKeepingListActivity extends YbonBaseActivity {

    public static String FRAGMENT_FILTER_TAG_TYPE = "house_keeping_filter_type";
    public static String FRAGMENT_FILTER_TAG_COMMUNITY = "house_keeping_filter_community";
    @InjectView(R.id.tv_common_title) TextView tv_common_title;
    @InjectView(R.id.consult_search) ImageView consult_search;
    HouseKeepingListAdapter houseKeepingListAdapter;
    private ListView mListView;
    private PtrClassicFrameLayout ptrClassicFrameLayout;
    /** 上拉刷新、加载更多所需 **/
    Handler handlerDown;
    /**
     * Each refresh and each load-more assigns a new Handler to these fields, so only the latest
     * one is kept here.
     */
    Handler handlerUp;
    /**
     * Sent as pageNumber; it stays 1 throughout this class.
     */
    int index = 1;
    /**
     * Sent as pageSize. A refresh resets it to 10 and each load-more adds 10, giving 10, 20, 30
     * and so on.
     */
    int indexSize = 10;
    /**
     * Chooses the branch in onRefreshBegin and in MyListener.onRefresh.
     */
    int tags = 0;
    private String typeid ;
    /**
     * Created in the constructor, so the list exists before initView hands it to the adapter.
     * downData clears and refills this same instance rather than replacing it.
     */
    List<HouseKeepingList> HouseKeepingListList;

    public HouseKeepingListActivity(){
        HouseKeepingListList = new ArrayList<>();
    }

    @Override
    public void initView() {
        super.initView();
        ptrClassicFrameLayout = (PtrClassicFrameLayout) findViewById(R.id.test_list_view_frame);
        mListView = (ListView) findViewById(R.id.test_list_view);
        // Fixed category id, sent as typeId and passed to the search screen.
        typeid = "105";
        tv_common_title.setText("保姆月嫂");
        consult_search.setVisibility(View.VISIBLE);
        houseKeepingListAdapter = new HouseKeepingListAdapter(HouseKeepingListActivity.this,HouseKeepingListList);
        initRefrash();
        // Starts the first load 150 ms after setup through the same onRefreshBegin path that a
        // manual pull uses.
        ptrClassicFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 自动刷新
                ptrClassicFrameLayout.autoRefresh(true);
            }
        }, 150);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(HouseKeepingListActivity.this,HouseKeepingDetailsActivity.class);
                // position indexes HouseKeepingListList directly, and the nested getId().getId()
                // value is passed as a String extra named "id".
                intent.putExtra("id", ""+HouseKeepingListList.get(position).getId().getId());
                startActivity(intent);
            }
        });
    }

    private void initRefrash(){
        ptrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {

                // A new handler is built for each refresh and handed to downData, so that
                // request's reply reaches this instance. It is built on the UI thread, so
                // handleMessage runs there and may update views.
                handlerDown = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        switch (msg.what) {
                            case 1:
                                ptrClassicFrameLayout.refreshComplete();
                                mListView.setAdapter(houseKeepingListAdapter);
                                houseKeepingListAdapter.notifyDataSetChanged();
                                // Load-more is switched on by a successful refresh and is never
                                // switched off in this class.
                                if(!ptrClassicFrameLayout.isLoadMoreEnable()) ptrClassicFrameLayout.setLoadMoreEnable(true);
                                break;
                            case 2:
                                ptrClassicFrameLayout.refreshComplete();
                                // On failure the rows stay as downData left them. They are
                                // unchanged when the success flag was false or missing, because
                                // the list is cleared only after that check.
                                houseKeepingListAdapter.notifyDataSetInvalidated();
                                break;
                            default:
                                break;
                        }
                    }
                };

                // Both branches reset the size to 10 and reload; the only difference is the extra
                // getUser_2 call.
                if(tags == 0){
                    indexSize = 10;
                    // The returned user is discarded; downData reads it again to get the community
                    // id.
                    YbonApplication.getUser_2();
                    downData(handlerDown,typeid);
                }else{
                    indexSize = 10;
                    downData(handlerDown,typeid);
                }




            }
        });
        ptrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {

                handlerUp = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        switch (msg.what) {
                            case 1:
                                ptrClassicFrameLayout.loadMoreComplete(true);
                                mListView.setAdapter(houseKeepingListAdapter);
                                houseKeepingListAdapter.notifyDataSetInvalidated();
                                // Scrolls to indexSize - 14: 20 - 14 = 6 after the first load-more
                                // and 30 - 14 = 16 after the second.
                                mListView.setSelection(indexSize - 14);
                                break;
                            case 2:
                                // indexSize keeps its raised value after a failure, so the next
                                // load-more asks for 10 more on top of it.
                                ptrClassicFrameLayout.loadMoreComplete(true);
                                break;
                            default:
                                break;
                        }
                    }
                };



                // The size grows by 10 while index stays 1, so the reply holds the first indexSize
                // items, and these replace the list.
                indexSize = indexSize + 10;
                YbonApplication.getUser_2();
                downData(handlerUp,typeid);

            }
        });
    }

    /**
     * Fetches one page and, on success, replaces HouseKeepingListList. It then signals the handler
     * with 1 when the bean reports success and 2 otherwise, including when the JSON success
     * flag is false, parsing fails or the request fails.
     */
    public void downData(final Handler handler,String typeidss) {
        // The query sends pageNumber, pageSize, typeId and sheQuId, all as strings.
        AjaxParams params = new AjaxParams();
        params.put("pageNumber", "" + index);
        params.put("pageSize", "" + indexSize);
        // Both branches send typeidss unchanged, and that includes the empty string.
        if(!"".equals(typeidss)){
            params.put("typeId",typeidss);
        }else{
            params.put("typeId","");
        }
        String leftCommunityID = YbonApplication.getUser_2().getLeftCommunityID();
        // An empty id and "-1" are both sent as an empty sheQuId, while any other value is sent as
        // is; for example, "-1" gives "" and "12" gives "12".
        if( "".equals(leftCommunityID) || "-1".equals(leftCommunityID)){
            params.put("sheQuId", "");
        }else{
            params.put("sheQuId", leftCommunityID);
        }
        FinalHttp fh = new FinalHttp();
        fh.get(Request.HOUSEKEEPINGURL, params, new AjaxCallBack<String>() {
            @Override
            public void onStart() { super.onStart(); }
            @Override
            public void onLoading(long count, long current) { super.onLoading(count, current);}
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                try {
                    JSONObject jsonObject = new JSONObject(t);
                    // getBoolean throws JSONException when success is missing or is not a boolean.
                    // That leads to message 2 while the list is still untouched.
                    if(jsonObject.getBoolean("success")){
                        // Cleared only once the raw success flag is true, then refilled in order
                        // from result.content.
                        HouseKeepingListList.clear();
                        HouseKeepingListBean HouseKeepingListBean = new Gson().fromJson(t,
                                HouseKeepingListBean.class);
                        for(int i=0;i<HouseKeepingListBean.getResult().getContent().length;i++){
                        	HouseKeepingList p  = HouseKeepingListBean.getResult().getContent()[i];
                            HouseKeepingListList.add(p);
                        }
                        // The bean's success is checked after the list has already been replaced,
                        // so a 2 from here still leaves the new rows in place.
                        if (HouseKeepingListBean.isSuccess()) {
                            handler.sendEmptyMessage(1);
                        } else {
                            handler.sendEmptyMessage(2);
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
                // A toast, and the handler is told the request did not succeed.
                Toast.makeText(HouseKeepingListActivity.this, "获取网络数据失败", Toast.LENGTH_LONG).show();
                handler.sendEmptyMessage(2);
            }
        });
    }

    @OnClick({R.id.img_common_back, R.id.consult_fb,R.id.consult_search}) @Override
    public void onClick(View v) {
        // Base class handling runs before the checks on each ID.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.img_common_back:
                finish();
                break;
            case R.id.consult_search:
                Intent intent_search = new Intent(this,JiaZhengSearchActivity.class);
                // The search screen receives the current typeid under the key "id".
                intent_search.putExtra("id", typeid);
                startActivity(intent_search);
                break;
        }
    }

    public int getLayout() {

        return R.layout.activity_house_keeping_list;
    }


    /**
     * 刷新加载回调接口
     */
    class MyListener implements PullToRefreshLayout.OnRefreshListener {
        /**
         * Callbacks for PullToRefreshLayout that reuse downData with the same 1 and 2 message
         * protocol and report SUCCEED or FAIL to the layout.
         */
        @Override
        public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
            // 下拉刷新操作
            handlerDown = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case 1:
                            pullToRefreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                            houseKeepingListAdapter.notifyDataSetInvalidated();
                            break;
                        case 2:
                            pullToRefreshLayout.refreshFinish(PullToRefreshLayout.FAIL);
                            houseKeepingListAdapter.notifyDataSetInvalidated();
                            break;
                        default:
                            break;
                    }
                }
            };

            // When tags is not 0, no request is made and the refresh is reported as succeeded at
            // once through message 1.
            if(tags == 0){
                downData(handlerDown,typeid);
            }else{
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
                        case 1:
                            pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                            houseKeepingListAdapter.notifyDataSetInvalidated();
                            break;
                        case 2:
                            pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.FAIL);
                            // On a failed load-more the adapter is not notified, and indexSize
                            // keeps its raised value.
                            break;
                        default:
                            break;
                    }
                }
            };
            // Same growth as the load-more above: the first page is fetched again with 10 more
            // rows.
            indexSize = indexSize + 10;
            YbonApplication.getUser_2();
            downData(handlerUp,typeid);
        }
    }

    
}
