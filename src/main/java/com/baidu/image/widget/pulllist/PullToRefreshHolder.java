/*
 * Adds a pull-to-refresh header, a collapsible spacer header and a load-more footer to a list
 * reached through IPullToRefresh, and drives them from that list's touch and scroll callbacks.
 * init must run before anything else: it inflates the views, measures their heights and hides the
 * header with a negative top padding equal to its height. onBITouchEvent runs two small state
 * machines, mHeaderState for the header and mFooterState for the footer, turning half the finger's
 * vertical travel into padding and calling OnRefreshListener when the finger is released past the
 * threshold. onScroll records the visible range that those machines read and can also start an
 * automatic load-more, and onRefreshComplete puts both machines back into their idle states.
 */
package com.baidu.image.widget.pulllist;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.baidu.image.widget.BIProgressBar;
import com.baidu.image.widget.R;

public class PullToRefreshHolder {
    /**
     * Header states use 0 to 4 and footer states 5 to 9; the values only need to be distinct,
     * since they are compared only for equality.
     */
    private static final int DONE = 3; // 初始状态
    private static final int PULL_To_REFRESH = 1; // 下拉刷新
    private static final int RELEASE_To_REFRESH = 0; // 松开刷新
    private static final int REFRESHING = 2; // 正在刷新
    private static final int LOADING = 4;
    private static final int FOOTER_DONE = 8; // 完成
    private static final int FOOTER_LOADING = 7; // 正在加载
    private static final int FOOTER_NOMEL = 6;
    private static final int FOOTER_RELEASE_FOR_LOAD_MORE = 5; // 释放加载更多
    private static final int FOOTER_IGNORE = 9;
    private OnRefreshListener mRefreshListener;// 页面刷新回调接口
    private OnMoveYListener mOnMoveYListener;

    // 头部变量
    private LinearLayout mHeadView;
    /**
     * Spacer header added above mHeadView; setPaddingHeader animates its height and the height of
     * its first child (mPaddingText) together.
     */
    private LinearLayout mPaddingHeaderView;
    /**
     * Measured once in init. The header is hidden by a top padding of minus this value, and the
     * release threshold is reached when half the downward drag equals it.
     */
    private int mHeadContentHeight; // 头部View的高度
    private int mPaddingHeight;

    // 底部变量
    private LinearLayout mFooterView;
    private View mFooterContent;
    /**
     * Measured once in init; the footer moves to release-for-load-more once half the upward drag
     * reaches this height.
     */
    private int mFooterContentHeight; // 底部View的高度
    /**
     * Id of the first pointer, captured on ACTION_DOWN and used for the velocity queries during
     * moves.
     */
    private int mPointerId;
    private View mPaddingText;
    private ImageView mHeaderNormelView;// 头部刷新图片
    private BIProgressBar mHeaderProgressView;
    /**
     * Y position the current drag is measured from; it is set on ACTION_DOWN and set again when
     * header or footer recording begins, so only travel from that point counts.
     */
    private int mStartY;

    private int mHeaderState;
    private int mFooterState;
    private int mFooterLastY;
    private TextView mLastUpdatedTextView;

    private TextView mTipsTextview; // 头部
    private TextView mFooterText; // 底部

    // 箭头动画效果
    private RotateAnimation mAnimation;
    private RotateAnimation mReverseAnimation;
    private Context mContext;
    private LayoutInflater mInflater;
    private ImageView mArrowImageView;
    private IPullToRefresh mPullList;

    /**
     * True while the current gesture drives the header. It also tells changeHeaderViewByState to
     * skip its padding animation, because the finger is setting the padding directly.
     */
    private boolean isRecored; // 拖动标识
    /**
     * Footer counterpart of isRecored; it also stops changeFooterViewByState from animating the
     * bottom padding while the finger sets it.
     */
    private boolean isFooterRecord;

