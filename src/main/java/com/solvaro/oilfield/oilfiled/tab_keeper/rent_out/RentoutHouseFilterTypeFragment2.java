/*
 * Shows house layout choices in a grid and turns a tap into a filtered listing request on the
 * hosting RentOutListActivity. initView binds an adapter to the communities list and seeds it with
 * a first entry whose id is -1. It then fetches the layout dictionary and appends one entry per
 * result, and on success the handler tells the adapter to redraw. A tap writes the chosen layout
 * code and grid position onto the shared user from YbonApplication, then sends them with the
 * stored community and price range.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.rent_out;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.InjectView;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.YbonApplication;
import com.solvaro.oilfield.oilfiled.adapter.HouseInfroGridView_HXAdapter2;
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

public class RentoutHouseFilterTypeFragment2 extends YbonBaseFragment {
	
	@InjectView(R.id.info_hxgv)
	GridView info_hxgv;
	HouseInfroGridView_HXAdapter2 hxAdapter;
	ArrayList<CommunityBean> communities = new ArrayList<>();
	
	/**
	 * The handler is created with the fragment, so its messages run on the looper of the thread
	 * that built it; the network callback refreshes the grid only through this handler.
	 */
	Handler handler  = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			hxAdapter.notifyDataSetInvalidated();
		};
	};
	
	@Override
	public void initView() {
		super.initView();
		hxAdapter = new HouseInfroGridView_HXAdapter2(getActivity(), communities);
		info_hxgv.setAdapter(hxAdapter);
		CommunityBean all = new CommunityBean();
		all.setHxID("-1");
		all.setHx("全部");
		// This keeps the clear-filter entry at position 0, which the click handler maps to an
		// empty layout code rather than -1.
		communities.add(all);
		GetRequetQY();
		
		info_hxgv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				RentOutListActivity activity = (RentOutListActivity) getActivity();
				User user = YbonApplication.getUser_2();
				// Position 0 sends an empty layout, so the list is not narrowed; tapping position
				// 2, for example, sends the code of the second fetched entry.
				if (position == 0) {
					user.setHx("");
				}
				else {
					user.setHx(communities.get(position).getHxID());
				}
				user.setRenHoust_tingshi_pos(position);
				activity.factorTagRequest(user.getCommunity_Id(), user.getMinPrice(), user.getMaxPrice(), user.getHx());
			}
		});
	}
	
	void GetRequetQY(){
		
		AjaxParams params = new AjaxParams();
		// This asks for the house layout dictionary: each result's code becomes the filter value
		// and its val becomes the label.
		params.put("dictCode", "house_layout");
		String u = Request.Communityurl + "dictInstancesByDictCode";
		FinalHttp fh = new FinalHttp();
		fh.get(u, params, new AjaxCallBack<String>() {
			public void onSuccess(String t) {
				super.onSuccess(t);
				try {
					JSONObject jo = new JSONObject(t);
					if (jo.getBoolean("success")) {
						JSONArray ja = jo.getJSONArray("result");
						for (int i = 0; i < ja.length(); i++) {
							CommunityBean c = new CommunityBean();
							String name = ja.getJSONObject(i).getString("val");
							String id = ja.getJSONObject(i).getString("code");
							c.setHxID(id);
							c.setHx(name);
							communities.add(c);
						}
						// If success is false or parsing throws, no refresh message is sent,
						// though entries added before a parse error stay in the list.
						handler.sendEmptyMessage(1);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
		
	}
	@Override
	public int getLayout() {
		return R.layout.fragment_newhouse_filter_type;
	}
	
}
