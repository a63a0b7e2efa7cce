/*
 * A staggered grid that adds pull-down-to-refresh above its items and pull-up-to-load below them.
 * It inflates a spacer header, a pull header and a footer, and hides the pull header with a
 * negative top padding equal to its measured height. Touch moves in onTouchEvent drive two state
 * machines, one for the header and one for the footer, and set padding to half the finger travel.
 * Releasing past the measured height enters a refreshing state and calls OnRefreshListener; only
 * onRefreshComplete returns both to idle. dispatchTouchEvent records where a pull starts and
 * reports up and down swipes to OnMoveYListener.
 */
package com.baidu.image.widget.pulllist;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.baidu.image.widget.R;
import com.baidu.image.widget.walterfall.StaggeredGridView;

import java.util.Date;

public class PullToRefreshGridView extends StaggeredGridView implements
        AbsListView.OnScrollListener {

    /**
     * Starts at STATE_FOOTER_DONE (8); init assigns the same value again.
     */
    private int mFooterState = 8;

    /**
     * Starts at STATE_DONE (3); init assigns the same value again.
     */
    private int mHeaderState = 3;

    // header states
    private final static int STATE_RELEASE_TO_REFRESH = 0x0;

    /**
     * Header is pulled down, but half the finger travel is still below mHeadContentHeight.
     */
    private final static int STATE_PULL_TO_REFRESH = 0x1;

    /**
     * Entered on release from STATE_RELEASE_TO_REFRESH; while in it, moves and releases leave the
     * header alone until onRefreshComplete.
     */
    private final static int STATE_REFRESHING = 0x2;

    private final static int STATE_DONE = 0x3;

    /**
     * Checked alongside STATE_REFRESHING, so in this state touch handling also leaves the header
     * alone.
     */
    private final static int STATE_LOADING = 0x4;

    // footer states
    private final static int STATE_FOOTER_RELEASE_TO_REFRESH = 0x5;

    private final static int STATE_FOOTER_PULL_TO_REFRESH = 0x6;

    private final static int STATE_FOOTER_REFRESHING = 0x7;

    private final static int STATE_FOOTER_DONE = 0x8;

    private final static int STATE_FOOTER_LOADING = 0x9;

    /**
     * Shown by onScroll when the first visible item is not index 0, and hidden otherwise.
     */
    private View mFooterContent;

    private LayoutInflater mInflater;

    private LinearLayout mHeadView;

    private TextView mTipsTextview;

    private TextView mLastUpdatedTextView;

    private ImageView mArrowImageView;

    private ProgressBar mProgressBar;

    private RotateAnimation mAnimation;

    private RotateAnimation mReverseAnimation;

    /**
     * First header added, above the pull header; setPaddingHeader animates its height between 0
     * and mPaddingHeight.
     */
    private LinearLayout mPaddingHeaderView;

    // Padding to change
    private View mPaddingText;

    /**
     * Height that setPaddingHeader animates the spacer to when expanding and from when collapsing.
     */
    private int mPaddingHeight;

    // Last Y seen in dispatchTouchEvent, -1 when no gesture is in progress
    private float mDispatchLastY = -1;

    // When false, touch events are consumed instead of scrolling the grid
    private boolean mScrollFlag = true;

    // Y where the current pull started
    private int mStartY;

    /**
     * Set on the pull-to-release transition so that a later return to pull plays the reverse arrow
     * rotation; changeHeaderViewByState clears it after use and release clears it too.
     */
    private boolean isHeaderBack = false;

    /**
     * Footer counterpart of isHeaderBack; changeFooterViewByState clears it when the footer goes
     * back to pull.
     */
    private boolean isFooterBack = false;

    // set once a pull from the very top has been recorded
    private boolean isRecored;

    // set once a pull at the bottom has been recorded
    private boolean isFooterRecord;

    /**
     * Measured pull header height: the hidden offset and the half-travel threshold for
     * release-to-refresh.
     */
    private int mHeadContentHeight;

    /**
     * Measured footer height, the half-travel threshold for the footer's release-to-refresh.
     */
    private int mFooterContentHeight;

    /**
     * Kept current by onScroll; 0 means the first item is visible, which is required before a
     * header pull is recorded.
     */
    private int mFirstItemIndex;

    /**
     * Compared with the last visible position to tell when the bottom item is on screen.
     */
    private int mTotalItemCount;

    /**
     * False until setOnRefreshListener runs; while false, onTouchEvent skips all pull handling.
     */
    private boolean isRefreshable;

    private OnRefreshListener mRefreshListener;

    private OnMoveYListener mOnMoveYListener;

    private TextView mFooterText;

    private LinearLayout mFooterView;

    /**
     * move up and down callback
     */
    public interface OnMoveYListener {
        /**
         * move up
         */
        void onUp();

        /**
         * move down
         */
        void onDown();
    }

    /**
     * Callbacks for header and footer refresh.
     */
    public interface OnRefreshListener {
        /**
         * onHeaderRefresh to load new head items
         */
        void onHeaderRefresh();

        /**
         * onFootererRefresh to load new foot items
         */
        void onFootererRefresh();
    }

    /**
     * The only constructor; all setup happens in init.
     */
    public PullToRefreshGridView(Context context) {
        super(context);
        init(context);
    }

    /**
     * The steps run in order: inflate, measure while the views are detached, hide the header with
     * negative padding, add the views, then build the arrow animations. Heights must be measured
     * before the padding is set because the padding is derived from them.
     */
    private void init(Context context) {

        mInflater = LayoutInflater.from(context);
        mHeadView = (LinearLayout) mInflater.inflate(
                R.layout.image_listview_header, null);

        mPaddingHeaderView = (LinearLayout) mInflater.inflate(
                R.layout.image_listview_header_padding, null);
        mPaddingText = mPaddingHeaderView.getChildAt(0);

        // The spacer starts collapsed, so it takes no room until setPaddingHeader expands it.
        mPaddingText.getLayoutParams().height = 0;

        mFooterView = (LinearLayout) mInflater.inflate(
                R.layout.image_listview_footer, null);

        mFooterContent = mFooterView
                .findViewById(R.id.image_listview_footer_content);
        mFooterText = (TextView) mFooterView
                .findViewById(R.id.image_listview_footer_hint_textview);

        mArrowImageView = (ImageView) mHeadView
                .findViewById(R.id.image_listview_header_arrow);

        mProgressBar = (ProgressBar) mHeadView
                .findViewById(R.id.image_listview_header_progressbar);

        mTipsTextview = (TextView) mHeadView
                .findViewById(R.id.image_listview_header_hint_textview);

        mLastUpdatedTextView = (TextView) mHeadView
                .findViewById(R.id.image_listview_header_time);

        // The views are not yet attached or laid out, so they are measured by hand; without this,
        // getMeasuredHeight would return 0 and the header would not be hidden.
        measureView(mHeadView);
        measureView(mFooterView);
        mHeadContentHeight = mHeadView.getMeasuredHeight();
        mFooterContentHeight = mFooterView.getMeasuredHeight();

        // For example, a header measured at 60 px gets a top padding of -60 and is fully out of
        // sight.
        mHeadView.setPadding(0, mHeadContentHeight * -1, 0, 0);

        mHeadView.invalidate();
        mFooterContent.setVisibility(View.GONE);
        // The spacer is added first so it sits above the pull header; the pull header is added as
        // not selectable.
        addHeaderView(mPaddingHeaderView);
        addHeaderView(mHeadView, null, false);
        addFooterView(mFooterView);
        // The grid listens to its own scrolling so that mFirstItemIndex and mTotalItemCount stay
        // current; onScroll is the only place they are set.
        setOnScrollListener(this);

        // Rotates the arrow 180 degrees about its centre in 200 ms; fillAfter keeps it flipped
        // once done. mReverseAnimation undoes it.
        mAnimation = new RotateAnimation(0, -180,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        mAnimation.setInterpolator(new LinearInterpolator());
        mAnimation.setDuration(200);
        mAnimation.setFillAfter(true);

        mReverseAnimation = new RotateAnimation(-180, 0,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        mReverseAnimation.setInterpolator(new LinearInterpolator());
        mReverseAnimation.setDuration(200);
        mReverseAnimation.setFillAfter(true);

        // Both machines start idle, and pulling stays off until a refresh listener is set.
        mHeaderState = STATE_DONE;
        mFooterState = STATE_FOOTER_DONE;
        isRefreshable = false;
    }

    /**
     * Records scroll position for the touch logic. Footer content shows only once the grid has
     * scrolled past the first item, so a list still showing its first item shows no footer text.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
        mFirstItemIndex = firstVisibleItem;
        mTotalItemCount = totalItemCount;

        if (mFirstItemIndex != 0) {
            mFooterContent.setVisibility(View.VISIBLE);
        } else {
            mFooterContent.setVisibility(View.GONE);
        }

    }

    protected void setSelectionInt(int position) {
        throw new AbstractMethodError();
    }

    /**
     * true grows the spacer from 0 to mPaddingHeight over 200 ms, and false shrinks it back. Each
     * update truncates the animated float to an int and writes it to the layout height of both the
     * spacer child and its parent, then requests layout so the grid moves.
     */
    public void setPaddingHeader(boolean move) {
        if (move) {
            final ObjectAnimator oa = ObjectAnimator.ofFloat(mPaddingText, "bd",
                    new float[] { 0, mPaddingHeight });
            oa.setDuration(200);
            oa.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    Float value = (Float) animation.getAnimatedValue();
                    mPaddingText.getLayoutParams().height = value.intValue();
                    if (mPaddingHeaderView != null) {
                        mPaddingHeaderView.getLayoutParams().height = value
                                .intValue();
                        mPaddingHeaderView.invalidate();
                    }
                    requestLayout();
                }
            });
            oa.start();
        } else {
            final ObjectAnimator oa = ObjectAnimator.ofFloat(mPaddingText, "bd",
                    new float[] { mPaddingHeight, 0 });
            oa.setDuration(200);
            oa.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    Float value = (Float) animation.getAnimatedValue();
                    mPaddingText.getLayoutParams().height = value.intValue();
                    if (mPaddingHeaderView != null) {
                        mPaddingHeaderView.getLayoutParams().height = value
                                .intValue();
                        mPaddingHeaderView.invalidate();
                    }
                    requestLayout();
                }
            });
            oa.start();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    /**
     * Runs for every event before any child or onTouchEvent sees it, so start points are recorded
     * even when an item takes the touch. The event is always passed on to the parent class
     * afterwards.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
        case MotionEvent.ACTION_DOWN:
            // A header pull can start only when the first item is index 0 and getScrollCur reports
            // 0, meaning the grid is at its very top.
            if (mFirstItemIndex == 0 && !isRecored) {
                if (getScrollCur() == 0) {
                    isRecored = true;
                    mStartY = (int) ev.getY();
                }
            }

            // A footer pull starts when the grid is past its first item and the last visible
            // position is the final item, adapter headers and footers included.
            if (mFirstItemIndex != 0) {
                if (getLastVisiblePosition() == mTotalItemCount - 1) {
                    if (!isFooterRecord) {
                        isFooterRecord = true;
                        mStartY = (int) ev.getY();
                    }
                }
            }

            // Baseline for the swipe direction checks in ACTION_MOVE; reset to -1 when the gesture
            // ends.
            mDispatchLastY = ev.getY();
            break;

        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            mDispatchLastY = -1;
            break;
        // Reports a downward swipe after more than 10 px and an upward one after more than 50 px
        // since the last report, then moves the baseline so each callback needs new travel.
        // Example: baseline 100, Y 115 gives onDown and a baseline of 115. Nothing is reported
        // while the header is being pulled.
        case MotionEvent.ACTION_MOVE:
            if (mOnMoveYListener != null) {
                if (ev.getY() - mDispatchLastY > 10
                        && mHeaderState != STATE_PULL_TO_REFRESH
                        && mHeaderState != STATE_RELEASE_TO_REFRESH) {
                    mOnMoveYListener.onDown();
                    mDispatchLastY = ev.getY();
                }
                if (ev.getY() - mDispatchLastY < -50
                        && mHeaderState != STATE_PULL_TO_REFRESH
                        && mHeaderState != STATE_RELEASE_TO_REFRESH) {
                    mOnMoveYListener.onUp();
                    mDispatchLastY = ev.getY();
                }
            }
            break;

        default:
            break;
        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * Only acts when refreshing is enabled. Moves update the padding and state; release either
     * snaps back or starts a refresh. Returns true without scrolling while mScrollFlag is false.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (isRefreshable) {
            switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mScrollFlag = true;

                // The record flags are cleared before the states change, so
                // changeHeaderViewByState and changeFooterViewByState see no gesture in progress
                // and animate the padding instead of setting it.
                isRecored = false;
                isFooterRecord = false;
                isFooterBack = false;
                isHeaderBack = false;
                if (mHeaderState != STATE_REFRESHING
                        && mHeaderState != STATE_LOADING) {
                    // A pull that never reached the threshold simply goes back to idle; one past
                    // it starts the refresh and notifies the listener.
                    if (mHeaderState == STATE_PULL_TO_REFRESH) {
                        mHeaderState = STATE_DONE;
                        changeHeaderViewByState();
                    }
                    if (mHeaderState == STATE_RELEASE_TO_REFRESH) {
                        mHeaderState = STATE_REFRESHING;
                        changeHeaderViewByState();
                        onHeaderRefresh();
                    }
                }

                // Same release handling for the footer, which calls onFootererRefresh on the
                // listener.
                if (mFooterState != STATE_FOOTER_REFRESHING
                        && mFooterState != STATE_FOOTER_LOADING) {
                    if (mFooterState == STATE_FOOTER_PULL_TO_REFRESH) {
                        mFooterState = STATE_FOOTER_DONE;
                        changeFooterViewByState();
                    }
                    if (mFooterState == STATE_FOOTER_RELEASE_TO_REFRESH) {
                        mFooterState = STATE_FOOTER_REFRESHING;
                        changeFooterViewByState();
                        onFooterRefresh();
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // A header pull not yet recorded on the down event (for example, the grid reached
                // its top during the drag) is recorded here, with the start point reset to this
                // position.
                int tempY = (int) event.getY();
                if (mFirstItemIndex == 0 && !isRecored) {
                    if (getScrollCur() == 0) {
                        isRecored = true;
                        mStartY = (int) event.getY();
                    }
                }

                // update footer view start
                if (mFooterState != STATE_FOOTER_REFRESHING
                        && isFooterRecord
                        && mFooterState != STATE_FOOTER_LOADING) {

                    if (mFooterState == STATE_FOOTER_RELEASE_TO_REFRESH) {

                        // Example: footer height 50 and the finger 90 px above the start gives 45,
                        // which is at or below 50, so the state drops back to pull.
                        if (((mStartY - tempY) / 2) <= mFooterContentHeight) {
                            mFooterState = STATE_FOOTER_PULL_TO_REFRESH;
                            changeFooterViewByState();
                        } else if (mStartY - tempY <= 0) {
                            mFooterState = STATE_FOOTER_DONE;
                            changeFooterViewByState();
                        }
                    }

                    if (mFooterState == STATE_FOOTER_PULL_TO_REFRESH) {
                        // Example: footer height 50 and the finger 120 px above the start gives
                        // 60, which is at least 50, so release now starts loading.
                        if (((mStartY - tempY) / 2) >= mFooterContentHeight) {
                            mFooterState = STATE_FOOTER_RELEASE_TO_REFRESH;
                            isFooterBack = true;
                            changeFooterViewByState();
                        } else if (mStartY - tempY <= 0) {
                            mFooterState = STATE_FOOTER_DONE;
                            changeFooterViewByState();
                            mFooterView.setPadding(0, 0, 0, 0);
                        }
                    }
                    // Any upward movement from the start point begins a footer pull.
                    if (mFooterState == STATE_FOOTER_DONE) {
                        if (mStartY - tempY > 0) {
                            mFooterState = STATE_FOOTER_PULL_TO_REFRESH;
                            changeFooterViewByState();
                        }
                    }

                    if (mFooterState == STATE_FOOTER_PULL_TO_REFRESH) {

                        // Bottom padding follows half the upward travel: 80 px of travel gives 40
                        // px.
                        mFooterView.setPadding(0, 0, 0,
                                (mStartY - tempY) / 2);
                    }

                    if (mFooterState == STATE_FOOTER_RELEASE_TO_REFRESH) {
                        mFooterView.setPadding(0, 0, 0,
                                (mStartY - tempY) / 2);
                    }
                }

                // update header view start
                if (mHeaderState != STATE_REFRESHING && isRecored
                        && mHeaderState != STATE_LOADING) {

                    if (mHeaderState == STATE_RELEASE_TO_REFRESH) {

                        // Drops back to pull when half the travel falls below the header height
                        // but the finger is still below the start, and to idle once it is at or
                        // above the start.
                        if (((tempY - mStartY) / 2) < mHeadContentHeight
                                && (tempY - mStartY) > 0) {
                            mHeaderState = STATE_PULL_TO_REFRESH;
                            changeHeaderViewByState();
                        } else if (tempY - mStartY <= 0) {
                            mHeaderState = STATE_DONE;
                            changeHeaderViewByState();
                        }
                    }

                    if (mHeaderState == STATE_PULL_TO_REFRESH) {

                        // Example: header height 60 and the finger 130 px below the start gives
                        // 65, which is at least 60, so release will refresh.
                        if (((tempY - mStartY) / 2) >= mHeadContentHeight) {
                            mHeaderState = STATE_RELEASE_TO_REFRESH;
                            isHeaderBack = true;
                            changeHeaderViewByState();
                        } else if (tempY - mStartY <= 0) {
                            mHeaderState = STATE_DONE;
                            // Scrolling resumes once the finger returns to or above the start
                            // point.
                            mScrollFlag = true;
                            changeHeaderViewByState();
                        }
                    }
                    if (mHeaderState == STATE_DONE) {
                        // A pull starts only with downward travel while the grid is still at its
                        // top; mScrollFlag goes false so the grid stops scrolling while the header
                        // is revealed.
                        if (tempY - mStartY > 0 && getScrollCur() == 0) {
                            mScrollFlag = false;
                            mHeaderState = STATE_PULL_TO_REFRESH;
                            changeHeaderViewByState();
                        }
                    }

                    if (mHeaderState == STATE_PULL_TO_REFRESH) {
                        // Example: header height 60 and 80 px of travel give -60 + 40 = -20, so 40
                        // px of header shows.
                        mHeadView.setPadding(
                                0,
                                -1 * mHeadContentHeight
                                        + ((tempY - mStartY) / 2), 0, 0);
                    }

                    if (mHeaderState == STATE_RELEASE_TO_REFRESH) {
                        // Same formula as in the pull state, now at least zero, so the header is
                        // fully visible and extra space opens above it.
                        mHeadView
                                .setPadding(0,
                                        ((tempY - mStartY) / 2)
                                                - mHeadContentHeight, 0, 0);
                    }
                }
                break;

            }
        }

        // While a header pull is in progress the event is consumed here and the grid does not
        // scroll.
        if (mScrollFlag) {
            return super.onTouchEvent(event);
        }
        return true;
    }

    /**
     * Estimates the scroll offset from the first child: its position times its height, minus its
     * top. Example: position 2, height 100, top -30 gives 230. With no children it returns 0;
     * otherwise it returns 0 only when the first position is visible with its top at 0.
     */
    public int getScrollCur() {
        View c = PullToRefreshGridView.this.getChildAt(0);
        if (c == null) {
            return 0;
        }
        int firstVisiblePosition = PullToRefreshGridView.this
                .getFirstVisiblePosition();
        int top = c.getTop();

        return -top + firstVisiblePosition * c.getHeight();
    }

    /**
     * Shows the header views that match mHeaderState. Padding is animated only when no gesture is
     * recorded, which is after release or on onRefreshComplete; during a drag, onTouchEvent sets
     * the padding directly.
     */
    private void changeHeaderViewByState() {
        switch (mHeaderState) {
        case STATE_RELEASE_TO_REFRESH:
            mArrowImageView.setVisibility(View.VISIBLE);
            mProgressBar.setVisibility(View.GONE);
            mTipsTextview.setVisibility(View.VISIBLE);
            mLastUpdatedTextView.setVisibility(View.VISIBLE);
            mArrowImageView.clearAnimation();
            // 箭头正向动画
            mArrowImageView.startAnimation(mAnimation);
            mTipsTextview.setText(R.string.image_listview_header_hint_ready);
            break;

        case STATE_PULL_TO_REFRESH:
            mProgressBar.setVisibility(View.GONE);
            mTipsTextview.setVisibility(View.VISIBLE);
            mLastUpdatedTextView.setVisibility(View.VISIBLE);

            mArrowImageView.clearAnimation();
            mArrowImageView.setVisibility(View.VISIBLE);

            // Coming back from release-to-refresh, the arrow turns back with the reverse rotation;
            // the hint text is the same either way.
            if (isHeaderBack) {
                isHeaderBack = false;
                mArrowImageView.clearAnimation();
                mArrowImageView.startAnimation(mReverseAnimation);
                mTipsTextview
                        .setText(R.string.image_listview_header_hint_normal);
            } else {
                mTipsTextview
                        .setText(R.string.image_listview_header_hint_normal);
            }
            break;

        case STATE_REFRESHING:
            // refreshing
            mProgressBar.setVisibility(View.VISIBLE);
            mArrowImageView.clearAnimation();
            mArrowImageView.setVisibility(View.GONE);
            mTipsTextview.setText(R.string.image_listview_header_hint_loading);
            mLastUpdatedTextView.setVisibility(View.VISIBLE);
            // Animates the top padding from its current value to 0 over 200 ms, so the header
            // stays fully visible at its own height while loading.
            if (!isRecored) {
                final ObjectAnimator oa = ObjectAnimator.ofFloat(mHeadView,
                        "bd", new float[] {
                                mHeadView.getPaddingTop(), 0 });
                oa.setDuration(200);
                oa.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        Float value = (Float) animation.getAnimatedValue();
                        mHeadView.setPadding(0, value.intValue(), 0, 0);
                    }
                });

                oa.start();
            }

            break;

        case STATE_DONE:

            mProgressBar.setVisibility(View.GONE);
            mArrowImageView.clearAnimation();
            // Puts the arrow image back for the next pull, since refreshing hid it.
            mArrowImageView.setImageResource(R.drawable.pull_listview_arrow);
            mTipsTextview.setText(R.string.image_listview_header_hint_normal);
            mLastUpdatedTextView.setVisibility(View.VISIBLE);
            // After a gesture the header slides up to -mHeadContentHeight; during a drag it is
            // hidden at once.
            if (!isRecored) {
                final ObjectAnimator oa = ObjectAnimator.ofFloat(mHeadView,
                        "bd",
                        new float[] { mHeadView.getPaddingTop(),
                                -1 * mHeadContentHeight });
                oa.setDuration(200);
                oa.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        Float value = (Float) animation.getAnimatedValue();
                        mHeadView.setPadding(0, value.intValue(), 0, 0);
                    }
                });

                oa.start();
            } else {
                mHeadView.setPadding(0, -1 * mHeadContentHeight, 0, 0);
            }
            break;

        default:
            break;
        }
    }

    /**
     * Shows the footer text that matches mFooterState. When no footer gesture is recorded,
     * refreshing and done both animate the bottom padding from its current value back to 0 over
     * 200 ms.
     */
    private void changeFooterViewByState() {
        switch (mFooterState) {
        case STATE_FOOTER_RELEASE_TO_REFRESH:
            mFooterText.setText(R.string.image_listview_header_hint_ready);
            break;

        case STATE_FOOTER_REFRESHING:
            // refreshing
            if (!isFooterRecord) {
                final ObjectAnimator oa = ObjectAnimator.ofFloat(mFooterView,
                        "bd", new float[] {
                                mFooterView.getPaddingBottom(), 0 });
                oa.setDuration(200);
                oa.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        Float value = (Float) animation.getAnimatedValue();
                        mFooterView.setPadding(0, 0, 0, value.intValue());
                    }
                });

                oa.start();
            }
            mFooterText.setText(R.string.image_listview_header_hint_loading);

            break;

        case STATE_FOOTER_DONE:

            if (!isFooterRecord) {
                final ObjectAnimator oa = ObjectAnimator.ofFloat(mFooterView,
                        "bd", new float[] {
                                mFooterView.getPaddingBottom(), 0 });
                oa.setDuration(200);
                oa.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        Float value = (Float) animation.getAnimatedValue();
                        mFooterView.setPadding(0, 0, 0, value.intValue());
                    }
                });

                oa.start();
            }
            mFooterText.setText(R.string.image_listview_footer_hint_normal);
            break;

        case STATE_FOOTER_PULL_TO_REFRESH:

            // Clears isFooterBack; the hint text is the same whether or not the footer came back
            // from release.
            if (isFooterBack) {
                mFooterText
                        .setText(R.string.image_listview_footer_hint_normal);
                isFooterBack = false;
            } else {
                mFooterText
                        .setText(R.string.image_listview_footer_hint_normal);
            }

            break;
        default:
            break;
        }

    }

    /**
     * Setting a listener turns on pull handling, even when the listener is null; the refresh
     * callbacks check for null.
     */
    public void setOnRefreshListener(OnRefreshListener refreshListener) {
        mRefreshListener = refreshListener;
        isRefreshable = true;
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        super.setPadding(left, top, right, bottom);
    }

    /**
     * Called only from release in onTouchEvent, after the header has entered the refreshing state.
     */
    private void onHeaderRefresh() {
        if (mRefreshListener != null) {
            mRefreshListener.onHeaderRefresh();
        }
    }

    private void onFooterRefresh() {
        if (mRefreshListener != null) {
            mRefreshListener.onFootererRefresh();
        }
    }

    public void setOnMoveYListener(OnMoveYListener onMoveYListener) {
        mOnMoveYListener = onMoveYListener;
    }

    /**
     * Called once a refresh has finished: the header and footer go back to idle, so the next pull
     * can start another one.
     */
    public void onRefreshComplete() {
        // Resets both header and footer whichever refresh ran; called after release, so no gesture
        // is recorded and the padding animates back.
        mHeaderState = STATE_DONE;
        changeHeaderViewByState();
        mFooterState = STATE_FOOTER_DONE;
        changeFooterViewByState();
    }

    /**
     * Measures a view that has no parent yet. Width comes from getChildMeasureSpec with a zero
     * parent spec and the view's layout width, which defaults to MATCH_PARENT. Height is EXACTLY
     * when the layout height is positive, and UNSPECIFIED otherwise so the content decides it.
     */
    private void measureView(View child) {
        ViewGroup.LayoutParams p = child.getLayoutParams();
        if (p == null) {
            p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
        int lpHeight = p.height;
        int childHeightSpec;
        if (lpHeight > 0) {
            childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight,
                    MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = MeasureSpec.makeMeasureSpec(0,
                    MeasureSpec.UNSPECIFIED);
        }
        child.measure(childWidthSpec, childHeightSpec);
    }

    public void setAdapter(BaseAdapter adapter) {
        // Stamps the header's last-updated text with the current local time each time an adapter
        // is set.
        mLastUpdatedTextView.setText(new Date().toLocaleString());

        super.setAdapter(adapter);
    }

}
