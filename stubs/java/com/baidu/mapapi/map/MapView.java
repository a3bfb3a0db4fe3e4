// Stand-in for the Baidu map SDK's MapView (the renderer can't run here): a plain view that keeps
// the state the app sets in its BaiduMap and hands taps to it. Like the SDK's map surface, it
// takes the taps itself, so a click listener set on the view is not called by a tap.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    private final BaiduMap map = new BaiduMap(this);
    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean tapping;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // A plain land colour where the tiles would be.
        setBackgroundColor(0xFFE8E4DA);
    }

    public BaiduMap getMap() {
        return map;
    }

    /** No scale bar is drawn here, so there is nothing to show or hide. */
    public void showScaleControl(boolean show) {
    }

    /** Nothing is rendered, so there is nothing to resume. */
    public void onResume() {
    }

    /** Nothing is rendered, so there is nothing to pause. */
    public void onPause() {
    }

    /** Drops the markers and the info window, as the SDK releases the map. */
    public void onDestroy() {
        map.clear();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                tapping = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getX() - downX) > touchSlop || Math.abs(event.getY() - downY) > touchSlop) {
                    tapping = false;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (tapping) {
                    tapping = false;
                    map.onTap(Math.round(event.getX()), Math.round(event.getY()));
                }
                break;
            default:
                tapping = false;
                break;
        }
        return true;
    }
}
