/*
 * Fills a grid of text cells from a list of Typeid items, each showing getVal(). The cell whose
 * position equals YbonApplication.getUser_2().getFood_type_pos() is drawn in
 * R.color.rentou_rental, and all others in R.color.new_ftitle_liusi. Recycled cells keep their
 * text view in a viewHoder stored as the view tag.
 */
package com.solvaro.oilfield.oilfiled.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.YbonApplication;
import com.solvaro.oilfield.oilfiled.beans.Typeid;

import java.util.ArrayList;

public class HouseInfroGridView_HXAdapter1 extends BaseAdapter {
	ArrayList<Typeid> list;
	Context context;
	class viewHoder{
		TextView tv;
	}
	public HouseInfroGridView_HXAdapter1(Context context,ArrayList<Typeid> list) {
		this.context=context;
		this.list=list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	/**
	 * Returns the boxed position, not the Typeid, so callers index the list themselves.
	 */
	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		viewHoder holder;
		if(convertView==null){  	
			holder=new viewHoder();
			convertView=LayoutInflater.from(context).inflate(R.layout.gridview_rentout2, null);
			holder.tv=(TextView) convertView.findViewById(R.id.info_qyName);
			convertView.setTag(holder);
		}else{
			holder=(viewHoder) convertView.getTag();
		}
		// Both branches set a colour, so a recycled cell never keeps the highlight from the
		// position it showed before.
		if(YbonApplication.getUser_2().getFood_type_pos()==position){
			holder.tv.setTextColor(context.getResources().getColor(R.color.rentou_rental));
		}else{
			holder.tv.setTextColor(context.getResources().getColor(R.color.new_ftitle_liusi));
		}
		String desc=list.get(position).getVal();
		holder.tv.setText(desc);
		return convertView;
	}

}
