/*
 * Shows a grid of fixed price ranges. When one is tapped, it stores the chosen bounds on the
 * shared user object and asks the hosting TravelListActivity to reload its list. initView builds
 * one CommunityBean per pair in the parallel min and max arrays and hands that list to the grid
 * adapter. It then installs the click listener, which reads back the tapped pair.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.travel;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.InjectView;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.YbonApplication;
import com.solvaro.oilfield.oilfiled.adapter.TravelGridView_Adapter;
import com.solvaro.oilfield.oilfiled.base.YbonBaseFragment;
import com.solvaro.oilfield.oilfiled.beans.CommunityBean;
import com.solvaro.oilfield.oilfiled.beans.User;

import java.util.ArrayList;

public class TravelFilterPriceFragment extends YbonBaseFragment {
    @InjectView(R.id.supper_grid)
    GridView supper_grid;
    ArrayList<CommunityBean> communityBeans = new ArrayList<>();
    TravelGridView_Adapter travelAdapter;

    public TravelFilterPriceFragment() {
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_travel_filter_price;
    }

    @Override
    public void initView() {
        super.initView();

        // min and max must stay the same length, because the loop walks min and indexes max with
        // the same i, so a shorter max would throw.
        for (int i = 0; i < min.length; i++) {
            CommunityBean communityBean = new CommunityBean();
            communityBean.setLvmim(min[i]);
            communityBean.setLvmax(max[i]);
            communityBeans.add(communityBean);
        }
        travelAdapter = new TravelGridView_Adapter(getActivity(), communityBeans);
        supper_grid.setAdapter(travelAdapter);

        supper_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TravelListActivity activity = (TravelListActivity) getActivity();
                String price_min = communityBeans.get(position).getLvmim();
                String price_max = communityBeans.get(position).getLvmax();


                User user = YbonApplication.getUser_2();
                // Positions 0, 1 and 9 carry label text in one bound, so they map to open ranges:
                // 0 clears both bounds, 1 gives max "500" with no min, and 9 gives min "30000"
                // with no max. For example, position 3 sends min "2000" and max "3000".
                if (position == 0) {
                    user.setLymin("");
                    user.setLymax("");
                } else if (position == 1) {
                    user.setLymin("");
                    user.setLymax(min[position]);
                } else if (position == 9) {
                    user.setLymin(min[position]);
                    user.setLymax("");
                } else {
                    user.setLymin(price_min);
                    user.setLymax(price_max);
                }
                user.setTourism_money_pos(position);
                // All four filter values are sent together, so the type choice that
                // TravelFilterTypeFragment saved on the same user object is kept.
                activity.factorRequest(user.getLyxc(), user.getLymin(), user.getLymax(), user.getLyID());
            }


        });

    }

    String[] min = new String[]{"全部", "500", "500", "2000", "3000", "5000", "7000", "9000", "10000", "30000"};
    String[] max = new String[]{"", "以下", "2000", "3000", "5000", "7000", "9000", "10000", "30000", "以上"};

}
