/*
 * Collects a merchant certification form, attaches a license picture and a shop photo, and posts
 * everything to Request.BusinessCheckUrl. Clicks arrive in onClick. The two photo areas first set
 * the isSj/isZp flags and ask for a batch number, then show the picture popup, whose itemsOnClick
 * starts the camera or the gallery. onActivityResult routes the returned picture, the chosen mode
 * and the picked location by request code. The Handler han finishes each upload and stores the
 * license file name in Sj_url, which submission requires. Batch numbers live in pihao and in the
 * application-wide YbonApplication.mainBatch; onDestroy and each finished license upload set
 * mainBatch back to 0.
 */
package com.solvaro.oilfield.oilfiled.tab_me;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.YbonApplication;
import com.solvaro.oilfield.oilfiled.base.YbonBaseActivity;
import com.solvaro.oilfield.oilfiled.utils.ReleaseLocation;
import com.solvaro.oilfield.oilfiled.utils.Request;
import com.solvaro.oilfield.oilfiled.utils.Tools;
import com.solvaro.oilfield.oilfiled.views.SelectPicPopupTXWindow;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

/**
 * Function: 商家认证页面
 *
 */
public class BusinessCheckInputInfoActivity extends YbonBaseActivity {

	@InjectView(R.id.iv_business_upload)
	ImageView ivBusinessUpload;
	@InjectView(R.id.iv_business_photo)
	ImageView ivBusinessPhoto;
	@InjectView(R.id.img_common_back)
	ImageView img_common_back;
	@InjectView(R.id.tv_common_title)
	TextView tv_common_title;
	@InjectView(R.id.et_business_name)
	EditText et_business_name;
	@InjectView(R.id.et_business_person_name)
	EditText et_business_person_name;
	@InjectView(R.id.et_business_tel_name)
	EditText et_business_tel_name;
	@InjectView(R.id.et_business_tel)
	EditText et_business_tel;
	@InjectView(R.id.url)
	AutoComplete urlsd;


	@InjectView(R.id.tv_business_mode)
	TextView tv_business_mode;
	@InjectView(R.id.layout_business_photo)
	LinearLayout layoutBusinessPhoto;
	@InjectView(R.id.layout_business_upload)
	LinearLayout layoutBusinessUpload;
	@InjectView(R.id.et_business_addr)
	TextView et_business_addr;
	@InjectView(R.id.city)
	EditText city;

	SelectPicPopupTXWindow menuWindow;
	//flag表示要不要照片
	int isSj = 0;
	int isZp = 0;
	/**
	 * Zero in both means no location was picked; submission sends lat and lng only when at least
	 * one of them is nonzero.
	 */
	double lat = 0;
	double lng = 0;

	//摄像头
	private static final int CAMERA_REQUEST_CODE = 1;
	//相册
	private static final int IMAGE_REQUEST_CODE = 0;

	/**
	 * The four request codes 0, 1, 2 and 1001 are distinct, so the switch in onActivityResult can
	 * tell each result apart.
	 */
	private static final int LOCATION_REQUEST = 1001;

	/**
	 * Stays empty until the what 101 reply of a license upload arrives, and submission is refused
	 * while it is empty.
	 */
	String Sj_url = "";// 商家证书图片名称
	String Zp_url = "";// 商家照片名称
	// 默认图像文件名称
	private static String IMAGE_FILE_NAME = "MoviePictureImage.jpg";
	Drawable drawable = null; // 拍照得到的图片
	File img;
	public static final int REQUEST_CODE_CHOOSE_MODE = 2;
	/**
	 * Becomes 1 after the first camera batch request that goes through the imgTag branch of
	 * onActivityResult.
	 */
	int imgTag = 0;

	private String title;
	/**
	 * The value 3 means no mode has been chosen; submission is refused while id is 3, and a mode
	 * result without an "id" extra also leaves 3.
	 */
	private int id = 3;


	/**
	 * Stays 0 until the what 12 reply arrives. It is sent as businessPhoto on submit and returns
	 * to 0 only after a successful submission.
	 */
	int pihao = 0;//批号

	@Override
	public void initView() {
		super.initView();
		tv_common_title.setText("商家认证");
	}


