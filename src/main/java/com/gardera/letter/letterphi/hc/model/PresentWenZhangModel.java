/*
 * Carries one public keyWord string, which is null until assigned.
 */
package com.gardera.letter.letterphi.hc.model;

public class PresentWenZhangModel {
    public String keyWord;
}
