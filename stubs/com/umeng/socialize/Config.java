// Stand-in for the Umeng share SDK: its global settings. The flag is kept; sign-in here needs no
// separate authorisation step, so nothing reads it.
package com.umeng.socialize;

public class Config {

    public static boolean isNeedAuth = false;
}
