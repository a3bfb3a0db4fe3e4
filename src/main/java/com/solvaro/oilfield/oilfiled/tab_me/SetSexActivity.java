/*
 * Lets the user pick a gender and returns it to the caller with result code 1003 and two extras:
 * the code under sex and its display label under sexName. initView preselects the radio button
 * that matches the stored user's code and mirrors that code into the sex and sexName fields. The
 * radio group's listener updates those fields on each change, and submit reads them. Both back
 * routes ignore the selection and report the stored gender instead.
 */
package com.solvaro.oilfield.oilfiled.tab_me;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.YbonApplication;
import com.solvaro.oilfield.oilfiled.base.YbonBaseActivity;

public class SetSexActivity extends YbonBaseActivity {
    @InjectView(R.id.tv_common_title)
    TextView tv_common_title;
    @InjectView(R.id.img_common_back)
    ImageView img_common_back;
    @InjectView(R.id.set_rg)
    RadioGroup sex_rg;
    @InjectView(R.id.sex_man)
    RadioButton sex_man;
    @InjectView(R.id.sex_woman)
    RadioButton sex_woman;

    /**
     * Holds the code to submit, MEN or WOMEN; it stays null when the stored value is neither and
     * nothing has been picked.
     */
    String sex;
    /**
     * Display label paired with sex; the two are always assigned together.
     */
    String sexName;
    String isSex;

    @Override
    public void initView() {
        super.initView();
        tv_common_title.setText("性别设置");
        // These fields are set by hand because the change listener is attached only after this
        // point, so setChecked here does not fire it.
        if ("MEN".equals(YbonApplication.getUser_2().getSex())) {
            sex_man.setChecked(true);
            sexName = "男";
            sex = "MEN";
        } else if ("WOMEN".equals(YbonApplication.getUser_2().getSex())) {
            sex_woman.setChecked(true);
            sexName = "女";
            sex = "WOMEN";
        }

        // Each selection overwrites sex and sexName, so submit reports the latest choice;
        // switching from the man button to the woman button yields WOMEN.
        sex_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.sex_man:
                        sex = "MEN";
                        sexName = "男";
                        isSex = sex;
                        break;
                    case R.id.sex_woman:
                        sex = "WOMEN";
                        sexName = "女";
                        isSex = sex;
                        break;
                }
            }
        });
    }

    @Override
    @OnClick({R.id.img_common_back, R.id.sex_send})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            // Back returns the stored gender with its own label and ignores the current
            // selection; neither extra is set if the stored value is neither code.
            case R.id.img_common_back:
                Intent intent = new Intent(this, UserInfoActivity.class);
                String storedSex = YbonApplication.getUser_2().getSex();
                if ("MEN".equals(storedSex)) {
                    intent.putExtra("sex", "MEN");
                    intent.putExtra("sexName", "男");
                } else if ("WOMEN".equals(storedSex)) {
                    intent.putExtra("sex", "WOMEN");
                    intent.putExtra("sexName", "女");
                }
                setResult(1003, intent);
                finish();
                break;
            case R.id.sex_send://提交所选性别
                // With no stored code and no selection, sex is still null, so a toast is shown and
                // the screen stays open.
                if (sex == null || "".equals(sex)) {
                    Toast.makeText(this, "请选择性别", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent_idcheck = new Intent(this, UserInfoActivity.class);
                    intent_idcheck.putExtra("sex", sex);
                    intent_idcheck.putExtra("sexName", sexName);
                    setResult(1003, intent_idcheck);
                    finish();
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Matches the back-image branch so the hardware key and the on-screen arrow report
                // identical results.
                Intent intent = new Intent(this, UserInfoActivity.class);
                String storedSex = YbonApplication.getUser_2().getSex();
                if ("MEN".equals(storedSex)) {
                    intent.putExtra("sex", "MEN");
                    intent.putExtra("sexName", "男");
                } else if ("WOMEN".equals(storedSex)) {
                    intent.putExtra("sex", "WOMEN");
                    intent.putExtra("sexName", "女");
                }
                setResult(1003, intent);
                finish();
                break;
        }
        // The key still reaches the base handler after the result has been set.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_setsex;
    }
}
