/*
 * Fourth guide page, built from fragment_guide, showing img_guide4 while resumed and black while
 * paused. Taps on the image reach onClick through the injector.
 */
package com.solvaro.oilfield.oilfiled.guide;

import android.view.View;
import android.widget.ImageView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.base.YbonBaseFragment;

public class Guide4Fragment extends YbonBaseFragment {
    @InjectView(R.id.img_guide)
    ImageView img_guide;

    @Override
    public void initView() {
        super.initView();

    }

    public void onResume() {
        super.onResume();
        // Requires img_guide to be bound before resume, else a NullPointerException.
        img_guide.setBackgroundResource(R.drawable.img_guide4);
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
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_guide;
    }
}
