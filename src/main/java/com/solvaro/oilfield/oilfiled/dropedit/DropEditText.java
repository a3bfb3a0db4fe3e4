package com.solvaro.oilfield.oilfiled.dropedit;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.util.SharedPreferenceUtil;

/**
 * The user-name box of the login screen. The arrow at its right end drops down the names used
 * before (the adapter's rows); picking one puts it in the box. The password box then gets the
 * saved password when that name is the one whose password was kept, and is emptied otherwise.
 */
public class DropEditText extends EditText {
    private BaseAdapter adapter;
    private PopupWindow popupWindow;
    private WrapListView listView;
    private CheckBox savePass;
    private EditText passwordText;

    public DropEditText(Context context) {
        super(context);
        init();
    }

    public DropEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        Drawable arrow = getResources().getDrawable(android.R.drawable.arrow_down_float);
        setCompoundDrawablesWithIntrinsicBounds(null, null, arrow, null);
    }

    public void setAdapter(BaseAdapter adapter) {
        this.adapter = adapter;
        if (listView != null) {
            listView.setAdapter(adapter);
        }
    }

    public void setMaxLength(int maxLength) {
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    /**
     * The remember-password box and the password field that follow the picked name.
     */
    public void setHandelr(CheckBox savePass, EditText passwordText) {
        this.savePass = savePass;
        this.passwordText = passwordText;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable arrow = getCompoundDrawables()[2];
        if (arrow != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getPaddingRight() - arrow.getIntrinsicWidth()) {
            showDropDown();
            return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Opens the list of names under the box; does nothing when there is none.
     */
    void showDropDown() {
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        if (popupWindow == null) {
            listView = new WrapListView(getContext(), null);
            listView.setBackgroundColor(Color.WHITE);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    pick(String.valueOf(adapter.getItem(position)));
                    popupWindow.dismiss();
                }
            });
            popupWindow = new PopupWindow(listView, getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            popupWindow.setOutsideTouchable(true);
        }
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            popupWindow.setWidth(getWidth());
            popupWindow.showAsDropDown(this);
        }
    }

    void pick(String name) {
        setText(name);
        setSelection(getText().length());
        if (passwordText == null) {
            return;
        }
        SharedPreferenceUtil prefs = new SharedPreferenceUtil(getContext());
        if (prefs.getSavePass() && name.equals(prefs.getUser())) {
            passwordText.setText(prefs.getPassword());
            if (savePass != null) {
                savePass.setChecked(true);
            }
        } else {
            passwordText.setText("");
            if (savePass != null) {
                savePass.setChecked(false);
            }
        }
    }
}
