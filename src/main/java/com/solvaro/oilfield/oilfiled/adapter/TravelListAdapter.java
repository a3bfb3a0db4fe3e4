/*
 * Binds a list of TravelList beans to rows of an Android list. getView inflates list_item_travel
 * only when no recycled row is offered, keeps its seven child views in a ViewHolder stored as the
 * row's tag, and fills them from the bean at that position. The image is loaded through the shared
 * ImageLoader singleton with Constants.IM_IMAGE_OPTIONS. setData swaps the backing list and tells
 * attached views to redraw.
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
import com.solvaro.oilfield.oilfiled.beans.TravelList;

import java.util.List;

public class TravelListAdapter extends BaseAdapter {
        /**
         * Backing list read by getCount and getView. The adapter keeps the caller's list
         * reference, so it must be non-null before the adapter is attached.
         */
        private List<TravelList> travelLists;
        private LayoutInflater mInflater;
        public TravelListAdapter(Context context,List<TravelList> dates){
            this.mInflater = LayoutInflater.from(context);
            this.travelLists = dates;
        }

    @Override
    public int getCount() {
        return this.travelLists.size();
    }

    /**
     * Replaces the list and calls notifyDataSetChanged, so the attached view asks getCount again
     * and rebinds its visible rows. A null list would make the next getCount throw.
     */
    public void setData(List<TravelList> dates){
        this.travelLists = dates;
        this.notifyDataSetChanged();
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
        ViewHolder holder = null;
        // A null convertView means no recycled row is available, so the layout is inflated and its
        // children are looked up once. Recycled rows take the holder from their tag and skip
        // findViewById.
        if(convertView==null){
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.list_item_travel,null);
            convertView.setTag(holder);
            holder.img_list_item_travel = (ImageView)convertView.findViewById(R.id.img_list_item_travel);
            holder.tv_travel_title = (TextView) convertView.findViewById(R.id.tv_travel_title);
            holder.tv_travel_type = (TextView) convertView.findViewById(R.id.tv_travel_type);
            holder.tv_travel_days = (TextView) convertView.findViewById(R.id.tv_travel_days);
            holder.tv_travel_price = (TextView) convertView.findViewById(R.id.tv_travel_price);
            holder.travel_add = (TextView) convertView.findViewById(R.id.travel_add);
            holder.travel_date = (TextView) convertView.findViewById(R.id.travel_date);
        }else {
            holder = (ViewHolder)convertView.getTag();
        }
        // Every field is rewritten on each call because a recycled row still shows the previous
        // item's values.
        TravelList travelList = (TravelList)travelLists.get(position);
        ImageLoader.getInstance().displayImage(travelList.getImg(),
                holder.img_list_item_travel,
                Constants.IM_IMAGE_OPTIONS);
        holder.tv_travel_title.setText(travelList.getTitle());
        holder.tv_travel_type.setText(travelList.getType());
        // Concatenating with an empty string turns the value into a String for setText, whatever
        // its type.
        holder.tv_travel_days.setText(travelList.getDays()+"");
        holder.tv_travel_price.setText(travelList.getPrice()+"");
        holder.travel_add.setText(travelList.getAdd());
        holder.travel_date.setText(travelList.getDate());
        return convertView;
    }

    /**
     * Per-row cache of the child views found at inflation, kept as the row view's tag.
     */
    public final class ViewHolder{
        public ImageView img_list_item_travel;
        public TextView tv_travel_title;
        public TextView tv_travel_type;
        public TextView tv_travel_days;
        public TextView tv_travel_price;
        public TextView travel_add;
        public TextView travel_date;
    }
}
