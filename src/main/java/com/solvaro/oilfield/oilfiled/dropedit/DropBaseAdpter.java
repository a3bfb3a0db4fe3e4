/*
 * Backs a list of strings with rows inflated from listview_itmetshow, each showing its string in a
 * TextView beside a delete ImageView. Tapping that icon does not change strings here. Instead it
 * sends a message with what 11 and the row's string under key "del" to the Handler given to the
 * constructor, which must be non-null. Row views are recycled through a ViewHodel kept in each
 * view's tag.
 */
package com.solvaro.oilfield.oilfiled.dropedit;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvaro.oilfield.oilfiled.R;

import java.util.ArrayList;

public class DropBaseAdpter extends BaseAdapter {

    Context context;
    ArrayList<String> strings;
    Handler handler;

    public DropBaseAdpter(Context context, ArrayList<String> strings, Handler handler) {
        this.context = context;
        this.strings = strings;
        this.handler = handler;
    }

    public int getCount() {
        return strings.size();
    }

    public Object getItem(int i) {
        return strings.get(i);
    }

    public long getItemId(int i) {
        return i;
    }

    /**
     * Reuses convertView and its ViewHodel tag when given, and inflates a new row only otherwise.
     * The click listener is replaced on every bind, so a recycled row reports its current pos
     * rather than the position it was first built for.
     */
    public View getView(final int pos, View convertView, ViewGroup parent) {
        ViewHodel viewHodel = null;
        View view = null;
        if (convertView == null) {
            viewHodel = new ViewHodel();
            view = LayoutInflater.from(context).inflate(R.layout.listview_itmetshow, null);
            viewHodel.tv = (TextView) view.findViewById(R.id.tv);
            viewHodel.iv = (ImageView) view.findViewById(R.id.del);
            view.setTag(viewHodel);
        } else {
            viewHodel = (ViewHodel) convertView.getTag();
            view = convertView;
        }

        viewHodel.tv.setText(strings.get(pos));
        viewHodel.iv.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The string is read from strings when the icon is tapped, not when the row was
                // bound.
                Message message = handler.obtainMessage();
                message.what = 11;
                Bundle bundle = new Bundle();

                bundle.putString("del", strings.get(pos));
                message.setData(bundle);
                message.sendToTarget();
            }
        });

        return view;
    }

    class ViewHodel {
        TextView tv;
        ImageView iv;
    }
}
