/*
 * Fragment that defers to the base class's initView and returns fragment_newhouse_filter_more as
 * its layout.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.rent_out;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.base.YbonBaseFragment;

public class RentOutFilterMoreFragment extends YbonBaseFragment {

  @Override
  public void initView() {
    super.initView();
  }

  @Override
  public int getLayout() {
    return R.layout.fragment_newhouse_filter_more ;
  }
}
