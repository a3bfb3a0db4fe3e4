/*
 * Search activity with no behavior beyond its base class.
 */
package com.solvaro.oilfield.oilfiled.utils;

import com.solvaro.oilfield.oilfiled.base.YbonBaseActivity;

public class ConsultHouseSearchActivity extends YbonBaseActivity {
}
