/*
 * Base activity whose onCreate runs a fixed sequence for subclasses: set the layout from
 * getLayout, lock portrait, register with the default EventBus, inject ButterKnife views, then
 * call initView and initData. The no-connection and failure callbacks close the wait dialog and
 * show a toast. The wait dialog is created on first use and dropped on hide. onDestroy resets
 * YbonApplication.mainBatch and unregisters from EventBus.
 */
package com.solvaro.oilfield.oilfiled.base;

import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.YbonApplication;
import com.solvaro.oilfield.oilfiled.beans.YbonEvent;
import com.solvaro.oilfield.oilfiled.interf.INetResult;
import com.solvaro.oilfield.oilfiled.utils.DialogHelp;

import de.greenrobot.event.EventBus;

public class YbonBaseActivity extends AppCompatActivity implements INetResult, View.OnClickListener {
    ProgressDialog _waitDialog;

    //设置layout布局
    public int getLayout() {
        // Subclasses override this, because onCreate passes the returned id straight to
        // setContentView.
        return 0;
    }

    //初始化view
    public void initView() {

    }

    //初始化data
    public void initData() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        EventBus.getDefault().register(this);
        // Runs after setContentView so the annotated views exist, and before initView so the hooks
        // see filled fields.
        ButterKnife.inject(this);
        initView();
        initData();
    }

    /**
     * Receives each posted YbonEvent on the main thread. The empty body gives every subclass a
     * subscriber method for the register call in onCreate.
     */
    public synchronized void onEventMainThread(YbonEvent event) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroying any subclass sets this shared static back to 0.
        YbonApplication.mainBatch = 0;
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRequestSuccess(int TCODE, Object responseObj) {

    }

    @Override
    public void onNoConnect() {
        hideWaitDialog();
        Toast.makeText(this, R.string.no_internet, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestFaild(String code, String msg) {
        hideWaitDialog();
        Toast.makeText(this, getString(R.string.error_internet) +
                msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds the dialog only on first use and reuses it after that, updating the message and
     * showing it. Returns null if DialogHelp gave none.
     */
    public ProgressDialog showWaitDialog(String msg) {
        if (_waitDialog == null)
            _waitDialog = DialogHelp.getWaitDialog(this, msg);

        if (_waitDialog != null) {
            _waitDialog.setMessage(msg);

            _waitDialog.show();
        }

        return _waitDialog;
    }

    public void hideWaitDialog() {
        try {
            if (_waitDialog != null) {
                _waitDialog.dismiss();
                // Cleared so the next showWaitDialog builds a fresh dialog.
                _waitDialog=null;
            }

        } catch (Exception e) {
            // If dismiss throws, the field keeps its old dialog.
            e.printStackTrace();
        }
    }
}
