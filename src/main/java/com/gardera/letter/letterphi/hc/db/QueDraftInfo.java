package com.gardera.letter.letterphi.hc.db;

/**
 * 提问草稿 表的一行（greenDAO 实体）。
 * The key is named _id (get_id/set_id); a draft with a null key has not been inserted yet.
 */
public class QueDraftInfo {
    private Long _id;
    private String user_id;
    private String title;
    private String msg;

    public QueDraftInfo(Long _id, String user_id, String title, String msg) {
        this._id = _id;
        this.user_id = user_id;
        this.title = title;
        this.msg = msg;
    }

    public QueDraftInfo() {
    }

    public Long get_id() {
        return this._id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getUser_id() {
        return this.user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMsg() {
        return this.msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
