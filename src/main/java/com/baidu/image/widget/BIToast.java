/*
 * Creates toasts that use custom layouts anchored at the bottom of the screen. Each factory
 * inflates a layout and writes the text into its toast_content view. It then sets the gravity,
 * bottom offset and duration, and stores the inflated view in the view field. setText later relies
 * on that field to update the same text view. The toast helpers can show the toast immediately,
 * and the login variants use a different layout and bottom margin.
 */
package com.baidu.image.widget;

import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class BIToast extends Toast {

    /**
     * Set by every factory; for a toast built with the bare constructor it stays null, and setText
     * then does nothing.
     */
    public View view;

    public BIToast(Context context) {
        super(context);
    }

    /**
     * Hides Toast.makeText, so calls made through this class get the custom layout instead of the
     * platform one.
     */
    public static Toast makeText(Context context, CharSequence text, int duration) {
        return getToast(context, text.toString(), duration);
    }


    public static void toast(Context context, String content) {
        toast(context, content, Toast.LENGTH_SHORT, true);
    }
    
    /**
     * Resolves the string resource first, then shows a short toast the same way as the String
     * overload.
     */
    public static void toast(Context context, int resourceId) {
        toast(context, context.getResources().getString(resourceId), Toast.LENGTH_SHORT, true);
    }
    public static Toast makeText(Context context, int resId, int duration) throws Resources.NotFoundException {
        return makeText(context, context.getResources().getText(resId), duration);
    }
    /**
     * With isShow false the configured toast is only returned, which lets the caller show it
     * later.
     */
    public static BIToast toast(Context context, String content, int duration, boolean isShow) {
        BIToast toast = getToast(context, content, duration);
        if (isShow) {
            toast.show();
        }
        return toast;
    }

    @Override
    public void setText(CharSequence s) {
        if (view != null) {
            TextView tv = (TextView) view.findViewById(R.id.toast_content);
            tv.setText(s);
        }
    }

    public static BIToast getToast(Context context, String content, int duration) {
        BIToast toast = new BIToast(context);
        LayoutInflater inflate = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflate.inflate(R.layout.toast_main, null);
        TextView tv = (TextView) v.findViewById(R.id.toast_content);
        tv.setText(content);
        toast.setView(v);
        toast.setGravity(
                Gravity.BOTTOM,
                0,
                (int)context.getResources().getDimension(R.dimen.toast_margin_bottom));

        toast.setDuration(duration);
        toast.view = v;
        return toast;
    }
    public static BIToast getToastForLogin(Context context, String content, int duration) {
    	BIToast toast = new BIToast(context);
    	LayoutInflater inflate = (LayoutInflater)
    			context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    	View v = inflate.inflate(R.layout.toast_for_login, null);
    	TextView tv = (TextView) v.findViewById(R.id.toast_content);
    	tv.setText(content);
    	toast.setView(v);
    	toast.setGravity(
    			Gravity.BOTTOM,
    			0,
    			(int)context.getResources().getDimension(R.dimen.toast_margin_login_bottom));
    	
    	toast.setDuration(duration);
    	toast.view = v;
    	return toast;
    }
    /**
     * Same as the String variant, except the int is passed to setText as a string resource id.
     */
    public static BIToast getToastForLogin(Context context, int content, int duration) {
    	BIToast toast = new BIToast(context);
    	LayoutInflater inflate = (LayoutInflater)
    			context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    	View v = inflate.inflate(R.layout.toast_for_login, null);
    	TextView tv = (TextView) v.findViewById(R.id.toast_content);
    	tv.setText(content);
    	toast.setView(v);
    	toast.setGravity(
    			Gravity.BOTTOM,
    			0,
    			(int)context.getResources().getDimension(R.dimen.toast_margin_login_bottom));
    	
    	toast.setDuration(duration);
    	toast.view = v;
    	return toast;
    }
}
