/*
 * Screen for entering and publishing a new-house listing. initView fills the option spinners from
 * dictionaries cached in YbonApplication. Picking a community triggers a request whose reply,
 * through the handler, rebuilds the sub-community spinner. Photos follow a chain: popup button,
 * picker or camera, onActivityResult, image transform, handler, upload, and back to the handler to
 * add the path to the grid. Uploads are grouped under batch numbers held in static YbonApplication
 * fields; these are fetched on demand, sent with the listing and reset on success and in
 * onDestroy. The send click checks every field in a fixed order, then posts the listing as JSON
 * with RSA-encrypted credentials.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.newhouse;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.YbonApplication;
import com.solvaro.oilfield.oilfiled.adapter.ImageFBGridViewAdapter;
import com.solvaro.oilfield.oilfiled.adapter.SpinnerAdpter;
import com.solvaro.oilfield.oilfiled.adapter.SpinnerHXAdpter;
import com.solvaro.oilfield.oilfiled.adapter.SpinnerSheQuAdpter;
import com.solvaro.oilfield.oilfiled.adapter.SpinnerTowTypeAdpter;
import com.solvaro.oilfield.oilfiled.adapter.SpinnerXSAdpter;
import com.solvaro.oilfield.oilfiled.adapter.SpinnerXiaoQuAdpter;
import com.solvaro.oilfield.oilfiled.base.YbonBaseActivity;
import com.solvaro.oilfield.oilfiled.beans.CommunityBean;
import com.solvaro.oilfield.oilfiled.beans.CommunityModel;
import com.solvaro.oilfield.oilfiled.beans.DctionaryBean;
import com.solvaro.oilfield.oilfiled.beans.HouseXSState;
import com.solvaro.oilfield.oilfiled.beans.HouseZXState;
import com.solvaro.oilfield.oilfiled.beans.QHouseTowType;
import com.solvaro.oilfield.oilfiled.beans.QHux;
import com.solvaro.oilfield.oilfiled.beans.QSheQu;
import com.solvaro.oilfield.oilfiled.datepicker.wheelview.IntoShows;
import com.solvaro.oilfield.oilfiled.login.LoginActivity;
import com.solvaro.oilfield.oilfiled.rsa.RSAUtils;
import com.solvaro.oilfield.oilfiled.utils.GetPinyin;
import com.solvaro.oilfield.oilfiled.utils.LD;
import com.solvaro.oilfield.oilfiled.utils.ReleaseLocation;
import com.solvaro.oilfield.oilfiled.utils.Request;
import com.solvaro.oilfield.oilfiled.utils.Tools;
import com.solvaro.oilfield.oilfiled.views.SelectPicPopupWindow2;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发布新房的页面
 */

