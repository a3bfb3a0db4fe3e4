/*
 * Supplies grid cells built from parallel lists of titles and drawable resource ids. The cell
 * count comes from the separate count argument. Each cell reuses its TextView and ImageView
 * through a ViewHolder kept in its tag.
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

import java.util.ArrayList;

public class MyGridViewAdapter extends BaseAdapter{

	Context context;
	int count;
	ArrayList<String> title;
	ArrayList<Integer> icon;
	/**
	 * getView reads title and icon by position. Both lists need at least count entries, or get
	 * throws IndexOutOfBoundsException.
	 */
	public MyGridViewAdapter(Context context, int count , ArrayList<String> title, ArrayList<Integer> icon){
		this.context=context;
		this.count = count;
		this.title = title;
		this.icon = icon;
	}
	@Override
	public int getCount() {
		return count;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vh;
		if (convertView == null) {
			vh = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.listitem_find_gd, null);
			vh.tv = (TextView) convertView.findViewById(R.id.textView1);
			vh.iv = (ImageView) convertView.findViewById(R.id.imageView1);
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}
		vh.tv.setText(title.get(position));
		// Each icon entry is a drawable resource id and is set directly on the image view.
		vh.iv.setImageResource(icon.get(position));
		
		return convertView;
	}
	
	class ViewHolder{
		public TextView tv;
		public ImageView iv;
	}
}
