/*
 * Shows hotels as rows of picture, name, star rating, comment count and starting price, recycling
 * views through a ViewHolder. Text fields are set straight from each HotelItem. toFloat guards the
 * rating conversion. The picture is loaded by Glide from the service base URL plus the item's
 * path, or cleared when there is no path.
 */
package com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.bean.HotelItem;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.http.IRetrofitFactory;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.util.AutoUtils;

import java.util.List;

/**
 * Hotel rows: picture, name, stars (the app uses the "start" field), comment count and the lowest
 * price.
 */
public class HotelListAdapter extends BaseAdapter {

    private Context context;
    private List<HotelItem> list;

    class ViewHolder {
        ImageView ivPic;
        TextView tvName;
        RatingBar rbStar;
        TextView tvComment;
        TextView tvPrice;
    }

    public HotelListAdapter(Context context, List<HotelItem> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_hotel_list, parent, false);
            AutoUtils.auto(convertView);
            holder = new ViewHolder();
            holder.ivPic = (ImageView) convertView.findViewById(R.id.item_hotel_iv_pic);
            holder.tvName = (TextView) convertView.findViewById(R.id.item_hotel_tv_name);
            holder.rbStar = (RatingBar) convertView.findViewById(R.id.item_hotel_rb_star);
            holder.tvComment = (TextView) convertView.findViewById(R.id.item_hotel_tv_comment);
            holder.tvPrice = (TextView) convertView.findViewById(R.id.item_hotel_tv_price);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        HotelItem item = list.get(position);
        holder.tvName.setText(item.getHotelname());
        // The star value arrives as a string; "4.5" sets 4.5 on the bar, and anything unparsable
        // sets 0.
        holder.rbStar.setRating(toFloat(item.getStart()));
        // A null comment count reads "0条评论" instead of "null条评论".
        holder.tvComment.setText((item.getNumcomment() == null ? "0" : item.getNumcomment()) + "条评论");
        // Price "199" shows as "¥199起".
        holder.tvPrice.setText("¥" + item.getHotelprice() + "起");
        // The picture path is relative to the hotel service host, like the hotel details picture.
        if (item.getHotelpic() != null && item.getHotelpic().length() > 0) {
            // Glide loads asynchronously; loading into the same ImageView replaces that view's
            // earlier request, so a recycled row does not end with the previous hotel's image.
            Glide.with(context).load(IRetrofitFactory.BASE_URL + item.getHotelpic()).into(holder.ivPic);
        } else {
            // Clearing the drawable keeps a recycled row from showing the picture of the hotel it
            // displayed before.
            holder.ivPic.setImageDrawable(null);
        }
        return convertView;
    }

    /**
     * A missing or non-numeric star value shows no stars.
     */
    private float toFloat(String value) {
        // parseFloat throws NullPointerException for null and NumberFormatException for
        // non-numeric text; the catch turns both into 0.
        try {
            return Float.parseFloat(value);
        } catch (Exception e) {
            return 0;
        }
    }
}
