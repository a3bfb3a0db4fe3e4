// Small replacement for RichText's (com.zzhoujay.richtext) OnUrlClickListener, written for this
// project: called when a link in the text is tapped.
package com.zzhoujay.richtext.callback;

public interface OnUrlClickListener {

    /** Returns true when the click was handled; false lets the link open as usual (browser). */
    boolean urlClicked(String url);
}
