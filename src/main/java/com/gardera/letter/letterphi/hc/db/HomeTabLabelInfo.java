/*
 * Pairs a home-screen tab's numeric id with its label, and keeps the nullable row key in id apart
 * from the tab id.
 */
package com.gardera.letter.letterphi.hc.db;

/**
 * 首页标签 表的一行（greenDAO 实体）。
 */
public class HomeTabLabelInfo {
    private Long id;
    /**
     * A primitive int, so a bean built with the empty constructor reads 0 here rather than null,
     * unlike id.
     */
    private int tabId;
    private String tabName;

    public HomeTabLabelInfo(Long id, int tabId, String tabName) {
        this.id = id;
        this.tabId = tabId;
        this.tabName = tabName;
    }

    public HomeTabLabelInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getTabId() {
        return this.tabId;
    }

    public void setTabId(int tabId) {
        this.tabId = tabId;
    }

    public String getTabName() {
        return this.tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }
}
