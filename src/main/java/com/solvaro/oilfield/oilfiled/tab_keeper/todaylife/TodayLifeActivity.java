/*
 * Shows a paged list of life headlines: a pull-down refresh loads page 1, each load more fetches
 * the next page, and tapping a row opens a detail screen for that row's id. Both gestures build a
 * fresh Handler and pass it to RequeseConsultList. Its HTTP callback parses the JSON into
 * HeadLines_View rows in the shared mHeadLines_View list, then posts code 1 for success, or 2 for
 * an unsuccessful reply or a network failure, back to that handler. The gestures share the isrun
 * flag and the index page counter: load more only starts while isrun is true, and the handlers set
 * it true again when a reply arrives.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.todaylife;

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
import com.solvaro.oilfield.oilfiled.base.YbonBaseActivity;
import com.solvaro.oilfield.oilfiled.beans.User;
import com.solvaro.oilfield.oilfiled.utils.Request;

import java.util.ArrayList;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 生活头条
 */
public class TodayLifeActivity extends YbonBaseActivity {

    /**
     * Recreated on every refresh or load more; each request callback posts its result codes to the
     * handler that was passed in when that request started.
     */
    Handler handlerDown;
    Handler handlerUp;

    @InjectView(R.id.img_common_back)
    public ImageView img_common_back;
    @InjectView(R.id.consult_search)
    public ImageView consult_search;
    @InjectView(R.id.tv_common_title)
    TextView tv_common_title;

    private PtrClassicFrameLayout ptrClassicFrameLayout;
    private ListView mListView;

    AdapterTodayLifeMain mAdapterTodayLife;

    ArrayList<HeadLines_View> mHeadLines_View;
    FinalHttp fh;
    AjaxParams params;

    /**
     * False while a load-more request is waiting for its reply; it blocks a second load more and
     * makes row taps ignored until a reply arrives.
     */
    boolean isrun = true;

    /**
     * 0 until the first pull-down refresh has run.
     */
    int tags = 0;

    /**
     * Sent as pageNumber; a value of 1 makes the request callback clear the list before adding
     * rows.
     */
    int index = 1;//页码
    /**
     * Grows by 10 per load more alongside index and is used here only to choose the row to scroll
     * to after a page arrives.
     */
    int indexSize = 10;

    private Gson gson;

    AjaxParams params1;
    String content = "";

    @Override
    public int getLayout() {
        // Gson instance that RequeseConsultList uses to turn each listData entry into a
        // HeadLines_View.
        gson = new Gson();
        return R.layout.activity_consult_house;
    }

