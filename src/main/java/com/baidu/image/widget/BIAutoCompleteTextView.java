/*
 * Multi-value auto-complete text field that adds only a context constructor to the AppCompat base
 * widget.
 */
package com.baidu.image.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatMultiAutoCompleteTextView;

public class BIAutoCompleteTextView extends AppCompatMultiAutoCompleteTextView {

    public BIAutoCompleteTextView(Context context) {
        super(context);
    }
}
