package com.gardera.letter.letterphi.hc.bean;

/**
 * The plate popup's own copy of one date option, so marks made in the popup do not touch the
 * YuPiLuRiQiBean list until confirm. Fields as in YuPiLuRiQiBean: the label (一周 … 全部), the date
 * range, and isClick ("true" when chosen, "" otherwise).
 */
public class RiQiBean extends YuPiLuRiQiBean {
}
