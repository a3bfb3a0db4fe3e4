/*
 * Binds the six views of the phone-rebinding screen onto the activity's fields and sends clicks
 * from three of them to its one onClick method. inject finds each view by resource id in the given
 * source, casts it to the field's declared type and stores it on the target. reset clears the same
 * six fields. The back image, the get-code button and the submit button share one onClick, so the
 * activity tells them apart by view id.
 */
package com.solvaro.oilfield.oilfiled.tab_me;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvaro.oilfield.oilfiled.R;

public class BindTelStep3tActivity$$ViewInjector<T extends com.solvaro.oilfield.oilfiled.tab_me.BindTelStep3tActivity> implements ButterKnife.Injector<T> {

    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description names both the field and the click method, so the error findRequiredView
        // raises for a missing view says what needed it.
        view = finder.findRequiredView(source, R.id.img_common_back, "field 'img_common_back' and method 'onClick'");
        target.img_common_back = finder.castView(view, R.id.img_common_back, "field 'img_common_back'");
        // DebouncingOnClickListener drops a further click that arrives before the previous one has
        // been dispatched, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View v
            ) {
                target.onClick(v);
            }
        });
        // Views with no click handler are looked up and cast in one expression, with the same id
        // passed to both calls.
        target.tv_common_title = finder.castView(finder.findRequiredView(source, R.id.tv_common_title, "field 'tv_common_title'"), R.id.tv_common_title, "field 'tv_common_title'");
        target.et_bind_tel3_telnum = finder.castView(finder.findRequiredView(source, R.id.et_bind_tel3_telnum, "field 'et_bind_tel3_telnum'"), R.id.et_bind_tel3_telnum, "field 'et_bind_tel3_telnum'");
        view = finder.findRequiredView(source, R.id.btn_bind_tel3_get_check_code, "field 'btn_bind_tel3_get_check_code' and method 'onClick'");
        target.btn_bind_tel3_get_check_code = finder.castView(view, R.id.btn_bind_tel3_get_check_code, "field 'btn_bind_tel3_get_check_code'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View v
            ) {
                target.onClick(v);
            }
        });
        target.et_bind_tel3_checkcode = finder.castView(finder.findRequiredView(source, R.id.et_bind_tel3_checkcode, "field 'et_bind_tel3_checkcode'"), R.id.et_bind_tel3_checkcode, "field 'et_bind_tel3_checkcode'");
        view = finder.findRequiredView(source, R.id.btn_bind_tel3_send, "field 'btn_bind_tel3_send' and method 'onClick'");
        target.btn_bind_tel3_send = finder.castView(view, R.id.btn_bind_tel3_send, "field 'btn_bind_tel3_send'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View v
            ) {
                target.onClick(v);
            }
        });
    }

    /**
     * Nulls exactly the fields inject set; the click listeners stay attached to the views
     * themselves.
     */
    @Override public void reset(T target) {
        target.img_common_back = null;
        target.tv_common_title = null;
        target.et_bind_tel3_telnum = null;
        target.btn_bind_tel3_get_check_code = null;
        target.et_bind_tel3_checkcode = null;
        target.btn_bind_tel3_send = null;
    }
}
