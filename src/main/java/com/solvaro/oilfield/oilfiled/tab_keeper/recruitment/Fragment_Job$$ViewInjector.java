/*
 * Binds Fragment_Job's two filter-bar TextViews and its ListView from the inflated view. Both
 * TextViews get a debouncing listener that forwards clicks to the fragment's onClick, while the
 * ListView is bound with no listener. reset nulls all three fields.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.recruitment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvaro.oilfield.oilfiled.R;

public class Fragment_Job$$ViewInjector<T extends Fragment_Job> extends Object
    implements ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView raises an error carrying the description string when the id is missing,
        // so the inflated layout must contain each of these ids.
        view = finder.findRequiredView(source, R.id.tv_filterbar_job_year, "field 'tv_filterbar_job_year' and method 'onClick'");
        target.tv_filterbar_job_year = finder.castView(view, R.id.tv_filterbar_job_year, "field 'tv_filterbar_job_year'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
            target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_filterbar_job_type, "field 'tv_filterbar_job_type' and method 'onClick'");
        target.tv_filterbar_job_type = finder.castView(view, R.id.tv_filterbar_job_type, "field 'tv_filterbar_job_type'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
            target.onClick(p0);
            }
        });
        // Look-up and cast happen in one step, and no click handling is attached.
        target.listview_job = finder.castView(finder.findRequiredView(source, R.id.listview_job, "field 'listview_job'"), R.id.listview_job, "field 'listview_job'");
    }

    @Override
    public void reset(T target) {
        target.tv_filterbar_job_year = null;
        target.tv_filterbar_job_type = null;
        target.listview_job = null;
    }
}
