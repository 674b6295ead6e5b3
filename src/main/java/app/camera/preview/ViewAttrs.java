/*
 * Holds a fixed two-element int array in a static field that is never reassigned.
 */
package app.camera.preview;

public final class ViewAttrs {
    public static final int[] themeAttrs = {2130903502, 2130903963};
}
