/*
 * Lets a user replace the initial password for the ID number passed in the "idCard" extra.
 * onCreate binds the views and shows that number. onClick handles back, a show/hide toggle for the
 * new password, and commit. Commit checks for a six-character password other than 666666 and an
 * 11-character phone number, then posts idCard, newPassword and operUser to Request.initPassword,
 * shows the server's result text and closes the screen.
 */
package com.solvaro.oilfield.oilfiled.tab_me;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.utils.Request;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONException;
import org.json.JSONObject;

public class InitPasswordAcitvity extends AppCompatActivity {

    @InjectView(R.id.newpass)
    EditText newpass;
    @InjectView(R.id.newphone)
    EditText newphone;
    @InjectView(R.id.sfzh)
    TextView sfzh;
    @InjectView(R.id.tv_common_title)
    TextView tvCommonTitle;
    /**
     * The card number being changed; it is shown in sfzh and sent with the commit.
     */
    String idCard;
    /**
     * False at start, so the first toggle shows the password as plain text.
     */
    boolean isShowPwd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_init_password_acitvity);
        // Injection has to follow setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.inject(this);
        tvCommonTitle.setText("初始密码修改");
        idCard =getIntent().getStringExtra("idCard");
        sfzh.setText(idCard);

    }

    /**
     * 当点击事件触发
     *
     * @param v 表示被点击的视图
     * @see View.OnClickListener#onClick(View)
     */
    @OnClick({R.id.img_common_back,R.id.img_login_show_pwd, R.id.init_pass_commit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_common_back:
                finish();
                break;
            case R.id.img_login_show_pwd:
                String str_pwd=newpass.getText().toString();
                // An empty field ignores the toggle. Otherwise the field switches between plain
                // text and password input, and the icon is not changed here.
                if(str_pwd==null||str_pwd.length()==0){
                    return;
                }
                isShowPwd = !isShowPwd;
                if (isShowPwd ) {
                    newpass.setInputType(InputType.TYPE_CLASS_TEXT);
                } else {
                    newpass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                break;
            case R.id.init_pass_commit:
                // The password is not trimmed, so spaces count toward its six characters; the
                // phone number is trimmed first.
                String password=newpass.getText().toString();
                String phone=newphone.getText().toString().trim();

                if ("".equals(password)||password == null) { Toast.makeText(InitPasswordAcitvity.this,"密码不能为空",Toast.LENGTH_SHORT).show();return;};
                // Exactly six characters are required: both "12345" and "1234567" stop here.
                if (password.length()!=6) {   Toast.makeText(InitPasswordAcitvity.this,"请输入6位密码",Toast.LENGTH_SHORT).show();return;};
                if ("666666".equals(password)) {Toast.makeText(InitPasswordAcitvity.this,"密码不能为初始密码请修改后提交",Toast.LENGTH_SHORT).show();return;};
                if ("".equals(phone)||phone == null) {Toast.makeText(InitPasswordAcitvity.this,"请填写手机号",Toast.LENGTH_SHORT).show();return;};
                // Only the length is checked, so any 11 characters pass.
                if (phone.length()>11 || phone.length()<11 ) { Toast.makeText(InitPasswordAcitvity.this,"手机号位数不对,请填写正确的手机号",Toast.LENGTH_SHORT).show();return;};
                String url = Request.initPassword;
                AjaxParams ajaxParams=new AjaxParams();
                ajaxParams.put("idCard",idCard);
                ajaxParams.put("newPassword",password);
                ajaxParams.put("operUser",phone);
                FinalHttp fh=new FinalHttp();
                // The reply's result field is shown as a toast and the screen then closes,
                // whatever that text says. A reply that fails to parse only prints the stack
                // trace, and the screen stays open.
                fh.post(url, ajaxParams, new AjaxCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        try {
                            JSONObject jsonObject=new JSONObject(s);
                            String result=jsonObject.getString("result");
                            Toast.makeText(InitPasswordAcitvity.this,result,Toast.LENGTH_SHORT).show();
                            finish();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
                break;
        }
    }
}