public class NewHouseReleaseActivity extends YbonBaseActivity {
    @InjectView(R.id.release_icon)
    View release_icon;
    @InjectView(R.id.rentout_details_share)
    ImageView rentout_details_share;// 分享
    @InjectView(R.id.rentout_details_collect)
    ImageView rentout_details_collect;// 收藏
    @InjectView(R.id.tv_common_title)
    TextView tv_common_title; // 标题
    @InjectView(R.id.house_newName)
    EditText house_newName; // 楼盘名称
    @InjectView(R.id.house_newKPYear)
    TextView house_newKPYear;// 开盘时间
    @InjectView(R.id.house_newRZYear)
    TextView house_newRZYear;// 入住时间
    @InjectView(R.id.house_newCQyaer)
    EditText house_newCQyaer;// 产权期限
    @InjectView(R.id.house_newZX)
    Spinner house_newZX;// 装修
    @InjectView(R.id.newhouse_Shequ)
    Spinner newhouse_Shequ; // 选择所在社区
    @InjectView(R.id.sp_ll)
    LinearLayout sp_ll; // 第一个小区装载的布局
    @InjectView(R.id.house_newWYF)
    EditText house_newWYF; // 物业费
    @InjectView(R.id.house_newMoney)
    EditText house_newMoney; // 售价
    @InjectView(R.id.house_newZB)
    TextView house_newZB;// 周边配套
    @InjectView(R.id.house_newTelP)
    EditText house_newTelP;// 联系人
    @InjectView(R.id.house_newTel)
    EditText house_newTel;// 联系电话
    @InjectView(R.id.house_newtmj)
    EditText house_newtmj; // 填面积
    @InjectView(R.id.house_newtcw)
    EditText house_newtcw;// 停车位
    @InjectView(R.id.house_newhx)
    Spinner house_newhx;// 户型
    @InjectView(R.id.house_newXFType)
    Spinner house_newXFType; // 新房类型 town-type 楼栋的类型
    @InjectView(R.id.house_newXSstate)
    Spinner house_newXSstate;// 销售状态
    @InjectView(R.id.lls)
    LinearLayout ll; // 周边形式的布局
    @InjectView(R.id.iamgeScrollgridview)
    GridView noScrollgridview;
    @InjectView(R.id.house_newAdd)
    TextView houseNewAdd; // 选择楼的位置
    /**
     * Community list shown in newhouse_Shequ; spinner position indexes it directly, and index 0
     * counts as "no selection".
     */
    ArrayList<CommunityBean> acb = new ArrayList<CommunityBean>();// 所有的社区集合列表
    /**
     * Decoration options built from the cached decoration dictionary; stays null if that
     * dictionary was not cached when initView ran.
     */
    ArrayList<DctionaryBean> adb; // 装修
    SpinnerAdpter spda;
    SpinnerSheQuAdpter she; // 社区的adapter
    SpinnerHXAdpter shes; // 户型规格的adapter
    /**
     * Holds the chosen community id, or "-1" when the placeholder at position 0 is selected; the
     * send check rejects null and "-1", and the value is later parsed as an int.
     */
    String sheqCode; // 所在社区的id
    String QhxID; // 户型规格的id
    String xiaoCode; // 小区Code
    /**
     * A map-typed holder that nothing in this class reads or writes.
     */
    Map<String, ArrayList<CommunityModel>> xiaoArr; // 小区的数据装载集合
    /**
     * Sub-community options rebuilt by GetXiaoQue; index 0 is always the "请选择小区" placeholder with
     * id "0", followed by the server results.
     */
    ArrayList<CommunityModel> mCommunitys = new ArrayList<CommunityModel>();// 小区的数据模型
    ArrayList<CommunityBean> huarr = new ArrayList<CommunityBean>(); // 户型规格集合
    /**
     * Sale-status code; "-1" means the placeholder row is selected.
     */
    String XSID; // 销售状态的id
    ArrayList<DctionaryBean> xsadb; // 销售状态的数据集合
    SpinnerXSAdpter xss;// 销售状态
    SpinnerTowTypeAdpter towAd; // 新房类型的adapter
    /**
     * Building-type id chosen in house_newXFType, or "-1" for the placeholder.
     */
    String TowQhxID; // 新房类型的id
    ArrayList<CommunityBean> towtypes; // 新房类型的集合
    SpinnerXiaoQuAdpter sxq; // 小区adapter
    /**
     * Source of the date-picker popups; it is given the handler and a message code, and the picked
     * date comes back as handler message 2 or 22.
     */
    IntoShows is;
    /**
     * Only one date picker is open at a time; it is dismissed before a new one opens and set to
     * null once a date arrives.
     */
    PopupWindow pw;
    SelectPicPopupWindow2 menuWindow; // 弹出拍照相册窗口
    private static final int LOCATION_REQUEST = 1001;
    /**
     * ActivityMain and ActivityOther are 0/1 flags marking whether the pending photo result is for
     * the main image or the floor-plan image; itemsOnClick sets them and onActivityResult clears
     * them.
     */
    int ActivityMain; // 是否是为主图
    int ActivityOther; // 是否是户型图
    // ***********图片
    ImageFBGridViewAdapter fv;
    /**
     * Local paths of uploaded images shown in the grid; message 101 appends to it, and the files
     * it lists are deleted after a successful publish.
     */
    ArrayList<String> fv_ar;
    private static final int IMAGE_REQUEST_CODE = 0;
    private static final int CAMERA_REQUEST_CODE = 1;
    private static final String IMAGE_UNSPECIFIED = "image/*";
    private static final String IMAGE_FILE_NAME = "faceImage.jpg";
    /**
     * Set only by the "确定" button of the surroundings dialog, so each is null until that dialog
     * has been confirmed once.
     */
    String yys, jts, sys, xxs;// 医院 交通 商业 学校
    /**
     * Stays 0.0 until a location result arrives; the send step includes coordinates only when both
     * are non-zero.
     */
    double lat = 0.0;
    double lng = 0.0;

