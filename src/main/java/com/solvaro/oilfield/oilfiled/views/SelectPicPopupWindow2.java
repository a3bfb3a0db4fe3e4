package com.solvaro.oilfield.oilfiled.views;

import android.app.Activity;
import android.view.View.OnClickListener;

/**
 * {@link SelectPicPopupWindow} for screens with several picture slots: both buttons carry the
 * given tag ("zhutu" main picture, "hxtu" floor plan), which the listener reads back with
 * getTag() to know which slot the picture is for.
 */
public class SelectPicPopupWindow2 extends SelectPicPopupWindow {

    public SelectPicPopupWindow2(Activity context, OnClickListener itemsOnClick, String tag) {
        super(context, itemsOnClick);
        btn_take_photo.setTag(tag);
        btn_pick_photo.setTag(tag);
    }
}
