package com.gardera.letter.letterphi.event;

/**
     清除 寓pl楼 内容
 */
public class ClearYuPiLouEditTextModel {
}
