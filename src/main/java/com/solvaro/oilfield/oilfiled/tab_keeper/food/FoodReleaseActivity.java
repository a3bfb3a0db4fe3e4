/*
 * Shows a food-posting screen: it sets the title, hides the share and collect icons, and on a
 * release-icon tap pops up a picture menu at the bottom of the screen. The menu's listener
 * dismisses the popup, then starts either an image picker (request code 0) or a camera capture
 * (request code 1). Camera output goes to a fixed file under public DCIM when Tools.hasSdcard() is
 * true. menuWindow is shared between onClick, which creates it, and itemsOnClick, which dismisses
 * it.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.food;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.base.YbonBaseActivity;
import com.solvaro.oilfield.oilfiled.utils.Tools;
import com.solvaro.oilfield.oilfiled.views.SelectPicPopupWindow;

import java.io.File;

public class FoodReleaseActivity extends YbonBaseActivity {

    @InjectView(R.id.rentout_details_share)
    ImageView rentout_details_share;
    @InjectView(R.id.rentout_details_collect)
    ImageView rentout_details_collect;
    @InjectView(R.id.tv_common_title)
    TextView tv_common_title;
    @InjectView(R.id.release_icon)
    View release_icon;
    /**
     * A new window replaces the old one on every release-icon tap; itemsOnClick depends on it
     * being set before any menu button is pressed.
     */
    SelectPicPopupWindow menuWindow;

    @Override
    public void initView() {
        super.initView();
        tv_common_title.setText("美食");
        rentout_details_share.setVisibility(View.GONE);
        rentout_details_collect.setVisibility(View.GONE);
    }

    @Override
    @OnClick({R.id.img_common_back, R.id.release_icon})
    public void onClick(View v) {
        // The base class handles the click first; then back finishes the activity and the release
        // icon opens the menu anchored to release_icon at bottom centre with no offset.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.img_common_back:
                this.finish();
                break;
            case R.id.release_icon:
                menuWindow = new SelectPicPopupWindow(FoodReleaseActivity.this, itemsOnClick);
                menuWindow.showAtLocation(release_icon, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.release_foods_message;
    }

    /**
     * Tags the ACTION_GET_CONTENT request so its result can be told apart from the camera request
     * (code 1).
     */
    private static final int IMAGE_REQUEST_CODE = 0;

    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Every menu tap closes the popup first, including taps on ids that fall to default
            // and do nothing else.
            menuWindow.dismiss();
            switch (v.getId()) {
                case R.id.btn_take_photo:
                    Intent intent = new Intent();
                    intent.setType("image/*");//相片类型
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    startActivityForResult(intent, IMAGE_REQUEST_CODE);
                    break;
                // btn_pick_photo starts the camera instead.
                case R.id.btn_pick_photo:
                    Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // 判断存储卡是否可以用，可用进行存储
                    if (Tools.hasSdcard()) {
                        // Without a usable card, no EXTRA_OUTPUT is added and the camera is
                        // started with no target file.
                        File path = Environment
                                .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);//指定路径和File类型
                        intentFromCapture.putExtra(
                                MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(path,
                                        IMAGE_FILE_NAME)));//拍照后的照片存储路径
                    }
                    startActivityForResult(intentFromCapture, CAMERA_REQUEST_CODE);
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * A fixed name means each capture targets the same DCIM path.
     */
    private static final String IMAGE_FILE_NAME = "faceImage.jpg";
    private static final int CAMERA_REQUEST_CODE = 1;

}
