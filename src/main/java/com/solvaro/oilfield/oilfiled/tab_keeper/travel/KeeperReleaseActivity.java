/*
 * Publish screen on which the tour type is picked in GNWActivity and its returned name is shown on
 * the type label. Only the back arrow and that label are wired here.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.travel;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.base.YbonBaseActivity;
import com.solvaro.oilfield.oilfiled.utils.GNWActivity;

/**
 * 旅游发布 (tour publish) screen, opened from TravelListActivity's publish button. The tour type
 * is picked in GNWActivity, which answers with result 1006 ("id" = TOUR_TYPE code, "name").
 */
public class KeeperReleaseActivity extends YbonBaseActivity {
    TextView tv_release_tour_type;

    @Override
    public int getLayout() {
        return R.layout.activity_keeper_release;
    }

    @Override
    public void initView() {
        super.initView();
        ImageView img_common_back = (ImageView) findViewById(R.id.img_common_back);
        TextView tv_common_title = (TextView) findViewById(R.id.tv_common_title);
        tv_release_tour_type = (TextView) findViewById(R.id.tv_release_tour_type);
        tv_common_title.setText("旅游发布");
        img_common_back.setOnClickListener(this);
        tv_release_tour_type.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.img_common_back:
                finish();
                break;
            case R.id.tv_release_tour_type:
                // Request code 1006. The result check below tests the result code, not this
                // request code.
                startActivityForResult(new Intent(this, GNWActivity.class), 1006);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the "name" extra is shown; the "id" code is not read here. A cancelled pick or null
        // data leaves the label unchanged.
        if (resultCode == 1006 && data != null) {
            tv_release_tour_type.setText(data.getStringExtra("name"));
        }
    }
}
