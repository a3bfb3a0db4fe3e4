/*
 * Lists price-range conditions, one row per entry of mins, pairing each with the entry at the same
 * index of maxs. Rows are inflated once and then reused through a ViewHolder kept in the view's
 * tag. Because of this reuse, getView sets every text and visibility that a row depends on each
 * time it is called.
 */
package com.solvaro.oilfield.oilfiled.tab_find;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.solvaro.oilfield.oilfiled.R;

/**
 * 查询条件适配器
 */
public class Find_tour_adapter extends BaseAdapter {
    Context ct;
    String[] mins;
    String[] maxs;

    public Find_tour_adapter(Context ct, String[] mins, String[] maxs) {
        super();
        this.ct = ct;
        this.mins = mins;
        this.maxs = maxs;
    }

    @Override
    public int getCount() {
        // The row count follows mins alone; maxs needs at least as many entries, although maxs[0]
        // is never read.
        return mins.length;
    }

    @Override
    public Object getItem(int position) {
        // Only the min label is returned as the item.
        return mins[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflating with a null parent means the row root's layout params from XML are not
            // applied.
            convertView = LayoutInflater.from(ct).inflate(R.layout.conditions_tx_tx, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Row 0 hides the separator and the max view; because views are recycled, both other
        // branches set the max view visible again and set the separator explicitly.
        if (position == 0) {
            holder.conditionsMin.setText(mins[position]);
            holder.conditionsLine.setVisibility(View.GONE);
            holder.conditionsMax.setVisibility(View.GONE);
        } else {
            // A max label containing 以 is shown beside the min with no separator; any other max is
            // shown as min, separator, max.
            if (maxs[position].contains("以")) {
                holder.conditionsLine.setVisibility(View.GONE);
                holder.conditionsMax.setVisibility(View.VISIBLE);
                holder.conditionsMin.setText(mins[position]);
                holder.conditionsMax.setText(maxs[position]);
            } else {
                holder.conditionsLine.setVisibility(View.VISIBLE);
                holder.conditionsMax.setVisibility(View.VISIBLE);
                holder.conditionsMin.setText(mins[position]);
                holder.conditionsMax.setText(maxs[position]);
            }
        }
        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.conditions_min)
        TextView conditionsMin;
        @InjectView(R.id.conditions_line)
        TextView conditionsLine;
        @InjectView(R.id.conditions_max)
        TextView conditionsMax;
        @InjectView(R.id.conditisons_ll)
        LinearLayout conditisonsLl;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
