/*
 * Second-hand "more" filter panel that only inflates its layout; initView adds nothing beyond the
 * base setup, so this panel has no choices or click handling.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.secondhandHouse;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.base.YbonBaseFragment;

/**
 * 更多筛选
 * 
 */
public class SecondhandhouseFilterMoreFragment extends YbonBaseFragment {
	
	@Override
	public void initView() {
		super.initView();
	}
	
	@Override
	public int getLayout() {
		return R.layout.fragment_secondhandhouse_filter_more;
	}
}
