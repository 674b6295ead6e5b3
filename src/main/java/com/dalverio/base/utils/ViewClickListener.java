/*
 * A single click listener that serves two jobs, chosen by the constructor used: kind 0 opens
 * PlayVideoActivity for a URL taken from a File or String, and kind 1 plays a picture-preview
 * video, through PictureSelector's custom callback when one is set or else through the selector's
 * own player. The three Object fields hold different types for each kind and are cast back in
 * onClick.
 */
package com.dalverio.base.utils;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalverio.base.activity.PlayVideoActivity;
import com.luck.picture.lib.PictureExternalPreviewActivity;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;

/**
 * 按 kind 区分的 View 点击监听：0 播放视频，1 图片预览
 */
public final class ViewClickListener implements View.OnClickListener {
    /**
     * Set only by the constructors, to 0 or 1, and decides how the fields below are cast in
     * onClick.
     */
    public final int kind;
    /**
     * For kind 0 these hold the button, the pager adapter and the URL object; for kind 1 the media
     * item, the video path and the container.
     */
    public final Object primary;
    public final Object secondary;
    public final Object extra;

    public ViewClickListener(ImageView btnVideo, AVICImageViewerPopupView.ImagePagerAdapter imagePagerAdapter, Object obj) {
        this.kind = 0;
        this.primary = btnVideo;
        this.secondary = imagePagerAdapter;
        this.extra = obj;
    }

    public ViewClickListener(LocalMedia localMedia, String PATH_SMALL, ViewGroup viewGroup) {
        this.kind = 1;
        this.primary = localMedia;
        this.secondary = PATH_SMALL;
        this.extra = viewGroup;
    }

    @Override
    public final void onClick(View view) {
        String url;
        switch (kind) {
            case 0:
                ImageView btnVideo = (ImageView) this.primary;
                AVICImageViewerPopupView.ImagePagerAdapter adapter = (AVICImageViewerPopupView.ImagePagerAdapter) this.secondary;
                Object obj = this.extra;

                v8.e_2.h(adapter, "this$0");
                Context context = btnVideo.getContext();
                v8.e_2.g(context, "btnVideo.context");
                v8.e_2.g(obj, "url");

                if (obj instanceof File) {
                    // A File contributes its absolute path, passed through
                    // StringUtils.orDefaultEmpty.
                    url = StringUtils.orDefaultEmpty(((File) obj).getAbsolutePath(), null, 1);
                } else if (obj instanceof String) {
                    url = (String) obj;
                } else {
                    // Any other object, such as a Uri, gives an empty URL, and the player is still
                    // started with it.
                    url = "";
                }

                v8.e_2.h(url, "videoUrl");
                Intent intent = new Intent(context, PlayVideoActivity.class);
                // PlayVideoActivity receives the URL under the "data" extra.
                intent.putExtra("data", url);
                context.startActivity(intent);
                break;
            // Every kind other than 0 is handled as a preview video; the constructors only ever
            // set 1.
            default:
                playPreviewVideo((LocalMedia) this.primary, (String) this.secondary, (ViewGroup) this.extra);
        }
    }

    /**
     * The picture preview's video button: hands the item to the selector's video-play callback
     * when one is set, else opens the selector's video player on the path.
     */
    private static void playPreviewVideo(LocalMedia media, String path, ViewGroup container) {
        // A custom play callback set on PictureSelectionConfig takes precedence over the built-in
        // player.
        if (com.luck.picture.lib.config.PictureSelectionConfig.customVideoPlayCallback != null) {
            com.luck.picture.lib.config.PictureSelectionConfig.customVideoPlayCallback.startPlayVideo(media);
        } else {
            android.os.Bundle bundle = new android.os.Bundle();
            // The bundle marks a preview video and carries the path that was stored as secondary,
            // and the player is started with the PREVIEW_VIDEO_CODE request code.
            bundle.putBoolean(com.luck.picture.lib.config.PictureConfig.EXTRA_PREVIEW_VIDEO, true);
            bundle.putString(com.luck.picture.lib.config.PictureConfig.EXTRA_VIDEO_PATH, path);
            com.luck.picture.lib.tools.JumpUtils.startPictureVideoPlayActivity(container.getContext(), bundle,
                    com.luck.picture.lib.config.PictureConfig.PREVIEW_VIDEO_CODE);
        }
    }
}
