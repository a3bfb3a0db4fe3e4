/*
 * Lets the user edit a nickname and hands it back to the caller as an activity result; every exit
 * returns result code 1002 with a nickname extra. Submitting returns the trimmed input, while the
 * back image and the hardware back key return the stored nickname from the application's user.
 * Leaving without submitting therefore reports the unchanged name.
 */
package com.solvaro.oilfield.oilfiled.tab_me;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.YbonApplication;
import com.solvaro.oilfield.oilfiled.base.YbonBaseActivity;

public class SetNameActivity extends YbonBaseActivity {
    @InjectView(R.id.tv_common_title)
    TextView tv_common_title;
    @InjectView(R.id.nick_name)
    EditText nick_name;
    @InjectView(R.id.name_idcheck_send)
    Button btn_idcheck_send;

    @Override
    public void initView() {
        super.initView();
        tv_common_title.setText("设置昵称");
    }

    @Override
    @OnClick({R.id.img_common_back, R.id.name_idcheck_send})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.img_common_back:
                // Back reports the stored name, not whatever has been typed into the field.
                Intent intent_name_back = new Intent(this, UserInfoActivity.class);
                intent_name_back.putExtra("nickname", YbonApplication.getUser_2().getNameCH());
                setResult(1002, intent_name_back);
                finish();
                break;
            case R.id.name_idcheck_send://提交昵称
                // Trimming means " Ann " returns "Ann", while input of only spaces becomes empty,
                // so a toast is shown and the screen stays open.
                String NAME = nick_name.getText().toString().trim();
                if ("".equals(NAME)) {
                    Toast.makeText(this, "请填写昵称", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent_name = new Intent(this, UserInfoActivity.class);
                    intent_name.putExtra("nickname", NAME);
                    setResult(1002, intent_name);
                    finish();
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Mirrors the back-image case so both ways out report the same result.
                Intent intent_name_back = new Intent(this, UserInfoActivity.class);
                intent_name_back.putExtra("nickname", YbonApplication.getUser_2().getNameCH());
                setResult(1002, intent_name_back);
                finish();
                break;
        }
        // The base handler still receives the key after finish has been called.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_names;
    }
}
