/*
 * Binds FleaMarketList beans to list_item_medical_doctor rows, showing an image loaded by
 * Universal Image Loader, the title, the doctor details after Tools.getHtmlText, the address and
 * the quality. Rows are reused through a ViewHolder kept in the view tag. setData replaces the
 * list and calls notifyDataSetChanged so the rows are bound again.
 */
package com.solvaro.oilfield.oilfiled.adapter;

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
import com.solvaro.oilfield.oilfiled.beans.FleaMarketList;
import com.solvaro.oilfield.oilfiled.utils.Tools;

import java.util.List;

public class Medical_HospicalListAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	private List<FleaMarketList> fleaMarketLists;

	public Medical_HospicalListAdapter(Context context, List<FleaMarketList> fleaMarketLists) {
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
		// Returns null and getItemId returns 0, so row clicks must be resolved against the
		// caller's list.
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
			convertView = mInflater.inflate(R.layout.list_item_medical_doctor,
					null);
			// The holder is tagged before it is filled, which works because the tag refers to this
			// same object.
			convertView.setTag(holder);
			holder.img_list_item_flea_market = (ImageView) convertView
					.findViewById(R.id.img_list_item_flea_market);
			holder.tv_flea_market_title = (TextView) convertView
					.findViewById(R.id.tv_flea_market_title);
			holder.tv_flea_market_price2 = (TextView) convertView
					.findViewById(R.id.tv_flea_market_price2);
			holder.tv_flea_market_quality = (TextView) convertView
					.findViewById(R.id.tv_flea_market_quality);

			holder.tv_flea_market_price = (TextView) convertView
					.findViewById(R.id.tv_flea_market_price);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		FleaMarketList fleaMarketList = fleaMarketLists.get(position);
                ImageLoader.getInstance().displayImage(fleaMarketList.getImg(), holder.img_list_item_flea_market, Constants.IM_IMAGE_OPTIONS);
                holder.tv_flea_market_title.setText(fleaMarketList.getTitle());
		// Only non-null details pass through Tools.getHtmlText. A null value is set directly,
		// which leaves a reused row's TextView empty instead of holding the previous text.
		if(fleaMarketList.getDoctordetals()!=null){
		holder.tv_flea_market_price2.setText(Tools.getHtmlText(fleaMarketList.getDoctordetals()));}else{
			holder.tv_flea_market_price2.setText(fleaMarketList.getDoctordetals());
		}
		// getAddres fills tv_flea_market_quality and getQuality fills tv_flea_market_price, so
		// view ids and bean fields don't line up by name.
		holder.tv_flea_market_quality.setText(fleaMarketList.getAddres());
		holder.tv_flea_market_price
				.setText(fleaMarketList.getQuality());
		return convertView;
	}

	public final class ViewHolder {
		public ImageView img_list_item_flea_market;
		public TextView tv_flea_market_title;
		public TextView tv_flea_market_price2;
		public TextView tv_flea_market_quality;
		public TextView tv_flea_market_price;

	}
}
