/*
 * Fills a grid of icon-and-name cells from HouseKeepingList items, reusing each cell's views
 * through a holder kept on its tag. getItem and getItemId both return the position itself.
 */
package com.solvaro.oilfield.oilfiled.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.beans.HouseKeepingList;

import java.util.ArrayList;

public class GridView_RentoutAdapter extends BaseAdapter {
	Context c;
	ArrayList<HouseKeepingList> al;
	public GridView_RentoutAdapter(Context c,ArrayList<HouseKeepingList> al)
	{
		this.c=c;
		this.al=al;
	}
	@Override
	public int getCount() {
		
		// An empty list shows no cells; a null list throws here.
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
	public View getView(int position, View convertView, ViewGroup parent) {
		viewHoder hoder=null;
		if(convertView==null)
		{
			hoder=new viewHoder();
			convertView=LayoutInflater.from(c).inflate(R.layout.gridview_rentout, null);
			hoder.iv=(ImageView) convertView.findViewById(R.id.iv_rentout_icon);
			hoder.tv=(TextView) convertView.findViewById(R.id.tv_renout_name);
			convertView.setTag(hoder);
		}else{
			hoder=(viewHoder) convertView.getTag();
		}
		
		// The value of getCommentNum is used as a drawable resource id for the cell background, so
		// each item must carry a valid drawable id in that field; 0 leaves no background.
		hoder.iv.setBackgroundResource(al.get(position).getCommentNum());
		hoder.tv.setText(al.get(position).getTitle());
		
		return convertView;
	}
	class viewHoder{
			ImageView iv;
			TextView tv;
	}
}
