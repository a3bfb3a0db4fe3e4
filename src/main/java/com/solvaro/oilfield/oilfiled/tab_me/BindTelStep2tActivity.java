/*
 * Runs the password step of changing the bound phone number, reached from step 1 when the SMS path
 * is skipped. The typed login password is first compared with the one kept in the local user file.
 * It is then sent to the server, RSA-encrypted together with the account name. Only a server reply
 * with success true opens step 3, carrying the password and an empty code. When step 3 returns
 * result 1001, the tel extra is relayed to step 1 with the same code and this screen closes.
 */
package com.solvaro.oilfield.oilfiled.tab_me;

import android.content.Intent;
import android.view.View;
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
import com.solvaro.oilfield.oilfiled.utils.Tools;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONException;
import org.json.JSONObject;

public class BindTelStep2tActivity extends YbonBaseActivity {
    @InjectView(R.id.img_common_back)
    ImageView img_common_back;
    @InjectView(R.id.tv_common_title)
    TextView tv_common_title;
    @InjectView(R.id.et_bind_tel2_pwd)
    EditText et_bind_tel2_pwd;
    String code;

    @Override
    public void initView() {
        super.initView();
        tv_common_title.setText("绑定手机号");
        // Step 1 passes -1 here because no SMS code was verified on this path.
        code = getIntent().getStringExtra("code");

    }

    @Override
    @OnClick({R.id.img_common_back, R.id.btn_bind_tel2_next})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.img_common_back:
                finish();
                break;
            case R.id.btn_bind_tel2_next:
                // Declared final so the server callback can hand the same trimmed password to step
                // 3.
                final String p = et_bind_tel2_pwd.getText().toString().trim();
                if ("".equals(p) || p == null) {
                    Toast.makeText(this, "请填写登录密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                //        点击提交验证密码
                String txt = Tools.getTextFromFile(Tools.userMessTxT);
                // The local check runs only when the user file has text. If that text is not valid
                // JSON or lacks a pass key, the JSONException is caught and the password goes
                // straight to the server.
                if (!"".equals(txt)) {
                    try {
                        JSONObject j = new JSONObject(txt);
                        String pass = j.getString("pass");
                        // A mismatch with the stored value, after Tools.JQRStoStr converts it,
                        // stops here without contacting the server.
                        if (!p.equals(Tools.JQRStoStr(YbonApplication.yboConetext, pass))) {
                            Toast.makeText(this, "请填写正确密码", Toast.LENGTH_SHORT).show();

                            return;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
//还需要判断密码是否正确
                String ss = Request.IsRightPwd;

                AjaxParams a = new AjaxParams();
                try {
                    // Both values are encrypted before either is added, so if either encryption
                    // throws, the request goes out with neither parameter.
                    String p1 = RSAUtils.encryptByPublicKey(YbonApplication.getUser_2().getYbo_name(), RSAUtils.KEY);
                    String p2 = RSAUtils.encryptByPublicKey(p, RSAUtils.KEY);
                    a.put("username", p1);
                    a.put("password", p2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                FinalHttp f = new FinalHttp();
                f.get(ss, a, new AjaxCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        try {
                            JSONObject j = new JSONObject(s);
                            if (j.getBoolean("success")) {
                                Intent i = new Intent(BindTelStep2tActivity.this, BindTelStep3tActivity.class);
                                // Reuse p, the value that was sent to the server and verified.
                                String pass = p;
                                i.putExtra("pass", pass);
                                // On this path step 3 gets the password and an empty code, whereas
                                // step 1 passes the typed SMS code and no password.
                                i.putExtra("code", "");
                                startActivityForResult(i, 1001);
                            } else {
                                Toast.makeText(BindTelStep2tActivity.this, "验证过程出现问题，请稍候重新尝试", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // An unparseable reply shows the same message as success false, so the
                            // user sees one failure text either way.
                            Toast.makeText(BindTelStep2tActivity.this, "验证过程出现问题，请稍候重新尝试", Toast.LENGTH_SHORT).show();
                        }


                    }
                });


                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 1001 from step 3 is relayed: its tel extra goes to step 1 with the same code, and
        // step 1 then relays it again and closes.
        if (resultCode == 1001) {
            String t = data.getStringExtra("tel");
            Intent i = new Intent(this, BindTelStep1tActivity.class);
            i.putExtra("tel", t);
            setResult(1001, i);
            finish();
        }

    }

    @Override
    public int getLayout() {
        return R.layout.activity_bind_tel_step2;
    }
}
