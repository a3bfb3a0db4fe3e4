/*
 * Binds the views of the flea-market release screen to fields of the target activity and routes
 * their clicks to its onClick method. inject asks the finder for each required view by id from the
 * source, casts it to the field's declared type and stores it on the target. Six of the ids also
 * get a debounced click listener that forwards the clicked view to target.onClick. reset nulls the
 * same sixteen fields, so it undoes the field side of inject; the listeners stay attached to the
 * views.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.fleamarket;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvaro.oilfield.oilfiled.R;

/**
 * T is bounded by the activity class, so the package-visible fields and onClick are reachable
 * without reflection.
 */
public class FleaMarketReleaseActivitycopy$$ViewInjector<T extends FleaMarketReleaseActivitycopy> implements ButterKnife.Injector<T> {
    /**
     * The ids are resolved in a fixed order, and findRequiredView fails on the first id missing
     * from the source layout. The description string, such as "field 'tz_year'", names which
     * binding failed in that error.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rentout_details_share, "field 'rentout_details_share'");
        target.rentout_details_share = finder.castView(view, R.id.rentout_details_share, "field 'rentout_details_share'");
        view = finder.findRequiredView(source, R.id.rentout_details_collect, "field 'rentout_details_collect'");
        target.rentout_details_collect = finder.castView(view, R.id.rentout_details_collect, "field 'rentout_details_collect'");
        view = finder.findRequiredView(source, R.id.tv_common_title, "field 'tv_common_title'");
        target.tv_common_title = finder.castView(view, R.id.tv_common_title, "field 'tv_common_title'");
        // release_icon is declared as a plain View, so it is stored without a castView call.
        view = finder.findRequiredView(source, R.id.release_icon, "field 'release_icon' and method 'onClick'");
        target.release_icon = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
        // handled, so rapid double taps reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                View v
            ) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.mtkss, "field 'mtkss'");
        target.mtkss = finder.castView(view, R.id.mtkss, "field 'mtkss'");
        view = finder.findRequiredView(source, R.id.tz_prick, "field 'tz_prick'");
        target.tz_prick = finder.castView(view, R.id.tz_prick, "field 'tz_prick'");
        view = finder.findRequiredView(source, R.id.tz_content, "field 'tz_content'");
        target.tz_content = finder.castView(view, R.id.tz_content, "field 'tz_content'");
        view = finder.findRequiredView(source, R.id.tz_lxr, "field 'tz_lxr'");
        target.tz_lxr = finder.castView(view, R.id.tz_lxr, "field 'tz_lxr'");
        // tz_year is both a bound field and a click source, so the same view gets a cast field
        // assignment and a listener.
        view = finder.findRequiredView(source, R.id.tz_year, "field 'tz_year' and method 'onClick'");
        target.tz_year = finder.castView(view, R.id.tz_year, "field 'tz_year'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                View v
            ) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tz_add, "field 'tz_add'");
        target.tz_add = finder.castView(view, R.id.tz_add, "field 'tz_add'");
        view = finder.findRequiredView(source, R.id.tz_lxtel, "field 'tz_lxtel'");
        target.tz_lxtel = finder.castView(view, R.id.tz_lxtel, "field 'tz_lxtel'");
        view = finder.findRequiredView(source, R.id.tz_quyu, "field 'tz_quyu'");
        target.tz_quyu = finder.castView(view, R.id.tz_quyu, "field 'tz_quyu'");
        view = finder.findRequiredView(source, R.id.tz_showxj, "field 'tz_showxj'");
        target.tz_showxj = finder.castView(view, R.id.tz_showxj, "field 'tz_showxj'");
        view = finder.findRequiredView(source, R.id.sp_sjlx, "field 'sp_sjlx'");
        target.sp_sjlx = finder.castView(view, R.id.sp_sjlx, "field 'sp_sjlx'");
        view = finder.findRequiredView(source, R.id.tz_prickjy, "field 'tz_prickjy'");
        target.tz_prickjy = finder.castView(view, R.id.tz_prickjy, "field 'tz_prickjy'");
        view = finder.findRequiredView(source, R.id.tz_prickjygh, "field 'tz_prickjygh'");
        target.tz_prickjygh = finder.castView(view, R.id.tz_prickjygh, "field 'tz_prickjygh'");
        // These last four ids only route clicks; no field holds them, which is why reset does not
        // touch them.
        view = finder.findRequiredView(source, R.id.img_common_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                View v
            ) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tz_send, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                View v
            ) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tz_quyulayout, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                View v
            ) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tz_xjll, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                View v
            ) {
                target.onClick(v);
            }
        });
    }

    /**
     * Called when the bindings are released; it clears each stored view so the target no longer
     * holds references to them.
     */
    @Override public void reset(T target) {
        target.rentout_details_share = null;
        target.rentout_details_collect = null;
        target.tv_common_title = null;
        target.release_icon = null;
        target.mtkss = null;
        target.tz_prick = null;
        target.tz_content = null;
        target.tz_lxr = null;
        target.tz_year = null;
        target.tz_add = null;
        target.tz_lxtel = null;
        target.tz_quyu = null;
        target.tz_showxj = null;
        target.sp_sjlx = null;
        target.tz_prickjy = null;
        target.tz_prickjygh = null;
    }
}
