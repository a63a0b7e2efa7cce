/*
 * Detaches Fresco drawee views in background pages when memory use runs high and reattaches them
 * when a page comes back. Pages are held as weak references in three lists by priority 1, 2 or 3,
 * which register and deregister edit. onPageEnter marks the current page, resumes its views and
 * re-reads memory use against three thresholds; at the top state it asks for a recycle. The
 * recycle is posted to the main-thread handler only when mIsInited is set, and it spares the
 * current page.
 */
package com.baidu.image.imageloader;

import android.os.Build;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.image.utils.LogUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * PageRecycleManager,负责一个页面的回收状态检测以及具体的回收策略执行
 */
public final class PageRecycleManager {

    /**
     * Created when the class loads, so the Handler in the constructor binds to that thread's
     * looper; the class must first be used on a thread that has one, normally the main thread.
     */
    private static PageRecycleManager sInstance = new PageRecycleManager();

    /**
     * Byte limits compared in refreshMemoryState; they are expected in rising order: low, middle,
     * high.
     */
    private long mRecycleLowThreshold;
    private long mRecycleMiddleThreshold;
    private long mRecycleHighThreshold;
    /**
     * Holds 0 to 3, written by refreshMemoryState and read by doMemoryRecycle; it is volatile so
     * that onPageEnter, reading outside the lock, sees the latest value.
     */
    private volatile int mCurrentState = 0;

    private boolean mIsInited = false;

    private List<InternalRecyclablePage> mLowPriorityPageList;
    private List<InternalRecyclablePage> mMiddlePriorityPageList;
    private List<InternalRecyclablePage> mHighPriorityPageList;
    private Handler mMainThreadHandler;
    /**
     * The page last entered; recycleList leaves it alone until onPageLeave clears it.
     */
    private InternalRecyclablePage mCurrentPage;

    public PageRecycleManager() {
        mLowPriorityPageList = new ArrayList<>();
        mMiddlePriorityPageList = new ArrayList<>();
        mHighPriorityPageList = new ArrayList<>();

        mMainThreadHandler = new Handler();
    }

    public static PageRecycleManager getInstance() {
        return sInstance;
    }

    public void register(@NonNull IRecyclablePage page, @RecyclePriority int priority) {
        if (page == null) {
            return;
        }

        // Registering a page already present does nothing, so a list never holds duplicates.
        final int index = getPageIndex(page);
        if (index >= 0) {
            // pass
        } else {
            final List<InternalRecyclablePage> list = getPageListByPriority(priority);
            final InternalRecyclablePage recyclablePage = new InternalRecyclablePage(page, priority);
            list.add(recyclablePage);
        }
    }

    public void deregister(@NonNull IRecyclablePage page) {
        if (page == null) {
            return;
        }

        final int index = getPageIndex(page);
        if (index >= 0) {
            // The index from getPageIndex is still valid here, because that scan removes entries
            // only at higher positions.
            getPageListByPriority(page.getRecyclePriority()).remove(index);
        }
    }

    private List<InternalRecyclablePage> getPageListByPriority(@RecyclePriority int priority) {
        List<InternalRecyclablePage> list = null;
        switch (priority) {
            case 1:
                list = mLowPriorityPageList;
                break;
            case 2:
                list = mMiddlePriorityPageList;
                break;
            case 3:
                list = mHighPriorityPageList;
                break;
            default:
                // Only 1, 2 and 3 map to a list; any other value logs and returns null.
                LogUtil.e("PageRecycleManager", "Fatal error, unkown priority");
        }
        return list;
    }

    private int getPageIndex(@NonNull IRecyclablePage page) {
        final List<InternalRecyclablePage> list = getPageListByPriority(page.getRecyclePriority());
        final int listSize = list.size();
        InternalRecyclablePage tempPage;
        // Scans from the end so that removing cleared weak references does not shift entries not
        // yet visited. E.g. with [A, dead, B] and page A, dead is removed at index 1 and A is
        // still found at 0.
        for (int i = listSize - 1; i >= 0; --i) {
            tempPage = list.get(i);
            if (tempPage.page.get() == null) {
                list.remove(i);
            } else if (tempPage.page.get() == page) {
                return i;
            }
        }
        return -1;
    }

