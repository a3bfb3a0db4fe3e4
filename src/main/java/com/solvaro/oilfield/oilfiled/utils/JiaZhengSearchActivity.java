/*
 * Runs a title search over the housekeeping list and shows the rows in a pull-to-refresh list. The
 * search button, a pull-down and a pull-up all go through downData, which sends the typed title,
 * the type from the intent and the community. On success it replaces the whole list, and
 * finishPull then stops whichever indicator started the request. Because the first page is asked
 * for again each time, every response holds all rows shown so far.
 */
package com.solvaro.oilfield.oilfiled.utils;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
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

import com.google.gson.Gson;
import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.YbonApplication;
import com.solvaro.oilfield.oilfiled.adapter.HouseKeepingListAdapter;
import com.solvaro.oilfield.oilfiled.base.YbonBaseActivity;
import com.solvaro.oilfield.oilfiled.beans.HouseKeepingList;
import com.solvaro.oilfield.oilfiled.beans.HouseKeepingListBean;
import com.solvaro.oilfield.oilfiled.pullableview.PullToRefreshLayout;
import com.solvaro.oilfield.oilfiled.tab_keeper.housekeeping.HouseKeepingDetailsActivity;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Search of the housekeeping list (保姆月嫂, 陪护) by title, within the type the list screen passes
 * as extra "id" and the community chosen on the home screen. Like the other search screens it asks
 * for page 1 and grows the page by 10 on each load-more.
 */
public class JiaZhengSearchActivity extends YbonBaseActivity {
    /**
     * These tell finishPull which indicator to stop; a button search starts none, so BY_BUTTON
     * stops none.
     */
    private static final int BY_BUTTON = 0;
    private static final int BY_REFRESH = 1;
    private static final int BY_LOAD_MORE = 2;

    EditText search_txt;
    ListView listview;
    RelativeLayout head_view;
    ImageView search_clears;
    PullToRefreshLayout pull_layout;

    /**
     * Never changed in this class, so every request asks for page 1.
     */
    int index = 1;
    /**
     * The number of rows asked for is 10 after a new search or refresh, plus 10 per load-more.
     * After two load-mores it is 30, and the reply then holds rows 1 to 30.
     */
    int indexSize = 10;
    String typeid;
    List<HouseKeepingList> houseKeepingLists = new ArrayList<>();
    HouseKeepingListAdapter houseKeepingListAdapter;

    @Override
    public int getLayout() {
        return R.layout.activity_search_activty;
    }

