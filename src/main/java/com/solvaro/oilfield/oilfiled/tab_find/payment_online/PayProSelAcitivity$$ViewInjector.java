/*
 * Binds the payment-type screen's title into a PayProSelAcitivity. It also sets debouncing click
 * listeners on the back button and the pay_wy item, both calling target.onClick.
 */
package com.solvaro.oilfield.oilfiled.tab_find.payment_online;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvaro.oilfield.oilfiled.R;

public class PayProSelAcitivity$$ViewInjector<T extends PayProSelAcitivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // The title is the only view kept in a field; the other two views only receive listeners.
        target.title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title_text, "field 'title'"), R.id.title_text, "field 'title'");
        ((View) finder.findRequiredView(source, R.id.title_back, "method 'onClick'"))
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });
        ((View) finder.findRequiredView(source, R.id.pay_wy, "method 'onClick'"))
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });
    }

    /**
     * Clears the one bound field; the listeners remain on their views.
     */
    @Override
    public void reset(T target) {
        target.title = null;
    }
}