	/**
	 * Built when the activity is constructed. The back key, the back button and a successful
	 * submission each delete it if it exists.
	 */
	File file = new File(Tools.IconuserMessDir);

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Deleting before delegating keeps the default back handling intact, so the screen still
		// closes normally after the cleanup.
		if((keyCode == KeyEvent.KEYCODE_BACK)) {
			if(file.exists()){
				file.delete();
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@OnClick({ R.id.img_common_back, R.id.btn_business_check_send,
			R.id.layout_business_photo, R.id.layout_business_upload,
			R.id.et_business_addr,R.id.layout_choose_mode})
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.img_common_back:
			if(file.exists()){
				file.delete();
			}
			this.finish();
			break;
		case R.id.btn_business_check_send:
			// 提交审核
			String c_bussiness_name = String.valueOf(et_business_name.getText())
					.trim();
			String c_business_person_name = String.valueOf(
					et_business_person_name.getText()).trim();
			String c_bussiness_addr = String.valueOf(et_business_addr.getText())
					.trim();
			String c_bussiness_tel_name = String.valueOf(
					et_business_tel_name.getText()).trim();
			String c_bussiness_tel = String.valueOf(et_business_tel.getText())
					.trim();

			// All five trimmed fields must be non-empty and a mode must have been chosen (id other
			// than 3); otherwise the only feedback is the "content may not be empty" toast.
			if (c_bussiness_name != null && c_business_person_name != null
					&& c_bussiness_addr != null && c_bussiness_tel_name != null
					&& c_bussiness_tel != null && id != 3
					&& !c_bussiness_name.equals("")
					&& !c_business_person_name.equals("")
					&& !c_bussiness_addr.equals("")
					&& !c_bussiness_tel_name.equals("")
					&& !c_bussiness_tel.equals("")) {
				// Only the length is checked: "1234567" (7 characters) passes, while a 9-character
				// entry gets the phone-number toast. Digits are not enforced.
				if(c_bussiness_tel.length()== 7||c_bussiness_tel.length()== 11){

				AjaxParams params = new AjaxParams();

				// If the location picker was never used, both values are still 0 and the request
				// carries no lat or lng.
				if(lng != 0 || lat != 0){
					params.put("lat", lat + "");
					params.put("lng", lng + "");
				}
				// The credentials of the currently stored user are sent along with the form.
				params.put("username", YbonApplication.getUser_2().getYbo_name());
				params.put("password", YbonApplication.getUser_2().getYbo_pass());
				params.put("name", c_bussiness_name);
				params.put("legal", c_business_person_name);
				params.put("registerAddress", c_bussiness_addr);
				params.put("contactPerson", c_bussiness_tel_name);
				params.put("contactTel", c_bussiness_tel);
				params.put("section", id +"");
				//需要判断链接地址是否存在
				if (!urlsd.getText().toString().trim().equals("")){
					if (!isHttp(urlsd.getText().toString().trim())) {
						Toast.makeText(BusinessCheckInputInfoActivity.this,
								"请检查输入的链接地址是否正确", Toast.LENGTH_SHORT).show();
						return;
					} else {
						System.out.println("输入的URL地址合法");
					}
				}

				// businessPhoto carries the pihao batch number, not Zp_url. The link is added only
				// in this branch, and without a license file name the request is never sent.
				if (!Sj_url.equals("")) {
					params.put("url", urlsd.getText().toString());
					params.put("licensePhoto", "/files/" + Sj_url);
					params.put("businessPhoto",  pihao  +"");
					System.out.println("\"/files/\" + Sj_url.." + ("/files/" + Sj_url));
				} else {
					Toast.makeText(BusinessCheckInputInfoActivity.this, "请上传营业执照",
							Toast.LENGTH_SHORT).show();
					return;
				}
				FinalHttp fh = new FinalHttp();
				fh.post(Request.BusinessCheckUrl, params,
						new AjaxCallBack<String>() {
							@Override
							public void onSuccess(String t) {
								super.onSuccess(t);
								Toast.makeText(BusinessCheckInputInfoActivity.this, "请求验证成功，请等待审批",
										Toast.LENGTH_SHORT).show();
								// 已经提交请求审核
								YbonApplication.getUser_2().setAuditStatus("auditing");
								pihao = 0;
								if (file.exists()) {
									file.delete();
								}
								BusinessCheckInputInfoActivity.this.finish();
							}

							@Override
							public void onFailure(Throwable t, int errorNo,
									String strMsg) {
								super.onFailure(t, errorNo, strMsg);
								Log.e("error", "strMsg.." + strMsg
										+ "errorNo..." + errorNo);
								Toast.makeText(BusinessCheckInputInfoActivity.this, "验证失败",
										Toast.LENGTH_SHORT).show();
							}

						});
			}else{
					Toast.makeText(BusinessCheckInputInfoActivity.this,
							"请检查输入的联系电话", Toast.LENGTH_SHORT).show();

				}

			} else {
				Toast.makeText(BusinessCheckInputInfoActivity.this, "内容不可为空",
						Toast.LENGTH_SHORT).show();
			}

			break;
		case R.id.layout_business_photo:// 商家照片
			isZp = 1;
			isSj = 0;
			// The shop-photo batch is requested only while pihao is still 0, so repeated
			// shop-photo picks reuse one batch number.
			if(0 ==pihao){
				Request.getBatchNumber(han, 12);
			}
			menuWindow = new SelectPicPopupTXWindow(
					BusinessCheckInputInfoActivity.this, itemsOnClick);
			menuWindow.showAtLocation(layoutBusinessPhoto, Gravity.BOTTOM
					| Gravity.CENTER_HORIZONTAL, 0, 0);

			break;
		case R.id.layout_business_upload:// 营业执照照片
			isSj = 1;
			isZp = 0;
			// The license instead checks the shared mainBatch. Because what 101 resets it to 0,
			// every new license pick requests a fresh batch.
			if (YbonApplication.mainBatch == 0) {
				Request.getBatchNumber(han, 11);
			}
			menuWindow = new SelectPicPopupTXWindow(
					BusinessCheckInputInfoActivity.this, itemsOnClick);
			menuWindow.showAtLocation(layoutBusinessUpload, Gravity.BOTTOM
					| Gravity.CENTER_HORIZONTAL, 0, 0);

			break;
		case R.id.et_business_addr:// 所在地
			Intent intent = new Intent(this, ReleaseLocation.class);
			startActivityForResult(intent, LOCATION_REQUEST);
			break;
		case R.id.layout_choose_mode:// 商家模式
			Intent intent1 = new Intent(this,BusinessCheckChooseModeActivity.class);
			startActivityForResult(intent1, REQUEST_CODE_CHOOSE_MODE);
			break;

		default:
			break;
		}

	}

