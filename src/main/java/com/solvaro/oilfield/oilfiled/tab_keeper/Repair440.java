/*
 * Shows a list of repair contacts: each of the eight tiles opens the phone dialer with its own
 * fixed number, and the back view closes the screen. getLayout returns the layout id, and the
 * @OnClick annotations are wired up by Repair440$$ViewInjector.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import butterknife.OnClick;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.base.YbonBaseActivity;

public class Repair440 extends YbonBaseActivity {

    @Override
    public int getLayout() {
        return R.layout.activity_repair440;
    }

    @Override
    @OnClick({R.id.layout_repair_ranqi, R.id.layout_repair_gongshui, R.id.layout_repair_redian, R.id.layout_repair_gongdian, R.id.layout_repair_dianshi,
    R.id.layout_repair_liantong, R.id.layout_repair_yidong, R.id.layout_repair_dianxin
    })
    public void onClick(View view) {
        Uri uri = null;
        // The clicked view's id selects the number for the dialer.
        switch (view.getId()){
            case R.id.layout_repair_ranqi:
                uri = Uri.parse("tel:0000-0000001");
                break;
            case R.id.layout_repair_gongshui:
                uri = Uri.parse("tel:0000-0000002");
                break;
            case R.id.layout_repair_redian:
                uri = Uri.parse("tel:0000-0000003");
                break;
            case R.id.layout_repair_gongdian:
                uri = Uri.parse("tel:0000-0000004");
                break;
            case R.id.layout_repair_dianshi:
                uri = Uri.parse("tel:0000-0000005");
                break;
            case R.id.layout_repair_liantong:
                uri = Uri.parse("tel:10010");
                break;
            case R.id.layout_repair_yidong:
                uri = Uri.parse("tel:10086");
                break;
            case R.id.layout_repair_dianxin:
                uri = Uri.parse("tel:10000");
                break;
            // Only reachable if onClick is bound to a view that is not in the list above.
            default:
                throw new IllegalStateException("Unexpected value: " + view.getId());
        }
        // ACTION_DIAL only fills in the dialer, and the user places the call, so no call
        // permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
        startActivity(intent);
    }
    @OnClick(R.id.repair_back)
    public void backClick() {
        // Closes this screen and returns to the previous one.
        finish();
    }
}
