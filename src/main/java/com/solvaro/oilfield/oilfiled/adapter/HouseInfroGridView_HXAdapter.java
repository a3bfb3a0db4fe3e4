/*
 * Fills a grid of text cells from a list of CommunityBean items, each cell showing the item's
 * getHx() value. getView inflates gridview_rentout2 only when no recycled view is offered;
 * otherwise it reuses the viewHoder kept in the view's tag. The text colour comes from shared
 * state on YbonApplication.getUser_2().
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

public class HouseInfroGridView_HXAdapter extends BaseAdapter {
	ArrayList<CommunityBean> list;
	Context context;
	/**
	 * Holds the cell's text view so findViewById runs once per inflated cell rather than on every
	 * bind.
	 */
	class viewHoder{
		TextView tv;
	}
	public HouseInfroGridView_HXAdapter(Context context,ArrayList<CommunityBean> list) {
		this.context=context;
		this.list=list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	/**
	 * Returns the boxed position, not the bean, so callers read the list by index.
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
		// An empty string, the literal "null" and null all count as no community. The literal
		// comparisons come first, so a null ID does not throw before the null check.
		if(!"".equals(YbonApplication.getUser_2().getLeftCommunityID())&&!"null".equals(YbonApplication.getUser_2().getLeftCommunityID())&&YbonApplication.getUser_2().getLeftCommunityID()!=null){
			if(YbonApplication.getUser_2().getLeftCommunityID().equals(list.get(position).getCommunityId())){
				holder.tv.setTextColor(context.getResources().getColor(R.color.rentou_rental));
			}
		}else{
			holder.tv.setTextColor(context.getResources().getColor(R.color.new_ftitle_liusi));
		}
		String desc = null;
		if(list.get(position)!=null){
			desc=list.get(position).getHx();
		}
		
		// Both branches set the colour, so this check decides the final colour of every cell:
		// R.color.rentou_rental at getHouse2_tingshi_pos(), R.color.new_ftitle_liusi elsewhere.
		if(YbonApplication.getUser_2().getHouse2_tingshi_pos()==position){
			holder.tv.setTextColor(context.getResources().getColor(R.color.rentou_rental));
		}else{
			holder.tv.setTextColor(context.getResources().getColor(R.color.new_ftitle_liusi));
		}
		holder.tv.setText(desc);
		return convertView;
	}

}
