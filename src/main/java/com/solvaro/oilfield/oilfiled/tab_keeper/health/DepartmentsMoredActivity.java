/*
 * Shows one hospital's departments in a pull-to-refresh list; tapping a row opens
 * MedicalDeatilsKSActivity with that row's name, introduction and id. initView reads the hospital
 * id from the intent, hooks up MyListener, starts an automatic refresh and binds offices to the
 * adapter. Each refresh or load-more builds a Handler and passes it to RequsetKS. After the
 * asynchronous reply, RequsetKS sends what 1 or 2, and the handler ends the layout's refresh state
 * and invalidates the adapter. offices is shared: RequsetKS rewrites it, while the adapter and the
 * row listener read it.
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
import com.solvaro.oilfield.oilfiled.adapter.MedicalGridView_RentoutAdapter;
import com.solvaro.oilfield.oilfiled.base.YbonBaseActivity;
import com.solvaro.oilfield.oilfiled.beans.HospitalOfficeBean;
import com.solvaro.oilfield.oilfiled.pullableview.PullToRefreshLayout;
import com.solvaro.oilfield.oilfiled.utils.Request;

import java.util.ArrayList;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DepartmentsMoredActivity extends YbonBaseActivity {


    @InjectView(R.id.tv_common_title)
    TextView tv_common_title;
    @InjectView(R.id.listview)
    ListView listview;
    /**
     * Both are replaced on each pull; a reply to an earlier request still goes to the handler it
     * was given.
     */
    Handler handlerUp;
    Handler handlerDown;
    MedicalGridView_RentoutAdapter ks_adapter;
    ArrayList<HospitalOfficeBean> offices;

    /**
     * index stays 1 and indexSize grows by 10 per load-more, so every request asks for page 1 with
     * a bigger size: after two load-mores, pageSize is 30.
     */
    int index = 1;
    int indexSize = 10;
    /**
     * Hospital id from the "id" extra, sent as hospitalId.
     */
    String id;
    /**
     * Nothing shown changes tags from 0, so onRefresh always fetches; a non-zero value would
     * report success with no request.
     */
    int tags = 0;

    @Override
    public void initView() {
        super.initView();
        tv_common_title.setText("科室");
        Intent it = getIntent();
        id = it.getStringExtra("id");
        PullToRefreshLayout layout = (PullToRefreshLayout) findViewById(R.id.pull_layout);
        layout.setOnRefreshListener(new MyListener());
        layout.autoRefresh();
        offices = new ArrayList<HospitalOfficeBean>();
        ks_adapter = new MedicalGridView_RentoutAdapter(DepartmentsMoredActivity.this, offices);
        listview.setAdapter(ks_adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(DepartmentsMoredActivity.this, MedicalDeatilsKSActivity.class);
                // position indexes offices directly; the "content" extra carries the introduction
                // that RequsetKS stored in addr.
                HospitalOfficeBean bean = offices.get(position);
                intent.putExtra("name", bean.getName());
                intent.putExtra("content", bean.getAddr());
                intent.putExtra("id", bean.getId());
                startActivity(intent);
            }
        });

    }

    class MyListener implements PullToRefreshLayout.OnRefreshListener {

        @Override
        public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
            //下拉刷新操作
            handlerDown = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        // On success the adapter is set again and invalidated so the list redraws
                        // from the rewritten offices; indexSize is not reset, so a refresh after
                        // load-more refetches every loaded row.
                        case 1:
                            pullToRefreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                            listview.setAdapter(ks_adapter);
                            ks_adapter.notifyDataSetInvalidated();
                            break;
                        case 2:
                            pullToRefreshLayout.refreshFinish(PullToRefreshLayout.FAIL);
                            ks_adapter.notifyDataSetInvalidated();
                            break;
                    }
                }
            };
            if (tags == 0) {
                RequsetKS(handlerDown);
            } else {
                handlerDown.sendEmptyMessage(1);
            }
        }

        @Override
        public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
            // A fresh handler is made per load-more; indexSize is raised by 10 just before the
            // request.
            handlerUp = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case 1:
                            pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                            listview.setAdapter(ks_adapter);
                            ks_adapter.notifyDataSetInvalidated();
                            // Setting the adapter again puts the list back at the top, so this
                            // jumps to the first new row: with indexSize 20 it selects position
                            // 10.
                            listview.setSelection(indexSize - 10);
                            break;
                        case 2:
                            pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.FAIL);
                            ks_adapter.notifyDataSetInvalidated();
                            break;
                    }
                }
            };
            //上拉加载操作
            indexSize += 10;
            RequsetKS(handlerUp);
        }
    }

    @Override
    @OnClick({R.id.img_common_back})
    public void onClick(View v) {
        // Only the back button is handled here, after the base class sees the click.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.img_common_back:
                this.finish();
                break;
        }

    }

    /**
     * Fetches departments into offices, replacing its rows, then sends what 1 on han. What 2 is
     * sent when "success" is false, parsing throws or the request fails.
     */
    void RequsetKS(final Handler han) {
        AjaxParams params = new AjaxParams();
        // Page number and size are sent as strings; with index fixed at 1, the size alone decides
        // how many rows come back.
        params.put("pageNumber", index + "");
        params.put("pageSize", indexSize + "");
        params.put("hospitalId", id);
        String url = Request.hospitalurl + "depart/getDepartListByHospitalId";
        FinalHttp finalHttp = new FinalHttp();
        finalHttp.get(url, params, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                try {
                    JSONObject js = new JSONObject(data);
                    // A missing "success" key throws JSONException and lands in the catch, which
                    // reports what 2.
                    Boolean flag = js.getBoolean("success");
                    if (flag) {

                        // Each reply holds every row from the first one, so it replaces the list.
                        offices.clear();
                        // The list is cleared before parsing, so a missing "id", "name" or
                        // "introduces" key leaves offices empty or partly refilled while what 2 is
                        // sent.
                        JSONArray resultArry = js.getJSONArray("result");
                        for (int i = 0; i < resultArry.length(); i++) {
                            HospitalOfficeBean bean = new HospitalOfficeBean();
                            JSONObject jlist = resultArry.getJSONObject(i);
                            // This local id shadows the hospital-id field, which stays unchanged.
                            String id = jlist.getString("id");
                            String name = jlist.getString("name");
                            String introduces = jlist.getString("introduces");
                            bean.setId(id);
                            bean.setName(name);
                            bean.setAddr(introduces);
                            offices.add(bean);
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
                // Network or HTTP failures report what 2, so the layout still finishes its refresh
                // with FAIL.
                han.sendEmptyMessage(2);
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.activity_departments_mored;
    }


}
