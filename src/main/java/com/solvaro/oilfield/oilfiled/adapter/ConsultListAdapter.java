/*
 * Shows news or guide entries from beans, each with an optional icon loaded by the image loader, a
 * title, a summary and a comment count. setData swaps the list and triggers a redraw. getView
 * recycles rows through the tagged holder.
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
import com.solvaro.oilfield.oilfiled.beans.CommunityBean;

import java.util.List;

/**
 * 资讯、攻略---列表
 */
public class ConsultListAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	private List<CommunityBean>fleaMarketLists;

	public ConsultListAdapter(Context context, List<CommunityBean>fleaMarketLists ) {
		mInflater = LayoutInflater.from(context);
		this.fleaMarketLists=fleaMarketLists;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup viewGroup) {
		ViewHolder vh;
		if (convertView == null) { //如果缓存不存在，则创建一个新的view，并且创建viewhodler
			vh = new ViewHolder();
			convertView = mInflater.inflate(R.layout.consult_list_items, null);
			convertView.setTag(vh);
			vh.zx_iv = (ImageView) convertView.findViewById(R.id.zx_iv);
			vh.tv_flea_market_title = (TextView) convertView.findViewById(R.id.tv_flea_market_title);
			vh.tv_flea_market_contents = (TextView) convertView.findViewById(R.id.tv_flea_market_contents);
			vh.tv_flea_market_contented = (TextView) convertView.findViewById(R.id.tv_flea_market_contented);

		} else { // 如果缓存存在，直接获取viewholder然后通过点来改变其属性即可，不需要创建Item
			vh = (ViewHolder) convertView.getTag();
		}
		// When the icon URL is null, no load is started and the image view is left as it was.
		if (fleaMarketLists.get(position).getIcon_url()!=null){
			String pic=fleaMarketLists.get(position).getIcon_url();
			// Any exception thrown while starting the load is printed and swallowed, so the text
			// fields below are still bound.
			try {
				ImageLoader.getInstance().displayImage(pic, vh.zx_iv, Constants.IM_IMAGE_OPTIONS);
			}catch (Exception e){
				e.printStackTrace();
			}
		}
		vh.tv_flea_market_title.setText(fleaMarketLists.get(position).getTitle());
		vh.tv_flea_market_contents.setText(fleaMarketLists.get(position).getAbout());
		// A count of 3 is shown as "3 条评论", meaning "3 comments".
		vh.tv_flea_market_contented.setText( fleaMarketLists.get(position).getPinglunNum()+" 条评论");
		return convertView;
	}

	/**
	 * Replaces the list reference and notifies observers so the visible rows are rebuilt.
	 */
	public void setData( List<CommunityBean>fleaMarketLists ) {
		this.fleaMarketLists=fleaMarketLists;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// The list must be non-null; the row count follows its size.
		return fleaMarketLists.size();
	}

	@Override
	public Object getItem(int i) {
		return null;
	}

	@Override
	public long getItemId(int i) {
		return 0;
	}

	public final class ViewHolder {
		public   ImageView zx_iv;
		public   TextView tv_countFind;
		public   TextView tv_flea_market_title;
		public   TextView tv_flea_market_contents;
		public   TextView tv_flea_market_contented;
	}
}
