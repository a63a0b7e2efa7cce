package com.gardera.letter.letterphi.event;

/**
    清除四板内容
 */
public class ClearSiBanEditTextModel {
}
