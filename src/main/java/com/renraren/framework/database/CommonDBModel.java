/*
 * Plain holder for one row of the common table, with one field per column.
 */
package com.renraren.framework.database;

public class CommonDBModel {
    public int rowId;
    public String content;
    public long timestamp;
    public int deleteFlag;
}
