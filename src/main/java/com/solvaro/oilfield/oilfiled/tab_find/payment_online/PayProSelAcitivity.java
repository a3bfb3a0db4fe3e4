/*
 * Entry screen for choosing what to pay. The pay_wy item opens PayToHouseAcitivity and the back
 * button closes the screen. While initView runs, a user whose level is "LV1" is sent to
 * FaceAuthActivity for a result.
 */
package com.solvaro.oilfield.oilfiled.tab_find.payment_online;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.YbonApplication;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.GSBaseActivity;
import com.solvaro.oilfield.oilfiled.tab_me.FaceAuthActivity;

public class PayProSelAcitivity extends GSBaseActivity {
    @InjectView(R.id.title_text)
    TextView title;

    @Override
    public int getLayout() {
        return R.layout.activity_pay_pro_sel;
    }

    @Override
    public void initView() {
        super.initView();
        title.setText("我要缴费");
        // The level check runs during initView, right after the title is set.
        checkUser();
    }

    @OnClick({R.id.title_back, R.id.pay_wy})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.pay_wy:
                startActivity(new Intent(PayProSelAcitivity.this,PayToHouseAcitivity.class));
                break;
        }
    }

    public void checkUser() {
        // Calling equals on the constant keeps a null user level from throwing; only the exact
        // "LV1" value triggers the redirect.
        if ("LV1".equals(YbonApplication.getUser_2().getUserLevel())) { //未认证用户
            //没有实名认证
            Intent intent = new Intent(PayProSelAcitivity.this, FaceAuthActivity.class);
            // The extra "tag" = "2" is passed to FaceAuthActivity; its result is requested with
            // code 145.
            intent.putExtra("tag", "2");
            startActivityForResult(intent, 145);
        }

    }
}
