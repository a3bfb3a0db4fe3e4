/*
 * Binds estates to rows with a name and an optional letter header, recycling rows through a
 * ViewHolder kept in the view tag. getView compares each row's letter with the letter of the row
 * above to decide whether the header shows. letter reduces the pinyin initial to one upper-case
 * character or "#". The adapter never sorts, so grouping depends on the order of the list it was
 * given.
 */
package com.solvaro.oilfield.oilfiled.tab_find.payment_online.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.tab_find.payment_online.bean.EstateUIBean;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.util.AutoUtils;

import java.util.List;

/**
 * Estate rows in pinyin order. The first row of each initial also shows the initial's letter as a
 * group header.
 */
public class EstateListAdapter extends BaseAdapter {

    /**
     * Held by reference and read on every call; if equal initials are not adjacent, the same
     * header appears more than once.
     */
    private List<EstateUIBean> list;
    private Context context;

    class ViewHolder {
        TextView tvLetter;
        TextView tvName;
    }

    public EstateListAdapter(List<EstateUIBean> list, Context context) {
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
            // Inflated with a null parent, so the layout parameters on the row's XML root are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_estate, null);
            AutoUtils.auto(convertView);
            holder = new ViewHolder();
            holder.tvLetter = (TextView) convertView.findViewById(R.id.estate_letter);
            holder.tvName = (TextView) convertView.findViewById(R.id.estate_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String letter = letter(list.get(position));
        // A header shows only where the initial changes from the row above.
        if (position == 0 || !letter.equals(letter(list.get(position - 1)))) {
            // Example: initials "a", "A", "b" give an A header on row 0, none on row 1 (letter
            // upper-cases both to "A") and a B header on row 2.
            holder.tvLetter.setVisibility(View.VISIBLE);
            holder.tvLetter.setText(letter);
        } else {
            // Visibility is set in both branches because a recycled row keeps whatever state it
            // had at its earlier position.
            holder.tvLetter.setVisibility(View.GONE);
        }
        holder.tvName.setText(list.get(position).getName());
        return convertView;
    }

    /**
     * The upper-case first letter of the pinyin initial, or "#" when there is none.
     */
    private String letter(EstateUIBean bean) {
        String frist = bean.getFrist();
        // Null and empty initials both map to "#", so such rows share one header only where they
        // sit next to each other.
        if (frist == null || frist.length() == 0) {
            return "#";
        }
        // Only the first character is kept, so an initial such as "sy" groups under "S".
        return frist.substring(0, 1).toUpperCase();
    }
}
