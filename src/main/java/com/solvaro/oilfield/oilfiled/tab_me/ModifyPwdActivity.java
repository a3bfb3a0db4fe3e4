/*
 * Screen where a logged-in user changes their password, either with an SMS code (requested after
 * typing an image code) or by entering the old password. Taps on all wired views arrive in
 * onClick. It sets the mode field type, loads the image code, requests the SMS code, toggles
 * password visibility, or calls verifySubmit. verifySubmit checks the entered values and posts the
 * RSA-encrypted username and passwords to the endpoint chosen by type. On success it clears the
 * cached user and files, logs out on the server and closes the screen. The MyCount timer created
 * in initView blocks repeat SMS requests for sixty seconds and is cancelled in onDestroy.
 */
package com.solvaro.oilfield.oilfiled.tab_me;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.CountDownTimer;
import android.text.InputType;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.YbonApplication;
import com.solvaro.oilfield.oilfiled.base.YbonBaseActivity;
import com.solvaro.oilfield.oilfiled.beans.User;
import com.solvaro.oilfield.oilfiled.rsa.RSAUtils;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.util.SharedPreferenceUtil;
import com.solvaro.oilfield.oilfiled.utils.MatcherUtils;
import com.solvaro.oilfield.oilfiled.utils.Request;
import com.solvaro.oilfield.oilfiled.utils.SystemUtil;
import com.solvaro.oilfield.oilfiled.utils.Tools;

import java.io.File;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONException;
import org.json.JSONObject;

public class ModifyPwdActivity extends YbonBaseActivity {
    @InjectView(R.id.img_common_back)
    ImageView img_common_back;
    @InjectView(R.id.img_register2_get_check_code)
    ImageView img_register2_get_check_code;
    @InjectView(R.id.yj_jiu)
    ImageView yj_jiu;
    @InjectView(R.id.yj_xin1)
    ImageView yj_xin1;
    @InjectView(R.id.yj_xin2)
    ImageView yj_xin2;
    @InjectView(R.id.tv_common_title)
    TextView tv_common_title;
    @InjectView(R.id.tv_shoenub)
    TextView tv_shoenub;
    @InjectView(R.id.btn_modify_pwd_get_check_code)
    Button btn_modify_pwd_get_check_code;
    @InjectView(R.id.et_modify_pwd_checkcode)
    EditText et_modify_pwd_checkcode;
    @InjectView(R.id.et_modify_pwd_oldpwd)
    EditText et_modify_pwd_oldpwd;
    @InjectView(R.id.et_modify_pwd_newpwd)
    EditText et_modify_pwd_newpwd;
    @InjectView(R.id.et_register2_checkcode_img)
    EditText et_register2_checkcode_img;
    @InjectView(R.id.et_modify_pwd_newpwd1)
    EditText et_modify_pwd_newpwd1;
    @InjectView(R.id.btn_modify_pwd_send)
    Button btn_modify_pwd_send;
    @InjectView(R.id.frag_modify_two)
    FrameLayout frag_modify_two;
    @InjectView(R.id.frag_modify_one)
    FrameLayout frag_modify_one;
    @InjectView(R.id.layout_fragment_me_change_one)
    LinearLayout layout_fragment_me_change_one;
    @InjectView(R.id.lin_show_phonenub)
    LinearLayout lin_show_phonenub;
    @InjectView(R.id.layout_fragment_me_change_two)
    LinearLayout layout_fragment_me_change_two;
    @InjectView(R.id.lin_yanzhengma)
    RelativeLayout lin_yanzhengma;
    @InjectView(R.id.lin_oldpwd)
    LinearLayout lin_oldpwd;
    @InjectView(R.id.rel_yzm)
    RelativeLayout rel_yzm;
    /**
     * Sixty-second countdown for the SMS button; it is started only after changePwdSendCode
     * reports success.
     */
    private MyCount mc;
    /**
     * Selects the submit path. "one" sends the SMS code to NewChangePwd. Any other value,
     * including the initial empty string before a mode layout is tapped, takes the old-password
     * route to OldPwdChangePwd.
     */
    private String type = "";
    /**
     * Visibility state of the three password fields; true means the field currently shows plain
     * text. All start false.
     */
    boolean yj_jiub;
    boolean yj_xin1b;
    boolean yj_xin2b;


