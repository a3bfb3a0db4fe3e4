/*
 * Maps CommunityBean items onto gridview_rentout2 cells. Each cell is labelled with its community
 * name when that name is non-null and non-empty, and with getHx() otherwise. Each inflated cell
 * keeps its text view in a viewHoder set as the tag, so recycled cells skip the lookup. The
 * highlight is read from YbonApplication.getUser_2().getNewHoust_tingshi_pos() on every bind.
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

public class HouseInfroGridView_HXAdapter3 extends BaseAdapter {
	ArrayList<CommunityBean> list;
	Context context;
	class viewHoder{
		TextView tv;
	}
	public HouseInfroGridView_HXAdapter3(Context context,ArrayList<CommunityBean> list) {
		this.context=context;
		this.list=list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the bean.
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
		String desc=null;
		if(list.get(position).getCommunityName()!=null&&!"".equals(list.get(position).getCommunityName())){
			// getLeftCommunityID() must not be null here, since equals is invoked on it for every
			// named item.
			if(YbonApplication.getUser_2().getLeftCommunityID().equals(list.get(position).getCommunityId())){
				holder.tv.setTextColor(context.getResources().getColor(R.color.rentou_rental));
			}else{
				holder.tv.setTextColor(context.getResources().getColor(R.color.new_ftitle_liusi));
			}
			desc=list.get(position).getCommunityName();
		}else{
			desc=list.get(position).getHx();
		}
		
		// Sets the colour in both branches, so the cell at getNewHoust_tingshi_pos() is shown in
		// R.color.rentou_rental whatever the community check chose.
		if(YbonApplication.getUser_2().getNewHoust_tingshi_pos()==position){
			holder.tv.setTextColor(context.getResources().getColor(R.color.rentou_rental));
		}else{
			holder.tv.setTextColor(context.getResources().getColor(R.color.new_ftitle_liusi));
		}
		holder.tv.setText(desc);
		return convertView;
	}

}
