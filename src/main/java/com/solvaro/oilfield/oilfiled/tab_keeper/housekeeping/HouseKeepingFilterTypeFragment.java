/*
 * Shows a grid of housekeeping categories from the static datas array and highlights the cell at
 * curIndex. A tap stores the new index and redraws the grid through the adapter. It also posts a
 * YbonEvent with code 5 on the default EventBus so that other components can react.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.housekeeping;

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

public class HouseKeepingFilterTypeFragment extends YbonBaseFragment {

    /**
     * Public and static, so every instance and any other class see the same array of six labels;
     * the grid shows them in array order.
     */
    public static String [] datas = new String[]{"全部分类","保姆月嫂","维修","搬家","送水送餐","保洁"};
    @InjectView(R.id.gridview_housekeeping_filter_type) GridView gridview_housekeeping_filter_type;
    TypeAdapter adapter;
    /**
     * Position of the highlighted cell. It starts at 0, so the first label is highlighted before
     * any tap.
     */
    int curIndex = 0;
    @Override
    public void initView() {
        super.initView();
        adapter = new TypeAdapter();
        gridview_housekeeping_filter_type.setAdapter(adapter);
        gridview_housekeeping_filter_type.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                itemClicked(position);
                // The event carries only code 5 and an empty string, so the tapped position is not
                // part of it.
                EventBus.getDefault().post(new YbonEvent(5, ""));
            }
        });
    }

    public void itemClicked(int position){
        curIndex = position;
        // notifyDataSetChanged makes the grid call getView again, which repaints both the old and
        // the new selection.
        adapter.notifyDataSetChanged();
    }

    public int getLayout() {
        return R.layout.fragment_housekeeping_filter_type;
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
            // Recycles cells: a new view is inflated and its children are cached in a ViewHolder
            // stored as its tag, while a reused view gets its holder back from that tag.
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.gridview_item_food_filter_sort, null);
                holder.type = (TextView) convertView.findViewById(R.id.tv_grid_item_sort);
                holder.view = (View) convertView.findViewById(R.id.view_under_line_sort);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.type.setText(datas[position]);
            // Colors are set in both branches because a recycled cell may still carry the
            // highlight from another position; with curIndex 2, only the cell at position 2 gets
            // colorPrimary.
            if(curIndex == position){
                holder.type.setTextColor(getResources().getColor(R.color.colorPrimary));
                holder.view.setBackgroundResource(R.color.colorPrimary);
            }else {
                holder.type.setTextColor(getResources().getColor(android.R.color.darker_gray));
                holder.view.setBackgroundResource(android.R.color.darker_gray);
            }
            return convertView;
        }

        class ViewHolder {
            TextView type;
            View view;
        }
    }
}
