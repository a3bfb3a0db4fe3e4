/*
 * Shows HospitalOfficeBean entries in medicalgridview_rentout cells, with the name in
 * tv_renout_name and the address, passed through Tools.getHtmlText, in tv_renout_content. New
 * cells keep both views in a viewHoder stored as the tag, so reused cells skip the lookups.
 */
package com.solvaro.oilfield.oilfiled.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.beans.HospitalOfficeBean;
import com.solvaro.oilfield.oilfiled.utils.Tools;

import java.util.ArrayList;

public class MedicalGridView_RentoutAdapter extends BaseAdapter {
	Context c;
	ArrayList<HospitalOfficeBean> al;

	public MedicalGridView_RentoutAdapter(Context c,
			ArrayList<HospitalOfficeBean> al) {
		super();
		
		this.c = c;
		this.al = al;
	}

	@Override
	public int getCount() {
		return al.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the bean, so callers index al directly.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		viewHoder hoder;
		View view = null;
		if (convertView == null) {
			hoder = new viewHoder();
			view = LayoutInflater.from(c).inflate(R.layout.medicalgridview_rentout,
					null);
			hoder.tv = (TextView) view.findViewById(R.id.tv_renout_name);
			hoder.tv_renout_content=(TextView) view.findViewById(R.id.tv_renout_content);
			view.setTag(hoder);
		} else {
			view = convertView;
			hoder = (viewHoder) view.getTag();
		}
		// Both TextViews are rewritten on every bind, so a reused cell never keeps the name or
		// address of an earlier position.
		hoder.tv.setText(al.get(position).getName());
		StringBuffer sb=new StringBuffer();
		// The address goes through Tools.getHtmlText and is not set as a raw string.
		hoder.tv_renout_content.setText(Tools.getHtmlText(al.get(position).getAddr()));
		return view;

	}

	class viewHoder {
		TextView tv;
		TextView tv_renout_content;
	}
}
