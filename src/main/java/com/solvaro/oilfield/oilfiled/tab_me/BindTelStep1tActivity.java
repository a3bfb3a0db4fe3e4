/*
 * Runs the first step of changing the bound phone number. It shows the current number masked, asks
 * the server to text a verification code, and checks the code the user types before moving to step
 * 3. A user who cannot receive the code can skip to the password step or dial the support line
 * instead. Both later steps are started with request code 1001, and a result code of 1001 coming
 * back is relayed to this screen's own caller before it closes. A 60-second countdown keeps the
 * send button disabled after each request.
 */
package com.solvaro.oilfield.oilfiled.tab_me;

import android.content.Intent;
import android.net.Uri;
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
import com.solvaro.oilfield.oilfiled.rsa.RSAUtils;
import com.solvaro.oilfield.oilfiled.utils.Request;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONException;
import org.json.JSONObject;

public class BindTelStep1tActivity extends YbonBaseActivity {
    @InjectView(R.id.img_common_back)
    ImageView img_common_back;
    @InjectView(R.id.tv_common_title)
    TextView tv_common_title;
    @InjectView(R.id.tv_shoenub)
    TextView tv_shoenub;
    @InjectView(R.id.et_bind_tel1_checkcode)
    EditText et_bind_tel1_checkcode;
    @InjectView(R.id.btn_bind_tel1_get_check_code)
    Button btn_bind_tel1_get_check_code;
    @InjectView(R.id.tv_bind_tel_to2)
    TextView tv_bind_tel_to2;
    @InjectView(R.id.tv_bind_tel)
    TextView tv_bind_tel;
/**
 * Created in initView, started by the send-code click and cancelled in onDestroy.
 */
MyCount mc;
    @Override
    public void initView() {
        super.initView();
        tv_common_title.setText("绑定手机号");
// 60000 ms in 1000 ms steps, so onTick fires about once a second for a minute and onFinish then
// re-enables the send button.
mc=new MyCount(60000,1000);
        String tel = YbonApplication.getUser_2().getPhone();
// Numbers of 11 or more characters keep the first three characters and everything from index 7 on,
// with four stars in between: 13812345678 becomes 138****5678. Shorter values leave the label
// blank.
if(tel.length()>=11){
    tel = tel.substring(0, 3) + "****" + tel.substring(7, tel.length());
    tv_shoenub.setText("当前的手机号码:" + tel);
}else{
    tel="";
    tv_shoenub.setText(tel);
}


    }

    @Override
    @OnClick({R.id.img_common_back, R.id.btn_bind_tel1_get_check_code, R.id.tv_bind_tel_to2, R.id.tv_bind_tel,R.id.btn_bind_tel1_next})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.img_common_back:
                finish();
                break;
            case R.id.btn_bind_tel1_get_check_code:
//            获取验证码按钮

                btn_bind_tel1_get_check_code.setEnabled(false);
                mc.start();
                String ss2 = Request.url + "NewChangePhoneSendCode";
                AjaxParams a2 = new AjaxParams();
                try {
                    // The account name is RSA-encrypted with the app's public key; if that throws,
                    // the request still goes out without a username parameter.
                    String p = RSAUtils.encryptByPublicKey(YbonApplication.getUser_2().getYbo_name(), RSAUtils.KEY);
                    a2.put("username", p);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                FinalHttp f2 = new FinalHttp();
                // Only onSuccess is overridden, so a network failure shows no message while the
                // countdown keeps running. A reply with success false shows the server's result
                // text.
                f2.get(ss2, a2, new AjaxCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        try {
                            JSONObject j2 = new JSONObject(s);
                            if (j2.getBoolean("success")) {
                                Toast.makeText(BindTelStep1tActivity.this, "验证码已发送请注意查收", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(BindTelStep1tActivity.this, j2.getString("result"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                });
                break;
            case R.id.btn_bind_tel1_next:
                // An empty or all-space code stops here with a prompt and sends no request.
                if("".equals(et_bind_tel1_checkcode.getText().toString().trim())||
                        et_bind_tel1_checkcode.getText().toString().trim()==null){
                    Toast.makeText(this, "请填写验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
//                下一步
                String ss1 = Request.url + "NewChangePhoneValidateCode";
                AjaxParams a1 = new AjaxParams();
                try {

                    String p = RSAUtils.encryptByPublicKey(YbonApplication.getUser_2().getYbo_name(), RSAUtils.KEY);
                    a1.put("username", p);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Read once and captured as final so the anonymous callback can hand this exact
                // value to step 3.
                final String code = et_bind_tel1_checkcode.getText().toString().trim();
                a1.put("code", code);
                FinalHttp f1 = new FinalHttp();
                f1.get(ss1, a1, new AjaxCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        try {
                            JSONObject j = new JSONObject(s);
                            // On success step 3 is started and awaited under request code 1001. On
                            // failure the server's message field is shown, not result as in the
                            // send-code reply.
                            if (j.getBoolean("success")) {
                                System.out.println(j.getString("result"));
                                Intent i = new Intent(BindTelStep1tActivity.this, BindTelStep3tActivity.class);
                                // Pass the value that was sent for validation, so an edit
                                // made while waiting does not reach step 3.
                                i.putExtra("code", code);
                                Toast.makeText(BindTelStep1tActivity.this, "安全验证通过", Toast.LENGTH_SHORT).show();
                                startActivityForResult(i, 1001);
                            } else {
                                Toast.makeText(BindTelStep1tActivity.this, j.getString("message"), Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;

            case R.id.tv_bind_tel_to2:
//                手机无法使用进入第二步
                Intent i = new Intent(this, BindTelStep2tActivity.class);
                // Step 2 receives the string -1 as its code, since no code was verified on this
                // path.
                i.putExtra("code", "-1");
                startActivityForResult(i, 1001);
                break;
            case R.id.tv_bind_tel:
//                拨打电话
                Intent call = new Intent();
                call.setAction(Intent.ACTION_DIAL);
                call.setData(Uri.parse("tel:0100-5550100"));
                startActivity(call);
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks that would otherwise keep updating the button of a
        // destroyed screen.
        mc.cancel();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 1001, as step 2 sets it, is handled, whatever requestCode was used. The
        // tel extra is passed on to this screen's caller with the same code, and the screen
        // closes, so the whole flow unwinds at once.
        if (resultCode == 1001) {
            String t = data.getStringExtra("tel");
            Intent i = new Intent(this, Fragment_Me.class);
            i.putExtra("tel", t);
            setResult(1001, i);
            finish();
        }
    }

    class MyCount extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

            // Shows whole seconds left. With 45300 ms remaining, 45300 / 1000 gives 45.
            btn_bind_tel1_get_check_code.setText("请等待60秒(" + millisUntilFinished / 1000 + ")");

        }

        @Override
        public void onFinish() {
            btn_bind_tel1_get_check_code.setEnabled(true);
            btn_bind_tel1_get_check_code.setText("获取验证码");
        }
    }
    @Override
    public int getLayout() {
        return R.layout.activity_bind_tel_step1;
    }
}
