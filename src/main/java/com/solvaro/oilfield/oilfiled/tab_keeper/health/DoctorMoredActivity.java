/*
 * Shows the doctors of one hospital, whose id comes from the launching intent's "id" extra. It
 * uses a PullToRefreshLayout driven by MyListener. Each refresh or load-more builds a Handler and
 * calls RequestYS, which replaces the shared list fleaMarketLists from the reply and sends message
 * 1 for success or 2 for failure. The handler finishes the gesture and updates the list view.
 * Load-more works by asking for page 1 with a page size 10 larger each time. Tapping a row opens
 * MedicalDoctorDeatilsActivity with that row's fields.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.health;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.adapter.Medical_HospicalListAdapter;
import com.solvaro.oilfield.oilfiled.base.YbonBaseActivity;
import com.solvaro.oilfield.oilfiled.beans.FleaMarketList;
import com.solvaro.oilfield.oilfiled.pullableview.PullToRefreshLayout;
import com.solvaro.oilfield.oilfiled.utils.Request;

import java.util.ArrayList;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DoctorMoredActivity extends YbonBaseActivity {

    /**
     * These two fields are filled by the view injector for this activity.
     */
    @InjectView(R.id.tv_common_title)
    TextView tv_common_title;
    @InjectView(R.id.listview)
    ListView listview_fleamarket_list;

    /**
     * Shared by RequestYS, the handlers and the item click listener; only the network callback
     * changes it.
     */
    ArrayList<FleaMarketList> fleaMarketLists;
    Medical_HospicalListAdapter fleaMarketListAdapter;
    /**
     * The hospital id from the intent, sent as the hospitalId parameter on every request.
     */
    String id;
    Handler handlerDown;
    Handler handlerUp;
    /**
     * index is not changed in this class. indexSize grows by 10 per load-more. tags stays 0 here,
     * so every refresh makes a request.
     */
    int index = 1, indexSize = 10,tags=0;

    /**
     * The list is created before autoRefresh starts a request. The adapter is used only inside the
     * handlers, which run once the reply has been handled.
     */
    @Override

    public void initView() {
        super.initView();
        tv_common_title.setText("医生");
        fleaMarketLists = new ArrayList<>();
        id = getIntent().getStringExtra("id");
        PullToRefreshLayout pullToRefreshLayout = (PullToRefreshLayout) findViewById(R.id.pull_layout);
        pullToRefreshLayout.setOnRefreshListener(new MyListener());
        // Starts MyListener.onRefresh, so the first page loads without a pull.
        pullToRefreshLayout.autoRefresh();
        fleaMarketListAdapter = new Medical_HospicalListAdapter(this, fleaMarketLists);
        listview_fleamarket_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(DoctorMoredActivity.this, MedicalDoctorDeatilsActivity.class);
                // The position indexes fleaMarketLists directly; no header rows are added to this
                // list view.
                FleaMarketList item = fleaMarketLists.get(position);
                intent.putExtra("id", item.getFleaMarkerID());
                intent.putExtra("con", item.getContent());
                intent.putExtra("name", item.getTitle());
                intent.putExtra("comUserId", item.getComUserId());
                intent.putStringArrayListExtra("url", item.getIamgeUrl());
                startActivity(intent);
            }
        });
    }

    /**
     * The back button closes the activity; other ids only reach the base class handler.
     */
    @OnClick(R.id.img_common_back)
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.img_common_back:
                finish();
                break;
        }
    }

    /**
     * Same parsing as the expert list, but filtered by hospitalId, and here "result" is itself the
     * array. An empty array simply gives an empty list and message 1.
     */
    void RequestYS(final Handler han) {
        AjaxParams params = new AjaxParams();
        params.put("pageNumber", "" + index);
        params.put("pageSize", "" + indexSize);
        params.put("hospitalId", id);
        String url = Request.docotAsId;
        FinalHttp finalHttp = new FinalHttp();
        finalHttp.get(url, params, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                try {
                    JSONObject detail = new JSONObject(s);
                    if (detail.getBoolean("success")) {
                        // Cleared before parsing, so each reply replaces the rows. A JSON error on
                        // a later entry leaves the rows already added and sends message 2.
                        fleaMarketLists.clear();
                        JSONArray array = detail.getJSONArray("result");
                        for (int i = 0; i < array.length(); i++) {
                            FleaMarketList fleaMarketList = new FleaMarketList();
                            String title, fleaMarkerID, comUserId, location, quality, img, content, doctordetals;
                            JSONObject obj = array.getJSONObject(i);
                            if (!obj.isNull("id")) {
                                // The id is a nested object whose own "id" field holds the
                                // value, as in the other expert replies.
                                fleaMarkerID = obj.getJSONObject("id").getString("id");
                            } else {
                                fleaMarkerID = "";
                            }
                            if (!obj.isNull("name")) {
                                title = obj.getString("name");
                            } else {
                                title = "";
                            }
                            if (!obj.isNull("introduces")) {
                                content = obj.getString("introduces");
                            } else {
                                content = "";
                            }
                            if (!obj.isNull("title")) {
                                quality = obj.getString("title");
                            } else {
                                quality = "";
                            }
                            if (!obj.isNull("direction")) {
                                doctordetals = obj.getString("direction");
                            } else {
                                doctordetals = "";
                            }
                            fleaMarketList.setFleaMarkerID(fleaMarkerID);
                            fleaMarketList.setTitle(title);
                            // For example, title "A" and direction "B" give "A-B", and both
                            // missing give "-".
                            fleaMarketList.setQuality(quality + "-" + doctordetals);
                            // Throws when createUser is missing or null, which ends the whole
                            // parse with message 2.
                            JSONObject user = obj.getJSONObject("createUser");
                            comUserId = user.getInt("id") + "";
                            fleaMarketList.setComUserId(comUserId);
                            if (!obj.isNull("createUser")) {
                                fleaMarketList.setImg("");
                            } else {
                                if (!obj.isNull("headPhoto")) {
                                    img = obj.getString("headPhoto");
                                } else {
                                    img = "";
                                }
                                fleaMarketList.setImg(img);
                            }
                            // This block sets the image in both of its branches, replacing any
                            // value set just above. A picPath such as "/a.jpg" becomes
                            // houseListImagurl2 + "/files/a.jpg".
                            if (obj.isNull("picPath")) {
                                ArrayList<String> arrayList = new ArrayList<>();
                                arrayList.add("");
                                fleaMarketList.setImg("");
                                fleaMarketList.setIamgeUrl(arrayList);
                            } else {
                                ArrayList<String> arrayList = new ArrayList<>();
                                String img2 = obj.getString("picPath");
                                arrayList.add(Request.houseListImagurl2 + "/files" + img2);
                                fleaMarketList.setImg(Request.houseListImagurl2 + "/files" + img2);
                                fleaMarketList.setIamgeUrl(arrayList);
                            }
                            // Read after the null check, so a createUser without a business
                            // object gives an empty location.
                            if (!user.isNull("business")) {
                                // A "business" value that is not an object throws here; there is
                                // no local catch, so the whole reply ends with message 2.
                                JSONObject jjs = user.getJSONObject("business");
                                if (!jjs.isNull("name")) {
                                    location = jjs.getString("name");
                                } else {
                                    location = "";
                                }
                            } else {
                                location = "";
                            }
                            fleaMarketList.setLocation(location);
                            fleaMarketList.setContent(content);
                            fleaMarketList.setDoctordetals(doctordetals);
                            fleaMarketLists.add(fleaMarketList);
                        }
                        han.sendEmptyMessage(1);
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
                han.sendEmptyMessage(2);
            }
        });
    }

    /**
     * The layout resource for this activity; the injected ids and pull_layout are looked up in it.
     */
    @Override
    public int getLayout() {
        return R.layout.activity_departments_mored2;
    }

    class MyListener implements PullToRefreshLayout.OnRefreshListener {

        /**
         * Refresh does not reset indexSize: after two load-mores it still requests page 1 with 30
         * rows. On success the adapter is attached to the list.
         */
        @Override
        public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
            handlerDown = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case 1:
                            pullToRefreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                            listview_fleamarket_list.setAdapter(fleaMarketListAdapter);
                            fleaMarketListAdapter.notifyDataSetInvalidated();
                            break;
                        case 2:
                            pullToRefreshLayout.refreshFinish(PullToRefreshLayout.FAIL);
                            fleaMarketListAdapter.notifyDataSetInvalidated();
                            break;
                    }
                }
            };
            if (tags==0) {
                RequestYS(handlerDown);
            }else {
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
                            listview_fleamarket_list.setAdapter(fleaMarketListAdapter);
                            fleaMarketListAdapter.notifyDataSetInvalidated();
                            // Moves to the first newly loaded row, for example row 10 when
                            // indexSize has become 20.
                            listview_fleamarket_list.setSelection(indexSize - 10);
                            break;
                        case 2:
                            pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.FAIL);
                            fleaMarketListAdapter.notifyDataSetInvalidated();
                            break;
                    }
                }
            };
            // Raised before the request, for example from 10 to 20. A failed load-more keeps the
            // raised size.
            indexSize = indexSize + 10;
            RequestYS(handlerUp);
        }
    }
}
