/*
 * Binds the activity's back icon, search icon and title text to their layout ids when inject runs,
 * looking up each view and casting it to the field's type. Both icons get a debouncing click
 * listener that forwards the clicked view to the activity's onClick, so the activity's switch on
 * the view id picks the action. The title view gets only its field. reset nulls the same three
 * fields.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.consulthouse;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvaro.oilfield.oilfiled.R;

public class ConsultHouseActivity2$$ViewInjector<T extends ConsultHouseActivity2> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view = (View) finder.findRequiredView(source, R.id.img_common_back, "field 'img_common_back' and method 'onClick'");
        target.img_common_back = (ImageView) finder.castView(view, R.id.img_common_back, "field 'img_common_back'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                        View p0
                    ) {
                    target.onClick(p0)
                    ;
                }
            }
        );
        view = (View) finder.findRequiredView(source, R.id.consult_search, "field 'consult_search' and method 'onClick'");
        target.consult_search = (ImageView) finder.castView(view, R.id.consult_search, "field 'consult_search'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The title view is bound without a listener, so taps on it reach no handler here.
        target.tv_common_title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_common_title, "field 'tv_common_title'")
            , R.id.tv_common_title, "field 'tv_common_title'");
    }

    @Override
    public void reset(T target) {
        target.img_common_back = null;
        target.consult_search = null;
        target.tv_common_title = null;
    }
}
