/*
 * Keeps one state (idle, refreshing or loading) that gates both touch handling and the start of
 * each operation, so only one refresh or load-more runs at a time and touches pass through while
 * one is running. A gesture goes through onInterceptTouchEvent, which takes it once it passes the
 * touch slop in a direction the content allows, and then through onTouchEvent, which updates the
 * head or load-more text while the finger moves and starts the operation on a release past the
 * trigger distance. The finish methods return to idle and post a delayed runnable on the
 * main-thread handler to restore the idle look. Starting a new operation or detaching removes
 * those pending runnables.
 */
package com.solvaro.oilfield.oilfiled.pullableview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

/**
 * Pull-to-refresh container. Its children are stacked top to bottom: a head view, the pullable
 * content and a load-more view. The content is the first child that is {@link Pullable} (else the
 * first list, else the first child). The child just before it is the head and the child just after it the load-more
 * view; when the layout gives none, plain text views are added.
 * <p>
 * A pull down at the top of the content, or {@link #autoRefresh()}, calls
 * {@link OnRefreshListener#onRefresh}; a pull up at its end, or a tap on the load-more view, calls
 * {@link OnRefreshListener#onLoadMore}. The listener ends them with {@link #refreshFinish(int)}
 * and {@link #loadmoreFinish(int)}, passing {@link #SUCCEED} or {@link #FAIL}.
 */
public class PullToRefreshLayout extends ViewGroup {

    /**
     * Result codes for refreshFinish and loadmoreFinish; any value other than SUCCEED shows the
     * failure text.
     */
    public static final int SUCCEED = 0;
    public static final int FAIL = 1;

    /**
     * Values of state; only INIT lets a touch be handled or a refresh or load-more start.
     */
    private static final int INIT = 0;
    private static final int REFRESHING = 1;
    private static final int LOADING = 2;

    /** How long the result text stays before the views go back to their idle look. */
    private static final long RESULT_SHOW_MS = 1000;

    public interface OnRefreshListener {
        void onRefresh(PullToRefreshLayout pullToRefreshLayout);

        void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
    }

    private OnRefreshListener mListener;
    /**
     * Moved off INIT by startRefresh or startLoadMore and back only by the matching finish method,
     * so a listener that never finishes leaves every later touch passed through.
     */
    private int state = INIT;

    private View contentView;
    private View headView;
    private View loadmoreView;
    private TextView headStateText;
    private TextView loadStateText;

    /**
     * Bound to the main looper, so autoRefresh and the delayed resets run on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int touchSlop;
    /**
     * Pull distance in pixels (60dp) that a release must reach to start the operation; at density
     * 3 it is 180 px.
     */
    private float triggerDistance;
    /**
     * Y of the last ACTION_DOWN in this view's coordinates; every pull distance is measured from
     * it.
     */
    private float downY;
    /** 1 while pulling down, -1 while pulling up, 0 otherwise. */
    private int pullDirection;

