/*
 * Shows the details of one community, looked up by the "id" string extra of the starting intent.
 * During setup it hides the like view and sends a GET request with that id as the sheQuId
 * parameter. On success it fills the title, image and description from the first result. title and
 * pic are kept in fields so that the share button can reuse them, and they stay null until a
 * successful response arrives. The back image closes the screen.
 */
package com.solvaro.oilfield.oilfiled.tab_find;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.solvaro.oilfield.oilfiled.Constants;
import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.base.YbonBaseActivity;
import com.solvaro.oilfield.oilfiled.beans.CommunityBean;
import com.solvaro.oilfield.oilfiled.utils.AndroidShare;
import com.solvaro.oilfield.oilfiled.utils.Request;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommunitySurveyDetails extends YbonBaseActivity {
    @InjectView(R.id.tv_community_notice_details_title)
    TextView tvCommunityNoticeDetailsTitle;
    @InjectView(R.id.image_view_community_notice_details)
    ImageView imageViewCommunityNoticeDetails;
    @InjectView(R.id.tv_community_notice_details_contnet)
    TextView tvCommunityNoticeDetailsContnet;
    @InjectView(R.id.img_community_share)
    ImageView imgCommunityShare;
    @InjectView(R.id.tv_community_like)
    ImageView tvCommunityLike;
    CommunityBean cb = new CommunityBean();
    /**
     * Set from the first result's "name" and reused as the share text.
     */
    private String title;
    private String pic;

    @Override
    public void initView() {
        super.initView();
        tvCommunityLike.setVisibility(View.GONE);

        // Passed unchanged as the sheQuId query parameter of the community list request.
        String id = getIntent().getStringExtra("id");
        AjaxParams params = new AjaxParams();
        params.put("sheQuId", id);
        FinalHttp fh = new FinalHttp();
        fh.get(Request.Communityurl + "sheQuList", params, new AjaxCallBack<String>() {

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                try {
                    JSONObject jsonObject = new JSONObject(t);
                    // Turning the boolean into a string and parsing it back gives the same value,
                    // for example true becomes "true" and then true. A missing or non-boolean
                    // "success" throws JSONException, which the catch below handles.
                    boolean isSucess = Boolean.parseBoolean(jsonObject.getBoolean("success") + "");
                    if (isSucess) {
                        // Only element 0 is read. An empty array throws JSONException, so the
                        // catch below skips the rest and no view is updated.
                        JSONArray result = jsonObject.getJSONArray("result");
                        title = result.getJSONObject(0).getString("name");
                        pic = result.getJSONObject(0).getString("pic");
                        String description = result.getJSONObject(0).getString("description");
                        String remark = result.getJSONObject(0).getString("remark");

                        // The title is shown with a fixed suffix appended.
                        tvCommunityNoticeDetailsTitle.setText(title+ "概况");
                        // getString never returns null, so this matches only an empty string. With
                        // pic "" the placeholder is shown. With pic "a.jpg" the image loads from
                        // Request.houseListImagurl2 + "a.jpg".
                        if ("".equals("" + pic)) {
                            imageViewCommunityNoticeDetails.setImageResource(R.drawable.ic_empty);
                        } else {
                            ImageLoader.getInstance().displayImage(Request.houseListImagurl2 + pic,
                                    imageViewCommunityNoticeDetails,
                                    Constants.IM_IMAGE_OPTIONS);
                        }

                        tvCommunityNoticeDetailsContnet.setText(description);
                    }


                } catch (JSONException e) {
                    // On a parse error the stack trace is printed and the views keep their layout
                    // contents.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable t, int errorNo,
                                  String strMsg) {
                // A failed request does nothing beyond the superclass call, so the screen stays
                // unfilled.
                super.onFailure(t, errorNo, strMsg);

            }
        });


    }

    @Override
    @OnClick({R.id.img_community_back_details, R.id.img_community_share})
    public void onClick(View v) {
        // The base class handles the click first, then the switch acts on the two bound ids.
        super.onClick(v);
        switch (v.getId()) {

            case R.id.img_community_back_details:
                finish();
                break;
            case R.id.img_community_share://分享
                // The share image URL is built from Request.imgTopshequhuodong, not the base used
                // for display, with the same pic name.
                new AndroidShare(CommunitySurveyDetails.this,
                        title, Request.imgTopshequhuodong + pic).show();

                break;

        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_community_notice_detials;
    }
}
