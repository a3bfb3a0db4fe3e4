/*
 * Builds a modal confirm dialog from a layout the caller supplies. It fills a title, a message, an
 * optional version code, optional size and time rows, and one or two buttons, then forwards button
 * clicks to a ClickListenerInterface. Each constructor that takes content stores its texts and
 * immediately calls initAndShow, which inflates the layout, binds the views and attaches the
 * listeners. initAndShow does not call show, so the caller still has to display the dialog.
 * setClicklistener must come before any click, and the dialog is never dismissed by a click on its
 * own.
 */
package com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.solvaro.oilfield.oilfiled.R;

public class ConfirmDialog extends Dialog {

    private ClickListenerInterface clickListenerInterface;

    private Context context;
    /**
     * These empty defaults matter: the size and time rows are hidden only when both remain "", and
     * a code left at "" still shows the 版本: label with nothing after it.
     */
    private String title = "";
    private String code = "";
    private String msg = "";
    private String size = "";
    private String time = "";
    private String confirmButtonText;
    /**
     * The first constructor leaves this null, which hides the cancel button and gives a
     * single-button dialog.
     */
    private String cacelButtonText;

    TextView cancelBtn;
    TextView sureBtn;

    public ConfirmDialog(Context context, int layoutID, String title, String msg, String confirmButtonText) {
        super(context, R.style.dialog);
        this.context = context;
        this.title = title;
        this.msg = msg;
        this.confirmButtonText = confirmButtonText;
        initAndShow(layoutID);
    }

    public ConfirmDialog(Context context, int layoutID, String title, String msg, String confirmButtonText, String cacelButtonText) {
        super(context, R.style.dialog);
        this.context = context;
        this.title = title;
        this.msg = msg;
        this.confirmButtonText = confirmButtonText;
        this.cacelButtonText = cacelButtonText;
        initAndShow(layoutID);
    }

    public ConfirmDialog(Context context, int layoutID, String title, String msg, String size, String time, String confirmButtonText, String cacelButtonText) {
        super(context, R.style.dialog);
        this.context = context;
        this.title = title;
        this.msg = msg;
        this.size = size;
        this.time = time;
        this.confirmButtonText = confirmButtonText;
        this.cacelButtonText = cacelButtonText;
        initAndShow(layoutID);
    }

    public ConfirmDialog(Context context, int layoutID, String title, String msg, String size, String time, String code, String confirmButtonText, String cacelButtonText) {
        super(context, R.style.dialog);
        this.context = context;
        this.title = title;
        this.msg = msg;
        this.size = size;
        this.time = time;
        this.code = code;
        this.confirmButtonText = confirmButtonText;
        this.cacelButtonText = cacelButtonText;
        initAndShow(layoutID);
    }


    /**
     * Uses the default theme and builds no content, which leaves context and both button fields
     * null. As a result, initAndShow and setButtonColor fail on a dialog created this way.
     */
    public ConfirmDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The layout must contain views with the ids title, msg, code, size, time, cancel and sure,
     * because each one is looked up and used without a null check. Inflating with a null parent
     * discards the layout parameters declared on the root element.
     */
    public void initAndShow(int layoutID) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View root = inflater.inflate(layoutID, null);
        setContentView(root);
        AutoUtils.auto(root);
        TextView titleTextView = (TextView) root.findViewById(R.id.title);
        TextView msgTextView = (TextView) root.findViewById(R.id.msg);
        TextView codeTextView = (TextView) root.findViewById(R.id.code);
        // Lets the message scroll inside its TextView when the text is longer than the view can
        // show.
        msgTextView.setMovementMethod(ScrollingMovementMethod.getInstance());
        TextView sizeTextView = (TextView) root.findViewById(R.id.size);
        TextView timeTextView = (TextView) root.findViewById(R.id.time);
        cancelBtn = (TextView) root.findViewById(R.id.cancel);
        sureBtn = (TextView) root.findViewById(R.id.sure);
        titleTextView.setText(title);
        msgTextView.setText(msg);
        codeTextView.setText("版本:" + code);
        // Only two empty strings hide both rows. A null size or time passed through the longer
        // constructors counts as present, so the row shows 更新大小:null.
        if ("".equals(size) && "".equals(time)) {
            sizeTextView.setVisibility(View.GONE);
            timeTextView.setVisibility(View.GONE);
        } else {
            sizeTextView.setText("更新大小:" + size);
            timeTextView.setText("更新时间:" + time);
        }
        // TextUtils.isEmpty treats null and "" alike, so either value hides the cancel button and
        // leaves it without a listener.
        if (!TextUtils.isEmpty(cacelButtonText)) {
            cancelBtn.setVisibility(View.VISIBLE);
            cancelBtn.setText(cacelButtonText);
            cancelBtn.setOnClickListener(new ClickListener());
        } else {
            cancelBtn.setVisibility(View.GONE);
        }
        sureBtn.setText(confirmButtonText);
        sureBtn.setOnClickListener(new ClickListener());
    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    /**
     * Both arguments are color resource ids resolved through the stored context, not ARGB values,
     * and both buttons must already exist from initAndShow.
     */
    public void setButtonColor(int cancelBtnColor, int sureBtnColor) {
        cancelBtn.setTextColor(context.getResources().getColor(cancelBtnColor));
        sureBtn.setTextColor(context.getResources().getColor(sureBtnColor));
    }

    /**
     * Each button gets its own instance, and both route by view id. The listener interface must
     * already be set, or the first click throws a NullPointerException.
     */
    private class ClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.sure:
                    clickListenerInterface.doConfirm();
                    break;
                case R.id.cancel:
                    clickListenerInterface.doCancel();
                    break;
            }
        }
    }

    /**
     * doConfirm answers the sure button and doCancel the cancel button. Implementations dismiss
     * the dialog themselves when that is needed.
     */
    public interface ClickListenerInterface {

        public void doConfirm();

        public void doCancel();
    }

}
