/*
 * Carries one cell of a multi-type topic grid. getItemType reports the kind fixed by the
 * constructor, and the other fields are plain holders that are set one by one afterwards, so each
 * stays null (or false for allowCheck) until its setter runs.
 */
package com.gardera.letter.letterphi.hc.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.gardera.letter.letterphi.protocol.Child;

import java.util.List;

/**
 * One row of the topic selection grid. Item types: 0 points row, 1 group header, 2 topic,
 * 3 selection caption. The type is fixed at construction.
 */
public class TopicListBean implements MultiItemEntity {
    /**
     * Has no setter, so it cannot change after construction; a bean needed for a different row
     * kind must be built anew.
     */
    private int itemType;
    private String id;//话题id
    private String pid;//上级id
    private String textString;//显示的标题
    private List<Child> childrenList;//分类下的话题（类型1）
    private List<Child> child_children_list;//话题的下一级（类型2）
    /**
     * A primitive, so a new bean starts unticked (false) until setAllowCheck is called.
     */
    private boolean allowCheck;//是否选中

    public TopicListBean(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getTextString() {
        return textString;
    }

    public void setTextString(String textString) {
        this.textString = textString;
    }

    public void setChildrenList(List<Child> childrenList) {
        this.childrenList = childrenList;
    }

    public void setChild_children_list(List<Child> child_children_list) {
        this.child_children_list = child_children_list;
    }

    public boolean isAllowCheck() {
        return allowCheck;
    }

    public void setAllowCheck(boolean allowCheck) {
        this.allowCheck = allowCheck;
    }
}
