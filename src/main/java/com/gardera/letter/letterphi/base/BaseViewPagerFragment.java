/*
 * Abstract ViewPager page that maps the pager's start and pause callbacks onto the inherited page
 * enter and leave hooks, and sets a flag once its view has been created.
 */
package com.gardera.letter.letterphi.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gardera.letter.letterphi.interfaces.ViewPagerListener;

/**
 * Fragment基类
 */
public abstract class BaseViewPagerFragment extends BaseFragment implements ViewPagerListener {

	private boolean mIsFirstSelected = true;
	//界面是否创建
	private boolean fragmentCreated = false;
	//是否需要选择
	private boolean needSelected = false;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// Subclasses that override onCreateView must call super for this flag to be set.
		fragmentCreated = true;
		return null;
	}
	/**
	 * viewPager中停留在该页面
	 */
	@Override
	public void onPagerStart(){
		// Calling through super invokes BaseFragment's version directly, so a subclass override of
		// onPageEnter is bypassed here.
		super.onPageEnter();
	}

	/**
	 * viewPager中离开该页面
	 */
	@Override
	public void onPagerPause() {
		super.onPageLeave();
	}
}
