/*
 * Shows a drop-down list of five range choices and reports the chosen one to a listener supplied
 * by the caller. The constructor inflates the list layout and sets the popup's size, focus and
 * background. It fills the list from two parallel arrays, so a tap on row n sends n, mins[n] and
 * maxs[n] to the listener. showPopupWindow toggles the popup, opening it under a view when hidden
 * and closing it when shown.
 */
package com.solvaro.oilfield.oilfiled.tab_find;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.utils.Tools;

public class MFindPopupWindow extends PopupWindow {
    private View conentView;
    OnIclieck oi;

    /**
     * mins and maxs are read at the same index and also build the adapter rows, so both must keep
     * the same length; for example, row 1 yields "3000" and "以下".
     */
    String[] mins=new String[]{"全部","3000","3000","6000","7000"};
    String[] maxs=new String[]{"","以下","6000","7000","以上"};
    public MFindPopupWindow(final Activity context, OnIclieck oi) {
        this.oi=oi;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(R.layout.list_supp, null);
        this.setContentView(conentView);
        this.setWidth(Tools.dip2px(context,100));
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable and touchable outside, with a background set, lets a tap outside the
        // popup dismiss it.
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.update();
        ColorDrawable dw = new ColorDrawable();
        dw= new ColorDrawable(0);
        this.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg80));
        this.setAnimationStyle(R.style.AnimationPreview);
        ListView listView= (ListView) conentView.findViewById(R.id.list_listview);
        listView.setAdapter(new Find_tour_adapter(context,mins,maxs));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position,
                                    long arg3) {
                oi.Iclick(position,mins[position],maxs[position]);
            }
        });
    }

    interface OnIclieck{
        void Iclick(int index,String min,String max);
    }

    public void showPopupWindow(View parent) {
        if (!this.isShowing()) {
            // The offset comes from the declared layout width, not the measured width, so a
            // MATCH_PARENT value of -1 halves to 0.
            int width=parent.getLayoutParams().width/2;
            this.showAsDropDown(parent, width, 0);
        } else {
            this.dismiss();
        }
    }
}
