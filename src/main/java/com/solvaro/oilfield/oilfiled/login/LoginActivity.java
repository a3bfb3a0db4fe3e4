/*
 * Runs the login screen: initView restores remembered usernames and, if saving is on, the last
 * credentials, then fetches a captcha image, and onClick routes each tapped view by id. A login
 * checks the password and captcha locally, RSA-encrypts the credentials and posts them with the
 * device id used for the captcha. A success reply stores the account data, updates the
 * saved-username list and closes the screen. That list is a JSON array in the "username"
 * preferences, edited here and by the handler that the dropdown adapter messages on delete.
 */
package com.solvaro.oilfield.oilfiled.login;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solvaro.oilfield.oilfiled.MainActivity;
import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.YbonApplication;
import com.solvaro.oilfield.oilfiled.base.YbonBaseActivity;
import com.solvaro.oilfield.oilfiled.dropedit.DropBaseAdpter;
import com.solvaro.oilfield.oilfiled.dropedit.DropEditText;
import com.solvaro.oilfield.oilfiled.rsa.RSAUtils;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.util.SharedPreferenceUtil;
import com.solvaro.oilfield.oilfiled.utils.MatcherUtils;
import com.solvaro.oilfield.oilfiled.utils.Request;
import com.solvaro.oilfield.oilfiled.utils.SystemUtil;
import com.solvaro.oilfield.oilfiled.utils.Tools;

