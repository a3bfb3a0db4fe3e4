package com.solvaro.oilfield.oilfiled.tab_keeper;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.base.YbonBaseActivity;

/**
 * Home module "hellobike" (bike sharing), opened by KeeperSectionOneFragment with extra "name"
 * only: a titled web page screen. The module gives no address, so the page stays empty until one
 * is known.
 */
public class HelloBikeActivity extends YbonBaseActivity {
    @Override
    public int getLayout() {
        return R.layout.bm_weblayout;
    }

    @Override
    public void initView() {
        super.initView();
        ImageView img_common_back = (ImageView) findViewById(R.id.img_common_back);
        TextView tv_common_title = (TextView) findViewById(R.id.tv_common_title);
        tv_common_title.setText(getIntent().getStringExtra("name"));
        img_common_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.img_common_back) {
            finish();
        }
    }
}
