/*
 * Runs a name search against a hospital list endpoint and shows the results in a pull-to-refresh
 * list. The search button, pull-down and pull-up all call RequeseNewHouseList, which refills the
 * shared fleaMarketLists in place. It then signals the Handler it was given with 1 on success or 2
 * on failure, or sends 0 to hans when that Handler is null. handlerDown and handlerUp are created
 * only inside the refresh listener callbacks. tags records whether a search has been made, and
 * indexSize grows by 10 for each further request while index stays 1.
 */
package com.solvaro.oilfield.oilfiled.utils;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.adapter.Medical_HospicalListAdapter;
import com.solvaro.oilfield.oilfiled.base.YbonBaseActivity;
import com.solvaro.oilfield.oilfiled.beans.FleaMarketList;
import com.solvaro.oilfield.oilfiled.pullableview.PullToRefreshLayout;
import com.solvaro.oilfield.oilfiled.tab_keeper.health.MedicalDeatilsActivity;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HealthInfoSearchActivity extends YbonBaseActivity {
    @InjectView(R.id.search_txt)
    EditText search_txt;
    @InjectView(R.id.listview)
    ListView listview;
    Medical_HospicalListAdapter fleaMarketListAdapter;
    List<FleaMarketList> fleaMarketLists;
    Handler handlerDown;
    Handler handlerUp;
    /**
     * Never changes, so every request asks for page 1, and more results come from a larger page
     * size instead.
     */
    int index = 1;
    /**
     * Starts at 20 and becomes 30, 40 and so on after each load-more or repeated search.
     */
    int indexSize = 20;
    /**
     * Stays 0 until the search button first runs a non-empty search, then stays 1 for the rest of
     * the activity's life.
     */
    int tags = 0;
    @InjectView(R.id.head_view)
    RelativeLayout head_view;
    @InjectView(R.id.search_clears)
    ImageView search_clears;

    @Override
    public void initView() {
        super.initView();
        head_view.setVisibility(View.GONE);
        search_txt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the clear icon after any edit, including deletions that leave the field
                // empty.
                search_clears.setVisibility(View.VISIBLE);
            }
        });
        // This list is created before the adapter and afterwards only cleared and refilled, never
        // reassigned, so the adapter and the item click handler always use the same list.
        fleaMarketLists = new ArrayList<>();
        PullToRefreshLayout pullToRefreshLayout = (PullToRefreshLayout) findViewById(R.id.pull_layout);
        // onRefresh installs handlerDown and, after the first search, repeats the search; results
        // also arrive from the search button or load-more.
        pullToRefreshLayout.setOnRefreshListener(new MyListener());
        pullToRefreshLayout.autoRefresh();

        fleaMarketListAdapter = new Medical_HospicalListAdapter(this, fleaMarketLists);
        listview.setAdapter(fleaMarketListAdapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(HealthInfoSearchActivity.this, MedicalDeatilsActivity.class);
                // position indexes fleaMarketLists directly because the adapter was built on this
                // list. The detail screen receives the row under "arry" and its one-entry image
                // list under "image".
                FleaMarketList fleaMarketList = fleaMarketLists.get(position);
                ArrayList<String> list = fleaMarketList.getIamgeUrl();
                Bundle bundle = new Bundle();
                bundle.putSerializable("arry", fleaMarketList);
                bundle.putStringArrayList("image", list);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    /**
     * RequeseNewHouseList sends message 0 here when it is called with a null handler. It only
     * redraws the list and has no pull indicator to finish.
     */
    Handler hans = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                fleaMarketListAdapter.notifyDataSetInvalidated();
            }
        }
    };

    class MyListener implements PullToRefreshLayout.OnRefreshListener {
        @Override
        public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
            // A new handler is made on each pull-down, so messages 1 and 2 finish the refresh of
            // this layout with SUCCEED or FAIL. The first search from the button also reports
            // here.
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
            // Before the first search the search button ends this refresh.
            if (tags != 0) {
                RequeseNewHouseList(handlerDown);
            }
        }

        @Override
        public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
            // A new handler is made on each pull-up. Later searches from the button also report
            // here, so they call loadmoreFinish on the layout.
            handlerUp = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case 1:
                            pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                            fleaMarketListAdapter.notifyDataSetInvalidated();
                            break;
                        case 2:
                            pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.FAIL);
                            fleaMarketListAdapter.notifyDataSetInvalidated();
                            break;
                    }
                }
            };
            // The page grows instead of advancing. For example, 20 becomes 30, and the reply for
            // page 1 with 30 rows replaces the 20 rows shown.
            indexSize += 10;
            RequeseNewHouseList(handlerUp);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_search_activty;
    }

    @OnClick({R.id.search_back, R.id.search_buttons, R.id.search_clears})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.search_back:
                finish();
                break;
            case R.id.search_buttons:
                // Only a fully empty field is refused; text made only of spaces is still sent as
                // the search term.
                if ("".equals((search_txt.getText().toString()))) {
                    Toast.makeText(HealthInfoSearchActivity.this, "请填写搜索内容", Toast.LENGTH_SHORT).show();
                } else {
                    head_view.setVisibility(View.VISIBLE);
                    // The first search reports through handlerDown, or through hans if no refresh
                    // has created it yet. Later searches enlarge the page by 10 and report through
                    // handlerUp, which is null until a load-more has run.
                    if (tags == 0) {
                        tags = 1;
                        RequeseNewHouseList(handlerDown);
                    } else {
                        indexSize += 10;
                        RequeseNewHouseList(handlerUp);
                    }
                }
                break;
            case R.id.search_clears:
                search_txt.setText("");
                // This is hidden after setText because clearing the text fires afterTextChanged,
                // which shows the icon again.
                search_clears.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Sends a GET with page index, page size indexSize and the current text as search_LIKE_name,
     * then rebuilds fleaMarketLists from the JSON reply. handler may be null.
     */
    void RequeseNewHouseList(final Handler handler) {
        String url = Request.hospitalurl + "list";
        FinalHttp fb = new FinalHttp();
        AjaxParams ap = new AjaxParams();
        ap.put("pageNumber", index + "");
        ap.put("pageSize", indexSize + "");
        ap.put("search_LIKE_name", search_txt.getText().toString());
        fb.get(url, ap, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                try {
                    JSONObject json = new JSONObject(t);
                    // getBoolean throws when success is missing, so the catch below runs and
                    // message 2 is sent.
                    boolean success = json.getBoolean("success");
                    if (success == true) {
                        // Cleared before parsing; if parsing throws partway, the list keeps the
                        // rows added so far and message 2 is sent.
                        fleaMarketLists.clear();
                        // 医院集合
                        JSONArray jsonArray = json.getJSONObject("result").getJSONArray("content");
                        // An empty result still leaves the list cleared and sends message 1.
                        // Before that it shows a notice dialog, unless the activity is already
                        // finishing.
                        if (jsonArray.length() <= 0) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(HealthInfoSearchActivity.this);
                            View views = LayoutInflater.from(HealthInfoSearchActivity.this).inflate(R.layout.custom_dialog, null);
                            builder.setTitle("提示");
                            builder.setView(views);
                            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialoginterface, int i) {
                                    dialoginterface.cancel();
                                }
                            });
                            if (!isFinishing()) {
                                builder.create().show();
                            }
                        }
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            FleaMarketList fleaMarketList = new FleaMarketList();
                            // id
                            String ids = "";
                            // isNull is true both for a missing key and for JSON null, so each
                            // text field falls back to an empty string instead of throwing.
                            if (!(jsonObject.isNull("id"))) {
                                ids = jsonObject.getString("id");
                            }


                            // 名字
                            String name = "";
                            if (!(jsonObject.isNull("name"))) {
                                name = jsonObject.getString("name");
                            }


                            // 简介
                            String introduces = "";
                            if (!(jsonObject.isNull("introduces"))) {
                                introduces = jsonObject.getString("introduces");
                            }


                            // 注册地址
                            String registerAddress = "";
                            if (!(jsonObject.isNull("registerAddress"))) {
                                registerAddress = jsonObject.getString("registerAddress");
                            }


                            // 联系人
                            String contactPerson = "";
                            if (!(jsonObject.isNull("contactPerson"))) {
                                contactPerson = jsonObject.getString("contactPerson");
                            }


                            // 联系电话
                            String contactTel = "";
                            if (!(jsonObject.isNull("contactTel"))) {
                                contactTel = jsonObject.getString("contactTel");
                            }


                            // Stores name as title, contactTel as quality, contactPerson as
                            // telPer, registerAddress as addres and introduces as location.
                            fleaMarketList.setFleaMarkerID(ids);
                            fleaMarketList.setTitle(name);
                            fleaMarketList.setQuality(contactTel);
                            fleaMarketList.setTelPer(contactPerson);
                            fleaMarketList.setAddres(registerAddress);
                            fleaMarketList.setLocation(introduces);

                            // Each branch stores exactly one image entry: the first file's
                            // articlePath prefixed with Request.houseListImagurl, or else an empty
                            // string. A businessPhoto object with no files array throws and stops
                            // parsing.
                            if (!(jsonObject.isNull("businessPhoto"))) {
                                JSONObject jsonObject2 = jsonObject.getJSONObject("businessPhoto");
                                JSONArray jsonArray2 = jsonObject2.getJSONArray("files");
                                if (jsonArray2.length() > 0) {
                                    JSONObject jsonObject3 = jsonArray2.getJSONObject(0);
                                    String imgurl = Request.houseListImagurl + jsonObject3.getString("articlePath");
                                    ArrayList<String> img = new ArrayList<String>();
                                    img.add(imgurl);
                                    fleaMarketList.setIamgeUrl(img);
                                    fleaMarketList.setImg(imgurl);
                                } else {
                                    ArrayList<String> img = new ArrayList<String>();
                                    img.add("");
                                    fleaMarketList.setIamgeUrl(img);
                                    fleaMarketList.setImg("");
                                }
                            } else {
                                ArrayList<String> img = new ArrayList<String>();
                                img.add("");
                                fleaMarketList.setIamgeUrl(img);
                                fleaMarketList.setImg("");
                            }

                            fleaMarketLists.add(fleaMarketList);

                        }
                        // A search made before any pull has created handlerDown or handlerUp
                        // passes null, so the list is only redrawn through hans.
                        if (handler != null) {
                            handler.sendEmptyMessage(1);
                        } else {
                            hans.sendEmptyMessage(0);
                        }
                    } else {
                        // When success is false the list is not cleared, so the earlier rows stay
                        // on screen along with the no-data toast.
                        if (handler != null) {
                            handler.sendEmptyMessage(2);
                        } else {
                            hans.sendEmptyMessage(0);
                        }
                        Toast.makeText(HealthInfoSearchActivity.this, "没有数据", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // A malformed response sends message 2 so a pull in progress finishes.
                    e.printStackTrace();
                    // With a null handler nothing is sent, not even to hans, so a partly refilled
                    // list is not redrawn here.
                    if (handler != null) {
                        handler.sendEmptyMessage(2);
                    }
                }
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                // A network failure shows a toast and sends message 2 so a pull in progress finishes.
                if (handler != null) {
                    handler.sendEmptyMessage(2);
                }
                // With a null handler no message is sent, so this toast is the only sign of the
                // failure.
                Toast.makeText(HealthInfoSearchActivity.this, "获取网络数据失败", Toast.LENGTH_LONG).show();
            }
        });
    }

}
