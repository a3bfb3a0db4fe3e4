/*
 * Screen where a signed-in user enters a new phone number, asks the server to send a verification
 * code to it, and submits that code to change the number. initView reads the intent extras and
 * creates a 60-second countdown. The shared onClick handles the back image, the get-code button
 * and the submit button by view id. The get-code path checks the number, disables the button,
 * starts the countdown and calls RequestYZM. The submit path checks both fields and posts to
 * NewChangePhone; on success the application user's Ybo_name becomes the new number, and the
 * number is returned to the caller with result code 1001.
 */
package com.solvaro.oilfield.oilfiled.tab_me;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.YbonApplication;
import com.solvaro.oilfield.oilfiled.base.YbonBaseActivity;
import com.solvaro.oilfield.oilfiled.utils.Request;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 更改绑定手机号
 */
public class BindTelStep3tActivity extends YbonBaseActivity {

    @InjectView(R.id.img_common_back)
    ImageView img_common_back;
    @InjectView(R.id.tv_common_title)
    TextView tv_common_title;
    @InjectView(R.id.et_bind_tel3_telnum)
    EditText et_bind_tel3_telnum;
    @InjectView(R.id.btn_bind_tel3_get_check_code)
    Button btn_bind_tel3_get_check_code;
    @InjectView(R.id.et_bind_tel3_checkcode)
    EditText et_bind_tel3_checkcode;
    @InjectView(R.id.btn_bind_tel3_send)
    Button btn_bind_tel3_send;

    /**
     * Countdown that locks the get-code button between requests; created once in initView and
     * cancelled in onDestroy.
     */
    MyCount mc;
    String pass;
    String code;

    @Override
    public int getLayout() {
        return R.layout.activity_bind_tel_step3;
    }

    @Override
    public void initView() {
        super.initView();
        tv_common_title.setText("绑定手机号");

        pass = getIntent().getStringExtra("pass");
        code = getIntent().getStringExtra("code");

        // 60 000 ms in total at 1 000 ms ticks gives about one onTick per second, each showing the
        // seconds left, before onFinish enables the button again.
        mc = new MyCount(60 * 1000, 1000);
    }

    @OnClick({R.id.img_common_back, R.id.btn_bind_tel3_get_check_code, R.id.btn_bind_tel3_send})
    @Override
    public void onClick(View v) {
        // Base handling runs first for every click, then the view id picks the action.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.img_common_back:
                finish();
                break;
            case R.id.btn_bind_tel3_get_check_code:

                // Trimming first means a number of only spaces counts as empty, and the length
                // test below counts characters without surrounding blanks.
                if ("".equals(et_bind_tel3_telnum.getText().toString().trim())) {
                    Toast.makeText(BindTelStep3tActivity.this, "请输入手机号",
                            Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only the length is checked: any 11-character entry passes, while 10 or 12
                // characters are rejected with a toast.
                if (et_bind_tel3_telnum.getText().toString().trim().length() != 11) {
                    Toast.makeText(BindTelStep3tActivity.this, "请输入正确的手机号",
                            Toast.LENGTH_SHORT).show();
                    return;
                }

                // The button is disabled and the countdown started before the request goes out, so
                // repeated taps cannot queue more requests; only MyCount.onFinish enables it
                // again, whatever the request's outcome.
                btn_bind_tel3_get_check_code.setEnabled(false);
                mc.start();

                RequestYZM();
                break;
            case R.id.btn_bind_tel3_send:
                // Declared final so the success callback can still read it after onClick has
                // returned.
                final String tel = et_bind_tel3_telnum.getText().toString().trim();
                String cn = et_bind_tel3_checkcode.getText().toString().trim();
                if ("".equals(tel)) {
                    Toast.makeText(BindTelStep3tActivity.this, "请输入手机号",
                            Toast.LENGTH_SHORT).show();
                    return;
                }
                if ("".equals(cn)) {
                    Toast.makeText(BindTelStep3tActivity.this, "请输入验证码",
                            Toast.LENGTH_SHORT).show();
                    return;
                }
                // Codes shorter than four characters are rejected; longer ones pass unchecked.
                if (cn.length() < 4) {
                    Toast.makeText(BindTelStep3tActivity.this, "请输入正确的验证码",
                            Toast.LENGTH_SHORT).show();
                    return;
                }

                // 更改手机号
                String url8 = Request.url + "NewChangePhone";


                AjaxParams params = new AjaxParams();
                // The current account name identifies the user here; after a successful change it
                // is replaced by the new number.
                params.put("username", YbonApplication.getUser_2().getYbo_name());
                params.put("code", cn);
                params.put("newPhone", tel);

                FinalHttp fh = new FinalHttp();
                // The post runs asynchronously and the callback fires later; only onSuccess is
                // overridden, so failed requests fall to AjaxCallBack's default handling.
                fh.post(url8, params, new AjaxCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        try {
                            JSONObject jb = new JSONObject(s);
                            // The body must be a JSON object with a boolean success; on false its
                            // message string is shown, and a malformed body or missing key throws
                            // JSONException, which is only printed.
                            if (jb.getBoolean("success")) {
                                YbonApplication.getUser_2().setYbo_name(tel);
                                Toast.makeText(BindTelStep3tActivity.this, "手机号修改成功",
                                        Toast.LENGTH_SHORT).show();

                                // The intent carries the new number back; setResult followed by
                                // finish delivers it with code 1001 to the screen that started
                                // this one for a result.
                                Intent i = new Intent(BindTelStep3tActivity.this, BindTelStep2tActivity.class);
                                i.putExtra("tel", tel);
                                setResult(1001, i);
                                finish();
                            } else {
                                Toast.makeText(BindTelStep3tActivity.this, jb.getString("message"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

                break;
        }
    }


    /**
     * 获取验证码
     */
    void RequestYZM() {
        // Sends the trimmed number and the current account name to NewChangeNewPhoneSendCode; the
        // response only chooses a toast, since the countdown already started in onClick.
        FinalHttp fh = new FinalHttp();

        // 验证码
        String url2 = Request.url + "NewChangeNewPhoneSendCode";

        AjaxParams params2 = new AjaxParams();
        params2.put("username", YbonApplication.getUser_2().getYbo_name());
        // Read from the field again rather than passed in; onClick has just validated this same
        // trimmed value.
        params2.put("newPhone", et_bind_tel3_telnum.getText().toString().trim());

        System.out.println(et_bind_tel3_telnum.getText().toString().trim());
        System.out.println(YbonApplication.getUser_2().getYbo_name());

        fh.post(url2, params2, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                try {
                    JSONObject jb = new JSONObject(s);
                    System.out.println("jb.." + jb.toString());
                    // Same response shape as the submit call: success true shows a confirmation,
                    // false shows the server's message.
                    if (jb.getBoolean("success")) {
                        Toast.makeText(BindTelStep3tActivity.this, "验证码已发送请注意查收", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(BindTelStep3tActivity.this, jb.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    //倒计时
    class MyCount extends CountDownTimer {

        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 59 400 ms left shows 59; only the bracketed number
            // changes between ticks.
            btn_bind_tel3_get_check_code.setText("请等待60秒(" + millisUntilFinished
                    / 1000 + ")");
        }

        @Override
        public void onFinish() {
            // The only place the button is enabled again, with its original label restored.
            btn_bind_tel3_get_check_code.setEnabled(true);
            btn_bind_tel3_get_check_code.setText("获取验证码");
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks, so none update the button after the activity is
        // destroyed.
        mc.cancel();
    }

}
