/*
 * Lets the user pick a condition grade from a grid of dictionary entries and hands the choice back
 * to the screen that opened it. initView binds the adapter to dictionaryList and starts
 * GetRequetQY, which appends the server's entries and messages handler; the handler then redraws
 * the grid. A tap returns the entry's code and name as extras with result code 1005 and closes the
 * screen.
 */
package com.solvaro.oilfield.oilfiled.utils;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.adapter.DctionaryAdapter;
import com.solvaro.oilfield.oilfiled.base.YbonBaseActivity;
import com.solvaro.oilfield.oilfiled.beans.DctionaryBean;
import com.solvaro.oilfield.oilfiled.tab_keeper.fleamarket.FleaMarketReleaseActivity;

import java.util.ArrayList;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OldeNewActivity extends YbonBaseActivity {

    @InjectView(R.id.tv_common_title)
    TextView tv_common_title;
    @InjectView(R.id.fleamaert_gvx)
    GridView info_gv;

    DctionaryAdapter adapter;
    /**
     * Created at construction and shared with the adapter, so entries added by GetRequetQY appear
     * once the adapter is notified.
     */
    ArrayList<DctionaryBean> dictionaryList= new ArrayList<DctionaryBean>();

    @Override
    public int getLayout() {
        return R.layout.oldacitivy;
    }

    @Override
    public void initView() {
        super.initView();
        tv_common_title.setText("新旧程度");
        adapter = new DctionaryAdapter(OldeNewActivity.this,dictionaryList);
        info_gv.setAdapter(adapter);
        GetRequetQY();
        info_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                String name;
                String id;
                id = dictionaryList.get(i).getCode();
                name = dictionaryList.get(i).getName();
                Intent intent = new Intent(OldeNewActivity.this,FleaMarketReleaseActivity.class);
                intent.putExtra("id",id);
                intent.putExtra("name",name);
                // The Intent's target class starts nothing here; setResult only carries the extras
                // back to the opener's onActivityResult under result code 1005.
                setResult(1005, intent);
                finish();
            }
        });
    }
    @OnClick(R.id.img_common_back)
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.img_common_back:
                finish();
                break;
        }
    }
    /**
     * Entries are appended without clearing, so a second call would list each one twice. Only a
     * reply with success true sends a message; a false flag, a JSON error or a network failure
     * leaves the grid empty, since there is no onFailure override.
     */
    void GetRequetQY() {
        AjaxParams params=new AjaxParams();
        params.put("dictCode", "flea_market_degree");

        String url = Request.Communityurl+"dictInstancesByDictCode";
        FinalHttp finalhttp = new FinalHttp();
        finalhttp.get(url, params, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                try {
                    JSONObject jsonObjectQY = new JSONObject(t);
                    if (jsonObjectQY.getBoolean("success")) {
                        JSONArray jsonarr = jsonObjectQY.getJSONArray("result");
                        for (int i = 0; i < jsonarr.length(); i++) {
                           DctionaryBean dctionaryBean = new DctionaryBean();
                            String name = jsonarr.getJSONObject(i).getString("val");
                            dctionaryBean.setCode(jsonarr.getJSONObject(i).getString("code"));
                            dctionaryBean.setName(name);
                            dictionaryList.add(dctionaryBean);
                        }
                        handler.sendEmptyMessage(1);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * As a field initializer it exists before initView starts the request; any message, whatever
     * its what value, redraws the grid.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            adapter.notifyDataSetInvalidated();
        }
    };
}
