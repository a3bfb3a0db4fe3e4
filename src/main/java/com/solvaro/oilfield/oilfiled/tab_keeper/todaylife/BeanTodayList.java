/*
 * Fetches the headline list from the server with an asynchronous GET and publishes it in the
 * static al_todaylist. The field stays null until the first reply has been parsed, so readers must
 * wait until the callback has run.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.todaylife;

import com.google.gson.Gson;
import com.solvaro.oilfield.oilfiled.utils.LD;
import com.solvaro.oilfield.oilfiled.utils.Request;

import java.util.ArrayList;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BeanTodayList {
	private static Gson gson;

	public static ArrayList<HeadLines_View> al_todaylist;

	public static void getHeadTodaylist() {
		gson = new Gson();
		AjaxParams params = new AjaxParams();
		String url = Request.todaylife + Request.METHOD_HOMEHLINESLISTURL;
		FinalHttp http = new FinalHttp();
		http.get(url, params, new AjaxCallBack<String>(){
			@Override
			public void onSuccess(String s) {
				LD.E("---->s:"+s);
				super.onSuccess(s);
				
				try {
					JSONObject object = new JSONObject(s);
					boolean success = object.getBoolean("success");
					// When success is false the list is not reassigned, so it keeps its earlier
					// value, or null.
					if (success) {
						
					JSONArray jsonArray = object.getJSONArray("result");
					al_todaylist = new ArrayList<HeadLines_View>();
					for(int i =0;i<jsonArray.length();i++){
						JSONObject jsonObject = jsonArray.getJSONObject(i);
						HeadLines_View bean = gson.fromJson(jsonObject.toString(), HeadLines_View.class);
						// Prefixes each image path with the same base that the request URL uses.
						bean.setImgFile(Request.todaylife+bean.getImgFile());
						al_todaylist.add(bean);
					}
					}
				} catch (JSONException e) {
					e.printStackTrace();
					// A malformed reply leaves an empty list, dropping any beans already added to
					// the new list.
					al_todaylist = new ArrayList<HeadLines_View>();
				}
			}
		});
	}

}
