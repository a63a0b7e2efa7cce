/*
 * Holds one notice type of the 四板 hosted-company group, with code, name and tick state. It mirrors
 * SiBanGongGaoGuaPaiInfo, snake_case accessors included, but as a separate entity it keeps the two
 * groups apart.
 */
package com.gardera.letter.letterphi.hc.db;

/**
 * 四板托管企业公告类型 表的一行（greenDAO 实体）。
 * isClick holds the text "true" for a ticked filter entry.
 */
public class SiBanGongGaoTuoGuanInfo {
    private Long id;
    private String notice_code;
    private String notice_name;
    /**
     * Kept on each row, so ticks here are independent of those in the listed-company group.
     */
    private String isClick;

    /**
     * Code first, then name; the compiler cannot catch a swap, since both are Strings.
     */
    public SiBanGongGaoTuoGuanInfo(Long id, String notice_code, String notice_name, String isClick) {
        this.id = id;
        this.notice_code = notice_code;
        this.notice_name = notice_name;
        this.isClick = isClick;
    }

    public SiBanGongGaoTuoGuanInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getNotice_code() {
        return this.notice_code;
    }

    public void setNotice_code(String notice_code) {
        this.notice_code = notice_code;
    }

    public String getNotice_name() {
        return this.notice_name;
    }

    public void setNotice_name(String notice_name) {
        this.notice_name = notice_name;
    }

    public String getIsClick() {
        return this.isClick;
    }

    public void setIsClick(String isClick) {
        this.isClick = isClick;
    }
}
