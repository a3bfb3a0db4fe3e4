/*
 * Shows hotel comments as rows of score, an anonymous name, time and text, recycling views through
 * a ViewHolder kept in the view tag. Every visible field is rewritten on each call, so a recycled
 * row never keeps an earlier comment's text.
 */
package com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.bean.CommentItem;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.util.AutoUtils;

import java.util.List;

/**
 * Hotel comment rows, filled the same way as the newest comment on the hotel details screen.
 */
public class CommentAdapter extends BaseAdapter {

    private Context context;
    private List<CommentItem> list;

    class ViewHolder {
        TextView tvScore;
        TextView tvName;
        TextView tvTime;
        TextView tvContent;
    }

    public CommentAdapter(Context context, List<CommentItem> list) {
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
            // Inflating against the parent with attachToRoot false keeps the XML layout parameters
            // and leaves attaching to the ListView.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_comment, parent, false);
            AutoUtils.auto(convertView);
            holder = new ViewHolder();
            holder.tvScore = (TextView) convertView.findViewById(R.id.item_comment_score);
            holder.tvName = (TextView) convertView.findViewById(R.id.item_comment_name);
            holder.tvTime = (TextView) convertView.findViewById(R.id.item_comment_time);
            holder.tvContent = (TextView) convertView.findViewById(R.id.item_comment_content);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The item is fetched once and all four fields are set from it, which overwrites whatever
        // a recycled row last showed.
        CommentItem item = list.get(position);
        holder.tvScore.setText(item.getScore());
        // The commenter's name is never shown; customer id "12" reads as 匿名用户12.
        holder.tvName.setText("匿名用户" + item.getCustomerId());
        holder.tvTime.setText(item.getCommentTime());
        holder.tvContent.setText(item.getContent());
        return convertView;
    }
}
