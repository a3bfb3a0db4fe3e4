/*
 * Binds views from the screen's layout to the matching fields of a FleaMarketDeatilsActivity, and
 * sends clicks on six views to its onClick method. reset undoes the field bindings. inject must
 * run after the layout is on the source, because every lookup is required and fails if the id is
 * absent. It must also run before the activity reads any of these fields. Each click passes
 * through ButterKnife's debouncing listener, which hands the tapped view to onClick so that method
 * can switch on its id.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.fleamarket;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.utils.ListViewRuns;
import com.solvaro.oilfield.oilfiled.views.ImageCycleView;

/**
 * Generic over T, so one injector serves the activity and any subclass. It writes the
 * package-visible fields directly.
 */
public class FleaMarketDeatilsActivity$$ViewInjector<T extends FleaMarketDeatilsActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if source has no view with this id. The quoted text names the
        // field in that error, so a layout mismatch points to the right member.
        view = finder.findRequiredView(source, R.id.tv_common_title, "field 'tv_common_title'");
        // castView converts the view to the field's declared type, for example ListViewRuns for
        // flea_lv. A view of another class raises an error that names the same field.
        target.tv_common_title = finder.castView(view, R.id.tv_common_title, "field 'tv_common_title'");
        view = finder.findRequiredView(source, R.id.flea_lv, "field 'flea_lv'");
        target.flea_lv = finder.castView(view, R.id.flea_lv, "field 'flea_lv'");
        view = finder.findRequiredView(source, R.id.flea_sc, "field 'flea_sc'");
        target.flea_sc = finder.castView(view, R.id.flea_sc, "field 'flea_sc'");
        view = finder.findRequiredView(source, R.id.ad_view, "field 'mAdView'");
        target.mAdView = finder.castView(view, R.id.ad_view, "field 'mAdView'");
        view = finder.findRequiredView(source, R.id.rendout_details_titles, "field 'rendout_details_titles'");
        target.rendout_details_titles = finder.castView(view, R.id.rendout_details_titles, "field 'rendout_details_titles'");
        view = finder.findRequiredView(source, R.id.fleak_prick, "field 'fleak_prick'");
        target.fleak_prick = finder.castView(view, R.id.fleak_prick, "field 'fleak_prick'");
        view = finder.findRequiredView(source, R.id.fleak_times, "field 'fleak_times'");
        target.fleak_times = finder.castView(view, R.id.fleak_times, "field 'fleak_times'");
        view = finder.findRequiredView(source, R.id.fleak_nums, "field 'fleak_nums'");
        target.fleak_nums = finder.castView(view, R.id.fleak_nums, "field 'fleak_nums'");
        view = finder.findRequiredView(source, R.id.fleak_link, "field 'fleak_link'");
        target.fleak_link = finder.castView(view, R.id.fleak_link, "field 'fleak_link'");
        view = finder.findRequiredView(source, R.id.fleak_tel, "field 'fleak_tel'");
        target.fleak_tel = finder.castView(view, R.id.fleak_tel, "field 'fleak_tel'");
        view = finder.findRequiredView(source, R.id.fleak_tadd, "field 'fleak_tadd'");
        target.fleak_tadd = finder.castView(view, R.id.fleak_tadd, "field 'fleak_tadd'");
        view = finder.findRequiredView(source, R.id.fleak_dcti, "field 'fleak_dcti'");
        target.fleak_dcti = finder.castView(view, R.id.fleak_dcti, "field 'fleak_dcti'");
        view = finder.findRequiredView(source, R.id.fleak_plnum, "field 'fleak_plnum'");
        target.fleak_plnum = finder.castView(view, R.id.fleak_plnum, "field 'fleak_plnum'");
        view = finder.findRequiredView(source, R.id.fleak_bar, "field 'fleak_bar'");
        target.fleak_bar = finder.castView(view, R.id.fleak_bar, "field 'fleak_bar'");
        view = finder.findRequiredView(source, R.id.fleak_bartv, "field 'fleak_bartv'");
        target.fleak_bartv = finder.castView(view, R.id.fleak_bartv, "field 'fleak_bartv'");
        // This view is both stored in a field and given a click listener, so its lookup
        // description names both the field and the method.
        view = finder.findRequiredView(source, R.id.rentout_details_collect, "field 'rentout_details_collect' and method 'onClick'");
        target.rentout_details_collect = finder.castView(view, R.id.rentout_details_collect, "field 'rentout_details_collect'");
        // The debouncing listener ignores further clicks until the main thread re-enables it, so a
        // quick double tap reaches onClick once.
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    View view) {
                  // All bound views share the activity's single onClick, which tells them apart by
                  // view id.
                  target.onClick(view
                  );
                                    }
          }
        );
        // The remaining five views are only click sources. No field is assigned, and the listener
        // goes straight onto the looked-up view.
        view = finder.findRequiredView(source, R.id.show_more, "method 'onClick'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    View view) {
                  target.onClick(view
                  );
                                    }
          }
        );
        view = finder.findRequiredView(source, R.id.img_common_back, "method 'onClick'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    View view) {
                  target.onClick(view
                  );
                                    }
          }
        );
        view = finder.findRequiredView(source, R.id.tv_details_wirte_commentDP, "method 'onClick'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    View view) {
                  target.onClick(view
                  );
                                    }
          }
        );
        view = finder.findRequiredView(source, R.id.zhu_layout, "method 'onClick'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    View view) {
                  target.onClick(view
                  );
                                    }
          }
        );
        view = finder.findRequiredView(source, R.id.rentout_details_share, "method 'onClick'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    View view) {
                  target.onClick(view
                  );
                                    }
          }
        );
    }

    /**
     * Clears only the fields that inject set. The click listeners stay on their views, and those
     * listeners still hold a reference to target.
     */
    @Override public void reset(T target) {
        target.tv_common_title = null;
        target.flea_lv = null;
        target.flea_sc = null;
        target.mAdView = null;
        target.rendout_details_titles = null;
        target.fleak_prick = null;
        target.fleak_times = null;
        target.fleak_nums = null;
        target.fleak_link = null;
        target.fleak_tel = null;
        target.fleak_tadd = null;
        target.fleak_dcti = null;
        target.fleak_plnum = null;
        target.fleak_bar = null;
        target.fleak_bartv = null;
        target.rentout_details_collect = null;
    }
}
