/*
 * Lets the user pick a community from a grid, narrow the grid by typed text, or search residential
 * units by name, and then hands the choice on. initView fetches the community list; its rows go
 * into communityBeans, and message 1 to handler builds allCommunity and makes grid taps open the
 * step 2 activity. filterData swaps the adapter's list and records filterIndex so taps map back to
 * communityBeans. The find button posts the typed text, and message 10 rebuilds the grid with
 * "community-unit" labels whose taps call Request.UpdateMySheQU_XiaoQUInfo. Message 11 returns the
 * chosen names with result 10001, and a 1000 result from step 2 is forwarded with code 1000.
 */
package com.solvaro.oilfield.oilfiled.tab_me;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.base.YbonBaseActivity;
import com.solvaro.oilfield.oilfiled.beans.CommunityBean;
import com.solvaro.oilfield.oilfiled.utils.Request;
import com.solvaro.oilfield.oilfiled.views.ClearEditText;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChooseCommunityStep1ActivityTZ extends YbonBaseActivity {

    @InjectView(R.id.img_common_back)
    ImageView img_common_back;

    @InjectView(R.id.quyu)
    LinearLayout quyu;

    @InjectView(R.id.tv_common_title)
    TextView tv_common_title;

    @InjectView(R.id.community_step1_filter_edit)
    ClearEditText community_step1_filter_edit;

    @InjectView(R.id.gridview_my_community_step1)
    GridView gridview_my_community_step1;

    /**
     * Holds the rows of whichever request finished last. allCommunity is built from it in the same
     * order, so unfiltered grid position i is read back as communityBeans.get(i).
     */
    ArrayList<CommunityBean> communityBeans = new ArrayList<CommunityBean>();
    /**
     * Labels for the unfiltered grid. The same instance is handed to the adapter, so changes to it
     * show after a notify.
     */
    List<String> allCommunity;
    List<String> filterCommunity;
    // Index into allCommunity of each shown item while a filter is active; null when unfiltered.
    List<Integer> filterIndex;
    /**
     * Replaced on each message 1 and 10. filterData always talks to the current instance.
     */
    TypeAdapter typeAdapter;
    FinalHttp finalHttp;
    /**
     * Read from the launching intent and passed unchanged to step 2.
     */
    String isNet;

    @Override
    public int getLayout() {
        return R.layout.activity_my_community_change_1;
    }

    @Override
    public void initView() {
        super.initView();

        allCommunity = new ArrayList<>();

        isNet = getIntent().getStringExtra("isNet");
        filterCommunity = new ArrayList<>();
        tv_common_title.setText("我的小区");

        // This adapter is not attached to the grid yet. It lets filterData run before the first
        // response arrives, and message 1 replaces it.
        typeAdapter = new TypeAdapter(allCommunity);

        finalHttp = new FinalHttp();
        // On a response with success true, each result entry's name and id are appended to
        // communityBeans before message 1 is sent. A false flag or a JSON error sends nothing, so
        // the grid stays empty.
        finalHttp.get(Request.Communityurl+"sheQuList", new  AjaxCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    boolean b = jsonObject.getBoolean("success");
                    if (b) {
                        JSONArray result = jsonObject.getJSONArray("result");
                        for (int i = 0; i < result.length(); i++) {
                            CommunityBean communityBean = new CommunityBean();
                            String szname = result.getJSONObject(i).getString("name");
                            String id = result.getJSONObject(i).getString("id");

                            communityBean.setCommunityId(id);
                            communityBean.setCommunityName(szname);
                            communityBeans.add(communityBean);
                        }

                        handler.sendEmptyMessage(1);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });


        // Filters on every keystroke. The text is not trimmed here, unlike the text the find
        // button sends.
        community_step1_filter_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String filterStr = charSequence.toString();
                filterData(filterStr);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

    }


    /***
     * 模糊查询数据
     * @param s
     */
    private void filterData(String s) {
        List<String> fliterList = new ArrayList<String>();

        // Empty text hands the adapter allCommunity itself and clears filterIndex, so grid
        // positions index communityBeans directly.
        if (TextUtils.isEmpty(s)) {
            fliterList = allCommunity;
            filterIndex = null;
        } else {
            fliterList.clear();
            filterIndex = new ArrayList<>();
            for (int i = 0; i < allCommunity.size(); i++) {
                String communityName = allCommunity.get(i);
                // Matches a case-sensitive substring. For example, with allCommunity
                // ["North","South","Northeast"] and s "North", the grid shows
                // ["North","Northeast"] and filterIndex is [0,2]. A tap on position 1 then reads
                // communityBeans.get(2).
                if (communityName.contains(s )) {
                    fliterList.add(communityName);
                    filterIndex.add(i);
                }
            }
        }

        if (fliterList != null) {
            // setDate stores the reference, not a copy, and redraws.
            typeAdapter.setDate(fliterList);
        }
    }

    @Override
    @OnClick({R.id.img_common_back,R.id.find})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.img_common_back:
                finish();
                break;
            case R.id.find:
                // The text is trimmed and sent as the "name" parameter. An empty string is still
                // posted.
                String result = community_step1_filter_edit.getText().toString().trim();
                final String url = Request.KS_Xiao;

                AjaxParams params = new AjaxParams();
                params.put("name", result);

                FinalHttp finalHttp1 = new FinalHttp();
                // On success, each result row gives a unit name and id plus the id and name of its
                // nested "sheQu" community, and message 10 follows. Any exception is caught and
                // ends the callback without message 10.
                finalHttp1.post(url, params, new AjaxCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        try{
                            JSONObject jsonObject = new JSONObject(s);
                            boolean b = jsonObject.getBoolean("success");
                            if (b) {
                                // Cleared first so communityBeans holds only this search's rows,
                                // in the same order as the labels message 10 builds.
                                communityBeans.clear();
                                JSONArray result = jsonObject.getJSONArray("result");
                                for (int i = 0; i < result.length(); i++) {
                                    CommunityBean communityBean = new CommunityBean();
                                    String xiaoName = result.getJSONObject(i).getString("name");
                                    String xiaoId = result.getJSONObject(i).getString("id");
                                    communityBean.setXiaoName(xiaoName);
                                    communityBean.setXiaoId(xiaoId);

                                    //社区
                                    JSONObject sheQu = result.getJSONObject(i).getJSONObject("sheQu");
                                    String sheQuId = sheQu.getString("id");
                                    String sheQuName = sheQu.getString("name");
                                    communityBean.setCommunityId(sheQuId);
                                    communityBean.setCommunityName(sheQuName);

                                    communityBeans.add(communityBean);
                                }

                                handler.sendEmptyMessage(10);
                            }
                        }catch (Exception e){
                        }

                    }
                });
                break;
        }
    }

   @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A 1000 result comes from the step 2 request sent with code 1000. Its five extras are
        // copied into a new intent and returned with the same code, then this screen closes. data
        // must be non-null in this branch.
        if(resultCode == 1000){
            //进入下一级 返回数据 到我的小区
            Intent intent1 = new Intent(ChooseCommunityStep1ActivityTZ.this, MyCommunityActivity.class);
            intent1.putExtra("tag",data.getStringExtra("tag"));
            intent1.putExtra("Xiaoid",data.getStringExtra("Xiaoid"));
            intent1.putExtra("XiaoName",data.getStringExtra("XiaoName"));
            intent1.putExtra("Sheid",data.getStringExtra("Sheid"));
            intent1.putExtra("SheName",data.getStringExtra("SheName"));
            setResult(1000,intent1);
            finish();
        }
    }

    //Handler用于UI更新
    Handler handler = new Handler(){
        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            if(msg.what == 1){
                // Appends to allCommunity, which only message 10 ever empties.
                for (int i = 0; i < communityBeans.size(); i++) {
                    allCommunity.add(communityBeans.get(i).getCommunityName());
                }
                // A fresh adapter shows the whole list whatever the edit text holds, so
                // filterIndex is reset to match.
                typeAdapter = new TypeAdapter(allCommunity);
                filterIndex = null;
                gridview_my_community_step1.setAdapter(typeAdapter);
                gridview_my_community_step1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Moves the highlight to the tapped position.
                        typeAdapter.itemClicked(position);

                        Intent intent1 = new Intent(ChooseCommunityStep1ActivityTZ.this, ChooseCommunityStep2Activity.class);
                        intent1.putExtra("isNet",isNet);
                        // position is mapped through filterIndex while a filter narrows the grid.
                        int index = filterIndex == null ? position : filterIndex.get(position);
                        intent1.putExtra("id",communityBeans.get(index).getCommunityId());
                        intent1.putExtra("name",communityBeans.get(index).getCommunityName());
                        // The step 2 outcome comes back through onActivityResult.
                        startActivityForResult(intent1, 1000);

                    }
                });
            } else if(msg.what == 10){ //查询过后
                allCommunity.clear();
                for (int i = 0; i < communityBeans.size(); i++) {
                    // Each label is "community-unit", for example "East-Block 3", and sits at the
                    // same index as its row in communityBeans.
                    allCommunity.add(communityBeans.get(i).getCommunityName() + "-" + communityBeans.get(i).getXiaoName());
                }
                typeAdapter = new TypeAdapter(allCommunity);
                filterIndex = null;
                gridview_my_community_step1.setAdapter(typeAdapter);
                typeAdapter.notifyDataSetInvalidated();
                gridview_my_community_step1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        typeAdapter.itemClicked(position);

                        // Same mapping as in message 1, but communityBeans now holds search rows,
                        // so the unit id and name are available.
                        int index = filterIndex == null ? position : filterIndex.get(position);
                        final String sheid = communityBeans.get(index).getCommunityId();
                        final String sheName = communityBeans.get(index).getCommunityName();
                        final  String Xiaoid = communityBeans.get(index).getXiaoId();
                        final  String Xiaoname = communityBeans.get(index).getXiaoName();

                        // The handler is passed along so the update's outcome can be posted back.
                        // The 11 branch reads "sn" and "xn" from the message data.
                        Request.UpdateMySheQU_XiaoQUInfo(handler , sheid,Xiaoid , sheName , Xiaoname);

                    }
                });
            }else if(msg.what == 11){ //更新用户设置小区
                Intent intent1 = new Intent(ChooseCommunityStep1ActivityTZ.this, MyCommunityActivity.class);
                // With sn "East" and xn "Block 3", the caller receives name "East-Block 3" under
                // result code 10001.
                intent1.putExtra("name", msg.getData().getString("sn") +"-"+msg.getData().getString("xn"));
                setResult(10001,intent1);
                finish();
            }
        }
    };

    /**
     * Single-select grid adapter over a list of labels, held by reference.
     */
    private class TypeAdapter extends BaseAdapter {

        private List<String> datas;

        /**
         * 记录当前选中的item
         */
        private int curIndex;

        public TypeAdapter(List<String> datas) {
            this.datas = datas;
        }

        /**
         * 点击item后更新列表
         *
         * @param curIndex
         */
        public void itemClicked(int curIndex) {
            this.curIndex = curIndex;
            // Redraws so the highlight color moves to the new cell.
            this.notifyDataSetChanged();
        }

        /**
         * 根据数据是否改变而重新加载View
         */
        public void setDate(List<String> mList) {
            datas = mList;
            this.notifyDataSetChanged();
        }


        @Override
        public int getCount() {
            return this.datas.size();
        }

        @Override
        public Object getItem(int position) {
            return datas.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The id is just the position, so it changes when the filter changes.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Inflates only when no recycled view is offered. The holder caches the text view so
            // findViewById runs once per cell view.
            if (null == convertView) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(ChooseCommunityStep1ActivityTZ.this).inflate(R.layout.gridview_item_my_community, null);
                viewHolder.tv_grid_item_community_name = (TextView) convertView.findViewById(R.id.tv_grid_item_community_name);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            viewHolder.tv_grid_item_community_name.setText(datas.get(position));

            // Both colors are set on every bind, because a recycled view keeps whatever color it
            // had last.
            if (curIndex == position) {
                viewHolder.tv_grid_item_community_name.setTextColor(getResources().getColor(R.color.colorPrimary));
            } else {
                viewHolder.tv_grid_item_community_name.setTextColor(getResources().getColor(android.R.color.darker_gray));
            }

            return convertView;
        }

        class ViewHolder {
            TextView tv_grid_item_community_name;
        }
    }
}
