/*
 * Binds the back-arrow image into ConsultDetailActivity's img_common_back field and clears it on
 * reset. findRequiredView fails when the layout lacks that id, and castView converts the found
 * view to the field's type.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.consulthouse;

import android.view.View;

import butterknife.ButterKnife;

import com.solvaro.oilfield.oilfiled.R;

public class ConsultDetailActivity$$ViewInjector<T extends com.solvaro.oilfield.oilfiled.tab_keeper.consulthouse.ConsultDetailActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.img_common_back, "field 'img_common_back'");
        target.img_common_back = finder.castView(view, R.id.img_common_back, "field 'img_common_back'");
    }

    @Override public void reset(T target) {
        target.img_common_back = null;
    }
}
