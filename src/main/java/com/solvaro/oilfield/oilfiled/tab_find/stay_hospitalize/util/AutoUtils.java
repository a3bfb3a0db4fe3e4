package com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.util;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Fits the hotel and payment screens to the screen: sizes, margins, paddings and text sizes of a
 * view tree are scaled by how the screen compares with the design draft given to setSize. The
 * layouts state their sizes in dp; the draft (e.g. 765 x 1334 px) is taken at density 2, so a
 * screen as wide as the draft keeps the sizes as they are. Each view is scaled once.
 */
public class AutoUtils {
    /**
     * The density of the design draft (a 2x draft).
     */
    private static final float DESIGN_DENSITY = 2f;

    private static float widthRate = 0;
    private static float heightRate = 0;
    private static final Set<View> scaled = Collections.newSetFromMap(new WeakHashMap<View, Boolean>());

    /**
     * hasStatusBar: whether the status bar's height is left out of the usable screen height.
     */
    public static void setSize(Activity act, boolean hasStatusBar, int designWidth, int designHeight) {
        if (act == null || designWidth < 1 || designHeight < 1) {
            return;
        }
        DisplayMetrics dm = act.getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        if (hasStatusBar) {
            height -= statusBarHeight(act);
        }
        float density = dm.density > 0 ? dm.density : 1f;
        widthRate = (width / density) / (designWidth / DESIGN_DENSITY);
        heightRate = (height / density) / (designHeight / DESIGN_DENSITY);
    }

    public static void auto(Activity act) {
        if (act == null || act.getWindow() == null) {
            return;
        }
        auto(act.getWindow().getDecorView().findViewById(android.R.id.content));
    }

    /**
     * Scales view and everything inside it. Does nothing before setSize has run.
     */
    public static void auto(View view) {
        if (view == null || widthRate <= 0 || heightRate <= 0) {
            return;
        }
        if (!scaled.contains(view)) {
            scaled.add(view);
            scaleView(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                auto(group.getChildAt(i));
            }
        }
    }

    private static void scaleView(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            if (lp.width > 0) {
                lp.width = scaleW(lp.width);
            }
            if (lp.height > 0) {
                lp.height = scaleH(lp.height);
            }
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
                mlp.leftMargin = scaleW(mlp.leftMargin);
                mlp.rightMargin = scaleW(mlp.rightMargin);
                mlp.topMargin = scaleH(mlp.topMargin);
                mlp.bottomMargin = scaleH(mlp.bottomMargin);
            }
            view.setLayoutParams(lp);
        }
        view.setPadding(scaleW(view.getPaddingLeft()), scaleH(view.getPaddingTop()),
                scaleW(view.getPaddingRight()), scaleH(view.getPaddingBottom()));
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, tv.getTextSize() * Math.min(widthRate, heightRate));
        }
    }

    private static int scaleW(int px) {
        return px <= 0 ? px : Math.max(1, Math.round(px * widthRate));
    }

    private static int scaleH(int px) {
        return px <= 0 ? px : Math.max(1, Math.round(px * heightRate));
    }

    private static int statusBarHeight(Activity act) {
        int id = act.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? act.getResources().getDimensionPixelSize(id) : 0;
    }
}
