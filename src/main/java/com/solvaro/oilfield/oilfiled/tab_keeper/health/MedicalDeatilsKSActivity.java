/*
 * Shows a page whose title and HTML text come from the launching intent, then loads the first page
 * of up to five entries for the passed id and lists them. initView reads the extras and starts
 * RequestYS. It then builds an adapter over fleaMarketLists. The request callback appends parsed
 * entries to that same list and posts message 2 to han, which rebinds the adapter and resizes the
 * list. Tapping a row opens MedicalDoctorDeatilsActivity with that entry's id, content, title,
 * image list and creator id.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.health;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.adapter.Medical_HospicalListAdapter;
import com.solvaro.oilfield.oilfiled.base.YbonBaseActivity;
import com.solvaro.oilfield.oilfiled.beans.FleaMarketList;
import com.solvaro.oilfield.oilfiled.utils.MoreTextView;
import com.solvaro.oilfield.oilfiled.utils.Request;
import com.solvaro.oilfield.oilfiled.utils.Tools;

import java.util.ArrayList;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MedicalDeatilsKSActivity extends YbonBaseActivity {
    @InjectView(R.id.tv_common_title)
    TextView tv_common_title;
    @InjectView(R.id.rentout_details_share)
    ImageView rentout_details_share;
    @InjectView(R.id.rentout_details_collect)
    ImageView rentout_details_collect;
    @InjectView(R.id.img_common_back)
    ImageView img_common_back;
    @InjectView(R.id.media_actionslvks)
    ListView media_actionslv;
    @InjectView(R.id.mtks)
    MoreTextView mts;
    /**
     * Taken from the "id" extra in initView before RequestYS sends it as departId.
     */
    String id;
    /**
     * Shared by the adapter, the network callback and the row click handler; the callback grows it
     * in place.
     */
    ArrayList<FleaMarketList> fleaMarketLists;
    Medical_HospicalListAdapter fleaMarketListAdapter;
    /**
     * Bound to the looper of the thread that constructs the activity, so handleMessage runs there;
     * only what == 2 is acted on.
     */
    Handler han = new Handler() {

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 2) {
                // Invalidating and then setting the adapter again makes the list redraw from
                // fleaMarketLists after the callback has added rows.
                fleaMarketListAdapter.notifyDataSetInvalidated();
                media_actionslv.setAdapter(fleaMarketListAdapter);
                // Repeated here because the rows change after the response arrives, so the height
                // set in initView no longer fits.
                Tools.setListViewHeightBasedOnChildren(media_actionslv);
            }
        }
    };

    public void initView() {
        super.initView();
        id=getIntent().getStringExtra("id");
        String name=getIntent().getStringExtra("name");
        String con=getIntent().getStringExtra("content");
        tv_common_title.setText(name);
        rentout_details_share.setVisibility(View.GONE);
        rentout_details_collect.setVisibility(View.GONE);
        // The "content" extra holds HTML and is turned into styled text for mts.
        mts.setText(Tools.getHtmlText(con));
        fleaMarketLists = new ArrayList<>();
        // The request starts before the adapter exists; the callback only touches fleaMarketLists
        // and han, and the adapter is used only when message 2 is handled.
        RequestYS();
        fleaMarketListAdapter = new Medical_HospicalListAdapter(this, fleaMarketLists);
        media_actionslv.setAdapter(fleaMarketListAdapter);
        Tools.setListViewHeightBasedOnChildren(media_actionslv);
        media_actionslv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent in = new Intent(MedicalDeatilsKSActivity.this,MedicalDoctorDeatilsActivity.class);
                // Reads the tapped entry from fleaMarketLists, the list the adapter was given, by
                // the row position.
                FleaMarketList fleaMarketList=fleaMarketLists.get(position);
                in.putExtra("id",fleaMarketList.getFleaMarkerID());
                in.putExtra("con",fleaMarketList.getContent());
                in.putExtra("name",fleaMarketList.getTitle());
                // The parser puts exactly one element in this list in both branches, either "" or
                // a built image address.
                in.putStringArrayListExtra("url",fleaMarketList.getIamgeUrl());
                in.putExtra("comUserId",fleaMarketList.getComUserId());
                startActivity(in);
            }


        });
    }
    /**
     * Asks for page 1 with page size 5 for the current id as departId; parsed entries are appended
     * and earlier ones are never cleared.
     */
    void RequestYS(){
        AjaxParams params=new AjaxParams();
        params.put("pageNumber","1");
        params.put("pageSize","5");
        params.put("departId",id);
        String url= Request.KS_YS;
        FinalHttp finalHttp=new FinalHttp();
        finalHttp.get(url,params,new AjaxCallBack<String>(){

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                try {
                    JSONObject js=new JSONObject(s);
                    // When "success" is false, nothing is added and no message is sent. A
                    // JSONException stops the loop, so entries parsed before it stay in the list,
                    // and message 2 is still sent for them.
                    if(js.getBoolean("success")){
                        JSONArray content=js.getJSONObject("result").getJSONArray("content");
                        for (int i=0;i<content.length();i++){
                            FleaMarketList fleaMarketList=new FleaMarketList();
                            JSONObject content1=content.getJSONObject(i);

                            // Each optional field defaults to "" when it is missing or JSON null;
                            // the id is nested, so {"id":{"id":"7"}} gives "7".
                            String fleaMarkerID="";
                            if(!content1.isNull("id")){
                                fleaMarkerID=content1.getJSONObject("id").getString("id");
                            }
                            String title="";
                            if(!content1.isNull("name")){
                                title=content1.getString("name");
                            }

                            String str="";

                            if(!content1.isNull("title")){
                                str=content1.getString("title");
                            }
                            String direction="";
                            if(!content1.isNull("direction")){
                                direction=content1.getString("direction");
                            }

                            fleaMarketList.setFleaMarkerID(fleaMarkerID);
                            fleaMarketList.setTitle(title);
                            // Title and direction are joined with a hyphen, so with both missing
                            // the result is "-", and title "Chief" with direction "Heart" gives
                            // "Chief-Heart".
                            fleaMarketList.setQuality(str+"-"+direction);
                            // createUser and its numeric id are read with throwing getters, so an
                            // entry without them throws before it is added to the list.
                            JSONObject createUser = content1.getJSONObject("createUser");
                            int uid=createUser.getInt("id");
                            // The creator id is kept as text; the detail screen compares it with
                            // the signed-in user id string.
                            fleaMarketList.setComUserId(uid+"");

                            // Without picPath the entry still carries a one-element list holding
                            // "", so the next screen's carousel gets one slot; otherwise the path
                            // follows houseListImagurl2 and "/files".
                            if(content1.isNull("picPath")){
                                ArrayList<String> image = new ArrayList<>();
                                image.add("");
                                fleaMarketList.setImg("");
                                fleaMarketList.setIamgeUrl(image);
                            }else{
                                ArrayList<String> image = new ArrayList<>();
                                String img=content1.getString("picPath");
                                image.add(Request.houseListImagurl2+"/files"+img);
                                fleaMarketList.setImg(Request.houseListImagurl2+"/files"+img);
                                fleaMarketList.setIamgeUrl(image);
                            }
                            // Read after the null check, so a createUser without "business"
                            // gives an empty location.
                            if(!createUser.isNull("business")){
                                JSONObject business=createUser.getJSONObject("business");

                                String localD="";
                                if(!business.isNull("name")){
                                    localD=business.getString("name");
                                }
                                fleaMarketList.setLocation(localD);
                            }else{
                                fleaMarketList.setLocation("");
                            }

                            String detals="";
                            if(!content1.isNull("introduces")){
                                detals=content1.getString("introduces");
                            }

                            // direction is read again as the doctor detail text, so it appears
                            // both inside the quality string and on its own.
                            String doctoridetails="";
                            if(!content1.isNull("direction")){
                                doctoridetails=content1.getString("direction");
                            }
                            fleaMarketList.setContent(detals);
                            fleaMarketList.setDoctordetals(doctoridetails);

                            fleaMarketLists.add(fleaMarketList);
                        }
                        // Sent once after the loop, so the list is rebound once per response
                        // rather than once per entry.
                        han.sendEmptyMessage(2);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    han.sendEmptyMessage(2);
                }
            }
        });
    }
    @Override
    @OnClick({R.id.img_common_back})
    public void onClick(View v) {
        super.onClick(v);
        // Only the back image is bound to this method by the injector, so the one case closes the
        // screen.
        switch (v.getId()){
            case R.id.img_common_back:
                finish();
                break;
        }
    }

    public int getLayout() {
        return R.layout.activity_foods_detailse_ks;
    }
}
