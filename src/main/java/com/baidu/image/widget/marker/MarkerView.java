/*
 * Implements a custom view for choosing a range between a start marker and an end marker on a
 * 0..mMax scale, with an optional thumb that tracks a separate progress value. A touch-down
 * hit-tests the start, end and thumb drawables against bounds enlarged to a minimum touch size.
 * Each move or release turns the touch position into a fraction through mStyle.getScale and scales
 * it by mMax. That value goes to setStart, setEnd or setProgress with fromUser set; these clamp
 * it, keep the minimum gap, move the drawable through mStyle and notify the listeners. Call setMax
 * before setting values, because progress and end are clamped to mMax.
 */
package com.baidu.image.widget.marker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.view.ViewConfigurationCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.baidu.image.widget.R;

public class MarkerView extends View {

    /**
     * Pixel offsets that the Style classes can read. Only mThumbOffset has a getter here, and the
     * setters for the thumb, start and end offsets also trigger a redraw.
     */
    int mThumbOffset;
    int mStartOffset;
    int mEndOffset;
    int mSelectedOffset;
    int mSelectedDrawablePaddingTop;

    /**
     * Range values are in the same units as mMax. mEnd starts at Integer.MAX_VALUE, so until
     * setEnd is called the start is limited only by the minimum range, not by the end.
     */
    int mMax;
    int mProgress;
    int mStart;
    int mEnd;

    /**
     * When true, pushing one marker into the other drags both along and keeps mMinRange between
     * them. When false, the pushed marker stops at the gap.
     */
    private boolean mEnableStartEndBothMove;
    /**
     * Set when a single setStart or setEnd call moved both markers. onStopTrackingTouch reads it
     * to fire both drop callbacks, and it is cleared on each new touch.
     */
    private boolean mStartAndEndMoved;
    /**
     * When set, the thumb responds only to gestures that began on the thumb itself.
     */
    private boolean mTouchThumbSeek;
    private boolean mThumbEnable;

    private int mTouchSlop;
    /**
     * Minimum allowed distance between mStart and mEnd, in value units.
     */
    private int mMinRange;
    private boolean mTouchInStart;
    private boolean mTouchInEnd;
    private boolean mTouchInThumb;
    /**
     * X of the touch-down. Recorded only when the touch hit both markers, so the first move can
     * decide which marker to drag.
     */
    private int mLastDownX;

    private OnSelectedChangedListener mOnSelectedChangedListener;
    private OnSeekBarChangeListener mOnSeekBarChangeListener;

    Drawable mStartDrawable;
    Drawable mEndDrawable;
    Drawable mSelectedDrawable;
    Drawable mUnselectedDrawable;
    Drawable mThumb;
    Drawable mThumbBackground;
    Drawable mProgressDrawable;
    ProgressDrawer mProgressDrawer;

    private Style mStyle;

    public MarkerView(Context context) {
        super(context);
        init();
    }

