/*
 * Plain holder pairing a tab's display name with an integer id; the no-argument form leaves the
 * name null and the id 0.
 */
package com.gardera.letter.letterphi.hc.bean;

public class HomeTopTabBean {
    public String titleTabName;
    public int titleTabId;

    public HomeTopTabBean(String titleTabName, int titleTabId) {
        this.titleTabName = titleTabName;
        this.titleTabId = titleTabId;
    }
    public HomeTopTabBean() {
    }
}
