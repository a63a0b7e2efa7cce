package com.baidu.image.widget.view;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.image.widget.BIToast;

/**
 * Keeps an EditText free of emoji and within maxLen characters, and shows the count as
 * "n/maxLen" in the counter view. Text that is too long is cut at maxLen with a toast.
 */
public class NoEmojiWatcher implements TextWatcher {

    private Activity mActivity;
    private int mMaxLen;
    private EditText mEditText;
    private TextView mCounter;
    // set while this watcher rewrites the text, so the rewrite is not handled again
    private boolean mEditing;

    public NoEmojiWatcher(Activity activity, int maxLen, EditText editText, TextView counter) {
        mActivity = activity;
        mMaxLen = maxLen;
        mEditText = editText;
        mCounter = counter;
        updateCounter(editText.length());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (mEditing) {
            return;
        }
        String text = s.toString();
        String filtered = removeEmoji(text);
        boolean cut = false;
        if (filtered.length() > mMaxLen) {
            filtered = filtered.substring(0, mMaxLen);
            cut = true;
        }
        if (!filtered.equals(text)) {
            // The cursor stays behind the same kept character it was behind before.
            int selection = mEditText.getSelectionEnd();
            if (selection < 0 || selection > text.length()) {
                selection = text.length();
            }
            int newSelection = Math.min(removeEmoji(text.substring(0, selection)).length(), filtered.length());
            mEditing = true;
            mEditText.setText(filtered);
            mEditText.setSelection(newSelection);
            mEditing = false;
        }
        if (cut) {
            BIToast.toast(mActivity, "最多只能输入" + mMaxLen + "个字");
        }
        updateCounter(filtered.length());
    }

    private void updateCounter(int length) {
        if (mCounter != null) {
            mCounter.setText(length + "/" + mMaxLen);
        }
    }

    /**
     * Drops characters outside the basic plane (emoji are surrogate pairs) and the symbol block
     * U+2600 to U+27FF.
     */
    private static String removeEmoji(String text) {
        StringBuilder builder = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); ) {
            int codePoint = text.codePointAt(i);
            boolean emoji = Character.isSupplementaryCodePoint(codePoint)
                    || Character.isSurrogate((char) codePoint)
                    || (codePoint >= 0x2600 && codePoint <= 0x27FF)
                    || (codePoint >= 0xFE00 && codePoint <= 0xFE0F)
                    || codePoint == 0x200D;
            if (!emoji) {
                builder.appendCodePoint(codePoint);
            }
            i += Character.charCount(codePoint);
        }
        return builder.toString();
    }
}