    @Override
    public void initView() {
        super.initView();

        tv_common_title.setText("修改密码");

        // Masks the stored user name as a phone number. index is always 3 for names of at least 3
        // characters, so 13812345678 becomes 138****5678. A name shorter than 7 characters makes
        // substring throw.
        String phone = YbonApplication.getUser_2().getYbo_name();
        int index = phone.length() - phone.substring(3).length();
        String shownPhone = phone.substring(0, index) + "****" + phone.substring(7);
        tv_shoenub.setText("当前手机号码: " + shownPhone);

        // Built here with 60000 ms in total and 1000 ms ticks; onDestroy cancels it and assumes
        // initView has run.
        mc = new MyCount(1000 * 60, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending ticks so that onTick and onFinish do not touch the button after the screen
        // is destroyed.
        mc.cancel();
    }

    /**
     * Requests a new image code for this device and shows it; the same SystemUtil.getUUID value is
     * sent again as phoneid with changePwdSendCode. When success is false nothing changes. JSON
     * and decode errors are only printed, and the previous image stays.
     */
    private void ImageBase64() {
        String phoneid = SystemUtil.getUUID(this);
        AjaxParams params = new AjaxParams();
        String url = Request.ImageBase64;
        params.put("phoneid",phoneid );
        FinalHttp http = new FinalHttp();
        http.get(url, params, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                try {
                    JSONObject object = new JSONObject(s);
                    boolean success = object.getBoolean("success");
                    if (success) {
                        try {
                            // The code field carries the image as Base64 text. decodeByteArray
                            // returns null for bytes it cannot read, and the view then gets a null
                            // bitmap.
                            byte[] bytes = Base64.decode(object.getString("code"), Base64.DEFAULT);
                            Bitmap bmp = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                            img_register2_get_check_code.setImageBitmap(bmp);

                        } catch (Exception e) {

                            e.printStackTrace();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @OnClick({R.id.img_common_back, R.id.btn_modify_pwd_send, R.id.btn_modify_pwd_get_check_code,
            R.id.img_register2_get_check_code, R.id.layout_fragment_me_change_one, R.id.layout_fragment_me_change_two,
            R.id.yj_jiu, R.id.yj_xin1, R.id.yj_xin2})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.img_common_back:
                finish();
                break;
            case R.id.img_register2_get_check_code:
                //获取图片验证码
                ImageBase64();
                break;
            case R.id.btn_modify_pwd_get_check_code:
                //获取验证码
                String ype_code = et_register2_checkcode_img.getText().toString().trim();
                // Fewer than 3 trimmed characters, such as "ab", counts as no image code, and no
                // request is sent.
                if (ype_code.length() < 3) {
                    Toast.makeText(this, "请输入图片验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                String phoneid1 = SystemUtil.getUUID(this);
                String url = Request.url + "changePwdSendCode";
                AjaxParams params1 = new AjaxParams();
                // Sends the stored name and password with the image code and device id. The button
                // is disabled and the countdown started only when the response reports success;
                // otherwise the server's message is shown.
                params1.put("username", YbonApplication.getUser_2().getYbo_name());
                params1.put("password", YbonApplication.getUser_2().getYbo_pass());
                params1.put("imagecode", et_register2_checkcode_img.getText().toString().trim());
                params1.put("phoneid", phoneid1);

                FinalHttp http1 = new FinalHttp();
                http1.get(url, params1, new AjaxCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        try {
                            JSONObject object = new JSONObject(s);
                            boolean success = object.getBoolean("success");
                            if (success) {
                                mc.start();
                                btn_modify_pwd_get_check_code.setEnabled(false);

                                Toast.makeText(ModifyPwdActivity.this, getResources().getString(R.string.code_send_hit),
                                        Toast.LENGTH_SHORT).show();

                            } else {
                                Toast.makeText(ModifyPwdActivity.this, object.getString("message"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;
            case R.id.yj_jiu:
                // Toggling happens only when the field has text, so an empty field leaves the flag
                // and the icon unchanged. Plain TYPE_CLASS_TEXT shows the characters, and adding
                // TYPE_TEXT_VARIATION_PASSWORD hides them again.
                String oldpwd = et_modify_pwd_oldpwd.getText().toString();
                if (oldpwd != null && oldpwd.length() != 0) {
                    yj_jiub = !yj_jiub;
                    if (yj_jiub) {
                        yj_jiu.setImageResource(R.drawable.no_password_hui);
                        et_modify_pwd_oldpwd.setInputType(InputType.TYPE_CLASS_TEXT);
                    } else {
                        yj_jiu.setImageResource(R.drawable.icon_pwd_gray);
                        et_modify_pwd_oldpwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    }
                } else {
                    return;
                }
                break;
            case R.id.yj_xin1:
                // Same toggle for the new-password field, with its own flag yj_xin1b.
                String xin1 = et_modify_pwd_newpwd.getText().toString();
                if (xin1 != null && xin1.length() != 0) {
                    yj_xin1b = !yj_xin1b;
                    if (yj_xin1b) {
                        yj_xin1.setImageResource(R.drawable.no_password_hui);
                        et_modify_pwd_newpwd.setInputType(InputType.TYPE_CLASS_TEXT);
                    } else {
                        yj_xin1.setImageResource(R.drawable.icon_pwd_gray);
                        et_modify_pwd_newpwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    }
                } else {
                    return;
                }
                break;
            case R.id.yj_xin2:
                // Same toggle for the confirmation field, with its own flag yj_xin2b.
                String xin2 = et_modify_pwd_newpwd1.getText().toString();
                if (xin2 != null && xin2.length() != 0) {
                    yj_xin2b = !yj_xin2b;
                    if (yj_xin2b) {
                        yj_xin2.setImageResource(R.drawable.no_password_hui);
                        et_modify_pwd_newpwd1.setInputType(InputType.TYPE_CLASS_TEXT);
                    } else {
                        yj_xin2.setImageResource(R.drawable.icon_pwd_gray);
                        et_modify_pwd_newpwd1.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    }
                } else {
                    return;
                }
                break;
            case R.id.btn_modify_pwd_send:
                //修改密码
                verifySubmit();
                break;
            case R.id.layout_fragment_me_change_one:
                //通过短信修改
                type = "one";
                frag_modify_two.setVisibility(View.GONE);
                frag_modify_one.setVisibility(View.VISIBLE);
                lin_oldpwd.setVisibility(View.GONE);
                ImageBase64();
                String phone = YbonApplication.getUser_2().getYbo_name();
                int index = phone.length() - phone.substring(3).length();
                String shownPhone = phone.substring(0, index) + "****" + phone.substring(7);
                tv_shoenub.setText("当前手机号码: " + shownPhone);

                break;
            case R.id.layout_fragment_me_change_two:
                // Old-password mode: shows frag_modify_one but hides lin_show_phonenub, rel_yzm
                // and lin_yanzhengma, which the SMS mode leaves visible.
                type = "two";
                frag_modify_two.setVisibility(View.GONE);
                frag_modify_one.setVisibility(View.VISIBLE);
                lin_show_phonenub.setVisibility(View.GONE);
                rel_yzm.setVisibility(View.GONE);
                lin_yanzhengma.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Validates the form for the current type, then posts the change. The new password and its
     * confirmation are trimmed but the old password is not, so a trailing space makes the
     * old-password comparison below fail.
     */
    private void verifySubmit() {
        String IMsg = et_modify_pwd_checkcode.getText().toString().trim();
        String newPwd = et_modify_pwd_newpwd.getText().toString().trim();
        String newPwd1 = et_modify_pwd_newpwd1.getText().toString().trim();
        String old = et_modify_pwd_oldpwd.getText().toString();

        String url = "";
        AjaxParams params = new AjaxParams();
        if (type.equals("one")) {
            // The SMS path needs only a non-empty code. The code is sent as plain text, while the
            // credentials below are encrypted.
            if ("".equals(IMsg)) {
                Toast.makeText(this, "验证码不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
            url = Request.url + "NewChangePwd";
            params.put("code", IMsg);
        } else {
            if (old.equals("")) {
                Toast.makeText(this, "旧密码不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
            // The old-password path compares against the stored password on the device before any
            // request is made.
            if (!old.equals(YbonApplication.getUser_2().getYbo_pass())) {
                Toast.makeText(this, "旧密码输入错误", Toast.LENGTH_SHORT).show();
                return;
            }
            url = Request.url + "OldPwdChangePwd";
        }

        // The checks run in this order and stop at the first failure. The password needs at least
        // 8 characters, is rejected when isNum or isLetter returns true, must equal the
        // confirmation, and then goes through rexCheckPassword on the confirmation, which by this
        // point is the same string.
        if (newPwd.length() < 8) {
            Toast.makeText(this, "密码请输入8位以上", Toast.LENGTH_SHORT).show();
            return;
        }
        if (MatcherUtils.isNum(newPwd)) {
            Toast.makeText(this, "密码不得为纯数字", Toast.LENGTH_SHORT).show();
            return;
        }
        if (MatcherUtils.isLetter(newPwd)) {
            Toast.makeText(this, "密码不得为纯字母", Toast.LENGTH_SHORT).show();
            return;
        }

        if (!newPwd.equals(newPwd1)) {
            Toast.makeText(this, "两次的密码不一致", Toast.LENGTH_SHORT).show();
            return;
        }

        if (!MatcherUtils.rexCheckPassword(newPwd1)) {
            Toast.makeText(this, "密码过于简单，请输入包含大小写字母，数字，特殊符号其中三种的密码", Toast.LENGTH_SHORT).show();
            return;
        }

        // The stored password, not the typed one, is sent as oldPassword, so the SMS path also
        // supplies it. If encryption throws, the trace is printed and the post still goes out with
        // whatever params were added before the failure.
        try {
            //加密用户名、密码
            params.put("username", RSAUtils.encryptByPublicKey(YbonApplication.getUser_2().getYbo_name(), RSAUtils.KEY));
            params.put("oldPassword", RSAUtils.encryptByPublicKey(YbonApplication.getUser_2().getYbo_pass(), RSAUtils.KEY));
            params.put("newPassword", RSAUtils.encryptByPublicKey(newPwd, RSAUtils.KEY));
        } catch (Exception e) {
            e.printStackTrace();
        }
        FinalHttp http = new FinalHttp();
        http.post(url, params, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                try {
                    JSONObject object = new JSONObject(s);
                    boolean success = object.getBoolean("success");
                    if (success) {
                        SharedPreferenceUtil spu = new SharedPreferenceUtil(ModifyPwdActivity.this);
                        //存储新密码
                        if (spu.getAutoLogin()) {
                            spu.setUser(YbonApplication.getUser_2().getYbo_name());
                            spu.setPassword(newPwd);
                        }
                        Toast.makeText(ModifyPwdActivity.this, "密码修改成功", Toast.LENGTH_SHORT).show();
                        // Comparing the literals first keeps a null name from throwing before the
                        // null check. The logout request is made only for a real name.
                        if (!"".equals(YbonApplication.getUser_2().getYbo_name()) && !"null".equals(YbonApplication.getUser_2().getYbo_name()) &&
                                YbonApplication.getUser_2().getYbo_name() != null) {
                            // The logout params and the user file path are built before setClean,
                            // because setClean blanks the name they depend on.
                            User user1 = YbonApplication.getUser_2();
                            AjaxParams params2 = new AjaxParams();
                            try {
                                params2.put("username", RSAUtils.encryptByPublicKey(YbonApplication.getUser_2().getYbo_name(), RSAUtils.KEY));
                                params2.put("password", RSAUtils.encryptByPublicKey(newPwd, RSAUtils.KEY));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            File userfile = new File(Tools.userMessDir + user1.getYbo_name() + "_" + Tools.def);
                            // Clears the in-memory user, then deletes the user text file and this
                            // user's file if they exist.
                            setClean();
                            File userMesstxt = new File(Tools.userMessTxT);
                            if (userMesstxt.exists()) {
                                userMesstxt.delete();
                            }
                            if (userfile.exists()) {
                                userfile.delete();
                            }
                            String logout = Request.houseListImagurl2 + Request.logout;
                            FinalHttp fh = new FinalHttp();
                            fh.post(logout, params2, new AjaxCallBack<String>() {
                                @Override
                                public void onSuccess(String s) {
                                    super.onSuccess(s);

                                    // Login state is cleared and finish is reached only from this
                                    // success callback. The toast and finish are posted with
                                    // runOnUiThread.
                                    new SharedPreferenceUtil(ModifyPwdActivity.this).setLoginState(false);
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(ModifyPwdActivity.this, "用户密码已修改，请重新登陆", Toast.LENGTH_SHORT).show();
                                            finish();//退出界面
                                        }
                                    });
                                }
                            });

                        }


                    } else {
                        Toast.makeText(ModifyPwdActivity.this, object.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 清空当前用户信息
     */
    private void setClean() {
        // Blanks the string fields of the User returned by getUser_2, sets the three flags to
        // false and sets integral to -1.
        User user = YbonApplication.getUser_2();
        user.setNameCH("");
        user.setUserLevel("");
        user.setCommunity_Id("");
        user.setCommunity_Name("");
        user.setYbo_pass("");
        user.setYbo_name("");
        user.setPlot_Id("");
        user.setPlot_Name("");
        user.setId("");
        user.setPhone("");
        user.setUserLevel("");
        user.setIsBusiness(false);
        user.setIsAdmin(false);
        user.setIsHospital(false);
        user.setSex("");
        user.setAddress("");
        user.setYwheadPhoto("");
        user.setHeadPhoto("");
        user.setIntegral(-1);
    }

    @Override
    public int getLayout() {
        // Layout id for this screen; it must contain every id the injector looks up, or injection
        // fails.
        return R.layout.activity_modify_pwd;
    }

    /**
     * 获取验证码倒计时
     */
    class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Shows whole seconds left by integer division; for example, 59400 ms shows 59.
            btn_modify_pwd_get_check_code.setText("请等待" + (millisUntilFinished / 1000) + "秒");
        }

        @Override
        public void onFinish() {
            // Re-enables the button that the send-code success disabled and restores its label,
            // allowing a new request.
            btn_modify_pwd_get_check_code.setEnabled(true);
            btn_modify_pwd_get_check_code.setText("获取验证码");
        }
    }
}
