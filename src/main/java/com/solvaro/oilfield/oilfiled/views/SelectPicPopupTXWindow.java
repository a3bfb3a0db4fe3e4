package com.solvaro.oilfield.oilfiled.views;

import android.app.Activity;
import android.view.View.OnClickListener;

/**
 * The picture popup of the merchant check; the same popup as {@link SelectPicPopupWindow}.
 */
public class SelectPicPopupTXWindow extends SelectPicPopupWindow {

    public SelectPicPopupTXWindow(Activity context, OnClickListener itemsOnClick) {
        super(context, itemsOnClick);
    }
}
