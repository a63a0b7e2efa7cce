/*
 * Finds the on-screen bounds of the title at a given index for a ViewPager-style indicator.
 * Indices inside the list return the stored entry. Indices outside it return a new entry built by
 * sliding the first or last entry sideways by whole widths.
 */
package com.gardera.letter.letterphi.hc.magicindicator;

import android.annotation.TargetApi;
import android.os.Build;

import com.gardera.letter.letterphi.hc.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/**
 * fragment 容器使用的工具类
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class FragmentContainerHelper {

    /**
     * 获取一个仿原生ViewPager的positionData
     *
     * @param positionDataList 指定数据源
     * @param index            指定index
     */
    public static PositionData getImitativePositionData(List<PositionData> positionDataList, int index) {
        PositionData result;
        // An in-range index returns the list's own object, so a caller that changes the result
        // changes the list entry. The list must not be empty: the out-of-range branch calls get on
        // the first or last entry, and get throws on an empty list.
        if (index >= 0 && index <= positionDataList.size() - 1) {
            result = positionDataList.get(index);
        } else {
            result = new PositionData();

            // 越界时以首个或末个位置为参照，按宽度平移推算
            PositionData referenceData;
            int offset;
            if (index < 0) {
                offset = index;
                referenceData = positionDataList.get(0);
            } else {
                // Example: with three entries and index 4, offset is 4 - 3 + 1 = 2, so the result
                // sits two widths right of the last entry. Index -1 keeps offset -1 and moves one
                // width left of the first entry.
                offset = index - positionDataList.size() + 1;
                referenceData = positionDataList.get(positionDataList.size() - 1);
            }

            result.mLeft = referenceData.mLeft + offset * referenceData.width();
            // Only the horizontal edges are shifted. The top and bottom edges are copied unchanged
            // from the reference entry.
            result.mTop = referenceData.mTop;
            result.mRight = referenceData.mRight + offset * referenceData.width();
            result.mBottom = referenceData.mBottom;
            result.mContentLeft = referenceData.mContentLeft + offset * referenceData.width();
            result.mContentTop = referenceData.mContentTop;
            result.mContentRight = referenceData.mContentRight + offset * referenceData.width();
            result.mContentBottom = referenceData.mContentBottom;
        }
        return result;
    }
}
