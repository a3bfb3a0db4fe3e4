// Small replacement for CommonPullToRefresh's (com.chanven.lib.cptr) PtrFrameLayout, written for
// this project: a FrameLayout around one content view (the list given as its child in the layout
// XML). Pulling the content down past the header's height and releasing it, or autoRefresh(),
// calls the handler's onRefreshBegin; refreshComplete() hides the header again. With load-more
// enabled, scrolling a list content to its end, or tapping its "加载更多" footer, calls the
// OnLoadMoreListener; loadMoreComplete() ends that load.
package com.chanven.lib.cptr;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;

public class PtrFrameLayout extends FrameLayout {

    protected static final int STATUS_INIT = 1;
    protected static final int STATUS_PREPARE = 2;
    protected static final int STATUS_LOADING = 3;
    protected static final int STATUS_COMPLETE = 4;

    private static final float RESISTANCE = 1.7f;

    /** The "加载更多" footer of a list content. */
    public final LoadMoreFooter mLoadMoreHandler;

    private View mHeaderView;
    private View mContent;
    private AbsListView mList;
    private PtrDefaultHandler mPtrHandler;
    private OnLoadMoreListener mOnLoadMoreListener;
    private int mStatus = STATUS_INIT;
    private int mOffset;
    private ValueAnimator mAnimator;
    private boolean mLoadMoreEnable;
    private boolean mLoadingMore;
    private boolean mHasMore = true;
    private final int mTouchSlop;
    private float mDownY;
    private float mLastY;
    private boolean mDragging;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mLoadMoreHandler = new LoadMoreFooter(context);
    }

    /** Puts the header above the content; it shows while the content is pulled down. */
    protected void setHeaderView(View header, LayoutParams params) {
        if (mHeaderView != null) {
            removeView(mHeaderView);
        }
        mHeaderView = header;
        addView(header, 0, params);
    }

    /** Tells the header the state of the pull; overRefreshLine: releasing now would refresh. */
    protected void onHeaderStatus(int status, boolean overRefreshLine) {
    }

    public void setPtrHandler(PtrDefaultHandler ptrHandler) {
        mPtrHandler = ptrHandler;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
    }

    public boolean isLoadMoreEnable() {
        return mLoadMoreEnable;
    }

    /** Turns load-more on (adds the footer to a ListView content) or off (removes it). */
    public void setLoadMoreEnable(boolean loadMoreEnable) {
        mLoadMoreEnable = loadMoreEnable;
        findContent();
        if (loadMoreEnable) {
            mLoadMoreHandler.addFooter();
        } else {
            mLoadMoreHandler.removeFooter();
        }
    }

    /** Ends a load-more; hasMore false shows that there is nothing more and stops further loads. */
    public void loadMoreComplete(boolean hasMore) {
        mLoadingMore = false;
        mHasMore = hasMore;
        mLoadMoreHandler.show();
    }

    /** Stops further load-more until the next refresh. */
    public void setNoMoreData() {
        mLoadingMore = false;
        mHasMore = false;
        mLoadMoreHandler.show();
    }

    /** Starts a refresh on the main thread as if pulled: shows the header, calls onRefreshBegin. */
    public void autoRefresh(boolean atOnce) {
        // atOnce is ignored: onRefreshBegin is always called as the header starts its 200 ms
        // slide. The library with atOnce false waits until the header is in place.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mStatus == STATUS_LOADING) {
                    return;
                }
                findContent();
                startRefresh();
            }
        });
    }

    /** Ends a refresh: the header goes back up. */
    public void refreshComplete() {
        if (mStatus != STATUS_LOADING) {
            return;
        }
        mStatus = STATUS_COMPLETE;
        onHeaderStatus(mStatus, false);
        scrollTo(0);
    }

    private void startRefresh() {
        mStatus = STATUS_LOADING;
        onHeaderStatus(mStatus, true);
        scrollTo(refreshLine());
        mHasMore = true;
        mLoadMoreHandler.show();
        if (mPtrHandler != null) {
            mPtrHandler.onRefreshBegin(this);
        }
    }

    private void startLoadMore() {
        if (!mLoadMoreEnable || mLoadingMore || !mHasMore || mStatus == STATUS_LOADING
                || mOnLoadMoreListener == null) {
            return;
        }
        mLoadingMore = true;
        mLoadMoreHandler.show();
        mOnLoadMoreListener.loadMore();
    }

    private int refreshLine() {
        int h = mHeaderView == null ? 0 : mHeaderView.getMeasuredHeight();
        return h > 0 ? h : (int) (60 * getResources().getDisplayMetrics().density);
    }

    /**
     * Unlike the library, which takes header and content from XML attributes or its first two
     * children, the content here is the last child that isn't the header. It is found once and
     * kept.
     */
    private void findContent() {
        if (mContent != null) {
            return;
        }
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child != mHeaderView) {
                mContent = child;
                break;
            }
        }
        mList = findList(mContent);
        if (mList != null) {
            mList.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    if (scrollState == SCROLL_STATE_IDLE && view.getCount() > 0
                            && view.getLastVisiblePosition() >= view.getCount() - 1) {
                        startLoadMore();
                    }
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                     int totalItemCount) {
                }
            });
        }
    }

    /**
     * Load-more here works only for an AbsListView found inside the content, and only a ListView
     * gets the footer. The library also serves a RecyclerView content.
     */
    private static AbsListView findList(View view) {
        if (view instanceof AbsListView) {
            return (AbsListView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                AbsListView list = findList(group.getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findContent();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        applyOffset();
    }

    private void applyOffset() {
        if (mHeaderView != null) {
            mHeaderView.setTranslationY(mOffset - mHeaderView.getMeasuredHeight());
        }
        if (mContent != null) {
            mContent.setTranslationY(mOffset);
        }
    }

    private void setOffset(int offset) {
        mOffset = Math.max(0, offset);
        applyOffset();
    }

    private void scrollTo(final int to) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofInt(mOffset, to);
        mAnimator.setDuration(200);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Integer) animation.getAnimatedValue());
                if (mOffset == 0 && mStatus == STATUS_COMPLETE) {
                    mStatus = STATUS_INIT;
                    onHeaderStatus(mStatus, false);
                }
            }
        });
        mAnimator.start();
    }

    private boolean contentCanScrollUp() {
        return mContent != null && mContent.canScrollVertically(-1);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        findContent();
        if (!isEnabled() || mContent == null || mPtrHandler == null) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float y = ev.getY();
                float dy = y - mLastY;
                mLastY = y;
                if (!mDragging) {
                    // Where the library asks the handler's checkCanDoRefresh, this decides by
                    // itself: a pull starts only from STATUS_INIT, past the touch slop, and when
                    // the content can't scroll up.
                    if (mStatus != STATUS_INIT || y - mDownY <= mTouchSlop || contentCanScrollUp()) {
                        break;
                    }
                    mDragging = true;
                    if (mAnimator != null) {
                        mAnimator.cancel();
                    }
                    mStatus = STATUS_PREPARE;
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                    dy = y - mDownY - mTouchSlop;
                }
                setOffset((int) (mOffset + dy / RESISTANCE));
                onHeaderStatus(mStatus, mOffset >= refreshLine());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    if (mOffset >= refreshLine()) {
                        startRefresh();
                    } else {
                        mStatus = STATUS_INIT;
                        onHeaderStatus(mStatus, false);
                        scrollTo(0);
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /** The footer that a ListView content shows while load-more is enabled. */
    public class LoadMoreFooter {

        private final TextView mFooter;
        private boolean mAdded;

        LoadMoreFooter(Context context) {
            mFooter = new TextView(context);
            mFooter.setGravity(Gravity.CENTER);
            int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
            mFooter.setPadding(0, pad, 0, pad);
            mFooter.setTextColor(0xff666666);
            mFooter.setTextSize(14);
            mFooter.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    startLoadMore();
                }
            });
            show();
        }

        void addFooter() {
            if (!mAdded && mList instanceof ListView) {
                ((ListView) mList).addFooterView(mFooter, null, false);
                mAdded = true;
            }
            show();
        }

        /** Takes the footer off the list. */
        public void removeFooter() {
            if (mAdded && mList instanceof ListView) {
                ((ListView) mList).removeFooterView(mFooter);
            }
            mAdded = false;
        }

        void show() {
            mFooter.setText(mLoadingMore ? "正在加载..." : mHasMore ? "加载更多" : "没有更多数据");
        }
    }
}
