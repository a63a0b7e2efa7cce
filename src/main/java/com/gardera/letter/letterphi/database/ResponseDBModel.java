/*
 * One cached server response, one field per responseTable column.
 */
package com.gardera.letter.letterphi.database;

public class ResponseDBModel {
    public int rowId;
    public String type;
    public String request;
    public String response;
    public long timestamp;
    public int deleteFlag;
}
