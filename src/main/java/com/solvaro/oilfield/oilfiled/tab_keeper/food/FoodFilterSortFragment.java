/*
 * Presents three fixed sort choices in a grid and announces a choice on the EventBus instead of
 * calling the activity. A tap records the index in curIndex, refreshes the grid, then posts a
 * YbonEvent with code 3 and an empty string. The adapter's highlight follows the static tag, which
 * is copied from curIndex only in onDestroy, so it reflects the choice carried over from an
 * earlier instance.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.food;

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

public class FoodFilterSortFragment extends YbonBaseFragment {

    @InjectView(R.id.gridview_food_filter_sort)
    GridView gridview_food_filter_sort;
    public static String[] datas = {"智能排序", "人气最高", "评价最好"};
    static int tag;   //sort index kept when the fragment is destroyed
    /**
     * Per-instance choice that starts at 0. It only affects display once onDestroy copies it into
     * tag.
     */
    int curIndex;
    TypeAdapter adapter;

    @Override
    public void initView() {
        super.initView();
        adapter = new TypeAdapter();
        gridview_food_filter_sort.setAdapter(adapter);
        gridview_food_filter_sort.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                itemClicked(position);
                // Posted after itemClicked, so the grid has already been asked to redraw when
                // subscribers receive the event.
                EventBus.getDefault().post(new YbonEvent(3, ""));
            }
        });
    }

    public void itemClicked(int position){
        curIndex = position;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // For example, tapping position 2 and then destroying the fragment sets tag to 2, and the
        // next instance highlights position 2 until it is itself destroyed.
        tag = curIndex;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_food_filter_sort;
    }

    private class TypeAdapter extends BaseAdapter{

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
            ViewHolder holder;
            if(convertView==null){
                holder = new ViewHolder();
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.gridview_item_food_filter_type,null);
                holder.type = (TextView) convertView.findViewById(R.id.tv_grid_item_type);
                convertView.setTag(holder);
            }else{
                holder = (ViewHolder) convertView.getTag();
            }
            holder.type.setText(datas[position]);

            // Compares against the static tag, not curIndex, so a tap in this instance does not
            // move the highlight.
            if(tag==position){
                holder.type.setTextColor(getResources().getColor(R.color.colorPrimary));
                if (holder.view != null) {
                    holder.view.setBackgroundResource(R.color.colorPrimary);
                }
            }else{
                holder.type.setTextColor(getResources().getColor(android.R.color.black));
                if (holder.view != null) {
                    holder.view.setBackgroundResource(android.R.color.black);
                }
            }

            return convertView;
        }

        class ViewHolder{
            TextView type;
            View view;
        }

    }

}
