/*
 * Binds DoctorMoredActivity's title TextView and list to its fields, and routes back-button clicks
 * to its onClick. reset clears only the two view fields, because the click listener is not stored
 * in a field.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.health;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvaro.oilfield.oilfiled.R;

public class DoctorMoredActivity$$ViewInjector<T extends com.solvaro.oilfield.oilfiled.tab_keeper.health.DoctorMoredActivity> implements ButterKnife.Injector<T> {
	@Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = (View) finder.findRequiredView(source, R.id.tv_common_title, "field 'tv_common_title'");
		target.tv_common_title = (TextView) finder.castView(view, R.id.tv_common_title, "field 'tv_common_title'");
		view = (View) finder.findRequiredView(source, R.id.listview, "field 'listview_fleamarket_list'");
		target.listview_fleamarket_list = (ListView) finder.castView(view, R.id.listview, "field 'listview_fleamarket_list'");
		view = (View) finder.findRequiredView(source, R.id.img_common_back, "method 'onClick'");
		// The debouncing listener drops clicks that come too soon after a previous one, then calls
		// target.onClick.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	@Override public void reset(T target) {
		target.tv_common_title = null;
		target.listview_fleamarket_list = null;
	}
}
