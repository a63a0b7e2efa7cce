/*
 * A TextView that can clip its drawing to rounded corners, draw a stroked border, and show a
 * remove icon on the right with its own click callback. The constructor reads the styleable
 * attributes and then calls init. init picks a software layer, installs the icon when the
 * attribute asks for it, and registers the view as its own click listener. On each press,
 * onTouchEvent checks whether the touch lands on the icon. onClick then sends the click to the
 * remove listener or to the listener stored by setOnClickListener, never both.
 */
package com.baidu.image.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class TagView extends TextView implements View.OnClickListener {

    public static interface OnRemoveClickListener {
        public void onRemoveClick(View v);
    }

    /**
     * Never null after construction: the constructor and setBorderColor both replace a missing
     * color with white.
     */
    private ColorStateList mBorderColor = ColorStateList.valueOf(Color.WHITE);
    private float mBorderWidth = 0;
    private float mRadius;
    /**
     * Side in pixels of the square remove icon; 0 keeps the drawable's intrinsic size.
     */
    private int mRemoveButtonBond = 0;
    private Drawable mRightDrawable;
    /**
     * Set on ACTION_DOWN and read by the onClick that follows, to choose which listener fires.
     */
    private boolean mIsRemoveButtonClicked = false;
    /**
     * Holds the caller's listener, because the view itself stays registered as its own click
     * listener.
     */
    private View.OnClickListener mOnClickListener;
    private final boolean mHasRemoveButton;
    private OnRemoveClickListener mRemoveClickListener;
    private int mRemoveButtonPadding;

    public TagView(Context context) {
        this(context, null);
    }

    public TagView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.TagView, defStyle, 0);
        mRadius = a.getDimensionPixelSize(R.styleable.TagView_border_radius, 0);
        mBorderWidth = a
                .getDimensionPixelSize(R.styleable.TagView_border_width, 0);
        mBorderColor = a.getColorStateList(R.styleable.TagView_border_color);
        mHasRemoveButton = a.getBoolean(R.styleable.TagView_has_remove_button,
                false);
        mRemoveButtonBond = a.getDimensionPixelSize(
                R.styleable.TagView_remove_button_bond, 0);
        mRemoveButtonPadding = a.getDimensionPixelSize(
                R.styleable.TagView_remove_button_padding, 0);

        if (mBorderColor == null) {
            mBorderColor = ColorStateList.valueOf(Color.WHITE);
        }

        a.recycle();

        init();
    }

    public void setRemoveClickListener(@NonNull OnRemoveClickListener listener) {
        mRemoveClickListener = listener;
    }

    public void setRemoveButtonBond(int bond) {
        mRemoveButtonBond = bond;
        // Reinstalls the icon so the new size takes effect; this shows the remove icon even when
        // has_remove_button was false.
        setRemoveButton();
    }

    @Override
    public void setCompoundDrawables(Drawable left, Drawable top,
                                     Drawable right, Drawable bottom) {
        // Only the right drawable is kept, and left, top and bottom are dropped; it is stored so
        // touchRightDrawable can size the hit area.
        mRightDrawable = right;
        // With a bond of 24 the icon is forced to 24x24 pixels, whatever its intrinsic size.
        if (mRemoveButtonBond > 0 && right != null) {
            right.setBounds(0, 0, mRemoveButtonBond, mRemoveButtonBond);
        }
        super.setCompoundDrawables(null, null, right, null);
    }

    private void setRemoveButton() {
        // TextView routes this call through setCompoundDrawables, so the override above records
        // the icon and applies the bond size.
        setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.default_remove_tag_icon_selector,
                0);
        setCompoundDrawablePadding(mRemoveButtonPadding);
    }

    private void init() throws IllegalStateException {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // A software layer lets the DST_IN mask in onDraw blend with the pixels the view has
            // just drawn.
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        if (mHasRemoveButton) {
            setRemoveButton();
        }

        // super is called because this class's setOnClickListener only stores the listener.
        super.setOnClickListener(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // clip the drawn content to the rounded corners
        if (mRadius > 0) {
            // If no mask can be built, drawing stops here and the border is skipped as well.
            final Bitmap b = generateMaskBitmap();
            if (b == null) {
                return;
            }
            Paint paint = new Paint();
            // DST_IN keeps the drawn content only where the mask is opaque, so the corners outside
            // the rounded rectangle become transparent.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            canvas.drawBitmap(b, 0, 0, paint);
            b.recycle();
        }
        // draw the border
        if (mBorderWidth > 0) {
            Paint paint = new Paint();
            paint.setStyle(Paint.Style.STROKE);
            paint.setAntiAlias(true);
            paint.setColor(mBorderColor.getColorForState(getDrawableState(),
                    Color.WHITE));
            paint.setStrokeWidth(mBorderWidth);
            final RectF borderRect = new RectF(0, 0, getWidth(), getHeight());
            // Insetting by half the stroke keeps it inside the view; for example, a width of 4
            // insets by 2, so the stroke covers 0 to 4 at each edge.
            borderRect.inset(mBorderWidth / 2, mBorderWidth / 2);
            canvas.drawRoundRect(borderRect, mRadius, mRadius, paint);
        }
    }

    /**
     * Builds a view-sized bitmap that is transparent except for an opaque white rounded rectangle
     * of radius mRadius. It returns null when creation throws, for example at zero width or
     * height.
     */
    public Bitmap generateMaskBitmap() {
        Bitmap bmp = null;
        try {
            bmp = Bitmap.createBitmap(getWidth(), getHeight(),
                    Bitmap.Config.ARGB_8888);
            if (bmp == null) {
                return null;
            }
        } catch (Exception e) {
            return bmp;
        }
        Canvas canvas = new Canvas(bmp);
        RectF rect = new RectF(0, 0, getWidth(), getHeight());

        Rect totalRect = new Rect(0, 0, getWidth(), getHeight());
        Paint paint = new Paint();
        paint.setAlpha(0);
        paint.setColor(0x00000000);
        canvas.drawRect(totalRect, paint);

        paint.reset();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(0xffffffff);
        canvas.drawRoundRect(rect, mRadius, mRadius, paint);
        return bmp;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the press decides whether the icon was hit, and only when a remove listener exists;
        // otherwise the flag stays false.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mIsRemoveButtonClicked = false;
            if (mRemoveClickListener != null) {
                mIsRemoveButtonClicked = touchRightDrawable(event);
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // A press on the icon fires only the remove callback, and any other press fires only the
        // stored click listener.
        if (mRemoveClickListener != null && mIsRemoveButtonClicked) {
            mRemoveClickListener.onRemoveClick(v);
        }
        if (mOnClickListener != null && !mIsRemoveButtonClicked) {
            mOnClickListener.onClick(v);
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        mOnClickListener = l;
    }

    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    private boolean touchRightDrawable(MotionEvent event) {
        if (mRightDrawable == null) {
            return false;
        }

        // The hit area uses the bond size, or the drawable's intrinsic size when the bond is 0.
        int drawableHeight = mRemoveButtonBond;
        int drawableWidth = mRemoveButtonBond;
        if (mRemoveButtonBond == 0) {
            drawableHeight = mRightDrawable.getIntrinsicHeight();
            drawableWidth = mRightDrawable.getIntrinsicWidth();
        }
        // Example: width 200, height 60, top and bottom padding 10, right padding 8 and bond 20
        // give x from 180 to 192 and y from 20 to 40, a band centred in the padded content.
        Rect bounds = new Rect(getWidth() - drawableWidth, (getHeight()
                + getPaddingTop() - getPaddingBottom() - drawableHeight) / 2,
                getWidth() - getPaddingRight(), (getHeight() + getPaddingTop()
                - getPaddingBottom() + drawableHeight) / 2);
        int x = (int) event.getX();
        int y = (int) event.getY();
        return bounds.contains(x, y);
    }

    public void setBorderColor(ColorStateList color) {
        // A null color never equals the current one, so it falls through and becomes white.
        if (mBorderColor.equals(color)) {
            return;
        }
        mBorderColor = (color != null) ? color : ColorStateList.valueOf(Color.WHITE);

        // A redraw is needed only when a border is drawn, since otherwise the color is not shown.
        if (mBorderWidth > 0) {
            invalidate();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
