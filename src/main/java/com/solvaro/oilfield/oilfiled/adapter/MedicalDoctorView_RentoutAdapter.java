/*
 * Lists HouseKeepingList titles in cells inflated from medicalgridview_rentout, one cell per bean,
 * with the views kept in a viewHoder stored as the cell's tag so reused cells skip the lookups.
 * Only the title view receives text here. MedicalGridView_RentoutAdapter inflates the same layout.
 */
package com.solvaro.oilfield.oilfiled.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.beans.HouseKeepingList;

import java.util.ArrayList;

public class MedicalDoctorView_RentoutAdapter extends BaseAdapter {
	Context c;
	ArrayList<HouseKeepingList> al;

	public MedicalDoctorView_RentoutAdapter(Context c,
			ArrayList<HouseKeepingList> al) {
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
		// Returns the position itself rather than the bean, so callers look beans up in al.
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
		// The title is set on every bind, so a reused cell always shows the bean at the current
		// position.
		hoder.tv.setText(al.get(position).getTitle());
		return view;

	}

	class viewHoder {
		TextView tv;
		TextView tv_renout_content;
	}
}
