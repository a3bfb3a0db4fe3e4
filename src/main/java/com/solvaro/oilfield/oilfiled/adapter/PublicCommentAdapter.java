/*
 * Builds rows from FleaMarketList entries, each with an image, title, detail text, star rating and
 * location, reusing child views through a ViewHolder tag. Tapping a row's public_pl area opens the
 * comment writing screen. The intent carries nothing about the row, so every row opens the same
 * screen. setData swaps the list and triggers a redraw.
 */
package com.solvaro.oilfield.oilfiled.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.solvaro.oilfield.oilfiled.Constants;
import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.beans.FleaMarketList;
import com.solvaro.oilfield.oilfiled.tab_find.ActivityWriteMovieComment;

import java.util.List;

public class PublicCommentAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	private List<FleaMarketList> fleaMarketLists;
	/**
	 * Kept so the click handler can start an activity from it.
	 */
	Context context;

	public final class ViewHolder {
		public ImageView img_list_item_flea_market;
		public TextView tv_flea_market_name;
		public TextView tv_flea_market_content;
		public RatingBar rb_flea_markets;
		public TextView tv_flea_market_data;
		public GridView public_gv;
		public LinearLayout public_pl;
	}

	public PublicCommentAdapter(Context context,
			List<FleaMarketList> fleaMarketLists) {
		this.context = context;
		this.mInflater = LayoutInflater.from(context);
		this.fleaMarketLists = fleaMarketLists;
	}

	@Override
	public int getCount() {
		return fleaMarketLists.size();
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
	 * Replaces the list reference. notifyDataSetChanged makes the view read getCount again and
	 * rebind the visible rows.
	 */
	public void setData(List<FleaMarketList> fleaMarketLists) {
		this.fleaMarketLists = fleaMarketLists;
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {

			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.item_public_comment_adapter, null);

			convertView.setTag(holder);
			holder.img_list_item_flea_market = (ImageView) convertView.findViewById(R.id.img_list_item_flea_market);
			holder.tv_flea_market_name = (TextView) convertView.findViewById(R.id.tv_flea_market_name);
			holder.tv_flea_market_content = (TextView) convertView.findViewById(R.id.tv_flea_market_content);
			holder.rb_flea_markets = (RatingBar) convertView.findViewById(R.id.rb_flea_markets);
			holder.tv_flea_market_data = (TextView) convertView.findViewById(R.id.tv_flea_market_data);
			holder.public_gv=(GridView) convertView.findViewById(R.id.public_gv);
			holder.public_pl=(LinearLayout) convertView.findViewById(R.id.public_pl);
			} else {
			holder = (ViewHolder) convertView.getTag();
		}
		FleaMarketList fleaMarketList = fleaMarketLists.get(position);
		// Loaded through the shared ImageLoader with the app-wide display options from Constants.
		ImageLoader.getInstance().displayImage(fleaMarketList.getImg(),holder.img_list_item_flea_market, Constants.IM_IMAGE_OPTIONS);
		
		holder.tv_flea_market_name.setText(fleaMarketList.getTitle());
		holder.tv_flea_market_content.setText(fleaMarketList.getDoctordetals());
		// parseFloat throws on a null or non-numeric scrop string. Unlike NewHouseListAdapter, the
		// value goes to the rating bar without passing through Tools first.
		float score = Float.parseFloat(fleaMarketList.getScrop());
		holder.rb_flea_markets.setRating(score);
		holder.tv_flea_market_data.setText(fleaMarketList.getLocation());
		// Each bind sets a new listener, replacing the one from the row's earlier position. The
		// listener uses only context, so the position does not change what it does.
		holder.public_pl.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// No extras are added to this intent.
				Intent write_Comment = new Intent(context,ActivityWriteMovieComment.class);
				context.startActivity(write_Comment);
			}
		});
			

		return convertView;

	}

}
