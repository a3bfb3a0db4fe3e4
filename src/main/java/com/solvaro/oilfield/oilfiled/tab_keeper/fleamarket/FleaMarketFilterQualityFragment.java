/*
 * Shows a grid of dictionary entries fetched for the flea_market_degree dict code, led by a
 * locally added all entry, and re-runs the list query on a tap. initView attaches the adapter over
 * acb, adds the all entry, starts the fetch, then installs the listener. The fetch callback
 * appends server entries and posts to han, which invalidates the adapter. A tap stores the entry's
 * code as user_2's OldAndNewId, then passes it with the other filters on user_2 to the hosting
 * FleaMarketListActivity's factorRequest.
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
import com.solvaro.oilfield.oilfiled.adapter.DctionaryAdapter;
import com.solvaro.oilfield.oilfiled.base.YbonBaseFragment;
import com.solvaro.oilfield.oilfiled.beans.DctionaryBean;
import com.solvaro.oilfield.oilfiled.beans.User;
import com.solvaro.oilfield.oilfiled.utils.Request;

import java.util.ArrayList;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FleaMarketFilterQualityFragment extends YbonBaseFragment {

    @InjectView(R.id.fleamaert_gvx)
    GridView info_gv;
    DctionaryAdapter as;

    ArrayList<DctionaryBean> acb = new ArrayList<>();
    /**
     * The fetch callback makes the grid redraw by posting here; the message's what value is
     * unused.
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
        return R.layout.fragment_fleamarket_filter_quality;
    }

    @Override
    public void initView() {
        super.initView();
        as = new DctionaryAdapter(getActivity(),acb);
        info_gv.setAdapter(as);
        // Added before the fetch starts, so it stays at index 0 and server entries land at 1 and
        // up.
        DctionaryBean dc = new DctionaryBean();
        dc.setCode("-1");
        dc.setName("全部");
        acb.add(dc);
        GetRequetQY();
        info_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                FleaMarketListActivity hs = (FleaMarketListActivity)FleaMarketFilterQualityFragment.this.getActivity();
                // Holds the tapped entry's dictionary code, not a community id.
                String communityid = acb.get(position).getCode();
                User user_2 = YbonApplication.getUser_2();
                // Position 0 stores an empty value, so the -1 code is never sent. With server
                // codes c1 and c2, tapping 1 stores c1.
                if(position==0){
                    user_2.setOldAndNewId("");
                }
                else{
                    user_2.setOldAndNewId(communityid);
                }
                // The position is kept on user_2 under TZ_newold_pos, apart from the code.
                user_2.setTZ_newold_pos(position);
                hs.factorRequest(user_2.getCommunity_Id(), user_2.getTzMain(), user_2.getTzMax(), user_2.getOldAndNewId(),user_2.getTypeed());
            }
        });
    }


    /**
     * Sends a GET to dictInstancesByDictCode with dictCode set to flea_market_degree. It expects
     * success plus a result array of objects with code and val, and val becomes the display name.
     * If success is false, nothing is added. A JSONException is printed and swallowed without a
     * refresh.
     */
    void GetRequetQY(){
        AjaxParams ap = new AjaxParams();
        ap.put("dictCode","flea_market_degree");
        String uri = Request.Communityurl + "dictInstancesByDictCode";
        FinalHttp fh = new FinalHttp();
        fh.get(uri, ap,new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                try {
                    JSONObject jb = new JSONObject(s);
                    boolean isSuccess = jb.getBoolean("success");
                    if (isSuccess) {
                        JSONArray jrr = jb.getJSONArray("result");
                        for (int i = 0; i < jrr.length(); i++) {
                            // This local as hides the adapter field; han still uses the field.
                            DctionaryBean as = new DctionaryBean();
                            String name = jrr.getJSONObject(i).getString("val");
                            as.setCode(jrr.getJSONObject(i).getString("code"));
                            as.setName(name);
                            acb.add(as);
                        }
                        han.sendEmptyMessage(1);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
