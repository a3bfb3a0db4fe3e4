/*
 * Renders the shared User into the header of the me tab and routes row taps to other screens,
 * writing their results back into that same in-memory User. initView and onResume both call
 * showUser, which reads YbonApplication.getUser_2 on each call. onActivityResult updates the User
 * first and then calls showUser again. The fragment keeps no copy of the user, so the header
 * follows the shared object.
 */
package com.solvaro.oilfield.oilfiled.tab_me;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.solvaro.oilfield.oilfiled.Constants;
import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.YbonApplication;
import com.solvaro.oilfield.oilfiled.base.YbonBaseFragment;
import com.solvaro.oilfield.oilfiled.beans.User;
import com.solvaro.oilfield.oilfiled.login.LoginActivity;
import com.solvaro.oilfield.oilfiled.utils.Request;

/**
 * 我的 tab: shows the logged-in user (avatar, name, community) and opens the me screens. Every
 * row except settings and about needs a login; without one LoginActivity opens with tag "Finish",
 * so it returns here after logging in.
 */
public class Fragment_Me extends YbonBaseFragment {
    @InjectView(R.id.img_me_head)
    ImageView img_me_head;
    @InjectView(R.id.tv_me_name)
    TextView tv_me_name;
    @InjectView(R.id.tv_me_community)
    TextView tv_me_community;

    @Override
    public int getLayout() {
        return R.layout.fragment_me;
    }

    @Override
    public void initView() {
        super.initView();
        showUser();
    }

    /**
     * Refreshed on every return, because the me screens change the user in memory.
     */
    @Override
    public void onResume() {
        super.onResume();
        showUser();
    }

    /**
     * Being logged in means a non-empty ybo_name; unlike isText, the text "null" is not excluded
     * here.
     */
    private boolean isLogin() {
        String name = YbonApplication.getUser_2().getYbo_name();
        return name != null && !"".equals(name);
    }

    private void showUser() {
        // Skips the update while the injected views are absent, for example after the injector's
        // reset.
        if (tv_me_name == null) {
            return;
        }
        User user = YbonApplication.getUser_2();
        if (!isLogin()) {
            tv_me_name.setText("点击登录");
            tv_me_community.setText("");
            img_me_head.setImageResource(R.drawable.ic_empty);
            return;
        }
        String nameCH = user.getNameCH();
        // The Chinese name is preferred; it falls back to the login name when the Chinese name is
        // null, empty or "null".
        tv_me_name.setText(nameCH != null && !"".equals(nameCH) && !"null".equals(nameCH) ? nameCH : user.getYbo_name());

        String community = user.getCommunity_Name();
        String plot = user.getPlot_Name();
        // Community "A" with plot "B" shows "A-B"; a community alone shows "A"; without a
        // community the global-community label is shown even if a plot is set.
        if (isText(community) && isText(plot)) {
            tv_me_community.setText(community + "-" + plot);
        } else if (isText(community)) {
            tv_me_community.setText(community);
        } else {
            tv_me_community.setText("全局社区");
        }

        String head = user.getHeadPhoto();
        if (isText(head)) {
            // Server paths starting with "u" live under /files/, others under the host root.
            String url = head.startsWith("http") ? head
                    : (head.startsWith("u") ? Request.houseListImagurl + head : Request.houseListImagurl3 + head);
            ImageLoader.getInstance().displayImage(url, img_me_head, Constants.IM_IMAGE_OPTIONS);
        } else {
            img_me_head.setImageResource(R.drawable.ic_empty);
        }
    }

    private static boolean isText(String s) {
        return s != null && !"".equals(s) && !"null".equals(s);
    }

