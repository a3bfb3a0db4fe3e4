/*
 * Screen that shows a pull-to-refresh list of community posts and opens a detail screen for the
 * tapped post. initView wires a list adapter to the shared fleaMarketLists, registers the refresh
 * and load-more callbacks, then starts a refresh 150 ms later. Each callback makes a new Handler
 * and passes it to the static RequeseConsultList, which does an HTTP GET, turns the JSON into
 * CommunityBean objects and posts what 1 with the list or what 2 on any failure. The handler then
 * replaces the list contents and ends the refresh state. Load-more does not fetch a next page: it
 * requests the whole list again with a page size 10 larger.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.consulthouse;

import android.content.Context;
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

public class ConsultHouseActivity2 extends YbonBaseActivity {

    @InjectView(R.id.img_common_back)
    public ImageView img_common_back;
    @InjectView(R.id.consult_search)
    ImageView consult_search;
    FinalHttp fh;
    AjaxParams params, params1;
    private ListView mListView;
    private PtrClassicFrameLayout ptrClassicFrameLayout;
    Handler handlerUp, handlerDown;
    @InjectView(R.id.tv_common_title)
    TextView tv_common_title;
    ConsultListAdapter consultListAdapter;
    /**
     * Shared backing list of the adapter: the handlers clear and refill this same instance, so the
     * adapter never needs a new list, and item clicks read from it by position.
     */
    ArrayList<CommunityBean> fleaMarketLists = new ArrayList<>();
    /**
     * Never changed in this class; in initRefrash both branches act alike, while in MyListener a
     * nonzero value skips the request.
     */
    int tags = 0;
    /**
     * Passed along as the page number, but the request always sends page 1; only
     * MyListener.onLoadMore advances it.
     */
    int index = 1;
    /**
     * Number of entries requested from the start of the list: a pull refresh resets it to 10 and
     * each load-more adds 10, so after two load-mores the request asks for 30 entries.
     */
    int indexSize = 10;
    /**
     * Sent as the title filter; it stays empty in this class.
     */
    String content = "";

    @Override
    public void initView() {
        super.initView();
        tv_common_title.setText("生活头条");
        consult_search.setVisibility(View.VISIBLE);
        ptrClassicFrameLayout = ((PtrClassicFrameLayout) findViewById(R.id.test_list_view_frame));
        mListView = ((ListView) findViewById(R.id.test_list_view));

        fh = new FinalHttp();
        params = new AjaxParams();
        params1 = new AjaxParams();
        // The adapter holds fleaMarketLists itself, which is why the handlers mutate that list in
        // place rather than replacing it.
        consultListAdapter = new ConsultListAdapter(ConsultHouseActivity2.this, fleaMarketLists);
        mListView.setAdapter(consultListAdapter);
        // Callbacks are registered here, before the delayed autoRefresh below starts the first
        // load through the refresh handler.
        initRefrash();
        ptrClassicFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrClassicFrameLayout.autoRefresh(true);

            }
        }, 150);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ConsultHouseActivity2.this, ConsultDetailsActivity.class);
                // The click position indexes fleaMarketLists directly, which holds because no
                // header views are added to this ListView.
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
     * Each callback creates a fresh Handler, stores it in handlerDown or handlerUp, and hands it
     * to RequeseConsultList, which answers through it with what 1 or what 2.
     */
    private void initRefrash() {
        ptrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                handlerDown = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        switch (msg.what) {
                            case 1:
                                // On what 1, msg.obj is the ArrayList built in RequeseConsultList;
                                // the old entries are dropped, not merged.
                                fleaMarketLists.clear();
                                fleaMarketLists.addAll((ArrayList<CommunityBean>) msg.obj);
                                ptrClassicFrameLayout.refreshComplete();
                                mListView.setAdapter(consultListAdapter);
                                consultListAdapter.notifyDataSetChanged();
                                // Turns load-more back on after a refresh, for example after an
                                // earlier load returned fewer entries than requested.
                                if (!ptrClassicFrameLayout.isLoadMoreEnable()) {
                                    ptrClassicFrameLayout.setLoadMoreEnable(true);
                                }
                                break;
                            // On failure the refresh animation ends and the current entries stay
                            // as they were.
                            case 2:
                                ptrClassicFrameLayout.refreshComplete();
                                consultListAdapter.notifyDataSetInvalidated();
                                break;
                        }
                    }
                };
                // Both branches reset the size to 10 and send the same request, so a pull refresh
                // shows the first 10 entries again.
                if (tags == 0) {
                    indexSize = 10;
                    User user = YbonApplication.getUser_2();
                    RequeseConsultList(handlerDown, content, index, indexSize, ConsultHouseActivity2.this);
                } else {
                    indexSize = 10;
                    RequeseConsultList(handlerDown, content, index, indexSize, ConsultHouseActivity2.this);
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
                                fleaMarketLists.clear();
                                fleaMarketLists.addAll((ArrayList<CommunityBean>) msg.obj);
                                // Passes true only when the response filled the requested size, so
                                // asking for 30 and getting 24 reports that no more data follows.
                                ptrClassicFrameLayout.loadMoreComplete(fleaMarketLists.size() >= indexSize);
                                mListView.setAdapter(consultListAdapter);
                                consultListAdapter.notifyDataSetInvalidated();
                                // Selects indexSize minus 14: with indexSize 20 this is position
                                // 6, and with 30 it is position 16, inside the entries shown
                                // before this load.
                                mListView.setSelection(indexSize - 14);
                                break;
                            case 2:
                                // On failure only the load-more state ends; the list keeps its
                                // entries, and indexSize stays at the raised value.
                                ptrClassicFrameLayout.loadMoreComplete(true);
                                break;
                        }
                    }
                };

                // the whole list is requested again with a larger page size
                indexSize += 10;
                User user = YbonApplication.getUser_2();
                RequeseConsultList(handlerUp, content, index, indexSize, ConsultHouseActivity2.this);
            }
        });
    }


    @OnClick({R.id.img_common_back, R.id.consult_fb})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.img_common_back:
                finish();
                break;
            // consult_fb is bound through the @OnClick ids on this method.
            case R.id.consult_fb:
                sendMessageInfo();
                break;
            // consult_search is not in the @OnClick ids; clicks reach this case through the
            // listener that the view injector attaches.
            case R.id.consult_search:
                startActivity(new Intent(ConsultHouseActivity2.this, ConsultSearchActivity.class));
        }
    }

    /**
     * Checks login only: an empty name or password shows a toast and returns early.
     */
    private void sendMessageInfo() {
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

    /**
     * @param handler1  receives the parsed list (what 1) or the failure notice (what 2)
     * @param title     search title
     * @param pageIndex page number, not sent; the first page is always requested
     * @param pageSize  number of entries per page
     * @param ctx       context for the error toast
     */
    public static void RequeseConsultList(final Handler handler1, String title, int pageIndex, int pageSize, final Context ctx) {
        // Callers always get the reply through the handler: what 1 with the parsed list, or what 2
        // when the success flag is false, the JSON cannot be read or the request fails.
        final Handler handler = handler1;
        final User user = YbonApplication.getUser_2();
        String url = Request.houseListImagurl2 + Request.consulturl;
        AjaxParams params = new AjaxParams();
        // Page number is fixed at 1; paging works by raising pageSize, so the pageIndex argument
        // is not sent.
        params.put("pageNumber", "1");
        params.put("pageSize", pageSize + "");
        String leftCommunityID = "";
        // Null, empty and the literal text "null" all give an empty community id in the request.
        if (user.getLeftCommunityID() != null && !"".equals(user.getLeftCommunityID()) && !"null".equals(user.getLeftCommunityID())) {
            leftCommunityID = user.getLeftCommunityID();
        }
        params.put("shequ_id", leftCommunityID);
        params.put("title", title);
        params.put("type", 1 + "");

        FinalHttp http = new FinalHttp();
        http.get(url, params, new AjaxCallBack<String>() {

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                try {
                    // A missing field in any entry throws JSONException. That aborts parsing of
                    // the whole response, and the handler receives the failure notice (what 2).
                    JSONObject jsonObject = new JSONObject(t);
                    try {
                        boolean boo = jsonObject.getBoolean("success");
                        if (boo) {
                            ArrayList<CommunityBean> fleaMarketDatas1 = new ArrayList<CommunityBean>();
                            JSONArray blogArray = jsonObject.getJSONObject("result").getJSONArray("content");
                            for (int i = 0; i < blogArray.length(); i++) {
                                CommunityBean com = new CommunityBean();
                                JSONObject itemObject = blogArray.getJSONObject(i);
                                // From the nested id object, num becomes the comment count and id
                                // becomes the service id later passed to the detail screen.
                                JSONObject idObject = itemObject.getJSONObject("id");
                                JSONObject publishUserId = itemObject.getJSONObject("publishUser");
                                String cid = publishUserId.getString("id");
                                String ck = idObject.getString("num");
                                String pinglunNum = idObject.getString("id");
                                String title = itemObject.getString("title");
                                String about = itemObject.getString("about");
                                String content = itemObject.getString("content");
                                String time = itemObject.getString("time");
                                String f_id = itemObject.getString("file_id");
                                // isNull is true when imgFile is absent or JSON null, and both
                                // give an empty icon url; otherwise the relative path is prefixed
                                // with the host base.
                                if(!itemObject.isNull("imgFile")){
                                    String url = itemObject.getString("imgFile");
                                    com.setIcon_url(Request.houseListImagurl2 + url);
                                } else com.setIcon_url("");

                                com.setPinglunNum(ck);
                                com.setAbout(about);
                                com.setTitle(title);
                                com.setContent(content);
                                com.setCreateTime(time);
                                com.setFile_id(f_id);
                                com.setCid(cid);
                                com.setServiceID(pinglunNum);


                                fleaMarketDatas1.add(com);
                            }

                            Message msg = new Message();
                            msg.obj = fleaMarketDatas1;
                            if (handler != null) {
                                msg.what = 1;
                            } else msg.what = 0;
                            handler.sendMessage(msg);

                        } else {
                            if (handler != null) {
                                handler.sendEmptyMessage(2);
                            } else handler.sendEmptyMessage(0);
                            handler.sendEmptyMessage(2);
                            // Shows the server's message field as a toast; if the field is
                            // missing, the catch below sends what 2.
                            String msg = jsonObject.getString("message");
                            Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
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
                // Network or HTTP failures end the refresh through what 2, like a parse error.
                handler.sendEmptyMessage(2);
            }

        });
    }


    /**
     * Loads the picture list for one entry by batch id, stores the url of the first result on the
     * entry at postion, then posts what 3 so the adapter redraws. Parse errors, including an empty
     * result array, are only logged and send no message.
     */
    void getList(final int postion, String id, final Handler handler) {
        AjaxParams params = new AjaxParams();
        params.put("batchId", id);
        String url = Request.Ph_to_str;
        FinalHttp http = new FinalHttp();
        http.get(url, params, new AjaxCallBack<String>() {

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                try {
                    JSONObject jsonObject = new JSONObject(t);
                    try {
                        boolean isType = jsonObject.getBoolean("success");
                        if (isType) {
                            JSONArray jsonArray = jsonObject.getJSONArray("result");
                            // Only element 0 of result is read, so each entry gets a one-item
                            // image list.
                            for (int i = 0; i < 1; i++) {
                                ArrayList<String> imgUrlList = new ArrayList<>();
                                JSONObject itemObject = jsonArray.getJSONObject(i);
                                String url = Request.houseListImagurl + itemObject.getString("articlePath");
                                imgUrlList.add(url);

                                fleaMarketLists.get(postion).setImagUrl(imgUrlList);
                            }
                            handler.sendEmptyMessage(3);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    public int getLayout() {
        // This layout must contain every id bound by the view injector and looked up in initView.
        return R.layout.activity_consult_house;
    }

    /**
     * Listener for a PullToRefreshLayout: its handlers end that layout's refresh or load state and
     * redraw the adapter, but they do not copy msg.obj into fleaMarketLists.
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


            // With tags 0 it sends the request; otherwise it ends the refresh at once by posting
            // what 1 to its own handler.
            if (tags == 0) {
                RequeseConsultList(handlerDown, content, index, indexSize, ConsultHouseActivity2.this);
            } else {
                //发消息结束下拉刷新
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
                            pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.FAIL);
                            break;
                        case 3:
                            consultListAdapter.notifyDataSetInvalidated();
                            break;
                    }
                }
            };

            // Unlike the load-more in initRefrash, this also advances index, though the request
            // ignores it and grows only through indexSize.
            index++;
            indexSize += 10;
            RequeseConsultList(handlerUp, content, index, indexSize, ConsultHouseActivity2.this);
        }

    }


    /**
     * Images load through the shared ImageLoader with Constants.IM_IMAGE_OPTIONS; taps on an image
     * do nothing.
     */
    private ImageCycleView.ImageCycleViewListener mAdCycleViewListener = new ImageCycleView.ImageCycleViewListener() {

        @Override
        public void onImageClick(int position, View imageView) {
        }

        @Override
        public void displayImage(String imageURL, ImageView imageView) {
            ImageLoader.getInstance().displayImage(imageURL, imageView, Constants.IM_IMAGE_OPTIONS);
        }

    };

}
