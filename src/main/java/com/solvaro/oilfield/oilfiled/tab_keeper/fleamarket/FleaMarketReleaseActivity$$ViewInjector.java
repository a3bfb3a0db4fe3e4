/*
 * Binds the views of FleaMarketReleaseActivity's layout to its fields and sends its clicks to its
 * onClick. inject looks up each required id in source through the Finder, casts the view to the
 * field's declared type and stores it on target. Six ids also get a debouncing listener that
 * passes the tapped view to target.onClick. reset nulls the same nineteen fields, so it undoes
 * only the field bindings of an earlier inject and leaves the listeners in place.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.fleamarket;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvaro.oilfield.oilfiled.R;

/**
 * T is bounded to the activity so this code can write the activity's package-private fields
 * directly.
 */
public class FleaMarketReleaseActivity$$ViewInjector<T extends com.solvaro.oilfield.oilfiled.tab_keeper.fleamarket.FleaMarketReleaseActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted description when the id is missing from the
        // layout, and castView fails when the view is not the field's type, so a layout change
        // shows up at injection time rather than on first use.
        target.rentout_details_share = finder.castView((View) finder.findRequiredView(source, R.id.rentout_details_share, "field 'rentout_details_share'"), R.id.rentout_details_share, "field 'rentout_details_share'");
        target.rentout_details_collect = finder.castView((View) finder.findRequiredView(source, R.id.rentout_details_collect, "field 'rentout_details_collect'"), R.id.rentout_details_collect, "field 'rentout_details_collect'");
        target.tv_common_title = finder.castView((View) finder.findRequiredView(source, R.id.tv_common_title, "field 'tv_common_title'"), R.id.tv_common_title, "field 'tv_common_title'");
        // release_icon is declared as a plain View, so the cast step is not needed.
        target.release_icon = (View) finder.findRequiredView(source, R.id.release_icon, "field 'release_icon'");
        target.mtkss = finder.castView((View) finder.findRequiredView(source, R.id.mtkss, "field 'mtkss'"), R.id.mtkss, "field 'mtkss'");
        target.tz_prick = finder.castView((View) finder.findRequiredView(source, R.id.tz_prick, "field 'tz_prick'"), R.id.tz_prick, "field 'tz_prick'");
        target.tz_content = finder.castView((View) finder.findRequiredView(source, R.id.tz_content, "field 'tz_content'"), R.id.tz_content, "field 'tz_content'");
        target.tz_lxr = finder.castView((View) finder.findRequiredView(source, R.id.tz_lxr, "field 'tz_lxr'"), R.id.tz_lxr, "field 'tz_lxr'");
        target.qq = finder.castView((View) finder.findRequiredView(source, R.id.qq, "field 'qq'"), R.id.qq, "field 'qq'");
        // tz_year is both a field and a click source, so one lookup feeds both the field and the
        // listener, and its description names both for error messages.
        View view = (View) finder.findRequiredView(source, R.id.tz_year, "field 'tz_year' and method 'onClick'");
        target.tz_year = finder.castView(view, R.id.tz_year, "field 'tz_year'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        // DebouncingOnClickListener passes a tap on to doClick and drops rapid
                        // repeats; every listener here forwards to the same target.onClick, which
                        // switches on the view id.
                        target.onClick(p0);
                    }
                });
        target.tz_add = finder.castView((View) finder.findRequiredView(source, R.id.tz_add, "field 'tz_add'"), R.id.tz_add, "field 'tz_add'");
        target.tz_lxtel = finder.castView((View) finder.findRequiredView(source, R.id.tz_lxtel, "field 'tz_lxtel'"), R.id.tz_lxtel, "field 'tz_lxtel'");
        target.tz_quyu = finder.castView((View) finder.findRequiredView(source, R.id.tz_quyu, "field 'tz_quyu'"), R.id.tz_quyu, "field 'tz_quyu'");
        target.tz_showxj = finder.castView((View) finder.findRequiredView(source, R.id.tz_showxj, "field 'tz_showxj'"), R.id.tz_showxj, "field 'tz_showxj'");
        target.sp_xxfl = finder.castView((View) finder.findRequiredView(source, R.id.sp_xxfl, "field 'sp_xxfl'"), R.id.sp_xxfl, "field 'sp_xxfl'");
        target.sp_ly = finder.castView((View) finder.findRequiredView(source, R.id.sp_ly, "field 'sp_ly'"), R.id.sp_ly, "field 'sp_ly'");
        target.tz_prickjy = finder.castView((View) finder.findRequiredView(source, R.id.tz_prickjy, "field 'tz_prickjy'"), R.id.tz_prickjy, "field 'tz_prickjy'");
        target.tz_prickjygh = finder.castView((View) finder.findRequiredView(source, R.id.tz_prickjygh, "field 'tz_prickjygh'"), R.id.tz_prickjygh, "field 'tz_prickjygh'");
        // The layout id iamgeScrollgridview is bound to the field noScrollgridview; because the
        // names differ, renaming either side must keep this mapping.
        target.noScrollgridview = finder.castView((View) finder.findRequiredView(source, R.id.iamgeScrollgridview, "field 'noScrollgridview'"), R.id.iamgeScrollgridview, "field 'noScrollgridview'");
        ((View) finder.findRequiredView(source, R.id.img_common_back, "method 'onClick'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        // Views bound only by method get no field, so the lookup result is used
                        // just to attach the listener.
                        target.onClick(p0);
                    }
                });
        ((View) finder.findRequiredView(source, R.id.phoens, "method 'onClick'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        ((View) finder.findRequiredView(source, R.id.tz_send, "method 'onClick'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        ((View) finder.findRequiredView(source, R.id.tz_quyulayout, "method 'onClick'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        ((View) finder.findRequiredView(source, R.id.tz_xjll, "method 'onClick'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
    }

    @Override
    public void reset(T target) {
        // Only the fields are cleared here; the listeners set in inject stay on the views and
        // still point at target.
        target.rentout_details_share = null;
        target.rentout_details_collect = null;
        target.tv_common_title = null;
        target.release_icon = null;
        target.mtkss = null;
        target.tz_prick = null;
        target.tz_content = null;
        target.tz_lxr = null;
        target.qq = null;
        target.tz_year = null;
        target.tz_add = null;
        target.tz_lxtel = null;
        target.tz_quyu = null;
        target.tz_showxj = null;
        target.sp_xxfl = null;
        target.sp_ly = null;
        target.tz_prickjy = null;
        target.tz_prickjygh = null;
        target.noScrollgridview = null;
    }
}
