/*
 * Confirmation dialog whose onCreate inflates its layout and widens the transparent window to the
 * screen width minus twice a side padding dimension. It then fills the content, confirm and cancel
 * labels and wires both buttons to an OnConfirmClickListener. Text and gravity come from fields
 * that are read only in onCreate, so they must be set before the dialog is first shown. Confirm
 * only notifies the listener, while cancel dismisses the dialog when no listener is set.
 */
package com.baidu.image.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

public class BIConfirmDialog extends BIDialog {

    private TextView mContent;
    private TextView mConfirm;
    private TextView mCancel;
    private OnConfirmClickListener mListener;
    private String mContentText;
    private int mConfirmText;
    private int mCancelText;
    private Context mContext;
    /**
     * -1 keeps the layout's gravity; any value of 0 or more is applied to the content view.
     */
    private int mGravity = -1;

    public BIConfirmDialog(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_confirm);

        // set dialog layout params
        Window dialogWindow = this.getWindow();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = mContext.getResources().getDisplayMetrics();
        // A 1080-pixel-wide screen with a 24-pixel padding dimension gives a 1032-pixel dialog.
        lp.width = (int) (d.widthPixels -
                (2 * mContext.getResources().getDimension(R.dimen.dialog_padding_left)));
        dialogWindow.setAttributes(lp);

        mContent = (TextView)findViewById(R.id.content);
        if (mGravity > -1) {
            mContent.setGravity(mGravity);
        }
        mConfirm = (TextView)findViewById(R.id.confirm);
        mCancel = (TextView)findViewById(R.id.cancel);

        if (!TextUtils.isEmpty(mContentText)) {
            mContent.setText(mContentText);
        }
        // Resource ids are positive, so 0 leaves the label from the layout.
        if (mConfirmText > 0) {
            mConfirm.setText(mConfirmText);
        }
        if (mCancelText > 0) {
            mCancel.setText(mCancelText);
        }

        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // With a listener set, cancel does not dismiss either, so the listener must close
                // the dialog.
                if (mListener != null) {
                    mListener.onCancel();
                } else {
                    dismiss();
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        mConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // Confirm never dismisses here; closing the dialog is left to the listener.
                if (mListener != null) {
                    mListener.onConfirm();
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        mListener = listener;
    }

    public interface OnConfirmClickListener {
        void onConfirm();

        void onCancel();
    }
}
