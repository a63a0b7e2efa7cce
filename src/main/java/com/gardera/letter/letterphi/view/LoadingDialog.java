/*
 * A full-window translucent dialog without a title that shows a progress layout centered on screen
 * and closes on a touch outside its content.
 */
package com.gardera.letter.letterphi.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import com.gardera.letter.letterphi.R;

public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading_layut);
        ProgressBar progressBar = (ProgressBar) findViewById(R.id.progressBar);
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.CENTER;
        // Pushes the changed attributes back to the window so that the centered gravity is
        // applied.
        onWindowAttributesChanged(wl);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }
}
