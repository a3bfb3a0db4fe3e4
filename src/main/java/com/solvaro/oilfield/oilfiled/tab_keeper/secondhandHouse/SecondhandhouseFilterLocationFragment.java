/*
 * Lists communities as area choices for second-hand listings and applies a tap as an area filter
 * on SecondHandHouseActivity. initView binds the adapter to an empty list and fetches the
 * community list. On success, the fetched entries plus a leading -1 entry fill the list, and the
 * handler triggers a redraw. A tap records the area and resends the area, price and layout filters
 * together.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.secondhandHouse;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.InjectView;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.YbonApplication;
import com.solvaro.oilfield.oilfiled.adapter.HouseInfroGridView_RentoutAdapter;
import com.solvaro.oilfield.oilfiled.base.YbonBaseFragment;
import com.solvaro.oilfield.oilfiled.beans.CommunityBean;
import com.solvaro.oilfield.oilfiled.beans.User;
import com.solvaro.oilfield.oilfiled.utils.Request;

import java.util.ArrayList;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 区域筛选
 * 
 */
public class SecondhandhouseFilterLocationFragment extends YbonBaseFragment {
	
	@InjectView(R.id.info_hxgv)
	GridView infoHxgv;
	HouseInfroGridView_RentoutAdapter adapter;
	ArrayList<CommunityBean> communities = new ArrayList<>();
	
	/**
	 * The handler is built with the fragment, so redraws run on the looper of the thread that
	 * created it rather than inside the network callback.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			adapter.notifyDataSetInvalidated();
		};
	};
	
	@Override
	public void initView() {
		super.initView();
		adapter = new HouseInfroGridView_RentoutAdapter(getActivity(), communities);
		infoHxgv.setAdapter(adapter);
		GetRequetQY();
		infoHxgv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				SecondHandHouseActivity activity = (SecondHandHouseActivity) getActivity();
				// The selected area is kept on YbonApplication (the shared grid highlights it) and
				// as the user's community id, which the other panels, the sorts and refresh send.
				String communityId = communities.get(position).getCommunityId();
				communities.get(position).getCommunityName();
				User user = YbonApplication.getUser_2();
				// Position 0 is the -1 entry inserted first on load; it stores an empty string so
				// that no area filter is sent.
				if (position == 0) {
					YbonApplication.setRent_out_quyu("");
				}
				else {
					YbonApplication.setRent_out_quyu(communityId);
				}
				// Reading the value back from YbonApplication keeps the user's community id equal
				// to the stored area.
				user.setCommunity_Id(YbonApplication.getRent_out_quyu());
				activity.factorRequest(user.getCommunity_Id(), user.getMinPrice(), user.getMaxPrice(), user.getHx());
			}
		});
	}
	
	void GetRequetQY() {
		FinalHttp fh = new FinalHttp();
		fh.get(Request.Communityurl + "sheQuList", new AjaxCallBack<String>() {
			public void onSuccess(String t) {
				super.onSuccess(t);
				try {
					JSONObject jo = new JSONObject(t);
					if (jo.getBoolean("success")) {
						JSONArray ja = jo.getJSONArray("result");
						// Each result object supplies an id and a name; a missing key throws
						// JSONException, which stops the loop before the leading entry and the
						// redraw.
						for (int i = 0; i < ja.length(); i++) {
							CommunityBean c = new CommunityBean();
							String name = ja.getJSONObject(i).getString("name");
							String id = ja.getJSONObject(i).getString("id");
							c.setCommunityId(id);
							c.setCommunityName(name);
							communities.add(c);
						}
						CommunityBean c = new CommunityBean();
						c.setCommunityId("-1");
						c.setCommunityName("全部社区");
						// This entry is inserted at index 0 after the loop so the clear-area entry
						// sits first; three results, for example, give four cells with the fetched
						// ones at positions 1 to 3.
						communities.add(0, c);
						handler.sendEmptyMessage(1);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}
	
	public void onDestroy() {
		super.onDestroy();
	};
	
	@Override
	public int getLayout() {
		return R.layout.fragment_secondhandhouse_filter_location;
	}
}
