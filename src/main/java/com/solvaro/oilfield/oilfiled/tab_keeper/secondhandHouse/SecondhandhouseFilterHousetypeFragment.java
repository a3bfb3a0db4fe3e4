/*
 * Shows house layout choices for second-hand listings and applies a tap as a filter on the hosting
 * SecondHandHouseActivity. initView fills the list with a leading entry of id -1, followed by any
 * layouts already cached in YbonApplication. When there is no cache, it only starts the shared
 * Request.GetRequetQY call. The adapter is built after the list is filled. A tap stores the layout
 * code and grid position on the shared user and resends the current area, price and layout
 * filters.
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
import com.solvaro.oilfield.oilfiled.adapter.HouseInfroGridView_HXAdapter;
import com.solvaro.oilfield.oilfiled.base.YbonBaseFragment;
import com.solvaro.oilfield.oilfiled.beans.CommunityBean;
import com.solvaro.oilfield.oilfiled.beans.QHux;
import com.solvaro.oilfield.oilfiled.beans.User;
import com.solvaro.oilfield.oilfiled.utils.Request;

import java.util.ArrayList;

/**
 * 户型筛选
 * 
 */
public class SecondhandhouseFilterHousetypeFragment extends YbonBaseFragment {
	
	@InjectView(R.id.info_hxgv)
	GridView infoHxgv;
	HouseInfroGridView_HXAdapter hxAdapter;
	User user;
	ArrayList<CommunityBean> communities = new ArrayList<>();
	
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			hxAdapter.notifyDataSetInvalidated();
		};
	};
	
	@Override
	public void initView() {
		super.initView();
		user = YbonApplication.getUser_2();
		CommunityBean all = new CommunityBean();
		all.setHxID("-1");
		all.setHx("全部");
		communities.add(all);
		
		if (YbonApplication.getQHux() != null) {
			QHux list = YbonApplication.getQHux();
			for (int i = 0; i < list.getHux().size(); i++) {
				// Each cached item must be a CommunityBean, or this cast throws
				// ClassCastException.
				CommunityBean bean = (CommunityBean) list.getHux().get(i);
				communities.add(bean);
			}
		}
		else {
			Request.GetRequetQY();
		}
		
		hxAdapter = new HouseInfroGridView_HXAdapter(getActivity(), communities);
		infoHxgv.setAdapter(hxAdapter);
		
		infoHxgv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				SecondHandHouseActivity activity = (SecondHandHouseActivity) getActivity();
				// Position 0 is the leading -1 entry, and it clears the layout filter with an
				// empty string.
				if (position == 0) {
					user.setHx("");
				}
				else {
					user.setHx(communities.get(position).getHxID());
				}
				user.setHouse2_tingshi_pos(position);
				activity.factorRequest(user.getCommunity_Id(), user.getMinPrice(), user.getMaxPrice(), user.getHx());
			}
		});
	}
	
	@Override
	public int getLayout() {
		return R.layout.fragment_secondhandhouse_filter_housetype;
	}
}
