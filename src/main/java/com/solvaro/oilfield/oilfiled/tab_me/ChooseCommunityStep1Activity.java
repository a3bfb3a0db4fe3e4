/*
 * Shows a grid of communities that the user can pick from, filter by text and search on the
 * server. initView fetches the full list from the sheQuList endpoint and the find button posts a
 * name search. Each response fills communityBeans in its HTTP callback and then sends
 * messageHandler a message, 1 or 10, which rebuilds allCommunity and attaches a fresh TypeAdapter
 * to the grid. allCommunity holds one display string per bean at the same index, and item clicks
 * rely on this to find the bean behind a possibly filtered cell. A pick then returns straight to
 * the caller, opens ChooseCommunityStep2Activity, or sends an update request whose reply message,
 * 11, ends the screen.
 */
package com.solvaro.oilfield.oilfiled.tab_me;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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

/**
 * 我的页面---->我的小区 我的小区列表界面
 */
public class ChooseCommunityStep1Activity extends YbonBaseActivity{

    FinalHttp http;
    /**
     * Holds the beans from the latest list or search response. The Handler copies their names into
     * allCommunity in the same order, so index i means the same entry in both lists.
     */
    ArrayList<CommunityBean> communityBeans=new ArrayList<>();
    List<String> allCommunity;
    /**
     * isNet comes from the starting intent and is passed on unchanged with every pick. idcard
     * decides whether a pick in the plain list returns at once or goes on to step 2.
     */
    String isNet;
    boolean idcard=false;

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

    @Override
    public int getLayout() {
        return R.layout.activity_my_community_change_1;
    }

