/*
 * Offers fixed price ranges for second-hand listings and applies a tap as a price filter on
 * SecondHandHouseActivity. initView builds one PriceBean per index from the label arrays. A tap
 * copies the matching value strings onto the shared user, records the position and resends all
 * filters.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.secondhandHouse;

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

/**
 * 价格筛选
 * 
 */
public class SecondhandhouseFilterPriceFragment extends YbonBaseFragment {
	
	@InjectView(R.id.info_pickqy)
	GridView infoPickqy;
	HousePriceGridView_RentoutAdapter priceAdapter;
	User user;
	
	/**
	 * The four arrays are parallel by index: the labels fill the grid cells, and the values are
	 * what the request sends.
	 */
	String[] minPriceLabels = { "无", "0", "30万", "50万", "80万", "120万" };
	String[] maxPriceLabels = { "", "30万", "50万", "80万", "120万", "以上" };
	String[] minPriceValues = { "", "0", "30", "50", "80", "120" };
	/**
	 * An empty max means there is no upper bound; position 5, for example, sends min 120 with an
	 * empty max, and position 3 sends 50 to 80.
	 */
	String[] maxPriceValues = { "", "30", "50", "80", "120", "" };
	ArrayList<PriceBean> priceBeans = new ArrayList<>();
	
	@Override
	public void initView() {
		super.initView();
		user = YbonApplication.getUser_2();
		for (int i = 0; i < minPriceLabels.length; i++) {
			PriceBean bean = new PriceBean();
			// The id is the index, so cell i matches the array entries used when it is tapped.
			bean.setId(i + "");
			bean.setMinPrice(minPriceLabels[i]);
			bean.setMaxPrice(maxPriceLabels[i]);
			priceBeans.add(bean);
		}
		
		priceAdapter = new HousePriceGridView_RentoutAdapter(getActivity(), priceBeans);
		infoPickqy.setAdapter(priceAdapter);
		
		infoPickqy.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				SecondHandHouseActivity activity = (SecondHandHouseActivity) getActivity();
				// Position 0 clears both bounds, so no price filter is sent.
				if (position == 0) {
					user.setMinPrice("");
					user.setMaxPrice("");
				}
				else {
					user.setMinPrice(minPriceValues[position]);
					user.setMaxPrice(maxPriceValues[position]);
				}
				user.setHouse2_pos(position);
				// This redraws the grid after the new position is stored on the user.
				priceAdapter.notifyDataSetInvalidated();
				activity.factorRequest(user.getCommunity_Id(), user.getMinPrice(), user.getMaxPrice(), user.getHx());
			}
		});
	}
	
	@Override
	public int getLayout() {
		return R.layout.fragment_secondhandhouse_filter_price;
	}
}
