// Small replacement for CommonPullToRefresh's (com.chanven.lib.cptr) PtrDefaultHandler, written
// for this project: what a PtrFrameLayout runs when a refresh begins.
package com.chanven.lib.cptr;

public abstract class PtrDefaultHandler {

    /** A refresh began (pulled down and released, or autoRefresh); end it with refreshComplete(). */
    public abstract void onRefreshBegin(PtrFrameLayout frame);
}
