/*
 * Lists bound houses for selection in two lines per row: the community name, then the house number
 * and owner name. A row is inflated and its TextViews cached in a ViewHolder tag only when no
 * convertView is supplied; otherwise the cached holder is reused and only the text is rebound.
 */
package com.solvaro.oilfield.oilfiled.tab_find.payment_online.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.tab_find.payment_online.bean.BindHouseBean;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.util.AutoUtils;

import java.util.List;

public class SelHouseListAdapter extends BaseAdapter {

    private List<BindHouseBean> list;
    private Context context;

    class ViewHolder {
        TextView tvInfo1;
        TextView tvInfo2;
    }

    public SelHouseListAdapter(List<BindHouseBean> list, Context context) {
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
            convertView = inflater.inflate(R.layout.item_pay_house_sel, null);
            AutoUtils.auto(convertView);
            holder = new ViewHolder();
            holder.tvInfo1 = (TextView) convertView.findViewById(R.id.house_info1);
            holder.tvInfo2 = (TextView) convertView.findViewById(R.id.house_info2);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvInfo1.setText(list.get(position).getCommunityname());
        // Joins the two values with " | ", so "3-201" and "N" give "3-201 | N"; a null value
        // appears as the text null through string concatenation.
        holder.tvInfo2.setText(list.get(position).getHouseNo()+" | "+ list.get(position).getName());

        return convertView;
    }
}
