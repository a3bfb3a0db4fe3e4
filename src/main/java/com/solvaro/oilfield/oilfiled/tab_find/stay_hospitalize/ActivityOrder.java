/*
 * Order-list screen built on GSBaseActivity: it supplies the layout, sets the title text in
 * initView and closes when the back view is tapped.
 */
package com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solvaro.oilfield.oilfiled.R;

public class ActivityOrder extends GSBaseActivity {
    @InjectView(R.id.back_jt)
    LinearLayout back;
    @InjectView(R.id.tv_common_title)
    TextView title;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    @OnClick({R.id.back_jt})
    public void onClick(View v){
        super.onClick(v);
        // Only the back view is handled here; other ids pass through untouched after super.onClick
        // has run.
        switch (v.getId()){
            case R.id.back_jt:
                finish();
                break;
        }
    }

    @Override
    public void initView() {
        title.setText("订单列表");
        super.initView();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_order_list;
    }
}
