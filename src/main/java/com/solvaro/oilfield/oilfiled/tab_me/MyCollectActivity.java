/*
 * Shows the signed-in user's saved favourites in a pull-to-refresh list and opens the matching
 * detail screen when an entry is tapped. initView wires the views, installs refresh and load-more
 * callbacks, then triggers a refresh. Each callback builds a Handler and passes it to downData,
 * which fetches with encrypted credentials and replaces the shared lists, then posts 1 on success
 * or 2 on failure. Paging always asks for page index 1 and grows indexSize by ten for each
 * load-more, so every response carries the whole list so far. The Handler turns that message into
 * list and layout updates.
 */
package com.solvaro.oilfield.oilfiled.tab_me;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.google.gson.Gson;
import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.YbonApplication;
import com.solvaro.oilfield.oilfiled.adapter.MyCollectActivityAdapter;
import com.solvaro.oilfield.oilfiled.base.YbonBaseActivity;
import com.solvaro.oilfield.oilfiled.beans.MyCollectActivityBean;
import com.solvaro.oilfield.oilfiled.beans.MyCollectActivityList;
import com.solvaro.oilfield.oilfiled.pullableview.PullToRefreshLayout;
import com.solvaro.oilfield.oilfiled.rsa.RSAUtils;
import com.solvaro.oilfield.oilfiled.tab_find.ActivityMovieInfo;
import com.solvaro.oilfield.oilfiled.tab_keeper.fleamarket.FleaMarketDeatilsActivity;
import com.solvaro.oilfield.oilfiled.tab_keeper.food.FoodDetailsActivity;
import com.solvaro.oilfield.oilfiled.tab_keeper.housekeeping.HouseKeepingDetailsActivity;
import com.solvaro.oilfield.oilfiled.tab_keeper.newhouse.NewRelepseDeatilsActivity;
import com.solvaro.oilfield.oilfiled.tab_keeper.rent_out.RenoutDetailsActivity;
import com.solvaro.oilfield.oilfiled.tab_keeper.secondhandHouse.SecondHandHouseDetailsActivity;
import com.solvaro.oilfield.oilfiled.tab_keeper.travel.TravelDetialsActivity;
import com.solvaro.oilfield.oilfiled.utils.Request;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

/**
 * 我的收藏
 */

public class MyCollectActivity extends YbonBaseActivity {

    public static String FRAGMENT_FILTER_TAG_TYPE = "collect_filter_type";

    @InjectView(R.id.img_common_back)
    ImageView img_common_back;

    @InjectView(R.id.tv_common_title)
    TextView tv_common_title;

    @InjectView(R.id.consult_search)
    ImageView img_common_search;
    private PtrClassicFrameLayout ptrClassicFrameLayout;
    private ListView mListView;
    MyCollectActivityAdapter adapter;
    /**
     * Each refresh replaces handlerDown and each load-more replaces handlerUp; downData keeps the
     * one it was given, so a reply reaches the handler of its own request.
     */
    Handler handlerDown;
    Handler handlerUp;
    /**
     * Page number sent to the server; nothing here changes it, so every request asks for the first
     * page.
     */
    int index = 1;
    /**
     * Page size sent to the server and the number of rows expected back. Refresh resets it to 10,
     * each load-more adds 10 before fetching, and a failed load-more takes the 10 back off.
     */
    int indexSize = 10;
    /**
     * 0 until the first refresh starts, then 1; in the PtrHandler both branches do the same work,
     * while in MyListener it decides whether to fetch at all.
     */
    int tags = 0;
    /**
     * Shared by the adapter, the item click listener and downData's callback; downData clears and
     * refills this same object, so the adapter never needs a new list.
     */
    List<MyCollectActivityList> lists = new ArrayList<>();


