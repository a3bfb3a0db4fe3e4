/*
 * Runs the forgot-password screen: the user requests a verification code for an 11-character phone
 * entry, then submits that code with a new password that must pass local strength checks. The
 * phone entry and the new password are RSA-encrypted with RSAUtils.KEY before going to the server
 * under Request.url. The code request is a GET to forgotSendCode and the reset is a POST to
 * forgot, and both replies are JSON carrying success and message. A 60-second MyCount timer keeps
 * the code button disabled between requests. The confirm button stays disabled while a reset is in
 * flight.
 */
package com.solvaro.oilfield.oilfiled.login;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.base.YbonBaseActivity;
import com.solvaro.oilfield.oilfiled.rsa.RSAUtils;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.util.SharedPreferenceUtil;
import com.solvaro.oilfield.oilfiled.utils.MatcherUtils;
import com.solvaro.oilfield.oilfiled.utils.Request;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用于定义：找回密码验证页面
 */
public class FindPwdCheckActivity extends YbonBaseActivity {

      @InjectView(R.id.et_find_name) EditText et_find_name; // 姓名
      @InjectView(R.id.et_find_pwd_check_telphone) EditText et_find_pwd_check_telphone;//手机号
      @InjectView(R.id.btn_find_pwd_check_get_check_code) Button btn_find_pwd_check_get_check_code;//获取验证码
      @InjectView(R.id.et_find_pwd_check_checkcode) EditText et_find_pwd_check_checkcode;//验证码
      @InjectView(R.id.et_find_pwd_reset_pwd) EditText et_find_pwd_reset_pwd;//重设密码
      @InjectView(R.id.et_find_pwd_reset_pwd1) EditText et_find_pwd_reset_pwd1;//重设密码第二次
      @InjectView(R.id.btn_register_check) Button btn_register_check;//确认
      /**
       * Created once in initView and reused for every code request; start() on a running
       * CountDownTimer restarts its countdown.
       */
      private MyCount countDownTimer;//倒计时
      /**
       * Visibility state of the two password fields: true means the text is shown plain, false
       * means it is masked.
       */
      boolean yjs_xin1b, yjs_xin2b;
      /**
       * Reused across submissions; each put under the same key replaces the earlier value, so a
       * retry sends only the latest username, code and password.
       */
      AjaxParams requestParams;
      FinalHttp httpClient;

      @Override
      public void initView() {
            super.initView();
            httpClient = new FinalHttp();
            // 60,000 ms total with a tick every 1,000 ms, so onTick fires about once a second
            // before onFinish.
            countDownTimer = new MyCount(60 * 1000, 1000);
            requestParams = new AjaxParams();
      }

