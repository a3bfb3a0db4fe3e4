/*
 * An activity that adds nothing to YbonBaseActivity; all behavior is inherited.
 */
package com.solvaro.oilfield.oilfiled.utils;

import com.solvaro.oilfield.oilfiled.base.YbonBaseActivity;

public class RentOutListSearchActivity extends YbonBaseActivity {
}