	// 为弹出窗口实现监听类
	private OnClickListener itemsOnClick = new OnClickListener() {

		public void onClick(View v) {
			// The popup is dismissed first, so it closes whichever of its buttons was pressed.
			menuWindow.dismiss();
			switch (v.getId()) {
			case R.id.btn_pick_photo:// 从相机中选择
				Intent intentFromCapture = new Intent(
						MediaStore.ACTION_IMAGE_CAPTURE);
				// Without a card no EXTRA_OUTPUT is set, so the camera app can only hand back a
				// thumbnail in the "data" extra.
				if (Tools.hasSdcard()) {
                    File dcim = Environment
                            .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                    intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT,
                            Uri.fromFile(new File(dcim, IMAGE_FILE_NAME)));
				}
				startActivityForResult(intentFromCapture, CAMERA_REQUEST_CODE);
				break;
			case R.id.btn_take_photo:// 从相册中选择
				Intent intentFromGallery = new Intent();
				intentFromGallery.setType("image/*"); // 设置文件类型
				intentFromGallery.setAction(Intent.ACTION_PICK);
				startActivityForResult(intentFromGallery, IMAGE_REQUEST_CODE);
				break;
			default:
				break;
			}

		}

	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		// 如果是直接从相册获取
		case IMAGE_REQUEST_CODE:
			if (resultCode == RESULT_OK) {
				if (data != null && data.getData() != null) {
					// 调用方法，压缩图片
					if (isSj == 1) {
						isSj = 0;

						Tools.transImage(data, 480, 800, 80, han, 2,
								BusinessCheckInputInfoActivity.this);
					}
					if (isZp == 1) {
						isZp = 0;
						Tools.transImage(data, 480, 800, 80, han, 3,
								BusinessCheckInputInfoActivity.this);

					}
				}
			}
			break;
		case REQUEST_CODE_CHOOSE_MODE:// 模式
			// The result code is not checked, so any returned data is applied; a missing "id"
			// extra yields 3 and keeps submission blocked.
			if (data != null) {
				title = data.getStringExtra("title");
				id = data.getIntExtra("id", 3);
				tv_business_mode.setText(title);
			}
			break;
		case LOCATION_REQUEST:// 地址
			if (data != null) {
				String locationDetail = data.getStringExtra("location");
				if (locationDetail != null) {
					et_business_addr.setText(data.getStringExtra("location"));
				}
				// Missing extras overwrite both coordinates with 0, which drops them from the next
				// submission.
				lat = data.getDoubleExtra("lat", 0);
				lng = data.getDoubleExtra("lng", 0);
			}
			break;
		// 如果是调用相机拍照时
		case CAMERA_REQUEST_CODE:
			if (resultCode == RESULT_OK) {
				if (Tools.hasSdcard()) {
                    File dcim = Environment
                            .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                    // The picture is expected at the same DCIM file name given to the camera; img
                    // is kept here so han's case 1 can upload it later.
                    img = new File(dcim, IMAGE_FILE_NAME);
                    // When data is present, the drawable comes from the thumbnail extra if there
                    // is one; when data is null, it is decoded from the saved file.
                    if (data != null) {
                        if (data.hasExtra("data")) {
                            Bitmap thumbnail = data.getParcelableExtra("data");
                            drawable = new BitmapDrawable(thumbnail);
                        }
                    } else {
                        Bitmap bitmap = BitmapFactory.decodeFile(img
                                .getAbsolutePath());
                        drawable = new BitmapDrawable(bitmap);
                    }
					// The batch request with what 1 is what starts the camera upload: its reply
					// reaches han's case 1, which uploads img.
					if(SELECT_MAIN_PICTURE_OR_STAR == ST_CONTACT
							){
						Request.getBatchNumber(han, 1);
					}else if (imgTag == 0){
						Request.getBatchNumber(han, 1);
						imgTag=1;
					}
				} else {
					Toast.makeText(BusinessCheckInputInfoActivity.this,
							"未找到存储卡，无法存储照片！", Toast.LENGTH_LONG).show();
				}
			} else {
				// A cancelled capture ends here either way; no flags are cleared and nothing is
				// uploaded.
				if (data == null) {
					return;
				}

			}
			break;
		}
	}

	private static final int ST_CONTACT = 3;

	private static int SELECT_MAIN_PICTURE_OR_STAR = 3;

	/**
	 * Upload goes in two steps: what 11/12 store the batch number, and what 2/3 upload a
	 * compressed path under it (what 1 the camera's picture, once its batch reply is in). If the
	 * path arrives before the batch, the upload runs with batch 0. What 101/102 carry the stored
	 * file name.
	 */
	Handler han = new Handler() {

		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {

			case 2://上传商家执照照片
				String path2 = msg.getData().getString("path");
				// mainBatch is read at the moment the path arrives, not when the license was
				// picked.
				Request.UploadImage2(han,BusinessCheckInputInfoActivity.this, path2, YbonApplication.mainBatch,
						101);
				break;
			case 3://上传商家照片
				String path3 = msg.getData().getString("path");
				Request.UploadImage2(han,BusinessCheckInputInfoActivity.this, path3, pihao,
						102);
				break;
			case 101://商家执照
				// A non-empty name here is what unlocks submission; the preview is loaded from
				// Request.houseListImagurl plus that name.
				Sj_url = msg.getData().getString("url");
				String url02 = Request.houseListImagurl + Sj_url;
				ImageLoader.getInstance().displayImage(url02, ivBusinessUpload);
				YbonApplication.mainBatch = 0;
				break;
			case 102://商家照片
				Zp_url = msg.getData().getString("url");
				String url = Request.houseListImagurl + Zp_url;
				ImageLoader.getInstance().displayImage(url, ivBusinessPhoto);
				break;
			case 11://申请商家相关批号
				YbonApplication.mainBatch = msg.getData().getInt("ph");
				break;
			case 12://申请商家相关批号
				pihao = msg.getData().getInt("ph");
				break;
			case 1://拍照后: 照片按执照或商家照片上传, 与相册的照片一样
				Request.UploadImage2(han, BusinessCheckInputInfoActivity.this, img.getAbsolutePath(),
						isSj == 1 ? YbonApplication.mainBatch : pihao, isSj == 1 ? 101 : 102);
				isSj = 0;
				isZp = 0;
				break;

			}

		}
	};
	@Override
	public int getLayout() {
		return R.layout.activity_business_check_input_info;
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		//当商家界面退出的时候
		YbonApplication.mainBatch = 0;
	}

	/**
	 * 判断输入的链接地址是否合法
	 * @return 一个布尔值
	 */
	public boolean isHttp(String linkTo){
		 String checkUrl="(http(s)?://([\\w-]+\\.)+[\\w-]+(/[\\w- ./?%&=]*)?)?"; 
		 Pattern p = Pattern.compile(checkUrl); 
		 Matcher matcher = p.matcher(linkTo); 
		 return matcher.matches(); 
	}

}
