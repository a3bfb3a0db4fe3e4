/*
 * One page of the guide pager, built from fragment_guide, that shows the img_guide1 drawable as
 * the ImageView background.
 */
package com.solvaro.oilfield.oilfiled.guide;

import android.widget.ImageView;

import butterknife.InjectView;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.base.YbonBaseFragment;

public class Guide1Fragment extends YbonBaseFragment {
    @InjectView(R.id.img_guide)
    ImageView img_guide;

    @Override
    public void initView() {
        super.initView();

    }

    public void onResume() {
        super.onResume();
        // Needs img_guide bound before resume, or this throws a NullPointerException.
        img_guide.setBackgroundResource(R.drawable.img_guide1);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The guide picture is attached only while the page is resumed; onResume puts it back.
        img_guide.setBackgroundResource(R.color.black);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_guide;
    }
}
