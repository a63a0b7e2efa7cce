// Stand-in for the Umeng push SDK: the device's push tags. The real manager syncs them with
// Umeng's servers; here they are kept in memory and every call answers its callback at once.
package com.umeng.message.tag;

import com.umeng.message.common.inter.ITagManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class TagManager {

    /** Callback that takes the result object; the list form hands on to it. */
    public interface TCallBack extends ITagManager.TagListCallBack {
        void onMessage(boolean isSuccess, ITagManager.Result result);

        @Override
        default void onMessage(boolean isSuccess, List<String> result) {
            onMessage(isSuccess, new ITagManager.Result(isSuccess ? "ok" : "fail", result));
        }
    }

    private final Set<String> mTags = new LinkedHashSet<>();

    public void addTags(ITagManager.TagListCallBack callBack, String... tags) {
        List<String> result;
        synchronized (mTags) {
            mTags.addAll(Arrays.asList(tags));
            result = new ArrayList<>(mTags);
        }
        answer(callBack, result);
    }

    public void deleteTags(ITagManager.TagListCallBack callBack, String... tags) {
        List<String> result;
        synchronized (mTags) {
            mTags.removeAll(Arrays.asList(tags));
            result = new ArrayList<>(mTags);
        }
        answer(callBack, result);
    }

    /** Answers with the tags added and not deleted since start. */
    public void getTags(ITagManager.TagListCallBack callBack) {
        List<String> result;
        synchronized (mTags) {
            result = new ArrayList<>(mTags);
        }
        answer(callBack, result);
    }

    private static void answer(ITagManager.TagListCallBack callBack, List<String> result) {
        if (callBack != null) {
            callBack.onMessage(true, result);
        }
    }
}