    List<String> filterCommunity;
    TypeAdapter typeAdapter; //小区列表adapter
    @Override
    public void initView() {
        super.initView();
        // allCommunity is created once and shared with each adapter; the Handler clears and
        // refills this same list instead of replacing it.
        allCommunity=new ArrayList<>();
        Intent intent=getIntent();
        isNet=intent.getStringExtra("isNet");
        idcard=intent.getBooleanExtra("idcard",false);

        filterCommunity=new ArrayList<>();

        tv_common_title.setText("我的小区");
        // This first adapter is not attached to the grid; messageHandler attaches a new one once
        // data arrives, and filtering done before then only updates this unattached one.
        typeAdapter=new TypeAdapter(allCommunity);
        http = new FinalHttp();
        // 发送网络请求得到小区列表信息
        http.get(Request.Communityurl + "sheQuList", new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String info) {
                super.onSuccess(info);
                try {
                    JSONObject jsonObject = new JSONObject(info);
                    boolean success = jsonObject.getBoolean("success");
                    // When success is false no message is sent, so the grid keeps whatever it
                    // showed before.
                    if (success) {
                        JSONArray ja = jsonObject.getJSONArray("result");
                        // Clearing first makes communityBeans hold only this response, in server
                        // order.
                        communityBeans.clear();
                        // 只取 id 和 name 字段
                        for (int i = 0; i < ja.length(); i++) {
                            System.out.println("ja.." + ja.toString());
                            CommunityBean communityBean = new CommunityBean();
                            String communityName = ja.getJSONObject(i).getString("name");
                            String communityId = ja.getJSONObject(i).getString("id");
                            communityBean.setCommunityId(communityId);
                            communityBean.setCommunityName(communityName);
                            communityBeans.add(communityBean);
                        }
                        // Message 1 makes the Handler rebuild the plain community list and its
                        // pick handling.
                        messageHandler.sendEmptyMessage(1);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        // Re-filters on every text change, without waiting for the find button.
        community_step1_filter_edit.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                filterData(s.toString());
            }
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        });
    }
    @OnClick({R.id.img_common_back, R.id.find})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.img_common_back:
                finish();
                break;
            case R.id.find:
                // The trimmed text is sent as it is, even when it is empty.
                String name = community_step1_filter_edit.getText().toString().trim();
                // 先向服务器发请求，根据搜索条件得到小区信息
                String KS_URL = Request.KS_Xiao;
                AjaxParams params = new AjaxParams();
                params.put("name",name);
                FinalHttp fh = new FinalHttp();
                fh.post(KS_URL, params, new AjaxCallBack<String>() {
                    @Override
                    public void onSuccess(String info) {
                        super.onSuccess(info);
                        try {
                            JSONObject jsonObject = new JSONObject(info);
                            boolean sus = jsonObject.getBoolean("success");
                            if (sus) {
                                communityBeans.clear();
                                JSONArray ja = jsonObject.getJSONArray("result");
                                for (int i = 0; i < ja.length(); i++) {
                                    CommunityBean communityBean = new CommunityBean();
                                    String xiaoName = ja.getJSONObject(i).getString("name");
                                    String xiaoId = ja.getJSONObject(i).getString("id");
                                    communityBean.setXiaoName(xiaoName);
                                    communityBean.setXiaoId(xiaoId);

                                    // Each search item must carry its own id and name plus a
                                    // nested sheQu object. A missing key throws, the catch below
                                    // swallows it and no message is sent, so the grid keeps its
                                    // earlier entries.
                                    JSONObject she = ja.getJSONObject(i).getJSONObject("sheQu");
                                    String sheId = she.getString("id");
                                    String sheName = she.getString("name");

                                    communityBean.setCommunityId(sheId);
                                    communityBean.setCommunityName(sheName);
                                    communityBeans.add(communityBean);
                                }
                                // Message 10 switches the grid to search results, whose clicks
                                // send an update request instead of returning a pick.
                                messageHandler.sendEmptyMessage(10);
                            }
                        } catch (Exception e) {
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Step 2 is started with request code 1000. A result code of 1000 is passed up to this
        // screen's caller with the same code, and its five extras are copied one by one.
        if (resultCode==1000){
            Intent intent=new Intent(ChooseCommunityStep1Activity.this,MyCommunityActivity.class);
            intent.putExtra("tag",data.getStringExtra("tag"));
            intent.putExtra("Xiaoid",data.getStringExtra("Xiaoid"));
            intent.putExtra("XiaoName",data.getStringExtra("XiaoName"));

            intent.putExtra("Sheid",data.getStringExtra("Sheid"));
            intent.putExtra("SheName",data.getStringExtra("SheName"));
            setResult(1000,intent);
            finish();
        }
    }

    // 过滤小区数据的方法
    private void filterData(String filterStr) {
        // Empty text passes allCommunity itself, not a copy. Otherwise every name containing the
        // text as a case-sensitive substring is kept, in its original order. Example: with East
        // Park and West Park, typing West leaves only West Park, now at grid position 0.
        List<String> filterDateList = new ArrayList<>();
        if (TextUtils.isEmpty(filterStr)) {
            filterDateList = allCommunity;
        } else {
            filterDateList.clear();
            for (String sortModel : allCommunity) {
                String name = sortModel;  //得到小区的名字
                if (name.contains(filterStr)) {
                    filterDateList.add(name);
                }
            }
        }
        if (filterDateList!=null){
            typeAdapter.setDate(filterDateList);
        }
    }

    /**
     * 类型的Adapter
     * 使这个类继承BaseAdapter
     */
    private class TypeAdapter extends BaseAdapter {
        /**
         * The adapter keeps a reference to the list it is given, not a copy, so clearing
         * allCommunity in the Handler also empties an adapter that still shows it.
         */
        private List<String> datas;

        public TypeAdapter(List<String> datas) {
            super();
            this.datas = datas;
        }

        class ViewHolder {
            TextView tv_grid_item_community_name ;
        }

        /**
         * curIndex starts at 0, so the first cell is drawn in colorPrimary until a cell is
         * clicked. It stores a grid position, so after filtering it marks whichever cell now sits
         * there.
         */
        private int curIndex;

        // 记录被点击的item并刷新
        public void itemClicked(int pos) {
            curIndex = pos;
            this.notifyDataSetChanged();
        }

        /**
         * Swaps in the new list by reference and redraws the grid.
         */
        public void setDate(List<String> newdata) {
            datas = newdata;
            this.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return datas.size();
        }

        @Override
        public Object getItem(int position) {
            return datas.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Entries have no id of their own, so the position serves as the id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A recycled cell already has its ViewHolder as its tag, so findViewById only runs
            // when a cell is first inflated.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(ChooseCommunityStep1Activity.this).inflate(R.layout.gridview_item_my_community, null);
                viewHolder.tv_grid_item_community_name = (TextView) convertView.findViewById(R.id.tv_grid_item_community_name);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.tv_grid_item_community_name.setText(datas.get(position));
            // 判断哪个类型被点击，然后进行变色
            if (curIndex == position) {
                viewHolder.tv_grid_item_community_name.setTextColor(getResources().getColor(R.color.colorPrimary));
            } else {
                viewHolder.tv_grid_item_community_name.setTextColor(getResources().getColor(android.R.color.darker_gray));
            }
            return convertView;
        }
    }

    Handler messageHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // Clears allCommunity first, so entries from an earlier search are dropped.
                allCommunity.clear();
                for (int i = 0; i < communityBeans.size(); i++) {
                    allCommunity.add(communityBeans.get(i).getCommunityName());
                }
                // A new adapter is built for each response, which also sets curIndex back to 0.
                typeAdapter = new TypeAdapter(allCommunity);
                gridview_my_community_step1.setAdapter(typeAdapter);
                gridview_my_community_step1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        typeAdapter.itemClicked(position);
                        // The grid may show a filtered list: the community is looked up by its name.
                        position = allCommunity.indexOf(typeAdapter.getItem(position));
                        // With idcard set, the chosen community is returned to the caller with
                        // result code 100. Otherwise step 2 is opened with request code 1000, and
                        // onActivityResult handles its reply.
                        if (idcard){
                            Intent intent=new Intent();
                            intent.putExtra("isNet",isNet);
                            // In the West Park example, grid position 0 is turned into index 1
                            // above, so communityBeans.get(1) supplies the id and name. If two
                            // names are equal, indexOf returns the first one.
                            intent.putExtra("id",communityBeans.get(position).getCommunityId());
                            intent.putExtra("name",communityBeans.get(position).getCommunityName());
                            setResult(100,intent);
                            finish();
                        }else {
                            Intent intent=new Intent(ChooseCommunityStep1Activity.this,ChooseCommunityStep2Activity.class);
                            intent.putExtra("isNet",isNet);
                            intent.putExtra("id",communityBeans.get(position).getCommunityId());
                            intent.putExtra("name",communityBeans.get(position).getCommunityName());
                            startActivityForResult(intent,1000);
                        }

                    }
                });
            } else if (msg.what == 10) {
                allCommunity.clear();
                for (int i = 0; i < communityBeans.size(); i++) {
                    // Search entries read communityName-xiaoName, for example North-Block 3, so
                    // the text filter matches either part.
                    allCommunity.add(communityBeans.get(i).getCommunityName()+"-"+communityBeans.get(i).getXiaoName());
                }
                typeAdapter = new TypeAdapter(allCommunity);
                gridview_my_community_step1.setAdapter(typeAdapter);
                typeAdapter.notifyDataSetInvalidated();
                gridview_my_community_step1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        typeAdapter.itemClicked(position);
                        // This uses the same name-to-index lookup as the plain list, here on the
                        // combined strings.
                        position = allCommunity.indexOf(typeAdapter.getItem(position));
                        String communityId = communityBeans.get(position).getCommunityId();
                        String communityName = communityBeans.get(position).getCommunityName();
                        String xiaoId = communityBeans.get(position).getXiaoId();
                        String xiaoName = communityBeans.get(position).getXiaoName();

                        // 向服务器发请求更新用户小区信息
                        Request.UpdateMySheQU_XiaoQUInfo(messageHandler,  communityId, xiaoId, communityName, xiaoName);
                    }
                });
            }else if (msg.what==11){
                // Message 11 carries a Bundle with sn, xn, si and xi. sn and xn are joined with a
                // dash as the name, si and xi go out as Sheid and Xiaoid, and the result code is
                // 10001.
                Intent intent=new Intent(ChooseCommunityStep1Activity.this,MyCommunityActivity.class);
                Bundle bundle = msg.getData();
                intent.putExtra("name",bundle.getString("sn")+"-"+bundle.getString("xn"));
                intent.putExtra("Sheid",bundle.getString("si"));
                intent.putExtra("Xiaoid",bundle.getString("xi"));
                setResult(10001,intent);
                finish();
            }
        };
    };
}
