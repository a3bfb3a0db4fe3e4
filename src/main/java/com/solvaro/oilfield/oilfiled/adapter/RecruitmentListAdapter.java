/*
 * Fills recruitment rows with title, address, salary and date text taken straight from each
 * RecruitmentList entry. Child views are reused through a ViewHolder tag. setData replaces the
 * list and asks the view to redraw, after which getCount and getView read the new list.
 */
package com.solvaro.oilfield.oilfiled.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.beans.RecruitmentList;

import java.util.List;

public class RecruitmentListAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	/**
	 * Must be non-null before the view calls getCount, because size() is called on it directly.
	 */
	private List<RecruitmentList> recruitmentLists;
	
	public final class ViewHolder {
		public TextView tv_recruitment_title;
		public TextView tv_recruitment_name;
		public TextView tv_recruitment_salary;
		public TextView tv_recruitment_time;
		
	}

	public RecruitmentListAdapter(Context context, List<RecruitmentList> recruitmentLists) {
		this.mInflater = LayoutInflater.from(context);
		this.recruitmentLists = recruitmentLists;
	}

	@Override
	public int getCount() {
		return recruitmentLists.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	/**
	 * Swaps the list reference. notifyDataSetChanged makes the view rebind the visible rows from
	 * it.
	 */
	public void setData(List<RecruitmentList> recruitmentLists){
		this.recruitmentLists = recruitmentLists;
		notifyDataSetChanged();  
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		 ViewHolder holder = null;
		if (convertView == null) {
			//初始化布局
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.list_item_recruitment, null);
			//将控件的实例复用
			convertView.setTag(holder);
			holder.tv_recruitment_title = (TextView) convertView.findViewById(R.id.tv_recruitment_title);
			holder.tv_recruitment_name = (TextView) convertView.findViewById(R.id.tv_recruitment_name);
			holder.tv_recruitment_salary = (TextView) convertView.findViewById(R.id.tv_recruitment_salary);
			holder.tv_recruitment_time = (TextView) convertView.findViewById(R.id.tv_recruitment_time);	
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		// Position is below getCount, so it indexes the list set last.
		RecruitmentList recruitmentList = recruitmentLists.get(position);
		
		holder.tv_recruitment_title.setText(recruitmentList.getTitle());
		// The view named tv_recruitment_name is filled from getAddr, not from any name field.
		holder.tv_recruitment_name.setText(recruitmentList.getAddr());
		// Salary and date go to setText exactly as the bean returns them, with no formatting.
		holder.tv_recruitment_salary.setText(recruitmentList.getSalary());
		holder.tv_recruitment_time.setText(recruitmentList.getDate());

		return convertView;
	}

}
