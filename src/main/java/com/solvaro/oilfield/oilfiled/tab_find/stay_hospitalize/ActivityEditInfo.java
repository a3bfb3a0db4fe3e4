/*
 * Collects a free-text note and returns it to the caller. The launching intent's "id" is kept and
 * echoed back with the text, so the caller can tell which item the note belongs to.
 */
package com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solvaro.oilfield.oilfiled.R;

public class ActivityEditInfo extends GSBaseActivity {
    @InjectView(R.id.back_jt)
    LinearLayout back;
    @InjectView(R.id.tv_common_title)
    TextView title;
    @InjectView(R.id.consult_qd)
    TextView qd;
    @InjectView(R.id.info_et)
    EditText etInfo;
    int viewId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Defaults to 0 when the launcher passes no "id" extra.
        viewId=getIntent().getIntExtra("id",0);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        // Shows the confirm view, which this layout otherwise hides.
        qd.setVisibility(View.VISIBLE);
        title.setText("请输入备注");
        etInfo.setHint("输入备注信息");

    }

    @OnClick({R.id.back_jt, R.id.consult_qd})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.back_jt:
                finish();
                break;
            case R.id.consult_qd:
                // The result wraps a Bundle under the "result" extra holding "result" (the typed
                // text, possibly empty) and "id" (the id from the launching intent), sent with
                // result code 1.
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("result", etInfo.getText().toString());
                bundle.putInt("id", viewId);
                intent.putExtra("result", bundle);
                setResult(1, intent);
                finish();
                break;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_edit;
    }
}
