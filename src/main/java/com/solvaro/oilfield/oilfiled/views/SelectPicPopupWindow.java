/*
 * Inflates the picture-menu layout, sets the three button labels in code, sends both choice
 * buttons to the caller's listener and makes cancel dismiss. It then sizes the window to full
 * width and content height. Subclasses reach the two public buttons after this constructor, for
 * example to tag them.
 */
package com.solvaro.oilfield.oilfiled.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;

import com.solvaro.oilfield.oilfiled.R;

/**
 * Bottom popup for choosing a picture: btn_take_photo picks from the gallery, btn_pick_photo
 * takes a photo. Both go to the caller's listener; cancel or a tap outside only dismisses.
 */
public class SelectPicPopupWindow extends PopupWindow {

    private View mMenuView;
    public Button btn_take_photo;// 从相册选择
    public Button btn_pick_photo;// 拍照
    private Button btn_cancel;// 取消

    @SuppressWarnings("deprecation")
    public SelectPicPopupWindow(Activity context, OnClickListener itemsOnClick) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a null parent the layout's root params are ignored, so the size comes from setWidth
        // and setHeight below.
        mMenuView = inflater.inflate(R.layout.popup_select_pic, null);
        btn_take_photo = (Button) mMenuView.findViewById(R.id.btn_take_photo);
        btn_pick_photo = (Button) mMenuView.findViewById(R.id.btn_pick_photo);
        btn_cancel = (Button) mMenuView.findViewById(R.id.btn_cancel);
        // These texts replace whatever the layout sets on the buttons.
        btn_take_photo.setText("从相册选择");
        btn_pick_photo.setText("拍照");
        btn_cancel.setText("取消");

        btn_cancel.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                dismiss();
            }
        });
        // One listener handles both buttons, so it must tell them apart by view id or by a tag a
        // subclass sets.
        btn_take_photo.setOnClickListener(itemsOnClick);
        btn_pick_photo.setOnClickListener(itemsOnClick);

        this.setContentView(mMenuView);
        this.setWidth(LayoutParams.MATCH_PARENT);
        this.setHeight(LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        // Being focusable and outside-touchable, with the background drawable below, lets a tap
        // outside or the back key dismiss the popup.
        this.setOutsideTouchable(true);
        // The alpha of 0xb0 makes the backdrop about 69% opaque black.
        this.setBackgroundDrawable(new ColorDrawable(0xb0000000));
    }
}
