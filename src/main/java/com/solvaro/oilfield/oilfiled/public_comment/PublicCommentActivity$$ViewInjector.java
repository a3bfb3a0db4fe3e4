/*
 * Binds PublicCommentActivity's title, search icon and publish text views from its layout. It also
 * puts a debounced click listener on the back button that forwards to the activity's onClick.
 * findRequiredView fails with the quoted field or method description when an id is missing from
 * the layout.
 */
package com.solvaro.oilfield.oilfiled.public_comment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvaro.oilfield.oilfiled.R;

public class PublicCommentActivity$$ViewInjector<T extends com.solvaro.oilfield.oilfiled.public_comment.PublicCommentActivity> implements ButterKnife.Injector<T>{

	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		target.tv_common_title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_common_title, "field 'tv_common_title'"), R.id.tv_common_title, "field 'tv_common_title'");
		target.consult_search = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.consult_search, "field 'consult_search'"), R.id.consult_search, "field 'consult_search'");
		target.consult_fb = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.consult_fb, "field 'consult_fb'"), R.id.consult_fb, "field 'consult_fb'");
		((View) finder.findRequiredView(source, R.id.img_common_back, "method 'onClick'")).setOnClickListener(
			new DebouncingOnClickListener() {

				@Override
				public void doClick(View v) {
					target.onClick(v);
				}

			});
	}

	@Override
	public void reset(T target) {
		// Only the three view fields are cleared; the back button's listener stays attached to its
		// view.
		target.tv_common_title = null;
		target.consult_search = null;
		target.consult_fb = null;
	}

}
