package com.gardera.letter.letterphi.event;

/**
 * 清除金钱数
 */
public class ClearGangGuEditTextModel {
}
