package com.gardera.letter.letterphi.hc.magicindicator.buildins.commonnavigator.abs;

/**
 * 可测量位置和大小的指示器标题
 */
public interface IMeasurablePagerTitleView extends IPagerTitleView {

    /**
     * 获取内容左边界
     *
     * @return int
     */
    int getContentLeft();

    /**
     * 获取内容上边界
     *
     * @return int
     */
    int getContentTop();

    /**
     * 获取内容右边界
     *
     * @return int
     */
    int getContentRight();

    /**
     * 获取内容下边界
     *
     * @return int
     */
    int getContentBottom();
}
