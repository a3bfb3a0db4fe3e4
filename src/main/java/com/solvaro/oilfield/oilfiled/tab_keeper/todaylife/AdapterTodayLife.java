/*
 * Binds a list of HeadLines_View items to list rows, each showing a title, a relative day label
 * and an image that ImageLoader loads asynchronously. getView reuses recycled rows through a
 * ViewHolder stored in the row's tag. It turns each item's time string into a label with getTime,
 * which compares only the calendar date with today.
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class AdapterTodayLife extends BaseAdapter{
	ArrayList<HeadLines_View> items;
	Context context;

	public AdapterTodayLife(Context context, ArrayList<HeadLines_View> items) {
		super();
		this.context = context;
		this.items = items;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A row is inflated only when no recycled view is offered. Its child views are looked up
		// once and cached in the tag, so reused rows skip findViewById.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_todaylife_listview, null);
			holder.tv_todaylife_title = (TextView) convertView
					.findViewById(R.id.tv_todaylife_title);
			holder.tv_todaylife_time = (TextView) convertView
					.findViewById(R.id.tv_todaylife_time);
			holder.img_list_item_newhouse = (ImageView) convertView.findViewById(R.id.img_list_item_newhouse);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.tv_todaylife_title.setText(items.get(position).getTitle());
		holder.tv_todaylife_time.setText(getTime(items.get(position).getTime()) );
		ImageLoader.getInstance().displayImage(items.get(position).getImgFile(), holder.img_list_item_newhouse, Constants.IM_IMAGE_OPTIONS);
		return convertView;
	}

	/**
	 * Reads the first 10 characters as a yyyy-MM-dd date, so the input must be at least that long.
	 * Today and that date are both parsed at midnight, and the millisecond gap is divided down to
	 * whole days. One day back gives 86,400,000 ms, so between is 1 and the label is 昨天. A gap of
	 * 0 or a future date gives 今天, and 2 or more gives 两天前. If parsing fails, the original string
	 * is returned.
	 */
	private String getTime(String longtime) {

		String time = longtime.substring(0, 10);
		

		try {
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			
			Date parse = format.parse(format.format(new Date()));
			Date date = format.parse(time);
			long between = (parse.getTime() - date.getTime()) / 1000 / 3600 / 24;
			if (between < 1 ) {
				return "今天";
			} else if (between < 2) {
				return "昨天";
			} else {
				return "两天前";
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return longtime;


	}

	class ViewHolder {
		TextView tv_todaylife_title;
		TextView tv_todaylife_time;
		ImageView img_list_item_newhouse;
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
