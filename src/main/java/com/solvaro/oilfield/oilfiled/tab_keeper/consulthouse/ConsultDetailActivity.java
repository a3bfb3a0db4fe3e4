/*
 * Screen that shows the activity_consult_house layout; its one back-arrow field is filled by the
 * generated ViewInjector, and it adds no click handling.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.consulthouse;

import android.widget.ImageView;

import butterknife.InjectView;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.base.YbonBaseActivity;

public class ConsultDetailActivity extends YbonBaseActivity {
    //箭头图标

    @InjectView(R.id.img_common_back)
    public ImageView img_common_back;


    @Override
    public int getLayout() {
        return R.layout.activity_consult_house;
    }
}
