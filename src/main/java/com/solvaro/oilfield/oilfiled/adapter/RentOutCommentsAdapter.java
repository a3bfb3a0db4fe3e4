/*
 * Adapts a list of comment records, each a string-keyed map, to rows for a list view. Each row
 * shows an avatar, a name, a time, the comment text and a star rating. The map is read by the keys
 * "picPath", "name", "time", "text" and "xing". setData swaps in a new list and asks the list to
 * redraw.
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
import com.solvaro.oilfield.oilfiled.utils.Request;

import java.util.List;
import java.util.Map;

/**
 * 展示评论列表的适配器
 * */
public class RentOutCommentsAdapter extends BaseAdapter{
	private LayoutInflater mInflater;
	/**
	 * Row data read by position in getView; every map must hold a non-null value for each key read
	 * there, or toString throws.
	 */
	private List<Map<String,Object>> fleaMarketLists;//显示评价数据
	/**
	 * 初始化布局
	 * */
	public RentOutCommentsAdapter(Context context,List<Map<String,Object>> fleaMarketLists) {
		mInflater=LayoutInflater.from(context);
		this.fleaMarketLists=fleaMarketLists;
	}
	@Override
	public int getCount() {
		// The row count comes straight from the current list, so setData must be used to replace
		// it before the list redraws.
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
	 * 刷新加载更多数据
	 * **/
	public void setData(List<Map<String,Object>> fleaMarketLists) {
		this.fleaMarketLists = fleaMarketLists;
		// Tells the attached list view that the data changed, so it calls getCount and getView
		// again against the new list.
		notifyDataSetChanged();
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if(convertView==null){
			//如果列表视图为空，则重新初始化数据
			holder=new ViewHolder();
			// Inflated with no parent, so the list view itself sizes the row when it adds it.
			convertView=mInflater.inflate(R.layout.list_item_medical_doctors_norezd, null);//新建一个项目布局
			// The tag is set before the holder fields are filled; that works because the tag
			// refers to the same holder object.
			convertView.setTag(holder);//绑定项目布局
			holder.img_list_item_flea_market = (ImageView) convertView.findViewById(R.id.img_list_item_flea_market);// 头像
			holder.tv_flea_market_name = (TextView) convertView.findViewById(R.id.tv_flea_market_name);// 姓名
			holder.tv_flea_market_content = (TextView) convertView.findViewById(R.id.tv_flea_market_content);// 评论内容
			holder.tv_flea_market_data = (TextView) convertView.findViewById(R.id.tv_flea_market_data);// 评论时间
			holder.rb_flea_markets = (RatingBar) convertView.findViewById(R.id.rb_flea_markets);// 星星评级
		}else{
			//如果列表视图有值，则使用现有的列表视图
			holder=(ViewHolder)convertView.getTag();
		}
		// The image URL is Request.houseListImagurl2 followed by the record's "picPath" value.
		ImageLoader.getInstance().displayImage(Request.houseListImagurl2+fleaMarketLists.get(position).get("picPath").toString(), holder.img_list_item_flea_market, Constants.IM_IMAGE_OPTIONS);
		holder.tv_flea_market_name.setText(fleaMarketLists.get(position).get("name").toString());
		
		holder.tv_flea_market_data.setText(fleaMarketLists.get(position).get("time").toString());
		holder.tv_flea_market_content.setText(fleaMarketLists.get(position).get("text").toString());
		
		// The "xing" value is read as text and parsed as a float, so it must be numeric text such
		// as "4" or "3.5".
		String x= fleaMarketLists.get(position).get("xing").toString();
		float xing = 0;
		if(x!=null)
			 xing = Float.parseFloat(x);
		
		// The rating is set on every bind, so a recycled row never keeps the stars of an earlier
		// record.
		holder.rb_flea_markets.setRating(xing);//设置评级
		
		return convertView;
	}
	/**
	 * 提供ListView的项目中需要显示的组件
	 * */
	public final class ViewHolder{
		public ImageView img_list_item_flea_market;// 头像
		public TextView tv_flea_market_name;// 名字
		public TextView tv_flea_market_data;// 评论时间
		public TextView tv_flea_market_content;// 评论内容
		public RatingBar rb_flea_markets;//星星
	}

}
