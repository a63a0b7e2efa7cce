package com.gardera.letter.letterphi.hc.magicindicator.buildins.commonnavigator.abs;

import com.gardera.letter.letterphi.hc.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/**
 * 标题栏指示器接口
 */
public interface IPagerIndicator {
    /**
     * 翻页时的回调
     *
     * @param position             当前页
     * @param positionOffset       页内偏移百分比
     * @param positionOffsetPixels 页内偏移像素值
     */
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    /**
     * 页面被选中后的回调
     *
     * @param position 被选中的页
     */
    void onPageSelected(int position);

    /**
     * 翻页滚动状态改变回调
     *
     * @param state 滚动的状态
     */
    void onPageScrollStateChanged(int state);

    /**
     * 位置数据准备完成
     *
     * @param dataList 标题栏的位置信息列表
     */
    void onPositionDataProvide(List<PositionData> dataList);
}
