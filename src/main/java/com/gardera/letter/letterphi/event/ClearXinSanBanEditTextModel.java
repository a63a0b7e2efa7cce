package com.gardera.letter.letterphi.event;

/**

        清除新三板内容
 */
public class ClearXinSanBanEditTextModel {
}