import java.util.ArrayList;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends YbonBaseActivity {
	String code;
	@InjectView(R.id.et_login_username)
	DropEditText et_login_username;
	@InjectView(R.id.et_login_userpwd)
	EditText et_login_userpwd;
	@InjectView(R.id.et_login_code)
	EditText et_login_code;

	/**
	 * Set on each captcha fetch and sent as phoneid with the login request.
	 */
	public String imei;
	@InjectView(R.id.img_login_get_check_code)
	ImageView getCode;
	ImageView img_login_show_pwd;
	SharedPreferenceUtil spUser;
	FinalHttp httpClient;
	/**
	 * Reused across login attempts; each attempt puts the same four keys again.
	 */
	AjaxParams params;
	@InjectView(R.id.savePass)
	CheckBox savePass;
	/**
	 * When this launch extra equals "Finish", a successful login only closes this screen instead
	 * of opening MainActivity.
	 */
	String tag;
	SharedPreferences sp, sp1;//记录用户名信息
	boolean isShowPwd;//密码是否显示
	DropBaseAdpter db;
	ArrayList<String> mCommunitys = new ArrayList<String>();//记录的用户名

	@Override
	public void initView() {
		super.initView();
		tag = getIntent().getStringExtra("tag");
		httpClient = new FinalHttp();
		params = new AjaxParams();
		img_login_show_pwd = (ImageView) findViewById(R.id.img_login_show_pwdsd);
		sp = getSharedPreferences("username", Context.MODE_PRIVATE);
		spUser=new SharedPreferenceUtil(this);
		sp1 = getSharedPreferences("u_p", Context.MODE_PRIVATE);
		//获取用户名
		if (sp.contains("name")) {
			try {
				String s = sp.getString("name", "");
				JSONObject json = new JSONObject(s);
				JSONArray arr = json.getJSONArray("arr");
				for (int i = 0; i < arr.length(); i++) {
					String p = arr.getString(i);
					mCommunitys.add(p);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		/*****************自定义下拉自动填充控件**************/
		db = new DropBaseAdpter(getApplicationContext(), mCommunitys, han);
		et_login_username.setAdapter(db);
		et_login_username.setMaxLength(11);//传入用户名的最大长度
		et_login_username.setHandelr(savePass, et_login_userpwd);
		/*****************在密码框回显密码**************/
		if(spUser.getSavePass()){
			et_login_username.setText(spUser.getUser());
			et_login_userpwd.setText(spUser.getPassword());
		}
		// Loads the first captcha and also sets imei, which login sends.
		ImageBase64();
	}
	/*****************接收删除文本的信息，并将其删除**************/
	Handler han = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Rebuilds the list without entries equal to the deleted text; for example, arr
			// [a,b,c] with del b gives [a,c] in both the preferences and mCommunitys.
			if (msg.what == 11) {
				String str = msg.getData().getString("del");
				try {
					String s = sp.getString("name", "");
					JSONObject jsons = new JSONObject(s);
					JSONArray array = jsons.getJSONArray("arr");
					JSONArray arr0 = new JSONArray();
					mCommunitys.clear();;
					for (int i = 0; i < array.length(); i++) {
						String d = array.getString(i);
						if (!str.equals(d)) {
							arr0.put(arr0.length(), d);
							mCommunitys.add(d);
						}
					}
					jsons.put("arr", arr0);
					if(sp.contains(et_login_username.getText().toString().trim())){
						sp.edit().remove(et_login_username.getText().toString().trim()).commit();
					}
					// clear wipes every key in these preferences, so name is written back right
					// after; the adapter then redraws from the trimmed mCommunitys.
					sp.edit().clear().commit();
					sp.edit().putString("name", jsons.toString()).commit();
					db.notifyDataSetInvalidated();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	};

	@OnClick({ R.id.btn_login_login, R.id.btn_login_register,
			R.id.img_login_get_check_code, R.id.img_login_show_pwdsd,
			R.id.tv_login_forget_pwd })
	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
		case R.id.img_login_get_check_code://刷新验证码
			ImageBase64();
			break;
		case R.id.btn_login_login://登陆
			// With no network only a toast is shown and nothing is sent.
			if(!Tools.isNetwork(LoginActivity.this)){
				Toast.makeText(LoginActivity.this, "请连接网络", Toast.LENGTH_SHORT).show();
			}else{
			String checkCode = et_login_code.getText().toString().trim();
			String u = et_login_username.getText().toString().trim();
			String p = et_login_userpwd.getText().toString().trim();
			/*****密码强度验证******/
			 if (!MatcherUtils.rexCheckPassword(p)) {
				Toast.makeText(LoginActivity.this, "密码过于简单，请重新设置密码",
						Toast.LENGTH_SHORT).show();
				return;
			}
			/*****************/
			if (checkCode.length()==0) {//验证码没有输入
				Toast.makeText(LoginActivity.this, "请输入四位验证码", Toast.LENGTH_SHORT)
						.show();
				return;
			}
			//用户名密码加密，失败时保留原文
			String username = u, pass = p;
			try {
				username = RSAUtils.encryptByPublicKey(u, RSAUtils.KEY);
				pass = RSAUtils.encryptByPublicKey(p, RSAUtils.KEY);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			/*****************将登陆信息对象化**************/
			params.put("username", username);
			params.put("password", pass);
			params.put("imagecode", checkCode);
			// imei is the value stored when the current captcha image was fetched, so the typed
			// code goes out with that same id.
			params.put("phoneid", imei);
			/*****************联网登陆**************/
			String url = Request.url+"loginNew1";
			httpClient.post(url, params, new AjaxCallBack<String>() {
				@Override
				public void onSuccess(String str) {
					super.onSuccess(str);
					Log.e("LD", "登录s:" + str);
					try {
						JSONObject josn = new JSONObject(str);
						//获取登陆结果，若成功，则执行以下步骤，不成功，则弹出Toast提示
						boolean isSzLg = josn.getBoolean("success");
						String u_p=LoginActivity.this.et_login_userpwd.getText().toString().trim();
						// pwd comes from the field's current text, not from the encrypted value
						// that was sent, and is stored in the reply as pass.
						String pwd=Tools.JQtoRS(getApplication(), u_p);
						if (isSzLg) {//登陆成功后进行操作
							// The reply gains username and pass, is saved through Tools and
							// written to the user file, and only then are the preference flags
							// set.
							Tools.CleanApp();
							josn.put("username", et_login_username.getText().toString().trim());
							josn.put("pass",pwd);
							Tools.SaveLoginMessageeToApp(LoginActivity.this,josn.toString(),null,1);
							Tools.writeText2File(Tools.userMessDir, Tools.userMessName, josn.toString());
							// The checkbox only decides whether initView refills the fields; user
							// and password are stored either way.
							if (savePass.isChecked()) {
								spUser.setSavePass(true);
							}else{
								spUser.setSavePass(false);
							}
          					spUser.setLoginState(true);
							spUser.setAutoLogin(true);
							Log.e("name", et_login_username.getText().toString().trim());
							spUser.setUser(et_login_username.getText().toString().trim());
							spUser.setPassword(et_login_userpwd.getText().toString().trim());
							/*********************记住用户名不超过五个**********************/
							if (!sp.contains("name")) {
								JSONObject json = new JSONObject();
								JSONArray arr = new JSONArray();
								arr.put(0, et_login_username.getText().toString().trim());
								json.put("arr", arr);
								sp.edit().putString("name", json.toString())
										.commit();
							} else {
								try {
									String s = sp.getString("name", "");
									JSONObject json = new JSONObject(s);
									JSONArray arr = json.getJSONArray("arr");
									// A name is appended only while fewer than five are stored and
									// it is not already present; with [a,b,c,d,e] user f is not
									// added, and with [a,b] user a is skipped.
									if (arr.length() < 5) {
										boolean isSave = false;
										for (int i = 0; i < arr.length(); i++) {
											String t = arr.getString(i);
											if (et_login_username.getText()
													.toString()
													.trim()
													.equals(t)) {
												isSave = true;
												break;
											}
										}
										if (!isSave) {
											arr.put(
													arr.length(),
													et_login_username
															.getText().toString()
															.trim());
											sp.edit()
													.putString("name",
															json.toString())
													.commit();
										}
									}

								} catch (JSONException e) {
									e.printStackTrace();
								}
							}
							// The channel id is sent only when the application holds a non-empty
							// one.
							String c_id=YbonApplication.getChannelId();
							if(c_id!=null&&!"".equals(c_id)){
								Request.updataChennalID(et_login_username.getText().toString().trim(), c_id);
							}
							if(!"Finish".equals(tag)){		
							Intent intent = new Intent(LoginActivity.this,
									MainActivity.class);
							startActivity(intent);
							}
							LoginActivity.this.finish();
						} else {
							// optString returns an empty string when message is absent, so the
							// fixed error text is shown instead.
							String res = josn.optString("message");
							if(res.length()>0){
								Toast.makeText(LoginActivity.this, res, Toast.LENGTH_SHORT).show();
							}else{
							Toast.makeText(LoginActivity.this, "用户名或密码错误",
									Toast.LENGTH_SHORT).show();
							}
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}

				@Override
				public void onFailure(Throwable t, int errorNo, String strMsg) {
					super.onFailure(t, errorNo, strMsg);
					Log.e("errorNo", errorNo + "");
					Log.e("error", strMsg);
					Toast.makeText(LoginActivity.this, "用户名密码不正确或者网络连接异常",
							Toast.LENGTH_SHORT).show();
				}
			});
			}
			break;
		case R.id.btn_login_register:
			startActivity(new Intent(LoginActivity.this,
					RegisterStep1Activity.class));
			break;
		case R.id.img_login_show_pwdsd://显示密码功能
			// With an empty field the tap does nothing and isShowPwd keeps its value.
			String old = et_login_userpwd.getText().toString();
			if (old == null || old.length() == 0)
				return;
			// First tap: isShowPwd becomes true, the input type loses the password variation so
			// the text shows, and the no_password icon appears; the next tap masks it again.
			isShowPwd = !isShowPwd;
			if (isShowPwd) {
				img_login_show_pwd.setImageResource(R.drawable.no_password);
				et_login_userpwd.setInputType(InputType.TYPE_CLASS_TEXT);
			} else {
				img_login_show_pwd
						.setImageResource(R.drawable.icon_pwd_text);
				et_login_userpwd
						.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD
								| InputType.TYPE_CLASS_TEXT);
			}
			break;
		case R.id.tv_login_forget_pwd:
			startActivity(new Intent(LoginActivity.this,
					FindPwdCheckActivity.class));
			break;
		default:
			break;

		}
	}

	// base64显示验证码
	private void ImageBase64() {
		// The id is read again on every refresh, so login sends the value from the latest fetch.
		imei = SystemUtil.getUUID(LoginActivity.this);
		AjaxParams param = new AjaxParams();
		String url = Request.ImageBase64;
		param.put("phoneid", imei);
		FinalHttp fh = new FinalHttp();
		fh.get(url, param, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				Bitmap bitmap=null;
				try {
					JSONObject json = new JSONObject(t);
					// The code field holds the Base64 image; bytes that are not an image make
					// decodeByteArray return null, and a Base64 error is caught by the inner
					// handler.
					boolean isSzGx = json.getBoolean("success");
					if(isSzGx){
						try {
							String checkCode=json.getString("code");
							byte[] imgbyte = Base64.decode(checkCode, Base64.DEFAULT);
							 bitmap = BitmapFactory.decodeByteArray(imgbyte, 0,
									imgbyte.length);
							 getCode.setImageBitmap(bitmap);
							 Log.e("code", json.getString("code"));
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
			}
		});
	}

	@Override
	public int getLayout() {
		// Layout resource for this screen.
		return R.layout.activity_login;
	}
}
