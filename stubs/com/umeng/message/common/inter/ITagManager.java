// Stand-in for the Umeng push SDK: the tag manager's result type and list callback.
package com.umeng.message.common.inter;

import java.util.List;

public interface ITagManager {

    /** Outcome of a tag call: "ok" or "fail", and the tags the device holds afterwards. */
    class Result {
        public String status;
        public List<String> tags;

        public Result(String status, List<String> tags) {
            this.status = status;
            this.tags = tags;
        }
    }

    /** Answered with the tags the device holds after the call. */
    interface TagListCallBack {
        void onMessage(boolean isSuccess, List<String> result);
    }
}
