/*
 * Lists communities from the server and opens one when a row is tapped. initView sets the title,
 * hides the search image, attaches an adapter backed by acb, and requests the community list with
 * GET. The success callback appends a CommunityBean to acb for each result and messages han, which
 * shows the first community's picture in the top image and refreshes the list. A row tap sends
 * that community's id to CommunitySurveyDetails.
 */
package com.solvaro.oilfield.oilfiled.tab_find;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.solvaro.oilfield.oilfiled.Constants;
import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.base.YbonBaseActivity;
import com.solvaro.oilfield.oilfiled.beans.CommunityBean;
import com.solvaro.oilfield.oilfiled.utils.Request;

import java.util.ArrayList;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommunitySurvey extends YbonBaseActivity {

    @InjectView(R.id.tv_find_title)
    TextView             tvFindTitle;
    @InjectView(R.id.imageview_community_notice_top)
    ImageView            imageviewCommunityNoticeTop;
    @InjectView(R.id.listview_community_notice_list)
    ListView             listviewCommunityNoticeList;
    @InjectView(R.id.img_community_notice_search)
    ImageView            img_community_notice_search;
    communityNoticeAdapter adapter;
    /**
     * The adapter holds this same list object, so beans appended here show up in the list once the
     * handler notifies it.
     */
    ArrayList<CommunityBean> acb = new ArrayList<CommunityBean>();
    Handler han = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // The top image is set only when at least one community has loaded. An empty pic shows
            // ic_empty; any other pic is appended to houseListImagurl2.
            if (!acb.isEmpty()) {
                String pic = acb.get(0).getPic();
                if ("".equals(pic + "")) {
                    imageviewCommunityNoticeTop.setImageResource(R.drawable.ic_empty);
                } else {

                    ImageLoader.getInstance().displayImage(Request.houseListImagurl2 + pic, imageviewCommunityNoticeTop,
                        Constants.IM_IMAGE_OPTIONS);
                }
            }
            // Invalidating makes the ListView rebuild its rows from acb.
            adapter.notifyDataSetInvalidated();

        }
    };
    @Override
    public void initView() {
        super.initView();
        tvFindTitle.setText("区域简介");
        img_community_notice_search.setVisibility(View.GONE);
        adapter=new communityNoticeAdapter(acb);
        listviewCommunityNoticeList.setAdapter(adapter);
        // The request URL is Communityurl with "sheQuList" appended, and it takes no parameters.
        new FinalHttp().get(Request.Communityurl+"sheQuList", new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String arg0) {
                super.onSuccess(arg0);
                JSONObject ob;
                try {
                    ob = new JSONObject(arg0);
                    boolean success=ob.getBoolean("success");
                    if (success) {
                       JSONArray arr=ob.getJSONArray("result");
                       // Each entry must have name, id, pic and description. A missing key throws,
                       // which leaves the earlier beans in acb but sends no message, so the list
                       // is never refreshed.
                       for (int i = 0; i < arr.length(); i++) {
                        CommunityBean cb=new CommunityBean();
                        String name=arr.getJSONObject(i).getString("name");
                        String community_id=arr.getJSONObject(i).getString("id");
                        String pic=arr.getJSONObject(i).getString("pic");
                        String describe=arr.getJSONObject(i).getString("description");
                            cb.setCommunityId(community_id);
                            cb.setCommunityName(name);
                            cb.setPic(pic);
                            cb.setDescription(describe);
                            acb.add(cb);
                    }
                        // The message is sent even for an empty array; the handler then only
                        // refreshes the list.
                        han.sendEmptyMessage(1);
                }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
            }
        });

        listviewCommunityNoticeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                Intent intent = new Intent(CommunitySurvey.this, CommunitySurveyDetails.class);
                // position is used directly as an index into acb.
                intent.putExtra("id", acb.get(position).getCommunityId());
                startActivity(intent);
            }
        });
    }

    @Override
    @OnClick({R.id.img_food_back,R.id.img_community_notice_search})
    public void onClick(View view) {
        super.onClick(view);
        // Only the back image has a case. A tap on the search image, which is hidden, does nothing
        // here beyond the base class handling.
        switch (view.getId()) {
               case R.id.img_food_back:
                   finish();
                   break;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_community_survey;
    }

    /**
     * Holds the three child views of a row so that recycled rows skip findViewById.
     */
    public final class ViewHolder {
         public  ImageView  iv_community_notice;
         public  TextView   tv;
         public  TextView   tv_community_notice_content;
        }

    /**
     * Serves rows from the list passed to its constructor. getItemId is constant, and clicks are
     * resolved by position instead.
     */
    class communityNoticeAdapter extends BaseAdapter{
       ArrayList<CommunityBean> acb=new ArrayList<CommunityBean>();
      public communityNoticeAdapter(ArrayList<CommunityBean> acb2){
         this.acb=acb2;  
      }
        @Override
        public int getCount() {
            return acb.size();
        }

        @Override
        public Object getItem(int arg0) {
            return acb.get(arg0);
        }

        @Override
        public long getItemId(int arg0) {
            return 0;
        }

        @Override
        public View getView(int arg0, View arg1, ViewGroup arg2) {
            ViewHolder holder = null;
            if (arg1 == null) {
                holder = new ViewHolder();
                // The row is inflated with no parent, so the list sizes it by default layout
                // params instead of the root attributes in the item layout.
                arg1 = LayoutInflater.from(CommunitySurvey.this).inflate(R.layout.community_notice_list_item2, null);
                holder.iv_community_notice = (ImageView)arg1.findViewById(R.id.iv_community_notice);
                holder.tv = (TextView)arg1.findViewById(R.id.tv_community_notice_item);
                holder.tv_community_notice_content=(TextView)arg1.findViewById(R.id.tv_community_notice_content);
                arg1.setTag(holder);

            } else {
                holder = (ViewHolder)arg1.getTag();
            }
            String strp=acb.get(arg0).getPic();
            ImageLoader.getInstance().displayImage(Request.houseListImagurl2 + strp, holder.iv_community_notice);
            String communityName = acb.get(arg0).getCommunityName();
            holder.tv.setText(communityName);
            String nc=acb.get(arg0).getDescription();
            holder.tv_community_notice_content.setText(nc);
            return arg1;
        }
        
    }

}
