/*
 * Shows the user's bound houses with the community name, the house number and the owner's name,
 * and gives each row two actions. Unbind hands the row position to the hosting
 * PayHouseManagerActivity, so the context must be that activity; history opens
 * PayHistoryListActivity with the house id and a display label. Rows are recycled through a
 * ViewHolder kept in the view tag, and both click listeners are set again on each bind so they act
 * on the position the row currently shows.
 */
package com.solvaro.oilfield.oilfiled.tab_find.payment_online.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.tab_find.payment_online.PayHistoryListActivity;
import com.solvaro.oilfield.oilfiled.tab_find.payment_online.PayHouseManagerActivity;
import com.solvaro.oilfield.oilfiled.tab_find.payment_online.bean.BindHouseBean;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.util.AutoUtils;

import java.util.List;

public class HouseManagerAdapter extends BaseAdapter {

    private List<BindHouseBean> list;
    private Context context;

    class ViewHolder {
        TextView info;
        TextView panme;
        TextView area;
        TextView num;
        TextView unbind;
        TextView his;
    }

    public HouseManagerAdapter(List<BindHouseBean> list, Context context) {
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.item_pay_house_manager, null);
            AutoUtils.auto(convertView);
            holder = new ViewHolder();
            holder.info = (TextView) convertView.findViewById(R.id.item_house_info);
            holder.panme = (TextView) convertView.findViewById(R.id.item_house_p_name);
            holder.area = (TextView) convertView.findViewById(R.id.item_house_area);
            holder.num = (TextView) convertView.findViewById(R.id.item_house_sevice_num);

            holder.unbind = (TextView) convertView.findViewById(R.id.item_house_unbind);
            holder.his = (TextView) convertView.findViewById(R.id.item_house_his);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.info.setText(list.get(position).getCommunityname());
        holder.panme.setText("房屋信息:" + list.get(position).getHouseNo());

        // The area field in the layout is hidden on every row; this adapter never fills it.
        holder.area.setVisibility(View.GONE);
        holder.num.setText("房主姓名:"+list.get(position).getName());

        // A new listener replaces the one from the row's previous position, so a recycled row
        // unbinds the house it now displays.
        holder.unbind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((PayHouseManagerActivity)context).unBind(position);
            }
        });
        holder.his.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PayHistoryListActivity.class);
                // The house id goes under the key "houseId", and "info" joins community and house
                // number with one space, so "X" and "3-201" give "X 3-201".
                intent.putExtra("houseId",list.get(position).getHouseId());
                intent.putExtra("info",list.get(position).getCommunityname()+" "+list.get(position).getHouseNo());
                context.startActivity(intent);
            }
        });

        return convertView;
    }
}
