// Small replacement for afinal's AjaxCallBack, written for this project: the callbacks of one
// FinalHttp request, all called on the main thread (onStart, onLoading, then onSuccess or
// onFailure).
package net.tsz.afinal.http;

public abstract class AjaxCallBack<T> {

    private boolean progress = true;
    private int rate = 1000;

    /**
     * Sets whether onLoading is called while the body is sent or read, and the least time in ms
     * between two onLoading calls.
     */
    public AjaxCallBack<T> progress(boolean progress, int rate) {
        this.progress = progress;
        this.rate = rate;
        return this;
    }

    public boolean isProgress() {
        return progress;
    }

    public int getRate() {
        return rate;
    }

    /** Called before the request is sent. */
    public void onStart() {
    }

    /** Called while a body is sent or read: its length (-1 if unknown) and the bytes so far. */
    public void onLoading(long count, long current) {
    }

    /** Called with the reply body. */
    public void onSuccess(T t) {
    }

    /**
     * Called when the request fails: errorNo is the HTTP status (>= 400), or 0 when no reply came
     * (connection or I/O error); strMsg is the reply body or the error's message.
     */
    public void onFailure(Throwable t, int errorNo, String strMsg) {
    }
}
