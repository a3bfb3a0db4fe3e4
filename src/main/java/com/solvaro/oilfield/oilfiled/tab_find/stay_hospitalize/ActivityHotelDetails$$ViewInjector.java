/*
 * Binds the twelve views of ActivityHotelDetails's layout to the activity's fields and connects
 * the back arrow, the contact row and the all-comments text to the activity's onClick. Each view
 * is found by id in source and cast to the field's declared type; the three clickable views get a
 * DebouncingOnClickListener that forwards to target.onClick. reset nulls every field that inject
 * set, so both methods must stay in step when a field is added.
 */
package com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvaro.oilfield.oilfiled.R;

public class ActivityHotelDetails$$ViewInjector<T extends com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.ActivityHotelDetails> implements ButterKnife.Injector<T> {
    /**
     * Holds a clickable view between its lookup and the installation of its listener.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with this description if the id is absent, so every id here must
        // exist in the activity's layout.
        target.title = finder.castView((View) finder.findRequiredView(source, R.id.tv_common_title, "field 'title'"), R.id.tv_common_title, "field 'title'");
        // back_jt is both a bound field and a click target, so one lookup serves both.
        view = finder.findRequiredView(source, R.id.back_jt, "field 'back' and method 'onClick'");
        target.back = finder.castView(view, R.id.back_jt, "field 'back'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    View v
                ) {
                    target.onClick(v);
                }
            });
        target.tvScore = finder.castView((View) finder.findRequiredView(source, R.id.hotel_detail_tv_score, "field 'tvScore'"), R.id.hotel_detail_tv_score, "field 'tvScore'");
        // A click on the contact row reaches onClick, which dials the hotel's phone.
        view = finder.findRequiredView(source, R.id.hotel_detail_rl_contact, "field 'rlContact' and method 'onClick'");
        target.rlContact = finder.castView(view, R.id.hotel_detail_rl_contact, "field 'rlContact'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    View v
                ) {
                    target.onClick(v);
                }
            });
        target.tvSummary = finder.castView((View) finder.findRequiredView(source, R.id.hotel_detail_tv_summary, "field 'tvSummary'"), R.id.hotel_detail_tv_summary, "field 'tvSummary'");
        target.ivImg = finder.castView((View) finder.findRequiredView(source, R.id.hotel_detail_iv_img, "field 'ivImg'"), R.id.hotel_detail_iv_img, "field 'ivImg'");
        // castView casts to the field's type, here ListViewForScrollView, so the layout element
        // must be of that class.
        target.list = finder.castView((View) finder.findRequiredView(source, R.id.hotel_detail_lv_list, "field 'list'"), R.id.hotel_detail_lv_list, "field 'list'");
        // The item_comment_* views are looked up on the same source as the rest, so the layout
        // must contain one comment block directly, not only inside list rows.
        target.tvCommentScore = finder.castView((View) finder.findRequiredView(source, R.id.item_comment_score, "field 'tvCommentScore'"), R.id.item_comment_score, "field 'tvCommentScore'");
        target.tvCommentName = finder.castView((View) finder.findRequiredView(source, R.id.item_comment_name, "field 'tvCommentName'"), R.id.item_comment_name, "field 'tvCommentName'");
        target.tvCommentTime = finder.castView((View) finder.findRequiredView(source, R.id.item_comment_time, "field 'tvCommentTime'"), R.id.item_comment_time, "field 'tvCommentTime'");
        target.tvCommentContent = finder.castView((View) finder.findRequiredView(source, R.id.item_comment_content, "field 'tvCommentContent'"), R.id.item_comment_content, "field 'tvCommentContent'");
        // The all-comments text also reports its clicks to onClick.
        view = finder.findRequiredView(source, R.id.hotel_comment_tv_all, "field 'tvCommentAll' and method 'onClick'");
        target.tvCommentAll = finder.castView(view, R.id.hotel_comment_tv_all, "field 'tvCommentAll'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    View v
                ) {
                    target.onClick(v);
                }
            });
    }

    /**
     * Clears each of the twelve fields set in inject.
     */
    @Override public void reset(T target) {
        target.title = null;
        target.back = null;
        target.tvScore = null;
        target.rlContact = null;
        target.tvSummary = null;
        target.ivImg = null;
        target.list = null;
        target.tvCommentScore = null;
        target.tvCommentName = null;
        target.tvCommentTime = null;
        target.tvCommentContent = null;
        target.tvCommentAll = null;
    }
}
