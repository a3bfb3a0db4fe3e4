/*
 * Binds the housekeeping release screen's views and click handlers to an activity through
 * ButterKnife's Injector contract. inject looks up each view by id in the given source, casts it
 * to the type of the target field and stores it. It also attaches debouncing click listeners to
 * three views, and all three forward to the target's single onClick. reset clears the stored view
 * fields again, so the fields hold views only between a call to inject and a call to reset.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.housekeeping;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvaro.oilfield.oilfiled.R;

/**
 * The bound on T lets inject assign the activity's package-visible view fields and call its
 * onClick directly.
 */
public class HouseKeepingReleaseActivity$$ViewInjector<T extends com.solvaro.oilfield.oilfiled.tab_keeper.housekeeping.HouseKeepingReleaseActivity>
        implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // release_icon is declared as a plain View, so it is stored without castView and the same
        // reference gets the click listener below.
        view = (View) finder.findRequiredView(source, R.id.release_icon, "field 'release_icon' and method 'onClick'");
        target.release_icon = view;
        // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables itself
        // after an accepted one, so a quick double tap reaches onClick once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        // castView casts the found view to the declared field type. A layout view of an
        // incompatible class fails here with the quoted field name in the message.
        target.rentout_details_share = finder.castView((View) finder.findRequiredView(source, R.id.rentout_details_share, "field 'rentout_details_share'"), R.id.rentout_details_share, "field 'rentout_details_share'");
        target.rentout_details_collect = finder.castView((View) finder.findRequiredView(source, R.id.rentout_details_collect, "field 'rentout_details_collect'"), R.id.rentout_details_collect, "field 'rentout_details_collect'");
        target.tv_common_title = finder.castView((View) finder.findRequiredView(source, R.id.tv_common_title, "field 'tv_common_title'"), R.id.tv_common_title, "field 'tv_common_title'");
        target.checkBox = finder.castView((View) finder.findRequiredView(source, R.id.checkBox, "field 'checkBox'"), R.id.checkBox, "field 'checkBox'");
        target.checkBox2 = finder.castView((View) finder.findRequiredView(source, R.id.checkBox2, "field 'checkBox2'"), R.id.checkBox2, "field 'checkBox2'");
        target.checkBox4 = finder.castView((View) finder.findRequiredView(source, R.id.checkBox4, "field 'checkBox4'"), R.id.checkBox4, "field 'checkBox4'");
        target.checkBox3 = finder.castView((View) finder.findRequiredView(source, R.id.checkBox3, "field 'checkBox3'"), R.id.checkBox3, "field 'checkBox3'");
        target.checkBox5 = finder.castView((View) finder.findRequiredView(source, R.id.checkBox5, "field 'checkBox5'"), R.id.checkBox5, "field 'checkBox5'");
        target.checkBox6 = finder.castView((View) finder.findRequiredView(source, R.id.checkBox6, "field 'checkBox6'"), R.id.checkBox6, "field 'checkBox6'");
        target.checkBox9 = finder.castView((View) finder.findRequiredView(source, R.id.checkBox9, "field 'checkBox9'"), R.id.checkBox9, "field 'checkBox9'");
        target.checkBox8 = finder.castView((View) finder.findRequiredView(source, R.id.checkBox8, "field 'checkBox8'"), R.id.checkBox8, "field 'checkBox8'");
        target.checkBox7 = finder.castView((View) finder.findRequiredView(source, R.id.checkBox7, "field 'checkBox7'"), R.id.checkBox7, "field 'checkBox7'");
        target.checkBox10 = finder.castView((View) finder.findRequiredView(source, R.id.checkBox10, "field 'checkBox10'"), R.id.checkBox10, "field 'checkBox10'");
        target.spinnerHousekeepingRelease = finder.castView((View) finder.findRequiredView(source, R.id.spinner_housekeeping_release, "field 'spinnerHousekeepingRelease'"), R.id.spinner_housekeeping_release, "field 'spinnerHousekeepingRelease'");
        target.etHouseKeepingReleaseLinkmen = finder.castView((View) finder.findRequiredView(source, R.id.et_houseKeeping_release_linkmen, "field 'etHouseKeepingReleaseLinkmen'"), R.id.et_houseKeeping_release_linkmen, "field 'etHouseKeepingReleaseLinkmen'");
        target.etHouseKeepingReleaseTel = finder.castView((View) finder.findRequiredView(source, R.id.et_houseKeeping_release_tel, "field 'etHouseKeepingReleaseTel'"), R.id.et_houseKeeping_release_tel, "field 'etHouseKeepingReleaseTel'");
        target.etHouseKeepingReleaseTitle = finder.castView((View) finder.findRequiredView(source, R.id.et_houseKeeping_release_title, "field 'etHouseKeepingReleaseTitle'"), R.id.et_houseKeeping_release_title, "field 'etHouseKeepingReleaseTitle'");
        target.etHouseKeepingReleaseContent = finder.castView((View) finder.findRequiredView(source, R.id.et_houseKeeping_release_content, "field 'etHouseKeepingReleaseContent'"), R.id.et_houseKeeping_release_content, "field 'etHouseKeepingReleaseContent'");
        target.ivHouseKeepingIvtop = finder.castView((View) finder.findRequiredView(source, R.id.iv_houseKeeping_ivtop, "field 'ivHouseKeepingIvtop'"), R.id.iv_houseKeeping_ivtop, "field 'ivHouseKeepingIvtop'");
        // The back button and the confirm button get click handlers only and are never stored on
        // the target, which is why reset does not touch them.
        view = (View) finder.findRequiredView(source, R.id.img_common_back, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        // All three listeners call the same target.onClick, which tells them apart by the clicked
        // view's id.
        view = (View) finder.findRequiredView(source, R.id.button_houseKeeping_release_button, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
    }

    @Override
    public void reset(T target) {
        // Nulls every field that inject assigned, dropping the view references. Listeners already
        // set on the views are left in place.
        target.release_icon = null;
        target.rentout_details_share = null;
        target.rentout_details_collect = null;
        target.tv_common_title = null;
        target.checkBox = null;
        target.checkBox2 = null;
        target.checkBox4 = null;
        target.checkBox3 = null;
        target.checkBox5 = null;
        target.checkBox6 = null;
        target.checkBox9 = null;
        target.checkBox8 = null;
        target.checkBox7 = null;
        target.checkBox10 = null;
        target.spinnerHousekeepingRelease = null;
        target.etHouseKeepingReleaseLinkmen = null;
        target.etHouseKeepingReleaseTel = null;
        target.etHouseKeepingReleaseTitle = null;
        target.etHouseKeepingReleaseContent = null;
        target.ivHouseKeepingIvtop = null;
    }
}
