/*
 * Movie search screen: the user types a query, presses search, and the results fill a
 * pull-to-refresh list. initView reads the "state" extra, wires the text watcher, the list and its
 * adapter, and the refresh listener. The first search press sends a request through handlerDown;
 * later presses and pull-ups raise the page size by 10 and go through handlerUp.
 * RequeseNewHouseList fetches page 1 with the current query, refills the shared movieLists in
 * place, and sends 1 (success) or 2 (failure) to the given handler, or 0 to hans when that handler
 * is null. handlerDown and handlerUp exist only after MyListener has run.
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
import com.solvaro.oilfield.oilfiled.YbonApplication;
import com.solvaro.oilfield.oilfiled.adapter.MovieListAdapter;
import com.solvaro.oilfield.oilfiled.base.YbonBaseActivity;
import com.solvaro.oilfield.oilfiled.beans.MovieList;
import com.solvaro.oilfield.oilfiled.pullableview.PullToRefreshLayout;
import com.solvaro.oilfield.oilfiled.tab_find.ActivityMovieInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 搜索电影详情页
 */
public class MoveInfoSearchActivity extends YbonBaseActivity {

    @InjectView(R.id.search_txt)
    EditText search_txt;
    /**
     * The same list instance is handed to the adapter, so clearing and refilling it here and then
     * notifying the adapter is how the rows on screen change.
     */
    List<MovieList> movieLists;
    MovieListAdapter movieListAdapter;
    @InjectView(R.id.listview)
    ListView listview;
    @InjectView(R.id.head_view)
    RelativeLayout head_view;
    /**
     * Assigned only inside MyListener callbacks; until then a search passes null, and the result
     * goes to hans with what 0.
     */
    Handler handlerDown;
    Handler handlerUp;
    /**
     * index never changes in this class, so every request asks for page 1, and more rows come from
     * a larger indexSize: 20, then 30, then 40.
     */
    int index = 1;
    int indexSize = 20;
    /**
     * Stays 0 until the first accepted search press, which sets it to 1; from then on pull-down
     * refreshes also send requests.
     */
    int tags = 0;
    @InjectView(R.id.search_clears)
    ImageView search_clears;
    /**
     * Static, so the value is shared by every instance and overwritten each time initView runs.
     */
    static String state;

