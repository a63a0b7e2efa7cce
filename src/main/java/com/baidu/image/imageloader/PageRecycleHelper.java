/*
 * Lets a page join page recycling by composition. attach registers it with the PageRecycleManager
 * singleton under a priority, onPageEnter and onPageLeave report visibility, and detach removes
 * it. The manager reads the page's root view through getRootView to detach and restore drawee
 * images.
 */
package com.baidu.image.imageloader;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;

/**
 * PageRecycleHelper，页面回收接口的代理模式，辅助某一页面需要实现页面回收功能
 */
public class PageRecycleHelper implements PageRecycleManager.IRecyclablePage {

    protected PageRecycleManager mRecycleManager;
    private Object mAttachedObject;
    private int mRecyclePriority;

    public PageRecycleHelper() {
        mRecycleManager = PageRecycleManager.getInstance();
    }

    /**
     * The priority must stay the same until detach, because the manager finds the entry in the
     * list chosen by getRecyclePriority. Attaching again with the same priority is ignored as a
     * duplicate.
     */
    public void attach(Activity activity, int recyclePriority) {
        this.mAttachedObject = activity;
        this.mRecyclePriority = recyclePriority;
        this.mRecycleManager.register(this, getRecyclePriority());
    }

    public void detach() {
        this.mRecycleManager.deregister(this);
    }

    public void onPageEnter() {
        this.mRecycleManager.onPageEnter(this);
    }

    public void onPageLeave() {
        this.mRecycleManager.onPageLeave(this);
    }

    @Override
    public ViewGroup getRootView() {
        // Returns null before attach or when the view is not a ViewGroup, and the manager then
        // leaves this page alone.
        ViewGroup contentLayout = null;

        if (mAttachedObject instanceof Activity) {
            final Activity activity = (Activity) mAttachedObject;
            if (activity.getWindow().getDecorView() instanceof ViewGroup) {
                contentLayout = (ViewGroup) activity.getWindow().getDecorView();
            }
        } else if (mAttachedObject instanceof Fragment) {
            final Fragment fragment = (Fragment) mAttachedObject;
            if (fragment.getView() instanceof ViewGroup) {
                contentLayout = (ViewGroup) fragment.getView();
                contentLayout = (ViewGroup) contentLayout;
            }
        }

        return contentLayout;
    }

    @Override
    public int getRecyclePriority() {
        return mRecyclePriority;
    }

}
