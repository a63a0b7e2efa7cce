/*
 * Carries one public int count, which is 0 until assigned.
 */
package com.gardera.letter.letterphi.hc.model;

//消息界面小红点更新
public class UpdateMessageModel {
    public int count;
}
