/*
 * Shows section rows that each have an image and a title, with clicks sent to an ISectionClick
 * callback. A row shows a remote image from Request.imgTopshequhuodong2 plus its image path when
 * that path is usable. Otherwise it shows a local drawable taken from the img list at the same
 * position. Each row container carries its position as a keyed tag for the callback.
 */
package com.solvaro.oilfield.oilfiled.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.utils.Request;

import java.util.List;

public class SectionAdapter2 extends BaseAdapter implements View.OnClickListener{
	private LayoutInflater mInflater;
	private List<String> mTitles;
	private List<String> mImgs;
	/**
	 * Fallback drawable ids, paired by index with mTitles. setData does not replace this list, so
	 * it must still cover every position after new data is set.
	 */
	List<Integer> img;
	private ISectionClick iSectionClick;

	public SectionAdapter2(Context context, List<String> mTitles,List<String> mImgs,List<Integer> img,ISectionClick iSectionClick){
		mInflater = LayoutInflater.from(context);
		this.mTitles = mTitles;
		this.mImgs = mImgs;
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
	public void setData(List<String> mTitles,List<String> mImgs){
		// Only titles and image paths are swapped here; the fallback drawable list stays as built.
		this.mTitles = mTitles;
		this.mImgs = mImgs;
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
			holder.linearLayout=(LinearLayout) convertView.findViewById(R.id.item_section_linearLayout);
			convertView.setTag(holder);//绑定布局
		}else{
			//如果列表视图有值，则使用现有的列表视图
			holder=(ViewHolder) convertView.getTag();
		}
		// A path counts as usable only if it is non-empty, non-null and not the literal text
		// "null". Putting the "" check first is fine with null, because the constant is the
		// receiver.
		if(!"".equals(mImgs.get(position))&&mImgs.get(position)!=null&&!"null".equals(mImgs.get(position))){
			// A new options object is built for every row that has a remote image.
			DisplayImageOptions options=InitOption();//加载图片配置
			ImageLoader loader = ImageLoader.getInstance();
			if(options!=null)
				loader.displayImage(Request.imgTopshequhuodong2+mImgs.get(position), holder.section_img, options);
			else
				loader.displayImage(Request.imgTopshequhuodong2+mImgs.get(position), holder.section_img);
			
		}else{
			// Cancels any download still bound to this recycled view, so a late remote image
			// cannot overwrite the local drawable set next.
			ImageLoader.getInstance().cancelDisplayTask(holder.section_img);
			int id=img.get(position);//图片资源
			holder.section_img.setImageResource(id);
		}
		
		holder.section_title.setText(mTitles.get(position));//赋值
		holder.linearLayout.setOnClickListener(this);
		// The position is stored under the id R.id.item_section_linearLayout, so the callback must
		// read it with getTag using that id.
		holder.linearLayout.setTag(R.id.item_section_linearLayout,position);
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
		public LinearLayout linearLayout;
	}
	/**
	 * Builds display options with these behaviours. A stub image is shown while loading, an error
	 * image for an empty URI, and an empty image on failure. Images are cached in memory and on
	 * disc and scaled to fill the view exactly. They are decoded as RGB_565, which uses two bytes
	 * per pixel. resetViewBeforeLoading clears a recycled view before the new image arrives.
	 */
	private DisplayImageOptions InitOption() {
		DisplayImageOptions momentImgOption = new DisplayImageOptions.Builder()
				// 加载中显示的图片
				.showImageOnLoading(R.drawable.ic_stub).showImageForEmptyUri(
						R.drawable.ic_error).// 可设置图片uri为空或是错误的时候显示的图片
				showImageOnFail(R.drawable.ic_empty). // 可设置图片加载/解码过程中错误时候显示的图片
				cacheInMemory(true).// 启用内存缓存
				cacheOnDisc(true). // 启用外存缓存
				considerExifParams(true). // 启用EXIF和JPEG图像格式
				imageScaleType(ImageScaleType.EXACTLY_STRETCHED).// 让图片适应view大小
				bitmapConfig(Bitmap.Config.RGB_565). // 使用的图片解码类型
				resetViewBeforeLoading(true). // 设置图片在下载前是否重置，复位
				build();
		return momentImgOption;
	}
}
