/*
 * Shows one new-house listing: it loads the listing and its first comments over HTTP, fills text
 * views, a map marker, an image carousel and a floor-plan grid, and lets the user collect or
 * uncollect it, comment, share, dial the phone number or open a larger map. initView sets up the
 * map and adapters from the intent's id and score and starts the listing request; onResume asks
 * for the comment count, the score, the comment list and the collect state. Network results come
 * back through the Handler han by message code: 1 for the listing, 2 for comments, 110 to 114 for
 * collect and count results. The fields lat, lng, names, comUserId and ImageURL are filled by the
 * listing response and read later by click handlers.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.newhouse;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ZoomControls;

import butterknife.InjectView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.solvaro.oilfield.oilfiled.Constants;
import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.YbonApplication;
import com.solvaro.oilfield.oilfiled.adapter.HouseHXIamge_TextAdapter;
import com.solvaro.oilfield.oilfiled.adapter.Medical_DoctorListNoerZDAdapter;
import com.solvaro.oilfield.oilfiled.base.YbonBaseActivity;
import com.solvaro.oilfield.oilfiled.beans.FleaMarketList;
import com.solvaro.oilfield.oilfiled.beans.HouseHxBeans;
import com.solvaro.oilfield.oilfiled.beans.User;
import com.solvaro.oilfield.oilfiled.login.LoginActivity;
import com.solvaro.oilfield.oilfiled.public_comment.PublicCommentActivity;
import com.solvaro.oilfield.oilfiled.tab_find.ActivityWriteMovieComment;
import com.solvaro.oilfield.oilfiled.tab_keeper.todaylife.ImagePagerActivity;
import com.solvaro.oilfield.oilfiled.utils.AndroidShare;
import com.solvaro.oilfield.oilfiled.utils.LD;
import com.solvaro.oilfield.oilfiled.utils.ListViewRuns;
import com.solvaro.oilfield.oilfiled.utils.Request;
import com.solvaro.oilfield.oilfiled.utils.Tools;
import com.solvaro.oilfield.oilfiled.views.DetailsMap;
import com.solvaro.oilfield.oilfiled.views.ImageCycleView;

import java.io.File;
import java.util.ArrayList;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewRelepseDeatilsActivity extends YbonBaseActivity {

	@InjectView(R.id.tv_common_title)
	TextView tv_common_title;
	@InjectView(R.id.rentout_details_collect)
	ImageView rentout_details_collect;

	@InjectView(R.id.info_zlll)
	LinearLayout info_zlll;
	@InjectView(R.id.newHouse_num)
	TextView newHouse_num;
	@InjectView(R.id.rendout_details_title)
	TextView rendout_details_title;
	@InjectView(R.id.newhouse_map)
	MapView mapview;
	@InjectView(R.id.rendout_details_mothmoney)
	TextView rendout_details_mothmoney;
	@InjectView(R.id.rendout_details_data)
	TextView rendout_details_data;
	@InjectView(R.id.info_adds)
	TextView info_adds;
	@InjectView(R.id.rendout_details_tel)
	TextView rendout_details_tel;
	@InjectView(R.id.rendout_details_zx)
	TextView rendout_details_zx;
	@InjectView(R.id.rendout_details_xq)
	TextView rendout_details_xq;
	@InjectView(R.id.rendout_details_qy)
	TextView rendout_details_qy;

	@InjectView(R.id.info_zb)
	TextView info_zb;
	@InjectView(R.id.rendout_details_hx)
	TextView rendout_details_hx;
	@InjectView(R.id.fleak_plnum)
	TextView fleak_plnum;

	@InjectView(R.id.house_xsstate) //售房信息
	TextView house_xsstate;
	@InjectView(R.id.house_zxs)
	TextView house_zxs;
	@InjectView(R.id.house_tag)
	TextView house_tag;
	@InjectView(R.id.rendout_details_lxr)
	TextView rendout_details_lxr;
	@InjectView(R.id.rood)
	TextView rood;
	@InjectView(R.id.roodb)
	RatingBar roodb;
	@InjectView(R.id.newhouse_listPl)
	ListViewRuns newhouse_listPl;
	@InjectView(R.id.release_sc)
	ScrollView release_sc;

	@InjectView(R.id.supper_gridHX)
	GridView supper_gridHX;
    @InjectView(R.id.ad_view)
    ImageCycleView mAdView;
	/**
	 * Floor-plan entries from the listing's figures files; the grid adapter hd holds this same
	 * list, so adding here and notifying hd updates the grid.
	 */
	ArrayList<HouseHxBeans> imagefilesArray = new ArrayList<HouseHxBeans>();

	BaiduMap baiduMap;
	Medical_DoctorListNoerZDAdapter fleaMarketListAdapter;
	/**
	 * Comment rows shared with fleaMarketListAdapter; RequstDetailsComment rebuilds it in place
	 * and message 2 refreshes the list.
	 */
	ArrayList<FleaMarketList> fleaMarketLists;

	@Override
	@OnClick({ R.id.img_common_back, R.id.newhouse_map,
			R.id.tv_details_wirte_commentDP,R.id.rentout_details_collect,
			R.id.zhu_layout,R.id.rentout_details_share})
	public void onClick(View view) {
		// The base class handles the click first, then the id switch below picks this screen's
		// action.
		super.onClick(view);
		Intent intent;
		switch (view.getId()) {
		case R.id.img_common_back:
			this.finish();
			break;
		// lat and lng are 0.0 until the listing response sets them, so an early tap opens the map
		// at those values.
		case R.id.newhouse_map:
			intent = new Intent(this, DetailsMap.class);
			Bundle bundle = new Bundle();
			bundle.putDouble("lat", lat);
			bundle.putDouble("lng",lng);
			intent.putExtras(bundle);
			startActivity(intent);
		break;
	case R.id.zhu_layout:
		intent = new Intent(this, PublicCommentActivity.class);
		intent.putExtra("id", houseid);
		startActivity(intent);
		break;
	case R.id.tv_details_wirte_commentDP:
		// comUserId is only set once the listing response arrives; until then the check is false
		// and writing a comment is allowed.
		if (Tools.getUserID().equals(comUserId)) {
			Toast.makeText(getApplicationContext(), "不能评论自己发布的信息", Toast.LENGTH_SHORT).show();
		} else {
			intent = new Intent(this, ActivityWriteMovieComment.class);
			intent.putExtra("id", houseid);
			intent.putExtra("comUserId", comUserId);
			startActivity(intent);
		}
		break;
	case R.id.rentout_details_collect: //收藏
		String name=us.getYbo_name();
		String pass=us.getYbo_pass();
		// A null name fails the second test and falls through to the saved-credentials branch, the
		// same as an empty name.
		if(!"".equals(name)&&name!=null){
			// sc reflects the last collect state from han, so one button either removes or adds
			// the collection.
			if(sc){
				Request.DelCollect(han, name, pass, houseid);
			}else{
				Request.SaveCollect(han, name, pass, "HouseNew", houseid, names,"/house/new/info?id="+houseid);
			}
		}else{
		//没有账号登陆了，从文本中读取账号登陆
		try {
			// With no logged-in user, credentials are read from a text file whose JSON holds
			// username and an encoded pass; a missing or empty file sends the user to login.
			File file=new File(Tools.userMessTxT);
			if(file.exists()){
				String string = Tools.getTextFromFile(Tools.userMessTxT);
				if(string.length()>0){
					JSONObject js=new JSONObject(string);
					String username = js.getString("username");
					String en_pass = js.getString("pass");
					String password = Tools.JQRStoStr(YbonApplication.yboConetext, en_pass);
					// Login is asked for only when both values are empty, both null or both the
					// text null; a mixed pair such as an empty username with a non-empty password
					// still goes on to the collect request.
					if((("".equals(username)&&"".equals(password)))||(username==null&&password==null)||("null".equals(username)&&"null".equals(password))){
						Toast.makeText(NewRelepseDeatilsActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
						 intent = new Intent(NewRelepseDeatilsActivity.this, LoginActivity.class);
						 intent.putExtra("tag", "Finish");
						 startActivity(intent);

					}else{
						if(sc){
							Request.DelCollect(han, username, password, houseid);
						}else{
							Request.SaveCollect(han, username, password, "HouseNew", houseid, names,"/house/new/info?id="+houseid);


						}
					}
					
				}else{
					Toast.makeText(NewRelepseDeatilsActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
					 intent = new Intent(NewRelepseDeatilsActivity.this, LoginActivity.class);
					 intent.putExtra("tag", "Finish");
					 startActivity(intent);
				}
			}else{
				Toast.makeText(NewRelepseDeatilsActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
				intent = new Intent(NewRelepseDeatilsActivity.this, LoginActivity.class);
				intent.putExtra("tag", "Finish");
				startActivity(intent);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		}
		
		break;
	case R.id.rentout_details_share:
		// Shares the listing name with ImageURL, the last carousel image URL.
		AndroidShare as=new AndroidShare(NewRelepseDeatilsActivity.this,names,ImageURL);
		as.show();
		break;
		}
	}

    /**
     * Listing id from the intent; sent with every listing, comment, score and collect request.
     */
    String houseid;

	String comUserId;
	User us;
	/**
	 * Listing name from the response, starting empty; used as share title, collect name and image
	 * caption.
	 */
	private String names="";
	@Override
	public void initView() {
		release_sc = (ScrollView) this.findViewById(R.id.release_sc);// 定义ScrollView
		tv_common_title.setText("新房");
		release_sc.smoothScrollTo(0, 0);
		// The map shows normal tiles with traffic and my-location layers; any tap on it opens the
		// same larger map as the map view's click.
		baiduMap = mapview.getMap();
		baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
		baiduMap.setTrafficEnabled(true);
		baiduMap.setMyLocationEnabled(true);
		baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
			@Override
			public boolean onMapPoiClick(MapPoi poi) {
				return false;
			}

			@Override
			public void onMapClick(LatLng point) {
				Intent intent =new Intent(NewRelepseDeatilsActivity.this,DetailsMap.class);
				Bundle bundle=new Bundle();
				bundle.putDouble("lat", lat);
				bundle.putDouble("lng",lng);
				intent.putExtras(bundle);
				startActivity(intent);		
				}});
		us=YbonApplication.getUser_2();
		houseid=getIntent().getStringExtra("id");
		src=getIntent().getStringExtra("sc");
		// A score of -1 skips the initial rating; any other value must parse as a float, and the
		// result of Tools.getOnXiaoshu with 1 fills both the text and the bar.
		if(!"-1".equals(src)){
			float g=Tools.getOnXiaoshu(Float.valueOf(src),1);
			rood.setText(""+g);
			roodb.setRating(g);
		}
		
		RequeseNewHouseList(houseid);
		mImageUrl = new ArrayList<String>();
		mImageName=new ArrayList<String>();
		fleaMarketLists =new ArrayList<FleaMarketList>();
		fleaMarketListAdapter=new Medical_DoctorListNoerZDAdapter(NewRelepseDeatilsActivity.this, fleaMarketLists);
		newhouse_listPl.setAdapter(fleaMarketListAdapter);
		Tools.setListViewHeightBasedOnChildrens(newhouse_listPl);
		hd=new HouseHXIamge_TextAdapter(this, imagefilesArray);
		supper_gridHX.setAdapter(hd);
		
	}
	
	ArrayList<String> mImageUrl ;
	ArrayList<String> mImageName;
	private double lat,lng;
	
	String num;
	String src;
	@Override
	protected void onResume() {
		super.onResume();
		// onResume runs on every return to the screen, so counts, score and comments refresh after
		// the user comes back from writing a comment.
		if(!"".equals(houseid)&&houseid!=null){
			Request.getDiscuss(han, houseid, 113); //评论人数
			Request.getScropNum(han, houseid, 114); //评分
		}
		//评论
				RequstDetailsComment();
				String name=us.getYbo_name();
				String pass=us.getYbo_pass();
				// Collect state is only checked for a logged-in user with a non-empty name; others
				// keep the default icon and sc stays false.
				if(!"".equals(name)&&name!=null){
		//是否收藏
				Request.IsCollect(han, name, pass, "HouseNew", houseid);
				}
	}
	
	HouseHXIamge_TextAdapter hd;
	/**
	 * Collect state: set by messages 111, 110 and 112 and read by the collect click to choose
	 * delete or save.
	 */
	boolean sc;
	Handler han=new Handler(){

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Message 1 comes after the listing response has filled the image lists, lat and lng,
			// so the carousel, grid and map are updated together.
			if(msg.what==1){
				mAdView.setImageResources(mImageUrl,mImageName, mAdCycleViewListener);
				hd.notifyDataSetInvalidated();
				release_sc.smoothScrollTo(0, 0);
				//地图定位
				LatLng llB = new LatLng(lat, lng);
				// Centers the map on the listing point at zoom level 14.
				MapStatusUpdate mMapStatusUpdate2 = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(llB).zoom(14).build());
				mapview.showScaleControl(false); //比例尺
				// Hides every ImageView child and the zoom controls of the map view, leaving only
				// the map and the marker.
				int count = mapview.getChildCount();  
				 for (int j = 0; j < count; j++) {
				  View child = mapview.getChildAt(j);
				  if (child instanceof ImageView) {
				   child.setVisibility(MapView.INVISIBLE);
				  }
				  if (child instanceof ZoomControls) { // 去除百度地图自带的缩放控件
				   child.setVisibility(MapView.INVISIBLE);
				  }
				 }				
				mapview.getMap().setMapStatus(mMapStatusUpdate2);
				OverlayOptions tbtText = null;
				BitmapDescriptor bT = BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding);			
				tbtText = new MarkerOptions().position(llB).icon(bT);
				// Clearing before adding keeps a single marker even if message 1 is handled more
				// than once.
				mapview.getMap().clear();
				mapview.getMap().addOverlay(tbtText);
			}else if(msg.what==2){
				fleaMarketListAdapter.notifyDataSetInvalidated();
								
			}else if(msg.what==111){
				// Only a true result changes the icon; false leaves the icon as it was, while sc
				// still takes the false.
				sc=msg.getData().getBoolean("sc");
				if(sc==true){	
					rentout_details_collect.setImageResource(R.drawable.likesx);
				}
			}else if(msg.what==110){
				// sc and the icon change only when the delete succeeded; a false result leaves
				// both as they were.
				if(msg.getData().getBoolean("sc")){
					sc=false;
					MToast("收藏已取消");
					rentout_details_collect.setImageResource(R.drawable.icon_collect);
					
				}
			}else if(msg.what==112){
				if(msg.getData().getBoolean("sc")){
					sc=true;					
					MToast("收藏成功");
					rentout_details_collect.setImageResource(R.drawable.likesx);
				}
			}else if(msg.what==113){//评论人数
				// A count of 0 leaves the value that the listing response wrote into fleak_plnum.
				int num=msg.getData().getInt("num");
				if(num>0){
					fleak_plnum.setText(num+"");
				}
			}else if(msg.what==114){//评分
				// This whole-number score overwrites the decimal score from the listing, so
				// whichever of the two arrives last is what is shown.
				int num=msg.getData().getInt("num");
				if(num>0){
					roodb.setRating(num);
					rood.setText(num+"");
					LD.E("NUM:-----------------  >"+num);
				}
			}
		}
		
	};
	
	
	/**
	 * Fetches the first page (pageNumber 0) of at most 5 comments for houseid and rebuilds
	 * fleaMarketLists from it; message 2 then refreshes the list, also after a JSON error.
	 */
	void RequstDetailsComment(){
		AjaxParams ap = new AjaxParams();
    	ap.put("pageNumber", "0");
		ap.put("pageSize", "5");
		ap.put("id", houseid);
		String url=Request.Communityurl+"comment/list";
		FinalHttp fh=new FinalHttp();
		fh.get(url, ap, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				try {
					JSONObject js=new JSONObject(t);
					if(js.getBoolean("success")){
						// The old rows are cleared only on a successful reply, so a failed reply
						// keeps the earlier comments.
						fleaMarketLists.clear();
						JSONObject jo=js.getJSONObject("result");
						JSONArray ja=jo.getJSONArray("content");
						for (int i = 0; i < ja.length(); i++) {
							FleaMarketList bean =new FleaMarketList();
							JSONObject jos=ja.getJSONObject(i);
							String content=jos.getString("content");
							JSONObject publishUser=jos.optJSONObject("publishUser");
							String headPhoto="";
							if(!jos.isNull("publishUser")){
							if(!publishUser.isNull("headPhoto")){
								 headPhoto=publishUser.getString("headPhoto");
								 if(headPhoto.length()>0){
										// A photo path beginning with u is joined to
										// houseListImagurl, any other to houseListImagurl3; for
										// example u/a.jpg becomes houseListImagurl plus u/a.jpg.
										if (headPhoto.charAt(0) == 'u') {
											bean.setImg(Request.houseListImagurl+headPhoto);
										} else {
											bean.setImg(Request.houseListImagurl3+headPhoto);
										}
											}else{
											bean.setImg("");
								 }
							}else{
								bean.setImg("");
							}
							}else{
								bean.setImg("");
							}
							String fraction="";
							// A null fraction becomes "0", and an empty one is turned into "0"
							// below.
							if(jos.isNull("fraction")){
								fraction="0";
							}else{
								fraction=jos.getString("fraction");
							}
							// A missing publishTime or poster nameCH throws here, and the adapter
							// is then notified with the comments read so far.
							long l=jos.getLong("publishTime");
							String publishTime=Tools.transferLongToDate(l);
							bean.setTitle(publishUser==null?"":publishUser.getString("nameCH"));
							bean.setLocation(publishTime);
							bean.setDoctordetals(content);
							if(!"".equals(fraction)&&fraction!=null){
								bean.setScrop(fraction);
							}else{
								bean.setScrop("0");
							}
							fleaMarketLists.add(bean);
						}
						han.sendEmptyMessage(2);
					}
				} catch (JSONException e) {
					e.printStackTrace();
					han.sendEmptyMessage(2);
				}
			}
		});
	}
	
	public void MToast(String s){
		Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
	}
	/**
	 * Loads the listing for houseid, writes most text views straight from the response, fills the
	 * image lists and coordinates, then sends message 1 for the carousel, grid and map.
	 */
	void RequeseNewHouseList(String id){
		String url1 = Request.houseurl + "info";
		AjaxParams ap1 = new AjaxParams();
		ap1.put("id", houseid);
		FinalHttp fh = new FinalHttp();
		fh.get(url1, ap1, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
					try {
						JSONObject js1=new JSONObject(t);
						if(js1.getBoolean("success")){
						JSONObject result=js1.getJSONObject("result");
						// Missing coordinates fall back to a fixed default point.
						lat = result.optDouble("lat", 37.428184);//维度 纬度   
						lng =result.optDouble("lng", 118.374435);//经度
						
						//新品信息的评分
						JSONObject idd=result.optJSONObject("id");
						// Score and comment count come from the nested id object; the score
						// defaults to 0.00 and the count to "0" when num is null.
						double scrop=idd.optDouble("scrop", 0.00);
						String scropNum="0";
						if(!idd.isNull("num")){
							 scropNum=idd.optString("num");
						} 
							
						fleak_plnum.setText(scropNum);
						float ds=Tools.getOnXiaoshu((float)scrop,1);
						rood.setText(""+ds);
						roodb.setRating(ds);			
						
						JSONObject pu=result.getJSONObject("publishUser");
						if(!pu.isNull("nameCH")){
							 String nameCH = pu.getString("nameCH");
							 if(!"null".equals(nameCH)){
								 rendout_details_lxr.setText(nameCH);
							 }else{
								 rendout_details_lxr.setText("暂无");
							 }
						}else{
							 rendout_details_lxr.setText("暂无");
						}
						
						// The publisher id is kept as a string so onClick can compare it with
						// Tools.getUserID().
						comUserId=""+pu.getInt("id");	
						
						
						
					String tag="";//标签
					String developers="";//开发商
					names="";//小区名
					if(!result.isNull("name")){
						names=result.getString("name");
					}
					if(!result.isNull("tag")){
						tag=result.getString("tag");	
					}
					if(!result.isNull("developer")){
						 developers = result.getString("developer");
					}
						
					String mapTraffic="";//交通
					String mapEducation="";
					String mapCommerce="";
					String mapMedical="";
					// Joins the nearby-facility fields, adding 、 after each of the first three;
					// traffic A with medical D gives A、D, while traffic A alone gives A、 with a
					// trailing mark.
					StringBuffer sb=new StringBuffer();
					
					if(!result.isNull("mapTraffic")){
						   mapTraffic = result.getString("mapTraffic");
						   sb.append(mapTraffic+"、");
					}
					if(!result.isNull("mapEducation")){
						mapEducation	= result.getString("mapEducation");
						 sb.append(mapEducation+"、");
					}
					if(!result.isNull("mapCommerce")){
					   mapCommerce = result.getString("mapCommerce");
					   sb.append(mapCommerce+"、");
					}
					if(!result.isNull("mapMedical")){
						mapMedical = result.getString("mapMedical");
						sb.append(mapMedical);
					}
					
					String address="";
					String propertyRight="";
					double price=0;
					String propertyFee="";
					String preSalePermit="";
					String decorate = "";
					String tel = "";
					long openingTime=0;
					long deliveryTime=0;
					String opens="";
					String deli="";
					
					if(!result.isNull("preSalePermit")){
						preSalePermit = result.getString("preSalePermit");
					}
					
					// The sale-state text comes from Tools.getHouseState with the application's
					// state data and preSalePermit; house_xsstate is shown only when it is
					// non-empty.
					String s= Tools.getHouseState(YbonApplication.getHouseXSState().getState(),preSalePermit);
				 
					
					if(!result.isNull("address")){
						address = result.getString("address");
					}
					if(!result.isNull("decorate")){
						decorate = result.getString("decorate");
					}
					
					String ss= Tools.getHouseState(YbonApplication.getHouseZXState().getZxstate(),decorate);
					if(!result.isNull("tel")){
						tel = result.getString("tel");
					}
					if(!result.isNull("propertyRight")){
					  propertyRight = result.getString("propertyRight");
					}
					if(!result.isNull("propertyFee")){ //物业费
					  propertyFee = result.getString("propertyFee");
					}
					if(!result.isNull("openingTime")){ //开盘时间
					    openingTime = result.getLong("openingTime");
					}
					if(!result.isNull("deliveryTime")){ //交房时间
					    deliveryTime = result.getLong("deliveryTime");
					}
					 // A missing opening or delivery time stays 0 and is still formatted by
					 // Tools.transferLongToDate.
					 opens=Tools.transferLongToDate(openingTime); //开盘时间
                     deli=Tools.transferLongToDate(deliveryTime);//交付时间
					if(!result.isNull("price")){ //均价				 
					    price = result.getDouble("price");
					}
					
									
				//获取数据显示控件上
					
					if(!"".equals(tag)){
						house_tag.setVisibility(View.VISIBLE);
						house_tag.setText(tag);
					}
					
					info_zb.setText(sb.toString()); //周边
					if(s!=null&&!"".equals(s)){
					house_xsstate.setVisibility(View.VISIBLE);
					house_xsstate.setText(s);
					}
					
					//交房时间
					rendout_details_hx.setText(deli);
					// The average price is shown as a double, so 8500 appears as 8500.0.
					rendout_details_title.setText((price+""));//均价
					rendout_details_mothmoney.setText(opens);//开盘时间
					rendout_details_data.setText(address);
					info_adds.setText(address); //小区地址
					rendout_details_tel.setText(tel);
					
					// Dialing reads the view's current text; ACTION_DIAL opens the dialer with the
					// number filled in but does not place the call.
					rendout_details_tel.setOnClickListener(new View.OnClickListener() {	
						@Override
						public void onClick(View v) {
							Intent intent=new Intent();
							intent.setAction(Intent.ACTION_DIAL);
							intent.setData(Uri.parse("tel:"+rendout_details_tel.getText().toString()));
							startActivity(intent);												
						} 
					});
					rendout_details_zx.setText(propertyRight);
					rendout_details_xq.setText(ss);
					if(ss!=null&&!"".equals(ss)){
						house_zxs.setVisibility(View.VISIBLE);
						house_zxs.setText(ss);
						
					}
					rendout_details_qy.setText(propertyFee); //物业费
					
					
				
					//获取两个图片的集合地址  newHouse_num
					
					if(result.isNull("figures")){
						newHouse_num.setText("");
					}else{
					JSONObject figure = result.getJSONObject("figures");
					JSONArray ff = figure.getJSONArray("files");
					newHouse_num.setText(""+ff.length());
					 for (int i = 0; i < ff.length(); i++) {
						JSONObject jou =ff.getJSONObject(i);
						 HouseHxBeans hb=new HouseHxBeans();
						 String ancliePath=jou.getString("articlePath");
						 ancliePath=Request.houseListImagurl+ancliePath;
						  hb.setUrl(ancliePath);
						  hb.setConttent(names);
						  imagefilesArray.add(hb);
					}
					}
					 
					 // The carousel always gets at least one entry: an empty URL captioned with
					 // the name when buildingImgs is null, or an empty URL with an empty name when
					 // its file list is empty.
					 if(result.isNull("buildingImgs")){ //图库
						 mImageUrl.add("");
						 mImageName.add(names);
					 }else{
					  JSONObject buildingImgs = result.getJSONObject("buildingImgs");
					  ImageURL="";
					  JSONArray file = buildingImgs.getJSONArray("files");
					  if(file.length()>0){
					   for (int i = 0; i < file.length(); i++) {
						JSONObject jo=file.getJSONObject(i);
						String ancliePath=jo.getString("articlePath");
						// An image with a null path still adds an empty URL, so mImageUrl and
						// mImageName keep the same length and order.
						if(jo.isNull("articlePath")){
							ImageURL="";
						}else{
						  ImageURL=Request.houseListImagurl+ancliePath;
						}
						mImageName.add(names);
						mImageUrl.add(ImageURL);
					}
					  }else{
						  ImageURL="";
						  mImageUrl.add(ImageURL);
					      mImageName.add("");
					  }
					  }
					// Sent only after every field and list above is filled; a JSON error before
					// this point means message 1 never arrives.
					han.sendEmptyMessage(1);
				}else{
					// A reply with success false shows the server's message and changes no views.
					Toast.makeText(NewRelepseDeatilsActivity.this, js1.getString("message"), Toast.LENGTH_SHORT).show();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			}
		});
	}
	
	 /**
	  * Carousel callbacks: a tap opens the full-screen pager at the tapped position with the whole
	  * URL list, and each slide's image is loaded through ImageLoader with the shared options.
	  */
	 private ImageCycleView.ImageCycleViewListener mAdCycleViewListener = new ImageCycleView.ImageCycleViewListener() {

	 @Override
	 public void onImageClick(int position, View imageView) {
		  Intent intent = new Intent();
		  intent.setClass(NewRelepseDeatilsActivity.this, ImagePagerActivity.class);
		  intent.putExtra("title_tv", "图片查看");
		  intent.putExtra("position", position);
		  intent.putStringArrayListExtra("list_url", mImageUrl);
		  startActivity(intent);
	}

	  @Override
	  public void displayImage(String imageURL, ImageView imageView) {
	   ImageLoader.getInstance().displayImage(imageURL, imageView, Constants.IM_IMAGE_OPTIONS);
	  }
	  };
	/**
	 * URL of the last carousel image, null until the listing response and empty when there are no
	 * building images; the share button passes it on.
	 */
	private String ImageURL;
	@Override
	public int getLayout() {
		return R.layout.activity_new_details;
	}
}
