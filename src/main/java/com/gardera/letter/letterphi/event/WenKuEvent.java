package com.gardera.letter.letterphi.event;

/**
 * 文库没有加载出来，点击重新加载
 */
public class WenKuEvent {
}
