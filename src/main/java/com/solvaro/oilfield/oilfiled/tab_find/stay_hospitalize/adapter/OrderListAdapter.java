/*
 * Shows hotel orders as rows of hotel name, status, room type with nights, and amount, recycling
 * views through a ViewHolder. Status and room type arrive as index strings and are turned into
 * labels by pick through the Constant tables. Name, nights and amount are shown as sent.
 */
package com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.bean.OrderItem;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.util.AutoUtils;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.util.Constant;

import java.util.List;

/**
 * Hotel order rows: hotel, status, room type with nights, and the amount.
 */
public class OrderListAdapter extends BaseAdapter {

    private Context context;
    private List<OrderItem> list;

    class ViewHolder {
        TextView tvHotelname;
        TextView tvStatus;
        TextView tvRoomtype;
        TextView tvPrice;
    }

    public OrderListAdapter(Context context, List<OrderItem> list) {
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
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_order_list, parent, false);
            AutoUtils.auto(convertView);
            holder = new ViewHolder();
            holder.tvHotelname = (TextView) convertView.findViewById(R.id.item_order_tv_hotelname);
            holder.tvStatus = (TextView) convertView.findViewById(R.id.item_order_tv_status);
            holder.tvRoomtype = (TextView) convertView.findViewById(R.id.item_order_tv_roomtype);
            holder.tvPrice = (TextView) convertView.findViewById(R.id.item_order_tv_price);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        OrderItem item = list.get(position);
        holder.tvHotelname.setText(item.getHotelname());
        // Status "2" shows Constant.orderStates[2].
        holder.tvStatus.setText(pick(Constant.orderStates, item.getOrderStatus()));
        // Room type uses the same lookup and then has the nights appended; days "3" reads as the
        // room label followed by " 共3晚".
        holder.tvRoomtype.setText(pick(Constant.roomtypes, item.getRoomType()) + " 共" + item.getDays() + "晚");
        holder.tvPrice.setText("¥" + item.getPrice());
        return convertView;
    }

    /**
     * Status and room type are indexes into the Constant tables; a value outside them is shown as
     * sent.
     */
    private String pick(String[] names, String index) {
        try {
            // parseInt rejects null and non-digits, and an index past either end of the table
            // throws. Both cases are caught: "9" with a shorter table shows "9", and null shows an
            // empty string.
            return names[Integer.parseInt(index)];
        } catch (Exception e) {
            return index == null ? "" : index;
        }
    }
}
