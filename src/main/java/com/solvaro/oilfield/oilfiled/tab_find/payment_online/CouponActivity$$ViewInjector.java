/*
 * Connects CouponActivity's views to its fields and its click handler once the layout exists.
 * inject looks up each view by id and stores the title and coupon text views on the target. It
 * attaches a debouncing listener to the back, home, bill and menu views, and each listener
 * forwards the tapped view to target.onClick, where the view id decides the action. reset clears
 * only the two fields, and the listeners stay attached.
 */
package com.solvaro.oilfield.oilfiled.tab_find.payment_online;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvaro.oilfield.oilfiled.R;

public class CouponActivity$$ViewInjector<T extends com.solvaro.oilfield.oilfiled.tab_find.payment_online.CouponActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws an exception naming the field when the id is absent from the
        // layout, so each listed id must exist there.
        view = finder.findRequiredView(source, R.id.title_text, "field 'title'");
        target.title = finder.castView(view, R.id.title_text, "field 'title'");
        view = finder.findRequiredView(source, R.id.coupon_tv, "field 'coupon'");
        target.coupon = finder.castView(view, R.id.coupon_tv, "field 'coupon'");
        view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
        // DebouncingOnClickListener ignores clicks that arrive again before the first one has been
        // handled, so a quick double tap reaches onClick once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.gohome, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.seebill, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.title_menu, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
    }

    /**
     * Only the fields are released here; the click listeners still hold the target until the views
     * go away.
     */
    @Override public void reset(T target) {
        target.title = null;
        target.coupon = null;
    }
}
