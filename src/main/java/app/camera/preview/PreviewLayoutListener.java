/*
 * Listens to layout changes of one PreviewView and, when the width or height has changed, calls
 * the view's a method and then reads its display and viewport.
 */
package app.camera.preview;

import android.view.View;

import androidx.camera.view.PreviewView;

import java.util.Objects;

public final class PreviewLayoutListener implements View.OnLayoutChangeListener {
    public final PreviewView previewView;

    public PreviewLayoutListener(PreviewView previewView) {
        this.previewView = previewView;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        PreviewView previewView = this.previewView;
        int previewId = PreviewView.i;
        Objects.requireNonNull(previewView);
        // Only react when the view size actually changed
        if ((i3 - i == i7 - i5 && i4 - i2 == i8 - i6) == false) {
            // Reached when, e.g., the bounds change from 0..100 to 0..150 wide; a move from 0..100
            // to 20..120 keeps the width at 100 and skips these calls.
            previewView.a();
            previewView.getDisplay();
            previewView.getViewPort();
        }
    }
}