    /**
     * These ids must match the twelve rows bound in the injector, whose shared listener is what
     * calls this method.
     */
    @OnClick({R.id.layout_me_user, R.id.layout_me_community, R.id.layout_me_collect, R.id.layout_me_publish,
            R.id.layout_me_score, R.id.layout_me_idcard, R.id.layout_me_face, R.id.layout_me_business,
            R.id.layout_me_pwd, R.id.layout_me_tel, R.id.layout_me_setting, R.id.layout_me_about})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.layout_me_setting) {
            startActivity(new Intent(getActivity(), SettingActivity.class));
            return;
        }
        if (id == R.id.layout_me_about) {
            startActivity(new Intent(getActivity(), AboutActivity.class));
            return;
        }
        // Setting and about are handled above this check, so they open without a login; every
        // other row stops here when logged out.
        if (!isLogin()) {
            Intent login = new Intent(getActivity(), LoginActivity.class);
            login.putExtra("tag", "Finish");
            startActivity(login);
            return;
        }
        switch (id) {
            case R.id.layout_me_user:
                startActivity(new Intent(getActivity(), UserInfoActivity.class));
                break;
            case R.id.layout_me_community:
                Intent community = new Intent(getActivity(), MyCommunityActivity.class);
                // "yes": the chosen sub-area is saved on the server before it comes back.
                community.putExtra("isNet", "yes");
                // Request code 1000; onActivityResult branches on the result code, not on this
                // request code.
                startActivityForResult(community, 1000);
                break;
            case R.id.layout_me_collect:
                startActivity(new Intent(getActivity(), MyCollectActivity.class));
                break;
            case R.id.layout_me_publish:
                startActivity(new Intent(getActivity(), MyPublishActivity.class));
                break;
            case R.id.layout_me_score:
                startActivity(new Intent(getActivity(), ScoreActivity.class));
                break;
            case R.id.layout_me_idcard:
                Intent idcard = new Intent(getActivity(), IdCardCheckActivity.class);
                // Any tag but "1" keeps IdCardCheck here after success instead of opening a module.
                idcard.putExtra("tag", "0");
                startActivityForResult(idcard, 145);
                break;
            case R.id.layout_me_face:
                // 0x91 is 145, the same request code as the ID check; the two are told apart in
                // onActivityResult only by result code.
                startActivityForResult(new Intent(getActivity(), FaceAuthActivity.class), 0x91);
                break;
            case R.id.layout_me_business:
                startActivity(new Intent(getActivity(), BusinessCheckInputInfoActivity.class));
                break;
            case R.id.layout_me_pwd:
                startActivity(new Intent(getActivity(), ModifyPwdActivity.class));
                break;
            case R.id.layout_me_tel:
                // The new number comes back under result 1001 in the "tel" extra.
                startActivityForResult(new Intent(getActivity(), BindTelStep1tActivity.class), 1001);
                break;
            default:
                break;
        }
    }

    /**
     * Results of the me screens, by result code: 1000 (MyCommunity) and 145 (IdCardCheck) carry
     * the chosen community and sub-area, 10001 a "community-sub-area" name with the two ids, 1001
     * the new phone.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        User user = YbonApplication.getUser_2();
        if (data != null) {
            if (resultCode == 1000 || resultCode == 145) {
                setCommunity(user, data.getStringExtra("Sheid"), data.getStringExtra("SheName"),
                        data.getStringExtra("Xiaoid"), data.getStringExtra("XiaoName"));
            } else if (resultCode == 10001) {
                String name = data.getStringExtra("name");
                // Splits at the first "-": "North-Block 3" gives community "North" and sub-area
                // "Block 3". A null name, a name without "-", or one starting with "-" (cut 0)
                // changes nothing.
                int cut = name == null ? -1 : name.indexOf("-");
                if (cut > 0) {
                    setCommunity(user, data.getStringExtra("Sheid"), name.substring(0, cut),
                            data.getStringExtra("Xiaoid"), name.substring(cut + 1));
                }
            } else if (resultCode == 1001) {
                user.setPhone(data.getStringExtra("tel"));
            }
        }
        // Runs even when data is null, as for a cancelled screen, so the header still reflects
        // changes made to the User elsewhere.
        showUser();
    }

    /**
     * The user's own community and sub-area, as a new login would restore them: the current ones
     * (the list filters) and the fixed ones (the home tab's notices).
     */
    private static void setCommunity(User user, String sheId, String sheName, String xiaoId, String xiaoName) {
        // Both pairs receive the same four values, so the current and fixed community match right
        // after a pick.
        user.setCommunity_Id(sheId);
        user.setCommunity_Name(sheName);
        user.setPlot_Id(xiaoId);
        user.setPlot_Name(xiaoName);
        user.setFixCommnutityId(sheId);
        user.setFixCommnutityName(sheName);
        user.setFixPloatId(xiaoId);
        user.setFixPloatName(xiaoName);
    }
}