    /**
     * Hides the head after a result has been shown, but skips that if a new refresh began during
     * the delay, so the running refresh keeps its head visible.
     */
    private final Runnable hideHead = new Runnable() {
        @Override
        public void run() {
            if (state != REFRESHING && headView != null) {
                headView.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Puts back the idle load-more text, unless a new load-more started during the delay.
     */
    private final Runnable resetLoadmore = new Runnable() {
        @Override
        public void run() {
            if (state != LOADING) {
                setLoadText("点击加载更多");
            }
        }
    };

    public PullToRefreshLayout(Context context) {
        super(context);
        init(context);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * The touch slop is the move a gesture needs before it counts as a drag; the 60dp trigger is
     * converted to pixels for this screen.
     */
    private void init(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                context.getResources().getDisplayMetrics());
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    /**
     * Starts a refresh as if the user had pulled down. The listener is called from the main
     * thread's queue, so the caller can finish setting up its screen first.
     */
    public void autoRefresh() {
        // startRefresh checks the state again when this runs, so an autoRefresh while an operation
        // is running does nothing.
        handler.post(new Runnable() {
            @Override
            public void run() {
                startRefresh();
            }
        });
    }

    /**
     * Ends a refresh. SUCCEED or FAIL is shown in the head view for a moment, then it hides.
     */
    public void refreshFinish(int refreshResult) {
        // Ignored unless a refresh is running, so a late or repeated call cannot change the text
        // while idle or loading.
        if (state != REFRESHING) {
            return;
        }
        state = INIT;
        setHeadText(refreshResult == SUCCEED ? "刷新成功" : "刷新失败");
        // Dropping an earlier pending hide restarts the full delay from this result.
        handler.removeCallbacks(hideHead);
        handler.postDelayed(hideHead, RESULT_SHOW_MS);
    }

    /**
     * Ends a load-more. SUCCEED or FAIL is shown in the load-more view for a moment.
     */
    public void loadmoreFinish(int refreshResult) {
        // Ignored unless a load-more is running, for the same reason as in refreshFinish.
        if (state != LOADING) {
            return;
        }
        state = INIT;
        setLoadText(refreshResult == SUCCEED ? "加载成功" : "加载失败");
        handler.removeCallbacks(resetLoadmore);
        handler.postDelayed(resetLoadmore, RESULT_SHOW_MS);
    }

    private void startRefresh() {
        // A pull release, autoRefresh or a repeated call while an operation runs does nothing
        // here.
        if (state != INIT) {
            return;
        }
        state = REFRESHING;
        handler.removeCallbacks(hideHead);
        if (headView != null) {
            headView.setVisibility(View.VISIBLE);
        }
        setHeadText("正在刷新...");
        if (mListener != null) {
            // The state is set before the listener runs, so a listener that calls refreshFinish
            // right away still finds REFRESHING and the finish takes effect.
            mListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        if (state != INIT) {
            return;
        }
        state = LOADING;
        handler.removeCallbacks(resetLoadmore);
        setLoadText("正在加载...");
        if (mListener != null) {
            mListener.onLoadMore(this);
        }
    }

    private void setHeadText(String text) {
        if (headStateText != null) {
            headStateText.setText(text);
        }
    }

    private void setLoadText(String text) {
        if (loadStateText != null) {
            loadStateText.setText(text);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The children are only known once inflation ends, so their roles are assigned here; until
        // then contentView is null and the touch methods return false.
        findViews();
    }

    private void findViews() {
        // Search order: the first Pullable child, else the first AbsListView, else child 0; with
        // no children nothing is set.
        int contentIndex = -1;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof Pullable) {
                contentIndex = i;
                break;
            }
        }
        if (contentIndex < 0) {
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i) instanceof AbsListView) {
                    contentIndex = i;
                    break;
                }
            }
        }
        if (contentIndex < 0 && getChildCount() > 0) {
            contentIndex = 0;
        }
        if (contentIndex < 0) {
            return;
        }
        contentView = getChildAt(contentIndex);

        // Example: for children [list, footer] the list is at 0, so a text view is inserted at 0
        // giving [head, list, footer]; contentIndex becomes 1 and the footer at 2 becomes the
        // load-more view.
        if (contentIndex > 0) {
            headView = getChildAt(contentIndex - 1);
        } else {
            headView = makeStateText();
            addView(headView, 0);
            contentIndex++;
        }
        // The head starts hidden and shows only while pulling or refreshing; while GONE it takes
        // no height in onMeasure or onLayout.
        headView.setVisibility(View.GONE);
        // For a custom head with no TextView, findText gives null and setHeadText then does
        // nothing.
        headStateText = findText(headView);
        setHeadText("下拉刷新");

        // Children after the load-more view stay in place and are still measured and stacked below
        // it.
        if (contentIndex + 1 < getChildCount()) {
            loadmoreView = getChildAt(contentIndex + 1);
        } else {
            loadmoreView = makeStateText();
            addView(loadmoreView);
        }
        loadmoreView.setVisibility(View.VISIBLE);
        loadStateText = findText(loadmoreView);
        setLoadText("点击加载更多");
        // A tap also starts a load-more; startLoadMore ignores it while any operation runs.
        loadmoreView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
    }

    /**
     * Default head or load-more view: centred text with 12dp padding on each side, full width and
     * its own height.
     */
    private TextView makeStateText() {
        TextView tv = new TextView(getContext());
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics());
        tv.setPadding(pad, pad, pad, pad);
        tv.setGravity(Gravity.CENTER);
        tv.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return tv;
    }

