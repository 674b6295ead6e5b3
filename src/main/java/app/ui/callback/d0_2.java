/*
 * An image viewer listener that, on each page change, points the viewer back at the one ImageView
 * stored at construction.
 */
package app.ui.callback;

import android.widget.ImageView;

import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;

/**
 * Keeps the image viewer's source view on the one view it was opened from, whichever page is
 * shown; with no view nothing is updated.
 */
public final class d0_2 implements OnSrcViewUpdateListener {
    public final ImageView view;

    public d0_2(ImageView view) {
        this.view = view;
    }

    @Override
    public void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {
        if (view != null) {
            // position is passed on unchanged, so every page shares this view.
            popupView.setSrcView(view, position);
        }
    }
}
