/*
 * Shows a fixed grid of three type choices built from typeid and typename. On a tap it stores the
 * chosen type and position on user_2, then re-runs the hosting FleaMarketListActivity's
 * factorRequest with the other filters already held on user_2.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.fleamarket;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.InjectView;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.YbonApplication;
import com.solvaro.oilfield.oilfiled.adapter.TravelTypeedGridView_Adapter;
import com.solvaro.oilfield.oilfiled.base.YbonBaseFragment;
import com.solvaro.oilfield.oilfiled.beans.CommunityBean;
import com.solvaro.oilfield.oilfiled.beans.User;

import java.util.ArrayList;

public class FleaMarketFilterPersonalFragment extends YbonBaseFragment {

    @InjectView(R.id.supper_grid)
    GridView supper_grid;

    TravelTypeedGridView_Adapter as;
    /**
     * Parallel to typename: entry i of each array forms grid item i, so both arrays must keep the
     * same length and order.
     */
    String []typeid = {"-1","personal","merchant"};
    String []typename = {"全部","个人","商家"};
    ArrayList<CommunityBean> acb = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.fragment_fleamarket_filter_personal;
    }

    @Override
    public void initView() {
        super.initView();
        for(int i = 0;i<typeid.length;i++){
            CommunityBean cb = new CommunityBean();
            cb.setTzTypeID(typeid[i]);
            cb.setTzTypeName(typename[i]);
            acb.add(cb);
        }
        as = new TravelTypeedGridView_Adapter(getActivity(),acb);
        supper_grid.setAdapter(as);
        as.notifyDataSetInvalidated();
        supper_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                FleaMarketListActivity hs = (FleaMarketListActivity)FleaMarketFilterPersonalFragment.this.getActivity();

                String typeedID = acb.get(position).getTzTypeID();
                User user_2= YbonApplication.getUser_2();
                // Position 0 stores an empty type, so its -1 id is never sent. Tapping position 2
                // stores merchant.
                if(position==0){
                    user_2.setTypeed("");
                }
                else{
                    user_2.setTypeed(typeedID);
                }
                // The tapped position is kept on user_2 under TZ_allone_pos, apart from the type
                // value itself.
                user_2.setTZ_allone_pos(position);
                hs.factorRequest(user_2.getCommunity_Id(),user_2.getTzMain(),user_2.getTzMax(),user_2.getOldAndNewId(),user_2.getTypeed());
            }
        });
    }
}
