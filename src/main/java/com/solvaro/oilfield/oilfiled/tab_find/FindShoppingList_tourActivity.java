/*
 * Shows a pull-to-refresh list of tour entries for the catalog id passed in the intent, with a
 * search button and a price-filter popup. getFindShoppingList fetches a page from the server using
 * the paging fields, the catalog id and the price bounds kept in static fields of YbonApplication.
 * It refills fleaMarketLists in place, which the adapter also holds, then tells the caller's
 * Handler 1 or 2. Pull-down, pull-up and the filter popup each pass their own Handler, so each can
 * finish its own indicator. Tapping a row opens a web page for that entry.
 */
package com.solvaro.oilfield.oilfiled.tab_find;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.YbonApplication;
import com.solvaro.oilfield.oilfiled.adapter.FindTourListAdapter;
import com.solvaro.oilfield.oilfiled.base.YbonBaseActivity;
import com.solvaro.oilfield.oilfiled.beans.FleaMarketList;
import com.solvaro.oilfield.oilfiled.circle_kuoshan.MDialog;
import com.solvaro.oilfield.oilfiled.pullableview.PullToRefreshLayout;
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
 * Implementing OnIclieck lets the filter popup report the chosen option back through Iclick.
 */
public class FindShoppingList_tourActivity extends YbonBaseActivity implements MFindPopupWindow.OnIclieck {
    @InjectView(R.id.tv_common_title)
    TextView tvCommonTitle;

    @InjectView(R.id.consult_search)
    ImageView consultSearch;
    @InjectView(R.id.consult_fb)
    TextView consultFb;
    @InjectView(R.id.pull_icon)
    ImageView pullIcon;
    @InjectView(R.id.refreshing_icon)
    ImageView refreshingIcon;
    @InjectView(R.id.state_tv)
    TextView stateTv;
    @InjectView(R.id.state_iv)
    ImageView stateIv;
    @InjectView(R.id.head_view)
    RelativeLayout headView;
    @InjectView(R.id.listview)
    ListView listview;
    @InjectView(R.id.pullup_icon)
    ImageView pullupIcon;
    @InjectView(R.id.loading_icon)
    ImageView loadingIcon;
    @InjectView(R.id.loadstate_tv)
    TextView loadstateTv;
    @InjectView(R.id.loadstate_iv)
    ImageView loadstateIv;
    @InjectView(R.id.loadmore_view)
    RelativeLayout loadmoreView;
    /**
     * A new popup is created on every "+" tap; Iclick dismisses this one, so it relies on
     * showPopupWindow having run first.
     */
    MFindPopupWindow morePopWindow;
    Handler handlerUp = null;
    Handler handlerDown = null;
    /**
     * This list instance is shared with the adapter and is never reassigned after onCreate, so
     * refilling it and calling notifyDataSetInvalidated is how new rows reach the screen.
     */
    List<FleaMarketList> fleaMarketLists;
    FindTourListAdapter fleaMarketListAdapter;

    MDialog md;


    @Override
    public int getLayout() {
        return R.layout.activity_find_shopping_list_tour;
    }

    @Override
    public void initView() {
        super.initView();


    }

    /**
     * Catalog id from the "id" extra, 0 if absent; sent as catId on every fetch and passed as a
     * string to the search screen.
     */
    int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before tvCommonTitle and the other injected fields are touched below, or they
        // are still null.
        ButterKnife.inject(this);
        md = new MDialog(this, R.style.loading_dialog);
        id = getIntent().getIntExtra("id", 0);
        final String title = getIntent().getStringExtra("title");
        tvCommonTitle.setText(title);

        consultSearch.setVisibility(View.VISIBLE);
        consultFb.setVisibility(View.VISIBLE);
        consultFb.setText("+");
        consultFb.setTextSize(38);
        PullToRefreshLayout ptrl = ((PullToRefreshLayout) findViewById(R.id.pull_layout));
        // One listener serves both the pull-down and pull-up gestures of this layout.
        ptrl.setOnRefreshListener(new MyListener());
        ptrl.autoRefresh();

