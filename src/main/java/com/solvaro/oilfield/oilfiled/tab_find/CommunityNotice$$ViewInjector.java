/*
 * Binds a CommunityNotice-type target to its layout. The header image view is looked up, cast and
 * stored in the target's field. The back view and the search view both get click listeners that
 * forward to the target's single onClick, which switches on the view id. inject needs the layout
 * already in place, because each lookup is required. reset clears only the image field and leaves
 * the listeners on the views.
 */
package com.solvaro.oilfield.oilfiled.tab_find;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvaro.oilfield.oilfiled.R;

public class CommunityNotice$$ViewInjector<T extends com.solvaro.oilfield.oilfiled.tab_find.CommunityNotice> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string is used only to name the field in the error raised when the id is
        // missing from the layout.
        view = finder.findRequiredView(source, R.id.imageview_community_notice_top, "field 'imageviewCommunityNoticeTop'");
        target.imageviewCommunityNoticeTop = (ImageView) finder.castView(view, R.id.imageview_community_notice_top, "field 'imageviewCommunityNoticeTop'");
        view = finder.findRequiredView(source, R.id.img_food_back, "method 'onClick'");
        // The debouncing wrapper ignores clicks that arrive while one is already being handled, so
        // a quick double tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View clickedView
            ) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.img_community_notice_search, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View clickedView
            ) {
                target.onClick(clickedView);
            }
        });    }

    @Override
    public void reset(T target) {
        target.imageviewCommunityNoticeTop = null;    }
}
