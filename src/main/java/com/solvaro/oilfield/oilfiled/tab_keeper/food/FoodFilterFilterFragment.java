/*
 * Shows fixed price bands in a grid and, on a tap, writes the band's bounds and index onto the
 * shared User before asking FoodListActivity to reload. datasPrice, minP and maxP are parallel
 * arrays indexed by grid position. The adapter colours whichever cell matches the User's stored
 * price position, reading it afresh on each getView.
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
import com.solvaro.oilfield.oilfiled.YbonApplication;
import com.solvaro.oilfield.oilfiled.base.YbonBaseFragment;
import com.solvaro.oilfield.oilfiled.beans.User;

public class FoodFilterFilterFragment extends YbonBaseFragment {

    @InjectView(R.id.gridview_food_filter_price)
    GridView gridview_food_filter_price;
    /**
     * Display labels. Each index lines up with the same index in minP and maxP, so the three
     * arrays must keep the same length and order.
     */
    public static String[] datasPrice = {"无","50以下","50-100","100-300","300以上"};

    TypeAdapter adapterPrice;
    //价格区间
    String minP[] = {"","0","50","100","300"};
    /**
     * An empty string means no bound on that side. Position 2 gives min "50" and max "100", while
     * position 4 gives min "300" and max "".
     */
    String maxP[] = {"","50","100","300",""};

    @Override
    public void initView() {
        super.initView();

        adapterPrice = new TypeAdapter(datasPrice);
        gridview_food_filter_price.setAdapter(adapterPrice);

        gridview_food_filter_price.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                FoodListActivity foodListActivity = (FoodListActivity) getActivity();

                User user = YbonApplication.getUser_2();
                // Position 0 clears both bounds, which gives the same values as minP[0] and
                // maxP[0].
                if (position == 0) {
                    user.setMinPrice("");
                    user.setMaxPrice("");
                } else {
                    user.setMinPrice(minP[position]);
                    user.setMaxPrice(maxP[position]);
                }
                // getView compares each cell's position with this value to pick the highlight
                // colour.
                user.setFood_money_pos(position);

                // The type and community come from whatever the other panels last stored on the
                // same User, so filters combine across panels.
                foodListActivity.factorRequest(user.getFoodType(), user.getCommunity_Id(),user.getMinPrice(), user.getMaxPrice());
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_food_filter_filter;
    }

    private class TypeAdapter extends BaseAdapter {

        private String[] datas;
        private int curIndex;

        public TypeAdapter(String[] datas) {

            this.datas = datas;
        }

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
            // Inflates a row and caches its TextView in a ViewHolder only for a fresh row.
            // Recycled rows reuse the tagged holder.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.gridview_item_food_filter_type, null);
                holder.type = (TextView) convertView.findViewById(R.id.tv_grid_item_type);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // The highlight reads the shared User rather than local state, so the colour matches
            // the last stored price choice.
            if (YbonApplication.getUser_2().getFood_money_pos() == position) {
                holder.type.setTextColor(getActivity().getResources().getColor(R.color.rentou_rental));
            } else {
                holder.type.setTextColor(getActivity().getResources().getColor(R.color.new_ftitle_liusi));
            }
            holder.type.setText(datas[position]);

            return convertView;
        }

        class ViewHolder {
            TextView type;
        }

    }

}
