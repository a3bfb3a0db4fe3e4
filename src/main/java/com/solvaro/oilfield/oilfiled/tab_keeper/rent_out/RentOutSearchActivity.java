/*
 * Search screen for rental listings: the typed text is sent as LIKE_title, the parsed rows fill
 * newHouseListList, and a tap on a row opens RenoutDetailsActivity with that row's house id.
 * RequeseRentHouseList builds the GET request from index, indexSize, the user's community id and
 * the search text, refills the shared list from the JSON reply, then signals whichever Handler it
 * was given, or hans when that is null. The pull layout's listener creates handlerDown on refresh
 * and handlerUp on load-more, each bound to the layout that called it, and the search button
 * chooses between them using tags. index is never changed, so loading more asks again for page 1
 * with a larger pageSize instead of fetching the next page.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.rent_out;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.YbonApplication;
import com.solvaro.oilfield.oilfiled.adapter.RentOutHouseListAdapter;
import com.solvaro.oilfield.oilfiled.base.YbonBaseActivity;
import com.solvaro.oilfield.oilfiled.beans.RentHouseList;
import com.solvaro.oilfield.oilfiled.beans.User;
import com.solvaro.oilfield.oilfiled.pullableview.PullToRefreshLayout;
import com.solvaro.oilfield.oilfiled.utils.Request;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RentOutSearchActivity extends YbonBaseActivity{
    @InjectView(R.id.search_txt) EditText search_txt ;
    @InjectView(R.id.listview) ListView listview ;
    @InjectView(R.id.head_view) RelativeLayout head_view ;
    @InjectView(R.id.search_clears) ImageView search_clears ;
    RentOutHouseListAdapter newHouseListAdapter;
    List<RentHouseList> newHouseListList;
    /**
     * Both are null until the pull layout calls onRefresh or onLoadMore, and each such call
     * replaces the handler with a new one tied to that layout.
     */
    Handler handlerDown,handlerUp;
    int index=1;
    /**
     * Sent as pageSize; starts at 20 and grows by 10 on each load-more and on each search press
     * after the first, e.g. two pull-ups then a second search press ask for 50 rows.
     */
    int indexSize=20;
    /**
     * 0 until the first search press; after that every press widens the page and reports through
     * handlerUp.
     */
    int tags=0;

    @Override
    public void initView() {
        super.initView();
        // The header stays hidden until a non-empty search is submitted.
        head_view.setVisibility(View.GONE);
        search_txt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including programmatic ones, so the icon appears even
                // when the text becomes empty.
                search_clears.setVisibility(View.VISIBLE);
            }
        });
        newHouseListList = new ArrayList<>();
        newHouseListAdapter=new RentOutHouseListAdapter(this, newHouseListList);
        listview.setAdapter(newHouseListAdapter);
        PullToRefreshLayout ptrl = (PullToRefreshLayout) findViewById(R.id.pull_layout);
        ptrl.setOnRefreshListener(new MyListener());
        ptrl.autoRefresh();

        listview.setOnItemClickListener(new ListView.OnItemClickListener(){

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // The position indexes newHouseListList directly, since the adapter is built over
                // that same list.
                String id2 = newHouseListList.get(position).getHouseID();
                Intent intent = new Intent(RentOutSearchActivity.this, RenoutDetailsActivity.class);
                intent.putExtra("id",id2);
                startActivity(intent);
            }});
    }

    /************************租房列表*********************/
    Handler hans=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what==0){
                newHouseListAdapter.notifyDataSetInvalidated();
            }
        }
    };
    /**
     * Fetches one page using the current index, indexSize and search text. Sends 1 on success and
     * 2 when the server reports failure or on a JSON or network error.
     */
    void RequeseRentHouseList(final Handler handler){
        String url= Request.houseListImagurl2+Request.RENTOUTLISTURL;
        AjaxParams params=new AjaxParams();
        params.put("pageNumber", index+"");
        params.put("pageSize", indexSize+"");
        User user= YbonApplication.getUser_2();
        // Either way sheQuId is sent; an empty community id goes out as an empty value.
        if(!"".equals(user.getLeftCommunityID())){
            params.put("sheQuId",user.getLeftCommunityID());
        }else {
            params.put("sheQuId","");
        }
        // The raw text is sent without trimming, so leading or trailing spaces reach the server.
        params.put("LIKE_title", search_txt.getText().toString());
        Log.d("LD", "租房请求:"+url+params.toString());
        new FinalHttp().get(url, params, new AjaxCallBack<String>() {

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                Log.d("LD", "租房返回:"+t);
                // Clearing happens before parsing, so a reply with success false leaves the list
                // empty, and a JSON error partway through keeps only the rows parsed before it;
                // e.g. if the third row lacks price, two rows remain and 2 is sent.
                newHouseListList.clear();
                try {
                    JSONObject json= new JSONObject(t);
                    boolean success=json.getBoolean("success");
                    if(success){
                        JSONObject joResult=json.getJSONObject("result");
                        JSONArray jArray=joResult.getJSONArray("content");
                        // An empty content array opens a notice dialog, yet the loop below runs
                        // zero times and 1 is still sent; isFinishing keeps the dialog from being
                        // shown on an activity that is closing.
                        if(jArray.length()<=0){
                            AlertDialog.Builder builder = new AlertDialog.Builder(RentOutSearchActivity.this);
                            LayoutInflater inflater = LayoutInflater.from(RentOutSearchActivity.this);
                            View view2 = inflater.inflate(R.layout.custom_dialog, null);
                            builder.setTitle("提示");
                            builder.setView(view2);
                            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();

                                }
                            });
                            if (!isFinishing()) {
                                builder.create().show();
                            }
                        }
                        for(int i=0;i<jArray.length();i++){
                            RentHouseList newhouseList=new RentHouseList();
                            JSONObject jObject=jArray.getJSONObject(i);
                            // Score, comment count and the numeric id all sit inside the nested id
                            // object, not at the row's top level.
                            JSONObject jsID=jObject.getJSONObject("id");
                            int ID=jsID.getInt("id");
                            String title=jObject.getString("title");
                            String address=jObject.getString("address");
                            String decorate=jObject.getString("decorate");
                            double price=jObject.getDouble("price");

                            newhouseList.setHouseID(ID+"");
                            newhouseList.setName(title);
                            newhouseList.setLocation(address);
                            newhouseList.setPrice(price);
                            newhouseList.setSummary(decorate);

                            // scrop is read as a string and round-tripped through Double, so "4"
                            // is stored as "4.0".
                            newhouseList.setScore(Double.valueOf(jsID.getString("scrop"))+"");
                            newhouseList.setCommentNum(jsID.getInt("num"));
                            JSONObject jsImgs=jObject.getJSONObject("imgs");
                            JSONArray jaImgs=jsImgs.getJSONArray("files");
                            if(jaImgs.length()<=0){
                                newhouseList.setImg("");
                            }else {
                                // Each file overwrites the image, so the last entry in files
                                // decides it; with three files the third one's path, prefixed by
                                // houseListImagurl, is kept.
                                for(int j=0;j<jaImgs.length();j++){
                                    JSONObject jImg=jaImgs.getJSONObject(j);
                                    String articlePath=jImg.getString("articlePath");
                                    if(jImg.isNull("articlePath")){
                                        newhouseList.setImg("");
                                    }else {
                                        newhouseList.setImg(Request.houseListImagurl+articlePath);
                                    }
                                }
                            }
                            newHouseListList.add(newhouseList);
                        }
                        // 1 and 2 match the cases handled by handlerDown and handlerUp. handlerUp
                        // stays null until a pull-up, so a later search press goes through hans.
                        if(handler!=null){
                            handler.sendEmptyMessage(1);
                        }else {
                            hans.sendEmptyMessage(0);
                        }
                    }else {
                        if(handler!=null){
                            handler.sendEmptyMessage(2);
                        }else {
                            hans.sendEmptyMessage(0);
                        }
                        // The toast shows the server's message and comes after the handler has
                        // been signaled.
                        String msg=json.getString("message");
                        Toast.makeText(RentOutSearchActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if(handler!=null){
                        handler.sendEmptyMessage(2);
                    }else {
                        hans.sendEmptyMessage(0);
                    }
                }

            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                // A network failure shows a toast and reports failure to the handler.
                if(handler!=null){
                    handler.sendEmptyMessage(2);
                }else {
                    hans.sendEmptyMessage(0);
                }
                Toast.makeText(RentOutSearchActivity.this, "获取网络数据失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @OnClick({R.id.search_buttons, R.id.search_back, R.id.search_clears})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.search_buttons:
                // Only a fully empty field is rejected; text made only of spaces is still
                // searched.
                if("".equals(search_txt.getText().toString())){
                    Toast.makeText(RentOutSearchActivity.this, "请填写搜索内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                head_view.setVisibility(View.VISIBLE);
                // The first press reports through handlerDown, which exists only once onRefresh
                // has run; e.g. starting at 20 rows, the second press asks for 30.
                if(tags==0){
                    tags=1;
                    RequeseRentHouseList(handlerDown);
                }else {
                    indexSize+=10;
                    RequeseRentHouseList(handlerUp);
                }
                break;
            case R.id.search_back:
                finish();
                break;
            case R.id.search_clears:
                // setText comes first because it fires the watcher, which shows the icon; hiding
                // it afterwards keeps it gone.
                search_txt.setText("");
                search_clears.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * A new Handler is made per gesture so that each refreshFinish or loadmoreFinish call goes to
     * the layout passed into that gesture.
     */
    class MyListener implements PullToRefreshLayout.OnRefreshListener {

        @Override
        public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
            //下拉刷新操作
            handlerDown=new Handler(){
                @Override
                public void handleMessage(Message msg) {
                    // 1 ends the refresh as succeeded and 2 as failed; any other code is ignored.
                    switch (msg.what) {
                        case 1:
                            // Both paths redraw the list.
                            pullToRefreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                            newHouseListAdapter.notifyDataSetInvalidated();
                            break;
                        case 2:
                            pullToRefreshLayout.refreshFinish(PullToRefreshLayout.FAIL);
                            newHouseListAdapter.notifyDataSetInvalidated();
                            break;
                    }
                }
            };
            RequeseRentHouseList(handlerDown);
        }

        @Override
        public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
            //加载操作
            handlerUp=new Handler(){
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case 1:
                            pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                            newHouseListAdapter.notifyDataSetInvalidated();
                            break;
                        case 2:
                            pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.FAIL);
                            newHouseListAdapter.notifyDataSetInvalidated();
                            break;
                    }
                }
            };
            // pageNumber stays at index, so the reply replaces the list with a larger first page,
            // e.g. 20 rows become 30, rather than appending the next page.
            indexSize+=10;
            RequeseRentHouseList(handlerUp);
        }
    }

    @Override
    public int getLayout() {
        // The layout must contain every id bound by the injector, plus pull_layout looked up in
        // initView.
        return R.layout.activity_search_activty ;
    }

}
