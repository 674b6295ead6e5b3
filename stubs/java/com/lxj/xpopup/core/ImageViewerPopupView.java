/*
 * Stand-in for XPopup's ImageViewerPopupView (com.lxj.xpopup, served only from JitPack): a
 * full-window pager over urls, one PhotoView a page, loaded by imageLoader. It starts at position,
 * shows "n/total" when isShowIndicator, and a save button when isShowSaveBtn that stores the current
 * image's file (from imageLoader.getImageFile) under the app's Pictures folder. Tapping a page or
 * dragging it away closes the viewer; each page change goes to srcViewUpdateListener. A subclass may
 * bring its own frame through getPopupLayoutId(): the pager, the container, the indicator and the
 * save button are then found by the ids pager, photoViewContainer, tv_pager_indicator and tv_save.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.lxj.xpopup.photoview.PhotoView;
import com.lxj.xpopup.widget.PhotoViewContainer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * A smaller viewer than XPopup's: the placeholder settings (isShowPlaceholder, placeholderRes,
 * errorPlaceholderRes, placeholderSize) are never read in this stub, while the library's viewer
 * uses them to show a placeholder behind a page until its image has loaded.
 */
public class ImageViewerPopupView extends BasePopupView {
    public List<Object> urls = new ArrayList<>();
    public XPopupImageLoader imageLoader;
    public OnSrcViewUpdateListener srcViewUpdateListener;
    public ImageView srcView;
    public int position;
    public boolean isInfinite;
    public boolean isShowIndicator = true;
    public boolean isShowSaveBtn = true;
    public boolean isShowPlaceholder = true;
    public int errorPlaceholderRes;
    public int placeholderRes;
    public int placeholderSize;

    public PhotoViewContainer photoViewContainer;
    public ViewPager pager;
    /** Copy of the source image, kept in step with the current page's zoom. */
    public PhotoView snapshotView;
    public TextView tvPagerIndicator;
    public TextView tvSave;

    public ImageViewerPopupView(Context context) {
        super(context);
    }

    public ImageViewerPopupView setSrcView(ImageView srcView, int position) {
        this.srcView = srcView;
        this.position = position;
        return this;
    }

    @Override
    public View getPopupContentView() {
        return this;
    }

    @Override
    public void initPopupContent() {
        Context context = getContext();
        int layoutId = getPopupLayoutId();
        if (layoutId != 0) {
            super.initPopupContent();
            pager = findViewById(idOf(context, "pager"));
            photoViewContainer = findViewById(idOf(context, "photoViewContainer"));
            tvPagerIndicator = findViewById(idOf(context, "tv_pager_indicator"));
            tvSave = findViewById(idOf(context, "tv_save"));
            if (photoViewContainer == null) {
                photoViewContainer = find(this, PhotoViewContainer.class);
            }
            if (pager == null) {
                pager = find(this, ViewPager.class);
            }
        } else {
            photoViewContainer = new PhotoViewContainer(context);
            pager = new ViewPager(context);
            pager.setId(View.generateViewId());
            photoViewContainer.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            addView(photoViewContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            tvPagerIndicator = new TextView(context);
            tvPagerIndicator.setTextColor(Color.WHITE);
            addView(tvPagerIndicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
            tvSave = new TextView(context);
            tvSave.setTextColor(Color.WHITE);
            tvSave.setText("Save");
            addView(tvSave, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        }
        setBackgroundColor(Color.BLACK);
        if (photoViewContainer != null) {
            if (photoViewContainer.viewPager == null) {
                photoViewContainer.viewPager = pager;
            }
            photoViewContainer.dragChangeListener = this::dismiss;
        }
        // In this stub snapshotView is only filled from srcView and left invisible, and nothing
        // here moves it, whereas XPopup's viewer animates it between srcView and the shown page on
        // show and dismiss.
        snapshotView = new PhotoView(context);
        snapshotView.setVisibility(View.INVISIBLE);
        if (srcView != null && srcView.getDrawable() != null) {
            snapshotView.setImageDrawable(srcView.getDrawable().getConstantState() == null
                    ? srcView.getDrawable() : srcView.getDrawable().getConstantState().newDrawable());
        }
        addView(snapshotView, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (tvSave != null) {
            tvSave.setVisibility(isShowSaveBtn ? View.VISIBLE : View.GONE);
            tvSave.setOnClickListener(v -> save());
        }
        pager.setAdapter(new PhotoViewAdapter());
        pager.setCurrentItem(position);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int page) {
                position = page;
                showPagerIndicator();
                if (srcViewUpdateListener != null) {
                    srcViewUpdateListener.onSrcViewUpdate(ImageViewerPopupView.this, realPosition());
                }
            }
        });
        showPagerIndicator();
    }

    private int realPosition() {
        return isInfinite && !urls.isEmpty() ? position % urls.size() : position;
    }

    private void showPagerIndicator() {
        if (tvPagerIndicator == null) {
            return;
        }
        if (isShowIndicator && urls.size() > 1) {
            tvPagerIndicator.setText((realPosition() + 1) + "/" + urls.size());
            tvPagerIndicator.setVisibility(View.VISIBLE);
        } else {
            tvPagerIndicator.setVisibility(View.GONE);
        }
    }

    /** Copies the current image's file under the app's Pictures folder, off the main thread. */
    public void save() {
        if (imageLoader == null || urls.isEmpty()) {
            return;
        }
        final Context context = getContext();
        final Object url = urls.get(realPosition());
        // Unlike XPopup, which saves the image into the device's photo album, this stub copies the
        // file into the app's own external Pictures folder, which other apps' galleries do not
        // list.
        new Thread(() -> {
            File saved = null;
            try {
                File source = imageLoader.getImageFile(context, url);
                File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                if (source != null && source.exists() && dir != null && (dir.exists() || dir.mkdirs())) {
                    File target = new File(dir, System.currentTimeMillis() + "_" + source.getName());
                    try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) > 0) {
                            out.write(buffer, 0, n);
                        }
                    }
                    saved = target;
                }
            } catch (IOException e) {
                saved = null;
            }
            final File result = saved;
            handler.post(() -> Toast.makeText(context, result != null ? result.getAbsolutePath() : "save failed", Toast.LENGTH_SHORT).show());
        }).start();
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return (T) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public class PhotoViewAdapter extends PagerAdapter {

        public PhotoViewAdapter() {
        }

        @Override
        public int getCount() {
            return isInfinite ? Integer.MAX_VALUE / 2 : urls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(container.getContext());
            Object url = urls.get(isInfinite ? position % urls.size() : position);
            if (imageLoader != null) {
                imageLoader.loadImage(position, url, photoView);
            }
            photoView.setOnClickListener(v -> dismiss());
            container.addView(photoView);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
