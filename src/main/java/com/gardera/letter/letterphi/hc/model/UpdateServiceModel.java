/*
 * Carries one public int count, which is 0 until assigned.
 */
package com.gardera.letter.letterphi.hc.model;

//服务界面热点更新
public class UpdateServiceModel {
    public int count;
}
