package com.solvaro.oilfield.oilfiled.adapter;

import android.content.Context;

import com.solvaro.oilfield.oilfiled.beans.CommunityBean;

import java.util.ArrayList;

/**
 * Spinner of the house types (and the fixed orientation list); rows as in {@link SpinnerHXAdpter}.
 */
public class SpinnerTowTypeAdpter extends SpinnerHXAdpter {

    public SpinnerTowTypeAdpter(Context context, ArrayList<CommunityBean> list) {
        super(context, list);
    }
}
