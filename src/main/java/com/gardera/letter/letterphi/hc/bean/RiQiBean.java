package com.gardera.letter.letterphi.hc.bean;

/**
 * The plate popup's own copy of one date option, so marks made in the popup do not touch the
 * YuPiLuRiQiBean list until confirm. Fields as in YuPiLuRiQiBean: the label (一周 … 全部), the date
 * range, and isClick ("true" when chosen, "" otherwise).
 */
public class RiQiBean {
    private String data;
    private String startDate;
    private String endDate;
    private String isClick;

    public RiQiBean() {
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getIsClick() {
        return isClick;
    }

    public void setIsClick(String isClick) {
        this.isClick = isClick;
    }
}