    @Override
    public void initView() {
        super.initView();
        ptrClassicFrameLayout = (PtrClassicFrameLayout) findViewById(R.id.test_list_view_frame);
        mListView = (ListView) findViewById(R.id.test_list_view);
        tv_common_title.setText("生活头条");
        consult_search.setVisibility(View.VISIBLE);
        mHeadLines_View = new ArrayList<HeadLines_View>();
        fh = new FinalHttp();
        params = new AjaxParams();
        params1 = new AjaxParams();
        // The adapter shares mHeadLines_View, so rows that the request callback adds or clears
        // show up after a notify call.
        mAdapterTodayLife = new AdapterTodayLifeMain(this, mHeadLines_View);
        mListView.setAdapter(mAdapterTodayLife);

        initRefrash();

        // Triggers the first pull-down refresh 150 ms after setup, which runs onRefreshBegin and
        // so loads page 1.
        ptrClassicFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrClassicFrameLayout.autoRefresh(true);
            }
        }, 150);
        //下拉刷新

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps are ignored while isrun is false, that is while a load more awaits its
                // reply; otherwise the tapped row's id is passed as the id extra.
                if (isrun) {
                    Intent intent = new Intent(TodayLifeActivity.this, ToDayLifeDetileActivity.class);
                    intent.putExtra("id", mHeadLines_View.get(position).getId());
                    Log.d("TodayLifeLog", "onItemClick: id="+mHeadLines_View.get(position).getId());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Wires the pull-down and load-more gestures of the frame layout to RequeseConsultList, each
     * with its own handler that closes the matching indicator.
     */
    private void initRefrash() {
        ptrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                handlerDown = new Handler() {

                    public void handleMessage(android.os.Message msg) {
                        switch (msg.what) {
                            case 1://获取到服务器信息；
                                isrun = true;
                                ptrClassicFrameLayout.refreshComplete();
                                // The adapter is set on the list again before notifying, and load
                                // more is switched on only once a refresh has succeeded.
                                mListView.setAdapter(mAdapterTodayLife);
                                mAdapterTodayLife.notifyDataSetChanged();
                                if (!ptrClassicFrameLayout.isLoadMoreEnable()) {
                                    ptrClassicFrameLayout.setLoadMoreEnable(true);
                                }
                                break;
                            // For an unsuccessful refresh, paging goes back to page 1 and the
                            // indicator closes. For a page-1 reply, the callback has already
                            // cleared the list.
                            case 2:
                                isrun = true;
                                index = 1;
                                ptrClassicFrameLayout.refreshComplete();
                                mAdapterTodayLife.notifyDataSetInvalidated();
                                //消息刷新
                                break;
                             // Only resets isrun and redraws; the refresh indicator is left as it
                             // is.
                             case 3:
                                 isrun=true;
                                 mAdapterTodayLife.notifyDataSetChanged();
                                 break;
                        }
                    }
                };

                // Both branches request page 1 with indexSize 10; the first call also sets tags,
                // so later refreshes take the else path.
                if (0 == tags) {
                    tags = 1;
                    indexSize = 10;
                    index = 1;
                    RequeseConsultList(handlerDown,content);//生活头条,默认查;资讯
                } else {
                    index = 1;
                    indexSize = 10;
                    RequeseConsultList(handlerDown,content);//生活头条,默认查;资讯
                }

            }
        });
        //加载更多
        ptrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // Handler for load-more replies; it closes the footer with loadMoreComplete(true),
                // which leaves load more enabled.
                handlerUp = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {

                        switch (msg.what) {
                            case 1:
                                isrun = true;
                                ptrClassicFrameLayout.loadMoreComplete(true);
                                mListView.setAdapter(mAdapterTodayLife);
                                mAdapterTodayLife.notifyDataSetInvalidated();
                                // Example: after the first load more indexSize is 20, so the list
                                // scrolls to row 5; after the second, 30 gives row 15.
                                mListView.setSelection(indexSize - 15);
                                break;
                            case 2:
                                isrun = true;
                                // A failed page is rolled back so the next load more asks for it
                                // again: index 3 and indexSize 30 become 2 and 20. The index > 1
                                // guard keeps page 1 as the floor.
                                if (index > 1) {
                                    index -= 1;
                                    indexSize -= 10;
                                }
                                ptrClassicFrameLayout.loadMoreComplete(true);
                                break;
                            case 3:
                                isrun=true;
                                mAdapterTodayLife.notifyDataSetChanged();
                                break;
                        }

                    }
                };

                // Only one load more runs at a time: isrun goes false here and is set true again
                // by whichever handler message the reply produces.
                if (isrun) {
                    isrun = false;
                    index += 1;
                    indexSize += 10;
                    System.out.println("加载更多");
                    RequeseConsultList(handlerUp,content);
                }

            }
        });
    }

    /**
     * Back closes the screen and search opens TodayLifeSearchActivity; the consult_fb case calls
     * sendMessageInfo.
     */
    @Override
    @OnClick({R.id.img_common_back, R.id.consult_search})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.img_common_back:
                finish();
                break;
            case R.id.consult_search:
                startActivity(new Intent(TodayLifeActivity.this, TodayLifeSearchActivity.class));
                break;
            case R.id.consult_fb:
                sendMessageInfo();
                break;
            default:
                break;
        }
    }

    /**
     * Reads the stored user's name and password and shows a toast asking the user to log in when
     * either is empty; nothing else happens when both are set.
     */
    private void sendMessageInfo() {
        // 未登录时提示用户先登录
        User userOp = YbonApplication.getUser_2();
        String yBoId = userOp.getYbo_name();//用户名
        String yBemail = userOp.getYbo_pass();//用户密码

        if(yBoId.equals("")||yBemail.equals("")){
            //用户没有登录
            Toast.makeText(TodayLifeActivity.this,"您还未登录，请登陆后操作",Toast.LENGTH_SHORT).show();
        }
    }

    public void RequeseConsultList(final Handler han, String str) {
        System.out.println("RequeseConsultList----");
        String method = Request.todaylife+Request.METHOD_HOMEHLINESLMORE;
        String url = method;
        AjaxParams params = new AjaxParams();
        params.put("pageNumber", index +"");
        System.out.println("index..." + index);
        // The page is captured now, so the clear-on-page-1 check in the callback uses the page
        // that was requested even if index changes before the reply.
        final int page = index;
        FinalHttp fh = new FinalHttp();

        fh.get(url, params, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                // Page 1 replaces the list and later pages append; the clear happens before
                // parsing, even if the reply then proves unsuccessful or malformed.
                if (page <= 1) {//如果是1或者小于1，则清空集合；
                    mHeadLines_View.clear();
                }

                try {
                    JSONObject json = new JSONObject(s);
                    boolean result = json.getBoolean("success");
                    if (result) {//请求返回成功
                        JSONObject dataJSON = json.getJSONObject("result");
                        JSONArray mJSONArray = dataJSON.getJSONArray("listData");

                        int cou = mJSONArray.length();
                        for (int i = 0; i < cou; i++) {
                            // Each listData entry is turned back into a JSON string for Gson, and
                            // the image path is made absolute by prefixing the todaylife base.
                            HeadLines_View vieww = gson.fromJson(mJSONArray.get(i).toString(), HeadLines_View.class);
                            //图片添加URL地址
                            vieww.setImgFile(Request.todaylife + vieww.getImgFile());
                            mHeadLines_View.add(vieww);
                        }
                        if (null != han) {
                            // Posts code 1 to the handler 150 ms later, where the indicator and
                            // list are updated.
                            han.sendEmptyMessageDelayed(1, 150);
                        }
                    } else {
                        if (null != han) {
                            han.sendEmptyMessageDelayed(2, 150);
                        } else {
                            han.sendEmptyMessageDelayed(2, 150);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Message 2 is sent here so the indicator completes and a later load more can
                    // run.
                    isrun = true;//没有加载出
                    if (null != han) {
                        han.sendEmptyMessageDelayed(2, 150);
                    }
                }
                // Notifies the adapter immediately for every parsed reply, including unsuccessful
                // ones, in addition to the handler's later update.
                mAdapterTodayLife.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                // A network failure is reported as code 2, so the handler closes the indicator
                // and, for load more, rolls back the page.
                if (null != han) {
                    han.sendEmptyMessageDelayed(2, 150);
                } else {
                    han.sendEmptyMessageDelayed(3, 150);
                }
            }
        });

    }

}
