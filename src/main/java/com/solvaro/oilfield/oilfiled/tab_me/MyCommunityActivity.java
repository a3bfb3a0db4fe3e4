/*
 * Shows which community and plot the user belongs to and lets them pick another. The names are
 * read from the application's user in onResume, so the text is redrawn each time the screen
 * returns, including after the chooser closes. The change button opens
 * ChooseCommunityStep1Activity with request code 1000 and passes on the isNet value this screen
 * was started with. onActivityResult relays the chooser's reply to this screen's own caller and
 * finishes.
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

/**
 * 我的小区
 */

public class MyCommunityActivity extends YbonBaseActivity {

    @InjectView(R.id.img_common_back)
    ImageView img_common_back;

    @InjectView(R.id.tv_common_title)
    TextView tv_common_title;


    @InjectView(R.id.tv_my_community_name)
    TextView tv_my_community_name;

    /**
     * Read from the launching intent and passed unchanged to the chooser; it is null when the
     * extra was not set.
     */
    String isNet;

    @Override
    public void initView() {
        super.initView();
        tv_common_title.setText("我的小区");
        isNet = getIntent().getStringExtra("isNet");
    }

    @Override
    protected void onResume() {
        super.onResume();

        String community_Name = YbonApplication.getUser_2().getCommunity_Name();
        String plot_Name = YbonApplication.getUser_2().getPlot_Name();

        // Both names must be non-null, non-empty and not the text 'null' to show 'community-plot',
        // e.g. 'A' and 'B' give 'A-B'. A community with an empty plot shows the community alone,
        // an empty or 'null' community with an empty plot shows 全局社区, and any other mix leaves the
        // previous text.
        if(community_Name!=null&&!"".equals(community_Name)&&!"null".equals(community_Name)&&
                plot_Name!=null&&!"".equals(plot_Name)&&!"null".equals(plot_Name)) {
            tv_my_community_name
                    .setText(community_Name + "-" + plot_Name);
        }else if(!"".equals(community_Name)&&!"null".equals(community_Name)&&"".equals(plot_Name)){
            tv_my_community_name.setText(community_Name);
        }else if(("".equals(community_Name)||"null".equals(community_Name))&&"".equals(plot_Name)){
            tv_my_community_name.setText("全局社区");
        }

    }

    @Override
    @OnClick({R.id.img_common_back, R.id.btn_my_community_change})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.img_common_back:
                finish();
                break;
            case R.id.btn_my_community_change:

                Intent intent = new Intent(this, ChooseCommunityStep1Activity.class);
                intent.putExtra("isNet", isNet);
                startActivityForResult(intent, 1000);

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Branches on resultCode, not requestCode. Code 1000 forwards the chosen ids and names,
        // and 10001 a "community-xiao" name with the two ids. Both copy from data, so it must be
        // non-null for these codes.
        if (resultCode == 1000) {
            Intent toChangeIntent = new Intent(MyCommunityActivity.this, Fragment_Me.class);
            toChangeIntent.putExtra("tag", data.getStringExtra("tag"));
            toChangeIntent.putExtra("Sheid", data.getStringExtra("Sheid"));
            toChangeIntent.putExtra("Xiaoid", data.getStringExtra("Xiaoid"));
            toChangeIntent.putExtra("XiaoName", data.getStringExtra("XiaoName"));
            toChangeIntent.putExtra("SheName", data.getStringExtra("SheName"));

            // The same result code is passed on, so the caller sees the code the chooser returned,
            // with the extras copied into a fresh intent.
            setResult(1000, toChangeIntent);
            finish();
        } else if (resultCode == 10001) {
            Intent otherChangeIntent = new Intent(MyCommunityActivity.this, Fragment_Me.class);
            otherChangeIntent.putExtra("name", data.getStringExtra("name"));
            otherChangeIntent.putExtra("Sheid", data.getStringExtra("Sheid"));
            otherChangeIntent.putExtra("Xiaoid", data.getStringExtra("Xiaoid"));
            setResult(10001, otherChangeIntent);
            finish();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_my_community;
    }
}
