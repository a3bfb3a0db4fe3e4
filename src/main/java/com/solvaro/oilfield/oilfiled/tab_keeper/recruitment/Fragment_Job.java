/*
 * Shows a list of job-seeker entries under a filter bar whose two buttons each toggle a filter
 * panel in a shared child container. onCreateView binds the views, registers with EventBus and
 * fills the list. Clicks on the filter buttons open or close the year or type panel, and an
 * EventBus event closes whichever panel is open. Network callbacks arrive through INetResult, and
 * each one dismisses the wait dialog that showWaitDialog creates lazily.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.recruitment;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.adapter.JobListAdapter;
import com.solvaro.oilfield.oilfiled.beans.JobList;
import com.solvaro.oilfield.oilfiled.beans.YbonEvent;
import com.solvaro.oilfield.oilfiled.interf.INetResult;
import com.solvaro.oilfield.oilfiled.utils.DialogHelp;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 人才招聘-求职
 */
public class Fragment_Job extends Fragment implements INetResult, View.OnClickListener {
    //过滤栏
    @InjectView(R.id.tv_filterbar_job_year)
    TextView tv_filterbar_job_year;
    @InjectView(R.id.tv_filterbar_job_type)
    TextView tv_filterbar_job_type;

    /*显示信息*/
    JobListAdapter jobListAdapter;
    /**
     * Backing list handed to jobListAdapter; initData replaces it each time the view is created.
     */
    List<JobList> jobLists;

    @InjectView(R.id.listview_job)
    ListView listview_job;

    /**
     * Child-fragment tags: the year panel uses FRAGMENT_FILTER_TAG_TYPE and the type panel uses
     * FRAGMENT_FILTER_TAG_LOCATION, and removeFilterFragment looks up both panels by these same
     * tags.
     */
    public static String FRAGMENT_FILTER_TAG_TYPE = "job_filter_bar_type";
    public static String FRAGMENT_FILTER_TAG_LOCATION = "job_filter_bar_location";


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View mView = inflater.inflate(R.layout.fragment_job, container, false);
        // Injection must come before initData, which sets the adapter on listview_job.
        ButterKnife.inject(this, mView);
        // Paired with the unregister in onDestroy, so events reach onEventMainThread for as long
        // as the fragment exists.
        EventBus.getDefault().register(this);
        initData();
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Builds a one-entry list in code, binds it through JobListAdapter, and makes any row open
     * RecruitmentDetialsJobActivity; the intent carries no extras, so the detail screen is not
     * told which row was tapped.
     */
    private void initData() {
        jobLists = new ArrayList<>();
        JobList jobList = new JobList();
        jobList.setName("小明");
        jobList.setAge(18);
        jobList.setSalary(2000.00);
        jobList.setTime("2015-12-22 15:33");
        jobList.setType("java开发");
        jobList.setYear(3);

        jobLists.add(jobList);

        jobListAdapter = new JobListAdapter(getActivity(), jobLists);

        listview_job.setAdapter(jobListAdapter);

        listview_job.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), RecruitmentDetialsJobActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onRequestSuccess(int ServiceType, Object result) {
        hideWaitDialog();
    }

    @Override
    public void onRequestFaild(String Msg, String url) {
        hideWaitDialog();
    }

    @Override
    public void onNoConnect() {
        hideWaitDialog();
        // A missing connection also shows a short toast, unlike the other two callbacks.
        Toast.makeText(getActivity(), R.string.no_internet, Toast.LENGTH_SHORT).show();
    }

