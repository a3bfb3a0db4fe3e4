/*
 * Two-tab order list in which a ViewPager holds PayOrderFragment at page 0 and NoPayOrderFragment
 * at page 1, while two indicator images mark the current page. Tapping a tab header moves the
 * pager and swiping fires myOnPageChangeListener. Both use the same page-to-indicator mapping, so
 * the indicators agree whichever way the page changes.
 */
package com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.adapter.FragmentViewPagerAdapter;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.util.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class ActivityOrderList extends FragmentActivity implements View.OnClickListener {
    @InjectView(R.id.back_jt)
    LinearLayout back;
    @InjectView(R.id.order_line1)
    ImageView line1;
    @InjectView(R.id.order_line2)
    ImageView line2;
    @InjectView(R.id.tv_common_title)
    TextView title;
    @InjectView(R.id.order_pay)
    RelativeLayout pay;
    @InjectView(R.id.order_no_pay)
    RelativeLayout nopay;
    @InjectView(R.id.viewpager)
    ViewPager viewpager;
    FragmentManager mFragMgr;
    private List<TextView> tvs = new ArrayList<TextView>();
    FragmentViewPagerAdapter adapter;
    private List<Fragment> list;
    PayOrderFragment payOrderFragment;
    NoPayOrderFragment noPayOrderFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view must be set before ButterKnife.inject, which looks the views up in it,
        // and injection must precede initFragments and the title, which use viewpager and title.
        setContentView(R.layout.activity_order_list);
        AutoUtils.auto(this);
        ButterKnife.inject(this);
        initFragments();
        title.setText("订单列表");
        super.onCreate(savedInstanceState);
    }

    private void initFragments() {
        list = new ArrayList<Fragment>();
        noPayOrderFragment = new NoPayOrderFragment();
        payOrderFragment = new PayOrderFragment();
        // Insertion order fixes the page indices: payOrderFragment is page 0 and
        // noPayOrderFragment page 1, matching setCurrentItem in onClick.
        list.add(payOrderFragment);
        list.add(noPayOrderFragment);
        adapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), viewpager, list);
        viewpager.setOnPageChangeListener(new myOnPageChangeListener());

    }

    @Override
    @OnClick({R.id.back_jt, R.id.order_no_pay, R.id.order_pay})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_jt:
                finish();
                break;
            case R.id.order_no_pay:
                // Page 1 shows line1 and hides line2, the same as onPageSelected; page 0 below is
                // the reverse.
                viewpager.setCurrentItem(1);
                line1.setVisibility(View.VISIBLE);
                line2.setVisibility(View.GONE);
                break;
            case R.id.order_pay:
                viewpager.setCurrentItem(0);
                line2.setVisibility(View.VISIBLE);
                line1.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Inner class so it can reach line1 and line2; only page selection is handled.
     */
    public class myOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int position) {
            // Any position other than 1 is treated as page 0, which holds with the two pages added
            // in initFragments.
            if (position == 1) {
                line1.setVisibility(View.VISIBLE);
                line2.setVisibility(View.GONE);
            } else {
                line2.setVisibility(View.VISIBLE);
                line1.setVisibility(View.GONE);
            }
        }
    }
}
