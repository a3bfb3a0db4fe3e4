/*
 * Shows the recruitment detail screen. getLayout gives YbonBaseActivity the layout to use, and a
 * click on the back image finishes the activity.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.recruitment;

import android.view.View;

import butterknife.OnClick;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.base.YbonBaseActivity;

public class RecruitmentDetialsActivity extends YbonBaseActivity {
    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_recruitment_detials;
    }
    @OnClick({R.id.img_community_back_details})
    public void onClick(View v){
        // The base class's click handling runs before the id check, so for the back image it runs
        // before finish.
        super.onClick(v);
        switch (v.getId()){
            case R.id.img_community_back_details:
                finish();
                break;
        }
    }
}
