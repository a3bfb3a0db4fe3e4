// Small replacement for CommonPullToRefresh's (com.chanven.lib.cptr) OnLoadMoreListener, written
// for this project: called when the list asks for its next page.
package com.chanven.lib.cptr.loadmore;

public interface OnLoadMoreListener {

    /** The list was scrolled to its end or its "加载更多" footer was tapped. */
    void loadMore();
}
