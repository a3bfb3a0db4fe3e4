/*
 * Folds a long text to FOLDED_LINES lines ending in an ellipsis and switches between folded and
 * full view on each tap, with expanded holding the current state.
 */
package com.solvaro.oilfield.oilfiled.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * A long description shown folded to a few lines with "…"; a tap unfolds it, another tap folds it
 * again.
 */
public class MoreTextView extends TextView {
    private static final int FOLDED_LINES = 4;
    /**
     * Starts folded, to match the limits set in init.
     */
    private boolean expanded = false;

    public MoreTextView(Context context) {
        super(context);
        init();
    }

    public MoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setMaxLines(FOLDED_LINES);
        setEllipsize(TextUtils.TruncateAt.END);
        // The view's own click listener does the toggling, so setting another listener from
        // outside replaces it and stops the folding.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                expanded = !expanded;
                if (expanded) {
                    // Integer.MAX_VALUE lifts the line limit, and the ellipsis is removed since no
                    // text is cut.
                    setMaxLines(Integer.MAX_VALUE);
                    setEllipsize(null);
                } else {
                    setMaxLines(FOLDED_LINES);
                    setEllipsize(TextUtils.TruncateAt.END);
                }
            }
        });
    }
}
