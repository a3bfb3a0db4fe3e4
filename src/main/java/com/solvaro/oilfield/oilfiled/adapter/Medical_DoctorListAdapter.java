/*
 * Binds FleaMarketList beans to list_item_medical_doctors rows. Each row gets an image from getImg
 * loaded by Universal Image Loader with Constants.IM_IMAGE_OPTIONS, plus title, location, doctor
 * details and a rating bar filled from getScrop. Rows are reused through a ViewHolder kept in the
 * view tag, and setData swaps the list and triggers a redraw.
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
import com.solvaro.oilfield.oilfiled.beans.FleaMarketList;

import java.util.List;

public class Medical_DoctorListAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	private List<FleaMarketList> fleaMarketLists;

	public Medical_DoctorListAdapter(Context context, List<FleaMarketList> fleaMarketLists) {
		this.mInflater = LayoutInflater.from(context);
		this.fleaMarketLists = fleaMarketLists;
	}

	@Override
	public int getCount() {
		return fleaMarketLists.size();
	}

	/**
	 * Swaps the backing list by reference and calls notifyDataSetChanged so the list view counts
	 * and binds its rows again.
	 */
	public void setData(List<FleaMarketList> fleaMarketLists) {
		this.fleaMarketLists = fleaMarketLists;
		notifyDataSetChanged();
	}


	@Override
	public Object getItem(int i) {
		// Returns null here and 0 from getItemId for every row, so callers take beans from the
		// list they passed in.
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
			convertView = mInflater.inflate(R.layout.list_item_medical_doctors,
					null);
			// The tag is set before the lookups, which is fine because it refers to the same
			// holder that those lookups then fill.
			convertView.setTag(holder);
			holder.img_list_item_flea_market = (ImageView) convertView
					.findViewById(R.id.img_list_item_flea_market);
			holder.tv_flea_market_name = (TextView) convertView
					.findViewById(R.id.tv_flea_market_name);
			holder.tv_flea_market_content = (TextView) convertView
					.findViewById(R.id.tv_flea_market_content);
			holder.tv_flea_market_data = (TextView) convertView
					.findViewById(R.id.tv_flea_market_data);
			holder.rb_flea_markets = (RatingBar) convertView
					.findViewById(R.id.rb_flea_markets);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		FleaMarketList fleaMarketList = fleaMarketLists.get(position);
        // displayImage is called on every bind, so each reused row requests the image of its
        // current bean.
        ImageLoader.getInstance().displayImage(fleaMarketList.getImg(), holder.img_list_item_flea_market, Constants.IM_IMAGE_OPTIONS);
		holder.tv_flea_market_name.setText(fleaMarketList.getTitle());
		// The location is shown in the view named tv_flea_market_data.
		holder.tv_flea_market_data.setText(fleaMarketList.getLocation());
		holder.tv_flea_market_content.setText(fleaMarketList.getDoctordetals());
		// getScrop must hold a whole-number string. "4" becomes a rating of 4.0, while "4.5", ""
		// or null makes Integer.valueOf throw NumberFormatException.
		int fs=	Integer.valueOf(fleaMarketList.getScrop());
		float f=(float)fs;
		holder.rb_flea_markets.setRating(f);
		return convertView;
	}

	public final class ViewHolder {
		public ImageView img_list_item_flea_market;
		public TextView tv_flea_market_name;
		public TextView tv_flea_market_data;
		public TextView tv_flea_market_content;
		public RatingBar rb_flea_markets;

	}
}
