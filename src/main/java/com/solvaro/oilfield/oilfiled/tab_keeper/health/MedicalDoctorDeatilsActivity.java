/*
 * Shows a detail page for an entry picked on the list screen. Images and HTML text from the
 * launching intent fill an image carousel and a collapsible description. Each resume fetches the
 * comment list, a comment count and a score. Results reach han as message 2, which rebinds the
 * comment list, 113, which sets the count, or 114, which sets the rating bar and score text.
 * onClick toggles the description between three lines and full length, opens the comment pages,
 * shares, or closes the screen. initView must run before onResume, because onResume reads id and
 * the callback fills the list created there.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.health;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.solvaro.oilfield.oilfiled.Constants;
import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.adapter.Medical_DoctorListAdapter;
import com.solvaro.oilfield.oilfiled.base.YbonBaseActivity;
import com.solvaro.oilfield.oilfiled.beans.FleaMarketList;
import com.solvaro.oilfield.oilfiled.beans.HouseKeepingList;
import com.solvaro.oilfield.oilfiled.public_comment.PublicCommentActivity;
import com.solvaro.oilfield.oilfiled.tab_find.ActivityWriteMovieComment;
import com.solvaro.oilfield.oilfiled.utils.AndroidShare;
import com.solvaro.oilfield.oilfiled.utils.Request;
import com.solvaro.oilfield.oilfiled.utils.Tools;
import com.solvaro.oilfield.oilfiled.views.ImageCycleView;

import java.util.ArrayList;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MedicalDoctorDeatilsActivity extends YbonBaseActivity {
    @InjectView(R.id.tv_common_title)
    TextView tv_common_title;
    @InjectView(R.id.ys_num)
    TextView ys_num;
    @InjectView(R.id.media_actionslv)
    ListView media_actionslv;
    @InjectView(R.id.ad_view)
    ImageCycleView mAdView;
    @InjectView(R.id.doctor_lv)
    ScrollView doctor_lv;
    @InjectView(R.id.rentout_details_collect)
    ImageView rentout_details_collect;
    @InjectView(R.id.roomRatingBarSmallsd)
    RatingBar roomRatingBarSmall;
    @InjectView(R.id.pf)
    TextView pf;
    ArrayList<HouseKeepingList> ahk;
    ArrayList<FleaMarketList> fleaMarketLists;
    /**
     * Carousel image addresses come from the "url" extra; mImageName gets one copy of the name per
     * address so both lists have the same length.
     */
    ArrayList<String> mImageUrl;
    ArrayList<String> mImageName;
    Medical_DoctorListAdapter fleaMarketListAdapter;
    String id,content,name,comUserId;
    private TextView mContentText;
    private TextView hit_txt;
    private static final int SHOW_CONTENT_NONE_STATE = 0;
    private static final int SHRINK_UP_STATE = 1;
    private static final int SPREAD_STATE = 2;
    private RelativeLayout mShowMore;
    private ImageView mImageSpread;
    /**
     * Number of lines the description collapses to; expanding uses Integer.MAX_VALUE instead.
     */
    private static final int VIDEO_CONTENT_DESC_MAX_LINE= 3;
    /**
     * Held per instance, so a newly opened screen starts collapsed, matching the initial layout.
     */
    private int mState = SHRINK_UP_STATE;
    private ImageView mImageShrinkUp;
    /**
     * Loads each carousel image through the shared ImageLoader using the app's display options.
     */
    private ImageCycleView.ImageCycleViewListener mAdCycleViewListener =   new ImageCycleView.ImageCycleViewListener() {
        @Override
        public void onImageClick(int position, View imageView) {
        }

        @Override
        public void displayImage(String imageURL, ImageView imageView) {
            ImageLoader.getInstance().displayImage(imageURL,imageView,Constants.IM_IMAGE_OPTIONS);
        }
    };

    /**
     * These views are looked up by hand rather than injected, so initView calls this before
     * mContentText gets its text.
     */
    private void initConmont() {
        mContentText = (TextView) findViewById(R.id.text_content);
        hit_txt= (TextView) findViewById(R.id.hit_txt);
        mShowMore = (RelativeLayout) findViewById(R.id.show_more);
        mImageSpread = (ImageView) findViewById(R.id.spread);
        mImageShrinkUp = (ImageView) findViewById(R.id.shrink_up);
        // Passing the activity compiles only because the base activity is a View.OnClickListener,
        // so these clicks land in onClick's show_more case.
        mShowMore.setOnClickListener(this);
    }
    /**
     * Runs on the looper of the thread that constructs the activity; the comment callback sends 2,
     * and Request.getDiscuss and getScropNum are handed han with the codes 113 and 114.
     */
    Handler han = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);
            if (msg.what == 2) {
                // initView only builds the adapter, so setting it here on each response is what
                // first attaches it to the list.
                media_actionslv.setAdapter(fleaMarketListAdapter);
                fleaMarketListAdapter.notifyDataSetInvalidated();
                Tools.setListViewHeightBasedOnChildren(media_actionslv);
            } else if (msg.what == 113) {
                // Bundle.getInt returns 0 for a missing "num", so a zero or absent count leaves
                // the previous text in place.
                int mesId = msg.getData().getInt("num");
                if (mesId > 0) {
                    ys_num.setText(mesId + "");
                }
            }else if(msg.what==114){
                int num=msg.getData().getInt("num");
                // A score of 0 is skipped the same way; num 4 sets the bar to 4 and pf to "4".
                if(num>0){
                    roomRatingBarSmall.setRating(num);
                    pf.setText(num+"");
                }
            }
        };
    };
    public void initView() {
        super.initView();
        initConmont();
        tv_common_title.setText("详情");
        // Scrolls the outer ScrollView to the top so the page opens at its start.
        doctor_lv.smoothScrollTo(0,0);
        rentout_details_collect.setVisibility(View.GONE);
        mImageName=new ArrayList<>();
        // The loop below calls size() on this list, so the "url" extra must be present; the list
        // screen always puts a one-element list there.
        mImageUrl=getIntent().getStringArrayListExtra("url");
        id=getIntent().getStringExtra("id");
        name=getIntent().getStringExtra("name");
        comUserId=getIntent().getStringExtra("comUserId");
        content=getIntent().getStringExtra("con");
        for (int i=0;i<mImageUrl.size();i++){
            mImageName.add(name);
        }
        // The "con" extra holds HTML and is converted to styled text for the description.
        Spanned text= Tools.getHtmlText(content);
        mAdView.setImageResources(mImageUrl, mImageName, mAdCycleViewListener);
        mContentText.setText(text);
        fleaMarketLists = new ArrayList<>();
        // The adapter wraps the same list that the comment callback clears and refills, so new
        // rows show without a new adapter.
        fleaMarketListAdapter = new Medical_DoctorListAdapter(MedicalDoctorDeatilsActivity.this, fleaMarketLists);
    }

    @Override
    protected void onResume() {
        // Runs on each return to the screen, so the comments, count and score refresh after coming
        // back from the comment pages opened in onClick.
        super.onResume();
        // An id equal to "" skips the count and score requests, but the comment list is still
        // requested below.
        if(!"".equals(id)) {
            Request.getDiscuss(han, id, 113);
        }
        RequstDetailsComment();
        if(!"".equals(id)) {
            Request.getScropNum(han, id, 114);
        }
    }
    /**
     * Asks for page 0 with size 5 by entry id; on success the list is cleared first, so repeated
     * resumes replace the rows instead of appending.
     */
    void RequstDetailsComment(){
        AjaxParams params=new AjaxParams();
        params.put("pageNumber","0");
        params.put("pageSize","5");
        params.put("id",id);
        String url= Request.Communityurl+"comment/list";
        FinalHttp finalHttp=new FinalHttp();
        finalHttp.get(url,params,new AjaxCallBack<String>(){
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                try {
                    JSONObject js=new JSONObject(s);
                    if(js.getBoolean("success")){
                        fleaMarketLists.clear();
                        JSONArray content=js.getJSONObject("result").getJSONArray("content");
                        for (int i=0;i<content.length();i++){
                            FleaMarketList fleaMarketList=new FleaMarketList();
                            JSONObject object = content.getJSONObject(i);
                            // Every key here is read with a throwing getter, so one missing key
                            // ends parsing; unlike the list screen, the catch sends no message.
                            String con=object.getString("content");
                            int fraction=object.getInt("fraction");
                            Long  publish=object.getLong("publishTime");

                            // The formatted publish time goes into the location field, and the
                            // publisher's name into the title, for the adapter to show.
                            String location = Tools.transferLongToDate(publish);
                            JSONObject jsonObject = object.getJSONObject("publishUser");
                            String name=jsonObject.getString("nameCH");
                            fleaMarketList.setTitle(name);
                            fleaMarketList.setLocation(location);
                            String img=jsonObject.getString("headPhoto");
                            if(img.length()>0){
                                // A non-empty head photo path starting with 'u' follows
                                // houseListImagurl and any other follows houseListImagurl3, so
                                // "u/a.png" uses the first base.
                                if(img.charAt(0)=='u'){
                                    fleaMarketList.setImg(Request.houseListImagurl+img);
                                }else{
                                    fleaMarketList.setImg(Request.houseListImagurl3+img);
                                }
                            }else{
                                fleaMarketList.setImg("");
                            }
                            fleaMarketList.setDoctordetals(con);
                            fleaMarketList.setScrop(fraction+"");
                            fleaMarketLists.add(fleaMarketList);
                        }
                        han.sendEmptyMessage(2);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    @Override
    @OnClick({R.id.img_common_back,R.id.tv_details_wirte_commentDP,R.id.tz,R.id.rentout_details_share,R.id.show_more})
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()){
            case R.id.show_more:
                // Collapsing shows the spread icon and three lines, expanding shows the shrink
                // icon and unlimited lines, and the hint text swaps to match; requestLayout makes
                // the view measure its new height.
                if(mState==SPREAD_STATE){
                    mContentText.setMaxLines(VIDEO_CONTENT_DESC_MAX_LINE);
                    mContentText.requestLayout();
                    mImageShrinkUp.setVisibility(View.GONE);
                    hit_txt.setText("点击更多");
                    mImageSpread.setVisibility(View.VISIBLE);
                    mState=SHRINK_UP_STATE;
                }else if(mState==SHRINK_UP_STATE){
                    hit_txt.setText("点击收起");
                    mContentText.setMaxLines(Integer.MAX_VALUE);
                    mContentText.requestLayout();
                    mImageShrinkUp.setVisibility(View.VISIBLE);
                    mImageSpread.setVisibility(View.GONE);
                    mState=SPREAD_STATE;
                }
                break;
            case R.id.tz:
                // The comment list page gets only the entry id.
                Intent intent = new Intent(this, PublicCommentActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
                break;
            case R.id.img_common_back:
                finish();
                break;
            case R.id.rentout_details_share:
                // The share dialog gets the app name and a fixed image address, not data from this
                // entry.
                AndroidShare as = new AndroidShare(this, getResources().getString(R.string.app_name),"http://img6.cache.netease.com/cnews/news2012/img/logo_news.png");
                as.show();
                break;
            case R.id.tv_details_wirte_commentDP:
                // When the signed-in user id equals the creator id passed from the list screen, a
                // short toast refuses the comment instead of opening the writer.
                if (Tools.getUserID().equals(comUserId)) {
                    Toast.makeText(getApplicationContext(), "不能评论自己发布的信息", Toast.LENGTH_SHORT).show();
                } else {
                    Intent in = new Intent(MedicalDoctorDeatilsActivity.this,  ActivityWriteMovieComment.class);
                    in.putExtra("id", id);
                    in.putExtra("comUserId", comUserId);
                    startActivity(in);
                }

                break;
        }
    }

    public int getLayout() {
        return R.layout.activity_foods_doctor_details;
    }
}
