/*
 * Shows the signed-in user's profile and lets the nickname and sex be changed. initView binds the
 * views and fills them through showUser. A tap on the name or sex row opens an editor, and
 * onActivityResult takes its reply, changes the User from YbonApplication.getUser_2() in place,
 * redraws and starts the save. han answers the save with a toast, or by writing the snapshot in
 * oldName and oldSex back.
 */
package com.solvaro.oilfield.oilfiled.tab_me;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.solvaro.oilfield.oilfiled.Constants;
import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.YbonApplication;
import com.solvaro.oilfield.oilfiled.base.YbonBaseActivity;
import com.solvaro.oilfield.oilfiled.beans.User;
import com.solvaro.oilfield.oilfiled.utils.Request;

/**
 * 个人资料: shows avatar, nickname, sex and phone. The nickname and sex are edited in
 * SetNameActivity (result 1002, "nickname") and SetSexActivity (result 1003, "sex"); a changed
 * value is saved with POST /api/user/setting and put back if the save fails.
 */
public class UserInfoActivity extends YbonBaseActivity {
    ImageView img_userinfo_head;
    TextView tv_userinfo_name;
    TextView tv_userinfo_sex;
    TextView tv_userinfo_phone;

    /**
     * Values before the pending save, restored when the server refuses it.
     */
    String oldName;
    String oldSex;

    @Override
    public int getLayout() {
        return R.layout.activity_user_info;
    }

    @Override
    public void initView() {
        super.initView();
        ImageView img_common_back = (ImageView) findViewById(R.id.img_common_back);
        TextView tv_common_title = (TextView) findViewById(R.id.tv_common_title);
        LinearLayout layout_userinfo_name = (LinearLayout) findViewById(R.id.layout_userinfo_name);
        LinearLayout layout_userinfo_sex = (LinearLayout) findViewById(R.id.layout_userinfo_sex);
        img_userinfo_head = (ImageView) findViewById(R.id.img_userinfo_head);
        tv_userinfo_name = (TextView) findViewById(R.id.tv_userinfo_name);
        tv_userinfo_sex = (TextView) findViewById(R.id.tv_userinfo_sex);
        tv_userinfo_phone = (TextView) findViewById(R.id.tv_userinfo_phone);

        tv_common_title.setText("个人资料");
        img_common_back.setOnClickListener(this);
        layout_userinfo_name.setOnClickListener(this);
        layout_userinfo_sex.setOnClickListener(this);
        // Fills the views at once from the stored user; no request is made here.
        showUser();
    }

    /**
     * Redraws all four values from the current User, so it runs after each change and after each
     * rollback. Sex is stored as "MEN" or "WOMEN"; any other value, null included, shows an empty
     * field.
     */
    private void showUser() {
        User user = YbonApplication.getUser_2();
        tv_userinfo_name.setText(user.getNameCH());
        tv_userinfo_sex.setText("MEN".equals(user.getSex()) ? "男" : ("WOMEN".equals(user.getSex()) ? "女" : ""));
        tv_userinfo_phone.setText(user.getYbo_name());
        String head = user.getHeadPhoto();
        // The literal text "null" counts as no photo, so the layout's own image stays.
        if (head != null && !"".equals(head) && !"null".equals(head)) {
            // A value starting with "http" is already a full address; one starting with "u" is
            // joined to houseListImagurl, and any other to houseListImagurl3.
            String url = head.startsWith("http") ? head
                    : (head.startsWith("u") ? Request.houseListImagurl + head : Request.houseListImagurl3 + head);
            ImageLoader.getInstance().displayImage(url, img_userinfo_head, Constants.IM_IMAGE_OPTIONS);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.img_common_back:
                finish();
                break;
            case R.id.layout_userinfo_name:
                // The request codes are not checked on return; onActivityResult goes by the result
                // code the editor sets.
                startActivityForResult(new Intent(this, SetNameActivity.class), 1002);
                break;
            case R.id.layout_userinfo_sex:
                startActivityForResult(new Intent(this, SetSexActivity.class), 1003);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Null data means the editor set no reply, so there is nothing to compare.
        if (data == null) {
            return;
        }
        User user = YbonApplication.getUser_2();
        // Both values are snapshotted before either is changed, so a rollback in han that writes
        // back both restores the edited one and leaves the other as it was.
        oldName = user.getNameCH();
        oldSex = user.getSex();
        // SetName and SetSex return the stored value on back, so only a real change is saved.
        if (resultCode == 1002) {
            String nickname = data.getStringExtra("nickname");
            if (nickname == null || nickname.equals(oldName)) {
                return;
            }
            user.setNameCH(nickname);
        } else if (resultCode == 1003) {
            String sex = data.getStringExtra("sex");
            if (sex == null || sex.equals(oldSex)) {
                return;
            }
            user.setSex(sex);
        } else {
            return;
        }
        // The new value is shown before the save returns, and is undone in han if the save fails.
        showUser();
        // The setting path saves the whole profile, so the current community and sub-area go along.
        Request.UpdateMySheQU_XiaoQUInfo(han, user.getCommunity_Id(), user.getPlot_Id(),
                user.getCommunity_Name(), user.getPlot_Name());
    }

    /**
     * 11: saved; 110: the request failed, so the old values come back.
     */
    Handler han = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only 11 and 110 are handled; any other what is ignored.
            if (msg.what == 11) {
                Toast.makeText(UserInfoActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
            } else if (msg.what == 110) {
                User user = YbonApplication.getUser_2();
                user.setNameCH(oldName);
                user.setSex(oldSex);
                showUser();
                Toast.makeText(UserInfoActivity.this, "修改失败", Toast.LENGTH_SHORT).show();
            }
        }
    };
}
