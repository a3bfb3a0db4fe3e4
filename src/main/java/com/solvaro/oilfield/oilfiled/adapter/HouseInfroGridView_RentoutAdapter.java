/*
 * Fills a grid of community-name cells from CommunityBean items, highlighting the community stored
 * in YbonApplication's rent_out_quyu value. Each bind resets the cell to the colours captured from
 * the layout, then chooses the highlight. "00" means unset. A non-empty value is compared with
 * getCommunityId(). An empty value highlights position 0 if it is the "全部社区" entry. The first bind
 * in the "00" state also stores the user's left community ID into rent_out_quyu.
 */
package com.solvaro.oilfield.oilfiled.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.YbonApplication;
import com.solvaro.oilfield.oilfiled.beans.CommunityBean;

import java.util.ArrayList;

public class HouseInfroGridView_RentoutAdapter extends BaseAdapter {
	ArrayList<CommunityBean> list;
	Context context;
	class viewHoder{
		TextView tv;
		/**
		 * Colours defined by the layout for this cell, read once when it is inflated.
		 */
		ColorStateList defaultColors;
	}
	public HouseInfroGridView_RentoutAdapter(Context context,ArrayList<CommunityBean> list) {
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
			holder.defaultColors=holder.tv.getTextColors();
			convertView.setTag(holder);
		}else{
			holder=(viewHoder) convertView.getTag();
		}
		// Undo any highlight a recycled cell brought from another position; the branches below
		// only add a highlight.
		holder.tv.setTextColor(holder.defaultColors);
		if("00".equals(YbonApplication.getRent_out_quyu())){
			if(!"".equals(YbonApplication.getUser_2().getLeftCommunityID())&&!"null".equals(YbonApplication.getUser_2().getLeftCommunityID())&&YbonApplication.getUser_2().getLeftCommunityID()!=null){
				// Once set, rent_out_quyu is no longer "00", so each later bind uses the
				// comparison branch below. The check just after compares against the value written
				// here.
				YbonApplication.setRent_out_quyu(YbonApplication.getUser_2().getLeftCommunityID());
				if(YbonApplication.getRent_out_quyu().equals(list.get(position).getCommunityId())){
					holder.tv.setTextColor(context.getResources().getColor(R.color.rentou_rental));
				}
			}else if(position==0&&"全部社区".equals(list.get(position).getCommunityName())){
				holder.tv.setTextColor(context.getResources().getColor(R.color.rentou_rental));
			}
		}else if(!"".equals(YbonApplication.getRent_out_quyu())){
			if(YbonApplication.getRent_out_quyu().equals(list.get(position).getCommunityId())){
				holder.tv.setTextColor(context.getResources().getColor(R.color.rentou_rental));
			}
		}else if(position==0&&"全部社区".equals(list.get(position).getCommunityName())){
			holder.tv.setTextColor(context.getResources().getColor(R.color.rentou_rental));
		}
		holder.tv.setText(list.get(position).getCommunityName());
		return convertView;
	}

}
