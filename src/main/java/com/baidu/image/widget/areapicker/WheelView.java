/*
 * Renders and scrolls a vertical item picker. rebuildItems fills an off-screen LinearLayout with
 * the adapter's views around currentItem, layoutItems measures it and derives itemHeight, and
 * onDraw paints it shifted by scrollingOffset. Drags call doScroll directly, while flings and
 * snaps run a Scroller that animationStep advances each frame through doScroll. doScroll folds
 * whole rows of offset into currentItem, and justify ends every motion by animating the rest to
 * zero; changes from outside stop any animation first.
 */
package com.baidu.image.widget.areapicker;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.Scroller;

/**
 * Vertical picker. It shows visibleItems rows of its adapter with the current item in the middle,
 * between two lines. Dragging or flinging moves the items; when the motion stops the nearest item
 * snaps to the middle and becomes current. The scrolling listener hears when a drag starts and
 * when the wheel has settled, the changed listener hears every change of the current item, and
 * the clicked listener hears taps on items.
 */
public class WheelView extends View {

    private static final int DEF_VISIBLE_ITEMS = 5;

    private static final int JUSTIFY_DURATION = 200;

    private WheelViewAdapter viewAdapter;

    private int visibleItems = DEF_VISIBLE_ITEMS;

    private int currentItem = 0;

    // height of one row, taken from the measured items
    private int itemHeight = 0;

    // distance the items are moved down from their rest position, always below one row
    private int scrollingOffset = 0;

    // the items currently drawn, from firstItem on; slots outside the data hold empty items
    private LinearLayout itemsLayout;

    /**
     * Adapter index of itemsLayout's first child; negative near the start, e.g. -2 for currentItem
     * 1 with five visible rows.
     */
    private int firstItem;

    /**
     * Set from the first drag or fling until the motion ends, so the start is reported once.
     */
    private boolean isScrollingPerformed;

    /**
     * Marks the running Scroller motion as a snap from justify rather than a fling.
     */
    private boolean isJustifying;

    private OnWheelScrollListener scrollingListener;

    private OnWheelChangedListener changingListener;

    private OnWheelClickedListener clickingListener;

    private GestureDetector gestureDetector;

    private Scroller scroller;

    /**
     * Scroller y already applied; reset to 0 because each fling or snap starts there.
     */
    private int lastScrollY;

    private Paint linePaint;