      @OnClick({
          R.id.btn_register_check, R.id.btn_find_pwd_check_get_check_code,
          R.id.tv_find_pwd_check_cancel, R.id.yjs_xin1, R.id.yjs_xin2
      })
      @Override
      public void onClick(View v) {
            super.onClick(v);
            String findPwdCheckPhone;
            String code;
            String url;
            String resetPwd;
            String phone;
            String pwd = "";
            switch (v.getId()) {
                  case R.id.tv_find_pwd_check_cancel:
                        finish();
                        break;
                  case R.id.yjs_xin1:
                        resetPwd = et_find_pwd_reset_pwd.getText().toString();
                        // The toggle works only when the field holds text; on an empty field the
                        // flag is left unchanged.
                        if (resetPwd != null && resetPwd.length() != 0) {
                              yjs_xin1b = !yjs_xin1b;
                              if (yjs_xin1b) {
                                    // TYPE_CLASS_TEXT alone shows the characters, and adding
                                    // TYPE_TEXT_VARIATION_PASSWORD masks them again.
                                    et_find_pwd_reset_pwd.setInputType(InputType.TYPE_CLASS_TEXT);
                              } else {
                                    et_find_pwd_reset_pwd.setInputType(
                                        InputType.TYPE_CLASS_TEXT
                                            | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                              }
                        }
                        break;
                  case R.id.yjs_xin2:
                        resetPwd = et_find_pwd_reset_pwd1.getText().toString();
                        if (resetPwd != null && resetPwd.length() != 0) {
                              yjs_xin2b = !yjs_xin2b;
                              if (yjs_xin2b) {
                                    et_find_pwd_reset_pwd1.setInputType(InputType.TYPE_CLASS_TEXT);
                              } else {
                                    et_find_pwd_reset_pwd1.setInputType(
                                        InputType.TYPE_CLASS_TEXT
                                            | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                              }
                        }
                        break;
                  case R.id.btn_find_pwd_check_get_check_code:
                        findPwdCheckPhone = et_find_pwd_check_telphone.getText().toString().trim();
                        // Only an entry of exactly 11 characters after trimming passes; a 10- or
                        // 12-character entry is rejected with the same toast, and digits are not
                        // checked here.
                        if (findPwdCheckPhone == null
                            || "".equals(findPwdCheckPhone)
                            || findPwdCheckPhone.length() < 11
                            || findPwdCheckPhone.length() > 11) {
                              Toast.makeText(this, "请填写手机号", Toast.LENGTH_SHORT).show();
                              return;
                        }
                        // The timer starts and the button is disabled before the request goes out,
                        // so the button comes back only when MyCount.onFinish runs, whether or not
                        // the request succeeds.
                        countDownTimer.start();
                        btn_find_pwd_check_get_check_code.setEnabled(false);
                        AjaxParams codeParams = new AjaxParams();
                        try {
                              // If encryption throws, the stack trace is printed and the GET is
                              // still sent, just without a username parameter.
                              codeParams.put("username", RSAUtils.encryptByPublicKey(findPwdCheckPhone, RSAUtils.KEY));
                        } catch (Exception e) {
                              e.printStackTrace();
                        }
                        url = Request.url + "forgotSendCode";
                        httpClient.get(url, codeParams, new AjaxCallBack<String>() {
                              @Override
                              public void onSuccess(String t) {
                                    super.onSuccess(t);
                                    try {
                                          JSONObject jsonObject = new JSONObject(t);
                                          // A reply without a boolean success field throws
                                          // JSONException, which is only printed and shows no
                                          // toast.
                                          Boolean success = jsonObject.getBoolean("success");
                                          if (success) {
                                                Toast.makeText(FindPwdCheckActivity.this, "验证码已发送,请注意查收", Toast.LENGTH_LONG).show();
                                          } else {
                                                String message = jsonObject.getString("message");
                                                Toast.makeText(FindPwdCheckActivity.this, message, Toast.LENGTH_LONG).show();
                                          }
                                    } catch (JSONException e) {
                                          e.printStackTrace();
                                    }
                              }
                        });
                        break;
                  case R.id.btn_register_check:
                        // Disabled first to block double submission; every early return below
                        // re-enables it so the user can correct the input.
                        btn_register_check.setEnabled(false);
                        code = et_find_pwd_check_checkcode.getText().toString().trim();
                        if ("".equals(code)) {
                              Toast.makeText(this, "请填验证码", Toast.LENGTH_SHORT).show();
                              btn_register_check.setEnabled(true);
                              return;
                        }
                        phone = et_find_pwd_check_telphone.getText().toString().trim();
                        // The same exact-11-character rule as the code request, checked again
                        // because the phone field may have been edited since.
                        if (phone == null
                            || "".equals(phone)
                            || phone.length() < 11
                            || phone.length() > 11) {
                              Toast.makeText(this, "请填写手机号", Toast.LENGTH_SHORT).show();
                              btn_register_check.setEnabled(true);
                              return;
                        }
                        String newPwd = et_find_pwd_reset_pwd.getText().toString().trim();
                        String newPwd2 = et_find_pwd_reset_pwd1.getText().toString().trim();
                        // Checks run in a fixed order and stop at the first failure: length of at
                        // least 8, not all digits, not all letters, matching confirmation, then
                        // rexCheckPassword. For example, "Abc12" is 5 characters long and is
                        // rejected here before any other check runs.
                        if (newPwd.length() < 8) {
                              btn_register_check.setEnabled(true);
                              Toast.makeText(this, "密码请输入8位以上", Toast.LENGTH_SHORT).show();
                              return;
                        }
                        if (MatcherUtils.isNum(newPwd)) {
                              btn_register_check.setEnabled(true);
                              Toast.makeText(this, "密码不得为纯数字", Toast.LENGTH_SHORT).show();
                              return;
                        }
                        if (MatcherUtils.isLetter(newPwd)) {
                              btn_register_check.setEnabled(true);
                              Toast.makeText(this, "密码不得为纯字母", Toast.LENGTH_SHORT).show();
                              return;
                        }
                        // Both entries were trimmed above, so they are compared without trailing
                        // spaces.
                        if (!newPwd.equals(newPwd2)) {
                              btn_register_check.setEnabled(true);
                              Toast.makeText(this, "两次的密码不一致", Toast.LENGTH_SHORT).show();
                              return;
                        }
                        if (!MatcherUtils.rexCheckPassword(newPwd)) {
                              btn_register_check.setEnabled(true);
                              Toast.makeText(this, "密码过于简单，请输入包含大小写字母，数字，特殊符号其中三种的密码",
                                      Toast.LENGTH_SHORT).show();
                              return;
                        }
                        url = Request.url + "forgot";
                        // Starts empty so that, if encryption fails, the request still goes out
                        // with an empty username.
                        String username = "";
                        try {
                              username = RSAUtils.encryptByPublicKey(phone, RSAUtils.KEY);
                              pwd = RSAUtils.encryptByPublicKey(newPwd, RSAUtils.KEY);
                        } catch (Exception e) {
                              e.printStackTrace();
                        }
                        requestParams.put("username", username);
                        requestParams.put("code", code);
                        requestParams.put("newPassword", pwd);

                        httpClient.post(url, requestParams, new AjaxCallBack<String>() {
                              @Override
                              public void onSuccess(String t) {
                                    super.onSuccess(t);
                                    try {
                                          JSONObject jsonObject = new JSONObject(t);
                                          Boolean success = jsonObject.getBoolean("success");
                                          if (success) {
                                                // On success the plain phone and new password are
                                                // saved only when auto-login is on, so stored
                                                // credentials match the new password.
                                                SharedPreferenceUtil sharedPreferenceUtil = new SharedPreferenceUtil(FindPwdCheckActivity.this);
                                                boolean autoLoginSharedPreference = sharedPreferenceUtil.getAutoLogin();
                                                if (autoLoginSharedPreference) {
                                                      sharedPreferenceUtil.setUser(phone);
                                                      sharedPreferenceUtil.setPassword(newPwd);
                                                }
                                                Toast.makeText(FindPwdCheckActivity.this, "密码修改成功", Toast.LENGTH_SHORT).show();
                                                // Every outcome of this callback hides the wait
                                                // dialog and re-enables the confirm button; only
                                                // success also closes the screen.
                                                hideWaitDialog();
                                                btn_register_check.setEnabled(true);
                                                finish();
                                          } else {
                                                String message = jsonObject.getString("message");
                                                Toast.makeText(FindPwdCheckActivity.this, message, Toast.LENGTH_LONG).show();
                                                hideWaitDialog();
                                                btn_register_check.setEnabled(true);
                                          }
                                    } catch (JSONException e) {
                                          e.printStackTrace();
                                          Toast.makeText(FindPwdCheckActivity.this, "密码修改失败", Toast.LENGTH_SHORT).show();
                                          hideWaitDialog();
                                          btn_register_check.setEnabled(true);
                                    }
                              }

                              @Override
                              public void onFailure(Throwable t, int errorNo, String strMsg) {
                                    super.onFailure(t, errorNo, strMsg);
                                    Toast.makeText(FindPwdCheckActivity.this, "密码修改失败", Toast.LENGTH_SHORT).show();
                                    hideWaitDialog();
                                    btn_register_check.setEnabled(true);
                              }
                        });
                        // The dialog is shown after post() is issued; the success or failure
                        // callback hides it again.
                        showWaitDialog("加载中....");
                        break;
            }
      }

      @Override
      protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // Result code 100 with tag "1" closes this screen too; an Intent is expected whenever
            // the code is 100, since data is read without a check.
            if (resultCode == 100) {
                  String tag = data.getStringExtra("tag");
                  if ("1".equals(tag)) {
                        finish();
                  }
            }
      }

      class MyCount extends CountDownTimer {
            public MyCount(long millisInFuture, long countDownInterval) {
                  super(millisInFuture, countDownInterval);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                  // Integer division drops the fraction: with 45,500 ms left the label reads
                  // 请等待60秒(45). The 60 in the label is fixed and does not count down.
                  btn_find_pwd_check_get_check_code.setText("请等待" + 60 + "秒(" + millisUntilFinished / 1000 + ")");
            }

            @Override
            public void onFinish() {
                  // The only place the code button is re-enabled after a request, which sets the
                  // 60-second minimum gap.
                  btn_find_pwd_check_get_check_code.setEnabled(true);
                  btn_find_pwd_check_get_check_code.setText("获取验证码");
            }
      }

      @Override
      public int getLayout() {
            return R.layout.activity_find_pwd_check;
      }

      @Override
      protected void onDestroy() {
            super.onDestroy();
            // Cancelling stops further ticks from updating the button after the activity is
            // destroyed.
            countDownTimer.cancel();
      }
}
