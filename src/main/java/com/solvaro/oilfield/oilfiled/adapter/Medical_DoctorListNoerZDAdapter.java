/*
 * Binds FleaMarketList beans to list_item_medical_doctors_norezd rows. The image is loaded through
 * Universal Image Loader, and title, location and doctor details are filled in. The score string
 * becomes a float rating after a pass through Tools.getOnXiaoshu. Rows are reused through a
 * ViewHolder in the view tag, and setData replaces the list and calls notifyDataSetChanged.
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
import com.solvaro.oilfield.oilfiled.utils.Tools;

import java.util.List;

public class Medical_DoctorListNoerZDAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	private List<FleaMarketList> fleaMarketLists;

	public Medical_DoctorListNoerZDAdapter(Context context, List<FleaMarketList> fleaMarketLists) {
		this.mInflater = LayoutInflater.from(context);
		this.fleaMarketLists = fleaMarketLists;
	}

	@Override
	public int getCount() {
		return fleaMarketLists.size();
	}

	public void setData(List<FleaMarketList> fleaMarketLists) {
		this.fleaMarketLists = fleaMarketLists;
		notifyDataSetChanged();
	}


	@Override
	public Object getItem(int i) {
		// Returns null for every row and getItemId returns 0, so callers read beans from the list
		// they supplied.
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
			convertView = mInflater.inflate(R.layout.list_item_medical_doctors_norezd,
					null);
			// The tag refers to the same holder that the lookups below fill, so setting it first
			// is fine.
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
        ImageLoader.getInstance().displayImage(fleaMarketList.getImg(), holder.img_list_item_flea_market, Constants.IM_IMAGE_OPTIONS);
		holder.tv_flea_market_name.setText(fleaMarketList.getTitle());
		holder.tv_flea_market_data.setText(fleaMarketList.getLocation());
		holder.tv_flea_market_content.setText(fleaMarketList.getDoctordetals());
		// A null score gives a rating of 0. Otherwise Float.parseFloat reads it, so "4.5" gives
		// 4.5f, while "" or any non-numeric text throws NumberFormatException.
		String standard = fleaMarketList.getScrop();
		float	yo = standard==null? 0: Float.parseFloat(standard);
		// The parsed value goes through Tools.getOnXiaoshu with 1 before reaching the rating bar,
		// which shows that result.
		float wo= Tools.getOnXiaoshu(yo,1);
		holder.rb_flea_markets.setRating(wo);
		return convertView;
	}

	/**
	 * Holds the lookups done once per inflated row so reused rows can skip findViewById.
	 */
	public final class ViewHolder {
		public ImageView img_list_item_flea_market;
		public TextView tv_flea_market_name;
		public TextView tv_flea_market_data;
		public TextView tv_flea_market_content;
		public RatingBar rb_flea_markets;

	}
}
