/*
 * Shows review rows, each a map of values, with a picture loaded by the image loader, a name, a
 * time, a text and a star rating. setData swaps the whole list and triggers a redraw. getView
 * recycles rows through the tagged holder and reads the map at the requested position by fixed
 * keys.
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

import java.util.List;
import java.util.Map;

/**评论\详情列表
 * 跳蚤市场
 * 在售、求购
 */
public class CommentDetailsListAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	/**
	 * Each map must hold non-null values under picPath, name, time, text and xing, since getView
	 * calls toString on every one of them.
	 */
	private List<Map<String ,Object>>fleaMarketLists;

	public CommentDetailsListAdapter(Context context, List<Map<String ,Object>>fleaMarketLists ) {
		mInflater = LayoutInflater.from(context);
		this.fleaMarketLists=fleaMarketLists;

	}
	@Override
	public int getCount() {
		return fleaMarketLists.size();
	}

	@Override
	public Object getItem(int i) {
		// Items are not exposed; callers read the list directly.
		return null;
	}

	@Override
	public long getItemId(int i) {
		return 0;
	}
	/**
	 * Stores the given list reference and notifies observers, so the visible rows are rebuilt from
	 * the new data.
	 */
	public void setData(List<Map<String ,Object>>fleaMarketLists ) {
		this.fleaMarketLists=fleaMarketLists;
		notifyDataSetChanged();
	}
	@Override
	public View getView(final int position, View convertView, ViewGroup viewGroup) {
		ViewHolder vh;
		if (convertView == null) { //如果缓存不存在，则创建一个新的view，并且创建viewhodler
			vh = new ViewHolder();
			convertView = mInflater.inflate(R.layout.list_item_medical_doctors_norezd, null);
			convertView.setTag(vh);
			vh.img_list_item_flea_market = (ImageView) convertView.findViewById(R.id.img_list_item_flea_market);
			vh.tv_flea_market_name = (TextView) convertView.findViewById(R.id.tv_flea_market_name);
			vh.tv_flea_market_content = (TextView) convertView.findViewById(R.id.tv_flea_market_content);
			vh.tv_flea_market_data = (TextView) convertView.findViewById(R.id.tv_flea_market_data);
			vh.rb_flea_markets = (RatingBar) convertView.findViewById(R.id.rb_flea_markets);
		} else { // 如果缓存存在，直接获取viewholder然后通过点来改变其属性即可，不需要创建Item
			vh = (ViewHolder) convertView.getTag();
		}
		// picPath is used as the image address, and the shared display options from Constants
		// control how it is shown.
		ImageLoader.getInstance().displayImage(fleaMarketLists.get(position).get("picPath").toString(), vh.img_list_item_flea_market, Constants.IM_IMAGE_OPTIONS);
		vh.tv_flea_market_name.setText(fleaMarketLists.get(position).get("name").toString());
		vh.tv_flea_market_data.setText(fleaMarketLists.get(position).get("time").toString());
		vh.tv_flea_market_content.setText(fleaMarketLists.get(position).get("text").toString());
		// The xing text must parse as a float, e.g. "3.5" shows three and a half stars;
		// non-numeric text makes parseFloat throw NumberFormatException.
		String xin=fleaMarketLists.get(position).get("xing").toString();
		float xing= xin==null?0:Float.parseFloat(xin);
		vh.rb_flea_markets.setRating(xing);

		return convertView;
	}

	public final class ViewHolder {
		public   ImageView img_list_item_flea_market;
		public   TextView tv_flea_market_name;
		public   TextView tv_flea_market_content;
		public   TextView tv_flea_market_data;
		public   RatingBar rb_flea_markets;

	}
}
