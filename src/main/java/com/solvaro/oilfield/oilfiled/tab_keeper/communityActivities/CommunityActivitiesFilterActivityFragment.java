/*
 * Fragment that inflates the community activities filter layout and adds nothing beyond the base
 * class's initView.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.communityActivities;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.base.YbonBaseFragment;

public class CommunityActivitiesFilterActivityFragment extends YbonBaseFragment {

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_community_activities_filter_activity;
    }
}
