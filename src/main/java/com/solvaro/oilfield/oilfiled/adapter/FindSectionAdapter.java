/*
 * Builds section tiles from parallel lists that share one row index: titles, icon resource ids,
 * tag strings, type flags, remote image names and per-row position values. getView binds each
 * tile's icon and title and stores that row's poslist value on its clickable layout. onClick reads
 * the stored value back and uses it as the index into taglist, mTitles and typeTag, so each
 * poslist entry must be a valid index into those lists. A click then flashes the tile grey, has a
 * Handler reset it to white after 300 ms, and passes a code, the title and a chosen number to the
 * ISectionClick callback.
 */
package com.solvaro.oilfield.oilfiled.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.utils.Request;

import java.util.List;

public class FindSectionAdapter extends BaseAdapter implements View.OnClickListener{

	private LayoutInflater mInflater;
	private List<String> mTitles;
	private List<Integer> mImgs;
	private List<String> taglist;
	private List<Integer> typeTag;
	private List<String> jaz;
	private List<Integer> poslist;
	private LinearLayout linearLayout;
	private Handler handler;

	/**
	 * Keeps the caller's list references as given, so changes the caller makes to those lists show
	 * up the next time rows are bound.
	 */
	public FindSectionAdapter(Context context, List<String> mTitles, List<String> taglist, List<Integer> mImgs,  List<Integer> poslist, List<String> jaz,List<Integer> typeTag,ISectionClick iSectionClick) {
		mInflater=LayoutInflater.from(context);
		this.mTitles=mTitles;
		this.mImgs=mImgs;
		this.taglist=taglist;
		this.typeTag=typeTag;
		this.poslist=poslist;
		this.jaz=jaz;
		this.iSectionClick=iSectionClick;
	}

	@Override
	public int getCount() {
		// The row count comes from mTitles alone, so every other list must be at least as long or
		// getView reads past its end.
		return mTitles.size();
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
	 * Replaces only titles and icons; taglist, jaz, poslist and typeTag keep their old contents,
	 * so the new lists must still line up with them by index.
	 */
	public void setData(List<String> mTitles,List<Integer> mImgs){
		this.mTitles=mTitles;
		this.mImgs=mImgs;
		notifyDataSetChanged();
	}
	/**
	 * Holds the position most recently bound in getView, overwritten on every bind.
	 */
	int pos;
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder=null;
		pos=position;
		if (convertView == null) {	
			holder=new ViewHolder();
			convertView=mInflater.inflate(R.layout.item_find_section, null);
			holder.section_img = (ImageView)convertView.findViewById(R.id.img_find_section);
			holder.section_title = (TextView)convertView.findViewById(R.id.title_find_section);
			holder.linearLayout= (RelativeLayout)convertView.findViewById(R.id.item_find_section_linearLayout);
			convertView.setTag(holder);
		} else
		{	
			holder = (ViewHolder)convertView.getTag();
		}
		// Rows tagged serve_moneny always use the local icon. Other rows load a remote image only
		// when jaz has a non-empty name at that position. For example, an empty jaz gives every
		// row its local icon, while jaz.get(3) = "a.png" loads houseListImagurl2 + "/files/a.png".
		if ("serve_moneny".equals(taglist.get(position))) {

			holder.section_img.setImageResource(mImgs.get(position));

		} else {

			if (this.jaz.size() > 0) {
				if (!"".equals(this.jaz.get(position))) {

					String path = Request.houseListImagurl2 + "/files/" + this.jaz.get(position);
					ImageLoader.getInstance().displayImage(path, holder.section_img, InitOption());
				} else {
					holder.section_img.setImageResource(mImgs.get(position));
				}
			} else {
				holder.section_img.setImageResource(mImgs.get(position));
			}
		}
		holder.section_title.setText(mTitles.get(position));

		// The adapter itself is the one listener for every row, so onClick can tell rows apart
		// only through the keyed tag set next. That keyed tag is separate from the holder stored
		// with setTag(holder) on convertView.
		holder.linearLayout.setOnClickListener(this);

		// Stores the poslist value, not the adapter position. onClick uses it as the list index,
		// so the two agree only when poslist holds the row numbers themselves.
		holder.linearLayout.setTag(R.id.item_find_section_linearLayout, poslist.get(position));

		return convertView;
	}