    private float mVelocityX; // 滑动速度
    private float mVelocityY;
    private BIProgressBar mFooterProgressBar;
    private ProgressBar mProgressBar;
    private ImageView mFooterEmptyImage;

    public int getScrollCur() {
        return mPullList.getScrollCur();
    }

    /**
     * Obtained lazily by acquireVelocityTracker and recycled on ACTION_UP or ACTION_CANCEL, so a
     * new one exists for each tracked gesture.
     */
    private VelocityTracker mVelocityTracker;

    /**
     * These three values come from the latest onScroll call and are how the touch code tells
     * whether the list is at its top or bottom.
     */
    private int mFirstItemIndex;
    private int mTotalItemCount;
    private int mVisibleItemCount;

    int mScrollState;

    /**
     * Besides choosing the footer's look, None and Disable stop onScroll from starting an
     * automatic load-more.
     */
    LoadMoreState mState;

    private boolean isHeaderBack;
    private boolean isFooterBack;
    private boolean mVelocityFlag;
    private boolean isRefreshable;

    /**
     * Thresholds in pixels for onBIDispatchTouchEvent: a downward move of more than 10 reports
     * onDown, and an upward move of more than 50 reports onUp.
     */
    private static final float SCROLL_INTERVAL = 10;
    private static final float TOUCH_UP = -50;
    /**
     * -1 means no gesture is in progress; on ACTION_DOWN it holds the finger's y, and it moves to
     * each y that triggers a callback.
     */
    private float mDispatchLastY = -1;

    /**
     * Together with disFlag, this decides the value onBITouchEvent returns; both are reset on
     * down, up and cancel.
     */
    private boolean mScrollFlag = true;
    private boolean mAutoLoadMoreFlag = true;

    /**
     * When false, a new gesture cannot start header recording, so the header cannot be pulled;
     * footer handling is unaffected.
     */
    private boolean isPullable = true;

    /**
     * Only stores the list; init must be called before the other methods, because every view field
     * is null until then.
     */
    public PullToRefreshHolder(IPullToRefresh listView) {
        mPullList = listView;
    }

    public void init(Context ctx) {
        mContext = ctx;
        mInflater = LayoutInflater.from(ctx);
        mHeadView = (LinearLayout) mInflater.inflate(
                R.layout.image_listview_header, null);
        mPaddingHeaderView = (LinearLayout) mInflater.inflate(
                R.layout.image_listview_header_padding, null);
        // The spacer's child starts at height 0, so the spacer is collapsed until setPaddingHeader
        // opens it.
        mPaddingText = mPaddingHeaderView.getChildAt(0);
        mPaddingText.getLayoutParams().height = 0;
        mFooterView = (LinearLayout) mInflater.inflate(
                R.layout.image_listview_footer, null);

        mFooterContent = mFooterView
                .findViewById(R.id.image_listview_footer_content);

        mFooterEmptyImage = (ImageView) mFooterView
                .findViewById(R.id.image_listview_footer_hint_imageview);

        mFooterText = (TextView) mFooterView
                .findViewById(R.id.image_listview_footer_hint_textview);
        mFooterProgressBar = (BIProgressBar) mFooterView
                .findViewById(R.id.image_listview_footer_progressbar);

        mArrowImageView = (ImageView) mHeadView
                .findViewById(R.id.image_listview_header_arrow);
        mHeaderNormelView = (ImageView) mHeadView
                .findViewById(R.id.image_listview_header_normel);
        mHeaderProgressView = (BIProgressBar) mHeadView
                .findViewById(R.id.image_listview_header_progress);
        mProgressBar = (ProgressBar) mHeadView
                .findViewById(R.id.image_listview_header_progressbar);
        mTipsTextview = (TextView) mHeadView
                .findViewById(R.id.image_listview_header_hint_textview);
        mLastUpdatedTextView = (TextView) mHeadView
                .findViewById(R.id.image_listview_header_time);

        // The views are not attached yet, so they are measured by hand; otherwise
        // getMeasuredHeight would still return 0 at this point.
        measureView(mHeadView);
        measureView(mFooterView);

        mHeadContentHeight = mHeadView.getMeasuredHeight();
        mFooterContentHeight = mFooterView.getMeasuredHeight();
        // A negative top padding equal to the header's own height pushes its content out of sight
        // above the list.
        mHeadView.setPadding(0, -1 * mHeadContentHeight, 0, 0);
        mHeadView.invalidate();

        mFooterContent.setVisibility(View.GONE);

        // The spacer is added first so it sits above the pull header in the list.
        mPullList.addBIHeaderView(mPaddingHeaderView);

        mPullList.addBIHeaderView(mHeadView);
        mPullList.addBIFooterView(mFooterView);

        mFooterView.setOnClickListener(null);

        // Arrow rotations of 180 degrees each way around the view's centre over 200 ms; fillAfter
        // keeps the final angle once the animation ends.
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

        // Both machines start idle. isRefreshable stays false until setOnRefreshListener, so until
        // then touches only feed the velocity tracking.
        mHeaderState = DONE;
        mFooterState = FOOTER_DONE;
        isRefreshable = false;
        // These two calls leave auto load-more on, but with the footer content hidden and
        // automatic loading blocked by the Disable state until setLoadMoreState is called with
        // another value.
        setAutoLoadMore(true);
        setLoadMoreState(LoadMoreState.Disable);
    }

