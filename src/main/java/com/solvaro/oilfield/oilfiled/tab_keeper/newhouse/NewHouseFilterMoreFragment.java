/*
 * Shows the "more" filter panel from fragment_newhouse_filter_more and adds nothing beyond the
 * base fragment's initView.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.newhouse;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.base.YbonBaseFragment;

/** 筛选：更多 **/
public class NewHouseFilterMoreFragment extends YbonBaseFragment{


	@Override
	public int getLayout() {
		return R.layout.fragment_newhouse_filter_more;
	}

	@Override
	public void initView() {
		super.initView();
	}

}