    /**
     * Depth-first search: the view itself if it is a TextView, else the first TextView found among
     * its children in order, else null.
     */
    private static TextView findText(View v) {
        if (v instanceof TextView) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView tv = findText(group.getChildAt(i));
                if (tv != null) {
                    return tv;
                }
            }
        }
        return null;
    }

    /**
     * A Pullable content decides for itself; any other view can be pulled down when it cannot
     * scroll further up, that is, when it sits at its top.
     */
    private boolean canPullDown() {
        if (contentView instanceof Pullable) {
            return ((Pullable) contentView).canPullDown();
        }
        return !contentView.canScrollVertically(-1);
    }

    /**
     * Any other view can be pulled up when it cannot scroll further down.
     */
    private boolean canPullUp() {
        if (contentView instanceof Pullable) {
            return ((Pullable) contentView).canPullUp();
        }
        return !contentView.canScrollVertically(1);
    }

    /** Decides from the distance moved whether a pull starts; returns true once it has. */
    private boolean checkPullStart(float y) {
        // A positive dy is a finger moving down. Example with touchSlop 24: a move from 100 to 130
        // gives dy 30 and starts a pull down only if the content is at its top; a dy of 20 starts
        // nothing yet.
        float dy = y - downY;
        if (dy > touchSlop && canPullDown()) {
            pullDirection = 1;
        } else if (dy < -touchSlop && canPullUp()) {
            pullDirection = -1;
        }
        // pullDirection is not cleared here; once set, it stays until the next down, up or cancel.
        return pullDirection != 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While busy, or before a content is found, every touch goes straight to the children.
        if (contentView == null || state != INIT) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Only the down is recorded and the content keeps it, so it can still scroll or
                // take taps when no pull starts.
                downY = ev.getY();
                pullDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                // Returning true takes the rest of the gesture: the content gets a cancel and
                // later events go to onTouchEvent.
                return checkPullStart(ev.getY());
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (contentView == null || state != INIT) {
            return false;
        }
        switch (ev.getActionMasked()) {
            // Reached when no child took the down; claiming it lets this view receive the moves.
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pullDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                // When the down came here directly, no direction is known yet, so it is decided on
                // the first move past the slop.
                if (pullDirection == 0 && !checkPullStart(ev.getY())) {
                    return true;
                }
                // Multiplying by the direction makes the distance positive for either pull. With a
                // 180 px trigger, a down at 400 and a pull up to 200 give (200 - 400) * -1 = 200,
                // which is far enough.
                boolean farEnough = (ev.getY() - downY) * pullDirection >= triggerDistance;
                if (pullDirection > 0) {
                    // A hide may still be pending from a recent result; removing it keeps the head
                    // visible during this pull.
                    handler.removeCallbacks(hideHead);
                    headView.setVisibility(View.VISIBLE);
                    setHeadText(farEnough ? "释放立即刷新" : "下拉刷新");
                } else {
                    setLoadText(farEnough ? "释放立即加载" : "上拉加载更多");
                }
                return true;
            case MotionEvent.ACTION_UP:
                // The direction is copied and cleared first, so the next gesture starts with none
                // whichever branch runs below.
                int direction = pullDirection;
                pullDirection = 0;
                boolean released = (ev.getY() - downY) * direction >= triggerDistance;
                if (direction > 0) {
                    if (released) {
                        startRefresh();
                    } else {
                        // A short pull down only hides the head again and starts nothing.
                        headView.setVisibility(View.GONE);
                    }
                } else if (direction < 0) {
                    if (released) {
                        startLoadMore();
                    } else {
                        setLoadText("点击加载更多");
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled pull starts nothing and restores the idle look of whichever view it
                // changed.
                if (pullDirection > 0) {
                    headView.setVisibility(View.GONE);
                } else if (pullDirection < 0) {
                    setLoadText("点击加载更多");
                }
                pullDirection = 0;
                return true;
            default:
                return true;
        }
    }

    /**
     * The non-content children keep their own height; the content takes the height left over.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With an UNSPECIFIED height every child measures freely; otherwise the other children get
        // at most the inner height, and the content gets exactly what they leave.
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
        int childHeightSpec = heightMode == MeasureSpec.UNSPECIFIED
                ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                : MeasureSpec.makeMeasureSpec(Math.max(0, heightSize), MeasureSpec.AT_MOST);
        int used = 0;
        int maxWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == contentView || child.getVisibility() == View.GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, childHeightSpec);
            // The content is skipped in this loop, so its space is known only after every other
            // visible child is measured. Example: an inner height of 1000 with a GONE head and a
            // 120 px load-more view leaves the content exactly 880.
            used += child.getMeasuredHeight();
            maxWidth = Math.max(maxWidth, child.getMeasuredWidth());
        }
        if (contentView != null && contentView.getVisibility() != View.GONE) {
            // A remainder below zero is clamped to 0, so the content then measures with no height.
            int contentSpec = heightMode == MeasureSpec.UNSPECIFIED
                    ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                    : MeasureSpec.makeMeasureSpec(Math.max(0, heightSize - used), MeasureSpec.EXACTLY);
            // The content's own layout height is ignored: it always gets the space left over.
            int contentWidthSpec = getChildMeasureSpec(widthMeasureSpec,
                    getPaddingLeft() + getPaddingRight(), contentView.getLayoutParams().width);
            contentView.measure(contentWidthSpec, contentSpec);
            used += contentView.getMeasuredHeight();
            maxWidth = Math.max(maxWidth, contentView.getMeasuredWidth());
        }
        // resolveSize caps each sum by the parent's limit, so under AT_MOST the view is never
        // taller than allowed, even when its children add up to more.
        int width = resolveSize(maxWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(used + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Stacks the visible children top to bottom in child order at the left padding, each at
        // its measured size; the bounds passed in are not used.
        int y = getPaddingTop();
        int x = getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            y += child.getMeasuredHeight();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pending resets would otherwise still run after the view has left the window.
        handler.removeCallbacks(hideHead);
        handler.removeCallbacks(resetLoadmore);
    }
}
