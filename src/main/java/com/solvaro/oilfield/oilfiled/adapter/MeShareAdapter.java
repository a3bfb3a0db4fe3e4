/*
 * Builds share-option cells from two parallel arrays, a label and an icon resource id for each
 * position, inflating itme_share and keeping its ImageView and TextView in a viewHoder stored as
 * the cell's tag.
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

/**
 * A label array and an icon array are read side by side by index.
 */
public class MeShareAdapter extends BaseAdapter {
	Context c;
	String[] name;
	int[] icon;

	public MeShareAdapter(Context c, String[] name, int[] icon) {
		super();
		this.c = c;
		this.name = name;
		this.icon = icon;
	}

	@Override
	public int getCount() {
		// The count comes from name alone, so icon needs at least name.length entries, or getView
		// throws ArrayIndexOutOfBoundsException at the first missing index.
		return name.length;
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
		viewHoder hoder;
		View view = null;
		if (convertView == null) {
			hoder = new viewHoder();

			view = LayoutInflater.from(c).inflate(R.layout.itme_share, null);
			hoder.iv = (ImageView) view.findViewById(R.id.share_image);
			hoder.tv = (TextView) view.findViewById(R.id.share_txt);
			view.setTag(hoder);

		} else {
			view = convertView;
			hoder = (viewHoder) view.getTag();
		}
		// Both views are set on every bind, so a reused cell never shows the icon or label of an
		// earlier position.
		hoder.iv.setImageResource(icon[position]);
		hoder.tv.setText(name[position]);
		return view;

	}

	class viewHoder {
		ImageView iv;
		TextView tv;
	}
}
