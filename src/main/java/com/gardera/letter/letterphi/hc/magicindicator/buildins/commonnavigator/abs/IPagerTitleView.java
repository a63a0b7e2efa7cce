package com.gardera.letter.letterphi.hc.magicindicator.buildins.commonnavigator.abs;

/**
 * Every callback passes total along with index, so a title can tell where it sits among all titles
 * without holding the list.
 */
public interface IPagerTitleView {
    /**
     * 不被选中时的回调
     *
     * @param index 下标
     * @param total 一共的标题个数
     */
    void onDeselected(int index, int total);

    /**
     * 选中时的回调
     *
     * @param index 被选中的下标
     * @param total 一共的标题个数
     */
    void onSelected(int index, int total);

    /**
     * 进入该标题
     *
     * @param index        下标
     * @param total        一共的标题个数
     * @param enterPercent 进入的百分比
     * @param leftToRight  是否从左到右
     */
    void onEnter(int index, int total, float enterPercent, boolean leftToRight);

    /**
     * 离开该标题
     *
     * @param index        下标
     * @param total        一共的标题个数
     * @param leavePercent 离开的百分比
     * @param leftToRight  是否从左到右
     */
    void onLeave(int index, int total, float leavePercent, boolean leftToRight);
}
