/*
 * Shows the current user's score on a details screen: initView sets the title and turns the user's
 * integral value into text, and onClick closes the screen when the back image is tapped.
 */
package com.solvaro.oilfield.oilfiled.tab_me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.YbonApplication;
import com.solvaro.oilfield.oilfiled.base.YbonBaseActivity;

/**
 * 用户积分详情页面
 */
public class ScoreActivity extends YbonBaseActivity {
    @InjectView(R.id.tv_common_title)
    TextView tv_common_title;
    @InjectView(R.id.img_common_back)
    ImageView img_common_back;
    @InjectView(R.id.tv_activity_score_my_score)
    TextView tvActivityScoreMyScore;

    @Override
    public void initView() {
        super.initView();
        tv_common_title.setText("积分详情");
        int score = YbonApplication.getUser_2().getIntegral();
        // Non-negative scores print as digits, so 25 shows "25"; -1 shows a placeholder text, and
        // any other negative, such as -3, leaves the field blank.
        if (score>=0){
            tvActivityScoreMyScore.setText(score + "");
        }else {
            if (score==-1){
                tvActivityScoreMyScore.setText("暂无");
            }else {
                tvActivityScoreMyScore.setText("");
            }
        }
    }
    @Override
    @OnClick({R.id.img_common_back})
    public void onClick(View view) {
        // The base class handles the click before the back case runs.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.img_common_back:
                finish();
                break;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_score;
    }
}
