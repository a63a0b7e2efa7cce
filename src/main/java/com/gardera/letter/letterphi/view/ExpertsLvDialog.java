/*
 * Shows a level dialog without animation. ExpertIconFactory picks an icon and message for lv, and
 * a close image dismisses the dialog. showDialog sets the animation style and gives the window a
 * transparent background, centring and full width before calling show().
 */
package com.gardera.letter.letterphi.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.utils.ExpertIconFactory;

@NBSInstrumented
public class ExpertsLvDialog extends Dialog implements View.OnClickListener {
    private final ImageView mIv_lv;
    private final TextView mTv_lv_msg;

    public ExpertsLvDialog(@NonNull Context context, String lv) {
        super(context);
        setContentView(R.layout.dialog_experts_lv);

        // The close image is the only view given this listener.
        ImageView iv_close= (ImageView) findViewById(R.id.iv_close);
        iv_close.setOnClickListener(this);
        mIv_lv = (ImageView) findViewById(R.id.iv_lv);
        mTv_lv_msg = (TextView) findViewById(R.id.tv_lv_msg);
        // The same lv string chooses both the icon and the message.
        mIv_lv.setImageResource(ExpertIconFactory.getInstance().getExpertIcon(lv));
        mTv_lv_msg.setText(ExpertIconFactory.getInstance().getExpertMsg(lv));
    }
    public void showDialog(){
        // These window attributes must be set before show() to take effect on the first display.
        Window window = getWindow();
        window.setWindowAnimations(R.style.style_dialog);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity= Gravity.CENTER;
        wl.width=ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height=ViewGroup.LayoutParams.WRAP_CONTENT;

        window.setAttributes(wl);
        show();
    }


    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()){
            // Clicks on any other id are ignored.
            case R.id.iv_close:
                dismiss();
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
