/*
 * Hosts the form for posting a housekeeping listing: contact name, phone, title, description, a
 * set of area checkboxes and one photo. Views are bound by the injector and every click lands in
 * onClick, which opens the photo-source popup, closes the screen or reads the form. The popup's
 * listener starts a picker or camera activity under one of two request codes. onActivityResult
 * resolves the chosen image to a File, uploads it with the stored user's name and password, and on
 * success shows it in the top image and keeps the server's message. getFileByUri turns file and
 * content Uris into filesystem paths for that upload.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.housekeeping;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.YbonApplication;
import com.solvaro.oilfield.oilfiled.base.YbonBaseActivity;
import com.solvaro.oilfield.oilfiled.beans.UploadFile;
import com.solvaro.oilfield.oilfiled.utils.Request;
import com.solvaro.oilfield.oilfiled.utils.Tools;
import com.solvaro.oilfield.oilfiled.views.SelectPicPopupWindow;

import java.io.File;
import java.io.FileNotFoundException;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

/**
 * 保姆月嫂--发布信息--页面
 */
public class HouseKeepingReleaseActivity extends YbonBaseActivity {
    @InjectView(R.id.et_houseKeeping_release_linkmen)
    EditText etHouseKeepingReleaseLinkmen;
    @InjectView(R.id.et_houseKeeping_release_tel)
    EditText etHouseKeepingReleaseTel;
    @InjectView(R.id.et_houseKeeping_release_title)
    EditText etHouseKeepingReleaseTitle;
    @InjectView(R.id.et_houseKeeping_release_content)
    EditText etHouseKeepingReleaseContent;
    @InjectView(R.id.checkBox)
    CheckBox checkBox;
    @InjectView(R.id.checkBox2)
    CheckBox checkBox2;
    @InjectView(R.id.checkBox4)
    CheckBox checkBox4;
    @InjectView(R.id.checkBox3)
    CheckBox checkBox3;
    @InjectView(R.id.checkBox5)
    CheckBox checkBox5;
    @InjectView(R.id.checkBox6)
    CheckBox checkBox6;
    @InjectView(R.id.checkBox9)
    CheckBox checkBox9;
    @InjectView(R.id.checkBox8)
    CheckBox checkBox8;
    @InjectView(R.id.checkBox7)
    CheckBox checkBox7;
    @InjectView(R.id.checkBox10)
    CheckBox checkBox10;
    @InjectView(R.id.iv_houseKeeping_ivtop)
    ImageView ivHouseKeepingIvtop;
    @InjectView(R.id.release_icon)
    View release_icon;
    @InjectView(R.id.rentout_details_share)
    ImageView rentout_details_share;
    @InjectView(R.id.rentout_details_collect)
    ImageView rentout_details_collect;
    /**
     * This is a plain TextView rather than a real spinner; initView fixes its text to the single
     * category.
     */
    @InjectView(R.id.spinner_housekeeping_release)
    TextView spinnerHousekeepingRelease;
    @InjectView(R.id.tv_common_title)
    TextView tv_common_title;
    /**
     * Category id read from the launching Intent's "id" extra; it stays null when the extra is
     * absent.
     */
    private String typrId;
    /**
     * This buffer lives as long as the activity and is never cleared, so each press of the confirm
     * button appends after whatever earlier presses wrote.
     */
    StringBuffer shequfanwei = new StringBuffer();//可接小区范围
    // 照片路径
    private static final String IMAGE_FILE_NAME = "faceImage.jpg";
    /**
     * Request codes that onActivityResult switches on: 0 for the content picker, 1 for the camera.
     */
    private static final int IMAGE_REQUEST_CODE = 0;
    private static final int CAMERA_REQUEST_CODE = 1;

    /**
     * A new popup is created on each release_icon click. itemsOnClick dismisses it, so it must be
     * set before that listener runs.
     */
    SelectPicPopupWindow menuWindow;

    //上传图片返回的消息
    public String message;

    @Override
    public int getLayout() {
        return R.layout.release_housekeeing_message;
    }

    @Override
    public void initView() {
        super.initView();
        tv_common_title.setText("保姆月嫂");
        rentout_details_share.setVisibility(View.GONE);
        rentout_details_collect.setVisibility(View.GONE);
        spinnerHousekeepingRelease.setText("保姆月嫂");
        // Read after the UI setup; the value is null if the caller passed no "id" extra.
        typrId = getIntent().getStringExtra("id");
    }

