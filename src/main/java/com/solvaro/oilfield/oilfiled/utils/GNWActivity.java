/*
 * Shows a grid of choices loaded from a dictionary endpoint and returns the tapped choice to the
 * screen that opened this one. initView binds the adapter to communityList and starts GetRequetQY.
 * That request adds one CommunityBean per result entry, taking "code" as the id and "val" as the
 * name, then posts to handler so the adapter redraws on the thread that created the handler. A tap
 * puts the chosen code and name into an Intent as "id" and "name", sets result code 1006 and
 * finishes the activity.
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
import com.solvaro.oilfield.oilfiled.adapter.TravelGNWGridView_Adapter;
import com.solvaro.oilfield.oilfiled.base.YbonBaseActivity;
import com.solvaro.oilfield.oilfiled.beans.CommunityBean;
import com.solvaro.oilfield.oilfiled.tab_keeper.travel.KeeperReleaseActivity;

import java.util.ArrayList;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GNWActivity extends YbonBaseActivity{

    @InjectView(R.id.supper_grid)
    GridView supper_grid;
    ArrayList<CommunityBean> communityList=new ArrayList<CommunityBean>();
    TravelGNWGridView_Adapter adapter;
    @InjectView(R.id.tv_common_title)
    TextView tv_common_title;
    @Override
    public int getLayout() {
        return R.layout.fragment_travel_filter_type;
    }
    @Override
    public void initView() {
        super.initView();
        tv_common_title.setText("国内外");
        adapter=new TravelGNWGridView_Adapter(GNWActivity.this, communityList);
        supper_grid.setAdapter(adapter);
        GetRequetQY();
        supper_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String sheQuId=communityList.get(position).getLvCode();
                String sheQuName=communityList.get(position).getLvName();
                Intent intent=new Intent(GNWActivity.this, KeeperReleaseActivity.class);
                intent.putExtra("id",sheQuId);
                intent.putExtra("name",sheQuName);
                // setResult hands this Intent to the caller's onActivityResult with code 1006. The
                // class named in the Intent does not start anything.
                GNWActivity.this.setResult(1006,intent);
                GNWActivity.this.finish();
            }
        });
    }
    @OnClick({R.id.img_common_back})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()){
            case R.id.img_common_back:
                this.finish();
                break;
            default:
                break;
        }
    }
    /**
     * Any message redraws the grid. msg.what is never checked, so the 1 sent by GetRequetQY serves
     * only as a signal.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            adapter.notifyDataSetInvalidated();
        }
    };
    void GetRequetQY() {
        AjaxParams params = new AjaxParams();
        // Asks for the dictionary entries under the TOUR_TYPE code.
        params.put("dictCode","TOUR_TYPE");
        FinalHttp finalHttp = new FinalHttp();
        finalHttp.get(Request.Communityurl + "dictInstancesByDictCode", params, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                try {
                    JSONObject jsonObject = new JSONObject(t);
                    Boolean status = jsonObject.getBoolean("success");
                    // When success is false, nothing is added and the grid is not redrawn. A
                    // JSONException, such as one from a missing field, is only logged.
                    if (status) {
                        JSONArray jsonArray = jsonObject.getJSONArray("result");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            CommunityBean communityBean = new CommunityBean();
                            String sheQu = jsonArray.getJSONObject(i).getString("val");
                            String id = jsonArray.getJSONObject(i).getString("code");
                            communityBean.setLvCode(id);
                            communityBean.setLvName(sheQu);
                            // Entries are appended and never cleared, so each call adds the full
                            // set again.
                            communityList.add(communityBean);
                        }
                        handler.sendEmptyMessage(1);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