    /**
     * Every dictionary below follows the same pattern: read the cached copy from YbonApplication,
     * build the adapter only if it exists, and always attach the selection listener.
     */
    @Override
    public void initView() {
        super.initView();
        tv_common_title.setText("新房发布");
        rentout_details_share.setVisibility(View.GONE);
        rentout_details_collect.setVisibility(View.GONE);
        fv_ar = new ArrayList<String>();
        fv = new ImageFBGridViewAdapter(NewHouseReleaseActivity.this, fv_ar);
        noScrollgridview.setAdapter(fv);

        is = new IntoShows(NewHouseReleaseActivity.this);
        // If the decoration dictionary is not cached, a fetch is started and house_newZX gets no
        // adapter in this call.
        HouseZXState azm = YbonApplication.getHouseZXState(); // 装修
        if (azm != null) {
            adb = Tools.getMapToList(azm.getZxstate());
            spda = new SpinnerAdpter(NewHouseReleaseActivity.this, adb);
            house_newZX.setAdapter(spda);
        } else {
            Request.QHouseZX();
        }
        // Unlike the other spinners there is no position-0 test here: zxCode takes the code of
        // whatever entry sits at that position, and adb must be non-null when this fires.
        house_newZX.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                zxCode = adb.get(position).getCode();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Community list; when it is missing, a fetch is started and the spinner is left without
        // an adapter.
        QSheQu cbh = YbonApplication.getQSheQu(); // 区域划分
        if (cbh != null) {
            acb = cbh.getAcb();
            she = new SpinnerSheQuAdpter(NewHouseReleaseActivity.this, acb);
            newhouse_Shequ.setAdapter(she);
        } else {
            Request.QSheQu();
        }
        newhouse_Shequ.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // Each real selection starts a fresh sub-community request for that community id;
                // the sub-community spinner is rebuilt only when the reply arrives.
                if (position != 0) {
                    CommunityBean cb = acb.get(position);// 小区
                    sheqCode = cb.getCommunityId();
                    GetXiaoQue(cb.getCommunityId());
                } else {
                    sheqCode = "-1";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });
        // For floor types, position 0 is reserved for a "请选择" row with id "-1", so the cached list
        // must be non-empty, because its first entry is read.
        QHux cl = YbonApplication.getQHux(); // 户型
        huarr = new ArrayList<CommunityBean>();
        if (cl != null) {
            huarr = cl.getHux();
            // Adds the placeholder only if the first entry is not already one, so repeated
            // initView calls on the same cached list do not stack placeholders.
            if (!("请选择").equals(huarr.get(0).getHx())) {
                CommunityBean cb = new CommunityBean();
                cb.setHxID("-1");
                cb.setHx("请选择");
                huarr.add(0, cb);
            }
            shes = new SpinnerHXAdpter(NewHouseReleaseActivity.this, huarr);
            house_newhx.setAdapter(shes);
        }
        // Position 0 maps to "-1", which the send check treats as "nothing chosen".
        house_newhx.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                if (position != 0) {
                    CommunityBean cb = huarr.get(position);
                    QhxID = cb.getHxID();
                } else {
                    QhxID = "-1";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        }); // 户型

        // No placeholder is inserted for sale status; position 0 of the dictionary list is simply
        // read as "-1".
        HouseXSState hxs = YbonApplication.getHouseXSState();// 销售状态
        if (hxs != null) {
            xsadb = Tools.getMapToList(hxs.getState());
            xss = new SpinnerXSAdpter(NewHouseReleaseActivity.this, xsadb);
            house_newXSstate.setAdapter(xss);
        }
        // XSID is sent as the preSalePermit value of the listing.
        house_newXSstate.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                if (position != 0) {
                    DctionaryBean db = xsadb.get(position);
                    XSID = db.getCode();
                } else {
                    XSID = "-1";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        }); // 销售状态
        // Building types get the same "请选择" / "-1" placeholder treatment as the floor-type list.
        QHouseTowType qhtt = YbonApplication.getQHouseTowType();
        if (qhtt != null) {
            towtypes = qhtt.getHux();
            if (!("请选择").equals(towtypes.get(0).getHx())) {
                CommunityBean cb = new CommunityBean();
                cb.setHxID("-1");
                cb.setHx("请选择");
                towtypes.add(0, cb);
            }
            towAd = new SpinnerTowTypeAdpter(NewHouseReleaseActivity.this, towtypes);
            house_newXFType.setAdapter(towAd);
        }
        house_newXFType.setOnItemSelectedListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                if (position != 0) {
                    CommunityBean cb = towtypes.get(position);
                    TowQhxID = cb.getHxID();
                } else {
                    TowQhxID = "-1";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }


        });
    }

    /**
     * Pressing Back clears the temporary image directory before the default Back handling runs;
     * listFiles returns null when the directory does not exist, which the null check covers.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            File fDie = new File(Tools.IconuserMessDir);
            File[] files = fDie.listFiles();
            if (files != null && files.length > 0) {
                for (int j = 0; j < files.length; j++) {
                    files[j].delete();
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    // 小区
    void GetXiaoQue(String str) {
        // Fetches the sub-communities of community str with a GET carrying sheQuId, then rebuilds
        // mCommunitys and asks the handler (what 3) to recreate the spinner.
        String url = Request.Communityurl + "xiaoQuList";
        FinalHttp fh = new FinalHttp();
        AjaxParams ap = new AjaxParams();
        ap.put("sheQuId", str);
        fh.get(url, ap, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                try {
                    JSONObject json = new JSONObject(t);
                    // The list is cleared only after a reply arrives, so the old entries stay
                    // shown while the request is pending.
                    mCommunitys.clear();
                    // The placeholder is added before the success check, so a reply with
                    // success=false leaves just this one entry in the list but sends no message,
                    // and the spinner keeps its previous adapter.
                    CommunityModel cmd = new CommunityModel();
                    cmd.setComm_id("0");
                    cmd.setComm_name("请选择小区");
                    mCommunitys.add(cmd);
                    if (json.getBoolean("success")) {
                        JSONArray ja = json.getJSONArray("result");
                        for (int i = 0; i < ja.length(); i++) {
                            CommunityModel mb = new CommunityModel();
                            String str = ja.getJSONObject(i).getString("name");
                            mb.setComm_id(ja.getJSONObject(i).getString("id"));
                            mb.setComm_name(str);
                            // Letter is the upper-cased first character of the name's pinyin
                            // initials; the helper must return a non-empty string, or indexing [0]
                            // throws.
                            mb.setLetter(String.valueOf(
                                    GetPinyin.getPinYinHeadChar(str)
                                            .toCharArray()[0]).toUpperCase());
                            mCommunitys.add(mb);
                        }
                        // The list is filled on the network callback, while the spinner is rebuilt
                        // by handler case 3 on the handler's thread.
                        han.sendEmptyMessage(3);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.release_new_house_message;
    }

    /**
     * A single handler for every bound click; the switch on the view id picks the action.
     */
    @Override
    @OnClick({R.id.img_common_back, R.id.release_icon, R.id.house_newAdd,
            R.id.house_newSend, R.id.house_newKPYear, R.id.house_newRZYear,
            R.id.house_newZB, R.id.hxLayout})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.img_common_back:
                // Removes the same temporary image files as the Back key path, then closes the
                // screen.
                File fDie = new File(Tools.IconuserMessDir);
                File[] files = fDie.listFiles();
                if (files != null && files.length > 0) {
                    for (int j = 0; j < files.length; j++) {
                        files[j].delete();
                    }
                }
                finish();
                break;
            case R.id.release_icon: // 添加主图
                // An empty stored user name counts as "not logged in"; the login screen is opened
                // with tag "Finish", and the photo flow does not start.
                if ("".equals(YbonApplication.getUser_2().getYbo_name())) {
                    Toast.makeText(NewHouseReleaseActivity.this, " 请先登录", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(NewHouseReleaseActivity.this, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("tag", "Finish");
                    startActivity(intent);
                    return;
                }
                // A batch number of 0 means none has been assigned yet; the request answers
                // through handler message 11, which stores it in YbonApplication.mainBatch. The
                // popup opens at once without waiting for it.
                if (YbonApplication.mainBatch == 0) {
                    Request.getBatchNumber(han, 11);
                }
                // The "zhutu" tag is carried by the popup's buttons and read back in itemsOnClick
                // to mark the result as the main image.
                menuWindow = new SelectPicPopupWindow2(
                        NewHouseReleaseActivity.this, itemsOnClick, "zhutu");
                menuWindow.showAtLocation(release_icon, Gravity.BOTTOM
                        | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.hxLayout: // 户型图
                if ("".equals(YbonApplication.getUser_2().getYbo_name())) {
                    Toast.makeText(NewHouseReleaseActivity.this, " 请先登录",
                            Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(NewHouseReleaseActivity.this,
                            LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("tag", "Finish");
                    startActivity(intent);
                    return;
                }
                // Same flow for the floor-plan image: batch reply code 12 fills otherBatch, and
                // the tag "hxtu" marks the result.
                if (YbonApplication.otherBatch == 0) {
                    Request.getBatchNumber(han, 12);
                }
                menuWindow = new SelectPicPopupWindow2(
                        NewHouseReleaseActivity.this, itemsOnClick, "hxtu");
                menuWindow.showAtLocation(release_icon, Gravity.BOTTOM
                        | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.house_newAdd: // 选择地址
                // The chosen address text and coordinates come back in onActivityResult under
                // LOCATION_REQUEST.
                startActivityForResult(new Intent(NewHouseReleaseActivity.this,
                        ReleaseLocation.class), LOCATION_REQUEST);
                break;
            case R.id.house_newKPYear:// 开盘年月
                // Closes any open picker so that two date popups are never shown together.
                if (pw != null) {
                    pw.dismiss();
                }
                // Message code 2 makes the handler write the date into house_newKPYear; the popup
                // is anchored below the property-term field.
                pw = is.getDataPick(han, 2, 1);
                pw.showAsDropDown(house_newCQyaer);
                break;
            case R.id.house_newRZYear:// 入住年月
                if (pw != null) {
                    pw.dismiss();
                }
                pw = is.getDataPick(han, 22, 1);
                pw.showAsDropDown(house_newCQyaer);
                break;
            case R.id.house_newZB: // 周边配套
                // Collects traffic, commerce, hospital and school details in a dialog and joins
                // them into house_newZB.
                LayoutInflater factory = getLayoutInflater();
                final View textEntryView = factory.inflate(R.layout.m_dialog,
                        null);
                final EditText jt = (EditText) textEntryView.findViewById(R.id.jt);
                final EditText sy = (EditText) textEntryView.findViewById(R.id.sy);
                final EditText yy = (EditText) textEntryView.findViewById(R.id.yy);
                final EditText xx = (EditText) textEntryView.findViewById(R.id.xx);
                new AlertDialog.Builder(NewHouseReleaseActivity.this)
                        .setTitle("请填写周边配套")
                        .setView(textEntryView)
                        .setPositiveButton("确定",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int whichButton) {
                                        // Both branches copy the text as it is, so each field ends
                                        // up holding the entered text or an empty string.
                                        if ("".equals(jt.getText().toString())) {
                                            jts = "";
                                        } else {
                                            jts = jt.getText().toString();
                                        }
                                        if ("".equals(sy.getText().toString())) {
                                            sys = "";
                                        } else {
                                            sys = sy.getText().toString();
                                        }
                                        if ("".equals(yy.getText().toString())) {
                                            yys = "";
                                        } else {
                                            yys = yy.getText().toString();
                                        }
                                        if ("".equals(xx.getText().toString())) {
                                            xxs = "";
                                        } else {
                                            xxs = xx.getText().toString();
                                        }
                                        // Joined in a fixed order with "、"; for example, traffic
                                        // "公交", commerce empty, hospital "医院" and school empty
                                        // give "公交、、医院、". The text is never empty after a confirm,
                                        // so the later empty-surroundings check then passes.
                                        house_newZB.setText(jts + "、" + sys
                                                + "、" + yys + "、" + xxs);
                                    }
                                }).setNegativeButton("取消", null).show();
                break;
            case R.id.house_newSend: // 发送出去
                // Checks run in the listed order and stop at the first failure with a toast, so
                // only one problem is reported per tap.
                if ("".equals(YbonApplication.getUser_2().getYbo_name())) {
                    Toast.makeText(NewHouseReleaseActivity.this, " 请先登录",
                            Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(NewHouseReleaseActivity.this,
                            LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("tag", "Finish");
                    startActivity(intent);
                    return;
                }
                final String in = house_newRZYear.getText().toString();
                final String kp = house_newKPYear.getText().toString();
                if ("".equals(house_newName.getText().toString())) {
                    Toast.makeText(NewHouseReleaseActivity.this, " 请选择填写名称",
                            Toast.LENGTH_SHORT).show();
                    return;
                } else if ("".equals(kp)) {
                    Toast.makeText(NewHouseReleaseActivity.this, "请选择填写开盘时间",
                            Toast.LENGTH_SHORT).show();
                    return;
                } else if ("".equals(in)) {
                    Toast.makeText(NewHouseReleaseActivity.this, "请选择填写入住时间",
                            Toast.LENGTH_SHORT).show();
                    return;
                } else if ("".equals(house_newCQyaer.getText().toString())) {
                    Toast.makeText(NewHouseReleaseActivity.this, "请选填写产权时间",
                            Toast.LENGTH_SHORT).show();
                    return;
                } else if (sheqCode == null || "-1".equals(sheqCode)) {
                    Toast.makeText(NewHouseReleaseActivity.this, "请选择所在社区",
                            Toast.LENGTH_SHORT).show();
                    return;
                } else if (xiaoCode == null) {
                    Toast.makeText(NewHouseReleaseActivity.this, "请选择小区",
                            Toast.LENGTH_SHORT).show();
                    return;
                } else if ("-1".equals(XSID)) {
                    Toast.makeText(NewHouseReleaseActivity.this, "请选择销售状态",
                            Toast.LENGTH_SHORT).show();
                    return;
                } else if ("-1".equals(TowQhxID)) {
                    Toast.makeText(NewHouseReleaseActivity.this, "请选择新房类型",
                            Toast.LENGTH_SHORT).show();
                    return;
                } else if ("-1".equals(zxCode)) {
                    Toast.makeText(NewHouseReleaseActivity.this, "请选择装修类型",
                            Toast.LENGTH_SHORT).show();
                    return;
                } else if ("-1".equals(QhxID)) {
                    Toast.makeText(NewHouseReleaseActivity.this, "请选择户型",
                            Toast.LENGTH_SHORT).show();
                    return;
                } else if ("".equals(house_newWYF.getText().toString())) {
                    Toast.makeText(NewHouseReleaseActivity.this, "请填写物业费",
                            Toast.LENGTH_SHORT).show();
                    return;
                } else if ("".equals(house_newtmj.getText().toString())) {
                    Toast.makeText(NewHouseReleaseActivity.this, "请填写户型面积",
                            Toast.LENGTH_SHORT).show();
                    return;
                } else if ("".equals(house_newtcw.getText().toString())) {
                    Toast.makeText(NewHouseReleaseActivity.this, "请填写停车位",
                            Toast.LENGTH_SHORT).show();
                    return;
                } else if ("".equals(house_newMoney.getText().toString())) {
                    Toast.makeText(NewHouseReleaseActivity.this, "请填写售价",
                            Toast.LENGTH_SHORT).show();
                    return;
                } else if ("".equals(houseNewAdd.getText().toString())) {
                    Toast.makeText(NewHouseReleaseActivity.this, " 请填写地址",
                            Toast.LENGTH_SHORT).show();
                    return;
                } else if ("".equals(house_newZB.getText().toString())) {
                    Toast.makeText(NewHouseReleaseActivity.this, " 请填周边信息",
                            Toast.LENGTH_SHORT).show();
                    return;
                } else if ("".equals(house_newTelP.getText().toString())) {
                    Toast.makeText(NewHouseReleaseActivity.this, " 请填写联系人",
                            Toast.LENGTH_SHORT).show();
                    return;
                } else if ("".equals(house_newTel.getText().toString())) {
                    Toast.makeText(NewHouseReleaseActivity.this, " 请填写联系电话",
                            Toast.LENGTH_SHORT).show();
                    return;
                } else if (house_newTel.getText().length() == 11 || house_newTel.getText().length() == 8) {
                } else {
                    // Reached only when the phone text is neither 11 nor 8 characters long; an
                    // empty branch just above lets those two lengths continue.
                    Toast.makeText(NewHouseReleaseActivity.this, " 请填写正确的手机号",
                            Toast.LENGTH_SHORT).show();
                    return;
                }
                // The catch blocks below cover number parsing: price, community id and
                // sub-community id are each parsed with Integer.parseInt.
                try {
                    JSONObject jb = new JSONObject();
                    jb.put("address", houseNewAdd.getText().toString());
                    jb.put("aliasName", houseNewAdd.getText().toString());
                    jb.put("decorate", zxCode);
                    jb.put("openingTime", kp + "");
                    jb.put("deliveryTime", "" + in);
                    jb.put("name", "" + house_newName.getText().toString());
                    jb.put("propertyFee", house_newWYF.getText().toString());
                    jb.put("propertyRight",
                            house_newCQyaer.getText().toString());
                    // Price must be a whole number; for example, "12.5" throws
                    // NumberFormatException and shows the "请填写正确的售价" toast instead of sending.
                    jb.put("price",
                            Integer.parseInt(house_newMoney.getText().toString()));
                    jb.put("tel", house_newTel.getText().toString());
                    jb.put("developer", house_newTelP.getText().toString());
                    jb.put("mapCommerce", sys);
                    jb.put("mapEducation", xxs);
                    jb.put("mapMedical", yys);
                    jb.put("mapTraffic", jts);
                    jb.put("buildingImgs",
                            YbonApplication.mainBatch);
                    jb.put("figures", YbonApplication.otherBatch + "");
                    jb.put("area",
                            "" + house_newtmj.getText().toString());
                    // discount and tax are sent with fixed values of 10 and 1, and priceTrend as
                    // an empty string.
                    jb.put("discount", 10);
                    jb.put("huxing", QhxID);

                    // Coordinates are added only when both are non-zero, so a location result that
                    // left either at its default is sent without lat and lng.
                    if (lng != 0.0 && lat != 0.0) {
                        jb.put("lat", lat);
                        jb.put("lng", lng);
                    }
                    jb.put("parkingPlace", house_newtcw.getText()
                            .toString());
                    jb.put("preSalePermit", XSID);
                    jb.put("priceTrend", "");
                    jb.put("tax", 1);
                    JSONObject shequ = new JSONObject();
                    // sheQu and xiaoQU are sent as nested objects holding only an integer id.
                    shequ.put("id", Integer.parseInt(sheqCode));
                    jb.put("sheQu", shequ);
                    JSONObject xiaoQU = new JSONObject();
                    xiaoQU.put("id", Integer.parseInt(xiaoCode));
                    jb.put("xiaoQU", xiaoQU);
                    jb.put("type", TowQhxID);
                    AjaxParams ap = new AjaxParams();
                    // If encryption throws, the error is only printed and the request is still
                    // posted without username or password.
                    try {
                        ap.put("username", RSAUtils.encryptByPublicKey(YbonApplication.getUser_2().getYbo_name(), RSAUtils.KEY));
                        ap.put("password", RSAUtils.encryptByPublicKey(YbonApplication.getUser_2().getYbo_pass(), RSAUtils.KEY));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The whole listing goes as one form parameter holding the JSON text.
                    ap.put("newhouse", jb.toString());
                    String utl = Request.houseurl
                            + "save";
                    FinalHttp fh = new FinalHttp();
                    // The reply is handled asynchronously; the screen stays open until the server
                    // reports success.
                    fh.post(utl, ap, new AjaxCallBack<String>() {

                        @Override
                        public void onSuccess(String t) {
                            super.onSuccess(t);
                            try {
                                JSONObject json = new JSONObject(t);
                                // On success the static batch numbers are cleared so the next
                                // listing requests new ones, and local copies of the uploaded
                                // images are deleted.
                                if (json.getBoolean("success")) {
                                    Toast.makeText(NewHouseReleaseActivity.this, json.getString("result"), Toast.LENGTH_SHORT).show();
                                    YbonApplication.mainBatch = 0;
                                    YbonApplication.otherBatch = 0;
                                    // Only paths that still exist are deleted; paths already
                                    // removed are skipped.
                                    for (int i = 0; i < fv_ar.size(); i++) {
                                        File file = new File(fv_ar.get(i));
                                        if (file.exists()) {
                                            file.delete();
                                        }
                                    }
                                    finish();
                                } else {
                                    Toast.makeText(NewHouseReleaseActivity.this, json.getString("result"), Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } catch (NumberFormatException e) {
                    // Raised by any of the three parseInt calls, so a non-numeric community or
                    // sub-community id also shows the price message.
                    e.printStackTrace();
                    Toast.makeText(NewHouseReleaseActivity.this, "请填写正确的售价",
                            Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Batch numbers live in static fields, so they are reset here even when the listing was not
     * sent, to keep a later screen from reusing them.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        YbonApplication.mainBatch = 0;
        YbonApplication.otherBatch = 0;
    }

    /**
     * Decoration code set by the house_newZX listener; compared with "-1" in the send check.
     */
    String zxCode; // 装修code

    /**
     * Receives results from date pickers, batch-number requests, image transforms, uploads and the
     * sub-community fetch, each identified by msg.what.
     */
    Handler han = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Codes 0 and 1 clear one pending image flag, the main flag first if both are set.
                case 0: // 重置图片类型标记
                    if (ActivityMain == 1) {
                        ActivityMain = 0;
                    } else if (ActivityOther == 1) {
                        ActivityOther = 0;
                    }
                    break;
                // The batch number arrives in the "ph" int of the message data; 11 is for main
                // images and 12 for floor plans.
                case 11:// 批次号
                    YbonApplication.mainBatch = msg.getData()
                            .getInt("ph");
                    break;
                case 12:// 批次号
                    YbonApplication.otherBatch = msg.getData()
                            .getInt("ph");
                    break;
                case 1: // 重置图片类型标记
                    if (ActivityMain == 1) {
                        ActivityMain = 0;
                    } else if (ActivityOther == 1) {
                        ActivityOther = 0;
                    }
                    break;
                // An uploaded image's path is added to the grid list, and the adapter is told to
                // redraw.
                case 101:
                    String str1 = msg.getData().getString("path");
                    fv_ar.add(str1);
                    fv.notifyDataSetInvalidated();
                    break;
                // A transformed image is uploaded under the batch for its kind; both kinds reply
                // with code 101, so both appear in the same grid.
                case 202: // 主图
                    String str2 = msg.getData().getString("path");
                    Request.UploadImage2(han, NewHouseReleaseActivity.this,
                            str2, YbonApplication.mainBatch, 101);
                    break;
                case 203: // 户型图
                    String str3 = msg.getData().getString("path");
                    Request.UploadImage2(han, NewHouseReleaseActivity.this,
                            str3, YbonApplication.otherBatch, 101);
                    break;
                // Sent by GetXiaoQue after mCommunitys has been refilled.
                case 3: // 加载小区
                    AddSpinner();
                    break;
                // The picker's date arrives under "date"; the popup is then closed and pw cleared,
                // so the next tap creates a fresh picker.
                case 2: // 开盘时间
                    String kdate = msg.getData().getString("date");
                    house_newKPYear.setText(kdate);
                    pw.dismiss();
                    pw = null;
                    break;
                case 22: // 入住时间
                    String rdate = msg.getData().getString("date");
                    house_newRZYear.setText(rdate);
                    pw.dismiss();
                    pw = null;
                    break;
            }
        }
    };

    // 小区
    void AddSpinner() {
        // Replaces any previous sub-community spinner with a new one, so only one exists at a
        // time; the width is a fixed 400 pixels.
        sp_ll.removeAllViews();
        Spinner sp = new Spinner(getApplicationContext());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(400,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        sp.setLayoutParams(lp);
        sp_ll.addView(sp);
        sxq = new SpinnerXiaoQuAdpter(this, mCommunitys);
        sp.setAdapter(sxq);
        sp.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // Position 0 is the placeholder, so xiaoCode becomes "0" until a real
                // sub-community is chosen.
                xiaoCode = mCommunitys.get(position).getComm_id();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });
    }

    /**
     * Routes results from the gallery picker, the camera and the location screen; the image flags
     * decide whether a photo becomes a main (202) or floor-plan (203) image.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // The gallery result is scaled by Tools.transImage with the values 480, 800 and 80;
            // the handler gets the resulting path under code 202 or 203.
            case IMAGE_REQUEST_CODE: // 从相册返回的数据
                if (resultCode == RESULT_OK) {
                    // Each flag is cleared before its transform, so a later result is not filed
                    // under the same kind by mistake.
                    if (ActivityMain == 1) {
                        ActivityMain = 0;
                        if (data != null) {
                            Tools.transImage(data, 480, 800, 80, han, 202,
                                    NewHouseReleaseActivity.this);
                        }

                    }
                    if (ActivityOther == 1) {
                        ActivityOther = 0;
                        if (data != null) {
                            Tools.transImage(data, 480, 800, 80, han, 203,
                                    NewHouseReleaseActivity.this);
                        }

                    }
                } else if (resultCode == RESULT_CANCELED && data == null) {
                    // 用户取消了图像选择
                    return;
                }
                break;
            case CAMERA_REQUEST_CODE: // 如果是直接从相机获取
                if (resultCode == RESULT_OK) {
                    // The camera wrote its photo to the fixed DCIM file set in itemsOnClick; a new
                    // intent pointing at that file is passed to the same transform as gallery
                    // results.
                    if (Tools.hasSdcard()) {
                        File outdir = Environment
                                .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                        File tempFile = new File(outdir, IMAGE_FILE_NAME);
                        Intent dintent = new Intent();
                        dintent.setData(Uri.fromFile(tempFile));
                        if (ActivityMain == 1) {
                            Tools.transImage(dintent, 480, 800, 80, han, 202,
                                    NewHouseReleaseActivity.this);
                        }
                        if (ActivityOther == 1) {
                            Tools.transImage(dintent, 480, 800, 80, han, 203,
                                    NewHouseReleaseActivity.this);
                        }

                    } else {
                        Toast.makeText(NewHouseReleaseActivity.this,
                                "未找到存储卡，无法存储照片！", Toast.LENGTH_LONG).show();
                    }
                } else if (resultCode == RESULT_CANCELED && data == null) {
                    return;
                }
                break;
            // Expects data from the location screen; the address text is replaced only if
            // "location" is present.
            case LOCATION_REQUEST:
                LD.E("地址位置返回结果= =");
                if (data.getStringExtra("location") != null) {
                    houseNewAdd.setText(data.getStringExtra("location"));
                }
                // Missing coordinates default to 0.0, which keeps them out of the sent listing.
                lat = data.getDoubleExtra("lat", 0.0);
                lng = data.getDoubleExtra("lng", 0.0);
                LD.E("--lat:" + lat + "    ---lng" + lng);
                break;
        }
    }

    /**
     * Builds a crop request with a 1:1 aspect ratio, a 300×500 output size and the image data
     * returned in the result, started with request code 13.
     */
    public void startPhotoZoom(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 500);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 13);
    }

    /**
     * Handles the photo popup's buttons. The tag of the pressed button ("zhutu" or "hxtu") sets
     * the flag that onActivityResult reads.
     */
    private OnClickListener itemsOnClick = new OnClickListener() {
        @Override
        public void onClick(View v) {
            menuWindow.dismiss();
            switch (v.getId()) {
                // This button opens the gallery picker for any image type and reports under
                // IMAGE_REQUEST_CODE.
                case R.id.btn_take_photo:
                    String str = (String) menuWindow.btn_take_photo.getTag();
                    if ("zhutu".equals(str))
                        ActivityMain = 1;
                    else if ("hxtu".equals(str))
                        ActivityOther = 1;
                    Intent getImage = new Intent();
                    getImage.setType(IMAGE_UNSPECIFIED);
                    getImage.setAction(Intent.ACTION_PICK);
                    startActivityForResult(getImage, IMAGE_REQUEST_CODE);
                    break;
                case R.id.btn_pick_photo:
                    String str2 = (String) menuWindow.btn_pick_photo.getTag();
                    if ("zhutu".equals(str2))
                        ActivityMain = 1;
                    else if ("hxtu".equals(str2))
                        ActivityOther = 1;
                    // This button starts the camera. The output file is set only when storage is
                    // available, but the camera is launched in either case.
                    Intent getImageByCamera = new Intent(
                            "android.media.action.IMAGE_CAPTURE");
                    // The same DCIM path is rebuilt in onActivityResult to read the photo back, so
                    // both places must use IMAGE_FILE_NAME.
                    if (Tools.hasSdcard()) {
                        File outdir = Environment
                                .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                        File tempFile = new File(outdir, IMAGE_FILE_NAME);
                        getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT,
                                Uri.fromFile(tempFile));
                    }
                    startActivityForResult(getImageByCamera,
                            CAMERA_REQUEST_CODE);
                    break;
                default:
                    break;
            }
        }
    };
}
