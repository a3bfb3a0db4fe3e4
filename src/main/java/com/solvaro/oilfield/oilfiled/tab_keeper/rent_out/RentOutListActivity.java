/*
 * Shows a pull-to-refresh list of rental listings from the server, with filter panels, sorting,
 * search and publish entry points. initView blanks the shared user's price and layout filters and
 * starts an automatic refresh; the refresh and load-more callbacks each create a new Handler and
 * pass it to a request method. Each request method rebuilds rentHouseListList from the JSON reply
 * and sends message 1 on success or 2 on failure. Filter panels toggle in one container and are
 * closed by removeFilterFragment, from a type-4 event or before factorTagRequest rerun the query.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.rent_out;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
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
import com.solvaro.oilfield.oilfiled.adapter.RentOutHouseListAdapter;
import com.solvaro.oilfield.oilfiled.base.YbonBaseActivity;
import com.solvaro.oilfield.oilfiled.beans.RentHouseList;
import com.solvaro.oilfield.oilfiled.beans.User;
import com.solvaro.oilfield.oilfiled.beans.YbonEvent;
import com.solvaro.oilfield.oilfiled.pullableview.PullToRefreshLayout;
import com.solvaro.oilfield.oilfiled.utils.RentOutSearch;
import com.solvaro.oilfield.oilfiled.utils.Request;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：租房信息列表
 */
public class RentOutListActivity extends YbonBaseActivity {
    /**
     * These three fields are assigned directly by the view injector, so they must stay visible to
     * classes in this package and are non-null only after injection.
     */
    @InjectView(R.id.tv_common_title)
    TextView tv_common_title;
    @InjectView(R.id.consult_search)
    ImageView consultSearch;
    @InjectView(R.id.consult_fb)
    TextView consultFb;
    /**
     * Found by id in initView rather than injected, so both stay null until initView has run.
     */
    private PtrClassicFrameLayout ptrClassicFrameLayout;
    private ListView mListView;
    /**
     * Created once in initView and given to the adapter; every successful or failed reply clears
     * and refills this same object, and the item-click listener indexes it by list position.
     */
    List<RentHouseList> rentHouseListList;
    /**
     * Community id saved by factorTagRequest2; pull-to-refresh uses it in place of the user's
     * community only while tags is non-zero.
     */
    String Communityid;


    /**
     * Fragment-manager tags for the four filter panels; the toggle methods and
     * removeFilterFragment look up the current panel by these exact strings.
     */
    public static String FRAGMENT_FILTER_TAG_TYPE = "house_filter_type";
    public static String FRAGMENT_FILTER_TAG_LOCATION = "house_filter_location";
    public static String FRAGMENT_FILTER_TAG_PRICE = "house_filter_price";
    public static String FRAGMENT_FILTER_TAG_MORE = "house_filter_more";

    RentOutHouseListAdapter newHouseListAdapter;
    /**
     * Each refresh assigns a new handlerDown and each load-more a new handlerUp; the sort entries
     * and both factorTagRequest methods post to whichever handlerDown the latest refresh created.
     */
    Handler handlerUp;
    Handler handlerDown;
    /**
     * Paging state: index is the page number and stays 1, while indexSize is the page size, reset
     * to 10 on refresh and raised by 10 per load-more, so more rows are shown by refetching page 1
     * larger; a refresh then two load-mores send pageSize 10, 20 and 30.
     */
    int index = 1;
    int indexSize = 10;
    /**
     * 0 makes pull-to-refresh query the user's community; any other value, set through
     * factorTagRequest2, makes it query Communityid.
     */
    int tags = 0;
    /**
     * Holds the community id of the latest request; each request method stores its argument here
     * before building the sheQuId parameter.
     */
    String houseid = "";

