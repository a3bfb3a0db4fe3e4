/*
 * Binds rental listings, held as RentHouseList objects, to list rows. Each row shows a photo, a
 * sold badge, a name, a star score, a location, a comment count and a whole-number price. getView
 * reads one object per row and reuses the cached views of recycled rows. setData replaces the list
 * and refreshes the view. RemoveData empties whatever list is passed to it.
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
import com.solvaro.oilfield.oilfiled.beans.RentHouseList;
import com.solvaro.oilfield.oilfiled.utils.Tools;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 出租房屋的 ListView 适配器
 * */
public class RentOutHouseListAdapter extends BaseAdapter{
	private LayoutInflater mInflater;
	/**
	 * Source list for the rows; getCount and getView read it by position.
	 */
	private List<RentHouseList> rentHouseLists;
	
	/**
	 * 初始化布局
	 * */
	public RentOutHouseListAdapter(Context context,List<RentHouseList> rentHouseLists){
		mInflater = LayoutInflater.from(context);
		this.rentHouseLists=rentHouseLists;
	}

	@Override
	public int getCount() {
		return rentHouseLists.size();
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
	 * 刷新 加载更多数据
	 * **/
	public void setData(List<RentHouseList> rentHouseLists){
		this.rentHouseLists = rentHouseLists;
		notifyDataSetChanged();
	}
	
	/**
	 * 删除传入列表中的全部数据
	 * **/
	public void RemoveData(List<RentHouseList> rentHouseLists){
		// Walks from the last index down, so each remove(i) takes the current tail and no element
		// shifts. The list passed in may or may not be the adapter's own list, and this method
		// does not trigger a redraw.
		for (int i = rentHouseLists.size() - 1; i >= 0; i--) {
			rentHouseLists.remove(i);
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if(convertView == null){
			//如果列表视图为空，则重新初始化数据
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.list_item_new_house, null);//新建一个项目布局
			holder.img_list_item_renthouse = (ImageView) convertView.findViewById(R.id.img_list_item_newhouse);//照片
			holder.img_list_item_renthouse_ys = (ImageView) convertView.findViewById(R.id.img_list_item_newhouse_ys);//已售标志
			holder.tv_newhouse_name=(TextView) convertView.findViewById(R.id.tv_newhouse_name);//楼盘
			holder.tv_comment_num_newhouse=(TextView) convertView.findViewById(R.id.tv_comment_num_newhouse);//评论数
			holder.rating_newhouse_score=(RatingBar) convertView.findViewById(R.id.rating_newhouse_score);//星级
			holder.tv_newhouse_location=(TextView) convertView.findViewById(R.id.tv_newhouse_location);//地址
			holder.tv_newhouse_price=(TextView)convertView.findViewById(R.id.tv_newhouse_price);//价格
			
			// Stores the holder so that later calls with this recycled row can skip the lookups
			// above.
			convertView.setTag(holder);//绑定布局
		}else{
			//如果列表视图有值，则使用现有的列表视图
			holder=(ViewHolder) convertView.getTag();
		}
		RentHouseList rhl = rentHouseLists.get(position);//获取到对象，解析该对象赋值
		// An empty image string falls back to the default image in Constants.zf. getImg must not
		// return null, since equals is called on it.
		if(rhl.getImg().equals("")){
			ImageLoader.getInstance().displayImage(Constants.zf, holder.img_list_item_renthouse, Constants.IM_IMAGE_OPTIONS);
		}else{
			ImageLoader.getInstance().displayImage(rhl.getImg(), holder.img_list_item_renthouse, Constants.IM_IMAGE_OPTIONS);
		}
		// The constant is compared against the value, so a null status simply counts as not sold
		// and hides the badge.
		if("yes".equals(rhl.getCjzt())){//如果已成交
			holder.img_list_item_renthouse_ys.setVisibility(View.VISIBLE);
		}else{//如果未成交
			// The badge is hidden explicitly because a recycled row may still show it from a sold
			// listing.
			holder.img_list_item_renthouse_ys.setVisibility(View.GONE);
		}
		holder.tv_newhouse_name.setText(rhl.getName());//楼盘
		// The score arrives as text and must parse as a float before it is passed to
		// Tools.getOnXiaoshu with 1.
		float xing=Float.parseFloat(rhl.getScore());
		xing =Tools.getOnXiaoshu(xing, 1);
		holder.rating_newhouse_score.setRating(xing);//星星
		holder.tv_newhouse_location.setText(rhl.getLocation());
		// Appending "" turns the count into text, so a numeric count reaches setText as text and
		// is not taken as a resource id.
		holder.tv_comment_num_newhouse.setText(rhl.getCommentNum()+"");
		// Pattern "0" keeps no decimals and rounds half-even: 1234.5 shows as "1234" and 1235.5 as
		// "1236".
		DecimalFormat df = new DecimalFormat("0");
		String price = df.format(rhl.getPrice());//格式化数据。整数
		holder.tv_newhouse_price.setText(price);
		
		
		return convertView;
	}
	public final class ViewHolder{
		public ImageView img_list_item_renthouse;//图片
		public ImageView img_list_item_renthouse_ys;//已转让的标志
		public TextView tv_newhouse_name;//楼盘名
		public TextView tv_comment_num_newhouse;//评论数
		public RatingBar rating_newhouse_score;//星级
		public TextView tv_newhouse_location;//地址
		public TextView tv_newhouse_price;//价格
	}

}
