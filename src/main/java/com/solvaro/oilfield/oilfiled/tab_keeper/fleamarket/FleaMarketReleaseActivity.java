/*
 * Lets a logged-in user fill in and publish a flea-market listing with photos. initView fills the
 * spinners and keeps each chosen code in a field, and onClick, wired by the view injector, opens
 * the community, condition and date pickers and starts the photo flow. On send, onClick checks
 * every field in a fixed order and posts the listing as JSON together with RSA-encrypted
 * credentials. Picker and photo results come back through onActivityResult and through the Handler
 * han, whose message codes chain batch number, image upload and grid refresh. The photo batch
 * number lives in the static mainPH and in YbonApplication.mainBatch, is fetched before the first
 * photo, and is reset after a successful send and in onDestroy.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.fleamarket;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.YbonApplication;
import com.solvaro.oilfield.oilfiled.adapter.ImageFBGridViewAdapter;
import com.solvaro.oilfield.oilfiled.adapter.SpinnerTSAdpter;
import com.solvaro.oilfield.oilfiled.base.YbonBaseActivity;
import com.solvaro.oilfield.oilfiled.beans.CommunityBean;
import com.solvaro.oilfield.oilfiled.beans.QTrade_way;
import com.solvaro.oilfield.oilfiled.datepicker.wheelview.IntoShows;
import com.solvaro.oilfield.oilfiled.login.LoginActivity;
import com.solvaro.oilfield.oilfiled.rsa.RSAUtils;
import com.solvaro.oilfield.oilfiled.tab_me.MyCommunityActivitys;
import com.solvaro.oilfield.oilfiled.utils.OldeNewActivity;
import com.solvaro.oilfield.oilfiled.utils.Request;
import com.solvaro.oilfield.oilfiled.utils.Tools;
import com.solvaro.oilfield.oilfiled.views.SelectPicPopupWindow2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 跳蚤市场发布模块
 *
 */
