/*
 * Connects a transparent UtilsTransActivity to PictureSelector's gallery so callers can pick
 * images and receive Uris through callbacks. Launcher.start stores the result callback, the cancel
 * callback and the crop flag in static fields, then starts the host activity with the maximum
 * count as an intent extra and the lazily created shared delegate. onCreated reads that extra and
 * opens the gallery with request code 188; onActivityResult turns the picked items into Uris for
 * onResult, or calls onCancel, and finishes the host either way. Because this state is static,
 * each launch replaces the callbacks of the one before.
 */
package com.dalverio.base.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.blankj.utilcode.util.UriUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.SdkVersionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PicturePickerActivity extends UtilsTransActivity.TransActivityDelegate {
    /**
     * The delegate is created once on first access and reused by every launch, which is why
     * per-launch settings live in the static fields below.
     */
    public static final kotlin.Lazy<PicturePickerActivity> instanceHolder = kotlin.LazyKt.lazy(InstanceFactory.INSTANCE);
    /**
     * Set by each launch and called with the picked Uris; when it is null the selection is
     * dropped.
     */
    public static kotlin.jvm.functions.Function1<? super List<? extends Uri>, kotlin.Unit> onResult;
    /**
     * Read in onCreated, so it must be set before the host activity starts.
     */
    public static boolean cropEnabled;
    public static kotlin.jvm.functions.Function0<kotlin.Unit> onCancel;

    public static final class Launcher {

        public static void start(Launcher launcher, int max, boolean enableCrop,
                                 kotlin.jvm.functions.Function0 cancel, kotlin.jvm.functions.Function1 result, int flags) {
            // Bit 2 restores the crop default (off) and bit 4 the cancel default (none); flags 6
            // applies both, while max and result have no default bits.
            if ((flags & 2) != 0) {
                enableCrop = false;
            }
            if ((flags & 4) != 0) {
                cancel = null;
            }
            PicturePickerActivity.onResult = result;
            PicturePickerActivity.onCancel = cancel;
            cropEnabled = enableCrop;
            // The maximum count travels in the intent extra, while the callbacks and the crop flag
            // reach the delegate through static fields.
            UtilsTransActivity.start(intent -> intent.putExtra("max", max), (PicturePickerActivity) ((kotlin.Lazy) PicturePickerActivity.instanceHolder).getValue());
        }

        /** The same launch under the name some callers use (same default-argument flags). */
        public static void startWithDefaults(Launcher launcher, int max, boolean enableCrop,
                                             kotlin.jvm.functions.Function0 cancel, kotlin.jvm.functions.Function1 result, int flags) {
            start(launcher, max, enableCrop, cancel, result, flags);
        }

        /**
         * The marker argument is ignored.
         */
        public Launcher(kotlin.jvm.internal.DefaultConstructorMarker constructorMarker) {
        }

    }

    /**
     * start never reads its Launcher argument, so companion and launcher work the same way.
     */
    public static final Launcher companion = new Launcher(null);

    /** The same launcher, under the name some callers read. */
    public static final Launcher launcher = companion;

    /** The launch Kotlin callers make with every argument given (no default-argument flags). */
    public static void start(int max, boolean enableCrop,
                             kotlin.jvm.functions.Function0 cancel, kotlin.jvm.functions.Function1 result) {
        // Flags 0 keeps every argument exactly as given.
        Launcher.start(companion, max, enableCrop, cancel, result, 0);
    }

    /**
     * 打开图片选择器
     */
    @Override
    public void onCreated(UtilsTransActivity activity, Bundle intent) {
        // 图片最大数量
        int maxCount = activity.getIntent().getIntExtra("max", 0);
        // A count of zero or less, which includes a missing extra, closes the host at once without
        // opening the gallery and without calling either callback.
        if (maxCount > 0) {
            activity.getWindow().addFlags(262160);
            // 1 单选，2 多选
            int selectionMode = maxCount == 1 ? 1 : 2;
            PictureSelectionModel model = PictureSelector.create(activity)
                    .openGallery(PictureMimeType.ofImage())
                    .isCamera(false)//是否显示拍照按钮
                    .isGif(false)//是否显示gif图片
                    .selectionMode(selectionMode)
                    .isSingleDirectReturn(true)//单选的情况
                    .isEnableCrop(cropEnabled)
                    .rotateEnabled(false) // 是否可旋转图片
                    .withAspectRatio(1, 1)// 裁剪比例
                    .maxSelectNum(maxCount);// 可选择图片的数量
            // Double-checked initialization creates the shared image engine once, even if two
            // threads get here together.
            if (GlideImageLoader2.INSTANCE == null) {
                synchronized (GlideImageLoader2.class) {
                    if (GlideImageLoader2.INSTANCE == null) {
                        GlideImageLoader2.INSTANCE = new GlideImageLoader2(null);
                    }
                }
            }
            // Request code 188 is what onActivityResult checks to recognize this selection.
            model.imageEngine(GlideImageLoader2.INSTANCE)
                    .forResult(188);
        } else {
            activity.finish();
        }
    }

    /**
     * 处理回调结果
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        返回数据
     */
    @Override
    public void onActivityResult(UtilsTransActivity activity, int requestCode, int resultCode, Intent data) {
        // Only an OK result for request 188 delivers Uris; any other request code or result, such
        // as backing out of the gallery, goes to the cancel path.
        if (requestCode == 188 && resultCode == Activity.RESULT_OK) {
            List<LocalMedia> selectedImages = PictureSelector.obtainMultipleResult(data);
            ArrayList<Uri> uris = new ArrayList<>(kc.e_2.y(selectedImages, 10));
            for (Iterator it = selectedImages.iterator(); it.hasNext(); ) {
                LocalMedia media = (LocalMedia) it.next();
                // A cropped item uses its crop file; otherwise, on Android Q and above, the path
                // string is parsed directly as a Uri, and below Q it is treated as a file path.
                uris.add(media.isCut() ? UriUtils.file2Uri(new File(media.getCutPath())) : SdkVersionUtils.isQ() ? Uri.parse(media.getPath()) : UriUtils.file2Uri(new File(media.getPath())));
            }
            kotlin.jvm.functions.Function1<? super List<? extends Uri>, kotlin.Unit> function1 = onResult;
            if (function1 != null) {
                // onResult is not cleared afterwards; it stays set until the next launch replaces
                // it.
                function1.invoke(uris);
            }
        } else {
            kotlin.jvm.functions.Function0<kotlin.Unit> refreshController = onCancel;
            if (refreshController != null) {
                refreshController.invoke();
            }
            // Cleared after the call so the cancel callback is not kept between launches; the next
            // launch sets it again.
            onCancel = null;
        }
        // The host is finished in both branches, so the transparent activity never stays open.
        activity.finish();
    }

}