    @Override
    public void initView() {
        super.initView();
        typeid = getIntent().getStringExtra("id");
        // A missing extra is sent as an empty typeId.
        if (typeid == null) {
            typeid = "";
        }
        search_txt = (EditText) findViewById(R.id.search_txt);
        listview = (ListView) findViewById(R.id.listview);
        head_view = (RelativeLayout) findViewById(R.id.head_view);
        search_clears = (ImageView) findViewById(R.id.search_clears);
        pull_layout = (PullToRefreshLayout) findViewById(R.id.pull_layout);
        findViewById(R.id.search_back).setOnClickListener(this);
        findViewById(R.id.search_buttons).setOnClickListener(this);
        search_clears.setOnClickListener(this);

        // The result header stays hidden until the first accepted search.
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
                // This fires on every change, including the clearing in onClick. There the icon is
                // hidden after setText, and that order keeps it hidden.
                search_clears.setVisibility(View.VISIBLE);
            }
        });
        houseKeepingListAdapter = new HouseKeepingListAdapter(this, houseKeepingLists);
        listview.setAdapter(houseKeepingListAdapter);
        pull_layout.setOnRefreshListener(new MyListener());
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(JiaZhengSearchActivity.this, HouseKeepingDetailsActivity.class);
                // The details screen takes the row's nested id as a string.
                intent.putExtra("id", "" + houseKeepingLists.get(position).getId().getId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.search_back:
                finish();
                break;
            case R.id.search_clears:
                search_txt.setText("");
                search_clears.setVisibility(View.GONE);
                break;
            case R.id.search_buttons:
                // Text made only of blanks gives the toast and no request.
                if ("".equals(search_txt.getText().toString().trim())) {
                    Toast.makeText(this, "请填写搜索内容", Toast.LENGTH_SHORT).show();
                } else {
                    head_view.setVisibility(View.VISIBLE);
                    // A new search starts again from 10 rows, dropping what earlier load-mores
                    // added.
                    indexSize = 10;
                    downData(BY_BUTTON);
                }
                break;
            default:
                break;
        }
    }

    class MyListener implements PullToRefreshLayout.OnRefreshListener {
        @Override
        public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            // With no search text there is nothing to load, so the indicator is stopped at once as
            // succeeded and does not keep spinning.
            if ("".equals(search_txt.getText().toString().trim())) {
                pullToRefreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
            } else {
                indexSize = 10;
                downData(BY_REFRESH);
            }
        }

        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            // Same as for refresh: an empty search stops the load-more indicator at once, and
            // indexSize does not grow.
            if ("".equals(search_txt.getText().toString().trim())) {
                pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
            } else {
                indexSize += 10;
                downData(BY_LOAD_MORE);
            }
        }
    }

    /**
     * GET /api/housewifery/home with the title typed; on success the rows replace the list.
     */
    void downData(final int by) {
        AjaxParams params = new AjaxParams();
        params.put("pageNumber", "" + index);
        params.put("pageSize", "" + indexSize);
        params.put("typeId", typeid);
        // A community of null, empty, "-1" or the text "null" means none is chosen, and an empty
        // sheQuId is sent.
        String leftCommunityID = YbonApplication.getUser_2().getLeftCommunityID();
        if (leftCommunityID == null || "".equals(leftCommunityID) || "-1".equals(leftCommunityID)
                || "null".equals(leftCommunityID)) {
            params.put("sheQuId", "");
        } else {
            params.put("sheQuId", leftCommunityID);
        }
        params.put("search_LIKE_title", search_txt.getText().toString().trim());
        new FinalHttp().get(Request.HOUSEKEEPINGURL, params, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                try {
                    JSONObject jsonObject = new JSONObject(t);
                    // A reply without a boolean success field throws JSONException and ends as a
                    // failure below.
                    if (jsonObject.getBoolean("success")) {
                        // The list is cleared only on success, so a failed or refused request
                        // keeps the rows already shown.
                        houseKeepingLists.clear();
                        HouseKeepingListBean bean = new Gson().fromJson(t, HouseKeepingListBean.class);
                        // A missing result or content counts as zero rows.
                        HouseKeepingList[] content = bean.getResult() == null ? null : bean.getResult().getContent();
                        if (content != null) {
                            for (HouseKeepingList item : content) {
                                houseKeepingLists.add(item);
                            }
                        }
                        // Zero rows shows the notice dialog, but the list is still emptied and the
                        // indicator stopped as succeeded.
                        if (houseKeepingLists.isEmpty()) {
                            showEmptyDialog();
                        }
                        houseKeepingListAdapter.notifyDataSetChanged();
                        finishPull(by, PullToRefreshLayout.SUCCEED);
                    } else {
                        // A refused request shows the server's message, or an empty toast when
                        // there is none.
                        Toast.makeText(JiaZhengSearchActivity.this, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                        finishPull(by, PullToRefreshLayout.FAIL);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    finishPull(by, PullToRefreshLayout.FAIL);
                }
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                Toast.makeText(JiaZhengSearchActivity.this, "获取网络数据失败", Toast.LENGTH_LONG).show();
                finishPull(by, PullToRefreshLayout.FAIL);
            }
        });
    }

    private void finishPull(int by, int result) {
        // BY_BUTTON matches neither branch, since no indicator is running then.
        if (by == BY_REFRESH) {
            pull_layout.refreshFinish(result);
        } else if (by == BY_LOAD_MORE) {
            pull_layout.loadmoreFinish(result);
        }
    }

    private void showEmptyDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View layout = LayoutInflater.from(this).inflate(R.layout.custom_dialog, null);
        builder.setTitle("提示");
        builder.setView(layout);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        // A reply can arrive after the screen has started closing; the dialog is not shown then.
        if (!isFinishing()) {
            builder.create().show();
        }
    }
}
