/*
 * Shows the health and medical release screen, where the release icon opens a bottom popup. The
 * popup's buttons start either an image content picker or the camera, each with its own request
 * code. The popup is kept in menuWindow so that the item listener can dismiss it.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.health;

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

public class Medical_ReleaseActivity extends YbonBaseActivity {

	/**
	 * File name for the camera's output image, placed in the public DCIM directory.
	 */
	private static final String IMAGE_FILE_NAME = "faceImage.jpg";
	/**
	 * The request codes tell the picker result (0) apart from the camera result (1) when the
	 * started activities return.
	 */
	private static final int IMAGE_REQUEST_CODE = 0;
	private static final int CAMERA_REQUEST_CODE = 1;
	SelectPicPopupWindow menuWindow;

    @InjectView(R.id.rentout_details_share) ImageView rentout_details_share;
    @InjectView(R.id.rentout_details_collect) ImageView rentout_details_collect;
    @InjectView(R.id.tv_common_title) TextView tv_common_title;
    @InjectView(R.id.release_icon) View release_icon;

	@Override
    public void initView() {
		super.initView();
        tv_common_title.setText("健康医疗");
        // The shared title bar's share and collect icons are hidden on this screen.
        rentout_details_share.setVisibility(View.GONE);
        rentout_details_collect.setVisibility(View.GONE);
	}

	@OnClick({R.id.img_common_back,R.id.release_icon}) @Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			case R.id.img_common_back:
				finish();
				break;
			case R.id.release_icon:
				// Each tap builds a new popup, which replaces any earlier one held in menuWindow.
				menuWindow = new SelectPicPopupWindow(this, itemsOnClick);
				//显示窗口
				menuWindow.showAtLocation(release_icon, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
				break;
		}
	}

	private View.OnClickListener itemsOnClick = new View.OnClickListener(){
         
   	   public void onClick(View v) {
   	    // Dismisses the popup before acting. menuWindow holds the popup that was built in onClick
   	    // along with these buttons.
   	    menuWindow.dismiss();
   	    switch (v.getId()) {
   	    case R.id.btn_take_photo:
        	Intent intent = new Intent();
    		intent.setType("image/*");
    		intent.setAction(Intent.ACTION_GET_CONTENT);
    		startActivityForResult(intent, IMAGE_REQUEST_CODE);
   	    break;
   	    case R.id.btn_pick_photo:
   	    	Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    		// Without external storage no EXTRA_OUTPUT is set, so the camera starts without a
    		// target file.
    		if (Tools.hasSdcard()) {
    			File path = Environment
    					.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
    			intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT,Uri.fromFile(new File(path, IMAGE_FILE_NAME)));
    		}
    		
    		startActivityForResult(intentFromCapture, CAMERA_REQUEST_CODE);
   	   break;
   	    default:
   	    break;
   	    }
   	   } 
   	  };

	public int getLayout() {
		return R.layout.release_medical_message;
	}
	


	
}
