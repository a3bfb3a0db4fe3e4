/*
 * Lists communities as the area filter for the new-house list and records the pick in
 * YbonApplication's Fleamarhet_quyu value rather than the User's left-panel fields. initView binds
 * the grid to the communities list and starts the download. The download's callback appends the
 * fetched communities, places an all-communities entry first and posts to handler to refresh the
 * grid. A click sets the application value, copies it into the User's community id and calls the
 * activity's factorRequest with it and that User's price and layout values.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.newhouse;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.InjectView;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.YbonApplication;
import com.solvaro.oilfield.oilfiled.adapter.SheQuGridView_Adapter;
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

/** 筛选：区域 **/
public class NewHouseFilterLocationFragment3 extends YbonBaseFragment{

	@InjectView(R.id.info_gv) GridView info_gv;

	SheQuGridView_Adapter sheQuAdapter;
	/**
	 * Filled only by the download callback, so the grid has nothing to click until the download
	 * arrives.
	 */
	ArrayList<CommunityBean> communities = new ArrayList<CommunityBean>();

	@Override
	public int getLayout() {
		return R.layout.fragment_newhouse_filter_location;
	}

	@Override
	public void initView() {
		super.initView();

		//社区列表
		sheQuAdapter = new SheQuGridView_Adapter(getActivity(), communities);
		info_gv.setAdapter(sheQuAdapter);
		GetRequetSheQu();

		info_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				NewHouseListActivity activity = (NewHouseListActivity) getActivity();

				String communityId = communities.get(position).getCommunityId();
				String name = communities.get(position).getCommunityName();

				User user =  YbonApplication.getUser_2();

				// Stores the choice application-wide and as the user's community id, which the price
				// and type panels, the sorts, refresh and load-more send, so the next one keeps it.
				if (position == 0) {
					// Position 0 is the all-communities entry; its "-1" id is replaced by an empty
					// value.
					YbonApplication.setFleamarhet_quyu("");
				} else {
					YbonApplication.setFleamarhet_quyu(communityId);
				}
				// Reads the value back from YbonApplication instead of using communityId, so the
				// User and the application hold the same id.
				user.setCommunity_Id(YbonApplication.getFleamarhet_quyu());

				activity.factorRequest(YbonApplication.getFleamarhet_quyu(),user.getMinPrice(),user.getMaxPrice(),user.getHx());

			}
		});

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * 获取社区列表
	 */
	void GetRequetSheQu(){
		FinalHttp fh = new FinalHttp();
		String url = Request.Communityurl + "sheQuList";

		fh.get(url, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				try {
					JSONObject obj = new JSONObject(t);

					// When success is false or parsing throws, the list stays empty and this call
					// never messages the handler.
					if(obj.getBoolean("success")){
						JSONArray array = obj.getJSONArray("result");
						for(int i=0;i<array.length();i++){
							CommunityBean community = new CommunityBean();
							String name = array.getJSONObject(i).getString("name");
							community.setCommunityId(array.getJSONObject(i).getString("id"));
							community.setCommunityName(name);
							communities.add(community);
						}

						CommunityBean community = new CommunityBean();
						community.setCommunityId("-1");
						community.setCommunityName("全部社区");
						// Added after the loop so it sits at index 0, which the click handler
						// treats as no community.
						communities.add(0,community);

						handler.sendEmptyMessage(1);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
		});
	}


	Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			sheQuAdapter.notifyDataSetInvalidated();
		}
	};

}
