/*
 * Form screen for publishing a house-for-rent listing. initView fills spinners from dictionaries
 * cached on YbonApplication, or asks Request to load them, and each selection listener stores a
 * code (squareCode, xiaoCode, QhxID, zxCode, orientationCode, rentCode) that relseRentOutInfo
 * checks and sends. The handler han carries the asynchronous results: picking a community fetches
 * its sub-area list and message 3 rebuilds a nested spinner. Images go from release_icon to a
 * batch number (message 11), then the picker popup, the gallery or camera result, Tools.transImage
 * (message 202), Request.UploadImage2 (message 101) and the image grid. Submitting validates the
 * fields in a fixed order, posts the JSON payload with RSA-encrypted credentials, and on success
 * resets the batch numbers, deletes the local images and finishes.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.rent_out;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.YbonApplication;
import com.solvaro.oilfield.oilfiled.adapter.ImageFBGridViewAdapter;
import com.solvaro.oilfield.oilfiled.adapter.PtaoCommunityAdapter;
import com.solvaro.oilfield.oilfiled.adapter.SpinnerAdpter;
import com.solvaro.oilfield.oilfiled.adapter.SpinnerHXAdpter;
import com.solvaro.oilfield.oilfiled.adapter.SpinnerOrientionAdpter;
import com.solvaro.oilfield.oilfiled.adapter.SpinnerRentTypeAdapter;
import com.solvaro.oilfield.oilfiled.adapter.SpinnerSheQuAdpter;
import com.solvaro.oilfield.oilfiled.adapter.SpinnerXiaoQuAdpter;
import com.solvaro.oilfield.oilfiled.base.YbonBaseActivity;
import com.solvaro.oilfield.oilfiled.beans.BMessage;
import com.solvaro.oilfield.oilfiled.beans.BuildingOrientation;
import com.solvaro.oilfield.oilfiled.beans.BuildingType;
import com.solvaro.oilfield.oilfiled.beans.CommunityBean;
import com.solvaro.oilfield.oilfiled.beans.CommunityModel;
import com.solvaro.oilfield.oilfiled.beans.DctionaryBean;
import com.solvaro.oilfield.oilfiled.beans.HouseDecorateType;
import com.solvaro.oilfield.oilfiled.beans.HouseZXState;
import com.solvaro.oilfield.oilfiled.beans.OptionSelectedBean;
import com.solvaro.oilfield.oilfiled.beans.QHux;
import com.solvaro.oilfield.oilfiled.beans.QSheQu;
import com.solvaro.oilfield.oilfiled.beans.RentOutType;
import com.solvaro.oilfield.oilfiled.beans.User;
import com.solvaro.oilfield.oilfiled.datepicker.wheelview.IntoShows;
import com.solvaro.oilfield.oilfiled.login.LoginActivity;
import com.solvaro.oilfield.oilfiled.rsa.RSAUtils;
import com.solvaro.oilfield.oilfiled.utils.GetPinyin;
import com.solvaro.oilfield.oilfiled.utils.LD;
import com.solvaro.oilfield.oilfiled.utils.ReleaseLocation;
import com.solvaro.oilfield.oilfiled.utils.Request;
import com.solvaro.oilfield.oilfiled.utils.Tools;
import com.solvaro.oilfield.oilfiled.views.SelectPicPopupWindow2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RentOutRelepseActivity extends YbonBaseActivity {

	@InjectView(R.id.tv_common_title)TextView tv_common_title;
	@InjectView(R.id.plot_spinner)LinearLayout merent_plot;
	@InjectView(R.id.yu_spinner)Spinner merent_area;
	@InjectView(R.id.housetype_spinner)Spinner type_spinner;
	@InjectView(R.id.merent_c)EditText merent_c;
	@InjectView(R.id.merent_dc)EditText merent_dc;
	@InjectView(R.id.merent_acreage)EditText merent_acreage;
	@InjectView(R.id.merent_title)EditText merent_title;
	@InjectView(R.id.merent_money)EditText merent_money;
	@InjectView(R.id.merent_details)EditText merent_details;
	@InjectView(R.id.merent_lxr)EditText merent_lxr;
	@InjectView(R.id.merent_tel)EditText merent_tel;
	@InjectView(R.id.wymerent_acreagef)EditText wymerent_acreagefsss;//物业费
	@InjectView(R.id.ori_spinner)Spinner ori_spinner;//朝向
	@InjectView(R.id.buildTime_et)TextView buildTime_et;
	@InjectView(R.id.decorate_spinner)Spinner decorate_spinner;
	@InjectView(R.id.market_et)EditText market_et;
	@InjectView(R.id.education_et)EditText education_et;
	@InjectView(R.id.hospital_et)EditText hospital_et;
	@InjectView(R.id.traffic_et)EditText traffic_et;
	@InjectView(R.id.QQ_et)EditText QQ_et;
	@InjectView(R.id.rentout_type_spinner)Spinner rentout_typre_sp;
	@InjectView(R.id.gv_pt)GridView gv_pt;
	@InjectView(R.id.address_et)TextView addressEt;//地址
	@InjectView(R.id.release_icon)RelativeLayout release_icon;//添加主图按钮
	@InjectView(R.id.iamgeScrollgridview)GridView noScrollgridview;
	/**
	 * Date picker factory; the buildTime_et click builds its popup, which returns the chosen date
	 * through message 2.
	 */
	IntoShows is;
	BuildingType buidingtype=null;
	/**
	 * Sent as chaoXiang; it starts at "1" and changes only when a non-first orientation entry is
	 * picked, since the listener ignores position 0.
	 */
	String orientationCode="1";

	BuildingOrientation buildingOrientation=null;
	HouseDecorateType decorateType=null;
	RentOutType rentOutType;
	/**
	 * Sent as type; it stays empty until a non-first rent type entry is picked.
	 */
	String rentCode="";

	OptionSelectedBean optionSelectedBean=null;





	/**
	 * Set to 1 by the popup's gallery button when the popup was opened for main images ("zhutu");
	 * message 0 reads it and clears it to 0.
	 */
	int ActivityMain;
	PtaoCommunityAdapter ptc;
	ArrayList<CommunityBean> acb=new ArrayList<CommunityBean>();
	ArrayList<CommunityModel> mCommunitys=new ArrayList<CommunityModel>();

	/**
	 * Ids parsed from the path strings carried by message 0, kept separately for main and
	 * floor-plan images.
	 */
	ArrayList<Integer>mainArry=new ArrayList<Integer>();//主图id
	ArrayList<Integer>otherArry=new ArrayList<Integer>();//户型图id
	@Override
	public void initView() {
		super.initView();
		tv_common_title.setText("出租");

		is=new IntoShows(this);
		buidingtype=YbonApplication.getBuildingType();
		buildingOrientation=YbonApplication.getBuildingOrientation();
		decorateType=YbonApplication.getHouseDecorateType();
		rentOutType=YbonApplication.getRentOutType();
		optionSelectedBean=YbonApplication.getOptionSelectedBean();

		// fv_ar holds the local paths of processed images shown by fv in noScrollgridview; message
		// 101 appends to it, and a successful submit deletes each listed file.
		fv_ar=new ArrayList<String>();

		if(fv==null){
			fv=new ImageFBGridViewAdapter(this,fv_ar);
		}

		noScrollgridview.setAdapter(fv);
		json=new JSONObject();
		array=new JSONArray();


		QSheQu holder;
		holder=YbonApplication.getQSheQu();
		// When the community list is not cached yet, Request.QSheQu() is called and merent_area
		// gets no adapter in this pass.
		if(holder!=null){
			acb=holder.getAcb();
			if(she==null){
				she=new SpinnerSheQuAdpter(RentOutRelepseActivity.this, acb);
			}
			merent_area.setAdapter(she);
		}else{

			Request.QSheQu();
		}
		//选择社区
		merent_area.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
									   int position, long id) {

				// Position 0 counts as no selection and empties squareCode, which makes submit
				// stop with the "select community" toast.
				if(position!=0){
					CommunityBean bean = acb.get(position);
					// squareCode is set before the sub-area request starts, so it holds the new
					// community even while that reply is pending.
					squareCode=bean.getCommunityId();
					//根据id查询小区信息
					GetXiaoQue(bean.getCommunityId());


				}else{
					squareCode="";
				}

			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		HouseZXState state=YbonApplication.getHouseZXState();
		if(state!=null){
			// Decoration states come as a map and are turned into a list; the adapter is attached
			// only when spda was still null.
			adb=Tools.getMapToList(state.getZxstate());
			if(spda==null){
				spda=new SpinnerAdpter(this, adb);
				decorate_spinner.setAdapter(spda);
			}

		}else{
			Request.QHouseZX();
		}
		decorate_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
									   int position, long id) {
				// Unlike the other spinners, position 0 is not skipped here, so the first entry's
				// code is taken as a choice.
				zxCode=adb.get(position).getCode();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		// This local variable shadows the field of the same name; the field was already set from
		// the same getter above.
		OptionSelectedBean optionSelectedBean=YbonApplication.getOptionSelectedBean();
		arr_code=new ArrayList<String>();
		codesb=new StringBuffer();
		abm=new ArrayList<BMessage>();
		if(optionSelectedBean!=null){//判断查询到的先前页面的信息
			// abm was just created empty, so this branch always runs when a cached option bean
			// exists; the adapter gets han, and message 109 replaces arr_code, which submit joins
			// into facility.
			if(abm.size()<=0){
				abm.clear();
				abm=optionSelectedBean.getAbm();
				ptc=new PtaoCommunityAdapter(getApplicationContext(), abm, han);
				gv_pt.setAdapter(ptc);
			}
		}

		QHux list=YbonApplication.getQHux();
		huarr=new ArrayList<CommunityBean>();
		if(list!=null){
			if(huarr.size()<=0){
				huarr.clear();
				huarr=list.getHux();
				// Adds a placeholder entry with hxID "-1" at index 0 unless one is already first,
				// so the cached list never gets it twice and position 0 means no layout chosen.
				if(!"请选择".equals(huarr.get(0).getHx())){
					CommunityBean bb=new CommunityBean();
					bb.setHx("请选择");
					bb.setHxID("-1");
					huarr.add(0,bb);
				}
				shes=new SpinnerHXAdpter(this,huarr);
				type_spinner.setAdapter(shes);
			}
		}

		type_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position,
									   long id) {
				// Position 0 is the placeholder and empties QhxID, which submit rejects with the
				// "select layout" toast.
				if (position!=0) {
					CommunityBean bean = huarr.get(position);
					QhxID=bean.getHxID();
					System.out.println("QhxID.."+QhxID);
				}else{
					QhxID = "";
				}


			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		BuildingOrientation orientation=YbonApplication.getBuildingOrientation();
		if(orientation!=null){
			orien_list=Tools.getMapToList(orientation.getOrientation());
			if(orientationAdapter==null){
				orientationAdapter=new SpinnerOrientionAdpter(this, orien_list);
			}
			ori_spinner.setAdapter(orientationAdapter);
		}

		ori_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position,
									   long id) {
				// Position 0 is ignored, so picking it keeps the previous orientation code rather
				// than resetting it.
				if(position!=0){
					orientationCode = orien_list.get(position).getCode();
				}

			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		// This local variable shadows the rentOutType field.
		RentOutType rentOutType=YbonApplication.getRentOutType();
		if(rentOutType!=null){
			rent_type=Tools.getMapToList(rentOutType.getMap());
			if(rentTypeAdapter==null){
				rentTypeAdapter=new SpinnerRentTypeAdapter(this, rent_type);
			}
			rentout_typre_sp.setAdapter(rentTypeAdapter);
		}

		rentout_typre_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position,
									   long id) {
				if(position!=0){
					rentCode = rent_type.get(position).getCode();
				}

			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode==KeyEvent.KEYCODE_BACK){
			//将文件夹中的转换图片清除掉
			File[] files=new File(Tools.IconuserMessDir).listFiles();
			// listFiles returns null when the directory is missing or is not a directory, which is
			// why null is checked before the loop.
			if(files!=null&&files.length>0){
				for(int i=0;i<files.length;i++){
					final File f = files[i];
					f.delete();
				}
			}

		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Fetches the sub-area list for a community id with a GET request, rebuilds mCommunitys as a
	 * "-1" placeholder followed by the returned entries, and sends message 3 so that han runs
	 * AddSpinner.
	 */
	void GetXiaoQue(String sheQuId){
		
		String url = Request.Communityurl+"xiaoQuList";
		AjaxParams params = new AjaxParams();
		params.put("sheQuId", sheQuId);
		new FinalHttp().get(url, params, new AjaxCallBack<String>() {

			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				try {
					JSONObject json = new JSONObject(t);
					// Cleared once the reply parses, so two quick picks never append to one list.
					mCommunitys.clear();
					CommunityModel cm=new CommunityModel();
					cm.setComm_id("-1");
					cm.setComm_name("请选择小区");
					mCommunitys.add(cm);
					// When success is false, mCommunitys holds only the placeholder and message 3
					// is not sent, so no new spinner is built.
					if(json.getBoolean("success")){
						JSONArray array = json.getJSONArray("result");
						for(int i=0;i<array.length();i++){
							CommunityModel cmm = new CommunityModel();
							
							String p=array.getJSONObject(i).getString("name");
							cmm.setComm_id(array.getJSONObject(i).getString("id"));
							cmm.setComm_name(p);
							// Letter is the upper-cased first character of the name's pinyin
							// initials; for example, initials "bj" give "B".
							cmm.setLetter(String.valueOf(GetPinyin.getPinYinHeadChar(p).toCharArray()[0]).toUpperCase());
							mCommunitys.add(cmm);
						}
						han.sendEmptyMessage(3);
					}
					
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
		
		
	}
	private List<String> list_square =new ArrayList<String>();
	ArrayList<String> arr_code;
	StringBuffer codesb;
	String squareCode="";
	ArrayList<BMessage>abm;
	ImageFBGridViewAdapter fv;
	ArrayList<String> fv_ar;
	PopupWindow pw;
	String QhxID="";
	ArrayList<CommunityBean>huarr;

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(huarr!=null){
			huarr=null;
		}
	}

	String sheqCode;
	/**
	 * han is the single channel for asynchronous results; the what codes are 0 (image id), 2
	 * (date), 3 (sub-areas ready), 11 (new batch), 101 (upload done), 202 (image converted) and
	 * 109 (facility codes).
	 */
	Handler han=new Handler(){
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				// The path string is parsed as an integer id and goes to mainArry if ActivityMain
				// is set, otherwise to otherArry if ActivityOther is set; only one flag is
				// consumed per message, and the main flag is checked first.
				ImagePath=msg.getData().getString("path");
				if(ActivityMain==1){//主图size
					ActivityMain=0;
					mainArry.add(Integer.parseInt(ImagePath));
				}else if(ActivityOther==1){
					ActivityOther=0;
					otherArry.add(Integer.parseInt(ImagePath));
				}

				break;

			case 3:
			{
				AddSpinner();
			}
				break;
			case 11:
			{//返回回来的主图；
				// The batch number requested from release_icon is stored globally before the popup
				// opens, so later uploads and the submit use it as imgs.
				YbonApplication.mainBatch=msg.getData().getInt("ph");
				menuWindow=new SelectPicPopupWindow2(RentOutRelepseActivity.this, itemsOnClick,"zhutu");
				//显示窗口
				menuWindow.showAtLocation(release_icon, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); //设置layout在PopupWindow中显示的位置
			}
				break;
			case 101:// 返回回来的商品图
			{
				// An upload reply: the batch number it returns replaces mainBatch, and the path is
				// added to the grid; notifyDataSetInvalidated makes the grid redraw from fv_ar.
				String path = msg.getData().getString("path");
				String articleBatch = msg.getData().getString("articleBatch");
				YbonApplication.mainBatch=Integer.parseInt(articleBatch);
				System.out.println("articleBatch..."+articleBatch);
				fv_ar.add(path);
				fv.notifyDataSetInvalidated();
				
			}
				break;
			case 202:// 返回回来的商品图，先把它转换
			{
				System.out.println("YbonApplication.mainBatch.."+YbonApplication.mainBatch);
				// The converted image path is uploaded under the current mainBatch, and the reply
				// comes back to han as message 101.
				String path = msg.getData().getString("path");
				Request.UploadImage2(han, RentOutRelepseActivity.this,path,
						YbonApplication.mainBatch, 101);

			}
				break;
			case 109:
				arr_code = msg.getData().getStringArrayList("code");
				break;
			case 2:
				{
					// Keeps the text before the first "-" as the build year, so "2008-05-01" shows
					// "2008"; text without "-" is shown as it is. pw is then dismissed and set to
					// null, so the next click builds a new picker.
					final String date = msg.getData().getString("date");
					if(date.contains("-")){
						String dateYear=date.substring(0, date.indexOf("-"));
						buildTime_et.setText(dateYear);
					}else{
						buildTime_et.setText(date);
					}

					pw.dismiss();
					pw=null;
				}
				break;

			default:
				break;
			}
		};
	};
	/**
	 * 添加spinner
	 */
	void AddSpinner(){
		merent_plot.removeAllViews();
		final Spinner sp=new Spinner(getApplicationContext());
		
		sp.setLayoutParams(new LinearLayout.LayoutParams(300, LinearLayout.LayoutParams.WRAP_CONTENT));
		merent_plot.addView(sp);
		sxq=new SpinnerXiaoQuAdpter(this, mCommunitys);
		sp.setAdapter(sxq);
		sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position,
									   long id) {
				if(position==0){
					xiaoCode=0;
				}else{
					CommunityModel cm = mCommunitys.get(position);
					xiaoCode=Integer.parseInt(cm.getComm_id());
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
	}
	@Override
	@OnClick({R.id.img_common_back,R.id.release_icon,R.id.address_et,R.id.buildTime_et,R.id.merent_comimit})
	public void onClick(View view){
		// The base class handles the click first, then the switch dispatches on the view id.
		super.onClick(view);
		switch (view.getId()) {
		case R.id.merent_comimit:
		{
			//添加数据
			relseRentOutInfo();
		}
			break;
		case R.id.img_common_back:
		{
			//将文件夹中的转换图片清除掉
			File[] files=new File(Tools.IconuserMessDir).listFiles();
			if(files!=null&&files.length>0){
				for(int i=0;i<files.length;i++){
					final File f = files[i];
					f.delete();
				}
			}
			finish();
		}
			break;
		case R.id.buildTime_et:
			// The picker is built lazily and reused until message 2 clears pw; it drops down below
			// merent_title.
			if(pw==null){
				pw=is.getDataPick(han,2,0);
			}
			pw.showAsDropDown(merent_title);
			break;
		case R.id.address_et:
			// The chosen address and coordinates come back through onActivityResult under
			// LOCATION_REQUEST.
			startActivityForResult(new Intent(RentOutRelepseActivity.this, ReleaseLocation.class), LOCATION_REQUEST);
			break;
		case R.id.release_icon://添加主图
		{
			// An empty user name counts as not logged in: LoginActivity is opened with tag
			// "Finish" and the popup is not shown.
			if("".equals(YbonApplication.getUser_2().getYbo_name())){
				Toast.makeText(RentOutRelepseActivity.this, " 请先登录", Toast.LENGTH_SHORT).show();
				Intent intent=new Intent(RentOutRelepseActivity.this,LoginActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra("tag", "Finish");
				startActivity(intent);
				return;
			}
			
			// Without a batch number (mainBatch is 0), one is requested and message 11 opens the
			// popup; otherwise the popup opens at once.
			if(YbonApplication.mainBatch==0){//没有主图批次时
				Request.getBatchNumber(han, 11);
			}else{
				menuWindow=new SelectPicPopupWindow2(RentOutRelepseActivity.this, itemsOnClick,"zhutu");
				//显示窗口
				menuWindow.showAtLocation(release_icon, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); //设置layout在PopupWindow中显示的位置
			}
			
			
		}

			break;

		default:
			break;
		}
	}

	/**
	 * Request codes that tell results apart in onActivityResult: 0 for the gallery, 1 for the
	 * camera and 1001 for the location screen.
	 */
	private static final int IMAGE_REQUEST_CODE = 0;
	private static final int CAMERA_REQUEST_CODE = 1;
	private static final String IMAGE_FILE_NAME = "faceImage.jpg";
	private static final int LOCATION_REQUEST = 1001;
	String ImagePath;
	int ActivityOther;
	SelectPicPopupWindow2 menuWindow;
	//为弹出窗口实现监听类
	private View.OnClickListener itemsOnClick = new View.OnClickListener(){

		public void onClick(View v) {
			menuWindow.dismiss();
			switch (v.getId()) {
			case R.id.btn_take_photo:
			{
				// The button's tag says which image kind the popup was opened for; only this
				// gallery branch sets ActivityMain or ActivityOther.
				String tag = (String) menuWindow.btn_take_photo.getTag();
				if("zhutu".equals(tag)){
					ActivityMain=1;
				}else if("hxtu".equals(tag)){
					ActivityOther=1;
				}
				Intent intent= new Intent(); /*从相册选取图片 */
				intent.setType("image/*");
				intent.setAction(Intent.ACTION_PICK); /*取得相片后返回本画面 */
				startActivityForResult(intent, IMAGE_REQUEST_CODE);
				
			}
				break;
			case R.id.btn_pick_photo:
				//调用照相机
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				// 判断存储卡是否可用，存储照片文件
				if (Tools.hasSdcard()) {
					// The camera writes to a fixed file in the public DCIM folder;
					// onActivityResult rebuilds the same path to read it back, so both places must
					// use IMAGE_FILE_NAME. Without a storage card no output file is given.
					File sdcard = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
					Uri uri = Uri
							.fromFile(new File(sdcard, IMAGE_FILE_NAME));
					intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
				}
				startActivityForResult(intent, CAMERA_REQUEST_CODE);
				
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
		case CAMERA_REQUEST_CODE: // 如果是直接从相机获取
			switch (resultCode) {
			case Activity.RESULT_OK:
				// The photo is read from the fixed DCIM file, not from data, and converted with
				// the same arguments as a gallery pick; the result comes back as message 202.
				if (Tools.hasSdcard()) {
					File sdcard = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
					File CurrentPick =new File(sdcard,IMAGE_FILE_NAME);
					Intent intent=new Intent();
					intent.setData(Uri.fromFile(CurrentPick));
					Tools.transImage(intent,480, 800, 80, han, 202, RentOutRelepseActivity.this);
				}else{
					Toast.makeText(RentOutRelepseActivity.this, "未找到存储卡，无法存储照片！",
							Toast.LENGTH_LONG).show();
				}
				break;
			case Activity.RESULT_CANCELED:
				if(data==null){
					return;
				}
					break;
				default:
					break;
				}
			break;
		case IMAGE_REQUEST_CODE:
			switch (resultCode) {
			case Activity.RESULT_OK:
				// A gallery result carries the picked image's Uri in data and goes straight to
				// conversion.
				if (data != null) {
					Tools.transImage(data,480, 800, 80, han, 202, RentOutRelepseActivity.this);//回调处理
				}
				break;
			case Activity.RESULT_CANCELED:
				if(data==null){
					return;
				}
				break;
			default:
				break;
			}
			break;
		case LOCATION_REQUEST:
			//选择了地址
		{
			LD.E("地址位置返回结果= =");
			// lat and lng fall back to 0 when the extras are missing, and submit sends coordinates
			// only when both are non-zero.
			if(data.getStringExtra("location")!=null){
				addressEt.setText(data.getStringExtra("location"));
			}

			lat = data.getDoubleExtra("lat", 0d);
			lng = data.getDoubleExtra("lng", 0d);
			LD.E("--lat:"+lat+"    ---lng"+lng);
		}
		break;
		}
		
	}




	ArrayList<DctionaryBean>adb;
	ArrayList<DctionaryBean>orien_list=new ArrayList<DctionaryBean>();
	ArrayList<DctionaryBean>rent_type=new ArrayList<DctionaryBean>();
	String zxCode="";
	int xiaoCode=0;
	private ArrayAdapter<String> plot_adapter = null;

	SpinnerOrientionAdpter orientationAdapter=null;
	SpinnerRentTypeAdapter rentTypeAdapter=null;

	SpinnerSheQuAdpter she;
	SpinnerAdpter spda;
	SpinnerXiaoQuAdpter sxq;
	SpinnerHXAdpter shes;

	//发布Activity
	void relseRentOutInfo(){
		User user=YbonApplication.getUser_2();
		// Both the stored name and the stored password must be non-empty before anything is read
		// from the form.
		if(user.getYbo_name().equals("")||user.getYbo_pass().equals("")){
			Toast.makeText(RentOutRelepseActivity.this, "您还未登录，请登录后操作", Toast.LENGTH_SHORT).show();
			return ;
		}
		String floorStr = merent_c.getText().toString().trim();//当前楼层

		String totalFloorStr = merent_dc.getText().toString().trim();
		String acreage1 = merent_acreage.getText().toString().trim();
		String mtitle1 = merent_title.getText().toString().trim();
		String priceStr = merent_money.getText().toString().trim();
		String details1 = merent_details.getText().toString().trim();
		String lxr1 = merent_lxr.getText().toString().trim();
		String tel1 = merent_tel.getText().toString().trim();
		String wySingle=wymerent_acreagefsss.getText().toString().trim();
		String addressStr = addressEt.getText().toString().trim();
		String lcx = buildTime_et.getText().toString().trim();
		String yzt = market_et.getText().toString().trim();
		String xxx = education_et.getText().toString().trim();
		String bjy = hospital_et.getText().toString().trim();
		String gdds = traffic_et.getText().toString().trim();
		String qq = QQ_et.getText().toString().trim();

		// Joins arr_code with commas, so ["3","7"] gives "3,7" and an empty list gives ""; any
		// exception during the join is printed and leaves buc with what was appended so far.
		StringBuffer buc=new StringBuffer();
			try{
			for(int i=0;i<arr_code.size();i++){
					if(buc.length()==0){
						buc.append(arr_code.get(i));
					}else{
						buc.append(","+arr_code.get(i));
					}
			}
			}catch(Exception s){
				s.printStackTrace();
			}


		if("".equals(squareCode)){
			Toast.makeText(this, "请选择社区", 0).show();
			return;
		}
		if(xiaoCode==0){
			Toast.makeText(this, "请选择小区", 0).show();
			return;
		}
		if("".equals(QhxID)){
			Toast.makeText(this, "请选择户型", 0).show();
			return;
		}else if("".equals(zxCode)){
			Toast.makeText(this, "请选择装修信息", 0).show();
			return;
		}
		if(orientationCode.equals("-1")){
			Toast.makeText(this, "请选择朝向", 0).show();
			return;
		}

		
		if(acreage1.equals("")){
			Toast.makeText(this, "请填写房屋面积", 0).show();
			return;
		}
		
		if(floorStr.equals("")){
			Toast.makeText(this, "请填当前楼层", 0).show();
			return;
		}
		
		if(totalFloorStr.equals("")){
			Toast.makeText(this, "请填楼层总数", 0).show();
			return;
		}
		if(mtitle1.equals("")){
			Toast.makeText(this, "请填写标题", 0).show();
			return;
		}
		if(priceStr.equals("")){
			Toast.makeText(this, "请填写租金", 0).show();
			return;
		}
		if("".equals(addressEt.getText().toString().trim())){
			Toast.makeText(this, "请填地址", 0).show();
			return;
		}
		if(lxr1.equals("")){
			Toast.makeText(this, "请填写联系人", 0).show();
			return;
		}
		if(tel1.equals("")){
			Toast.makeText(this, "请填写手机号", 0).show();
			return;
		}else{
			
			// Accepts only 11 or 8 characters; "12345678" passes and "1234567" fails, and the
			// characters themselves are not checked.
			if(tel1.length()!=11&&tel1.length()!=8){
				Toast.makeText(this, "请填写正确的手机号", 0).show();
				return;
			}
		}
			// area, floor and total floor go in as Integer and price as Float, so "85" is accepted
			// for area while price "1500.5" becomes 1500.5; a JSONException while building the
			// payload is swallowed, and nothing is sent.
			try {
				JSONObject jj=new JSONObject();
				JSONObject j2=new JSONObject();
				j2.put("id", xiaoCode);
				jj.put("xiaoQU", j2);
				JSONObject j3=new JSONObject();
				// squareCode is non-empty here because of the earlier check, so sheQu always gets
				// an id.
				if(!"".equals(squareCode)){
					j3.put("id", Integer.parseInt(squareCode));
				}
				jj.put("sheQu", j3);
				jj.put("address", addressStr);
				jj.put("huxing",Integer.valueOf(QhxID));
				jj.put("decorate",zxCode);
				// imgs carries the batch number the images were uploaded under, not the image
				// paths.
				jj.put("imgs", YbonApplication.mainBatch);
				jj.put("louLayer", Integer.valueOf(floorStr));
				jj.put("totalLayer", Integer.valueOf(totalFloorStr));
				jj.put("area", Integer.valueOf(acreage1));
				jj.put("title", mtitle1);
				jj.put("price", Float.valueOf(priceStr));
				jj.put("introduction", details1);
				jj.put("linkman", lxr1);
				jj.put("tel", tel1);
				jj.put("mapCommerce", yzt);
				jj.put("mapEducation", xxx);
				jj.put("mapMedical", bjy);
				jj.put("mapTraffic", gdds);
				jj.put("propertyFee", wySingle);
				jj.put("completionYear", lcx);//建筑年份
				jj.put("chaoXiang", orientationCode);
				jj.put("type", rentCode);
				jj.put("qq", qq);
				// (0, 0) stands for no location picked, so the coordinates are left out of the
				// payload unless both are non-zero.
				if(lng!=0&&lat!=0){
					jj.put("lng", lng);
					jj.put("lat", lat);
				}
				jj.put("facility", buc.toString());

		String completeUrl = Request.houseListImagurl2+Request.SAVERENTOUTURL;
		AjaxParams params = new AjaxParams();
		try {
			// Name and password are RSA-encrypted with the public key; if encryption throws, the
			// request is still posted without them.
			params.put("username", RSAUtils.encryptByPublicKey(YbonApplication.getUser_2().getYbo_name(), RSAUtils.KEY));
			params.put("password", RSAUtils.encryptByPublicKey(YbonApplication.getUser_2().getYbo_pass(), RSAUtils.KEY));
	} catch (Exception e) {
			e.printStackTrace();
		}
		params.put("renthouse", jj.toString());
		// The wait dialog is hidden in the success callback, its JSON error path and the failure
		// callback.
		showWaitDialog("正在拼命上传中....");
				new FinalHttp().post(completeUrl, params, new AjaxCallBack<String>(){
					public void onSuccess(String t) {
						super.onSuccess(t);
						System.out.println("出租房上传："+t.toString());
						try {
							RentOutRelepseActivity.this.hideWaitDialog();
								JSONObject jsonObject = new JSONObject(t);
							    boolean seccuuesful = jsonObject.getBoolean("success");
								// On success both batch numbers are reset to 0, so the next
								// listing asks for a new batch; the local processed images are
								// deleted and the screen closes.
								if(seccuuesful){
									Toast.makeText(RentOutRelepseActivity.this, jsonObject.getString("result"), Toast.LENGTH_SHORT).show();
									YbonApplication.mainBatch=0;
									YbonApplication.otherBatch=0;
									for(int i=0;i<fv_ar.size();i++){
										File f=new File(fv_ar.get(i));
										if(f.exists()){
											f.delete();
										}
										
									}
									RentOutRelepseActivity.this.finish();
								}else{
									// On a rejected submit, the server's result text is shown and
									// the form stays filled for another try.
									Toast.makeText(RentOutRelepseActivity.this, jsonObject.getString("result"), Toast.LENGTH_SHORT).show();
								}
						} catch (JSONException e) {
							e.printStackTrace();
							hideWaitDialog();
						}
					}
					public void onFailure(Throwable t, int errorNo, String strMsg) {
						super.onFailure(t, errorNo, strMsg);
						hideWaitDialog();
						Toast.makeText(RentOutRelepseActivity.this, "上传失败，请稍后重试", Toast.LENGTH_SHORT).show();
					}
				});
		} catch (JSONException e) {
			
		}
		

	}
	/**
	 * Zero until a location result arrives; submit treats zero as no coordinates.
	 */
	double lat = 0d;
	double lng = 0d;
	JSONObject json=null;
	JSONArray array=null;

	@Override
	public int getLayout() {
		return R.layout.activity_rent_out_relepse;
	}
}
