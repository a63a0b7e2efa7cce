/*
 * Holds one title's outer bounds and its content bounds, both in title-container coordinates;
 * width() measures the outer bounds only.
 */
package com.gardera.letter.letterphi.hc.magicindicator.buildins.commonnavigator.model;

/**
 * 保存指示器标题的坐标
 */
public class PositionData {
    public int mLeft;
    public int mTop;
    public int mRight;
    public int mBottom;
    public int mContentLeft;
    public int mContentTop;
    public int mContentRight;
    public int mContentBottom;

    public int width() {
        return mRight - mLeft;
    }
}
