/*
 * Binds tour price ranges to grid cells, colouring them by stored position as
 * TravelGNWGridView_Adapter does and building each label from the lvmim and lvmax fields. Each
 * cell's label format is picked from its max value alone.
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
 * Grid of the tour price ranges. A cell shows "min-max"; when max is a word ("以下", "以上") it
 * is written after min ("500以下"), and an empty max shows min alone ("全部"). The cell at the
 * user's chosen price position (Tourism_money_pos) is highlighted.
 */
public class TravelGridView_Adapter extends BaseAdapter {
    Context context;
    ArrayList<CommunityBean> communityList;

    public TravelGridView_Adapter(Context context, ArrayList<CommunityBean> communityList) {
        this.context = context;
        this.communityList = communityList;
    }

    @Override
    public int getCount() {
        return communityList.size();
    }

    @Override
    public Object getItem(int position) {
        return communityList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        viewHoder hoder;
        if (convertView == null) {
            hoder = new viewHoder();
            convertView = LayoutInflater.from(context).inflate(R.layout.gridview_rentout2, null);
            hoder.tv = (TextView) convertView.findViewById(R.id.info_qyName);
            convertView.setTag(hoder);
        } else {
            hoder = (viewHoder) convertView.getTag();
        }
        // The position is read from the user object on every bind, so a cell reused for another
        // position is recoloured correctly.
        if (YbonApplication.getUser_2().getTourism_money_pos() == position) {
            hoder.tv.setTextColor(context.getResources().getColor(R.color.rentou_rental));
        } else {
            hoder.tv.setTextColor(context.getResources().getColor(R.color.new_ftitle_liusi));
        }
        // The label is rebuilt on each bind from these two fields; the holder caches nothing but
        // the TextView.
        String min = communityList.get(position).getLvmim();
        String max = communityList.get(position).getLvmax();
        if (max == null || "".equals(max)) {
            hoder.tv.setText(min);
        } else if (max.matches("\\d+")) {
            hoder.tv.setText(min + "-" + max);
        } else {
            // Any max that is not all digits, words included, is appended straight after min with
            // no separator.
            hoder.tv.setText(min + max);
        }
        return convertView;
    }

    class viewHoder {
        TextView tv;
    }
}
