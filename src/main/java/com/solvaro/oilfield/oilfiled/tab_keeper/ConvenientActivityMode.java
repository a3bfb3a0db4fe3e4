/*
 * Same convenience-service list as ConvenientActivity, using the same layout, request and adapter
 * flow: initView fetches items for a fixed type id into lists and signals han to invalidate the
 * adapter. It differs in two ways: a tap on any item always requests the detail url with the
 * stored, RSA-encrypted credentials, with no needLogin, login or level check, and the details
 * screen gets only a url extra, no title. Parse errors also signal han, so a partly filled list is
 * still shown.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.YbonApplication;
import com.solvaro.oilfield.oilfiled.adapter.ConvenientActivityAdapter;
import com.solvaro.oilfield.oilfiled.base.YbonBaseActivity;
import com.solvaro.oilfield.oilfiled.beans.ConvenientActivityDetails;
import com.solvaro.oilfield.oilfiled.beans.ConvenientActivityList;
import com.solvaro.oilfield.oilfiled.rsa.RSAUtils;
import com.solvaro.oilfield.oilfiled.utils.Request;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConvenientActivityMode extends YbonBaseActivity {

	@InjectView(R.id.img_common_back)
	ImageView img_common_back;
	@InjectView(R.id.tv_common_title)
	TextView tv_common_title;

	@InjectView(R.id.listview_convenient)
	ListView listview_convenient;

	ConvenientActivityAdapter convenientActivityAdapter;
	List<ConvenientActivityList> lists = new ArrayList<ConvenientActivityList>();
	
	@Override
	public int getLayout() {
		return R.layout.activity_convenient;
	}
	
	@Override
	public void initView() {
		super.initView();
		tv_common_title.setText("便民服务");

		convenientActivityAdapter = new ConvenientActivityAdapter(this, lists);
		listview_convenient.setAdapter(convenientActivityAdapter);
		
		FinalHttp fh = new FinalHttp();
		AjaxParams ap = new AjaxParams();

		ap.put("typeId", "105");

		fh.get(Request.convenientActivityUrl, ap, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String s) {
				super.onSuccess(s);

				try {
					JSONObject jobj = new JSONObject(s);
					boolean isTrue = jobj.getBoolean("success");

					if (isTrue) {
						// Only a reply with success true replaces the old items.
						lists.clear();
						JSONArray array = new JSONArray(jobj
								.getString("result"));
						// A missing field in any item throws and ends the loop; items parsed
						// before it remain in lists.
						for (int i = 0; i < array.length(); i++) {
							JSONObject obj = new JSONObject(array
									.getString(i));
							ConvenientActivityList detailsList = new ConvenientActivityList();
							detailsList.setId(obj.getString("id"));
							detailsList.setName(obj.getString("name"));
							detailsList.setUrl(obj.getString("url"));
							detailsList.setFilePath(obj
									.getString("filePath"));
							detailsList.setCreateTime(obj
									.getString("createTime"));
							detailsList.setAppIcon(obj
									.getString("appIcon"));
							detailsList.setNeedLogin(obj
									.getString("needLogin"));

							lists.add(detailsList);
						}
						han.sendEmptyMessage(1);
					}
				} catch (JSONException e) {
					e.printStackTrace();
					// Also signals on a parse error, so the view shows lists as it stands: the old
					// items if parsing failed before clear, otherwise those parsed before the
					// error.
					han.sendEmptyMessage(1);
				}
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
			}
		});
		listview_convenient.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, final int number, long rowId) {
				
				YbonApplication.getUser_2();
				
				// number is the adapter position, valid only while lists matches what is
				// displayed.
				final String id = lists.get(number).getId();

				FinalHttp fh = new FinalHttp();
				AjaxParams ap = new AjaxParams();
				try {
					// If encryption throws, the request still goes out with only the id parameter.
					ap.put("username", RSAUtils.encryptByPublicKey(YbonApplication.getUser_2().getYbo_name(), RSAUtils.KEY));
					ap.put("password", RSAUtils.encryptByPublicKey(YbonApplication.getUser_2().getYbo_pass(), RSAUtils.KEY));
				} catch (Exception e) {
					e.printStackTrace();
				}

				ap.put("id", id);

				fh.get(Request.convenientActivityDetailUrl, ap, new AjaxCallBack<String>() {
					@Override
					public void onSuccess(String s) {
						super.onSuccess(s);
						try {
							JSONObject jobj = new JSONObject(s);
							// result holds the page url; a reply without it is logged and nothing
							// opens.
							String url = jobj.getString("result");
							
							Intent i = new Intent(ConvenientActivityMode.this, ConvenientActivityDetails.class);
							i.putExtra("url", url);
							// No title extra here, unlike ConvenientActivity.
							startActivity(i);
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onFailure(Throwable t, int errorNo,String strMsg) {
						super.onFailure(t, errorNo, strMsg);
					}
				});
			}
		});
	}
	
	@OnClick({R.id.img_common_back})
	@Override
	public void onClick(View v) {
		super.onClick(v);

		switch (v.getId()) {
		case R.id.img_common_back:
			finish();
			break;
		default:
			break;
		}
	}
	
	/**
	 * Built on the main thread with the activity, so handleMessage runs there whatever code was
	 * sent.
	 */
	Handler han = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			convenientActivityAdapter.notifyDataSetInvalidated();
		}
	};
}
