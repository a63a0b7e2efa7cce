/*
 * Stores a badge count for each tag name, with id as the nullable row key.
 */
package com.gardera.letter.letterphi.hc.db;

/**
 * 红点数量 表的一行（greenDAO 实体）。
 */
public class RedDotInfo {
    private Long id;
    private String tagName;
    /**
     * A primitive int, so a bean built with the empty constructor reports 0 until setCount runs,
     * while tagName stays null.
     */
    private int count;

    public RedDotInfo(Long id, String tagName, int count) {
        this.id = id;
        this.tagName = tagName;
        this.count = count;
    }

    public RedDotInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTagName() {
        return this.tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public int getCount() {
        return this.count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
