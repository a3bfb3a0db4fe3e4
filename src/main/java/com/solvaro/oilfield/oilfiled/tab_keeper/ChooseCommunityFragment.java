/*
 * Fragment showing a list picker and an all-communities entry from fragment_choose_community;
 * tapping the entry posts a YbonEvent to the default EventBus so subscribers elsewhere learn of
 * the choice.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper;

import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.base.YbonBaseFragment;
import com.solvaro.oilfield.oilfiled.beans.YbonEvent;
import com.solvaro.oilfield.oilfiled.views.ListPicker;

import de.greenrobot.event.EventBus;

public class ChooseCommunityFragment extends YbonBaseFragment {

    @InjectView(R.id.tv_community_all)
    TextView tv_community_all;
    @InjectView(R.id.listPicker)
    ListPicker listPicker;

    @Override
    public int getLayout() {
        return R.layout.fragment_choose_community;
    }

    @Override
    public void initView() {
        super.initView();

        listPicker.initialize();

    }

    @OnClick({R.id.tv_community_all})
    @Override
    public void onClick(View v) {
        // The base class handles the click first; only then is the id matched here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_community_all:
                // event type 1: all communities selected
                EventBus.getDefault().post(new YbonEvent(1, getString(R.string.community_all)));
                break;
            default:
                break;
        }
    }
}