    @Override
    public void initView() {
        super.initView();
        head_view.setVisibility(View.GONE);
        Intent intent = getIntent();
        state = intent.getStringExtra("state");
        // Any edit shows the clear icon, including the setText("") done by the clear button.
        search_txt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                search_clears.setVisibility(View.VISIBLE);
            }
        });
        movieLists = new ArrayList<>();
        PullToRefreshLayout pull_layout = (PullToRefreshLayout) findViewById(R.id.pull_layout);
        pull_layout.setOnRefreshListener(new MyListener());
        pull_layout.autoRefresh();
        movieListAdapter = new MovieListAdapter(this, movieLists);
        listview.setAdapter(movieListAdapter);
        // The tapped row is read from movieLists by position, and its id, score, num and type are
        // passed to ActivityMovieInfo.
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MoveInfoSearchActivity.this, ActivityMovieInfo.class);
                intent.putExtra("id", movieLists.get(position).getId());
                intent.putExtra("sc", movieLists.get(position).getScroce());
                intent.putExtra("num", movieLists.get(position).getNum());
                intent.putExtra("type", movieLists.get(position).getMoveTypse());
                startActivity(intent);
            }
        });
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
                // Only an exactly empty string is rejected; a query of spaces is still sent.
                if ("".equals(search_txt.getText().toString())) {
                    Toast.makeText(this, "请填写搜索内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                head_view.setVisibility(View.VISIBLE);
                // The first search uses handlerDown with 20 rows. Each later press adds 10 rows
                // and uses handlerUp, so the second press asks page 1 for 30 rows.
                if (tags == 0) {
                    tags = 1;
                    RequeseNewHouseList(handlerDown);
                } else {
                    indexSize += 10;
                    RequeseNewHouseList(handlerUp);
                }
                break;
            case R.id.search_clears:
                // setText("") fires the watcher, which shows the icon, so hiding it must come
                // after this line.
                search_txt.setText("");
                search_clears.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_search_activty;
    }

    /**
     * Fallback target when no refresh handler exists; only what 0 refreshes the list, without
     * ending any pull-to-refresh animation.
     */
    Handler hans = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                movieListAdapter.notifyDataSetInvalidated();
            }
        }
    };

    /**
     * Sends a GET to Request.Moveurl + "home" with the page, the page size, the screen's state and
     * the typed text as LIKE_param.
     */
    void RequeseNewHouseList(final Handler handler) {
        String url = Request.Moveurl + "home";
        AjaxParams params = new AjaxParams();
        params.put("pageNumber", "" + index);
        params.put("pageSize", "" + indexSize);
        params.put("state", state);
        params.put("LIKE_param", search_txt.getText().toString());
        new FinalHttp().get(url, params, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                try {
                    JSONObject obj = new JSONObject(t);
                    boolean bool = obj.getBoolean("success");
                    if (bool) {
                        // The list is emptied before parsing, so each response replaces every row.
                        // If parsing fails partway, the rows parsed so far remain.
                        movieLists.clear();
                        JSONObject jsonObjecT = obj.getJSONObject("result");
                        JSONArray jsonArray = jsonObjecT.getJSONArray("content");
                        // An empty result shows a notice dialog unless the activity is finishing;
                        // the handler still gets 1, so the refresh ends as a success with an empty
                        // list.
                        if (jsonArray.length() <= 0) {
                            AlertDialog.Builder custom = new AlertDialog.Builder(MoveInfoSearchActivity.this);
                            View view = LayoutInflater.from(MoveInfoSearchActivity.this).inflate(R.layout.custom_dialog, null);
                            custom.setTitle("提示");
                            custom.setView(view);
                            custom.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            });
                            if (!isFinishing()) {
                                custom.create().show();
                            }
                        }
                        for (int i = 0; i < jsonArray.length(); i++) {
                            MovieList movieList = new MovieList();
                            JSONObject jsonObj = jsonArray.getJSONObject(i);
                            // id, scrop and num come from the nested "id" object; a missing key
                            // throws JSONException and skips to the catch.
                            JSONObject jsonObjId = jsonObj.getJSONObject("id");

                            String id = jsonObjId.getString("id");
                            String scrop = jsonObjId.getString("scrop");
                            String num = jsonObjId.getString("num");
                            String name = jsonObj.getString("name");
                            String available_area = jsonObj.getString("typeId");//本身的type

                            //转型
                            Map<String, String> teye = YbonApplication.getQMoveType().getMovestate();
                            // typeId is turned into a label through the application's movestate
                            // map, and that label is stored in both the type-and-date field and
                            // the type field.
                            available_area = Tools.getHouseState3(teye, available_area);


                            String introduction = jsonObj.getString("introduction");
                            String timeLong = jsonObj.getString("timeLong");

                            JSONObject jsonObjs = jsonObj.getJSONObject("batchId0");
                            JSONArray jsonfiles = jsonObjs.getJSONArray("files");
                            String imagStr = "";
                            // Each file overwrites imagStr, so only the last file's articlePath is
                            // kept; with no files the image stays "".
                            if (jsonfiles.length() > 0) {
                                for (int ii = 0; ii < jsonfiles.length(); ii++) {
                                    JSONObject jsonO = jsonfiles.getJSONObject(ii);
                                    imagStr = Request.houseListImagurl + jsonO.getString("articlePath");

                                }
                            }
                            movieList.setId(id);
                            movieList.setImg(imagStr);
                            movieList.setMovie_collectAndScore(timeLong);
                            movieList.setMovie_name(name);
                            movieList.setMovie_summary(introduction);
                            movieList.setMovie_typeAndDate(available_area);
                            movieList.setScroce(scrop);
                            movieList.setNum(num);
                            movieList.setMoveTypse(available_area);
                            movieLists.add(movieList);
                        }
                        // 1 tells the refresh handler to end with success; 2 below ends it with
                        // failure and is paired with the server's message toast.
                        if (handler != null)
                            handler.sendEmptyMessage(1);
                        else
                            hans.sendEmptyMessage(0);
                    } else {
                        if (handler != null)
                            handler.sendEmptyMessage(2);
                        else
                            hans.sendEmptyMessage(0);
                        Toast.makeText(MoveInfoSearchActivity.this, obj.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // A malformed response stops processing here; the handler gets 2, or hans 0.
                    e.printStackTrace();
                    if (handler != null)
                        handler.sendEmptyMessage(2);
                    else
                        hans.sendEmptyMessage(0);
                }
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                // A toast is shown; the handler gets 2, or hans 0.
                Toast.makeText(MoveInfoSearchActivity.this, "获取网络数据失败", Toast.LENGTH_LONG).show();
                if (handler != null)
                    handler.sendEmptyMessage(2);
                else
                    hans.sendEmptyMessage(0);
            }
        });

    }

    /**
     * Pull-down prepares handlerDown and, after the first search, re-requests the list; pull-up
     * prepares handlerUp and requests 10 more rows.
     */
    class MyListener implements PullToRefreshLayout.OnRefreshListener {

        /**
         * A new handlerDown is built on each pull, bound to the layout that started it, so its
         * message finishes that refresh and invalidates the list.
         */
        @Override
        public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
            handlerDown = new Handler() {
                public void handleMessage(android.os.Message msg) {
                    switch (msg.what) {
                        case 1:
                            // 千万别忘了告诉控件刷新完毕了哦！
                            pullToRefreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                            movieListAdapter.notifyDataSetInvalidated();
                            break;
                        case 2:
                            pullToRefreshLayout.refreshFinish(PullToRefreshLayout.FAIL);
                            movieListAdapter.notifyDataSetInvalidated();
                            break;
                    }
                }
            };
            // Before the first search the search button ends this refresh.
            if (tags != 0) {
                RequeseNewHouseList(handlerDown);
            }
        }

        /**
         * Each pull-up rebuilds handlerUp and asks for 10 more rows of page 1 with the current
         * text, even before any search; from 20 it requests 30.
         */
        @Override
        public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
            handlerUp = new Handler() {
                public void handleMessage(android.os.Message msg) {
                    switch (msg.what) {
                        case 1:
                            // 千万别忘了告诉控件加载完毕了哦！
                            pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                            movieListAdapter.notifyDataSetInvalidated();
                            break;
                        case 2:
                            pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.FAIL);
                            movieListAdapter.notifyDataSetInvalidated();
                            break;
                    }
                }
            };
            // The page size only grows, even after failed loads, and later searches keep the
            // larger size.
            indexSize += 10;
            RequeseNewHouseList(handlerUp);

        }
    }
}
