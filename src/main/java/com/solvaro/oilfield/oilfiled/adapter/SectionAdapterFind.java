/*
 * Shows a list of sections, each with a drawable and a title. Both the image and the title carry
 * the row position as a plain tag and use the adapter as click listener. Clicks are passed on to
 * an ISectionClick callback, which can read the position with getTag().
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

import java.util.List;

public class SectionAdapterFind extends BaseAdapter implements View.OnClickListener{
	private LayoutInflater mInflater;
	private List<String> mTitles;
	/**
	 * Drawable ids paired by index with mTitles; the list must be at least as long as mTitles.
	 */
	List<Integer> img;
	private ISectionClick iSectionClick;

	public SectionAdapterFind(Context context, List<String> mTitles,List<Integer> img,ISectionClick iSectionClick){
		mInflater = LayoutInflater.from(context);
		this.mTitles = mTitles;
		this.img = img;
		this.iSectionClick = iSectionClick;
	}
	
	@Override
	public int getCount() {
		return mTitles.size();
	}

	/**
	 * 刷新 加载更多数据
	 * **/
	public void setData(List<String> mTitles,List<Integer> img){
		this.mTitles = mTitles;
		this.img=img;
		notifyDataSetChanged();
	}
	
	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if(convertView == null){
			//如果列表视图为空，则重新初始化数据
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.item_section, null);
			holder.section_img = (ImageView) convertView.findViewById(R.id.img_section);//小区图片
			holder.section_title = (TextView) convertView.findViewById(R.id.title_section);//组名
			convertView.setTag(holder);//绑定布局
		}else{
			//如果列表视图有值，则使用现有的列表视图
			holder=(ViewHolder) convertView.getTag();
		}
		// The drawable is set as the background, not as the image content, so it fills the whole
		// view.
		holder.section_img.setBackgroundResource(img.get(position));//图片资源
		holder.section_title.setText(mTitles.get(position));//赋值
		holder.section_img.setOnClickListener(this);
		// The position is stored as the plain tag on both the image and the title. A click on
		// either one therefore gives the same row index through getTag().
		holder.section_img.setTag(position);
		holder.section_title.setOnClickListener(this);
		holder.section_title.setTag(position);
		return convertView;
	}
	public interface ISectionClick{
		void sectionClick(View v);
	}

	@Override
	public void onClick(View v) {
		iSectionClick.sectionClick(v);
	}

	public final class ViewHolder{
		public ImageView section_img;//图片
		public TextView section_title;//title
	}
}
