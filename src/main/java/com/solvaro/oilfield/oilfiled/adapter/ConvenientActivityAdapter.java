/*
 * Lists convenience activities using the same two-field row layout as the business mode list: an
 * icon loaded from the server and a name. Rows are recycled through the tagged holder, and each
 * bind reads the bean at the requested position.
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
import com.solvaro.oilfield.oilfiled.beans.ConvenientActivityList;
import com.solvaro.oilfield.oilfiled.utils.Request;

import java.util.ArrayList;
import java.util.List;

/**
 * 便民活动
 */
public class ConvenientActivityAdapter extends BaseAdapter {

	/**
	 * The empty list created here is overwritten by the constructor argument, so a null argument
	 * leaves this field null.
	 */
	List<ConvenientActivityList> lists=new ArrayList<ConvenientActivityList>();
	private LayoutInflater mInflater;
	public ConvenientActivityAdapter(Context context,List<ConvenientActivityList> lists ) {
		this.lists=lists;

		mInflater=LayoutInflater.from(context);
	}
	@Override
	public int getCount() {
		// There is no setData; to show new rows, the caller must change the list it passed in and
		// then call notifyDataSetChanged.
		return lists.size();
	}

	@Override
	public Object getItem(int i) {
		// Items are not exposed; callers read their own list.
		return null;
	}

	@Override
	public long getItemId(int i) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup viewGroup) {
		ViewHolder vh;
		if (convertView == null) { //如果缓存不存在，则创建一个新的view，并且创建viewhodler
			vh = new ViewHolder();
			convertView = mInflater.inflate(R.layout.list_item_business_mode, null);
			convertView.setTag(vh);
			vh.img_business_mode_item_left = (ImageView) convertView.findViewById(R.id.img_business_mode_item_left);
			vh.tv_business_mode_item_title = (TextView) convertView.findViewById(R.id.tv_business_mode_item_title);
		} else { // 如果缓存存在，直接获取viewholder然后通过点来改变其属性即可，不需要创建Item
			vh = (ViewHolder) convertView.getTag();
		}
		// The icon address is Request.imgTop followed directly by the bean's icon path, and the
		// image loader fetches it with the shared display options.
		ImageLoader.getInstance().displayImage(Request.imgTop+lists.get(position).getAppIcon(), vh.img_business_mode_item_left, Constants.IM_IMAGE_OPTIONS);
		vh.tv_business_mode_item_title.setText(lists.get(position).getName());
		return convertView;
	}

	public final class ViewHolder {
		public   ImageView img_business_mode_item_left;
		public   TextView tv_business_mode_item_title;

	}
}
