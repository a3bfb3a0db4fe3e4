/*
 * Third guide page, laid out from fragment_guide, showing the img_guide3 drawable as the ImageView
 * background.
 */
package com.solvaro.oilfield.oilfiled.guide;

import android.widget.ImageView;

import butterknife.InjectView;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.base.YbonBaseFragment;

public class Guide3Fragment extends YbonBaseFragment {
    @InjectView(R.id.img_guide)
    ImageView img_guide;

    @Override
    public void initView() {
        super.initView();

    }

    public void onResume() {
        super.onResume();
        // Depends on img_guide having been bound first; otherwise this throws a
        // NullPointerException.
        img_guide.setBackgroundResource(R.drawable.img_guide3);
    }

    @Override
    public void onPause() {
        super.onPause();
        // While paused the page shows black, and the picture returns only in onResume.
        img_guide.setBackgroundResource(R.color.black);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_guide;
    }
}
