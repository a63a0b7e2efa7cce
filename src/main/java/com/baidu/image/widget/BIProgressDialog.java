/*
 * Untitled dialog with a transparent background that shows the dialog_progress layout, with an
 * optional message in loading_tv.
 */
package com.baidu.image.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

public class BIProgressDialog extends BIDialog {

	private ImageView mProgress;
	private TextView mContent;
	private String mText;

    public BIProgressDialog(Context context) {
        super(context);
        mContext = context;
    }
    
    private Context mContext;

    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, so this call comes
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_progress);
        mProgress = (ImageView)findViewById(R.id.progress_iv);
        mContent = (TextView)findViewById(R.id.loading_tv);
        if (!TextUtils.isEmpty(mText)) {
			mContent.setText(mText);
		}
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }
    
    @Override  
    public void onWindowFocusChanged(boolean hasFocus) {  
        // Any loss of window focus dismisses the dialog, so a window that takes focus over it
        // closes it.
        if (!hasFocus) {  
            dismiss();  
        }  
    } 

}
