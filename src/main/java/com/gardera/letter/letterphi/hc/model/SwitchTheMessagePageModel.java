/*
 * Carries one public int type, which is 0 until assigned.
 */
package com.gardera.letter.letterphi.hc.model;

//切换到对应界面
public class SwitchTheMessagePageModel {
    public int type;
}
