/*
 * About screen that sets its title and dispatches taps from the bound views. Back closes the
 * screen, the agreement and phone rows open their own activities, and the permissions row opens
 * the system's details page for this app. The Android and iOS icons each open a full-screen dialog
 * showing an image decoded from a raw resource, and the dialog closes when that image is tapped.
 * getLayout supplies the layout, and initView relies on tv_common_title already being bound.
 */
package com.solvaro.oilfield.oilfiled.tab_me;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.base.YbonBaseActivity;

public class AboutActivity extends YbonBaseActivity {

    @InjectView(R.id.img_common_back)
    ImageView img_common_back;
    @InjectView(R.id.tv_common_title)
    TextView tv_common_title;
    @InjectView(R.id.layout_about_xieyi)
    LinearLayout layout_about_xieyi;
    /**
     * These two are not injected; initView fills them with findViewById.
     */
    ImageView ivAndroid;
    ImageView ivIOS;

    @Override
    public void initView() {
        // The base setup runs before the title is set.
        super.initView();
        tv_common_title.setText("关于");

        ivAndroid = (ImageView) findViewById(R.id.iv_android);
        ivIOS = (ImageView) findViewById(R.id.iv_ios);
    }

    @Override
    @OnClick({R.id.img_common_back, R.id.layout_about_phone, R.id.layout_about_xieyi, R.id.iv_android, R.id.iv_ios, R.id.layout_about_quanxian})
    public void onClick(View v) {
        // The base class handles the click first, then the id picks the action; ids not listed
        // here do nothing extra.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.img_common_back:
                finish();
                break;
            case R.id.layout_about_xieyi:
                startActivity(new Intent(this, UserYongHuXieYi.class));
                break;
            case R.id.layout_about_phone:
                startActivity(new Intent(this, AboutBussinessPhoneActivity.class));
                break;
            case R.id.iv_android:
                // A full-screen theme without a title bar lets the image cover the whole screen.
                final Dialog androidDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                ImageView androidImage = getView(R.drawable.androidmmmmmm);
                androidDialog.setContentView(androidImage);
                androidDialog.show();
                // The dialog is final so this listener can capture it; tapping the image is the
                // only dismiss path added here.
                androidImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        androidDialog.dismiss();
                    }
                });
                break;
            case R.id.iv_ios:
                final Dialog iosDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                ImageView iosImage = getView(R.drawable.iosmmmmmmmmmm);
                iosDialog.setContentView(iosImage);
                iosDialog.show();
                iosImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        iosDialog.dismiss();
                    }
                });
                break;
            case R.id.layout_about_quanxian:
                // Opens the system settings page for this app, where the user can review its
                // permissions.
                Intent intent = getAppDetailSettingIntent();
                startActivity(intent);
                break;
        }
    }

    /**
     * Builds an ImageView sized by WindowManager layout params of -1 by -1 and decodes the given
     * raw resource stream into its drawable. The stream is closed in finally whether or not
     * decoding succeeds, and a failure to close is ignored.
     */
    private ImageView getView(int drawable) {
        ImageView imageView = new ImageView(this);
        imageView.setLayoutParams(new WindowManager.LayoutParams(-1, -1));
        InputStream in = getResources().openRawResource(drawable);
        try {
            imageView.setImageDrawable(BitmapDrawable.createFromStream(in, null));
        } finally {
            try {
                in.close();
            } catch (IOException e) {
            }
        }
        return imageView;
    }

    private Intent getAppDetailSettingIntent() {
        Intent localIntent = new Intent();
        localIntent.addFlags(268435456);
        localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The package URI carries this app's own package name, which picks the app whose details
        // page opens.
        localIntent.setData(Uri.fromParts("package", getPackageName(), null));
        return localIntent;
    }

    @Override
    public int getLayout() {
        // Layout inflated for this screen.
        return R.layout.activity_about;
    }
}
