// Small replacement for MarqueeView's (com.sunfusheng.marqueeview) IMarqueeItem, written for this
// project: an item that a MarqueeView shows.
package com.sunfusheng.marqueeview;

public interface IMarqueeItem {

    /** The text shown for this item. */
    CharSequence marqueeMessage();
}
