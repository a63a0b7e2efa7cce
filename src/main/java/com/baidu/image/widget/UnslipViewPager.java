/*
 * A ViewPager that ignores touch paging until setScrollable(true) is called. While paging is off
 * it neither intercepts nor consumes touches, so the events go on to children and parents.
 */
package com.baidu.image.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;

public class UnslipViewPager extends ViewPager {
	/**
	 * Starts false, so a new pager cannot be swiped.
	 */
	protected boolean scrollable = false;
	
	public UnslipViewPager(Context context){
		super(context);
	}
	
	public void setScrollable(boolean bool){
		this.scrollable = bool;	
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returning false leaves the gesture unhandled here.
		if(scrollable){
			return super.onTouchEvent(event);
		}else{
			return false;
		}
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if(scrollable){
			return super.onInterceptTouchEvent(event);
		}else{
			return false;
		}
	}
}
