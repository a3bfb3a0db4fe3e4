/*
 * Shows the user's collected items, one row each with a title, a type label and a creation date.
 * Rows are reused through a ViewHolder kept in the view's tag. getView formats the date and maps
 * the entry's entity name to one of a fixed set of Chinese labels.
 */
package com.solvaro.oilfield.oilfiled.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.beans.MyCollectActivityList;

import java.util.ArrayList;
import java.util.List;

public class MyCollectActivityAdapter extends BaseAdapter {
	List<MyCollectActivityList> lists = new ArrayList<MyCollectActivityList>();
	private LayoutInflater mInflater;

	public MyCollectActivityAdapter(Context context,
			List<MyCollectActivityList> lists) {
		mInflater = LayoutInflater.from(context);
		this.lists = lists;
	}

	@Override
	public int getCount() {
		return lists.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the bean itself, while getItemId returns 0 for every row.
		return lists.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.adapter_collect_list, null);
			convertView.setTag(holder);
			holder.title = (TextView) convertView
					.findViewById(R.id.tv_collect_title);
			holder.type = (TextView) convertView
					.findViewById(R.id.tv_collect_type);
			holder.time = (TextView) convertView
					.findViewById(R.id.tv_collect_time);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		MyCollectActivityList list = lists.get(position);
		
		// Year, month and day are joined with hyphens and no zero padding. Year 2021, month 3 and
		// day 7 show as "2021-3-7".
		holder.time.setText(list.getCreateTime().getYear()+"-"+list.getCreateTime().getMonthValue()+"-"+list.getCreateTime().getDayOfMonth());
		holder.title.setText(list.getTitle());
		// Each comparison is written as constant.equals(name), so a null entity name does not
		// throw; it falls through to the last branch.
		String name = list.getEntityName();
		if("HouseNew".equals(name)){
			holder.type.setText("新房");
		}else if("HouseOld".equals(name)){
			holder.type.setText("二手房");
		}else if("HouseRent".equals(name)){
			holder.type.setText("出租房");
		}else if("Movies".equals(name)){
			holder.type.setText("影讯");
		}else if("Restaurant".equals(name)){
			holder.type.setText("美食");
		}else if("FleaMarket".equals(name)){
			holder.type.setText("跳蚤市场");
		}else if("Tour".equals(name)){
			holder.type.setText("旅游");
		}else if("Housewifery".equals(name)){
			holder.type.setText("家政");
		}else{
			holder.type.setText("暂无");
		}
		
		return convertView;
	}

	public final class ViewHolder {
		public TextView title;
		public TextView type;
		public TextView time;
	}
}
