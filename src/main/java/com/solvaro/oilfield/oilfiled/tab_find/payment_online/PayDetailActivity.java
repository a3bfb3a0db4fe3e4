/*
 * Declares an activity that adds nothing to GSBaseActivity.
 */
package com.solvaro.oilfield.oilfiled.tab_find.payment_online;

import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.GSBaseActivity;

public class PayDetailActivity extends GSBaseActivity {
}
