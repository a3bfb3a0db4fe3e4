/*
 * Draws an on/off switch itself rather than through drawables. onMeasure asks for a 50 by 30 dp
 * body plus padding. onDraw fills the padded area as a pill whose color and thumb side follow
 * isChecked(). setChecked invalidates the view, so each change of state is redrawn.
 */
package com.solvaro.oilfield.oilfiled.views.switchbutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * On/off switch drawn as a rounded track with a round thumb. A click toggles it before the click
 * listener runs, so the listener reads the new state with isChecked().
 */
public class SwitchButton extends CompoundButton {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mTrack = new RectF();

    public SwitchButton(Context context) {
        super(context);
        init();
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Clickable lets CompoundButton's own click handling toggle the state; clearing the button
        // drawable and background leaves onDraw as the only painting.
        setClickable(true);
        setFocusable(true);
        setButtonDrawable(null);
        setBackgroundDrawable(null);
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        // Forces a redraw, so the track color and thumb position follow the new state at once.
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int width = (int) (50 * density) + getPaddingLeft() + getPaddingRight();
        int height = (int) (30 * density) + getPaddingTop() + getPaddingBottom();
        // resolveSize keeps the wanted size unless the parent's spec limits it: at density 2 with
        // no padding the view asks for 100 by 60 px, and an AT_MOST width of 80 yields 80.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mTrack.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(),
                getHeight() - getPaddingBottom());
        // A radius of half the track height makes both ends full semicircles; a 60 px tall track
        // gets radius 30.
        float radius = mTrack.height() / 2f;
        mPaint.setColor(isChecked() ? 0xFF4CD964 : 0xFFCCCCCC);
        canvas.drawRoundRect(mTrack, radius, radius, mPaint);
        // The thumb is inset by 15% of the radius: radius 30 gives a thumb radius of 25.5 px,
        // leaving 4.5 px of track around it.
        float inset = radius * 0.15f;
        // The thumb center sits one radius in from the right end when checked and from the left
        // end otherwise, so the thumb is concentric with that rounded end.
        float cx = isChecked() ? mTrack.right - radius : mTrack.left + radius;
        mPaint.setColor(0xFFFFFFFF);
        canvas.drawCircle(cx, mTrack.centerY(), radius - inset, mPaint);
    }
}
