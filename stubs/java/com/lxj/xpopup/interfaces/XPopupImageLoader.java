/*
 * Stand-in for XPopup's XPopupImageLoader (com.lxj.xpopup, served only from JitPack): how the image
 * viewer loads a page's image and finds the file to save.
 */
package com.lxj.xpopup.interfaces;

import android.content.Context;
import android.widget.ImageView;

import java.io.File;

public interface XPopupImageLoader {
    void loadImage(int position, Object uri, ImageView imageView);

    File getImageFile(Context context, Object uri);
}
