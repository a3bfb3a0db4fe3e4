/*
 * Shows a job listing under a filter bar. onCreateView inflates the layout, binds the views,
 * registers with the default EventBus and fills the list with one in-memory entry. Clicking that
 * entry opens the detail activity. Tapping either filter label toggles a matching child fragment
 * inside the shared recruitment_filterbar_content container, and a YbonEvent of type 6 removes
 * whichever filter panel is added. The INetResult callbacks only dismiss the wait dialog, and on
 * no connection they also show a toast.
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
import com.solvaro.oilfield.oilfiled.adapter.RecruitmentListAdapter;
import com.solvaro.oilfield.oilfiled.beans.RecruitmentList;
import com.solvaro.oilfield.oilfiled.beans.YbonEvent;
import com.solvaro.oilfield.oilfiled.interf.INetResult;
import com.solvaro.oilfield.oilfiled.utils.DialogHelp;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * onClick serves both as the View.OnClickListener method and as the target of the click bindings
 * set up in inject.
 */
public class Fragment_Recruitment extends Fragment implements INetResult,View.OnClickListener {

    @InjectView(R.id.tv_filterbar_recruitment_type)
    TextView tv_filterbar_recruitment_type;
    @InjectView(R.id.tv_filterbar_recruitment_location)
    TextView tv_filterbar_recruitment_location;

    @InjectView(R.id.listview_recruitment)
    ListView listview_recruitment;
    /**
     * The toggle and remove methods find the filter panels only through these tags, so the two
     * values must differ: both panels share one container.
     */
    public static String FRAGMENT_FILTER_TAG_TYPE = "recruitment_filter_bar_type";
    public static String FRAGMENT_FILTER_TAG_LOCATION = "recruitment_filter_bar_location";

