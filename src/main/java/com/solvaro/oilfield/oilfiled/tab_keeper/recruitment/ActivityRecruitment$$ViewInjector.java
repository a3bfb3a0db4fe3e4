/*
 * Binds ActivityRecruitment's four title-bar views to its fields and routes their clicks to its
 * onClick. inject looks up each view by id in source, casts it into the matching field, and
 * attaches a debouncing listener that forwards the click. reset clears the same four fields so the
 * activity no longer holds the views.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.recruitment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvaro.oilfield.oilfiled.R;

public class ActivityRecruitment$$ViewInjector<T extends ActivityRecruitment> extends Object
    implements ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the description string when the id is
        // absent, so each of these ids must exist in the inflated layout.
        view = finder.findRequiredView(source, R.id.img_recruitment_back, "field 'img_recruitment_back' and method 'onClick'");
        target.img_recruitment_back = finder.castView(view, R.id.img_recruitment_back, "field 'img_recruitment_back'");
        // DebouncingOnClickListener filters repeated rapid clicks before calling doClick, so
        // onClick receives the clicked view p0 and can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
            target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.img_recruitment_search, "field 'img_recruitment_search' and method 'onClick'");
        target.img_recruitment_search = finder.castView(view, R.id.img_recruitment_search, "field 'img_recruitment_search'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
            target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_recruitment_recruitment, "field 'tv_recruitment_recruitment' and method 'onClick'");
        target.tv_recruitment_recruitment = finder.castView(view, R.id.tv_recruitment_recruitment, "field 'tv_recruitment_recruitment'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
            target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_recruitment_findjob, "field 'tv_recruitment_findjob' and method 'onClick'");
        target.tv_recruitment_findjob = finder.castView(view, R.id.tv_recruitment_findjob, "field 'tv_recruitment_findjob'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
            target.onClick(p0);
            }
        });
    }

    @Override
    public void reset(T target) {
        // Keep in step with inject: every field assigned there is nulled here.
        target.img_recruitment_back = null;
        target.img_recruitment_search = null;
        target.tv_recruitment_recruitment = null;
        target.tv_recruitment_findjob = null;
    }
}
