/*
 * Shows HouseHxBeans as grid cells, each with a caption from getConttent and an image loaded from
 * getUrl by the shared ImageLoader using the app's options. Cells reuse their views through a
 * holder kept on the tag. getItem and getItemId return the position.
 */
package com.solvaro.oilfield.oilfiled.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.solvaro.oilfield.oilfiled.Constants;
import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.beans.HouseHxBeans;

import java.util.ArrayList;

public class HouseHXIamge_TextAdapter extends BaseAdapter {
	Context c;
	ArrayList<HouseHxBeans> hx;
	public HouseHXIamge_TextAdapter(Context c,ArrayList<HouseHxBeans> hx)
	{
		this.c=c;
		this.hx=hx;
	}
	@Override
	public int getCount() {
		// An empty list shows no cells; a null list throws here.
		return hx.size();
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

		mViewHodle hodle=null;
		if(convertView==null)
		{
			hodle=new mViewHodle();
			convertView=LayoutInflater.from(c).inflate(R.layout.item_surpper_gridhx, null);
			hodle.iv=(ImageView) convertView.findViewById(R.id.hx_iv);
			hodle.tv=(TextView) convertView.findViewById(R.id.hx_tv);
			convertView.setTag(hodle);
		}else{
			hodle=(mViewHodle) convertView.getTag();
		}
		hodle.tv.setText(hx.get(position).getConttent());

		// The load runs asynchronously and is tied to the ImageView, so when a cell is reused the
		// newer URL's request replaces the older one for that view.
		ImageLoader.getInstance().displayImage(hx.get(position).getUrl(), hodle.iv, Constants.IM_IMAGE_OPTIONS);

		return convertView;
	}

	class mViewHodle{
		ImageView iv;
		TextView tv;
	}
}
