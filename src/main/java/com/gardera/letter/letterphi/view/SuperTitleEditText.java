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

/**
 * An EditText that removes line breaks from pasted text.
 */
@NBSInstrumented
public class SuperTitleEditText extends EditText implements MenuItem.OnMenuItemClickListener {

    private String mLastTxt;

    public SuperTitleEditText(Context context) {
        super(context);
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // The text is captured before super runs, because the paste has already changed it by the
        // time onTextPaste is called.
        mLastTxt = getText().toString();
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
        // Menu items take the same path as the text context menu, so a paste chosen here is also
        // cleaned.
        boolean onTextContextMenuItem = onTextContextMenuItem(menuItem.getItemId());
        NBSEventTraceEngine.onMenuItemClickExit();
        return onTextContextMenuItem;
    }

    public void onTextPaste(){
        Toast.makeText(getContext(),"粘贴!", Toast.LENGTH_SHORT).show();
        ClipboardManager mClipData = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (mClipData != null && (mClipData.getText() != null)) {
            String text = mClipData.getPrimaryClip().getItemAt(0).getText().toString();
            if(!TextUtils.isEmpty(text)){
                String newss = text.toString().replaceAll("\n","");
                LogUtils.e("粘贴板新的内容" + newss, mLastTxt);
                setText("");
                // This rebuilds the whole text as the pre-paste text plus the clipboard text, so
                // the paste always lands at the end, whatever the cursor or selection was. Only
                // "\n" is removed.
                setText(mLastTxt + newss);
                setSelection(getText().length());
            }
        }
    }
}
