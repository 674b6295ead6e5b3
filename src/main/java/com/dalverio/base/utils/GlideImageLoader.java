/*
 * Adapts XPopup's image-viewer loader callbacks to this package's ImageUtils helpers. loadImage
 * draws the image fit-centred into the view and does not use the index, and getImageFile delegates
 * file retrieval with fixed arguments.
 */
package com.dalverio.base.utils;

import android.content.Context;
import android.widget.ImageView;

import java.io.File;

public final class GlideImageLoader implements com.lxj.xpopup.interfaces.XPopupImageLoader{
    @Override
    public void loadImage(int index, Object uri, ImageView imageView) {
        ImageTransform[] arrImageTransform = new ImageTransform[1];
        arrImageTransform[0] = ImageTransform.FitCenter;
        ImageUtils.loadImage(imageView, uri, arrImageTransform, 0, 0,0,0,0,0,252);
    }

    @Override
    public File getImageFile(Context context, Object uri) {
        return ImageUtils.fetchImageFileWithDefaults(uri, 0, 0, 3);
    }
}
