/*
 * Dialog base for the widget dialogs, passing the plain and themed Dialog constructors through
 * unchanged.
 */
package com.baidu.image.widget;

import android.app.Dialog;
import android.content.Context;

public class BIDialog extends Dialog {
    public BIDialog(Context context, int theme) {
        super(context,theme);
    }

    public BIDialog(Context context) {
        super(context);
    }
}
