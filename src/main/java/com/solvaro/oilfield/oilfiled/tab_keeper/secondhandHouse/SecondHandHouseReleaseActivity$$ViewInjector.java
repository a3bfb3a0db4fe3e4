/*
 * Binds the release screen's views into the fields of a SecondHandHouseReleaseActivity and wires
 * its clickable views to that activity's single onClick handler. inject looks up each id in the
 * source through the finder, casts the view to the field's type and stores it. Five of those views
 * also get a debouncing click listener that forwards to target.onClick, which tells them apart by
 * view id. reset clears the same set of fields. inject needs a source that already holds the
 * layout, because every lookup here is required.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.secondhandHouse;

import android.view.View;

import butterknife.ButterKnife;

import com.solvaro.oilfield.oilfiled.R;

/**
 * T is bound to the activity type so that the listeners can call target.onClick and the casts can
 * assign straight into its package-visible fields.
 */
public class SecondHandHouseReleaseActivity$$ViewInjector<T extends com.solvaro.oilfield.oilfiled.tab_keeper.secondhandHouse.SecondHandHouseReleaseActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. When a view also needs a click listener, the
        // listener is attached to this same view before the next lookup overwrites the variable.
        View view;
        // findRequiredView fails when the id is not in the source, and the quoted text names the
        // field in that error. castView then converts the view to the field's declared type, here
        // a TextView.
        view = finder.findRequiredView(source, R.id.tv_common_title, "field 'tvCommonTitle'");
        target.tvCommonTitle = finder.castView(view, R.id.tv_common_title, "field 'tvCommonTitle'");
        view = finder.findRequiredView(source, R.id.second_Title, "field 'secondTitle'");
        target.secondTitle = finder.castView(view, R.id.second_Title, "field 'secondTitle'");
        view = finder.findRequiredView(source, R.id.second_Shequ, "field 'secondShequ'");
        target.secondShequ = finder.castView(view, R.id.second_Shequ, "field 'secondShequ'");
        view = finder.findRequiredView(source, R.id.sp_ll, "field 'sp_ll'");
        target.sp_ll = finder.castView(view, R.id.sp_ll, "field 'sp_ll'");
        view = finder.findRequiredView(source, R.id.second_FangWuZhuangxiu, "field 'secondFangWuZhuangxiu'");
        target.secondFangWuZhuangxiu = finder.castView(view, R.id.second_FangWuZhuangxiu, "field 'secondFangWuZhuangxiu'");
        view = finder.findRequiredView(source, R.id.second_huxing, "field 'secondHuxing'");
        target.secondHuxing = finder.castView(view, R.id.second_huxing, "field 'secondHuxing'");
        view = finder.findRequiredView(source, R.id.second_newLouceng, "field 'secondNewLouceng'");
        target.secondNewLouceng = finder.castView(view, R.id.second_newLouceng, "field 'secondNewLouceng'");
        view = finder.findRequiredView(source, R.id.second_AllLouceng, "field 'secondAllLouceng'");
        target.secondAllLouceng = finder.castView(view, R.id.second_AllLouceng, "field 'secondAllLouceng'");
        view = finder.findRequiredView(source, R.id.second_Chaoxiang, "field 'secondChaoxiang'");
        target.secondChaoxiang = finder.castView(view, R.id.second_Chaoxiang, "field 'secondChaoxiang'");
        view = finder.findRequiredView(source, R.id.second_Leixing, "field 'secondLeixing'");
        target.secondLeixing = finder.castView(view, R.id.second_Leixing, "field 'secondLeixing'");
        view = finder.findRequiredView(source, R.id.second_area, "field 'secondArea'");
        target.secondArea = finder.castView(view, R.id.second_area, "field 'secondArea'");
        view = finder.findRequiredView(source, R.id.second_WuYeFei, "field 'secondWuYeFei'");
        target.secondWuYeFei = finder.castView(view, R.id.second_WuYeFei, "field 'secondWuYeFei'");
        view = finder.findRequiredView(source, R.id.second_Introduction, "field 'secondIntroduction'");
        target.secondIntroduction = finder.castView(view, R.id.second_Introduction, "field 'secondIntroduction'");
        view = finder.findRequiredView(source, R.id.second_CanQuan, "field 'secondCanQuan'");
        target.secondCanQuan = finder.castView(view, R.id.second_CanQuan, "field 'secondCanQuan'");
        view = finder.findRequiredView(source, R.id.second_BiaoQian, "field 'secondBiaoQian'");
        target.secondBiaoQian = finder.castView(view, R.id.second_BiaoQian, "field 'secondBiaoQian'");
        view = finder.findRequiredView(source, R.id.second_yuanPrice, "field 'secondYuanPrice'");
        target.secondYuanPrice = finder.castView(view, R.id.second_yuanPrice, "field 'secondYuanPrice'");
        view = finder.findRequiredView(source, R.id.second_xianPrice, "field 'secondXianPrice'");
        target.secondXianPrice = finder.castView(view, R.id.second_xianPrice, "field 'secondXianPrice'");
        // The description names both the field and onClick because this view is stored and also
        // made clickable, so a missing view breaks both bindings at once.
        view = finder.findRequiredView(source, R.id.second_JunGongYear, "field 'secondJunGongYear' and method 'onClick'");
        target.secondJunGongYear = finder.castView(view, R.id.second_JunGongYear, "field 'secondJunGongYear'");
        // DebouncingOnClickListener calls doClick only for clicks it does not treat as a repeat,
        // so a quick double tap reaches target.onClick once.
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View v
                    ) {
                        target.onClick(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.second_linkMen, "field 'secondLinkMen'");
        target.secondLinkMen = finder.castView(view, R.id.second_linkMen, "field 'secondLinkMen'");
        view = finder.findRequiredView(source, R.id.second_tel, "field 'secondTel'");
        target.secondTel = finder.castView(view, R.id.second_tel, "field 'secondTel'");
        // The add-image text is both stored and clickable, in the same way as the completion year
        // and the address fields.
        view = finder.findRequiredView(source, R.id.tv_second_hand_house_release_add, "field 'tvSecondHandHouseReleaseAdd' and method 'onClick'");
        target.tvSecondHandHouseReleaseAdd = finder.castView(view, R.id.tv_second_hand_house_release_add, "field 'tvSecondHandHouseReleaseAdd'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View v
                    ) {
                        target.onClick(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.second_shangye, "field 'secondShangye'");
        target.secondShangye = finder.castView(view, R.id.second_shangye, "field 'secondShangye'");
        view = finder.findRequiredView(source, R.id.second_jiaoyu, "field 'secondJiaoyu'");
        target.secondJiaoyu = finder.castView(view, R.id.second_jiaoyu, "field 'secondJiaoyu'");
        view = finder.findRequiredView(source, R.id.second_yiliao, "field 'secondYiliao'");
        target.secondYiliao = finder.castView(view, R.id.second_yiliao, "field 'secondYiliao'");
        view = finder.findRequiredView(source, R.id.second_jiaotong, "field 'secondJiaotong'");
        target.secondJiaotong = finder.castView(view, R.id.second_jiaotong, "field 'secondJiaotong'");
        view = finder.findRequiredView(source, R.id.second_Address, "field 'secondAddress' and method 'onClick'");
        target.secondAddress = finder.castView(view, R.id.second_Address, "field 'secondAddress'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View v
                    ) {
                        target.onClick(v);
                    }
                });
        // The id iamgeScrollgridview is stored into noScrollgridview. The field and id names
        // differ, so search by the id when the layout changes.
        view = finder.findRequiredView(source, R.id.iamgeScrollgridview, "field 'noScrollgridview'");
        target.noScrollgridview = finder.castView(view, R.id.iamgeScrollgridview, "field 'noScrollgridview'");
        // The back image and the release button have no fields. They are looked up only to attach
        // listeners, so reset has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.img_common_back, "method 'onClick'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View v
                    ) {
                        target.onClick(v);
                    }
                });
        // Clicks on the release button go to target.onClick, which checks the form and posts it.
        view = finder.findRequiredView(source, R.id.community_activities_release_button, "method 'onClick'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View v
                    ) {
                        target.onClick(v);
                    }
                });
    }

    /**
     * reset nulls all 27 fields that inject assigned but leaves the click listeners on the views.
     * After it runs, the activity must not touch these fields until inject runs again.
     */
    @Override
    public void reset(T target) {
        target.tvCommonTitle = null;
        target.secondTitle = null;
        target.secondShequ = null;
        target.sp_ll = null;
        target.secondFangWuZhuangxiu = null;
        target.secondHuxing = null;
        target.secondNewLouceng = null;
        target.secondAllLouceng = null;
        target.secondChaoxiang = null;
        target.secondLeixing = null;
        target.secondArea = null;
        target.secondWuYeFei = null;
        target.secondIntroduction = null;
        target.secondCanQuan = null;
        target.secondBiaoQian = null;
        target.secondYuanPrice = null;
        target.secondXianPrice = null;
        target.secondJunGongYear = null;
        target.secondLinkMen = null;
        target.secondTel = null;
        target.tvSecondHandHouseReleaseAdd = null;
        target.secondShangye = null;
        target.secondJiaoyu = null;
        target.secondYiliao = null;
        target.secondJiaotong = null;
        target.secondAddress = null;
        target.noScrollgridview = null;
    }
}
