/*
 * Binds JobList beans to list_item_job rows and fills six TextViews per row from the bean at that
 * position. Rows are reused through a ViewHolder kept in each row's tag, and setData swaps the
 * backing list and tells the list view to redraw.
 */
package com.solvaro.oilfield.oilfiled.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.beans.JobList;

import java.util.List;

public class JobListAdapter extends BaseAdapter {
	/**
	 * Created once from the constructor's Context and reused to inflate every new row.
	 */
	private LayoutInflater mInflater;
	private List<JobList> jobLists;

	public JobListAdapter(Context context, List<JobList> jobLists) {
		this.mInflater = LayoutInflater.from(context);
		this.jobLists = jobLists;
	}

	@Override
	public int getCount() {
		return jobLists.size();
	}

	/**
	 * Swaps the reference without copying it, then calls notifyDataSetChanged so getCount and
	 * getView read the new list. A null list makes the next getCount throw NullPointerException.
	 */
	public void setData(List<JobList> jobLists) {
		this.jobLists = jobLists;
		notifyDataSetChanged();
	}


	@Override
	public Object getItem(int i) {
		// Returns null here and 0 from getItemId for every row, so click handlers must index the
		// list they supplied.
		return null;
	}

	@Override
	public long getItemId(int i) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup viewGroup) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.list_item_job, null);
			// Setting the tag before the lookups below works because the tag holds this same
			// holder object, and those lookups fill it afterwards.
			convertView.setTag(holder);
			holder.tv_job_name = (TextView) convertView
					.findViewById(R.id.tv_job_name);
			holder.tv_job_age = (TextView) convertView
					.findViewById(R.id.tv_job_age);
			holder.tv_job_year = (TextView) convertView
					.findViewById(R.id.tv_job_year);
			holder.tv_job_type = (TextView) convertView
					.findViewById(R.id.tv_job_type);
			holder.tv_job_salary = (TextView) convertView
					.findViewById(R.id.tv_job_salary);
			holder.tv_job_time = (TextView) convertView
					.findViewById(R.id.tv_job_time);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		JobList jobList = jobLists.get(position);
		holder.tv_job_name.setText(jobList.getName());
		// Joining with "" turns age, year and salary into Strings so setText shows them as text.
		// If these getters return an int, a bare int would be read as a string resource id
		// instead.
		holder.tv_job_age.setText("" + jobList.getAge());
		holder.tv_job_year.setText(""+jobList.getYear());
		holder.tv_job_type.setText(jobList.getType());
		holder.tv_job_salary.setText(""+jobList.getSalary());
		holder.tv_job_time.setText(jobList.getTime());
		return convertView;
	}

	public final class ViewHolder {
		public TextView tv_job_name;
		public TextView tv_job_age;
		public TextView tv_job_year;
		public TextView tv_job_type;
		public TextView tv_job_salary;
		public TextView tv_job_time;
	}
}
