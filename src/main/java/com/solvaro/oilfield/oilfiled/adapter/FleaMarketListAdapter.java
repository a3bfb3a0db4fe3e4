/*
 * Binds FleaMarketList items to rows with an image, title, location, quality, price and date, plus
 * a badge image shown only for some items. Row views are cached in a ViewHolder held on the row's
 * tag. setData swaps the list reference and redraws. getItem and getItemId return placeholders
 * rather than data.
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

import java.util.List;

public class FleaMarketListAdapter extends BaseAdapter{

	private LayoutInflater mInflater;
	private List<FleaMarketList> fleaMarketLists;

	public FleaMarketListAdapter(Context context, List<FleaMarketList> fleaMarketLists) {
		mInflater=LayoutInflater.from(context);
		this.fleaMarketLists=fleaMarketLists;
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

	public void setData(List<FleaMarketList> fleaMarketLists){
		this.fleaMarketLists=fleaMarketLists;
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder=null;
		if (convertView == null) {	
			holder=new ViewHolder();
			convertView=mInflater.inflate(R.layout.list_item_flea_market, null);
			// Setting the tag before filling the holder still works, because the tag refers to the
			// same holder object that the next lines fill.
			convertView.setTag(holder);
			holder.img_list_item_flea_market = (ImageView)convertView.findViewById(R.id.img_list_item_flea_market);
			holder.img_list_item_flea_market_ys = (ImageView)convertView.findViewById(R.id.img_list_item_flea_market_ys);
			holder.tv_flea_market_title = (TextView) convertView.findViewById(R.id.tv_flea_market_title);
			holder.tv_flea_market_location = (TextView) convertView.findViewById(R.id.tv_flea_market_location);
			holder.tv_flea_market_quality = (TextView) convertView.findViewById(R.id.tv_flea_market_quality);
			holder.tv_flea_market_price = (TextView) convertView.findViewById(R.id.tv_flea_market_price);
			holder.tz_date = (TextView) convertView.findViewById(R.id.tz_date);
		} else {	
			holder = (ViewHolder)convertView.getTag();
		}

		FleaMarketList fleaMarketList=fleaMarketLists.get(position);
		// An empty image string falls back to the Constants.tzsc address. getImg must not return
		// null, because equals is called on its result.
		if(fleaMarketList.getImg().equals("")){
			ImageLoader.getInstance().displayImage(Constants.tzsc, holder.img_list_item_flea_market, Constants.IM_IMAGE_OPTIONS);
		}else{
			ImageLoader.getInstance().displayImage(fleaMarketList.getImg(), holder.img_list_item_flea_market, Constants.IM_IMAGE_OPTIONS);
		}

		holder.tv_flea_market_title.setText(fleaMarketList.getTitle());
		holder.tv_flea_market_location.setText(fleaMarketList.getLocation());		
		holder.tv_flea_market_quality.setText(fleaMarketList.getQuality());

		// The badge is VISIBLE only when getCjzt equals "yes"; any other value, including null,
		// sets it to GONE so it takes no space. Both branches set visibility, so a recycled row
		// does not keep the previous row's badge.
		if("yes".equals(fleaMarketList.getCjzt())){
			holder.img_list_item_flea_market_ys.setVisibility(View.VISIBLE);
		}else{
			holder.img_list_item_flea_market_ys.setVisibility(View.GONE);
		}

		// The "" prefix makes setText receive a String, not an int that would be read as a
		// resource id.
		holder.tv_flea_market_price.setText(""+fleaMarketList.getPrice());
		holder.tz_date.setText(fleaMarketList.getPurchaseDate());
		return convertView;
	}

	public final class ViewHolder {

		public ImageView img_list_item_flea_market_ys;
		public ImageView img_list_item_flea_market;
		public TextView tv_flea_market_title;
		public TextView tv_flea_market_location;
		public TextView tv_flea_market_quality;
		public TextView tv_flea_market_price;
		public TextView tz_date;
	}
}
