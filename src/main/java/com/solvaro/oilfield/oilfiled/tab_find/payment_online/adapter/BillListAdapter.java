/*
 * Renders each bill as a row with its item name, start and end dates and amount, plus a checkbox
 * whose state comes from a second list of Booleans indexed like the bills. The adapter only reads
 * that flag list; toggling a checkbox forwards the row position and new state to the hosting
 * PayBillActivity through changeSelBill. The flag list must be at least as long as the bill list,
 * and the context must be a PayBillActivity, or the cast fails on the first toggle.
 */
package com.solvaro.oilfield.oilfiled.tab_find.payment_online.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.tab_find.payment_online.PayBillActivity;
import com.solvaro.oilfield.oilfiled.tab_find.payment_online.bean.BillBean;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.util.AutoUtils;

import java.util.List;

public class BillListAdapter extends BaseAdapter {


    private List<BillBean.DataContent>  list;
    /**
     * Selection flags matched to bills by index; a null entry is shown as unchecked rather than
     * failing on unboxing.
     */
    private List<Boolean> sels;
    private Context context;


    class ViewHolder {
        TextView tvType;
        TextView tvSDate;
        TextView tvEDate;
        TextView tvTotalPrice;
        CheckBox sel;
    }

    public BillListAdapter(List<BillBean.DataContent> list,List<Boolean> sels, Context context) {
        this.list = list;
        this.context = context;
        this.sels = sels;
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
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.item_bill, null);
        AutoUtils.auto(v);
        ViewHolder holder = new ViewHolder();
        holder.tvType = (TextView) v.findViewById(R.id.bill_type);
        holder.tvSDate = (TextView) v.findViewById(R.id.bill_satrt_date);
        holder.tvEDate = (TextView) v.findViewById(R.id.bill_end_date);
        holder.tvTotalPrice = (TextView) v.findViewById(R.id.bill_total_price);
        holder.sel = (CheckBox) v.findViewById(R.id.bill_sel);


        holder.tvType.setText(list.get(position).getItemName());
        // Keeps only the text before the first space, so "A B" shows "A"; a value with no space is
        // shown whole.
        holder.tvSDate.setText(list.get(position).getStartDate().split(" ")[0]);
        holder.tvEDate.setText(list.get(position).getEndDate().split(" ")[0]);
        holder.tvTotalPrice.setText(list.get(position).getAmount());
        holder.sel.setChecked(sels.get(position) == null ? false : sels.get(position));
        // Attached after setChecked, so restoring the stored state does not call back into the
        // activity; only later toggles reach changeSelBill.
        holder.sel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ((PayBillActivity)context).changeSelBill(position,isChecked);
            }
        });

        return v;
    }
}
