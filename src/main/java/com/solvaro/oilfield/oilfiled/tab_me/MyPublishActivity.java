/*
 * Lists the current user's own published entries with pull-to-refresh and load-more, and opens the
 * matching detail screen on tap. Every request asks for page 1 with a page size that starts at 10
 * and grows by 10 per load-more. Each reply replaces the whole list, so paging works by
 * re-fetching a longer first page. downData does the HTTP request and reports to whichever Handler
 * it is given: message 1 after a parsed reply, 2 for an empty reply or a failure. The refresh and
 * load-more callbacks each build their Handler before calling it, and those handlers update the
 * frame and adapter.
 */
package com.solvaro.oilfield.oilfiled.tab_me;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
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
import com.solvaro.oilfield.oilfiled.adapter.MyPublishActivityBeanListAdapter;
import com.solvaro.oilfield.oilfiled.base.YbonBaseActivity;
import com.solvaro.oilfield.oilfiled.beans.MyPublishActivityBean;
import com.solvaro.oilfield.oilfiled.beans.MyPublishActivityBeanList;
import com.solvaro.oilfield.oilfiled.pullableview.PullToRefreshLayout;
import com.solvaro.oilfield.oilfiled.rsa.RSAUtils;
import com.solvaro.oilfield.oilfiled.tab_keeper.fleamarket.FleaMarketDeatilsActivity;
import com.solvaro.oilfield.oilfiled.tab_keeper.rent_out.RenoutDetailsActivity;
import com.solvaro.oilfield.oilfiled.tab_keeper.secondhandHouse.SecondHandHouseDetailsActivity;
import com.solvaro.oilfield.oilfiled.utils.Request;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

public class MyPublishActivity extends YbonBaseActivity {

    public static String FRAGMENT_FILTER_TAG_TYPE = "publish_filter_type";

    @InjectView(R.id.img_common_back)
    ImageView img_common_back;

    @InjectView(R.id.tv_common_title)
    TextView tv_common_title;

    @InjectView(R.id.consult_search)
    ImageView img_common_search;

    private PtrClassicFrameLayout ptrClassicFrameLayout;
    private ListView mListView;
    MyPublishActivityBeanListAdapter adapter;

    /**
     * Page number sent with every request; nothing in this class changes it from 1.
     */
    int index = 1;
    /**
     * Page size sent with every request. A refresh resets it to 10 and each load-more raises it by
     * 10, giving 10, 20, 30 and so on.
     */
    int indexSize = 10;

    Handler handlerDown;
    Handler handlerUp;
    /**
     * Set to 1 by the first refresh. onRefreshBegin does the same work either way; in MyListener
     * it decides whether a refresh downloads at all.
     */
    int tags = 0;

    /**
     * The same list object handed to the adapter; downData clears and refills it in place on each
     * reply.
     */
    List<MyPublishActivityBeanList> lists = new ArrayList<MyPublishActivityBeanList>();


