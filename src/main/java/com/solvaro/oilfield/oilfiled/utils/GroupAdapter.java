/*
 * Lists CommunityBean names in rows and highlights the row whose position matches the selected
 * index stored on the application's user. getView reuses convertView through a ViewHolder and
 * reads getLeftPostion on every call. It draws that row with the pressed text and background
 * colors, draws every other row in black on the normal background, and then writes the same value
 * back.
 */
package com.solvaro.oilfield.oilfiled.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.YbonApplication;
import com.solvaro.oilfield.oilfiled.beans.CommunityBean;

import java.util.ArrayList;

/**
 * 社区列表适配器.
 *
 */
public class GroupAdapter extends BaseAdapter {

	Context mContext;
	ArrayList<CommunityBean> mGroupNameArr;

	/**
	 * Overwritten from the user in every getView call, so a value set through setSelectedPosition
	 * is replaced before it can affect a row.
	 */
	int mPosition = 0;

	public GroupAdapter(Context context,ArrayList<CommunityBean> GroupNameArr) {
		this.mContext = context;
		this.mGroupNameArr = GroupNameArr;
	}

	static class ViewHolder {
		TextView groupName;
	}

	@Override
	public int getCount() {
		return mGroupNameArr.size();
	}

	@Override
	public Object getItem(int position) {
		return mGroupNameArr.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View view = null;
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			// The row is inflated with a null parent, so layout params declared on the row's root
			// are not applied.
			view = LayoutInflater.from(mContext).inflate(
					R.layout.group_item_layout, null);
			holder.groupName = (TextView) view.findViewById(R.id.group_textView);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
			view = convertView;
		}
		mPosition=YbonApplication.getUser_2().getLeftPostion();
		holder.groupName.setText(mGroupNameArr.get(position).getCommunityName());

		if (mPosition == position) {
			holder.groupName.setTextColor(mContext.getResources().getColor(
					R.color.list_item_text_pressed_bg));
			view.setBackgroundColor(mContext.getResources().getColor(
					R.color.group_item_pressed_bg));
		} else {
			holder.groupName.setTextColor(mContext.getResources().getColor(
					android.R.color.black));
			view.setBackgroundColor(mContext.getResources().getColor(
					R.color.group_item_bg));
		}
		YbonApplication.getUser_2().setLeftPostion(mPosition);
		return view;
	}

	public void setSelectedPosition(int position) {
		mPosition = position;
	}

}
