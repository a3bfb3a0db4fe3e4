/*
 * Shows a hotel's comments. initData puts an adapter over a shared list and requests the comment
 * list for the "hotelid" intent extra. Each reply is checked in two stages, first for a body and
 * then for the server's success flag, before its rows are appended and the adapter redraws.
 */
package com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.adapter.CommentAdapter;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.bean.BaseBean;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.bean.CommentItem;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.bean.CommentList;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.http.IRetrofitFactory;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 酒店评论
 */
public class ActivityCommentList extends GSBaseActivity {
    @InjectView(R.id.back_jt)
    LinearLayout back;
    @InjectView(R.id.comment_list)
    ListView listView;
    @InjectView(R.id.tv_common_title)
    TextView title;
    CommentAdapter adapter;
    /**
     * Shared with the adapter; the callback fills this instance, so it must not be swapped for a
     * new list.
     */
    List<CommentItem> list = new ArrayList<>();
    String hotelid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        title.setText("评论列表");
        super.initView();
    }

    @Override
    public void initData() {
        adapter = new CommentAdapter(this, list);
        listView.setAdapter(adapter);
        // The request starts before super.initData runs; the adapter is already attached, so the
        // reply always has one to notify.
        loadData();
        super.initData();
    }

    private void loadData() {
        // Null if the launcher gave no "hotelid" extra; it is read on each loadData call.
        hotelid = getIntent().getStringExtra("hotelid");
        // The last two arguments are fixed strings, "100" and "1", passed as given to
        // getOrderCommentList.
        IRetrofitFactory.getInstance().getOrderCommentList(hotelid, "100", "1").enqueue(new Callback<BaseBean<CommentList>>() {
            @Override
            public void onResponse(Call<BaseBean<CommentList>> call, Response<BaseBean<CommentList>> response) {
                // A null body means a non-2xx or empty reply, which gets the generic retry
                // message.
                if (response.body() == null) {
                    Toast.makeText(ActivityCommentList.this, "请求失败，请稍后重试", Toast.LENGTH_LONG).show();
                    return;
                }
                // A parsed reply can still report failure; the server's own message is shown and
                // the list is left untouched.
                if (!response.body().isSuccess()) {
                    Toast.makeText(ActivityCommentList.this, response.body().getMsg(), Toast.LENGTH_LONG).show();
                    return;
                }
                // Appends the page's items, so calling loadData again would add rows after the
                // ones already shown.
                list.addAll(response.body().getData().getList());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<BaseBean<CommentList>> call, Throwable t) {
                // Logs the throwable under the "error" tag before showing the retry message.
                Log.e("error", t.toString());
                Toast.makeText(ActivityCommentList.this, "请求失败，请稍后重试", Toast.LENGTH_LONG).show();
            }
        });
    }

    @OnClick({R.id.back_jt})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.back_jt:
                finish();
                break;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_comment_list;
    }
}
