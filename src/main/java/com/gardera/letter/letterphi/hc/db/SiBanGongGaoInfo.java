/*
 * Holds one 四板 notice-type row with code, name and tick state, using the same camel-case accessors
 * as AGuGongGaoInfo.
 */
package com.gardera.letter.letterphi.hc.db;

/**
 * 四板公告类型 表的一行（greenDAO 实体）。
 * isClick holds the text "true" for a ticked filter entry.
 */
public class SiBanGongGaoInfo {
    private Long id;
    private String noticeCode;
    private String noticeName;
    /**
     * Null after the empty constructor, so a fresh bean does not equal "true" here.
     */
    private String isClick;

    /**
     * Code precedes name, matching AGuGongGaoInfo; a swap of these two Strings compiles and shows
     * only as wrong data.
     */
    public SiBanGongGaoInfo(Long id, String noticeCode, String noticeName, String isClick) {
        this.id = id;
        this.noticeCode = noticeCode;
        this.noticeName = noticeName;
        this.isClick = isClick;
    }

    public SiBanGongGaoInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getNoticeCode() {
        return this.noticeCode;
    }

    public void setNoticeCode(String noticeCode) {
        this.noticeCode = noticeCode;
    }

    public String getNoticeName() {
        return this.noticeName;
    }

    public void setNoticeName(String noticeName) {
        this.noticeName = noticeName;
    }

    public String getIsClick() {
        return this.isClick;
    }

    public void setIsClick(String isClick) {
        this.isClick = isClick;
    }
}
