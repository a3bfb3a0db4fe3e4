/*
 * Shows a grid of travel types: a fixed first entry with code "-1", followed by entries fetched
 * from the dictionary service for code TOUR_TYPE. initView attaches the adapter to the shared
 * communityBeans list, adds the first entry, starts the request and installs the click listener.
 * The response callback appends one bean per result item and posts a message to handler, which
 * refreshes the grid. A tap stores the chosen code on the shared user object and asks the hosting
 * TravelListActivity to reload with every current filter.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.travel;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.InjectView;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.YbonApplication;
import com.solvaro.oilfield.oilfiled.adapter.TravelGNWGridView_Adapter;
import com.solvaro.oilfield.oilfiled.base.YbonBaseFragment;
import com.solvaro.oilfield.oilfiled.beans.CommunityBean;
import com.solvaro.oilfield.oilfiled.beans.User;
import com.solvaro.oilfield.oilfiled.utils.Request;

import java.util.ArrayList;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TravelFilterTypeFragment extends YbonBaseFragment {
    @InjectView(R.id.supper_grid)
    GridView supper_grid;
    ArrayList<CommunityBean> communityBeans = new ArrayList<>();
    TravelGNWGridView_Adapter travelAdapter;

    /**
     * Only refreshes the adapter and ignores the message's what value. travelAdapter must exist
     * before a message arrives, which initView ensures by creating it ahead of the request.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            travelAdapter.notifyDataSetInvalidated();
        }
    };

    public TravelFilterTypeFragment() {
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_travel_filter_type;
    }

    @Override
    public void initView() {
        super.initView();

        travelAdapter = new TravelGNWGridView_Adapter(getActivity(), communityBeans);
        supper_grid.setAdapter(travelAdapter);
        // Added before the request is started, so this entry sits at index 0, which the click
        // listener treats as no type filter.
        CommunityBean communityBean = new CommunityBean();
        communityBean.setLvCode("-1");
        communityBean.setLvName("全部");
        communityBeans.add(communityBean);

        GetRequetQY();
        supper_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                User user = YbonApplication.getUser_2();
                TravelListActivity activity = (TravelListActivity) getActivity();
                String mCode = communityBeans.get(position).getLvCode();
                // Position 0 clears LyID instead of sending its code "-1"; any other position
                // sends the code that came from the server.
                if (position == 0) {
                    user.setLyID("");
                } else {
                    user.setLyID(mCode);
                }
                user.setTourism_quyu_pos(position);
                activity.factorRequest(user.getLyxc(), user.getLymin(), user.getLymax(), user.getLyID());
            }
        });
    }

    /**
     * 获取旅游类型字典
     */
    void GetRequetQY() {
        AjaxParams ajaxParams = new AjaxParams();
        ajaxParams.put("dictCode", "TOUR_TYPE");
        FinalHttp finalHttp = new FinalHttp();
        finalHttp.get(Request.Communityurl + "dictInstancesByDictCode", ajaxParams, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                try {
                    JSONObject jsonObject = new JSONObject(t);
                    // When success is false, nothing is appended and the grid keeps only the first
                    // entry.
                    boolean success = jsonObject.getBoolean("success");
                    if (success) {
                        JSONArray jsonArray = jsonObject.getJSONArray("result");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            CommunityBean communityBean = new CommunityBean();
                            String val = jsonArray.getJSONObject(i).getString("val");
                            communityBean.setLvCode(jsonArray.getJSONObject(i).getString("code"));
                            communityBean.setLvName(val);
                            communityBeans.add(communityBean);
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
