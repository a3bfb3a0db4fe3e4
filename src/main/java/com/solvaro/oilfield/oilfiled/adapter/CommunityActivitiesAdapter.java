/*
 * Lists community activities from bean objects. Each row shows an image fetched from a server path
 * joined with the bean's file name, the title, content passed through an HTML helper, a contact
 * name, a phone number and a comment count. setData swaps the list and asks the list view to
 * redraw, and getView recycles rows through the tagged holder.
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
import com.solvaro.oilfield.oilfiled.beans.CommunityActivitiesList;
import com.solvaro.oilfield.oilfiled.utils.Request;
import com.solvaro.oilfield.oilfiled.utils.Tools;

import java.util.List;

/**社区活动列表
 */
public class CommunityActivitiesAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	/**
	 * Must be non-null, since getCount and getView read it directly.
	 */
	private List<CommunityActivitiesList> CommunityActivitiesLists;

	public CommunityActivitiesAdapter(Context context, List<CommunityActivitiesList> CommunityActivitiesLists) {
		mInflater = LayoutInflater.from(context);
		this.CommunityActivitiesLists=CommunityActivitiesLists;

	}
	@Override
	public int getCount() {
		return CommunityActivitiesLists.size();
	}

	@Override
	public Object getItem(int i) {
		// Items are not exposed; callers look beans up in their own list.
		return null;
	}

	@Override
	public long getItemId(int i) {
		return 0;
	}


	/**
	 * Replaces the list reference and notifies observers, so visible rows are rebound from the new
	 * data.
	 */
	public void setData(List<CommunityActivitiesList> CommunityActivitiesLists ) {
		this.CommunityActivitiesLists=CommunityActivitiesLists;
		notifyDataSetChanged();
	}
	@Override
	public View getView(final int position, View convertView, ViewGroup viewGroup) {
		ViewHolder vh;
		if (convertView == null) { //如果缓存不存在，则创建一个新的view，并且创建viewhodler
			vh = new ViewHolder();
			convertView = mInflater.inflate(R.layout.list_item_community_activities, null);
			convertView.setTag(vh);
			vh.img_list_item_community_activities = (ImageView) convertView.findViewById(R.id.img_list_item_community_activities);
			vh.tv_community_activities_title = (TextView) convertView.findViewById(R.id.tv_community_activities_title);
			vh.tv_community_activities_content = (TextView) convertView.findViewById(R.id.tv_community_activities_content);
			vh.tv_community_activities_contactName = (TextView) convertView.findViewById(R.id.tv_community_activities_contactName);
			vh.tv_community_activities_tel = (TextView) convertView.findViewById(R.id.tv_community_activities_tel);
			vh.tv_community_activities_num = (TextView) convertView.findViewById(R.id.tv_community_activities_num);

		} else { // 如果缓存存在，直接获取viewholder然后通过点来改变其属性即可，不需要创建Item
			vh = (ViewHolder) convertView.getTag();
		}
		// The bean is fetched once per bind and reused for every field.
		CommunityActivitiesList ca=CommunityActivitiesLists.get(position);
		// Plain concatenation with nothing inserted between the base and the file name, so any
		// separator must already be part of one of the two pieces.
		String imgurl=Request.houseListImagurl2+ca.getImgFile();
		ImageLoader.getInstance().displayImage(imgurl, vh.img_list_item_community_activities, Constants.IM_IMAGE_OPTIONS);
		vh.tv_community_activities_title.setText(ca.getTitle());
		vh.tv_community_activities_content.setText(Tools.getHtmlText(ca.getContent()));
		vh.tv_community_activities_contactName.setText(ca.getLinkman());
		vh.tv_community_activities_tel.setText(ca.getPhone());
		// The count comes from the bean's id object, which must be non-null; the suffix reads
		// "people commented", so a count of 5 shows as 5人评论.
		vh.tv_community_activities_num.setText(ca.getId().getNum()+"人评论");
		return convertView;
	}

	public final class ViewHolder {
		public   ImageView img_list_item_community_activities;
		public   TextView tv_community_activities_title;
		public   TextView tv_community_activities_content;
		public   TextView tv_community_activities_contactName;
		public   TextView tv_community_activities_tel;
		public   TextView tv_community_activities_num;

	}
}