    /**
     * setOrientation must run here because it creates mStyle, and onLayout and onDraw dereference
     * mStyle without a null check.
     */
    private void init() {
        mEnableStartEndBothMove = false;
        setOrientation(LinearLayout.HORIZONTAL);
        mStart = 0;
        mEnd = Integer.MAX_VALUE;
        final ViewConfiguration configuration = ViewConfiguration.get(getContext());
        // Paging touch slop is the dead zone that trackTouchEvent uses to tell a left drag from a
        // right drag when the markers overlap.
        mTouchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(configuration);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Recomputes drawable positions from the new size, so positions set before the first
        // layout are redone here.
        mStyle.updatePos();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawn before mStyle.onDraw so the thumb background sits under everything the style
        // paints.
        if (null != mThumbBackground) {
            mThumbBackground.draw(canvas);
        }
        mStyle.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                final int x = (int) event.getX();
                final int y = (int) event.getY();
                setPressed(true);
                mTouchInThumb = isTouchInThumb(x, y);
                mTouchInStart = isTouchInDrawable(mStartDrawable, x, y);
                mTouchInEnd = isTouchInDrawable(mEndDrawable, x, y);
                // Overlapping markers: the decision is deferred until the finger moves past the
                // touch slop.
                if (mTouchInStart && mTouchInEnd) {
                    mLastDownX = x;
                }
                //invalidate dirty
                if (null != mThumb) {
                    invalidate(mThumb.getBounds());
                }
                // Down does not change any value itself. Values change on move and again on up, so
                // a tap on the track seeks the thumb when the finger lifts.
                onStartTrackingTouch();
                // Stops a scrolling parent from taking over the drag. It is repeated on each move
                // in case the parent resets the request.
                attemptClaimDrag();
                break;
            case MotionEvent.ACTION_MOVE:
                trackTouchEvent(event);
                attemptClaimDrag();
                break;
            case MotionEvent.ACTION_UP:
                // Tracks the final position before the drop callbacks, so listeners see the last
                // value.
                trackTouchEvent(event);
                onStopTrackingTouch();
                setPressed(false);
                invalidate();
                break;
            case MotionEvent.ACTION_CANCEL:
                onStopTrackingTouch();
                setPressed(false);
                invalidate();
                break;
        }
        return true;
    }

    /**
     * Any value other than LinearLayout.VERTICAL gives the horizontal style. Replacing mStyle does
     * not reposition the existing drawables until the next refresh or layout.
     */
    public void setOrientation(int oritentation) {
        if (oritentation == LinearLayout.VERTICAL) {
            mStyle = new Style.VerticalStyle(this);
        } else {
            mStyle = new Style.HorizontalStyle(this);
        }
    }

    public void setProgressDrawer(ProgressDrawer drawer) {
        mProgressDrawer = drawer;
    }

    /**
     * A null argument is ignored, so these setters cannot clear a drawable. Each drawable is sized
     * to its intrinsic size at the origin, and mStyle moves it later.
     */
    public void setStartDrawable(Drawable start) {
        if (null != start) {
            setBounds(start);
            mStartDrawable = start;
        }
    }

    public void setEndDrawable(Drawable end) {
        if (null != end) {
            setBounds(end);
            mEndDrawable = end;
        }
    }

    public void setSelectedDrawable(Drawable seleted) {
        if (null != seleted) {
            setBounds(seleted);
            mSelectedDrawable = seleted;
        }
    }

    public void setUnselectedDrawable(Drawable unseleted) {
        if (null != unseleted) {
            setBounds(unseleted);
            mUnselectedDrawable = unseleted;
        }
    }

    /**
     * Stored for the Style classes to read, with no redraw here.
     */
    public void setSelectedDrawablePaddingTop(int top) {
        mSelectedDrawablePaddingTop = top;
    }

    public void setThumbEnable(boolean enable) {
        mThumbEnable = enable;
    }

    public void setThumb(Drawable thumb) {
        if (null != thumb) {
            setBounds(thumb);
            mThumb = thumb;
        }
    }

    public void setThumbBackground(Drawable background) {
        if (null != background) {
            setBounds(background);
            mThumbBackground = background;
        }
    }

    public void setProgressDrawable(Drawable progressDrawable) {
        if (progressDrawable != null) {
            setBounds(progressDrawable);
            mProgressDrawable = progressDrawable;
        }
    }

    public synchronized void setProgress(int progress) {
        setProgress(progress, false);
    }

    /**
     * Clamps to 0..mMax and returns false when the value is unchanged, so listeners are not called
     * for repeated positions. For example, with mMax 100 a request of 130 becomes 100.
     */
    synchronized boolean setProgress(int progress, boolean fromUser) {
        if (progress < 0) {
            progress = 0;
        } else if (progress > mMax) {
            progress = mMax;
        }
        if (progress == mProgress) {
            return false;
        }
        mProgress = progress;
        refreshProgress(mProgress, fromUser);
        return true;
    }

    public int getStart() {
        return mStart;
    }

    public synchronized void setStart(int start) {
        setStart(start, false);
    }

    /**
     * There is no upper clamp to mMax here. The limit comes from mEnd - mMinRange.
     */
    synchronized boolean setStart(int start, boolean fromUser) {
        if (start < 0) {
            start = 0;
        }
        if (start == mStart) {
            return false;
        }
        // Example with mMax 100, mMinRange 10 and mEnd 50: a request of 45 exceeds 40, so without
        // both-move the start stops at 40. With both-move the range becomes 45..55.
        if (start <= mEnd - mMinRange) {
            mStart = start;
            refreshStart(mStart, fromUser);
            return true;
        } else if (!mEnableStartEndBothMove) {
            mStart = mEnd - mMinRange;
            refreshStart(mStart, fromUser);
            return true;
        } else {
            // Example: a request of 95 gives an end of 105, which is clamped to 100, so the start
            // is pulled back to 90 to keep the gap.
            int end = start + mMinRange;
            if (end > mMax) {
                end = mMax;
                start = end - mMinRange;
            }
            if (start != mStart) {
                mStart = start;
                mEnd = end;
                refreshStart(mStart, fromUser);
                refreshEnd(mEnd, fromUser);
                mStartAndEndMoved = true;
                return true;
            }
        }
        return false;
    }

    public int getEnd() {
        return mEnd;
    }

    public synchronized void setEnd(int end) {
        setEnd(end, false);
    }

    /**
     * Mirror of setStart. It clamps to mMax above and to 0 only through the both-move branch.
     */
    synchronized boolean setEnd(int end, boolean fromUser) {
        if (end > mMax) {
            end = mMax;
        }
        if (end == mEnd) {
            return false;
        }

        if (end >= mStart + mMinRange) {
            mEnd = end;
            refreshEnd(mEnd, fromUser);
            return true;
        } else if (!mEnableStartEndBothMove) {
            // Example with mStart 20 and mMinRange 10: a request of 25 becomes 30. With both-move
            // the range becomes 15..25 instead.
            mEnd = mStart + mMinRange;
            refreshEnd(mEnd, fromUser);
            return true;
        } else {
            int start = end - mMinRange;
            // Near zero the start is pinned at 0 and the end is pushed back up to mMinRange.
            if (start < 0) {
                start = 0;
                end = start + mMinRange;
            }

            if (end != mEnd) {
                mEnd = end;
                mStart = start;
                refreshStart(mStart, fromUser);
                refreshEnd(mEnd, fromUser);
                mStartAndEndMoved = true;
                return true;
            }
        }
        return false;
    }

    public void setMinRange(int min) {
        mMinRange = min;
    }

    public synchronized int getProgress() {
        return mProgress;
    }

    public synchronized int getMax() {
        return mMax;
    }

    /**
     * Only progress is clamped to the new maximum. The start and end are left as they are.
     */
    public synchronized void setMax(int max) {
        if (max < 0) {
            max = 0;
        }
        if (max != mMax) {
            mMax = max;
            // postInvalidate is used because the redraw request may come from a non-UI thread,
            // since this method is synchronized for cross-thread callers.
            postInvalidate();

            if (mProgress > max) {
                mProgress = max;
            }
            refreshProgress(mProgress, false);
        }
    }

    /**
     * The refresh methods position the drawable from the value's fraction of mMax and report the
     * raw value to listeners.
     */
    synchronized void refreshProgress(int progress, boolean fromUser) {
        onProgressRefresh(getRefreshScale(progress), fromUser, progress);
    }

    synchronized void refreshStart(int start, boolean fromUser) {
        onStartRefresh(getRefreshScale(start), fromUser, start);
    }

    synchronized void refreshEnd(int end, boolean fromUser) {
        onEndRefresh(getRefreshScale(end), fromUser, end);
    }

    private float getRefreshScale(int value) {
        // Guards against division by zero when mMax is 0. For example, 25 with mMax 100 gives
        // 0.25.
        return mMax > 0 ? value / (float) mMax : 0;
    }

    /**
     * The listener is notified even when no thumb drawable is set.
     */
    void onProgressRefresh(float scale, boolean fromUser, int progress) {
        if (null != mThumb) {
            mStyle.setThumbPos(mThumb, scale, Integer.MIN_VALUE);
            invalidate();
        }
        if (null != mOnSeekBarChangeListener) {
            mOnSeekBarChangeListener.onProgressChanged(this, progress, fromUser);
        }
    }

    void onStartRefresh(float scale, boolean fromUser, int start) {
        if (null != mStartDrawable) {
            mStyle.setStartPos(mStartDrawable, scale, Integer.MIN_VALUE);
            invalidate();
        }
        if (null != mOnSelectedChangedListener) {
            mOnSelectedChangedListener.onStartChanged(this, start, fromUser);
        }
    }

    void onEndRefresh(float scale, boolean fromUser, int end) {
        if (null != mEndDrawable) {
            mStyle.setEndPos(mEndDrawable, scale, Integer.MIN_VALUE);
            invalidate();
        }
        if (null != mOnSelectedChangedListener) {
            mOnSelectedChangedListener.onEndChanged(this, end, fromUser);
        }
    }

    public int getThumbOffset() {
        return mThumbOffset;
    }

    public void setThumbOffset(int offset) {
        mThumbOffset = offset;
        invalidate();
    }

    public void setStartOffset(int offset) {
        mStartOffset = offset;
        invalidate();
    }

    public void setEndOffset(int offset) {
        mEndOffset = offset;
        invalidate();
    }

    public void setSelectedOffset(int offset) {
        mSelectedOffset = offset;
    }

    /**
     * The seek-bar listener hears about a gesture only if the thumb is enabled and, in
     * touch-thumb-seek mode, only if the gesture began on the thumb. onStopTrackingTouch applies
     * the same test so start and stop calls stay paired.
     */
    void onStartTrackingTouch() {
        mStartAndEndMoved = false;
        if (mThumbEnable) {
            if (!mTouchThumbSeek || mTouchInThumb) {
                if (null != mOnSeekBarChangeListener) {
                    mOnSeekBarChangeListener.onStartTrackingTouch(this);
                }
            }
        }
    }

    void onStopTrackingTouch() {
        // A drop is reported for each marker that was touched, or for both markers when one drag
        // moved them together.
        if (mStartAndEndMoved || mTouchInStart) {
            if (null != mOnSelectedChangedListener) {
                mOnSelectedChangedListener.onDropStart(this);
            }
        }
        if (mStartAndEndMoved || mTouchInEnd) {
            if (null != mOnSelectedChangedListener) {
                mOnSelectedChangedListener.onDropEnd(this);
            }
        }
        mTouchInStart = false;
        mTouchInEnd = false;
        // Restores the normal image on both markers after the pressed state set during dragging.
        setDrawableNormal(mStartDrawable);
        setDrawableNormal(mEndDrawable);

        if (mThumbEnable) {
            if (!mTouchThumbSeek || mTouchInThumb) {
                if (null != mOnSeekBarChangeListener) {
                    mOnSeekBarChangeListener.onStopTrackingTouch(this);
                }
            }
        }
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener l) {
        mOnSeekBarChangeListener = l;
    }

    public void setOnSelectedChangedListener(OnSelectedChangedListener l) {
        mOnSelectedChangedListener = l;
    }

    public void setTouchThumbSeek(boolean seek) {
        mTouchThumbSeek = seek;
    }

    private void trackTouchEvent(MotionEvent event) {

        // Once the finger passes the slop, the markers are no longer both flagged, so this block
        // runs at most once per gesture. For example, with a down at 200 and a slop of 16, a move
        // to 210 is ignored and a move to 220 drags the end.
        if (!mEnableStartEndBothMove && mTouchInStart && mTouchInEnd) {
            int x = (int) event.getX();
            if (Math.abs(x - mLastDownX) <= mTouchSlop) {
                return;
            }
            if (x > mLastDownX) {
                mTouchInStart = false;
                mTouchInEnd = true;
            } else {
                mTouchInStart = true;
                mTouchInEnd = false;
            }
        }
        // Clearing the other flag ensures only one marker is dragged for the rest of the gesture.
        if (mTouchInStart) {
            moveStartDrawable(event);
            mTouchInEnd = false;
        } else if (mTouchInEnd) {
            moveEndDrawable(event);
            mTouchInStart = false;
        } else {
            trackTouchThumbEvent(event);
        }
    }

    private void trackTouchThumbEvent(MotionEvent event) {
        if (!mThumbEnable) {
            return;
        }
        if (mTouchThumbSeek && !mTouchInThumb) {
            return;
        }
        // The fraction times mMax is truncated. For example, 0.337 with mMax 100 gives progress
        // 33.
        float scale = mStyle.getScale(event);
        int max = getMax();
        float newProgress = max * scale;
        setProgress((int) newProgress, true);
    }

    private void moveStartDrawable(MotionEvent event) {
        if (mTouchInStart) {
            // The pressed image is re-selected on each move while the marker is dragged.
            setDrawablePressed(mStartDrawable);
            float scale = mStyle.getScale(event);
            int max = getMax();
            float newStart = max * scale;
            setStart((int) newStart, true);
        }
    }

    private void moveEndDrawable(MotionEvent event) {
        if (mTouchInEnd) {
            setDrawablePressed(mEndDrawable);

            float scale = mStyle.getScale(event);
            int max = getMax();
            float newEnd = max * scale;
            setEnd((int) newEnd, true);
        }
    }

    private void attemptClaimDrag() {
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    void setBounds(Drawable normalDrawable) {
        // Positions every drawable at (0,0) with its intrinsic size. Only the size matters here,
        // since the Style moves the bounds.
        Rect bounds = new Rect(0, 0, normalDrawable.getIntrinsicWidth(), normalDrawable.getIntrinsicHeight());
        normalDrawable.setBounds(bounds);
    }

    private boolean isTouchInThumb(int x, int y) {
        return isTouchInDrawable(mThumb, x, y);
    }

    private boolean isTouchInDrawable(Drawable drawable, int x, int y) {
        if (null != drawable) {
            // The touch size comes from a dimension resource and is re-read on each hit test.
            int minTouchSize = getResources().getDimensionPixelOffset(R.dimen.min_touch_size);//进行一些放大，保证能点在小图上
            Rect touchRect = getTouchRect(drawable, minTouchSize);
            return touchRect.contains(x, y);
        }
        return false;
    }

    /**
     * Grows each axis that is smaller than minTouchSize to that size around the centre, and leaves
     * larger axes untouched. For example, a 20x20 box centred at (50,50) with a size of 48 becomes
     * 26..74 on both axes.
     */
    private Rect getTouchRect(Drawable d, int minTouchSize) {
        Rect rect = new Rect(d.getBounds());
        int centerX = rect.centerX();
        int centerY = rect.centerY();
        // Integer halving makes an odd minimum one pixel narrower, so 47 gives a box 46 wide.
        int halfTouchSize = minTouchSize / 2;
        int left = rect.left;
        int right = rect.right;
        int top = rect.top;
        int bottom = rect.bottom;

        if (rect.width() < minTouchSize) {
            left = centerX - halfTouchSize;
            right = centerX + halfTouchSize;
        }

        if (rect.height() < minTouchSize) {
            top = centerY - halfTouchSize;
            bottom = centerY + halfTouchSize;
        }

        rect.set(left, top, right, bottom);
        return rect;
    }

    /**
     * 按下的图片
     *
     * @param drawable
     */
    private void setDrawablePressed(Drawable drawable) {
        // Treats child index 0 of a StateListDrawable as the pressed image. The drawable must be
        // built in that order, and other drawable types are left as they are.
        if ((null != drawable) && (drawable instanceof StateListDrawable)) {
            ((StateListDrawable) drawable).selectDrawable(0);
        }
    }

    /**
     * 默认显示的图片
     *
     * @param drawable
     */
    private void setDrawableNormal(Drawable drawable) {
        // Child index 1 is treated as the normal image, matching the order assumed by
        // setDrawablePressed.
        if ((null != drawable) && (drawable instanceof StateListDrawable)) {
            ((StateListDrawable) drawable).selectDrawable(1);
        }
    }

    /**
     * Painting callback that takes a canvas and a rectangle. setProgressDrawer stores it in
     * mProgressDrawer for the style code.
     */
    public interface ProgressDrawer {
        void draw(Canvas canvas, Rect rect);
    }

    /**
     * Thumb callbacks. The progress change fires for both code and touch changes, with fromUser
     * telling them apart.
     */
    public interface OnSeekBarChangeListener {
        void onProgressChanged(MarkerView seekBar, int progress, boolean fromUser);

        void onStartTrackingTouch(MarkerView seekBar);

        void onStopTrackingTouch(MarkerView seekBar);
    }

    /**
     * Marker callbacks. The changed methods fire on every accepted value change, and the drop
     * methods fire when the gesture ends.
     */
    public interface OnSelectedChangedListener {
        void onStartChanged(MarkerView seekBar, int progress, boolean fromUser);

        void onEndChanged(MarkerView seekBar, int progress, boolean fromUser);

        void onDropStart(MarkerView seekBar);

        void onDropEnd(MarkerView seekBar);
    }
}
