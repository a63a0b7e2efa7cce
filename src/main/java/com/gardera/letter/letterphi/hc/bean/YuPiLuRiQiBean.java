package com.gardera.letter.letterphi.hc.bean;

/**
 * One date option of the result screen's date filter (一周, 一月, 三月, 六月, 一年, 全部). startDate and
 * endDate are the range sent with the search; both are empty for "全部". isClick is "true" for the
 * chosen option and "" for the others.
 */
public class YuPiLuRiQiBean {
    private String data;
    private String startDate;
    private String endDate;
    private String isClick;

    public YuPiLuRiQiBean() {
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
