/*
 * Shows a grid of communities as the area filter for the new-house list and reruns the listing
 * when one is picked. initView attaches the adapter to the communities list, then starts the
 * download. The async callback fills that list, puts an all-communities entry at index 0 and posts
 * to handler, which refreshes the grid. A click writes the chosen community into the User from
 * YbonApplication.getUser_2(). It then calls the activity's factorRequest with that community and
 * the price and layout values the User holds.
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
public class NewHouseFilterLocationFragment extends YbonBaseFragment{

	@InjectView(R.id.info_gv) GridView info_gv;

	SheQuGridView_Adapter sheQuAdapter;
	/**
	 * Shared with the adapter, so entries added by the download appear once the handler
	 * invalidates the grid; after a successful load, index 0 is the all-communities entry.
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
				// The cast assumes the fragment sits in NewHouseListActivity; any other host
				// throws ClassCastException.
				NewHouseListActivity activity = (NewHouseListActivity) getActivity();

				String communityId = communities.get(position).getCommunityId();
				String communityName = communities.get(position).getCommunityName();
				User user = YbonApplication.getUser_2();
				// Index 0 is the all-communities entry: its "-1" id is not used, and empty ids are
				// stored instead.
				if (position == 0) {
					user.setCommunity_Id("");
                    user.setLeftCommunityID("");
					user.setLeftCommunityName("全部社区");
				} else {
					user.setLeftCommunityID(communityId);
					user.setCommunity_Id(communityId);
					user.setLeftCommunityName(communityName);
				}
				user.setLeftPostion(position);

				activity.factorRequest(user.getCommunity_Id(), user.getMinPrice(),user.getMaxPrice(),user.getHx());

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
						// Inserted after the loop so it lands at index 0, ahead of the fetched
						// communities, which matches the position check in the click handler.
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
