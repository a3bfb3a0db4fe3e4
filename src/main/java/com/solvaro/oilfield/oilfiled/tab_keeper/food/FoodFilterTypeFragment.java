/*
 * Loads restaurant types from a dictionary request into a grid whose first cell is a local all
 * entry, and turns a tap into a food-list reload. initView adds that entry before starting the
 * request, so server entries are appended after it. The callback then messages refreshHandler to
 * redraw. A tap stores the type code, or an empty code for position 0, and its position on the
 * shared User, then calls FoodListActivity.factorRequest with the User's community and price
 * bounds.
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
import com.solvaro.oilfield.oilfiled.adapter.HouseInfroGridView_HXAdapter1;
import com.solvaro.oilfield.oilfiled.base.YbonBaseFragment;
import com.solvaro.oilfield.oilfiled.beans.Typeid;
import com.solvaro.oilfield.oilfiled.beans.User;
import com.solvaro.oilfield.oilfiled.utils.Request;

import java.util.ArrayList;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FoodFilterTypeFragment extends YbonBaseFragment {

    @InjectView(R.id.gridview_food_filter_type)
    GridView gridview_food_filter_type;
    HouseInfroGridView_HXAdapter1 typeAdapter;

    /**
     * Shared by the adapter, the response callback and the click handler. Index 0 is always the
     * local all entry.
     */
    ArrayList<Typeid> typeBeans = new ArrayList<Typeid>();

    /**
     * Runs on the thread that constructed the fragment, so the adapter refresh happens there. The
     * message's what value is ignored.
     */
    Handler refreshHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            typeAdapter.notifyDataSetInvalidated();
        }
    };

    @Override
    public void initView() {
        super.initView();

        typeAdapter = new HouseInfroGridView_HXAdapter1(getActivity(),typeBeans);
        gridview_food_filter_type.setAdapter(typeAdapter);

        // Added synchronously before the request, so the entry is at index 0 even if the request
        // fails. The community panel, by contrast, inserts its all entry only after a response.
        Typeid t = new Typeid();  //全部
        t.setCode("-1");
        t.setVal("全部");
        typeBeans.add(t);

        GetRequetQY();  //请求餐厅的类型

        gridview_food_filter_type.setOnItemClickListener(new AdapterView.OnItemClickListener() {  //餐厅类型
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                FoodListActivity foodListActivity = (FoodListActivity) getActivity();

                User user = YbonApplication.getUser_2();
                //全部类型
                if (position == 0) {
                    user.setFoodType("");
                } else {
                    // For example, if the server returns two types, the list holds three, and
                    // position 1 yields the first server type's code.
                    user.setFoodType( typeBeans.get(position).getCode());
                }
                // Stored on the User for other readers. Nothing in this fragment reads it back.
                user.setFood_type_pos(position);
                foodListActivity.factorRequest(user.getFoodType(), user.getCommunity_Id(),user.getMinPrice(), user.getMaxPrice());
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_food_filter_type;
    }

    /**
     * Sends dictCode=restaurant_code. A network failure, a false success flag or a JSONException
     * leaves only the all entry. Each call appends, so repeating it would duplicate the server
     * types.
     */
    void GetRequetQY() {   //餐厅的类型

        String url = Request.Communityurl + "dictInstancesByDictCode";

        FinalHttp fh = new FinalHttp();
        AjaxParams ajaxParams = new AjaxParams();
        ajaxParams.put("dictCode","restaurant_code");

        fh.get(url,ajaxParams, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String o) {
                super.onSuccess(o);
                try {
                    JSONObject jsonObject = new JSONObject(o.toString());
                    if (jsonObject.getBoolean("success")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("result");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            Typeid tp = new Typeid();
                            String name = jsonArray.getJSONObject(i).getString("val");
                            tp.setCode(jsonArray.getJSONObject(i).getString("code"));
                            tp.setVal(name);     //餐厅的类型
                            typeBeans.add(tp);          //餐厅的类型
                        }
                        // Posting lets the redraw run on the handler's thread after all entries
                        // are added.
                        refreshHandler.sendEmptyMessage(1);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
