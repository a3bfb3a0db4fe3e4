/*
 * Lets a signed-in user fill in a second-hand house sale form, attach photos and post the listing
 * as JSON. initView fills the dropdowns from lists cached on YbonApplication, or starts a Request
 * load when a list is absent, and each dropdown listener stores the chosen id in a field. Picking
 * a community starts GetXiaoQue, whose reply reaches the shared Handler han and rebuilds the
 * xiaoqu spinner; photos, the year picker and the batch number also arrive through han. The
 * release button checks the inputs in a fixed order, builds a SecondHouseRelease and posts it with
 * RSA-encrypted credentials.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.secondhandHouse;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.YbonApplication;
import com.solvaro.oilfield.oilfiled.adapter.ImageFBGridViewAdapter;
import com.solvaro.oilfield.oilfiled.adapter.SpinnerAdpter;
import com.solvaro.oilfield.oilfiled.adapter.SpinnerHXAdpter;
import com.solvaro.oilfield.oilfiled.adapter.SpinnerSheQuAdpter;
import com.solvaro.oilfield.oilfiled.adapter.SpinnerTowTypeAdpter;
import com.solvaro.oilfield.oilfiled.adapter.SpinnerXiaoQuAdpter;
import com.solvaro.oilfield.oilfiled.base.YbonBaseActivity;
import com.solvaro.oilfield.oilfiled.beans.CommunityBean;
import com.solvaro.oilfield.oilfiled.beans.CommunityModel;
import com.solvaro.oilfield.oilfiled.beans.DctionaryBean;
import com.solvaro.oilfield.oilfiled.beans.HouseZXState;
import com.solvaro.oilfield.oilfiled.beans.QHouseTowTypeSecond;
import com.solvaro.oilfield.oilfiled.beans.QHux;
import com.solvaro.oilfield.oilfiled.beans.QSheQu;
import com.solvaro.oilfield.oilfiled.beans.Qu;
import com.solvaro.oilfield.oilfiled.beans.SecondHouseRelease;
import com.solvaro.oilfield.oilfiled.datepicker.wheelview.IntoShows;
import com.solvaro.oilfield.oilfiled.login.LoginActivity;
import com.solvaro.oilfield.oilfiled.rsa.RSAUtils;
import com.solvaro.oilfield.oilfiled.utils.GetPinyin;
import com.solvaro.oilfield.oilfiled.utils.ReleaseLocation;
import com.solvaro.oilfield.oilfiled.utils.Request;
import com.solvaro.oilfield.oilfiled.utils.Tools;
import com.solvaro.oilfield.oilfiled.views.SelectPicPopupWindow2;

import java.io.File;
import java.util.ArrayList;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SecondHandHouseReleaseActivity extends YbonBaseActivity {
    @InjectView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @InjectView(R.id.second_Title)
    EditText secondTitle;
    @InjectView(R.id.second_Shequ)
    Spinner secondShequ;
    @InjectView(R.id.second_FangWuZhuangxiu)
    Spinner secondFangWuZhuangxiu;
    @InjectView(R.id.second_huxing)
    Spinner secondHuxing;
    @InjectView(R.id.second_newLouceng)
    EditText secondNewLouceng;
    @InjectView(R.id.second_AllLouceng)
    EditText secondAllLouceng;
    @InjectView(R.id.second_Chaoxiang)
    Spinner secondChaoxiang;
    @InjectView(R.id.second_Leixing)
    Spinner secondLeixing;
    @InjectView(R.id.second_area)
    EditText secondArea;
    @InjectView(R.id.second_WuYeFei)
    EditText secondWuYeFei;
    @InjectView(R.id.second_Introduction)
    EditText secondIntroduction;
    @InjectView(R.id.second_CanQuan)
    EditText secondCanQuan;
    @InjectView(R.id.second_BiaoQian)
    EditText secondBiaoQian;
    @InjectView(R.id.second_yuanPrice)
    EditText secondYuanPrice;
    @InjectView(R.id.second_xianPrice)
    EditText secondXianPrice;
    @InjectView(R.id.second_JunGongYear)
    TextView secondJunGongYear;
    @InjectView(R.id.second_linkMen)
    EditText secondLinkMen;
    @InjectView(R.id.second_tel)
    EditText secondTel;
    @InjectView(R.id.tv_second_hand_house_release_add)
    TextView tvSecondHandHouseReleaseAdd;
    @InjectView(R.id.second_shangye)
    EditText secondShangye;
    @InjectView(R.id.second_jiaoyu)
    EditText secondJiaoyu;
    @InjectView(R.id.second_yiliao)
    EditText secondYiliao;
    @InjectView(R.id.second_jiaotong)
    EditText secondJiaotong;
    @InjectView(R.id.second_Address)
    TextView secondAddress;
    @InjectView(R.id.iamgeScrollgridview)
    GridView noScrollgridview;
    @InjectView(R.id.sp_ll)
    LinearLayout sp_ll;
    /**
     * Adapters for the decoration, community and xiaoqu spinners. sxq is replaced each time
     * AddSpinner runs.
     */
    SpinnerAdpter spda;
    SpinnerSheQuAdpter she;
    SpinnerXiaoQuAdpter sxq;
    @Override
    public int getLayout() {
        return R.layout.activity_second_hand_house_release;
    }

    /**
     * adb holds the decoration entries converted from the cached map. Its positions match the rows
     * of secondFangWuZhuangxiu, which is how the listener maps a row index to a code.
     */
    ArrayList<DctionaryBean> adb;
    /**
     * acb, mCommunitys and huarr are read by position in the spinner listeners, so each one must
     * stay in the same order as the adapter built from it.
     */
    ArrayList<CommunityBean> acb = new ArrayList<>();
    ArrayList<CommunityModel> mCommunitys = new ArrayList<>();
    ArrayList<CommunityBean> huarr = new ArrayList<>();
    /**
     * Ids picked in the dropdowns, read by the release checks and later parsed with
     * Integer.valueOf. sheqCode and QhxID get "-1" when row 0 is picked.
     */
    String sheqCode, zxCode, QhxID, xiaoCode;
    SpinnerHXAdpter shes;
    IntoShows is;
    /**
     * The completion-year picker popup. It is created on the first tap and set back to null once a
     * date arrives, so each later tap builds a new one.
     */
    PopupWindow pw;
    /* 图片名称 */
    private static final String IMAGE_FILE_NAME = "SecondHandHouseImage.jpg";
    /**
     * Request codes for the gallery pick and the camera capture. onActivityResult switches on
     * these together with LOCATION_REQUEST, so all three must differ.
     */
    private static final int IMAGE_REQUEST_CODE = 0;
    private static final int CAMERA_REQUEST_CODE = 1;
    String ImagePath;
    ImageFBGridViewAdapter fv;
    /**
     * fv_ar holds the paths reported by message 101, one per uploaded image. The grid adapter fv
     * was built over this same list, so adding to it and invalidating fv updates the grid.
     */
    ArrayList<String> fv_ar;
    ArrayList<CommunityBean> towtypes;
    SpinnerTowTypeAdpter towAd;
    private SpinnerTowTypeAdpter towAdsecond;
    /**
     * TowQhxID and ChaoxiangID take the HxID of the chosen house type row and orientation row.
     */
    String TowQhxID, ChaoxiangID;
    ArrayList<CommunityBean> chaoxiang;
    String xxs, yys, jts, sys;
    /**
     * Coordinates from the location picker. If both are still 0.0, the release step leaves lat and
     * lng unset on the listing.
     */
    double lat = 0.0, lng = 0.0;
    /**
     * Every async result on this screen arrives here, keyed by msg.what; the codes are the ints
     * this class passes to Request, Tools.transImage and IntoShows. Message 2 starts an upload
     * whose reply comes back as 101, so a picked photo goes through 2 and then 101 before it
     * appears in the grid.
     */
    Handler han = new Handler()
    {
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            switch (msg.what)
            {
                case 0:
                    ImagePath = msg.getData().getString("path");
                    break;
                case 2:
                    String path = msg.getData().getString("path");
                    Request.UploadImage2(han, SecondHandHouseReleaseActivity.this, path, YbonApplication.mainBatch, 101);
                    break;
                case 3:
                    AddSpinner();
                    break;
                case 22:
                    String date = msg.getData().getString("date");
                    // Keeps only the part before the first dash, so "2008-06-15" is shown as
                    // "2008". A date without a dash is shown whole.
                    if (date.contains("-")) {
                        String y = date.substring(0, date.indexOf("-"));
                        secondJunGongYear.setText(y);
                    } else {
                        secondJunGongYear.setText(date);
                    }

                    // Dropping the popup after dismissing it makes the next year tap create a
                    // fresh picker.
                    pw.dismiss();
                    pw = null;
                    break;
                case 11:
                    // Stores the batch number that the add-image tap requests when mainBatch is
                    // still 0. Image uploads and the submitted listing both read this app-wide
                    // value.
                    YbonApplication.mainBatch = msg.getData().getInt("ph");
                    break;
                case 101:
                    String path2 = msg.getData().getString("path");
                    fv_ar.add(path2);
                    // The adapter shares fv_ar, so invalidating it redraws the grid with the new
                    // path.
                    fv.notifyDataSetInvalidated();
                    break;

                default:
                    break;
            }
        }
    };

    @Override
    public void initView() {
        super.initView();
        tvCommonTitle.setText("出售");
        Request.getBatchNumber(han, 1);
        HouseZXState hzx = YbonApplication.getHouseZXState();
        is = new IntoShows(this);
        fv_ar = new ArrayList<String>();
        fv = new ImageFBGridViewAdapter(this, fv_ar);
        noScrollgridview.setAdapter(fv);
        if (hzx != null) {
            Log.e("hzx", hzx.getZxstate().size() + "");
        }
        // With no cached decoration state, Request.QHouseZX is started and the spinner keeps no
        // adapter. Nothing in this class fills the spinner when that request finishes.
        if (hzx != null) {
            adb = Tools.getMapToList(hzx.getZxstate());
            // An empty list leaves the spinner without an adapter.
            if (adb.size() > 0) {
                spda = new SpinnerAdpter(this, adb);
                secondFangWuZhuangxiu.setAdapter(spda);
            }
        } else {
            Request.QHouseZX();
        }
        secondFangWuZhuangxiu.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Every row, the first included, yields a code. Unlike the other spinners, this
                // one has no placeholder check.
                zxCode = adb.get(i).getCode();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        QSheQu cbh = YbonApplication.getQSheQu();
        if (cbh != null) {
            acb = cbh.getAcb();
            if (acb.size() > 0) {
                she = new SpinnerSheQuAdpter(this, acb);
                secondShequ.setAdapter(she);
            }
        } else {
            Request.QSheQu();
        }
        secondShequ.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Row 0 is treated as the prompt and stores "-1", which the release check rejects.
                // Any other row loads that community's xiaoqu list, and the xiaoqu spinner is
                // replaced when the reply arrives.
                if (i != 0) {
                    CommunityBean communityBean = acb.get(i);
                    sheqCode = communityBean.getCommunityId();
                    GetXiaoQue(communityBean.getCommunityId());
                } else {
                    sheqCode = "-1";
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        QHux list = YbonApplication.getQHux();
        if (list != null) {
            huarr = list.getHux();
            if (huarr.size() > 0) {
                // The "please choose" placeholder with id "-1" is inserted only when the first
                // entry is not already one, so running this again on a list that has it adds no
                // second copy.
                if (!"请选择".equals(huarr.get(0).getHx())) {
                    CommunityBean cb = new CommunityBean();
                    cb.setHx("请选择");
                    cb.setHxID("-1");
                    huarr.add(0, cb);
                }
                shes = new SpinnerHXAdpter(this, huarr);
                secondHuxing.setAdapter(shes);
            }
        }
        secondHuxing.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Row 0 is the inserted placeholder, so it maps to "-1".
                if (i != 0) {
                    CommunityBean cbs = huarr.get(i);
                    QhxID = cbs.getHxID();
                } else {
                    QhxID = "-1";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Uses the same placeholder rule as the house layout list, but here the adapter is set
        // even when the list is empty.
        QHouseTowTypeSecond tt = YbonApplication.getQHouseTowTypeSecond();
        if (tt != null) {
            towtypes = tt.getHux();
            if (towtypes.size() > 0) {
                if (!"请选择".equals(towtypes.get(0).getHx())) {
                    CommunityBean cb = new CommunityBean();
                    cb.setHx("请选择");
                    cb.setHxID("-1");
                    towtypes.add(0, cb);
                }
            }
            towAd = new SpinnerTowTypeAdpter(this, towtypes);
            secondLeixing.setAdapter(towAd);
        } else {
            Request.GetHouseTowtypeSecond();
        }
        secondLeixing.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i != 0) {
                    CommunityBean cbss = towtypes.get(i);
                    TowQhxID = cbss.getHxID();
                } else {
                    TowQhxID = "-1";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // The orientation choices are fixed here: "-1" for the prompt, "1" for south-facing and
        // "2" for north-facing. The chosen id is later parsed with Integer.valueOf, so any new
        // entry needs a numeric id.
        chaoxiang = new ArrayList<CommunityBean>();
        CommunityBean chaoxiangqing = new CommunityBean();
        CommunityBean chaoxiangchao = new CommunityBean();
        CommunityBean chaoxiangchaos = new CommunityBean();
        chaoxiangqing.setHx("请选择");
        chaoxiangqing.setHxID("-1");
        chaoxiangchao.setHx("朝南");
        chaoxiangchao.setHxID("1");
        chaoxiangchaos.setHx("朝北");
        chaoxiangchaos.setHxID("2");
        chaoxiang.add(chaoxiangqing);
        chaoxiang.add(chaoxiangchao);
        chaoxiang.add(chaoxiangchaos);
        // The house-type adapter class is reused because these entries carry their text and id in
        // the same hx and hxID fields.
        towAdsecond = new SpinnerTowTypeAdpter(this, chaoxiang);
        secondChaoxiang.setAdapter(towAdsecond);
        secondChaoxiang.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i != 0) {
                    CommunityBean cb = chaoxiang.get(i);
                    ChaoxiangID = cb.getHxID();
                } else {
                    ChaoxiangID = "-1";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * On the back key, every file directly inside Tools.IconuserMessDir is deleted before the
     * default handling runs. listFiles returns null when the path is not a readable directory,
     * which is why that case is skipped.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                File file = new File(Tools.IconuserMessDir);
                File[] listFiles = file.listFiles();
                if (listFiles != null && listFiles.length > 0) {
                    for (int i = 0; i < listFiles.length; i++) {
                        listFiles[i].delete();
                    }
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Loads the xiaoqu list for one community into mCommunitys. The list is cleared once the
     * reply parses, so two quick picks never append to one list. On "success" false it stays
     * empty and the spinner is not rebuilt.
     */
    void GetXiaoQue(String sheQuId) {
        // The list is fetched from Request.Communityurl plus "xiaoQuList", with the community id
        // as the sheQuId query parameter.
        String url = Request.Communityurl + "xiaoQuList";
        AjaxParams params = new AjaxParams();
        params.put("sheQuId", sheQuId);
        FinalHttp fh = new FinalHttp();
        fh.get(url, params, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                try {
                    JSONObject jo = new JSONObject(t);
                    mCommunitys.clear();
                    CommunityModel communityModel = new CommunityModel();
                    communityModel.setComm_id("-1");
                    communityModel.setComm_name("请选择小区");
                    if (jo.getBoolean("success")) {
                        JSONArray jsonArray = jo.getJSONArray("result");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            CommunityModel cm = new CommunityModel();
                            String name = jsonArray.getJSONObject(i).getString("name");
                            cm.setComm_id(jsonArray.getJSONObject(i).getString("id"));
                            cm.setComm_name(name);
                            // The letter is the upper-cased first character of the name's pinyin
                            // initials; for example, a name whose initials are "hy" gets "H".
                            cm.setLetter(String.valueOf(GetPinyin.getPinYinHeadChar(name).toCharArray()[0]).toUpperCase());
                            mCommunitys.add(cm);
                        }
                        // Message 3 makes han call AddSpinner, which rebuilds the xiaoqu spinner
                        // over the refilled mCommunitys.
                        han.sendEmptyMessage(3);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    @OnClick({R.id.tv_second_hand_house_release_add, R.id.community_activities_release_button, R.id.img_common_back, R.id.second_JunGongYear, R.id.second_Address})
    public void onClick(View v) {
        super.onClick(v);
        Intent it;
        switch (v.getId()) {
            case R.id.community_activities_release_button:
                // When the stored user name is empty, LoginActivity is opened with tag "Finish"
                // and nothing is posted. The form keeps what was typed.
                if ("".equals(YbonApplication.getUser_2().getYbo_name())) {
                    Toast.makeText(this, " 请先登录", Toast.LENGTH_SHORT).show();
                    it = new Intent(SecondHandHouseReleaseActivity.this, LoginActivity.class);
                    it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    it.putExtra("tag", "Finish");
                    startActivity(it);
                    return;
                }
                if ("".equals(secondTitle.getText().toString().trim())) {
                    Toast.makeText(this, "请填写标题", Toast.LENGTH_SHORT).show();
                    return;
                }
                // sheqCode is set only by the community spinner listener, which stores "-1" for
                // row 0.
                if ("-1".equals(sheqCode)) {
                    Toast.makeText(this, "请选择社区", Toast.LENGTH_SHORT).show();
                    return;
                }
                // xiaoCode is set only by the spinner that AddSpinner builds after a community
                // reply, so it stays null until then.
                if (xiaoCode == null) {
                    Toast.makeText(this, "请选择小区", Toast.LENGTH_SHORT).show();
                    return;
                }
                if ("-1".equals(zxCode)) {
                    Toast.makeText(this, "请选择装修类型", Toast.LENGTH_SHORT).show();
                    return;
                }
                // QhxID stays null when the layout spinner never got an adapter, because no
                // selection event fires in that case.
                if (QhxID == null || "-1".equals(QhxID)) {
                    Toast.makeText(this, "请选择装户型", Toast.LENGTH_SHORT).show();
                    return;
                }
                if ("".equals(secondNewLouceng.getText().toString().trim())) {
                    Toast.makeText(this, "请填写当前楼层", Toast.LENGTH_SHORT).show();
                    return;
                }
                if ("".equals(secondAllLouceng.getText().toString().trim())) {
                    Toast.makeText(this, "请填写楼层总数", Toast.LENGTH_SHORT).show();
                    return;
                }
                if ("-1".equals(ChaoxiangID)) {
                    Toast.makeText(this, "请选择朝向", Toast.LENGTH_SHORT).show();
                    return;
                }
                if ("-1".equals(TowQhxID)) {
                    Toast.makeText(this, "请选择房屋类型", Toast.LENGTH_SHORT).show();
                    return;
                }
                if ("".equals(secondArea.getText().toString().trim())) {
                    Toast.makeText(this, "请填写面积", Toast.LENGTH_SHORT).show();
                    return;
                }
                if ("".equals(secondWuYeFei.getText().toString().trim())) {
                    Toast.makeText(this, "请填写物业费", Toast.LENGTH_SHORT).show();
                    return;
                }
                if ("".equals(secondIntroduction.getText().toString().trim())) {
                    Toast.makeText(this, "请填房屋介绍", Toast.LENGTH_SHORT).show();
                    return;
                }
                if ("".equals(secondBiaoQian.getText().toString().trim())) {
                    Toast.makeText(this, "请填写房屋标签", Toast.LENGTH_SHORT).show();
                    return;
                }
                if ("".equals(secondAddress.getText().toString().trim())) {
                    Toast.makeText(this, " 请填写详细地址", Toast.LENGTH_SHORT).show();
                    return;
                }
                if ("".equals(secondYuanPrice.getText().toString().trim())) {
                    Toast.makeText(this, "请填写房屋原价", Toast.LENGTH_SHORT).show();
                    return;
                }
                if ("".equals(secondXianPrice.getText().toString().trim())) {
                    Toast.makeText(this, "请填写房屋现价", Toast.LENGTH_SHORT).show();
                    return;
                }
                if ("".equals(secondLinkMen.getText().toString().trim())) {
                    Toast.makeText(this, "请填写联系人", Toast.LENGTH_SHORT).show();
                    return;
                }
                if ("".equals(secondTel.getText().toString().trim())) {
                    Toast.makeText(this, "请填手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The trimmed number must be 11 or 8 characters long. "13800138000" (11) passes
                // and "1380013800" (10) is rejected; only the length is checked, not the digits.
                if (secondTel.getText().toString().trim().length() != 11 && secondTel.getText().toString().trim().length() != 8) {
                    Toast.makeText(this, "请填写正确的手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                // From here the inputs are copied into the listing. ChaoxiangID, QhxID, sheqCode
                // and xiaoCode go through Integer.valueOf, so each must hold a numeric id.
                SecondHouseRelease sle = new SecondHouseRelease();
                sle.setTitle(secondTitle.getText().toString());
                sle.setAddress(secondAddress.getText().toString());
                // Area must parse as a whole number. Other non-empty text passes the checks above
                // and is rejected here. The two prices parsed with Double.valueOf below are
                // rejected the same way.
                try {
                    sle.setArea(Integer.valueOf(secondArea.getText().toString().trim()));
                } catch (NumberFormatException e) {
                    Toast.makeText(this, "请填写正确的面积", Toast.LENGTH_SHORT).show();
                    return;
                }
                System.out.println("YbonApplication.mainBatch.." + YbonApplication.mainBatch);
                // This is the same batch number that the image uploads were sent with.
                sle.setBathId0(YbonApplication.mainBatch);
                sle.setChanQuan(secondCanQuan.getText().toString());
                sle.setChaoXiang(Integer.valueOf(ChaoxiangID));
                sle.setCompletionYear(secondJunGongYear.getText().toString().trim());
                sle.setDecorate(zxCode);
                sle.setIntroduction(secondIntroduction.getText().toString());
                sle.setHuxing(Integer.valueOf(QhxID));
                sle.setLinkman(secondLinkMen.getText().toString());
                sle.setLouCeng(secondNewLouceng.getText().toString());
                sle.setTotalCeng(secondAllLouceng.getText().toString());
                sle.setMapCommerce(secondShangye.getText().toString());
                sle.setMapEducation(secondJiaoyu.getText().toString());
                sle.setMapMedical(secondYiliao.getText().toString());
                sle.setMapTraffic(secondJiaotong.getText().toString());
                // Location is attached only when at least one coordinate is non-zero. For example,
                // lat 0.0 with lng 0.0 leaves both unset.
                if (lng != 0.0 || lat != 0.0) {
                    sle.setLat(lat);
                    sle.setLng(lng);
                }
                try {
                    sle.setOriginalPrice(Double.valueOf(secondYuanPrice.getText().toString()));
                    sle.setPresentPrice(Double.valueOf(secondXianPrice.getText().toString()));
                } catch (NumberFormatException e) {
                    Toast.makeText(this, "请填写正确的价格", Toast.LENGTH_SHORT).show();
                    return;
                }
                sle.setPropertyFee(secondWuYeFei.getText().toString());
                // The community and the xiaoqu are each sent as a Qu that carries only an id.
                Qu qu = new Qu();
                qu.setId(Integer.valueOf(sheqCode));
                sle.setSheQu(qu);
                sle.setTag(secondBiaoQian.getText().toString().trim());
                sle.setTel(secondTel.getText().toString().trim());
                Qu xiaoqu = new Qu();
                xiaoqu.setId(Integer.valueOf(xiaoCode));
                sle.setXiaoQU(xiaoqu);
                sle.setType(TowQhxID);
                // Gson serializes the whole listing, and the result is posted as the oldhouse
                // parameter.
                Gson gson = new Gson();
                String json = gson.toJson(sle);
                System.out.println("oldhouse.." + json.toString());
                AjaxParams params = new AjaxParams();
                // Both credentials are encrypted with RSAUtils.KEY. If encryption throws, the post
                // still goes out without username and password.
                try {
                    params.put("username", RSAUtils.encryptByPublicKey(YbonApplication.getUser_2().getYbo_name(), RSAUtils.KEY));
                    params.put("password", RSAUtils.encryptByPublicKey(YbonApplication.getUser_2().getYbo_pass(), RSAUtils.KEY));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                params.put("oldhouse", json);
                FinalHttp fh = new FinalHttp();
                showWaitDialog("正在上传，请稍等....");
                fh.post(Request.SecondFaBu, params, new AjaxCallBack<String>() {
                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        try {
                            // The dialog is hidden before parsing, so a malformed reply cannot
                            // leave it on screen.
                            hideWaitDialog();
                            JSONObject js = new JSONObject(t);
                            // On success, the file at each path in fv_ar is deleted and the screen
                            // closes. Otherwise the server's result text is shown and the form
                            // stays as filled.
                            if (js.getBoolean("success")) {
                                Toast.makeText(SecondHandHouseReleaseActivity.this, js.getString("result"), Toast.LENGTH_SHORT).show();
                                for (int i = 0; i < fv_ar.size(); i++) {
                                    File f = new File(fv_ar.get(i));
                                    f.delete();
                                }
                                finish();
                            } else {
                                Toast.makeText(SecondHandHouseReleaseActivity.this, js.getString("result"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Throwable t, int errorNo, String strMsg) {
                        super.onFailure(t, errorNo, strMsg);
                        System.out.println("strMsg.." + strMsg.toString());
                        // A failed post only hides the dialog; the form stays as filled, so the
                        // user can press release again.
                        hideWaitDialog();
                    }
                });
                break;
            case R.id.img_common_back:
                // Runs the same directory cleanup as the back key, then closes the screen.
                File file = new File(Tools.IconuserMessDir);
                File[] listFiles = file.listFiles();
                if (listFiles != null && listFiles.length > 0) {
                    for (int i = 0; i < listFiles.length; i++) {
                        listFiles[i].delete();
                    }
                }
                finish();
                break;
            case R.id.second_JunGongYear:
                // The popup is reused until a date arrives as message 22, which sets pw back to
                // null.
                if (pw == null) {
                    pw = is.getDataPick(han, 22, 0);
                }
                pw.showAsDropDown(secondShangye);
                break;
            case R.id.second_Address:
                // The result comes back in onActivityResult under LOCATION_REQUEST, with the
                // location text and lat and lng extras.
                startActivityForResult(new Intent(this, ReleaseLocation.class), 1001);
                break;
            case R.id.tv_second_hand_house_release_add:
                if ("".equals(YbonApplication.getUser_2().getYbo_name())) {
                    Toast.makeText(this, " 请先登录", Toast.LENGTH_SHORT).show();
                    it = new Intent(SecondHandHouseReleaseActivity.this, LoginActivity.class);
                    it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    it.putExtra("tag", "Finish");
                    startActivity(it);
                    return;
                }
                // A batch number of 0 means none is stored yet. The request replies with message
                // 11, which stores it, while the photo menu opens at once without waiting.
                if (YbonApplication.mainBatch == 0) {
                    Request.getBatchNumber(han, 11);
                }
                // The popup's buttons are handled by itemsOnClick; "hxtu" is passed as it is.
                menuWindow = new SelectPicPopupWindow2(this, itemsOnClick, "hxtu");
                menuWindow.showAtLocation(tvSecondHandHouseReleaseAdd,
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
        }
    }

    private static final int LOCATION_REQUEST = 1001;

    /**
     * Gallery and camera results both end in Tools.transImage with message code 2, so han uploads
     * the processed image next.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case LOCATION_REQUEST:
                if (data.getStringExtra("location") != null) {
                    secondAddress.setText(data.getStringExtra("location"));
                }
                // A missing extra becomes 0.0, and the release step treats 0.0 for both
                // coordinates as no location.
                lat = data.getDoubleExtra("lat", 0.0);
                lng = data.getDoubleExtra("lng", 0.0);
                break;
            case IMAGE_REQUEST_CODE:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        // A content Uri from the gallery is required; the inner null check repeats
                        // the outer one.
                        if (data != null && data.getData() != null) {
                            if (data != null) {
                                Tools.transImage(data, 480, 800, 80, han, 2, SecondHandHouseReleaseActivity.this);

                            }
                        }
                        break;
                    case Activity.RESULT_CANCELED:
                        if (data == null) {
                            return;
                        }
                }
                break;
            case CAMERA_REQUEST_CODE:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        if (Tools.hasSdcard()) {

                            // Reads back the file that the capture intent was told to write,
                            // IMAGE_FILE_NAME in the public DCIM folder. A new Intent carries its
                            // Uri so that transImage takes the same path as a gallery result.
                            File tempFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                            File imgFile = new File(tempFile, IMAGE_FILE_NAME);
                            Intent is = new Intent();
                            is.setData(Uri.fromFile(imgFile));
                            Tools.transImage(is, 480, 800, 80, han, 2, SecondHandHouseReleaseActivity.this);
                        } else {
                            Toast.makeText(SecondHandHouseReleaseActivity.this,
                                    "未找到存储卡，无法存储照片！", Toast.LENGTH_LONG).show();
                        }
                        break;
                    case Activity.RESULT_CANCELED:
                        if (data == null) {
                            return;
                        }
                }
                break;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    SelectPicPopupWindow2 menuWindow;
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        // The menu is dismissed first, whichever button was tapped.
        public void onClick(View v) {
            menuWindow.dismiss();
            switch (v.getId()) {
                // btn_take_photo starts ACTION_PICK for images under IMAGE_REQUEST_CODE, and
                // btn_pick_photo starts the camera under CAMERA_REQUEST_CODE.
                case R.id.btn_take_photo:
                    Intent intent2 = new Intent();
                    intent2.setType("image/*");
                    intent2.setAction(Intent.ACTION_PICK);
                    startActivityForResult(intent2, IMAGE_REQUEST_CODE);
                    break;
                case R.id.btn_pick_photo:
                    Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // Without external storage the camera gets no output file, and the camera
                    // result branch then shows a toast instead of reading DCIM.
                    if (Tools.hasSdcard()) {
                        File tempFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                        intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(tempFile, IMAGE_FILE_NAME)));
                    }
                    startActivityForResult(intentFromCapture, CAMERA_REQUEST_CODE);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Rebuilds the xiaoqu spinner inside sp_ll on each community reply. removeAllViews keeps only
     * one spinner there, and a fresh adapter over mCommunitys resets the selection.
     */
    void AddSpinner() {
        sp_ll.removeAllViews();
        Spinner sp = new Spinner(getApplicationContext());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        sp.setLayoutParams(lp);
        sp_ll.addView(sp);
        sxq = new SpinnerXiaoQuAdpter(this, mCommunitys);
        sp.setAdapter(sxq);
        // 选择的小区
        sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The spinner reports its first row once the adapter is set, so when mCommunitys
                // has entries, xiaoCode takes that row's id even without a tap.
                xiaoCode = mCommunitys.get(i).getComm_id();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }
}
