/*
 * Carries one public string, isLogin, and has no behaviour.
 */
package com.gardera.letter.letterphi.hc.model;

public class AddLogModel {
    public String isLogin;
}
