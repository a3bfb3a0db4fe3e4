/*
 * Searches the tours by title and shows the matches in a pull-to-refresh list; tapping a row opens
 * TravelDetialsActivity. The search button, the pull-down and the pull-up each set or grow
 * indexSize and then call downData with a BY_ value, and the reply handler uses that value to
 * close whichever gesture started the request. Each successful reply clears travelLists and
 * refills it through toTravel before notifying the adapter that was built on that same list. A
 * reply with no rows also opens a notice dialog.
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

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.adapter.TravelListAdapter;
import com.solvaro.oilfield.oilfiled.base.YbonBaseActivity;
import com.solvaro.oilfield.oilfiled.beans.TravelList;
import com.solvaro.oilfield.oilfiled.pullableview.PullToRefreshLayout;
import com.solvaro.oilfield.oilfiled.tab_keeper.travel.TravelDetialsActivity;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Search of the tours (旅游天下) by title. Like the other search screens it asks for page 1 and
 * grows the page by 10 on each load-more.
 */
public class TravelSearchActivity extends YbonBaseActivity {
    /**
     * What started a request: finishPull closes the refresh header for BY_REFRESH and the
     * load-more footer for BY_LOAD_MORE, and does nothing for BY_BUTTON because no pull gesture is
     * open then.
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
     * Sent as pageNumber; nothing in this class changes it.
     */
    int index = 1;
    /**
     * Sent as pageSize: 10 after a button search or a refresh, plus 10 per load-more, so the third
     * load-more after a search asks for 40 rows (10, 20, 30, 40).
     */
    int indexSize = 10;
    /**
     * Handed to TravelListAdapter when it is created; downData clears and refills this same
     * object, then calls notifyDataSetChanged.
     */
    List<TravelList> travelLists = new ArrayList<>();
    TravelListAdapter travelListAdapter;

    @Override
    public int getLayout() {
        return R.layout.activity_search_activty;
    }

