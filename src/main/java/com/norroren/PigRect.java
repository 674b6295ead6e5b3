/*
 * Holds one detected box in the coordinate space given by its frame size fields, which is the
 * space DrawPigView scales to the view.
 */
package com.norroren;

/**
 * A box found by the model, given in the model's input size (srcWidth x srcHeight) and, when
 * scaled, mapped onto the camera frame (frameWidth x frameHeight).
 */
public class PigRect {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;
    /** Size of the picture the coordinates refer to. */
    public final int frameWidth;
    public final int frameHeight;

    public PigRect(int left, int top, int right, int bottom, int srcWidth, int srcHeight,
                   int frameWidth, int frameHeight, boolean scale) {
        // With scale on, a 320x320 model input and a 1280x720 frame give sx 4 and sy 2.25, so left
        // 100 becomes 400; a zero source size keeps a factor of 1.
        float sx = scale && srcWidth > 0 ? (float) frameWidth / srcWidth : 1f;
        float sy = scale && srcHeight > 0 ? (float) frameHeight / srcHeight : 1f;
        this.left = left * sx;
        this.top = top * sy;
        this.right = right * sx;
        this.bottom = bottom * sy;
        this.frameWidth = scale ? frameWidth : srcWidth;
        this.frameHeight = scale ? frameHeight : srcHeight;
    }
}
