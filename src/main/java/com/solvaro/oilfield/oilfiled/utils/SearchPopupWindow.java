/*
 * Shows a full-width popup with a search field, a commit button and a cancel button over a
 * translucent dark background. The constructor inflates pop_search_layout, makes cancel dismiss
 * the window and gives the commit button to the caller's listener. The window is made focusable so
 * the field can take keyboard input. A touch released above the top of the pop_layout view inside
 * the inflated layout also dismisses the popup, so tapping the shaded area closes it.
 */
package com.solvaro.oilfield.oilfiled.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.solvaro.oilfield.oilfiled.R;

public class SearchPopupWindow extends PopupWindow {

    private View mMenuView;
    private Button pop_commit;// 提交按钮
    private Button pop_cancel;// 取消按钮
    /**
     * Public, so code outside the window can read the typed query when the commit listener fires.
     */
    public EditText pop_ed;// 搜索输入框


    @SuppressWarnings("deprecation")
    public SearchPopupWindow(Activity context, OnClickListener onClickListener) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.pop_search_layout, null);
        pop_commit = (Button) mMenuView.findViewById(R.id.pop_commit);
        pop_cancel = (Button) mMenuView.findViewById(R.id.pop_cancel);
        pop_ed = (EditText) mMenuView.findViewById(R.id.pop_ed);

        // 取消按钮
        pop_cancel.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                // Cancel only closes the window; the caller's listener is not called.
                dismiss();
            }
        });
        //设置按钮监听
        pop_commit.setOnClickListener(onClickListener);
        //设置弹出窗体的View
        this.setContentView(mMenuView);
        //设置弹出窗体的宽
        this.setWidth(LayoutParams.MATCH_PARENT);
        //设置弹出窗体的高
        this.setHeight(LayoutParams.WRAP_CONTENT);
        //设置弹出窗体可点击
        this.setFocusable(true);
        //实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        //设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        //mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        mMenuView.setOnTouchListener(new OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {

                // A release above the top edge of pop_layout counts as a tap outside the box: with
                // a top of 300 px, lifting at y = 120 dismisses and lifting at y = 450 does not.
                int height = mMenuView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                // Consuming every event, including ACTION_DOWN, keeps the gesture with this view,
                // so the ACTION_UP checked above is delivered.
                return true;
            }
        });

    }
}
