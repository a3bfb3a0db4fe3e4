/*
 * ActivityPay and ActivitySelectDate extend this class. After the parent onCreate it calls
 * AutoUtils.setSize with 765 and 1334, then applies AutoUtils.auto to the activity.
 */
package com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize;

import android.os.Bundle;

import com.solvaro.oilfield.oilfiled.base.YbonBaseActivity;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.util.AutoUtils;

public class GSBaseActivity extends YbonBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AutoUtils.setSize(this, false, 765, 1334);
        AutoUtils.auto(this);
    }
}
