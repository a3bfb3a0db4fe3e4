package com.solvaro.oilfield.oilfiled.adapter;

import android.content.Context;

import com.solvaro.oilfield.oilfiled.beans.DctionaryBean;

import java.util.ArrayList;

/**
 * Spinner of the building orientations; rows as in {@link SpinnerAdpter}.
 */
public class SpinnerOrientionAdpter extends SpinnerAdpter {

    public SpinnerOrientionAdpter(Context context, ArrayList<DctionaryBean> list) {
        super(context, list);
    }
}
