/*
 * Builds an empty-state placeholder: a full-width white vertical column, pushed down by 113dp of
 * top padding, that holds an icon, a message and a button from one layout. Each chainable setter
 * fills and reveals its part and makes the whole placeholder visible. Hiding the placeholder also
 * dismisses a login dialog if one is currently showing.
 */
package com.gardera.letter.letterphi.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardera.letter.letterphi.R;
import com.renraren.framework.utils.DensityUtil;

public class EmptyWarnView extends LinearLayout {

    private ImageView icon;

    private TextView message;

    private TextView button;


    public EmptyWarnView(Context context) {
        super(context);
        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                .WRAP_CONTENT));
        // dip2px converts 113 dp to pixels for the current screen density.
        setPadding(0, DensityUtil.dip2px(113), 0, 0);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // ARGB value for fully opaque white.
        setBackgroundColor(0xffffffff);

        inflate(context, R.layout.empty_view_layout, this);
        initView();
    }

    private Dialog mLoginDialog;
    private void initView() {
        icon = (ImageView) findViewById(R.id.icon);
        message = (TextView) findViewById(R.id.message);
        button = (TextView) findViewById(R.id.button);
    }

    public EmptyWarnView setIcon(@DrawableRes int resId) {
        // Resource ids are positive, so an id of 0 or less means no icon and leaves everything
        // unchanged.
        if (resId > 0) {
            this.setVisibility(VISIBLE);
            icon.setImageResource(resId);
            icon.setVisibility(VISIBLE);
        }
        return this;
    }

    public EmptyWarnView setMessage(@StringRes int text) {
        if (text > 0) {
            this.setVisibility(VISIBLE);
            message.setText(text);
            message.setVisibility(VISIBLE);
        }
        return this;
    }

    public EmptyWarnView setButton(@StringRes int resId, View.OnClickListener clickListener) {
        if (resId > 0) {
            this.setVisibility(VISIBLE);
            button.setText(resId);
            button.setVisibility(VISIBLE);
        }
        // The listener is attached even when resId is not positive; in that case the button keeps
        // its current text and visibility.
        if (clickListener != null) {
            button.setOnClickListener(clickListener);
        }
        return this;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Any non-visible state, INVISIBLE or GONE, closes the dialog.
        if (visibility != VISIBLE) {
            dissmissLoginDialog();
        }
    }

    /**
     * Does nothing when no dialog is set or the dialog is not showing.
     */
    public void dissmissLoginDialog() {
        if (mLoginDialog != null && mLoginDialog.isShowing()) {
            mLoginDialog.dismiss();
        }
    }
}
