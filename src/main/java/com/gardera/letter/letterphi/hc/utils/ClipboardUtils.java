/*
 * Wraps the system clipboard in a lazily created singleton bound to the application context.
 * Callers register their own listener type, and each one is wrapped in a platform listener that
 * passes the clipboard manager along. The wrapper is kept in a map so the same caller listener can
 * later be unregistered. copyText replaces the primary clip with a plain-text clip.
 */
package com.gardera.letter.letterphi.hc.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.gardera.letter.letterphi.LetterPhiApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * 剪贴板工具类，使用应用的 Context
 */
public class ClipboardUtils {

    private static ClipboardUtils sInstance;

    private final ClipboardManager mClipboardManager;

    /**
     * Maps each caller listener to the platform wrapper registered for it; removal needs that
     * exact wrapper object, because the platform only knows the wrapper.
     */
    private final Map<OnPrimaryClipChangedListener, ClipboardManager.OnPrimaryClipChangedListener> mListenerWrappers =
            new HashMap<>();

    /**
     * 剪贴板内容变化的监听
     */
    public interface OnPrimaryClipChangedListener {
        void onPrimaryClipChanged(ClipboardManager clipboardManager);
    }

    private ClipboardUtils(Context context) {
        mClipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    public static synchronized ClipboardUtils getInstance() {
        if (sInstance == null) {
            sInstance = new ClipboardUtils(LetterPhiApplication.getInstance().getApplicationContext());
        }
        return sInstance;
    }

    /**
     * 添加剪贴板内容变化的监听
     */
    public void addOnPrimaryClipChangedListener(final OnPrimaryClipChangedListener listener) {
        // A listener that is already registered is ignored, so adding it twice still gives one
        // callback per change.
        if (mListenerWrappers.containsKey(listener)) {
            return;
        }
        ClipboardManager.OnPrimaryClipChangedListener wrapper = new ClipboardManager.OnPrimaryClipChangedListener() {
            @Override
            public void onPrimaryClipChanged() {
                listener.onPrimaryClipChanged(mClipboardManager);
            }
        };
        mListenerWrappers.put(listener, wrapper);
        mClipboardManager.addPrimaryClipChangedListener(wrapper);
    }

    /**
     * 移除剪贴板内容变化的监听
     */
    public void removeOnPrimaryClipChangedListener(OnPrimaryClipChangedListener listener) {
        // Removing a listener that was never added finds no wrapper and does nothing.
        ClipboardManager.OnPrimaryClipChangedListener wrapper = mListenerWrappers.remove(listener);
        if (wrapper != null) {
            mClipboardManager.removePrimaryClipChangedListener(wrapper);
        }
    }

    /**
     * 复制纯文本到剪贴板
     *
     * @param label 剪贴板数据的标签
     * @param text  复制的文本
     */
    public void copyText(String label, String text) {
        mClipboardManager.setPrimaryClip(ClipData.newPlainText(label, text));
    }
}
