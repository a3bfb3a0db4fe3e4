/*
 * Lists house layouts as a filter and reruns the new-house listing with the one picked. initView
 * puts an all-layouts entry at index 0 and requests the house_layout dictionary. The async
 * callback appends one entry per result, using code as the id and val as the label, then posts to
 * handler, which only then creates the adapter and attaches it to the grid. A click stores the
 * chosen code, or an empty value for index 0, as the User's layout. It then calls the activity's
 * factorRequest with the layout and that User's community and price values.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.newhouse;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.InjectView;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.YbonApplication;
import com.solvaro.oilfield.oilfiled.adapter.HouseInfroGridView_HXAdapter3;
import com.solvaro.oilfield.oilfiled.base.YbonBaseFragment;
import com.solvaro.oilfield.oilfiled.beans.CommunityBean;
import com.solvaro.oilfield.oilfiled.beans.User;
import com.solvaro.oilfield.oilfiled.utils.Request;

import java.util.ArrayList;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** 筛选：户型 **/
public class NewHouseFilterTypeFragment extends YbonBaseFragment {

	@InjectView(R.id.info_hxgv)
	GridView info_hxgv;

	HouseInfroGridView_HXAdapter3 houseTypeAdapter;
	/**
	 * Holds layouts in CommunityBean's hx fields; index 0 is the all-layouts entry added in
	 * initView.
	 */
	ArrayList<CommunityBean> houseTypes = new ArrayList<CommunityBean>();

	@Override
	public int getLayout() {
		return R.layout.fragment_newhouse_filter_type;
	}

	@Override
	public void initView() {
		super.initView();

		CommunityBean ycommunity = new CommunityBean();
		ycommunity.setHxID("-1");
		ycommunity.setHx("全部");
		houseTypes.add(ycommunity);

		GetRequetQY();
		info_hxgv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				NewHouseListActivity activity = (NewHouseListActivity) getActivity();

				User user = YbonApplication.getUser_2();
				if (position == 0) {
					user.setHx("");
				} else {
					user.setHx(houseTypes.get(position).getHxID());
				}
				user.setNewHoust_tingshi_pos(position);

				activity.factorRequest(user.getCommunity_Id(), user.getMinPrice(),user.getMaxPrice(),user.getHx());
			}
		});

	}

	/**
	 * 获取户型列表
	 */
	void GetRequetQY() {
		AjaxParams params = new AjaxParams();
		params.put("dictCode", "house_layout");
		String url = Request.Communityurl + "dictInstancesByDictCode";
		FinalHttp fh = new FinalHttp();

		fh.get(url, params, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				try {
					JSONObject obj = new JSONObject(t);
					if (obj.getBoolean("success")) {
						JSONArray array = obj.getJSONArray("result");
						for (int i = 0; i < array.length(); i++) {
							CommunityBean communityBean = new CommunityBean();

							String name = array.getJSONObject(i).getString("val");
							communityBean.setHxID(array.getJSONObject(i).getString("code"));
							communityBean.setHx(name);
							houseTypes.add(communityBean);
						}
						// Posted only when success is true; otherwise the grid never gets an
						// adapter and stays empty.
						handler.sendEmptyMessage(1);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
		});
	}

	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// The adapter is made here rather than in initView, so the grid stays empty until a
			// successful load; each message builds a new adapter.
			houseTypeAdapter = new HouseInfroGridView_HXAdapter3(getActivity(),
					houseTypes);
			info_hxgv.setAdapter(houseTypeAdapter);
			houseTypeAdapter.notifyDataSetInvalidated();
		}
	};

}
