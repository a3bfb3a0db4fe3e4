package com.solvaro.oilfield.oilfiled.pullableview;

/**
 * A content view that PullToRefreshLayout can pull: it says when it sits at its top (a pull
 * down refreshes) and at its end (a pull up loads more).
 */
public interface Pullable {

    boolean canPullDown();

    boolean canPullUp();
}
