/*
 * Shows toasts through BIToast and dismisses a shared loading dialog. Every toast is built on the
 * application instance from LetterPhiApplication.getInstance rather than on the passed Context.
 * Resource-id toasts are long and string toasts short. The main-thread variants post the same
 * calls through UiUtils.post.
 */
package com.gardera.letter.letterphi.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.baidu.image.utils.UiUtils;
import com.baidu.image.widget.BIToast;
import com.gardera.letter.letterphi.LetterPhiApplication;
import com.gardera.letter.letterphi.view.LoadingDialog;

public class UIHelper {

    /**
     * Held statically, so it outlives any single screen; the lint suppression covers this static
     * reference to a view-bearing object.
     */
    @SuppressLint("StaticFieldLeak")
    private static LoadingDialog loadingDialog;

    /**
     * 长时间显示Toast（根据resId）
     *
     * @param context
     * @param resId   文字
     */
    public static void toast(Context context, int resId) {
        // Resolves the text through the application's resources, so an invalid resId throws
        // Resources.NotFoundException before any toast is created.
        toast(LetterPhiApplication.getInstance(), LetterPhiApplication.getInstance().getResources().getString(resId), Toast.LENGTH_LONG, true);
    }

    /**
     * 短时间显示Toast（根据字符串）
     *
     * @param context
     * @param text    文字
     */
    public static void toast(Context context, String text) {
        toast(LetterPhiApplication.getInstance(), text, Toast.LENGTH_SHORT, true);
    }

    /**
     * 长时间显示toast（根据资源id） 主线程
     *
     * @param resId
     */
    public static void toastOnMainThread(int resId) {
        UiUtils.post(() -> toast(LetterPhiApplication.getInstance(), resId));
    }

    /**
     * 短时间显示toast（根据字符串） 主线程
     *
     * @param text
     */
    public static void toastOnMainThread(String text) {
        // The empty check runs inside the posted task, so null or empty text is dropped without
        // showing a toast.
        UiUtils.post(() -> {
            if (!TextUtils.isEmpty(text)) {
                toast(LetterPhiApplication.getInstance(), text);
            }
        });
    }

    /**
     * @param context
     * @param s
     * @param length
     */
    public static BIToast toast(Context context, String s, int length, boolean show) {
        // With show false the toast is only built and returned, which lets the caller show it
        // later.
        BIToast toast = BIToast.getToast(LetterPhiApplication.getInstance(), s, length);

        if (show) {
            toast.show();
        }

        return toast;
    }

    /**
     * 短暂显示Toast
     */
    public static BIToast toastShort(Context context, String text, boolean isShow) {
        return toast(LetterPhiApplication.getInstance(), text, Toast.LENGTH_SHORT, isShow);
    }


    public static void dismissLoadingDialog() {
        // The reference is cleared only when the dialog was showing; a dialog that exists but is
        // hidden stays referenced.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
}
