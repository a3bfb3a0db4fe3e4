/*
 * Shows a pull-to-refresh list of new-house listings, filtered by values kept on the user object
 * from YbonApplication.getUser_2(). Each refresh or load-more builds a new Handler and calls a
 * static request method, which sends a GET, parses the JSON into NewHouseList beans and posts
 * what=1 with the list or what=2 on failure. Load-more keeps pageNumber at index (1) and raises
 * pageSize by 10, so every response is the whole list so far and replaces newHouseListList in
 * place. The filter bar toggles one of four filter fragments in a shared container. factorRequest
 * and the newest and hottest buttons reuse whichever handlerDown was created last, and that field
 * is first assigned when a pull-down refresh begins.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.newhouse;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.YbonApplication;
import com.solvaro.oilfield.oilfiled.adapter.NewHouseListAdapter;
import com.solvaro.oilfield.oilfiled.base.YbonBaseActivity;
import com.solvaro.oilfield.oilfiled.beans.NewHouseList;
import com.solvaro.oilfield.oilfiled.beans.User;
import com.solvaro.oilfield.oilfiled.beans.YbonEvent;
import com.solvaro.oilfield.oilfiled.pullableview.PullToRefreshLayout;
import com.solvaro.oilfield.oilfiled.utils.NewHousedSearchActivity;
import com.solvaro.oilfield.oilfiled.utils.Request;
import com.solvaro.oilfield.oilfiled.utils.Tools;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 楼书主页
 * 
 */
