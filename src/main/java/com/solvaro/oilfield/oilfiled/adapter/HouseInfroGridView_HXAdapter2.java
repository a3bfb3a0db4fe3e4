/*
 * Fills a grid of text cells from CommunityBean items: an item with a non-empty community name
 * shows that name, and any other item shows its getHx() value. Recycled cells reuse the viewHoder
 * kept in the view tag. The final text colour depends only on whether the position equals
 * YbonApplication.getUser_2().getRenHoust_tingshi_pos().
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
import com.solvaro.oilfield.oilfiled.beans.CommunityBean;

import java.util.ArrayList;

public class HouseInfroGridView_HXAdapter2 extends BaseAdapter {
	ArrayList<CommunityBean> list;
	Context context;
	class viewHoder{
		TextView tv;
	}
	public HouseInfroGridView_HXAdapter2(Context context,ArrayList<CommunityBean> list) {
		this.context=context;
		this.list=list;
	}

	@Override
	public int getCount() {
		return list.size();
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
		String desc = null;
		// A name of "" or null falls to the else branch, so the cell shows getHx() instead.
		if(list.get(position).getCommunityName()!=null&&!"".equals(list.get(position).getCommunityName())){
			// equals is called on getLeftCommunityID(), so it must be non-null whenever a named
			// item is bound.
			if(YbonApplication.getUser_2().getLeftCommunityID().equals(list.get(position).getCommunityId())){
				holder.tv.setTextColor(context.getResources().getColor(R.color.rentou_rental));
			}else{
				holder.tv.setTextColor(context.getResources().getColor(R.color.new_ftitle_liusi));
			}
			desc=list.get(position).getCommunityName();
		}else{
			desc=list.get(position).getHx();
		}
		
		// Both branches set the colour, overriding whatever the community match above chose; the
		// matching position gets R.color.rentou_rental.
		if(YbonApplication.getUser_2().getRenHoust_tingshi_pos()==position){
			holder.tv.setTextColor(context.getResources().getColor(R.color.rentou_rental));
		}else{
			holder.tv.setTextColor(context.getResources().getColor(R.color.new_ftitle_liusi));
		}
		holder.tv.setText(desc);
		return convertView;
	}

}
