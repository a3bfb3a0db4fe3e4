package com.solvaro.oilfield.oilfiled.adapter;

import android.content.Context;

import com.solvaro.oilfield.oilfiled.beans.DctionaryBean;

import java.util.ArrayList;

/**
 * Spinner of the rent types; rows as in {@link SpinnerAdpter}.
 */
public class SpinnerRentTypeAdapter extends SpinnerAdpter {

    public SpinnerRentTypeAdapter(Context context, ArrayList<DctionaryBean> list) {
        super(context, list);
    }
}