    @Override
    public void initView() {
        super.initView();

        tv_common_title.setText("我的发布");

        // The search image is bound and given a click listener but stays hidden on this screen.
        img_common_search.setVisibility(View.GONE);


        ptrClassicFrameLayout = (PtrClassicFrameLayout) findViewById(R.id.test_list_view_frame);
        mListView = (ListView) findViewById(R.id.test_list_view);

        adapter = new MyPublishActivityBeanListAdapter(this, lists);


        // initRefrash runs before the delayed autoRefresh is posted, so the refresh handler is
        // already set when the first refresh fires.
        initRefrash();

        // autoRefresh starts a refresh that runs the PtrHandler's onRefreshBegin, so the first
        // download begins 100 ms after initView without the user pulling.
        ptrClassicFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrClassicFrameLayout.autoRefresh(true);
            }
        }, 100);


        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent = new Intent();


                // The type name picks the detail screen. The flea market screen also gets its
                // three extras, the score as "-1" (unknown) since it parses it as a number.
                if ("二手房".equals(lists.get(position).getTypeName())) {
                    intent.setClass(MyPublishActivity.this, SecondHandHouseDetailsActivity.class);
                } else if ("租房".equals(lists.get(position).getTypeName())) {
                    intent.setClass(MyPublishActivity.this, RenoutDetailsActivity.class);
                } else if ("跳蚤市场".equals(lists.get(position).getTypeName())) {
                    intent.setClass(MyPublishActivity.this, FleaMarketDeatilsActivity.class);
                    intent.putExtra("fleak_dcti", "");
                    intent.putExtra("scrop", "-1");
                    intent.putExtra("num", "");
                }

                // These extras go to every detail screen; id is sent as a String built from getId.
                intent.putExtra("audited", lists.get(position).getAudited());
                intent.putExtra("cjzt", lists.get(position).getCjzt());
                intent.putExtra("type", "publish");


                intent.putExtra("id", "" + lists.get(position).getId());
                startActivity(intent);
            }
        });
    }


    private void initRefrash() {


        ptrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A new Handler is built on each refresh and passed to downData, so that request
                // reports to this instance even if a later refresh replaces the field. Created
                // without a Looper argument, it binds to the calling thread's looper.
                handlerDown = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        switch (msg.what) {
                            case 1:

                                ptrClassicFrameLayout.refreshComplete();
                                mListView.setAdapter(adapter);
                                adapter.notifyDataSetChanged();

                                // Load-more is turned back on here because message 2 in the
                                // load-more handler disables it once no more rows come back.
                                if (!ptrClassicFrameLayout.isLoadMoreEnable())
                                    ptrClassicFrameLayout.setLoadMoreEnable(true);

                                break;

                            case 2:
                                ptrClassicFrameLayout.refreshComplete();
                                adapter.notifyDataSetInvalidated();
                                break;
                        }
                    }
                };

                // Both branches reset the page size to 10 and download; only the first one also
                // sets tags.
                if (tags == 0) {
                    tags = 1;
                    indexSize = 10;
                    // The value from getUser_2 is discarded; downData reads the user itself.
                    YbonApplication.getUser_2();
                    downData(handlerDown);
                } else {
                    indexSize = 10;
                    YbonApplication.getUser_2();
                    downData(handlerDown);
                }
            }
        });




         /*添加上拉加载更多*/

        ptrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void loadMore() {

                handlerUp = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        switch (msg.what) {
                            case 1:

                                // More rows count as available only if the reply filled the
                                // requested size. For example, with indexSize 20 a reply of 17
                                // rows ends load-more, while 20 rows keeps it on.
                                ptrClassicFrameLayout.loadMoreComplete(lists.size() >= indexSize);
                                mListView.setAdapter(adapter);
                                adapter.notifyDataSetInvalidated();

                                // Scrolls to indexSize minus 14; after the first load-more
                                // indexSize is 20, so position 6 is selected.
                                mListView.setSelection(indexSize - 14);

                                break;

                            case 2:
                                // An empty reply or a failure ends loading: load-more is disabled,
                                // its footer removed and a toast shown, until the next refresh
                                // turns it back on.
                                ptrClassicFrameLayout.loadMoreComplete(false);
                                ptrClassicFrameLayout.setLoadMoreEnable(false);
                                ptrClassicFrameLayout.mLoadMoreHandler.removeFooter();
                                Toast.makeText(MyPublishActivity.this, "没有更多", Toast.LENGTH_SHORT).show();
                                break;
                        }
                    }
                };

                // The size is raised before the request, so the reply holds all earlier rows plus
                // the next 10.
                indexSize += 10;
                YbonApplication.getUser_2();
                downData(handlerUp);

            }
        });

    }

    /**
     * Sends the user's RSA-encrypted name and password together with page 1 and the current
     * indexSize, then posts the outcome to handler. Apart from lists, handler is the only thing
     * the callback writes to.
     */
    void downData(Handler handler) {

        String username = YbonApplication.getUser_2().getYbo_name();

        AjaxParams params = new AjaxParams();

        try {
            params.put("username", RSAUtils.encryptByPublicKey(YbonApplication.getUser_2().getYbo_name(), RSAUtils.KEY));
            params.put("password", RSAUtils.encryptByPublicKey(YbonApplication.getUser_2().getYbo_pass(), RSAUtils.KEY));
        } catch (Exception e) {
            e.printStackTrace();
        }

        params.put("pageNumber", "" + index);
        params.put("pageSize", "" + indexSize);
        Log.e("username", username);
        FinalHttp finalHttp = new FinalHttp();

        finalHttp.get(Request.MyChaXunFaBu, params, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                Log.e("s", s);
                super.onSuccess(s);
                // The list is emptied before parsing, so every successful reply replaces all rows
                // rather than appending.
                lists.clear();
                Gson gson = new Gson();
                MyPublishActivityBean mPublishActivityBean = gson.fromJson(s, MyPublishActivityBean.class);

                // An empty content array posts 2 here and again below, and 1 is still posted after
                // that, so the handler runs its case 2 before case 1.
                if (mPublishActivityBean.getResult().getContent().length <= 0) {
                    handler.sendEmptyMessage(2);
                }
                for (int i = 0; i < mPublishActivityBean.getResult().getContent().length; i++) {
                    MyPublishActivityBeanList list = mPublishActivityBean.getResult().getContent()[i];
                    lists.add(list);
                }

                if (lists.size() <= 0) {
                    handler.sendEmptyMessage(2);
                }

                handler.sendEmptyMessage(1);
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                Log.e("s", strMsg);

                // A failed request leaves lists unchanged and posts 2.
                handler.sendEmptyMessage(2);
            }
        });
    }

    @Override
    @OnClick({R.id.img_common_back, R.id.consult_search})
    public void onClick(View v) {
        super.onClick(v);
        // Only the back id is handled; a click on consult_search reaches super.onClick and nothing
        // else.
        switch (v.getId()) {
            case R.id.img_common_back:
                finish();

                break;

        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_my_publish;
    }

    /**
     * Listener for the PullToRefreshLayout widget with the same two actions, reporting SUCCEED or
     * FAIL to that layout instead of to the frame.
     */
    class MyListener implements PullToRefreshLayout.OnRefreshListener {

        @Override
        public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
            // 下拉刷新操作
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
            // Only the first refresh downloads; later ones report success at once without a
            // request and keep the current rows.
            if (tags == 0) {
                tags = 1;
                YbonApplication.getUser_2();
                downData(handlerDown);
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
                            adapter.notifyDataSetInvalidated();
                            break;

                        case 2:
                            pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.FAIL);
                            break;
                    }
                }
            };
            // Grows the page size by 10 and re-fetches, as the frame's load-more listener does; a
            // failure or empty reply reports FAIL without touching the adapter.
            indexSize += 10;
            downData(handlerUp);
        }

    }
}
