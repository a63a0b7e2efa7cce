/*
 * Records one search keyword for an account id together with a time value, keyed by the nullable
 * id.
 */
package com.gardera.letter.letterphi.hc.db;

/**
 * 搜索记录 表的一行（greenDAO 实体）。
 */
public class SearchHistoryInfo {
    private Long id;
    private String accidId;
    private String keyword;
    /**
     * A primitive long, so it reads 0 until set; the class stores whatever number it is given and
     * does not say which clock or unit that number uses.
     */
    private long time;

    public SearchHistoryInfo(Long id, String accidId, String keyword, long time) {
        this.id = id;
        this.accidId = accidId;
        this.keyword = keyword;
        this.time = time;
    }

    public SearchHistoryInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAccidId() {
        return this.accidId;
    }

    public void setAccidId(String accidId) {
        this.accidId = accidId;
    }

    public String getKeyword() {
        return this.keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public long getTime() {
        return this.time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
