/*
 * Shows a paged image viewer popup built on XPopup's ImageViewerPopupView, using its own layout
 * and page adapter. initPopupContent installs ImagePagerAdapter and jumps to the starting
 * position. Each page inflates adapter_photo_view and loads its item through imageLoader. A page
 * gets a play button when its File path or String ends in ".mp4". save writes Bitmap items to the
 * album itself and hands every other item type to the superclass.
 */
package com.dalverio.base.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalverio.survey.R;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.photoview.PhotoView;

import com.blankj.utilcode.util.ImageUtils;

import kotlin.text.StringsKt;

import com.lxj.xpopup.interfaces.XPopupImageLoader;

import v8.Intrinsics;

import java.io.File;
import java.util.List;

final class AVICImageViewerPopupView extends ImageViewerPopupView {
    /** Index of the first page. */
    public static final int DEFAULT_INDEX = 0;

    @Override
    public int getPopupLayoutId() {
        return R.layout.xpopup_image_viewer_popup_view;
    }

    @Override
    public void initPopupContent() {
        super.initPopupContent();
        // This runs after super.initPopupContent so the pager already exists. The new adapter
        // replaces the one it had, and setCurrentItem then restores the start page.
        pager.setAdapter(new AVICImageViewerPopupView.ImagePagerAdapter());
        pager.setCurrentItem(position);
    }

    @Override
    public void save() {
        // In infinite mode the page index wraps by modulo: position 7 with 3 urls saves item 1.
        Object obj = urls.get(isInfinite ? position % urls.size() : position);
        if (obj instanceof Bitmap) {
            // The result text is shown through showError on both success and failure.
            ToastUtils2.Companion.showError(ImageUtils.save2Album((Bitmap) obj, Bitmap.CompressFormat.JPEG) != null ? "图片保存成功！" : "图片保存失败！");
        } else {
            super.save();
        }
    }


    public AVICImageViewerPopupView(Context context){
        super(context);

    }

    public final class ImagePagerAdapter extends ImageViewerPopupView.PhotoViewAdapter {
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Intrinsics.checkNotNullParameter(container, "container");
            List<Object> items = AVICImageViewerPopupView.this.urls;
            // Same wrap as save: page 5 of 2 items shows item 1.
            Object item = items.get(AVICImageViewerPopupView.this.isInfinite ? position % items.size() : position);
            View rootView = LayoutInflater.from(container.getContext()).inflate(R.layout.adapter_photo_view, container, false);
            final PhotoView photoView = rootView.findViewById(R.id.photoView);
            final ImageView btnVideo = rootView.findViewById(R.id.btnVideo);
            XPopupImageLoader loader = AVICImageViewerPopupView.this.imageLoader;
            if (loader != null) {
                // The loader gets the unwrapped page position, not the wrapped index. When
                // imageLoader is null the page is still built, just without an image.
                loader.loadImage(position, item, photoView);
            }

            photoView.setOnMatrixChangeListener(new PhotoMatrixListener(AVICImageViewerPopupView.this, photoView));
            Intrinsics.checkNotNullExpressionValue(item, "url");
            boolean isvideourl2 = false;

            String url = null;
            if (item instanceof File) {
                url = StringUtils.orDefaultEmpty(((File) item).getAbsolutePath(), null, 1);
                // The match is case-sensitive, so "clip.MP4" gets no play button. Bitmap and other
                // item types never get one either.
                isvideourl2 = StringsKt.endsWith(url, ".mp4", false);
            } else if (item instanceof String) {
                url = (String) item;
                isvideourl2 = StringsKt.endsWith(url, ".mp4", false);
            }

            Intrinsics.checkNotNullExpressionValue(btnVideo, "btnVideo");
            if (isvideourl2) {
                // 视频文件：显示播放按钮，设置点击事件
                btnVideo.setVisibility(View.VISIBLE);
                // The listener receives the button, this adapter and the current item.
                ViewClickListener clickListener = new ViewClickListener(btnVideo, this, item);
                btnVideo.setOnClickListener(clickListener);
            }else {
                btnVideo.setVisibility(View.GONE);
            }
            photoView.setOnClickListener(new PopupDismissListener(AVICImageViewerPopupView.this));
            // The page is added to the container, and the same view is returned as the key for
            // this position.
            container.addView(rootView);
            return rootView;

        }

        public ImagePagerAdapter(){
            super();
        }
    }

}
