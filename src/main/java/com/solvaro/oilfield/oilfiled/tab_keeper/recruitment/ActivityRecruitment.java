/*
 * Hosts two child fragments in one content container, a recruitment list and a job list, and
 * switches between them with two tab TextViews in the title bar. initView selects tab 0, and
 * clicks on either tab call setShow. setShow restyles the pair of tabs and then calls
 * showSubFragment, which hides both fragments in one transaction and adds or shows the chosen one.
 * The two fragment fields are filled lazily and recovered from the FragmentManager by tag, so one
 * instance of each is reused across switches.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.recruitment;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.base.YbonBaseActivity;

/**
 * 人才招聘
 */
public class ActivityRecruitment extends YbonBaseActivity {
    /*人才招聘*/
    @InjectView(R.id.img_recruitment_back)
    ImageView img_recruitment_back;
    @InjectView(R.id.img_recruitment_search)
    ImageView img_recruitment_search;
    @InjectView(R.id.tv_recruitment_recruitment)
    TextView tv_recruitment_recruitment;
    @InjectView(R.id.tv_recruitment_findjob)
    TextView tv_recruitment_findjob;

    /**
     * Null until its tab is first shown or it is found by tag "recruitment"; subFragmentJob works
     * the same way with tag "job".
     */
    Fragment subFragmentRecruitment; // 招聘信息Fragment
    Fragment subFragmentJob; // 求职信息Fragment

    @Override
    public int getLayout() {
        return R.layout.activity_recruitment;
    }


    @Override
    public void initView() {
        super.initView();
        // Opens on the recruitment tab; setShow touches the tab TextViews, so they must already be
        // bound when initView runs.
        setShow(0);
    }

    @Override
    @OnClick({R.id.img_recruitment_back
            , R.id.img_recruitment_search
            , R.id.tv_recruitment_recruitment
            , R.id.tv_recruitment_findjob})
    public void onClick(View v) {
        // The back button finishes the activity; the search button has no case here, so only
        // super.onClick acts on it.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.img_recruitment_back:
                finish();
                break;
            case R.id.tv_recruitment_recruitment:
                setShow(0);
                break;
            case R.id.tv_recruitment_findjob:
                setShow(1);
                break;
        }
    }

    /**
     * 根据type显示信息
     *
     * @param type 招聘0  求职1
     */
    private void setShow(int type) {
        // The selected tab gets the pressed background and primary text color, and the other tab
        // gets the plain background and white text; any type other than 0 or 1 leaves both styles
        // unchanged.
        if (type == 0) { // 招聘
            tv_recruitment_recruitment.setBackgroundResource(R.drawable.notice_title_bar_text_bg_left_pressed);
            tv_recruitment_findjob.setBackgroundResource(R.drawable.notice_title_bar_text_bg_right);
            tv_recruitment_recruitment.setTextColor(getResources().getColor(R.color.colorPrimary));
            tv_recruitment_findjob.setTextColor(getResources().getColor(R.color.white));
        }
        if (type == 1) { // 求职
            tv_recruitment_findjob.setBackgroundResource(R.drawable.notice_title_bar_text_bg_right_pressed);
            tv_recruitment_recruitment.setBackgroundResource(R.drawable.notice_title_bar_text_bg_left);
            tv_recruitment_findjob.setTextColor(getResources().getColor(R.color.colorPrimary));
            tv_recruitment_recruitment.setTextColor(getResources().getColor(R.color.white));
        }

        showSubFragment(type);
    }

    /**
     * 显示fragment
     *
     * @param type 招聘0  求职1
     */
    private void showSubFragment(int type) {
        FragmentManager fm = getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // After the activity is recreated these fields are null while the FragmentManager may
        // still hold the fragments, so looking them up by tag avoids adding a second copy to the
        // container.
        if (subFragmentRecruitment == null) {
            subFragmentRecruitment = fm.findFragmentByTag("recruitment");
        }
        if (subFragmentJob == null) {
            subFragmentJob = fm.findFragmentByTag("job");
        }
        // Hiding both first leaves only the chosen fragment visible after commit; for example, the
        // first switch from tab 0 to tab 1 hides the recruitment fragment, creates Fragment_Job,
        // adds it with tag "job", shows it and commits.
        hideSubFragment(ft);

        if (type == 0) { // 招聘
            subFragmentRecruitment = subFragmentRecruitment == null ? new Fragment_Recruitment() : subFragmentRecruitment;

            // add runs once per instance; later switches only show it.
            if (!subFragmentRecruitment.isAdded()) {
                ft.add(R.id.id_recruitment_content, subFragmentRecruitment, "recruitment");
            }

            ft.show(subFragmentRecruitment);
            ft.commit();
        }

        if (type == 1) { // 求职
            subFragmentJob = subFragmentJob == null ? new Fragment_Job() : subFragmentJob;

            if (!subFragmentJob.isAdded()) {
                ft.add(R.id.id_recruitment_content, subFragmentJob, "job");
            }

            ft.show(subFragmentJob);
            ft.commit();
        }
    }

    /**
     * 隐藏fragment
     *
     * @param ft
     */
    public void hideSubFragment(FragmentTransaction ft) {
        if (subFragmentRecruitment != null) {
            ft.hide(subFragmentRecruitment);
        }

        if (subFragmentJob != null) {
            ft.hide(subFragmentJob);
        }
    }

}
