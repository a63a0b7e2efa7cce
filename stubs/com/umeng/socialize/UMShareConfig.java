// Stand-in for the Umeng share SDK: per-call settings handed to UMShareAPI.setShareConfig.
package com.umeng.socialize;

public class UMShareConfig {

    public boolean isNeedAuthOnGetUserInfo = false;
}
