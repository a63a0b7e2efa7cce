/*
 * A row for a multi-type list: getItemType lets a BaseRecyclerViewAdapterHelper adapter pick a
 * layout per row, while the row also carries text, a position and a search result protocol object,
 * all set after construction.
 */
package com.gardera.letter.letterphi.hc.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.gardera.letter.letterphi.protocol.StockHotSearchTAllResultDataProtocol;

import java.io.Serializable;

public class StockHotSearchBean implements MultiItemEntity, Serializable {
    /**
     * Title and Content are the intended item type values, but the constructor accepts any int
     * without checking it against them.
     */
    public static final int Title = 1;
    public static final int Content = 2;
    /**
     * Fixed at construction and has no setter, so changing a row's type means creating a new
     * instance.
     */
    private int itemType;
    private String textString;
    private int position;
    /**
     * Java serialization of this bean also serializes this object, so it throws
     * NotSerializableException if the referenced object does not itself implement Serializable.
     */
    private StockHotSearchTAllResultDataProtocol stockHotSearchTAllResultDataProtocol;

    @Override
    public int getItemType() {
        return itemType;
    }

    public StockHotSearchBean(int itemType) {
        this.itemType = itemType;
    }

    public String getTextString() {
        return textString;
    }

    public void setTextString(String textString) {
        this.textString = textString;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public StockHotSearchTAllResultDataProtocol getStockHotSearchTAllResultDataProtocol() {
        return stockHotSearchTAllResultDataProtocol;
    }

    public void setStockHotSearchTAllResultDataProtocol(StockHotSearchTAllResultDataProtocol stockHotSearchTAllResultDataProtocol) {
        this.stockHotSearchTAllResultDataProtocol = stockHotSearchTAllResultDataProtocol;
    }

    @Override
    public String toString() {
        return "StockHotSearchBean{" +
                "itemType=" + itemType +
                ", textString='" + textString + '\'' +
                ", position=" + position +
                ", stockHotSearchTAllResultDataProtocol=" + stockHotSearchTAllResultDataProtocol +
                '}';
    }
}
