/*
 * Binds ConvenientActivityDetails' back image, title text and web view to their layout views, and
 * routes back-image clicks to the target's onClick. reset clears the same three fields.
 */
package com.solvaro.oilfield.oilfiled.beans;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvaro.oilfield.oilfiled.R;

public class ConvenientActivityDetails$$ViewInjector<T extends ConvenientActivityDetails> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is absent from the layout, and the quoted description
        // names the field and method in that error.
        view = (View) finder.findRequiredView(source, R.id.img_common_back, "field 'img_common_back' and method 'onClick'");
        target.img_common_back = finder.castView(view, R.id.img_common_back, "field 'img_common_back'");
        // The debouncing listener ignores repeat taps that arrive before the next frame, so a
        // double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_common_title, "field 'tv_common_title'");
        target.tv_common_title = finder.castView(view, R.id.tv_common_title, "field 'tv_common_title'");
        view = (View) finder.findRequiredView(source, R.id.webview_convenient, "field 'webviewConvenient'");
        target.webviewConvenient = finder.castView(view, R.id.webview_convenient, "field 'webviewConvenient'");

    }

    /**
     * Only the field references are cleared; the click listener stays attached to the view.
     */
    @Override
    public void reset(T target) {
        target.img_common_back = null;
        target.tv_common_title = null;
        target.webviewConvenient = null;

    }
}
