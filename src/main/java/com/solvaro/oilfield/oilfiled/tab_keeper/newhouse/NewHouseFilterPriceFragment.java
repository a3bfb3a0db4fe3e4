/*
 * Offers fixed price bands in a grid and reruns the new-house listing with the chosen band.
 * initView builds one PriceBean per index from the parallel minP and maxP arrays. A click turns
 * the index into min and max price strings on the User from YbonApplication.getUser_2(). It then
 * calls the activity's factorRequest with those prices and that User's community and layout.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.newhouse;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.InjectView;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.YbonApplication;
import com.solvaro.oilfield.oilfiled.adapter.HousePriceGridView_RentoutAdapter3;
import com.solvaro.oilfield.oilfiled.base.YbonBaseFragment;
import com.solvaro.oilfield.oilfiled.beans.PriceBean;
import com.solvaro.oilfield.oilfiled.beans.User;

import java.util.ArrayList;

/** 筛选：价格 **/
public class NewHouseFilterPriceFragment extends YbonBaseFragment{

	@InjectView(R.id.info_pickqy)
	GridView info_pickqy;

	HousePriceGridView_RentoutAdapter3 priceAdapter;
	/**
	 * Parallel to maxP by index; where maxP holds a label rather than a number, the band is
	 * open-ended.
	 */
	String[] minP = { "无", "2000", "2000", "5000", "7000", "9000", "11000",
			"14000"};
	String[] maxP = { "", "以下", "5000", "7000", "9000", "11000", "14000", "以上"};

	ArrayList<PriceBean> priceList =  new ArrayList<PriceBean>();

	@Override
	public int getLayout() {
		return R.layout.fragment_newhouse_filter_price;
	}

	@Override
	public void initView() {
		super.initView();

		for(int i=0;i<minP.length;i++){
			PriceBean priceBean = new PriceBean();
			priceBean.setId(""+i);
			priceBean.setMinPrice(minP[i]);
			priceBean.setMaxPrice(maxP[i]);
			priceList.add(priceBean);
		}

		priceAdapter = new HousePriceGridView_RentoutAdapter3(getActivity(), priceList);
		info_pickqy.setAdapter(priceAdapter);
		info_pickqy.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				NewHouseListActivity activity = (NewHouseListActivity) getActivity();

				User user = YbonApplication.getUser_2();
				// Bands map as follows: 0 clears both bounds, 1 gives max 2000 with no min, 7
				// gives min 14000 with no max, and for example 3 gives 5000 to 7000.
				if (position == 0) {
					user.setMinPrice("");
					user.setMaxPrice("");
				} else if (position == 1) {
					user.setMinPrice("");
					user.setMaxPrice(minP[position]);
				} else if (position == 7) {
					user.setMinPrice(minP[position]);
					user.setMaxPrice("");
				} else {
					user.setMinPrice(minP[position]);
					user.setMaxPrice(maxP[position]);
				}
				user.setNewHoust_money_pos(position);

				activity.factorRequest(user.getCommunity_Id(), user.getMinPrice(),user.getMaxPrice(),user.getHx());

			}
		});

	}

}
