/*
 * Shows the share-settings screen: initView sets its title after the base setup. The back image,
 * the only id bound to onClick, closes the screen once the base handler has seen the click.
 */
package com.solvaro.oilfield.oilfiled.tab_me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.base.YbonBaseActivity;

/**
 * 分享设置
 */
public class ShareSettingActivity extends YbonBaseActivity {

    @InjectView(R.id.img_common_back)
    ImageView img_common_back;
    @InjectView(R.id.tv_common_title)
    TextView tv_common_title;


    @Override
    public int getLayout() {
        return R.layout.activity_share_setting;
    }

    @Override
    public void initView() {
        super.initView();
        tv_common_title.setText("分享设置");
    }

    @Override
    @OnClick({R.id.img_common_back})
    public void onClick(View view) {
        // The base handler runs first for every click, before the id switch.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.img_common_back:
                finish();
                break;
        }
    }
}