        fleaMarketLists = new ArrayList<>();
        fleaMarketListAdapter = new FindTourListAdapter(FindShoppingList_tourActivity.this, fleaMarketLists);
        listview.setAdapter(fleaMarketListAdapter);
        // The position indexes fleaMarketLists directly, which works because the adapter shows
        // that same list in order.
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(FindShoppingList_tourActivity.this, Find_WebActivity.class);
                // The screen's category title is passed, not the tapped entry's title.
                intent.putExtra("title", title);
                Log.e("url", fleaMarketLists.get(i).getTel());
                // The tel field holds the entry's phoneUrl from the reply, so it is used as the
                // page address.
                intent.putExtra("weburl", fleaMarketLists.get(i).getTel());
                startActivity(intent);
            }
        });


    }

    /**
     * Each callback builds a Handler that closes over the layout it was given, so the reply
     * finishes that layout's refresh or load-more: 1 maps to SUCCEED and 2 to FAIL.
     */
    class MyListener implements PullToRefreshLayout.OnRefreshListener {
        @Override
        public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            handlerDown = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case 1:
                            pullToRefreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                            fleaMarketListAdapter.notifyDataSetInvalidated();
                            break;
                        case 2:
                            pullToRefreshLayout.refreshFinish(PullToRefreshLayout.FAIL);
                            fleaMarketListAdapter.notifyDataSetInvalidated();
                            break;
                    }
                }
            };
            // With tags at 0 a pull-down refetches; any other value reports success at once
            // without a request.
            if (tags == 0) {
                getFindShoppingList(handlerDown);
            } else {
                handlerDown.sendEmptyMessage(1);
            }
        }

        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            handlerUp = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case 1:
                            pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                            fleaMarketListAdapter.notifyDataSetInvalidated();
                            // The reply holds every row from the start, so this scrolls to the
                            // first new row: after the first load-more, indexSize is 20 and row 10
                            // is selected.
                            listview.setSelection(indexSize - 10);
                            break;
                        case 2:
                            pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.FAIL);
                            fleaMarketListAdapter.notifyDataSetInvalidated();
                            break;
                    }
                }
            };
            // Paging is done by growing the page size rather than the page number: requests ask
            // page 1 for 10, 20, 30 rows and so on. Because the reply clears the list before
            // refilling it, rows are not duplicated.
            indexSize += 10;
            getFindShoppingList(handlerUp);
        }
    }

    /**
     * Page number sent with every request; load-more leaves it at 1 and grows indexSize instead.
     */
    int index = 1;
    int indexSize = 10;


    int tags = 0;
    /**
     * Handler for filter requests started from Iclick; both outcomes refresh the list and close
     * the loading dialog that Iclick shows, and the pull layout is not involved.
     */
    Handler han = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                fleaMarketListAdapter.notifyDataSetInvalidated();
                md.dismiss();
            } else if (msg.what == 2) {
                fleaMarketListAdapter.notifyDataSetInvalidated();
                md.dismiss();
            }
        }
    };

    /**
     * Clearing the static bounds on back means the next list screen starts unfiltered; super still
     * handles the key, so the activity closes as usual.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            YbonApplication.find_min = "";
            YbonApplication.find_max = "";
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.img_common_back, R.id.consult_search, R.id.consult_fb})
    @Override
    public void onClick(View v) {
        // Bound to the three ids by the view injector's listeners.
        switch (v.getId()) {
            case R.id.img_common_back:
                YbonApplication.find_min = "";
                YbonApplication.find_max = "";
                finish();
                break;
            case R.id.consult_search:
                Intent intent = new Intent(FindShoppingList_tourActivity.this, Find_TourSearchActivity.class);
                intent.putExtra("id", id + "");
                startActivity(intent);
                break;
            case R.id.consult_fb:
                showPopupWindow(v);
                break;
        }
    }

    @Override
    public void Iclick(int id, String min, String max) {
        morePopWindow.dismiss();
        md.show();
        if (id == 0) {
            YbonApplication.find_min = "";
            YbonApplication.find_max = "";
            getFindShoppingList(han);
        } else if (id == 1) {
            YbonApplication.find_min = "";
            YbonApplication.find_max = min;
            getFindShoppingList(han);
        } else if (id == 4) {
            YbonApplication.find_min = min;
            YbonApplication.find_max = "";
            getFindShoppingList(han);
        } else {
            YbonApplication.find_min = min;
            YbonApplication.find_max = max;
            getFindShoppingList(han);
        }
    }


    private void showPopupWindow(View v) {
        // The activity is passed as the popup's listener, so a choice comes back to Iclick.
        morePopWindow = new MFindPopupWindow(FindShoppingList_tourActivity.this, this);
        morePopWindow.showPopupWindow(v);
    }

    /**
     * Builds the query from the paging fields, the catalog id and the shared price bounds. The
     * handler gets 1 when rows were parsed and 2 on an empty result, HTTP failure, a reply with
     * success false or a body that fails to parse.
     */
    public void getFindShoppingList(final Handler han) {
        String requestUrl = Request.findshopList;
        AjaxParams ap = new AjaxParams();
        ap.put("pageNumber", index + "");
        ap.put("pageSize", indexSize + "");
        ap.put("catId", id + "");
        // The bounds are static, so a filter stays in effect across screens until a back path or
        // option 0 clears it.
        ap.put("min", YbonApplication.find_min);
        ap.put("max", YbonApplication.find_max);
        new FinalHttp().get(requestUrl, ap, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                try {
                    JSONObject getObject = new JSONObject(s);
                    // A missing success key throws JSONException, which the catch below turns into
                    // message 2.
                    if (!getObject.getBoolean("success")) {
                        han.sendEmptyMessage(2);
                        return;
                    }
                    // Clearing happens only after the success check, so a success false reply
                    // keeps the old rows, while an empty content array empties the list and still
                    // reports 2.
                    fleaMarketLists.clear();
                    JSONObject object = getObject.getJSONObject("result");
                    JSONArray jsonObject = object.getJSONArray("content");
                    if (jsonObject.length() > 0) {
                        for (int i = 0; i < jsonObject.length(); i++) {
                            JSONObject object1 = jsonObject.getJSONObject(i);
                            FleaMarketList line = new FleaMarketList();
                            // isNull is true for a missing key as well as a JSON null, so absent
                            // fields become "" or a price of 0 instead of throwing.
                            line.setImg(object1.isNull("phoneImgUrl") ? "" : object1.getString("phoneImgUrl"));
                            line.setTitle(object1.isNull("title") ? "" : object1.getString("title"));
                            line.setLocation(object1.isNull("description") ? "" : object1.getString("description"));
                            line.setPrice(object1.isNull("price") ? 0 : object1.getInt("price"));
                            // phoneUrl is stored through setTel; the row click reads it back as
                            // the web address.
                            line.setTel(object1.isNull("phoneUrl") ? "" : object1.getString("phoneUrl"));
                            fleaMarketLists.add(line);
                        }
                        if (han != null) {
                            han.sendEmptyMessage(1);
                        }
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
                // An HTTP failure is reported the same way as an empty or unsuccessful reply.
                han.sendEmptyMessage(2);

            }
        });
    }

}
