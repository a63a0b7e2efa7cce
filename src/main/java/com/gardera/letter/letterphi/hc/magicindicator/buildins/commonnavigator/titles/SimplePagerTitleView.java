/*
 * Single-line, centered, end-ellipsized text title that switches between two colors when selected
 * and deselected, and reports its text bounds so indicators can size to the text. Leave and enter
 * progress are ignored, so the color changes only when the selection changes.
 */
package com.gardera.letter.letterphi.hc.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import com.gardera.letter.letterphi.hc.magicindicator.buildins.UIUtil;
import com.gardera.letter.letterphi.hc.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;

/**
 * 带文本的指示器标题：选中时用 selectedColor，未选中时用 normalColor
 */
public class SimplePagerTitleView extends TextView implements IMeasurablePagerTitleView {
    protected int mSelectedColor;
    /**
     * A color not set before the navigator calls onSelected or onDeselected is applied as 0, which
     * is fully transparent.
     */
    protected int mNormalColor;

    public SimplePagerTitleView(Context context) {
        super(context, null);
        setGravity(Gravity.CENTER);
        int padding = UIUtil.dip2px(context, 10);
        setPadding(padding, 0, padding, 0);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(mSelectedColor);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(mNormalColor);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }

    @Override
    public int getContentLeft() {
        // Horizontal content bounds are in parent coordinates and centered in the view: left 100,
        // width 80 and text width 40 give 120 to 160.
        return getLeft() + getWidth() / 2 - getContentWidth() / 2;
    }

    @Override
    public int getContentTop() {
        // Vertical bounds come from font metrics, not the drawn glyphs, and are relative to this
        // view rather than the parent, unlike the horizontal ones.
        Paint.FontMetrics metrics = getPaint().getFontMetrics();
        float contentHeight = metrics.bottom - metrics.top;
        return (int) (getHeight() / 2 - contentHeight / 2);
    }

    @Override
    public int getContentRight() {
        return getLeft() + getWidth() / 2 + getContentWidth() / 2;
    }

    @Override
    public int getContentBottom() {
        Paint.FontMetrics metrics = getPaint().getFontMetrics();
        float contentHeight = metrics.bottom - metrics.top;
        return (int) (getHeight() / 2 + contentHeight / 2);
    }

    private int getContentWidth() {
        Rect bound = new Rect();
        String text = getText().toString();
        // Text bounds use the paint's current size and typeface, so they follow later text-size
        // changes.
        getPaint().getTextBounds(text, 0, text.length(), bound);
        return bound.width();
    }

    public void setSelectedColor(int selectedColor) {
        mSelectedColor = selectedColor;
    }

    public void setNormalColor(int normalColor) {
        mNormalColor = normalColor;
    }
}
