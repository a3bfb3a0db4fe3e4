/*
 * Shows building names as a row of tabs and highlights the one picked last. changeTVColor records
 * the previous and new picks and refreshes the list, and getView then paints the previous tab with
 * the normal color and the new one with the highlight color.
 */
package com.solvaro.oilfield.oilfiled.tab_find.payment_online.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.tab_find.payment_online.bean.BuildBean;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.util.AutoUtils;

import java.util.List;

public class TabListAdapter extends BaseAdapter {

    private List<BuildBean.DataContent> list;
    private Context context;
    /**
     * Index of the highlighted tab; starting at 0 highlights the first tab before any pick.
     */
    private int newclick=0;
    /**
     * Index highlighted before the latest pick, so its row is set back to the normal color.
     */
    private int oldClick=0;


    class ViewHolder {
        TextView tvName;
    }

    public TabListAdapter(List<BuildBean.DataContent> list, Context context) {
        this.list = list;
        this.context = context;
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
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.item_tab_bulid, null);
        AutoUtils.auto(v);
        ViewHolder holder = new ViewHolder();
        holder.tvName = (TextView) v.findViewById(R.id.name);

        holder.tvName.setText(list.get(position).getBuildingName());
        if(position==oldClick)
            holder.tvName.setTextColor(context.getResources().getColor(R.color.black_3));

        // Checked after oldClick, so when both indices match, as at start, the highlight color
        // wins.
        if(position==newclick)
            holder.tvName.setTextColor(context.getResources().getColor(R.color.blue_1e));
        return v;
    }


    /**
     * Shifts the highlight: picking 0 and then 3 leaves oldClick 0 and newclick 3, so row 0 turns
     * black and row 3 turns blue once the refresh redraws them.
     */
    public void changeTVColor(int position) {
        oldClick=newclick;
        newclick=position;
        notifyDataSetChanged();
    }

}
