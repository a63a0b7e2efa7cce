/*
 * Opens a full-screen viewer for a list of image sources passed in the launching Intent, starting
 * at a given index. One ViewData entry is created per image up front. A Glide-based loader draws
 * each image and then records that image's intrinsic width and height into the matching entry.
 * watch() runs last, after the start position, images, view data and loader are all set.
 */
package com.gardera.letter.letterphi.hc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.base.BaseActivity;
import com.gardera.letter.letterphi.hc.viewer.data.ViewData;
import com.gardera.letter.letterphi.hc.viewer.factory.ImageLoader;
import com.gardera.letter.letterphi.hc.viewer.widget.ImageViewer;

import java.util.ArrayList;
import java.util.List;

public class ImageViewerActivity extends BaseActivity {

    private List<ViewData> mViewDatas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_viewer);
        ImageViewer imageViewer = (ImageViewer) findViewById(R.id.imagePreivew);
        Intent intent = getIntent();
        // A missing "position" extra falls back to index 0.
        ArrayList<String> stringArrayListExtra = intent.getStringArrayListExtra("imgList");
        List<String> mImageList = stringArrayListExtra;
        int position = intent.getIntExtra("position", 0);
        // init viewDatas
        mViewDatas = new ArrayList<>();
        // The view-data list is sized to the image list so the position handed to displayImage
        // indexes the same entry. For example, three URLs give entries 0 to 2.
        int len = mImageList.size();
        for (int i = 0; i < len; i++) {
            ViewData viewData = new ViewData();
            mViewDatas.add(viewData);
        }

        imageViewer.setStartPosition(position);
        imageViewer.setImageData(mImageList);
        imageViewer.setViewData(mViewDatas);

        imageViewer.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(final int position, Object src, final ImageView view) {
                // A SimpleTarget is used instead of loading straight into the view so the callback
                // can read the drawable's intrinsic size. That is why the drawable is set on the
                // view by hand.
                Glide.with(ImageViewerActivity.this).load(src).into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable>
                            glideAnimation) {
                        view.setImageDrawable(resource);
                        // The size is stored per position only after the load succeeds. Until then
                        // the entry keeps whatever ViewData defaults to.
                        mViewDatas.get(position).setImageWidth(resource.getIntrinsicWidth());
                        mViewDatas.get(position).setImageHeight(resource.getIntrinsicHeight());
                    }
                });
            }
        });
        imageViewer.watch();
    }
}