    public long getUsedMemory() {
        long usedMemory = 0;
        final Runtime runtime = Runtime.getRuntime();
        // Heap in use by this VM, e.g. total 120 MB minus free 20 MB gives 100 MB.
        usedMemory = runtime.totalMemory() - runtime.freeMemory();
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            // Lollipop use ION to allocate memory
        } else {
            // Below API 21 the bytes in Fresco's bitmap memory cache are added, e.g. 100 MB plus
            // 30 MB gives 130 MB; from API 21 only the heap figure counts.
            usedMemory = usedMemory + Fresco.getImagePipelineFactory().getBitmapCountingMemoryCache().getSizeInBytes();
        }
        return usedMemory;
    }

    private synchronized void refreshMemoryState() {
        final long usedMemory = getUsedMemory();
        // Above low gives state 1, above middle 2 and above high 3, otherwise 0. E.g. thresholds
        // of 100, 200 and 300 MB with 250 MB used give state 2. The comparisons are strict, so
        // usage equal to a threshold stays in the lower state.
        if (usedMemory > mRecycleLowThreshold) {
            if (usedMemory > mRecycleMiddleThreshold) {
                if (usedMemory > mRecycleHighThreshold) {
                    mCurrentState = 3;
                } else {
                    mCurrentState = 2;
                }
            } else {
                mCurrentState = 1;
            }
        } else {
            mCurrentState = 0;
        }
    }

    private synchronized void memoryRecycle() {
        // Nothing is posted unless mIsInited is set; when it is, doMemoryRecycle runs later on the
        // handler's thread, not inside onPageEnter.
        if (mIsInited) {
            mMainThreadHandler.post(new Runnable() {
                @Override
                public void run() {
                    doMemoryRecycle();
                }
            });
        }
    }

    private boolean recycleList(List<InternalRecyclablePage> list) {
        boolean isRecycled = false;
        for (InternalRecyclablePage page : list) {
            // Already recycled pages and the current page are skipped. The result is true when any
            // other page was found, even if its root view was gone and nothing was detached.
            if (!page.isRecycled && page != mCurrentPage) {
                page.recycle();
                isRecycled = true;
            }
        }
        return isRecycled;
    }

    private boolean checkMainThread() {
        // Compares against the thread of the looper the handler was created on.
        return mMainThreadHandler.getLooper().getThread() == Thread.currentThread();
    }

    private void doLollipopGc() {
        // Lollipop use ION to allocate memory
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            // Only on API 21 and later, the same versions where getUsedMemory leaves out the
            // bitmap cache.
            System.gc();
        }
    }

    private synchronized void doMemoryRecycle() {
        // Runs only on the handler's thread and only when the state is above 0.
        if (!checkMainThread() || mCurrentState == 0) {
            return;
        }

        boolean lowPriorityRecycled = recycleList(mLowPriorityPageList);
        LogUtil.i("PageRecycleManager", "low  pages recycled...");
        // State 1 frees low-priority pages only.
        if (mCurrentState == 1) {
            doLollipopGc();
            return;
        }

        boolean middlePriorityRecycled = false;
        // In state 2, middle-priority pages are recycled only if no low-priority page was; e.g.
        // state 2 with one eligible low page stops after the low list.
        if (!lowPriorityRecycled) {
            middlePriorityRecycled = recycleList(mMiddlePriorityPageList);
            LogUtil.i("PageRecycleManager", "middle priority pages recycled...");
        }
        if (mCurrentState == 2) {
            doLollipopGc();
            return;
        }

        // State 3 recycles middle pages now if the earlier step skipped them, then every
        // high-priority page, so each non-current page ends up detached.
        if (!middlePriorityRecycled) {
            recycleList(mMiddlePriorityPageList);
            LogUtil.i("PageRecycleManager", "middle priority pages recycled...");
        }
        // high page will be always recycled at this state
        recycleList(mHighPriorityPageList);
        LogUtil.i("PageRecycleManager", "middle priority pages recycled...");
        doLollipopGc();
    }

    public void onPageLeave(@NonNull IRecyclablePage page) {
        // Clears the current page only when it wraps this same page, so a late leave from another
        // page does not unprotect the page now in front.
        if (mCurrentPage != null && mCurrentPage.page != null && mCurrentPage.page.get() == page) {
            mCurrentPage = null;
        }
    }

    public void onPageEnter(@NonNull IRecyclablePage page) {
        final List<InternalRecyclablePage> list = getPageListByPriority(page.getRecyclePriority());
        // An unregistered page is not made current, but the memory state is still refreshed.
        final int index = getPageIndex(page);
        if (index >= 0) {
            mCurrentPage = list.get(index);
            mCurrentPage.resume();
        }

        refreshMemoryState();
        // A recycle is requested only at state 3, even though doMemoryRecycle also handles states
        // 1 and 2.
        if (mCurrentState == 3) {
            memoryRecycle();
        }
    }

    /**
     * Source-only marker for priority ints; the values in use are 1, 2 and 3.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface RecyclePriority {
    }

    public interface IRecyclablePage {
        ViewGroup getRootView();

        @RecyclePriority
        int getRecyclePriority();
    }

    /**
     * The weak reference lets a page be collected while still registered; getPageIndex prunes
     * cleared entries.
     */
    static class InternalRecyclablePage {
        WeakReference<IRecyclablePage> page;
        int priority;
        /**
         * Keeps recycle and resume from repeating the same work.
         */
        volatile boolean isRecycled = false;

        public InternalRecyclablePage(IRecyclablePage iPage, int priority) {
            this.page = new WeakReference<>(iPage);
            this.priority = priority;
        }

        @Nullable
        ViewGroup getRootView() {
            return page.get() != null ? page.get().getRootView() : null;
        }

        void recycle() {
            // Does nothing when the root view is unavailable, which leaves the page eligible for a
            // later recycle.
            if (!isRecycled && getRootView() != null) {
                doRecycleViewGroup(getRootView());
                isRecycled = true;
            }
        }

        void resume() {
            // Only a recycled page is walked, so resuming a page that was never recycled does
            // nothing.
            if (isRecycled && getRootView() != null) {
                doResumeViewGroup(getRootView());
                isRecycled = false;
            }
        }

        /**
         * Descends only through ViewGroups; drawee views are detached (their image released) but not entered.
         */
        private void doRecycleViewGroup(ViewGroup viewGroup) {
            if (viewGroup == null) {
                return;
            }
            int len = viewGroup.getChildCount();
            for (int i = 0; i < len; i++) {
                View view = viewGroup.getChildAt(i);
                if (view instanceof SimpleDraweeView) {
                    ((SimpleDraweeView) view).onStartTemporaryDetach();
                } else if (view instanceof ViewGroup) {
                    doRecycleViewGroup((ViewGroup) view);
                }
            }
        }

        /**
         * Mirrors doRecycleViewGroup, calling onFinishTemporaryDetach on drawee views so they
         * attach their images again.
         */
        private void doResumeViewGroup(ViewGroup viewGroup) {
            if (viewGroup == null) {
                return;
            }
            int len = viewGroup.getChildCount();
            for (int i = 0; i < len; i++) {
                View view = viewGroup.getChildAt(i);
                if (view instanceof SimpleDraweeView) {
                    ((SimpleDraweeView) view).onFinishTemporaryDetach();
                } else if (view instanceof ViewGroup) {
                    doResumeViewGroup((ViewGroup) view);
                }
            }
        }
    }

}
