/*
 * Pairs two titles as a marquee item; marqueeMessage joins them with a newline, so ("A","B") shows
 * as two lines.
 */
package com.solvaro.oilfield.oilfiled.beans;

import com.sunfusheng.marqueeview.IMarqueeItem;

/**
 * 自定义Model
 */
public class CustomModel implements IMarqueeItem {

    public String title1;
    public String title2;

    public CustomModel(String title1, String title2) {
        this.title1 = title1;
        this.title2 = title2;
    }

    @Override
    public CharSequence marqueeMessage() {
        return title1 + "\n" + title2;
    }
}
