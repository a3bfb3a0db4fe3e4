/*
 * Shows the detail screen for one hospital entry that arrives in the launching Intent, filling the
 * title, phone number, HTML description and image carousel from it. Using that entry's id, it
 * sends two HTTP GETs: one for the first six departments, shown in a grid, and one for the first
 * five doctors, shown in a list. Each response callback appends to a list that is already bound to
 * an adapter, then posts a Handler message (1 for departments, 2 for doctors) so the matching view
 * refreshes. Taps on back, share, the two "more" links and the description toggle all arrive in
 * onClick, which switches on the view id.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.health;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.solvaro.oilfield.oilfiled.Constants;
import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.adapter.MedicalGridView_RentoutAdapter;
import com.solvaro.oilfield.oilfiled.adapter.Medical_HospicalListAdapter;
import com.solvaro.oilfield.oilfiled.base.YbonBaseActivity;
import com.solvaro.oilfield.oilfiled.beans.FleaMarketList;
import com.solvaro.oilfield.oilfiled.beans.HospitalOfficeBean;
import com.solvaro.oilfield.oilfiled.utils.AndroidShare;
import com.solvaro.oilfield.oilfiled.utils.Request;
import com.solvaro.oilfield.oilfiled.utils.Tools;
import com.solvaro.oilfield.oilfiled.views.ImageCycleView;

import java.util.ArrayList;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MedicalDeatilsActivity extends YbonBaseActivity {

	@InjectView(R.id.foods_sc)
	ScrollView foods_sc;

	@InjectView(R.id.tv_common_title)
	TextView tv_common_title;

	@InjectView(R.id.media_actionsgv)
	GridView media_actionsgv;
	@InjectView(R.id.media_actionslv)
	ListView media_actionslv;

	@InjectView(R.id.rendout_details_title)
	TextView rendout_details_title;

	@InjectView(R.id.deta_tel)
	TextView deta_tel;

	@InjectView(R.id.intent_ks)
	LinearLayout intent_ks;
	
	@InjectView(R.id.ad_view)
	ImageCycleView mAdView;

	@InjectView(R.id.rentout_details_collect)
	ImageView rentout_details_collect;

	/**
	 * Both adapters are built over the lists that the request callbacks fill later, so the rows
	 * appear without rebinding.
	 */
	MedicalGridView_RentoutAdapter ks_adapter;
	FleaMarketList fleaMarketList;
	Medical_HospicalListAdapter hostdoctordapter;
	
	/**
	 * Description toggle states: 1 means collapsed to VIDEO_CONTENT_DESC_MAX_LINE lines, 2 means
	 * fully expanded, and 0 makes the toggle do nothing.
	 */
	private static final int SHOW_CONTENT_NONE_STATE = 0;
	private static final int SHRINK_UP_STATE = 1;
	private static final int SPREAD_STATE = 2;
	/**
	 * Per instance, so each screen opened starts with the description collapsed.
	 */
	private int mState = SHRINK_UP_STATE;
	/**
	 * These description views are found by id in initConmont rather than injected, so they stay
	 * null until initConmont has run.
	 */
	private TextView mContentText;
	private ImageView mImageShrinkUp;
	private RelativeLayout mShowMore;
	private ImageView mImageSpread;
	private static final int VIDEO_CONTENT_DESC_MAX_LINE = 3;
	private TextView hit_txt;
	
	/**
	 * Backs ks_adapter; RequsetKS appends to it, and the grid click reads from it by position.
	 */
	ArrayList<HospitalOfficeBean> hospitalOffices;
	ArrayList<FleaMarketList> fleaMarketListsd;
	/**
	 * Created on the thread that builds the activity, so the refreshes run there after initView
	 * returns, which means both adapters exist by then even though the requests start before the
	 * adapters are built. Message 2 also re-runs Tools.setListViewHeightBasedOnChildren once the
	 * doctor rows are in.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				ks_adapter.notifyDataSetInvalidated();
				break;
			case 2:
				hostdoctordapter.notifyDataSetInvalidated();
				Tools.setListViewHeightBasedOnChildren(media_actionslv);
				break;
			}

		};
	};
	
	/**
	 * Hospital id taken from the intent entry and shared by both requests and the two "more"
	 * screens.
	 */
	String id ;
	/**
	 * Must run before the show_more toggle is used, because onClick dereferences these fields.
	 */
	private void initConmont() {
		mContentText = (TextView) findViewById(R.id.text_content);
		hit_txt = (TextView) findViewById(R.id.hit_txt);
		mShowMore = (RelativeLayout) findViewById(R.id.show_more);
		mImageSpread = (ImageView) findViewById(R.id.spread);
		mImageShrinkUp = (ImageView) findViewById(R.id.shrink_up);
		mShowMore.setOnClickListener(this);
	}
	/**
	 * Order matters: the lists are created before their requests, and each adapter is attached
	 * right after, so callbacks always have a list to add to.
	 */
	@Override
	public void initView() {
		super.initView();
		initConmont();

		tv_common_title.setText("详情");
		foods_sc.smoothScrollTo(0, 0);
		rentout_details_collect.setVisibility(View.GONE);

		// Both extras are dereferenced without checks, so the caller must supply "arry" and
		// "image".
		fleaMarketList = (FleaMarketList) getIntent().getSerializableExtra("arry");
		mImageUrl = getIntent().getStringArrayListExtra("image");
		String title = fleaMarketList.getTitle();
		String quality = fleaMarketList.getQuality();
		id = fleaMarketList.getFleaMarkerID();
		// The entry's location string is what is shown as the HTML description text.
		String content = fleaMarketList.getLocation();
		
		// One caption per image, each of them the title; for example, three image URLs give three
		// copies of the title.
		mImageName = new ArrayList<String>();
		for(int i=0;i<mImageUrl.size();i++){
			mImageName.add(title);
		}
		mAdView.setImageResources(mImageUrl, mImageName, mAdCycleViewListener);
		
		rendout_details_title.setText(title);
		deta_tel.setText(quality);
		// A tap opens the dialer prefilled with "tel:" plus the shown text, and the user still has
		// to place the call.
		deta_tel.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				Intent intent=new Intent();  
			    intent.setAction("android.intent.action.DIAL");  
			    intent.setData(Uri.parse("tel:" + deta_tel.getText().toString()));  
			    startActivity(intent);
			
			}
		});
		
		mContentText.setText(Tools.getHtml(content));
		
		hospitalOffices = new ArrayList<HospitalOfficeBean>();
		
		RequsetKS(id);
		ks_adapter = new MedicalGridView_RentoutAdapter(MedicalDeatilsActivity.this,
				hospitalOffices);
		media_actionsgv.setAdapter(ks_adapter);

		media_actionsgv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(MedicalDeatilsActivity.this,
						MedicalDeatilsKSActivity.class);
				// The grid position indexes hospitalOffices directly, which is the same list the
				// adapter shows.
				HospitalOfficeBean hospitalOffice = hospitalOffices.get(position);
				intent.putExtra("id",hospitalOffice.getId());
				intent.putExtra("name",hospitalOffice.getName());
				intent.putExtra("content", hospitalOffice.getAddr());

				startActivity(intent);

			}
		});
		
		fleaMarketListsd = new ArrayList<FleaMarketList>();
		RequestYS();
		hostdoctordapter = new Medical_HospicalListAdapter(
				MedicalDeatilsActivity.this, fleaMarketListsd);
		media_actionslv.setAdapter(hostdoctordapter);
		// Sizes the list while it is still empty; message 2 repeats this once the rows arrive.
		Tools.setListViewHeightBasedOnChildren(media_actionslv);
		
		media_actionslv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(MedicalDeatilsActivity.this,
						MedicalDoctorDeatilsActivity.class);
				// Passes the doctor's id, introduction, name, image list and creator id on to the
				// doctor detail screen.
				FleaMarketList hostoffice = fleaMarketListsd.get(position);
				intent.putExtra("id", hostoffice.getFleaMarkerID());
				intent.putExtra("con", hostoffice.getContent());
				intent.putExtra("name", hostoffice.getTitle());
				intent.putStringArrayListExtra("url", hostoffice.getIamgeUrl());
				intent.putExtra("comUserId", hostoffice.getComUserId());
				startActivity(intent);

			}
		});

	}
	
	
	/**
	 * Fetches page 1, five doctors for the hospital id field. Absent optional keys become ""
	 * instead of throwing, and a missing or invalid "createUser" aborts the rest of the loop.
	 */
	void RequestYS(){
		AjaxParams ajaxParams = new AjaxParams();
		ajaxParams.put("pageNumber", "1");
		ajaxParams.put("pageSize", "5");
		ajaxParams.put("hospitalId", id);

		String url = Request.docotAsId;
		FinalHttp finalHttpks = new FinalHttp();
		finalHttpks.get(url, ajaxParams, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String s) {
				super.onSuccess(s);
				try {
					JSONObject jsonObject = new JSONObject(s);
					if (jsonObject.getBoolean("success")) {
						JSONArray jsonArray = jsonObject
								.getJSONArray("result");
						for (int i = 0; i < jsonArray.length(); i++) {
							String directorImgid;
							FleaMarketList hospitalBean = new FleaMarketList();
							JSONObject jsonObject2 = jsonArray
									.getJSONObject(i);

							// "id" is an object here, and its own "id" is used as the doctor id.
							if (!jsonObject2.isNull("id")) {
								directorImgid = jsonObject2.getJSONObject("id")
										.getString("id");
							} else {
								directorImgid = "";
							}

							String deptName;
							if (!jsonObject2.isNull("name")){
								deptName = jsonObject2
										.getString("name");}else{deptName = "";}

							String introduces;
							if (!jsonObject2.isNull("introduces"))
								introduces = jsonObject2
										.getString("introduces");
							else
								introduces = "";
							
							String title;
							if (!jsonObject2.isNull("title"))
								title = jsonObject2.getString("title");
							else
								title = "";
							
							String direction;
							if (!jsonObject2.isNull("direction"))
								direction = jsonObject2.getString("direction");
							else
								direction = "";

							hospitalBean.setFleaMarkerID(directorImgid);
							hospitalBean.setTitle(deptName);
							// Quality joins title and direction, e.g. "Chief" and "Cardiology"
							// give "Chief-Cardiology"; if both are missing it is just "-".
							hospitalBean.setQuality(title+"-"+direction);
							
							// A missing createUser throws JSONException. That ends the loop, so
							// rows already added stay and the catch sends message 2.
							JSONObject createUser = jsonObject2.getJSONObject("createUser");
							hospitalBean.setComUserId(createUser
									.getInt("id") + "");

							// A missing picPath still yields a one-element list holding "", so the
							// image list passed on as "url" is never empty.
							if (jsonObject2.isNull("picPath")) {
								ArrayList<String> picPath = new ArrayList<>();
								picPath.add("");
								hospitalBean.setImg("");
								hospitalBean.setIamgeUrl(picPath);
							} else {

								ArrayList<String> picPath = new ArrayList<>();
								String string2 = jsonObject2
										.getString("picPath");
								// Server paths are joined under "/files", e.g. picPath "/a.jpg"
								// becomes houseListImagurl2 + "/files/a.jpg".
								String str = Request.houseListImagurl2 + "/files"
										+ string2;
								picPath.add(str);
								hospitalBean.setImg(str);
								hospitalBean.setIamgeUrl(picPath);
							}

							// Read after the null check, so a createUser without "business"
							// gives an empty location.
							if (!createUser.isNull("business")){
								JSONObject jsoncreateUser = createUser.getJSONObject("business");
								String businessName;
								if (!jsoncreateUser.isNull("name"))
								businessName = jsoncreateUser
										.getString("name");
							else
								businessName = "";
								
								hospitalBean.setLocation(businessName);
							}else{
								hospitalBean.setLocation("");
							}

							hospitalBean.setContent(introduces);
							hospitalBean.setDoctordetals(direction);
							fleaMarketListsd.add(hospitalBean);
						}

						// Sent only when "success" is true; a false flag leaves the list untouched
						// and sends no refresh.
						handler.sendEmptyMessage(2);

					}
				} catch (JSONException e) {
					e.printStackTrace();
					handler.sendEmptyMessage(2);
				}
			}
		});
	
	}
	
	
	    ArrayList<String> mImageUrl;
	    ArrayList<String> mImageName;
	    /**
	     * Image taps in the carousel are ignored, and each slide loads through ImageLoader with
	     * the shared IM_IMAGE_OPTIONS.
	     */
	    private ImageCycleView.ImageCycleViewListener mAdCycleViewListener = new ImageCycleView.ImageCycleViewListener() {

	        public void onImageClick(int position, View imageView) {
	        }


	        public void displayImage(String imageURL, ImageView imageView) {
	            ImageLoader.getInstance().displayImage(imageURL, imageView, Constants.IM_IMAGE_OPTIONS); // 使用ImageLoader对图片进行加装！
	        }
	    };

	/**
	 * The parameter shadows the id field, but initView passes that field, so both hold the same
	 * value.
	 */
	void RequsetKS(String id) {
		AjaxParams ajaxParams = new AjaxParams();
		ajaxParams.put("pageNumber", "1");
		ajaxParams.put("pageSize", "6");
		ajaxParams.put("hospitalId", id);

		// Unlike RequestYS, every key is read with getString, so a missing "id", "name" or
		// "introduces" throws. The catch below posts no message, so rows added before the failure
		// are in the list but the grid is not refreshed by this call.
		String url = Request.hospitalurl + "depart/getDepartListByHospitalId";
		FinalHttp finalHttpks = new FinalHttp();
		finalHttpks.get(url, ajaxParams, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String s) {
				super.onSuccess(s);
				try {
					JSONObject jsonObject = new JSONObject(s);
					if (jsonObject.getBoolean("success")) {
						JSONArray jsonArray = jsonObject
								.getJSONArray("result");
						for (int i = 0; i < jsonArray.length(); i++) {

							HospitalOfficeBean hospitalBean = new HospitalOfficeBean();
							JSONObject jsonObject2 = jsonArray
									.getJSONObject(i);
							String id = jsonObject2.getString("id");
							String deptName = jsonObject2
									.getString("name");
							String introduces = jsonObject2
									.getString("introduces");

							hospitalBean.setId(id);
							hospitalBean.setName(deptName);
							hospitalBean.setAddr(introduces);
							hospitalOffices.add(hospitalBean);
						}

						// Message 1 refreshes only the grid; the grid's height is not recomputed.
						handler.sendEmptyMessage(1);

					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Calls super first so the base activity can handle its own ids, then acts on this screen's
	 * five ids. Any other id falls through to default and does nothing.
	 */
	@Override
	@OnClick({ R.id.intent_ys, R.id.rentout_details_share, R.id.img_common_back,
			R.id.intent_ks,  R.id.show_more })
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {

		case R.id.img_common_back:
			finish();
			break;
		case R.id.rentout_details_share:
			// Opens the share dialog with the app name as its text and an empty second argument.
			new AndroidShare(MedicalDeatilsActivity.this, getResources().getString(
					R.string.app_name), "").show();

			break;
		case R.id.intent_ys:
			Intent intent3 = new Intent(MedicalDeatilsActivity.this,
					DoctorMoredActivity.class);
			// Both "more" screens receive the same hospital id that the requests use.
			intent3.putExtra("id", id);
			startActivity(intent3);

			break;
		case R.id.intent_ks:
			Intent intent1 = new Intent(MedicalDeatilsActivity.this,
					DepartmentsMoredActivity.class);
			intent1.putExtra("id", id);
			startActivity(intent1);

			break;

		case R.id.show_more:
			// The toggle flips between the two states. Expanding lifts the line limit and shows
			// the collapse icon; collapsing returns to three lines and shows the expand icon.
			// requestLayout makes the new line limit take effect at once.
			switch (mState) {
			case SHOW_CONTENT_NONE_STATE:
				break;
			case SHRINK_UP_STATE:
				mContentText.setMaxLines(Integer.MAX_VALUE);
				hit_txt.setText("点击收起");
				mContentText.requestLayout();
				mImageShrinkUp.setVisibility(View.VISIBLE);
				mImageSpread.setVisibility(View.GONE);
				mState = SPREAD_STATE;
				break;
			case SPREAD_STATE:
				mContentText.setMaxLines(VIDEO_CONTENT_DESC_MAX_LINE);
				hit_txt.setText("点击更多");
				mContentText.requestLayout();
				mImageShrinkUp.setVisibility(View.GONE);
				mImageSpread.setVisibility(View.VISIBLE);
				mState = SHRINK_UP_STATE;
				break;
			}
			break;
		default:
			break;
		}
	}

	/**
	 * The injected ids and the findViewById calls above all refer to views in this layout.
	 */
	@Override
	public int getLayout() {
		return R.layout.activity_foods_detailse;
	}

}
