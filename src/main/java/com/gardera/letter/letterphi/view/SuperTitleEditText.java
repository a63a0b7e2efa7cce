/*
 * An EditText that reruns a paste from the context menu so that line breaks are removed from the
 * clipboard text. onTextContextMenuItem records the text and selection, lets the platform handle
 * the menu item, and for paste calls onTextPaste. That method rebuilds the text from the saved
 * copy and places the cursor after the inserted text.
 */
package com.gardera.letter.letterphi.view;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Toast;

import com.blankj.utilcode.util.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class SuperTitleEditText extends EditText implements MenuItem.OnMenuItemClickListener {

    private String mLastTxt;
    private int mLastSelStart;
    private int mLastSelEnd;

    public SuperTitleEditText(Context context) {
        super(context);
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // The text and selection are captured before super runs, because the paste has already
        // changed them by the time onTextPaste is called.
        mLastTxt = getText().toString();
        mLastSelStart = getSelectionStart();
        mLastSelEnd = getSelectionEnd();
        boolean consumed = super.onTextContextMenuItem(id);
        switch (id) {
            case android.R.id.paste:
                onTextPaste();
                break;
        }
        return consumed;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        NBSEventTraceEngine.onMenuItemClickEnter(menuItem, this);
        // Menu items set up with this listener are routed through the same path as the built-in
        // context menu, so a paste item here also strips line breaks.
        boolean onTextContextMenuItem = onTextContextMenuItem(menuItem.getItemId());
        NBSEventTraceEngine.onMenuItemClickExit();
        return onTextContextMenuItem;
    }

    public void onTextPaste(){
        Toast.makeText(getContext(),"粘贴!", Toast.LENGTH_SHORT).show();
        ClipboardManager mClipData = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // If the clipboard is missing, holds no text or the text is empty, the platform's own
        // paste result stays in place; the toast has already been shown either way.
        if (mClipData != null && (mClipData.getText() != null)) {
            String text = mClipData.getText().toString();
            if(!TextUtils.isEmpty(text)){
                String newss = text.toString().replaceAll("\n","");
                LogUtils.e("粘贴板新的内容" + newss, mLastTxt);
                setText("");
                // This rebuilds the whole text from the pre-paste text, with the clipboard text
                // replacing the selection or inserted at the cursor. Only "\n" is removed.
                int start = Math.min(mLastSelStart, mLastSelEnd);
                int end = Math.max(mLastSelStart, mLastSelEnd);
                // A negative selection start, such as -1 when there is no cursor, makes the
                // clipboard text go at the end. Example: saved "abc" with selection 1..2 and
                // clipboard "x\ny" gives "axyc", with the cursor at 3.
                if (start < 0) {
                    start = mLastTxt.length();
                    end = start;
                }
                setText(mLastTxt.substring(0, start) + newss + mLastTxt.substring(end));
                setSelection(start + newss.length());
            }
        }
    }
}
