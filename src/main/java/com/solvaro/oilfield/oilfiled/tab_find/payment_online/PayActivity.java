/*
 * Supplies activity_wy_pay as the layout for GSBaseActivity and adds no behaviour of its own.
 */
package com.solvaro.oilfield.oilfiled.tab_find.payment_online;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.GSBaseActivity;

public class PayActivity extends GSBaseActivity {
    @Override
    public int getLayout() {
        return R.layout.activity_wy_pay;
    }
}
