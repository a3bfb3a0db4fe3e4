/*
 * Declares an activity that adds nothing to its base activity.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.consulthouse;

import com.solvaro.oilfield.oilfiled.base.YbonBaseActivity;

public class ConsultRelaseMessageActivity extends YbonBaseActivity {
}
