/*
 * One click listener class serves three unrelated views, each chosen by its constructor: a
 * password visibility toggle, an image tap in WarnActivity that opens a full-screen viewer, and a
 * video play button in a picture preview. Each constructor fixes the mode and stores its three
 * arguments in the untyped owner, extra and targetView fields. onClick casts those fields back
 * according to the mode, so they only make sense together with the mode that filled them.
 */
package app.ui.binding;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.dalverio.base.utils.PopupUtilsKt;
import com.dalverio.base.view.PasswordEditView;
import com.dalverio.survey.ui.components.warn.WarnActivity;
import android.os.Bundle;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.tools.JumpUtils;
import com.luck.picture.lib.entity.LocalMedia;

public final class ViewClickListener implements View.OnClickListener {
    /**
     * 0 is the password toggle, 1 the image viewer, and any other value the video branch; the
     * constructors only ever set 0, 1 or 2.
     */
    public final int mode;
    public final Object owner;
    public final Object extra;
    public final Object targetView;

    // Mode 0: toggles the password visibility of an edit field
    public ViewClickListener(View editView, PasswordEditView passwordEditView, ImageView imageView) {
        this.mode = 0;
        this.owner = editView;
        this.extra = passwordEditView;
        this.targetView = imageView;
    }

    // Mode 1: opens the image viewer for a warning image
    public ViewClickListener(ImageView imageView, WarnActivity activity, String item) {
        this.mode = 1;
        this.targetView = imageView;
        this.owner = activity;
        this.extra = item;
    }

    // Mode 2: forwards the click to the picture adapter
    public ViewClickListener(LocalMedia media, String path, ViewGroup container) {
        // The media object goes to a custom player, the path to the built-in video screen, and the
        // container only supplies the Context for starting that screen.
        this.mode = 2;
        this.owner = media;
        this.extra = path;
        this.targetView = container;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                {
                    View editView = (View) this.owner;
                    PasswordEditView passwordEditView = (PasswordEditView) this.extra;
                    ImageView imageView = (ImageView) this.targetView;
                    int defaultValue = PasswordEditView.DEFAULT_FLAGS;
                    EditText editText = (EditText) editView;
                    // 144: visible password text, 129: hidden password text
                    editText.setInputType(editText.getInputType() == passwordEditView.passwordInputType ? 144 : 129);
                    // This runs after setInputType, so the toggle icon is updated from the type
                    // just set.
                    passwordEditView.updateToggleState((EditText) editView, imageView);
                    return;
                }
            case 1:
                {
                    ImageView imageView = (ImageView) this.targetView;
                    WarnActivity activity = (WarnActivity) this.owner;
                    String item = (String) this.extra;
                    Context context = view.getContext();
                    // The viewer opens at the item's position in activity.images found by indexOf:
                    // with duplicate paths the first occurrence wins, and an item missing from the
                    // list gives -1.
                    PopupUtilsKt.showImageViewer$default(context, imageView, activity.images.indexOf(item), activity.images,
                            false, false, 0, 0, 0, false, null, 1016);
                    return;
                }
            default:
                // The picture preview's play button: a custom player when one is set, else the
                // picture library's own video screen.
                if (PictureSelectionConfig.customVideoPlayCallback != null) {
                    // customVideoPlayCallback is read from a static field, so a player set
                    // anywhere in the process handles every such click.
                    PictureSelectionConfig.customVideoPlayCallback.startPlayVideo((LocalMedia) this.owner);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean(PictureConfig.EXTRA_PREVIEW_VIDEO, true);
                    bundle.putString(PictureConfig.EXTRA_VIDEO_PATH, (String) this.extra);
                    // The bundle marks the launch as a video preview and carries the stored path;
                    // PREVIEW_VIDEO_CODE goes along as the request code.
                    JumpUtils.startPictureVideoPlayActivity(((ViewGroup) this.targetView).getContext(), bundle, PictureConfig.PREVIEW_VIDEO_CODE);
                }
                return;
        }
    }
}
