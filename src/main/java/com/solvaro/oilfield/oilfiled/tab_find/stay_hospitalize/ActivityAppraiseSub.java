/*
 * Screen for rating and commenting on an order. The order id comes from the launching intent, and
 * a submit click sends the star rating, the text and the current user id through orderEvaluate.
 * The reply's message is always shown, and the screen closes only when the server reports success.
 */
package com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.YbonApplication;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.bean.BaseBean;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.http.IRetrofitFactory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityAppraiseSub extends GSBaseActivity {
    @InjectView(R.id.back_jt)
    LinearLayout back;
    @InjectView(R.id.appraise_tv_submit)
    TextView btnSubmit;
    @InjectView(R.id.appraise_et_content)
    EditText content;
    @InjectView(R.id.appraise_rb_star)
    RatingBar star;
    @InjectView(R.id.tv_common_title)
    TextView title;
    String orderId, customerid;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read from the "orderId" extra before super.onCreate runs; it stays null if the launcher
        // did not supply it.
        orderId = getIntent().getStringExtra("orderId");
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.back_jt, R.id.appraise_tv_submit})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.back_jt:
                finish();
                break;
            case R.id.appraise_tv_submit:
                upLoad();
                break;
        }
    }

    private void upLoad() {
        // Taken at submit time from the application's logged-in user, not from the intent.
        customerid = YbonApplication.getUser_2().getUserid();

        // getRating returns a float, so three and a half stars go out as "3.5"; the comment text
        // is sent as typed, even when empty.
        IRetrofitFactory.getInstance().orderEvaluate(orderId, customerid, star.getRating() + "", content.getText().toString()).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {

                // Retrofit gives a null body for non-2xx replies, so these show the generic retry
                // message.
                if (response.body() == null) {
                    Toast.makeText(ActivityAppraiseSub.this, "请求失败，请稍后重试", Toast.LENGTH_LONG).show();
                    return;
                }
                Toast.makeText(ActivityAppraiseSub.this, response.body().getMsg(), Toast.LENGTH_LONG).show();
                // The message toast above shows for both outcomes; only success closes the screen,
                // so a failure leaves the input in place for another try.
                if (response.body().isSuccess()) {
                    finish();
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                // Network or parse errors end here with the same retry message as a null body.
                Toast.makeText(ActivityAppraiseSub.this, "请求失败，请稍后重试", Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void initView() {
        title.setText("发布评论");
        super.initView();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_comment_sub;
    }


}
