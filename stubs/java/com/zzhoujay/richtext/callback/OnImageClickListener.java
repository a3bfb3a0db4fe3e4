// Small replacement for RichText's (com.zzhoujay.richtext) OnImageClickListener, written for this
// project: called when an image in the text is tapped.
package com.zzhoujay.richtext.callback;

import java.util.List;

public interface OnImageClickListener {

    /** imageUrls: the sources of all images of the text, in order; position: the one tapped. */
    void imageClicked(List<String> imageUrls, int position);
}
