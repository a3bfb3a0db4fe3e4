/*
 * Shows FleaMarketList items as list rows. Each row gets its image through the shared ImageLoader
 * with the app-wide options, plus title, location and price text. setData swaps the list reference
 * and redraws. getItem and getItemId return placeholders, so callers must read items from their
 * own list.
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

public class FindTourListAdapter extends BaseAdapter{

	private LayoutInflater mInflater;
	private List<FleaMarketList> fleaMarketLists;

	public FindTourListAdapter(Context context, List<FleaMarketList> fleaMarketLists) {
		mInflater=LayoutInflater.from(context);
		this.fleaMarketLists=fleaMarketLists;
	}

	@Override
	public int getCount() {
		// An empty list gives no rows; a null list throws here.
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
		// A recycled row brings its holder in its tag, which skips findViewById; only a fresh
		// inflation looks the views up.
		if (convertView == null) {
			holder=new ViewHolder();
			convertView=mInflater.inflate(R.layout.list_item_find_tour, null);
			holder.imgListItemFleaMarket=(ImageView)convertView.findViewById(R.id.img_list_item_flea_market);
			holder.tvFleaMarketTitle=(TextView)convertView.findViewById(R.id.tv_flea_market_title);
			holder.tvFleaMarketLocation=(TextView)convertView.findViewById(R.id.tv_flea_market_location);
			holder.tvFleaMarketPrice=(TextView)convertView.findViewById(R.id.tv_flea_market_price);
			convertView.setTag(holder);
		} else {	
			holder=(ViewHolder)convertView.getTag();
		}

		FleaMarketList fleaMarketList=fleaMarketLists.get(position);

		ImageLoader.getInstance().displayImage(fleaMarketList.getImg(), holder.imgListItemFleaMarket, Constants.IM_IMAGE_OPTIONS);

		holder.tvFleaMarketTitle.setText(fleaMarketList.getTitle());
		// Location passes through Tools.getHtmlText before display, while the title is shown as it
		// is.
		holder.tvFleaMarketLocation.setText(Tools.getHtmlText(fleaMarketList.getLocation()));
		// Concatenating with "" turns the price into text whatever its type. This keeps
		// setText(int) from treating an int price as a string resource id.
		holder.tvFleaMarketPrice.setText(""+fleaMarketList.getPrice());

		return convertView;
	}

	class ViewHolder {

		ImageView imgListItemFleaMarket;
		TextView tvFleaMarketTitle;
		TextView tvFleaMarketLocation;
		TextView tvFleaMarketPrice;

	}
}
