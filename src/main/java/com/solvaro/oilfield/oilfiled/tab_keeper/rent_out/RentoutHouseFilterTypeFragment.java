/*
 * Lists house layouts in a grid. A fixed "all" entry goes in first, then the server's house_layout
 * dictionary is requested, and the response appends each layout's code and label. A tap stores the
 * chosen layout code, or an empty string for the first cell, plus the position on the shared User.
 * It then asks the hosting RentOutListActivity to reload with the community and price range
 * already stored there. han redraws the grid once the list has grown.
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
import com.solvaro.oilfield.oilfiled.adapter.HouseInfroGridView_HXAdapter;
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

public class RentoutHouseFilterTypeFragment extends YbonBaseFragment {
	ArrayList<CommunityBean> acb =new ArrayList<CommunityBean>();
	 
	@InjectView(R.id.info_hxgv)GridView info_hxgv;
	HouseInfroGridView_HXAdapter hx;
	@Override
	public int getLayout() {
	
		return R.layout.fragment_newhouse_filter_type;
	}
	@Override
	public void initView() {

		super.initView();
		hx= new HouseInfroGridView_HXAdapter(getActivity(), acb);
		info_hxgv.setAdapter(hx);
		
		// Added before the request, so the placeholder sits at index 0 whatever the response
		// holds; the click handler's p==0 branch depends on this.
		CommunityBean cb = new CommunityBean();
		cb.setHxID("-1");
		cb.setHx("全部");
		acb.add(cb);
		
		GetRequetQY();
		
		info_hxgv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View v, int p,
					long arg3) {

				
				RentOutListActivity activity =  (RentOutListActivity) getActivity();
				
				
				User mUser = YbonApplication.getUser_2();
				
				if (p==0) {
					mUser.setHx("");
				}
				else {
					// Stores the dictionary code, not the label shown. For example, the first
					// fetched layout sits at p=1 and contributes its code.
					mUser.setHx(acb.get(p).getHxID());
				}
				
				mUser.setHouse2_tingshi_pos(p);
				activity.factorTagRequest(mUser.getCommunity_Id(),mUser.getMinPrice(),mUser.getMaxPrice(),mUser.getHx());
			}
		});
	}

	void GetRequetQY(){
		// Each result object must carry val as the label and code as the id. Otherwise
		// JSONException stops the loop, leaving only the entries added so far, with no redraw
		// posted.
		AjaxParams params =new AjaxParams();
		params.put("dictCode", "house_layout");
		String url = Request.Communityurl+"dictInstancesByDictCode";
		FinalHttp fh =new FinalHttp();
		fh.get(url, params, new AjaxCallBack<String>() {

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
							String	hxname =array.getJSONObject(i).getString("val");
							String hxid = array.getJSONObject(i).getString("code");
							cb.setHxID(hxid);
							cb.setHx(hxname);
							acb.add(cb);
						}
	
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
			hx.notifyDataSetInvalidated();
		}
		
	};
}
