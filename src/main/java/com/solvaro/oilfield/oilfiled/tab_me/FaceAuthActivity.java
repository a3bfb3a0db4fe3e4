/*
 * Verifies a user's identity by face match and then upgrades the account on the server. onClick
 * checks the typed name and ID number and stores them in the name and idNum fields. faceRegist
 * then signs a registration call to the face SDK. On a "0000" result, toFaceAuth launches the
 * recognition screen. onActivityResult compares its score with the threshold and calls uploadInfo,
 * which reports the ID to the server and, on success, updates the in-memory user and finishes.
 * Each step only starts from the one before it, and the later steps read the name and idNum
 * fields.
 */
package com.solvaro.oilfield.oilfiled.tab_me;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.chinaums.face.sdk.UmsFaceSdk;
import com.chinaums.face.sdk.activity.FaceRecActivity;
import com.chinaums.face.sdk.callback.ResultCallback;
import com.solvaro.oilfield.oilfiled.Constants;
import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.YbonApplication;
import com.solvaro.oilfield.oilfiled.base.YbonBaseActivity;
import com.solvaro.oilfield.oilfiled.rsa.RSAUtils;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.util.SharedPreferenceUtil;
import com.solvaro.oilfield.oilfiled.utils.MatcherUtils;
import com.solvaro.oilfield.oilfiled.utils.Request;
import com.solvaro.oilfield.oilfiled.utils.Utils;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONException;
import org.json.JSONObject;

public class FaceAuthActivity extends YbonBaseActivity {

    @InjectView(R.id.tv_common_title)
    TextView tvTitle;
    @InjectView(R.id.et_name)
    EditText etName;
    @InjectView(R.id.et_idnum)
    EditText etIdNum;

    /**
     * Request code passed in toFaceAuth and checked in onActivityResult, so only the recognition
     * result is handled.
     */
    int UMS_FACE_REQUEST_CODE = 1;
    /**
     * Copied from the inputs only after validation passes; toFaceAuth and uploadInfo read these
     * fields, not the edit texts.
     */
    String name;
    String idNum;

    @Override
    public void initView() {
        super.initView();
        tvTitle.setText("实名认证");
    }

    @Override
    public int getLayout() {
        return R.layout.activity_auth;
    }

