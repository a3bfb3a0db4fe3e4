/*
 * Second guide page, using fragment_guide, with the img_guide2 drawable as its ImageView
 * background.
 */
package com.solvaro.oilfield.oilfiled.guide;

import android.widget.ImageView;

import butterknife.InjectView;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.base.YbonBaseFragment;

public class Guide2Fragment extends YbonBaseFragment {
    @InjectView(R.id.img_guide)
    ImageView img_guide;

    @Override
    public void initView() {
        super.initView();

    }

    public void onResume() {
        super.onResume();
        // img_guide must already be bound here, or this call fails with a NullPointerException.
        img_guide.setBackgroundResource(R.drawable.img_guide2);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paused pages show plain black, so the guide picture is set only while this page is
        // resumed.
        img_guide.setBackgroundResource(R.color.black);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_guide;
    }
}
