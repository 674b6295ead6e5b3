/*
 * Holds the attribute array of the texture view so Java code can read its values by index.
 */
package styleable;

import com.dalverio.survey.R;

/**
 * Attribute sets of the app's own views, read by index in declaration order.
 */
public final class StyleableAttrs {
    /** UVCCameraW16H9TextureView: 0 disableRatio. */
    public static final int[] textureViewAttrs = R.styleable.UVCCameraTextureView;

    /**
     * Constants only; no instances.
     */
    private StyleableAttrs() {
    }
}
