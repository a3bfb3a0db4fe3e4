/*
 * Entry screen of the hotel search: the user picks a city in ActivityCity, types a keyword, then
 * either searches or opens the order list. initView first sends a user without a user id to
 * LoginActivity and closes this screen. An LV1 user with an empty id card is sent to
 * FaceAuthActivity. The city chosen comes back through onActivityResult into tvAddr. The search
 * and city buttons read the current texts of tvAddr and etKey and pass them on as the extras
 * "city" and "key".
 */
package com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.YbonApplication;
import com.solvaro.oilfield.oilfiled.beans.User;
import com.solvaro.oilfield.oilfiled.login.LoginActivity;
import com.solvaro.oilfield.oilfiled.tab_me.FaceAuthActivity;

public class ActivityGreenStay extends GSBaseActivity{
    @InjectView(R.id.green_ll_addr)
    LinearLayout llAddr;
    @InjectView(R.id.green_tv_addr)
    TextView tvAddr;
    @InjectView(R.id.green_et_key)
    EditText etKey;
    @InjectView(R.id.green_ll_order)
    LinearLayout llOrder;
    @InjectView(R.id.green_tv_search)
    TextView tvSearch;

    /**
     * Last city returned by ActivityCity; the buttons read tvAddr's text rather than this field.
     */
    String city;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_green_stay;
    }

    @Override
    public void initView() {
        super.initView();
        User user=YbonApplication.getUser_2();
        // finish does not return, so the id-card check below still runs after the login redirect.
        if("".equals(user.getUserid())){//未登陆
            startActivity(new Intent(ActivityGreenStay.this,LoginActivity.class));
            finish();
        }
        // The null test comes last, but no exception occurs on null, because "".equals(null) and
        // "null".equals(null) are both false before getIdCard()==null is reached.
        if("".equals(user.getIdCard())||"null".equals(user.getIdCard())||user.getIdCard()==null){//未认证

           // Only an empty id card together with level "LV1" redirects; a null or "null" id card,
           // or another level, stays on this screen.
           if(("".equals(user.getIdCard()))&&("LV1".equals(user.getUserLevel()))){//一级用户需要认证
               finish();
               startActivity(new Intent(ActivityGreenStay.this,FaceAuthActivity.class));
           }

        }
    }

    @OnClick({R.id.green_ll_addr,R.id.green_ll_order,R.id.green_tv_search})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.green_ll_addr:
                // Request code 1; the current city and keyword are passed on so the picker can
                // show them.
                Intent intent=new Intent(ActivityGreenStay.this,ActivityCity.class);
                intent.putExtra("city",tvAddr.getText().toString());
                intent.putExtra("key",etKey.getText().toString());
                startActivityForResult(intent,1);
                break;
            case R.id.green_ll_order:
                startActivity(new Intent(ActivityGreenStay.this,ActivityOrderList.class));
                break;
            case R.id.green_tv_search:
                Intent i=new Intent(ActivityGreenStay.this,ActivityHotelList.class);
                i.putExtra("city",tvAddr.getText().toString());
                i.putExtra("key",etKey.getText().toString());
                startActivity(i);
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result is keyed on resultCode 1 with a non-null Intent, not on requestCode; a
        // cancelled pick (RESULT_CANCELED, 0) leaves tvAddr unchanged.
        if(resultCode==1&&data!=null){
            city=data.getStringExtra("city");
            tvAddr.setText(city);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
