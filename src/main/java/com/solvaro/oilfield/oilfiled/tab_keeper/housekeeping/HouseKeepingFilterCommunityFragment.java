/*
 * Supplies the layout for the housekeeping community filter, and initView adds nothing beyond the
 * base class's setup.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.housekeeping;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.base.YbonBaseFragment;

public class HouseKeepingFilterCommunityFragment extends YbonBaseFragment {


  @Override public void initView() {
    super.initView();
  }

  public int getLayout() {
    return R.layout.fragment_housekeeping_filter_community;
  }
}
