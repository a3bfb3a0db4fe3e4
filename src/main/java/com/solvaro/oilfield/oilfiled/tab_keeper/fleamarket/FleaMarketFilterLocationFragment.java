/*
 * Shows a grid of communities fetched from the server, with an all-communities entry first, and
 * re-runs the flea market list query when one is tapped. initView attaches the adapter over acb,
 * starts the fetch, then installs the click listener. The fetch callback fills acb and posts to
 * han, which invalidates the adapter so the grid redraws. A tap stores the community choice, then
 * passes it to the hosting FleaMarketListActivity's factorRequest together with user_2's stored
 * TzMain, TzMax, OldAndNewId and Typeed values.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.fleamarket;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.InjectView;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.YbonApplication;
import com.solvaro.oilfield.oilfiled.adapter.SheQuGridView_Adapter;
import com.solvaro.oilfield.oilfiled.base.YbonBaseFragment;
import com.solvaro.oilfield.oilfiled.beans.CommunityBean;
import com.solvaro.oilfield.oilfiled.beans.User;
import com.solvaro.oilfield.oilfiled.utils.Request;

import java.util.ArrayList;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Community filter grid. The chosen id is kept in YbonApplication and in user_2's community id,
 * which the list's refresh, load-more, hot/new and the other panels send as sheQuId.
 */
public class FleaMarketFilterLocationFragment extends YbonBaseFragment {


    @InjectView(R.id.fleamaert_gv)
    GridView info_gv;
    SheQuGridView_Adapter as;

    /**
     * Filled only by the fetch callback, with the all-communities entry at index 0 and server
     * entries after it.
     */
    ArrayList<CommunityBean> acb = new ArrayList<>();
    /**
     * The fetch callback triggers the adapter refresh through this handler; the message's what
     * value is ignored.
     */
    Handler han = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            as.notifyDataSetInvalidated();
        }
    };
    @Override
    public int getLayout() {
        return R.layout.fragment_fleamarket_filter_location;
    }

    @Override
    public void initView() {
        super.initView();
        as = new SheQuGridView_Adapter(getActivity(),acb);
        info_gv.setAdapter(as);
        GetRequetQY();
        info_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cast requires FleaMarketListActivity as host; any other host throws
                // ClassCastException on tap.
                FleaMarketListActivity hs = (FleaMarketListActivity)FleaMarketFilterLocationFragment.this.getActivity();
                String communityid = acb.get(position).getCommunityId();
                String communityName= acb.get(position).getCommunityName();
                User user_2= YbonApplication.getUser_2();
                // Position 0 is the all-communities entry, so its -1 id is never stored and an
                // empty string means no community filter. With server entries A and B, tapping 2
                // stores B's id.
                if(position==0){
                    YbonApplication.setFleamarhet_quyu("");
                }
                else{
                    YbonApplication.setFleamarhet_quyu(communityid);
                }
                user_2.setCommunity_Id(YbonApplication.getFleamarhet_quyu());
                hs.factorRequest(YbonApplication.getFleamarhet_quyu(), user_2.getTzMain(), user_2.getTzMax(), user_2.getOldAndNewId(),user_2.getTypeed());
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Expects JSON with a boolean success and a result array of objects holding id and name. If
     * success is false, nothing is added and the grid is not refreshed. A JSONException is printed
     * and swallowed with no refresh.
     */
    void GetRequetQY(){
        String uri = Request.Communityurl+"sheQuList";
        FinalHttp fh = new FinalHttp();
        fh.get(uri, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                try{
                    JSONObject jb = new JSONObject(s);
                    boolean isSuccess = jb.getBoolean("success");
                    if(isSuccess){
                        JSONArray jrr = jb.getJSONArray("result");
                        for(int i = 0;i<jrr.length();i++){
                            // This local as hides the adapter field of the same name; han still
                            // uses the field.
                            CommunityBean as = new CommunityBean();
                            String name = jrr.getJSONObject(i).getString("name");
                            as.setCommunityId(jrr.getJSONObject(i).getString("id"));
                            as.setCommunityName(name);
                            acb.add(as);
                        }
                        CommunityBean csb = new CommunityBean();
                        csb.setCommunityId("-1");
                        csb.setCommunityName("全部社区");
                        // Inserted after the loop at index 0, which pushes server entries to
                        // positions 1 and up; the click listener's position-0 check depends on
                        // this.
                        acb.add(0,csb);
                        han.sendEmptyMessage(1);
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                }
            }
        });
    }

}
