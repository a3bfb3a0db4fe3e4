/*
 * Shows the job detail screen. getLayout gives YbonBaseActivity the job detail layout, and a click
 * on the back image finishes the activity.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.recruitment;

import android.view.View;

import butterknife.OnClick;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.base.YbonBaseActivity;

public class RecruitmentDetialsJobActivity extends YbonBaseActivity {
    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_recruitment_detials_job;
    }
    @OnClick({R.id.img_community_back_details})
    public void onClick(View v){
        // The base class's click handling runs first, so for the back image it happens before
        // finish closes the screen.
        super.onClick(v);
        switch (v.getId()){
            case R.id.img_community_back_details:
                finish();
                break;
        }
    }
}
