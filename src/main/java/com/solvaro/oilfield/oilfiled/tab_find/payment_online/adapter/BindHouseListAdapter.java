/*
 * Lists house entries, each row showing the house number and, after a fixed label, the unit
 * number. getView inflates a row only when no recycled view is passed in, caches its two TextViews
 * in a ViewHolder stored as the row's tag, and on reuse reads the holder back instead of looking
 * the views up again.
 */
package com.solvaro.oilfield.oilfiled.tab_find.payment_online.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.tab_find.payment_online.bean.HouseBean;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.util.AutoUtils;

import java.util.List;

public class BindHouseListAdapter extends BaseAdapter {

    private List<HouseBean.DataContent> list;
    private Context context;

    class ViewHolder
    {
        TextView tvInfo;
        TextView tvUnit;
    }

    public BindHouseListAdapter(List<HouseBean.DataContent> list, Context context) {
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
        ViewHolder holder;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.item_house_bind, null);
            AutoUtils.auto(convertView);
            holder = new ViewHolder();
            holder.tvInfo = (TextView) convertView.findViewById(R.id.house_info);
            holder.tvUnit = (TextView) convertView.findViewById(R.id.house_unit);
            // Stored so the else branch can recover the cached views when this row comes back as
            // convertView.
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Text is bound on every call, new row or reused, so a recycled row never keeps the
        // previous house's values.
        holder.tvInfo.setText(list.get(position).getHouseNo());
        holder.tvUnit.setText("单元号:"+list.get(position).getHouseUnit());

        return convertView;
    }
}