    @Override
    public void initView() {
        super.initView();
        ptrClassicFrameLayout = (PtrClassicFrameLayout) findViewById(R.id.test_list_view_frame);
        mListView = (ListView) findViewById(R.id.test_list_view);
        // The title is fixed, and the search and publish entries are made visible because this
        // screen uses both.
        tv_common_title.setText("租房");
        consultSearch.setVisibility(View.VISIBLE);
        consultFb.setVisibility(View.VISIBLE);
        rentHouseListList = new ArrayList<>();
        // Resets the shared user's filters on every opening: the community is taken from
        // getLeftCommunityID and price and layout are blanked, so the first automatic refresh
        // filters by community alone.
        User user2 = YbonApplication.getUser_2();
        user2.setCommunity_Id(user2.getLeftCommunityID());

        // Both price limits are blanked only when both are non-null; if either one is null,
        // neither is changed.
        if (user2.getMaxPrice() != null && user2.getMinPrice() != null) {
            user2.setMinPrice("");
            user2.setMaxPrice("");
        }
        if (user2.getHx() != null) {
            user2.setHx("");
        }
        // The adapter is only created here; it is attached to the ListView when a refresh or
        // load-more first succeeds.
        newHouseListAdapter = new RentOutHouseListAdapter(this, rentHouseListList);
        // initRefrash must run before the delayed autoRefresh below, because autoRefresh invokes
        // the refresh handler it installs.
        initRefrash();
        // The automatic refresh is posted to run 150 ms later rather than called at once.
        ptrClassicFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrClassicFrameLayout.autoRefresh(true);
            }
        }, 150);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the detail screen with the tapped row's house id as the extra "id"; if the
                // list has no entry at that position the exception is printed and the screen opens
                // without the extra.
                Intent intent = new Intent(RentOutListActivity.this, RenoutDetailsActivity.class);
                try {
                    intent.putExtra("id", rentHouseListList.get(position).getHouseID());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                startActivity(intent);
            }
        });
        // A view keeps a single click listener, so this listener and the @OnClick binding for
        // consult_search replace each other in the order they are set; this one opens
        // RentOutSearch, while onClick opens RentOutSearchActivity.
        consultSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RentOutListActivity.this, RentOutSearch.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Installs the pull-down and load-more callbacks on the frame layout; both read the current
     * filters from the shared user at the moment they fire.
     */
    private void initRefrash() {
        ptrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A new Handler is made for every pull-down, so a reply always goes to the handler
                // it was given even if a later refresh has replaced handlerDown.
                handlerDown = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        switch (msg.what) {
                            case 1:
                                // what 1 means the list was parsed, 2 means the server reported
                                // failure or the reply could not be parsed. Setting the adapter
                                // again each time also returns the
                                // list to the top.
                                ptrClassicFrameLayout.refreshComplete();
                                mListView.setAdapter(newHouseListAdapter);
                                newHouseListAdapter.notifyDataSetChanged();
                                // A successful refresh turns load-more on if it is off, so the
                                // list can then be extended.
                                if (!ptrClassicFrameLayout.isLoadMoreEnable()) {
                                    ptrClassicFrameLayout.setLoadMoreEnable(true);
                                }
                                break;
                            case 2:
                                ptrClassicFrameLayout.refreshComplete();
                                // The request has already cleared the list by this point, so
                                // invalidating the adapter shows an empty list after a failure.
                                newHouseListAdapter.notifyDataSetInvalidated();
                                break;
                            default:
                                break;
                        }
                    }
                };
                // Both branches reset the page size to 10 and differ only in the community id: the
                // user's when tags is 0, otherwise the one saved by factorTagRequest2.
                if (tags == 0) {
                    indexSize = 10;
                    User user2 = YbonApplication.getUser_2();
                    RequeseHouseList(handlerDown, user2.getCommunity_Id(), user2.getMinPrice(), user2.getMaxPrice(), user2.getHx());
                } else {
                    indexSize = 10;
                    User user2 = YbonApplication.getUser_2();
                    RequeseHouseList(handlerDown, Communityid, user2.getMinPrice(), user2.getMaxPrice(), user2.getHx());
                }
            }
        });

        ptrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // Like the refresh handler, a new instance is bound for each load-more and
                // receives only the reply to that request.
                handlerUp = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        switch (msg.what) {
                            case 1:
                                //加载完成
                                ptrClassicFrameLayout.loadMoreComplete(true);
                                // Re-setting the adapter returns the list to the top, then
                                // setSelection jumps near the old end: with indexSize 20 row 6 is
                                // selected, with 30 row 16.
                                mListView.setAdapter(newHouseListAdapter);
                                newHouseListAdapter.notifyDataSetInvalidated();
                                mListView.setSelection(indexSize - 14);
                                break;
                            case 2:
                                // A failed load-more only stops the indicator; the request has
                                // already emptied the list, but the adapter is not notified here.
                                ptrClassicFrameLayout.loadMoreComplete(true);
                                break;
                        }
                    }
                };
                // The size grows before the request is built, so each load-more asks for page 1
                // with 10 more rows than the previous request; the community always comes from the
                // user here, whatever tags holds.
                indexSize += 10;
                User user2 = YbonApplication.getUser_2();
                RequeseHouseList(handlerUp, user2.getCommunity_Id(), user2.getMinPrice(), user2.getMaxPrice(), user2.getHx());
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back resets the shared user's two rent-house positions to 0 and finishes the screen;
        // super.onKeyDown still receives the event afterwards.
        if (keyCode == event.KEYCODE_BACK) {
            YbonApplication.getUser_2().setRentHoust_money_pos(0);
            YbonApplication.getUser_2().setRenHoust_tingshi_pos(0);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    @OnClick({R.id.img_common_back, R.id.consult_search, R.id.consult_fb, R.id.tv_filterbar_newhouse_type,
            R.id.tv_filterbar_newhouse_location, R.id.tv_filterbar_newhouse_price, R.id.tv_filterbar_newhouse_more,
            R.id.tv_filterbar_newhouse_new, R.id.tv_filterbar_newhouse_hot
    })
    public void onClick(View v) {
        // The user is read before super.onClick runs; the new and hot entries pass its current
        // community, price and layout filters.
        User user2 = YbonApplication.getUser_2();
        super.onClick(v);
        switch (v.getId()) {
            case R.id.img_common_back:
                finish();
                break;
            case R.id.consult_search:
                Intent intent = new Intent(this, RentOutSearchActivity.class);
                startActivity(intent);
                break;
            case R.id.consult_fb:
                Intent intent2 = new Intent(this, RentOutRelepseActivity.class);
                startActivity(intent2);
                break;
            // Each of the four filter entries toggles its own panel in the shared container.
            case R.id.tv_filterbar_newhouse_type:
                RentoutHouseFilterTypeFragment();
                break;
            case R.id.tv_filterbar_newhouse_location:
                RentOutHouseFilterLocationFragmentShow();
                break;
            case R.id.tv_filterbar_newhouse_price:
                RentoutHouseFilterPriceFragment();
                break;
            case R.id.tv_filterbar_newhouse_more:
                RentOutHouseFilterMoreFragmentShow();
                break;
            case R.id.tv_filterbar_newhouse_new:
                // The sort requests use page 1 and the current indexSize, so after load-mores they
                // fetch as many rows as are showing, and their result is shown through the latest
                // refresh's handler.
                RequeseNewHouseList(handlerDown, user2.getCommunity_Id(), user2.getMinPrice(), user2.getMaxPrice(), user2.getHx());
                break;
            case R.id.tv_filterbar_newhouse_hot:
                RequeseHotHouseList(handlerDown, user2.getCommunity_Id(), user2.getMinPrice(), user2.getMaxPrice(), user2.getHx());
                break;
        }
    }

    @Override
    public synchronized void onEventMainThread(YbonEvent event) {
        super.onEventMainThread(event);
        switch (event.getType()) {
            case 4:
                removeFilterFragment();
                break;
        }
    }

    @Override
    public int getLayout() {
        // The layout must contain every id bound by the injector and looked up in initView, plus
        // the newhouse_filterbar_content container.
        return R.layout.activity_rentout_house_list;
    }

    /**
     * 租房
     */
    private void RentOutHouseFilterLocationFragmentShow() {
        // Toggles the location panel: it is closed by remove when added, and opened with a new
        // instance by replace when absent or not added; replace also removes any other panel from
        // newhouse_filterbar_content, so at most one panel shows.
        RentoutHouseFilterLocationFragment2 house = (RentoutHouseFilterLocationFragment2) getSupportFragmentManager().findFragmentByTag(FRAGMENT_FILTER_TAG_LOCATION);
        FragmentTransaction ft2 = getSupportFragmentManager().beginTransaction();
        if (house == null) {
            ft2.replace(R.id.newhouse_filterbar_content, new RentoutHouseFilterLocationFragment2(), FRAGMENT_FILTER_TAG_LOCATION);
            ft2.setTransition(ft2.TRANSIT_FRAGMENT_OPEN);
        } else {
            if (house.isAdded()) {
                ft2.remove(house);
                ft2.setTransition(ft2.TRANSIT_FRAGMENT_CLOSE);
            } else {
                ft2.replace(R.id.newhouse_filterbar_content, new RentoutHouseFilterLocationFragment2(), FRAGMENT_FILTER_TAG_LOCATION);
                ft2.setTransition(ft2.TRANSIT_FRAGMENT_OPEN);
            }
        }
        // commitAllowingStateLoss does not throw when the activity state has already been saved,
        // but the change is then not kept in that saved state.
        ft2.commitAllowingStateLoss();
    }

    private void RentoutHouseFilterTypeFragment() {
        // Same open-or-close toggle as the location panel, under the type tag, with a new
        // RentoutHouseFilterTypeFragment2 each time it opens.
        RentoutHouseFilterTypeFragment2 fragment = (RentoutHouseFilterTypeFragment2) getSupportFragmentManager().findFragmentByTag(FRAGMENT_FILTER_TAG_TYPE);
        FragmentTransaction ft1 = getSupportFragmentManager().beginTransaction();
        if (fragment == null) {
            ft1.replace(R.id.newhouse_filterbar_content, new RentoutHouseFilterTypeFragment2(), FRAGMENT_FILTER_TAG_TYPE);
            ft1.setTransition(ft1.TRANSIT_FRAGMENT_OPEN);
        } else {
            if (fragment.isAdded()) {
                ft1.remove(fragment);
                ft1.setTransition(ft1.TRANSIT_FRAGMENT_CLOSE);
            } else {
                ft1.replace(R.id.newhouse_filterbar_content, new RentoutHouseFilterTypeFragment2(), FRAGMENT_FILTER_TAG_TYPE);
                ft1.setTransition(ft1.TRANSIT_FRAGMENT_OPEN);
            }
        }
        ft1.commitAllowingStateLoss();
    }

    private void RentoutHouseFilterPriceFragment() {
        // Same toggle for the price panel; opening it replaces whichever panel is in the
        // container.
        RentoutHouseFilterPriceFragment2 hpfrag = (RentoutHouseFilterPriceFragment2) getSupportFragmentManager().findFragmentByTag(FRAGMENT_FILTER_TAG_PRICE);
        FragmentTransaction ft3 = getSupportFragmentManager().beginTransaction();
        if (hpfrag == null) {
            ft3.replace(R.id.newhouse_filterbar_content, new RentoutHouseFilterPriceFragment2(), FRAGMENT_FILTER_TAG_PRICE);
            ft3.setTransition(ft3.TRANSIT_FRAGMENT_OPEN);
        } else {
            if (hpfrag.isAdded()) {
                ft3.remove(hpfrag);
                ft3.setTransition(ft3.TRANSIT_FRAGMENT_CLOSE);
            } else {
                ft3.replace(R.id.newhouse_filterbar_content, new RentoutHouseFilterPriceFragment2(), FRAGMENT_FILTER_TAG_PRICE);
                ft3.setTransition(ft3.TRANSIT_FRAGMENT_OPEN);
            }
        }
        ft3.commitAllowingStateLoss();
    }

    /**
     * 描述：出租里面的更多
     */

    private void RentOutHouseFilterMoreFragmentShow() {
        // Same toggle for the more panel, kept under FRAGMENT_FILTER_TAG_MORE.
        RentOutFilterMoreFragment house = (RentOutFilterMoreFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_FILTER_TAG_MORE);
        FragmentTransaction ft4 = getSupportFragmentManager().beginTransaction();
        if (house == null) {
            ft4.replace(R.id.newhouse_filterbar_content, new RentOutFilterMoreFragment(), FRAGMENT_FILTER_TAG_MORE);
            ft4.setTransition(ft4.TRANSIT_FRAGMENT_OPEN);
        } else {
            if (house.isAdded()) {
                ft4.remove(house);
                ft4.setTransition(ft4.TRANSIT_FRAGMENT_CLOSE);
            } else {
                ft4.replace(R.id.newhouse_filterbar_content, new RentOutFilterMoreFragment(), FRAGMENT_FILTER_TAG_MORE);
                ft4.setTransition(ft4.TRANSIT_FRAGMENT_OPEN);
            }
        }
        ft4.commitAllowingStateLoss();
    }

    /**
     * 删除已显示的筛选Fragment
     *
     * @return 没有可删除的Fragment时返回true
     */
    private boolean removeFilterFragment() {
        // Checks panels in the order type, location, price, more and removes only the first one
        // that is added, returning false; true is returned with no commit when none is added. This
        // uses commit, which throws if called after the state is saved, unlike the toggles.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment fragnameType = getSupportFragmentManager().findFragmentByTag(FRAGMENT_FILTER_TAG_TYPE);
        Fragment fragname = getSupportFragmentManager().findFragmentByTag(FRAGMENT_FILTER_TAG_LOCATION);
        Fragment fragnamea = getSupportFragmentManager().findFragmentByTag(FRAGMENT_FILTER_TAG_PRICE);
        Fragment fragnameb = getSupportFragmentManager().findFragmentByTag(FRAGMENT_FILTER_TAG_MORE);
        if (fragnameType != null && fragnameType.isAdded()) {
            ft.remove(fragnameType);
            ft.commit();
            return false;
        }
        if (fragname != null && fragname.isAdded()) {
            ft.remove(fragname);
            ft.commit();
            return false;
        }
        if (fragnamea != null && fragnamea.isAdded()) {
            ft.remove(fragnamea);
            ft.commit();
            return false;
        }
        if (fragnameb != null && fragnameb.isAdded()) {
            ft.remove(fragnameb);
            ft.commit();
            return false;
        }
        return true;
    }


    /**
     * 关闭筛选后按条件请求列表
     */
    public void factorTagRequest(String houseid, String minPrice, String maxPrice, String hx) {
        // Closes the panel and then reloads with the given filters through handlerDown; the
        // community is not saved to Communityid, so a later pull-to-refresh does not reuse it.
        removeFilterFragment();
        RequeseHouseList(handlerDown, houseid, minPrice, maxPrice, hx);
    }

    /**
     * 关闭筛选，记录社区和标记后按条件请求列表
     */
    public void factorTagRequest2(String houseid, int tag, String minPrice, String maxPrice, String hx) {
        removeFilterFragment();
        // Saving the community and tag here lets later pull-to-refreshes with a non-zero tag reuse
        // this community, while price and layout are still read from the user.
        this.Communityid = houseid;
        this.tags = tag;
        RequeseHouseList(handlerDown, houseid, minPrice, maxPrice, hx);
    }

    /**
     * 租房信息列表
     */
    void RequeseHouseList(final Handler handler, String houseid, String minPrice, String maxPrice, String hx) {
        // Requests page index with indexSize rows; every filter parameter is always sent, blank
        // values as empty strings, and LIKE_title is always empty.
        String url = Request.houseListImagurl2 + Request.RENTOUTLISTURL;
        Log.e("租房信息列表...", url);
        AjaxParams params = new AjaxParams();
        params.put("pageNumber", "" + (index));
        params.put("pageSize", "" + (indexSize));
        // Stored before building parameters because sheQuId below is read from this.houseid, not
        // from the argument.
        this.houseid = houseid;
        if (!"".equals(hx)) {
            params.put("search_EQ_huxing", hx);
        } else {
            params.put("search_EQ_huxing", "");
        }
        if (!"".equals(minPrice)) {
            params.put("minPrice", minPrice);//租价
        } else {
            params.put("minPrice", "");//租价
        }
        if (!"".equals(maxPrice)) {
            params.put("maxPrice", maxPrice);//租价
        } else {
            params.put("maxPrice", "");//租价
        }
        if (!"".equals(this.houseid)) {
            params.put("sheQuId", this.houseid);//哪个片区
        } else {
            params.put("sheQuId", "");//哪个片区
        }
        params.put("LIKE_title", "");
        FinalHttp fh = new FinalHttp();
        // The callback overrides only onSuccess, so messages 1 and 2 are sent only when a reply
        // body arrives.
        fh.get(url, params, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                // Clearing comes before parsing, so a rejected or unparsable reply leaves the list
                // empty instead of showing the previous rows.
                rentHouseListList.clear();
                try {
                    JSONObject js = new JSONObject(s);
                    Log.e("js...", js.toString());
                    if (js.getBoolean("success")) {
                        JSONObject result = js.getJSONObject("result");
                        JSONArray content = result.getJSONArray("content");
                        for (int i = 0; i < content.length(); i++) {
                            RentHouseList rentHouseList = new RentHouseList();
                            JSONObject rentList = content.getJSONObject(i);
                            System.out.println("house.." + rentList.toString());
                            // The nested "id" object holds the numeric id, the score string scrop
                            // and the comment count num; a missing key in it throws JSONException
                            // and fails the whole reply.
                            JSONObject id = rentList.getJSONObject("id");
                            int ID = id.getInt("id");
                            String title = rentList.getString("title");
                            String address = rentList.getString("address");
                            String decorate = rentList.getString("decorate");
                            String cjzt = "";
                            // cjzt is optional: isNull is true for both a missing key and JSON
                            // null, and either leaves an empty string.
                            if (!rentList.isNull("cjzt")) {
                                cjzt = rentList.getString("cjzt");
                            }
                            double price = rentList.getDouble("price");
                            rentHouseList.setHouseID(ID + "");
                            rentHouseList.setName(title);
                            rentHouseList.setLocation(address);
                            rentHouseList.setPrice(price);
                            rentHouseList.setCjzt(cjzt);
                            rentHouseList.setSummary(decorate);
                            JSONObject scrop = rentList.getJSONObject("id");
                            String scrop1 = scrop.getString("scrop");
                            // scrop is parsed as a double and stored in its string form, so "4" is
                            // kept as "4.0".
                            Double scores = Double.valueOf(scrop1);
                            rentHouseList.setScore(scores + "");
                            rentHouseList.setCommentNum(rentList.getJSONObject("id").getInt("num"));
                            JSONObject imgs;
                            // The image is empty when imgs is missing or null or files is empty;
                            // otherwise each file overwrites the last, so with three files the
                            // third's articlePath, prefixed by houseListImagurl, is kept, and a
                            // null path yields an empty string.
                            boolean imgs_bool = !rentList.isNull("imgs");
                            System.out.println("imgs_bool.." + imgs_bool);
                            if (imgs_bool) {
                                imgs = rentList.getJSONObject("imgs");
                                System.out.println("image.." + imgs.toString());
                                JSONArray files = imgs.getJSONArray("files");
                                if (files.length() > 0) {
                                    for (int j = 0; j < files.length(); j++) {
                                        JSONObject filesjs = files.getJSONObject(j);
                                        String imageUrl = filesjs.getString("articlePath");
                                        imageUrl = filesjs.isNull("articlePath") ? "" : Request.houseListImagurl + imageUrl;
                                        rentHouseList.setImg(imageUrl);
                                    }
                                } else {
                                    rentHouseList.setImg("");
                                }
                            } else {
                                rentHouseList.setImg("");
                            }
                            // Rows are appended in reply order, so list position matches the array
                            // index used by the item-click listener.
                            rentHouseListList.add(rentHouseList);
                        }
                        // Sent only after the whole list is built. A JSONException is printed and
                        // reported to the handler as a failure (2).
                        handler.sendEmptyMessage(1);
                    } else {
                        handler.sendEmptyMessage(2);
                        // A reply with success false sends 2 first and then shows the server's
                        // message as a toast.
                        Toast.makeText(RentOutListActivity.this, js.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(2);
                }
            }
        });
    }

    /**
     * 租房人气信息列表
     */
    void RequeseHotHouseList(final Handler handler, String houseid, String minPrice, String maxPrice, String hx) {
        // Same parameters and parsing as RequeseHouseList, but against RENTOUTLISTURLHOT; the
        // result replaces the shared list and goes to the given handler.
        String url = Request.houseListImagurl2 + Request.RENTOUTLISTURLHOT;
        Log.e("租房信息列表...", url);
        AjaxParams params = new AjaxParams();
        params.put("pageNumber", "" + (index));
        params.put("pageSize", "" + (indexSize));
        this.houseid = houseid;
        if (!"".equals(hx)) {
            params.put("search_EQ_huxing", hx);
        } else {
            params.put("search_EQ_huxing", "");
        }
        if (!"".equals(minPrice)) {
            params.put("minPrice", minPrice);//租价
        } else {
            params.put("minPrice", "");//租价
        }
        if (!"".equals(maxPrice)) {
            params.put("maxPrice", maxPrice);//租价
        } else {
            params.put("maxPrice", "");//租价
        }
        if (!"".equals(this.houseid)) {
            params.put("sheQuId", this.houseid);//哪个片区
        } else {
            params.put("sheQuId", "");//哪个片区
        }
        params.put("LIKE_title", "");
        FinalHttp fh = new FinalHttp();
        fh.get(url, params, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                // Shares the clear-then-parse behaviour, so a failed hot request also empties the
                // list.
                rentHouseListList.clear();
                try {
                    JSONObject js = new JSONObject(s);
                    Log.e("js...", js.toString());
                    if (js.getBoolean("success")) {
                        JSONObject result = js.getJSONObject("result");
                        JSONArray content = result.getJSONArray("content");
                        for (int i = 0; i < content.length(); i++) {
                            RentHouseList rentHouseList = new RentHouseList();
                            JSONObject rentList = content.getJSONObject(i);
                            System.out.println("house.." + rentList.toString());
                            JSONObject id = rentList.getJSONObject("id");
                            int ID = id.getInt("id");
                            String title = rentList.getString("title");
                            String address = rentList.getString("address");
                            String decorate = rentList.getString("decorate");
                            double price = rentList.getDouble("price");
                            String cjzt = "";
                            if (!rentList.isNull("cjzt")) {
                                cjzt = rentList.getString("cjzt");
                            }
                            rentHouseList.setHouseID(ID + "");
                            rentHouseList.setName(title);
                            rentHouseList.setLocation(address);
                            rentHouseList.setPrice(price);
                            rentHouseList.setSummary(decorate);
                            rentHouseList.setCjzt(cjzt);
                            JSONObject scrop = rentList.getJSONObject("id");
                            String scrop1 = scrop.getString("scrop");
                            Double scores = Double.valueOf(scrop1);
                            rentHouseList.setScore(scores + "");
                            rentHouseList.setCommentNum(rentList.getJSONObject("id").getInt("num"));
                            JSONObject imgs;
                            boolean imgs_bool = !rentList.isNull("imgs");
                            System.out.println("imgs_bool.." + imgs_bool);
                            if (imgs_bool) {
                                imgs = rentList.getJSONObject("imgs");
                                System.out.println("image.." + imgs.toString());
                                JSONArray files = imgs.getJSONArray("files");
                                if (files.length() > 0) {
                                    for (int j = 0; j < files.length(); j++) {
                                        JSONObject filesjs = files.getJSONObject(j);
                                        String imageUrl = filesjs.getString("articlePath");
                                        imageUrl = filesjs.isNull("articlePath") ? "" : Request.houseListImagurl + imageUrl;
                                        rentHouseList.setImg(imageUrl);
                                    }
                                } else {
                                    rentHouseList.setImg("");
                                }
                            } else {
                                rentHouseList.setImg("");
                            }
                            rentHouseListList.add(rentHouseList);
                        }
                        handler.sendEmptyMessage(1);
                    } else {
                        handler.sendEmptyMessage(2);
                        Toast.makeText(RentOutListActivity.this, js.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(2);
                }
            }
        });
    }

    /**
     * 租房最新信息列表
     */
    void RequeseNewHouseList(final Handler handler, String houseid, String minPrice, String maxPrice, String hx) {
        // Same parameters and parsing as RequeseHouseList, but against RENTOUTLISTURLNEW.
        String url = Request.houseListImagurl2 + Request.RENTOUTLISTURLNEW;
        Log.e("租房信息列表...", url);
        AjaxParams params = new AjaxParams();
        params.put("pageNumber", "" + (index));
        params.put("pageSize", "" + (indexSize));
        this.houseid = houseid;
        if (!"".equals(hx)) {
            params.put("search_EQ_huxing", hx);
        } else {
            params.put("search_EQ_huxing", "");
        }
        if (!"".equals(minPrice)) {
            params.put("minPrice", minPrice);//租价
        } else {
            params.put("minPrice", "");//租价
        }
        if (!"".equals(maxPrice)) {
            params.put("maxPrice", maxPrice);//租价
        } else {
            params.put("maxPrice", "");//租价
        }
        if (!"".equals(this.houseid)) {
            params.put("sheQuId", this.houseid);//哪个片区
        } else {
            params.put("sheQuId", "");//哪个片区
        }
        params.put("LIKE_title", "");
        FinalHttp fh = new FinalHttp();
        fh.get(url, params, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                // Clears the same list the other two requests fill, so the last reply to arrive
                // decides what is shown.
                rentHouseListList.clear();
                try {
                    JSONObject js = new JSONObject(s);
                    Log.e("js...", js.toString());
                    if (js.getBoolean("success")) {
                        JSONObject result = js.getJSONObject("result");
                        JSONArray content = result.getJSONArray("content");
                        for (int i = 0; i < content.length(); i++) {
                            RentHouseList rentHouseList = new RentHouseList();
                            JSONObject rentList = content.getJSONObject(i);
                            System.out.println("house.." + rentList.toString());
                            JSONObject id = rentList.getJSONObject("id");
                            int ID = id.getInt("id");
                            String title = rentList.getString("title");
                            String address = rentList.getString("address");
                            String decorate = rentList.getString("decorate");
                            double price = rentList.getDouble("price");
                            String cjzt = "";
                            if (!rentList.isNull("cjzt")) {
                                cjzt = rentList.getString("cjzt");
                            }
                            rentHouseList.setHouseID(ID + "");
                            rentHouseList.setName(title);
                            rentHouseList.setLocation(address);
                            rentHouseList.setPrice(price);
                            rentHouseList.setSummary(decorate);
                            rentHouseList.setCjzt(cjzt);
                            JSONObject scrop = rentList.getJSONObject("id");
                            String scrop1 = scrop.getString("scrop");
                            Double scores = Double.valueOf(scrop1);
                            rentHouseList.setScore(scores + "");
                            rentHouseList.setCommentNum(rentList.getJSONObject("id").getInt("num"));
                            JSONObject imgs;
                            boolean imgs_bool = !rentList.isNull("imgs");
                            System.out.println("imgs_bool.." + imgs_bool);
                            if (imgs_bool) {
                                imgs = rentList.getJSONObject("imgs");
                                System.out.println("image.." + imgs.toString());
                                JSONArray files = imgs.getJSONArray("files");
                                if (files.length() > 0) {
                                    for (int j = 0; j < files.length(); j++) {
                                        JSONObject filesjs = files.getJSONObject(j);
                                        String imageUrl = filesjs.getString("articlePath");
                                        imageUrl = filesjs.isNull("articlePath") ? "" : Request.houseListImagurl + imageUrl;
                                        rentHouseList.setImg(imageUrl);
                                    }
                                } else {
                                    rentHouseList.setImg("");
                                }
                            } else {
                                rentHouseList.setImg("");
                            }
                            rentHouseListList.add(rentHouseList);
                        }
                        handler.sendEmptyMessage(1);
                    } else {
                        handler.sendEmptyMessage(2);
                        Toast.makeText(RentOutListActivity.this, js.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(2);
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sets the application-wide rent-out area value to "00" when this screen is destroyed.
        YbonApplication.setRent_out_quyu("00");
    }

    /**
     * Refresh and load-more callbacks for PullToRefreshLayout that mirror the frame layout's, but
     * finish that layout's own indicators with SUCCEED or FAIL and do not set the adapter.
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
                            newHouseListAdapter.notifyDataSetInvalidated();
                            break;
                        case 2:
                            pullToRefreshLayout.refreshFinish(PullToRefreshLayout.FAIL);
                            newHouseListAdapter.notifyDataSetInvalidated();
                            break;
                        default:
                            break;
                    }
                }
            };
            // A non-zero tag sends no request: message 1 is posted at once, so the indicator
            // finishes as a success and the list is only invalidated.
            if (tags == 0) {
                User user2 = YbonApplication.getUser_2();
                RequeseHouseList(handlerDown, user2.getCommunity_Id(), user2.getMinPrice(), user2.getMaxPrice(), user2.getHx());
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
                            //加载完成
                            pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                            newHouseListAdapter.notifyDataSetInvalidated();
                            break;
                        case 2:
                            pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.FAIL);
                            break;
                    }
                }
            };
            // Grows the page size by 10 and refetches page 1 with the user's filters, as the frame
            // layout's load-more does.
            indexSize += 10;
            User user2 = YbonApplication.getUser_2();
            RequeseHouseList(handlerUp, user2.getCommunity_Id(), user2.getMinPrice(), user2.getMaxPrice(), user2.getHx());
        }
    }

}
