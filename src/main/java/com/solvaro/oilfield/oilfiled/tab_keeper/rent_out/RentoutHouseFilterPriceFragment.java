/*
 * Offers eight fixed rent ranges in a grid. A tap turns the chosen range into minimum and maximum
 * price strings on the shared User and stores the position in House2_pos. It then asks the hosting
 * RentOutListActivity to reload, using the community and layout already held in the User.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.rent_out;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.InjectView;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.YbonApplication;
import com.solvaro.oilfield.oilfiled.adapter.HousePriceGridView_RentoutAdapter;
import com.solvaro.oilfield.oilfiled.base.YbonBaseFragment;
import com.solvaro.oilfield.oilfiled.beans.PriceBean;
import com.solvaro.oilfield.oilfiled.beans.User;

import java.util.ArrayList;

public class RentoutHouseFilterPriceFragment extends YbonBaseFragment{
	@InjectView(R.id.info_pickqy)GridView info_pickqy;
	HousePriceGridView_RentoutAdapter hp;
	/**
	 * minP and maxP are read pairwise by index. minP[0] and maxP[1] and maxP[7] hold text labels
	 * rather than amounts, which is why the click handler treats positions 0, 1 and 7 on their
	 * own.
	 */
	String [] minP ={"无","2000","2000","5000","7000","9000","11000","14000"};
	String [] maxP ={"","以下","5000","7000","9000","11000","14000","以上"};
	ArrayList<PriceBean> ap =new ArrayList<PriceBean>();
	@Override
	public int getLayout() {
		return R.layout.fragment_newhouse_filter_price;
	}
	@Override
	public void initView() {
		super.initView();
		//存放数据 填充适配器
		for (int i = 0; i < minP.length; i++) {
			PriceBean pb =new PriceBean();
			pb.setId(i+"");
			pb.setMinPrice(minP[i]);
			pb.setMaxPrice(maxP[i]);
			ap.add(pb);
		}
		hp=new HousePriceGridView_RentoutAdapter(getActivity(), ap);
		info_pickqy.setAdapter(hp);
		
		info_pickqy.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View v, int p,
					long arg3) {
				RentOutListActivity activity =  (RentOutListActivity) getActivity();
				User mUser = YbonApplication.getUser_2();
				
				// An empty string means no bound. p=0 clears both bounds, p=1 gives a maximum of
				// 2000 only, and p=7 gives a minimum of 14000 only. Any other position takes both
				// bounds, e.g. p=3 gives 5000 to 7000.
				if (p==0) {
					mUser.setMinPrice("");
					mUser.setMaxPrice("");
				}else if (p==1) {
					mUser.setMinPrice("");
					mUser.setMaxPrice(minP[p]);
				}else if (p==7) {
					mUser.setMinPrice(minP[p]);
					mUser.setMaxPrice("");
				}
				else {
					mUser.setMinPrice(minP[p]);
					mUser.setMaxPrice(maxP[p]);
				}
				mUser.setHouse2_pos(p);
				activity.factorTagRequest(mUser.getCommunity_Id(),mUser.getMinPrice(),mUser.getMaxPrice(),mUser.getHx());
			}
		});
	}
}
