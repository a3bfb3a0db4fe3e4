/*
 * Binds the detail screen's annotated view fields and click handlers without reflection. inject
 * looks up each required view in source by resource ID, casts it to the field's declared type and
 * stores it on the target. It then gives three views a debouncing click listener that forwards to
 * the target's single onClick. reset only nulls those same view fields, so it is meant to follow
 * inject once the views are no longer needed.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.todaylife;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.utils.ListViewRuns;
import com.solvaro.oilfield.oilfiled.views.ImageCycleView;

public class ToDayLifeDetileActivity$$ViewInjector<T extends com.solvaro.oilfield.oilfiled.tab_keeper.todaylife.ToDayLifeDetileActivity> implements ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each pair of lines finds a view by ID and casts it; the quoted text names the field or
        // method in the error Butter Knife raises when the view is missing or of another type.
        view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
        target.tvCount = (TextView) finder.castView(view, R.id.tv_count, "field 'tvCount'");
        view = finder.findRequiredView(source, R.id.ad_view, "field 'ad_view'");
        target.ad_view = (ImageCycleView) finder.castView(view, R.id.ad_view, "field 'ad_view'");
        view = finder.findRequiredView(source, R.id.tv_common_title, "field 'title_tv'");
        target.title_tv = (TextView) finder.castView(view, R.id.tv_common_title, "field 'title_tv'");
        view = finder.findRequiredView(source, R.id.fleak_plnum, "field 'fleak_plnum'");
        target.fleak_plnum = (TextView) finder.castView(view, R.id.fleak_plnum, "field 'fleak_plnum'");
        view = finder.findRequiredView(source, R.id.rentout_details_collect, "field 'collect_iv'");
        target.collect_iv = (ImageView) finder.castView(view, R.id.rentout_details_collect, "field 'collect_iv'");
        view = finder.findRequiredView(source, R.id.time_tv, "field 'time_tv'");
        target.time_tv = (TextView) finder.castView(view, R.id.time_tv, "field 'time_tv'");
        view = finder.findRequiredView(source, R.id.consult_title_tv, "field 'consult_title_tv'");
        target.consult_title_tv = (TextView) finder.castView(view, R.id.consult_title_tv, "field 'consult_title_tv'");
        view = finder.findRequiredView(source, R.id.newhouse_listPl, "field 'newhouse_listPl'");
        target.newhouse_listPl = (ListViewRuns) finder.castView(view, R.id.newhouse_listPl, "field 'newhouse_listPl'");
        view = finder.findRequiredView(source, R.id.wv_tody_ext_content, "field 'wvContent'");
        target.wvContent = (WebView) finder.castView(view, R.id.wv_tody_ext_content, "field 'wvContent'");
        view = finder.findRequiredView(source, R.id.iv_tody_ext_content, "field 'ivContent'");
        target.ivContent = (ImageView) finder.castView(view, R.id.iv_tody_ext_content, "field 'ivContent'");
        // Back, write-comment and the comment-list layout all forward to one onClick, which
        // branches on the clicked view's ID; the debouncing wrapper drops rapid repeat taps.
        view = finder.findRequiredView(source, R.id.img_common_back, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View clicked
                    ) {
                        target.onClick(clicked);
                    }
                });
        view = finder.findRequiredView(source, R.id.zhu_layout, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View clicked
                    ) {
                        target.onClick(clicked);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_details_wirte_commentDP, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View clicked
                    ) {
                        target.onClick(clicked);
                    }
                });
    }

    @Override
    public void reset(T target) {
        // Only the ten view fields are cleared here; the click listeners set in inject stay
        // attached to their views.
        target.tvCount = null;
        target.ad_view = null;
        target.title_tv = null;
        target.fleak_plnum = null;
        target.collect_iv = null;
        target.time_tv = null;
        target.consult_title_tv = null;
        target.newhouse_listPl = null;
        target.wvContent = null;
        target.ivContent = null;
    }
}
