/*
 * Collects a flea-market listing and posts it to the server as JSON. initView fills three spinners
 * whose selections are kept in string fields, and onClick drives the buttons: the image, region,
 * condition and date pickers, and the send action. Images are grouped under a batch number in
 * YbonApplication.mainBatch. The first image tap fetches the batch number through the handler han;
 * the send action writes that number into the listing, and a successful save, or destroying the
 * screen, resets it to 0. The region and condition screens return their ids through
 * onActivityResult, and the date picker returns through han.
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
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.YbonApplication;
import com.solvaro.oilfield.oilfiled.adapter.SpinnerTSAdpter;
import com.solvaro.oilfield.oilfiled.base.YbonBaseActivity;
import com.solvaro.oilfield.oilfiled.beans.CommunityBean;
import com.solvaro.oilfield.oilfiled.beans.QTrade_way;
import com.solvaro.oilfield.oilfiled.datepicker.wheelview.IntoShows;
import com.solvaro.oilfield.oilfiled.login.LoginActivity;
import com.solvaro.oilfield.oilfiled.rsa.RSAUtils;
import com.solvaro.oilfield.oilfiled.tab_me.MyCommunityActivity;
import com.solvaro.oilfield.oilfiled.utils.OldeNewActivity;
import com.solvaro.oilfield.oilfiled.utils.Request;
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
 * 发布页面
 */
