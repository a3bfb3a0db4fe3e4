/*
 * Shows a grid of images, one per string in al, inflating gridview_rentoutiamge and keeping its
 * ImageView in a viewHoder stored as the cell's tag. On each bind the string is decoded through
 * BitmapUtils at a size taken from dip2px of 50.
 */
package com.solvaro.oilfield.oilfiled.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.utils.BitmapUtils;

import java.util.ArrayList;

public class ImageFBGridViewAdapter extends BaseAdapter {
	Context c;
	ArrayList<String> al;

	public ImageFBGridViewAdapter(Context c, ArrayList<String> al) {
		super();
		
		this.c = c;
		this.al = al;
	}

	@Override
	public int getCount() {
		return al.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the boxed position, not the string, so callers read paths from al.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		viewHoder hoder;
		View view = null;
		if (convertView == null) {
			hoder = new viewHoder();
			view = LayoutInflater.from(c).inflate(R.layout.gridview_rentoutiamge,
					null);
			hoder.gv_iamge = (ImageView) view.findViewById(R.id.gv_iamge);
			view.setTag(hoder);
		} else {
			view = convertView;
			hoder = (viewHoder) view.getTag();
		}
		// cw is passed as both the requested width and the requested height, so the decode targets
		// a square of that many pixels.
		int cw=BitmapUtils.dip2px(c, 50.0F);
		//设置图片
		if (!("".equals(al.get(position)))&&al.get(position)!=null) {
			Bitmap bitmap = BitmapUtils
					.decodeSampledBitmapFromResource(al.get(position),
							cw, cw);
			hoder.gv_iamge.setImageBitmap(bitmap);
		}
		return view;

	}

	class viewHoder {
		ImageView gv_iamge;
	}
}