public class FleaMarketReleaseActivity extends YbonBaseActivity {
    @InjectView(R.id.rentout_details_share)
    ImageView rentout_details_share;
    @InjectView(R.id.rentout_details_collect)
    ImageView rentout_details_collect;
    @InjectView(R.id.tv_common_title)
    TextView tv_common_title;
    @InjectView(R.id.release_icon)
    View release_icon;
    @InjectView(R.id.mtkss)
    EditText mtkss;
    @InjectView(R.id.tz_prick)
    EditText tz_prick;
    @InjectView(R.id.tz_content)
    EditText tz_content;
    @InjectView(R.id.tz_lxr)
    EditText tz_lxr;
    @InjectView(R.id.qq)
    EditText qq;
    @InjectView(R.id.tz_year)
    TextView tz_year;
    @InjectView(R.id.tz_add)
    EditText tz_add;
    @InjectView(R.id.tz_lxtel)
    EditText tz_lxtel;
    @InjectView(R.id.tz_quyu)
    TextView tz_quyu;
    @InjectView(R.id.tz_showxj)
    TextView tz_showxj;
    @InjectView(R.id.sp_xxfl)
    Spinner sp_xxfl;
    @InjectView(R.id.sp_ly)
    Spinner sp_ly;
    @InjectView(R.id.tz_prickjy)
    Spinner tz_prickjy;
    @InjectView(R.id.tz_prickjygh)
    Spinner tz_prickjygh;
    /**
     * adapters is reused for both sp_ly and sp_xxfl; after initView it holds the category adapter.
     */
    ArrayAdapter adapters, adaptergh;
    private List<String> list = new ArrayList<String>();
    /**
     * Indexed by the sp_ly position: 1 gives "personal", 2 gives "merchant", and the placeholder
     * at 0 gives "-1", which send treats as not chosen.
     */
    String[] typeid = {"-1", "personal", "merchant"};
    /**
     * Sheid and Xiaoid come from the community picker, Oldid from the condition picker and xxfl
     * from the category spinner; each is null until set, and send rejects null or empty.
     */
    String typesID, Sheid, Xiaoid, Oldid, xxfl;
    private List<String> listfl = new ArrayList<String>();
    private List<String> listgh = new ArrayList<String>();
    /**
     * Indexed the same way by the supply spinner: 1 gives "have", 2 gives "none".
     */
    String[] typeidgh = {"-1", "have", "none"};
    String GhType;
    String JYH;//交易场所
    @InjectView(R.id.iamgeScrollgridview)
    GridView noScrollgridview;
    ImageFBGridViewAdapter fv;
    /**
     * Holds the paths of uploaded images shown in the grid; after a successful send these files
     * are deleted.
     */
    ArrayList<String> fv_ar;
    /**
     * A single fixed name, so each camera capture overwrites the previous one in DCIM before it is
     * processed.
     */
    private static final String IMAGE_FILE_NAME = "faceImage.jpg";
    /**
     * onActivityResult compares these two codes against requestCode to tell gallery results from
     * camera results.
     */
    private static final int IMAGE_REQUEST_CODE = 0;
    private static final int CAMERA_REQUEST_CODE = 1;
    IntoShows is;
    String ImagePath;
    /**
     * Static, so the batch number is shared by every instance of this activity; send uses it for
     * imgs only when YbonApplication.mainBatch is 0.
     */
    static int mainPH;
    /**
     * Backs the trade-way spinner, whose positions index it directly.
     */
    ArrayList<CommunityBean> Tjt = new ArrayList<CommunityBean>();
    /*
    * 捕捉按钮事件
    * */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The popup is dismissed first so it does not stay on screen behind the camera or
            // gallery.
            menuWindow.dismiss();
            switch (v.getId()) {
                case R.id.btn_pick_photo://相机点击事件
                    // Camera branch: with storage present, the camera is told to write into
                    // DCIM/faceImage.jpg, and onActivityResult later rebuilds that same Uri
                    // instead of reading the image from the returned Intent.
                    Intent camera = new Intent("android.media.action.IMAGE_CAPTURE");
                    if (Tools.hasSdcard()) {//相机Data数据
                        File picture = Environment
                                .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                        Uri uris = Uri.fromFile(new File(picture, IMAGE_FILE_NAME));//静态的存储路径base名字
                        camera.putExtra(MediaStore.EXTRA_OUTPUT, uris);
                    }
                    // With no card, no output Uri is set but the camera still starts; the result
                    // handler then shows the no-card toast.
                    startActivityForResult(camera, CAMERA_REQUEST_CODE);
                    break;
                case R.id.btn_take_photo://相册点击事件
                    Intent intent = new Intent();//获得数据
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_PICK);
                    startActivityForResult(intent, IMAGE_REQUEST_CODE);
                    break;
                default:
                    break;
            }
        }
    };

    SelectPicPopupWindow2 menuWindow;

    @Override
    public int getLayout() {
        return R.layout.release_fleak_message;
    }

    @Override
    public void initView() {
        super.initView();
        tv_common_title.setText("跳蚤市场");
        // The share and collect icons of the shared title bar are hidden on this screen.
        rentout_details_share.setVisibility(View.GONE);
        rentout_details_collect.setVisibility(View.GONE);
        // The placeholder at position 0 lines up with typeid[0].
        list.add("请选择");
        list.add("个人");
        list.add("商家");
        is = new IntoShows(this);
        fv_ar = new ArrayList<>();
        fv = new ImageFBGridViewAdapter(this, fv_ar);
        noScrollgridview.setAdapter(fv);
        adapters = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list);
        adapters.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_ly.setAdapter(adapters);
        sp_ly.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
                                       long arg3) {
                // Example: choosing 商家 at position 2 sets typesID to "merchant"; going back to 请选择
                // resets it to "-1".
                if (arg2 != 0) {
                    typesID = typeid[arg2];
                } else {
                    typesID = "-1";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        listfl.add("生活家居");
        listfl.add("手机数码");
        listfl.add("代步工具");
        listfl.add("母婴");
        listfl.add("其他");
        is = new IntoShows(this);
        fv_ar = new ArrayList<>();
        fv = new ImageFBGridViewAdapter(this, fv_ar);
        noScrollgridview.setAdapter(fv);
        // The adapters field is reassigned here and now backs the category spinner.
        adapters = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, listfl);
        adapters.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_xxfl.setAdapter(adapters);
        sp_xxfl.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
                                       long arg3) {
                // The list has no placeholder row, so every position, 生活家居 at 0 too, is a
                // category.
                xxfl = listfl.get(arg2);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        // The placeholder at position 0 lines up with typeidgh[0].
        listgh.add("请选择");
        listgh.add("有货");
        listgh.add("缺货");
        adaptergh = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, listgh);
        adaptergh.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        tz_prickjygh.setAdapter(adaptergh);
        tz_prickjygh.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
                                       long arg3) {
                // Position 0 leaves GhType unchanged, so going back to 请选择 after a choice keeps
                // the earlier value.
                if (arg2 != 0) {
                    GhType = typeidgh[arg2];
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        // Trade ways come from YbonApplication; when none are held, the spinner gets no adapter
        // and Tjt stays empty.
        QTrade_way qTrade_way = YbonApplication.getQTrade_way();
        if (qTrade_way != null) {
            Tjt = qTrade_way.getAcb();
            SpinnerTSAdpter adpter = new SpinnerTSAdpter(this, Tjt);
            tz_prickjy.setAdapter(adpter);
        }
        tz_prickjy.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
                                       long arg3) {
                // The position indexes Tjt directly and 0 is skipped, so JYH stays null until a
                // later entry is chosen; JSONObject.put with a null value leaves tradeWay out of
                // the listing.
                if (arg2 != 0) {
                    CommunityBean CB = Tjt.get(arg2);
                    JYH = CB.getHxID();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key deletes every file directly inside Tools.IconuserMessDir before default
            // handling closes the screen; listFiles returns null when the directory is missing,
            // and the guard covers that case.
            File file = new File(Tools.IconuserMessDir);
            File[] allFiles = file.listFiles();
            if (allFiles != null && allFiles.length > 0) {
                for (int i = 0; i < allFiles.length; i++) {
                    allFiles[i].delete();
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    @OnClick({R.id.img_common_back, R.id.phoens, R.id.tz_send, R.id.tz_quyulayout,
            R.id.tz_year, R.id.tz_xjll})
    public void onClick(View v) {
        // super.onClick runs first for every bound id.
        super.onClick(v);
        Intent intent;
        switch (v.getId()) {
            case R.id.tz_send:
                // Sending needs a logged-in user; an empty or null name opens LoginActivity with
                // tag "Finish" instead.
                if ("".equals(YbonApplication.getUser_2().getYbo_name())
                        || YbonApplication.getUser_2().getYbo_name() == null) {
                    Toast.makeText(this, " 请先登录", Toast.LENGTH_SHORT).show();
                    intent = new Intent(this, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("tag", "Finish");
                    startActivity(intent);
                } else {
                    // The checks run in a fixed order and only the first gap gets a toast: title,
                    // community, sub-community, condition, date, address, price, description,
                    // contact, phone, supply type, category, seller type.
                    String Years = tz_year.getText().toString();
                    if ("".equals(mtkss.getText().toString()) || mtkss.getText().toString() == null) {
                        Toast.makeText(this, " 请填写标题", Toast.LENGTH_SHORT).show();
                    } else if ("".equals(Sheid) || Sheid == null) {
                        Toast.makeText(this, " 请选择社区", Toast.LENGTH_SHORT).show();
                    } else if ("".equals(Xiaoid) || Xiaoid == null) {
                        Toast.makeText(this, " 请选择小区", Toast.LENGTH_SHORT).show();
                    } else if ("".equals(Oldid) || Oldid == null) {
                        Toast.makeText(this, " 请选择新旧程度", Toast.LENGTH_SHORT).show();
                    } else if ("".equals(Years) || Years == null) {
                        Toast.makeText(this, " 请填写日期", Toast.LENGTH_SHORT).show();
                    } else if ("".equals(tz_add.getText().toString())) {
                        Toast.makeText(this, " 请填写地址", Toast.LENGTH_SHORT).show();
                    } else if ("".equals(tz_prick.getText().toString()) || tz_prick.getText().toString() == null) {
                        Toast.makeText(this, " 请填写价格", Toast.LENGTH_SHORT).show();
                    } else if ("".equals(tz_content.getText().toString()) || tz_content.getText().toString() == null) {
                        Toast.makeText(this, " 请填写物品描述", Toast.LENGTH_SHORT).show();
                    } else if ("".equals(tz_lxr.getText().toString()) || tz_lxr.getText().toString() == null) {
                        Toast.makeText(this, " 请填写联系人", Toast.LENGTH_SHORT).show();
                    } else if ("".equals(tz_lxtel.getText().toString()) || tz_lxtel.getText().toString() == null) {
                        Toast.makeText(this, " 请填写电话", Toast.LENGTH_SHORT).show();
                    } else if ("".equals(GhType) || GhType == null) {
                        Toast.makeText(this, " 请选择供货类型", Toast.LENGTH_SHORT).show();
                    } else if ("".equals(xxfl) || xxfl == null) {
                        Toast.makeText(this, " 请选择详细分类", Toast.LENGTH_SHORT).show();
                    } else if ("-1".equals(typesID) || typesID == null) {
                        Toast.makeText(this, " 请选择商家类型", Toast.LENGTH_SHORT).show();
                    } else {
                        AjaxParams params = new AjaxParams();
                        JSONObject param = new JSONObject();
                        try {
                            // The listing is built as one JSON object and posted as the single
                            // form field fleamarket; community and sub-community go in as nested
                            // objects holding integer ids.
                            param.put("title", mtkss.getText().toString());
                            JSONObject JsonSheQu = new JSONObject();
                            JsonSheQu.put("id", Integer.parseInt(Sheid));
                            param.put("sheQu", JsonSheQu);
                            JSONObject JsonXiaoQu = new JSONObject();
                            JsonXiaoQu.put("id", Integer.parseInt(Xiaoid));
                            param.put("xiaoQU", JsonXiaoQu);
                            param.put("degree", Oldid);
                            param.put("xxfl", xxfl);
                            // Price is parsed as an int, so text such as "12.5" throws
                            // NumberFormatException, which is caught below; parsing Sheid and
                            // Xiaoid above can throw the same exception.
                            param.put("price", Integer.parseInt(tz_prick.getText().toString()));
                            param.put("introduction", tz_content.getText().toString());
                            param.put("linkman", tz_lxr.getText().toString());
                            param.put("tel", tz_lxtel.getText().toString());
                            param.put("address", tz_add.getText().toString());
                            param.put("type", typesID);
                            param.put("purchaseDate", Years);
                            // imgs takes the app-wide batch number when it is set and otherwise
                            // the static mainPH; both are 0 if no photo flow was ever started.
                            if (YbonApplication.mainBatch != 0) {
                                param.put("imgs", YbonApplication.mainBatch);
                            } else {
                                param.put("imgs", mainPH);
                            }
                            param.put("tradeWay", JYH);
                            param.put("supplyType", GhType);
                            // If encryption throws, the stack trace is printed and the post still
                            // goes out without username or password.
                            try {
                                //对用户名和密码进行加密
                                params.put("username", RSAUtils.encryptByPublicKey(YbonApplication.getUser_2().getYbo_name(), RSAUtils.KEY));
                                params.put("password", RSAUtils.encryptByPublicKey(YbonApplication.getUser_2().getYbo_pass(), RSAUtils.KEY));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            params.put("fleamarket", param.toString());
                            String url = Request.Fleaurl + "save";
                            FinalHttp fh = new FinalHttp();
                            // FinalHttp posts asynchronously; onSuccess runs later with the raw
                            // body, which must be JSON carrying success and result.
                            fh.post(url, params, new AjaxCallBack<String>() {
                                @Override
                                public void onSuccess(String s) {
                                    super.onSuccess(s);
                                    try {
                                        JSONObject json = new JSONObject(s);
                                        if (json.getBoolean("success")) {
                                            // Only on success are both batch numbers reset and the
                                            // local images in fv_ar deleted before the screen
                                            // closes; on failure the form and photos stay for
                                            // another try.
                                            YbonApplication.mainBatch = 0;
                                            mainPH = 0;
                                            for (int i = 0; i < fv_ar.size(); i++) {
                                                File file = new File(fv_ar.get(i));
                                                if (file.exists()) {
                                                    file.delete();
                                                }
                                            }
                                            Toast.makeText(FleaMarketReleaseActivity.this, json.getString("result"), Toast.LENGTH_SHORT).show();
                                            finish();
                                        } else {
                                            Toast.makeText(FleaMarketReleaseActivity.this, json.getString("result"), Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (JSONException e) {
                                        // A body that is not JSON or lacks these keys is only
                                        // printed, and no toast is shown.
                                        e.printStackTrace();
                                    }
                                }
                            });
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (NumberFormatException e) {
                            // Any number-parsing failure in the listing shows the price toast.
                            Toast.makeText(this, " 请填写价格", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
            case R.id.img_common_back:
                // The back button clears the image folder the same way the back key does, then
                // closes the screen.
                File file = new File(Tools.IconuserMessDir);
                File[] allFiles = file.listFiles();
                if (allFiles != null && allFiles.length > 0) {
                    for (int i = 0; i < allFiles.length; i++) {
                        allFiles[i].delete();
                    }
                }
                finish();
                break;
            case R.id.tz_quyulayout://选择小区
                Intent intentWykj = new Intent(this, MyCommunityActivitys.class);
                // The community picker starts with isNet "no"; onActivityResult recognises its
                // reply by result code 1000.
                intentWykj.putExtra("isNet", "no");
                startActivityForResult(intentWykj, 1000);
                break;
            case R.id.phoens:
                if ("".equals(YbonApplication.getUser_2().getYbo_name())) {
                    Toast.makeText(this, " 请先登录", Toast.LENGTH_SHORT).show();
                    intent = new Intent(this, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("tag", "Finish");
                    startActivity(intent);
                } else {
                    // A batch number is needed before uploading: when none is held,
                    // Request.getBatchNumber is asked to reply on han with code 11, whose handler
                    // stores it and opens the popup; otherwise the popup opens at once.
                    if (YbonApplication.mainBatch == 0) {
                        Request.getBatchNumber(han, 11);
                    } else {
                        //实例化SelectPicPopupWindow
                        menuWindow = new SelectPicPopupWindow2(FleaMarketReleaseActivity.this, itemsOnClick, "zhutu");
                        //显示窗口
                        menuWindow.showAtLocation(release_icon, Gravity.CENTER | Gravity.BOTTOM, 0, 0); //设置layout在PopupWindow中显示的位置
                    }
                }
                break;
            case R.id.tz_year://选择日期
                // The date picker is built once and reused until a date arrives on code 22, which
                // dismisses it and nulls pw so the next tap builds a fresh one.
                if (pw == null) {
                    pw = is.getDataPick(han, 22, 1);
                }
                pw.showAsDropDown(tz_add);
                break;
            case R.id.tz_xjll:
                // Condition picker; its reply is recognised by result code 1005.
                startActivityForResult(new Intent(FleaMarketReleaseActivity.this, OldeNewActivity.class), 1005);
                break;
        }
    }

    //校验发布信息，提示第一个缺失项
    void CheckTools(String Years) {
        // Shows a toast for the first empty item among the fields that send checks, except address
        // and category, and returns no result.
        if ("".equals(mtkss.getText().toString()) || mtkss.getText().toString() == null) {
            Toast.makeText(this, " 请填写标题", Toast.LENGTH_SHORT).show();
        } else if ("".equals(Sheid) || Sheid == null) {
            Toast.makeText(this, " 请选择社区", Toast.LENGTH_SHORT).show();
        } else if ("".equals(Xiaoid) || Xiaoid == null) {
            Toast.makeText(this, " 请选择小区", Toast.LENGTH_SHORT).show();
        } else if ("".equals(Oldid) || Oldid == null) {
            Toast.makeText(this, " 请选择新旧程度", Toast.LENGTH_SHORT).show();
        } else if ("".equals(Years) || Years == null) {
            Toast.makeText(this, " 请填写日期", Toast.LENGTH_SHORT).show();
        } else if ("".equals(tz_prick.getText().toString()) || tz_prick.getText().toString() == null) {
            Toast.makeText(this, " 请填写价格", Toast.LENGTH_SHORT).show();
        } else if ("".equals(tz_content.getText().toString()) || tz_content.getText().toString() == null) {
            Toast.makeText(this, " 请填写物品描述", Toast.LENGTH_SHORT).show();
        } else if ("".equals(tz_lxr.getText().toString()) || tz_lxr.getText().toString() == null) {
            Toast.makeText(this, " 请填写联系人", Toast.LENGTH_SHORT).show();
        } else if ("".equals(tz_lxtel.getText().toString()) || tz_lxtel.getText().toString() == null) {
            Toast.makeText(this, " 请填写电话", Toast.LENGTH_SHORT).show();
        } else if ("".equals(GhType) || GhType == null) {
            Toast.makeText(this, " 请选择供货类型", Toast.LENGTH_SHORT).show();
        } else if ("".equals(typesID) || typesID == null) {
            Toast.makeText(this, " 请选择商家类型", Toast.LENGTH_SHORT).show();
        }
    }

    //处理相册、相机及选择页面的返回结果
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Gallery results that carry data go to Tools.transImage together with han and code 2.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == IMAGE_REQUEST_CODE) {//相册
            if (data != null) {
                Tools.transImage(data, 480, 800, 80, han, 2, this);
            }
        } else if (requestCode == CAMERA_REQUEST_CODE) {//相机
            // Only a capture that returns RESULT_OK is processed.
            if (resultCode != RESULT_OK) {
                return;
            }
            if (Tools.hasSdcard()) {//如果有SD卡或者内存卡
                File picture = Environment
                        .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                File tempFile = new File(picture, IMAGE_FILE_NAME);
                // The camera wrote to the fixed DCIM file, so a new Intent carrying that file's
                // Uri is built for transImage.
                data = new Intent();
                Uri uris = Uri.fromFile(tempFile);
                data.setData(uris);
                Tools.transImage(data, 480, 800, 80, han, 2, this);
            } else {
                Toast.makeText(this, "未找到存储卡，无法存储照片！", Toast.LENGTH_LONG).show();
            }
        } else if (resultCode == 1000) {//显示选择的小区名字
            String xiaoName = data.getStringExtra("XiaoName");
            String SheName = data.getStringExtra("SheName");
            Sheid = data.getStringExtra("Sheid");//社区ID
            Xiaoid = data.getStringExtra("Xiaoid");//小区ID
            // Example: SheName "A" and XiaoName "B" are shown as "A--B".
            tz_quyu.setText(SheName + "--" + xiaoName);
        } else if (resultCode == 1005) {
            Oldid = data.getStringExtra("id");
            String Name = data.getStringExtra("name");
            tz_showxj.setText(Name);
        } else if (resultCode == 10001) {
            String name = data.getStringExtra("name");
            tz_quyu.setText(name);
        }
    }


    PopupWindow pw;

    Handler han = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message codes: 0 stores a path in ImagePath, 2 uploads a processed image, 101 adds
            // an uploaded path to the grid, 11 delivers a batch number, 22 delivers a picked date.
            if (msg.what == 0) {
                Bundle b = msg.getData();
                ImagePath = b.getString("path");
            } else if (msg.what == 2) {//返回图片
                Bundle b = msg.getData();
                String s = b.getString("path");
                // Uploads the image under the current batch and asks for the reply on code 101.
                Request.UploadImage2(han, FleaMarketReleaseActivity.this, s, YbonApplication.mainBatch, 101);
            } else if (msg.what == 101) {
                Bundle b = msg.getData();
                String s = b.getString("path");
                fv_ar.add(s);
                // The grid redraws from fv_ar, now including the new path.
                fv.notifyDataSetInvalidated();
            } else if (msg.what == 11) {//获取批次返回结果
                Bundle b = msg.getData();
                // The batch number is stored both statically and app-wide so that send can read it
                // from either.
                mainPH = b.getInt("ph");
                YbonApplication.mainBatch = mainPH;
                //实例化SelectPicPopupWindow
                menuWindow = new SelectPicPopupWindow2(FleaMarketReleaseActivity.this, itemsOnClick, "zhutu");
                //显示窗口
                menuWindow.showAtLocation(release_icon, Gravity.CENTER | Gravity.BOTTOM, 0, 0); //设置layout在PopupWindow中显示的位置
            } else if (msg.what == 22) {
                Bundle b = msg.getData();
                String time = b.getString("date");
                tz_year.setText(time);
                pw.dismiss();
                pw = null;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the screen drops the batch number, so the next listing fetches a new one.
        YbonApplication.mainBatch = 0;
        mainPH = 0;
    }
}
