/*
 * Fills a grid of rent-price cells from PriceBean items. The cell at
 * YbonApplication.getUser_2().getRentHoust_money_pos() is drawn in R.color.rentou_rental and the
 * others in R.color.new_ftitle_liusi. Cells reuse the viewHoder kept in the view tag.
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
import com.solvaro.oilfield.oilfiled.beans.PriceBean;

import java.util.ArrayList;

public class HousePriceGridView_RentoutAdapter2 extends BaseAdapter {
	ArrayList<PriceBean> list;
	Context context;
	class viewHoder{
		TextView tv;
	}
	public HousePriceGridView_RentoutAdapter2(Context context,ArrayList<PriceBean> list) {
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
		// Both branches set the colour, so a recycled cell does not keep a stale highlight.
		if(YbonApplication.getUser_2().getRentHoust_money_pos()==position){
			holder.tv.setTextColor(context.getResources().getColor(R.color.rentou_rental));
		}else{
			holder.tv.setTextColor(context.getResources().getColor(R.color.new_ftitle_liusi));
		}
		// Position 0 shows getMinPrice() alone. Every other cell joins min and max with "--", e.g.
		// "800" and "1500" give "800--1500".
		if(position==0){
			holder.tv.setText(list.get(position).getMinPrice());
		}else{
			holder.tv.setText(list.get(position).getMinPrice()+"--"+list.get(position).getMaxPrice());
		}
		return convertView;
	}

}
