/*
 * Shows a two-tab health screen, with hospitals at index 0 and doctors at index 1. Each tab is a
 * fragment placed in the `id_health_content` container. `initView` selects the hospital tab. Tab
 * clicks go through `setShow`, which restyles both tab labels and then calls `showSubFragment`.
 * That method reuses or creates the fragment, hides both fragments and shows the chosen one in one
 * transaction. The selected index held in `indexed` decides which search screen the search button
 * opens. The back button finishes the activity, and the publish button opens
 * `Medical_ReleaseActivity`.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.health;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.base.YbonBaseActivity;
import com.solvaro.oilfield.oilfiled.utils.HSHealthInfoSearchActivity;
import com.solvaro.oilfield.oilfiled.utils.HealthInfoSearchActivity;

public class HealthActivity extends YbonBaseActivity {

    @InjectView(R.id.tv_health_hospital)
    TextView tv_health_hospital;
    @InjectView(R.id.tv_health_doctor)
    TextView tv_health_doctor;

    // 设置fragment
    Fragment subFragmentDoctor, subFragmentHospital;

    /**
     * The last tab picked by a click, 0 for hospital and 1 for doctor. Its default of 0 matches
     * the tab that `initView` shows, so search works before any tab click.
     */
    int indexed;

    @Override
    public void initView() {
        super.initView();
        // The hospital tab is both highlighted and shown on first display.
        setShow(0);
    }

    @OnClick({R.id.img_health_back, R.id.tv_health_hospital, R.id.tv_health_doctor,
            R.id.img_health_search,R.id.img_health_fb})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.img_health_back:
                finish();
                break;
            case R.id.tv_health_hospital:
                indexed = 0;
                setShow(0);
                break;
            case R.id.tv_health_doctor:
                indexed = 1;
                setShow(1);
                break;
            case R.id.img_health_search:
                // Searching from the hospital tab (0) opens `HealthInfoSearchActivity`. Any other
                // value opens `HSHealthInfoSearchActivity`.
                if (indexed == 0) {
                    startActivity(new Intent(HealthActivity.this, HealthInfoSearchActivity.class));
                } else {
                    startActivity(new Intent(HealthActivity.this, HSHealthInfoSearchActivity.class));
                }

                break;
            case R.id.img_health_fb:
                startActivity(new Intent(HealthActivity.this, Medical_ReleaseActivity.class));
                break;
        }
    }

    /**
     * The selected label gets the pressed background and `colorPrimary` text, and the other label
     * gets the plain background and white text. Only 0 and 1 restyle anything.
     */
    private void setShow(int i) {
        if (i == 0) {
            tv_health_hospital.setBackgroundResource(R.drawable.notice_title_bar_text_bg_left_pressed);
            tv_health_doctor.setBackgroundResource(R.drawable.notice_title_bar_text_bg_right);

            tv_health_hospital.setTextColor(getResources().getColor(R.color.colorPrimary));
            tv_health_doctor.setTextColor(getResources().getColor(R.color.white));
        }
        if (i == 1) {
            tv_health_doctor.setBackgroundResource(R.drawable.notice_title_bar_text_bg_right_pressed);
            tv_health_hospital.setBackgroundResource(R.drawable.notice_title_bar_text_bg_left);

            tv_health_doctor.setTextColor(getResources().getColor(R.color.colorPrimary));
            tv_health_hospital.setTextColor(getResources().getColor(R.color.white));
        }
        showSubFragment(i);
    }

    private void showSubFragment(int index) {
        FragmentManager fm = getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        // Looking the fragments up by tag recovers instances the fragment manager already holds,
        // such as ones it restored with the activity. This keeps a second fragment from being
        // added under the same tag.
        if (subFragmentHospital == null) {
            subFragmentHospital = fm.findFragmentByTag("hospital");
        }
        if (subFragmentDoctor == null) {
            subFragmentDoctor = fm.findFragmentByTag("doctor");
        }

        // Both fragments are hidden first, so after this commit only the one for `index` is
        // visible.
        hideSubFragment(ft);

        if (index == 0) {
            if (subFragmentHospital == null) {
                subFragmentHospital = new HospitalFragment();
            }
            // A fragment is added once; on later switches it is only shown again, which keeps its
            // view and list state.
            if (!subFragmentHospital.isAdded()) {
                ft.add(R.id.id_health_content, subFragmentHospital, "hospital");
            }
            ft.show(subFragmentHospital);
            // Each branch commits its own transaction. An index other than 0 or 1 builds the hide
            // operations but never commits them.
            ft.commit();
        }

        if (index == 1) {
            if (subFragmentDoctor == null) {
                subFragmentDoctor = new DoctorFragment();
            }
            if (!subFragmentDoctor.isAdded()) {
                ft.add(R.id.id_health_content, subFragmentDoctor, "doctor");
            }
            ft.show(subFragmentDoctor);
            ft.commit();
        }
    }

    /**
     * Only queues hide operations on `ft`; the caller must commit the transaction.
     */
    public void hideSubFragment(FragmentTransaction ft) {
        if (subFragmentHospital != null) {
            ft.hide(subFragmentHospital);
        }

        if (subFragmentDoctor != null) {
            ft.hide(subFragmentDoctor);
        }
    }

    @Override
    public int getLayout() {
        // This layout has to contain every id the view injector looks up, plus the
        // `id_health_content` container.
        return R.layout.activity_health;
    }
}
