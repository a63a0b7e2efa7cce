/*
 * Text view that offers a copy bubble on long press. onTouchEvent records the x position of each
 * press, and onLongClick shows the popup built in setupPopupWindow just above the text at that x.
 * Tapping the popup copies getTextForCopy to the clipboard. The CopyListener hears onStart when
 * the popup opens. It then hears onSuccess after a copy, or onCancel when the popup closes without
 * one; mCopySuccessFlag links the click handler and the dismiss handler to choose between them.
 * Subclasses can override getTextForCopy to copy text other than what is displayed.
 */
package com.baidu.image.widget;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

public class CopyableTextView extends TextView implements View.OnLongClickListener {

    private static final CharSequence CLIP_NAME = "description";
    private CopyListener mCopyListener;
    private PopupWindow mPopupWindow;
    private float mLastTouchX;
    /**
     * Set by a copy tap just before the popup is dismissed and reset by the dismiss handler, so
     * each popup session starts as false.
     */
    private boolean mCopySuccessFlag = false;

    public CopyableTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public CopyableTextView(Context context) {
        this(context, null);
        init();
    }

    public CopyableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init();
    }

    /**
     * Uses the application context to reach the clipboard service and stores the text as a
     * plain-text clip labeled with CLIP_NAME.
     */
    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboardManager = (ClipboardManager) context
                .getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText(CLIP_NAME, text);
        clipboardManager.setPrimaryClip(clipData);
    }

    public void setCopyListener(CopyListener listener) {
        mCopyListener = listener;
    }
    protected void setLastTouchX(float lastTouchX) {
        mLastTouchX = lastTouchX;
    }

    private void init() {
        setupPopupWindow();
        setOnLongClickListener(this);
        setLongClickable(true);
        setBackgroundResource(R.drawable.copy_bg_selector);
    }

    private void setupPopupWindow() {
        LayoutInflater inflater = LayoutInflater.from(this.getContext());
        View contentView = inflater.inflate(R.layout.copy_window, null);

        LinearLayout layout1 = (LinearLayout) contentView.findViewById(R.id.copy_pop_window_layout);
        layout1.setBackgroundResource(R.drawable.tips_bubble_bg_center);
        layout1.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                CopyableTextView.copyToClipboard(getContext(), getTextForCopy().toString());
                if (mCopyListener != null) {
                    mCopyListener.onSuccess();
                }
                // Must be set before dismiss, because dismissing runs the dismiss listener, which
                // would otherwise also report onCancel.
                mCopySuccessFlag = true;
                if (mPopupWindow.isShowing()) {
                    try {
                        mPopupWindow.dismiss();
                    } catch (Throwable e) {
                    }
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        mPopupWindow = new PopupWindow(layout1);

        mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        // Together with setOutsideTouchable, the background drawable lets a touch outside the
        // popup close it.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.update();
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                if (!mCopySuccessFlag && mCopyListener != null) {
                    mCopyListener.onCancel();
                }
                mCopySuccessFlag = false;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                // Only the press-down x is kept; it anchors the popup horizontally at the point
                // where the long press began.
                setLastTouchX(ev.getX());
                break;
            }
        }

        return super.onTouchEvent(ev);
    }

    public CharSequence getTextForCopy() {
        return getText();
    }

    @Override
    public boolean onLongClick(View v) {
        try {
            int popupWindowHeight = mPopupWindow.getContentView().getHeight();
            int popupWindowWidth = mPopupWindow.getContentView().getWidth();

            // Before the content has ever been laid out its size is zero, so measure(0, 0) with
            // unspecified specs supplies its natural size instead.
            if (popupWindowHeight == 0) {
                // not initialized (first time)...force a measurement
                mPopupWindow.getContentView().measure(0, 0);
                popupWindowHeight = mPopupWindow.getContentView().getMeasuredHeight();
                popupWindowWidth = mPopupWindow.getContentView().getMeasuredWidth();
            }
            performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
            // showAsDropDown places the popup below the view's bottom-left corner. A y offset of
            // minus the popup height minus the view height lifts the popup to sit just above the
            // view, and the x offset puts its right edge at the touch. For example, a touch at x
            // 150, a popup 100 wide and 40 tall, and a view 60 tall give offsets of 50 and -100.
            mPopupWindow.showAsDropDown(this, (int) mLastTouchX - popupWindowWidth,
                    -popupWindowHeight - getHeight());
            if (mCopyListener != null) {
                mCopyListener.onStart();
            }
        } catch (Throwable e) {
        }
        // Returning true consumes the long press, so no normal click follows it.
        return true;
    }

    public static interface CopyListener {

        public void onStart();

        public void onSuccess();

        public void onCancel();

    }
}
