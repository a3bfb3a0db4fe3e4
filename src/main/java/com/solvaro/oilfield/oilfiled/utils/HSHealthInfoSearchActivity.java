/*
 * Lets the user search a remote expert list by name, shows the matches in a pull-to-refresh list,
 * and opens a details screen for a tapped entry. initView sets up the text watcher, the pull
 * layout and the adapter over fleaMarketLists, which RequestYS clears and refills from the JSON
 * reply. The pull listener and the search button both call RequestYS with a Handler that tells the
 * pull layout whether loading succeeded, and with no handler, hans only redraws the list. tags
 * records whether a search has been made, and indexSize grows by ten for each further load.
 */
package com.solvaro.oilfield.oilfiled.utils;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.solvaro.oilfield.oilfiled.tab_keeper.health.MedicalDoctorDeatilsActivity;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HSHealthInfoSearchActivity extends YbonBaseActivity {
    @InjectView(R.id.search_txt)
    EditText search_txt;


    @Override
    public int getLayout() {
        return R.layout.activity_search_activty;
    }

    @InjectView(R.id.listview)
    ListView listview;
    /**
     * The adapter shows this same list object and item clicks read it by position; RequestYS
     * clears and refills it rather than replacing it.
     */
    List<FleaMarketList> fleaMarketLists;
    /**
     * Never changed, so every request asks for page 1; more results come from a larger indexSize
     * instead.
     */
    int index = 1;
    /**
     * Sent as pageSize. It starts at 20 and gains 10 for each load-more or repeat search, so a
     * first search, a second press and a pull-up ask for 20, 30 and then 40 results.
     */
    int indexSize = 20;
    /**
     * Created by each pull-down refresh and null until onRefresh has run, in which case RequestYS
     * falls back to hans.
     */
    Handler handlerDown;
    /**
     * Created by each load-more and null until the first one.
     */
    Handler handlerUp;
    Medical_HospicalListAdapter fleaMarketListAdapter;

    @Override
    public void initView() {
        super.initView();
        // Hidden until a non-empty search shows it. The injected fields must already be set when
        // initView runs.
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
                // Runs on every edit, including the setText("") done by the clear button.
                search_clears.setVisibility(View.VISIBLE);
            }
        });

        fleaMarketLists = new ArrayList<>();

        PullToRefreshLayout ptrl = ((PullToRefreshLayout) findViewById(R.id.pull_layout));
        ptrl.setOnRefreshListener(new MyListener());
        ptrl.autoRefresh();


        fleaMarketListAdapter = new Medical_HospicalListAdapter(HSHealthInfoSearchActivity.this, fleaMarketLists);
        listview.setAdapter(fleaMarketListAdapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                Intent intent = new Intent(HSHealthInfoSearchActivity.this, MedicalDoctorDeatilsActivity.class);
                // position is used directly as an index into fleaMarketLists, the list the adapter
                // displays.
                FleaMarketList fleaMarketList = fleaMarketLists.get(position);
                intent.putExtra("id", fleaMarketList.getFleaMarkerID());
                intent.putExtra("con", fleaMarketList.getContent());
                intent.putExtra("name", fleaMarketList.getTitle());

                // For entries built by RequestYS this list has exactly one element, an empty
                // string when the expert has no picPath.
                intent.putStringArrayListExtra("url", fleaMarketList.getIamgeUrl());
                startActivity(intent);
            }
        });
    }

    class MyListener implements PullToRefreshLayout.OnRefreshListener {

        public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {

            // 下拉刷新操作
            handlerDown = new Handler() {
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case 1:
                            // 千万别忘了告诉控件刷新完毕了哦！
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
                RequestYS(handlerDown);
            }
        }

        public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
            handlerUp = new Handler() {
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case 1:
                            // 千万别忘了告诉控件刷新完毕了哦！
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
            // Grows the page instead of moving to the next page. The reply replaces the whole list
            // with the first indexSize matches, for example 20 and then 30.
            indexSize += 10;
            RequestYS(handlerUp);
        }
    }

    /**
     * Fallback when RequestYS gets no handler: it redraws the list but does not finish any pull in
     * progress. Every call site posts 0.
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

    /**
     * Stays 0 until the first accepted search press and is 1 from then on. It decides whether
     * onRefresh sends a request and which handler onClick uses.
     */
    int tags = 0;

    /**
     * Fetches expert results matching the search text and posts 1 or 2 to handler, or 0 to hans
     * when handler is null. A network failure also shows a toast, and a JSONException is printed;
     * both then post 2, or 0 to hans when handler is null.
     */
    void RequestYS(final Handler handler) {
        //优质专家
        AjaxParams ajaxParams = new AjaxParams();
        ajaxParams.put("pageNumber", "" + index);
        ajaxParams.put("pageSize", "" + indexSize);
        // Read when the request is built, so later edits do not change a request that is already
        // sent.
        ajaxParams.put("search_LIKE_name", search_txt.getText().toString());
        String url = Request.hospitalurl + "expert/list";
        FinalHttp fh = new FinalHttp();
        fh.get(url, ajaxParams, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    boolean success = jsonObject.getBoolean("success");
                    if (success) {
                        // Cleared only when success is true, so a failed reply keeps the earlier
                        // results on screen.
                        fleaMarketLists.clear();
                        JSONObject resultJSON = jsonObject.getJSONObject("result");
                        JSONArray contentJSONArray = resultJSON.getJSONArray("content");
                        // An empty result still counts as success: the dialog shows, the loop adds
                        // nothing, and 1 is posted over an empty list.
                        if (contentJSONArray.length() <= 0) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(HSHealthInfoSearchActivity.this);
                            AlertDialog.Builder builder1 = builder.setTitle("提示").setView(LayoutInflater.from(HSHealthInfoSearchActivity.this).inflate(R.layout.custom_dialog, null)).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.cancel();
                                }
                            });
                            // Skips the dialog when the activity is already finishing.
                            if (!isFinishing()) {
                                builder1.create().show();
                            }
                        }
                        for (int i = 0; i < contentJSONArray.length(); i++) {
                            FleaMarketList fleaMarketList = new FleaMarketList();
                            JSONObject conterJ = contentJSONArray.getJSONObject(i);
                            // Each field defaults to "" when its key is missing or JSON null, so
                            // absent keys do not throw here. An id value that is not an object
                            // still throws JSONException.
                            String id = "";
                            if (!conterJ.isNull("id")) {
                                // An object whose own "id" holds the value, as DoctorFragment
                                // reads this same list.
                                id = conterJ.getJSONObject("id").getString("id");
                            }
                            String name = "";
                            if (!conterJ.isNull("name")) {
                                name = conterJ.getString("name");
                            }
                            String con = "";
                            if (!conterJ.isNull("introduces")) {
                                con = conterJ.getString("introduces");
                            }
                            String title = "";
                            if (!conterJ.isNull("title")) {
                                title = conterJ.getString("title");
                            }
                            String direction = "";
                            if (!conterJ.isNull("direction")) {
                                direction = conterJ.getString("direction");
                            }
                            fleaMarketList.setFleaMarkerID(id);
                            fleaMarketList.setTitle(name);
                            // For example, title "Chief" and direction "Surgery" give
                            // "Chief-Surgery"; with both missing it becomes "-".
                            fleaMarketList.setQuality(title + "-" + direction);
                            // Null when the key is absent or JSON null; its business object
                            // supplies the location below.
                            JSONObject createUser = conterJ.isNull("createUser") ? null : conterJ.getJSONObject("createUser");
                            if (!conterJ.isNull("createUser")) {
                                fleaMarketList.setImg("");
                            } else {
                                String headPhoto = "";
                                if (!conterJ.isNull("headPhoto")) {
                                    headPhoto = conterJ.getString("headPhoto");
                                }
                                fleaMarketList.setImg(headPhoto);
                            }
                            // The location is business.name, or "" when createUser, business or
                            // name is missing.
                            JSONObject business = (createUser == null || createUser.isNull("business")) ? null : createUser.getJSONObject("business");
                            if (business != null) {
                                String countView = "";
                                if (!business.isNull("name")) {
                                    countView = business.getString("name");
                                }
                                fleaMarketList.setLocation(countView);
                            } else {
                                fleaMarketList.setLocation("");
                            }

                            fleaMarketList.setContent(con);
                            fleaMarketList.setDoctordetals(direction);
                            // picPath sets both the image and the one-element URL list passed on
                            // to the details screen.
                            if (conterJ.isNull("picPath")) {
                                ArrayList<String> iamglist = new ArrayList<>();
                                iamglist.add("");
                                fleaMarketList.setImg("");
                                fleaMarketList.setIamgeUrl(iamglist);
                            } else {
                                ArrayList<String> iamglist = new ArrayList<>();
                                String picPath = conterJ.getString("picPath");
                                // No separator is added, so a picPath of "/a.jpg" yields
                                // Request.houseListImagurl2 + "/files/a.jpg".
                                iamglist.add(Request.houseListImagurl2+"/files"+picPath);
                                fleaMarketList.setImg(Request.houseListImagurl2+"/files"+picPath);
                                fleaMarketList.setIamgeUrl(iamglist);
                            }

                            fleaMarketLists.add(fleaMarketList);

                        }
                        // Posted only after the list is fully rebuilt, so the handler's
                        // notifyDataSetInvalidated sees the new entries.
                        if (handler != null) {
                            handler.sendEmptyMessage(1);
                        } else {
                            hans.sendEmptyMessage(0);

                        }
                    } else {
                        // When success is false the list is left untouched and the result is
                        // reported as failure.
                        if (handler != null) {
                            handler.sendEmptyMessage(2);
                        } else {
                            hans.sendEmptyMessage(0);
                        }
                    }

                } catch (JSONException e) {
                    // A parse error partway through the loop leaves only the entries added so far,
                    // then reports failure.
                    e.printStackTrace();
                    if (handler != null) {
                        handler.sendEmptyMessage(2);
                    } else {
                        hans.sendEmptyMessage(0);
                    }
                }
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                // The toast appears before the failure is reported, so the user sees why the pull
                // ended.
                Toast.makeText(HSHealthInfoSearchActivity.this, "获取网络数据失败", Toast.LENGTH_LONG).show();
                if (handler != null) {
                    handler.sendEmptyMessage(2);
                } else {
                    hans.sendEmptyMessage(0);
                }
            }
        });
    }

    @Override
    @OnClick({R.id.search_back, R.id.search_buttons, R.id.search_clears})
    public void onClick(View view) {
        // The base class handling runs first for every one of the three buttons.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.search_back:
                finish();
                break;
            case R.id.search_clears:
                search_txt.setText("");
                // This must come after setText, because setText("") runs afterTextChanged, which
                // makes the button visible again.
                search_clears.setVisibility(View.GONE);
                break;
            case R.id.search_buttons:
                // Only exactly empty text is rejected; text made only of spaces is still sent as
                // the search term.
                if ("".equals(search_txt.getText().toString())) {
                    Toast.makeText(HSHealthInfoSearchActivity.this, "请填写搜索内容", Toast.LENGTH_SHORT).show();
                    return;
                } else {

                    head_view.setVisibility(View.VISIBLE);
                    // The first accepted search sends with handlerDown. Later presses act like a
                    // load-more: they add 10 to indexSize and report through handlerUp, or through
                    // hans if no load-more has run yet.
                    if (tags == 0) {
                        tags = 1;
                        RequestYS(handlerDown);
                    } else {
                        indexSize += 10;
                        RequestYS(handlerUp);
                    }
                }
                break;

        }
    }

    @InjectView(R.id.head_view)
    RelativeLayout head_view;
    @InjectView(R.id.search_clears)
    ImageView search_clears;
}
