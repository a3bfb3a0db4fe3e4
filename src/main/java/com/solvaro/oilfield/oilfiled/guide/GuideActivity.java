/*
 * Hosts the five-page guide in a ViewPager and asks the user to accept the user agreement at the
 * same time. initView fills the pager through SectionPagerAdapter, then shows a dialog that back
 * presses and outside touches cannot dismiss. Agreeing dismisses it and cancelling closes the
 * activity. The neutral button opens UserYongHuXieYi while the dialog stays up.
 */
package com.solvaro.oilfield.oilfiled.guide;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.InjectView;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.adapter.SectionPagerAdapter;
import com.solvaro.oilfield.oilfiled.base.YbonBaseActivity;
import com.solvaro.oilfield.oilfiled.tab_me.UserYongHuXieYi;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends YbonBaseActivity {
    @InjectView(R.id.viewPager_guide)
    ViewPager viewPager_guide;
    SectionPagerAdapter sectionPagerAdapter;
    List<Fragment> fragments;
    Guide1Fragment guide1Fragment;
    Guide2Fragment guide2Fragment;
    Guide3Fragment guide3Fragment;
    Guide4Fragment guide4Fragment;
    Guide5Fragment guide5Fragment;

    @Override
    public void initView() {
        super.initView();
        // List order is page order: index 0 shows img_guide1, and index 4 is Guide5Fragment, whose
        // tap ends the guide.
        fragments = new ArrayList<>();
        guide1Fragment = new Guide1Fragment();
        guide2Fragment = new Guide2Fragment();
        guide3Fragment = new Guide3Fragment();
        guide4Fragment = new Guide4Fragment();
        guide5Fragment = new Guide5Fragment();
        fragments.add(guide1Fragment);
        fragments.add(guide2Fragment);
        fragments.add(guide3Fragment);
        fragments.add(guide4Fragment);
        fragments.add(guide5Fragment);
        sectionPagerAdapter = new SectionPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager_guide.setAdapter(sectionPagerAdapter);

        // setCancelable(false) leaves the three buttons as the only way to close the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle("用户协议")
                .setCancelable(false)
                .setMessage("请您务必审慎阅读、充分理解\"用户协议\"各条款，包括但不限于：个人信息收集、隐私协议等。\n您可以点击左下角查看详细内容。如您同意,请点击同意按钮接受我们的服务。")
                .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }
                )
                .setNeutralButton("查看用户协议", null)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Declining closes the whole guide activity, not just the dialog.
                                dialog.cancel();
                                finish();
                            }
                        }
                );
        // getButton returns the button only after show, so this order is required. Builder button
        // listeners are followed by an automatic dismiss. Attaching the listener to the Button
        // itself, where the builder has null, keeps the dialog open. The user then comes back from
        // UserYongHuXieYi to the same undecided dialog.
        AlertDialog dialog = builder.show();
        Button button = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                startActivity(new Intent(GuideActivity.this, UserYongHuXieYi.class));
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.activity_guide;
    }
}
