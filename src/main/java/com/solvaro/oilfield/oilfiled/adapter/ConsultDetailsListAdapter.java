/*
 * Supplies a fixed number of identical rows inflated from a comment layout. getView binds no
 * values to them, and the row count does not depend on the stored list.
 */
package com.solvaro.oilfield.oilfiled.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.beans.FleaMarketList;

import java.util.List;

/**资讯、攻略
 */
public class ConsultDetailsListAdapter extends BaseAdapter {
	private LayoutInflater mInflater;

	private List<FleaMarketList>fleaMarketLists;

	public ConsultDetailsListAdapter(Context context, List<FleaMarketList>fleaMarketLists ) {
		mInflater = LayoutInflater.from(context);
		this.fleaMarketLists=fleaMarketLists;
	}

	/**
	 * Swaps the stored list reference and asks the list view to rebuild its rows.
	 */
	public void setData(List<FleaMarketList>fleaMarketLists ) {
		this.fleaMarketLists=fleaMarketLists;
		notifyDataSetChanged();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup viewGroup) {
		ViewHolder vh;
		// New rows get a holder attached as their tag, and recycled rows return it, so views are
		// reused while scrolling.
		if (convertView == null) { //如果缓存不存在，则创建一个新的view，并且创建viewhodler
			vh = new ViewHolder();
			convertView = mInflater.inflate(R.layout.consult_details_pl, null);
			convertView.setTag(vh);

		} else { // 如果缓存存在，直接获取viewholder然后通过点来改变其属性即可，不需要创建Item
			vh = (ViewHolder) convertView.getTag();
		}
		return convertView;
	}


	public final class ViewHolder {
		public   ImageView img_list_item_flea_market;
		public   TextView tv_flea_market_title;
		public   TextView tv_flea_market_quality;
		public   TextView tv_flea_market_price;
	}
	@Override
	public int getCount() {
		// Always reports 11 rows, whatever list was supplied.
		return 11;
	}

	@Override
	public Object getItem(int i) {
		// Items are not exposed through the adapter.
		return null;
	}

	@Override
	public long getItemId(int i) {
		return 0;
	}

}
