/*
 * Fills a community grid from a GET response and turns a tapped cell into a new food-list query.
 * initView builds the adapter over the shared communityBeans list, starts the request and installs
 * the click listener. The HTTP callback appends the parsed entries plus a leading all-communities
 * entry, then messages refreshHandler so the adapter redraws. The click handler reads position 0
 * as no community filter and combines the choice with the food type and price bounds held on the
 * shared User.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.food;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.InjectView;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.YbonApplication;
import com.solvaro.oilfield.oilfiled.adapter.HouseInfroGridView_HXAdapter4;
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
 * Grid of communities from the sheQuList request. A click stores the chosen community in
 * YbonApplication and in the User's community id, which the list's refresh, load-more and the
 * other panels send, and asks FoodListActivity to reload with the current type and price.
 */
public class FoodFilterCommunityFragment extends YbonBaseFragment {

    @InjectView(R.id.gridview_food_filter_sort)
    GridView gridview_food_filter_sort;

    /**
     * Shared by the adapter, the response callback and the click handler. It stays empty until a
     * successful response, and only then does index 0 hold the synthetic all entry.
     */
    ArrayList<CommunityBean>   communityBeans = new ArrayList<CommunityBean>();
    HouseInfroGridView_HXAdapter4 communityAdapter;

    /**
     * Created without a Looper, so it runs on the thread that constructed the fragment. The
     * message's what value is ignored.
     */
    Handler refreshHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            communityAdapter.notifyDataSetInvalidated();
        }
    };

    @Override
    public void initView() {
        super.initView();

        // The adapter must exist before GetRequetQY runs, because the response path reaches
        // refreshHandler, which dereferences communityAdapter.
        communityAdapter = new HouseInfroGridView_HXAdapter4(getActivity(),communityBeans);
        gridview_food_filter_sort.setAdapter(communityAdapter);

        GetRequetQY(); ///sheQuList

        gridview_food_filter_sort.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                FoodListActivity foodListActivity = (FoodListActivity) getActivity();
                // The position indexes communityBeans directly, which only works because the
                // adapter was built over this same list.
                String code = communityBeans.get(position).getCommunityId();      //id
                String val = communityBeans.get(position).getCommunityName();            //name

                User user = YbonApplication.getUser_2();
                //position 0 is 全部社区 (id -1), so an empty community is passed
                if(position==0){
                    YbonApplication.setFood_quyu("");
                }else{
                    YbonApplication.setFood_quyu(code);
                }
                // The community id is read back from YbonApplication, so both stores always agree,
                // including the empty value chosen for position 0.
                user.setCommunity_Id(YbonApplication.getFood_quyu());
                foodListActivity.factorRequest(user.getFoodType(), YbonApplication.getFood_quyu(), user.getMinPrice(), user.getMaxPrice());
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_food_filter_sort;
    }

    /**
     * Calls sheQuList with no parameters. A network failure, a false success flag or a
     * JSONException leaves the list unchanged. Each call appends, so a second call would add the
     * entries again, along with another all entry.
     */
    void GetRequetQY() {   //社区

        String url = Request.Communityurl+"sheQuList";

        new FinalHttp().get(url, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String o) {
                super.onSuccess(o);
                try {
                    JSONObject jsonObject = new JSONObject(o.toString());
                    if (jsonObject.getBoolean("success")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("result");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            CommunityBean fbqlb = new CommunityBean();
                            String name = jsonArray.getJSONObject(i).getString("name");
                            fbqlb.setCommunityId(jsonArray.getJSONObject(i).getString("id"));
                            fbqlb.setCommunityName(name);
                            communityBeans.add(fbqlb);
                        }
                        //增加一个全部社区
                        CommunityBean cb =  new CommunityBean();
                        cb.setCommunityId("-1");
                        cb.setCommunityName("全部社区");
                        // Inserted after the loop so it sits first whatever order the server
                        // sends. For example, three communities give a list of four, and clicking
                        // position 2 selects the second server entry.
                        communityBeans.add(0, cb);


                        // Posting here means notifyDataSetInvalidated runs on the handler's thread
                        // rather than inside the HTTP callback.
                        refreshHandler.sendEmptyMessage(1);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }





}
