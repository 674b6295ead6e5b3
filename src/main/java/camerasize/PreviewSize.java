/*
 * Immutable size pair. Width and height are final and never checked, so zero or negative values
 * pass through.
 */
package camerasize;

/**
 * Width and height of a camera preview, in pixels.
 */
public final class PreviewSize {
    public final int width;
    public final int height;

    public PreviewSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
