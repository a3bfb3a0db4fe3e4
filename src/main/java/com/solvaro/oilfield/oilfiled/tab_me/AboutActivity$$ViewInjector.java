/*
 * Binds the about screen's views onto an AboutActivity and sends taps from six of them to its
 * onClick. inject looks up each id through the Finder, casts and stores three views into the
 * target's fields, and wraps each clickable view's click in a DebouncingOnClickListener that
 * forwards to onClick. reset clears those three fields again, so they are only usable between
 * inject and reset.
 */
package com.solvaro.oilfield.oilfiled.tab_me;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvaro.oilfield.oilfiled.R;

public class AboutActivity$$ViewInjector<T extends com.solvaro.oilfield.oilfiled.tab_me.AboutActivity> implements ButterKnife.Injector<T> {
    @Override 
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused for each clickable lookup so the one found view both fills the field and receives
        // the listener.
        View view;
        // The description string names the field and method that need this id, for the error
        // raised when the view is absent from the source.
        view = finder.findRequiredView(source, R.id.img_common_back, "field 'img_common_back' and method 'onClick'");
        target.img_common_back = finder.castView(view, R.id.img_common_back, "field 'img_common_back'");
        // The debouncing listener drops further clicks until it re-enables itself on the main
        // thread, so a quick double tap reaches onClick once.
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    android.view.View v
                ) {
                    target.onClick(v);
                }
            });
        // The title only gets a field and no click listener.
        target.tv_common_title = finder.castView((View) finder.findRequiredView(source, R.id.tv_common_title, "field 'tv_common_title'"), R.id.tv_common_title, "field 'tv_common_title'");
        view = finder.findRequiredView(source, R.id.layout_about_xieyi, "field 'layout_about_xieyi' and method 'onClick'");
        target.layout_about_xieyi = finder.castView(view, R.id.layout_about_xieyi, "field 'layout_about_xieyi'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    android.view.View v
                ) {
                    target.onClick(v);
                }
            });
        // This icon gets a listener but no field, so the activity has to look it up itself.
        view = finder.findRequiredView(source, R.id.iv_android, "method 'onClick'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    android.view.View v
                ) {
                    target.onClick(v);
                }
            });
        view = finder.findRequiredView(source, R.id.iv_ios, "method 'onClick'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    android.view.View v
                ) {
                    target.onClick(v);
                }
            });
        view = finder.findRequiredView(source, R.id.layout_about_phone, "method 'onClick'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    android.view.View v
                ) {
                    target.onClick(v);
                }
            });
        view = finder.findRequiredView(source, R.id.layout_about_quanxian, "method 'onClick'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    android.view.View v
                ) {
                    target.onClick(v);
                }
            });
    }

    /**
     * Only the three stored fields are cleared; the click listeners stay attached to their views.
     */
    @Override public void reset(T target) {
        target.img_common_back = null;
        target.tv_common_title = null;
        target.layout_about_xieyi = null;
    }
}
