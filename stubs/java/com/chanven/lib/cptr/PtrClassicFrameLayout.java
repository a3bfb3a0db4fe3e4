// Small replacement for CommonPullToRefresh's (com.chanven.lib.cptr) PtrClassicFrameLayout,
// written for this project: a PtrFrameLayout with the classic text header (pull hint, then the
// time of the last refresh).
package com.chanven.lib.cptr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PtrClassicFrameLayout extends PtrFrameLayout {

    private TextView mHeaderText;
    private long mLastUpdateTime;

    public PtrClassicFrameLayout(Context context) {
        super(context);
        initHeader();
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHeader();
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initHeader();
    }

    /**
     * The header here is a single centred TextView, and its last-update time lives only in this
     * object. The library's classic header adds an arrow and a progress bar and keeps that time in
     * SharedPreferences.
     */
    private void initHeader() {
        mHeaderText = new TextView(getContext());
        mHeaderText.setGravity(Gravity.CENTER);
        int pad = (int) (15 * getResources().getDisplayMetrics().density);
        mHeaderText.setPadding(0, pad, 0, pad);
        mHeaderText.setTextColor(0xff666666);
        mHeaderText.setTextSize(13);
        mHeaderText.setText("下拉刷新");
        setHeaderView(mHeaderText, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onHeaderStatus(int status, boolean overRefreshLine) {
        String text;
        switch (status) {
            case STATUS_LOADING:
                text = "正在刷新...";
                break;
            case STATUS_COMPLETE:
                mLastUpdateTime = System.currentTimeMillis();
                text = "刷新完成";
                break;
            default:
                text = overRefreshLine ? "释放立即刷新" : "下拉刷新";
                break;
        }
        if (mLastUpdateTime > 0) {
            text += "\n上次更新: " + new SimpleDateFormat("HH:mm", Locale.getDefault())
                    .format(new Date(mLastUpdateTime));
        }
        mHeaderText.setText(text);
    }
}
