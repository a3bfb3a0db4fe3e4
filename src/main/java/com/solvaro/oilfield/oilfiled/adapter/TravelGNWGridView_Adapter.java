/*
 * Binds tour-type entries to grid cells labelled with lvName. The highlight is keyed by the
 * position stored on the YbonApplication user object, not by lvCode, so it follows the index if
 * the list order changes.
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
 * Grid of the tour types: each cell shows the type's name, and the cell at the user's chosen
 * tour-type position (Tourism_quyu_pos) is highlighted.
 */
public class TravelGNWGridView_Adapter extends BaseAdapter {
    Context context;
    ArrayList<CommunityBean> communityList;

    public TravelGNWGridView_Adapter(Context context, ArrayList<CommunityBean> communityList) {
        this.context = context;
        this.communityList = communityList;
    }

    @Override
    public int getCount() {
        // The list must be non-null before the grid is bound.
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
        // Example: a stored position of 2 colours the third cell; a position outside 0 to count-1
        // leaves every cell plain. The value is read on each bind, so the grid must be redrawn to
        // show a new choice.
        if (YbonApplication.getUser_2().getTourism_quyu_pos() == position) {
            hoder.tv.setTextColor(context.getResources().getColor(R.color.rentou_rental));
        } else {
            hoder.tv.setTextColor(context.getResources().getColor(R.color.new_ftitle_liusi));
        }
        hoder.tv.setText(communityList.get(position).getLvName());
        return convertView;
    }

    class viewHoder {
        TextView tv;
    }
}
