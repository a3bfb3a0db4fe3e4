package com.solvaro.oilfield.oilfiled.adapter;

import android.content.Context;

import com.solvaro.oilfield.oilfiled.beans.CommunityBean;

import java.util.ArrayList;

/**
 * Spinner of the flea-market trade ways; rows as in {@link SpinnerHXAdpter}.
 */
public class SpinnerTSAdpter extends SpinnerHXAdpter {

    public SpinnerTSAdpter(Context context, ArrayList<CommunityBean> list) {
        super(context, list);
    }
}
