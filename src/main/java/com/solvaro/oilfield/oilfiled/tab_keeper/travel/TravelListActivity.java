/*
 * Shows a pull-to-refresh list of travel offers fetched from the server, with a filter bar whose
 * days, price and type panels open as fragments in one shared container. initView builds the list
 * and adapter, installs the refresh handlers and starts an automatic refresh. Each refresh or
 * load-more creates a Handler, and RequeseNewHouseList then fetches page index and, on a
 * successful reply, refills travelLists in place. It posts message 1 on success or 2 on failure to
 * that Handler, which updates the frame and adapter. Load-more does not request a next page; it
 * grows indexSize by 10 and fetches the larger first page again.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.travel;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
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
import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.YbonApplication;
import com.solvaro.oilfield.oilfiled.adapter.TravelListAdapter;
import com.solvaro.oilfield.oilfiled.base.YbonBaseActivity;
import com.solvaro.oilfield.oilfiled.beans.TravelList;
import com.solvaro.oilfield.oilfiled.beans.User;
import com.solvaro.oilfield.oilfiled.beans.YbonEvent;
import com.solvaro.oilfield.oilfiled.pullableview.PullToRefreshLayout;
import com.solvaro.oilfield.oilfiled.utils.Request;
import com.solvaro.oilfield.oilfiled.utils.Tools;
import com.solvaro.oilfield.oilfiled.utils.TravelSearchActivity;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 旅游天下列表
 */
public class TravelListActivity extends YbonBaseActivity {

    @InjectView(R.id.tv_common_title)
    TextView tv_common_title;
    @InjectView(R.id.consult_search)
    ImageView consult_search;
    @InjectView(R.id.consult_fb)
    TextView consult_fb;

    /**
     * Fragment-manager tags used both to add each filter panel and to find it again for toggling
     * or removal.
     */
    public static String FRAGMENT_FILTER_TAG_TYPE = "travel_filter_type";
    public static String FRAGMENT_FILTER_TAG_DAYS = "travel_filter_days";
    public static String FRAGMENT_FILTER_TAG_PRICE = "travel_filter_price";

    TravelListAdapter travelListAdapter;
    List<TravelList> travelLists;
    /**
     * index is the page number and nothing in this class changes it from 1; indexSize is the page
     * size, reset to 10 by a pull-down refresh and raised by 10 on each load-more, so the list is
     * always fetched from its first row.
     */
    int index = 1, indexSize = 10;

    ListView mListView;
    private PtrClassicFrameLayout ptrClassicFrameLayout;
    /**
     * Each refresh or load-more gesture replaces these with a new Handler, and factorRequest
     * reuses whatever handlerDown holds at that moment.
     */
    Handler handlerDown, handlerUp;
    /**
     * Nothing in this class assigns it after its 0 initializer, so the tags == 0 branches below
     * are the ones that run.
     */
    int tags = 0;

    @Override
    public int getLayout() {
        return R.layout.activity_travel_list;
    }

