/*
 * Shows the details of one community activity. initView reads the "id" extra, fetches the record
 * over HTTP, fills the text views, rating and tap-to-dial phone field, and then requests the image
 * batch whose paths feed the banner. Each onResume reloads the first five comments and passes the
 * Handler han, with codes 113 and 114, to the score and count helpers. Comment rows reach the list
 * through han code 2 and images reach the banner through code 3, so the UI changes from those
 * requests go through han's branches. houseid is the key for every request and for the comment
 * screens opened from onClick.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.communityActivities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.solvaro.oilfield.oilfiled.Constants;
import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.adapter.Medical_DoctorListNoerZDAdapter;
import com.solvaro.oilfield.oilfiled.base.YbonBaseActivity;
import com.solvaro.oilfield.oilfiled.beans.CommunityBean;
import com.solvaro.oilfield.oilfiled.beans.FleaMarketList;
import com.solvaro.oilfield.oilfiled.beans.ImageReust;
import com.solvaro.oilfield.oilfiled.beans.ReustImageObj;
import com.solvaro.oilfield.oilfiled.public_comment.PublicCommentActivity;
import com.solvaro.oilfield.oilfiled.tab_find.ActivityWriteMovieComment;
import com.solvaro.oilfield.oilfiled.tab_keeper.todaylife.ImagePagerActivity;
import com.solvaro.oilfield.oilfiled.utils.AndroidShare;
import com.solvaro.oilfield.oilfiled.utils.ListViewRuns;
import com.solvaro.oilfield.oilfiled.utils.MoreTextView;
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

public class CommunityActivitiesDetialsActivity extends YbonBaseActivity {


    @InjectView(R.id.ad_community_view)
    ImageCycleView adCommunityView;
    @InjectView(R.id.tv_community_details_name)
    TextView tvCommunityDetailsName;
    @InjectView(R.id.tv_community_details_time)
    TextView tvCommunityDetailsTime;
    @InjectView(R.id.tv_community_details_address)
    TextView tvCommunityDetailsAddress;
    @InjectView(R.id.tv_community_details_content)
    MoreTextView tvCommunityDetailsContent;
    @InjectView(R.id.tv_community_details_person)
    TextView tvCommunityDetailsPerson;
    @InjectView(R.id.tv_community_details_tel)
    TextView tvCommunityDetailsTel;
    @InjectView(R.id.rb_community_details)
    RatingBar rbCommunityDetails;
    @InjectView(R.id.tv_community_details_score)
    TextView tvCommunityDetailsScore;
    @InjectView(R.id.tv_community_details_person_dianping)
    TextView tvCommunityDetailsPersonDianping;
    @InjectView(R.id.newhouse_listPl)
    ListViewRuns newhouseListPl;
    @InjectView(R.id.tv_community_like)
    ImageView tvCommunityLike;
    /**
     * Share image link built from Request.imgTop plus file_id; set only when the record's imgFile
     * is non-null, and passed unchanged to the share dialog.
     */
    String imgurl;
    /**
     * Batch key for the image request; reset to empty on each detail load and filled only when
     * imgFile is present.
     */
    String file_id;
    String id;
    /**
     * Record id taken from the launching intent's "id" extra; sent with the detail, comment, score
     * and count requests and passed on to both comment screens.
     */
    private String houseid;
    /**
     * Each loaded image appends its full URL here and one copy of title to mImageName, so the two
     * banner lists grow together at the same index.
     */
    ArrayList<String> mImageUrl;
    ArrayList<String> mImageName;
    /**
     * Publisher's user id from the detail response, compared with the current user to block
     * commenting on one's own record; it is null until the detail request succeeds.
     */
    private String comUserId;
    String title;
    /**
     * Comment rows shown by the adapter; RequstDetailsComment clears and refills this same list
     * object and then notifies the adapter through han code 2.
     */
    ArrayList<FleaMarketList> fleaMarketLists = new ArrayList<>();
    Medical_DoctorListNoerZDAdapter fleaMarketListAdapter;

    @Override
    public void initView() {
        super.initView();
        // Kept so the page can be scrolled back to the top once the list adapter is in place.
        ScrollView scrollViewAll = (ScrollView) findViewById(R.id.scrollview_community_activities_details_all);
        mImageUrl = new ArrayList<>();
        mImageName = new ArrayList<String>();
        // The like icon is hidden on this screen even though it is still bound as a click target.
        tvCommunityLike.setVisibility(View.GONE);
        Intent intent = getIntent();
        houseid = intent.getStringExtra("id");

        // Detail request. If the success flag is false, the server's message is toasted; if the
        // JSON is malformed, the stack trace is printed and the views keep their layout text; the
        // failure callback does nothing.
        AjaxParams params = new AjaxParams();
        params.put("id", houseid);
        FinalHttp finalHttp = new FinalHttp();
        finalHttp.get(Request.NoticeDetailsUrl, params, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                Log.e("22", "------" + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.getBoolean("success")) {
                        JSONObject rObject = jsonObject.getJSONObject("result");

                        CommunityBean bean = new CommunityBean();
                        // The nested object under key "id" carries the counter num, its own id and
                        // the score scrop, separate from the top-level text fields.
                        JSONObject jsonObject1 = rObject.getJSONObject("id");
                        JSONObject publishUser = rObject.getJSONObject("publishUser");
                        comUserId = publishUser.getString("id");
                        String favoriteNum = jsonObject1.getString("num");
                        String id = jsonObject1.getString("id");
                        title = rObject.getString("title");
                        String about = rObject.getString("about");
                        String content = rObject.getString("content");
                        String time = rObject.getString("time");
                        final String address = rObject.getString("active_place");
                        String active_time = rObject.getString("active_time");
                        String name = rObject.getString("linkman");
                        final String tel = rObject.getString("phone");
                        // file_id and imgurl are read only when imgFile is non-null; otherwise
                        // file_id goes to the image request below as the empty string.
                        file_id = "";
                        if (!rObject.isNull("imgFile")) {
                            file_id = rObject.getString("file_id");
                            imgurl = Request.imgTop + file_id;
                        }
                        String imgFile = "";
                        if (!rObject.isNull("imgFile")) {
                            imgFile = rObject.getString("imgFile");
                        }

                        tvCommunityDetailsName.setText("活动名称: " + title);
                        // content is HTML and is converted by Tools.getHtml before display.
                        tvCommunityDetailsContent.setText(Tools.getHtml(content));
                        tvCommunityDetailsTime.setText("活动时间: " + active_time);
                        tvCommunityDetailsAddress.setText("活动地点: " + address);
                        tvCommunityDetailsPerson.setText("联系人: " + name);
                        tvCommunityDetailsTel.setText("电话: " + tel);
                        // ACTION_DIAL opens the dialer with the number filled in, so the user
                        // still confirms the call.
                        tvCommunityDetailsTel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_DIAL);
                                intent.setData(Uri.parse("tel:" + tel));
                                startActivity(intent);
                            }
                        });
                        // The score is cut to an int before use; for example, a scrop of 4.7 shows
                        // 4 stars and the text "4".
                        int ss = (int) jsonObject1.getDouble("scrop");
                        rbCommunityDetails.setRating(ss);
                        tvCommunityDetailsScore.setText(ss + "");
                        tvCommunityDetailsPersonDianping.setText(favoriteNum);
                        // Called here so the image request starts only after the detail response
                        // has set file_id and title.
                        AtFielIDRequestImag(file_id);
                    } else {
                        Toast.makeText(CommunityActivitiesDetialsActivity.this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }

            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
            }
        });
        scrollViewAll.smoothScrollTo(0, 0);
        // The adapter starts with the still-empty comment list; rows arrive later from
        // RequstDetailsComment.
        fleaMarketListAdapter = new Medical_DoctorListNoerZDAdapter(CommunityActivitiesDetialsActivity.this, fleaMarketLists);
        newhouseListPl.setAdapter(fleaMarketListAdapter);
        // Sizes the list view to its children so it can sit inside the scroll view; at this point
        // the list is still empty.
        Tools.setListViewHeightBasedOnChildrens(newhouseListPl);

    }

    /**
     * Banner callbacks: a tap opens ImagePagerActivity with the whole URL list and the tapped
     * position, and each slot is drawn by Universal Image Loader with Constants.IM_IMAGE_OPTIONS.
     */
    private ImageCycleView.ImageCycleViewListener mAdCycleViewListener = new ImageCycleView.ImageCycleViewListener() {

        @Override
        public void onImageClick(int position, View imageView) {
            Intent intent = new Intent();
            intent.setClass(CommunityActivitiesDetialsActivity.this, ImagePagerActivity.class);
            intent.putExtra("title_tv", "图片查看");
            intent.putExtra("position", position);
            intent.putStringArrayListExtra("list_url", mImageUrl);
            startActivity(intent);
        }

        @Override
        public void displayImage(String imageURL, ImageView imageView) {
            ImageLoader.getInstance().displayImage(imageURL, imageView, Constants.IM_IMAGE_OPTIONS);
        }

    };

    //查询FileID下的图片
    void AtFielIDRequestImag(String fieldID) {
        //加载图片
        AjaxParams params = new AjaxParams();
        // Fetches the images of batch fieldID. A path that starts with 'u' gets the
        // houseListImagurl base and any other path gets houseListImagurl2; for example, "up/a.jpg"
        // becomes houseListImagurl + "up/a.jpg". No failure callback is given, so a failed request
        // leaves the banner as it was.
        params.put("batchId", fieldID);
        String address = Request.Ph_to_str;
        FinalHttp http = new FinalHttp();
        http.get(address, params, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                Gson gson = new Gson();
                // Gson maps the whole response body into ImageReust; when isSuccess is false,
                // nothing is added and no message is sent.
                ImageReust imageReust = gson.fromJson(s, ImageReust.class);
                if (imageReust.isSuccess()) {
                    ArrayList<ReustImageObj> reust = imageReust.getResult();
                    for (int i = 0; i < reust.size(); i++) {
                        String img_url = reust.get(i).getArticlePath();
                        char sopt = img_url.charAt(0);
                        if ('u' == sopt) {
                            mImageUrl.add(Request.houseListImagurl + img_url);
                        } else {
                            mImageUrl.add(Request.houseListImagurl2 + img_url);
                        }
                        mImageName.add(title);
                    }
                    // Code 3 makes han load the banner from the two lists.
                    han.sendEmptyMessage(3);
                }
            }
        });

    }

    /**
     * Created on the thread that builds the activity, so handleMessage runs there and may touch
     * views. Code 2 refreshes the comment list, 113 sets stars and score text from the bundle's
     * "num", 114 sets the count text, and 3 loads the banner; any other code is ignored.
     */
    Handler han = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
            if (what == 2) {
                fleaMarketListAdapter.notifyDataSetInvalidated();
            } else if (what == 113) {
                Bundle bundle = msg.getData();
                int num = bundle.getInt("num");
                // The same int is shown both as stars and as text, e.g. num 3 gives 3 stars and
                // "3".
                rbCommunityDetails.setRating(num);
                tvCommunityDetailsScore.setText(num + "");
            } else if (what == 114) {
                Bundle bundle = msg.getData();
                int num = bundle.getInt("num");
                tvCommunityDetailsPersonDianping.setText(num + "");
            } else if (what == 3) {
                adCommunityView.setImageResources(mImageUrl, mImageName, mAdCycleViewListener);
            }
        }
    };


    @Override
    public int getLayout() {
        return R.layout.activity_community_activities_detials;
    }


    /**
     * Shared click handler for the views bound in the injector, chosen by view id; the base class
     * handler runs first.
     */
    @Override
    @OnClick({R.id.tv_community_activities_details_wirte_comment, R.id.img_community_share, R.id.tv_community_like, R.id.img_community_back_details, R.id.zhu_layout})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_community_activities_details_wirte_comment:
                // Tools.getUserID() is the receiver of equals, so if comUserId is still null
                // because the details have not loaded, the ids never match and the write-comment
                // screen opens.
                if (Tools.getUserID().equals(comUserId)) {
                    Toast.makeText(getApplicationContext(), "不能评论自己发布的信息", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(CommunityActivitiesDetialsActivity.this, ActivityWriteMovieComment.class);
                    intent.putExtra("id", houseid);
                    intent.putExtra("comUserId", comUserId);
                    startActivity(intent);
                }
                break;
            case R.id.img_community_share:
                // title and imgurl are null until the detail response sets them, and imgurl also
                // stays null for a record without an image.
                new AndroidShare(CommunityActivitiesDetialsActivity.this, title, imgurl).show();
                break;
            case R.id.img_community_back_details:
                finish();
                break;


            case R.id.zhu_layout:
                // Opens the full comment list for the same record, while this page shows only the
                // first five comments.
                Intent intent = new Intent(this, PublicCommentActivity.class);
                intent.putExtra("id", houseid);
                startActivity(intent);
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so a comment written in ActivityWriteMovieComment appears on return.
        RequstDetailsComment();
        // The helpers are given han and a code; 113 and 114 must match the branches in
        // han.handleMessage, or the updates are dropped.
        Request.getScropNum(han, houseid, 113);
        Request.getContentNum(han, houseid, 114);
    }

    /**
     * Loads comment page 0 with five items for houseid, turns each item into a FleaMarketList row,
     * and signals han with code 2; if success is false, the current rows are kept.
     */
    void RequstDetailsComment() {
        AjaxParams params = new AjaxParams();
        params.put("pageNumber", "0");
        params.put("pageSize", "5");
        params.put("id", houseid);
        String address = Request.Communityurl + "comment/list";
        FinalHttp finalHttp = new FinalHttp();
        finalHttp.get(address, params, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    boolean ss = jsonObject.getBoolean("success");
                    if (ss) {
                        // The list is cleared only after success is true; a JSON error partway
                        // through the loop leaves just the rows added before it.
                        fleaMarketLists.clear();
                        JSONObject result = jsonObject.getJSONObject("result");
                        JSONArray jsonArray = result.getJSONArray("content");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            FleaMarketList list = new FleaMarketList();
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            String content = jsonObject1.getString("content");

                            JSONObject jsonObject4 = jsonObject1.getJSONObject("publishUser");
                            // Avatar URL: a null or empty headPhoto gives "", a path starting with
                            // 'u' is prefixed by imgTop, and any other path by houseListImagurl3.
                            if (!jsonObject4.isNull("headPhoto")) {
                                String img = jsonObject4.getString("headPhoto");
                                if (img.length() > 0) {
                                    char sopt = img.charAt(0);

                                    if (sopt == 'u') {
                                        list.setImg(Request.imgTop + img);
                                    } else {
                                        list.setImg(Request.houseListImagurl3 + img);
                                    }

                                } else {
                                    list.setImg("");
                                }
                            } else {
                                list.setImg("");
                            }
                            // A null fraction becomes "0" so every row has a score string.
                            String fraction = "0";
                            if (jsonObject1.isNull("fraction")) {
                                fraction = "0";
                            } else {
                                fraction = jsonObject1.getString("fraction");
                            }
                            // publishTime is a long that Tools.transferLongToDate turns into
                            // display text, which is then stored in the row's location slot.
                            long publishTime = jsonObject1.getLong("publishTime");
                            String date = Tools.transferLongToDate(publishTime);
                            // The row fields are reused: the publisher's nameCH goes into title,
                            // the date into location, the text into doctordetals and the score
                            // into scrop.
                            list.setTitle(jsonObject1.getJSONObject("publishUser").getString("nameCH"));
                            list.setLocation(date);
                            list.setDoctordetals(content);

                            // An empty fraction string is also stored as "0".
                            if (!"".equals(fraction) && fraction != null) {
                                list.setScrop(fraction);
                            } else {
                                list.setScrop("0");
                            }

                            fleaMarketLists.add(list);
                        }
                        han.sendEmptyMessage(2);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }


    /**
     * Short-duration toast helper bound to this activity.
     */
    public void MToast(String s) {
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
    }
}
