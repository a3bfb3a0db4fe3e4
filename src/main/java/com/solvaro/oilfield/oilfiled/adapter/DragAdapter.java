/*
 * Supplies cells for a draggable grid of icons from a list of icon beans. Each call inflates a
 * fresh cell and ignores convertView, so no state carries over between positions. The first eight
 * cells hide their icon and name, cell eight shows a fixed caption, and the cell at mHidePosition
 * is made invisible.
 */
package com.solvaro.oilfield.oilfiled.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.beans.SetIndexIcons;

import java.util.ArrayList;

/**
 * 拖动协助办公里面栏目的适配器
 */
public class DragAdapter extends BaseAdapter {

    private ArrayList<SetIndexIcons> list;
    private LayoutInflater mInflater;

    /**
     * 可拖动GirdView的适配器
     */
    public DragAdapter(Context context, ArrayList<SetIndexIcons> list) {
        this.list = list;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the bean itself.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * -1 matches no position, so no cell is hidden while it keeps this value.
     */
    private int mHidePosition = -1;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view for every call means visibility flags set on one cell never carry over to
        // another.
        View view = mInflater.inflate(R.layout.grid_item, null);

        ImageView img = (ImageView) view.findViewById(R.id.item_image);
        TextView tv_name = (TextView) view.findViewById(R.id.item_text);
        TextView tow_txt = (TextView) view.findViewById(R.id.tow_txt);
        // For example, position 3 shows an empty cell, while position 9 shows list item 9's icon
        // and name.
        if (position < 8) {
            img.setVisibility(View.GONE);
            tv_name.setVisibility(View.GONE);
        } else {
            img.setImageResource(list.get(position).getIcon());
            tv_name.setText(list.get(position).getName());
        }
        // Only position 8, the first cell with content, carries the caption, which reads "second
        // screen"; other cells use INVISIBLE, so the caption keeps its space and cells stay the
        // same height.
        if (position == 8) {
            tow_txt.setVisibility(View.VISIBLE);
            if (position == 8) {
                tow_txt.setText("第二屏");
            }
        } else {
            tow_txt.setVisibility(View.INVISIBLE);
        }
        if(position ==mHidePosition){
            view.setVisibility(View.INVISIBLE);
        }
        return view ;
    }

}
