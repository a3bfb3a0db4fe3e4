package com.solvaro.oilfield.oilfiled.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.solvaro.oilfield.oilfiled.beans.YbonEvent;

import de.greenrobot.event.EventBus;

/**
 * The fragment twin of YbonBaseActivity: inflates getLayout(), injects the views, registers with
 * EventBus, then runs initView() and initData(). Clicks bound to this fragment arrive in
 * onClick(View).
 */
public class YbonBaseFragment extends Fragment implements View.OnClickListener {
    //设置layout布局
    public int getLayout() {
        return 0;
    }

    //初始化view
    public void initView() {

    }

    //初始化data
    public void initData() {

    }

    @Override
    public void onClick(View v) {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayout(), container, false);
        ButterKnife.inject(this, view);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    /**
     * Runs once the view is in place, so getView() and the injected views are usable.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    public synchronized void onEventMainThread(YbonEvent event) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Hides the wait dialog that the host activity shows while this fragment loads.
     */
    public void hideWaitDialog() {
        if (getActivity() instanceof YbonBaseActivity) {
            ((YbonBaseActivity) getActivity()).hideWaitDialog();
        }
    }
}
