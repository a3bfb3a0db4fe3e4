/*
 * Turns paid-bill entries into rows, reusing views through a ViewHolder kept in the view tag. The
 * house text is fixed for the whole adapter and passed in at construction. Fee item, period and
 * amount come from each entry. day trims each date to its day part before the two dates are joined
 * into the period.
 */
package com.solvaro.oilfield.oilfiled.tab_find.payment_online.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.tab_find.payment_online.bean.HistoryBean;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.util.AutoUtils;

import java.util.List;

/**
 * Rows of paid bills: the house (info, e.g. "A小区 3-101"), the fee item, the billed period and the
 * amount paid.
 */
public class PayHistoryAdapter extends BaseAdapter {

    private List<HistoryBean.DataContent> list;
    private Context context;
    /**
     * The same text is shown on every row; a null or empty value hides the field on all rows.
     */
    private String info;

    class ViewHolder {
        TextView tvInfo;
        TextView tvType;
        TextView tvDate;
        TextView tvPrice;
    }

    public PayHistoryAdapter(List<HistoryBean.DataContent> list, Context context, String info) {
        this.list = list;
        this.context = context;
        this.info = info;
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
            // A null parent means the row's XML root layout parameters are ignored.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_pay_history, null);
            AutoUtils.auto(convertView);
            holder = new ViewHolder();
            holder.tvInfo = (TextView) convertView.findViewById(R.id.history_info);
            holder.tvType = (TextView) convertView.findViewById(R.id.history_type);
            holder.tvDate = (TextView) convertView.findViewById(R.id.history_date);
            holder.tvPrice = (TextView) convertView.findViewById(R.id.history_price);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        HistoryBean.DataContent item = list.get(position);
        // The history screen opened from the coupon screen has no house text.
        if (info == null || info.length() == 0) {
            holder.tvInfo.setVisibility(View.GONE);
        } else {
            holder.tvInfo.setVisibility(View.VISIBLE);
            holder.tvInfo.setText(info);
        }
        holder.tvType.setText(item.getItemName());
        // Each date is trimmed on its own, so a null end date leaves the period as the start day
        // followed by " 至 " with nothing after it.
        holder.tvDate.setText(day(item.getStartDate()) + " 至 " + day(item.getEndDate()));
        // The amount string is not reformatted; "30.50" shows as "¥30.50".
        holder.tvPrice.setText("¥" + item.getAmount());
        return convertView;
    }

    /**
     * Dates come as "yyyy-MM-dd HH:mm:ss"; only the day part is shown.
     */
    private String day(String date) {
        // Keeps the text before the first space; a value without a space is returned whole.
        return date == null ? "" : date.split(" ")[0];
    }
}
