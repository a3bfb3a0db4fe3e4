/*
 * Last guide page, which ends the guide. It shows img_guide5 while resumed and black while paused.
 * A tap on the image stores isFirstInn as false in the private first_pref preferences, then opens
 * MainActivity and finishes the hosting activity. Pressing back from MainActivity therefore does
 * not return to the guide.
 */
package com.solvaro.oilfield.oilfiled.guide;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solvaro.oilfield.oilfiled.MainActivity;
import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.base.YbonBaseFragment;

public class Guide5Fragment extends YbonBaseFragment {
    private static final String SHAREDPREFERENCES_NAME = "first_pref";
    @InjectView(R.id.img_guide)
    ImageView img_guide;

    @Override
    public void initView() {
        super.initView();
    }

    public void onResume() {
        super.onResume();
        // img_guide must be bound before this runs, or a NullPointerException follows.
        img_guide.setBackgroundResource(R.drawable.img_guide5);
    }

    @Override
    public void onPause() {
        super.onPause();
        img_guide.setBackgroundResource(R.color.black);
    }

    @OnClick({R.id.img_guide})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Only img_guide is handled; any other id does nothing beyond the base class's onClick.
        switch (view.getId()) {
            case R.id.img_guide:
                // 第一次安装
                SharedPreferences preferences = getActivity().getSharedPreferences(SHAREDPREFERENCES_NAME,
                        Context.MODE_PRIVATE);
                // commit writes synchronously and returns before startActivity, so the flag is
                // stored before the guide closes.
                SharedPreferences.Editor editor = preferences.edit();
                //存入数据
                editor.putBoolean("isFirstInn", false);
                //提交修改
                editor.commit();
                startActivity(new Intent(getActivity(), MainActivity.class));
                // Removes the guide activity from the back stack once MainActivity has been
                // started.
                getActivity().finish();
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_guide;
    }
}
