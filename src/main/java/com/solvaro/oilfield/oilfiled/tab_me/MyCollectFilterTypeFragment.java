/*
 * Shows a grid of five fixed category labels and marks one as chosen. The adapter draws each label
 * from datas, colouring the label at curIndex with the primary colour and the rest grey. A tap
 * stores the new index and redraws the grid, then posts YbonEvent 17 on the default EventBus so
 * that subscribers can refresh their list.
 */
package com.solvaro.oilfield.oilfiled.tab_me;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.InjectView;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.base.YbonBaseFragment;
import com.solvaro.oilfield.oilfiled.beans.YbonEvent;

import de.greenrobot.event.EventBus;

/**
 * 我的收藏界面筛选
 */

public class MyCollectFilterTypeFragment extends YbonBaseFragment {

    @InjectView(R.id.gridview_my_collect_filter_type)
    GridView gridview_my_collect_filter_type;

    TypeAdapter adapter;


    public static String[] datas = new String[]{"分类1", "分类2", "分类3", "分类4", "分类5"};

    /**
     * Starts at 0, so the first label shows as chosen before any tap.
     */
    int curIndex = 0;

    @Override
    public void initView() {
        super.initView();

        adapter = new TypeAdapter();
        gridview_my_collect_filter_type.setAdapter(adapter);
        gridview_my_collect_filter_type.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                itemClicked(position);
                //刷新列表
                EventBus.getDefault().post(new YbonEvent(17, ""));
            }
        });

    }

    /**
     * Public so a host can set the choice directly; it redraws the grid but, unlike a tap, posts
     * no event.
     */
    public void itemClicked(int index) {

        curIndex = index;
        adapter.notifyDataSetChanged();
    }


    @Override
    public int getLayout() {
        return R.layout.fragment_my_collect_filter_type;
    }

    private class TypeAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return datas.length;
        }

        @Override
        public Object getItem(int position) {
            return datas[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {


            View rowView = null;
            ViewHolder holder = null;


            // Rows are recycled: a row is inflated and its ViewHolder stored as the tag only when
            // convertView is null, otherwise the holder is read back from the tag.
            if (convertView == null) {
                holder = new ViewHolder();
                rowView = LayoutInflater.from(getActivity()).inflate(R.layout.gridview_item_food_filter_type, null);
                holder.type = (TextView) rowView.findViewById(R.id.tv_grid_item_type);
                rowView.setTag(holder);

            } else {
                holder = (ViewHolder) convertView.getTag();
                rowView = convertView;
            }

            holder.type.setText(datas[position]);

            // Both branches set the colour because a recycled row still carries the colour of the
            // label it showed before.
            if (curIndex == position) {
                holder.type.setTextColor(getResources().getColor(R.color.colorPrimary));
                if (holder.view != null) {
                    holder.view.setBackgroundResource(R.color.colorPrimary);
                }
            } else {
                holder.type.setTextColor(getResources().getColor(android.R.color.darker_gray));
                if (holder.view != null) {
                    holder.view.setBackgroundResource(android.R.color.darker_gray);
                }
            }


            return rowView;
        }


        class ViewHolder {

            TextView type;
            View view;
        }
    }
}
