/*
 * Lets a user verify their identity with an ID number and a six-character password after choosing
 * a community and a plot. initView prefills the choice from the user object in YbonApplication,
 * and two chooser screens return new picks through onActivityResult. send validates the inputs and
 * then issues a GET to the checkID endpoint. On a successful reply the user is marked LV2 and
 * Request.UpdateMySheQU_XiaoQUInfo is called with the handler han, whose message 11 hands the
 * chosen ids and names back with result 145 and closes the screen. SheID, SheName, XiaoID and
 * XiaoName are the state these steps share.
 */
package com.solvaro.oilfield.oilfiled.tab_me;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.ReplacementTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.YbonApplication;
import com.solvaro.oilfield.oilfiled.base.YbonBaseActivity;
import com.solvaro.oilfield.oilfiled.beans.User;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.util.SharedPreferenceUtil;
import com.solvaro.oilfield.oilfiled.tab_keeper.travel.BM_FourActivity;
import com.solvaro.oilfield.oilfiled.utils.Request;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 身份证认证类
 */
public class IdCardCheckActivity extends YbonBaseActivity {
  /**
   * Ids and names of the picked community (She*) and plot (Xiao*). They start empty, are filled by
   * initView or onActivityResult, and are then sent to the update call, returned by han and
   * written to the user object.
   */
  String XiaoID="",XiaoName="",SheID="",SheName="";
  /**
   * initView replaces these defaults with the launching intent's extras. id and name are passed on
   * to BM_FourActivity, and tag "1" decides whether that screen opens after a successful check.
   */
  String name="便民服务",id="0",tag="0";
   @InjectView(R.id.img_login_show_pwd)     ImageView img_login_show_pwd;
  @InjectView(R.id.lin_idcard_xiaoqu)     LinearLayout lin_idcard_xiaoqu;
   @InjectView(R.id.img_common_back)     ImageView img_common_back;
                 @InjectView(R.id.tv_common_title)    TextView tv_common_title;
    @InjectView(R.id.et_idcheck_idnum)     EditText et_idcheck_idnum;
    @InjectView(R.id.et_idcheck_pwd)     EditText et_idcheck_pwd;
     @InjectView(R.id.et_select_shequ)     EditText et_select_shequ;
     @InjectView(R.id.et_select_xiaoqu)     EditText et_select_xiaoqu;
    @Override
    public void initView() {
        super.initView();
        // These values come from the launching intent; tag is compared with "1" only after the
        // server accepts the card.
        id=getIntent().getStringExtra("id");
        name=getIntent().getStringExtra("name");
        tag=getIntent().getStringExtra("tag");
        tv_common_title.setText("身份证认证");
        // The LengthFilter stops typing past 18 characters, which matches the exact length that
        // send requires.
        et_idcheck_idnum.setFilters(new InputFilter[] { new InputFilter.LengthFilter(18) });
        // The transformation only changes what is drawn, showing a typed x as X. The stored text
        // keeps the lowercase letter, which is why send calls toUpperCase.
        et_idcheck_idnum
                .setTransformationMethod(new IdCardCheckActivity.InputLowerToUpper());
        User user_2= YbonApplication.getUser_2();
        // Both stored names are compared with the text "null" and with the empty string. Only when
        // both pass both tests do the community and plot fill the fields and the plot row become
        // visible.
        if (!"null".equals(user_2.getCommunity_Name())&&!"null".equals(user_2.getPlot_Name())) {
            if (!"".equals(user_2.getCommunity_Name())&&!"".equals(user_2.getPlot_Name())) {
                SheID= user_2.getCommunity_Id();
                SheName=user_2.getCommunity_Name() ;
                XiaoID=user_2.getPlot_Id() ;
                XiaoName=user_2.getPlot_Name();
                et_select_shequ.setText(user_2.getCommunity_Name());
                et_select_xiaoqu.setText(user_2.getPlot_Name());
                lin_idcard_xiaoqu.setVisibility(View.VISIBLE);
            }else if (!"null".equals(user_2.getPlot_Name())&&"".equals(user_2.getPlot_Name())) {
                et_select_shequ.setText(user_2.getCommunity_Name());
                SheID= user_2.getCommunity_Id();
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Branches on resultCode alone, so the chooser screens must set these codes: 100 carries a
        // community, 101 a plot, and 10001 a name to forward.
        if (resultCode==100) {
            SheID=data.getStringExtra("id");
            SheName=data.getStringExtra("name");
            et_select_shequ.setText(SheName);
            // A new community clears the plot text and shows the plot row, so send refuses until a
            // plot is picked again.
            et_select_xiaoqu.setText("");
            lin_idcard_xiaoqu.setVisibility(View.VISIBLE);
        }
        if (resultCode==101) {
            XiaoID=data.getStringExtra("Xiaoid");
            XiaoName=data.getStringExtra("XiaoName");
            et_select_xiaoqu.setText(XiaoName);
            // A plot pick also writes all four values into the shared user object, so a later
            // initView prefills them.
            YbonApplication.getUser_2().setCommunity_Id(SheID);
            YbonApplication.getUser_2().setCommunity_Name(SheName);
            YbonApplication.getUser_2().setPlot_Id(XiaoID);
            YbonApplication.getUser_2().setPlot_Name(XiaoName);
        }else if (resultCode==10001) {
            Intent intent=new Intent(IdCardCheckActivity.this,Fragment_Me.class);
            intent.putExtra("name",data.getStringExtra("name"));
            setResult(10001,intent);
            finish();
        }
    }

    /**
     * 当点击事件触发
     *
     * @param v 表示被点击的视图
     * @see View.OnClickListener#onClick(View)
     */
    @OnClick({R.id.btn_idcheck_send, R.id.img_common_back,R.id.img_login_show_pwd,R.id.et_select_xiaoqu,R.id.et_select_shequ})
    @Override
    public void onClick(View v) {
          // Base handling runs first, then the switch acts on the clicked view's id.
          super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_idcheck_send://发送
                  send();
                break;
            case R.id.img_common_back://返回键
                finish();
                break;
            case R.id.et_select_shequ:
                //选择社区
                Intent intent=new Intent(IdCardCheckActivity.this,ChooseCommunityStep1Activity.class);
                intent.putExtra("isNet","no");
                intent.putExtra("idcard",true);
                // Request code 100 is used for the community choice; the isNet and idcard extras
                // go to the chooser.
                startActivityForResult(intent,100);

                break;
            case R.id.et_select_xiaoqu:
                //选择小区
                Intent intent_Xiao=new Intent(IdCardCheckActivity.this,ChooseCommunityStep2Activity.class);
                intent_Xiao.putExtra("isNet","no");
                intent_Xiao.putExtra("idcard",true);
                // Passes the current community so the plot chooser knows which one it belongs to.
                // SheID is still empty if no community has been picked or prefilled.
                intent_Xiao.putExtra("id",SheID);
                intent_Xiao.putExtra("name",SheName);

                startActivityForResult(intent_Xiao,101);
                break;
            case R.id.img_login_show_pwd:
                //密码可视
                String str_pwd=et_idcheck_pwd.getText().toString();
                // With an empty password the toggle is ignored, so neither the icon nor the input
                // mode changes.
                if(str_pwd==null||str_pwd.length()==0){
                    return;
                }
                // isShowPwd starts false, so the first tap shows the password as plain text and
                // swaps the icon, and the next tap restores the password input type.
                isShowPwd = !isShowPwd;
                if (isShowPwd ) {
                    img_login_show_pwd.setImageResource(R.drawable.no_password_gray);
                    et_idcheck_pwd.setInputType(InputType.TYPE_CLASS_TEXT);
                } else {
                    img_login_show_pwd.setImageResource(R.drawable.icon_pwd_gray);
                    et_idcheck_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                break;
        }
    }

    /**
     * 发送认证请求
     */
    private void send() {
        // The checks run in order, and the first failure shows a toast and returns. Example:
        // "11010519491231002x" becomes uppercase with X at index 17, so it passes the X test and
        // the 18-character test.
        final String card  = et_idcheck_idnum.getText().toString().trim().toUpperCase();
        final String password = et_idcheck_pwd.getText().toString().trim();
        // indexOf finds only the first X. A card with an X at index 5 is rejected here even if it
        // also ends in X.
        if (card.contains("X")&&card.indexOf("X")!=17) {
            Toast.makeText(IdCardCheckActivity.this,"请正确填写身份证号",Toast.LENGTH_SHORT).show();
            return;
        }
        if ("".equals(card)) {
            Toast.makeText(IdCardCheckActivity.this,"请填身份证号",Toast.LENGTH_SHORT).show();
            return;
        }
        if (card.length()<18||card.length()>18 ) {
            Toast.makeText(IdCardCheckActivity.this,"请填18位身份证号",Toast.LENGTH_SHORT).show();
            return;
        }
        if ("".equals(password)) {
            Toast.makeText(IdCardCheckActivity.this,"请填写密码",Toast.LENGTH_SHORT).show();
            return;
        }
        // After trimming, the password must be exactly six characters: five fails here and seven
        // fails in the next check.
        if (password.length()<6) {
            Toast.makeText(IdCardCheckActivity.this,"密码长度不够6位",Toast.LENGTH_SHORT).show();
            return;
        }
        if (password.length()>6) {
            Toast.makeText(IdCardCheckActivity.this,"密码过长.请填写6位密码",Toast.LENGTH_SHORT).show();
            return;
        }
        final String shequ=et_select_shequ.getText().toString().trim();
        final String xiaoqu=et_select_xiaoqu.getText().toString().trim();
        if ("".equals(shequ)) {
            Toast.makeText(IdCardCheckActivity.this,"请选择社区",Toast.LENGTH_SHORT).show();
            return;
        }if ("".equals(xiaoqu)) {
            Toast.makeText(IdCardCheckActivity.this,"请选择小区",Toast.LENGTH_SHORT).show();
            return;
        }

        // The initial password 666666 is never sent. A dialog offers to close this screen, or to
        // open InitPasswordAcitvity with the card number while this screen stays open.
        if ("666666".equals(password)) {
            AlertDialog.Builder builder=new AlertDialog.Builder(IdCardCheckActivity.this);
            builder.setTitle("温馨提示");
            builder.setMessage("密码不能为初始密码666666请修改");
            builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                  finish();
                }
            });
            builder.setNeutralButton("修改",new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent=new Intent(IdCardCheckActivity.this,InitPasswordAcitvity.class);
                    intent.putExtra("idCard",card);
                    startActivity(intent);

                }
            });
            builder.show();

            return;
        }
        // The wait dialog stays up until one of the callbacks below, or han, hides it.
        showWaitDialog("身份证认证中...");
        SharedPreferenceUtil sharedPreferenceUtil=new SharedPreferenceUtil(IdCardCheckActivity.this);
        YbonApplication.getUser_2();
        String url= Request.url+"checkID";
        AjaxParams params = new AjaxParams();
        // The stored login name and password are sent together with the card number and its
        // password.
        params.put("username", sharedPreferenceUtil.getUser());
        params.put("password", sharedPreferenceUtil.getPassword());
        params.put("idCard", card);
        params.put("idPawd", password);

        Log.e("00","00");
        FinalHttp fh = new FinalHttp();
        // Requests time out after 50000 milliseconds.
        fh.configTimeout(50000);
        fh.get(url, params, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);



                try {
                    JSONObject jsonObject = new JSONObject(s);

                    // If the reply's success field is true, the dialog is hidden, the community
                    // and plot update starts with han, and the shared user becomes LV2 with this
                    // card. If it is false, the server's result text is shown.
                    if (jsonObject.getBoolean("success")) {
                        hideWaitDialog();
                        // han is handed to this call together with the four picked values.
                        Request.UpdateMySheQU_XiaoQUInfo(han,SheID,XiaoID,SheName,XiaoName);

                        Toast.makeText(IdCardCheckActivity.this, "身份认证成功", Toast.LENGTH_SHORT).show();
                        YbonApplication.getUser_2().setUserLevel("LV2");
                        YbonApplication.getUser_2().setIdCard(card);

                        // When the launcher passed tag "1", BM_FourActivity opens with the
                        // launcher's id and name.
                        if(tag.equals("1")){
                            Intent intent =new Intent(IdCardCheckActivity.this,BM_FourActivity.class);
                           intent.putExtra("id",id);
                            System.out.println("id..."+id);
                            intent.putExtra("name",name);
                            startActivity(intent);
                        }


                    } else {
                        Toast.makeText(IdCardCheckActivity.this, "" + jsonObject.getString("result"), Toast.LENGTH_SHORT).show();
                        hideWaitDialog();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(IdCardCheckActivity.this, "身份认证失败", Toast.LENGTH_SHORT).show();
                    hideWaitDialog();
                }
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);

                hideWaitDialog();
            }
        });

    }

    /**
     * Created along with the activity and bound to the looper of the thread that builds it; send
     * passes it to Request.UpdateMySheQU_XiaoQUInfo.
     */
    Handler han=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 11 returns the picked ids and names with result 145 and closes the screen.
            // Any other message only shows a failure toast and hides the wait dialog.
            if (msg.what==11) {
                Toast.makeText(IdCardCheckActivity.this, "身份认证成功", Toast.LENGTH_SHORT).show();
                Intent intent=new Intent(IdCardCheckActivity.this,Fragment_Me.class);
                intent.putExtra("Sheid",SheID);
                intent.putExtra("SheName",SheName);
                intent.putExtra("Xiaoid",XiaoID);
                intent.putExtra("XiaoName",XiaoName);

                setResult(145,intent);
                hideWaitDialog();
                finish();
            }else {
                Toast.makeText(IdCardCheckActivity.this, "身份认证失败", Toast.LENGTH_SHORT).show();
                hideWaitDialog();
            }

        }
    };

    /**
     * 是否显示密码
     */
    boolean isShowPwd;

    /**
     * 获取布局的 layout id
     *
     * @return 返回布局的layout id
     */
    @Override
    public int getLayout() {
        return R.layout.activity_idcard_check;
    }

    /**
     * Maps only lowercase x to uppercase X on screen; every other character is drawn unchanged.
     */
    public class InputLowerToUpper extends ReplacementTransformationMethod {
        @Override
        protected char[] getOriginal() {
            return new char[]{'x'};
        }

        @Override
        protected char[] getReplacement() {
            return new char[]{'X'};
        }
    }
}
