/*
 * Image view that plays the progress_loading frame animation, which callers start and stop through
 * animStart and animStop.
 */
package com.baidu.image.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;

public class BIProgressBar extends BIImageView  {

	private AnimationDrawable animationDrawable;

	public BIProgressBar(Context context) {
		super(context);
		initAnimationDrawable();
	}
	
	public BIProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initAnimationDrawable();
	}
	
	public BIProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initAnimationDrawable();
	}
	
	protected void initAnimationDrawable() {
		setImageResource(R.drawable.progress_loading);
		// The cast requires progress_loading to be an animation-list drawable; each constructor
		// runs this so the field is set before use.
		animationDrawable = (AnimationDrawable)getDrawable();
	}
	
	public void animStop() {
		if (animationDrawable != null) {
			animationDrawable.stop();
		}
	}
	
	public void animStart() {
		if (animationDrawable != null) {
			animationDrawable.start();
		}
	}
	@Override
	public void setVisibility(int visibility) {
		super.setVisibility(visibility);
		// Hiding the view stops the animation, but showing it again does not restart it, so
		// callers call animStart after making it visible.
		if (visibility != VISIBLE) {
			animStop();
		}
	}
}
