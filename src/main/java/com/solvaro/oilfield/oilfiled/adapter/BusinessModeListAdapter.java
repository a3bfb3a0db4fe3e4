/*
 * Feeds a list with rows built from two parallel arrays, giving each row an image resource id and
 * a title. Row views are recycled through a holder stored as the view's tag.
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
 * 自定义适配器
 */
public class BusinessModeListAdapter extends BaseAdapter {
	/**
	 * Drawable resource ids, indexed like datas; it must be at least as long as datas, because the
	 * row count comes from datas alone.
	 */
	private int[] imgs;
	private String [] datas;
	private LayoutInflater mInflater;

	public BusinessModeListAdapter(Context context ,String [] datas ,int [] imgs) {
		super();
		this.datas=datas;
		this.imgs = imgs;
		mInflater=LayoutInflater.from(context);
	}



	@Override
	public int getCount() {
		// Row count follows datas only; a position past the end of imgs throws when that row is
		// drawn.
		return datas.length;
	}

	@Override
	public Object getItem(int i) {
		// Items are not exposed through the adapter, so click handlers must index the arrays
		// themselves.
		return null;
	}

	@Override
	public long getItemId(int i) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup viewGroup) {
		ViewHolder vh;
		if (convertView == null) { //如果缓存不存在，则创建一个新的view，并且创建viewhodler
			vh = new ViewHolder();
			convertView = mInflater.inflate(R.layout.list_item_business_mode, null);
			// The holder is tagged before its fields are filled, which is fine because the tag
			// refers to the same object.
			convertView.setTag(vh);
			vh.img_business_mode_item_left = (ImageView) convertView.findViewById(R.id.img_business_mode_item_left);
			vh.tv_business_mode_item_title = (TextView) convertView.findViewById(R.id.tv_business_mode_item_title);
		} else { // 如果缓存存在，直接获取viewholder然后通过点来改变其属性即可，不需要创建Item
			vh = (ViewHolder) convertView.getTag();
		}
		// The image is applied as the background rather than the image source, so it is stretched
		// to the view's bounds.
		vh.img_business_mode_item_left.setBackgroundResource(imgs[position]);
		vh.tv_business_mode_item_title.setText(datas[position]);
		return convertView;
	}

	public final class ViewHolder {
		public   ImageView img_business_mode_item_left;
		public   TextView tv_business_mode_item_title;

	}
}
