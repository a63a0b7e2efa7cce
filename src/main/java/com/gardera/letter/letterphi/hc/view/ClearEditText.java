/*
 * An EditText that shows a clear icon in its right compound drawable slot while it has focus and
 * text, and empties the text when an ACTION_UP lands on that icon. Focus changes and text changes
 * both recompute visibility through setClearIconVisible, which swaps only the right drawable.
 */
package com.gardera.letter.letterphi.hc.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * 带清除按钮的输入框：有焦点且有文字时右边显示清除图标，点击图标清空文字。
 * 图标取布局里的 drawableRight，没有时用系统的清除图标。
 */
public class ClearEditText extends EditText {

    private Drawable mClearDrawable;
    private boolean mHasFocus;

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Index 2 is the right drawable in the left, top, right, bottom array.
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        }
        int size = (int) getTextSize();
        // setCompoundDrawables draws with each drawable's current bounds, so a drawable without
        // bounds is sized to a square of the text size; a 42 px text gives 42x42.
        if (mClearDrawable.getBounds().isEmpty()) {
            mClearDrawable.setBounds(0, 0, size, size);
        }
        setClearIconVisible(false);
    }

    /**
     * 点击右边图标区域时清空文字
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            int x = (int) event.getX();
            // The icon occupies the strip between the right padding edge and the total right
            // padding, which includes the drawable width. For example, width 500, total padding 60
            // and padding 10 make x from 441 to 489 a hit.
            boolean touchable = x > getWidth() - getTotalPaddingRight() && x < getWidth() - getPaddingRight();
            if (touchable) {
                setText("");
            }
        }
        // The event still reaches EditText, so normal touch handling continues after the text is
        // cleared.
        return super.onTouchEvent(event);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // Remembered so that onTextChanged changes the icon only while the view is focused.
        mHasFocus = focused;
        setClearIconVisible(focused && getText().length() > 0);
    }

    /**
     * 设置清除图标的显示与隐藏
     */
    public void setClearIconVisible(boolean visible) {
        Drawable right = visible ? mClearDrawable : null;
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], right, drawables[3]);
    }

    /**
     * 有焦点时，文字为空隐藏清除图标，否则显示
     */
    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // mHasFocus is still false while the superclass constructor sets text, so the icon is not
        // touched before init runs.
        if (mHasFocus) {
            setClearIconVisible(text.length() > 0);
        }
    }
}
