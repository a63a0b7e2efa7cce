/*
 * Displays a user's avatar as a circle in a BIImageView, whose hierarchy exposes Fresco
 * RoundingParams. Every constructor applies circular rounding, and the border methods edit the
 * same params, so the circle and border settings stay together. setUser loads the user's image
 * URL, or the bundled default avatar when the user or the URL is missing.
 */
package com.gardera.letter.letterphi.view;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.image.imageloader.BIImageLoader;
import com.baidu.image.widget.BIImageView;
import com.facebook.drawee.generic.RoundingParams;
import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.protocol.UserInfoProtocol;

public class AvatarImageView extends BIImageView {

    public AvatarImageView(Context context) {
        super(context);
        init();
    }

    public AvatarImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AvatarImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        // Existing rounding params are kept and only switched to circle, so their other settings
        // survive; when there are none, a fresh circle is created.
        RoundingParams roundingParams = getHierarchy().getRoundingParams();
        if (roundingParams == null) {
            roundingParams = RoundingParams.asCircle();
        } else {
            roundingParams.setRoundAsCircle(true);
        }
        // The params are set back on the hierarchy so that the rounding change takes effect.
        getHierarchy().setRoundingParams(roundingParams);
    }

    /**
     * 设置头像边框,默认是白色2px
     */
    public void setAvatarCircleBorder(int size) {
        // Delegates to the two-argument form with the white color resource and a border width of
        // 2.
        setAvatarCircleBorder(R.color.white, 2);
    }

    /**
     * 设置头像边框
     *
     * @param color
     * @param size
     */
    public void setAvatarCircleBorder(@ColorRes int color, int size) {
        RoundingParams roundingParams = getHierarchy().getRoundingParams();
        if (roundingParams == null) {
            roundingParams = RoundingParams.asCircle();
        } else {
            roundingParams.setRoundAsCircle(true);
        }
        // color is a resource id resolved to an ARGB value here; size is the border width in
        // pixels.
        roundingParams.setBorder(getResources().getColor(color), size);
        getHierarchy().setRoundingParams(roundingParams);
    }

    /**
     * 设置头像
     */
    public <T extends UserInfoProtocol> void setUser(T user) {
        // Made visible on every call, including the null-user path, so a view that was hidden
        // shows either the user's image or the default avatar.
        setVisibility(View.VISIBLE);
        int error = R.drawable.ic_launcher;
        if (user != null) {
            if (!TextUtils.isEmpty(user.getUserImg())) {
                // Loads a small resized static image, with the launcher icon as the error image.
                BIImageLoader.displayStaticImage(user.getUserImg(), this, error, false, BIImageLoader.getSmallResizeOptions());
            } else {
                setDefaultAvatarRes();
            }
        } else {
            setDefaultAvatarRes();
        }
    }

    /**
     * 设置默认的头像
     */
    public void setDefaultAvatarRes() {
        // Uses the image loader with a drawable resource path rather than setting a drawable
        // directly.
        BIImageLoader.displayImage(BIImageLoader.getDrawableResPath(R.drawable.default_avatar), this);
    }
}
