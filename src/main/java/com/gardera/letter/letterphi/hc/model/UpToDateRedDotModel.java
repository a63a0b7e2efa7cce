/*
 * Carries one public int count, which is 0 until assigned.
 */
package com.gardera.letter.letterphi.hc.model;

public class UpToDateRedDotModel {
    public int count;
}
