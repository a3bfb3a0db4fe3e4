/*
 * Binds FoodList entries to rows showing a picture, name, star rating, current and original price,
 * review count and address. The picture is the first file of the entry's batch, appended to
 * Request.imgTop. A missing batch or file array shows the stub drawable, and an empty file array
 * shows the error drawable. Views are cached in a ViewHolder held on the row's tag, and setData
 * swaps the list reference and redraws.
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
import com.solvaro.oilfield.oilfiled.beans.FoodList;
import com.solvaro.oilfield.oilfiled.utils.Request;
import com.solvaro.oilfield.oilfiled.utils.Tools;

import java.util.List;

public class FoodListAdapter extends BaseAdapter{

	private LayoutInflater mInflater;
	private List<FoodList> foodLists;

	public FoodListAdapter(Context context, List<FoodList> foodLists) {
		mInflater=LayoutInflater.from(context);
		this.foodLists=foodLists;
	}

	@Override
	public int getCount() {
		return foodLists.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	public void setData(List<FoodList> foodLists){
		this.foodLists=foodLists;
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder=null;
		if (convertView == null) {	
			holder=new ViewHolder();
			convertView=mInflater.inflate(R.layout.list_item_food, null);
			// The tag is set before the holder is filled; this works because the tag refers to
			// that same holder object.
			convertView.setTag(holder);

			holder.img_list_item_food = (ImageView)convertView.findViewById(R.id.img_list_item_food);
			holder.tv_food_name = (TextView) convertView.findViewById(R.id.tv_food_name);
			holder.rating_food_info_score = (RatingBar) convertView.findViewById(R.id.rating_food_info_score);
			holder.tv_food_price_cur = (TextView)convertView.findViewById(R.id.tv_food_price_cur);
			holder.tv_price_food = (TextView)convertView.findViewById(R.id.tv_price_food);

			holder.tv_food_bussinessname = (TextView) convertView.findViewById(R.id.tv_food_businessname);
			holder.tv_food_tel = (TextView) convertView.findViewById(R.id.tv_food_tel);
			holder.tv_food_address = (TextView) convertView.findViewById(R.id.tv_food_address);
		} else {	
			holder = (ViewHolder)convertView.getTag();
		}

		FoodList foodList=foodLists.get(position);
		// The checks short-circuit left to right, so each getter runs only after the one before it
		// returned non-null. For example, a null batch id shows ic_stub without calling getFiles.
		if(foodList==null||foodList.getBatchId()==null ||foodList.getBatchId().getFiles()==null){
			holder.img_list_item_food.setImageResource(R.drawable.ic_stub);
		}else{
			if (foodList.getBatchId().getFiles().length<=0) {
				holder.img_list_item_food.setImageResource(R.drawable.ic_error);
			}else{
				// Only element 0 of the file array is shown; its article path is appended to
				// Request.imgTop to form the address.
				ImageLoader.getInstance().displayImage(Request.imgTop+ foodList.getBatchId().getFiles()[0].getArticlePath(), holder.img_list_item_food, Constants.IM_IMAGE_OPTIONS);
			}
		}
		holder.tv_food_name.setText(foodList.getName());
		// The score is cast to float and passed to Tools.getOnXiaoshu with 1 before it becomes the
		// bar's rating.
		float rating_num=Tools.getOnXiaoshu((float)foodList.getId().getScrop(),1);
		holder.rating_food_info_score.setRating(rating_num);

		holder.tv_food_price_cur.setText(foodList.getPresentPrice());
		//原价格
		holder.tv_price_food.setText(foodList.getOriginalPrice());

		// The review count is joined to a fixed text label. The concatenation also avoids the int
		// resource-id overload of setText.
		holder.tv_food_bussinessname.setText(foodList.getId().getNum()+"人点评");
		// Unlike the image branch above, this path needs getId and getCreateUser to return
		// non-null, because both are dereferenced directly.
		holder.tv_food_address.setText(foodList.getCreateUser().getAddress());
		return convertView;
	}

	public final class ViewHolder {
		public ImageView img_list_item_food;
		public TextView tv_food_name;
		public RatingBar rating_food_info_score;
		public TextView tv_food_price_cur;//当前价格
		public TextView tv_price_food;//原价格
		public TextView tv_food_bussinessname;
		public TextView tv_food_tel;
		public TextView tv_food_distance;
		public TextView tv_food_address;
		public TextView tv_food_sealnum;
	}
}