    @OnClick({R.id.tv_filterbar_job_year
            , R.id.tv_filterbar_job_type})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_filterbar_job_year:
                jobFilterYearFragmentShow();
                break;
            case R.id.tv_filterbar_job_type:
                jobFilterTypeFragmentShow();
                break;
        }
    }

    public synchronized void onEventMainThread(YbonEvent ybonEvent) {
        // Events of any other type are ignored.
        if (ybonEvent.getType() == 7) {// 过滤器栏点击
            removeFilterFragment();
        }
    }

    /**
     * 求职信息年限（筛选）
     */
    private void jobFilterYearFragmentShow() {
        // Toggle: with no panel under this tag, or one found but not added, a new panel replaces
        // the container content and opens; with one added, it is removed and closes. Because
        // replace clears the container, opening the year panel also removes an open type panel.
        JobFilterYearFragment jobFilterYearFragment = (JobFilterYearFragment) getChildFragmentManager()
                .findFragmentByTag(FRAGMENT_FILTER_TAG_TYPE);

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (jobFilterYearFragment == null) {
            transaction.replace(R.id.job_filterbar_content, new JobFilterYearFragment(), FRAGMENT_FILTER_TAG_TYPE);
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        } else {
            if (jobFilterYearFragment.isAdded()) {
                transaction.remove(jobFilterYearFragment);
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
            } else {
                transaction.replace(R.id.job_filterbar_content, new JobFilterYearFragment(), FRAGMENT_FILTER_TAG_TYPE);
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            }
        }
        // commitAllowingStateLoss lets the toggle run even after state has been saved, at the cost
        // of the change being lost if that state is restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 求职信息类型（筛选）
     */
    private void jobFilterTypeFragmentShow() {
        // Same toggle as the year panel, under FRAGMENT_FILTER_TAG_LOCATION.
        JobFilterTypeFragment jobFilterTypeFragment = (JobFilterTypeFragment) getChildFragmentManager()
                .findFragmentByTag(FRAGMENT_FILTER_TAG_LOCATION);

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (jobFilterTypeFragment == null) {
            transaction.replace(R.id.job_filterbar_content, new JobFilterTypeFragment(), FRAGMENT_FILTER_TAG_LOCATION);
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        } else {
            if (jobFilterTypeFragment.isAdded()) {
                transaction.remove(jobFilterTypeFragment);
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
            } else {
                transaction.replace(R.id.job_filterbar_content, new JobFilterTypeFragment(), FRAGMENT_FILTER_TAG_LOCATION);
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            }
        }

        transaction.commitAllowingStateLoss();
    }

    /**
     * 去除过滤器栏
     *
     * @return 没有打开的过滤器栏时为true
     */
    private boolean removeFilterFragment() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

        Fragment fyf = getChildFragmentManager().findFragmentByTag(FRAGMENT_FILTER_TAG_TYPE);
        Fragment ftf = getChildFragmentManager().findFragmentByTag(FRAGMENT_FILTER_TAG_LOCATION);

        // At most one panel is removed per call, and the year panel is checked first; for example,
        // with only the type panel added, the first test fails and the second removes it and
        // returns false. Only the removing paths commit.
        if (fyf != null && fyf.isAdded()) {
            transaction.remove(fyf);
            transaction.commit();
            return false;
        }

        if (ftf != null && ftf.isAdded()) {
            transaction.remove(ftf);
            transaction.commit();
            return false;
        }


        return true;
    }

    private ProgressDialog _waitDialog;

    public ProgressDialog showWaitDialog(String message) {

        if (null == _waitDialog) {
            _waitDialog = DialogHelp.getWaitDialog(this.getActivity(), message);
        }

        // Guards the case where DialogHelp.getWaitDialog yields null; otherwise the cached dialog
        // gets the new message and is shown again.
        if (null != _waitDialog) {
            _waitDialog.setMessage(message);
            _waitDialog.show();
        }

        return _waitDialog;
    }

    /**
     * 隐藏等待窗
     */
    public void hideWaitDialog() {
        try {
            if (_waitDialog != null) {
                _waitDialog.dismiss();
                // Clearing the reference makes the next showWaitDialog build a fresh dialog; any
                // exception from dismiss is printed and not rethrown.
                _waitDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
