/*
 * Draws the 27 labels in equal vertical slots and maps a touch's Y position to one of those slots.
 * The chosen slot, mChoose, is shared by both sides: onTouchEvent sets it and tells the listener
 * only when it changes, and onDraw highlights it. Lifting or cancelling the touch clears both the
 * choice and the grey tint.
 */
package com.solvaro.oilfield.oilfiled.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Vertical index bar of the letters A to Z and "#". Touching or sliding over it reports the
 * letter under the finger, once per change of letter.
 */
public class LetterListView extends View {

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    private OnTouchingLetterChangedListener mListener;
    /**
     * -1 means no letter is chosen, so onDraw highlights none.
     */
    private int mChoose = -1;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LetterListView(Context context) {
        super(context);
        init();
    }

    public LetterListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mPaint.setTextAlign(Paint.Align.CENTER);
        // 12 scaled pixels, so the letters follow the user's font-size setting.
        mPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float slot = (float) getHeight() / LETTERS.length;
        float x = getWidth() / 2f;
        for (int i = 0; i < LETTERS.length; i++) {
            mPaint.setColor(i == mChoose ? 0xFFFF7F24 : 0xFF666666);
            mPaint.setFakeBoldText(i == mChoose);
            // Ascent is negative and descent positive, so subtracting half their sum moves the
            // baseline down until the text is centred in its slot. For example, a height of 540
            // gives slots of 20 px, and the first letter is centred at 10.
            float y = slot * i + slot / 2f - (mPaint.descent() + mPaint.ascent()) / 2f;
            canvas.drawText(LETTERS[i], x, y, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // For example, a height of 540 and Y = 100 gives 100 / 540 * 27 = 5, which is "F". A
        // finger at or below the bottom gives 27 or more, and one well above the top gives a
        // negative index.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                setBackgroundColor(0x22000000);
                // The range check drops indexes from a finger dragged past either end. The
                // inequality makes the listener fire once per change of letter rather than on
                // every move.
                if (index != mChoose && index >= 0 && index < LETTERS.length) {
                    mChoose = index;
                    if (mListener != null) {
                        mListener.onTouchingLetterChanged(LETTERS[index]);
                    }
                    invalidate();
                }
                // Returning true on ACTION_DOWN keeps the following MOVE and UP events coming to
                // this view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setBackgroundColor(0x00000000);
                mChoose = -1;
                invalidate();
                return true;
            default:
                return true;
        }
    }
}
