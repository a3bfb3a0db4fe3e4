/*
 * Shows HouseKeepingList titles in grid cells with check boxes and reports every check change to
 * the caller's Handler. The adapter keeps checked states by position in a SparseBooleanArray, so a
 * recycled cell shows the state of the row it now displays. Each change goes out as a Message
 * whose Bundle holds the position as a string under "pos" and the new state under "isChecked".
 */
package com.solvaro.oilfield.oilfiled.adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.beans.HouseKeepingList;

import java.util.ArrayList;

public class GridView_RentoutFBAdapter extends BaseAdapter {
	Context c;
	ArrayList<HouseKeepingList> al;
	Handler han;
	/**
	 * Positions never stored read as false, so every box starts unchecked; the states persist only
	 * as long as this adapter.
	 */
	private final SparseBooleanArray checkedStates = new SparseBooleanArray();

	public GridView_RentoutFBAdapter(Context c, ArrayList<HouseKeepingList> al, Handler han)
	{
		this.c=c;
		this.al=al;
		this.han=han;
	}
	@Override
	public int getCount() {
		
		return al.size();
	}

	@Override
	public Object getItem(int position) {
		
		return position;
	}

	@Override
	public long getItemId(int position) {
		
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		viewHoder hoder=null;
		if(convertView==null)
		{
			hoder=new viewHoder();
			convertView=LayoutInflater.from(c).inflate(R.layout.gridview_rentout, null);
			hoder.iv=(ImageView) convertView.findViewById(R.id.iv_rentout_icon);
			hoder.tv=(TextView) convertView.findViewById(R.id.tv_renout_name);
			hoder.iv_rentout_cb=(CheckBox)convertView.findViewById(R.id.iv_rentout_cb);
			convertView.setTag(hoder);
		}else{
			hoder=(viewHoder) convertView.getTag();
		}

		hoder.iv_rentout_cb.setVisibility(View.VISIBLE);
		hoder.tv.setText(al.get(position).getTitle());
		// The old listener is removed before setChecked. Otherwise restoring the saved state in a
		// recycled cell would fire the previous row's listener, overwrite that row's state and
		// send a spurious message.
		hoder.iv_rentout_cb.setOnCheckedChangeListener(null);
		hoder.iv_rentout_cb.setChecked(checkedStates.get(position));

		// A new listener is made on each bind and captures the final position, so changes are
		// recorded and reported for the row the cell now shows.
		hoder.iv_rentout_cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton button, boolean isChecked) {
				checkedStates.put(position, isChecked);
				// obtainMessage sets han as the target, so sendToTarget queues the message on
				// han's thread and it is handled asynchronously.
				Message ms=han.obtainMessage();
				Bundle b=new Bundle();
				b.putString("pos", position+"");
				b.putBoolean("isChecked", isChecked);
				ms.setData(b);
				ms.sendToTarget();
			}
		});

		return convertView;
	}
	class viewHoder{
			ImageView iv;
			TextView tv;
			CheckBox iv_rentout_cb;
	}
}
