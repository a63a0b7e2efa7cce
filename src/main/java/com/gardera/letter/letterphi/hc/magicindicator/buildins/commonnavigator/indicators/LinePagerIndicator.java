/*
 * Draws one filled rectangle along the bottom edge and slides it between titles as pages scroll.
 * The navigator supplies title positions through onPositionDataProvide. Each onPageScrolled picks
 * a color, gets position data for the current and the next page, chooses left and right edges by
 * mode, interpolates them by the offset and invalidates. onDraw only paints the stored rectangle,
 * and the page-selected and scroll-state callbacks are ignored.
 */
package com.gardera.letter.letterphi.hc.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.gardera.letter.letterphi.hc.magicindicator.FragmentContainerHelper;
import com.gardera.letter.letterphi.hc.magicindicator.buildins.UIUtil;
import com.gardera.letter.letterphi.hc.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.gardera.letter.letterphi.hc.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.Arrays;
import java.util.List;

/**
 * 直线viewpager指示器：在当前标题下面画一条线，随翻页滑动
 */
public class LinePagerIndicator extends View implements IPagerIndicator {
    /**
     * 直线宽度 == title宽度
     */
    public static final int MODE_MATCH_EDGE = 0;
    /**
     * 直线宽度 == title内容宽度
     */
    public static final int MODE_WRAP_CONTENT = 1;
    /**
     * 直线宽度 == mLineWidth
     */
    public static final int MODE_EXACTLY = 2;

    private int mMode;
    private float mLineHeight;
    private float mLineWidth;
    /**
     * Colors cycle by page: with three colors, position 4 uses index 1. A null or empty list
     * leaves the paint's current color.
     */
    private List<Integer> mColors;

    private Paint mPaint;
    private List<PositionData> mPositionDataList;
    /**
     * This rectangle is reused and stays all zero until the first onPageScrolled, so nothing is
     * drawn before then.
     */
    private RectF mLineRect = new RectF();

    public LinePagerIndicator(Context context) {
        super(context);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
        // Defaults are 3 dp high and 10 dp wide; the width is used only in MODE_EXACTLY.
        mLineHeight = UIUtil.dip2px(context, 3);
        mLineWidth = UIUtil.dip2px(context, 10);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(mLineRect, mPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Without position data, the rectangle keeps its last value.
        if (mPositionDataList == null || mPositionDataList.isEmpty()) {
            return;
        }

        // 计算颜色
        if (mColors != null && mColors.size() > 0) {
            // abs keeps the color index non-negative for negative positions.
            mPaint.setColor(mColors.get(Math.abs(position) % mColors.size()));
        }

        // 计算锚点位置
        PositionData current = FragmentContainerHelper.getImitativePositionData(mPositionDataList, position);
        PositionData next = FragmentContainerHelper.getImitativePositionData(mPositionDataList, position + 1);

        float leftX;
        float nextLeftX;
        float rightX;
        float nextRightX;
        if (mMode == MODE_MATCH_EDGE) {
            leftX = current.mLeft;
            nextLeftX = next.mLeft;
            rightX = current.mRight;
            nextRightX = next.mRight;
        } else if (mMode == MODE_WRAP_CONTENT) {
            leftX = current.mContentLeft;
            nextLeftX = next.mContentLeft;
            rightX = current.mContentRight;
            nextRightX = next.mContentRight;
        } else {
            // Centers a fixed-width line in the title: a title from 100 to 180 with a 10 px line
            // gives 135 to 145.
            leftX = current.mLeft + (current.width() - mLineWidth) / 2;
            nextLeftX = next.mLeft + (next.width() - mLineWidth) / 2;
            rightX = current.mLeft + (current.width() + mLineWidth) / 2;
            nextRightX = next.mLeft + (next.width() + mLineWidth) / 2;
        }

        // Edges are linearly interpolated: a left edge of 135 moving to 215 at offset 0.5 gives
        // 175.
        mLineRect.left = leftX + (nextLeftX - leftX) * positionOffset;
        mLineRect.right = rightX + (nextRightX - rightX) * positionOffset;
        // The line sits on the bottom edge at the view's height at scroll time, so setter and size
        // changes show on the next scroll.
        mLineRect.top = getHeight() - mLineHeight;
        mLineRect.bottom = getHeight();

        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        mPositionDataList = dataList;
    }

    /**
     * @param mode MODE_MATCH_EDGE、MODE_WRAP_CONTENT 或 MODE_EXACTLY
     */
    public void setMode(int mode) {
        // Any value other than 0 or 1 behaves as MODE_EXACTLY; the default of 0 is
        // MODE_MATCH_EDGE.
        mMode = mode;
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
    }

    public void setColors(Integer... colors) {
        // The varargs array is wrapped as a fixed-size list.
        mColors = Arrays.asList(colors);
    }
}
