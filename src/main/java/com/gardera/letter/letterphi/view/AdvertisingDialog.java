/*
 * Shows a non-cancelable, centered advertising dialog and hands its content container to an
 * AdvertisingDialogPresenter. Callers open it through showDialog, which records an analytics event
 * and sizes the window before calling show.
 */
package com.gardera.letter.letterphi.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.hc.presenter.AdvertisingDialogPresenter;
import com.umeng.analytics.MobclickAgent;

public class AdvertisingDialog extends Dialog {
    private final AdvertisingDialogPresenter mAdvertisingDialogPresenter;

    public AdvertisingDialog(@NonNull Context context) {
        super(context);
        // The content view must be set before findViewById, or cl_auto would be null when passed
        // to the presenter.
        setContentView(R.layout.dialog_advertising);
        // With cancelable false, neither back presses nor touches outside close the dialog, so
        // only an explicit dismiss does.
        setCancelable(false);

        ConstraintLayout cl_auto = findViewById(R.id.cl_auto);

        mAdvertisingDialogPresenter = new AdvertisingDialogPresenter(cl_auto,this);
    }

    /**
     * 展示弹窗
     */
    public void showDialog() {
        MobclickAgent.onEvent(getContext(), "Open_Banner_Home");
        Window window = getWindow();
        window.setWindowAnimations(R.style.style_dialog);
        // A transparent window background lets the layout's own shape show in place of the default
        // dialog frame.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        //获取LayoutParams
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.CENTER;
        // Full screen width with height fitted to content; setAttributes applies these values
        // before show.
        wl.width = LinearLayout.LayoutParams.MATCH_PARENT;
        wl.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
        show();
    }
}