public class NewHouseListActivity extends YbonBaseActivity{
    /**
     * Filled by the generated injector, which also nulls them again in its reset.
     */
    @InjectView(R.id.tv_common_title) TextView tv_common_title;
    @InjectView(R.id.lin_fabu) LinearLayout lin_fabu;
    @InjectView(R.id.consult_search) ImageView consult_search;
    @InjectView(R.id.consult_fb) TextView consult_fb;
    private PtrClassicFrameLayout ptrClassicFrameLayout;
    ListView mListView;
    NewHouseListAdapter newHouseListAdapter;
    /**
     * Backing list of the adapter. The handlers clear and refill it rather than assigning a new
     * list, because the adapter was built over this same object and item clicks index into it.
     */
    List<NewHouseList> newHouseListList=new ArrayList<NewHouseList>();
    /**
     * index is never changed in this class, so every request asks for page 1. indexSize is the
     * page size: a pull-down sets it back to 10, and each load-more adds 10, giving 10, 20, 30
     * rows.
     */
    int index=1,indexSize=10;
    /**
     * Rebuilt on every refresh and load-more. A request posts to the handler it was given, so a
     * later reassignment does not redirect a reply already in flight.
     */
    Handler handlerDown,handlerUp;
    /**
     * Tags used to find each filter fragment in the support FragmentManager. They are static and
     * not final, and the show and remove methods below all depend on them.
     */
    public static String FRAGMENT_FILTER_TAG_TYPE = "house_filter_type";
    public static String FRAGMENT_FILTER_TAG_PRICE = "house_filter_price";
    public static String FRAGMENT_FILTER_TAG_LOCATION = "house_filter_location";
    public static String FRAGMENT_FILTER_TAG_MORE = "house_filter_more";
    int tags=0;//入口标记，本类中始终为 0
    @Override
    public int getLayout() {
        return R.layout.activity_new_house_list;
    }
    @Override
    public void initView() {
        super.initView();
        ptrClassicFrameLayout = (PtrClassicFrameLayout) findViewById(R.id.test_list_view_frame);
        mListView = (ListView) findViewById(R.id.test_list_view);
        
        tv_common_title.setText("买新房");
        // The hide and show calls cancel out: both header actions end up visible, while lin_fabu
        // stays invisible.
        consult_search.setVisibility(View.INVISIBLE);
        consult_fb.setVisibility(View.INVISIBLE);
        consult_search.setVisibility(View.VISIBLE);
        consult_fb.setVisibility(View.VISIBLE);
        lin_fabu.setVisibility(View.INVISIBLE);
        User user3=YbonApplication.getUser_2();
        // Copies the left community id into the community id on the shared user object, so the
        // first request below filters by it.
        user3.setCommunity_Id(user3.getLeftCommunityID());
        // The adapter is not attached here; the refresh handler calls setAdapter once the first
        // data arrives.
        newHouseListAdapter=new NewHouseListAdapter(this, newHouseListList);
        // The pull handler and load-more listener must be installed before the delayed autoRefresh
        // below starts them.
        initRefrash();
        // Starts the first load 150 ms later by running onRefreshBegin as if the user had pulled
        // the list down.
        ptrClassicFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrClassicFrameLayout.autoRefresh(true);
            }
        },150);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                String houseID=newHouseListList.get(i).getHouseID();
                Intent intent=new Intent(NewHouseListActivity.this,NewRelepseDeatilsActivity.class);
                intent.putExtra("id", houseID);
                intent.putExtra("sc", newHouseListList.get(i).getScore());
                // Appending "" turns the int comment count into a String extra, for example 12
                // becomes "12".
                intent.putExtra("num", newHouseListList.get(i).getCommentNum()+"");
                startActivity(intent);
            }
        });
        
    }
    private void initRefrash() {
        // Each pull-down creates a fresh handlerDown and then requests page 1 with a page size of
        // 10.
        ptrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                handlerDown=new Handler(){
                    @Override
                    public void handleMessage(Message msg) {
                        switch (msg.what) {
                        // Success: the rows replace the list, the pull animation stops, and the
                        // adapter is attached again and told about the new data.
                        case 1:
                            newHouseListList.clear();
                            newHouseListList.addAll((List<NewHouseList>) msg.obj);
                            ptrClassicFrameLayout.refreshComplete();
                            mListView.setAdapter(newHouseListAdapter);
                            newHouseListAdapter.notifyDataSetChanged();
                            // Turns load-more on after a successful refresh if it was off, so
                            // paging only becomes possible once the list has data.
                            if(!ptrClassicFrameLayout.isLoadMoreEnable()){
                                ptrClassicFrameLayout.setLoadMoreEnable(true);
                            }
                            break;
                        // Failure: stops the refresh animation and keeps whatever rows were
                        // already shown.
                        case 2:
                            ptrClassicFrameLayout.refreshComplete();
                            newHouseListAdapter.notifyDataSetInvalidated();
                            break;
                        }
                    }
                };
                if(tags==0){
                    // Resets the growing page size, so a pull-down after several load-mores
                    // fetches only the first 10 rows again.
                    indexSize = 10;
                    User user3=YbonApplication.getUser_2();
                    RequeseHouseList(handlerDown, user3.getCommunity_Id(), user3.getMinPrice(), user3.getMaxPrice(), user3.getHx(), index, indexSize, NewHouseListActivity.this);
                }else{
                    indexSize = 10;
                    User user3=YbonApplication.getUser_2();
                    RequeseHouseList(handlerDown, user3.getCommunity_Id(), user3.getMinPrice(), user3.getMaxPrice(), user3.getHx(), index, indexSize, NewHouseListActivity.this);
                }
                
            }
        });
        ptrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                handlerUp=new Handler(){
                    @Override
                    public void handleMessage(Message msg) {
                        switch (msg.what) {
                        case 1:
                            // The response already holds every row from the start up to indexSize,
                            // so the list is replaced, not appended to.
                            newHouseListList.clear();
                            newHouseListList.addAll((List<NewHouseList>) msg.obj);
                            // The true argument tells the frame that more data may follow, so
                            // load-more stays available.
                            ptrClassicFrameLayout.loadMoreComplete(true);
                            mListView.setAdapter(newHouseListAdapter);
                            newHouseListAdapter.notifyDataSetInvalidated();
                            // Scrolls back near the join point. After the first load-more
                            // indexSize is 20, so row 6 is selected; after the second it is 30, so
                            // row 16.
                            mListView.setSelection(indexSize-14);
                            break;
                        case 2:
                            ptrClassicFrameLayout.loadMoreComplete(true);
                            break;
                        }
                    }
                };
                // Grows the request instead of turning the page. From 10 this becomes 20 with
                // pageNumber still 1, so the server returns rows 1 to 20.
                indexSize+=10;
                User user3=YbonApplication.getUser_2();
                RequeseHouseList(handlerUp, user3.getCommunity_Id(), user3.getMinPrice(), user3.getMaxPrice(), user3.getHx(), index, indexSize, NewHouseListActivity.this);
            }
        });
    }
    /**
     * 筛选是重新调数据
     */
    public void factorRequest(String cid,String min,String max,String hx) {
        removeFilterFragment();
        RequeseHouseList(handlerDown, cid, min, max, hx, index, indexSize, this);
    }
    /**新房列表数据
     * @param handler 
     * @param siteArea 地点
     * @param min_price 最低价格
     * @param max_price 最高价格
     * @param huxing 户型
     * @param nowPage 当前页
     * @param PageSize 每页显示条数
     * @param context
     */
    public static void RequeseHouseList(final Handler handler,String siteArea, String min_price, String max_price,String huxing,int nowPage,int PageSize,final Context context) {
        String req_url = Request.houseurl+"list";
        AjaxParams aParams = new AjaxParams();
        aParams.put("pageNumber", nowPage+"");//当前页
        aParams.put("pageSize", PageSize + "");
        aParams.put("search_EQ_huxing", huxing);
        // Both branches send the bound as given, so an empty price is sent as an empty parameter
        // rather than left out.
        if(!"".equals(min_price)){
            aParams.put("minPrice", min_price);
        }else{
            aParams.put("minPrice", "");
        }
        
        if(!"".equals(max_price)){
            aParams.put("maxPrice", max_price);
        }else{
            aParams.put("maxPrice", "");
        }
        // "-1" is treated like an empty community, and either one sends sheQuId as an empty value.
        if(!"".equals(siteArea)&&!"-1".equals(siteArea)){
            aParams.put("sheQuId", siteArea);
        }else{
            aParams.put("sheQuId", "");
        }
        
        FinalHttp finalHttp = new FinalHttp();
        // A network failure is reported to the handler as what=2.
        finalHttp.get(req_url, aParams, new AjaxCallBack<String>() {
            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                handler.sendEmptyMessage(2);
            }
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                try {
                    JSONObject room_obj = new JSONObject(t);
                    boolean success = room_obj.getBoolean("success");
                    if(success){
                        List<NewHouseList> mList=new ArrayList<NewHouseList>();
                        NewHouseList mBean=null;
                        // Rows are read from result.content, and an empty content array still
                        // posts what=1 with an empty list.
                        JSONObject object=room_obj.getJSONObject("result");
                        JSONArray jsonArray=object.getJSONArray("content");
                        for(int i=0;i<jsonArray.length();i++){
                            mBean=new NewHouseList();
                            JSONObject obj=jsonArray.getJSONObject(i);
                            // Each row must carry an id object, which holds id, scrop and num. A
                            // row without it throws, and the whole response is then reported as
                            // what=2.
                            JSONObject object2 = obj.getJSONObject("id");
                            //id
                            String id="";
                            // Fields that are missing or JSON null fall back to "" for strings and
                            // 0 for numbers instead of failing the row.
                            if(!object2.isNull("id")){
                                id=object2.getString("id");
                            }
                            //名称
                            String name="";
                            if(!obj.isNull("name")){
                                name=obj.getString("name");
                            }
                            //地址
                            String adress="";
                            if(!obj.isNull("address")){
                                adress=obj.getString("address");
                            }
                            //装修
                            String decorate="";
                            if(!obj.isNull("decorate")){
                                decorate=obj.getString("decorate");
                            }
                            //价格
                            double price=0;
                            if(!obj.isNull("price")){
                                price=obj.getDouble("price");
                            }
                            mBean.setHouseID(id);
                            mBean.setName(name);
                            mBean.setLocation(adress);
                            mBean.setPrice(price);
                            mBean.setSummary(decorate);
                            String scrop="";
                            if(!object2.isNull("scrop")){
                                scrop=object2.getString("scrop");
                            }
                            double comment_num=0;
                            if(!object2.isNull("num")){
                                // num is read as a double and cut to an int, for example 12.0
                                // gives 12 and 3.7 gives 3.
                                comment_num=object2.getDouble("num");
                            }
                            mBean.setScore(scrop);
                            mBean.setCommentNum((int)comment_num);
                            // A null or missing buildingImgs gives the row an empty image.
                            if(obj.isNull("buildingImgs")){
                                mBean.setImg("");
                            }else{
                                
                                JSONObject object3 = obj.getJSONObject("buildingImgs");
                                JSONArray  arr_img= object3.getJSONArray("files");
                                if(arr_img.length()>0){
                                    // setImg runs once per file, so the last entry in files
                                    // decides the image: with three files, the third one's path is
                                    // kept.
                                    for(int j=0;j<arr_img.length();j++){
                                        JSONObject object_img=arr_img.getJSONObject(j);
                                        // optString returns "" when articlePath is absent, and the
                                        // isNull check below then keeps the image empty for that
                                        // entry.
                                        String img_url=object_img.optString("articlePath");
                                        String img_url_artice="";
                                        if(!object_img.isNull("articlePath")){
                                            // Server paths are relative; they are joined onto
                                            // Request.houseListImagurl to form the image address.
                                            img_url_artice=Request.houseListImagurl+img_url;
                                        }
                                        mBean.setImg(img_url_artice);
                                    }
                                }else{
                                    mBean.setImg("");
                                }
                            }
                            mList.add(mBean);
                        }
                        Message msg=new Message();
                        msg.obj=mList;
                        msg.what=1;
                        handler.sendMessage(msg);
                    }else{
                        handler.sendEmptyMessage(2);
                        Toast.makeText(context, room_obj.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(2);
                }
            }
        });
    }
    /**新房热数据
     * @param handler 
     * @param siteArea 地点
     * @param min_price 最低价格
     * @param max_price 最高价格
     * @param huxing 户型
     * @param nowPage 当前页
     * @param PageSize 每页显示条数
     * @param context
     */
    public static void RequeseHotList(final Handler handler,String siteArea, String min_price, String max_price,String huxing,int nowPage,int PageSize,final Context context) {
        String req_url = Request.houseurl+"listHost";
        AjaxParams aParams = new AjaxParams();
        aParams.put("pageNumber", nowPage+"");//当前页
        aParams.put("pageSize", PageSize + "");
        aParams.put("search_EQ_huxing", huxing);
        if(!"".equals(min_price)){
            aParams.put("minPrice", min_price);
        }else{
            aParams.put("minPrice", "");
        }
        
        if(!"".equals(max_price)){
            aParams.put("maxPrice", max_price);
        }else{
            aParams.put("maxPrice", "");
        }
        if(!"".equals(siteArea)&&!"-1".equals(siteArea)){
            aParams.put("sheQuId", siteArea);
        }else{
            aParams.put("sheQuId", "");
        }
        
        FinalHttp finalHttp = new FinalHttp();
        // Only onSuccess is overridden here, so a network failure posts nothing to handler.
        finalHttp.get(req_url, aParams, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                try {
                    JSONObject room_obj = new JSONObject(t);
                    boolean success = room_obj.getBoolean("success");
                    if(success){
                        List<NewHouseList> mList=new ArrayList<NewHouseList>();
                        NewHouseList mBean=null;
                        JSONObject object=room_obj.getJSONObject("result");
                        JSONArray jsonArray=object.getJSONArray("content");
                        for(int i=0;i<jsonArray.length();i++){
                            mBean=new NewHouseList();
                            JSONObject obj=jsonArray.getJSONObject(i);
                            JSONObject object2 = obj.getJSONObject("id");
                            //id
                            String id="";
                            if(!object2.isNull("id")){
                                id=object2.getString("id");
                            }
                            //名称
                            String name="";
                            if(!obj.isNull("name")){
                                name=obj.getString("name");
                            }
                            //地址
                            String adress="";
                            if(!obj.isNull("address")){
                                adress=obj.getString("address");
                            }
                            //装修
                            String decorate="";
                            if(!obj.isNull("decorate")){
                                decorate=obj.getString("decorate");
                            }
                            //价格
                            double price=0;
                            if(!obj.isNull("price")){
                                price=obj.getDouble("price");
                            }
                            mBean.setHouseID(id);
                            mBean.setName(name);
                            mBean.setLocation(adress);
                            mBean.setPrice(price);
                            mBean.setSummary(decorate);
                            String scrop="";
                            if(!object2.isNull("scrop")){
                                scrop=object2.getString("scrop");
                            }
                            double comment_num=0;
                            if(!object2.isNull("num")){
                                comment_num=object2.getDouble("num");
                            }
                            mBean.setScore(scrop);
                            mBean.setCommentNum((int)comment_num);
                            if(obj.isNull("buildingImgs")){
                                mBean.setImg("");
                            }else{
                                
                                JSONObject object3 = obj.getJSONObject("buildingImgs");
                                JSONArray  arr_img= object3.getJSONArray("files");
                                if(arr_img.length()>0){
                                    for(int j=0;j<arr_img.length();j++){
                                        JSONObject object_img=arr_img.getJSONObject(j);
                                        // getString here throws when an image entry has no
                                        // articlePath key, and the exception ends parsing of the
                                        // whole response.
                                        String img_url=object_img.getString("articlePath");
                                        String img_url_artice="";
                                        if(!object_img.isNull("articlePath")){
                                            img_url_artice=Request.houseListImagurl+img_url;
                                        }
                                        mBean.setImg(img_url_artice);
                                    }
                                }else{
                                    mBean.setImg("");
                                }
                            }
                            mList.add(mBean);
                        }
                        Message msg=new Message();
                        msg.obj=mList;
                        msg.what=1;
                        handler.sendMessage(msg);
                    }else{
                        handler.sendEmptyMessage(2);
                        Toast.makeText(context, room_obj.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // A JSON error is only logged here; the handler receives no message for it.
                    e.printStackTrace();
                }
            }
        });
    }
    /**新房请求新数据
     * @param handler 
     * @param siteArea 地点
     * @param min_price 最低价格
     * @param max_price 最高价格
     * @param huxing 户型
     * @param nowPage 当前页
     * @param PageSize 每页显示条数
     * @param context
     */
    public static void RequeseNewList(final Handler handler,String siteArea, String min_price, String max_price,String huxing,int nowPage,int PageSize,final Context context) {
        String req_url = Request.houseurl+"listZx";
        AjaxParams aParams = new AjaxParams();
        aParams.put("pageNumber", nowPage+"");//当前页
        aParams.put("pageSize", PageSize + "");
        aParams.put("search_EQ_huxing", huxing);
        if(!"".equals(min_price)){
            aParams.put("minPrice", min_price);
        }else{
            aParams.put("minPrice", "");
        }
        
        if(!"".equals(max_price)){
            aParams.put("maxPrice", max_price);
        }else{
            aParams.put("maxPrice", "");
        }
        if(!"".equals(siteArea)&&!"-1".equals(siteArea)){
            aParams.put("sheQuId", siteArea);
        }else{
            aParams.put("sheQuId", "");
        }
        
        FinalHttp finalHttp = new FinalHttp();
        finalHttp.get(req_url, aParams, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                try {
                    JSONObject room_obj = new JSONObject(t);
                    boolean success = room_obj.getBoolean("success");
                    if(success){
                        List<NewHouseList> mList=new ArrayList<NewHouseList>();
                        NewHouseList mBean=null;
                        JSONObject object=room_obj.getJSONObject("result");
                        JSONArray jsonArray=object.getJSONArray("content");
                        for(int i=0;i<jsonArray.length();i++){
                            mBean=new NewHouseList();
                            JSONObject obj=jsonArray.getJSONObject(i);
                            JSONObject object2 = obj.getJSONObject("id");
                            //id
                            String id="";
                            if(!object2.isNull("id")){
                                id=object2.getString("id");
                            }
                            //名称
                            String name="";
                            if(!obj.isNull("name")){
                                name=obj.getString("name");
                            }
                            //地址
                            String adress="";
                            if(!obj.isNull("address")){
                                adress=obj.getString("address");
                            }
                            //装修
                            String decorate="";
                            if(!obj.isNull("decorate")){
                                decorate=obj.getString("decorate");
                            }
                            //价格
                            double price=0;
                            if(!obj.isNull("price")){
                                price=obj.getDouble("price");
                            }
                            mBean.setHouseID(id);
                            mBean.setName(name);
                            mBean.setLocation(adress);
                            mBean.setPrice(price);
                            mBean.setSummary(decorate);
                            String scrop="";
                            if(!object2.isNull("scrop")){
                                scrop=object2.getString("scrop");
                            }
                            double comment_num=0;
                            if(!object2.isNull("num")){
                                comment_num=object2.getDouble("num");
                            }
                            mBean.setScore(scrop);
                            mBean.setCommentNum((int)comment_num);
                            if(obj.isNull("buildingImgs")){
                                mBean.setImg("");
                            }else{
                                
                                JSONObject object3 = obj.getJSONObject("buildingImgs");
                                JSONArray  arr_img= object3.getJSONArray("files");
                                if(arr_img.length()>0){
                                    for(int j=0;j<arr_img.length();j++){
                                        JSONObject object_img=arr_img.getJSONObject(j);
                                        String img_url=object_img.getString("articlePath");
                                        String img_url_artice="";
                                        if(!object_img.isNull("articlePath")){
                                            img_url_artice=Request.houseListImagurl+img_url;
                                        }
                                        mBean.setImg(img_url_artice);
                                    }
                                }else{
                                    mBean.setImg("");
                                }
                            }
                            mList.add(mBean);
                        }
                        Message msg=new Message();
                        msg.obj=mList;
                        msg.what=1;
                        handler.sendMessage(msg);
                    }else{
                        handler.sendEmptyMessage(2);
                        Toast.makeText(context, room_obj.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            YbonApplication.getUser_2().setNewHoust_money_pos(0);
            YbonApplication.getUser_2().setNewHoust_tingshi_pos(0);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    @OnClick({R.id.img_common_back,
            R.id.tv_filterbar_newhouse_more,R.id.tv_filterbar_newhouse_price,R.id.tv_filterbar_newhouse_location,
            R.id.tv_filterbar_newhouse_type,R.id.tv_filterbar_newhouse_new,R.id.tv_filterbar_newhouse_hot,R.id.consult_search,R.id.consult_fb})
    public void onClick(View view) {
        User user=YbonApplication.getUser_2();
        super.onClick(view);
        switch (view.getId()) {
        case R.id.consult_search:
            startActivity(new Intent(NewHouseListActivity.this, NewHousedSearchActivity.class));
            break;
        case R.id.consult_fb:
            startActivity(new Intent(NewHouseListActivity.this,NewHouseReleaseActivity.class));
            
            break;
        case R.id.img_common_back:
            // Same reset as the back key, so leaving by either path clears the two picker
            // positions.
            YbonApplication.getUser_2().setNewHoust_money_pos(0);
            YbonApplication.getUser_2().setNewHoust_tingshi_pos(0);
            finish();
            break;
        case R.id.tv_filterbar_newhouse_more://更多
            newHouseFilterMoreFragmentShow();
            break;
        case R.id.tv_filterbar_newhouse_price://价格
            newHouseFilterPriceFragmentShow();
            break;
        case R.id.tv_filterbar_newhouse_location://位置
            newHouseFilterLocationFragmentShow();
            break;
        case R.id.tv_filterbar_newhouse_type://户型
            newHouseFilterTypeFragmentShow();
            break;
        case R.id.tv_filterbar_newhouse_new://最新
            // The newest and hottest lists reuse handlerDown and the current indexSize, so their
            // rows replace the list as a refresh would.
            RequeseNewList(handlerDown, user.getCommunity_Id(), user.getMinPrice(), user.getMaxPrice(), user.getHx(), index, indexSize, NewHouseListActivity.this);
            break;
        case R.id.tv_filterbar_newhouse_hot://最热
            RequeseHotList(handlerDown, user.getCommunity_Id(), user.getMinPrice(), user.getMaxPrice(), user.getHx(), index, indexSize, NewHouseListActivity.this);
            break;
        default:
            break;
        }
    }

    /**
     * 收到类型为 4 的事件时关闭筛选面板
     * @param event 事件对象
     */
    @Override
    public synchronized void onEventMainThread(YbonEvent event) {
        super.onEventMainThread(event);
        switch (event.getType()) {
        case 4:
            removeFilterFragment();
            break;

        }
    }

    /**
     * 户型
     */
    private void newHouseFilterTypeFragmentShow() {
        NewHouseFilterTypeFragment fragmentType = (NewHouseFilterTypeFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_FILTER_TAG_TYPE);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (fragmentType == null) {
            // replace removes whatever filter fragment is already in the container, so opening
            // this panel closes any other one.
            fragmentTransaction.replace(R.id.newhouse_filterbar_content, new NewHouseFilterTypeFragment(), FRAGMENT_FILTER_TAG_TYPE);
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        } else {
            if (fragmentType.isAdded()) {
                fragmentTransaction.remove(fragmentType);
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
            } else {
                fragmentTransaction.replace(R.id.newhouse_filterbar_content, new NewHouseFilterTypeFragment(), FRAGMENT_FILTER_TAG_TYPE);
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            }
        }
        // commitAllowingStateLoss does not throw after the state is saved; such a change can be
        // lost if the activity is later restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * 位置
     */
    private void newHouseFilterLocationFragmentShow() {
        NewHouseFilterLocationFragment3 fragmentLocation = (NewHouseFilterLocationFragment3) getSupportFragmentManager().findFragmentByTag(FRAGMENT_FILTER_TAG_LOCATION);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (fragmentLocation == null) {
            fragmentTransaction.replace(R.id.newhouse_filterbar_content, new NewHouseFilterLocationFragment3(), FRAGMENT_FILTER_TAG_LOCATION);
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        } else {
            if (fragmentLocation.isAdded()) {
                fragmentTransaction.remove(fragmentLocation);
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
            } else {
                fragmentTransaction.replace(R.id.newhouse_filterbar_content, new NewHouseFilterLocationFragment3(), FRAGMENT_FILTER_TAG_LOCATION);
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            }
        }
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * 价格
     */
    private void newHouseFilterPriceFragmentShow() {
        NewHouseFilterPriceFragment fragmentPrice = (NewHouseFilterPriceFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_FILTER_TAG_PRICE);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (fragmentPrice == null) {
            fragmentTransaction.replace(R.id.newhouse_filterbar_content, new NewHouseFilterPriceFragment(), FRAGMENT_FILTER_TAG_PRICE);
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        } else {
            if (fragmentPrice.isAdded()) {
                fragmentTransaction.remove(fragmentPrice);
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
            } else {
                fragmentTransaction.replace(R.id.newhouse_filterbar_content, new NewHouseFilterPriceFragment(), FRAGMENT_FILTER_TAG_PRICE);
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            }
        }
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * 更多
     */
    private void newHouseFilterMoreFragmentShow() {
        NewHouseFilterMoreFragment fragmentMore = (NewHouseFilterMoreFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_FILTER_TAG_MORE);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (fragmentMore == null) {
            fragmentTransaction.replace(R.id.newhouse_filterbar_content, new NewHouseFilterMoreFragment(), FRAGMENT_FILTER_TAG_MORE);
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        } else {
            if (fragmentMore.isAdded()) {
                fragmentTransaction.remove(fragmentMore);
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
            } else {
                fragmentTransaction.replace(R.id.newhouse_filterbar_content, new NewHouseFilterMoreFragment(), FRAGMENT_FILTER_TAG_MORE);
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            }
        }
        fragmentTransaction.commitAllowingStateLoss();
    }
    /**
     * 移除当前显示的一个筛选Fragment，都未显示时返回 true
     */
    private boolean removeFilterFragment() {
        FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
        Fragment newHouseFilterTypeFragment = getSupportFragmentManager().findFragmentByTag(FRAGMENT_FILTER_TAG_TYPE);
        Fragment newHouseFilterLocationFragment = getSupportFragmentManager().findFragmentByTag(FRAGMENT_FILTER_TAG_LOCATION);
        Fragment newHouseFilterPriceFragment = getSupportFragmentManager().findFragmentByTag(FRAGMENT_FILTER_TAG_PRICE);
        Fragment newHouseFilterMoreFragment = getSupportFragmentManager().findFragmentByTag(FRAGMENT_FILTER_TAG_MORE);
        if (newHouseFilterTypeFragment != null && newHouseFilterTypeFragment.isAdded()) {
            trans.remove(newHouseFilterTypeFragment);
            // Unlike the show methods, this uses commit(), which throws if called after the
            // activity's state has been saved.
            trans.commit();
            return false;
        } else if (newHouseFilterLocationFragment != null && newHouseFilterLocationFragment.isAdded()) {
            trans.remove(newHouseFilterLocationFragment);
            trans.commit();
            return false;
        } else if (newHouseFilterPriceFragment != null && newHouseFilterPriceFragment.isAdded()) {
            trans.remove(newHouseFilterPriceFragment);
            trans.commit();
            return false;
        } else if (newHouseFilterMoreFragment != null && newHouseFilterMoreFragment.isAdded()) {
            trans.remove(newHouseFilterMoreFragment);
            trans.commit();
            return false;
        }  else {
            return true;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears data through Tools and sets the flea-market area back to "00" whenever this
        // activity is destroyed.
        Tools.ClearAppactionData();
        YbonApplication.setFleamarhet_quyu("00");
    }
    /**
     * Listener for the PullToRefreshLayout widget. It follows the same what=1 and what=2 handler
     * pattern but ends the animation through the layout passed in.
     */
    class MyListener implements PullToRefreshLayout.OnRefreshListener{

        @Override
        public void onRefresh(final PullToRefreshLayout pulllToRefreshLayout) {
            // Assigns the shared handlerDown field, so later filter and sort requests also post to
            // this handler and its layout.
            handlerDown=new Handler(){
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                    case 1:
                        pulllToRefreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                        mListView.setAdapter(newHouseListAdapter);
                        // what=1 here only attaches the adapter and invalidates it; the rows in
                        // msg.obj are not copied into newHouseListList.
                        newHouseListAdapter.notifyDataSetInvalidated();
                        break;
                    case 2:
                        pulllToRefreshLayout.refreshFinish(PullToRefreshLayout.FAIL);
                        newHouseListAdapter.notifyDataSetInvalidated();
                        break;
                    }
                }
            };
            if(tags==0){
                User user3=YbonApplication.getUser_2();
                // Unlike onRefreshBegin, indexSize is not reset here, so the refresh asks for as
                // many rows as the last load-more did.
                RequeseHouseList(handlerDown, user3.getCommunity_Id(), user3.getMinPrice(), user3.getMaxPrice(), user3.getHx(), index, indexSize, NewHouseListActivity.this);
            }else{
                // When tags is not 0, no request is sent, and the refresh is finished at once as a
                // success.
                handlerDown.sendEmptyMessage(1);
            }
        }

        @Override
        public void onLoadMore(final PullToRefreshLayout pulllToRefreshLayout) {
            handlerUp=new Handler(){
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                    case 1:
                        pulllToRefreshLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                        mListView.setAdapter(newHouseListAdapter);
                        newHouseListAdapter.notifyDataSetInvalidated();
                        // Selects the first row of the newly added block. With indexSize 20 that
                        // is row 10, and the added rows are 10 to 19.
                        mListView.setSelection(indexSize-10);
                        break;
                    case 2:
                        pulllToRefreshLayout.loadmoreFinish(PullToRefreshLayout.FAIL);
                        break;
                    }
                }
            };
            // Same growth as the frame's load-more: 10, 20, 30 rows, always on page index.
            indexSize+=10;
            User user3=YbonApplication.getUser_2();
            RequeseHouseList(handlerUp, user3.getCommunity_Id(), user3.getMinPrice(), user3.getMaxPrice(), user3.getHx(), index, indexSize, NewHouseListActivity.this);
        }

    }
}
