/*
 * Shows the user agreement screen. initView sets the title, then loadData fetches the agreement
 * with an asynchronous GET and puts the HTML-converted content into the text view when the
 * response reports success. The back view, wired through the generated injector, closes the
 * activity. getLayout supplies the layout resource.
 */
package com.solvaro.oilfield.oilfiled.tab_me;

import android.view.View;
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

public class UserYongHuXieYi extends YbonBaseActivity {
    @InjectView(R.id.user_yonghuxieyi)
    TextView userYonghuxieyi;

    @InjectView(R.id.tv_find_title)
    TextView tvFindTitle;

    @Override
    public void initView() {
        super.initView();
        tvFindTitle.setText("用户协议");
        loadData();
    }

    private void loadData() {
        AjaxParams params = new AjaxParams();
        // Asks the server for the document with id "service".
        params.put("id","service");
        // Loads the user agreement text from the server
        FinalHttp fh = new FinalHttp();
        fh.get(Request.AboutUserxiexi, params, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // getBoolean throws if "success" is missing, which lands in the catch. When it
                    // is false, nothing is shown.
                    boolean success = jsonObject.getBoolean("success");
                    if (success) {
                        JSONObject result = jsonObject.getJSONObject("result");
                        // If "content" is absent, the fallback text is shown, and it still goes
                        // through the HTML conversion.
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

    @OnClick(R.id.img_food_back)
    @Override
    public void onClick(View view) {
        super.onClick(view);
        // The id check stops other views routed here from closing the screen.
        if (view.getId() == R.id.img_food_back) {
            finish();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_user_yong_hu_xie_yi;
    }
}
