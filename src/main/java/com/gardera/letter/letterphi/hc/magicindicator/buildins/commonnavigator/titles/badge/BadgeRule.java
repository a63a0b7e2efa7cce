/*
 * Places a badge by combining a BadgeAnchor with an integer offset. Both are plain mutable fields
 * with no validation.
 */
package com.gardera.letter.letterphi.hc.magicindicator.buildins.commonnavigator.titles.badge;

/**
 * badge的定位规则：锚点加偏移量
 */
public class BadgeRule {
    /**
     * The anchor stays null until setAnchor is called, and mOffset starts at 0.
     */
    private BadgeAnchor mAnchor;
    private int mOffset;

    public BadgeAnchor getAnchor() {
        return mAnchor;
    }

    public void setAnchor(BadgeAnchor anchor) {
        mAnchor = anchor;
    }

    public void setOffset(int offset) {
        mOffset = offset;
    }

    public int getOffset() {
        return mOffset;
    }
}
