/*
 * Untitled, transparent-background dialog that shows the update_dialog_progress layout with an
 * optional message in loading_tv, and closes itself whenever its window loses focus.
 */
package com.baidu.image.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.widget.TextView;

public class BIUpdateProgressDialog extends BIDialog {

	private TextView mContent;
	private String mText;

    public BIUpdateProgressDialog(Context context) {
        super(context);
        mContext = context;
    }
    
    private Context mContext;

    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, because window features cannot be requested after
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.update_dialog_progress);
        mContent = (TextView)findViewById(R.id.loading_tv);
        if (!TextUtils.isEmpty(mText)) {
			mContent.setText(mText);
		}
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }
    
    @Override  
    public void onWindowFocusChanged(boolean hasFocus) {  
        // Any loss of focus, such as another window coming on top, dismisses the dialog.
        if (!hasFocus) {  
            dismiss();  
        }  
    } 

}
