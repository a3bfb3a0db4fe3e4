/*
 * Shows the cooperation hotline text. initView sets the title, then loadData sends an async GET
 * with id=contact. When the JSON reply has success true, the HTML in result.content is rendered
 * into userYonghuxieyi. The back button finishes the screen.
 */
package com.solvaro.oilfield.oilfiled.tab_me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.base.YbonBaseActivity;
import com.solvaro.oilfield.oilfiled.utils.Request;
import com.solvaro.oilfield.oilfiled.utils.Tools;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONException;
import org.json.JSONObject;

public class AboutBussinessPhoneActivity extends YbonBaseActivity {

    @InjectView(R.id.img_food_back)
    ImageView imgFoodBack;
    @InjectView(R.id.tv_find_title)
    TextView tvFindTitle;
    @InjectView(R.id.img_food_map)
    ImageView imgFoodMap;
    @InjectView(R.id.user_yonghuxieyi)
    TextView userYonghuxieyi;
    @Override
    public void initView() {
        super.initView();
        tvFindTitle.setText("合作热线");
        // Called after super.initView, because the callback writes into the bound userYonghuxieyi.
        loadData();
    }

    private void loadData() {
        FinalHttp finalHttp = new FinalHttp();
        AjaxParams params = new AjaxParams();
        params.put("id", "contact");
        finalHttp.get(Request.AboutUserxiexi, params, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                try {
                    JSONObject jObj = new JSONObject(s);
                    // A missing success key throws JSONException, which is caught below; a false
                    // value leaves the text unchanged.
                    boolean success = jObj.getBoolean("success");
                    if(success){
                        JSONObject result = jObj.getJSONObject("result");
                        // If the result has no content key, the fallback string is shown instead.
                        String content = result.optString("content", "暂无信息");
                        userYonghuxieyi.setText(Tools.getHtmlText(content));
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
    }

    @Override
    @OnClick({R.id.img_food_back})
    public void onClick(View v) {
        super.onClick(v);
        // Only the back id is handled here.
        if(v.getId()==R.id.img_food_back){
            finish();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_about_bussiness_phone;
    }
}
