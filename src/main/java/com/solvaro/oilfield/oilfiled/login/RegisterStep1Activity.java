/*
 * Runs the first registration screen: the user enters a phone number, an image code, a password
 * twice and an SMS code, and then submits. initView starts three things: it fetches the image
 * code, registers an SMS inbox observer that autofills a six-character code, and sets a focus
 * listener that checks on leaving the phone field whether the number is already registered. The
 * get-code button re-runs that check and, if it passes, requests an SMS code and starts a
 * 60-second countdown. Submit validates every field locally before posting. onDestroy cancels the
 * timer and unregisters the observer.
 */
package com.solvaro.oilfield.oilfiled.login;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.YbonApplication;
import com.solvaro.oilfield.oilfiled.base.YbonBaseActivity;
import com.solvaro.oilfield.oilfiled.rsa.Base64Utils;
import com.solvaro.oilfield.oilfiled.rsa.RSAUtils;
import com.solvaro.oilfield.oilfiled.utils.MatcherUtils;
import com.solvaro.oilfield.oilfiled.utils.Request;
import com.solvaro.oilfield.oilfiled.utils.SystemUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterStep1Activity extends YbonBaseActivity {

    @InjectView(R.id.et_register_username)
    EditText et_register_username;
    @InjectView(R.id.et_register2_checkcode_img)
    EditText et_register2_checkcode_img;
    @InjectView(R.id.et_register2_telnum)
    EditText et_register_telnum;
    @InjectView(R.id.et_register_userpwd)
    EditText et_register_userpwd;
    @InjectView(R.id.et_register_userpwd2)
    EditText et_register_userpwd2;
    @InjectView(R.id.et_register2_checkcode)
    EditText et_register2_checkcode;
    @InjectView(R.id.img_register_show_pwd)
    ImageView img_register_show_pwd;
    @InjectView(R.id.img_register2_get_check_code)
    ImageView img_register2_get_check_code;
    @InjectView(R.id.img_register_show_pwd2)
    ImageView img_register_show_pwd2;
    @InjectView(R.id.btn_register2_get_check_code)
    Button btn_register2_get_check_code;
    @InjectView(R.id.btn_register_send)
    Button btn_register_send;

    /**
     * Shows a long toast near the top of the screen, offset 100 pixels down, and serves as the one
     * user-message path for every check and server reply below.
     */
    public void toast(String s) {
        Toast mtoast = Toast.makeText(this, s, Toast.LENGTH_LONG);
        mtoast.setGravity(Gravity.TOP, 0, 100);
        mtoast.show();
    }

    /**
     * fh and params are the instances created in initView; registration and getYAM use fh, and
     * only registration fills this params, while the other requests build their own.
     */
    FinalHttp fh;
    AjaxParams params;
    @Override
    public void initView() {
        super.initView();
        // The observer gets smsHandler, so onChange runs on the handler's thread; it is
        // unregistered in onDestroy.
        smsObserver = new SmsObserver(this, smsHandler);
        getContentResolver().registerContentObserver(SMS_INBOX, true, smsObserver);
        fh = new FinalHttp();
        params = new AjaxParams();
        // 60000 ms total with 1000 ms ticks gives a one-minute countdown that updates once per
        // second.
        mc = new MyCount(60000, 1000);
        // Leaving the phone field runs the existence check with tag 0, which only checks.
        // Refocusing re-enables both buttons that an already-registered reply disabled.
        et_register_telnum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(!hasFocus)
                    isExditUser(0);
                else{
                    btn_register2_get_check_code.setEnabled(true);
                    btn_register_send.setEnabled(true);
                }
            }
        });
            ImageBase64();
    }

    /**
     * Asks the server whether the phone number is free. tag 0 only reports a taken number, and tag
     * 1 also requests the SMS code when the number is free.
     */
    private void isExditUser(final int tag){
        AjaxParams params = new AjaxParams();
        String url = Request.IsEtixsUser;
        try {
            // The number is sent RSA-encrypted with RSAUtils.KEY; an encryption exception is
            // printed and the request goes on without a username parameter.
            params.put("username", RSAUtils.encryptByPublicKey(et_register_telnum.getText().toString().trim(), RSAUtils.KEY));
        }catch (Exception e){
            e.printStackTrace();
        }
        // A number that is not exactly 11 characters after trimming gets a toast and no request.
        if(et_register_telnum.getText().toString().trim().length()!=11){
            toast("请输入正确的手机号");
            return;
        }
        FinalHttp fh = new FinalHttp();
        fh.get(url, params, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                try {
                    JSONObject json = new JSONObject(s);
                    // A false result means the number is taken, so both the get-code and submit
                    // buttons are disabled until the field regains focus.
                    if(!json.getBoolean("result")){
                        toast("手机号已经存在");
                        btn_register2_get_check_code.setEnabled(false);
                        btn_register_send.setEnabled(false);
                    }else {
                        if(tag == 1)
                            getYAM();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Downloads an image code for this device's UUID and shows it on the clickable image, which
     * calls this again to refresh it.
     */
    private void ImageBase64(){
        String phoneid = SystemUtil.getUUID(this);
        AjaxParams params = new AjaxParams();
        String url = Request.ImageBase64;
        params.put("phoneid",phoneid);
        FinalHttp fh = new FinalHttp();
        fh.get(url, params, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                try {
                    JSONObject json = new JSONObject(s);
                    if(json.getBoolean("success")){
                        try {
                            // The response's code field is Base64 image bytes; a decode failure is
                            // printed and the old image stays.
                            byte[] decodedString = Base64.decode(json.getString("code"), Base64.DEFAULT);
                            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                            img_register2_get_check_code.setImageBitmap(decodedByte);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.activity_register_step1;
    }

    /**
     * Each flag tracks whether its password field shows plain text; a click toggles it.
     */
    boolean isShowPwd = false;
    boolean isShowPwd2 = false;
    private MyCount mc;


    /**
     * Assumes initView ran, since mc and smsObserver are created there.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mc.cancel();
        getContentResolver().unregisterContentObserver(smsObserver);
    }

    /**
     * MyCount 继承自 CountDownTimer
     */
    class MyCount extends CountDownTimer {
        /**
         * Only forwards the duration and tick interval; initView passes 60000 and 1000.
         */
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            btn_register2_get_check_code.setEnabled(true);
            btn_register2_get_check_code.setText("获取验证码");
        }
        @Override
        public void onTick(long millisUntilFinished) {// 计时过程中
            // Integer division turns the remaining milliseconds into seconds, e.g. 42500 / 1000
            // shows 42.
            btn_register2_get_check_code.setText("请等待" + millisUntilFinished / 1000 + "秒");
        }
    }

    /**
     * One handler for all six clickable views, dispatched on the clicked view's id.
     */
    @OnClick({R.id.tv_register_cancel, R.id.img_register2_get_check_code, R.id.img_register_show_pwd, R.id.img_register_show_pwd2, R.id.btn_register2_get_check_code, R.id.btn_register_send})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_register_cancel:
                finish();
                break;
            case R.id.img_register2_get_check_code:
                ImageBase64();
                break;
            case R.id.img_register_show_pwd:
                String s1 = et_register_userpwd.getText().toString();
                // An empty password field makes the click return before toggling, so the flag and
                // icon stay in step.
                if (s1 == null || s1.length() == 0)
                    return;
                isShowPwd = !isShowPwd;
                if (isShowPwd) {
                    img_register_show_pwd.setImageResource(R.drawable.no_password_hui);
                    // Plain TYPE_CLASS_TEXT shows the characters, and adding
                    // TYPE_TEXT_VARIATION_PASSWORD masks them again.
                    et_register_userpwd.setInputType(InputType.TYPE_CLASS_TEXT);
                } else {
                    img_register_show_pwd.setImageResource(R.drawable.icon_pwd_gray);
                    et_register_userpwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                break;
            case R.id.img_register_show_pwd2:
                String s2 = et_register_userpwd2.getText().toString();
                if (s2 == null || s2.length() == 0)
                    return;
                isShowPwd2 = !isShowPwd2;
                if (isShowPwd2) {
                    img_register_show_pwd2.setImageResource(R.drawable.no_password_hui);
                    et_register_userpwd2.setInputType(InputType.TYPE_CLASS_TEXT);
                } else {
                    img_register_show_pwd2.setImageResource(R.drawable.icon_pwd_gray);
                    et_register_userpwd2.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                break;
            case R.id.btn_register2_get_check_code:
                // At least three trimmed characters of image code are required before the number
                // check with tag 1 runs; getYAM sends that code.
                if(et_register2_checkcode_img.getText().toString().trim().length() < 3){
                    toast("请输入图片验证码");
                    return;
                }
                isExditUser(1);

                break;
            case R.id.btn_register_send:
                // Checks run in a fixed order and stop at the first failure. The password must be
                // non-empty, at least 8 characters, and neither only digits nor only letters. The
                // confirmation, the phone number and the SMS code must be present. The two
                // passwords must match, and the password must pass rexCheckPassword.
                String pwd  = et_register_userpwd.getText().toString().trim();
                String pwd2  = et_register_userpwd2.getText().toString().trim();
                String phone = et_register_telnum.getText().toString().trim();
                String je    = et_register2_checkcode.getText().toString().trim();
                if(pwd != null && !"".equals(pwd)){
                    if(pwd.length()<8){
                        toast("密码请输入8位以上");
                        return;
                    }
                    if(MatcherUtils.isNum(pwd)){
                        toast("密码不得为纯数字");
                        return;
                    }
                    if(MatcherUtils.isLetter(pwd)){
                        toast("密码不得为纯字母");
                        return;
                    }
                }else {
                    toast("请填写密码");
                    return;
                }
                if(pwd2 != null && !"".equals(pwd2)){

                }else {
                    toast("请填写再次密码");
                    return;
                }
                // The two length bounds together require exactly 11 characters.
                if(phone!=null && !"".equals(phone) && phone.length()>=11 && phone.length()<=11){

                }else {
                    toast("请填写手机号");
                    return;
                }
                if(je != null && !"".equals(je)){

                }else {
                    toast("请填写验证码");
                    return;
                }
                if(!pwd2.equals(pwd)){
                    toast("两次的密码不正确");
                    return;
                }
                boolean pwdt = MatcherUtils.rexCheckPassword(pwd);
                if(!pwdt){
                    toast("密码过于简单，请输入包含大小写字母，数字，特殊符号其中三种的密码");
                    return;
                }
                // The password is sent Base64-encoded with one random decimal digit appended,
                // since (int)(Math.random()*10) is 0 through 9.
                params.put("password", Base64Utils.encode(pwd.getBytes())+(int)(Math.random()*10));
                params.put("phone", phone);
                params.put("code",je);
                // Registration posts to the base url plus a fixed endpoint name, while the other
                // requests use named Request constants.
                String url_ = Request.url + "registerNew2";
                fh.post(url_, params, new AjaxCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            super.onSuccess(s);
                            JSONObject json = new JSONObject(s);
                            Boolean success = json.getBoolean("success");
                            // A false success shows the server's message and keeps the screen open
                            // for correction.
                            if (!success) {
                                String message = json.getString("message");
                                toast(message);
                                return;
                            }
                            toast(json.getString("result"));
                            // On success the server's result text is shown, the application-wide
                            // hint tag is set to 1, and the screen closes.
                            YbonApplication.setHintTag(1);
                            finish();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;
        }
    }

    /**
     * Requests the SMS code, and is reached only after the number check succeeds with tag 1.
     */
    private void getYAM() {
        String phoneid = SystemUtil.getUUID(this);
        String tel = et_register_telnum.getText().toString().trim();
        if(tel==null||"".equals(tel)){
            toast("请填写手机号");
            return;
        }
        AjaxParams params = new AjaxParams();
        String url = Request.sendValidateCode;
        // Phone and image code are each sent Base64-encoded, alongside the same device UUID used
        // to fetch the image.
        params.put("phone", Base64Utils.encode(tel.getBytes()));
        params.put("imagecode",Base64Utils.encode(et_register2_checkcode_img.getText().toString().trim().getBytes()));
        params.put("phoneid",phoneid);
        fh.post(url, params, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                try {
                    JSONObject json = new JSONObject(s);
                    Boolean success = json.getBoolean("success");
                    if (success) {
                        toast("验证码已发送,请注意查收");
                        // The button stays disabled until MyCount.onFinish re-enables it a minute
                        // later.
                        btn_register2_get_check_code.setEnabled(false);
                        mc.start();
                    } else {
                        String message = json.getString("message");
                        toast(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                // A network failure only shows a retry toast; the button stays enabled.
                toast("网络问题请稍后重试");
            }
        });
    }



    /**
     * Request code matched in onRequestPermissionsResult.
     */
    final int REQUEST_READ_PHONE_STATE = 0x11;

    /**
     * For this request code only the first grant result is read, and nothing else is done with it.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_READ_PHONE_STATE:
                if (grantResults.length > 0) {
                    int reslult = grantResults[0];
                }
                break;
            default:
                break;
        }
    }

    /**
     * Rescans the inbox on every change notification for the SMS content URI or its descendants.
     */
    class SmsObserver extends ContentObserver{

        public SmsObserver(Context context, Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            getSmsFromPhone();
        }
    }

    /**
     * Content URI both observed and queried for incoming messages.
     */
    private Uri SMS_INBOX = Uri.parse("content://sms/");

    /**
     * Reads the newest message from the last minute and puts the first six-character alphanumeric
     * run of its body into the SMS code field.
     */
    public void getSmsFromPhone() {

        ContentResolver cr = getContentResolver();
        String[] projection = new String[]{"body", "address", "person"};
        // Keeps only messages whose date is within 60000 ms of now, so older codes are not picked
        // up.
        String where = " date >  " + (System.currentTimeMillis() - 60000);
        Cursor cur = cr.query(SMS_INBOX, projection, where, null, "date desc");
        if (null == cur)
            return;
        try {
            // With the date-descending order, only the first row, the newest message, is examined.
            if (cur.moveToNext()) {
                String number = cur.getString(cur.getColumnIndex("address"));//手机号
                String name = cur.getString(cur.getColumnIndex("person"));//联系人姓名列表
                String body = cur.getString(cur.getColumnIndex("body"));
                // 从最新短信的内容中提取6位验证码
                System.out.println(">>>>>>>>>>>>>>>>手机号："+number);
                System.out.println(">>>>>>>>>>>>>>>>联系人姓名列表：" + name);
                // The first six consecutive letters or digits win; for a body "code: 482913" this
                // gives 482913, and substring(0, 6) keeps the whole match.
                Pattern pattern = Pattern.compile("[a-zA-Z0-9]{6}");
                Matcher matcher = pattern.matcher(body);
                if (matcher.find()){
                    String res = matcher.group().substring(0, 6);
                    et_register2_checkcode.setText(res);
                  }
            }
        } finally {
            // The cursor is closed even when the body lookup or matching throws.
            cur.close();
        }
    }


    /**
     * Created on the main thread during construction, so observer callbacks arrive there; its
     * handleMessage only prints.
     */
    public Handler smsHandler = new Handler() {
        //这里可以进行回调的操作
        public void handleMessage(Message msg) {
            System.out.println("smsHandler 执行了.....");
        }
    };

    /**
     * Kept so onDestroy can unregister the same observer instance.
     */
    private SmsObserver smsObserver;

}
