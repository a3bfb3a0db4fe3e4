/*
 * Binds NewHouseList entries to rows showing an image, name, star rating, location, summary,
 * comment count, price and distance. Rows reuse their child views through a ViewHolder tag, and
 * setData swaps the list and triggers a redraw. On every bind, the summary text depends on an
 * app-wide state read from YbonApplication. The score string is parsed into a float before it
 * reaches the rating bar.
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
import com.solvaro.oilfield.oilfiled.YbonApplication;
import com.solvaro.oilfield.oilfiled.beans.NewHouseList;
import com.solvaro.oilfield.oilfiled.utils.Tools;

import java.util.List;

public class NewHouseListAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	private List<NewHouseList> newHouseLists;
	
	public final class ViewHolder {
		public ImageView img_list_item_newhouse;
		public TextView tv_newhouse_name;
		public TextView tv_comment_num_newhouse;
		public TextView tv_newhouse_summary;
		public RatingBar rating_newhouse_score;
		public TextView tv_newhouse_location;
		public TextView tv_newhouse_price;
		public TextView tv_newhouse_distance;
	}

	public NewHouseListAdapter(Context context, List<NewHouseList> newHouseLists) {
		this.mInflater = LayoutInflater.from(context);
		this.newHouseLists = newHouseLists;
	}

	@Override
	public int getCount() {
		return newHouseLists.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position boxed as an Integer, not the bean. A caller that needs the entry
		// must index the list itself.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Replaces the list reference. notifyDataSetChanged then makes the view read getCount again
	 * and rebind the visible rows from the new list.
	 */
	public void setData(List<NewHouseList> newHouseLists){
		this.newHouseLists = newHouseLists;
		notifyDataSetChanged();  
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.list_item_new_house, null);
			convertView.setTag(holder);
			holder.img_list_item_newhouse = (ImageView) convertView.findViewById(R.id.img_list_item_newhouse);
			holder.tv_newhouse_name = (TextView) convertView.findViewById(R.id.tv_newhouse_name);
			holder.tv_comment_num_newhouse = (TextView) convertView.findViewById(R.id.tv_comment_num_newhouse);
			holder.tv_newhouse_summary = (TextView) convertView.findViewById(R.id.tv_newhouse_summary);
			holder.rating_newhouse_score = (RatingBar) convertView.findViewById(R.id.rating_newhouse_score);
			holder.tv_newhouse_location = (TextView) convertView.findViewById(R.id.tv_newhouse_location);
			holder.tv_newhouse_price = (TextView) convertView.findViewById(R.id.tv_newhouse_price);
			holder.tv_newhouse_distance = (TextView) convertView.findViewById(R.id.tv_newhouse_distance);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		NewHouseList newHouseList = newHouseLists.get(position);
		ImageLoader.getInstance().displayImage(newHouseList.getImg(), holder.img_list_item_newhouse, Constants.IM_IMAGE_OPTIONS);
		
		holder.tv_newhouse_name.setText(newHouseList.getName());
		// Float.parseFloat throws NumberFormatException for non-numeric text and
		// NullPointerException for null, so every entry needs a numeric score string.
		float score = Float.parseFloat(newHouseList.getScore());
		// The parsed value passes through Tools.getOnXiaoshu with 1 before it is set as the
		// rating.
		score = Tools.getOnXiaoshu(score,1);
		holder.rating_newhouse_score.setRating(score);
		holder.tv_newhouse_location.setText(newHouseList.getLocation());
		
		
		// Calls YbonApplication.getHouseZXState() for each row. Tools.getHouseState turns its
		// getZxstate() value and the entry's summary into the text shown.
		holder.tv_newhouse_summary.setText(Tools.getHouseState(YbonApplication.getHouseZXState().getZxstate(),newHouseList.getSummary()));
		// Concatenating with "" makes each value a String. That way the CharSequence overload of
		// setText is used, not the one that takes a resource id.
		holder.tv_comment_num_newhouse.setText(newHouseList.getCommentNum()+"");
		holder.tv_newhouse_price.setText(newHouseList.getPrice()+"");
		holder.tv_newhouse_distance.setText(newHouseList.getDistance()+"");
		return convertView;

	}
	
}