    @Override
    public void initView() {
        super.initView();
        tv_common_title.setText("我的收藏");
        img_common_search.setVisibility(View.GONE);

        ptrClassicFrameLayout = (PtrClassicFrameLayout) findViewById(R.id.test_list_view_frame);
        mListView = (ListView) findViewById(R.id.test_list_view);
        initRefrash();


        // The posted runnable runs after initView has returned, so the adapter created below is
        // already set when the refresh reply uses it.
        ptrClassicFrameLayout.postDelayed(new Runnable() {

            @Override
            public void run() {
                ptrClassicFrameLayout.autoRefresh(true);
            }
        }, 100);


        // The adapter is attached to mListView only when a refresh or load-more succeeds.
        adapter = new MyCollectActivityAdapter(MyCollectActivity.this, lists);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // position indexes lists directly; no header rows are added to the list view in
                // this class, so the two line up.
                MyCollectActivityList myCollectActivityList = lists.get(position);
                String entityName = myCollectActivityList.getEntityName();
                String entityId = myCollectActivityList.getEntityId();


                // Each saved entry is routed by its entityName with its id as the 'id' extra, and
                // some screens also get flags set to '3'; a name not listed here makes the tap do
                // nothing.
                if ("HouseNew".equals(entityName)) {

                    Intent intent = new Intent(MyCollectActivity.this, NewRelepseDeatilsActivity.class);
                    intent.putExtra("id", entityId);
                    intent.putExtra("sc", "3");
                    intent.putExtra("num", "3");
                    startActivity(intent);
                } else if ("HouseOld".equals(entityName)) {

                    Intent intent = new Intent(MyCollectActivity.this, SecondHandHouseDetailsActivity.class);
                    intent.putExtra("id", entityId);
                    startActivity(intent);

                } else if ("HouseRent".equals(entityName)) {
                    Intent intent = new Intent(MyCollectActivity.this, RenoutDetailsActivity.class);
                    intent.putExtra("id", entityId);
                    startActivity(intent);
                } else if ("Movies".equals(entityName)) {
                    Intent intent = new Intent(MyCollectActivity.this, ActivityMovieInfo.class);
                    intent.putExtra("id", entityId);
                    intent.putExtra("sc", "3");
                    intent.putExtra("num", "3");
                    intent.putExtra("type", "3");
                    startActivity(intent);
                } else if ("Restaurant".equals(entityName)) {

                    Intent intent = new Intent(MyCollectActivity.this, FoodDetailsActivity.class);
                    intent.putExtra("id", entityId);
                    startActivity(intent);
                } else if ("FleaMarket".equals(entityName)) {


                    Intent intent = new Intent(MyCollectActivity.this, FleaMarketDeatilsActivity.class);
                    intent.putExtra("id", entityId);
                    intent.putExtra("fleak_dcti", "3");
                    intent.putExtra("scrop", "3");
                    intent.putExtra("num", "3");
                    startActivity(intent);
                } else if ("Tour".equals(entityName)) {

                    Intent intent = new Intent(MyCollectActivity.this, TravelDetialsActivity.class);
                    intent.putExtra("id", entityId);
                    intent.putExtra("sc", "3");
                    intent.putExtra("num", "3");
                    intent.putExtra("type", "3");
                    startActivity(intent);
                } else if ("Housewifery".equals(entityName)) {

                    Intent intent = new Intent(MyCollectActivity.this, HouseKeepingDetailsActivity.class);
                    intent.putExtra("id", entityId);
                    startActivity(intent);

                }
            }
        });


    }

    /**
     * Installs both callbacks on the pull-to-refresh layout; each makes a Handler for the outcome,
     * sets indexSize, then calls downData with that Handler.
     */
    private void initRefrash() {


        ptrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                handlerDown = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        switch (msg.what) {

                            // Attaching the adapter here also covers the first load, when it is
                            // not yet set, and load-more is switched on only after data has
                            // arrived.
                            case 1:
                                ptrClassicFrameLayout.refreshComplete();
                                mListView.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                                if (!ptrClassicFrameLayout.isLoadMoreEnable()) {
                                    ptrClassicFrameLayout.setLoadMoreEnable(true);
                                }
                                break;
                            // lists keeps whatever it held before, because only onSuccess clears
                            // it.
                            case 2:
                                ptrClassicFrameLayout.refreshComplete();
                                adapter.notifyDataSetInvalidated();
                                break;
                        }
                    }
                };
                // Both branches reset the page size to 10, so a refresh after several load-mores
                // asks again for only the first ten entries.
                if (tags == 0) {
                    tags = 1;
                    indexSize = 10;
                    //这里获取数据
                    YbonApplication.getUser_2();
                    downData(handlerDown);

                } else {
                    indexSize = 10;
                    YbonApplication.getUser_2();
                    downData(handlerDown);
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
                                // The has-more flag is true when the server filled the whole
                                // requested size: asking for 20 and getting 20 keeps load-more on,
                                // getting 13 turns it off.
                                ptrClassicFrameLayout.loadMoreComplete(lists.size() >= indexSize);
                                mListView.setAdapter(adapter);
                                adapter.notifyDataSetInvalidated();
                                // Selects row indexSize - 14, e.g. row 6 when indexSize is 20 and
                                // row 16 when it is 30.
                                mListView.setSelection(indexSize - 14);
                                break;
                            case 2:
                                // Undoes the increase made before the request so a retry asks for
                                // the same size again, and true keeps load-more available for that
                                // retry.
                                indexSize -= 10;
                                ptrClassicFrameLayout.loadMoreComplete(true);
                                break;
                        }
                    }
                };
                // Grown before the request so downData sends the larger size; e.g. 10 becomes 20,
                // and the first 20 entries replace lists.
                indexSize += 10;
                //这里获取数据
                YbonApplication.getUser_2();
                downData(handlerUp);

            }
        });

    }


    /**
     * Reports back only through handler: what 1 after lists has been replaced, what 2 on network
     * failure. It reads index and indexSize at call time, so callers must set indexSize first.
     */
    void downData(final Handler handler) {
        AjaxParams params = new AjaxParams();


        // If encryption throws, the stack trace is printed and the request still goes out without
        // whichever credential was not yet added.
        try {
            params.put("username", RSAUtils.encryptByPublicKey(YbonApplication.getUser_2().getYbo_name(), RSAUtils.KEY));
            params.put("password", RSAUtils.encryptByPublicKey(YbonApplication.getUser_2().getYbo_pass(), RSAUtils.KEY));
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("pageNumber", index + "");
        params.put("pageSize", indexSize + "");

        FinalHttp fh = new FinalHttp();
        fh.get(Request.MyChaXunShouCang, params, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                // Clearing before parsing makes each reply replace the list rather than append,
                // matching the grow-the-size paging; if parsing throws, lists stays empty and no
                // message is sent.
                lists.clear();
                Gson gson = new Gson();
                MyCollectActivityBean myCollectActivityBean = gson.fromJson(s, MyCollectActivityBean.class);
                for (int i = 0; i < myCollectActivityBean.getResult().getContent().length; i++) {
                    MyCollectActivityList myCollectActivityList = myCollectActivityBean.getResult().getContent()[i];
                    lists.add(myCollectActivityList);
                }
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onFailure(Throwable t, int strMsg, String msg) {
                super.onFailure(t, strMsg, msg);
                handler.sendEmptyMessage(2);
            }
        });

    }


    /**
     * Only the back button is handled; the search image is also bound here but hidden in initView,
     * and other ids do nothing beyond the base class call.
     */
    @Override
    @OnClick({R.id.img_common_back, R.id.consult_search})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.img_common_back:
                finish();
                break;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_my_collect;
    }


    /**
     * Callbacks for PullToRefreshLayout. The first onRefresh fetches; later ones post success at
     * once without a request, so they only redraw what lists holds. onLoadMore grows indexSize by
     * 10 and fetches, but a failure leaves the grown size in place.
     */
    class MyListener implements PullToRefreshLayout.OnRefreshListener {

        @Override
        public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
            handlerDown = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {

                        case 1:
                            pullToRefreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                            adapter.notifyDataSetInvalidated();
                            break;
                        case 2:
                            pullToRefreshLayout.refreshFinish(PullToRefreshLayout.FAIL);
                            adapter.notifyDataSetInvalidated();
                            break;
                    }
                }
            };
            if (tags == 0) {
                tags = 1;
                //这里获取数据
                YbonApplication.getUser_2();
                downData(handlerDown);

            } else {
                //这里返回数据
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
                            adapter.notifyDataSetInvalidated();
                            break;
                        case 2:
                            pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.FAIL);
                            break;
                    }
                }
            };
            indexSize += 10;
            //这里获取数据
            YbonApplication.getUser_2();
            downData(handlerUp);

        }
    }
}
