/*
 * Lists the user's published items, each row with a title, a type name, a publish date and a
 * status line. Rows are inflated from the same layout as the collect list and reused through a
 * ViewHolder tag. getView derives the status text from two string flags on each bean.
 */
package com.solvaro.oilfield.oilfiled.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.beans.MyPublishActivityBeanList;

import java.util.ArrayList;
import java.util.List;

public class MyPublishActivityBeanListAdapter extends BaseAdapter {
	List<MyPublishActivityBeanList> lists = new ArrayList<MyPublishActivityBeanList>();
	private LayoutInflater mInflater;

	public MyPublishActivityBeanListAdapter(Context context, List<MyPublishActivityBeanList> lists) {
		this.mInflater = LayoutInflater.from(context);
		this.lists = lists;
	}

	@Override
	public int getCount() {
		return lists.size();
	}

	@Override
	public Object getItem(int position) {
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
			// Same layout as MyCollectActivityAdapter, but only this adapter also fills its
			// tv_collect_status view.
			convertView = mInflater.inflate(R.layout.adapter_collect_list, null);
			convertView.setTag(holder);
			holder.title = (TextView) convertView.findViewById(R.id.tv_collect_title);
			holder.type = (TextView) convertView.findViewById(R.id.tv_collect_type);
			holder.time = (TextView) convertView.findViewById(R.id.tv_collect_time);
			holder.status = (TextView) convertView.findViewById(R.id.tv_collect_status);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		MyPublishActivityBeanList list = lists.get(position);
		// Joined without zero padding. A publish date of year 2021, month 3, day 7 shows
		// "2021-3-7".
		holder.time.setText(list.getPublishTime().getYear()+"-"+list.getPublishTime().getMonthValue()+"-"+list.getPublishTime().getDayOfMonth());
		holder.title.setText(list.getTitle());
		holder.type.setText(list.getTypeName());
		// Only the exact string "true" counts as approved. Null, "false" or any other value gives
		// the pending-or-rejected label.
		if("true".equals(list.getAudited())){
			holder.status.setText("审核通过");
		}else{
			holder.status.setText("审核中或审核未通过");
		}
		// This check runs after the audit check, so a "yes" sale flag overwrites whichever audit
		// label was set. For example, audited "true" with cjzt "yes" shows the sold label.
		if("yes".equals(list.getCjzt())){
			holder.status.setText("已出售");
		}
		return convertView;
	}

	public final class ViewHolder {
		public TextView title;
		public TextView type;
		public TextView time;
		public TextView status;
	}
}