    /**
     * One handler serves the three ids whose listeners the injector attaches, and super.onClick
     * runs first for every click.
     */
    @OnClick({R.id.release_icon, R.id.img_common_back, R.id.button_houseKeeping_release_button})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.release_icon:
                // The popup is anchored to release_icon at bottom centre, and its buttons are
                // routed to itemsOnClick.
                menuWindow = new SelectPicPopupWindow(this, itemsOnClick);
                menuWindow.showAtLocation(release_icon,
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL
                        , 0, 0);
                break;
            case R.id.img_common_back:
                finish();
                break;
            case R.id.button_houseKeeping_release_button://确认发布按钮
                // Each checked box appends its fixed code followed by a comma, except checkBox10,
                // whose code has no comma. The checks run in box-number order, not field order.
                // For example, with checkBox and checkBox3 checked the result is "6473,6761,", and
                // with checkBox10 checked as well it becomes "6473,6761,6471".
                if (checkBox.isChecked()) {
                    shequfanwei.append("6473,");
                } if (checkBox2.isChecked()) {
                    shequfanwei.append("6481,");
                } if (checkBox3.isChecked()) {
                    shequfanwei.append("6761,");
                }  if (checkBox4.isChecked()) {
                    shequfanwei.append("6762,");
                }  if (checkBox5.isChecked()) {
                    shequfanwei.append("6763,");
                }  if (checkBox6.isChecked()) {
                    shequfanwei.append("6764,");
                }  if (checkBox7.isChecked()) {
                    shequfanwei.append("1261,");
                }  if (checkBox8.isChecked()) {
                    shequfanwei.append("1251,");
                }  if (checkBox9.isChecked()) {
                    shequfanwei.append("1271,");
                }  if (checkBox10.isChecked()) {
                    shequfanwei.append("6471");
                }
                String healArea = shequfanwei.toString();
                String contacts = etHouseKeepingReleaseLinkmen.getText().toString().trim();//联系人
                String contacts_phonenumber = etHouseKeepingReleaseTel.getText().toString().trim();//发布人联系电话
                String summary = etHouseKeepingReleaseTitle.getText().toString().trim();//发布人标题
                // Unlike the other three fields, the description is not trimmed, so it keeps its
                // leading and trailing whitespace.
                String housePushContent = etHouseKeepingReleaseContent.getText().toString();//详情介绍
                break;
        }
    }

    /*
  * 为弹出窗口实现监听类
  */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The popup is dismissed before any button is handled, including ids that match
            // neither case.
            menuWindow.dismiss();
            switch (v.getId()) {
                // This id opens a generic content picker for any image type; its result returns
                // under IMAGE_REQUEST_CODE.
                case R.id.btn_take_photo:
                    Intent intent1 = new Intent();
                    intent1.setType("image/*");
                    intent1.setAction(Intent.ACTION_GET_CONTENT);
                    startActivityForResult(intent1, IMAGE_REQUEST_CODE);
                    break;
                case R.id.btn_pick_photo:
                    // This id opens the camera. When external storage is available the photo is
                    // written to IMAGE_FILE_NAME in the public DCIM directory; otherwise no output
                    // Uri is set.
                    Intent intentFromCapture = new Intent(
                            MediaStore.ACTION_IMAGE_CAPTURE);
                    // 判断存储卡是否可用，存储照片文件
                    if (Tools.hasSdcard()) {
                        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString();
                        intentFromCapture.putExtra(
                                MediaStore.EXTRA_OUTPUT,
                                Uri.fromFile(new File(path, IMAGE_FILE_NAME)));
                    }
                    // The camera is started even without storage, but onActivityResult then shows
                    // the missing-card toast instead of uploading.
                    startActivityForResult(intentFromCapture, CAMERA_REQUEST_CODE);
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatch is by requestCode only; any other code falls through without effect.
        switch (requestCode) {
            case IMAGE_REQUEST_CODE:
                // The picker branch never checks resultCode. It goes on only when a result Intent
                // carrying a Uri came back.
                if (data != null) {
                    if (data.getData() != null) {
                        File img = getFileByUri(data.getData());
                        // getFileByUri returns null for unsupported schemes or unresolvable rows,
                        // and that is reported as a failed upload.
                        if (img == null) {
                            Toast.makeText(HouseKeepingReleaseActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                            break;
                        }
                        System.out.println("img:" + img.length() + "," + img.getAbsolutePath());
                        // The bitmap is decoded before the upload and captured by the callback, so
                        // the same image is shown once the server answers. decodeFile gives null
                        // for a file it cannot read.
                        final Bitmap bitmap = BitmapFactory.decodeFile(img.getAbsolutePath());
                        final Drawable drawable = new BitmapDrawable(bitmap);

                        // Multipart form with the user's name and password from
                        // YbonApplication.getUser_2() and the file under "upload". put throws
                        // FileNotFoundException when the file cannot be opened, which ends
                        // handling with a toast.
                        AjaxParams ajaxParams = new AjaxParams();
                        ajaxParams.put("username", YbonApplication.getUser_2().getYbo_name());
                        ajaxParams.put("password", YbonApplication.getUser_2().getYbo_pass());
                        try {
                            ajaxParams.put("upload", img);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                            Toast.makeText(HouseKeepingReleaseActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        FinalHttp finalHttp = new FinalHttp();
                        finalHttp.post(Request.BusinessCheckUpLoadUrl, ajaxParams, new AjaxCallBack<String>() {
                            @Override
                            public void onSuccess(String s) {
                                super.onSuccess(s);
                                // The response body is parsed as UploadFile JSON, and message
                                // takes its getMessage value, replaced by each later successful
                                // upload.
                                UploadFile uploadFile = new Gson().fromJson(s, UploadFile.class);
                                ivHouseKeepingIvtop.setBackground(drawable);
                                message = uploadFile.getMessage();
                            }

                            @Override
                            public void onFailure(Throwable t, int errorNo, String strMsg) {
                                super.onFailure(t, errorNo, strMsg);
                                Toast.makeText(HouseKeepingReleaseActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }
                break;
            case CAMERA_REQUEST_CODE:
                // Unlike the picker branch, the camera branch requires RESULT_OK, because it reads
                // a fixed file rather than returned data.
                if (resultCode != RESULT_OK) {
                    break;
                }
                if (Tools.hasSdcard()) {
                    // Rebuilds the same DCIM path that itemsOnClick passed as EXTRA_OUTPUT, so the
                    // two must stay in step.
                    String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString();
                    File tempFile = new File(path, IMAGE_FILE_NAME);
                    final Bitmap bitmap = BitmapFactory.decodeFile(tempFile.getAbsolutePath());
                    final Drawable drawable = new BitmapDrawable(bitmap);

                    AjaxParams ajaxParams = new AjaxParams();
                    ajaxParams.put("username", YbonApplication.getUser_2().getYbo_name());
                    ajaxParams.put("password", YbonApplication.getUser_2().getYbo_pass());
                    try {
                        ajaxParams.put("upload", tempFile);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        Toast.makeText(HouseKeepingReleaseActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    FinalHttp finalHttp = new FinalHttp();
                    finalHttp.post(Request.BusinessCheckUpLoadUrl, ajaxParams, new AjaxCallBack<String>() {
                        @Override
                        public void onSuccess(String s) {
                            super.onSuccess(s);
                            UploadFile uploadFile = new Gson().fromJson(s, UploadFile.class);
                            // Same success handling as the picker branch: the captured drawable
                            // becomes the top image's background and message is updated.
                            ivHouseKeepingIvtop.setBackground(drawable);
                            message = uploadFile.getMessage();
                        }

                        @Override
                        public void onFailure(Throwable t, int errorNo, String strMsg) {
                            super.onFailure(t, errorNo, strMsg);
                            Toast.makeText(HouseKeepingReleaseActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                        }
                    });

                } else {
                    Toast.makeText(HouseKeepingReleaseActivity.this, "未找到存储卡，无法存储照片！",
                            Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    /**
     * Resolves a picked image Uri to a local File. File Uris go through their decoded path,
     * checked against MediaStore, and content Uris through the DATA column. Any other scheme, or
     * no path found, gives null.
     */
    public File getFileByUri(Uri uri) {
        String path = null;
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            path = uri.getEncodedPath();
            if (path != null) {
                // Decodes percent escapes, for example "%20" becomes a space, so the path can
                // match MediaStore's stored DATA values.
                path = Uri.decode(path);
                ContentResolver cr = getContentResolver();
                StringBuffer buff = new StringBuffer();
                buff.append("(")
                        .append(MediaStore.Images.ImageColumns.DATA)
                        .append("=")
                        .append("?")
                        .append(")");
                // The selection "(_data=?)" takes the decoded path as its argument. A matching row
                // replaces path with its stored DATA value.
                Cursor cur = cr.query(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        new String[]{MediaStore.Images.ImageColumns._ID,
                                MediaStore.Images.ImageColumns.DATA},
                        buff.toString(), new String[]{path}, null);
                int index = 0;
                // If several rows match, the last row's id and path win. With no match, path stays
                // the decoded Uri path.
                for (cur.moveToFirst(); !cur.isAfterLast(); cur.moveToNext()) {
                    index = cur.getInt(cur.getColumnIndex(MediaStore.Images.ImageColumns._ID));
                    path = cur.getString(cur.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
                }
                cur.close();
                // The rebuilt content Uri is only printed; the returned File still comes from
                // path.
                if (index != 0) {
                    Uri u = Uri.parse("content://media/external/images/media/"
                            + index);
                    System.out.println("temp uri is :" + u);
                }
            }
            if (path != null) {
                return new File(path);
            }
        } else if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {

            String[] proj = {MediaStore.Images.Media.DATA};
            Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
            // A provider that returns no cursor ends resolution with null.
            if (cursor == null) {
                return null;
            }
            if (cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                // A provider without a DATA column gives -1 here and leaves path null, so the
                // method returns null.
                if (columnIndex != -1) {
                    path = cursor.getString(columnIndex);
                }
            }
            cursor.close();

            if (path != null) {
                return new File(path);
            }
        }
        // Reached for schemes other than file and content, or when no path could be resolved.
        return null;
    }
}
