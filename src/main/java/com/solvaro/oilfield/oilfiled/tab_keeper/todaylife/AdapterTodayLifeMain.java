/*
 * Binds HeadLines_View items to rows showing a title, summary text, a comment count and an image
 * that ImageLoader fetches. getView inflates a row only when none is recycled, caches its child
 * views in a ViewHolder tag, then fills them from the item at that position. The adapter keeps the
 * list reference it was given, so getCount follows that list's current size.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.todaylife;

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

import java.util.ArrayList;

public class AdapterTodayLifeMain extends BaseAdapter{

	ArrayList<HeadLines_View> items;
	Context context;


	

	
	public AdapterTodayLifeMain(Context context, ArrayList<HeadLines_View> items) {
		super();
		this.context = context;
		this.items = items;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_listview_todaylifemain, null);
			holder.tv_today_title = (TextView) convertView
					.findViewById(R.id.tv_today_title);
			holder.tv_today_content = (TextView) convertView
					.findViewById(R.id.tv_today_content);
			holder.tv_today_pinlun = (TextView) convertView
					.findViewById(R.id.tv_today_pinlun);
			holder.iv_today_image = (ImageView) convertView
					.findViewById(R.id.iv_today_image);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.tv_today_title.setText(items.get(position).getTitle());
		holder.tv_today_content.setText(items.get(position).getAbout());
		// comnum is text, so a missing count shows as an empty string followed by the 条评论 suffix.
		holder.tv_today_pinlun.setText(items.get(position).getComnum() + "条评论"); 
		
		ImageLoader.getInstance().displayImage(items.get(position).getImgFile(),holder.iv_today_image,Constants.IM_IMAGE_OPTIONS);
		return convertView;
	}

	class ViewHolder {
		TextView tv_today_title;
		TextView tv_today_content;
		TextView tv_today_pinlun;
		ImageView iv_today_image;
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

}
