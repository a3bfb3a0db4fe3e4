// Stand-in for the UMS face SDK's FaceRecActivity, the identity check (name, ID card number and a
// live face). The UMS face service needs an app key and a licence that the project does not hold,
// so the screen answers at once with RESULT_OK and the refusal in "respCode"/"respInfo"
// (Common.REFUSED_CODE / REFUSED_INFO); no "score" or "threshold" is given.
package com.chinaums.face.sdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.chinaums.face.sdk.util.Common;

public class FaceRecActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent();
        result.putExtra("respCode", Common.REFUSED_CODE);
        result.putExtra("respInfo", Common.REFUSED_INFO);
        setResult(RESULT_OK, result);
        finish();
    }
}