    RecruitmentListAdapter recruitmentListAdapter;
    List<RecruitmentList> recruitmentLists;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recruitment, container, false);
        // Binding must come before initData, because initData calls methods on
        // listview_recruitment, which is null until inject fills it.
        ButterKnife.inject(this, view);
        // This registration pairs with the unregister in onDestroy, so the fragment receives
        // events from when its view is created until the fragment itself is destroyed.
        EventBus.getDefault().register(this);
        initData();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Builds the backing list, hands it to a new adapter and attaches the item listener. The
     * listener ignores position and id, so every row opens the same detail activity with no extras
     * in the intent.
     */
    private void initData(){
        recruitmentLists = new ArrayList<>();
        RecruitmentList r = new RecruitmentList();
        r.setAddr("示例市-示例公司");
        r.setTitle("android研发");
        r.setDate("2015-12-22 15:30");
        r.setSalary("0000-1000");
        recruitmentLists.add(r);
        recruitmentListAdapter = new RecruitmentListAdapter(getActivity(),recruitmentLists);
        listview_recruitment.setAdapter(recruitmentListAdapter);
        listview_recruitment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(),RecruitmentDetialsActivity.class);
                startActivity(intent);
            }
        });
    }



    /**
     * Only the two filter-bar ids have cases. Each one toggles its own panel.
     */
    @OnClick({R.id.tv_filterbar_recruitment_type,R.id.tv_filterbar_recruitment_location})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_filterbar_recruitment_type:
                recruitmentFilterTypeFragmentShow();
                break;
            case R.id.tv_filterbar_recruitment_location:
                recruitmentFilterLocationFragmentShow();
                break;
        }
    }

    /**
     * EventBus calls methods named onEventMainThread on the main thread, so the fragment
     * transaction inside removeFilterFragment runs on the UI thread. Type 6 is the value the type
     * panel's send button posts. Any other type is ignored.
     */
    public synchronized void onEventMainThread(YbonEvent event) {
        switch (event.getType()){
            case 6:
                removeFilterFragment();
            break;
        }
    }

    @Override
    public void onRequestSuccess(int requestCode, Object result) {
        hideWaitDialog();
    }

    @Override
    public void onRequestFaild(String message, String faildJson) {
        hideWaitDialog();
    }

    @Override
    public void onNoConnect() {
        hideWaitDialog();
        Toast.makeText(getActivity(),R.string.no_internet,Toast.LENGTH_SHORT).show();
    }

    /**
     * Toggles the type panel. If no fragment has the tag, replace puts a new one in the container,
     * and this also removes a location panel that is showing there. If the tagged fragment is
     * added, it is removed, so a second tap hides the panel. If it exists but is not added, a
     * fresh instance replaces it. commitAllowingStateLoss does not throw after the state has been
     * saved, but the change may then be lost when the state is restored.
     */
    private void recruitmentFilterTypeFragmentShow(){
        RecruitFilterTypeFragment fragment=(RecruitFilterTypeFragment) getChildFragmentManager().findFragmentByTag(FRAGMENT_FILTER_TAG_TYPE);
        FragmentTransaction transaction=getChildFragmentManager().beginTransaction();
        if(fragment==null){
            transaction.replace(R.id.recruitment_filterbar_content,new RecruitFilterTypeFragment(),FRAGMENT_FILTER_TAG_TYPE);
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        }else{
            if(fragment.isAdded())  {
                transaction.remove(fragment);
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
            }else {
                transaction.replace(R.id.recruitment_filterbar_content, new RecruitFilterTypeFragment(), FRAGMENT_FILTER_TAG_TYPE);
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            }
        }
        transaction.commitAllowingStateLoss();
    }
    /**
     * Same toggle for the location panel. Because both panels use one container, opening this one
     * while the type panel is showing swaps the type panel out.
     */
    private void recruitmentFilterLocationFragmentShow(){
        RecruitmentFilterLocationFragment fragment=(RecruitmentFilterLocationFragment) getChildFragmentManager().findFragmentByTag(FRAGMENT_FILTER_TAG_LOCATION);
        FragmentTransaction transaction=getChildFragmentManager().beginTransaction();
        if(fragment==null){
            transaction.replace(R.id.recruitment_filterbar_content,new RecruitmentFilterLocationFragment(),FRAGMENT_FILTER_TAG_LOCATION);
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        }else{
            if(fragment.isAdded())  {
                transaction.remove(fragment);
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
            }else {
                transaction.replace(R.id.recruitment_filterbar_content, new RecruitmentFilterLocationFragment(), FRAGMENT_FILTER_TAG_LOCATION);;
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            }
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Removes at most one panel, checking the type panel first. It returns false when it removed a
     * panel and true when neither panel was added. It uses plain commit, which throws if it is
     * called after the host has saved its state.
     */
    private boolean removeFilterFragment(){
        FragmentTransaction transaction=getChildFragmentManager().beginTransaction();
        Fragment fragment1=null,fragment2=null;
        fragment1 = getChildFragmentManager().findFragmentByTag(FRAGMENT_FILTER_TAG_TYPE);
        fragment2 = getChildFragmentManager().findFragmentByTag(FRAGMENT_FILTER_TAG_LOCATION);
        if(fragment1!=null && fragment1.isAdded()){
            transaction.remove(fragment1);
            transaction.commit();
            return false;
        }
        if(fragment2!=null && fragment2.isAdded()){
            transaction.remove(fragment2);
            transaction.commit();
            return false;
        }
        return true;
    }

    /**
     * The dialog is created on first use and dropped by hideWaitDialog, so at most one dialog is
     * held at a time.
     */
    private ProgressDialog _waitDialog;
    /**
     * Reuses the cached dialog and updates its message on every call. The null check means nothing
     * is shown if DialogHelp hands back no dialog, and in that case null is returned.
     */
    public ProgressDialog showWaitDialog(String txt) {
        if (_waitDialog == null)
            _waitDialog = DialogHelp.getWaitDialog(getActivity(), txt);

        if (_waitDialog != null) {
            _waitDialog.setMessage(txt);
            _waitDialog.show();
        }
        return _waitDialog;
    }

    /**
     * Setting the field to null makes the next showWaitDialog build a new dialog. Any exception
     * from dismiss is caught and printed, so the network callbacks never fail here.
     */
    public void hideWaitDialog() {
        try {
            if (_waitDialog != null) {
                _waitDialog.dismiss();
                _waitDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
