/*
 * Extends TransformBase with a viewport given at construction and a matrix field this class never
 * assigns, so it starts out null.
 */
package app.camera.preview;

import android.graphics.Matrix;
import android.graphics.PointF;

import app.runtime.TransformBase;

public class PreviewTransform extends TransformBase {
    public static final PointF defaultPoint = new PointF(2.0f, 2.0f);
    public Matrix matrix;
    public final androidx.camera.view.b_2 viewport;

    public PreviewTransform(androidx.camera.view.b_2 viewport) {
        this.viewport = viewport;
    }
}