    @Override
    public void initView() {
        super.initView();
        tv_common_title.setText("旅游天下");
        consult_search.setVisibility(View.VISIBLE);
        consult_fb.setVisibility(View.GONE);
        travelLists = new ArrayList<>();

        ptrClassicFrameLayout = (PtrClassicFrameLayout) findViewById(R.id.test_list_view_frame);
        mListView = (ListView) findViewById(R.id.test_list_view);
        travelListAdapter = new TravelListAdapter(this, travelLists);
        initRefrash();
        // autoRefresh(true) triggers onRefreshBegin below, so the first page loads 150 ms after
        // the view is set up, with no user gesture.
        ptrClassicFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrClassicFrameLayout.autoRefresh(true);
            }
        }, 150);
        /*
        下面的item跳转到详情界面
         */
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(TravelListActivity.this, TravelDetialsActivity.class);
                // Passes four fields of the clicked row's TravelList to the detail screen under
                // the keys id, sc, num and type.
                intent.putExtra("id", travelLists.get(position).getId());
                intent.putExtra("sc", travelLists.get(position).getSrose());
                intent.putExtra("num", travelLists.get(position).getNum());
                intent.putExtra("type", travelLists.get(position).getType());
                startActivity(intent);
            }
        });
    }

    /*
    设置第三方刷新插件,点下拉和上拉的一些操作，全在这了！！！！！！
     */
    private void initRefrash() {
        ptrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                // Message 1 ends the refresh, re-attaches the adapter and turns load-more on once
                // a page has arrived; message 2 only ends the refresh and invalidates the adapter.
                handlerDown = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        switch (msg.what) {
                            case 1:
                                ptrClassicFrameLayout.refreshComplete();
                                mListView.setAdapter(travelListAdapter);
                                travelListAdapter.notifyDataSetChanged();
                                if (!ptrClassicFrameLayout.isLoadMoreEnable()) {
                                    ptrClassicFrameLayout.setLoadMoreEnable(true);
                                }
                                break;
                            case 2://请求失败隐藏
                                ptrClassicFrameLayout.refreshComplete();
                                travelListAdapter.notifyDataSetInvalidated();
                                break;
                        }
                    }
                };
                // Both branches do the same thing: the page size goes back to 10 and the filters
                // saved on the shared user are sent as days, min price, max price and type id.
                if (tags == 0) {
                    indexSize = 10;
                    User user = YbonApplication.getUser_2();
                    RequeseNewHouseList(handlerDown, user.getLyxc(), user.getLymin(), user.getLymax(), user.getLyID());
                } else {
                    indexSize = 10;
                    User user = YbonApplication.getUser_2();
                    RequeseNewHouseList(handlerDown, user.getLyxc(), user.getLymin(), user.getLymax(), user.getLyID());
                }
            }
        });
        ptrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void loadMore() {
                // On success loadMoreComplete gets true only when the server filled the enlarged
                // page: asking for 20 and getting 20 keeps load-more on, getting 17 reports the
                // end. setSelection(indexSize - 14) then moves to row 6 for a page size of 20, or
                // row 16 for 30.
                handlerUp = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        switch (msg.what) {
                            case 1:
                                ptrClassicFrameLayout.loadMoreComplete(travelLists.size() >= indexSize);
                                mListView.setAdapter(travelListAdapter);
                                travelListAdapter.notifyDataSetInvalidated();
                                mListView.setSelection(indexSize - 14);
                                break;
                            case 2:
                                // A failed load-more still reports more data, so the user can pull
                                // again; indexSize keeps its raised value, so the retry asks for
                                // 10 more rows than before.
                                ptrClassicFrameLayout.loadMoreComplete(true);
                                travelListAdapter.notifyDataSetChanged();
                                break;
                        }
                    }
                };
                // Raised before the request so RequeseNewHouseList sends the larger pageSize; with
                // pageNumber fixed at 1 the request covers all earlier rows plus 10 more, and the
                // parse replaces the whole list.
                indexSize += 10;
                User user = YbonApplication.getUser_2();
                RequeseNewHouseList(handlerUp, user.getLyxc(), user.getLymin(), user.getLymax(), user.getLyID());
            }
        });
    }

    /**
     * Runs the same refresh and load-more flow for a PullToRefreshLayout, reporting SUCCEED or
     * FAIL to that layout. Unlike onRefreshBegin, onRefresh leaves indexSize unchanged, and when
     * tags is not 0 it skips the request and reports success at once.
     */
    class MyListener implements PullToRefreshLayout.OnRefreshListener {
        @Override
        public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
            handlerDown = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case 1:// 下拉
                            pullToRefreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                            travelListAdapter.notifyDataSetInvalidated();
                            break;
                        case 2:
                            // 千万别忘了告诉控件刷新失败
                            pullToRefreshLayout.refreshFinish(PullToRefreshLayout.FAIL);
                            travelListAdapter.notifyDataSetInvalidated();
                            break;
                    }
                }
            };
            if (tags == 0) {
                User user = YbonApplication.getUser_2();
                RequeseNewHouseList(handlerDown, user.getLyxc(), user.getLymin(), user.getLymax(), user.getLyID());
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
                        case 1:// 刷新成功
                            pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                            travelListAdapter.notifyDataSetInvalidated();
                            // For a page size of 20 this selects row 10, the first of the 10 rows
                            // added by the latest increase.
                            mListView.setSelection(indexSize - 10);
                            break;
                        case 2:
                            pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.FAIL);
                            travelListAdapter.notifyDataSetInvalidated();
                            break;
                    }
                }
            };
            indexSize += 10;
            User user = YbonApplication.getUser_2();
            RequeseNewHouseList(handlerUp, user.getLyxc(), user.getLymin(), user.getLymax(), user.getLyID());
        }
    }

    /**
     * Fetches page index with indexSize rows from the travel endpoint and rebuilds travelLists
     * from the reply. The caller learns the outcome only when message 1 (parsed) or 2 (failed or
     * rejected) is posted to handler.
     */
    void RequeseNewHouseList(final Handler handler, String lyxc, String lymin, String lymax, String lyID) {
        String url = Request.Travelurl + "home";
        AjaxParams params = new AjaxParams();
        params.put("pageNumber", index + "");
        params.put("pageSize", indexSize + "");
        // An empty string, the text "null" or null all send an empty typeId; the equals calls are
        // made on the literals, so a null lyID reaches the null check without an exception.
        if ("".equals(lyID) || "null".equals(lyID) || lyID == null) {
            params.put("typeId", "");
        } else {
            params.put("typeId", lyID);
        }
        // A bound not chosen yet (null) is left out, as AjaxParams leaves out a null value.
        params.put("search_EQ_dayNumber", lyxc);
        params.put("gtPresentPrice", lymin);
        params.put("ltPresentPrice", lymax);
        FinalHttp finalHttp = new FinalHttp();
        finalHttp.get(url, params, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // Every key read with getString, getJSONObject, getJSONArray or getLong is
                // required. One missing key throws JSONException and stops the parse for the whole
                // page, so the handler gets message 2.
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // Only a reply whose success is true touches the list; otherwise the rows
                    // already shown stay as they were.
                    if (jsonObject.getBoolean("success")) {
            /*先清空一次旅游天下列表数据*/
                        travelLists.clear();
                        // The list is already cleared at this point, so a JSONException on the
                        // third item leaves the first two in the list while the handler gets
                        // message 2.
                        JSONObject result = jsonObject.getJSONObject("result");
                        JSONArray resultContent = result.getJSONArray("content");
                        for (int i = 0; i < resultContent.length(); i++) {
                            TravelList travelList = new TravelList();
                            JSONObject singleTravel = resultContent.getJSONObject(i);
                            String title = singleTravel.getString("title");//标题
                            singleTravel.getString("introduction");//一句话介绍
                            String scenicSpot = singleTravel.getString("scenicSpot");//游览景点
                            String arrange = singleTravel.getString("arrange");//行程安排
                            travelList.setScenicSpot(scenicSpot);
                            travelList.setArrange(arrange);
                            String days = singleTravel.getString("dayNumber");//天数
                            JSONObject createUser = singleTravel.getJSONObject("createUser");
                            // id is an object holding id, scrop and num; scrop becomes the row's
                            // srose and later the sc extra for the detail screen.
                            JSONObject id = singleTravel.getJSONObject("id");
                            String travelId = id.getString("id");//旅游ID
                            String sc = id.getString("scrop");
                            String dates = Tools.transferLongToDate(singleTravel.getLong("createTime"));
                            String add = createUser.getString("address");//地址
                            travelList.setDate(dates);
                            travelList.setAdd(add);
                            String num = id.getString("num");//人数
                            String price = singleTravel.getString("presentPrice");//价格
                            String type = singleTravel.getJSONObject("typeId").getString("val");//类型//标签
                            JSONObject batchId0 = singleTravel.getJSONObject("batchId0");
                            JSONArray files = batchId0.getJSONArray("files");//图片
                            // Each file overwrites img, so the row keeps the last file's
                            // articlePath behind houseListImagurl; with no files img keeps its
                            // initial value.
                            String img = "";
                            if (files.length() > 0) {
                                for (int j = 0; j < files.length(); j++) {
                                    JSONObject singleFile = files.getJSONObject(j);
                                    img = singleFile.getString("articlePath");//图片地址
                                    img = Request.houseListImagurl + img;
                                }
                            }
                            travelList.setId(travelId);
                            travelList.setImg(img);
                            travelList.setType(type);
                            travelList.setDays(days);
                            travelList.setTitle(title);
                            travelList.setSrose(sc);
                            travelList.setNum(num);
                            // presentPrice arrives as text and is parsed to a double here.
                            travelList.setPrice(Double.parseDouble(price));
                            travelLists.add(travelList);
                        }
                        // Sent only after every item has parsed, so the handler always sees a
                        // complete page.
                        handler.sendEmptyMessage(1);
                    } else {
                        // Message 2 is sent before the toast; if the reply also lacks message,
                        // getString throws and the catch sends 2 a second time.
                        handler.sendEmptyMessage(2);
                        Toast.makeText(getApplicationContext(), jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(2);
                }
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                // A network or HTTP failure ends like a rejected reply, with message 2 but no
                // toast.
                super.onFailure(t, errorNo, strMsg);
                handler.sendEmptyMessage(2);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back resets the three Tourism_*_pos values on the shared user to 0, like the back icon
        // in onClick, then finishes; super.onKeyDown still runs afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            YbonApplication.getUser_2().setTourism_money_pos(0);
            YbonApplication.getUser_2().setTourism_day_pos(0);
            YbonApplication.getUser_2().setTourism_quyu_pos(0);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    @OnClick({R.id.img_common_back, R.id.tv_filterbar_travel_type, R.id.tv_filterbar_travel_days, R.id.tv_filterbar_travel_price, R.id.consult_fb, R.id.consult_search})
    public void onClick(View v) {
        // super.onClick runs first for every id, and the cases below add this screen's own
        // actions.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.img_common_back:
                YbonApplication.getUser_2().setTourism_money_pos(0);
                YbonApplication.getUser_2().setTourism_day_pos(0);
                YbonApplication.getUser_2().setTourism_quyu_pos(0);
                finish();
                break;
            case R.id.tv_filterbar_travel_type:
                travelFilterTypeFragmentShow();
                break;
            case R.id.tv_filterbar_travel_days:
                travelFilterDaysFragmentShow();
                break;
            case R.id.tv_filterbar_travel_price:
                travelFilterPriceFragmentShow();
                break;
            case R.id.consult_fb:
                startActivity(new Intent(this, KeeperReleaseActivity.class));
                break;
            case R.id.consult_search:
                startActivity(new Intent(this, TravelSearchActivity.class));
                break;
        }
    }

    /**
     * 过滤 --> 天数点击事件
     */
    private void travelFilterDaysFragmentShow() {
        // Toggles the days panel: an added panel is removed; otherwise a new one replaces whatever
        // occupies travel_filterbar_content, which also closes an open type or price panel.
        // commitAllowingStateLoss lets the toggle commit after the activity state was saved, where
        // commit would throw.
        TravelFilterDaysFragment fragment = (TravelFilterDaysFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_FILTER_TAG_DAYS);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (fragment == null) {
            fragmentTransaction.replace(R.id.travel_filterbar_content, new TravelFilterDaysFragment(), FRAGMENT_FILTER_TAG_DAYS);
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        } else if (fragment.isAdded()) {
            fragmentTransaction.remove(fragment);
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
        } else {
            fragmentTransaction.replace(R.id.travel_filterbar_content, new TravelFilterDaysFragment(), FRAGMENT_FILTER_TAG_DAYS);
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        }
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * 过滤 --> 类型点击事件
     */
    private void travelFilterTypeFragmentShow() {
        // Same toggle as the days panel, keyed by the type tag.
        TravelFilterTypeFragment fragment = (TravelFilterTypeFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_FILTER_TAG_TYPE);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (fragment == null) {
            fragmentTransaction.replace(R.id.travel_filterbar_content, new TravelFilterTypeFragment(), FRAGMENT_FILTER_TAG_TYPE);
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        } else if (fragment.isAdded()) {
            fragmentTransaction.remove(fragment);
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
        } else {
            fragmentTransaction.replace(R.id.travel_filterbar_content, new TravelFilterTypeFragment(), FRAGMENT_FILTER_TAG_TYPE);
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        }
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * 过滤 --> 价格点击事件
     */
    private void travelFilterPriceFragmentShow() {
        // Same toggle as the days panel, keyed by the price tag.
        TravelFilterPriceFragment fragment = (TravelFilterPriceFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_FILTER_TAG_PRICE);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (fragment == null) {
            fragmentTransaction.replace(R.id.travel_filterbar_content, new TravelFilterPriceFragment(), FRAGMENT_FILTER_TAG_PRICE);
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        } else if (fragment.isAdded()) {
            fragmentTransaction.remove(fragment);
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
        } else {
            fragmentTransaction.replace(R.id.travel_filterbar_content, new TravelFilterPriceFragment(), FRAGMENT_FILTER_TAG_PRICE);
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        }
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public synchronized void onEventMainThread(YbonEvent event) {
        super.onEventMainThread(event);
        // 事件类型 8：移除过滤 Fragment
        if (event.getType() == 8) {
            removeFilterFragment();
        }
    }

    /**
     * 条件筛选请求
     */
    public void factorRequest(String dayCode, String minPrice, String maxPrice, String TypeCode) {
        // Closes the open panel, then fetches with these filter values instead of those saved on
        // the user. Results go to the handlerDown made by the last pull-down refresh, whose
        // message 1 re-attaches the adapter; pageSize stays at the current indexSize.
        removeFilterFragment();
        RequeseNewHouseList(handlerDown, dayCode, minPrice, maxPrice, TypeCode);
    }

    /**
     * 移除Fragment
     */
    private boolean removeFilterFragment() {
        // Removes at most one panel, checking type, then days, then price. It returns false when
        // it removed one and true when none was open. It uses commit, so unlike the toggles it
        // throws if the state has already been saved.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        Fragment fragmentType = getSupportFragmentManager().findFragmentByTag(FRAGMENT_FILTER_TAG_TYPE);
        Fragment fragmentDays = getSupportFragmentManager().findFragmentByTag(FRAGMENT_FILTER_TAG_DAYS);
        Fragment fragmentPrice = getSupportFragmentManager().findFragmentByTag(FRAGMENT_FILTER_TAG_PRICE);
        if (fragmentType != null && fragmentType.isAdded()) {
            fragmentTransaction.remove(fragmentType);
            fragmentTransaction.commit();
            return false;
        } else if (fragmentDays != null && fragmentDays.isAdded()) {
            fragmentTransaction.remove(fragmentDays);
            fragmentTransaction.commit();
            return false;
        } else if (fragmentPrice != null && fragmentPrice.isAdded()) {
            fragmentTransaction.remove(fragmentPrice);
            fragmentTransaction.commit();
            return false;
        }
        return true;
    }
}
