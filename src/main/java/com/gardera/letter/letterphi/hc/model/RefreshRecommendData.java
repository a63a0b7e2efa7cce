/*
 * Carries one public int selectorPosition, which is 0 until assigned.
 */
package com.gardera.letter.letterphi.hc.model;

public class RefreshRecommendData {
    public int selectorPosition;
}