    private DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            onDataChanged();
        }

        @Override
        public void onInvalidated() {
            onDataChanged();
        }
    };

    public WheelView(Context context) {
        super(context);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        gestureDetector = new GestureDetector(context, gestureListener);
        // Without long press detection, moves after the finger rests are still reported as
        // scrolls.
        gestureDetector.setIsLongpressEnabled(false);
        scroller = new Scroller(context);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(Color.LTGRAY);
        linePaint.setStrokeWidth(Math.max(1f, context.getResources().getDisplayMetrics().density));
    }

    public void setVisibleItems(int count) {
        visibleItems = Math.max(1, count);
        rebuildItems();
        requestLayout();
        invalidate();
    }

    /**
     * Sets the adapter. The current item becomes the adapter's initIndex for an
     * AbstractWheelTextAdapter (within range), and the first item otherwise.
     */
    public void setViewAdapter(WheelViewAdapter adapter) {
        // The old adapter's observer is removed first so its later changes no longer rebuild this
        // view.
        if (viewAdapter != null) {
            viewAdapter.unregisterDataSetObserver(dataObserver);
        }
        stopScrolling();
        viewAdapter = adapter;
        int index = 0;
        if (viewAdapter != null) {
            viewAdapter.registerDataSetObserver(dataObserver);
            if (viewAdapter instanceof AbstractWheelTextAdapter) {
                index = ((AbstractWheelTextAdapter) viewAdapter).initIndex;
            }
        }
        // Set directly, so the changed listener hears nothing; an initIndex past the end becomes
        // the last item.
        currentItem = clamp(index);
        scrollingOffset = 0;
        rebuildItems();
        requestLayout();
        invalidate();
    }

    public WheelViewAdapter getViewAdapter() {
        return viewAdapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Makes index (kept within the items) the current item at once and tells the changed listener.
     */
    public void setCurrentItem(int index) {
        if (getItemsCount() == 0) {
            return;
        }
        stopScrolling();
        scrollingOffset = 0;
        changeCurrentItem(clamp(index));
        invalidate();
    }

    public void setScrollingListener(OnWheelScrollListener listener) {
        scrollingListener = listener;
    }

    public void setChangingListener(OnWheelChangedListener listener) {
        changingListener = listener;
    }

    public void setClickingListener(OnWheelClickedListener listener) {
        clickingListener = listener;
    }

    private int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    private int clamp(int index) {
        // For 10 items, 12 becomes 9 and -3 becomes 0.
        int count = getItemsCount();
        if (count == 0) {
            return 0;
        }
        return Math.max(0, Math.min(index, count - 1));
    }

    private void changeCurrentItem(int index) {
        // Equal indexes return early; the rows are rebuilt around the new index before the
        // listener is told.
        if (index == currentItem) {
            return;
        }
        int old = currentItem;
        currentItem = index;
        rebuildItems();
        if (changingListener != null) {
            changingListener.onChanged(this, old, currentItem);
        }
    }

    private void onDataChanged() {
        // Animation ends without a finished report, and an out-of-range current item is clamped
        // silently.
        stopScrolling();
        scrollingOffset = 0;
        currentItem = clamp(currentItem);
        rebuildItems();
        requestLayout();
        invalidate();
    }

    // ---------------------------------------------------------------- items

    /**
     * Fills itemsLayout with the current item and visibleItems / 2 + 1 rows on each side, enough to
     * cover the view while it is moved by up to one row.
     */
    private void rebuildItems() {
        if (itemsLayout == null) {
            itemsLayout = new LinearLayout(getContext());
            itemsLayout.setOrientation(LinearLayout.VERTICAL);
        }
        itemsLayout.removeAllViews();
        if (viewAdapter == null) {
            return;
        }
        // With five visible rows half is 3, so seven rows are built, from currentItem - 3 to
        // currentItem + 3.
        int half = visibleItems / 2 + 1;
        firstItem = currentItem - half;
        int count = getItemsCount();
        for (int i = currentItem - half; i <= currentItem + half; i++) {
            View view = null;
            if (i >= 0 && i < count) {
                view = viewAdapter.getItem(i, null, itemsLayout);
            }
            // Indexes outside the data, and null items, get an empty item so the rows stay evenly
            // spaced.
            if (view == null) {
                view = viewAdapter.getEmptyItem(null, itemsLayout);
            }
            if (view != null) {
                if (view.getLayoutParams() == null) {
                    view.setLayoutParams(new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                view.setSelected(i == currentItem);
                itemsLayout.addView(view);
            } else if (itemsLayout.getChildCount() == 0) {
                // A slot with no view before any child moves firstItem forward so it still names
                // the first child.
                firstItem = i + 1;
            }
        }
        if (getWidth() > 0) {
            layoutItems(getWidth() - getPaddingLeft() - getPaddingRight());
        }
    }

    private void layoutItems(int width) {
        // Exact width and unlimited height make the layout's height the sum of the rows' own
        // heights.
        itemsLayout.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        itemsLayout.layout(0, 0, width, itemsLayout.getMeasuredHeight());
        if (itemsLayout.getChildCount() > 0) {
            // itemHeight is the average row height: seven rows measuring 490 px give 70. A zero
            // result keeps the previous value.
            int height = itemsLayout.getMeasuredHeight() / itemsLayout.getChildCount();
            if (height > 0) {
                itemHeight = height;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int padding = getPaddingLeft() + getPaddingRight();
        if (itemsLayout == null) {
            rebuildItems();
        }

        int width;
        // Without an exact width the widest row plus padding is used, limited by an AT_MOST size.
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else {
            itemsLayout.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            width = itemsLayout.getMeasuredWidth() + padding;
            if (widthMode == MeasureSpec.AT_MOST) {
                width = Math.min(width, widthSize);
            }
        }
        layoutItems(Math.max(0, width - padding));

        // itemHeight 70, five rows and no padding ask for 350; while itemHeight is 0 only padding
        // is asked for.
        int height = resolveSize(itemHeight * visibleItems + getPaddingTop() + getPaddingBottom(),
                heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        layoutItems(Math.max(0, right - left - getPaddingLeft() - getPaddingRight()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getItemsCount() == 0 || itemHeight == 0) {
            return;
        }
        // Top of the middle row: for a 350 px view and 70 px rows it is 140.
        int centerTop = (getHeight() - itemHeight) / 2;
        canvas.save();
        // The current item's row is drawn at the middle, moved by the scrolling offset.
        int dy = centerTop + scrollingOffset - (currentItem - firstItem) * itemHeight;
        canvas.translate(getPaddingLeft(), dy);
        itemsLayout.draw(canvas);
        canvas.restore();

        canvas.drawLine(0, centerTop, getWidth(), centerTop, linePaint);
        canvas.drawLine(0, centerTop + itemHeight, getWidth(), centerTop + itemHeight, linePaint);
    }

    // ---------------------------------------------------------------- scrolling

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getItemsCount() == 0) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // On down the parent is asked not to intercept, so a scrolling container around the
            // wheel does not take its vertical drags.
            ViewParent parent = getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }
        // On up the detector returns true when onFling or onSingleTapUp handled it; otherwise a
        // plain drag is snapped here.
        if (!gestureDetector.onTouchEvent(event)
                && (event.getAction() == MotionEvent.ACTION_UP
                || event.getAction() == MotionEvent.ACTION_CANCEL)) {
            // A drag that ends without a fling settles on the nearest item.
            if (scroller.isFinished()) {
                justify();
            }
        }
        return true;
    }

    private final GestureDetector.SimpleOnGestureListener gestureListener =
            new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) {
                    // A touch during a fling or snap stops it where it is; clearing isJustifying
                    // makes the later release snap from this point.
                    if (!scroller.isFinished()) {
                        scroller.forceFinished(true);
                        removeCallbacks(animationStep);
                        isJustifying = false;
                    }
                    return true;
                }

                @Override
                public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                    startScrolling();
                    // distanceY is old y minus new y, so negating it moves the items with the
                    // finger: 10 px down gives delta 10.
                    doScroll((int) -distanceY);
                    return true;
                }

                @Override
                public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                    startScrolling();
                    // The velocity is negated so animationStep's lastScrollY - currY delta follows
                    // the fling; the wide bounds leave stopping to doScroll.
                    lastScrollY = 0;
                    isJustifying = false;
                    scroller.fling(0, 0, 0, (int) -velocityY, 0, 0,
                            -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                    postOnAnimation(animationStep);
                    return true;
                }

                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    if (itemHeight > 0) {
                        int centerTop = (getHeight() - itemHeight) / 2;
                        // Floor division gives the tapped row relative to the middle one: with
                        // centerTop 140 and 70 px rows, y 300 gives 2 and y 100 gives -1.
                        int rows = (int) Math.floor((e.getY() - centerTop - scrollingOffset) / itemHeight);
                        int index = currentItem + rows;
                        if (index >= 0 && index < getItemsCount() && clickingListener != null) {
                            clickingListener.onItemClicked(WheelView.this, index);
                        }
                    }
                    justify();
                    return true;
                }
            };

    private final Runnable animationStep = new Runnable() {
        @Override
        public void run() {
            boolean more = scroller.computeScrollOffset();
            int currY = scroller.getCurrY();
            // The Scroller's movement since the last frame, negated to match onFling and justify.
            int delta = lastScrollY - currY;
            lastScrollY = currY;
            boolean atEdge = delta != 0 && !doScroll(delta);
            // Snaps are exempt so they always end through the isJustifying branch.
            if (atEdge && !isJustifying) {
                // A fling that has reached the first or last item stops there.
                scroller.forceFinished(true);
                more = false;
            }
            // Still moving: next frame. A snap ended: offset cleared and finished reported. A
            // fling ended or hit an edge: justify snaps to the nearest item.
            if (more && !scroller.isFinished()) {
                postOnAnimation(this);
            } else if (isJustifying) {
                isJustifying = false;
                scrollingOffset = 0;
                invalidate();
                finishScrolling();
            } else {
                justify();
            }
        }
    };

    /**
     * Moves the items by delta pixels (positive moves them down, towards earlier items). Each
     * whole row passed changes the current item.
     *
     * @return false when the move was cut short at the first or last item
     */
    private boolean doScroll(int delta) {
        if (itemHeight == 0) {
            return false;
        }
        boolean free = true;
        scrollingOffset += delta;
        // Truncation toward zero keeps the leftover offset's sign and under one row: itemHeight
        // 70, currentItem 5, offset 150 give rows 2, item 3, offset 10.
        int rows = scrollingOffset / itemHeight;
        int pos = currentItem - rows;
        int count = getItemsCount();
        if (pos < 0) {
            // Past the first item: currentItem 1 and offset 200 give pos -1, so rows 1, pos 0, and
            // the leftover 130 is then cut to 0.
            rows = currentItem;
            pos = 0;
            free = false;
        } else if (pos >= count) {
            rows = currentItem - count + 1;
            pos = count - 1;
            free = false;
        }
        int offset = scrollingOffset - rows * itemHeight;
        // No movement past the first or the last item.
        if ((pos == 0 && offset > 0) || (pos == count - 1 && offset < 0)) {
            offset = 0;
            free = false;
        }
        scrollingOffset = 0;
        // The current item changes in one jump, so the listener hears 5 to 3, not each row passed.
        changeCurrentItem(pos);
        scrollingOffset = offset;
        invalidate();
        return free;
    }

    /**
     * Animates the nearest item into the middle, then reports the end of scrolling.
     */
    private void justify() {
        removeCallbacks(animationStep);
        int delta;
        // Beyond half a row the snap goes to the neighbouring item, else back. With itemHeight 70,
        // offset 40 gives delta 30, making the earlier item current.
        if (scrollingOffset > itemHeight / 2) {
            delta = itemHeight - scrollingOffset;
        } else if (scrollingOffset < -itemHeight / 2) {
            delta = -itemHeight - scrollingOffset;
        } else {
            delta = -scrollingOffset;
        }
        // Nothing to move: the wheel settles at once and the finished report is sent now.
        if (delta == 0 || itemHeight == 0) {
            scrollingOffset = 0;
            invalidate();
            finishScrolling();
            return;
        }
        isJustifying = true;
        lastScrollY = 0;
        // The Scroller moves by -delta because animationStep applies its negated movement, so the
        // items move by delta.
        scroller.startScroll(0, 0, 0, -delta, JUSTIFY_DURATION);
        postOnAnimation(animationStep);
    }

    private void startScrolling() {
        if (!isScrollingPerformed) {
            isScrollingPerformed = true;
            if (scrollingListener != null) {
                scrollingListener.onScrollingStarted(this);
            }
        }
    }

    private void finishScrolling() {
        if (isScrollingPerformed) {
            isScrollingPerformed = false;
            if (scrollingListener != null) {
                scrollingListener.onScrollingFinished(this);
            }
        }
    }

    /**
     * Ends any animation without a report; used when the items are changed from outside.
     */
    private void stopScrolling() {
        if (scroller != null) {
            scroller.forceFinished(true);
        }
        removeCallbacks(animationStep);
        isJustifying = false;
        isScrollingPerformed = false;
    }
}
