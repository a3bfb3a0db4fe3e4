/*
 * Binds a list of HouseKeepingList entries to list_item_house_keeping rows showing an image,
 * title, rating, comment count, community name, contact, address and phone. setData swaps in a new
 * list and calls notifyDataSetChanged so the view redraws from it. getView reuses rows through the
 * ViewHolder kept in the view tag. Every field is written on each bind, with empty text or a
 * placeholder when data is missing, so a recycled row does not show a previous entry's values.
 * getItem and getItemId return null and 0, so callers must read entries from their own list.
 */
package com.solvaro.oilfield.oilfiled.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.solvaro.oilfield.oilfiled.Constants;
import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.beans.HouseKeepingList;
import com.solvaro.oilfield.oilfiled.utils.Request;
import com.solvaro.oilfield.oilfiled.utils.Tools;

import java.util.List;

public class HouseKeepingListAdapter extends BaseAdapter {

	private LayoutInflater mInflater;
	private List<HouseKeepingList> houseKeepingLists;

	public HouseKeepingListAdapter(Context context,
			List<HouseKeepingList> lists) {
		this.mInflater = LayoutInflater.from(context);
		this.houseKeepingLists = lists;
	}

	@Override
	public int getCount() {
		return houseKeepingLists.size();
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
	 * Keeps the caller's list reference as given, so later changes to that list appear after the
	 * next notifyDataSetChanged.
	 */
	public void setData(List<HouseKeepingList> houseKeepingLists) {
		this.houseKeepingLists = houseKeepingLists;
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;

		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.list_item_house_keeping,
					null);
			// Setting the tag before the views are found works because the tag holds the same
			// holder object that is filled in below.
			convertView.setTag(holder);
			holder.img_list_item_house_keeping = (ImageView) convertView
					.findViewById(R.id.img_list_item_house_keeping);
			holder.tv_house_keeping_name = (TextView) convertView
					.findViewById(R.id.tv_house_keeping_name);
			holder.rating_house_keeping_score = (RatingBar) convertView
					.findViewById(R.id.rating_house_keeping_score);
			holder.tv_house_keeping_comment_num = (TextView) convertView
					.findViewById(R.id.tv_house_keeping_comment_num);
			holder.tv_house_keeping_addr = (TextView) convertView
					.findViewById(R.id.tv_house_keeping_addr);
			holder.tv_house_keeping_tel = (TextView) convertView
					.findViewById(R.id.tv_house_keeping_tel);
			holder.tv_house_keeping_shequ = (TextView) convertView
					.findViewById(R.id.tv_house_keeping_shequ);
			holder.tv_house_keeping_linkmen = (TextView) convertView
					.findViewById(R.id.tv_house_keeping_linkman);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		HouseKeepingList housekeeping = houseKeepingLists.get(position);

		// getBatchId() is dereferenced without a check, so every entry needs a batch. Only the
		// first file's path is used: it is appended to Request.imgTop and loaded through
		// ImageLoader with Constants.IM_IMAGE_OPTIONS.
		if (housekeeping.getBatchId().getFiles() != null
				&& housekeeping.getBatchId().getFiles().length > 0) {
			ImageLoader.getInstance().displayImage(
					Request.imgTop
							+ housekeeping.getBatchId().getFiles()[0]
									.getArticlePath(),
					holder.img_list_item_house_keeping,
					Constants.IM_IMAGE_OPTIONS);

		} else {
			// The stub replaces any image a recycled row still shows.
			holder.img_list_item_house_keeping.setImageResource(R.drawable.ic_stub);
		}

		if (housekeeping.getTitle() != null) {
			holder.tv_house_keeping_name.setText(housekeeping.getTitle());
		} else {
			holder.tv_house_keeping_name.setText("");
		}

		// getId() must be non-null. Its getScrop() value goes through Tools.getOnXiaoshu with 1
		// before becoming the bar's rating.
		float score = Tools.getOnXiaoshu((float) housekeeping.getId()
				.getScrop(), 1);
		holder.rating_house_keeping_score.setRating(score);
		if (housekeeping.getId().getNum() != null) {

			holder.tv_house_keeping_comment_num.setText(housekeeping.getId()
					.getNum());
		} else {
			holder.tv_house_keeping_comment_num.setText("");
		}

		if (housekeeping.getSheQu() != null
				&& housekeeping.getSheQu().getName() != null) {

			holder.tv_house_keeping_shequ.setText(housekeeping.getSheQu()
					.getName());
		} else {
			holder.tv_house_keeping_shequ.setText("");
		}

		if (housekeeping.getTelMan() != null) {
			holder.tv_house_keeping_linkmen.setText(housekeeping.getTelMan());
		} else {
			holder.tv_house_keeping_linkmen.setText("");
		}

		// getPublishUser() must be non-null. A missing business shows the placeholder text instead
		// of an address.
		if (housekeeping.getPublishUser().getBusiness() == null) {
			holder.tv_house_keeping_addr.setText("暂无地址");
		} else {
			holder.tv_house_keeping_addr.setText(housekeeping.getPublishUser()
					.getBusiness().getRegisterAddress());
		}

		if (housekeeping.getPhone() != null) {
		
			holder.tv_house_keeping_tel.setText(housekeeping.getPhone());
		} else {
			holder.tv_house_keeping_tel.setText("");
		}

		return convertView;

	}

	/**
	 * One instance per inflated row; its fields are assigned once in getView and reused on every
	 * later bind of that row.
	 */
	public final class ViewHolder {
		public ImageView img_list_item_house_keeping;
		public TextView tv_house_keeping_name;
		public RatingBar rating_house_keeping_score;
		public TextView tv_house_keeping_comment_num;
		public TextView tv_house_keeping_addr;
		public TextView tv_house_keeping_tel;
		public TextView tv_house_keeping_shequ;
		public TextView tv_house_keeping_linkmen;
	}



}
