/*
 * Shows a list of titles whose look depends on a parallel list of selected flags. Selected rows
 * get white text on the find_topbtn_bg drawable; others get black text on white. Every row's
 * container shares the adapter as click listener and carries its position as a keyed tag. Clicks
 * are then forwarded to the ISectionClick callback, which can read that tag to tell which row was
 * hit.
 */
package com.solvaro.oilfield.oilfiled.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvaro.oilfield.oilfiled.R;

import java.util.List;

public class SectionAdapter extends BaseAdapter implements View.OnClickListener{
	private Context context;
	private List<String> mTitles;
	/**
	 * Parallel to mTitles: index i tells whether title i is selected, so it must be at least as
	 * long as mTitles.
	 */
	private List<Boolean> mSelected;
	private ISectionClick iSectionClick;
	

	public SectionAdapter(Context context, List<String> mTitles,List<Boolean> mSelected,ISectionClick iSectionClick){
		this.context = context;
		this.mTitles = mTitles;
		this.mSelected=mSelected;
		this.iSectionClick = iSectionClick;
	}
	
	@Override
	public int getCount() {
		return mTitles.size();
	}

	/**
	 * 刷新 加载更多数据
	 * **/
	public void setData(List<String> mTitles,List<Boolean> mSelected){
		// Both lists are replaced together so that their indexes stay paired.
		this.mTitles = mTitles;
		this.mSelected=mSelected;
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
			// The inflater is created per new row from the stored context, rather than being kept
			// in a field.
			LayoutInflater inflater = LayoutInflater.from(context);
			convertView = inflater.inflate(R.layout.item_section2, null);//新建一个项目布局
			holder.section_title = (TextView) convertView.findViewById(R.id.title_section2);//组名
			holder.linearLayout = (LinearLayout) convertView.findViewById(R.id.item_section2_linearLayout);//线性布局
			convertView.setTag(holder);//绑定布局
		}else{
			//如果列表视图有值，则使用现有的列表视图
			holder=(ViewHolder) convertView.getTag();
		}
		holder.section_title.setText(mTitles.get(position));//赋值
		// 0xFFFFFFFF is opaque white and 0xFF000000 is opaque black, in ARGB order.
		holder.section_title.setTextColor(mSelected.get(position)?0xFFFFFFFF:0xFF000000);// 白色字体  黑色字体
		holder.section_title.setBackgroundResource(mSelected.get(position)?R.drawable.find_topbtn_bg:R.color.white);// 是否背影颜色
		holder.linearLayout.setOnClickListener(this);//设置监听
		// The position is stored under the id R.id.item_section2_linearLayout, so the callback
		// must read it with getTag using that same id.
		holder.linearLayout.setTag(R.id.item_section2_linearLayout,position);
		return convertView;
	}
	public interface ISectionClick{
		void sectionClick(View v);
	}

	@Override
	public void onClick(View v) {
		// Every row's container uses this one listener, so the callback gets the clicked view and
		// works out the row from its tag.
		iSectionClick.sectionClick(v);
	}

	public final class ViewHolder{
		public TextView section_title;//title
		public LinearLayout linearLayout;
	}
}
