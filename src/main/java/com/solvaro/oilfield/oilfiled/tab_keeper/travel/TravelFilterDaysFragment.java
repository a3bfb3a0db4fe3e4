/*
 * Builds a grid of day-count choices, one CommunityBean per entry of days, and on a pick stores
 * the choice on the shared User and asks the hosting TravelListActivity to reload. The price
 * bounds and type id already stored on the User go along unchanged, so a day pick keeps the other
 * filters.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.travel;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.InjectView;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.YbonApplication;
import com.solvaro.oilfield.oilfiled.adapter.TravelXCGridView_Adapter;
import com.solvaro.oilfield.oilfiled.base.YbonBaseFragment;
import com.solvaro.oilfield.oilfiled.beans.CommunityBean;
import com.solvaro.oilfield.oilfiled.beans.User;

import java.util.ArrayList;

/**
 * Tour days filter grid: "全部" then 1 to 7 days. A pick is kept in User.lyxc (sent as
 * search_EQ_dayNumber) and Tourism_day_pos, then the list reloads with all four filters.
 */
public class TravelFilterDaysFragment extends YbonBaseFragment {
    @InjectView(R.id.supper_grid)
    GridView supper_grid;
    /**
     * The adapter data, filled in the same order as days, so a grid position is also an index into
     * days.
     */
    ArrayList<CommunityBean> communityBeans = new ArrayList<>();

    public TravelFilterDaysFragment() {
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_travel_filter_price;
    }

    @Override
    public void initView() {
        super.initView();
        for (String day : days) {
            CommunityBean communityBean = new CommunityBean();
            communityBean.setLvxc(day);
            communityBeans.add(communityBean);
        }
        supper_grid.setAdapter(new TravelXCGridView_Adapter(getActivity(), communityBeans));
        supper_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cast assumes the host is TravelListActivity; any other host throws
                // ClassCastException on a tap.
                TravelListActivity activity = (TravelListActivity) getActivity();
                User user = YbonApplication.getUser_2();
                // Index 0 ("全部") sends no day filter.
                user.setLyxc(position == 0 ? "" : days[position]);
                // The value and its position are stored together; picking "3" sets lyxc "3" and
                // the position 3.
                user.setTourism_day_pos(position);
                activity.factorRequest(user.getLyxc(), user.getLymin(), user.getLymax(), user.getLyID());
            }
        });
    }

    /**
     * Although it is declared after initView, this instance field initializer runs at
     * construction, so days is set before initView reads it.
     */
    String[] days = new String[]{"全部", "1", "2", "3", "4", "5", "6", "7"};
}