	public final class ViewHolder{
		public ImageView section_img;
		public TextView section_title;
		public RelativeLayout linearLayout;
	}
	public interface ISectionClick{
		public void sectionClick(String code, String title, int pos,int posNumber);
	}


	
	private ISectionClick iSectionClick;

	@Override
	public void onClick(final View v) {
		// The stored Integer is unboxed and used as an index into three lists; a value outside
		// their size throws IndexOutOfBoundsException.
		String tag = taglist.get((int) v.getTag(R.id.item_find_section_linearLayout));
		String title = mTitles.get((int) v.getTag(R.id.item_find_section_linearLayout));
		int type = typeTag.get((int) v.getTag(R.id.item_find_section_linearLayout));
		int posValue = (int) v.getTag(R.id.item_find_section_linearLayout);

		Log.d("LD点击", title + ":--:" + tag+":--:"+posValue);


		
		// pressed highlight, reset to white by the handler
		v.setBackgroundColor(0xffbfbfbf);

		// Created on the thread running onClick, which is the UI thread, so handleMessage also
		// runs there and may change the view's colour.
		final Handler clickHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				v.setBackgroundColor(0xffffffff);

			}
		};
		handler = clickHandler;
		// The thread only posts a delayed message. The handler's queue enforces the 300 ms wait,
		// and the reset to white runs on the UI thread about 300 ms after the click.
		new Thread(new Runnable() {
			@Override
			public void run() {
				clickHandler.sendEmptyMessageDelayed(2, 300);
			}
		}).start();



		// Type 2 rows always report 101, except serve_select, which reports 102. Some tags are
		// replaced by fixed code strings before the callback; for example, tag "bmsb" becomes
		// sectionClick("32528", title, 101, 0). The fourth argument is 0 in every branch.
		if (type == 2) {
			if ("serve_select".equals(tag)) {
				iSectionClick.sectionClick(tag, title, 102, 0);
			} else if ("bmgjj".equals(tag)) {
				iSectionClick.sectionClick("35674", title, 101, 0);
			} else if ("bmsb".equals(tag)) {
				iSectionClick.sectionClick("32528", title, 101, 0);
			} else if ("bmdc".equals(tag)) {
				iSectionClick.sectionClick("35831", title, 101, 0);
			} else if ("bm404".equals(tag)) {
				iSectionClick.sectionClick("35673", title, 101, 0);
			} else if ("bmyy".equals(tag)) {
				iSectionClick.sectionClick("35801", title, 101, 0);
			} else if ("bmjf".equals(tag)) {
				iSectionClick.sectionClick("459066", title, 101, 0);
			} else {
				iSectionClick.sectionClick(tag, title, 101, 0);
			}

		} else {

			// Other types pass the tag unchanged and choose the number from the tag or the stored
			// value: "health" gives 1, stored value 105 gives 105, stored value 7 gives 100, and
			// anything else gives -1. "health" is tested first, so it wins even when the stored
			// value is 7.
			if ("health".equals(tag)) {
				iSectionClick.sectionClick(tag, title, 1, 0);
			} else if (posValue == 105) {
				iSectionClick.sectionClick(tag, title, 105, 0);
			} else if (posValue == 7) {
				iSectionClick.sectionClick(tag, title, 100, 0);
			} else {
				iSectionClick.sectionClick(tag, title, -1, 0);
			}

		}


		
		
	}

	/**
	 * Builds new options on every call. It sets drawable placeholders for loading, empty URI and
	 * failure, caches in memory and on disk, stretches the image to the view, and uses RGB_565 for
	 * two bytes per pixel. It also clears the view before loading, so a recycled tile does not
	 * show the previous picture.
	 */
	private DisplayImageOptions InitOption()
	{

		DisplayImageOptions options=new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.ic_stub)
				.showImageForEmptyUri(R.drawable.ic_error)
				.showImageOnFail(R.drawable.ic_empty)
				.cacheInMemory(true)
				.cacheOnDisc(true)
				.considerExifParams(true)
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.resetViewBeforeLoading(true)
				.build();

		return options;

	}
}
