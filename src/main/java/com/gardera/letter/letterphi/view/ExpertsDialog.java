/*
 * Shows an expert-level dialog. ExpertIconFactory picks an icon and message from the level string,
 * which appear over a light image that spins continuously. A confirm button closes the dialog.
 * Construct it with the level, then call showDialog, which configures the window before showing
 * it.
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
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.utils.ExpertIconFactory;

@NBSInstrumented
public class ExpertsDialog extends Dialog implements View.OnClickListener{
    private final TextView mTv_lv_txt;
    private final ImageView mIv_experts_lv;

    public ExpertsDialog(@NonNull Context context, String lv) {
        super(context);
        setContentView(R.layout.dialog_experts);

        ImageView iv_light= (ImageView) findViewById(R.id.iv_light);
        ImageButton ib_zhen_ok= (ImageButton) findViewById(R.id.ib_zhen_ok);
        mTv_lv_txt = (TextView) findViewById(R.id.tv_lv_txt);
        mIv_experts_lv = (ImageView) findViewById(R.id.iv_experts_lv);
        ib_zhen_ok.setOnClickListener(this);
        // Pivots at the image centre (0.5 of its own width and height) and turns from 0 to 359
        // degrees.
        RotateAnimation rotateAnimation = new RotateAnimation(0,359, Animation.RELATIVE_TO_SELF,0.5f
                ,Animation.RELATIVE_TO_SELF,0.5f);
        // One turn takes 5000 ms. A repeat count of -1 is Animation.INFINITE, and RESTART with a
        // linear interpolator gives a steady, unending spin with no easing.
        rotateAnimation.setDuration(5000);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setRepeatCount(-1);
        rotateAnimation.setRepeatMode(Animation.RESTART);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        iv_light.setAnimation(rotateAnimation);
        rotateAnimation.start();
        // The same lv string selects both the icon resource and the message text.
        mIv_experts_lv.setImageResource(ExpertIconFactory.getInstance().getExpertIcon(lv));
        mTv_lv_txt.setText(ExpertIconFactory.getInstance().getExpertMsg(lv));

    }
    public void showDialog(){

        // Window settings are applied before show() so the first display already uses them: the
        // enter/exit animation style, a transparent background in place of the default one, and a
        // centred, full-width window whose height wraps its content.
        Window window = getWindow();
        window.setWindowAnimations(R.style.style_dialog);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        //设置 Dialog 窗口属性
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
        // Only the confirm button's id dismisses the dialog; any other id falls through with no
        // effect.
        switch (v.getId()){
            case R.id.ib_zhen_ok:
                dismiss();
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
