/*
 * Shows a fixed grid of nine price ranges built from TZminP and TZmaxP. On a tap it stores the
 * range's bounds and position on user_2, then re-runs the hosting FleaMarketListActivity's
 * factorRequest with those bounds and the other filters held on user_2.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.fleamarket;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.InjectView;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.YbonApplication;
import com.solvaro.oilfield.oilfiled.adapter.TzPrickAdapter;
import com.solvaro.oilfield.oilfiled.base.YbonBaseFragment;
import com.solvaro.oilfield.oilfiled.beans.CommunityBean;
import com.solvaro.oilfield.oilfiled.beans.User;

import java.util.ArrayList;

public class FleaMarketFilterPriceFragment extends YbonBaseFragment {

    @InjectView(R.id.supper_grid)
    GridView info_pickqy;
    /**
     * Parallel to TZmaxP: index i gives item i's lower and upper bound. Index 0 of TZminP and
     * index 8 of TZmaxP hold display text, not numbers.
     */
    String TZminP []= {"全部","0","100","300","500","1000","1500","3000","5000"};
    String  TZmaxP[] ={"","100","300","500","1000","1500","3000","5000","以上"} ;
    ArrayList<CommunityBean> ap = new ArrayList<>();
    TzPrickAdapter hp ;
    @Override
    public int getLayout() {
        return R.layout.fragment_fleamarket_filter_price;
    }

    @Override
    public void initView() {
        super.initView();
        for(int i = 0;i<TZminP.length;i++){
            CommunityBean cb = new CommunityBean();
            cb.setTzMain(TZminP[i]);
            cb.setTzMax(TZmaxP[i]);
            ap.add(cb);
        }
        hp = new TzPrickAdapter(getActivity(),ap);
        info_pickqy.setAdapter(hp);
        info_pickqy.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                FleaMarketListActivity hs = (FleaMarketListActivity)FleaMarketFilterPriceFragment.this.getActivity();


                User user_2= YbonApplication.getUser_2();
                // Position 0 clears both bounds. Position 8, the last entry, sends lower bound
                // 5000 with an empty upper bound. Otherwise, position 3, for example, sends 300
                // and 500. The literal 8 must track the arrays' last index.
                if(position==0){
                    user_2.setTzMain("");
                    user_2.setTzMax("");
                }  else if(position==8){
                    user_2.setTzMain(TZminP[position]);
                    user_2.setTzMax("");
                }
                else{
                    user_2.setTzMain(TZminP[position]);
                    user_2.setTzMax(TZmaxP[position]);
                }
                // The tapped position is kept on user_2 under TZ_money_pos, apart from the bounds.
                user_2.setTZ_money_pos(position);
                hs.factorRequest(user_2.getCommunity_Id(),user_2.getTzMain(),user_2.getTzMax(),user_2.getOldAndNewId(),user_2.getTypeed());

            }
        });
    }

}
