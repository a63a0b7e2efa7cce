package com.gardera.letter.letterphi.event;

/**
 * 清除a股EditText 内容
 */
public class ClearAGuEditTextModel {
}
