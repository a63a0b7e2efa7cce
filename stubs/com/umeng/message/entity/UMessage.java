// Stand-in for the Umeng push SDK: a received push message, with its custom text and extra
// key/value pairs as the notification click handler reads them.
package com.umeng.message.entity;

import java.util.HashMap;
import java.util.Map;

public class UMessage {

    public String custom = "";

    public Map<String, String> extra = new HashMap<>();
}