public class FleaMarketReleaseActivitycopy extends YbonBaseActivity {
    @InjectView(R.id.tv_common_title)
    TextView tv_common_title;
    @InjectView(R.id.rentout_details_share)
    ImageView rentout_details_share;
    @InjectView(R.id.rentout_details_collect)
    ImageView rentout_details_collect;
    @InjectView(R.id.release_icon)
    View release_icon;
    /**
     * Rebuilt on every image tap; itemsOnClick dismisses it before acting.
     */
    SelectPicPopupWindow2 menuWindow; // 自定义的弹出框类
    @InjectView(R.id.mtkss)
    EditText mtkss;
    @InjectView(R.id.tz_prick)
    EditText tz_prick;
    @InjectView(R.id.tz_content)
    EditText tz_content;
    @InjectView(R.id.tz_lxr)
    EditText tz_lxr;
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
    @InjectView(R.id.sp_sjlx)
    Spinner sp_sjlx;//商家类型
    @InjectView(R.id.tz_prickjy)
    Spinner tz_prickjy;//交易方式
    @InjectView(R.id.tz_prickjygh)
    Spinner tz_prickjygh;//供货类型
    ArrayAdapter adapter;
    ArrayAdapter adaptergh;
    IntoShows is;
    PopupWindow pw;
    /**
     * Ids and values picked in the sub-screens and spinners, read when the JSON is built; all
     * start as null.
     */
    String Oldid,Sheid,Xiaoid,ImagePath,typesID,GhType,JYH;
    private List<String> list = new ArrayList<String>();
    /**
     * Parallel to list: spinner position n maps to typeid[n], so picking position 2 stores
     * "merchant"; index 0 is the placeholder.
     */
    String [] typeid={"-1","personal","merchant"};
    private List<String> listgh = new ArrayList<String>();
    /**
     * Parallel to listgh in the same way, so position 1 yields "have".
     */
    String [] typeidgh={"-1","have","none"};
    /**
     * Replaced by the application's trade-way list in initView; positions of tz_prickjy index into
     * it.
     */
    ArrayList<CommunityBean> Tjt=new ArrayList<CommunityBean>();
    /**
     * Resetting the batch number here means the next visit to this screen requests a fresh one
     * before the first image is added.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        YbonApplication.mainBatch=0;
    }
    /**
     * Receives async results on the main thread: 11 carries a new batch number, 22 a picked date,
     * and 0 an uploaded image path.
     */
    Handler han=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle b;
            switch (msg.what){
                // Stores the batch number globally, then opens the same image menu that onClick
                // opens directly once a batch already exists.
                case 11:
                    b = msg.getData();
                    int pi=b.getInt("ph");
                    YbonApplication.mainBatch=pi;
                    // 实例化SelectPicPopupWindow
                    menuWindow = new SelectPicPopupWindow2(FleaMarketReleaseActivitycopy.this, itemsOnClick,"zhutu");
                    // 显示窗口
                    menuWindow.showAtLocation(
                            release_icon,
                            Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); // 设置layout在PopupWindow中显示的位置
                    break;
                // Dismissing and nulling pw makes the next tap on tz_year build a new picker.
                case 22:
                    b = msg.getData();
                    String date= b.getString("date");
                    tz_year.setText(date);
                    pw.dismiss();
                    pw=null;
                    break;
                case 0:
                    b = msg.getData();
                    ImagePath=b.getString("path");
                    break;
            }
        }
    };
    /**
     * 为弹出窗口实现监听类
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            menuWindow.dismiss();
            switch (v.getId()) {
                case R.id.btn_take_photo:
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction("android.intent.action.GET_CONTENT");
                    startActivityForResult(intent , IMAGE_REQUEST_CODE);//打开相册
                    break;
                case R.id.btn_pick_photo:
                    Intent intents2=new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intents2 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // The camera writes to temp.jpg at the external storage root; onActivityResult
                    // reads and uploads that same path.
                    intents2.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "temp.jpg")));
                    FleaMarketReleaseActivitycopy.this.startActivityForResult(intents2, CAMERA_REQUEST_CODE);//打开照相机
                    break;
                default:
                    break;
            }
        }
    };
    @Override
    public void initView() {
        super.initView();
        tv_common_title.setText("跳蚤市场");
        rentout_details_share.setVisibility(View.GONE);
        rentout_details_collect.setVisibility(View.GONE);
        // The order of these labels must match typeid, because the listener uses the position as
        // the index.
        list.add("请选择");list.add("个人");list.add("商家");
        is=new IntoShows(this);

        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list);
        // 设置下拉列表的风格
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // 将adapter 添加到spinner中
        sp_sjlx.setAdapter(adapter);
        // 添加事件Spinner事件监听
        sp_sjlx.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the placeholder, so selecting it leaves typesID at its previous
                // value.
                if(position!=0){
                    typesID=typeid[position];
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        listgh.add("请选择");listgh.add("有货");listgh.add("缺货");
        adaptergh = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, listgh);
        // 设置下拉列表的风格
        adaptergh.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // 将adapter 添加到spinner中
        tz_prickjygh.setAdapter(adaptergh);
        // 添加事件Spinner事件监听
        tz_prickjygh.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(position!=0){
                    GhType=typeidgh[position];
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });
        // If the application has no trade-way data, tz_prickjy gets no adapter and Tjt stays
        // empty.
        QTrade_way way = YbonApplication.getQTrade_way();
        if(way!=null){
            Tjt =way.getAcb();
            SpinnerTSAdpter adp = new SpinnerTSAdpter(this,Tjt);
            tz_prickjy.setAdapter(adp);
        }
        tz_prickjy.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                if(position==0){

                }else{
                    // Position 0 is skipped, so the first entry of Tjt is treated as a
                    // placeholder; JYH receives that entry's HxID.
                    CommunityBean group = Tjt.get(position);
                    JYH=group.getHxID();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }
    @Override
    public int getLayout() {
        return R.layout.release_fleak_message;
    }
    /**
     * Click handler for all six ids bound by the injector; the image and send actions both demand
     * a login first.
     */
    @Override
    @OnClick({R.id.img_common_back,R.id.release_icon,R.id.tz_send,R.id.tz_quyulayout,R.id.tz_xjll,R.id.tz_year})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()){
            case R.id.img_common_back:
                finish();
                break;
            case R.id.release_icon:
                // An empty user name counts as not logged in. The login screen is opened with the
                // tag "Finish" and nothing else runs.
                if("".equals(YbonApplication.getUser_2().getYbo_name())){
                    Toast.makeText(this," 请先登录",Toast.LENGTH_SHORT).show();
                    Intent intent=new Intent(this,LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("tag","Finish");
                    startActivity(intent);
                    return;
                }
                // A mainBatch of 0 means no batch exists yet. The number is requested
                // asynchronously, and han case 11 opens the image menu once it arrives.
                if(YbonApplication.mainBatch==0){
                    Request.getBatchNumber(han,11);
                }else{
                    menuWindow = new SelectPicPopupWindow2(this, itemsOnClick,"zhutu");
                    menuWindow.showAtLocation(release_icon,Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); // 设置layout在PopupWindow中显示的位置
                }
                break;
            case R.id.tz_send:
                if("".equals(YbonApplication.getUser_2().getYbo_name())){
                    Toast.makeText(this," 请先登录",Toast.LENGTH_SHORT).show();
                    Intent intent=new Intent(this,LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("tag","Finish");
                    startActivity(intent);
                    return;
                }
                // CheckTools shows a toast for the first empty or unset field it finds.
                String tz_yeartext = tz_year.getText().toString();
                CheckTools(tz_yeartext);//检验
                try {
                    AjaxParams ajaxParams = new AjaxParams();
                    JSONObject js=new JSONObject();
                    js.put("title",mtkss.getText().toString());
                    JSONObject jsShequ=new JSONObject();
                    // The region ids come back as strings from the community screen, and the
                    // server expects them as numeric ids nested in objects.
                    jsShequ.put("id",Integer.parseInt(Sheid));
                    js.put("sheQu",jsShequ);
                    JSONObject jsXiaoqu=new JSONObject();
                    jsXiaoqu.put("id",Integer.parseInt(Xiaoid));
                    js.put("xiaoQU",jsXiaoqu);
                    js.put("degree",Oldid);
                    // The price field is sent as an int, so only whole numbers parse.
                    js.put("price",Integer.parseInt(tz_prick.getText().toString()));
                    js.put("introduction",tz_content.getText().toString());
                    js.put("linkman",tz_lxr.getText().toString());
                    js.put("tel",tz_lxtel.getText().toString());
                    js.put("address",tz_add.getText().toString());
                    js.put("type",typesID);
                    js.put("purchaseDate",tz_yeartext);
                    // The batch number links this listing to the images uploaded under it.
                    js.put("imgs",YbonApplication.mainBatch);
                    js.put("tradeWay",JYH);
                    js.put("supplyType",GhType);
                    try {
                        // The stored credentials are RSA-encrypted with RSAUtils.KEY. If
                        // encryption throws, the stack trace is printed and the post goes out
                        // without these two params.
                        ajaxParams.put("username", RSAUtils.encryptByPublicKey(YbonApplication.getUser_2().getYbo_name(),RSAUtils.KEY));
                        ajaxParams.put("password",RSAUtils.encryptByPublicKey(YbonApplication.getUser_2().getYbo_pass(),RSAUtils.KEY));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    ajaxParams.put("fleamarket",js.toString());
                    String url= Request.Fleaurl+"save";
                    FinalHttp fh = new FinalHttp();
                    fh.post(url, ajaxParams, new AjaxCallBack<String>() {
                        @Override
                        public void onSuccess(String s) {
                            super.onSuccess(s);
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                // Only a true success flag resets the batch and closes the screen;
                                // false or malformed replies leave the form open without feedback.
                                boolean success = jsonObject.getBoolean("success");
                                if(success){
                                    YbonApplication.mainBatch=0;
                                    Toast.makeText(FleaMarketReleaseActivitycopy.this,"发布成功等待审核",Toast.LENGTH_SHORT).show();
                                    finish();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tz_quyulayout:
                // The isNet extra is set to "no" for the community picker, which is opened with
                // request code 1000.
                Intent intent=new Intent(this, MyCommunityActivity.class);
                intent.putExtra("isNet","no");
                startActivityForResult(intent,1000);
                break;
            case R.id.tz_xjll:
                startActivityForResult(new Intent(this, OldeNewActivity.class),1005);
                break;
            case R.id.tz_year:
                // The picker is built lazily and reused until han case 22 clears it after a date
                // is chosen.
                if(pw==null){
                    pw = is.getDataPick(han, 22,1);
                }
                //调用showAsDropDown(View a)方法，a的下边缘为PopupWindow的对齐锚点
                pw.showAsDropDown(tz_add);
                break;
        }
    }
    /**
     * The gallery and camera branches match on requestCode. The region and condition branches
     * match on resultCode 1000 and 1005, so those screens must finish with exactly those result
     * codes.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==IMAGE_REQUEST_CODE){
            // The gallery result is only shown in a toast and is not uploaded.
            if(data!=null)
                Toast.makeText(this,"图片data:"+data.toString(),Toast.LENGTH_LONG).show();
        }
        else if(requestCode==CAMERA_REQUEST_CODE){
            File fil=new File(Environment.getExternalStorageDirectory()+"/temp.jpg");
            // Uploads the captured photo under the current batch number, with han receiving the
            // result.
            Request.UploadPImage(han,this,fil,YbonApplication.mainBatch);
        } else if (resultCode == 1000) {
            String xiaoName = data.getStringExtra("XiaoName");
            String sheName = data.getStringExtra("SheName");
            Sheid = data.getStringExtra("Sheid");
            Xiaoid = data.getStringExtra("Xiaoid");
            // Shows the pick as "community--subdistrict", for example "A--B".
            tz_quyu.setText(sheName+"--"+xiaoName);
        } else if (resultCode == 1005) {
            Oldid = data.getStringExtra("id");
            String name = data.getStringExtra("name");
            tz_showxj.setText(name);
        }
    }
    /**
     * Request codes shared by itemsOnClick and onActivityResult.
     */
    private static final int IMAGE_REQUEST_CODE = 0;//相册图库
    private static final int CAMERA_REQUEST_CODE = 1;//照相机
    private static final String IMAGE_FILE_NAME = "faceImage.jpg";
    /**
     * Checks the fields in a fixed order and stops at the first failure, so only one toast appears
     * at a time. Only an empty string counts as missing, because "".equals returns false for a
     * null id or type that was never picked.
     */
    void CheckTools(String tz_yeartext){
        if("".equals(mtkss.getText().toString())){
            Toast.makeText(this, " 请填写标题", Toast.LENGTH_SHORT).show();
            return;
        }
        if("".equals(Sheid)){
            Toast.makeText(this," 请选择社区",Toast.LENGTH_SHORT).show();
            return;
        }
        if("".equals(Xiaoid)){
            Toast.makeText(this," 请选择小区",Toast.LENGTH_SHORT).show();
            return;
        }
        if("".equals(Oldid)){
            Toast.makeText(this," 请选择新旧程度",Toast.LENGTH_SHORT).show();
            return;
        }
        if("".equals(tz_yeartext)){
            Toast.makeText(this," 请填写日期",Toast.LENGTH_SHORT).show();
            return;
        }
        if("".equals(tz_prick.getText().toString())){
            Toast.makeText(this," 请填写价格",Toast.LENGTH_SHORT).show();
            return;
        }
        if("".equals(tz_content.getText().toString())){
            Toast.makeText(this," 请填写物品描述",Toast.LENGTH_SHORT).show();
            return;
        }
        if("".equals(tz_lxr.getText().toString())){
            Toast.makeText(this," 请填写联系人",Toast.LENGTH_SHORT).show();
            return;
        }
        if("".equals(tz_lxtel.getText().toString())){
            Toast.makeText(this," 请填写电话",Toast.LENGTH_SHORT).show();
            return;
        }
        if("".equals(GhType)){
            Toast.makeText(this," 请选择供货类型",Toast.LENGTH_SHORT).show();
            return;
        }
        if("".equals(typesID)){
            Toast.makeText(this," 请选择商家类型",Toast.LENGTH_SHORT).show();
            return;
        }
    }

}