    /**
     * Shows the arrow image or the progress view for the current header state. When no finger is
     * recording, it also animates the top padding over 200 ms, to 0 (header fully shown) for
     * REFRESHING and to minus the header height (hidden) for DONE.
     */
    private void changeHeaderViewByState() {
        switch (mHeaderState) {
        case RELEASE_To_REFRESH:
            mHeaderNormelView.setVisibility(View.VISIBLE);
            mHeaderProgressView.setVisibility(View.GONE);
            break;
        case PULL_To_REFRESH:
            mHeaderNormelView.setVisibility(View.VISIBLE);
            mHeaderProgressView.setVisibility(View.GONE);
            break;
        case REFRESHING:
            mHeaderNormelView.setVisibility(View.GONE);
            mHeaderProgressView.setVisibility(View.VISIBLE);
            mHeaderProgressView.animStart();
            // While the finger is recording, the padding follows the drag, so the open animation
            // only runs after release or on a call from outside a drag.
            if (!isRecored) {
                ObjectAnimator oa = ObjectAnimator.ofFloat(mHeadView, "bd",
                        mHeadView.getPaddingTop(), (float) 0);
                oa.setDuration(200);
                oa.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        Float val = (Float) (animation.getAnimatedValue());
                        mHeadView.setPadding(0, val.intValue(), 0, 0);
                    }
                });
                oa.start();
            }
            break;
        case DONE:
            mHeaderNormelView.setVisibility(View.GONE);
            mHeaderProgressView.setVisibility(View.VISIBLE);
            mHeaderProgressView.animStop();
            if (!isRecored) {
                ObjectAnimator oa = ObjectAnimator.ofFloat(mHeadView, "bd",
                        mHeadView.getPaddingTop(), -1 * mHeadContentHeight);
                oa.setDuration(200);
                oa.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        Float val = (Float) (animation.getAnimatedValue());
                        mHeadView.setPadding(0, val.intValue(), 0, 0);
                    }
                });
                oa.start();
            } else {
                mHeadView.setPadding(0, -1 * mHeadContentHeight, 0, 0);
            }
            break;
        }

    }

    /**
     * Both callback helpers do nothing when no listener is set.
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

    /**
     * Footer counterpart of changeFooterViewByState for the header: sets the hint text and spinner
     * for the state. For LOADING and DONE, when no finger is recording, it animates the extra
     * bottom padding from the drag back to 0 over 200 ms.
     */
    private void changeFooterViewByState() {

        switch (mFooterState) {
        case FOOTER_RELEASE_FOR_LOAD_MORE:
            mFooterProgressBar.setVisibility(View.INVISIBLE);
            mFooterText.setText(R.string.image_listview_header_hint_ready);
            break;
        case FOOTER_NOMEL:
            if (isFooterBack) {
                mFooterText
                        .setText(R.string.image_listview_footer_hint_normal);
                isFooterBack = false;
            } else {
                mFooterText
                        .setText(R.string.image_listview_footer_hint_normal);
            }
            mFooterProgressBar.setVisibility(View.INVISIBLE);
            break;
        case FOOTER_LOADING:
            if (!isFooterRecord) {
                ObjectAnimator oa = ObjectAnimator.ofFloat(mFooterView, "bd",
                        mFooterView.getPaddingBottom(), (float) 0);
                oa.setDuration(200);
                oa.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        Float val = (Float) (animation.getAnimatedValue());
                        mFooterView.setPadding(0, 0, 0, val.intValue());
                    }
                });
                oa.start();
            }
            mFooterProgressBar.setVisibility(View.VISIBLE);
            mFooterProgressBar.animStart();
            mFooterText.setText(R.string.image_listview_header_hint_loading);
            break;
        case FOOTER_DONE:
            if (!isFooterRecord) {
                ObjectAnimator oa = ObjectAnimator.ofFloat(mFooterView, "bd",
                        mFooterView.getPaddingBottom(), (float) 0);
                oa.setDuration(200);
                oa.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        Float val = (Float) (animation.getAnimatedValue());
                        mFooterView.setPadding(0, 0, 0, val.intValue());
                    }
                });
                oa.start();
            }
            mFooterProgressBar.setVisibility(View.INVISIBLE);
            mFooterText.setText(R.string.image_listview_footer_hint_normal);
            break;
        default:
            break;
        }

    }

    /**
     * Measures a detached view so its natural height can be read. The height spec is EXACTLY when
     * the layout params give a positive height (for example 120 gives exactly 120), and otherwise
     * UNSPECIFIED, so wrap-content views report their content height.
     */
    private void measureView(View child) {
        ViewGroup.LayoutParams p = child.getLayoutParams();
        // Freshly inflated views with a null parent may have no layout params, so match-parent
        // width and wrap-content height are assumed.
        if (p == null) {
            p = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
        int lpHeight = p.height;
        int childHeightSpec;
        if (lpHeight > 0) {
            childHeightSpec = View.MeasureSpec.makeMeasureSpec(lpHeight,
                    View.MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
        }
        child.measure(childWidthSpec, childHeightSpec);
    }

    /**
     * Creates the tracker on first use in a gesture and feeds it every event, which
     * computeCurrentVelocity needs to work.
     */
    private void acquireVelocityTracker(final MotionEvent event) {
        if (null == mVelocityTracker) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
    }

    /**
     * Clears and returns the tracker to the pool, then nulls the field so the next gesture obtains
     * a new one.
     */
    private void releaseVelocityTracker() {
        if (null != mVelocityTracker) {
            mVelocityTracker.clear();
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    private int mLastMovePos = 0;
    boolean disFlag = true;

    /**
     * Runs the header and footer state machines for one touch event and returns 0 or 1. It returns
     * 1 only when, in this gesture, the header left DONE for PULL_To_REFRESH (which clears
     * mScrollFlag) and the finger has moved upward at least once (which clears disFlag).
     */
    public int onBITouchEvent(MotionEvent event) {
        int i = 0;
        if (mVelocityFlag) {

            int action = event.getAction();
            acquireVelocityTracker(event);
            final VelocityTracker verTracker = mVelocityTracker;
            switch (action) {

            case MotionEvent.ACTION_MOVE: {
                // A units value of 1 gives velocities in pixels per millisecond.
                verTracker.computeCurrentVelocity(1);
                mVelocityX = verTracker.getXVelocity(mPointerId);
                mVelocityY = verTracker.getYVelocity(mPointerId);
                break;
            }

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                releaseVelocityTracker();
                break;
            }
            case MotionEvent.ACTION_DOWN: {
                mPointerId = event.getPointerId(0);
                break;
            }
            }
        }

        if (isRefreshable) {
            switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each gesture starts with nothing recorded; moves decide later whether the header
                // or the footer takes over.
                mStartY = (int) event.getY();
                mLastMovePos = 0;
                mScrollFlag = true;
                disFlag = true;
                isRecored = false;
                isFooterRecord = false;
                isFooterBack = false;
                isHeaderBack = false;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mLastMovePos = 0;
                mScrollFlag = true;
                disFlag = true;
                isRecored = false;
                isFooterRecord = false;
                isFooterBack = false;
                isHeaderBack = false;
                // On release, a header past the threshold (RELEASE_To_REFRESH) starts refreshing
                // and calls the listener, while one short of it (PULL_To_REFRESH) returns to DONE
                // and animates hidden. The PULL check runs first and sets DONE, so the RELEASE
                // check after it cannot also fire.
                if (mHeaderState != REFRESHING
                        && mHeaderState != LOADING) {
                    if (mHeaderState == PULL_To_REFRESH) {
                        mHeaderState = DONE;
                        changeHeaderViewByState();
                    }
                    if (mHeaderState == RELEASE_To_REFRESH) {
                        mHeaderState = REFRESHING;
                        changeHeaderViewByState();
                        onHeaderRefresh();
                    }
                }
                // Same release rule for the footer: past the threshold it starts loading and calls
                // onFootererRefresh; short of it the bottom padding animates back to 0.
                if (mFooterState != FOOTER_LOADING
                        && mFooterState != FOOTER_IGNORE) {
                    if (mFooterState == FOOTER_NOMEL) {
                        mFooterState = FOOTER_DONE;
                        changeFooterViewByState();
                    }
                    if (mFooterState == FOOTER_RELEASE_FOR_LOAD_MORE) {
                        mFooterState = FOOTER_LOADING;
                        changeFooterViewByState();
                        onFooterRefresh();
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                int tempY = (int) event.getY();
                // Header recording can begin only at the very top: first item index 0, list scroll
                // offset 0, and pulling allowed. mStartY is reset so the drag counts from this
                // point.
                if (mFirstItemIndex == 0 && !isRecored && getScrollCur() == 0
                        && isPullable) {
                    isRecored = true;
                    mStartY = (int) event.getY();
                }
                // Footer recording is used only in manual load-more mode and needs the last item
                // on screen with the first item scrolled off, for example first 10, visible 5,
                // total 15.
                if (mFirstItemIndex != 0
                        && mFirstItemIndex + mVisibleItemCount == mTotalItemCount
                        && !isFooterRecord && !mAutoLoadMoreFlag) {
                    isFooterRecord = true;
                    mStartY = (int) event.getY();
                    mFooterLastY = mStartY;
                }
                // The footer follows the same pattern as the header, using upward travel. With a
                // content height of 60, dragging up 130 px gives 130 / 2 = 65, which is at least
                // 60, so NOMEL becomes RELEASE_FOR_LOAD_MORE; dragging back to 100 px gives 50,
                // which returns it to NOMEL.
                if (mFooterState != FOOTER_LOADING && isFooterRecord
                        && mFooterState != FOOTER_IGNORE) {
                    if (mFooterState == FOOTER_RELEASE_FOR_LOAD_MORE) {
                        if ((mStartY - tempY) / 2 <= mFooterContentHeight) {
                            mFooterState = FOOTER_NOMEL;
                            changeFooterViewByState();
                        } else if (mStartY - tempY <= 0) {
                            mFooterState = FOOTER_DONE;
                            changeFooterViewByState();
                        }
                    }
                    if (mFooterState == FOOTER_NOMEL) {
                        if ((mStartY - tempY) / 2 >= mFooterContentHeight) {
                            mFooterState = FOOTER_RELEASE_FOR_LOAD_MORE;
                            isFooterBack = true;
                            changeFooterViewByState();
                        } else if (mStartY - tempY <= 0) {
                            mFooterState = FOOTER_DONE;
                            changeFooterViewByState();
                            mFooterView.setPadding(0, 0, 0, 0);
                        }
                    }
                    // A footer in DONE starts a new pull as soon as the finger is above mStartY,
                    // and the padding lines below then apply in the same event.
                    if (mFooterState == FOOTER_DONE) {
                        if (mStartY - tempY > 0) {
                            mFooterState = FOOTER_NOMEL;
                            changeFooterViewByState();
                        }
                    }
                    // The bottom padding is half the upward travel, so the footer moves at half
                    // the finger's speed.
                    if (mFooterState == FOOTER_NOMEL) {
                        mFooterView.setPadding(0, 0, 0,
                                (mStartY - tempY) / 2);
                    }
                    if (mFooterState == FOOTER_RELEASE_FOR_LOAD_MORE) {
                        mFooterView.setPadding(0, 0, 0,
                                (mStartY - tempY) / 2);
                    }
                }
                if (mHeaderState != REFRESHING && isRecored
                        && mHeaderState != LOADING) {
                    // disFlag is cleared the first time a move reports a y smaller than the
                    // previous move's y, that is, the first upward movement in this gesture.
                    if (disFlag && tempY < mLastMovePos) {
                        disFlag = false;
                    }

                    // 可以松手去刷新了
                    if (mHeaderState == RELEASE_To_REFRESH) {

                        // With a header height of 100, a 150 px drag gives 75, which is below 100,
                        // so RELEASE falls back to PULL; a 200 px drag gives exactly 100 and stays
                        // in RELEASE.
                        if ((tempY - mStartY) / 2 < mHeadContentHeight
                                && tempY - mStartY > 0) {
                            mHeaderState = PULL_To_REFRESH;
                            changeHeaderViewByState();

                        }
                        else if (tempY - mStartY <= 0) {// 设置本次刷新手势不再生效
                            // Moving back to or above the start snaps the header hidden and stops
                            // recording. If the list is still at its top, the top-of-list check
                            // earlier in this case can start recording again from the new finger
                            // position on a later move.
                            mHeaderState = DONE;
                            mHeadView.setPadding(0, -1 * mHeadContentHeight, 0,
                                    0);
                            isRecored = false;
                        }
                    }
                    // 还没有到达显示松开刷新的时候
                    if (mHeaderState == PULL_To_REFRESH) {
                        if ((tempY - mStartY) / 2 >= mHeadContentHeight) {
                            mHeaderState = RELEASE_To_REFRESH;
                            isHeaderBack = true;
                            changeHeaderViewByState();
                        } else if (tempY - mStartY <= 0) {// 设置本次刷新手势不再生效
                            mHeaderState = DONE;
                            mHeadView.setPadding(0, -1 * mHeadContentHeight, 0,
                                    0);
                            isRecored = false;
                        }

                    }

                    // Entering PULL_To_REFRESH from DONE clears mScrollFlag, which together with
                    // disFlag decides this method's return value.
                    if (mHeaderState == DONE && (tempY - mStartY) > 0
                            && getScrollCur() == 0) {
                        mScrollFlag = false;
                        mHeaderState = PULL_To_REFRESH;
                        changeHeaderViewByState();
                    }

                    // Visible header height equals half the drag. With a height of 100 and an 80
                    // px drag, the top padding is -100 + 40 = -60, so 40 px of the header show.
                    // Both states use the same formula.
                    if (mHeaderState == PULL_To_REFRESH) {
                        mHeadView.setPadding(0, -1 * mHeadContentHeight
                                + (tempY - mStartY) / 2, 0, 0);
                    }
                    if (mHeaderState == RELEASE_To_REFRESH) {
                        mHeadView.setPadding(0, (tempY - mStartY) / 2
                                - mHeadContentHeight, 0, 0);
                    }

                }
                // Stored so the next move can tell whether the finger went up; the value is reset
                // to 0 on down, up and cancel.
                mLastMovePos = tempY;
                break;

            }
        }

        if (mScrollFlag || disFlag) {
            i = 0;
        }
        else {
            i = 1;
        }
        return i;
    }

    /**
     * Reports drag direction to OnMoveYListener and always returns true. Directions are not
     * reported while the header is being pulled. Example: last y 200 and new y 215 gives +15,
     * which is more than 10, so onDown is called and the last y becomes 215; a later y of 140
     * gives -75, which is below -50, so onUp is called.
     */
    public boolean onBIDispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
        case MotionEvent.ACTION_DOWN:
            mDispatchLastY = ev.getY();
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            mDispatchLastY = -1;
            break;
        case MotionEvent.ACTION_MOVE:
            if (mOnMoveYListener != null) {
                if (ev.getY() - mDispatchLastY > SCROLL_INTERVAL
                        && mHeaderState != PULL_To_REFRESH
                        && mHeaderState != RELEASE_To_REFRESH) {
                    mOnMoveYListener.onDown();
                    mDispatchLastY = ev.getY();
                }
                if (ev.getY() - mDispatchLastY < TOUCH_UP
                        && mHeaderState != PULL_To_REFRESH
                        && mHeaderState != RELEASE_To_REFRESH) {
                    mOnMoveYListener.onUp();
                    mDispatchLastY = ev.getY();
                }

            }
            break;
        }
        return true;
    }

    /**
     * Only records the scroll state; the touch code here does not read it.
     */
    public void onScrollStateChanged(View view, int scrollState) {

        mScrollState = scrollState;
    }

    /**
     * In manual mode, the footer content shows once the first item has scrolled off. In auto mode,
     * the listener is called when the last visible item comes within two screens of the end.
     * Example: first 20, visible 5, total 32 gives 25 >= 32 - 10, so it fires. It fires on every
     * onScroll call that meets the condition, so the listener must cope with repeated calls until
     * the state becomes None or Disable.
     */
    public void onScroll(View view, int firstVisibleItem, int visibleItemCount,
            int totalItemCount) {

        mFirstItemIndex = firstVisibleItem;
        mTotalItemCount = totalItemCount;
        mVisibleItemCount = visibleItemCount;
        if (!mAutoLoadMoreFlag) {
            if (mFirstItemIndex != 0) {
                mFooterContent.setVisibility(View.VISIBLE);
            } else {
                mFooterContent.setVisibility(View.GONE);
            }
        } else if (mFirstItemIndex + mVisibleItemCount >= mTotalItemCount
                - mVisibleItemCount * 2 && mRefreshListener != null
                && mState != LoadMoreState.None && mState != LoadMoreState.Disable
                && totalItemCount > 4) {
            mRefreshListener.onFootererRefresh();
        }
    }

    /**
     * Normel shows the loading text and spinner, None shows the empty image in their place, and
     * Error and Disable hide the footer content. The stored mState also controls automatic loading
     * in onScroll.
     */
    public void setLoadMoreState(LoadMoreState state) {
        mState = state;
        switch (state) {
        case Normel:
            mFooterEmptyImage.setVisibility(View.GONE);
            mFooterContent.setVisibility(View.VISIBLE);
            mFooterText.setVisibility(View.VISIBLE);
            mFooterText.setText(R.string.image_listview_header_hint_loading);
            mFooterProgressBar.setVisibility(View.VISIBLE);
            break;
        case None:
            mFooterContent.setVisibility(View.VISIBLE);
            mFooterText.setVisibility(View.INVISIBLE);
            mFooterProgressBar.setVisibility(View.GONE);
            mFooterEmptyImage.setVisibility(View.VISIBLE);

            break;
        case Error:
            mFooterContent.setVisibility(View.GONE);
            break;
        case Disable:
            mFooterContent.setVisibility(View.GONE);
            break;

        }
    }

    /**
     * Always resets the state to Normel first, so it overrides any earlier setLoadMoreState call.
     * It then sets the hint and spinner for auto mode (loading) or manual mode (normal hint, no
     * spinner).
     */
    public void setAutoLoadMore(boolean loadMoreFlag) {
        mAutoLoadMoreFlag = loadMoreFlag;
        mFooterContent.setVisibility(View.VISIBLE);
        setLoadMoreState(LoadMoreState.Normel);
        if (mAutoLoadMoreFlag) {
            mFooterText.setText(R.string.image_listview_header_hint_loading);
            mFooterProgressBar.setVisibility(View.VISIBLE);
        } else {
            mFooterText.setText(R.string.image_listview_footer_hint_normal);
            mFooterProgressBar.setVisibility(View.INVISIBLE);
        }
    }

    public void setHeaderPullable(boolean pull) {
        isPullable = pull;
    }

    /**
     * Animates the spacer between 0 and mPaddingHeight over 200 ms. On each frame it sets both the
     * spacer's and its child's layout height and asks the list for a new layout, so the rows shift
     * along with it.
     */
    public void setPaddingHeader(boolean show) {
        if (show) {
            ObjectAnimator oa = ObjectAnimator.ofFloat(mPaddingText, "bd",
                    (float) 0, (float) mPaddingHeight);
            oa.setDuration(200);
            oa.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    Float val = (Float) (animation.getAnimatedValue());
                    mPaddingText.getLayoutParams().height = val.intValue();
                    if (mPaddingHeaderView != null) {
                        mPaddingHeaderView.getLayoutParams().height = val
                                .intValue();
                        mPaddingHeaderView.invalidate();
                    }
                    mPullList.biRequestLayout();
                }
            });
            oa.start();

        } else {
            ObjectAnimator oa = ObjectAnimator.ofFloat(mPaddingText, "bd",
                    (float) mPaddingHeight, (float) 0);
            oa.setDuration(200);
            oa.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    Float val = (Float) (animation.getAnimatedValue());
                    
                    mPaddingText.getLayoutParams().height = val.intValue();
                    if (mPaddingHeaderView != null) {
                        mPaddingHeaderView.getLayoutParams().height = val
                                .intValue();
                        mPaddingHeaderView.invalidate();
                    }
                    mPullList.biRequestLayout();
                }
            });
            oa.start();
        }
    }

    /**
     * Setting a listener is what turns on the pull and load-more handling in onBITouchEvent.
     */
    public void setOnRefreshListener(OnRefreshListener refreshListener) {
        mRefreshListener = refreshListener;
        isRefreshable = true;
    }

    public interface OnRefreshListener {
        void onHeaderRefresh();

        void onFootererRefresh();
    }

    public void setOnMoveYListener(OnMoveYListener onMoveYListener) {
        mOnMoveYListener = onMoveYListener;
    }

    /**
     * Called once a refresh has finished: the header and footer go back to idle, so the next pull
     * can start another one.
     */
    public void onRefreshComplete() {
        // If a finger is still recording when this runs, the header snaps hidden instead of
        // animating, and the footer's padding animation is skipped.
        mHeaderState = DONE;
        changeHeaderViewByState();
        mFooterState = FOOTER_DONE;
        changeFooterViewByState();
    }

    /**
     * Receives the direction reports from onBIDispatchTouchEvent; neither method is called while
     * the header is in a pull state.
     */
    public interface OnMoveYListener {
        void onUp();

        void onDown();
    }

}
