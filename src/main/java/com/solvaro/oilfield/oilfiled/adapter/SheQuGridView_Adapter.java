/*
 * Binds community entries to a grid of text cells and colours each cell by comparing its
 * communityId with the chosen community read from YbonApplication. The holder keeps the cell's
 * TextView in the view tag, so recycled cells skip the lookup.
 */
package com.solvaro.oilfield.oilfiled.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.YbonApplication;
import com.solvaro.oilfield.oilfiled.beans.CommunityBean;

import java.util.ArrayList;

/**
 * Community grid of the location filters. The chosen community (the global Fleamarhet_quyu,
 * which the filters set) is highlighted; with none chosen, the first cell ("全部社区") is.
 */
public class SheQuGridView_Adapter extends BaseAdapter {
    Context context;
    ArrayList<CommunityBean> list;

    public SheQuGridView_Adapter(Context context, ArrayList<CommunityBean> list) {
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
        viewHoder holder;
        if (convertView == null) {
            holder = new viewHoder();
            convertView = LayoutInflater.from(context).inflate(R.layout.gridview_rentout2, null);
            holder.tv = (TextView) convertView.findViewById(R.id.info_qyName);
            convertView.setTag(holder);
        } else {
            holder = (viewHoder) convertView.getTag();
        }
        // Read on every bind, so after the choice changes the grid must be redrawn for the
        // highlight to move.
        String chosen = YbonApplication.getFleamarhet_quyu();
        boolean selected;
        // Example: a chosen value of null or "" marks only position 0; a chosen value of "12"
        // marks each row whose communityId equals "12", and a row with a null id never matches.
        if (chosen == null || "".equals(chosen)) {
            selected = position == 0;
        } else {
            selected = chosen.equals(list.get(position).getCommunityId());
        }
        // The colour is set on every bind, not only on inflate, because a recycled cell may still
        // carry the previous row's highlight.
        holder.tv.setTextColor(context.getResources().getColor(
                selected ? R.color.rentou_rental : R.color.new_ftitle_liusi));
        holder.tv.setText(list.get(position).getCommunityName());
        return convertView;
    }

    class viewHoder {
        TextView tv;
    }
}
