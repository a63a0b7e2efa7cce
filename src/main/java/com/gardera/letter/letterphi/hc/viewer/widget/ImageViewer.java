/*
 * A full-screen image pager. The setters store the start position, the image data list, per-image
 * sizes and a loader. watch builds a fresh black ViewPager over them, jumps to the start position
 * and makes the viewer visible. Each page is a new fit-center ImageView that the loader fills
 * using the page's position and data item. The setters should run before watch, because the
 * adapter reads these fields when it creates pages.
 */
package com.gardera.letter.letterphi.hc.viewer.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.gardera.letter.letterphi.hc.viewer.data.ViewData;
import com.gardera.letter.letterphi.hc.viewer.factory.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片浏览控件：watch() 后全屏显示一个可左右翻页的图片列表，从 startPosition 开始。
 * 每页是一个 ImageView，由 ImageLoader 加载图片。
 */
public class ImageViewer extends FrameLayout {

    /**
     * The page index that watch shows first.
     */
    private int mStartPosition;
    /**
     * A wildcard list, so items of any type are handed to the loader unchanged.
     */
    private List<?> mImageDataList = new ArrayList<>();
    private List<ViewData> mViewDataList = new ArrayList<>();
    private ImageLoader mImageLoader;
    private ViewPager mViewPager;

    public ImageViewer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置开始显示的图片位置
     */
    public void setStartPosition(int position) {
        mStartPosition = position;
    }

    /**
     * 设置图片资源（例如图片地址）
     */
    public void setImageData(List<?> imageData) {
        // Null is accepted; the adapter then reports zero pages.
        mImageDataList = imageData;
    }

    /**
     * 设置每张图片的尺寸信息
     */
    public void setViewData(List<ViewData> viewData) {
        mViewDataList = viewData;
    }

    public void setImageLoader(ImageLoader loader) {
        mImageLoader = loader;
    }

    /**
     * 开始浏览图片
     */
    public void watch() {
        // Each watch call replaces the earlier pager instead of stacking a second one on top of
        // it.
        if (mViewPager != null) {
            removeView(mViewPager);
        }
        mViewPager = new ViewPager(getContext());
        mViewPager.setBackgroundColor(Color.BLACK);
        mViewPager.setAdapter(new ImagePagerAdapter());
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // false skips the scroll animation, and ViewPager clamps a position outside 0 to count-1.
        mViewPager.setCurrentItem(mStartPosition, false);
        setVisibility(VISIBLE);
    }

    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mImageDataList == null ? 0 : mImageDataList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key object, so an identity check
            // is enough.
            return view == object;
        }

        @SuppressWarnings("unchecked")
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            if (mImageLoader != null) {
                // Without a loader, the page stays an empty ImageView.
                mImageLoader.displayImage(position, mImageDataList.get(position), imageView);
            }
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The key object is the ImageView itself, so it is removed directly.
            container.removeView((View) object);
        }
    }
}
