/*
 * Shows the same server-fetched community grid as the other location panel. The chosen area is
 * kept in the application-wide rent_out_quyu value instead of the User's left-hand fields.
 * initView attaches the adapter to acb and starts the request. The callback fills acb, puts an
 * "all" entry at index 0 and posts to han to redraw. A tap writes the area, copies it into the
 * User, and asks the hosting RentOutListActivity to reload with it and the stored price range and
 * layout.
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

public class RentoutHouseFilterLocationFragment2 extends YbonBaseFragment{
	ArrayList<CommunityBean> acb =new ArrayList<CommunityBean>();
	 
	@InjectView(R.id.info_gv)GridView info_gv;
	HouseInfroGridView_RentoutAdapter as;
	@Override
	public int getLayout() {
	
		return R.layout.fragment_newhouse_filter_location;
	}
	@Override
	public void initView() {

		super.initView();
		as =new HouseInfroGridView_RentoutAdapter(getActivity(), acb);
		info_gv.setAdapter(as);

		
		GetRequetQY();
		
		info_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View v, int p,
					long arg3) {
				
				
				// The cast assumes the host is a RentOutListActivity; any other host throws
				// ClassCastException here.
				RentOutListActivity activity =  (RentOutListActivity) getActivity();
				
				String CommunityId =acb.get(p).getCommunityId();
				String CommunityName =acb.get(p).getCommunityName();
				User mUser = YbonApplication.getUser_2();
				//选中全部社区时清空区域筛选
				if (p==0) {
					YbonApplication.setRent_out_quyu("");
				}else {
					// Other positions store the fetched id. For example, tapping the second cell
					// stores the first server result's id, because index 0 holds the placeholder
					// whose "-1" is never sent.
					YbonApplication.setRent_out_quyu(CommunityId);
				}
				// Kept as the User's community too, which the price and layout panels, refresh and
				// load-more send, so the next filter change keeps this area.
				mUser.setCommunity_Id(YbonApplication.getRent_out_quyu());
				// Reads the area back from the application value, so the request and the User
				// carry the same string.
				activity.factorTagRequest(YbonApplication.getRent_out_quyu(),mUser.getMinPrice(),mUser.getMaxPrice(),mUser.getHx());
			}
		});
	}
	
	@Override
	public void onDestroy() {

		super.onDestroy();
		
	}





	/**
	 * 获取区域信息
	 */
	
	void GetRequetQY(){
		
		FinalHttp fh =new FinalHttp();
		String url = Request.Communityurl+"sheQuList";
		// The response must be JSON with a boolean success and a result array of objects holding
		// name and id. A missing key throws JSONException, which is only printed. Entries already
		// added stay in acb, but no redraw is posted.
		fh.get(url, new AjaxCallBack<String>() {

			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				
				try {
					JSONObject obj = new JSONObject(t);
					boolean success = obj.getBoolean("success");
					if (success) {

						JSONArray array = obj.getJSONArray("result");
						for (int i = 0; i < array.length(); i++) {
							CommunityBean cb =new CommunityBean();
							String	communityName =array.getJSONObject(i).getString("name");
							String	communityId =  array.getJSONObject(i).getString("id");
							cb.setCommunityId(communityId);
							cb.setCommunityName(communityName);
							acb.add(cb);
						}
						CommunityBean cb =new CommunityBean();
						cb.setCommunityId("-1");
						cb.setCommunityName("全部社区");
						// Inserted after the loop, so the fetched communities shift to positions
						// 1..n. The click handler's p==0 branch depends on this order.
						acb.add(0,cb);
						han.sendEmptyMessage(1);
					}
				} catch (JSONException e) {
				
					e.printStackTrace();
				}
				
				
			}

		});
		
	}
	/**
	 * Redraws the grid after acb has grown; the message code 1 is not read.
	 */
	Handler han =new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			as.notifyDataSetInvalidated();
		}
		
	};
}
