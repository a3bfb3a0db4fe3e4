/*
 * Adapts community entries to spinner rows labelled with communityName; unlike
 * SheQuGridView_Adapter it marks no selection, leaving that to the spinner. The row layout, holder
 * and null-list handling match SpinnerAdpter.
 */
package com.solvaro.oilfield.oilfiled.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.beans.CommunityBean;

import java.util.ArrayList;

/**
 * Spinner rows for the community list: each row shows the community name.
 */
public class SpinnerSheQuAdpter extends BaseAdapter {
    Context context;
    ArrayList<CommunityBean> list;

    public SpinnerSheQuAdpter(Context context, ArrayList<CommunityBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so a selection only means something against this same list;
        // getItem(position) gives back the entry with its communityId.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        viewHoder holder;
        if (convertView == null) {
            holder = new viewHoder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_spinner, parent, false);
            holder.tv = (TextView) convertView.findViewById(R.id.tv_spinner_item);
            convertView.setTag(holder);
        } else {
            holder = (viewHoder) convertView.getTag();
        }
        // Only communityName is shown; communityId and the rest of the bean stay unused here.
        holder.tv.setText(list.get(position).getCommunityName());
        return convertView;
    }

    class viewHoder {
        TextView tv;
    }
}
