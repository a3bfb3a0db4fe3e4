/*
 * Binds second-hand house listings to list rows. Each row gets a photo or a default image, a
 * title, an estate name, a price in 万元, a tag, a score, a comment count, a sold badge and a layout
 * name. The layout name is looked up by id in the building-type maps held by YbonApplication.
 * Construction also starts an asynchronous GET whose JSON reply is parsed into the layout field.
 * Optional fields are cleared when absent, so recycled rows show no stale values.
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

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.solvaro.oilfield.oilfiled.Constants;
import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.YbonApplication;
import com.solvaro.oilfield.oilfiled.beans.BuildingType;
import com.solvaro.oilfield.oilfiled.beans.House_Layout;
import com.solvaro.oilfield.oilfiled.beans.SecondHandHouseBathId;
import com.solvaro.oilfield.oilfiled.beans.SecondHandHouseList;
import com.solvaro.oilfield.oilfiled.utils.Request;
import com.solvaro.oilfield.oilfiled.utils.Tools;

import java.util.List;
import java.util.Map;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;

/**
 * 二手房的 ListView 适配器
 * */
public class SecondHandHouseListAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	private List<SecondHandHouseList> SecondHandHouseLists;
	/**
	 * Holds the parsed reply of the request sent from the constructor. It stays null until that
	 * request succeeds, and it stays unchanged if the request fails.
	 */
	private House_Layout layout;




	/**
	 * 初始化布局
	 * */
	public SecondHandHouseListAdapter(Context context,
			List<SecondHandHouseList> list) {
		mInflater = LayoutInflater.from(context);
		this.SecondHandHouseLists = list;

		// Fires the request as soon as the adapter is built. The reply arrives later through the
		// callback, not before the first rows are drawn.
		OtherDate(Request.secondadapter);

	}

	@Override
	public int getCount() {
		return SecondHandHouseLists.size();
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
	public void setData(List<SecondHandHouseList> list) {
		this.SecondHandHouseLists = list;
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			// 如果列表视图为空，则重新初始化数据
			holder = new ViewHolder();
			convertView = mInflater.inflate(
					R.layout.list_item_second_hand_house, null);// 新建一个项目布局
			// Tagging before the lookups is fine, because the holder filled in below is the same
			// object.
			convertView.setTag(holder);// 绑定布局
			holder.img_list_item_second_hand_house = (ImageView) convertView
					.findViewById(R.id.img_list_item_second_hand_house);// 照片
			holder.img_list_item_second_hand_house_ys = (ImageView) convertView
					.findViewById(R.id.img_list_item_second_hand_house_ys);// 已售标志
			holder.tv_second_hand_house_name = (TextView) convertView
					.findViewById(R.id.tv_second_hand_house_name);// 楼盘
			holder.rating_second_hand_house_name_score = (RatingBar) convertView
					.findViewById(R.id.rating_second_hand_house_name_score);// 星级
			holder.tv_second_hand_house_comment_num = (TextView) convertView
					.findViewById(R.id.tv_second_hand_house_comment_num);// 评论数
			holder.tv_second_hand_house_type = (TextView) convertView
					.findViewById(R.id.tv_second_hand_house_type);// 小区名
			holder.tv_second_hand_house_type1 = (TextView) convertView
					.findViewById(R.id.tv_second_hand_house_type_1);// 户型名
			holder.tv_second_hand_house_price = (TextView) convertView
					.findViewById(R.id.tv_second_hand_house_price);// 价格
			holder.tv_second_hand_house_details = (TextView) convertView
					.findViewById(R.id.tv_second_hand_house_details);// 备注
		} else {
			// 如果列表视图有值，则使用现有的列表视图
			holder = (ViewHolder) convertView.getTag();
		}
		// 获取到对象，解析该对象赋值
		SecondHandHouseList shhl = SecondHandHouseLists.get(position);//解析该类
		// Uses the first file of bathId0 prefixed with Request.imgTop. Both a null bathId0 and an
		// empty file array fall back to the default image in Constants.esf.
		if (shhl.getBathId0() != null) {//如果图片数组不为空  
			if (shhl.getBathId0().getFiles().length > 0) {//如果图片数组大于0
				ImageLoader.getInstance().displayImage(
						Request.imgTop
								+ shhl.getBathId0().getFiles()[0].getArticlePath(),
						holder.img_list_item_second_hand_house,
						Constants.IM_IMAGE_OPTIONS_SEC);

			} else {//显示默认图片
				ImageLoader.getInstance().displayImage(
						Constants.esf,
						holder.img_list_item_second_hand_house,
						Constants.IM_IMAGE_OPTIONS_SEC);
			}
		}else{
			ImageLoader.getInstance().displayImage(Constants.esf,
					holder.img_list_item_second_hand_house,
					Constants.IM_IMAGE_OPTIONS_SEC);
		}
		// The title is set unconditionally, unlike the optional fields below.
		holder.tv_second_hand_house_name.setText(shhl.getTitle());//标题
		// Name, price, tag and comment count are set only when present. When a value is absent,
		// the TextView is cleared so a recycled row shows no stale text.
		if(shhl.getXiaoQU()!=null&&shhl.getXiaoQU().getName()!=null){
		holder.tv_second_hand_house_type.setText(shhl.getXiaoQU().getName());//小区名
		}else{
		holder.tv_second_hand_house_type.setText("");
		}
		if(shhl.getPresentPrice()!=null){
		// For example, a present price of 85 is shown as "85万元".
		holder.tv_second_hand_house_price.setText(shhl.getPresentPrice()+"万元");//价格
		}else{
		holder.tv_second_hand_house_price.setText("");
		}
		if(shhl.getTag()!=null){
		holder.tv_second_hand_house_details.setText(shhl.getTag());//标签 
		}else{
		holder.tv_second_hand_house_details.setText("");
		}
		// The score is turned into a string and back into a float, so getId() must not be null and
		// the score must print as a number.
		float xing = Float.parseFloat(shhl.getId().getScrop()+"");
		xing = Tools.getOnXiaoshu(xing, 1);
		holder.rating_second_hand_house_name_score.setRating(xing);//星星数据设置
		if(shhl.getId().getNum()!=null){
		holder.tv_second_hand_house_comment_num.setText(shhl.getId().getNum());//评论数
		}else{
		holder.tv_second_hand_house_comment_num.setText("");
		}
		// A null status counts as not sold, because the constant is the receiver of equals.
		if ("yes".equals(shhl.getCjzt())) {// 如果已成交
			holder.img_list_item_second_hand_house_ys.setVisibility(View.VISIBLE);
		} else {// 如果未成交

			holder.img_list_item_second_hand_house_ys
					.setVisibility(View.GONE);
		}
		// The building-type data is read from the application on every bind; type itself must not
		// be null.
		BuildingType type=YbonApplication.getBuildingType();//获取传过来的在户型
		String typeId=null;
		// This default stays when no map has an entry for the listing's id, including when the id
		// is null and no map holds a null key.
		String HuXing="未知";
		typeId=shhl.getHuxing();//服务器返回的id
		if(type.getList()!=null){//如果获取到的不为空
		// Scans every map without stopping early, so the last map holding the id wins. For
		// example, with maps {1=A} and {1=B}, id "1" shows "B".
		for (int i = 0; i < type.getList().size(); i++) {
			if(type.getList().get(i)!=null){//判断是否为空
			if(type.getList().get(i).get(typeId)!=null){//判断是否为空
				HuXing=(String) type.getList().get(i).get(typeId);//设置转换后的户型名
			}
			}
		}
		}
		holder.tv_second_hand_house_type1.setText(HuXing);//设置户型名称

		return convertView;
	}

	/**
	 * Sends a GET to the given URL with FinalHttp and handles the reply on the callback. On
	 * success it parses the JSON body with Gson into a House_Layout and stores it in layout. On
	 * failure it only passes the error on to the superclass.
	 */
	private void OtherDate(String paying) {
		FinalHttp fh = new FinalHttp();
		fh.get(paying, new AjaxCallBack<String>() {

			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);

				Gson gson = new Gson();
				layout = gson.fromJson(t, House_Layout.class);
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
			}
		});
	}

	public final class ViewHolder {
		public ImageView img_list_item_second_hand_house;// 照片
		public ImageView img_list_item_second_hand_house_ys;// 已售
		public TextView tv_second_hand_house_name;// 楼盘名字
		public TextView tv_second_hand_house_comment_num;// 评论数
		public RatingBar rating_second_hand_house_name_score;// 评分
		public TextView tv_second_hand_house_type;// 小区名
		public TextView tv_second_hand_house_type1;// 户型
		public TextView tv_second_hand_house_price;// 价格
		public TextView tv_second_hand_house_details;// 房屋的细节
	}
}
