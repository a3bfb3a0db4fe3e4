/*
 * Shows a fixed grid of five category labels and highlights the one last tapped. A tap stores the
 * position in curIndex and redraws the grid, so getView colours that cell with the primary colour
 * and the rest grey. The tap also posts a YbonEvent with code 18 and an empty string on the
 * default EventBus.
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

public class MyPublishFilterTypeFragment extends YbonBaseFragment {

    @InjectView(R.id.gridview_mypublish_filter_type)
    GridView gridview_mypublish_filter_type;

    /**
     * Labels shown in order; their count sets the number of grid cells.
     */
    public static String[] datas = {"分类1", "分类2", "分类3", "分类4", "分类5"};

    TypeAdapter adapter;

    /**
     * Selected position. It starts at 0, so the first label is highlighted before any tap.
     */
    int curIndex;

    @Override
    public void initView() {
        super.initView();

        adapter = new TypeAdapter();

        gridview_mypublish_filter_type.setAdapter(adapter);

        gridview_mypublish_filter_type.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                itemClicked(position);

                // The event carries code 18 and an empty string, not the tapped position.
                EventBus.getDefault().post(new YbonEvent(18, ""));
            }
        });
    }

    /**
     * Sets the selection and redraws; notifyDataSetChanged makes the grid call getView again,
     * which recolours each visible cell against curIndex.
     */
    public void itemClicked(int index) {

        curIndex = index;

        adapter.notifyDataSetChanged();
    }


    @Override
    public int getLayout() {
        return R.layout.fragment_my_publish_filter_type;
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

            ViewHolder holder;

            // A recycled cell keeps its holder in the view tag, so the text view is looked up only
            // when a cell is first inflated.
            if (convertView == null) {

                holder = new ViewHolder();

                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.gridview_item_food_filter_type, null);

                holder.type = (TextView) convertView.findViewById(R.id.tv_grid_item_type);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.type.setText(datas[position]);

            // Colours are set in both branches because a recycled cell may still carry the
            // previous cell's colour.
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

            return convertView;
        }

        class ViewHolder {

            TextView type;
            View view;
        }

    }

}
