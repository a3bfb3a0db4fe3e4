/*
 * Lets a user choose a new password once a phone number and code have been passed in as Intent
 * extras. The two password fields are checked locally, then posted with the phone and code to the
 * server's "forgot" endpoint. onClick relies on initView having already read the extras and
 * created the HTTP client and params. When the server answers, the activity sets result code 100
 * with a "tag" extra of "1" for success or "2" for a reported or unreadable failure, then
 * finishes. Two eye icons switch each password field between masked and plain text, tracked by two
 * boolean flags.
 */
package com.solvaro.oilfield.oilfiled.login;

import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.base.YbonBaseActivity;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.util.SharedPreferenceUtil;
import com.solvaro.oilfield.oilfiled.utils.MatcherUtils;
import com.solvaro.oilfield.oilfiled.utils.Request;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONException;
import org.json.JSONObject;

public class FindPwdResetActivity extends YbonBaseActivity {
    @InjectView(R.id.tv_find_pwd_reset_cancel)
    ImageView tv_find_pwd_reset_cancel;//取消
    @InjectView(R.id.et_find_pwd_reset_names)
    EditText et_find_pwd_reset_names;
    @InjectView(R.id.et_find_pwd_reset_pwd)
    EditText et_find_pwd_reset_pwd;//新密碼
    @InjectView(R.id.et_find_pwd_reset_pwd1)
    EditText et_find_pwd_reset_pwd1;//新密碼
    @InjectView(R.id.btn_find_pwd_send)
    Button btn_find_pwd_send;//提交

    /**
     * Created once in initView and reused for every submit from this screen.
     */
    FinalHttp httpClient;
    AjaxParams requestParams;
    /**
     * Filled from the launching Intent and sent as username and code; either is null if its extra
     * was absent.
     */
    String phone;
    String code;



    @Override
    public void initView() {
        super.initView();
        code = getIntent().getStringExtra("code");
        phone = getIntent().getStringExtra("phone");
        httpClient = new FinalHttp();
        requestParams = new AjaxParams();
    }

    @Override
    @OnClick({R.id.tv_find_pwd_reset_cancel, R.id.btn_find_pwd_send, R.id.yjs_xin2, R.id.yjs_xin1})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_find_pwd_send://提交
                // Trimming means leading or trailing spaces never become part of the password that
                // is sent or saved.
                final String pass1 = et_find_pwd_reset_pwd.getText().toString().trim();
                final String pass2 = et_find_pwd_reset_pwd1.getText().toString().trim();
                et_find_pwd_reset_names.getText().toString().trim();
                // Checks run in order and stop at the first failure, so only one toast shows; a
                // 5-character entry such as "Ab1!x" is stopped here before any other rule, and
                // pass2 is only compared once pass1 has passed the first three checks.
                if (pass1.length()<8){
                    Toast.makeText(this,"密码请输入8位以上",Toast.LENGTH_SHORT).show();
                    return;
                }
                if (MatcherUtils.isNum(pass1)){
                    Toast.makeText(this,"密码不得为纯数字",Toast.LENGTH_SHORT).show();
                    return;
                }
                if (MatcherUtils.isLetter(pass1)){
                    Toast.makeText(this,"密码不得为纯字母",Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!pass1.equals(pass2)){
                    Toast.makeText(this,"两次的密码不一致",Toast.LENGTH_SHORT).show();
                    return;
                }
                // The strictest rule runs last, after the two entries are known to match.
                if (!MatcherUtils.rexCheckPassword(pass1)){
                    Toast.makeText(this,"密码过于简单，请输入包含大小写字母，数字，特殊符号其中三种的密码",Toast.LENGTH_SHORT).show();
                    return;
                }

                // 封装
                String url = Request.url + "forgot";
                requestParams.put("username", phone);
                requestParams.put("code", code);
                requestParams.put("newPassword", pass1);

                //开始请求
                httpClient.post(url, requestParams, new AjaxCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        try {
                            JSONObject jsonObject1 = new JSONObject(s);
                            // getBoolean throws JSONException when "success" is missing or not a
                            // boolean, which lands in the catch below and reports tag "2".
                            Boolean success = jsonObject1.getBoolean("success");
                            if (success) {
                                SharedPreferenceUtil util = new SharedPreferenceUtil(FindPwdResetActivity.this);
                                boolean autoLogin = util.getAutoLogin();
                                // Stored credentials are replaced only when auto-login is on, so
                                // the next automatic login uses the new password instead of the
                                // old one.
                                if (autoLogin) {
                                    util.setUser(phone);
                                    util.setPassword(pass1);
                                }
                                Toast.makeText(FindPwdResetActivity.this, "密码修改成功", Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(FindPwdResetActivity.this, FindPwdCheckActivity.class);
                                // Tag "1" tells the caller the reset succeeded; both failure paths
                                // below send "2" with the same result code 100.
                                intent.putExtra("tag", "1");
                                setResult(100, intent);
                                finish();
                            }else {
                                // If the reply has no "message", getString throws and the catch
                                // shows the generic failure toast instead.
                                String message = jsonObject1.getString("message");
                                Toast.makeText(FindPwdResetActivity.this,message,Toast.LENGTH_LONG).show();
                                Intent intent = new Intent(FindPwdResetActivity.this,FindPwdCheckActivity.class);
                                intent.putExtra("tag", "2");
                                setResult(100,intent);
                                finish();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(FindPwdResetActivity.this, "密码修改失败", Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(FindPwdResetActivity.this, FindPwdCheckActivity.class);
                            intent.putExtra("tag", "2");
                            setResult(100, intent);
                            finish();
                        }
                    }
                });
                break;
            case R.id.yjs_xin1:
                //眼睛切换密码明文显示
                String psw1 = et_find_pwd_reset_pwd.getText().toString();
                // toString never returns null here; an empty field is ignored and leaves the flag
                // unchanged.
                if (psw1 == null || psw1.length() == 0)
                    return;
                // true selects plain TYPE_CLASS_TEXT so the text is visible; false restores the
                // password variation, which masks the characters.
                yjs_xin1b = !yjs_xin1b;
                if (yjs_xin1b) {
                    et_find_pwd_reset_pwd.setInputType(InputType.TYPE_CLASS_TEXT);
                } else {
                    et_find_pwd_reset_pwd.setInputType(InputType.TYPE_CLASS_TEXT
                            | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                break;
            case R.id.yjs_xin2:
                String psw2 = et_find_pwd_reset_pwd1.getText().toString();
                if (psw2 == null || psw2.length() == 0)
                    return;
                yjs_xin2b = !yjs_xin2b;
                if (yjs_xin2b) {
                    et_find_pwd_reset_pwd1.setInputType(InputType.TYPE_CLASS_TEXT);
                } else {
                    et_find_pwd_reset_pwd1.setInputType(InputType.TYPE_CLASS_TEXT
                            | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                break;
            case R.id.tv_find_pwd_reset_cancel:
                // Finishing without setResult gives the caller RESULT_CANCELED rather than code
                // 100.
                finish();
                break;
        }
    }

    /**
     * Both flags start false, so the first tap on an eye icon switches its field to plain text.
     */
    boolean yjs_xin1b;
    boolean yjs_xin2b;


    @Override
    public int getLayout() {
        return R.layout.activity_find_pwd_reset;
    }

}
