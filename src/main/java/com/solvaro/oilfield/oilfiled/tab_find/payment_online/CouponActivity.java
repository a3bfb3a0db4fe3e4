/*
 * Shows how many coupons the current user holds for a house in the property payment flow. initData
 * reads houseId from the starting Intent and then calls getCoupon. getCoupon sends the
 * RSA-encrypted phone number with houseId, checks the HTTP code and the success flag, decrypts the
 * result with the private key, parses it with Gson and updates the coupon text. The click handler
 * either finishes the screen or opens PayToHouseAcitivity, or opens PayHistoryListActivity with
 * the same houseId.
 */
package com.solvaro.oilfield.oilfiled.tab_find.payment_online;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.YbonApplication;
import com.solvaro.oilfield.oilfiled.rsa.RSAUtils;
import com.solvaro.oilfield.oilfiled.tab_find.payment_online.bean.CouponBean;
import com.solvaro.oilfield.oilfiled.tab_find.payment_online.bean.PayBaseBean;
import com.solvaro.oilfield.oilfiled.tab_find.payment_online.http.IRetrofitFactory;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.GSBaseActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CouponActivity extends GSBaseActivity {

    @InjectView(R.id.title_text)
    TextView title;
    @InjectView(R.id.coupon_tv)
    TextView coupon;
    /**
     * This is null when the Intent carries no "houseId" extra; it is sent in the coupon request
     * and passed on to the history screen.
     */
    String houseId;

    @Override
    public void initView() {
        super.initView();
        title.setText("物业缴费");
    }

    @Override
    public void initData() {
        super.initData();
        // It is read before getCoupon because the request uses houseId as a parameter.
        houseId = getIntent().getStringExtra("houseId");
        getCoupon();

    }

    @Override
    @OnClick({R.id.title_back, R.id.gohome, R.id.title_menu, R.id.seebill})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.gohome:
                Intent gohome = new Intent(this, PayToHouseAcitivity.class);
                startActivity(gohome);
                break;
            // The bill button does the same as back and only finishes this screen.
            case R.id.seebill:
                finish();
                break;
            case R.id.title_menu:
                Intent intent = new Intent(this, PayHistoryListActivity.class);
                intent.putExtra("houseId", houseId);
                startActivity(intent);
                break;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_coupon;
    }

    public void getCoupon() {
        //手机号需加密后上传
        String phoneEncry = null;
        // If encryption throws, phoneEncry stays null and the request below still goes out with
        // that null value.
        try {
            phoneEncry = RSAUtils.encryptByPublicKey(YbonApplication.getUser_2().getPhone(), RSAUtils.KEY);
        } catch (Exception e) {
            e.printStackTrace();
        }
        IRetrofitFactory.getInstance().chaeckyhj(33, phoneEncry, houseId).enqueue(new Callback<PayBaseBean<String>>() {
            @Override
            public void onResponse(Call<PayBaseBean<String>> call, Response<PayBaseBean<String>> response) {
                // Any non-200 status, such as 500, ends here with a generic retry toast before
                // body() is read.
                if (response.code() != 200) {
                    Toast.makeText(CouponActivity.this, "请稍后重试", Toast.LENGTH_LONG).show();
                    return;
                }
                if (!response.body().isSuccess()) {
                    Toast.makeText(CouponActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                    return;
                }
                // The result is an RSA-encrypted JSON string; if decryption fails, the retry toast
                // shows and the coupon text keeps the value the layout gave it.
                String data = response.body().getResult();
                try {
                    data = RSAUtils.decryptByPrivateKey(data);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(CouponActivity.this, "请稍后重试", Toast.LENGTH_LONG).show();
                    return;
                }
                CouponBean couponBean = new Gson().fromJson(data, CouponBean.class);
                // A count of 0 hides the text entirely, while a count of 2 shows the message with
                // "2" inside it.
                if (couponBean.getDataCount() == 0) {
                    coupon.setVisibility(View.GONE);
                } else {
                    coupon.setText("您有" + couponBean.getDataCount() + "张优惠券，可前往小程序购物时使用。（成功注册后30分钟内送达）");
                }

            }

            // A network failure changes nothing, so the coupon text keeps its layout value.
            @Override
            public void onFailure(Call<PayBaseBean<String>> call, Throwable t) {

            }
        });

    }
}
