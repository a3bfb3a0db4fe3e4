/*
 * Fills a grid of price-range cells from PriceBean items. The cell at
 * YbonApplication.getUser_2().getHouse2_pos() is highlighted in R.color.rentou_rental and the rest
 * are drawn in R.color.new_ftitle_liusi. The label is built from getMinPrice() and getMaxPrice()
 * according to the position and the max value.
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

public class HousePriceGridView_RentoutAdapter extends BaseAdapter {
	ArrayList<PriceBean> list;
	Context context;
	class viewHoder{
		TextView tv;
	}
	public HousePriceGridView_RentoutAdapter(Context context,ArrayList<PriceBean> list) {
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
		// Both branches set a colour, so no recycled cell keeps an old highlight.
		if(YbonApplication.getUser_2().getHouse2_pos()==position){
			holder.tv.setTextColor(context.getResources().getColor(R.color.rentou_rental));
		}else{
			holder.tv.setTextColor(context.getResources().getColor(R.color.new_ftitle_liusi));
		}
		// The first cell shows only getMinPrice(), whatever its max holds.
		if(position==0){
			holder.tv.setText(list.get(position).getMinPrice());
		}else if("以下".equals(list.get(position).getMaxPrice())){
			holder.tv.setText(list.get(position).getMinPrice()+list.get(position).getMaxPrice());
		}else if("以上".equals(list.get(position).getMaxPrice())){
			holder.tv.setText(list.get(position).getMinPrice()+list.get(position).getMaxPrice());
		}else{
			holder.tv.setText(list.get(position).getMinPrice()+"--"+list.get(position).getMaxPrice());
		}
		return convertView;
	}

}