    @Override
    public void initView() {
        super.initView();
        search_txt = (EditText) findViewById(R.id.search_txt);
        listview = (ListView) findViewById(R.id.listview);
        head_view = (RelativeLayout) findViewById(R.id.head_view);
        search_clears = (ImageView) findViewById(R.id.search_clears);
        pull_layout = (PullToRefreshLayout) findViewById(R.id.pull_layout);
        findViewById(R.id.search_back).setOnClickListener(this);
        findViewById(R.id.search_buttons).setOnClickListener(this);
        search_clears.setOnClickListener(this);

        // The header row stays hidden until the first search that has text.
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
                // Any edit, including deleting all the text from the keyboard, shows the clear
                // icon; only the icon's own click hides it again.
                search_clears.setVisibility(View.VISIBLE);
            }
        });
        travelListAdapter = new TravelListAdapter(this, travelLists);
        listview.setAdapter(travelListAdapter);
        pull_layout.setOnRefreshListener(new MyListener());
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(TravelSearchActivity.this, TravelDetialsActivity.class);
                // The row position indexes travelLists directly, since no header views are added
                // to this list; the id, Srose, Num and Type filled by toTravel are the extras
                // passed on.
                intent.putExtra("id", travelLists.get(position).getId());
                intent.putExtra("sc", travelLists.get(position).getSrose());
                intent.putExtra("num", travelLists.get(position).getNum());
                intent.putExtra("type", travelLists.get(position).getType());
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
                // Blank or whitespace-only text gets a toast and no request; otherwise the size
                // goes back to 10, so each new search starts with one page of ten rows.
                if ("".equals(search_txt.getText().toString().trim())) {
                    Toast.makeText(this, "请填写搜索内容", Toast.LENGTH_SHORT).show();
                } else {
                    head_view.setVisibility(View.VISIBLE);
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
            // With no search text the pull is closed as succeeded at once, so its spinner stops
            // and no request is sent.
            if ("".equals(search_txt.getText().toString().trim())) {
                pullToRefreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
            } else {
                indexSize = 10;
                downData(BY_REFRESH);
            }
        }

        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            if ("".equals(search_txt.getText().toString().trim())) {
                pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
            } else {
                // Load-more asks for the same page with ten more rows; because the reply replaces
                // the whole list, the rows already shown are fetched again along with the new
                // ones.
                indexSize += 10;
                downData(BY_LOAD_MORE);
            }
        }
    }

    /**
     * GET /api/tour/home with the title typed; on success the rows replace the list. The items
     * are read as the tour list reads them.
     */
    void downData(final int by) {
        AjaxParams params = new AjaxParams();
        params.put("pageNumber", "" + index);
        params.put("pageSize", "" + indexSize);
        params.put("search_LIKE_title", search_txt.getText().toString().trim());
        new FinalHttp().get(Request.Travelurl + "home", params, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                try {
                    JSONObject jsonObject = new JSONObject(t);
                    // getBoolean, getJSONObject and getJSONArray throw when success, result or
                    // content is missing, and the catch closes the pull as failed.
                    if (jsonObject.getBoolean("success")) {
                        travelLists.clear();
                        JSONArray content = jsonObject.getJSONObject("result").getJSONArray("content");
                        for (int i = 0; i < content.length(); i++) {
                            travelLists.add(toTravel(content.getJSONObject(i)));
                        }
                        // The adapter is still notified after the dialog, so the rows of an
                        // earlier search disappear when the new search finds nothing.
                        if (travelLists.isEmpty()) {
                            showEmptyDialog();
                        }
                        travelListAdapter.notifyDataSetChanged();
                        finishPull(by, PullToRefreshLayout.SUCCEED);
                    } else {
                        // optString gives an empty message when the server sends none.
                        Toast.makeText(TravelSearchActivity.this, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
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
                Toast.makeText(TravelSearchActivity.this, "获取网络数据失败", Toast.LENGTH_LONG).show();
                finishPull(by, PullToRefreshLayout.FAIL);
            }
        });
    }

    /**
     * One tour: id {id, scrop, num}, title, dayNumber, presentPrice, typeId {val}, createTime,
     * createUser {address}, batchId0 {files [{articlePath}]} (the last picture is shown).
     */
    private TravelList toTravel(JSONObject item) {
        TravelList travel = new TravelList();
        // The id field is an object: its id, scrop and num fill the Id, Srose and Num that the row
        // click passes on.
        JSONObject id = item.optJSONObject("id");
        if (id != null) {
            travel.setId(id.optString("id"));
            travel.setSrose(id.optString("scrop"));
            travel.setNum(id.optString("num"));
        }
        travel.setTitle(item.optString("title"));
        travel.setScenicSpot(item.optString("scenicSpot"));
        travel.setArrange(item.optString("arrange"));
        travel.setDays(item.optString("dayNumber"));
        // A missing or non-numeric presentPrice becomes 0.
        travel.setPrice(item.optDouble("presentPrice", 0));
        JSONObject type = item.optJSONObject("typeId");
        travel.setType(type == null ? "" : type.optString("val"));
        // createTime is read as milliseconds for transferLongToDate; 0 or a missing value gives an
        // empty date instead of 1970-01-01.
        long createTime = item.optLong("createTime", 0);
        travel.setDate(createTime == 0 ? "" : Tools.transferLongToDate(createTime));
        JSONObject createUser = item.optJSONObject("createUser");
        travel.setAdd(createUser == null ? "" : createUser.optString("address"));
        String img = "";
        JSONObject batch = item.optJSONObject("batchId0");
        JSONArray files = batch == null ? null : batch.optJSONArray("files");
        // Each file with an articlePath overwrites img, so with three files whose paths are a, b
        // and c the picture is houseListImagurl + "c"; no files leave img empty.
        if (files != null) {
            for (int j = 0; j < files.length(); j++) {
                JSONObject file = files.optJSONObject(j);
                if (file != null && !file.isNull("articlePath")) {
                    img = Request.houseListImagurl + file.optString("articlePath");
                }
            }
        }
        travel.setImg(img);
        return travel;
    }

    private void finishPull(int by, int result) {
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
        // The reply may arrive after the screen has been closed, so the dialog is shown only while
        // the activity is not finishing.
        if (!isFinishing()) {
            builder.create().show();
        }
    }
}
