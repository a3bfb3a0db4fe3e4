package com.solvaro.oilfield.oilfiled.adapter;

import android.content.Context;

import com.solvaro.oilfield.oilfiled.beans.DctionaryBean;

import java.util.ArrayList;

/**
 * Spinner of the new-house sale states; rows as in {@link SpinnerAdpter}.
 */
public class SpinnerXSAdpter extends SpinnerAdpter {

    public SpinnerXSAdpter(Context context, ArrayList<DctionaryBean> list) {
        super(context, list);
    }
}
