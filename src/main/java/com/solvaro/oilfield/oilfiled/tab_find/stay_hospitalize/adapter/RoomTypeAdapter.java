/*
 * Feeds a ListView with one row per room type: each row shows the type's display name, looked up
 * in Constant.roomtypes, next to a fixed booking label. getView inflates and scales a row only
 * when no recycled view is offered. It keeps the row's two TextViews in a ViewHolder stored as the
 * view's tag, so binding a recycled row skips findViewById. The adapter keeps the list it was
 * given, so later changes to that list show after notifyDataSetChanged.
 */
package com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.bean.RoomType;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.util.AutoUtils;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.util.Constant;

import java.util.List;

/**
 * Room type rows of a hotel. The whole row is tapped to book, so the "预订" label is only a hint.
 */
public class RoomTypeAdapter extends BaseAdapter {

    private Context context;
    private List<RoomType> list;

    class ViewHolder {
        TextView tvType;
        TextView tvBook;
    }

    public RoomTypeAdapter(Context context, List<RoomType> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // The list must not be null, because it is read on every call.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change when rows are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_room_type, parent, false);
            // Only newly inflated rows are scaled here; recycled rows were scaled when they were
            // first inflated.
            AutoUtils.auto(convertView);
            holder = new ViewHolder();
            holder.tvType = (TextView) convertView.findViewById(R.id.item_room_tv_type);
            holder.tvBook = (TextView) convertView.findViewById(R.id.item_room_tv_book);
            // The holder is stored as the tag so that the else branch can recover it from a
            // recycled row.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // For example, a roomType of "1" is shown as Constant.roomtypes[1].
        holder.tvType.setText(roomTypeName(list.get(position).getRoomType()));
        holder.tvBook.setText("预订");
        return convertView;
    }

    /**
     * roomType is an index into Constant.roomtypes; a value outside it is shown as sent.
     */
    private String roomTypeName(String roomType) {
        try {
            // A non-numeric value such as "abc" fails parseInt, and a number outside the array
            // fails the index; both are caught below and the raw string is returned.
            return Constant.roomtypes[Integer.parseInt(roomType)];
        } catch (Exception e) {
            return roomType;
        }
    }
}