    @Override
    @OnClick({R.id.img_common_back,R.id.btn_next})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_common_back:
                finish();
                break;
            case R.id.btn_next:
                // Both inputs must be non-empty before the ID format is checked with
                // MatcherUtils.isCardNo; a value of only spaces passes this length test.
                if ((etName.getText().toString().length() == 0) || (etIdNum.getText().toString().length() == 0)){
                    Toast.makeText(FaceAuthActivity.this,"请填写完成后进行下一步操作",Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!MatcherUtils.isCardNo(etIdNum.getText().toString())){
                    Toast.makeText(FaceAuthActivity.this,"请确定您的身份证是否输入正确",Toast.LENGTH_SHORT).show();
                    return;
                }
                name = etName.getText().toString();
                idNum = etIdNum.getText().toString();
                faceRegist();
                break;
        }
    }

    /*
     * 人脸注册，注册成功后进入人脸识别
     */
    public void faceRegist(){
        String timestamp = Utils.getTime(System.currentTimeMillis());
        Log.e("timestamp",timestamp);
        // The signed string is the app id, the timestamp and "90" joined with no separator; the
        // same timestamp and "90" are passed to regist next to the signature.
        String str = Constants.face_appId + timestamp + "90";
        String sign = "";
        // If signing throws, sign stays empty and regist is still called with it.
        try {
            sign = Utils.HMACSHA256(str, Constants.face_appKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("sign",sign);
        UmsFaceSdk.regist(this, Constants.face_appId, timestamp, "90", sign, new ResultCallback() {
            @Override
            public void onResult(String code, String msg) {
                // Only code "0000" moves on to recognition; any other code shows a toast and the
                // flow stops.
                if ("0000".equals(code)){
                    toFaceAuth();
                }else {
                    Toast.makeText(FaceAuthActivity.this,"注册失败,请联系管理员",Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    public void toFaceAuth(){
        Intent intent = new Intent(this, FaceRecActivity.class);
        // The recognition screen receives identifyType "1" with the validated name and ID number.
        intent.putExtra("identifyType", "1");
        intent.putExtra("realName", name);
        intent.putExtra("idCardNo", idNum);
        startActivityForResult(intent,UMS_FACE_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with another request code or a result code other than RESULT_OK are ignored.
        if (requestCode == UMS_FACE_REQUEST_CODE && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();

            //识别响应码，"0000"表示识别成功
            String respCode = bundle.getString("respCode");
            //respInfo为respCode的说明信息
            String respInfo = bundle.getString("respInfo");

            String queryId = bundle.getString("queryId");

            //识别的分数，不低于threshold视为匹配
            String score = bundle.getString("score");
            String threshold = bundle.getString("threshold");
            if ("0000".equals(respCode)) {
                Log.e("respCode",respCode);
                Log.e("respInfo",respInfo);
                Log.e("queryId",queryId);
                Log.e("score",score);
                Log.e("threshold",threshold);

                // Both strings are parsed as floats: score "85.5" against threshold "80" calls
                // uploadInfo, while "79.9" shows the mismatch toast; equal values count as a
                // match.
                if (Float.valueOf(score) >= Float.valueOf(threshold)){
                    uploadInfo();
                }else {
                    Toast.makeText(FaceAuthActivity.this,"匹配失败，请重新进行认证",Toast.LENGTH_LONG).show();
                }

            } else {
                // For any non-"0000" code, the SDK's respInfo text is shown to the user as is.
                Toast.makeText(FaceAuthActivity.this,respInfo,Toast.LENGTH_LONG).show();
            }
        }
    }

    public void uploadInfo(){
        showWaitDialog("身份证认证中...");
        SharedPreferenceUtil spu = new SharedPreferenceUtil(FaceAuthActivity.this);
        YbonApplication.getUser_2();
        // Sends a GET request to Request.url plus "updatalevel" with the stored username, the
        // RSA-encrypted stored password, the ID number, the user id and the name.
        String url = Request.url + "updatalevel";
        AjaxParams params = new AjaxParams();
        String password = "";
        try {
            RSAUtils.encryptByPublicKey(spu.getUser(),RSAUtils.KEY);
            // If encryption throws, password stays empty and the request is still sent.
            password = RSAUtils.encryptByPublicKey(spu.getPassword(),RSAUtils.KEY);
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("username",spu.getUser());
        params.put("password",password);
        params.put("idCard",idNum);
        params.put("userid",spu.getUserId());
        params.put("nameCH",name);

        Log.e("url",url);
        Log.e("username",spu.getUser());
        Log.e("idCard",idNum);
        Log.e("userid",spu.getUserId());
        Log.e("nameCH",name);

        FinalHttp http = new FinalHttp();
        // Timeout is 50000 ms.
        http.configTimeout(50000);
        http.get(url, params, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                try {
                    JSONObject json = new JSONObject(t);
                    boolean bl = json.getBoolean("success");
                    // On success, the cached user becomes "LV2" with this ID, the caller receives
                    // result code 0x91, and the screen closes. On failure, the server's "result"
                    // text is shown and the screen stays open.
                    if (bl) {
                        hideWaitDialog();
                        Toast.makeText(FaceAuthActivity.this, "身份认证成功", Toast.LENGTH_SHORT).show();
                        YbonApplication.getUser_2().setUserLevel("LV2");
                        YbonApplication.getUser_2().setIdCard(idNum);
                        setResult(0x91);
                        finish();
                    }else {
                        Toast.makeText(FaceAuthActivity.this,""+json.getString("result"),Toast.LENGTH_SHORT).show();
                        hideWaitDialog();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    hideWaitDialog();
                }
            }
            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                // Network failure is only logged and the dialog hidden. Every path hides the
                // dialog opened at the start of uploadInfo.
                super.onFailure(t, errorNo, strMsg);
                Log.e("error",strMsg);
                hideWaitDialog();
            }
        });
    }
}
