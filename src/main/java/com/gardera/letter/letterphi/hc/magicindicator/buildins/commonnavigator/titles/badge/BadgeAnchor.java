package com.gardera.letter.letterphi.hc.magicindicator.buildins.commonnavigator.titles.badge;

/**
 * badge定位方式
 */
public enum BadgeAnchor {
    /**
     * The constants carry no values; an anchor only picks which edge or center the badge is placed
     * against.
     */
    LEFT, // 左边
    TOP, // 上边
    RIGHT, // 右边
    BOTTOM, // 下边
    CONTENT_LEFT, // 内容左边
    CONTENT_TOP, // 内容上边
    CONTENT_RIGHT, // 内容右边
    CONTENT_BOTTOM, // 内容下边
    CENTER_X, // x轴中心
    CENTER_Y, // y轴中心
    LEFT_EDGE_CENTER_X, // 左边缘x轴中心
    TOP_EDGE_CENTER_Y, // 上边缘y轴中心
    RIGHT_EDGE_CENTER_X, // 右边缘x轴中心
    BOTTOM_EDGE_CENTER_Y // 下边缘y轴中心
}
