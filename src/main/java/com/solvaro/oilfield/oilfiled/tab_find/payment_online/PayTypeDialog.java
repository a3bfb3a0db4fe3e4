/*
 * Bottom dialog for choosing a payment method. onCreate inflates the layout, binds the clicks,
 * scales the view with AutoUtils, then places the window at the bottom at full display width.
 * Choosing method 1, 2 or 3 calls toPay on the context cast to PayBillActivity. Because of that
 * cast, the dialog must be created with that activity as its context. Any of the four buttons,
 * back included, then dismisses it.
 */
package com.solvaro.oilfield.oilfiled.tab_find.payment_online;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.util.AutoUtils;

/**
 * 支付方式弹窗
 */
public class PayTypeDialog extends Dialog {
    private Context context;
    String  payData;
    String houseid;
    String selNum;
    String total;
    public PayTypeDialog(@NonNull Context context) {
        // The one-argument constructor applies the BottomFragmentDialog style.
        super(context, R.style.BottomFragmentDialog);
        this.context = context;
    }

    public PayTypeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public PayTypeDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(context, R.layout.dialog_pay_type, null);
        setContentView(view);
        // Binding must come after setContentView, because the views are looked up in the dialog's
        // content.
        ButterKnife.inject(this);
        AutoUtils.auto(view);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Width is the whole display width, height wraps the content, and y of 0 leaves no offset
        // from the bottom edge.
        layoutParams.width = window.getWindowManager().getDefaultDisplay().getWidth();
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.y=0;
        window.setAttributes(layoutParams);
    }

    @OnClick({R.id.pay_back,R.id.pay_type_1,R.id.pay_type_2,R.id.pay_type_3})
    public void Onclick(View v){
        switch (v.getId()){
            // The context cast throws ClassCastException if the dialog was created from any
            // activity other than PayBillActivity.
            case R.id.pay_type_1:
                ((PayBillActivity)context).toPay(1);
                break;
            case R.id.pay_type_2:
                ((PayBillActivity)context).toPay(2);
                break;
            case R.id.pay_type_3:
                ((PayBillActivity)context).toPay(3);
                break;
        }
        // pay_back matches no case, so tapping it only closes the dialog.
        PayTypeDialog.this.dismiss();
    }
}
