package com.gardera.letter.letterphi.event;

/**
 * 筛选条件选择完成: ids holds the selected condition ids joined by "DOT", names the selected
 * names.
 */
public class ConditionEvent {
    private String ids;
    private String names;

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public String getNames() {
        return names;
    }

    public void setNames(String names) {
        this.names = names;
    }
}
