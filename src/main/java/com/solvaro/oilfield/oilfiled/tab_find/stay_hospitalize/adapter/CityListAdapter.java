/*
 * Shows each CityItem's city name in a single-text row, recycling views through a ViewHolder
 * stored in the row's tag. Because the list is held by reference, changes the caller makes appear
 * after notifyDataSetChanged.
 */
package com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.bean.CityItem;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.util.AutoUtils;

import java.util.List;

/**
 * One row per city name. The list is the caller's own instance, so notifyDataSetChanged shows
 * what the caller appended.
 */
public class CityListAdapter extends BaseAdapter {

    private Context context;
    private List<CityItem> list;

    class ViewHolder {
        TextView tvName;
    }

    public CityListAdapter(Context context, List<CityItem> list) {
        this.context = context;
        // Changing this list without calling notifyDataSetChanged leaves the ListView's row count
        // out of step with getCount.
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
            // Passing the parent with attachToRoot false applies the row's XML layout parameters
            // without adding the row to the list.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_city_list, parent, false);
            AutoUtils.auto(convertView);
            holder = new ViewHolder();
            holder.tvName = (TextView) convertView.findViewById(R.id.item_city_name);
            convertView.setTag(holder);
        } else {
            // A recycled row already carries its holder, so only the text below is reset.
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvName.setText(list.get(position).getCity());
        return convertView;
    }
}
