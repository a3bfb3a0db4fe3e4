/*
 * Shows the user's current community and plot and lets them pick another, passing the picker's
 * reply back to this screen's caller. initView sets the title and keeps the isNet extra. onResume
 * rebuilds the label from the stored user each time the screen comes back, so it reflects a new
 * choice. The change button opens the picker for a result, and onActivityResult relays its reply
 * and closes this screen.
 */
package com.solvaro.oilfield.oilfiled.tab_me;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.YbonApplication;
import com.solvaro.oilfield.oilfiled.base.YbonBaseActivity;
import com.solvaro.oilfield.oilfiled.tab_keeper.fleamarket.FleaMarketReleaseActivity;

public class MyCommunityActivitys extends YbonBaseActivity {

    @InjectView(R.id.img_common_back)
    ImageView img_common_back;

    @InjectView(R.id.tv_common_title)
    TextView tv_common_title;

    @InjectView(R.id.tv_my_community_name)
    TextView tv_my_community_name;

    /**
     * Extra read from the launching intent in initView and forwarded unchanged to the picker.
     */
    String isNet;

    @Override
    public void initView() {
        super.initView();
        tv_common_title.setText("选择区域");

        isNet=getIntent().getStringExtra("isNet");
    }

    @Override
    protected void onResume() {
        super.onResume();
        String community_Name=YbonApplication.getUser_2().getCommunity_Name();
        String plot_Name=YbonApplication.getUser_2().getPlot_Name();

        // An empty plot name shows the global-community label whatever the community name is.
        if("".equals(plot_Name)){
            tv_my_community_name.setText("全局社区");
        }else{
            // A name counts as present only when it is non-empty, non-null and not the text
            // "null"; for example community "A" with plot "B" shows "A-B". When no branch matches,
            // the label keeps its previous text.
            if(!"".equals(community_Name)&&community_Name!=null&&!"null".equals(community_Name)
                    &&!"".equals(plot_Name)&&plot_Name!=null&&!"null".equals(plot_Name)){
                tv_my_community_name.setText(community_Name+"-"+plot_Name);
            }else if(!"".equals(community_Name)&&"".equals(plot_Name)){
                tv_my_community_name.setText(community_Name);
            }else if("".equals(community_Name)&&!"".equals(plot_Name)&&plot_Name!=null&&!"null".equals(plot_Name)){
                tv_my_community_name.setText(plot_Name);
            }
        }
    }

    @Override
    @OnClick({R.id.img_common_back,R.id.btn_my_community_change})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.img_common_back:
                finish();
                break;

            case R.id.btn_my_community_change:
                Intent intent=new Intent(MyCommunityActivitys.this,ChooseCommunityStep1ActivityTZ.class);
                intent.putExtra("isNet",isNet);
                // Request code 1000 is sent, but onActivityResult never checks the request code
                // and acts on the result code only.
                startActivityForResult(intent,1000);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 1000 carries the picked ids and names under five keys; they are copied to a new
        // intent and returned with the same code, then this screen finishes so its caller receives
        // them directly.
        if(resultCode == 1000){
            Intent intent = new Intent(this, FleaMarketReleaseActivity.class);
            intent.putExtra("tag",data.getStringExtra("tag"));
            intent.putExtra("Sheid",data.getStringExtra("Sheid"));
            intent.putExtra("Xiaoid",data.getStringExtra("Xiaoid"));
            intent.putExtra("XiaoName",data.getStringExtra("XiaoName"));
            intent.putExtra("SheName",data.getStringExtra("SheName"));
            setResult(1000,intent);
            finish();

        }else if(resultCode == 10001){
            Intent intent = new Intent(this, FleaMarketReleaseActivity.class);
            intent.putExtra("name",data.getStringExtra("name"));
            setResult(10001,intent);
            finish();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_my_community2;
    }
}
